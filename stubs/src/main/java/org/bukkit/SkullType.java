// Stands in for the Bukkit API: the skull kinds, in the order of the skull item's data values.
package org.bukkit;

public enum SkullType {
	SKELETON, WITHER, ZOMBIE, PLAYER, CREEPER
}
