// Stand-in for the Bukkit API.
package org.bukkit.event;

import lombok.*;

@Getter @Setter
public abstract class Event {
    private boolean cancelled;
}
