// Stand-in for the Bukkit API: the base of a plugin, set up by the server, with its config in its data folder.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.Configuration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	Server server;
	PluginDescriptionFile description;
	File dataFolder;
	Configuration config;

	public void init(Server server, PluginDescriptionFile description, File dataFolder) {
		this.server = server;
		this.description = description;
		this.dataFolder = dataFolder;
	}

	public void onEnable() {}
	public void onDisable() {}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
	public Server getServer() { return server; }
	public PluginDescriptionFile getDescription() { return description; }

	public Configuration getConfig() {
		if (config == null) {
			File f = new File(dataFolder, "config.yml");
			Yaml yaml = new Yaml();
			try {
				Map<String, Object> values = f.exists() ? yaml.load(new String(Files.readAllBytes(f.toPath()), "UTF-8")) : null;
				config = new Configuration(values, yaml.load(getClass().getClassLoader().getResourceAsStream("config.yml")));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}

	public void saveConfig() {
		dataFolder.mkdirs();
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException e) {
			// A failed write throws here, where Bukkit's saveConfig logs the error and returns.
			throw new UncheckedIOException(e);
		}
	}
}
