// Stand-in for the Bukkit API: the item a player holds.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
	final Material type;

	public ItemStack(Material type) { this.type = type; }

	public Material getType() { return type; }
}
