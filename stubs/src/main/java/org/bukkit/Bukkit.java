// Stands in for the Bukkit API: the static door to the running server.
package org.bukkit;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

import standin.SlotInventory;
import standin.StandInServer;

public final class Bukkit {

	private Bukkit() {
	}

	public static Server getServer() {
		return StandInServer.current;
	}

	public static Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new SlotInventory(size, title);
	}
}
