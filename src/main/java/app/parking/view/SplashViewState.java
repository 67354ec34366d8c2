/*
 * Records ColorThemeView calls as Moxy commands and forwards them to the attached views.
 * setColorTheme and closeScreen each queue their command, then return early while no view is
 * attached or call every view and let afterApply drop the command. Both commands use
 * OneExecutionStateStrategy, so each reaches a view once.
 */
package app.parking.view;

import io.brasazo.premiumparking.api.models.ColorTheme;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class SplashViewState extends MvpViewState<ColorThemeView> implements ColorThemeView {
    @Override
    public void setColorTheme(ColorTheme theme) {
        ApplyColorThemeCommand applyColorThemeCommand = new ApplyColorThemeCommand(theme);
        viewCommands.beforeApply(applyColorThemeCommand);

        // With no view attached, the theme stays queued; it is applied when a view attaches and
        // then removed.
        if (hasNotView()) {
            return;
        }

        for (ColorThemeView mvpView : views) {
            mvpView.setColorTheme(theme);
        }

        viewCommands.afterApply(applyColorThemeCommand);
    }

    @Override
    public void closeScreen() {
        // NavigateToAuthScreenCommand carries the closeScreen call.
        NavigateToAuthScreenCommand navigateToAuthScreenCommand = new NavigateToAuthScreenCommand();
        viewCommands.beforeApply(navigateToAuthScreenCommand);

        if (hasNotView()) {
            return;
        }

        for (ColorThemeView mvpView : views) {
            mvpView.closeScreen();
        }

        viewCommands.afterApply(navigateToAuthScreenCommand);
    }

    public class NavigateToAuthScreenCommand extends ViewCommand<ColorThemeView> {
        NavigateToAuthScreenCommand() {
            super("closeScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ColorThemeView mvpView) {
            mvpView.closeScreen();
        }
    }

    public class ApplyColorThemeCommand extends ViewCommand<ColorThemeView> {
        public final ColorTheme theme;

        ApplyColorThemeCommand(ColorTheme theme) {
            super("setColorTheme", OneExecutionStateStrategy.class);
            this.theme = theme;
        }

        @Override
        public void apply(ColorThemeView mvpView) {
            mvpView.setColorTheme(theme);
        }
    }
}
