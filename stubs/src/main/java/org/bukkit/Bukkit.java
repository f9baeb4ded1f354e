// Stand-in of the Bukkit 1.8.8 API (org.bukkit.Bukkit): only what the UHC plug-in calls.
package org.bukkit;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {
    private static Server server;

    private Bukkit() {}

    public static Server getServer() { return server; }
    /**
     * Replaces the server on every call; the real Bukkit.setServer throws
     * UnsupportedOperationException if a server is already set.
     */
    public static void setServer(Server s) { server = s; }
    public static Messenger getMessenger() { return server.getMessenger(); }
    public static int getPort() { return server.getPort(); }
    public static World getWorld(String name) { return server.getWorld(name); }
    public static List<World> getWorlds() { return server.getWorlds(); }
    public static World createWorld(WorldCreator c) { return server.createWorld(c); }
    public static BukkitScheduler getScheduler() { return server.getScheduler(); }
    public static Collection<? extends Player> getOnlinePlayers() { return server.getOnlinePlayers(); }
    public static Player getPlayer(UUID id) { return server.getPlayer(id); }
    public static Player getPlayer(String name) { return server.getPlayer(name); }
    public static OfflinePlayer getOfflinePlayer(String name) { return server.getOfflinePlayer(name); }
    public static Inventory createInventory(InventoryHolder h, int size, String title) { return server.createInventory(h, size, title); }
    public static Inventory createInventory(InventoryHolder h, InventoryType type) { return server.createInventory(h, type); }
    public static UnsafeValues getUnsafe() { return server.getUnsafe(); }
    public static int broadcastMessage(String msg) { return server.broadcastMessage(msg); }
    public static PluginManager getPluginManager() { return server.getPluginManager(); }
    public static ScoreboardManager getScoreboardManager() { return server.getScoreboardManager(); }
    public static Set<OfflinePlayer> getWhitelistedPlayers() { return server.getWhitelistedPlayers(); }
    public static void shutdown() { server.shutdown(); }
}
