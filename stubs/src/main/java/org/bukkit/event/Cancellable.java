// Stand-in of the Bukkit 1.8.8 API (org.bukkit.event.Cancellable): only what the UHC plug-in calls.
package org.bukkit.event;

public interface Cancellable {
    boolean isCancelled();
    void setCancelled(boolean cancel);
}
