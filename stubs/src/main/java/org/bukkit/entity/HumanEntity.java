// Stands in for the Bukkit API: a being with an inventory that can open another.
package org.bukkit.entity;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

public interface HumanEntity extends Entity {

	PlayerInventory getInventory();

	void closeInventory();

	InventoryView openInventory(Inventory inventory);
}
