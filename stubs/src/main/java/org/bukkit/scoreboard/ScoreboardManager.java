// Stand-in of the Bukkit 1.8.8 API (org.bukkit.scoreboard.ScoreboardManager): only what the UHC plug-in calls.
package org.bukkit.scoreboard;

public interface ScoreboardManager {
    Scoreboard getMainScoreboard();
    Scoreboard getNewScoreboard();
}
