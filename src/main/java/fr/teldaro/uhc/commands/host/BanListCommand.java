/*
 * Shows the current game host the names on their own profile ban list. Each name gets one chat
 * line, framed by two strikethrough separator lines. A clickable "[×]" prefix on each line runs
 * "/h unban <name>" and shows a hover tip. If the list is empty, the host gets a single notice
 * instead.
 */
package fr.teldaro.uhc.commands.host;

import fr.teldaro.api.API;
import fr.teldaro.uhc.UHC;
import fr.teldaro.uhc.utils.Utils;

import java.util.List;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.entity.Player;

public class BanListCommand {

    public BanListCommand(final Player player, final String[] args) {
        // The list comes from the sender's profile, so each host sees only the bans they made
        // themselves.
        final List<String> list = API.getAPI().getManager().getProfile(player).bannedPlayers();
        if (!UHC.getUhc().getGameManager().getHost().equals(player.getName())) {
            player.sendMessage("§7▎ §cSeul l'host de la partie peut executer cette commande");
        } else if (list.isEmpty()) {
            player.sendMessage("§7▎ §cVous n'avez banni personne");
        } else {
            player.sendMessage("§f§m------------------------");
            list.forEach(name -> {
                final TextComponent remove = new TextComponent(" §8[§c×§8]");
                remove.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, Utils.hoverEvent("§f§l» §6Unban " + name)));
                remove.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/h unban " + name));
                // Each line is sent as two components, so only the "[×]" part carries the hover
                // and click. The name after it is plain text.
                player.spigot().sendMessage(remove, new TextComponent(" §c" + name));
            });
            player.sendMessage("§f§m------------------------");
        }
    }
}
