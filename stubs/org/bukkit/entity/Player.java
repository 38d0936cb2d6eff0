// Bukkit stand-in: a player; an op has every permission.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.*;

public class Player extends LivingEntity implements CommandSender {
	private final boolean op;
	private final PlayerInventory inventory = new PlayerInventory();

	public Player(String name, World world, boolean op) { super(name, world, new Location(0, 64, 0)); this.op = op; }
	/**
	 * Only op counts; Bukkit also grants non-ops the permissions whose default is true.
	 */
	public boolean hasPermission(String permission) { return op; }
	public void sendMessage(String message) { Bukkit.getServer().tell(getName(), message); }
	public PlayerInventory getInventory() { return inventory; }
	public ItemStack getItemInHand() { return inventory.getItemInHand(); }
	public String toString() { return super.toString() + " holding " + getItemInHand(); }
}
