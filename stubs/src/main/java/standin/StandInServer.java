// Stands in for a Minecraft server: loads the plug-ins in ./plugins, plays players from console lines and is their one world.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * One instance serves as server, plug-in manager and the only world; start sets the static
 * current, so every Bukkit.getServer call, including those inside plug-ins, reaches the last
 * server started.
 */
public class StandInServer implements Server, PluginManager, World {

	/** What Bukkit.getServer() returns, from start on. */
	public static StandInServer current;

	private final File folder;
	private final PrintStream out;
	private final Map<JavaPlugin, String> names = new LinkedHashMap<JavaPlugin, String>();
	private final Map<JavaPlugin, YamlConfig> configs = new HashMap<JavaPlugin, YamlConfig>();
	private final Map<String, JavaPlugin> commands = new HashMap<String, JavaPlugin>();
	private final List<Object[]> handlers = new ArrayList<Object[]>();
	private final List<StandInPlayer> players = new ArrayList<StandInPlayer>();
	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			tell("console", message);
		}

		public String getName() {
			return "CONSOLE";
		}

		public boolean hasPermission(String name) {
			return true;
		}
	};

	public StandInServer(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new File("."), new PrintStream(System.out, true, "UTF-8"));
		server.start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		boolean running = true;
		while (running) {
			String line = in.readLine();
			try {
				running = server.dispatch(line != null ? line : "stop");
			} catch (Exception e) {
				server.out.println("Error in '" + line + "': " + e);
			}
		}
	}

	/** Loads every jar in plugins/ as its plugin.yml says, and enables it. */
	public void start() throws Exception {
		current = this;
		File[] jars = new File(folder, "plugins").listFiles();
		if (jars == null) {
			return;
		}
		Arrays.sort(jars);
		for (File jar : jars) {
			if (!jar.getName().endsWith(".jar")) {
				continue;
			}
			URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, getClass().getClassLoader());
			Map<String, Object> yml = YamlConfig.read(loader.findResource("plugin.yml"));
			String name = (String) yml.get("name");
			JavaPlugin plugin = loader.loadClass((String) yml.get("main")).asSubclass(JavaPlugin.class).newInstance();
			names.put(plugin, name);
			configs.put(plugin, new YamlConfig(new File(folder, "plugins/" + name + "/config.yml"), loader.findResource("config.yml")));
			Map<?, ?> declared = (Map<?, ?>) yml.get("commands");
			for (Object command : declared != null ? declared.keySet() : new ArrayList<Object>()) {
				commands.put(command.toString().toLowerCase(), plugin);
			}
			plugin.onEnable();
			out.println(name + " " + yml.get("version") + " enabled");
		}
	}

	/** Runs one console line; false once the server has stopped. */
	public boolean dispatch(String line) throws Exception {
		String[] words = line.trim().split(" +");
		int colon = line.indexOf(": ");
		if (colon > 0 && !line.substring(0, colon).contains(" ")) {
			StandInPlayer player = online(line.substring(0, colon));
			String text = line.substring(colon + 2);
			if (player == null) {
				return true;
			}
			if (text.startsWith("/")) {
				command(player, text.substring(1).trim().split(" +"));
				return true;
			}
			PlayerChatEvent chat = new PlayerChatEvent(player, text);
			callEvent(chat);
			if (!chat.isCancelled()) {
				for (StandInPlayer each : players) {
					each.sendMessage("<" + player.getName() + "> " + text);
				}
				console.sendMessage("<" + player.getName() + "> " + text);
			}
			return true;
		}
		if (words[0].equals("stop")) {
			for (Map.Entry<JavaPlugin, String> plugin : names.entrySet()) {
				plugin.getKey().onDisable();
				out.println(plugin.getValue() + " disabled");
			}
			return false;
		}
		if (words[0].equals("join")) {
			players.add(new StandInPlayer(words[1], this));
			out.println(words[1] + " joined");
			return true;
		}
		List<String> onPlayer = Arrays.asList("op", "perm", "give", "use", "click", "inv", "wear");
		if (!onPlayer.contains(words[0])) {
			if (!words[0].isEmpty()) {
				command(console, words);
			}
			return true;
		}
		StandInPlayer player = online(words[1]);
		if (player == null) {
			return true;
		}
		if (words[0].equals("op")) {
			player.op = true;
		} else if (words[0].equals("perm")) {
			player.permissions.add(words[2]);
		} else if (words[0].equals("give")) {
			player.inventory.addItem(new ItemStack(Material.valueOf(words[2].toUpperCase())));
		} else if (words[0].equals("wear")) {
			player.inventory.setHelmet(new ItemStack(Material.valueOf(words[2].toUpperCase())));
		} else if (words[0].equals("use")) {
			callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, player.inventory.getItem(0)));
		} else if (words[0].equals("click")) {
			click(player, Integer.parseInt(words[2]));
		} else {
			ItemStack helmet = player.inventory.getHelmet();
			out.println(player.getName() + " helmet: " + (helmet != null ? helmet : "empty"));
			out.println(player.getName() + " open: " + (player.open != null ? player.open : "none"));
			out.println(player.getName() + " inventory: " + player.inventory);
		}
		return true;
	}

	/** A click picks the item up into the player's own inventory, unless a listener cancels it. */
	private void click(StandInPlayer player, int slot) throws Exception {
		SlotInventory open = player.open;
		if (open == null) {
			out.println(player.getName() + " has no inventory open");
			return;
		}
		ItemStack item = open.getItem(slot);
		InventoryClickEvent click = new InventoryClickEvent(player, open, item);
		callEvent(click);
		if (!click.isCancelled() && item != null) {
			open.setItem(slot, null);
			player.inventory.addItem(item);
		}
	}

	/** Hands a command to the plug-in that declares it. */
	private void command(CommandSender sender, String[] words) {
		String name = words[0].toLowerCase();
		JavaPlugin plugin = commands.get(name);
		if (plugin == null) {
			sender.sendMessage("Unknown command: " + words[0]);
			return;
		}
		// The boolean from onCommand is dropped, whereas Bukkit prints the command's usage from
		// plugin.yml when it is false.
		plugin.onCommand(sender, new Command(name) {
		}, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	private void callEvent(Object event) throws Exception {
		// Handlers run in the order they were registered; Bukkit orders them by EventPriority
		// instead.
		for (Object[] handler : handlers) {
			Method method = (Method) handler[1];
			if (method.getParameterTypes()[0].isInstance(event)) {
				method.invoke(handler[0], event);
			}
		}
	}

	/** Prints a message on a line that names who got it. */
	void tell(String who, String message) {
		out.println("[" + who + "] " + message);
	}

	/** The player named on a console line, or a word that none is online. */
	private StandInPlayer online(String name) {
		Player player = getPlayer(name);
		if (player == null) {
			out.println("No player " + name + " is online");
		}
		return (StandInPlayer) player;
	}

	public YamlConfig configOf(JavaPlugin plugin) {
		return configs.get(plugin);
	}

	/** The one world prints what lands in it; it keeps no item entities, so none is returned. */
	public Item dropItemNaturally(Location location, ItemStack item) {
		out.println("Dropped " + item + " at " + location);
		// Bukkit returns the spawned item entity here.
		return null;
	}

	public PluginManager getPluginManager() {
		return this;
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		// getMethods sees only public methods, while Bukkit also registers non-public
		// @EventHandler methods that the listener class declares.
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1) {
				handlers.add(new Object[] { listener, method });
			}
		}
		out.println(names.get(plugin) + " registered " + listener.getClass().getName());
	}

	/** The player of that name, else the first whose name starts with it. */
	public Player getPlayer(String name) {
		for (StandInPlayer player : players) {
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			}
		}
		for (StandInPlayer player : players) {
			if (player.getName().toLowerCase().startsWith(name.toLowerCase())) {
				return player;
			}
		}
		return null;
	}
}
