// Bukkit stand-in: an entity with potion effects.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.*;
import org.bukkit.potion.*;

public class LivingEntity extends Entity {
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();

	public LivingEntity(String name, World world, Location location) { super(name, world, location); }
	/**
	 * Effects stay until replaced; nothing here counts them down as Bukkit does.
	 */
	public void addPotionEffect(PotionEffect effect) { effects.put(effect.getType(), effect); }

	public String toString() {
		return getName() + " at " + getLocation() + " velocity " + velocity + (effects.isEmpty() ? "" : " effects " + effects.values())
			+ (metadata.isEmpty() ? "" : " tagged " + metadata.keySet());
	}
}
