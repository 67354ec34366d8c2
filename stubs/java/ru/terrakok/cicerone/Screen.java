/*
 * Stand-in for Cicerone 5's ru.terrakok.cicerone.Screen (library not served): a navigation target,
 * known to the back stack by its key (the class name).
 */
package ru.terrakok.cicerone;

public abstract class Screen {
    protected String screenKey = getClass().getCanonicalName();

    public String getScreenKey() {
        return screenKey;
    }
}
