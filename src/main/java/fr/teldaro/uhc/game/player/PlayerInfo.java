package fr.teldaro.uhc.game.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public interface PlayerInfo {

    Player getPlayer();

    void setPlayer(Player player);

    int getKills();

    void setKills(int i);

    int getDiamonds();

    void setDiamonds(int i);

    int getGolds();

    void setGolds(int i);

    boolean isAlive();

    void setAlive(boolean alive);

    long getPlayerExp();

    void setPlayerExp(long i);

    Location getLastLocation();

    void setLastLocation(Location lastLocation);

    ItemStack[] getPlayerInv();

    void setPlayerInv(ItemStack[] itemList);

    ItemStack[] getPlayerArmor();

    void setPlayerArmor(ItemStack[] itemList);
}
