// Bukkit stand-in: 36 slots; slot 0 is in hand.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory {
	private final ItemStack[] slots = new ItemStack[36];

	/**
	 * Never merges stacks or reports overflow, unlike Bukkit.
	 */
	public void addItem(ItemStack... items) {
		for (ItemStack item : items)
			for (int i = 0; i < slots.length; i++)
				if (slots[i] == null) { slots[i] = item; break; }
	}
	public ItemStack getItemInHand() { return slots[0] == null ? new ItemStack(Material.AIR, 0) : slots[0]; }
}
