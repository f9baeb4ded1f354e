// Stand-in of the Bukkit 1.8.8 API (org.bukkit.plugin.Plugin): only what the UHC plug-in calls.
package org.bukkit.plugin;

import org.bukkit.Server;

public interface Plugin {
    String getName();
    void onLoad();
    void onEnable();
    void onDisable();
    Server getServer();
    boolean isEnabled();
}
