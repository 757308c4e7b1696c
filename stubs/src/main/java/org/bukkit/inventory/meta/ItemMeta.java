// Stands in for the Bukkit API: an item's display name and lore.
package org.bukkit.inventory.meta;

import java.util.List;

public interface ItemMeta {

	void setDisplayName(String name);

	void setLore(List<String> lore);
}
