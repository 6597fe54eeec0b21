// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import lombok.*;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

@Getter @RequiredArgsConstructor
public class PlayerJoinEvent extends Event {
    private final Player player;
}
