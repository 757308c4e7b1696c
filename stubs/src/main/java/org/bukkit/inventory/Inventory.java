// Stands in for the Bukkit API: a titled set of item slots.
package org.bukkit.inventory;

import java.util.HashMap;

public interface Inventory {

	String getName();

	void setItem(int index, ItemStack item);

	HashMap<Integer, ItemStack> addItem(ItemStack... items);
}
