/*
 * Buffers calls meant for a payment action button view so that views attached later still receive
 * them. Each interface method wraps its arguments in a command object and passes it to
 * viewCommands.beforeApply, where the command's Moxy strategy places it in the queue. The method
 * then forwards the call to every attached view and finally reports delivery with afterApply. If
 * no view is attached, the method returns early, and the queued command is replayed later through
 * its apply method.
 */
package app.parking.view;

import io.brasazo.premiumparking.api.models.ColorTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ActionButtonViewState extends MvpViewState<PaymentActionView> implements PaymentActionView {

    /**
     * The order of steps matters here. The command is queued before any view is called, and
     * afterApply runs only after delivery. If hasNotView() returns early, afterApply is skipped,
     * so this one-shot command stays queued until a view attaches and the command is replayed to
     * it.
     */
    @Override
    public void applyColorTheme(String textOnButton,
            ColorTheme colorTheme) {
        ApplyColorThemeCommand command =
                new ApplyColorThemeCommand(textOnButton, colorTheme);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PaymentActionView view : views) {
            view.applyColorTheme(textOnButton, colorTheme);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Under AddToEndSingleStrategy the new command replaces any queued
     * CheckGooglePayAvailabilityCommand. Three calls made while detached therefore replay only
     * once, and the command stays queued for views that attach later.
     */
    @Override
    public void checkGooglePayAvailability() {
        CheckGooglePayAvailabilityCommand command = new CheckGooglePayAvailabilityCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PaymentActionView view : views) {
            view.checkGooglePayAvailability();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideActionButton() {
        HideActionButtonCommand command = new HideActionButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PaymentActionView view : views) {
            view.hideActionButton();
        }

        viewCommands.afterApply(command);
    }

    /**
     * The click callback is stored in the command together with the label and theme. A view
     * attached later is handed that same Function0 instance when the command is replayed.
     */
    @Override
    public void showActionButton(String textOnButton,
            ColorTheme colorTheme,
            Function0<Unit> onButtonClicked) {
        ShowActionButtonCommand command =
                new ShowActionButtonCommand(textOnButton, colorTheme, onButtonClicked);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PaymentActionView view : views) {
            view.showActionButton(textOnButton, colorTheme, onButtonClicked);
        }

        viewCommands.afterApply(command);
    }

    public class ApplyColorThemeCommand extends ViewCommand<PaymentActionView> {
        public final String textOnButton;
        public final ColorTheme theme;

        ApplyColorThemeCommand(String textOnButton, ColorTheme colorTheme) {
            // Under OneExecutionStateStrategy the command is dropped from the queue once it has
            // been applied. A view that detaches and reattaches does not get this theme a second
            // time.
            super("applyColorTheme", OneExecutionStateStrategy.class);
            this.textOnButton = textOnButton;
            this.theme = colorTheme;
        }

        @Override
        public void apply(PaymentActionView mvpView) {
            mvpView.applyColorTheme(textOnButton, theme);
        }
    }

    public class CheckGooglePayAvailabilityCommand extends ViewCommand<PaymentActionView> {
        CheckGooglePayAvailabilityCommand() {
            super("checkGooglePayAvailability", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PaymentActionView mvpView) {
            mvpView.checkGooglePayAvailability();
        }
    }

public class ShowActionButtonCommand extends ViewCommand<PaymentActionView> {
        public final String label;
        public final ColorTheme theme;
        public final Function0<Unit> action;

        ShowActionButtonCommand(String label, ColorTheme theme, Function0<Unit> action) {
            super("showActionButton", OneExecutionStateStrategy.class);
            this.label = label;
            this.theme = theme;
            this.action = action;
        }

        @Override
        public void apply(PaymentActionView mvpView) {
            mvpView.showActionButton(label, theme, action);
        }
    }
/**
 * Show and hide commands are both one-shot and are distinct classes, so neither removes the other.
 * If both are queued while detached, they replay in the order they were issued; for example, show
 * then hide leaves the button hidden.
 */
public class HideActionButtonCommand extends ViewCommand<PaymentActionView> {
        HideActionButtonCommand() {
            super("hideActionButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PaymentActionView mvpView) {
            mvpView.hideActionButton();
        }
    }
}
