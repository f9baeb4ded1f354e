// Stand-in of the Bukkit 1.8.8 API (org.bukkit.plugin.messaging.PluginMessageRecipient): only what the UHC plug-in calls.
package org.bukkit.plugin.messaging;

import org.bukkit.plugin.Plugin;

public interface PluginMessageRecipient {
    void sendPluginMessage(Plugin source, String channel, byte[] message);
}
