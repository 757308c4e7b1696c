/*
 * Runs a server plugin that hands out player heads on command and builds a chest-style menu of hat
 * blocks. On enable it registers the HatsInteract and HatsListener listeners and writes the
 * default config to disk. The /head command turns its single argument into a player-skull item and
 * passes it to give, which fills the sender's inventory and drops any overflow.
 * getCompassInventory is static and builds a new 54-slot menu on each call: gray divider panes on
 * even slots, hat blocks on odd slots, and two extra items in the bottom row.
 */
package me.sam.hats;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Hats extends JavaPlugin {

	/**
	 * Listeners are registered first. copyDefaults(true) followed by saveConfig writes the
	 * plugin's default values into the saved config wherever a key is missing, and keeps settings
	 * that are already there.
	 */
	public void onEnable() {
        this.getServer().getPluginManager().registerEvents(new HatsInteract(), this);
        this.getServer().getPluginManager().registerEvents(new HatsListener(), this);

        getConfig().options().copyDefaults(true);
        saveConfig();

    }

    public void onDisable() {

    }

	/**
	 * Every path returns true, so Bukkit never prints the command's usage text, even when the
	 * arguments are wrong.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

        // Console and command-block senders get an empty message and nothing else, because the
        // skull has to go into a player's inventory.
        if (!(sender instanceof Player)) {
            sender.sendMessage("");
            return true;
        }

        Player p = (Player) sender;

		// The online player looked up here only sets the display name. It is null when there is no
		// argument or no online match, and the head is still built in that case.
		Player target = args.length > 0 ? Bukkit.getServer().getPlayer(args[0]) : null;

        if (cmd.getName().equalsIgnoreCase("head")) {
            if (args.length == 0) {
                p.sendMessage(ChatColor.RED + "Please specify a player.");
                return true;
            }
            // Only exactly one argument gives a head; two or more arguments fall through and
            // return true with no message.
            if (args.length == 1){
                // The damage value comes from the enum position of PLAYER (ordinal 3, after
                // SKELETON, WITHER and ZOMBIE), which selects the player-head variant of the skull
                // item.
                ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal()); //initialize it
                SkullMeta meta = (SkullMeta) skull.getItemMeta();
                // The owner is set from the raw typed name, not the looked-up player, so heads can
                // be made for players who are offline.
                meta.setOwner(args[0]); // Sets the owner of the head
                // When the typed name matches an online player, that player's own spelling is
                // shown. For example, typing "steve" while "Steve" is online gives a head named
                // "Steve", while an offline name is shown exactly as typed.
                meta.setDisplayName(ChatColor.LIGHT_PURPLE + (target != null ? target.getName() : args[0]));
                skull.setItemMeta(meta);
                give(p.getPlayer(), skull);
                // The message repeats the argument as typed, so its casing can differ from the
                // item's display name.
                p.getPlayer().sendMessage(ChatColor.GOLD + "You got "+ChatColor.GREEN+args[0] + "'s " + ChatColor.GOLD + "head!");
            }
        }
        return true;
    }
    /**
     * The inventory has no holder (null) and is 54 slots, six rows of nine. The title is dark
     * green followed by a bold "[HATS]".
     */
    public static Inventory getCompassInventory() {
        ItemStack dividerpart1 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)7);

        ItemMeta dividermeta = dividerpart1.getItemMeta();
        dividermeta.setDisplayName(ChatColor.GRAY + "" + ChatColor.BOLD + "[DIVIDER]");
        // Every item in this menu gets an empty lore list, so nothing appears under its name.
        List<String> dividerlore = new ArrayList<String>();

        dividermeta.setLore(dividerlore);
        dividerpart1.setItemMeta(dividermeta);
        String prefix = ChatColor.BOLD + "[" + "HATS" + "]";
        Inventory inv = Bukkit.createInventory(null, 54, ChatColor.DARK_GREEN + prefix);
        // Panes fill each even slot from 0 to 44, 23 slots in all. Because rows are nine wide, the
        // pattern makes a checkerboard: row one has panes at 0,2,4,6,8 and row two at 10,12,14,16.
        // Each odd slot from 1 to 43 is left for a hat.
        inv.setItem(0, dividerpart1);inv.setItem(2, dividerpart1);inv.setItem(4, dividerpart1);inv.setItem(6, dividerpart1);inv.setItem(8, dividerpart1);inv.setItem(10, dividerpart1);inv.setItem(12, dividerpart1);inv.setItem(14, dividerpart1);inv.setItem(16, dividerpart1);inv.setItem(18, dividerpart1);inv.setItem(20, dividerpart1);inv.setItem(22, dividerpart1);inv.setItem(24, dividerpart1);inv.setItem(26, dividerpart1);inv.setItem(28, dividerpart1);inv.setItem(30, dividerpart1);inv.setItem(32, dividerpart1);inv.setItem(34, dividerpart1);inv.setItem(36, dividerpart1);inv.setItem(38, dividerpart1);inv.setItem(40, dividerpart1);inv.setItem(42, dividerpart1);inv.setItem(44, dividerpart1);
	    // Hats run from slot 1 upward, two slots apart, so the 22 blocks (item to item21) fill
	    // exactly the odd slots 1 through 43.
	    ItemStack item = new ItemStack(Material.STONE, 1);
		ItemMeta meta = item.getItemMeta();
		// The "§l" right after ChatColor.WHITE is the inline bold format code, so the text is
		// white and bold.
		meta.setDisplayName(ChatColor.WHITE + "§lSets your hat to a stone block!");
		List<String> lore = new ArrayList<String>();
		meta.setLore(lore);
		item.setItemMeta(meta);
		inv.setItem(1, item);
	    ItemStack item1 = new ItemStack(Material.WORKBENCH, 1);
		ItemMeta meta1 = item1.getItemMeta();
		meta1.setDisplayName(ChatColor.WHITE + "§lSets your hat to a crafting table!");
		List<String> lore1 = new ArrayList<String>();
		meta1.setLore(lore1);
		item1.setItemMeta(meta1);
		inv.setItem(3, item1);
	    ItemStack item2 = new ItemStack(Material.DIRT, 1);
		ItemMeta meta2 = item2.getItemMeta();
		meta2.setDisplayName(ChatColor.WHITE + "§lSets your hat to a dirt block!");
		List<String> lore2 = new ArrayList<String>();
		meta2.setLore(lore2);
		item2.setItemMeta(meta2);
		inv.setItem(5, item2);
	    ItemStack item3 = new ItemStack(Material.BEDROCK, 1);
		ItemMeta meta3 = item3.getItemMeta();
		meta3.setDisplayName(ChatColor.WHITE + "§lSets your hat to a bedrock!");
		List<String> lore3 = new ArrayList<String>();
		meta3.setLore(lore3);
		item3.setItemMeta(meta3);
		inv.setItem(7, item3);
	    ItemStack item4 = new ItemStack(Material.DIAMOND_BLOCK, 1);
		ItemMeta meta4 = item4.getItemMeta();
		meta4.setDisplayName(ChatColor.WHITE + "§lSets your hat to a diamond block!");
		List<String> lore4 = new ArrayList<String>();
		meta4.setLore(lore4);
		item4.setItemMeta(meta4);
		inv.setItem(9, item4);
	    ItemStack item5 = new ItemStack(Material.IRON_BLOCK, 1);
		ItemMeta meta5 = item5.getItemMeta();
		meta5.setDisplayName(ChatColor.WHITE + "§lSets your hat to a iron block!");
		List<String> lore5 = new ArrayList<String>();
		meta5.setLore(lore5);
		item5.setItemMeta(meta5);
		inv.setItem(11, item5);
	    ItemStack item6 = new ItemStack(Material.QUARTZ_BLOCK, 1);
		ItemMeta meta6 = item6.getItemMeta();
		meta6.setDisplayName(ChatColor.WHITE + "§lSets your hat to a quartz block!");
		List<String> lore6 = new ArrayList<String>();
		meta6.setLore(lore6);
		item6.setItemMeta(meta6);
		inv.setItem(13, item6);
	    ItemStack item7 = new ItemStack(Material.DISPENSER, 1);
		ItemMeta meta7 = item7.getItemMeta();
		meta7.setDisplayName(ChatColor.WHITE + "§lSets your hat to a dispenser!");
		List<String> lore7 = new ArrayList<String>();
		meta7.setLore(lore7);
		item7.setItemMeta(meta7);
		inv.setItem(15, item7);
	    ItemStack item8 = new ItemStack(Material.BOOKSHELF, 1);
		ItemMeta meta8 = item8.getItemMeta();
		meta8.setDisplayName(ChatColor.WHITE + "§lSets your hat to a bookshelf!");
		List<String> lore8 = new ArrayList<String>();
		meta8.setLore(lore8);
		item8.setItemMeta(meta8);
		inv.setItem(17, item8);
	    ItemStack item9 = new ItemStack(Material.BRICK, 1);
		ItemMeta meta9 = item9.getItemMeta();
		meta9.setDisplayName(ChatColor.WHITE + "§lSets your hat to a brick!");
		List<String> lore9 = new ArrayList<String>();
		meta9.setLore(lore9);
		item9.setItemMeta(meta9);
		inv.setItem(19, item9);
	    ItemStack item10 = new ItemStack(Material.WOOD, 1);
		ItemMeta meta10 = item10.getItemMeta();
		meta10.setDisplayName(ChatColor.WHITE + "§lSets your hat to a wood block!");
		List<String> lore10 = new ArrayList<String>();
		meta10.setLore(lore10);
		item10.setItemMeta(meta10);
		inv.setItem(21, item10);
	    ItemStack item11 = new ItemStack(Material.LEAVES, 1);
		ItemMeta meta11 = item11.getItemMeta();
		meta11.setDisplayName(ChatColor.WHITE + "§lSets your hat to a leave!");
		List<String> lore11 = new ArrayList<String>();
		meta11.setLore(lore11);
		item11.setItemMeta(meta11);
		inv.setItem(23, item11);
	    ItemStack item12 = new ItemStack(Material.STAINED_GLASS, 1);
		ItemMeta meta12 = item12.getItemMeta();
		meta12.setDisplayName(ChatColor.WHITE + "§lSets your hat to stained glass!");
		List<String> lore12 = new ArrayList<String>();
		meta12.setLore(lore12);
		item12.setItemMeta(meta12);
		inv.setItem(25, item12);
	    ItemStack item13 = new ItemStack(Material.CHEST, 1);
		ItemMeta meta13 = item13.getItemMeta();
		meta13.setDisplayName(ChatColor.WHITE + "§lSets your hat to a chest!");
		List<String> lore13 = new ArrayList<String>();
		meta13.setLore(lore13);
		item13.setItemMeta(meta13);
		inv.setItem(27, item13);
	    ItemStack item14 = new ItemStack(Material.JUKEBOX, 1);
		ItemMeta meta14 = item14.getItemMeta();
		meta14.setDisplayName(ChatColor.WHITE + "§lSets your hat to a juke box!");
		List<String> lore14 = new ArrayList<String>();
		meta14.setLore(lore14);
		item14.setItemMeta(meta14);
		inv.setItem(29, item14);
	    ItemStack item15 = new ItemStack(Material.CACTUS, 1);
		ItemMeta meta15 = item15.getItemMeta();
		meta15.setDisplayName(ChatColor.WHITE + "§lSets your hat to a cactus!");
		List<String> lore15 = new ArrayList<String>();
		meta15.setLore(lore15);
		item15.setItemMeta(meta15);
		inv.setItem(31, item15);
	    ItemStack item16 = new ItemStack(Material.COAL_BLOCK, 1);
		ItemMeta meta16 = item16.getItemMeta();
		meta16.setDisplayName(ChatColor.WHITE + "§lSets your hat to a coal block!");
		List<String> lore16 = new ArrayList<String>();
		meta16.setLore(lore16);
		item16.setItemMeta(meta16);
		inv.setItem(33, item16);
	    ItemStack item17 = new ItemStack(Material.STAINED_CLAY, 1);
		ItemMeta meta17 = item17.getItemMeta();
		meta17.setDisplayName(ChatColor.WHITE + "§lSets your hat to a stained clay!");
		List<String> lore17 = new ArrayList<String>();
		meta17.setLore(lore17);
		item17.setItemMeta(meta17);
		inv.setItem(35, item17);
	    ItemStack item18 = new ItemStack(Material.EMERALD_BLOCK, 1);
		ItemMeta meta18 = item18.getItemMeta();
		meta18.setDisplayName(ChatColor.WHITE + "§lSets your hat to a emerald block!");
		List<String> lore18 = new ArrayList<String>();
		meta18.setLore(lore18);
		item18.setItemMeta(meta18);
		inv.setItem(37, item18);
	    ItemStack item19 = new ItemStack(Material.ENCHANTMENT_TABLE, 1);
		ItemMeta meta19 = item19.getItemMeta();
		meta19.setDisplayName(ChatColor.WHITE + "§lSets your hat to a enchanting table!");
		List<String> lore19 = new ArrayList<String>();
		meta19.setLore(lore19);
		item19.setItemMeta(meta19);
		inv.setItem(39, item19);
	    ItemStack item20 = new ItemStack(Material.EMERALD_ORE, 1);
		ItemMeta meta20 = item20.getItemMeta();
		meta20.setDisplayName(ChatColor.WHITE + "§lSets your hat to a emerald ore!");
		List<String> lore20 = new ArrayList<String>();
		meta20.setLore(lore20);
		item20.setItemMeta(meta20);
		inv.setItem(41, item20);
	    ItemStack item21 = new ItemStack(Material.DIAMOND_ORE, 1);
		ItemMeta meta21 = item21.getItemMeta();
		meta21.setDisplayName(ChatColor.WHITE + "§lSets your hat to a diamond ore!");
		List<String> lore21 = new ArrayList<String>();
		meta21.setLore(lore21);
		item21.setItemMeta(meta21);
		inv.setItem(43, item21);
	    // The reset item sits at slot 49, the centre of the bottom row (45 + 4), clear of the
	    // divider grid.
	    ItemStack item22 = new ItemStack(Material.SKULL_ITEM, 1, (short)1);
		ItemMeta meta22 = item22.getItemMeta();
		meta22.setDisplayName(ChatColor.WHITE + "§l§RResets your hat ");
		List<String> lore22 = new ArrayList<String>();
		meta22.setLore(lore22);
		item22.setItemMeta(meta22);
		inv.setItem(49, item22);
		// The player-head entry goes to slot 52, the second-to-last slot of the bottom row; the
		// rest of that row stays empty.
		ItemStack item23 = new ItemStack(Material.LEATHER_HELMET, 1, (short)1);
		ItemMeta meta23 = item23.getItemMeta();
		meta23.setDisplayName(ChatColor.WHITE + "§l§RPlayer head.");
		List<String> lore23 = new ArrayList<String>();
		meta23.setLore(lore23);
		item23.setItemMeta(meta23);
		inv.setItem(52, item23);
		return inv;
	}
	
	/**
	 * Puts the item in the player's inventory, and drops it at their feet if there is no room.
	 */
	static void give(Player p, ItemStack item) {
		// addItem returns the stacks it could not fit, keyed by argument index. The map is empty
		// when everything fit, so items are dropped only for overflow.
		for (ItemStack left : p.getInventory().addItem(item).values()) {
			p.getWorld().dropItemNaturally(p.getLocation(), left);
		}
	}
}
