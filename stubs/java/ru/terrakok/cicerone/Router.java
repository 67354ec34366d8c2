/*
 * Stand-in for Cicerone 5's ru.terrakok.cicerone.Router (library not served). The app's decompiled
 * call sites used obfuscated names (e, f, c, d); they are pointed at these real names.
 */
package ru.terrakok.cicerone;

import ru.terrakok.cicerone.commands.Back;
import ru.terrakok.cicerone.commands.BackTo;
import ru.terrakok.cicerone.commands.Forward;
import ru.terrakok.cicerone.commands.Replace;

public class Router extends BaseRouter {

    public Router() {
        super();
    }

    /** Opens a new screen on top of the current one. */
    public void navigateTo(Screen screen) {
        executeCommands(new Forward(screen));
    }

    /** Clears the back stack and shows the screen as the only one. */
    public void newRootScreen(Screen screen) {
        executeCommands(new BackTo(null), new Replace(screen));
    }

    /** Shows the screen in place of the current one. */
    public void replaceScreen(Screen screen) {
        executeCommands(new Replace(screen));
    }

    /** Goes back to the screen in the back stack, or to the root when it is null or not there. */
    public void backTo(Screen screen) {
        executeCommands(new BackTo(screen));
    }

    /** Closes the current screen; past the root it finishes the activity. */
    public void exit() {
        executeCommands(new Back());
    }
}
