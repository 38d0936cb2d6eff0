// Bukkit stand-in: a mutable 3D vector.
package org.bukkit.util;

public class Vector {
	private double x, y, z;

	public Vector(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
	public Vector subtract(Vector v) { x -= v.x; y -= v.y; z -= v.z; return this; }
	public Vector normalize() { double length = Math.sqrt(x * x + y * y + z * z); x /= length; y /= length; z /= length; return this; }
	/**
	 * Bukkit prints x,y,z without brackets or spaces.
	 */
	public String toString() { return "(" + x + ", " + y + ", " + z + ")"; }
}
