// Stand-in of the Bukkit 1.8.8 API (org.bukkit.command.Command): only what the UHC plug-in calls.
package org.bukkit.command;

public abstract class Command {
    private final String name;

    protected Command(String name) { this.name = name; }

    public String getName() { return name; }

    public String getUsage() { return "/" + name; }
}
