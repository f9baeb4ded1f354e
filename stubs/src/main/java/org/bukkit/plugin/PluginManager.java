// Stand-in of the Bukkit 1.8.8 API (org.bukkit.plugin.PluginManager): only what the UHC plug-in calls.
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public interface PluginManager {
    void registerEvents(Listener listener, Plugin plugin);
    void callEvent(Event event);
    Plugin[] getPlugins();
}
