// Stand-in for a Bukkit server: loads the plugin in args[0], then runs the lines on standard input (see README.md).
package org.bukkit;

import java.io.*;
import java.net.*;
import java.util.*;
import lombok.Getter;
import org.bukkit.block.Block;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityPortalEvent;
import org.bukkit.event.inventory.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    @Getter private final PluginManager pluginManager = new PluginManager();

    public static void main(String[] args) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Server.class.getClassLoader());
        PluginDescriptionFile description = new PluginDescriptionFile();
        // Reads plugin.yml as Java properties, whereas Bukkit parses it as YAML.
        description.load(loader.findResource("plugin.yml").openStream());
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getConstructor().newInstance();
        Server server = new Server();
        plugin.init(server, description);
        plugin.onEnable();
        Map<String, World> worlds = Map.of("world", new World(World.Environment.NORMAL), "end", new World(World.Environment.THE_END));
        Map<String, Player> players = new HashMap<>();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split(" +");
            if (words.length < 2) continue;
            // The second word of any line creates a Player, even without join; Bukkit has players
            // only once they log in.
            Player player = players.computeIfAbsent(words[1], name -> new Player(name, new Location(worlds.get("world"), 0, 64, 0)));
            Event event = switch (words[0]) {
                case "join" -> new PlayerJoinEvent(player);
                case "give" -> {
                    player.getInventory().addItem(new ItemStack(Material.valueOf(words[2])));
                    yield null;
                }
                case "smith" -> new InventoryClickEvent(player, new Inventory(InventoryType.SMITHING), InventoryType.SlotType.RESULT, new ItemStack(Material.valueOf(words[2])));
                case "click" -> new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, new Block(worlds.get("world"), 1, 64, 0, Material.valueOf(words[2])));
                case "portal" -> new PlayerPortalEvent(player, PlayerTeleportEvent.TeleportCause.valueOf(words[2]));
                case "entityportal" -> new EntityPortalEvent(EntityType.valueOf(words[1]), new Location(worlds.get(words[2]), 0, 64, 0));
                case "move" -> new PlayerMoveEvent(player, new Location(worlds.get(words[2]),
                        Double.parseDouble(words[3]), Double.parseDouble(words[4]), Double.parseDouble(words[5])));
                default -> {
                    CommandSender sender = words[1].equals("console") ? new CommandSender("console") : player;
                    if ("".equals(description.getProperty(words[0]))) {
                        // The boolean result is ignored; Bukkit sends the command's usage message
                        // when onCommand returns false.
                        plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 2, words.length));
                    } else {
                        sender.sendMessage("Unknown command.");
                    }
                    yield null;
                }
            };
            if (event == null) continue;
            server.getPluginManager().callEvent(event);
            System.out.println(words[0] + (event.isCancelled() ? " cancelled" : " allowed"));
            if (event instanceof PlayerMoveEvent move) System.out.println("to " + move.getTo());
        }
    }
}
