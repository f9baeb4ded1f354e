// Stand-in of Bukkit 1.8.8 (org.bukkit.plugin.SimplePluginManager): @EventHandler methods called in registration order.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class SimplePluginManager implements PluginManager {

    public final List<Plugin> plugins = new ArrayList<>();
    private final List<Object[]> handlers = new ArrayList<>();
    private final CraftServer server;

    public SimplePluginManager(CraftServer server) {
        this.server = server;
    }

    public Plugin[] getPlugins() { return plugins.toArray(new Plugin[0]); }
    public void unregisterEvents(Listener l) { handlers.removeIf(h -> h[0] == l); }

    /**
     * There is no check that the plugin is enabled, while Bukkit throws
     * IllegalPluginAccessException.
     */
    public void registerEvents(Listener l, Plugin p) {
        for (Method m : l.getClass().getMethods()) {
            if (m.isAnnotationPresent(EventHandler.class) && m.getParameterCount() == 1 && Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
                m.setAccessible(true);
                handlers.add(new Object[] {l, m, p});
            }
        }
    }

    public void callEvent(Event e) {
        for (Object[] h : new ArrayList<>(handlers)) {
            Method m = (Method) h[1];
            // Handlers run in registration order, and @EventHandler priority and ignoreCancelled
            // are ignored, unlike Bukkit.
            if (m.getParameterTypes()[0].isInstance(e)) try {
                m.invoke(h[0], e);
            } catch (Exception x) {
                server.error("Could not pass event " + e.getEventName() + " to " + ((Plugin) h[2]).getName() + ": ",
                        x instanceof InvocationTargetException ? x.getCause() : x);
            }
        }
    }
}
