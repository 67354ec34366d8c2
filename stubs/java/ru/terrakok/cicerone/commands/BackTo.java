/*
 * Stand-in for Cicerone 5's ru.terrakok.cicerone.commands.BackTo (library not served): go back to the screen in the back stack (null = to the root).
 */
package ru.terrakok.cicerone.commands;

import ru.terrakok.cicerone.Screen;

public class BackTo implements Command {
    private final Screen screen;

    public BackTo(Screen screen) {
        this.screen = screen;
    }

    public Screen getScreen() {
        return screen;
    }
}
