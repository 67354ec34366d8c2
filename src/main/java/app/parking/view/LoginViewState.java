package app.parking.view;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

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
    public void showSuggestions() {
        ShowConnectProgressCommand showConnectProgressCommand = new ShowConnectProgressCommand();
        // This has to run before the hasNotView check, or a call made while no view is attached
        // would be lost instead of being replayed on attach.
        viewCommands.beforeApply(showConnectProgressCommand);

        // afterApply is skipped on this return, so a queued command stays queued until a view
        // attaches and replays it.
        if (hasNotView()) return;

        for (LoginView view : views) {
            view.showSuggestions();
        }

        // For AddToEndSingleStrategy commands like this one, the command stays queued after it
        // runs, so a re-attached view shows the progress again until hideConnectProgress replaces
        // it.
        viewCommands.afterApply(showConnectProgressCommand);
    }

    @Override
    public void hideSuggestions() {
        HideConnectButtonTextCommand hideConnectButtonTextCommand = new HideConnectButtonTextCommand();
        viewCommands.beforeApply(hideConnectButtonTextCommand);

        if (hasNotView()) return;

        for (LoginView view : views) {
            view.hideSuggestions();
        }

        viewCommands.afterApply(hideConnectButtonTextCommand);
    }

    /**
     * Only the latest photo is kept for replay, because AddToEndSingleStrategy drops an earlier
     * queued command of the same class.
     */
    @Override
    public void setDescriptionText(String photo) {
        // The photo string is stored and forwarded unchanged, with no null or empty check here.
        SetPhotoCommand setPhotoCommand = new SetPhotoCommand(photo);
        viewCommands.beforeApply(setPhotoCommand);

        if (hasNotView()) return;

        for (LoginView view : views) {
            view.setDescriptionText(photo);
        }

        viewCommands.afterApply(setPhotoCommand);
    }

    @Override
    public void clearSuggestions() {
        EnableConnectButtonCommand enableConnectButtonCommand = new EnableConnectButtonCommand();
        viewCommands.beforeApply(enableConnectButtonCommand);

        if (hasNotView()) return;

        for (LoginView view : views) {
            view.clearSuggestions();
        }

        viewCommands.afterApply(enableConnectButtonCommand);
    }

    @Override
    public void hideSpinner() {
        HideForgotProgressCommand hideForgotProgressCommand = new HideForgotProgressCommand();
        viewCommands.beforeApply(hideForgotProgressCommand);

        if (hasNotView()) return;

        for (LoginView view : views) {
            view.hideSpinner();
        }

        viewCommands.afterApply(hideForgotProgressCommand);
    }

    @Override
    public void hidePlaceholder() {
        HideForgotButtonTextCommand hideForgotButtonTextCommand = new HideForgotButtonTextCommand();
        viewCommands.beforeApply(hideForgotButtonTextCommand);

        if (hasNotView()) return;

        for (LoginView view : views) {
            view.hidePlaceholder();
        }

        viewCommands.afterApply(hideForgotButtonTextCommand);
    }

    @Override
    public void showSpinner() {
        ShowForgotProgressCommand showForgotProgressCommand = new ShowForgotProgressCommand();
        viewCommands.beforeApply(showForgotProgressCommand);

        if (hasNotView()) return;

        for (LoginView view : views) {
            view.showSpinner();
        }

        viewCommands.afterApply(showForgotProgressCommand);
    }

    @Override
    public void showPlaceholder() {
        ShowForgotButtonTextCommand showForgotButtonTextCommand = new ShowForgotButtonTextCommand();
        viewCommands.beforeApply(showForgotButtonTextCommand);

        if (hasNotView()) return;

        for (LoginView view : views) {
            view.showPlaceholder();
        }

        viewCommands.afterApply(showForgotButtonTextCommand);
    }

    /**
     * OneExecutionStateStrategy appends every call, so two calls while no view is attached make
     * updateToken run twice when one attaches.
     */
    @Override
    public void navigateBack() {
        UpdateTokenCommand updateTokenCommand = new UpdateTokenCommand();
        viewCommands.beforeApply(updateTokenCommand);

        if (hasNotView()) return;

        for (LoginView view : views) {
            view.navigateBack();
        }

        viewCommands.afterApply(updateTokenCommand);
    }

    @Override
    public void showSelectedItem() {
        DisableForgotButtonCommand disableForgotButtonCommand = new DisableForgotButtonCommand();
        viewCommands.beforeApply(disableForgotButtonCommand);

        if (hasNotView()) return;

        for (LoginView view : views) {
            view.showSelectedItem();
        }

        viewCommands.afterApply(disableForgotButtonCommand);
    }

    /**
     * OneExecutionStateStrategy keeps this command until a view receives it, so a call made while
     * detached is not lost.
     */
    @Override
    public void refresh() {
        ExitWithResultOkCommand exitWithResultOkCommand = new ExitWithResultOkCommand();
        viewCommands.beforeApply(exitWithResultOkCommand);

        if (hasNotView()) return;

        for (LoginView view : views) {
            view.refresh();
        }

        viewCommands.afterApply(exitWithResultOkCommand);
    }

    /**
     * Like setPhoto, only the most recent login value survives in the queue.
     */
    @Override
    public void showTitle(String login) {
        SetLoginCommand setLoginCommand = new SetLoginCommand(login);
        viewCommands.beforeApply(setLoginCommand);

        if (hasNotView()) return;

        for (LoginView view : views) {
            view.showTitle(login);
        }

        viewCommands.afterApply(setLoginCommand);
    }

    @Override
    public void closeScreen() {
        ShowEmailAlertCommand showEmailAlertCommand = new ShowEmailAlertCommand();
        viewCommands.beforeApply(showEmailAlertCommand);

        if (hasNotView()) return;

        for (LoginView view : views) {
            view.closeScreen();
        }

        viewCommands.afterApply(showEmailAlertCommand);
    }

    @Override
    public void showSubtitle(String description) {
        SetDescriptionProviderCommand setDescriptionProviderCommand = new SetDescriptionProviderCommand(description);
        viewCommands.beforeApply(setDescriptionProviderCommand);

        if (hasNotView()) return;

        for (LoginView view : views) {
            view.showSubtitle(description);
        }

        viewCommands.afterApply(setDescriptionProviderCommand);
    }

    @Override
    public void hideSubtitle() {
        HideConnectProgressCommand hideConnectProgressCommand = new HideConnectProgressCommand();
        viewCommands.beforeApply(hideConnectProgressCommand);

        if (hasNotView()) return;

        for (LoginView view : views) {
            view.hideSubtitle();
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
    public void showSuggestion(String text) {
        ShowConnectButtonTextCommand showConnectButtonTextCommand = new ShowConnectButtonTextCommand(text);
        viewCommands.beforeApply(showConnectButtonTextCommand);

        if (hasNotView()) return;

        for (LoginView view : views) {
            view.showSuggestion(text);
        }

        viewCommands.afterApply(showConnectButtonTextCommand);
    }

    /**
     * The enable and disable commands are kept side by side, and replay order follows the last
     * call of each. After enable, disable, enable, the queue holds disable then enable, so the
     * button ends enabled.
     */
    @Override
    public void showRetryLink() {
        DisableConnectButtonCommand disableConnectButtonCommand = new DisableConnectButtonCommand();
        viewCommands.beforeApply(disableConnectButtonCommand);

        if (hasNotView()) return;

        for (LoginView view : views) {
            view.showRetryLink();
        }

        viewCommands.afterApply(disableConnectButtonCommand);
    }

    @Override
    public void hideRetryLink() {
        EnableForgotButtonCommand enableForgotButtonCommand = new EnableForgotButtonCommand();
        viewCommands.beforeApply(enableForgotButtonCommand);

        if (hasNotView()) return;

        for (LoginView view : views) {
            view.hideRetryLink();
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
     * Command class with {@link OneExecutionStateStrategy} strategy behavior below
     * This class exits with {@code RESULT_OK}
     */
    public class ExitWithResultOkCommand extends ViewCommand<LoginView> {
        ExitWithResultOkCommand() {
            super("refresh", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoginView viewState) {
            viewState.refresh();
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
            super("navigateBack", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoginView viewState) {
            viewState.navigateBack();
        }
    }

    /**
     * Command class with {@link OneExecutionStateStrategy} strategy behavior below
     * This class shows the e-mail alert
     */
    public class ShowEmailAlertCommand extends ViewCommand<LoginView> {
        ShowEmailAlertCommand() {
            super("closeScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LoginView viewState) {
            viewState.closeScreen();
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
            super("hideRetryLink", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LoginView viewState) {
            viewState.hideRetryLink();
        }
    }

    /**
     * Command class with {@link AddToEndSingleStrategy} strategy behavior below
     * This method works oppositely to enableForgotButton()
     */
    public class DisableForgotButtonCommand extends ViewCommand<LoginView> {
        DisableForgotButtonCommand() {
            super("showSelectedItem", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LoginView viewState) {
            viewState.showSelectedItem();
        }
    }

    /**
     * Command class with {@link AddToEndSingleStrategy} strategy behavior below
     * This class works like enabling connect button
     */
    public class EnableConnectButtonCommand extends ViewCommand<LoginView> {
        EnableConnectButtonCommand() {
            super("clearSuggestions", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LoginView viewState) {
            viewState.clearSuggestions();
        }
    }

    /**
     * Command class with {@link AddToEndSingleStrategy} strategy behavior below
     * This class works like disabling connect button
     */
    public class DisableConnectButtonCommand extends ViewCommand<LoginView> {
        DisableConnectButtonCommand() {
            super("showRetryLink", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LoginView viewState) {
            viewState.showRetryLink();
        }
    }

    /**
     * Command class with {@link AddToEndSingleStrategy} strategy behavior below
     * This class works on changing the text of "forgot password" button
     */
    public class ShowForgotButtonTextCommand extends ViewCommand<LoginView> {
        ShowForgotButtonTextCommand() {
            super("showPlaceholder", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LoginView viewState) {
            viewState.showPlaceholder();
        }
    }

    /**
     * Command class with {@link AddToEndSingleStrategy} strategy behavior below
     * This class hides the text of "forgot password" button
     */
    public class HideForgotButtonTextCommand extends ViewCommand<LoginView> {
        HideForgotButtonTextCommand() {
            super("hidePlaceholder", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LoginView viewState) {
            viewState.hidePlaceholder();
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
            super("showSuggestion", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(LoginView viewState) {
            viewState.showSuggestion(text);
        }
    }

    /**
     * Command class with {@link AddToEndSingleStrategy} strategy behavior below
     * This class hides the text of "connect button" button
     */
    public class HideConnectButtonTextCommand extends ViewCommand<LoginView> {
        HideConnectButtonTextCommand() {
            super("hideSuggestions", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LoginView viewState) {
            viewState.hideSuggestions();
        }
    }

    /**
     * Command class with {@link AddToEndSingleStrategy} strategy behavior below
     * This class works like "hide progress" action
     */
    public class HideForgotProgressCommand extends ViewCommand<LoginView> {
        HideForgotProgressCommand() {
            super("hideSpinner", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LoginView viewState) {
            viewState.hideSpinner();
        }
    }

    /**
     * Command class with {@link AddToEndSingleStrategy} strategy behavior below
     * This class works like "show progress" action
     */
    public class ShowForgotProgressCommand extends ViewCommand<LoginView> {
        ShowForgotProgressCommand() {
            super("showSpinner", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LoginView viewState) {
            viewState.showSpinner();
        }
    }

    /**
     * Command class with {@link AddToEndSingleStrategy} strategy behavior below
     * This class works like "hide progress" action
     */
    public class HideConnectProgressCommand extends ViewCommand<LoginView> {
        HideConnectProgressCommand() {
            super("hideSubtitle", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LoginView viewState) {
            viewState.hideSubtitle();
        }
    }

    /**
     * Command class with {@link AddToEndSingleStrategy} strategy behavior below
     * This class works like "show progress" action
     */
    public class ShowConnectProgressCommand extends ViewCommand<LoginView> {
        ShowConnectProgressCommand() {
            super("showSuggestions", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LoginView viewState) {
            viewState.showSuggestions();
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
            super("showSubtitle", AddToEndSingleStrategy.class);

            this.description = description;
        }

        @Override
        public void apply(LoginView viewState) {
            viewState.showSubtitle(description);
        }
    }

    /**
     * Command class with {@link AddToEndSingleStrategy} strategy behavior below
     * This class works on photo showing
     */
    public class SetPhotoCommand extends ViewCommand<LoginView> {
        public final String photo;

        SetPhotoCommand(String photo) {
            super("setDescriptionText", AddToEndSingleStrategy.class);

            this.photo = photo;
        }

        @Override
        public void apply(LoginView viewState) {
            viewState.setDescriptionText(photo);
        }
    }

    /**
     * Command class with {@link AddToEndSingleStrategy} strategy behavior below
     * This class works on setting login
     */
    public class SetLoginCommand extends ViewCommand<LoginView> {
        public final String login;

        SetLoginCommand(String login) {
            super("showTitle", AddToEndSingleStrategy.class);

            this.login = login;
        }

        @Override
        public void apply(LoginView viewState) {
            viewState.showTitle(login);
        }
    }
}
