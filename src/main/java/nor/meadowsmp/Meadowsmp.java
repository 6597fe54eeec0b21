/*
 * Enforces two server rules: netherite results cannot be taken from a smithing table, and travel
 * into the End is blocked. Command, event and helper methods all share one plugin instance, so the
 * two toggles and the name-keyed maps below hold for the whole server until it restarts. The /msmp
 * command flips the toggles, and every listener reads them on each event. End blocking works in
 * layers: player portal use and non-player portal use are both cancelled, and moves into an End
 * world can be sent back to a position saved earlier when the player right-clicked an end portal
 * frame.
 */
package nor.meadowsmp;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityPortalEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPortalEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Meadowsmp extends JavaPlugin implements Listener {

    /**
     * Colour codes written with '&' are translated once at construction, and the result is put in
     * front of every player-facing message.
     */
    private final String prefix = ChatColor.translateAlternateColorCodes('&', "&x&5&8&f&b&0&0ᴍ&x&5&4&f&b&0&cᴇ&x&5&0&f&c&1&7ᴀ&x&4&c&f&c&2&3ᴅ&x&4&8&f&d&2&eᴏ&x&4&4&f&d&3&aᴡ&x&f&b&f&b&f&bꜱ&x&f&1&f&1&f&1ᴍ&x&e&6&e&6&e&6ᴘ &7→ ");
    private boolean netheritePrevention = true;
    private boolean endBan = true;  // Enable or disable the end ban feature
    /**
     * Keyed by player name, holding the player's own position at their last right-click on an end
     * portal frame; each click replaces the entry, and nothing in this class removes one.
     */
    private Map<String, Location> lastSafeLocations = new HashMap<>();
    /**
     * Records which player names have already been told about the End ban, so a cancelled portal
     * attempt sends its message only once per name while the plugin runs.
     */
    private Map<String, Boolean> playerTouchedPortal = new HashMap<>();
    /**
     * Set only on join, so it shows whether the inventory was empty at that moment, not later.
     */
    private Map<String, Boolean> inventoryCleared = new HashMap<>();  // Map to track inventory cleared status

    @Override
    public void onEnable() {
        // Without this registration no @EventHandler method in this class would fire, because the
        // class is its own listener.
        getServer().getPluginManager().registerEvents(this, this);
        getLogger().info(ChatColor.GREEN + "Meadow " + ChatColor.WHITE + "SMP " + ChatColor.GOLD + "Loaded " + getDescription().getVersion() + " Made by ExampleDev");
    }



    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Non-players such as the console are answered here and never reach the toggles, because
        // the cast below needs a Player.
        if (!(sender instanceof Player)) {
            sender.sendMessage("This command can only be run by a player.");
            return true;
        }

        Player player = (Player) sender;

        // A wrong argument count or an unknown first argument still returns true, so Bukkit does
        // not print the usage text as well; false comes back only for a command other than msmp.
        if (command.getName().equalsIgnoreCase("msmp")) {
            if (args.length == 2 && args[0].equalsIgnoreCase("nethban")) {
                toggleNetheritePrevention(player, args[1]);
                return true;
            } else if (args.length == 2 && args[0].equalsIgnoreCase("endban")) {
                toggleEndBan(player, args[1]);
                return true;
            } else {
                player.sendMessage(prefix + ChatColor.RED + "Invalid option. Use: /msmp nethban [true/false] or /msmp endban [true/false]");
                return true;
            }
        }

        return false;
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        // When the toggle is off, all smithing clicks pass through untouched.
        if (!netheritePrevention) {
            return;
        }

        Inventory inventory = event.getInventory();
        if (inventory != null) {
            if (inventory.getType() == InventoryType.SMITHING) {
                // Only the output slot is checked, so placing or removing the inputs still works;
                // the craft is stopped only when the result is taken.
                if (event.getSlotType() == InventoryType.SlotType.RESULT) {
                    ItemStack clickedItem = event.getCurrentItem();
                    if (isNetheriteItem(clickedItem)) {
                        // Cancelling the click keeps the result item in the slot and out of the
                        // player's cursor and inventory.
                        event.setCancelled(true);
                        ((Player) event.getWhoClicked()).playSound(event.getWhoClicked().getLocation(), Sound.ENTITY_ENDER_EYE_DEATH, 1.0f, 1.0f);
                        event.getWhoClicked().sendMessage(prefix + ChatColor.RED + "ɴᴇᴛʜᴇʀɪᴛᴇ ɪꜱ ᴅɪꜱᴀʙʟᴇᴅ ᴏɴ ᴛʜɪꜱ ꜱᴇʀᴠᴇʀ!");
                    }
                }
            }
        }
    }

    


    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        // The block must be an end portal frame under a right-click; the location saved below is
        // where the player is standing, not the frame block.
        if (event.getAction() == Action.RIGHT_CLICK_BLOCK &&
                event.getClickedBlock() != null &&
                event.getClickedBlock().getType() == Material.END_PORTAL_FRAME) {
            Player player = event.getPlayer();
            lastSafeLocations.put(player.getName(), player.getLocation());
        }
    }

    @EventHandler
    public void onPlayerPortal(PlayerPortalEvent event) {
        // Only teleports caused by an end portal are blocked; nether portals and other causes go
        // through.
        if (shouldPreventPortal(event.getCause())) {
            event.setCancelled(true);
            Player player = event.getPlayer();
            String playerName = player.getName();
            // Example: the first blocked attempt by a given name sends the message and stores
            // true, and every later attempt by that name is cancelled without a message.
            if (!playerTouchedPortal.getOrDefault(playerName, false)) {
                player.sendMessage(prefix + ChatColor.RED + "ᴇɴᴛᴇʀɪɴɢ ᴛʜᴇ ᴇɴᴅ ɪꜱ ᴅɪꜱᴀʙʟᴇᴅ ᴏɴ ᴛʜɪꜱ ꜱᴇʀᴠᴇʀ!");
                playerTouchedPortal.put(playerName, true);
            }
        }
    }

    @EventHandler
    public void onEntityPortal(EntityPortalEvent event) {
        // Covers mobs and items going through portals into any End-type world; players are left to
        // the player-specific handlers.
        if (event.getEntityType() != EntityType.PLAYER && endBan && event.getTo() != null && event.getTo().getWorld().getEnvironment() == World.Environment.THE_END) {
            event.setCancelled(true);
        }
    }

    private boolean shouldPreventPortal(PlayerTeleportEvent.TeleportCause cause) {
        return endBan && cause == PlayerTeleportEvent.TeleportCause.END_PORTAL;
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        String playerName = player.getName();
        // Example: a player who joins with nothing in their inventory maps to true, which lets the
        // move handler act on them.
        inventoryCleared.put(playerName, player.getInventory().isEmpty());
    }

    @EventHandler
public void onPlayerMove(PlayerMoveEvent event) {
    Player player = event.getPlayer();
    String playerName = player.getName();

    // Check if endBan is enabled and the player's inventory is cleared
    if (endBan && inventoryCleared.getOrDefault(playerName, false) && event.getTo() != null && event.getTo().getWorld().getEnvironment() == World.Environment.THE_END) {
        // If the player is moving into the End, check their location and teleport if necessary
        Location to = event.getTo();
        // This is null if the player has never right-clicked an end portal frame, and in that case
        // the move is allowed.
        Location lastSafeLocation = getLastSafeLocation(player);

        // Comparing blocks instead of exact coordinates means that moves inside the saved block
        // are not redirected, so the saved target itself does not trigger another redirect.
        if (lastSafeLocation != null && !to.getBlock().equals(lastSafeLocation.getBlock())) {
            player.playSound(player.getLocation(), Sound.ENTITY_ENDER_EYE_DEATH, 1.0f, 1.0f);
            // Replacing the move destination puts the player back at the saved frame-click
            // position without a separate teleport call.
            event.setTo(lastSafeLocation);
            player.sendMessage(prefix + ChatColor.RED + "ᴛᴇʟᴇᴘᴏʀᴛᴀᴛɪᴏɴ ᴛᴏ ᴛʜᴇ ᴇɴᴅ ɪꜱ ᴅɪꜱᴀʙʟᴇᴅ ᴏɴ ᴛʜɪꜱ ꜱᴇʀᴠᴇʀ!");
        }
    } 
}

    /**
     * Searches an 11 by 11 by 11 cube around the given point, looping x outermost, then y, then z,
     * starting from offset -5, and returns the first solid, non-transparent block that is not an
     * end portal frame; it returns null when none is found.
     */
    private Location findNearestSolidBlock(Location location) {
        int radius = 5; // Define the search radius
        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    Location checkLocation = location.clone().add(x, y, z);
                    Material blockMaterial = checkLocation.getBlock().getType();
                    if (isSolidBlock(blockMaterial) && blockMaterial != Material.END_PORTAL_FRAME) {
                        return checkLocation;
                    }
                }
            }
        }
        return null; // No safe location found
    }

    private boolean isSolidBlock(Material material) {
        // A block counts only when it is both solid and not transparent.
        return material.isSolid() && !material.isTransparent();
    }

    private void toggleEndBan(Player player, String option) {
        // Matching ignores case, so "TRUE" and "False" also work; any other word leaves the toggle
        // unchanged.
        if (option.equalsIgnoreCase("true")) {
            endBan = true;
            player.sendMessage(prefix + ChatColor.GREEN + "ᴇɴᴅ ʙᴀɴ ɪs ɴᴏᴡ ᴇɴᴀʙʟᴇᴅ.");
        } else if (option.equalsIgnoreCase("false")) {
            endBan = false;
            player.sendMessage(prefix + ChatColor.GREEN + "ᴇɴᴅ ʙᴀɴ ɪs ɴᴏᴡ ᴅɪsᴀʙʟᴇᴅ.");
        } else {
            player.sendMessage(prefix + ChatColor.RED + "ɪɴᴠᴀʟɪᴅ ᴏᴘᴛɪᴏɴ. ᴜꜱᴇ: /msmp endban [true/false]");
        }
    }

    private void toggleNetheritePrevention(Player player, String option) {
        if (option.equalsIgnoreCase("true")) {
            netheritePrevention = true;
            player.sendMessage(prefix + ChatColor.GREEN + "ɴᴇᴛʜᴇʀɪᴛᴇ ᴘʀᴇᴠᴇɴᴛɪᴏɴ ɪs ɴᴏᴡ ᴇɴᴀʙʟᴇᴅ.");
        } else if (option.equalsIgnoreCase("false")) {
            netheritePrevention = false;
            player.sendMessage(prefix + ChatColor.GREEN + "ɴᴇᴛʜᴇʀɪᴛᴇ ᴘʀᴇᴠᴇɴᴛɪᴏɴ ɪs ɴᴏᴡ ᴅɪsᴀʙʟᴇᴅ.");
        } else {
            player.sendMessage(prefix + ChatColor.RED + "ɪɴᴠᴀʟɪᴅ ᴏᴘᴛɪᴏɴ. ᴜꜱᴇ: /msmp nethban [true/false]");
        }
    }

    private Location getLastSafeLocation(Player player) {
        // This is a lookup by name only, so the saved location follows the player's name and not
        // the Player object.
        return lastSafeLocations.get(player.getName());
    }

    private boolean isNetheriteItem(ItemStack item) {
        // A null item, such as an empty result slot, gives false; only tools and armour are
        // listed, so other netherite items are not matched.
        return item != null && (
                item.getType() == Material.NETHERITE_SWORD ||
                        item.getType() == Material.NETHERITE_AXE ||
                        item.getType() == Material.NETHERITE_PICKAXE ||
                        item.getType() == Material.NETHERITE_SHOVEL ||
                        item.getType() == Material.NETHERITE_HOE ||
                        item.getType() == Material.NETHERITE_HELMET ||
                        item.getType() == Material.NETHERITE_CHESTPLATE ||
                        item.getType() == Material.NETHERITE_LEGGINGS ||
                        item.getType() == Material.NETHERITE_BOOTS
        );
    }
}
