/*
 * Lets a player holding a blaze rod switch a clicked redstone lamp between off and on, unless the
 * player's name is in RedstoneLighter.redstonelamp_users, in which case a notice is sent and the
 * click is cancelled. It also forces the current of lit lamps to 100 on redstone updates. A static
 * list of redstone materials is kept here, filled by materials() or by Main.onEnable and queried
 * through isRedstoneMaterial.
 */
package net.mirotix.ParagonDeluge;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockRedstoneEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class BlockListener implements Listener {

	/**
	 * Static, so it holds whichever instance was passed to the most recent constructor call.
	 */
	public static Main plugin;

	public BlockListener(Main instance) {
		plugin = instance;
	}

	/**
	 * Shared by all instances and starts empty, so isRedstoneMaterial answers false for everything
	 * until the list is filled.
	 */
	public static ArrayList<Material> redstone_materials = new ArrayList<Material>();

	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e) {
		if (e.getPlayer().getItemInHand() != null && e.getPlayer().getItemInHand().getType().equals(Material.BLAZE_ROD)) {
			if (e.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {//Right click
			}
			// Players listed in redstonelamp_users have ignition turned off
			if (RedstoneLighter.redstonelamp_users == null || !RedstoneLighter.redstonelamp_users.contains(e.getPlayer().getName())) {
				// Clicks on air have no clicked block, so this guards the type checks below.
				if (e.getClickedBlock() == null) {
					return;
				}
				if (e.getClickedBlock().getType().equals(Material.REDSTONE_LAMP_OFF)) {
					e.getClickedBlock().setType(Material.REDSTONE_LAMP_ON);
					// Cancelling stops the normal interaction from running on top of the toggle.
					e.setCancelled(true);
				} else if (e.getClickedBlock().getType().equals(Material.REDSTONE_LAMP_ON)) {
					e.getClickedBlock().setType(Material.REDSTONE_LAMP_OFF);
					e.setCancelled(true);
				}
			} else {
				// A player who ran "/pd lamp" with no arguments is in the list, so any blaze rod
				// click, even on a non-lamp block, lands here.
				e.getPlayer().sendMessage(ChatColor.RED + "------------------ " + ChatColor.GRAY + Main.plugin.Name() + ChatColor.RED + " ---------------------");
				e.getPlayer().sendMessage("   " + ChatColor.GOLD + "You did not enable RedstoneLamp ignition.");
				e.setCancelled(true);
			}
		}
	}

	public boolean isRedstoneMaterial(Material mat) {
		return redstone_materials.contains(mat);
	}

	@EventHandler
	public void onBlockRedstoneEvent(BlockRedstoneEvent event) {
		if (event.getBlock().getType() == Material.REDSTONE_LAMP_ON) {
			// Replaces the current the event would apply, so a lamp that is on is given 100 rather
			// than the incoming redstone value.
			event.setNewCurrent(100);
		}
	}

	/**
	 * Each call appends all eight entries again, so repeated calls leave duplicates; contains
	 * still answers the same.
	 */
	public static void materials() {
		redstone_materials.add(Material.DETECTOR_RAIL);

		redstone_materials.add(Material.REDSTONE_WIRE);
		redstone_materials.add(Material.REDSTONE_TORCH_OFF);
		redstone_materials.add(Material.REDSTONE_TORCH_ON);
		redstone_materials.add(Material.DIODE_BLOCK_OFF);
		redstone_materials.add(Material.DIODE_BLOCK_ON);
		redstone_materials.add(Material.LEVER);
		redstone_materials.add(Material.STONE_BUTTON);
	}
}
