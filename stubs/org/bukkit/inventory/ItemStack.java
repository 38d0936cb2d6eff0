// Bukkit stand-in: items of one type, with meta.
package org.bukkit.inventory;

import org.bukkit.*;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private ItemMeta meta;

	/**
	 * Ignores amount, which Bukkit keeps as the stack size.
	 */
	public ItemStack(Material type, int amount) { this.type = type; }
	public Material getType() { return type; }
	public boolean hasItemMeta() { return meta != null; }
	public ItemMeta getItemMeta() { return meta != null ? meta : new ItemMeta(); }
	public void setItemMeta(ItemMeta meta) { this.meta = meta; }
	public String toString() { return type + (meta == null || meta.getDisplayName() == null ? "" : " named " + ChatColor.stripColor(meta.getDisplayName())); }
}
