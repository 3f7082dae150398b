// Stand-in for the Bukkit API: a plugin's plugin.yml.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
	final Map<String, Object> yml;

	/**
	 * Checks nothing, while Bukkit throws when name, version or main is missing.
	 */
	public PluginDescriptionFile(InputStream in) { yml = new Yaml().load(in); }

	public String getName() { return (String) yml.get("name"); }
	public String getVersion() { return String.valueOf(yml.get("version")); }
	public String getMain() { return (String) yml.get("main"); }
	public Map<?, ?> getCommands() { return (Map<?, ?>) yml.get("commands"); }
}
