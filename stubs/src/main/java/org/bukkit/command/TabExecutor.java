// Stand-in of the Bukkit 1.8.8 API (org.bukkit.command.TabExecutor): only what the UHC plug-in calls.
package org.bukkit.command;

public interface TabExecutor extends TabCompleter, CommandExecutor {}
