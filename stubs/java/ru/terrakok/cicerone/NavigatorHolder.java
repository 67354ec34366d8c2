/*
 * Stand-in for Cicerone 5's ru.terrakok.cicerone.NavigatorHolder (library not served): where a screen
 * sets its navigator while it is active and removes it when it is not.
 */
package ru.terrakok.cicerone;

public interface NavigatorHolder {
    void setNavigator(Navigator navigator);

    void removeNavigator();
}
