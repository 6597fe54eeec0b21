// Stand-in for the Bukkit API.
package org.bukkit.plugin;

import java.util.Properties;

public class PluginDescriptionFile extends Properties {
    public String getMain() { return getProperty("main"); }
    public String getVersion() { return getProperty("version"); }
}
