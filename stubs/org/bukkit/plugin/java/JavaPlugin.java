// Bukkit stand-in: a plugin loaded from plugin.yml, with its commands and config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.Callable;
import java.util.logging.Logger;

import org.bukkit.*;
import org.bukkit.command.Command;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	private String name;
	private File dataFolder;
	private final Map<String, Command> commands = new HashMap<>();
	private byte[] config;

	public static JavaPlugin load(File pluginsFolder) throws Exception {
		Map<String, Object> description = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.name = (String) description.get("name");
		plugin.dataFolder = new File(pluginsFolder, plugin.name);
		for (String command : ((Map<String, ?>) description.get("commands")).keySet()) plugin.commands.put(command, new Command(command));
		plugin.onEnable();
		return plugin;
	}

	public void onEnable() {}
	public void onDisable() {}
	public Server getServer() { return Bukkit.getServer(); }
	/**
	 * Plain named logger; Bukkit's PluginLogger prefixes messages with the plugin name.
	 */
	public Logger getLogger() { return Logger.getLogger(name); }
	public Command getCommand(String name) { return commands.get(name); }
	private File configFile() { return new File(dataFolder, "config.yml"); }
	public void saveDefaultConfig() { if (!configFile().exists()) io(() -> Files.copy(getClass().getResourceAsStream("/config.yml"), configFile().toPath())); }
	/**
	 * Writes back the bytes last read, reading the file first if none are held; Bukkit serialises
	 * its in-memory configuration instead.
	 */
	public void saveConfig() { if (config == null) reloadConfig(); io(() -> Files.write(configFile().toPath(), config)); }
	public void reloadConfig() { io(() -> config = Files.readAllBytes(configFile().toPath())); }
	private void io(Callable<?> action) { try { dataFolder.mkdirs(); action.call(); } catch (Exception e) { throw new RuntimeException(e); } }
}
