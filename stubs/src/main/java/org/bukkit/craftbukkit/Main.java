// Stand-in of CraftBukkit 1.8.8: the console; loads the plug-in and plays verbs read from stdin.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;

public class Main {

    public static void main(String[] args) throws Exception {
        // Unlike the real launcher's option parsing, args[0] here is just the plug-in file, and
        // the port comes from a system property.
        CraftServer s = new CraftServer(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"), Integer.getInteger("port", 25565));
        s.loadPlugin(new File(args[0]));
        s.log("[server] Done. Type a verb (join NAME, NAME /cmd ARGS, NAME tab /cmd ARGS, NAME show, ping, tick N, quit NAME, stop)");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String l; !s.isStopped() && (l = in.readLine()) != null; ) {
            if (l.trim().isEmpty() || l.startsWith("#")) continue;
            s.log("> " + l);
            s.exec(l);
        }
        s.stop();
        System.exit(0);
    }
}
