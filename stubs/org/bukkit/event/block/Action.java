// Bukkit stand-in: what a player's click did.
package org.bukkit.event.block;

public enum Action {
	LEFT_CLICK_AIR
}
