/*
 * Runs each test against a fresh StandInServer over a temporary folder that holds only the
 * packaged jar, so target/hats-1.0.jar must be built before these tests run. Every server prints
 * into one shared buffer, and boot and run each reset it first, so a check sees only the output of
 * the lines it just sent. The tests assert on exact printed text, so changing a message, colour
 * code, slot number or inventory format breaks them.
 */
package me.sam.hats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.StandInServer;

/**
 * Loads the packaged plug-in into the stand-in server as it does at start, then drives a player,
 * Steve, with console lines and reads what the server prints.
 */
public class HatsIT {

	/**
	 * Matches the open-inventory line the server prints, a quoted title and a size; it has no
	 * trailing newline, so a check can append the slot lines that follow.
	 */
	private static final String MENU = "Steve open: \"§2§l[HATS]\", 54 slots";
	/**
	 * With no filled slot the line ends right after the size, so endsWith on this proves the
	 * player inventory is empty.
	 */
	private static final String EMPTY_INVENTORY = "Steve inventory: \"Inventory\", 36 slots\n";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * The stream wrapping this buffer flushes on each println, so the buffer is complete as soon
	 * as a dispatch returns.
	 */
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private StandInServer server;

	@Before
	public void start() throws Exception {
		File plugins = folder.newFolder("plugins");
		// Files.copy throws if the jar has not been built, which fails every test in the start
		// step.
		Files.copy(new File("target/hats-1.0.jar").toPath(), new File(plugins, "hats-1.0.jar").toPath());
		boot();
		// Every test therefore begins with Steve online and an empty inventory.
		run("join Steve");
	}

	private void boot() throws Exception {
		// Cleared before the server is made, so right after boot the buffer holds only the startup
		// lines that the first test reads.
		printed.reset();
		server = new StandInServer(folder.getRoot(), new PrintStream(printed, true, "UTF-8"));
		server.start();
	}

	/** Runs console lines and gives what they printed. */
	private String run(String... lines) throws Exception {
		// Reset per call, so the returned text holds only what these lines printed.
		printed.reset();
		for (String line : lines) {
			server.dispatch(line);
		}
		return printed.toString("UTF-8");
	}

	@Test
	public void startRegistersListenersAndWritesConfig() throws Exception {
		// A second server over the same folder, whose startup lines are what this test checks.
		boot();
		String started = printed.toString("UTF-8");
		assertTrue(started.contains("Hats registered me.sam.hats.HatsInteract"));
		assertTrue(started.contains("Hats registered me.sam.hats.HatsListener"));
		File config = new File(folder.getRoot(), "plugins/Hats/config.yml");
		assertTrue(config.exists());
		assertTrue(run("stop").contains("Hats disabled"));

		// Overwriting the file and booting again checks that enabling keeps a file that already
		// exists instead of writing defaults over it.
		Files.write(config.toPath(), "kept: 1\n".getBytes("UTF-8"));
		boot();
		assertEquals("kept: 1\n", new String(Files.readAllBytes(config.toPath()), "UTF-8"));
	}

	@Test
	public void headGivesTheSkullOfTheTypedName() throws Exception {
		// With Notch online, "not" matches him by prefix, so the skull's name is §dNotch while its
		// owner stays the typed "not"; Herobrine is offline and is used as typed.
		String out = run("join Notch", "Steve: /head not", "Steve: /head Herobrine", "inv Steve");
		assertTrue(out.contains("[Steve] §6You got §anot's §6head!"));
		assertTrue(out.contains("  0: SKULL_ITEM:3 \"§dNotch\" owner not\n"));
		assertTrue(out.contains("  1: SKULL_ITEM:3 \"§dHerobrine\" owner Herobrine\n"));
	}

	@Test
	public void headWithoutOneNameOrFromTheConsoleGivesNoSkull() throws Exception {
		assertEquals("[Steve] §cPlease specify a player.\n", run("Steve: /head"));
		assertEquals("", run("Steve: /head Notch Alex"));
		// From the console the plug-in sends an empty message, which prints as the sender tag
		// followed by a space.
		assertEquals("[console] \n", run("head Steve"));
		assertTrue(run("inv Steve").endsWith(EMPTY_INVENTORY));
	}

	@Test
	public void compassInHandOpensTheHatMenu() throws Exception {
		// "use" hands the listener only what is in slot 0, here dirt, so no menu opens.
		assertTrue(run("join Alex", "give Alex DIRT", "use Alex", "inv Alex").contains("Alex open: none"));
		assertTrue(run("give Steve COMPASS", "use Steve", "inv Steve").contains(MENU));
	}

	@Test
	public void hatWithPermissionBecomesTheHelmet() throws Exception {
		// The compass goes into slot 0, so clicking menu slot 1 (stone) leaves the old leather
		// helmet to land in inventory slot 1.
		String out = run("wear Steve LEATHER_HELMET", "perm Steve easyhats.stone", "give Steve COMPASS", "use Steve",
				"click Steve 1", "inv Steve");
		assertTrue(out.contains("[Steve] §a§l[HATS]§7 Your hat has been set to a stone block! \n"));
		assertTrue(out.contains("Steve helmet: STONE:0\nSteve open: none\n"));
		assertTrue(out.endsWith("  1: LEATHER_HELMET:0\n"));
	}

	@Test
	public void hatWithoutPermissionLeavesHelmetAndMenu() throws Exception {
		String out = run("give Steve COMPASS", "use Steve", "click Steve 1", "inv Steve");
		assertTrue(out.contains("[Steve] §a§l[HATS]§c You do not have permission to use this hat.\n"));
		assertTrue(out.contains("Steve helmet: empty\n" + MENU));
		// The stone is still in menu slot 1, so the menu was left open and unchanged.
		assertTrue(out.contains("  1: STONE:0"));
	}

	@Test
	public void everyClickInTheMenuIsCancelled() throws Exception {
		// Slots 0 and 45 are both clicked; since every click is cancelled, nothing moves into
		// Steve's inventory.
		String out = run("give Steve COMPASS", "use Steve", "click Steve 0", "click Steve 45", "inv Steve");
		assertTrue(out.startsWith("Steve helmet: empty\n" + MENU + "\n  0: STAINED_GLASS_PANE:7"));
		assertTrue(out.endsWith(EMPTY_INVENTORY + "  0: COMPASS:0\n"));
	}

	@Test
	public void resetEmptiesTheHelmet() throws Exception {
		// Op makes hasPermission true for every node; the first click sets stone, the second "use"
		// reopens the menu, and slot 49 resets, so the stone helmet moves to inventory slot 1.
		String out = run("op Steve", "give Steve COMPASS", "use Steve", "click Steve 1", "use Steve", "click Steve 49", "inv Steve");
		assertTrue(out.contains("[Steve] §a§l[HATS]§7 Your hat has been reseted! \n"));
		assertTrue(out.contains("Steve helmet: empty\n"));
		assertTrue(out.endsWith("  1: STONE:0\n"));
	}

	@Test
	public void nextChatLineAfterHelmetItemPicksThePlayerHead() throws Exception {
		// The click on slot 52 arms a one-time prompt: "Notch" is taken as the head and not
		// broadcast, while "hello" then goes out as normal chat.
		String out = run("perm Steve easyhats.reset", "give Steve COMPASS", "wear Steve DIRT", "use Steve",
				"click Steve 52", "Steve: Notch", "Steve: hello", "inv Steve");
		assertTrue(out.contains("[Steve] §a§l[HATS] Type the player's head that you want in the chat! \n"));
		assertTrue(out.contains("[Steve] §a§l[HATS]§7 Your hat has been set to Notch's head!\n"));
		assertFalse(out.contains("<Steve> Notch"));
		assertTrue(out.contains("[console] <Steve> hello\n"));
		assertTrue(out.contains("Steve helmet: SKULL_ITEM:3 \"§dNotch\" owner Notch\n"));
		assertTrue(out.endsWith("  1: DIRT:0\n"));
	}

	@Test
	public void whatAFullInventoryHasNoRoomForIsDropped() throws Exception {
		// Thirty-six compasses fill every slot, so later items have no room and are dropped at the
		// player's place, 0, 64, 0.
		for (int i = 0; i < 36; i++) {
			run("give Steve COMPASS");
		}
		String out = run("wear Steve LEATHER_HELMET", "op Steve", "use Steve", "click Steve 1", "Steve: /head Notch");
		assertTrue(out.contains("Dropped LEATHER_HELMET:0 at 0.0, 64.0, 0.0\n"));
		assertTrue(out.contains("Dropped SKULL_ITEM:3 \"§dNotch\" owner Notch at 0.0, 64.0, 0.0\n"));
	}

	@Test
	public void secondMenuHoldsTenHatsAndNextPage() throws Exception {
		// Opened straight from the test, since Bukkit.getServer returns the server that the last
		// boot started.
		Bukkit.getServer().getPlayer("Steve").openInventory(Hats2.getCompassInventory());
		String out = run("inv Steve");
		String[] hats = { "STONE", "WORKBENCH", "DIRT", "BEDROCK", "DIAMOND_BLOCK", "IRON_BLOCK", "QUARTZ_BLOCK",
				"DISPENSER", "BOOKSHELF", "BRICK" };
		StringBuilder menu = new StringBuilder("Steve open: \"§7 > Hats II < \", 27 slots\n");
		for (int i = 0; i < hats.length; i++) {
			// The lore text is matched loosely by [^"]*; the fixed text is used as a regular
			// expression, so any bracket or other metacharacter added to a title or name must be
			// quoted.
			menu.append("  " + i + ": " + hats[i] + ":0 \"§f§lSets your hat to [^\"]*\"\n");
		}
		// Ending on "Steve inventory" proves no slot after 25 is filled in the menu.
		menu.append("  25: STONE_BUTTON:0 \"§f§lNext page!\"\nSteve inventory");
		assertTrue(Pattern.compile(menu.toString()).matcher(out).find());
	}
}
