// Stand-in for the Bukkit API: the chat colours the plugin uses, each printing its colour code.
package org.bukkit;

public enum ChatColor {
	RED('c'), GRAY('7'), GOLD('6'), DARK_AQUA('3'), DARK_GREEN('2');

	final char code;

	ChatColor(char code) { this.code = code; }

	public String toString() { return "\u00a7" + code; }
}
