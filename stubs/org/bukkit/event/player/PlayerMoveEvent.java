// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import lombok.*;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

@Getter @Setter @AllArgsConstructor
public class PlayerMoveEvent extends Event {
    private final Player player;
    /**
     * Unlike Bukkit, there is no getFrom.
     */
    private Location to;
}
