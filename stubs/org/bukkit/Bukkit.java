// Bukkit stand-in: the running server.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

/**
 * Unlike Bukkit, there is no setServer here, so the server field can be set only from inside this
 * package.
 */
public final class Bukkit {
	static Server server;

	public static Server getServer() { return server; }
	public static PluginManager getPluginManager() { return server.getPluginManager(); }
}
