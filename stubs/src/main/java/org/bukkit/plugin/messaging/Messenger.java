// Stand-in of the Bukkit 1.8.8 API (org.bukkit.plugin.messaging.Messenger): only what the UHC plug-in calls.
package org.bukkit.plugin.messaging;

import org.bukkit.plugin.Plugin;

public interface Messenger {
    void registerOutgoingPluginChannel(Plugin plugin, String channel);
    boolean isOutgoingChannelRegistered(Plugin plugin, String channel);
}
