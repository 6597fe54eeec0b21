// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.util.logging.Logger;
import lombok.Getter;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginDescriptionFile;

@Getter
public abstract class JavaPlugin {
    private Server server;
    private PluginDescriptionFile description;
    /**
     * Bukkit's plugin logger prefixes messages with the plugin name; this one doesn't.
     */
    private final Logger logger = Logger.getLogger(getClass().getSimpleName());
    public void init(Server server, PluginDescriptionFile description) { this.server = server; this.description = description; }
    public void onEnable() {}
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
}
