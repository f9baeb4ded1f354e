// Stand-in of the Bukkit 1.8.8 API (org.bukkit.Server): only what the UHC plug-in calls.
package org.bukkit;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

/**
 * Declares only a subset of Bukkit's Server methods.
 */
public interface Server {
    Messenger getMessenger();
    int getPort();
    World getWorld(String name);
    List<World> getWorlds();
    World createWorld(WorldCreator creator);
    BukkitScheduler getScheduler();
    Collection<? extends Player> getOnlinePlayers();
    Player getPlayer(UUID id);
    Player getPlayer(String name);
    OfflinePlayer getOfflinePlayer(String name);
    Inventory createInventory(InventoryHolder holder, int size, String title);
    Inventory createInventory(InventoryHolder holder, InventoryType type);
    UnsafeValues getUnsafe();
    int broadcastMessage(String message);
    PluginManager getPluginManager();
    ScoreboardManager getScoreboardManager();
    Set<OfflinePlayer> getWhitelistedPlayers();
    void shutdown();
    PluginCommand getPluginCommand(String name);
}
