// Stand-in of the Bukkit 1.8.8 API (org.bukkit.event.world.PortalCreateEvent): only what the UHC plug-in calls.
package org.bukkit.event.world;

import org.bukkit.World;
import org.bukkit.event.Cancellable;

public class PortalCreateEvent extends WorldEvent implements Cancellable {
    private boolean cancelled;

    public PortalCreateEvent(World world) { super(world); }

    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancel) { cancelled = cancel; }
}
