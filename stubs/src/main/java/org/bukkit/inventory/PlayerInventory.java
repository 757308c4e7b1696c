// Stands in for the Bukkit API: a player's own inventory, with its armour slots.
package org.bukkit.inventory;

public interface PlayerInventory extends Inventory {

	void setHelmet(ItemStack helmet);
}
