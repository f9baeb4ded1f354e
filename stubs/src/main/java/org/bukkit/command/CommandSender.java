// Stand-in of the Bukkit 1.8.8 API (org.bukkit.command.CommandSender): only what the UHC plug-in calls.
package org.bukkit.command;

import org.bukkit.permissions.ServerOperator;

public interface CommandSender extends ServerOperator {
    void sendMessage(String message);
    String getName();
}
