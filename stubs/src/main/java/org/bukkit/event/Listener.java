// Stand-in of the Bukkit 1.8.8 API (org.bukkit.event.Listener): only what the UHC plug-in calls.
package org.bukkit.event;

public interface Listener {}
