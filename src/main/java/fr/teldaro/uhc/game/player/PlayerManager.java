/*
 * Concrete per-player record, keyed by UUID. Its constructor both fills in starting values and
 * registers the instance in the game's UUID map. Lombok generates every accessor, including ones
 * beyond PlayerInfo such as invincibility, last fight time and potion effects.
 */
package fr.teldaro.uhc.game.player;

import fr.teldaro.uhc.UHC;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;

public class PlayerManager implements PlayerInfo {

    @Getter
    @Setter
    private UUID uuid;

    @Getter
    @Setter
    private Player player;

    @Getter
    @Setter
    private boolean alive;

    @Getter
    @Setter
    private int kills;

    @Getter
    @Setter
    private int diamonds;

    @Getter
    @Setter
    private int golds;

    @Getter
    @Setter
    private boolean invincible;

    @Getter
    @Setter
    private long lastFight;

    @Getter
    @Setter
    private long playerExp;

    @Getter
    @Setter
    private Location lastLocation;

    @Getter
    @Setter
    private List<PotionEffect> potionEffects;

    @Getter
    @Setter
    private ItemStack[] playerInv;

    @Getter
    @Setter
    private ItemStack[] playerArmor;

    public PlayerManager(UUID uuid) {
        // A UUID already in the map is left alone: the constructor returns at once, so this new
        // object keeps Java defaults and is never registered.
        if (UHC.getUhc().getGameManager().getPlayerManager().getPlayerInfo().containsKey(uuid))
            return;
        this.uuid = uuid;
        this.player = Bukkit.getPlayer(uuid);
        this.alive = true;
        this.kills = 0;
        this.diamonds = 0;
        this.golds = 0;
        this.invincible = false;
        // Empty arrays rather than null, so callers can iterate the saved inventory and armor
        // before anything is stored.
        this.playerInv = new ItemStack[0];
        this.playerArmor = new ItemStack[0];
        this.playerExp = 0;
        // Needs the UUID to belong to an online player, since the location comes from the handle
        // that Bukkit.getPlayer returned above.
        this.lastLocation = player.getLocation();
        this.potionEffects = new ArrayList<>();
        this.lastFight = -1;
        // Registering last also makes the check at the top turn away any later construction for
        // this UUID.
        UHC.getUhc().getGameManager().getPlayerManager().getPlayerInfo().put(uuid, this);
    }
}
