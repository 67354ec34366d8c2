/*
 * Records each sign-in screen call as a Moxy view command and relays it to every attached
 * SignInView. Each method builds its command and passes it to viewCommands.beforeApply, which
 * updates the queue according to that command's strategy. It then returns early when no view is
 * attached; otherwise it calls the same method on each view and then afterApply. A view that
 * attaches later is brought up to date when MvpViewState replays the queued commands through their
 * apply methods. The inherited views set and viewCommands queue are the only shared state; the
 * command classes carry a tag, a strategy and any argument.
 */
package app.parking.view;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Implementing SignInView lets this object stand wherever a SignInView is expected; calls made on
 * it are queued and forwarded rather than drawn.
 */
public class SignInViewState extends MvpViewState<SignInView> implements SignInView {
    @Override
    public void showDetails() {
        // Tagged showSignInButtonText with AddToEndSingleStrategy, so beforeApply removes any
        // earlier command with the same tag and appends this one. Only the latest showDetails() is
        // kept for replay.
        ShowSignInButtonTextCommand showSignInButtonTextCommand = new ShowSignInButtonTextCommand();
        // Recording comes before the view check, so the call is kept for views that attach later
        // even when none is attached now.
        viewCommands.beforeApply(showSignInButtonTextCommand);


        // Returning here also skips afterApply, which AddToEndSingleStrategy leaves empty, so the
        // queued command is unaffected.
        if (hasNotView()) {
            return;
        }

        // Each attached view gets the call right away; the queue only matters for views that
        // attach afterwards.
        for (SignInView view : views) {
            view.showDetails();
        }

        viewCommands.afterApply(showSignInButtonTextCommand);
    }

    @Override
    public void hideDetails() {
        // Queued under tag showSignInProgress, separate from the tag showDetails() uses, so both
        // commands can sit in the queue at once. On replay they run in the order of their latest
        // calls.
        ShowSignInProgressCommand showSignInProgressCommand = new ShowSignInProgressCommand();
        viewCommands.beforeApply(showSignInProgressCommand);


        if (hasNotView()) {
            return;
        }

        for (SignInView view : views) {
            view.hideDetails();
        }

        viewCommands.afterApply(showSignInProgressCommand);
    }

    @Override
    public void showStatus() {
        // Example: showStatus(), showWarning(), showStatus() leaves the queue as
        // disableSignInButton then enableSignInButton, because the second enableSignInButton entry
        // removes the first. A view attaching later therefore gets showWarning() then
        // showStatus().
        EnableSignInButtonCommand enableSignInButtonCommand = new EnableSignInButtonCommand();
        viewCommands.beforeApply(enableSignInButtonCommand);


        if (hasNotView()) {
            return;
        }

        for (SignInView view : views) {
            view.showStatus();
        }

        viewCommands.afterApply(enableSignInButtonCommand);
    }

    @Override
    public void hideStatus() {
        // hideStatus() is queued under tag hideForgotProgress and showHint() under
        // showForgotProgress. A view attaching later runs both, with the one called most recently
        // last.
        HideForgotProgressCommand hideForgotProgressCommand = new HideForgotProgressCommand();
        viewCommands.beforeApply(hideForgotProgressCommand);


        if (hasNotView()) {
            return;
        }

        for (SignInView view : views) {
            view.hideStatus();
        }

        viewCommands.afterApply(hideForgotProgressCommand);
    }

    @Override
    public void showWarning() {
        // showWarning() is recorded as DisableSignInButtonCommand; its tag disableSignInButton,
        // not the method name, is what AddToEndSingleStrategy matches on.
        DisableSignInButtonCommand disableSignInButtonCommand = new DisableSignInButtonCommand();
        viewCommands.beforeApply(disableSignInButtonCommand);


        if (hasNotView()) {
            return;
        }

        for (SignInView view : views) {
            view.showWarning();
        }

        viewCommands.afterApply(disableSignInButtonCommand);
    }

    @Override
    public void hideWarning() {
        // Queued under tag hideForgotButtonText; a repeat call replaces the earlier entry instead
        // of adding a second one.
        HideForgotButtonTextCommand hideForgotButtonTextCommand = new HideForgotButtonTextCommand();
        viewCommands.beforeApply(hideForgotButtonTextCommand);


        if (hasNotView()) {
            return;
        }

        for (SignInView view : views) {
            view.hideWarning();
        }

        viewCommands.afterApply(hideForgotButtonTextCommand);
    }

    @Override
    public void showHint() {
        // ShowForgotProgressCommand carries no argument, so replacing an older entry with the same
        // tag loses nothing.
        ShowForgotProgressCommand showForgotProgressCommand = new ShowForgotProgressCommand();
        viewCommands.beforeApply(showForgotProgressCommand);


        if (hasNotView()) {
            return;
        }

        for (SignInView view : views) {
            view.showHint();
        }

        viewCommands.afterApply(showForgotProgressCommand);
    }

    @Override
    public void hideHint() {
        // hideHint() is recorded as ShowForgotButtonTextCommand. Between it and hideWarning()'s
        // hideForgotButtonText entry, the one called last is replayed last.
        ShowForgotButtonTextCommand showForgotButtonTextCommand = new ShowForgotButtonTextCommand();
        viewCommands.beforeApply(showForgotButtonTextCommand);


        if (hasNotView()) {
            return;
        }

        for (SignInView view : views) {
            view.hideHint();
        }

        viewCommands.afterApply(showForgotButtonTextCommand);
    }

    @Override
    public void navigateBack() {
        // UpdateTokenCommand uses OneExecutionStateStrategy, whose beforeApply appends it even
        // when an identical one is already queued. Two navigateBack() calls made while detached
        // are therefore both delivered.
        UpdateTokenCommand updateTokenCommand = new UpdateTokenCommand();
        viewCommands.beforeApply(updateTokenCommand);


        if (hasNotView()) {
            return;
        }

        for (SignInView view : views) {
            view.navigateBack();
        }

        // Here OneExecutionStateStrategy removes the command the views just ran, so a view
        // attaching later does not navigate back again.
        viewCommands.afterApply(updateTokenCommand);
    }

    @Override
    public void showEmptyState() {
        // showEmptyState() is queued under tag disableForgotButton and stays there after delivery,
        // so it is replayed to views that attach later.
        DisableForgotButtonCommand disableForgotButtonCommand = new DisableForgotButtonCommand();
        viewCommands.beforeApply(disableForgotButtonCommand);


        if (hasNotView()) {
            return;
        }

        for (SignInView view : views) {
            view.showEmptyState();
        }

        viewCommands.afterApply(disableForgotButtonCommand);
    }

    @Override
    public void reload() {
        // Queued until a view receives it, so a reload() made while no view is attached is not lost.
        ExitWithResultOkCommand exitWithResultOkCommand = new ExitWithResultOkCommand();
        viewCommands.beforeApply(exitWithResultOkCommand);


        if (hasNotView()) {
            return;
        }

        for (SignInView view : views) {
            view.reload();
        }

        viewCommands.afterApply(exitWithResultOkCommand);
    }

    @Override
    public void showMessage(String message) {
        // The message is stored in SetLoginCommand under tag setLogin. With
        // AddToEndSingleStrategy, showMessage("a") then showMessage("b") while detached leaves
        // only the "b" entry, so a new view receives "b" once.
        SetLoginCommand setLoginCommand = new SetLoginCommand(message);
        viewCommands.beforeApply(setLoginCommand);


        if (hasNotView()) {
            return;
        }

        for (SignInView view : views) {
            view.showMessage(message);
        }

        viewCommands.afterApply(setLoginCommand);
    }

    @Override
    public void closeDialog() {
        // closeDialog() is recorded as ShowEmailAlertCommand with OneExecutionStateStrategy. It is
        // run once, by the views present or, if there are none, by the next view to attach.
        ShowEmailAlertCommand showEmailAlertCommand = new ShowEmailAlertCommand();
        viewCommands.beforeApply(showEmailAlertCommand);


        if (hasNotView()) {
            return;
        }

        for (SignInView view : views) {
            view.closeDialog();
        }

        viewCommands.afterApply(showEmailAlertCommand);
    }

    @Override
    public void hideEmptyState() {
        // hideEmptyState() goes under tag hideSignInButtonText, distinct from showEmptyState()'s
        // disableForgotButton, so both can be replayed to a new view, older first.
        HideSignInButtonTextCommand hideSignInButtonTextCommand = new HideSignInButtonTextCommand();
        viewCommands.beforeApply(hideSignInButtonTextCommand);


        if (hasNotView()) {
            return;
        }

        for (SignInView view : views) {
            view.hideEmptyState();
        }

        viewCommands.afterApply(hideSignInButtonTextCommand);
    }

    @Override
    public void showNetworkError() {
        // Error commands use OneExecutionStateStrategy and never replace each other: two
        // showNetworkError() calls made with no view attached both reach the next view, in call
        // order.
        ShowNetworkErrorCommand showNetworkErrorCommand = new ShowNetworkErrorCommand();
        viewCommands.beforeApply(showNetworkErrorCommand);


        if (hasNotView()) {
            return;
        }

        for (SignInView view : views) {
            view.showNetworkError();
        }

        viewCommands.afterApply(showNetworkErrorCommand);
    }

    @Override
    public void showParsedError(String message) {
        // The message is captured in the command so the same text is shown if delivery is deferred
        // to a view that attaches later.
        ShowParsedErrorCommand showParsedErrorCommand = new ShowParsedErrorCommand(message);
        viewCommands.beforeApply(showParsedErrorCommand);


        if (hasNotView()) {
            return;
        }

        for (SignInView view : views) {
            view.showParsedError(message);
        }

        viewCommands.afterApply(showParsedErrorCommand);
    }

    @Override
    public void showUnhandledError() {
        ShowUnhandledErrorCommand showUnhandledErrorCommand = new ShowUnhandledErrorCommand();
        viewCommands.beforeApply(showUnhandledErrorCommand);


        if (hasNotView()) {
            return;
        }

        for (SignInView view : views) {
            view.showUnhandledError();
        }

        viewCommands.afterApply(showUnhandledErrorCommand);
    }

    @Override
    public void showRetry() {
        // showRetry() is queued under tag hideSignInProgress and stays in the queue after
        // delivery, so a view attaching later runs showRetry() again.
        HideSignInProgressCommand hideSignInProgressCommand = new HideSignInProgressCommand();
        viewCommands.beforeApply(hideSignInProgressCommand);


        if (hasNotView()) {
            return;
        }

        for (SignInView view : views) {
            view.showRetry();
        }

        viewCommands.afterApply(hideSignInProgressCommand);
    }

    @Override
    public void hideRetry() {
        // hideRetry() is recorded as EnableForgotButtonCommand. Its tag differs from
        // showRetry()'s, so calling showRetry() then hideRetry() replays both, with hideRetry()
        // last.
        EnableForgotButtonCommand enableForgotButtonCommand = new EnableForgotButtonCommand();
        viewCommands.beforeApply(enableForgotButtonCommand);


        if (hasNotView()) {
            return;
        }

        for (SignInView view : views) {
            view.hideRetry();
        }

        viewCommands.afterApply(enableForgotButtonCommand);
    }


    /**
     * apply is what the queue invokes when it delivers or replays this command; it only forwards
     * to the view.
     */
    public class ShowUnhandledErrorCommand extends ViewCommand<SignInView> {
        ShowUnhandledErrorCommand() {
            super("showUnhandledError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SignInView mvpView) {
            mvpView.showUnhandledError();
        }
    }

    public class ShowParsedErrorCommand extends ViewCommand<SignInView> {
        /**
         * Kept on the command so a deferred delivery passes the same text that showParsedError()
         * received.
         */
        public final String message;

        ShowParsedErrorCommand(String message) {
            super("showParsedError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SignInView mvpView) {
            mvpView.showParsedError(message);
        }
    }

    public class ShowNetworkErrorCommand extends ViewCommand<SignInView> {
        ShowNetworkErrorCommand() {
            super("showNetworkError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SignInView mvpView) {
            mvpView.showNetworkError();
        }
    }

    public class SetLoginCommand extends ViewCommand<SignInView> {
        public final String login;

        SetLoginCommand(String login) {
            // setLogin is the tag AddToEndSingleStrategy compares, so each new SetLoginCommand
            // evicts the one already queued.
            super("setLogin", AddToEndSingleStrategy.class);
            this.login = login;
        }

        @Override
        public void apply(SignInView mvpView) {
            // Replays through showMessage(), the only method that creates this command, using the
            // stored text.
            mvpView.showMessage(login);
        }
    }

    /**
     * OneExecutionStateStrategy keeps this command only until a view has received it once.
     */
    public class ExitWithResultOkCommand extends ViewCommand<SignInView> {
        ExitWithResultOkCommand() {
            super("exitWithResultOk", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SignInView mvpView) {
            mvpView.reload();
        }
    }

    public class UpdateTokenCommand extends ViewCommand<SignInView> {
        UpdateTokenCommand() {
            // With OneExecutionStateStrategy this command is removed after its first delivery, so
            // navigateBack() is not replayed to a view that attaches after that.
            super("updateToken", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SignInView mvpView) {
            mvpView.navigateBack();
        }
    }

    public class ShowEmailAlertCommand extends ViewCommand<SignInView> {
        ShowEmailAlertCommand() {
            super("showEmailAlert", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SignInView mvpView) {
            mvpView.closeDialog();
        }
    }

    public class EnableForgotButtonCommand extends ViewCommand<SignInView> {
        EnableForgotButtonCommand() {
            // The tag strings in this and the following commands are the only key
            // AddToEndSingleStrategy uses for replacement; two commands share a queue entry only
            // if their tags are equal.
            super("enableForgotButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SignInView mvpView) {
            mvpView.hideRetry();
        }
    }

    public class DisableForgotButtonCommand extends ViewCommand<SignInView> {
        DisableForgotButtonCommand() {
            super("disableForgotButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SignInView mvpView) {
            mvpView.showEmptyState();
        }
    }

    public class EnableSignInButtonCommand extends ViewCommand<SignInView> {
        EnableSignInButtonCommand() {
            super("enableSignInButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SignInView mvpView) {
            mvpView.showStatus();
        }
    }

    public class DisableSignInButtonCommand extends ViewCommand<SignInView> {
        DisableSignInButtonCommand() {
            super("disableSignInButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SignInView mvpView) {
            mvpView.showWarning();
        }
    }

    public class ShowForgotButtonTextCommand extends ViewCommand<SignInView> {
        ShowForgotButtonTextCommand() {
            super("showForgotButtonText", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SignInView mvpView) {
            mvpView.hideHint();
        }
    }

    public class HideForgotButtonTextCommand extends ViewCommand<SignInView> {
        HideForgotButtonTextCommand() {
            super("hideForgotButtonText", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SignInView mvpView) {
            mvpView.hideWarning();
        }
    }

    public class ShowSignInButtonTextCommand extends ViewCommand<SignInView> {
        ShowSignInButtonTextCommand() {
            super("showSignInButtonText", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SignInView mvpView) {
            mvpView.showDetails();
        }
    }

    public class HideSignInButtonTextCommand extends ViewCommand<SignInView> {
        HideSignInButtonTextCommand() {
            super("hideSignInButtonText", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SignInView mvpView) {
            mvpView.hideEmptyState();
        }
    }

    public class HideForgotProgressCommand extends ViewCommand<SignInView> {
        HideForgotProgressCommand() {
            super("hideForgotProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SignInView mvpView) {
            mvpView.hideStatus();
        }
    }

    public class ShowForgotProgressCommand extends ViewCommand<SignInView> {
        ShowForgotProgressCommand() {
            // apply runs showHint(); the queue keeps at most one entry with this tag.
            super("showForgotProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SignInView mvpView) {
            mvpView.showHint();
        }
    }

    public class HideSignInProgressCommand extends ViewCommand<SignInView> {
        HideSignInProgressCommand() {
            super("hideSignInProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SignInView mvpView) {
            mvpView.showRetry();
        }
    }

    public class ShowSignInProgressCommand extends ViewCommand<SignInView> {
        ShowSignInProgressCommand() {
            // Created only by hideDetails(), and its apply runs hideDetails() on each view it is
            // replayed to.
            super("showSignInProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SignInView mvpView) {
            mvpView.hideDetails();
        }
    }
}
