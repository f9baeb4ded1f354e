// Stand-in of the Bukkit 1.8.8 API (org.bukkit.event.block.LeavesDecayEvent): only what the UHC plug-in calls.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Cancellable;

public class LeavesDecayEvent extends BlockEvent implements Cancellable {
    private boolean cancelled;

    public LeavesDecayEvent(Block block) { super(block); }

    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancel) { cancelled = cancel; }
}
