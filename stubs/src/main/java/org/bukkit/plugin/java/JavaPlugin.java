// Stand-in of the Bukkit 1.8.8 API (org.bukkit.plugin.java.JavaPlugin): only what the UHC plug-in calls.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private String name;
    private boolean enabled;

    public String getName() { return name; }
    public Server getServer() { return Bukkit.getServer(); }

    public PluginCommand getCommand(String name) {
        // The lookup uses the exact name, while Bukkit lowercases it and also tries the
        // plugin-prefixed alias.
        PluginCommand command = getServer().getPluginCommand(name);
        return command != null && command.getPlugin() == this ? command : null;
    }

    public void onLoad() {}
    public void onEnable() {}
    public void onDisable() {}
    public boolean isEnabled() { return enabled; }
    public final void setEnabled(boolean enabled) { this.enabled = enabled; }
    public final void setName(String name) { this.name = name; }
}
