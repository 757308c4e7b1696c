/*
 * Builds a second, smaller hat menu: a new 27-slot inventory titled " > Hats II < " on each call
 * to its static method. Ten hat blocks are added one after another with addItem, and a "Next
 * page!" button is placed at a fixed slot. It extends JavaPlugin but defines no lifecycle or
 * command methods of its own, only the static builder.
 */
package me.sam.hats;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Hats2 extends JavaPlugin {

 public static Inventory getCompassInventory() {
	 // Three rows of nine gives 27 slots, numbered 0 to 26.
	 Inventory inv2 = Bukkit.createInventory(null, 9 * 3, ChatColor.GRAY + " > Hats II < ");

	    ItemStack item = new ItemStack(Material.STONE, 1);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.WHITE + "§lSets your hat to a stone block!");
		List<String> lore = new ArrayList<String>();
		meta.setLore(lore);
		item.setItemMeta(meta);
	    // addItem puts each stack in the first free slot. The inventory starts empty and every hat
	    // is a different material, so nothing merges: stone lands in slot 0 and each later hat
	    // takes the next slot, ending with brick in slot 9, the first slot of the second row.
	    inv2.addItem(item);
	    ItemStack item1 = new ItemStack(Material.WORKBENCH, 1);
		ItemMeta meta1 = item1.getItemMeta();
		meta1.setDisplayName(ChatColor.WHITE + "§lSets your hat to a crafting table!");
		List<String> lore1 = new ArrayList<String>();
		meta1.setLore(lore1);
		item1.setItemMeta(meta1);
	    inv2.addItem(item1);
	    ItemStack item2 = new ItemStack(Material.DIRT, 1);
		ItemMeta meta2 = item2.getItemMeta();
		meta2.setDisplayName(ChatColor.WHITE + "§lSets your hat to a dirt block!");
		List<String> lore2 = new ArrayList<String>();
		meta2.setLore(lore2);
		item2.setItemMeta(meta2);
	    inv2.addItem(item2);
	    ItemStack item3 = new ItemStack(Material.BEDROCK, 1);
		ItemMeta meta3 = item3.getItemMeta();
		meta3.setDisplayName(ChatColor.WHITE + "§lSets your hat to a bedrock!");
		List<String> lore3 = new ArrayList<String>();
		meta3.setLore(lore3);
		item3.setItemMeta(meta3);
	    inv2.addItem(item3);
	    ItemStack item4 = new ItemStack(Material.DIAMOND_BLOCK, 1);
		ItemMeta meta4 = item4.getItemMeta();
		meta4.setDisplayName(ChatColor.WHITE + "§lSets your hat to a diamond block!");
		List<String> lore4 = new ArrayList<String>();
		meta4.setLore(lore4);
		item4.setItemMeta(meta4);
	    inv2.addItem(item4);
	    ItemStack item5 = new ItemStack(Material.IRON_BLOCK, 1);
		ItemMeta meta5 = item5.getItemMeta();
		meta5.setDisplayName(ChatColor.WHITE + "§lSets your hat to a iron block!");
		List<String> lore5 = new ArrayList<String>();
		meta5.setLore(lore5);
		item5.setItemMeta(meta5);
	    inv2.addItem(item5);
	    ItemStack item6 = new ItemStack(Material.QUARTZ_BLOCK, 1);
		ItemMeta meta6 = item6.getItemMeta();
		meta6.setDisplayName(ChatColor.WHITE + "§lSets your hat to a quartz block!");
		List<String> lore6 = new ArrayList<String>();
		meta6.setLore(lore6);
		item6.setItemMeta(meta6);
	    inv2.addItem(item6);
	    ItemStack item7 = new ItemStack(Material.DISPENSER, 1);
		ItemMeta meta7 = item7.getItemMeta();
		meta7.setDisplayName(ChatColor.WHITE + "§lSets your hat to a dispenser!");
		List<String> lore7 = new ArrayList<String>();
		meta7.setLore(lore7);
		item7.setItemMeta(meta7);
	    inv2.addItem(item7);
	    ItemStack item8 = new ItemStack(Material.BOOKSHELF, 1);
		ItemMeta meta8 = item8.getItemMeta();
		meta8.setDisplayName(ChatColor.WHITE + "§lSets your hat to a bookshelf!");
		List<String> lore8 = new ArrayList<String>();
		meta8.setLore(lore8);
		item8.setItemMeta(meta8);
	    inv2.addItem(item8);
	    ItemStack item9 = new ItemStack(Material.BRICK, 1);
		ItemMeta meta9 = item9.getItemMeta();
		meta9.setDisplayName(ChatColor.WHITE + "§lSets your hat to a brick!");
		List<String> lore9 = new ArrayList<String>();
		meta9.setLore(lore9);
		item9.setItemMeta(meta9);
	    inv2.addItem(item9);
		// The button uses a stone button with a bold white "Next page!" name and an empty lore
		// list, matching the style of the hat items.
		ItemStack item10 = new ItemStack(Material.STONE_BUTTON, 1);
        ItemMeta meta10 = item10.getItemMeta();
        meta10.setDisplayName(ChatColor.WHITE + "§lNext page!");
        List<String> lore10 = new ArrayList<String>();
        meta10.setLore(lore10);
        item10.setItemMeta(meta10);
        // Slot 25 is the eighth slot of the bottom row (18 + 7). setItem places it there directly
        // instead of in the next free slot, which addItem would have chosen (slot 10).
        inv2.setItem(25, item10);
        return inv2;
 }
}
