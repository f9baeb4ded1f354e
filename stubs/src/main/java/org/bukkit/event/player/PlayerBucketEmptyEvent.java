// Stand-in of the Bukkit 1.8.8 API (org.bukkit.event.player.PlayerBucketEmptyEvent): only what the UHC plug-in calls.
package org.bukkit.event.player;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;

public class PlayerBucketEmptyEvent extends PlayerBucketEvent {
    public PlayerBucketEmptyEvent(Player who, Block blockClicked, BlockFace blockFace, Material bucket) {
        super(who, blockClicked, blockFace, bucket);
    }
}
