// Stand-in for the Bukkit API: the materials the plugin names, with their Minecraft numeric ids.
package org.bukkit;

public enum Material {
	AIR(0), DETECTOR_RAIL(28), REDSTONE_WIRE(55), LEVER(69), REDSTONE_TORCH_OFF(75), REDSTONE_TORCH_ON(76), STONE_BUTTON(77), GLOWSTONE(89),
	DIODE_BLOCK_OFF(93), DIODE_BLOCK_ON(94), REDSTONE_LAMP_OFF(123), REDSTONE_LAMP_ON(124), BLAZE_ROD(369);

	final int id;

	Material(int id) { this.id = id; }

	public static Material getMaterial(int id) {
		for (Material m : values()) if (m.id == id) return m;
		return null;
	}
}
