// Stand-in of Bukkit 1.8.8 (org.bukkit.plugin.messaging.StandardMessenger): outgoing channels per plug-in.
package org.bukkit.plugin.messaging;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.plugin.Plugin;

public class StandardMessenger implements Messenger {

    private final Set<List<Object>> outgoing = new HashSet<>();

    /**
     * Any channel name is accepted, while Bukkit rejects names that are reserved or too long.
     */
    public void registerOutgoingPluginChannel(Plugin p, String channel) { outgoing.add(Arrays.asList(p, channel)); }
    public boolean isOutgoingChannelRegistered(Plugin p, String channel) { return outgoing.contains(Arrays.asList(p, channel)); }
}
