// Bukkit stand-in: a world and its entities.
package org.bukkit;

import java.util.*;

import org.bukkit.entity.*;

public class World {
	private final List<Entity> entities = new ArrayList<>();

	public List<Entity> getEntities() { return entities; }
	public Entity spawnEntity(Location location, EntityType type) { return new Pig(this, location); }
}
