/*
 * Resets every online player to the server's main scoreboard, dropping any custom one they were
 * shown.
 */
package fr.teldaro.uhc.utils.scoreboard;

import org.bukkit.Bukkit;

public class ScoreboardUtils {

    public void onDisable() {
        Bukkit.getOnlinePlayers().forEach(player -> player.setScoreboard(Bukkit.getScoreboardManager().getMainScoreboard()));
    }
}
