/*
 * A one-way switch: onEnable calls enable() only the first time, and nothing here turns it back
 * off.
 */
package fr.teldaro.uhc.rules;

public abstract class Rule {

    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public void onEnable() {
        if (enabled) return;
        enabled = true;
        enable();
    }

    protected abstract void enable();
}
