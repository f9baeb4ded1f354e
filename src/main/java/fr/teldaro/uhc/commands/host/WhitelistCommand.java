/*
 * Manages the server whitelist through three forms: "list", "add <name>" and "remove <name>". The
 * list form sends one chat line per whitelisted player, each with a clickable "[×]" that runs the
 * remove form for that name. The add and remove forms change the local whitelist. They then pass
 * the name and a server label, "uhc-" followed by the server port, to PluginMessageEvents. Any
 * other argument shape shows the host help.
 */
package fr.teldaro.uhc.commands.host;

import fr.teldaro.uhc.commands.HostCommand;
import fr.teldaro.uhc.events.PluginMessageEvents;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public class WhitelistCommand {

    public WhitelistCommand(final Player player, final String[] args) {
        // "list" is matched case-insensitively, and only when it is the sole word after args[0].
        if (args.length == 2 && args[1].equalsIgnoreCase("list")) {
            if (Bukkit.getServer().getWhitelistedPlayers().size() == 0) {
                player.sendMessage("§7▎ §cVous n'avez whitelist personne.");
                return;
            }

            player.sendMessage("§f§m------------------------");
            for (OfflinePlayer whitelistedPlayer : Bukkit.getServer().getWhitelistedPlayers()) {
                final TextComponent text = new TextComponent(" §f[§c×§f] ");
                // The click runs the remove branch below, so any entry shown here can be removed
                // in one click.
                text.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/h whitelist remove " + whitelistedPlayer.getName()));
                player.spigot().sendMessage(text, new TextComponent("§a" + whitelistedPlayer.getName()));
            }
            player.sendMessage("§f§m------------------------");
        } else if (args.length == 3) {
            final OfflinePlayer target = Bukkit.getOfflinePlayer(args[2]);
            // Names containing a comma are refused before any whitelist change or message is sent.
            if (target == null || args[2].contains(",")) {
                player.sendMessage("§7▎ §cCe joueur n'existe pas");
                return;
            }

            if (args[1].equalsIgnoreCase("add")) {
                target.setWhitelisted(true);
                // The label depends on the server port. For example, port 25570 gives "uhc-25570".
                PluginMessageEvents.sendWhitelistPacket(player, target.getName(), "uhc-" + Bukkit.getPort());
                player.sendMessage("§7▎ §a" + target.getName() + " §fa été whitelist avec succès.");
            } else if (args[1].equalsIgnoreCase("remove")) {
                target.setWhitelisted(false);
                PluginMessageEvents.sendRemoveWhitelistPacket(player, target.getName(), "uhc-" + Bukkit.getPort());
                player.sendMessage("§7▎ §c" + target.getName() + " §fa été retiré de la whitelist avec succès.");
            } else {
                // This branch is reached when three arguments are given but the action word is
                // neither add nor remove.
                HostCommand.sendHelpMessage(player);
            }
        } else {
            HostCommand.sendHelpMessage(player);
        }
    }
}
