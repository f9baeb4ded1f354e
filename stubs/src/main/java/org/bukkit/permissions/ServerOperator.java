// Stand-in of the Bukkit 1.8.8 API (org.bukkit.permissions.ServerOperator): only what the UHC plug-in calls.
package org.bukkit.permissions;

public interface ServerOperator {
    boolean isOp();
    void setOp(boolean value);
}
