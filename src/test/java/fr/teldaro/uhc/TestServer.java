package fr.teldaro.uhc;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;

/** The stand-in server with the plug-in of target/classes loaded, driven by console verbs. */
class TestServer {

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    final CraftServer server;

    TestServer(String... players) {
        try {
            // Autoflush writes each println straight to the buffer, so run() can slice the output
            // by byte offset as soon as a verb returns.
            server = new CraftServer(new PrintStream(out, true, "UTF-8"), 25565);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        // A relative path, so it resolves against the working directory of the test run.
        server.loadPlugin(new File("classes"));
        for (String p : players) run("join " + p);
    }

    /** Everything printed since the server was made. */
    String all() {
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** Runs the verbs and returns what they printed; fails if the plug-in threw. */
    String run(String... verbs) {
        // Only bytes past this offset belong to the verbs of this call.
        int from = out.size();
        for (String v : verbs) server.exec(v);
        String s = new String(out.toByteArray(), from, out.size() - from, StandardCharsets.UTF_8);
        // The stub logs plug-in exceptions with an [error] prefix instead of throwing, so this
        // check is what makes them fail a test.
        assertFalse(s.contains("[error]"), s);
        return s;
    }

    /** alice right-clicks her configuration item, then clicks each slot: "SLOT", "SLOT right", "SLOT*TIMES". */
    String menu(String... clicks) {
        List<String> verbs = new ArrayList<>();
        verbs.add("alice hold 1");
        verbs.add("alice use");
        for (String c : clicks) {
            String[] r = c.split("\\*");
            // "4 right*2" adds "alice click 4 right" twice; a right suffix stays in r[0], and no
            // "*" means one click.
            for (int i = r.length > 1 ? Integer.parseInt(r[1]) : 1; i > 0; i--) verbs.add("alice click " + r[0]);
        }
        String s = run(verbs.toArray(new String[0]));
        // The stub logs "takes" whenever a click is left uncancelled, so any menu that lets an
        // item out fails here.
        assertFalse(s.contains("] takes "), "a menu item was taken:\n" + s);
        return s;
    }

    /** alice pre-generates the map and launches it; ticks through countdown and scatter to the game task's first run. */
    String start() {
        // The 1000 ticks between the two menu visits let the pre-generation run before launching.
        String s = menu("4") + run("tick 1000") + menu("49");
        // One tick at a time so this stops at the game task's first message, giving up after 1000
        // ticks.
        for (int i = 0; i < 1000; i++) {
            s += run("tick 1");
            if (s.contains("Invulnérabilité » 30 secondes")) return s;
        }
        // fail always throws; the return only satisfies the compiler.
        return fail("the game did not start:\n" + s);
    }

    static void assertShows(String out, String... expected) {
        for (String e : expected) assertTrue(out.contains(e), "missing <" + e + "> in:\n" + out);
    }

    static void assertHides(String out, String... unexpected) {
        for (String e : unexpected) assertFalse(out.contains(e), "unexpected <" + e + "> in:\n" + out);
    }
}
