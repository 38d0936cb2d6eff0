// Bukkit stand-in: the potion effect types.
package org.bukkit.potion;

public enum PotionEffectType {
	INVISIBILITY, DAMAGE_RESISTANCE, SLOW, JUMP
}
