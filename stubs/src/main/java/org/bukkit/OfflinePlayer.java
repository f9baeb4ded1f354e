// Stand-in of the Bukkit 1.8.8 API (org.bukkit.OfflinePlayer): only what the UHC plug-in calls.
package org.bukkit;

import java.util.UUID;

public interface OfflinePlayer {
    String getName();
    UUID getUniqueId();
    boolean isWhitelisted();
    void setWhitelisted(boolean value);
    boolean isOnline();
}
