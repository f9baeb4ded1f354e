// Stand-in of CraftBukkit 1.8.8: the main-thread scheduler, driven by the server's ticks.
package org.bukkit.craftbukkit.v1_8_R3.scheduler;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public class CraftScheduler implements BukkitScheduler {

    private final CraftServer server;
    private final List<CraftTask> tasks = new ArrayList<>();
    private int ids, tick;

    public CraftScheduler(CraftServer server) {
        this.server = server;
    }

    public int getCurrentTick() { return tick; }
    public BukkitTask runTaskLater(Plugin p, Runnable r, long delay) { return runTaskTimer(p, r, delay, 0); }

    /**
     * A period of 0 runs the task once here, while CraftBukkit turns a period of 0 into 1 and
     * repeats the task every tick.
     */
    public BukkitTask runTaskTimer(Plugin p, Runnable r, long delay, long period) {
        CraftTask t = new CraftTask(++ids, r, tick + Math.max(delay, 1), period);
        tasks.add(t);
        return t;
    }

    public void cancelTask(int id) {
        for (CraftTask t : tasks) if (t.id == id) t.cancel();
    }

    public void cancelAll() {
        for (CraftTask t : tasks) t.cancel();
        tasks.clear();
    }

    public void mainThreadHeartbeat() {
        tick++;
        List<CraftTask> due = new ArrayList<>();
        for (CraftTask t : tasks) if (t.nextRun <= tick) due.add(t);
        due.sort(Comparator.comparingLong((CraftTask t) -> t.nextRun).thenComparingInt(t -> t.id));
        for (CraftTask t : due) {
            if (t.isCancelled()) continue;
            try {
                t.task.run();
            } catch (Throwable e) {
                server.error("Task #" + t.id + ": ", e);
            }
            if (t.period > 0) t.nextRun += t.period;
            else t.cancel();
        }
        tasks.removeIf(CraftTask::isCancelled);
    }
}
