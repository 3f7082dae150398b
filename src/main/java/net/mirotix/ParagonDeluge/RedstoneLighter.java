/*
 * Keeps the names of players who switched blaze rod ignition off, shared with BlockListener, and
 * toggles that membership. It also changes blocks in a cube around a player, turning lamps on or
 * off or replacing blocks of a given id with lamps, using the arguments Main.onCommand stored in
 * its static fields.
 */
package net.mirotix.ParagonDeluge;

import java.util.Vector;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class RedstoneLighter implements Listener {
	RedstoneLighter plugin = null;

	public RedstoneLighter(RedstoneLighter p) {
		plugin = p;
	}

	public Material toolMaterial;
	public boolean allowOnlyPermitted = false;
	/**
	 * Null until the first toggle; BlockListener treats null as no player having switched ignition
	 * off.
	 */
	public static Vector<String> redstonelamp_users;
	private static Vector<Location> selected_blocks;

	/**
	 * Toggles the player's ability to light Redstone lamps.
	 * @param player the player to toggle
	 */
	public static void toggleUserPdLamp(Player player) {
		if (player == null) return;
		
		// Created lazily on the first toggle.
		if (redstonelamp_users == null) redstonelamp_users = new Vector<String>();
		
		// Matches on player name, so membership survives the Player object changing; the index is
		// then used to remove by position.
		int indexOfPlayer = redstonelamp_users.indexOf(player.getName());
		if (indexOfPlayer > -1) {
			redstonelamp_users.remove(indexOfPlayer);
			player.sendMessage(ChatColor.RED + "------------------ " + ChatColor.GRAY + Main.plugin.Name() + ChatColor.RED + " ---------------------");
			player.sendMessage("   " + ChatColor.GOLD + "You enabled RedstoneLamp ignition.");
		} else {
			redstonelamp_users.add(player.getName());
			player.sendMessage(ChatColor.RED + "------------------ " + ChatColor.GRAY + Main.plugin.Name() + ChatColor.RED + " ---------------------");
			player.sendMessage("   " + ChatColor.GOLD + "You disabled RedstoneLamp ignition.");
		}
	}

	/**
	 * Visits every block in a cube of side 2*radius+1 centred on the player's block position;
	 * radius 2 gives 5*5*5 = 125 blocks.
	 */
	public static void radiusLamp(Player player) {
		int radius = Main.argRadius;

		int pX = player.getLocation().getBlockX();
		int pY = player.getLocation().getBlockY();
		int pZ = player.getLocation().getBlockZ();

		// The largest accepted radius, 100, means 201^3 = 8,120,601 block checks in one call on
		// the server thread.
		if (radius < 101) {
			for (int x = (pX - radius); x <= pX + radius; x++) {
				for (int y = (pY - radius); y <= pY + radius; y++) {
					for (int z = (pZ - radius); z <= pZ + radius; z++) {
						if (Main.argState) {
							if (Main.argReplace) {
								// In replace mode, any block whose material matches the stored id
								// becomes a lit lamp.
								if (player.getWorld().getBlockAt(x, y, z).getType() == Material.getMaterial(Main.argId)) {
									player.getWorld().getBlockAt(new Location(player.getWorld(), x, y, z)).setType(Material.REDSTONE_LAMP_ON);
								}
							} else {
								// Without replace mode only lamps in the opposite state change, so
								// lamps already on are left untouched.
								if (player.getWorld().getBlockAt(x, y, z).getType() == Material.REDSTONE_LAMP_OFF) {
									player.getWorld().getBlockAt(new Location(player.getWorld(), x, y, z)).setType(Material.REDSTONE_LAMP_ON);
								}
							}
						} else {
							if (Main.argReplace) {
								if (player.getWorld().getBlockAt(x, y, z).getType() == Material.getMaterial(Main.argId)) {
									player.getWorld().getBlockAt(new Location(player.getWorld(), x, y, z)).setType(Material.REDSTONE_LAMP_OFF);
								}
							} else if (player.getWorld().getBlockAt(x, y, z).getType() == Material.REDSTONE_LAMP_ON) {
								player.getWorld().getBlockAt(new Location(player.getWorld(), x, y, z)).setType(Material.REDSTONE_LAMP_OFF);
							}
						}
					}
				}
			}
		} else {
			player.getPlayer().sendMessage("You must specify a number smaller than 101.");
			player.getPlayer().sendMessage("You did a radius of " + radius);
		}
	}

	/**
	 * Unlike radiusLamp, this ignores argReplace and always converts blocks whose material matches
	 * argId, choosing on or off from argState.
	 */
	public static void radiusLampReplace(Player player) {
		// Echoes the radius back to the player before the work starts.
		player.getPlayer().sendMessage("   " + ChatColor.GOLD + Main.argRadius);
		int radius = Main.argRadius;

		int pX = player.getLocation().getBlockX();
		int pY = player.getLocation().getBlockY();
		int pZ = player.getLocation().getBlockZ();
		// Uses the same cube bounds and the same limit of 100 as radiusLamp.
		if (radius < 101) {
			for (int x = (pX - radius); x <= pX + radius; x++) {
				for (int y = (pY - radius); y <= pY + radius; y++) {
					for (int z = (pZ - radius); z <= pZ + radius; z++) {
						if (Main.argState) {
							if (player.getWorld().getBlockAt(x, y, z).getType() == Material.getMaterial(Main.argId)) {
								player.getWorld().getBlockAt(new Location(player.getWorld(), x, y, z)).setType(Material.REDSTONE_LAMP_ON);
							} else {
								if (player.getWorld().getBlockAt(x, y, z).getType() == Material.getMaterial(Main.argId)) {
									player.getWorld().getBlockAt(new Location(player.getWorld(), x, y, z)).setType(Material.REDSTONE_LAMP_ON);
								}
							}
						} else {
							if (player.getWorld().getBlockAt(x, y, z).getType() == Material.getMaterial(Main.argId)) {
								player.getWorld().getBlockAt(new Location(player.getWorld(), x, y, z)).setType(Material.REDSTONE_LAMP_OFF);
							} else {
								if (player.getWorld().getBlockAt(x, y, z).getType() == Material.getMaterial(Main.argId)) {
									player.getWorld().getBlockAt(new Location(player.getWorld(), x, y, z)).setType(Material.REDSTONE_LAMP_OFF);
								}
							}
						}
					}
				}
			}
		} else {
			// Sent instead of doing any work when the radius is 101 or more.
			player.getPlayer().sendMessage("You must specify a number smaller than 101.");
			player.getPlayer().sendMessage("You did a radius of " + radius);
		}
	}

}
