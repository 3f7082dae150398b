// Stand-in for the Bukkit API: a world and a block position in it.
package org.bukkit;

public class Location {
	final World world;
	final int x, y, z;

	/**
	 * Floors at once, while Bukkit keeps the doubles and floors only in getBlockX.
	 */
	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = (int) Math.floor(x);
		this.y = (int) Math.floor(y);
		this.z = (int) Math.floor(z);
	}

	public World getWorld() { return world; }
	public int getBlockX() { return x; }
	public int getBlockY() { return y; }
	public int getBlockZ() { return z; }
}
