/*
 * Loads the plugin configuration with defaults copied in, records the running version under
 * "version", saves it, then publishes two settings as static fields.
 */
package net.mirotix.ParagonDeluge;

import org.bukkit.configuration.Configuration;

public class Config {

	public static boolean PermissionsEnabled;
	public static String HarvestTool;
	public static String LampLighter;
	public static Integer lampRadius;
	private static Configuration config;

	public Config(Main plugin) {
		config = plugin.getConfig();
		// Copying defaults fills keys missing from the file, so the getters below find values.
		config.options().copyDefaults(true);
		config.set("version", plugin.Version());
		plugin.saveConfig();

		PermissionsEnabled = config.getBoolean("Config.enable_permissions");
		LampLighter = config.getString("Config.lamplighter");

	}
}
