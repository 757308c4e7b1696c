// Stands in for the Bukkit API: an inventory of numbered slots, with the helmet slot of a player's own.
package standin;

import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class SlotInventory implements PlayerInventory {

	private final ItemStack[] slots;
	private final String name;
	private ItemStack helmet;

	public SlotInventory(int size, String name) {
		this.slots = new ItemStack[size];
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public ItemStack getItem(int index) {
		return slots[index];
	}

	public void setItem(int index, ItemStack item) {
		slots[index] = filled(item);
	}

	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
		for (int i = 0; i < items.length; i++) {
			int empty = Arrays.asList(slots).indexOf(null);
			if (empty < 0) {
				left.put(i, items[i]);
			} else {
				slots[empty] = items[i];
			}
		}
		return left;
	}

	public ItemStack getHelmet() {
		return helmet;
	}

	public void setHelmet(ItemStack helmet) {
		this.helmet = filled(helmet);
	}

	/** Air in a slot is the same as nothing. */
	private static ItemStack filled(ItemStack item) {
		return item == null || item.getType() == Material.AIR ? null : item;
	}

	/** The title, the size and one line a filled slot. */
	@Override
	public String toString() {
		StringBuilder text = new StringBuilder("\"" + name + "\", " + slots.length + " slots");
		for (int i = 0; i < slots.length; i++) {
			if (slots[i] != null) {
				text.append("\n  ").append(i).append(": ").append(slots[i]);
			}
		}
		return text.toString();
	}
}
