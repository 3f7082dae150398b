/*
 * Drives the ParagonDeluge plugin end to end through the stub Server. Each test builds a fresh
 * server over a temporary plugins folder and feeds it console lines for the player at 0 0 0:
 * commands, block sets, clicks and redstone power. It then checks what was printed and which
 * blocks remain. run returns only the output of its own lines, because it empties the shared
 * buffer after each read.
 */
package net.mirotix.ParagonDeluge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Material;
import org.bukkit.Server;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ParagonDelugeTest {
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();
	final ByteArrayOutputStream out = new ByteArrayOutputStream();
	Server server;
	String enable;

	@Before
	public void load() throws Exception {
		// These static fields outlive the previous test's server, so they are reset before the new
		// server enables the plugin.
		BlockListener.redstone_materials.clear();
		RedstoneLighter.redstonelamp_users = null;
		Main.argState = Main.argReplace = false;
		server = new Server(getClass().getClassLoader(), plugins.getRoot(), new PrintStream(out, true, "UTF-8"));
		enable = run();
	}

	String run(String... lines) throws Exception {
		for (String l : lines) server.line(l);
		String s = out.toString("UTF-8");
		out.reset();
		return s;
	}

	/**
	 * Prints the block's Material name, which is AIR if the block was never set; trim drops the
	 * newline.
	 */
	String get(String at) throws Exception { return run("get " + at).trim(); }

	@Test
	public void enableConfiguresAndFillsMaterials() throws Exception {
		assertTrue(enable, enable.contains("[ParagonDeluge] ParagonDeluge version 1.0 is now enabled."));
		assertTrue(Main.plugin.listener.isRedstoneMaterial(Material.LEVER));
		assertFalse(Main.plugin.listener.isRedstoneMaterial(Material.REDSTONE_LAMP_ON));
		// The server gives the plugin plugins/<name> as its data folder, which here is inside the
		// temporary folder.
		String yml = new String(Files.readAllBytes(new File(plugins.getRoot(), "ParagonDeluge/config.yml").toPath()), "UTF-8");
		assertTrue(yml, yml.contains("enable_permissions: false") && yml.contains("lamplighter: BLAZE_ROD") && yml.contains("version: '1.0'"));
		assertEquals("BLAZE_ROD", Config.LampLighter);
	}

	@Test
	public void disableLogsOnStop() throws Exception {
		assertTrue(run("stop").contains("[ParagonDeluge] ParagonDeluge is now disabled."));
	}

	@Test
	public void helpListsCommandsAndShowsUsage() throws Exception {
		// §c and §7 are the RED and GRAY codes printed by the ChatColor stub.
		for (String help : new String[] { run("/pd"), run("/pd help") })
			assertTrue(help, help.contains("/pd \u00a7clamp \u00a77<--") && help.contains("/pd \u00a7clamprep \u00a77<--"));
		assertTrue(run("/pd help lamp").contains("lamp \u00a72<radius> <on/off> \u00a77"));
		assertTrue(run("/pd help lamprep").contains("lamprep \u00a72<radius> <on/off> <ID> \u00a77"));
		String other = run("/pd help other");
		assertTrue(other.contains("ParagonDeluge") && !other.contains("/pd"));
	}

	@Test
	public void lampTogglesIgnition() throws Exception {
		// The first toggle adds the player's name to redstonelamp_users, which disables ignition;
		// the second toggle removes it.
		assertTrue(run("/pd lamp").contains("You disabled RedstoneLamp ignition."));
		assertTrue(RedstoneLighter.redstonelamp_users.contains("Player"));
		assertTrue(run("/pd lamp").contains("You enabled RedstoneLamp ignition."));
		assertFalse(RedstoneLighter.redstonelamp_users.contains("Player"));
		assertTrue(run("console /pd lamp").contains("Only players can use this command."));
	}

	@Test
	public void blazeRodClickTogglesLamp() throws Exception {
		run("set 1 0 0 REDSTONE_LAMP_OFF", "hold BLAZE_ROD");
		// A right click while holding BLAZE_ROD lights an unlit lamp and cancels the event; a
		// second click turns it off.
		assertTrue(run("click 1 0 0").contains("cancelled: true"));
		assertEquals("REDSTONE_LAMP_ON", get("1 0 0"));
		run("click 1 0 0");
		assertEquals("REDSTONE_LAMP_OFF", get("1 0 0"));
	}

	@Test
	public void clickLeavesLampWithIgnitionDisabledOrAnotherItem() throws Exception {
		run("set 1 0 0 REDSTONE_LAMP_OFF");
		assertTrue(run("click 1 0 0").contains("cancelled: false"));
		run("hold GLOWSTONE");
		assertTrue(run("click 1 0 0").contains("cancelled: false"));
		// Ignition is now off, so the BLAZE_ROD click only gets a refusal.
		run("hold BLAZE_ROD", "/pd lamp");
		assertTrue(run("click 1 0 0").contains("You did not enable RedstoneLamp ignition."));
		assertEquals("REDSTONE_LAMP_OFF", get("1 0 0"));
	}

	@Test
	public void lampRadiusSwitchesLampsInsideOnly() throws Exception {
		// The lamp at -2 2 2 is switched although it lies about 3.5 from 0 0 0 in a straight line,
		// so radius 2 is not a sphere; the lamp at 3 0 0 stays outside.
		run("set 1 0 0 REDSTONE_LAMP_OFF", "set -2 2 2 REDSTONE_LAMP_OFF", "set 3 0 0 REDSTONE_LAMP_OFF", "/pd lamp 2 on");
		assertEquals("REDSTONE_LAMP_ON", get("1 0 0"));
		assertEquals("REDSTONE_LAMP_ON", get("-2 2 2"));
		assertEquals("REDSTONE_LAMP_OFF", get("3 0 0"));
		run("set 3 0 0 REDSTONE_LAMP_ON", "/pd lamp 2 off");
		assertEquals("REDSTONE_LAMP_OFF", get("1 0 0"));
		assertEquals("REDSTONE_LAMP_ON", get("3 0 0"));
		assertTrue(run("/pd lamp x on").contains("The radius must be a number."));
	}

	@Test
	public void radiusOver100ChangesNothing() throws Exception {
		run("set 1 0 0 REDSTONE_LAMP_OFF", "set 2 0 0 GLOWSTONE");
		for (String said : new String[] { run("/pd lamp 101 on"), run("/pd lamprep 101 on 89") })
			assertTrue(said, said.contains("You must specify a number smaller than 101.") && said.contains("You did a radius of 101"));
		assertEquals("REDSTONE_LAMP_OFF", get("1 0 0"));
		assertEquals("GLOWSTONE", get("2 0 0"));
	}

	@Test
	public void lamprepReplacesBlocksOfTheIdInside() throws Exception {
		// 89 is GLOWSTONE's id in the Material stub, so glowstone within radius 2 becomes a lit
		// lamp, while the LEVER and the glowstone at 3 0 0 stay.
		run("set 1 0 0 GLOWSTONE", "set 0 1 0 LEVER", "set 3 0 0 GLOWSTONE", "/pd lamprep 2 on 89");
		assertEquals("REDSTONE_LAMP_ON", get("1 0 0"));
		assertEquals("LEVER", get("0 1 0"));
		assertEquals("GLOWSTONE", get("3 0 0"));
		// 124 is REDSTONE_LAMP_ON's id, so the lamp at 1 0 0 turns back off.
		run("/pd lamprep 2 off 124");
		assertEquals("REDSTONE_LAMP_OFF", get("1 0 0"));
		assertTrue(run("/pd lamprep").contains("Type \u00a73/pd help lamprep"));
		assertTrue(run("/pd lamprep 2 on x").contains("The radius and ID must be numbers."));
		assertTrue(run("console /pd lamprep 2 on 89").contains("Only players can use this command."));
	}

	@Test
	public void redstonePowersLitLampsOnly() throws Exception {
		run("set 1 0 0 REDSTONE_LAMP_ON", "set 2 0 0 REDSTONE_LAMP_OFF");
		// A current of 5 into a lit lamp comes back as 100; into an unlit lamp it stays 5.
		assertTrue(run("power 1 0 0 5").contains("current: 100"));
		assertTrue(run("power 2 0 0 5").contains("current: 5"));
	}
}
