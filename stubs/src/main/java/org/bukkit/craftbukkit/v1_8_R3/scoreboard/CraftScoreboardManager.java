// Stand-in of CraftBukkit 1.8.8: the main scoreboard and new empty ones.
package org.bukkit.craftbukkit.v1_8_R3.scoreboard;

import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class CraftScoreboardManager implements ScoreboardManager {

    private final Scoreboard main = new CraftScoreboard();

    public Scoreboard getMainScoreboard() { return main; }
    public Scoreboard getNewScoreboard() { return new CraftScoreboard(); }
}
