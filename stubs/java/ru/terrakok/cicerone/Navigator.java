/*
 * Stand-in for Cicerone 5's ru.terrakok.cicerone.Navigator (library not served): performs the router's
 * commands on a screen.
 */
package ru.terrakok.cicerone;

import ru.terrakok.cicerone.commands.Command;

public interface Navigator {
    void applyCommands(Command[] commands);
}
