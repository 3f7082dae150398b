// Stand-in for a Minecraft server: loads a plugin by its plugin.yml, enables it, and hands it the console's
// lines as one player's commands and events, or the console's commands, in one world with that player at 0 0 0.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockRedstoneEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * A class in this stub, while Bukkit's Server is an interface that server software implements.
 */
public class Server {
	final PluginManager pluginManager = new PluginManager();
	final World world = new World();
	final Logger log = Logger.getLogger("Minecraft");
	final PrintStream out;
	final Player player;
	final CommandSender console = new CommandSender() { public void sendMessage(String m) { out.println(m); } };
	final PluginDescriptionFile description;
	final JavaPlugin plugin;

	public Server(ClassLoader loader, File plugins, final PrintStream out) throws Exception {
		this.out = out;
		log.setUseParentHandlers(false);
		for (Handler h : log.getHandlers()) log.removeHandler(h);
		log.addHandler(new Handler() {
			public void publish(LogRecord r) { out.println("[" + r.getLevel() + "] " + r.getMessage()); }
			public void flush() {}
			public void close() {}
		});
		player = new Player("Player", new Location(world, 0, 0, 0), out);
		description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
		// Loads only the one plugin whose plugin.yml the class loader finds, where a Bukkit server
		// loads every plugin jar in its plugins folder.
		plugin = (JavaPlugin) loader.loadClass(description.getMain()).newInstance();
		plugin.init(this, description, new File(plugins, description.getName()));
		plugin.onEnable();
	}

	public PluginManager getPluginManager() { return pluginManager; }

	Block block(String[] w) { return world.getBlockAt(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3])); }

	public boolean line(String line) {
		String[] w = line.trim().split(" +");
		try {
			if (w[0].startsWith("/")) command(player, w[0].substring(1), Arrays.copyOfRange(w, 1, w.length));
			else if (w[0].equals("console")) command(console, w[1].substring(1), Arrays.copyOfRange(w, 2, w.length));
			else if (w[0].equals("set")) block(w).setType(Material.valueOf(w[4]));
			else if (w[0].equals("get")) out.println(block(w).getType());
			else if (w[0].equals("hold")) player.setItemInHand(new ItemStack(Material.valueOf(w[1])));
			else if (w[0].equals("click")) {
				PlayerInteractEvent e = new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, block(w));
				pluginManager.callEvent(e);
				out.println("cancelled: " + e.isCancelled());
			} else if (w[0].equals("power")) {
				BlockRedstoneEvent e = new BlockRedstoneEvent(block(w), Integer.parseInt(w[4]));
				pluginManager.callEvent(e);
				out.println("current: " + e.getNewCurrent());
			} else if (w[0].equals("stop")) {
				plugin.onDisable();
				return false;
			} else out.println("Unknown line.");
		} catch (Exception e) {
			out.println("Bad line: " + e);
		}
		return true;
	}

	void command(CommandSender sender, String label, String[] args) {
		Map<?, ?> commands = description.getCommands();
		// Only checks that plugin.yml names the command, with no test of the permission Bukkit
		// checks before running it.
		if (commands == null || !commands.containsKey(label)) {
			sender.sendMessage("Unknown command.");
			return;
		}
		try {
			plugin.onCommand(sender, new Command(label), label, args);
		} catch (Exception e) {
			sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
			log.severe(e.toString());
		}
	}

	public static void main(String[] args) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, Server.class.getClassLoader());
		Server server = new Server(loader, new File("plugins"), System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		do line = in.readLine(); while (server.line(line == null ? "stop" : line));
	}
}
