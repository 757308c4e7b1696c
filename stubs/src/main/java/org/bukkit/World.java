// Stands in for the Bukkit API: a world that items can be dropped in.
package org.bukkit;

import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public interface World {

	Item dropItemNaturally(Location location, ItemStack item);
}
