/*
 * Pre-loads the square of chunks that covers a block radius around 0,0, twenty chunks per server
 * tick. Progress and completion live in static fields, so callers can poll them from anywhere
 * while the task runs.
 */
package fr.teldaro.uhc.game.config;

import fr.teldaro.uhc.UHC;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.scheduler.BukkitRunnable;

public class WorldGeneration {

    private static final int CHUNKS_PER_TICK = 20;

    private static double percentage;
    private static boolean finished;

    private final World world;
    private final int radius;

    public WorldGeneration(World world, int radius) {
        this.world = world;
        this.radius = radius;
    }

    public static double getPercentage() {
        return percentage;
    }

    public static boolean isFinished() {
        return finished;
    }

    public void load() {
        // Shifting by 4 turns block coordinates into chunk coordinates, rounding down: radius 100
        // gives chunks -7 to 6, so side is 14, total is 196, and the task takes ten ticks.
        int min = -radius >> 4;
        int max = radius >> 4;
        int side = max - min + 1;
        int total = side * side;

        new BukkitRunnable() {
            private int done = 0;

            @Override
            public void run() {
                for (int i = 0; i < CHUNKS_PER_TICK && done < total; i++, done++) {
                    // done walks the square row by row: done / side picks the chunk x and done %
                    // side picks the z.
                    world.loadChunk(min + done / side, min + done % side);
                }
                percentage = done * 100.0D / total;

                if (done >= total) {
                    this.cancel();
                    finished = true;
                    Bukkit.broadcastMessage("§7▎ §aLa prégénération de la map est terminée.");
                }
            }
        }.runTaskTimer(UHC.getUhc(), 0, 1);
    }
}
