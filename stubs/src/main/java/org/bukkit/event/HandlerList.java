// Stand-in of the Bukkit 1.8.8 API (org.bukkit.event.HandlerList): only what the UHC plug-in calls.
package org.bukkit.event;

import org.bukkit.Bukkit;
import org.bukkit.plugin.SimplePluginManager;

public class HandlerList {
    public static void unregisterAll(Listener listener) {
        ((SimplePluginManager) Bukkit.getPluginManager()).unregisterEvents(listener);
    }
}
