// Stand-in of the Bukkit 1.8.8 API (org.bukkit.scheduler.BukkitTask): only what the UHC plug-in calls.
package org.bukkit.scheduler;

public interface BukkitTask {
    int getTaskId();
    void cancel();
    boolean isCancelled();
}
