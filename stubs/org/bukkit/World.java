// Stand-in for the Bukkit API.
package org.bukkit;

import lombok.Value;

@Value
public class World {
    public enum Environment { NORMAL, THE_END }
    Environment environment;
}
