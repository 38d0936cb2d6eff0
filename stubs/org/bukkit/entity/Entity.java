// Bukkit stand-in: a thing in a world.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.*;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.util.Vector;

public class Entity {
	private final String name;
	private final World world;
	private Location location;
	protected Vector velocity = new Vector(0, 0, 0);
	protected final Map<String, FixedMetadataValue> metadata = new LinkedHashMap<>();

	public Entity(String name, World world, Location location) { this.name = name; this.world = world; this.location = location; world.getEntities().add(this); }
	public String getName() { return name; }
	public World getWorld() { return world; }
	public Location getLocation() { return location; }
	public void teleport(Location location) { this.location = location; }
	public void setVelocity(Vector velocity) { this.velocity = velocity; }
	public void setMetadata(String key, FixedMetadataValue value) { metadata.put(key, value); }
	public boolean hasMetadata(String key) { return metadata.containsKey(key); }
	public boolean isDead() { return !world.getEntities().contains(this); }
	public void remove() { world.getEntities().remove(this); }

	/**
	 * Measures between locations only, so entity size never counts; Bukkit grows bounding boxes by
	 * x, y and z.
	 */
	public List<Entity> getNearbyEntities(double x, double y, double z) {
		List<Entity> near = new ArrayList<>();
		for (Entity e : world.getEntities())
			if (e != this && Math.abs(e.location.getX() - location.getX()) <= x && Math.abs(e.location.getY() - location.getY()) <= y && Math.abs(e.location.getZ() - location.getZ()) <= z)
				near.add(e);
		return near;
	}
}
