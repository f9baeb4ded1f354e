// Stand-in of the Bukkit 1.8.8 API (org.bukkit.command.CommandExecutor): only what the UHC plug-in calls.
package org.bukkit.command;

public interface CommandExecutor {
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
