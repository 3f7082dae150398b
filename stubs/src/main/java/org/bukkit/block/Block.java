// Stand-in for the Bukkit API: one block of a world, read and written through the world's blocks.
package org.bukkit.block;

import java.util.List;
import java.util.Map;

import org.bukkit.Material;

public class Block {
	final Map<List<Integer>, Material> blocks;
	final List<Integer> at;

	public Block(Map<List<Integer>, Material> blocks, List<Integer> at) {
		this.blocks = blocks;
		this.at = at;
	}

	public Material getType() {
		Material m = blocks.get(at);
		return m == null ? Material.AIR : m;
	}

	public void setType(Material type) { blocks.put(at, type); }
}
