// Stands in for a Minecraft server: an online player, with permissions, an inventory, the one open on screen and a place.
package standin;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

public class StandInPlayer implements Player {

	private final String name;
	private final StandInServer server;
	final Set<String> permissions = new HashSet<String>();
	boolean op;
	final SlotInventory inventory = new SlotInventory(36, "Inventory");
	SlotInventory open;

	StandInPlayer(String name, StandInServer server) {
		this.name = name;
		this.server = server;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		server.tell(name, message);
	}

	public boolean hasPermission(String name) {
		return op || permissions.contains(name);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public void closeInventory() {
		open = null;
	}

	public InventoryView openInventory(Inventory inventory) {
		open = (SlotInventory) inventory;
		return new InventoryView() {
		};
	}

	/** Every player stands at the world's spawn. */
	public Location getLocation() {
		return new Location(server, 0, 64, 0);
	}

	public World getWorld() {
		return server;
	}

	public Player getPlayer() {
		return this;
	}
}
