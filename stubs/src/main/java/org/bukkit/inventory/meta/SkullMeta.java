// Stands in for the Bukkit API: the meta of a skull, with the player whose head it is.
package org.bukkit.inventory.meta;

public interface SkullMeta extends ItemMeta {

	boolean setOwner(String owner);
}
