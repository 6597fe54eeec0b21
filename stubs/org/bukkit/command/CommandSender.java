// Stand-in for the Bukkit API.
package org.bukkit.command;

import lombok.*;

@Getter @RequiredArgsConstructor
public class CommandSender {
    private final String name;
    public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
}
