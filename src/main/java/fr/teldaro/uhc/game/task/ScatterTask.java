/*
 * Teleports queued game players one at a time to random surface spots inside the world border. It
 * freezes each with strong potion effects and broadcasts progress, then cancels itself once the
 * queue is empty.
 */
package fr.teldaro.uhc.game.task;

import fr.teldaro.uhc.game.manager.GameManager;
import fr.teldaro.uhc.utils.title.Title;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

public class ScatterTask extends BukkitRunnable {

    private final GameManager gameManager;
    private final List<Player> players;
    int teleported;

    public ScatterTask(GameManager gameManager) {
        this.gameManager = gameManager;
        players = new ArrayList<>();
        // Snapshot of the game's UUIDs. Bukkit.getPlayer gives null for anyone offline, and run
        // drops those entries.
        getGameManager().getPlayers().forEach(uuid -> players.add(Bukkit.getPlayer(uuid)));
        // Every 10 ticks one player is handled, so 20 players take about 10 seconds.
        runTaskTimer(gameManager.getPlugin(), 0, 10);
        teleported = 0;
    }

    public GameManager getGameManager() {
        return gameManager;
    }

    @Override
    public void run() {
        if (players.size() == 0) {
            this.cancel();
        } else {
            Player player = players.get(0);

            // Skip players that went offline so the queue keeps moving
            if (player == null) {
                players.remove(0);
                return;
            }

            World world = Bukkit.getWorld("world");
            // Example: a border size of 1000 gives a range of 995, so each coordinate is a random
            // sign times 0..496. nextInt needs a positive bound, so the border must be at least 7
            // blocks wide.
            int range = (int) world.getWorldBorder().getSize() - 5;
            int x = (new Random().nextInt(2) == 0 ? 1 : -1) * new Random().nextInt(range / 2);

            int z = (new Random().nextInt(2) == 0 ? 1 : -1) * new Random().nextInt(range / 2);


            // Taking the highest block Y at the chosen column puts the player on the surface
            // there.
            int y = world.getHighestBlockYAt(x, z);
            Location loc = new Location(world, x, y, z);

            player.teleport(loc);
            // A duration of Integer.MAX_VALUE, amplifier 250 and hidden particles keep the player
            // still and blind after arrival.
            player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, Integer.MAX_VALUE, 250, false, false));
            player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, Integer.MAX_VALUE, 250, false, false));
            player.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, Integer.MAX_VALUE, 250, false, false));
            player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, Integer.MAX_VALUE, 250, false, false));
            player.setGameMode(GameMode.SURVIVAL);

            teleported++;

            for (Player onlinePlayer : Bukkit.getOnlinePlayers()) {
                // The total is read from the game's live player list, not from the snapshot.
                Title.sendActionBar(onlinePlayer, "§fTéléportation de §a" + player.getName() + " §8(§a" + teleported + "§8/§a" + getGameManager().getPlayers().size() + "§8)");
            }

            players.remove(0);
        }
    }
}
