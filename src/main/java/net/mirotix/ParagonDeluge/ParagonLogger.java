/*
 * Prefixes each message with the plugin name in brackets and forwards it to the "Minecraft"
 * java.util.logging logger at info, warning or severe level; Main.plugin must already be set.
 */
package net.mirotix.ParagonDeluge;

import java.util.logging.Logger;

public class ParagonLogger {
	public static void info(String message) {
		get_logger().info("[" + Main.plugin.Name() + "] " + message);
	}

	public static void warning(String message) {
		get_logger().warning("[" + Main.plugin.Name() + "] " + message);
	}

	public static void severe(String message) {
		get_logger().severe("[" + Main.plugin.Name() + "] " + message);
	}

	private static Logger get_logger() {
		return Logger.getLogger("Minecraft");
	}

}
