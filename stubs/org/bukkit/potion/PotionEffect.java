// Bukkit stand-in: a potion effect.
package org.bukkit.potion;

public class PotionEffect {
	private final PotionEffectType type;
	private final int amplifier;

	/**
	 * Drops the duration, which Bukkit keeps.
	 */
	public PotionEffect(PotionEffectType type, int duration, int amplifier) { this.type = type; this.amplifier = amplifier; }
	public PotionEffectType getType() { return type; }
	public String toString() { return type + " " + amplifier; }
}
