// Stand-in for the Bukkit API: a player, whose messages are printed on the server's console.
package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender {
	final String name;
	final Location location;
	final PrintStream out;
	ItemStack hand;

	public Player(String name, Location location, PrintStream out) {
		this.name = name;
		this.location = location;
		this.out = out;
	}

	public String getName() { return name; }
	public Location getLocation() { return location; }
	public World getWorld() { return location.getWorld(); }
	public Player getPlayer() { return this; }
	public ItemStack getItemInHand() { return hand; }
	public void setItemInHand(ItemStack item) { hand = item; }
	/**
	 * Prints to the console stream, colour codes and all, instead of sending to a client.
	 */
	public void sendMessage(String message) { out.println(message); }
}
