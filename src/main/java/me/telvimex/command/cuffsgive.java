/*
 * Handles the "cuffs" command, which hands out the blaze rod that the prisoner listener in
 * lead.java treats as handcuffs. A sender with the cuffs.provide permission gets one rod when no
 * argument is given, or gives one to the named online player when exactly one argument is given.
 * giveItem builds the stack and its display name, and that name must match what lead.java compares
 * held items against.
 */
package me.telvimex.command;

import java.util.ArrayList;

import me.telvimex.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class cuffsgive implements Listener, CommandExecutor { 
	//Cuff item.
	public void giveItem(Player player,String item, int amount, String name)  {
		// Material.getMaterial matches enum constant names, so the lowercase "blaze_rod" is
		// uppercased before lookup.
		ItemStack stack = new ItemStack(Material.getMaterial(item.toUpperCase()),amount);
		ItemMeta itemmeta = stack.getItemMeta();
		ArrayList<String> lore = new ArrayList<String>();
		// Swapping "&" for "§" turns "&cCuffs" into the same string as ChatColor.RED + "Cuffs",
		// the exact name lead.java requires; the lore list stays empty.
		itemmeta.setDisplayName(name.replace("&", "§"));
		itemmeta.setLore(lore);
		stack.setItemMeta(itemmeta);
		player.getInventory().addItem(stack);
		}
	@EventHandler
	public boolean onCommand(CommandSender sender, Command cmd, String label, String args[]) {
	if (cmd.getName().equalsIgnoreCase("cuffs")) {
		if (sender.hasPermission("cuffs.provide"))  {
			// With no arguments the sender cuffs themselves, which only a Player with an inventory
			// can do.
			if (args.length == 0)   {  
				
				if (!(sender instanceof Player)) {
					sender.sendMessage(ChatColor.GOLD + "" + ChatColor.ITALIC + "Console cannot give itself Cuffs!");
				} else {
					Player p = (Player) sender;
					giveItem(p,"blaze_rod",1,"&cCuffs");
					sender.sendMessage(ChatColor.GOLD + "" + ChatColor.ITALIC + "You gave yourself cuffs");
				}
			}
			// getPlayer resolves only online players, so a null target is reported as not online;
			// two or more arguments fall through with no action.
			if (args.length == 1)   {
				Player target=Bukkit.getServer().getPlayer(args[0]);
				if (target==null)  {
					sender.sendMessage(ChatColor.GOLD + "" + args[0] + ChatColor.RED + " is not online");
				}
				else  {
					giveItem(target,"blaze_rod",1,"&cCuffs");
					sender.sendMessage(ChatColor.GOLD + "" + ChatColor.ITALIC + "You gave cuffs to " + ChatColor.DARK_GRAY + target.getName());
					if (sender.getName() != target.getName()) {
					target.sendMessage(ChatColor.GOLD + "" + ChatColor.ITALIC + "You were given cuffs by " + ChatColor.DARK_GRAY + sender.getName());
					}
				 }
				}
			}
		}
	// Returning true in every case means Bukkit never shows the command's usage text.
	return true;
	}
	private Main plugin;
	public cuffsgive(Main instance)
	{
		this.plugin = instance;
	}
}
