// Stands in for the Bukkit API: a player's own inventory, with its armour slots.
package org.bukkit.inventory;

public interface PlayerInventory extends Inventory {

	ItemStack getHelmet();

	void setHelmet(ItemStack helmet);
}
