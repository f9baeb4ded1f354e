// Stand-in of CraftBukkit 1.8.8: in-memory server, plug-in loader and console verbs.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.*;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.PluginCommand;
import org.bukkit.command.TabCompleter;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEnderman;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftLivingEntity;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftOfflinePlayer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventory;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventoryView;
import org.bukkit.craftbukkit.v1_8_R3.scheduler.CraftScheduler;
import org.bukkit.craftbukkit.v1_8_R3.scoreboard.CraftScoreboardManager;
import org.bukkit.craftbukkit.v1_8_R3.util.CraftMagicNumbers;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.LeavesDecayEvent;
import org.bukkit.event.enchantment.EnchantItemEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.*;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.event.world.PortalCreateEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.SimplePluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.messaging.StandardMessenger;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.ScoreboardManager;

public class CraftServer implements Server {

    /**
     * Each entry is KEY:MATERIALS; every listed material drops once per kill or break, unlike the
     * game's random counts, and LEAVES lists none.
     */
    private static final String DROPS = "COW:RAW_BEEF,LEATHER PIG:PORK CHICKEN:RAW_CHICKEN,FEATHER SHEEP:MUTTON,WOOL RABBIT:RABBIT"
            + " ENDERMAN:ENDER_PEARL ZOMBIE:ROTTEN_FLESH SKELETON:BONE,ARROW SPIDER:STRING CREEPER:SULPHUR"
            + " DIAMOND_ORE:DIAMOND COAL_ORE:COAL STONE:COBBLESTONE GRASS:DIRT LEAVES:";
    private final PrintStream out;
    private final int port;
    private final Map<String, CraftWorld> worlds = new LinkedHashMap<>();
    public final Map<String, CraftPlayer> players = new LinkedHashMap<>();
    public final Set<String> whitelist = new LinkedHashSet<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final CraftScheduler scheduler = new CraftScheduler(this);
    private final SimplePluginManager pluginManager = new SimplePluginManager(this);
    private final StandardMessenger messenger = new StandardMessenger();
    private final CraftScoreboardManager scoreboards = new CraftScoreboardManager();
    private final CraftMagicNumbers unsafe = new CraftMagicNumbers();
    private boolean stopped;

    public CraftServer(PrintStream out, int port) {
        this.out = out;
        this.port = port;
        Bukkit.setServer(this);
    }

    /**
     * Removes each § together with the character after it, so logged text carries no colour codes.
     */
    public void log(String s) {
        out.println(s.replaceAll("§.", ""));
    }

    /**
     * Keeps only the first six stack-trace lines.
     */
    public void error(String what, Throwable t) {
        StringWriter w = new StringWriter();
        t.printStackTrace(new PrintWriter(w));
        String[] l = w.toString().split("\\R");
        log("[error] " + what + String.join("\n", Arrays.asList(l).subList(0, Math.min(l.length, 6))));
    }

    public StandardMessenger getMessenger() { return messenger; }
    public int getPort() { return port; }
    public World getWorld(String name) { return worlds.get(name); }
    public List<World> getWorlds() { return new ArrayList<>(worlds.values()); }
    public CraftWorld createWorld(WorldCreator c) { return worlds.computeIfAbsent(c.name(), CraftWorld::new); }
    public CraftScheduler getScheduler() { return scheduler; }
    public Collection<? extends Player> getOnlinePlayers() { return Collections.unmodifiableList(new ArrayList<>(players.values())); }
    public CraftMagicNumbers getUnsafe() { return unsafe; }
    public SimplePluginManager getPluginManager() { return pluginManager; }
    public ScoreboardManager getScoreboardManager() { return scoreboards; }
    public PluginCommand getPluginCommand(String name) { return commands.get(name.toLowerCase()); }
    public void shutdown() { stop(); }
    public boolean isStopped() { return stopped; }
    public int getCurrentTick() { return scheduler.getCurrentTick(); }

    public Player getPlayer(UUID id) {
        for (CraftPlayer p : players.values()) if (p.getUniqueId().equals(id)) return p;
        return null;
    }

    public Player getPlayer(String name) {
        Player best = null;
        for (CraftPlayer p : players.values()) {
            if (p.getName().equalsIgnoreCase(name)) return p;
            if (p.getName().toLowerCase().startsWith(name.toLowerCase()) && (best == null || p.getName().length() < best.getName().length())) best = p;
        }
        return best;
    }

    public OfflinePlayer getOfflinePlayer(String name) {
        Player p = getPlayer(name);
        return p != null && p.getName().equalsIgnoreCase(name) ? p : new CraftOfflinePlayer(this, name);
    }

    public Set<OfflinePlayer> getWhitelistedPlayers() {
        Set<OfflinePlayer> s = new LinkedHashSet<>();
        for (String n : whitelist) s.add(getOfflinePlayer(n));
        return s;
    }

    /**
     * The holder argument is ignored here, unlike CraftBukkit, whose inventories return it from
     * getHolder.
     */
    public Inventory createInventory(InventoryHolder holder, int size, String title) { return new CraftInventory(InventoryType.CHEST, size, title); }
    public Inventory createInventory(InventoryHolder holder, InventoryType t) { return new CraftInventory(t, t.getDefaultSize(), t.getDefaultTitle()); }

    /**
     * Only logs the message and returns the player count; CraftBukkit sends it to each online
     * player.
     */
    public int broadcastMessage(String msg) {
        log("[all] " + msg);
        return players.size();
    }

    /**
     * Reads plugin.yml line by line, keeping top-level keys and two-space-indented command names,
     * not as full YAML; the loader searches the plug-in folder before its parent.
     */
    public void loadPlugin(File f) {
        try {
            URLClassLoader cl = new URLClassLoader(new URL[] {f.toURI().toURL()}, getClass().getClassLoader()) {
                @Override
                protected Class<?> loadClass(String n, boolean r) throws ClassNotFoundException {
                    synchronized (getClassLoadingLock(n)) {
                        Class<?> c = findLoadedClass(n);
                        try {
                            return c != null ? c : findClass(n);
                        } catch (ClassNotFoundException e) {
                            return super.loadClass(n, r);
                        }
                    }
                }
            };
            Map<String, String> yml = new HashMap<>();
            List<String> cmds = new ArrayList<>();
            boolean inCmds = false;
            try (BufferedReader r = new BufferedReader(new InputStreamReader(cl.findResource("plugin.yml").openStream(), StandardCharsets.UTF_8))) {
                for (String l; (l = r.readLine()) != null; ) {
                    if (l.trim().isEmpty() || l.trim().startsWith("#")) continue;
                    if (!l.startsWith(" ")) {
                        inCmds = l.startsWith("commands:");
                        int i = l.indexOf(':');
                        if (i > 0) yml.put(l.substring(0, i), l.substring(i + 1).trim().replaceAll("^['\"]|['\"]$", ""));
                    } else if (inCmds && l.matches("  [^ ].*:.*")) cmds.add(l.trim().split(":")[0]);
                }
            }
            JavaPlugin p = (JavaPlugin) cl.loadClass(yml.get("main")).newInstance();
            p.setName(yml.get("name"));
            for (String c : cmds) commands.put(c.toLowerCase(), new PluginCommand(c, p));
            pluginManager.plugins.add(p);
            log("[server] Loading " + p.getName() + " v" + yml.get("version"));
            p.onLoad();
            createWorld(new WorldCreator("world"));
            createWorld(new WorldCreator("world_nether"));
            log("[server] Enabling " + p.getName());
            p.setEnabled(true);
            p.onEnable();
        } catch (Throwable t) {
            error("Could not load " + f + ": ", t);
        }
    }

    /**
     * Disables each plug-in and cancels all tasks but leaves every player online, whereas a real
     * shutdown disconnects them; a second call does nothing.
     */
    public void stop() {
        if (stopped) return;
        stopped = true;
        for (Plugin p : pluginManager.plugins) {
            log("[server] Disabling " + p.getName());
            try {
                p.onDisable();
            } catch (Throwable t) {
                error("", t);
            }
            ((JavaPlugin) p).setEnabled(false);
        }
        scheduler.cancelAll();
    }

    /**
     * Each tick only runs the scheduler and every world border; CraftBukkit also ticks entities
     * and time.
     */
    public void tick(int n) {
        for (int i = 0; i < n; i++) {
            scheduler.mainThreadHeartbeat();
            for (CraftWorld w : new ArrayList<>(worlds.values())) w.getWorldBorder().tick();
        }
    }

    /**
     * Splits on single spaces; a missing executor or a false result sends the usage.
     */
    public boolean dispatch(CraftPlayer p, String cmdLine) {
        String[] w = cmdLine.split(" ");
        PluginCommand c = getPluginCommand(w[0]);
        if (c == null) {
            p.sendMessage("Unknown command.");
            return false;
        }
        CommandExecutor e = c.getExecutor();
        if (e == null || !e.onCommand(p, c, w[0], Arrays.copyOfRange(w, 1, w.length))) p.sendMessage(c.getUsage());
        return true;
    }

    public void quit(CraftPlayer p) {
        call(new PlayerQuitEvent(p, p.getName() + " left the game"));
        players.remove(p.getName());
        log("[server] " + p.getName() + " left");
    }

    private boolean call(Event e) {
        pluginManager.callEvent(e);
        return e instanceof Cancellable && ((Cancellable) e).isCancelled();
    }

    private static List<ItemStack> drops(String key, boolean self) {
        List<ItemStack> l = new ArrayList<>();
        for (String d : DROPS.split(" ")) if (d.startsWith(key + ":")) {
            for (String m : d.substring(key.length() + 1).split(",")) if (!m.isEmpty()) l.add(new ItemStack(Material.valueOf(m)));
            return l;
        }
        if (self) l.add(new ItemStack(Material.valueOf(key)));
        return l;
    }

    public void exec(String line) {
        try {
            if (!run(line, line.split(" "))) log("[console] unknown: " + line);
        } catch (Throwable t) {
            error("", t);
        }
    }

    private boolean run(String line, String[] w) {
        CraftPlayer p = w.length > 1 ? players.get(w[1]) : null;
        switch (w[0]) {
            case "join":
                if (w.length < 2) return false;
                // Adds the player without login events or a whitelist check; CraftBukkit fires
                // PlayerLoginEvent and may refuse the join.
                p = new CraftPlayer(this, w[1]);
                players.put(w[1], p);
                log("[server] " + w[1] + " joined");
                call(new PlayerJoinEvent(p, w[1] + " joined the game"));
                return true;
            case "quit":
                if (p == null) return false;
                quit(p);
                return true;
            case "op":
                if (p == null) return false;
                p.setOp(true);
                log("[server] " + p.getName() + " is op");
                return true;
            case "ping":
                ServerListPingEvent e = new ServerListPingEvent("A Minecraft Server");
                call(e);
                out.println("[ping] " + e.getMotd());
                return true;
            case "tick":
                tick(Integer.parseInt(w[1]));
                return true;
            case "stop":
                stop();
                return true;
            case "whitelist":
                log("[server] whitelist: " + String.join(", ", whitelist));
                return true;
        }
        p = players.get(w[0]);
        return p != null && w.length > 1 && act(p, line, w);
    }

    private boolean act(CraftPlayer p, String line, String[] w) {
        String n = "[" + p.getName() + "] ";
        World world = p.getWorld();
        Location l = p.getLocation();
        if (w[1].startsWith("/")) {
            p.performCommand(line.substring(line.indexOf('/') + 1));
            return true;
        }
        switch (w[1]) {
            case "tab": {
                // Keeps a trailing empty argument, so "/cmd " completes an empty last word; with
                // no completer or a null result it offers matching player names.
                String[] a = line.substring(line.indexOf('/') + 1).split(" ", -1);
                PluginCommand c = getPluginCommand(a[0]);
                if (c == null) return false;
                String[] args = Arrays.copyOfRange(a, 1, a.length);
                TabCompleter t = c.getTabCompleter() != null ? c.getTabCompleter() : c.getExecutor() instanceof TabCompleter ? (TabCompleter) c.getExecutor() : null;
                List<String> r = t == null ? null : t.onTabComplete(p, c, a[0], args);
                if (r == null) {
                    r = new ArrayList<>();
                    String last = args.length == 0 ? "" : args[args.length - 1].toLowerCase();
                    for (String s : players.keySet()) if (s.toLowerCase().startsWith(last)) r.add(s);
                }
                log(n + "tab: " + String.join(", ", r));
                return true;
            }
            case "hold":
                // Switches slot without a PlayerItemHeldEvent, which CraftBukkit fires when a
                // client changes slot.
                p.getInventory().setHeldItemSlot(Integer.parseInt(w[2]));
                log(n + "holds " + w[2] + ": " + str(p.getInventory().getItem(Integer.parseInt(w[2]))));
                return true;
            case "use": {
                ItemStack it = p.getInventory().getItem(p.getInventory().getHeldItemSlot());
                if (call(new PlayerInteractEvent(p, it))) log(n + "use cancelled");
                else if (it != null && it.getType() == Material.SNOW_BALL) {
                    log(n + "throws a snowball");
                    if (it.getAmount() > 1) it.setAmount(it.getAmount() - 1);
                    else p.getInventory().setItem(p.getInventory().getHeldItemSlot(), null);
                }
                return true;
            }
            case "click": {
                InventoryView v = p.getOpenInventory();
                if (v == null) {
                    log(n + "no open inventory");
                    return true;
                }
                int s = Integer.parseInt(w[2]);
                ItemStack it = v.getItem(s);
                log(n + "click " + s + ": " + str(it));
                // An uncancelled click empties the slot and logs "takes", standing in for picking
                // the item up; nothing is taken once a listener closed or swapped the view.
                if (!call(new InventoryClickEvent(v, s, w.length > 3 && w[3].equals("right"))) && it != null && v == p.getOpenInventory()) {
                    v.setItem(s, null);
                    log(n + "takes " + it);
                }
                return true;
            }
            case "rename": {
                InventoryView v = p.getOpenInventory();
                if (v == null || v.getType() != InventoryType.ANVIL) return false;
                ItemStack it = v.getTopInventory().getItem(0);
                if (it != null) {
                    it = it.clone();
                    ItemMeta m = it.getItemMeta();
                    m.setDisplayName(line.split(" ", 3)[2]);
                    it.setItemMeta(m);
                }
                // Puts the renamed copy straight into output slot 2, with no level cost.
                v.getTopInventory().setItem(2, it);
                log(n + "anvil output: " + str(it));
                return true;
            }
            case "break": {
                // Turns the block east of the player into the named material before firing
                // BlockBreakEvent; drops follow only if it is not then AIR.
                Block b = world.getBlockAt(l.getBlockX() + 1, l.getBlockY(), l.getBlockZ());
                b.setType(mat(w[2]));
                if (call(new BlockBreakEvent(b, p))) log(n + "break cancelled");
                else if (b.getType() != Material.AIR) {
                    Material t = b.getType();
                    b.setType(Material.AIR);
                    for (ItemStack d : drops(t.name(), true)) world.dropItemNaturally(b.getLocation(), d);
                }
                return true;
            }
            case "decay": {
                Block b = world.getBlockAt(l.getBlockX() + 1, l.getBlockY() + 1, l.getBlockZ());
                b.setType(Material.LEAVES);
                if (!call(new LeavesDecayEvent(b)) && b.getType() == Material.LEAVES) b.setType(Material.AIR);
                return true;
            }
            case "eat": {
                Material m = mat(w[2]);
                if (call(new PlayerItemConsumeEvent(p, new ItemStack(m)))) log(n + "eat cancelled");
                else {
                    log(n + "eats " + m);
                    if (m == Material.GOLDEN_APPLE) {
                        p.getHandle().setAbsorptionHearts(p.getHandle().getAbsorptionHearts() + 4);
                        p.addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION, 2400, 0));
                        p.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 100, 1));
                    }
                }
                return true;
            }
            case "kill": {
                EntityType t = EntityType.valueOf(w[2].toUpperCase());
                CraftLivingEntity en = t == EntityType.ENDERMAN ? new CraftEnderman(l) : new CraftLivingEntity(t, l);
                List<ItemStack> d = drops(t.name(), false);
                call(new EntityDeathEvent(en, d));
                for (ItemStack it : d) world.dropItemNaturally(en.getLocation(), it);
                return true;
            }
            case "hurt": {
                EntityDamageEvent e = new EntityDamageEvent(p, EntityDamageEvent.DamageCause.CUSTOM, Double.parseDouble(w[2]));
                if (call(e)) log(n + "takes no damage");
                else {
                    p.damage(e.getDamage());
                    log(n + "health " + p.getHealth());
                }
                return true;
            }
            case "craft": {
                // Crafts from nothing: slot 0, the result slot, holds the named material and no
                // ingredients are used.
                CraftInventory inv = new CraftInventory(InventoryType.WORKBENCH, 10, "Crafting");
                inv.setItem(0, new ItemStack(mat(w[2])));
                if (call(new CraftItemEvent(new CraftInventoryView(p, inv)))) log(n + "craft cancelled");
                else {
                    p.getInventory().addItem(inv.getItem(0));
                    log(n + "crafts " + inv.getItem(0));
                }
                return true;
            }
            case "enchant": {
                ItemStack it = new ItemStack(mat(w[2]));
                Map<Enchantment, Integer> map = new HashMap<>();
                map.put(Enchantment.getByName(w[3].toUpperCase()), Integer.parseInt(w[4]));
                if (call(new EnchantItemEvent(it, map))) log(n + "enchant cancelled");
                else {
                    // Uses unsafe enchanting, so any level given in the verb is applied and no
                    // player levels are taken.
                    for (Map.Entry<Enchantment, Integer> e : map.entrySet()) it.addUnsafeEnchantment(e.getKey(), e.getValue());
                    p.getInventory().addItem(it);
                    log(n + "enchants " + it);
                }
                return true;
            }
            case "empty": {
                Material m = mat(w[2]);
                Block b = world.getBlockAt(l.getBlockX(), l.getBlockY() - 1, l.getBlockZ());
                if (call(new PlayerBucketEmptyEvent(p, b, BlockFace.UP, m))) log(n + "empty cancelled");
                else log(n + (m == Material.LAVA_BUCKET ? "pours lava" : "pours water"));
                return true;
            }
            case "portal":
                log(n + (call(new PortalCreateEvent(world)) ? "portal cancelled" : "lights a nether portal"));
                return true;
            case "endportal": {
                // Creates the end world on first use and teleports to its spawn, or to whatever
                // destination a listener set.
                PlayerTeleportEvent e = new PlayerTeleportEvent(p, createWorld(new WorldCreator("world_the_end")).getSpawnLocation(),
                        PlayerTeleportEvent.TeleportCause.END_PORTAL);
                if (call(e)) log(n + "end portal cancelled");
                else {
                    p.teleport(e.getTo());
                    log(n + "enters the end");
                }
                return true;
            }
            case "brew":
                p.openInventory(new CraftInventory(InventoryType.BREWING, 4, "Brewing"));
                return true;
            case "show": {
                log(n + p.getGameMode() + ", health " + p.getHealth() + "/" + p.getMaxHealth() + ", food " + p.getFoodLevel() + ", level "
                        + p.getLevel() + ", absorption " + p.getHandle().getAbsorptionHearts() + ", op " + p.isOp());
                log(n + "at " + l + " (biome " + ((CraftWorld) world).biomeAt(l.getBlockX(), l.getBlockZ()) + ")");
                List<String> s = new ArrayList<>();
                for (PotionEffect e : p.getActivePotionEffects()) s.add(e.getType().getName() + " " + e.getAmplifier());
                log(n + "effects: " + (s.isEmpty() ? "none" : String.join(", ", s)));
                log(n + "inventory: " + slots(p.getInventory().getContents()));
                log(n + "armor: " + slots(p.getInventory().getArmorContents()));
                log(n + "held slot " + p.getInventory().getHeldItemSlot());
                return true;
            }
        }
        return false;
    }

    private static String slots(ItemStack[] items) {
        List<String> s = new ArrayList<>();
        for (int i = 0; i < items.length; i++) if (items[i] != null) s.add(i + ": " + items[i]);
        return s.isEmpty() ? "none" : String.join(", ", s);
    }

    private static String str(ItemStack it) {
        return it == null ? "empty" : it.toString();
    }

    private static Material mat(String s) {
        return Material.valueOf(s.toUpperCase());
    }
}
