// Stand-in of the Bukkit 1.8.8 API (org.bukkit.GameMode): only what the UHC plug-in calls.
package org.bukkit;

public enum GameMode { CREATIVE, SURVIVAL, ADVENTURE, SPECTATOR }
