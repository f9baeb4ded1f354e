// Stand-in of the Bukkit 1.8.8 API (org.bukkit.entity.Player): only what the UHC plug-in calls.
package org.bukkit.entity;

import net.md_5.bungee.api.chat.BaseComponent;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.messaging.PluginMessageRecipient;
import org.bukkit.scoreboard.Scoreboard;

public interface Player extends HumanEntity, CommandSender, OfflinePlayer, PluginMessageRecipient {
    void setSaturation(float value);
    int getFoodLevel();
    void setFoodLevel(int value);
    void setWalkSpeed(float value);
    int getLevel();
    void setLevel(int level);
    void kickPlayer(String message);
    boolean performCommand(String command);
    void setScoreboard(Scoreboard scoreboard);
    Player.Spigot spigot();

    class Spigot {
        public void sendMessage(BaseComponent... components) { throw new UnsupportedOperationException(); }
    }
}
