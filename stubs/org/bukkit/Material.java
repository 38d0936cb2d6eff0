// Bukkit stand-in: the item types.
package org.bukkit;

public enum Material {
	AIR, BLAZE_ROD;

	public static Material getMaterial(String name) {
		try { return valueOf(name); } catch (IllegalArgumentException e) { return null; }
	}
}
