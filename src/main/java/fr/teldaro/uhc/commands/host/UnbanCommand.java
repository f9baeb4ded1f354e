/*
 * Removes a name from the sender's own profile ban list. The sender must be the current game host
 * and the name must already be listed.
 */
package fr.teldaro.uhc.commands.host;

import fr.teldaro.api.API;
import fr.teldaro.uhc.UHC;
import fr.teldaro.uhc.commands.HostCommand;

import java.util.List;

import org.bukkit.entity.Player;

public class UnbanCommand {

    public UnbanCommand(final Player player, final String[] args) {
        if (args.length != 2) {
            HostCommand.sendHelpMessage(player);
            return;
        }

        final String target = args[1];
        final List<String> list = API.getAPI().getManager().getProfile(player).bannedPlayers();
        if (!UHC.getUhc().getGameManager().getHost().equals(player.getName())) {
            player.sendMessage("§7▎ §cSeul l'host de la partie peut executer cette commande");
        } else if (!list.contains(target)) {
            player.sendMessage("§7▎ §cCe joueur n'est pas banni");
        } else {
            // Only the stored entry changes; nothing is sent to the unbanned player.
            API.getAPI().getManager().getProfile(player).unban(target);
            player.sendMessage("§7▎ §a" + target + " §fa été débanni de vos hosts");
        }
    }
}
