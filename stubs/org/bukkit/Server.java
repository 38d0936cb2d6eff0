// Bukkit stand-in: the server; its console loads the plugin and plays players' actions.
package org.bukkit;

import java.io.*;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.*;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.player.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	private final PrintStream out;
	private final World world = new World();
	private final Map<String, Player> players = new HashMap<>();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final PluginManager pluginManager = new PluginManager();
	private final CommandSender console = new CommandSender() {
		public String getName() { return "console"; }
		public boolean hasPermission(String permission) { return true; }
		public void sendMessage(String message) { tell("console", message); }
	};

	private Server(PrintStream out) { this.out = out; Bukkit.server = this; }
	/**
	 * Exact, case-sensitive lookup; Bukkit's getPlayer also matches a name prefix, ignoring case.
	 */
	public Player getPlayer(String name) { return players.get(name); }
	public BukkitScheduler getScheduler() { return scheduler; }
	public PluginManager getPluginManager() { return pluginManager; }
	public void tell(String name, String message) { out.println("[" + name + "] " + ChatColor.stripColor(message)); }

	public static void main(String[] args) throws Exception { run(new InputStreamReader(System.in), System.out, new File("plugins")); }

	public static void run(Reader script, PrintStream out, File pluginsFolder) throws Exception {
		Server server = new Server(out);
		JavaPlugin plugin = JavaPlugin.load(pluginsFolder);
		BufferedReader in = new BufferedReader(script);
		for (String line; (line = in.readLine()) != null;)
			if (!line.trim().isEmpty()) server.act(plugin, line.trim().split(" +"));
		plugin.onDisable();
	}

	private void act(JavaPlugin plugin, String[] w) throws Exception {
		Player p = getPlayer(w[0]);
		if (w[0].equals("wait")) for (int i = Integer.parseInt(w[1]); i > 0; i--) scheduler.tick();
		else if (w[0].equals("look")) for (Entity e : world.getEntities()) out.println(e);
		else if (w[1].startsWith("/")) {
			CommandSender sender = w[0].equals("console") ? console : p;
			Command command = plugin.getCommand(w[1].substring(1));
			if (command == null) sender.sendMessage("Unknown command");
			else command.execute(sender, w[1].substring(1), Arrays.copyOfRange(w, 2, w.length));
		}
		else if (w[1].equals("joins")) players.put(w[0], new Player(w[0], world, w.length > 2 && w[2].equals("op")));
		else if (w[1].equals("rightclicks")) pluginManager.callEvent(new PlayerInteractEntityEvent(p, getPlayer(w[2])));
		else if (w[1].equals("leftclicks")) pluginManager.callEvent(new PlayerInteractEvent(p, Action.LEFT_CLICK_AIR));
		else if (w[1].equals("moves")) {
			Location to = new Location(Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]));
			pluginManager.callEvent(new PlayerMoveEvent(p, p.getLocation(), to));
			p.teleport(to);
		}
		else if (w[1].equals("falls")) hurt(new EntityDamageEvent(p, DamageCause.FALL));
		else if (w[1].equals("hits")) hurt(new EntityDamageByEntityEvent(p, getPlayer(w[2])));
		else if (w[1].equals("dies")) pluginManager.callEvent(new EntityDeathEvent(p));
		else if (w[1].equals("quits")) { pluginManager.callEvent(new PlayerQuitEvent(p)); p.remove(); players.remove(w[0]); }
	}

	private void hurt(EntityDamageEvent event) throws Exception {
		pluginManager.callEvent(event);
		// Only prints the outcome, and nobody loses health, whereas Bukkit applies an uncancelled
		// damage event to the entity.
		out.println(event.getEntity().getName() + (event.isCancelled() ? " takes no damage" : " is hurt"));
	}
}
