package app.parking.view;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Class, which implements {@link LoginView} interface by extending {@link MvpViewState} and implementing
 * actions with respective tags, {@link ViewCommand} classes and strategy behavior
 *
 * @see LoginView
 * @see ViewCommand
 */
public class LoginViewState extends MvpViewState<LoginView> implements LoginView {

    /**
     * Every method here follows the same steps. beforeApply records the command under its strategy
     * so a view attached later can replay it. The method returns if no view is attached. Otherwise
     * each attached view gets the call directly, and afterApply lets the strategy drop commands
     * that must not be replayed.
     */
    @Override
    public void showConnectProgress() {
        ShowConnectProgressCommand showConnectProgressCommand = new ShowConnectProgressCommand();
        // This has to run before the hasNotView check, or a call made while no view is attached
        // would be lost instead of being replayed on attach.
        viewCommands.beforeApply(showConnectProgressCommand);

        // afterApply is skipped on this return, so a queued command stays queued until a view
        // attaches and replays it.
        if (hasNotView()) return;

        for (LoginView view : views) {
            view.showConnectProgress();
        }

        // For AddToEndSingleStrategy commands like this one, the command stays queued after it
        // runs, so a re-attached view shows the progress again until hideConnectProgress replaces
        // it.
        viewCommands.afterApply(showConnectProgressCommand);
    }

    @Override
    public void hideConnectButtonText() {
        HideConnectButtonTextCommand hideConnectButtonTextCommand = new HideConnectButtonTextCommand();
        viewCommands.beforeApply(hideConnectButtonTextCommand);

        if (hasNotView()) return;

        for (LoginView view : views) {
            view.hideConnectButtonText();
        }

        viewCommands.afterApply(hideConnectButtonTextCommand);
    }

    /**
     * Only the latest photo is kept for replay, because AddToEndSingleStrategy drops an earlier
     * queued command of the same class.
     */
    @Override
    public void setPhoto(String photo) {
        // The photo string is stored and forwarded unchanged, with no null or empty check here.
        SetPhotoCommand setPhotoCommand = new SetPhotoCommand(photo);
        viewCommands.beforeApply(setPhotoCommand);

        if (hasNotView()) return;

        for (LoginView view : views) {
            view.setPhoto(photo);
        }

        viewCommands.afterApply(setPhotoCommand);
    }

    @Override
    public void enableConnectButton() {
        EnableConnectButtonCommand enableConnectButtonCommand = new EnableConnectButtonCommand();
        viewCommands.beforeApply(enableConnectButtonCommand);

        if (hasNotView()) return;

        for (LoginView view : views) {
            view.enableConnectButton();
        }

        viewCommands.afterApply(enableConnectButtonCommand);
    }

    @Override
    public void hideForgotProgress() {
        HideForgotProgressCommand hideForgotProgressCommand = new HideForgotProgressCommand();
        viewCommands.beforeApply(hideForgotProgressCommand);

        if (hasNotView()) return;

        for (LoginView view : views) {
            view.hideForgotProgress();
        }

        viewCommands.afterApply(hideForgotProgressCommand);
    }

    @Override
    public void hideForgotButtonText() {
        HideForgotButtonTextCommand hideForgotButtonTextCommand = new HideForgotButtonTextCommand();
        viewCommands.beforeApply(hideForgotButtonTextCommand);

        if (hasNotView()) return;

        for (LoginView view : views) {
            view.hideForgotButtonText();
        }

        viewCommands.afterApply(hideForgotButtonTextCommand);
    }

    @Override
    public void showForgotProgress() {
        ShowForgotProgressCommand showForgotProgressCommand = new ShowForgotProgressCommand();
        viewCommands.beforeApply(showForgotProgressCommand);

        if (hasNotView()) return;

        for (LoginView view : views) {
            view.showForgotProgress();
        }

        viewCommands.afterApply(showForgotProgressCommand);
    }

    @Override
    public void showForgotButtonText() {
        ShowForgotButtonTextCommand showForgotButtonTextCommand = new ShowForgotButtonTextCommand();
        viewCommands.beforeApply(showForgotButtonTextCommand);

        if (hasNotView()) return;

        for (LoginView view : views) {
            view.showForgotButtonText();
        }

        viewCommands.afterApply(showForgotButtonTextCommand);
    }

    /**
     * OneExecutionStateStrategy appends every call, so two calls while no view is attached make
     * updateToken run twice when one attaches.
     */
    @Override
    public void updateToken() {
        UpdateTokenCommand updateTokenCommand = new UpdateTokenCommand();
        viewCommands.beforeApply(updateTokenCommand);

        if (hasNotView()) return;

        for (LoginView view : views) {
            view.updateToken();
        }

        viewCommands.afterApply(updateTokenCommand);
    }

    @Override
    public void disableForgotButton() {
        DisableForgotButtonCommand disableForgotButtonCommand = new DisableForgotButtonCommand();
        viewCommands.beforeApply(disableForgotButtonCommand);

        if (hasNotView()) return;

        for (LoginView view : views) {
            view.disableForgotButton();
        }

        viewCommands.afterApply(disableForgotButtonCommand);
    }

    /**
     * SkipStrategy never keeps this command, so it reaches only views attached at call time. A
     * call made while detached is dropped and never replayed.
     */
    @Override
    public void exitWithResultOk() {
        ExitWithResultOkCommand exitWithResultOkCommand = new ExitWithResultOkCommand();
        viewCommands.beforeApply(exitWithResultOkCommand);

        if (hasNotView()) return;

        for (LoginView view : views) {
            view.exitWithResultOk();
        }

        viewCommands.afterApply(exitWithResultOkCommand);
    }

    /**
     * Like setPhoto, only the most recent login value survives in the queue.
     */
    @Override
    public void setLogin(String login) {
        SetLoginCommand setLoginCommand = new SetLoginCommand(login);
        viewCommands.beforeApply(setLoginCommand);

        if (hasNotView()) return;

        for (LoginView view : views) {
            view.setLogin(login);
        }

        viewCommands.afterApply(setLoginCommand);
    }

    @Override
    public void showEmailAlert() {
        ShowEmailAlertCommand showEmailAlertCommand = new ShowEmailAlertCommand();
        viewCommands.beforeApply(showEmailAlertCommand);

        if (hasNotView()) return;

        for (LoginView view : views) {
            view.showEmailAlert();
        }

        viewCommands.afterApply(showEmailAlertCommand);
    }

    @Override
    public void setDescriptionProvider(String description) {
        SetDescriptionProviderCommand setDescriptionProviderCommand = new SetDescriptionProviderCommand(description);
        viewCommands.beforeApply(setDescriptionProviderCommand);

        if (hasNotView()) return;

        for (LoginView view : views) {
            view.setDescriptionProvider(description);
        }

        viewCommands.afterApply(setDescriptionProviderCommand);
    }

    @Override
    public void hideConnectProgress() {
        HideConnectProgressCommand hideConnectProgressCommand = new HideConnectProgressCommand();
        viewCommands.beforeApply(hideConnectProgressCommand);

        if (hasNotView()) return;

        for (LoginView view : views) {
            view.hideConnectProgress();
        }

        viewCommands.afterApply(hideConnectProgressCommand);
    }

    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand showNetworkErrorCommand = new ShowNetworkErrorCommand();
        viewCommands.beforeApply(showNetworkErrorCommand);

        if (hasNotView()) return;

        for (LoginView view : views) {
            view.showNetworkError();
        }

        viewCommands.afterApply(showNetworkErrorCommand);
    }

    /**
     * Each message is queued separately and shown once. Two errors raised while detached are both
     * shown, in call order, on attach.
     */
    @Override
    public void showParsedError(String message) {
        ShowParsedErrorCommand showParsedErrorCommand = new ShowParsedErrorCommand(message);
        viewCommands.beforeApply(showParsedErrorCommand);

        if (hasNotView()) return;

        for (LoginView view : views) {
            view.showParsedError(message);
        }

        viewCommands.afterApply(showParsedErrorCommand);
    }

    @Override
    public void showUnhandledError() {
        ShowUnhandledErrorCommand showUnhandledErrorCommand = new ShowUnhandledErrorCommand();
        viewCommands.beforeApply(showUnhandledErrorCommand);

        if (hasNotView()) return;

        for (LoginView view : views) {
            view.showUnhandledError();
        }

        viewCommands.afterApply(showUnhandledErrorCommand);
    }

    /**
     * Show and hide of the button text are different command classes, so both can sit in the queue
     * and the one called last is replayed last. Calling show("A"), hide, then show("B") leaves
     * hide followed by show with "B".
     */
    @Override
    public void showConnectButtonText(String text) {
        ShowConnectButtonTextCommand showConnectButtonTextCommand = new ShowConnectButtonTextCommand(text);
        viewCommands.beforeApply(showConnectButtonTextCommand);

        if (hasNotView()) return;

        for (LoginView view : views) {
            view.showConnectButtonText(text);
        }

        viewCommands.afterApply(showConnectButtonTextCommand);
    }

    /**
     * The enable and disable commands are kept side by side, and replay order follows the last
     * call of each. After enable, disable, enable, the queue holds disable then enable, so the
     * button ends enabled.
     */
    @Override
    public void disableConnectButton() {
        DisableConnectButtonCommand disableConnectButtonCommand = new DisableConnectButtonCommand();
        viewCommands.beforeApply(disableConnectButtonCommand);

        if (hasNotView()) return;

        for (LoginView view : views) {
            view.disableConnectButton();
        }

        viewCommands.afterApply(disableConnectButtonCommand);
    }

    @Override
    public void enableForgotButton() {
        EnableForgotButtonCommand enableForgotButtonCommand = new EnableForgotButtonCommand();
        viewCommands.beforeApply(enableForgotButtonCommand);

        if (hasNotView()) return;

        for (LoginView view : views) {
            view.enableForgotButton();
        }

        viewCommands.afterApply(enableForgotButtonCommand);
    }

    /**
     * Command class with {@link OneExecutionStateStrategy} strategy behavior below
     * This class shows an unhandled error
     */
    public class ShowUnhandledErrorCommand extends ViewCommand<LoginView> {
        ShowUnhandledErrorCommand() {
            // The tag matches the LoginView method name. AddToEndSingleStrategy matches earlier
            // commands by class, not by this tag.
            super("showUnhandledError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoginView viewState) {
            viewState.showUnhandledError();
        }
    }

    /**
     * Command class with {@link OneExecutionStateStrategy} strategy behavior below
     * This class shows a parsed error {@code message}
     */
    public class ShowParsedErrorCommand extends ViewCommand<LoginView> {
        /**
         * This value is held until the command runs, which may be after a view re-attaches.
         */
        public final String message;

        ShowParsedErrorCommand(String message) {
            super("showParsedError", OneExecutionStateStrategy.class);

            this.message = message;
        }

        @Override
        public void apply(LoginView viewState) {
            viewState.showParsedError(message);
        }
    }

    /**
     * Command class with {@link OneExecutionStateStrategy} strategy behavior below
     * This class shows a network error
     */
    public class ShowNetworkErrorCommand extends ViewCommand<LoginView> {
        ShowNetworkErrorCommand() {
            super("showNetworkError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoginView viewState) {
            viewState.showNetworkError();
        }
    }

    /**
     * Command class with {@link SkipStrategy} strategy behavior below
     * This class exits with {@code RESULT_OK}
     */
    public class ExitWithResultOkCommand extends ViewCommand<LoginView> {
        ExitWithResultOkCommand() {
            // Because this uses SkipStrategy, afterApply and the queue never hold this command.
            super("exitWithResultOk", SkipStrategy.class);
        }

        @Override
        public void apply(LoginView viewState) {
            viewState.exitWithResultOk();
        }
    }

    /**
     * Command class with {@link OneExecutionStateStrategy} strategy behavior below
     * This class updates the token
     */
    public class UpdateTokenCommand extends ViewCommand<LoginView> {
        UpdateTokenCommand() {
            // No arguments are captured, so repeated queued calls differ only in how many times
            // the view is told to update.
            super("updateToken", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoginView viewState) {
            viewState.updateToken();
        }
    }

    /**
     * Command class with {@link OneExecutionStateStrategy} strategy behavior below
     * This class shows the e-mail alert
     */
    public class ShowEmailAlertCommand extends ViewCommand<LoginView> {
        ShowEmailAlertCommand() {
            super("showEmailAlert", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoginView viewState) {
            viewState.showEmailAlert();
        }
    }

    /**
     * Command class with {@link AddToEndSingleStrategy} strategy behavior below
     * This class enables the "forgot password" button
     */
    public class EnableForgotButtonCommand extends ViewCommand<LoginView> {
        EnableForgotButtonCommand() {
            // Replaces any queued EnableForgotButtonCommand, but leaves a queued
            // DisableForgotButtonCommand in place.
            super("enableForgotButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LoginView viewState) {
            viewState.enableForgotButton();
        }
    }

    /**
     * Command class with {@link AddToEndSingleStrategy} strategy behavior below
     * This method works oppositely to enableForgotButton()
     */
    public class DisableForgotButtonCommand extends ViewCommand<LoginView> {
        DisableForgotButtonCommand() {
            super("disableForgotButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LoginView viewState) {
            viewState.disableForgotButton();
        }
    }

    /**
     * Command class with {@link AddToEndSingleStrategy} strategy behavior below
     * This class works like enabling connect button
     */
    public class EnableConnectButtonCommand extends ViewCommand<LoginView> {
        EnableConnectButtonCommand() {
            super("enableConnectButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LoginView viewState) {
            viewState.enableConnectButton();
        }
    }

    /**
     * Command class with {@link AddToEndSingleStrategy} strategy behavior below
     * This class works like disabling connect button
     */
    public class DisableConnectButtonCommand extends ViewCommand<LoginView> {
        DisableConnectButtonCommand() {
            super("disableConnectButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LoginView viewState) {
            viewState.disableConnectButton();
        }
    }

    /**
     * Command class with {@link AddToEndSingleStrategy} strategy behavior below
     * This class works on changing the text of "forgot password" button
     */
    public class ShowForgotButtonTextCommand extends ViewCommand<LoginView> {
        ShowForgotButtonTextCommand() {
            super("showForgotButtonText", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LoginView viewState) {
            viewState.showForgotButtonText();
        }
    }

    /**
     * Command class with {@link AddToEndSingleStrategy} strategy behavior below
     * This class hides the text of "forgot password" button
     */
    public class HideForgotButtonTextCommand extends ViewCommand<LoginView> {
        HideForgotButtonTextCommand() {
            super("hideForgotButtonText", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LoginView viewState) {
            viewState.hideForgotButtonText();
        }
    }

    /**
     * Command class with {@link AddToEndSingleStrategy} strategy behavior below
     * This class works on changing the text of "connect button" button by {@code text} field
     */
    public class ShowConnectButtonTextCommand extends ViewCommand<LoginView> {
        /**
         * This text is replayed as given, null included, each time a view attaches while the
         * command is queued.
         */
        public final String text;

        ShowConnectButtonTextCommand(String text) {
            super("showConnectButtonText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(LoginView viewState) {
            viewState.showConnectButtonText(text);
        }
    }

    /**
     * Command class with {@link AddToEndSingleStrategy} strategy behavior below
     * This class hides the text of "connect button" button
     */
    public class HideConnectButtonTextCommand extends ViewCommand<LoginView> {
        HideConnectButtonTextCommand() {
            super("hideConnectButtonText", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LoginView viewState) {
            viewState.hideConnectButtonText();
        }
    }

    /**
     * Command class with {@link AddToEndSingleStrategy} strategy behavior below
     * This class works like "hide progress" action
     */
    public class HideForgotProgressCommand extends ViewCommand<LoginView> {
        HideForgotProgressCommand() {
            super("hideForgotProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LoginView viewState) {
            viewState.hideForgotProgress();
        }
    }

    /**
     * Command class with {@link AddToEndSingleStrategy} strategy behavior below
     * This class works like "show progress" action
     */
    public class ShowForgotProgressCommand extends ViewCommand<LoginView> {
        ShowForgotProgressCommand() {
            super("showForgotProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LoginView viewState) {
            viewState.showForgotProgress();
        }
    }

    /**
     * Command class with {@link AddToEndSingleStrategy} strategy behavior below
     * This class works like "hide progress" action
     */
    public class HideConnectProgressCommand extends ViewCommand<LoginView> {
        HideConnectProgressCommand() {
            super("hideConnectProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LoginView viewState) {
            viewState.hideConnectProgress();
        }
    }

    /**
     * Command class with {@link AddToEndSingleStrategy} strategy behavior below
     * This class works like "show progress" action
     */
    public class ShowConnectProgressCommand extends ViewCommand<LoginView> {
        ShowConnectProgressCommand() {
            super("showConnectProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LoginView viewState) {
            viewState.showConnectProgress();
        }
    }

    /**
     * Command class with {@link AddToEndSingleStrategy} strategy behavior below
     * This class works on description provider showing
     */
    public class SetDescriptionProviderCommand extends ViewCommand<LoginView> {
        /**
         * The description is held and forwarded unchanged; only the latest one is kept.
         */
        public final String description;

        SetDescriptionProviderCommand(String description) {
            super("setDescriptionProvider", AddToEndSingleStrategy.class);

            this.description = description;
        }

        @Override
        public void apply(LoginView viewState) {
            viewState.setDescriptionProvider(description);
        }
    }

    /**
     * Command class with {@link AddToEndSingleStrategy} strategy behavior below
     * This class works on photo showing
     */
    public class SetPhotoCommand extends ViewCommand<LoginView> {
        public final String photo;

        SetPhotoCommand(String photo) {
            super("setPhoto", AddToEndSingleStrategy.class);

            this.photo = photo;
        }

        @Override
        public void apply(LoginView viewState) {
            viewState.setPhoto(photo);
        }
    }

    /**
     * Command class with {@link AddToEndSingleStrategy} strategy behavior below
     * This class works on setting login
     */
    public class SetLoginCommand extends ViewCommand<LoginView> {
        public final String login;

        SetLoginCommand(String login) {
            super("setLogin", AddToEndSingleStrategy.class);

            this.login = login;
        }

        @Override
        public void apply(LoginView viewState) {
            viewState.setLogin(login);
        }
    }
}
