// Bukkit stand-in: an entity hurts another.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

/**
 * The damage cause is always ENTITY_ATTACK here, while Bukkit's constructor takes the cause and
 * damage as arguments.
 */
public class EntityDamageByEntityEvent extends EntityDamageEvent {
	private final Entity damager;

	public EntityDamageByEntityEvent(Entity damager, Entity entity) { super(entity, DamageCause.ENTITY_ATTACK); this.damager = damager; }
	public Entity getDamager() { return damager; }
}
