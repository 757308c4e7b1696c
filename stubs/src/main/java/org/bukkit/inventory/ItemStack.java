// Stands in for the Bukkit API: a stack of one material, with its data value and meta.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

import standin.StandInMeta;

public class ItemStack {

	private final Material type;
	private final int amount;
	private final short damage;
	private StandInMeta meta;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.damage = damage;
		this.meta = type == Material.SKULL_ITEM ? new StandInMeta.Skull() : new StandInMeta();
	}

	public Material getType() {
		return type;
	}

	public ItemMeta getItemMeta() {
		return meta.copy();
	}

	/**
	 * Always true here, and a null meta throws, whereas Bukkit's setItemMeta(null) clears the
	 * item's meta.
	 */
	public boolean setItemMeta(ItemMeta itemMeta) {
		meta = ((StandInMeta) itemMeta).copy();
		return true;
	}

	@Override
	public String toString() {
		return type + ":" + damage + (amount == 1 ? "" : " x" + amount) + meta;
	}
}
