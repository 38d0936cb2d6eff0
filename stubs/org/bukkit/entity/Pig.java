// Bukkit stand-in: a pig, which can be leashed.
package org.bukkit.entity;

import org.bukkit.*;

public class Pig extends LivingEntity {
	private Entity leashHolder;

	public Pig(World world, Location location) { super("Pig", world, location); }
	/**
	 * Both are empty; in Bukkit these change age and breeding.
	 */
	public void setBaby() {}
	public void setBreed(boolean breed) {}
	public void setLeashHolder(Entity holder) { leashHolder = holder; }
	public String toString() { return super.toString() + (leashHolder == null ? "" : " leashed to " + leashHolder.getName()); }
}
