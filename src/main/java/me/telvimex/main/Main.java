/*
 * Plugin entry point: on enable it registers a lead listener and binds the cuffs command to
 * cuffsgive, each given this plugin instance, and on disable it saves and reloads the
 * configuration.
 */
package me.telvimex.main;

import me.telvimex.command.cuffsgive;
import me.telvimex.kitpvp.lead;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

	@Override
    public void onEnable() {
		getLogger().info("The Magnificient Prisoner Plugin has been loaded.");
		Bukkit.getPluginManager().registerEvents(new lead(this),this);
		getCommand("cuffs").setExecutor(new cuffsgive(this));
		
     
	}
	
	@Override
    public void onDisable() {
		// saveDefaultConfig writes the bundled config.yml only when no file exists yet, so the
		// following saveConfig then writes the in-memory values over it.
		this.saveDefaultConfig();
		this.saveConfig();
		this.reloadConfig();
	}
	
	
}
