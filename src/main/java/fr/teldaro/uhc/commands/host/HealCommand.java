/*
 * Restores one online player, or every online player, to full health. Each healed player gets a
 * message naming the sender.
 */
package fr.teldaro.uhc.commands.host;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class HealCommand {

    public HealCommand(final Player player, final String[] args) {
        // With no target, the sender re-runs the command as "h heal all" through performCommand,
        // so the all branch below does the work.
        if (args.length == 1) {
            player.performCommand("h heal all");
            return;
        }

        if (args[1].equalsIgnoreCase("all")) {
            // In the all branch the sender gets no separate confirmation; as an online player,
            // they receive the same "healed" notice as everyone else.
            Bukkit.getOnlinePlayers().forEach(onlinePlayer -> {
                onlinePlayer.setHealth(onlinePlayer.getMaxHealth());
                onlinePlayer.sendMessage("§7▎ §a" + player.getName() + " §fvous a soigné");
            });
        } else {
            final Player target = Bukkit.getPlayer(args[1]);
            if (target == null) {
                player.sendMessage("§7▎ §cCe joueur n'est pas connecté");
            } else {
                target.setHealth(target.getMaxHealth());
                target.sendMessage("§7▎ §a" + player.getName() + " §fvous a soigné");
                player.sendMessage("§7▎ §fVous avez soigné §a" + target.getName());
            }
        }
    }
}
