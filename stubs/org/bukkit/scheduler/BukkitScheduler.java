// Bukkit stand-in: repeating tasks, run each tick.
package org.bukkit.scheduler;

import java.util.*;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private final Map<Integer, Runnable> tasks = new LinkedHashMap<>();
	private long tick;
	private int lastId;

	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		long[] next = { tick + delay };
		tasks.put(++lastId, () -> { if (next[0] <= tick) { next[0] += period; task.run(); } });
		return lastId;
	}
	public void cancelTask(int id) { tasks.remove(id); }
	/**
	 * Time advances only per tick call, not twenty ticks a second.
	 */
	public void tick() { tick++; for (Runnable task : new ArrayList<Runnable>(tasks.values())) task.run(); }
}
