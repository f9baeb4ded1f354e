// Stand-in of the Bukkit 1.8.8 API (org.bukkit.WorldCreator): only what the UHC plug-in calls.
package org.bukkit;

public class WorldCreator {
    private final String name;

    public WorldCreator(String name) { this.name = name; }

    public String name() { return name; }

    public World createWorld() { return Bukkit.createWorld(this); }
}
