// Stands in for a Minecraft server: an online player, with permissions, an inventory and the one open on screen.
package standin;

import java.util.HashSet;
import java.util.Set;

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

	public Player getPlayer() {
		return this;
	}
}
