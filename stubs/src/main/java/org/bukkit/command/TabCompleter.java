// Stand-in of the Bukkit 1.8.8 API (org.bukkit.command.TabCompleter): only what the UHC plug-in calls.
package org.bukkit.command;

import java.util.List;

public interface TabCompleter {
    List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args);
}
