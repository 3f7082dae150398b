/*
 * Plugin entry point. onEnable stores the static instance, registers the block listener, loads
 * Config, logs, and fills the redstone material list. onCommand handles "/pd" with the help, lamp
 * and lamprep subcommands. Parsed arguments are written into static fields (argRadius, argState,
 * argId) that RedstoneLighter reads, so each must be stored before the RedstoneLighter call that
 * uses it.
 */
package net.mirotix.ParagonDeluge;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	public static Main plugin;
	/**
	 * Built during construction, before onEnable runs, which also sets BlockListener.plugin to
	 * this instance.
	 */
	public final BlockListener listener = new BlockListener(this);

	/**
	 * These static fields carry command arguments to RedstoneLighter and keep their values between
	 * commands.
	 */
	public static int argRadius;

	public Material toolMaterial;
	public static boolean argState, argReplace;
	public static int argId;

	@Override
	public void onDisable() {
		ParagonLogger.info(Name() + " is now disabled.");
	}

	@Override
	public void onEnable() {
		// Must come before the log call below, since ParagonLogger reads Main.plugin to build its
		// prefix.
		plugin = this;
		getServer().getPluginManager().registerEvents(listener, this);
		// The Config constructor does the loading and fills Config's static fields; the object
		// itself is not kept.
		new Config(this);
		ParagonLogger.info(Name() + " version " + Version() + " is now enabled.");
		BlockListener.redstone_materials.add(Material.DETECTOR_RAIL);

		BlockListener.redstone_materials.add(Material.REDSTONE_WIRE);
		BlockListener.redstone_materials.add(Material.REDSTONE_TORCH_OFF);
		BlockListener.redstone_materials.add(Material.REDSTONE_TORCH_ON);
		BlockListener.redstone_materials.add(Material.DIODE_BLOCK_OFF);
		BlockListener.redstone_materials.add(Material.DIODE_BLOCK_ON);
		BlockListener.redstone_materials.add(Material.LEVER);
		BlockListener.redstone_materials.add(Material.STONE_BUTTON);
	}
	public String Version(){
		return this.getDescription().getVersion();
	}
	public String Name(){
		return this.getDescription().getName();
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (command.getName().equalsIgnoreCase("pd")) {
			// We'll treat help as default
			if (args.length <= 0) args = new String[] { "help" };

			// After the substitution above, args always holds at least one element, so the length
			// test always passes.
			if (args.length > 0 && args[0].equalsIgnoreCase("help")) {
				// A second word selects a help topic; an unknown topic prints only the header.
				if (args.length > 1) {
					if (args[1].equalsIgnoreCase("lamp")) {
						sender.sendMessage("");
						sender.sendMessage(ChatColor.RED + "---------------------- "+ChatColor.GRAY+plugin.Name()+ChatColor.RED+" -----------------");
						sender.sendMessage(ChatColor.DARK_AQUA+"-"+ChatColor.GRAY+" /pd "+ChatColor.RED+"lamp "+ChatColor.DARK_GREEN+"<radius> <on/off> "+ChatColor.GRAY+"<-- Changes every Redstone lamp's state in the radius.");
					} else if (args[1].equalsIgnoreCase("lamprep")) {
						sender.sendMessage("");
						sender.sendMessage(ChatColor.RED + "---------------------- "+ChatColor.GRAY+plugin.Name()+ChatColor.RED+" -----------------");
						sender.sendMessage(ChatColor.DARK_AQUA+"-"+ChatColor.GRAY+" /pd "+ChatColor.RED+"lamprep "+ChatColor.DARK_GREEN+"<radius> <on/off> <ID> "+ChatColor.GRAY+"<-- Replaces every block of the ID to Redstone lamps in the radius.");
					} else {
						sender.sendMessage("");
						sender.sendMessage(ChatColor.RED + "---------------------- "+ChatColor.GRAY+plugin.Name()+ChatColor.RED+" -----------------");
					}
				} else {
					sender.sendMessage("");
					sender.sendMessage(ChatColor.RED + "---------------------- "+ChatColor.GRAY+plugin.Name()+ChatColor.RED+" -----------------");
					sender.sendMessage(ChatColor.DARK_AQUA+"-"+ChatColor.GRAY+" /pd "+ChatColor.RED+"lamp "+ChatColor.GRAY+"<-- Control the state of Redstone lamps.");
					sender.sendMessage(ChatColor.DARK_AQUA+"-"+ChatColor.GRAY+" /pd "+ChatColor.RED+"lamprep "+ChatColor.GRAY+"<-- Control the state of Redstone lamps while Batch replaceing.");

				}
			} else if (args.length > 0 && args[0].equalsIgnoreCase("lamp")) {
				// The player check comes first because the branches below cast the sender to
				// Player.
				if (!(sender instanceof Player)) { sender.sendMessage(ChatColor.RED + "Only players can use this command."); return true; }
				// "/pd lamp" with no further words toggles blaze rod ignition for this player.
				if (args.length == 1) {
					RedstoneLighter.toggleUserPdLamp((Player) sender);
				}
				// Exactly one extra word, as in "/pd lamp 5", matches neither branch and does
				// nothing.
				if (args.length > 2) {
					// Proceeds unless both words are empty.
					if (!(args[1].isEmpty() && args[2].isEmpty())) {
						String rArgs = args[1];
						String bArgs = args[2];
						// A state word other than "on" or "off" leaves argState at its previous
						// value, false before any command sets it.
						if (bArgs.equalsIgnoreCase("on")) {
							argState = true;

						} else if (bArgs.equalsIgnoreCase("off")) {
							argState = false;

						}
						// Example: "/pd lamp 10 on" stores argRadius 10 and argState true, then
						// radiusLamp works on the cube around the player; "/pd lamp ten on" stops
						// here with the error.
						try { argRadius = Integer.valueOf(rArgs); } catch (NumberFormatException e) { sender.sendMessage(ChatColor.RED + "The radius must be a number."); return true; }
						RedstoneLighter.radiusLamp((Player) sender);
					}

				}
			} else if (args.length > 0 && args[0].equalsIgnoreCase("lamprep")) {
				// With no arguments a pointer to the help topic is sent; two or three words fall
				// through both checks and do nothing.
				if (args.length == 1) {
					sender.sendMessage("");
					sender.sendMessage(ChatColor.RED + "---------------------- " + ChatColor.GRAY + plugin.Name() + ChatColor.RED + " ----------------------");
					sender.sendMessage(ChatColor.GRAY + "Type " + ChatColor.DARK_AQUA + "/pd help lamprep" + ChatColor.GRAY + " for more info on this command");
				}
				if (args.length > 3) {
					// Unlike "lamp", the player check only runs once enough arguments are present.
					if (!(sender instanceof Player)) { sender.sendMessage(ChatColor.RED + "Only players can use this command."); return true; }
					if (!(args[1].isEmpty() && args[2].isEmpty())) {
						String sArgs = args[1];
						String bArgs = args[2];
						if (bArgs.equalsIgnoreCase("on")) {
							argState = true;
						} else if (bArgs.equalsIgnoreCase("off")) {
							argState = false;
						}

						try {
							argRadius = Integer.valueOf(sArgs);
							// argId is the numeric block id that RedstoneLighter passes to
							// Material.getMaterial to pick which blocks to replace.
							argId = Integer.valueOf(args[3]);
						} catch (NumberFormatException e) { sender.sendMessage(ChatColor.RED + "The radius and ID must be numbers."); return true; }
						sender.sendMessage(ChatColor.RED + "---------------------- " + ChatColor.GRAY + plugin.Name() + " - harvest");
						sender.sendMessage(ChatColor.DARK_AQUA + "-" + ChatColor.GRAY + sArgs);
						RedstoneLighter.radiusLampReplace((Player) sender);
					}

				}
			}

		}

		// Returning true in every path means Bukkit never prints the command's usage text.
		return true;
	}

}
