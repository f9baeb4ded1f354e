// Stand-in of the Bukkit 1.8.8 API (org.bukkit.scoreboard.Scoreboard): only what the UHC plug-in calls.
package org.bukkit.scoreboard;

public interface Scoreboard {}
