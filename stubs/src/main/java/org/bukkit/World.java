// Stand-in for the Bukkit API: a world that keeps its blocks by position, AIR where none was set.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;

public class World {
	final Map<List<Integer>, Material> blocks = new HashMap<List<Integer>, Material>();

	public Block getBlockAt(int x, int y, int z) { return new Block(blocks, Arrays.asList(x, y, z)); }
	public Block getBlockAt(Location l) { return getBlockAt(l.x, l.y, l.z); }
}
