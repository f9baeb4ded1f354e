// Stand-in of CraftBukkit 1.8.8: in-memory player; what it is sent is printed as [NAME] lines.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.chat.BaseComponent;
import net.minecraft.server.v1_8_R3.EntityPlayer;
import net.minecraft.server.v1_8_R3.PacketPlayOutChat;
import net.minecraft.server.v1_8_R3.PlayerConnection;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.WorldCreator;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventoryPlayer;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventoryView;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.Scoreboard;

/**
 * Unlike CraftBukkit, nothing reaches a client: chat, spigot components, chat packets sent on the
 * handle, opened inventories and plugin messages all become server log lines.
 */
public class CraftPlayer extends CraftLivingEntity implements Player {

    private final CraftServer server;
    private final String name;
    private final CraftInventoryPlayer inventory = new CraftInventoryPlayer();
    private final EntityPlayer handle;
    private boolean op;
    private GameMode gameMode = GameMode.SURVIVAL;
    private int food = 20, level;
    private float saturation = 5, walkSpeed = 0.2f;
    private InventoryView view;
    private Scoreboard scoreboard;
    private final Player.Spigot spigot = new Player.Spigot() {
        @Override
        public void sendMessage(BaseComponent... cs) {
            // Components are flattened to legacy text, and each click value and hover text is
            // appended in braces instead of being sent as JSON.
            StringBuilder b = new StringBuilder(BaseComponent.toLegacyText(cs));
            for (BaseComponent c : cs) {
                if (c.getClickEvent() != null) b.append(" {click: ").append(c.getClickEvent().getValue()).append('}');
                if (c.getHoverEvent() != null) b.append(" {hover: ").append(BaseComponent.toLegacyText(c.getHoverEvent().getValue())).append('}');
            }
            CraftPlayer.this.sendMessage(b.toString());
        }
    };

    public CraftPlayer(CraftServer server, String name) {
        super(EntityType.PLAYER, server.createWorld(new WorldCreator("world")).getSpawnLocation());
        this.server = server;
        this.name = name;
        uuid = CraftOfflinePlayer.uuid(name);
        scoreboard = server.getScoreboardManager().getMainScoreboard();
        handle = new EntityPlayer(new PlayerConnection(p -> {
            PacketPlayOutChat c = (PacketPlayOutChat) p;
            // A chat packet of type 2 is logged with an "(action bar)" prefix instead of being
            // shown above the hotbar.
            sendMessage((c.getType() == 2 ? "(action bar) " : "") + c.getComponent().getText());
        }));
    }

    public EntityPlayer getHandle() { return handle; }
    public String getName() { return name; }
    public CraftInventoryPlayer getInventory() { return inventory; }
    public ItemStack getItemInHand() { return inventory.getItemInHand(); }
    public GameMode getGameMode() { return gameMode; }
    public void setGameMode(GameMode m) { gameMode = m; }
    public InventoryView getOpenInventory() { return view; }
    public void sendMessage(String s) { server.log("[" + name + "] " + s); }
    public boolean isOp() { return op; }
    public void setOp(boolean op) { this.op = op; }
    public boolean isWhitelisted() { return server.whitelist.contains(name); }
    public boolean isOnline() { return server.players.get(name) == this; }
    public void setSaturation(float s) { saturation = s; }
    public int getFoodLevel() { return food; }
    public void setFoodLevel(int f) { food = f; }
    public void setWalkSpeed(float s) { walkSpeed = s; }
    public int getLevel() { return level; }
    public void setLevel(int l) { level = l; }
    public boolean performCommand(String cmd) { return server.dispatch(this, cmd); }
    public void setScoreboard(Scoreboard s) { scoreboard = s; }
    public Player.Spigot spigot() { return spigot; }
    @Override public boolean equals(Object o) { return o instanceof Player && ((Player) o).getUniqueId().equals(uuid); }
    @Override public int hashCode() { return uuid.hashCode(); }

    public void setWhitelisted(boolean b) {
        if (b) server.whitelist.add(name);
        else server.whitelist.remove(name);
    }

    /**
     * This logs the kick and quits directly, with no PlayerKickEvent, which CraftBukkit fires and
     * lets listeners cancel.
     */
    public void kickPlayer(String msg) {
        server.log("[kick] " + name + ": " + msg);
        server.quit(this);
    }

    @Override
    public void removePotionEffect(PotionEffectType t) {
        if (effects.remove(t) != null && t == PotionEffectType.ABSORPTION) handle.setAbsorptionHearts(handle.getAbsorptionHearts() - 4);
    }

    @Override
    public void damage(double d) {
        float a = handle.getAbsorptionHearts();
        handle.setAbsorptionHearts((float) (a - d));
        super.damage(Math.max(0, d - a));
    }

    public InventoryView openInventory(Inventory inv) {
        if (view != null) server.getPluginManager().callEvent(new InventoryCloseEvent(view));
        view = null;
        CraftInventoryView v = new CraftInventoryView(this, inv);
        InventoryOpenEvent e = new InventoryOpenEvent(v);
        server.getPluginManager().callEvent(e);
        if (e.isCancelled()) {
            sendMessage("cannot open " + v.getTitle());
            return null;
        }
        view = v;
        sendMessage("opens \"" + inv.getTitle() + "\" (" + inv.getType() + ", " + inv.getSize() + " slots)");
        int panes = 0;
        for (int i = 0; i < inv.getSize(); i++) {
            ItemStack it = inv.getItem(i);
            if (it == null || it.getType() == Material.AIR) continue;
            if (it.getType() == Material.STAINED_GLASS_PANE) panes++;
            else {
                StringBuilder b = new StringBuilder("  " + i + ": " + it);
                if (it.hasItemMeta() && it.getItemMeta().hasLore()) for (String l : it.getItemMeta().getLore()) b.append(" | ").append(l);
                server.log(b.toString());
            }
        }
        if (panes > 0) server.log("  (+" + panes + " STAINED_GLASS_PANE)");
        return v;
    }

    public void closeInventory() {
        if (view == null) return;
        server.getPluginManager().callEvent(new InventoryCloseEvent(view));
        String t = view.getTitle();
        view = null;
        sendMessage("closes " + t);
    }

    public void sendPluginMessage(Plugin plugin, String channel, byte[] message) {
        // An unregistered channel is logged and dropped, where Bukkit's validation throws
        // ChannelNotRegisteredException.
        if (!server.getMessenger().isOutgoingChannelRegistered(plugin, channel)) {
            server.log("[network] refused: channel " + channel + " not registered");
            return;
        }
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(message));
        List<String> vs = new ArrayList<>();
        try {
            while (in.available() > 0) {
                in.mark(2);
                // The payload is logged as values, not sent: two bytes are read as a length, and
                // if that many bytes follow, a UTF string is read. For example, 00 03 'a' 'b' 'c'
                // gives "abc", and a lone byte 01 gives true.
                if (in.available() >= 2 && in.readUnsignedShort() <= in.available()) {
                    in.reset();
                    vs.add(in.readUTF());
                } else {
                    in.reset();
                    vs.add(String.valueOf(in.readBoolean()));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.log("[network] " + name + " -> " + channel + ": " + String.join(", ", vs));
    }
}
