// Bukkit stand-in: a point in the world.
package org.bukkit;

import org.bukkit.util.Vector;

public class Location {
	private final double x, y, z;

	public Location(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
	public Vector toVector() { return new Vector(x, y, z); }
	/**
	 * Prints bare coordinates, unlike Bukkit's fuller Location text.
	 */
	public String toString() { return toVector().toString(); }
}
