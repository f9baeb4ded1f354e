// Stand-in of CraftBukkit 1.8.8: a player known by name only (offline-mode UUID).
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.OfflinePlayer;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;

public class CraftOfflinePlayer implements OfflinePlayer {

    private final CraftServer server;
    private final String name;

    public CraftOfflinePlayer(CraftServer server, String name) {
        this.server = server;
        this.name = name;
    }

    public static UUID uuid(String name) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public String getName() { return name; }
    /**
     * Always the UUID derived from the name, even where CraftBukkit would use the player's profile
     * UUID.
     */
    public UUID getUniqueId() { return uuid(name); }
    public boolean isWhitelisted() { return server.whitelist.contains(name); }
    public boolean isOnline() { return server.players.containsKey(name); }

    public void setWhitelisted(boolean b) {
        if (b) server.whitelist.add(name);
        else server.whitelist.remove(name);
    }
}
