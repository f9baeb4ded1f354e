/*
 * Read/write contract for one player's game record: the Bukkit player handle, kill, diamond and
 * gold counts, alive flag, experience total, last location and the saved inventory and armor
 * arrays, each as a getter/setter pair.
 */
package fr.teldaro.uhc.game.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public interface PlayerInfo {

    Player getPlayer();

    void setPlayer(Player player);

    int getKills();

    void setKills(int kills);

    int getDiamonds();

    void setDiamonds(int diamonds);

    int getGolds();

    void setGolds(int golds);

    boolean isAlive();

    void setAlive(boolean alive);

    long getPlayerExp();

    void setPlayerExp(long playerExp);

    Location getLastLocation();

    void setLastLocation(Location lastLocation);

    ItemStack[] getPlayerInv();

    void setPlayerInv(ItemStack[] playerInv);

    ItemStack[] getPlayerArmor();

    void setPlayerArmor(ItemStack[] playerArmor);
}
