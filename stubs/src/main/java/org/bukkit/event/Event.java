// Stand-in of the Bukkit 1.8.8 API (org.bukkit.event.Event): only what the UHC plug-in calls.
package org.bukkit.event;

public abstract class Event {
    public String getEventName() { return getClass().getSimpleName(); }
}
