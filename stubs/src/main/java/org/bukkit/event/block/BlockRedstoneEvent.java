// Stand-in for the Bukkit API: a block's redstone current changes.
package org.bukkit.event.block;

import org.bukkit.block.Block;

public class BlockRedstoneEvent {
	final Block block;
	int current;

	public BlockRedstoneEvent(Block block, int current) {
		this.block = block;
		this.current = current;
	}

	public Block getBlock() { return block; }
	public int getNewCurrent() { return current; }
	public void setNewCurrent(int current) { this.current = current; }
}
