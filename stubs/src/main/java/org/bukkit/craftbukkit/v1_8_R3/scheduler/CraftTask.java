// Stand-in of CraftBukkit 1.8.8: a scheduled task (run at nextRun, then every period ticks if period > 0).
package org.bukkit.craftbukkit.v1_8_R3.scheduler;

import org.bukkit.scheduler.BukkitTask;

public class CraftTask implements BukkitTask {

    final int id;
    final Runnable task;
    final long period;
    long nextRun;
    private boolean cancelled;

    CraftTask(int id, Runnable task, long nextRun, long period) {
        this.id = id;
        this.task = task;
        this.nextRun = nextRun;
        this.period = period;
    }

    public int getTaskId() { return id; }
    public void cancel() { cancelled = true; }
    public boolean isCancelled() { return cancelled; }
}
