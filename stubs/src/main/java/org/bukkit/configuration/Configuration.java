// Stand-in for the Bukkit API: a plugin's config, by dotted paths into nested sections, falling back to its defaults.
package org.bukkit.configuration;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

@SuppressWarnings("unchecked")
public class Configuration {
	final Map<String, Object> values, defaults;
	boolean copyDefaults;

	public Configuration(Map<String, Object> values, Map<String, Object> defaults) {
		this.values = values == null ? new LinkedHashMap<String, Object>() : values;
		this.defaults = defaults;
	}

	public Configuration options() { return this; }
	public Configuration copyDefaults(boolean copy) { copyDefaults = copy; return this; }

	public void set(String path, Object value) {
		Map<String, Object> m = values;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) {
			if (!(m.get(keys[i]) instanceof Map)) m.put(keys[i], new LinkedHashMap<String, Object>());
			m = (Map<String, Object>) m.get(keys[i]);
		}
		// A null value stays stored under its key, where Bukkit's set removes the key; both then
		// read the default back.
		m.put(keys[keys.length - 1], value);
	}

	public Object get(String path) {
		Object o = find(values, path);
		return o != null ? o : find(defaults, path);
	}

	public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }

	public String getString(String path) {
		Object o = get(path);
		return o == null ? null : o.toString();
	}

	public void save(File file) throws IOException {
		if (copyDefaults) merge(defaults, values);
		DumperOptions o = new DumperOptions();
		o.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer w = new FileWriter(file)) {
			new Yaml(o).dump(values, w);
		}
	}

	static Object find(Object o, String path) {
		for (String k : path.split("\\.")) o = o instanceof Map ? ((Map<String, Object>) o).get(k) : null;
		return o;
	}

	static void merge(Map<String, Object> from, Map<String, Object> to) {
		for (Map.Entry<String, Object> e : from.entrySet())
			if (!to.containsKey(e.getKey())) to.put(e.getKey(), e.getValue());
			else if (e.getValue() instanceof Map && to.get(e.getKey()) instanceof Map) merge((Map<String, Object>) e.getValue(), (Map<String, Object>) to.get(e.getKey()));
	}
}
