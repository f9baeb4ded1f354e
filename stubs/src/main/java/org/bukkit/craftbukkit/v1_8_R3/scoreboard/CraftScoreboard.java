// Stand-in of CraftBukkit 1.8.8: an empty scoreboard.
package org.bukkit.craftbukkit.v1_8_R3.scoreboard;

import org.bukkit.scoreboard.Scoreboard;

public class CraftScoreboard implements Scoreboard {
}
