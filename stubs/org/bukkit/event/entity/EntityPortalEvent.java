// Stand-in for the Bukkit API.
package org.bukkit.event.entity;

import lombok.*;
import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.event.Event;

@Getter @RequiredArgsConstructor
public class EntityPortalEvent extends Event {
    /**
     * Holds only a type; Bukkit's event also exposes the entity.
     */
    private final EntityType entityType;
    private final Location to;
}
