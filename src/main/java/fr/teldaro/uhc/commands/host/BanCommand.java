/*
 * Handles the host ban action: with exactly one name after args[0], it adds that name to the
 * sender's own profile ban list. The sender must be the current game host, the name must not
 * already be listed and it must not be the sender's own. If a player with exactly that name is
 * online, they are also kicked with a message naming the host.
 */
package fr.teldaro.uhc.commands.host;

import fr.teldaro.api.API;
import fr.teldaro.uhc.UHC;
import fr.teldaro.uhc.commands.HostCommand;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class BanCommand {

    public BanCommand(final Player player, final String[] args) {
        // Any argument count other than two shows the host help and changes nothing.
        if (args.length != 2) {
            HostCommand.sendHelpMessage(player);
            return;
        }

        final String target = args[1];
        final List<String> list = API.getAPI().getManager().getProfile(player).bannedPlayers();
        // The checks run in this order: host, then duplicate ban, then self-ban. The first one
        // that fails sends its message and nothing is stored.
        if (!UHC.getUhc().getGameManager().getHost().equals(player.getName())) {
            player.sendMessage("§7▎ §cSeul l'host de la partie peut executer cette commande");
        } else if (list.contains(target)) {
            player.sendMessage("§7▎ §cCe joueur est déjà banni");
        } else if (target.equals(player.getName())) {
            player.sendMessage("§7▎ §cVous êtes fou ?");
        } else {
            API.getAPI().getManager().getProfile(player).ban(target);
            player.sendMessage("§7▎ §c" + target + " §fa été banni de vos hosts");
            final Player targetPlayer = Bukkit.getPlayer(args[1]);
            // Bukkit.getPlayer can return a player whose name only starts with the argument, so
            // the exact, case-sensitive comparison keeps a partial match from being kicked.
            if (targetPlayer != null && targetPlayer.getName().equals(target)) {
                targetPlayer.kickPlayer("§7▎ §cVous avez été banni des hosts de " + player.getName());
            }
        }
    }
}
