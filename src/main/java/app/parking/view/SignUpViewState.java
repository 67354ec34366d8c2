/*
 * Mirrors every SignUpView call into a stored command queue, so that views which attach later, or
 * again, receive the calls they missed. Each interface method wraps its arguments in a command and
 * lets viewCommands.beforeApply place it in the queue according to its strategy. It returns early
 * when no view is attached; otherwise it forwards the call to every attached view and then calls
 * afterApply. Commands with AddToEndSingleStrategy remain stored as current screen state, a newer
 * one of the same class replacing the older, while OneExecutionStateStrategy commands are dropped
 * once delivered.
 */
package app.parking.view;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class SignUpViewState extends MvpViewState<SignUpView> implements SignUpView {

    @Override
    public void showSearchResults() {
        // showSearchResults and hideSearchResults are recorded by different command classes, so
        // both can be stored at once and they replay in the order of their latest calls. For
        // example, show then hide leaves the queue as [show, hide], and a restored view ends
        // hidden. Calling show again removes the old show entry and appends a new one, giving
        // [hide, show], and the view ends shown.
        HideSignUpButtonTextCommand command = new HideSignUpButtonTextCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SignUpView view : views) {
            view.showSearchResults();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideSearchResults() {
        HideSignUpProgressCommand command = new HideSignUpProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SignUpView view : views) {
            view.hideSearchResults();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showEmptySearch() {
        // Stored with AddToEndSingleStrategy, so only the most recent showEmptySearch is kept for
        // replay to a newly attached view.
        ShowSignUpProgressCommand command = new ShowSignUpProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SignUpView view : views) {
            view.showEmptySearch();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void closeSearch() {
        // closeSearch is recorded as a one-time command. If no view is attached, it is held and
        // delivered once to the next view. After delivery, afterApply removes it, so a view
        // attaching later is not closed again.
        UpdateTokenCommand command = new UpdateTokenCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SignUpView view : views) {
            view.closeSearch();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void clearSearch() {
        // clearSearch uses OneExecutionStateStrategy through ExitWithResultOkCommand. With no view
        // attached the call is kept until a view receives it.
        ExitWithResultOkCommand command = new ExitWithResultOkCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SignUpView view : views) {
            view.clearSearch();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setSearchQuery(String description) {
        // AddToEndSingleStrategy keeps only the latest query. For example, calling with "a" and
        // then "ab" leaves a single stored command holding "ab", which is the text a newly
        // attached view receives.
        SetDescriptionTextCommand command = new SetDescriptionTextCommand(description);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SignUpView view : views) {
            view.setSearchQuery(description);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showSearchHint(String login) {
        // Only the latest hint text is stored. hideSearchHint uses a different command class, so
        // both may be queued, and whichever was called last is replayed last and decides what a
        // restored view shows.
        SetLoginFieldCommand command = new SetLoginFieldCommand(login);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SignUpView view : views) {
            view.showSearchHint(login);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showNetworkError() {
        // Errors are one-time commands: an error already delivered is removed by afterApply, so it
        // is not shown again to a view that re-attaches. An error raised while no view is attached
        // waits for the next one.
        ShowNetworkErrorCommand command = new ShowNetworkErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SignUpView view : views) {
            view.showNetworkError();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showParsedError(String message) {
        // The message travels inside the command, so a view attaching later receives the same text
        // that was passed here.
        ShowParsedErrorCommand command = new ShowParsedErrorCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SignUpView view : views) {
            view.showParsedError(message);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showUnhandledError() {
        ShowUnhandledErrorCommand command = new ShowUnhandledErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SignUpView view : views) {
            view.showUnhandledError();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideSearchHint() {
        // The stored EnableSignUpButtonCommand replays hideSearchHint, and it stays queued after
        // delivery because its strategy keeps entries.
        EnableSignUpButtonCommand command = new EnableSignUpButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SignUpView view : views) {
            view.hideSearchHint();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showSearchLoading() {
        // showSearchLoading and hideSearchLoading use separate command classes, so the one called
        // last is replayed last. For example, start then stop leaves a restored view not loading.
        ShowSignUpButtonTextCommand command = new ShowSignUpButtonTextCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SignUpView view : views) {
            view.showSearchLoading();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideSearchLoading() {
        DisableSignUpButtonCommand command = new DisableSignUpButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SignUpView view : views) {
            view.hideSearchLoading();
        }

        viewCommands.afterApply(command);
    }

    public class ShowUnhandledErrorCommand extends ViewCommand<SignUpView> {
        ShowUnhandledErrorCommand() {
            super("showUnhandledError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SignUpView mvpView) {
            mvpView.showUnhandledError();
        }
    }

    public class ShowParsedErrorCommand extends ViewCommand<SignUpView> {
        /**
         * Captured at construction so that a delayed delivery shows the message given at call
         * time.
         */
        public final String message;

        ShowParsedErrorCommand(String message) {
            super("showParsedError", OneExecutionStateStrategy.class);

            this.message = message;
        }

        @Override
        public void apply(SignUpView mvpView) {
            mvpView.showParsedError(message);
        }
    }

    public class ShowNetworkErrorCommand extends ViewCommand<SignUpView> {
        ShowNetworkErrorCommand() {
            super("showNetworkError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SignUpView mvpView) {
            mvpView.showNetworkError();
        }
    }

    public class SetLoginFieldCommand extends ViewCommand<SignUpView> {
        /**
         * Holds the hint text. A newer showSearchHint call stores a new command of this class,
         * which replaces this one in the queue.
         */
        public final String login;

        SetLoginFieldCommand(String login) {
            super("setLoginField", AddToEndSingleStrategy.class);

            this.login = login;
        }

        @Override
        public void apply(SignUpView mvpView) {
            mvpView.showSearchHint(login);
        }
    }

    public class SetDescriptionTextCommand extends ViewCommand<SignUpView> {
        public final String description;

        SetDescriptionTextCommand(String description) {
            super("setDescriptionText", AddToEndSingleStrategy.class);

            this.description = description;
        }

        @Override
        public void apply(SignUpView mvpView) {
            mvpView.setSearchQuery(description);
        }
    }

    /**
     * OneExecutionStateStrategy keeps this command until a view has received it once. The tag and
     * name do not match clearSearch, which is what it runs.
     */
    public class ExitWithResultOkCommand extends ViewCommand<SignUpView> {
        ExitWithResultOkCommand() {
            super("exitWithResultOk", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SignUpView mvpView) {
            mvpView.clearSearch();
        }
    }

    /**
     * Replays closeSearch, and is removed from the queue after its one delivery.
     */
    public class UpdateTokenCommand extends ViewCommand<SignUpView> {
        UpdateTokenCommand() {
            super("updateToken", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SignUpView mvpView) {
            mvpView.closeSearch();
        }
    }

    /**
     * Replays hideSearchLoading. It stays stored after delivery, so each newly attached view
     * receives it again until a newer call of this class replaces it.
     */
    public class DisableSignUpButtonCommand extends ViewCommand<SignUpView> {
        DisableSignUpButtonCommand() {
            super("disableSignUpButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SignUpView mvpView) {
            mvpView.hideSearchLoading();
        }
    }

    public class EnableSignUpButtonCommand extends ViewCommand<SignUpView> {
        EnableSignUpButtonCommand() {
            super("enableSignUpButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SignUpView mvpView) {
            mvpView.hideSearchHint();
        }
    }

    public class HideSignUpButtonTextCommand extends ViewCommand<SignUpView> {
        HideSignUpButtonTextCommand() {
            super("hideSignUpButtonText", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SignUpView mvpView) {
            mvpView.showSearchResults();
        }
    }

    public class ShowSignUpButtonTextCommand extends ViewCommand<SignUpView> {
        ShowSignUpButtonTextCommand() {
            super("showSignUpButtonText", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SignUpView mvpView) {
            mvpView.showSearchLoading();
        }
    }

    public class HideSignUpProgressCommand extends ViewCommand<SignUpView> {
        HideSignUpProgressCommand() {
            super("hideSignUpProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SignUpView mvpView) {
            mvpView.hideSearchResults();
        }
    }

    public class ShowSignUpProgressCommand extends ViewCommand<SignUpView> {
        ShowSignUpProgressCommand() {
            super("showSignUpProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SignUpView mvpView) {
            mvpView.showEmptySearch();
        }
    }
}
