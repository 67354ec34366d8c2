/*
 * Records each CondoParkingView call as a command, forwards it to every attached view, and keeps
 * it so a view that attaches later can have it replayed. Every public method follows the same
 * order: build the command, pass it to viewCommands.beforeApply so its strategy can queue it,
 * return early if no view is attached, otherwise call the method on each view and then
 * viewCommands.afterApply. OneExecutionStateStrategy is used for the errors, keyboard hiding and
 * navigateToNext. AddToEndSingleStrategy is used for progress, theme, check button state, input
 * error and hint.
 */
package app.parking.view;

import io.brasazo.premiumparking.api.models.ColorTheme;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class FormViewState extends MvpViewState<CondoParkingView> implements CondoParkingView {

    /**
     * Carries no data. apply just repeats the call on a given view, which is how a queued command
     * reaches a view that attaches later.
     */
    public class ShowUnhandledErrorCommand extends ViewCommand<CondoParkingView> {
        ShowUnhandledErrorCommand() {
            super("showUnhandledError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CondoParkingView mvpView) {
            mvpView.showUnhandledError();
        }
    }

    @Override
    public void showUnhandledError() {
        ShowUnhandledErrorCommand command = new ShowUnhandledErrorCommand();
        // beforeApply comes before the view check so the command is queued even when no view is
        // attached. Under OneExecutionStateStrategy it is appended here and removed again in
        // afterApply.
        viewCommands.beforeApply(command);

        // With no view attached, returning skips afterApply. A one-shot command therefore stays
        // queued and is delivered once when a view attaches, instead of being lost.
        if (hasNotView() == true) {
            return;
        }

        for (CondoParkingView view : views) {
            view.showUnhandledError();
        }

        // afterApply runs only after every attached view got the call. For this strategy it drops
        // the command, so a view attaching afterwards does not see the same error again.
        viewCommands.afterApply(command);
    }

    public class ShowParsedErrorCommand extends ViewCommand<CondoParkingView> {
        /**
         * The error text kept for replay. It is stored as given with no check, so a null text
         * reaches the view unchanged.
         */
        public final String message;

        ShowParsedErrorCommand(String text) {
            super("showParsedError", OneExecutionStateStrategy.class);
            this.message = text;
        }

        @Override
        public void apply(CondoParkingView mvpView) {
            mvpView.showParsedError(message);
        }
    }

    @Override
    public void showParsedError(String message) {
        // The same one-shot flow as showUnhandledError, but the command carries the message, so a
        // delayed delivery shows the same text.
        ShowParsedErrorCommand command = new ShowParsedErrorCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView() == true) {
            return;
        }

        for (CondoParkingView view : views) {
            view.showParsedError(message);
        }

        viewCommands.afterApply(command);
    }

    public class ShowNetworkErrorCommand extends ViewCommand<CondoParkingView> {
        ShowNetworkErrorCommand() {
            super("showNetworkError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CondoParkingView mvpView) {
            mvpView.showNetworkError();
        }
    }

    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand command = new ShowNetworkErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView() == true) {
            return;
        }

        for (CondoParkingView view : views) {
            view.showNetworkError();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Progress on and progress off are separate command classes, so AddToEndSingleStrategy keeps
     * at most one of each, and their order in the queue records which came last.
     */
    public class ShowProgressCommand extends ViewCommand<CondoParkingView> {
        ShowProgressCommand() {
            super("showProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CondoParkingView mvpView) {
            mvpView.showProgress();
        }
    }

    @Override
    public void showProgress() {
        // For example, showProgress, hideProgress, showProgress leaves [hide, show] queued. A view
        // that attaches afterwards replays both in that order and ends with progress shown.
        ShowProgressCommand command = new ShowProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView() == true) {
            return;
        }

        for (CondoParkingView view : views) {
            view.showProgress();
        }

        viewCommands.afterApply(command);
    }

    public class HideProgressCommand extends ViewCommand<CondoParkingView> {
        HideProgressCommand() {
            super("hideProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CondoParkingView mvpView) {
            mvpView.hideProgress();
        }
    }

    @Override
    public void hideProgress() {
        HideProgressCommand command = new HideProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView() == true) {
            return;
        }

        for (CondoParkingView view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(command);
    }

    public class ApplyColorThemeCommand extends ViewCommand<CondoParkingView> {
        /**
         * Theme handed to the view on replay. It is the same reference passed to applyColorTheme.
         */
        public final ColorTheme theme;

        ApplyColorThemeCommand(ColorTheme theme) {
            super("applyColorTheme", AddToEndSingleStrategy.class);
            this.theme = theme;
        }

        @Override
        public void apply(CondoParkingView mvpView) {
            mvpView.applyColorTheme(theme);
        }
    }

    @Override
    public void applyColorTheme(ColorTheme theme) {
        // Calling this with theme A and then theme B leaves only the B command queued, because
        // AddToEndSingleStrategy drops the earlier command of the same class. A recreated view
        // therefore applies B alone.
        ApplyColorThemeCommand command = new ApplyColorThemeCommand(theme);
        viewCommands.beforeApply(command);

        if (hasNotView() == true) {
            return;
        }

        for (CondoParkingView view : views) {
            view.applyColorTheme(theme);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays restoreCheckButtonLabel. Each of the four check button commands is its own class, so
     * each keeps only its latest entry in the queue.
     */
    public class DisableBtnCommand extends ViewCommand<CondoParkingView> {
        DisableBtnCommand() {
            super("restoreCheckButtonLabel", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CondoParkingView mvpView) {
            mvpView.restoreCheckButtonLabel();
        }
    }

    @Override
    public void restoreCheckButtonLabel() {
        DisableBtnCommand command = new DisableBtnCommand();
        viewCommands.beforeApply(command);

        if (hasNotView() == true) {
            return;
        }

        for (CondoParkingView view : views) {
            view.restoreCheckButtonLabel();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays disableCheckButton, which is paired with ShowBtnTextCommand for enableCheckButton.
     */
    public class EnableBtnCommand extends ViewCommand<CondoParkingView> {
        EnableBtnCommand() {
            super("disableCheckButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CondoParkingView mvpView) {
            mvpView.disableCheckButton();
        }
    }

    @Override
    public void disableCheckButton() {
        // disableCheckButton and enableCheckButton use different command classes, so both can stay
        // queued. The one called last sits later in the queue and decides the button state on
        // replay.
        EnableBtnCommand command = new EnableBtnCommand();
        viewCommands.beforeApply(command);

        if (hasNotView() == true) {
            return;
        }

        for (CondoParkingView view : views) {
            view.disableCheckButton();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays enableCheckButton.
     */
    public class ShowBtnTextCommand extends ViewCommand<CondoParkingView> {
        ShowBtnTextCommand() {
            super("enableCheckButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CondoParkingView mvpView) {
            mvpView.enableCheckButton();
        }
    }

    @Override
    public void enableCheckButton() {
        ShowBtnTextCommand command = new ShowBtnTextCommand();
        viewCommands.beforeApply(command);

        if (hasNotView() == true) {
            return;
        }

        for (CondoParkingView view : views) {
            view.enableCheckButton();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays clearCheckButtonLabel. Together with DisableBtnCommand it forms a second pair, and
     * the label ends in whichever state was set last.
     */
    public class HideBtnTextCommand extends ViewCommand<CondoParkingView> {
        HideBtnTextCommand() {
            super("clearCheckButtonLabel", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CondoParkingView mvpView) {
            mvpView.clearCheckButtonLabel();
        }
    }

    @Override
    public void clearCheckButtonLabel() {
        HideBtnTextCommand command = new HideBtnTextCommand();
        viewCommands.beforeApply(command);

        if (hasNotView() == true) {
            return;
        }

        for (CondoParkingView view : views) {
            view.clearCheckButtonLabel();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Hiding the keyboard is one-shot, so a view that attaches after delivery does not get it
     * again.
     */
    public class HideKeyboardCommand extends ViewCommand<CondoParkingView> {
        HideKeyboardCommand() {
            super("hideKeyboard", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CondoParkingView mvpView) {
            mvpView.hideKeyboard();
        }
    }

    @Override
    public void hideKeyboard() {
        HideKeyboardCommand command = new HideKeyboardCommand();
        viewCommands.beforeApply(command);

        if (hasNotView() == true) {
            return;
        }

        for (CondoParkingView view : views) {
            view.hideKeyboard();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays navigateToNext with OneExecutionStateStrategy, so the navigation happens once. If no
     * view was attached at the call, it happens on the next attached view.
     */
    public class ShowKeyboardCommand extends ViewCommand<CondoParkingView> {
        ShowKeyboardCommand() {
            super("navigateToNext", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CondoParkingView mvpView) {
            mvpView.navigateToNext();
        }
    }

    @Override
    public void navigateToNext() {
        ShowKeyboardCommand command = new ShowKeyboardCommand();
        viewCommands.beforeApply(command);

        if (hasNotView() == true) {
            return;
        }

        for (CondoParkingView view : views) {
            view.navigateToNext();
        }

        viewCommands.afterApply(command);
    }

    public class SetHintCommand extends ViewCommand<CondoParkingView> {
        /**
         * Text passed to showInputError on replay. It is not checked, so null or empty values go
         * through unchanged.
         */
        public final String hint;

        SetHintCommand(String hint) {
            super("showInputError", AddToEndSingleStrategy.class);
            this.hint = hint;
        }

        @Override
        public void apply(CondoParkingView mvpView) {
            mvpView.showInputError(hint);
        }
    }

    @Override
    public void showInputError(String hint) {
        // Only the latest input error stays queued, so a recreated view shows the last text given
        // here.
        SetHintCommand command = new SetHintCommand(hint);
        viewCommands.beforeApply(command);

        if (hasNotView() == true) {
            return;
        }

        for (CondoParkingView view : views) {
            view.showInputError(hint);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays showHint with the stored label. It is independent of SetHintCommand, so a hint and
     * an input error can both be queued.
     */
    public class SetLabelCommand extends ViewCommand<CondoParkingView> {
        public final String label;

        SetLabelCommand(String label) {
            super("showHint", AddToEndSingleStrategy.class);
            this.label = label;
        }

        @Override
        public void apply(CondoParkingView mvpView) {
            mvpView.showHint(label);
        }
    }

    @Override
    public void showHint(String text) {
        SetLabelCommand command = new SetLabelCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView() == true) {
            return;
        }

        for (CondoParkingView view : views) {
            view.showHint(text);
        }

        viewCommands.afterApply(command);
    }
}
