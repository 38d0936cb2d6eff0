// Bukkit stand-in: chat colour and format codes.
package org.bukkit;

public enum ChatColor {
	RED('c'), GOLD('6'), DARK_GRAY('8'), ITALIC('o');

	private final char code;

	ChatColor(char code) { this.code = code; }
	public String toString() { return "§" + code; }
	public static String stripColor(String text) { return text.replaceAll("§.", ""); }
}
