// Stand-in of the Bukkit 1.8.8 API (org.bukkit.event.player.PlayerBucketEvent): only what the UHC plug-in calls.
package org.bukkit.event.player;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

/**
 * Unlike Bukkit, no item-stack getter or setter for the bucket left after use.
 */
public abstract class PlayerBucketEvent extends PlayerEvent implements Cancellable {
    private final Block blockClicked;
    private final BlockFace blockFace;
    private final Material bucket;
    private boolean cancelled;

    public PlayerBucketEvent(Player who, Block blockClicked, BlockFace blockFace, Material bucket) {
        super(who);
        this.blockClicked = blockClicked;
        this.blockFace = blockFace;
        this.bucket = bucket;
    }

    public Block getBlockClicked() { return blockClicked; }
    public BlockFace getBlockFace() { return blockFace; }
    public Material getBucket() { return bucket; }
    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancel) { cancelled = cancel; }
}
