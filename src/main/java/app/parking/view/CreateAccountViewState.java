/*
 * Records calls made on an ExitResultView so they reach the views attached now and can be replayed
 * to views that attach later, using Moxy's view state. Each interface method wraps its call in a
 * ViewCommand and hands it to viewCommands.beforeApply so the command's strategy can queue it. It
 * then forwards the call to every view in views and finally calls afterApply. Commands built with
 * AddToEndSingleStrategy stay queued as the latest state of their kind, while
 * OneExecutionStateStrategy commands reach a view once and are then dropped. Class names and tag
 * strings differ from the view method each command replays, so pair them by the apply body.
 */
package app.parking.view;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Presenters call this object through ExitResultView. The inherited viewCommands queue holds
 * commands for replay, and the inherited views collection holds the views attached right now.
 */
public class CreateAccountViewState extends MvpViewState<ExitResultView> implements ExitResultView {

    @Override
    public void hideSubmitButton() {
        // The command is built before the view check so the call is recorded even with no view
        // attached. ShowCreateAccountProgressCommand replays hideSubmitButton, and under
        // AddToEndSingleStrategy a new instance replaces an earlier queued one of the same class.
        ShowCreateAccountProgressCommand command = new ShowCreateAccountProgressCommand();
        // beforeApply lets the strategy place the command in the queue. Without it, a view that
        // attaches later would never get this state.
        viewCommands.beforeApply(command);

        // With no view attached, the method returns before afterApply, so the queued command waits
        // to be applied when a view attaches.
        if (hasNotView()) {
            return;
        }

        // The call goes to every attached view, so if two views are attached at once, both hide
        // the submit button.
        for (ExitResultView view : views) {
            view.hideSubmitButton();
        }

        // afterApply runs only after the views have received the call. For a one-execution
        // command, this is where its strategy removes it from the queue.
        viewCommands.afterApply(command);
    }
    @Override
    public void hideCancelButton() {
        // DisableCreateAccountButtonCommand replays hideCancelButton. Repeated calls leave only
        // the newest instance queued.
        DisableCreateAccountButtonCommand command = new DisableCreateAccountButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ExitResultView view : views) {
            view.hideCancelButton();
        }

        viewCommands.afterApply(command);
    }
    @Override
    public void showErrorMessage() {
        // ShowCreateAccountButtonTextCommand carries showErrorMessage. Because it is
        // AddToEndSingle, the error message state is replayed to a view that attaches later rather
        // than shown only once.
        ShowCreateAccountButtonTextCommand command = new ShowCreateAccountButtonTextCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ExitResultView view : views) {
            view.showErrorMessage();
        }

        viewCommands.afterApply(command);
    }
    @Override
    public void exitScreen() {
        // UpdateTokenCommand replays exitScreen once. With no view attached it stays queued until
        // one attaches; once a view receives it, afterApply removes it, so a view that attaches
        // again does not leave the screen a second time.
        UpdateTokenCommand command = new UpdateTokenCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ExitResultView view : views) {
            view.exitScreen();
        }

        viewCommands.afterApply(command);
    }
    @Override
    public void hideBackButton() {
        // HideCreateAccountProgressCommand carries hideBackButton and keeps a single queued
        // instance.
        HideCreateAccountProgressCommand command = new HideCreateAccountProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ExitResultView view : views) {
            view.hideBackButton();
        }

        viewCommands.afterApply(command);
    }
    @Override
    public void showMessage(String displayNameError) {
        // The message text is captured in the command, so the same string, null included, reaches
        // a view that attaches before the command runs.
        SetDescriptionTextCommand command = new SetDescriptionTextCommand(displayNameError);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ExitResultView view : views) {
            view.showMessage(displayNameError);
        }

        viewCommands.afterApply(command);
    }
    @Override
    public void exitWithResult() {
        // ExitWithResultCommand is one-execution. It runs for the views attached at dispatch, or
        // for the next view to attach if there are none, and is then dropped.
        ExitWithResultCommand command = new ExitWithResultCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ExitResultView view : views) {
            view.exitWithResult();
        }

        viewCommands.afterApply(command);
    }
    @Override
    public void closeDialog() {
        // ShowKeyboardCommand replays closeDialog, one time only, under OneExecutionStateStrategy.
        ShowKeyboardCommand command = new ShowKeyboardCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ExitResultView view : views) {
            view.closeDialog();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showNetworkError() {
        // The error commands use OneExecutionStateStrategy, so a shown error is not repeated when
        // a view attaches again.
        ShowNetworkErrorCommand command = new ShowNetworkErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ExitResultView view : views) {
            view.showNetworkError();
        }

        viewCommands.afterApply(command);
    }
    @Override
    public void showParsedError(String message) {
        // The message is stored on the command so a view that attaches after the error still
        // receives the same text once.
        ShowParsedErrorCommand command = new ShowParsedErrorCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ExitResultView view : views) {
            view.showParsedError(message);
        }

        viewCommands.afterApply(command);
    }
    @Override
    public void showUnhandledError() {
        ShowUnhandledErrorCommand command = new ShowUnhandledErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ExitResultView view : views) {
            view.showUnhandledError();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showSubmitButton() {
        // HideCreateAccountButtonTextCommand replays showSubmitButton. It is a separate class from
        // the hideSubmitButton command, so both can be queued. After hideSubmitButton then
        // showSubmitButton, the queue ends with the show command, and a new view replays hide then
        // show, leaving the button visible.
        HideCreateAccountButtonTextCommand command = new HideCreateAccountButtonTextCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ExitResultView view : views) {
            view.showSubmitButton();
        }

        viewCommands.afterApply(command);
    }
    @Override
    public void showCloseButton() {
        // EnableCreateAccountButtonCommand replays showCloseButton. Along with
        // DisableCreateAccountButtonCommand, whichever was called last sits later in the queue and
        // wins on replay.
        EnableCreateAccountButtonCommand command = new EnableCreateAccountButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ExitResultView view : views) {
            view.showCloseButton();
        }

        viewCommands.afterApply(command);
    }

    /**
     * The command classes are inner classes with package-private constructors. Each pairs a tag
     * string and a strategy with the single view method its apply calls.
     */
    public class ShowUnhandledErrorCommand extends ViewCommand<ExitResultView> {
        ShowUnhandledErrorCommand() {
            // The tag names the command for Moxy. The strategy class decides how long the command
            // stays queued.
            super("showUnhandledError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ExitResultView view) {
            view.showUnhandledError();
        }
    }
    public class ShowParsedErrorCommand extends ViewCommand<ExitResultView> {
        /**
         * Public and final, so the queued text cannot be reassigned. It holds whatever reference
         * the caller passed, null included.
         */
        public final String message;
        ShowParsedErrorCommand(String message) {
            super("showParsedError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ExitResultView view) {
            view.showParsedError(message);
        }
    }
    public class ShowNetworkErrorCommand extends ViewCommand<ExitResultView> {
        ShowNetworkErrorCommand() {
            super("showNetworkError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ExitResultView view) {
            view.showNetworkError();
        }
    }

    public class ShowKeyboardCommand extends ViewCommand<ExitResultView> {
        ShowKeyboardCommand() {
            // The tag reads showKeyboard while apply calls closeDialog, so trace this call by the
            // apply body.
            super("showKeyboard", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ExitResultView view) {
            view.closeDialog();
        }
    }

    public class SetDescriptionTextCommand extends ViewCommand<ExitResultView> {

        public final String text;
        SetDescriptionTextCommand(String txt) {
            // Unlike the other commands here, this one carries state: the text passed to
            // showMessage.
            super("setDescriptionText", OneExecutionStateStrategy.class);
            text = txt;
        }

        @Override
        public void apply(ExitResultView view) {
            view.showMessage(text);
        }
    }
    public class UpdateTokenCommand extends ViewCommand<ExitResultView> {
        UpdateTokenCommand() {
            super("updateToken", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ExitResultView view) {
            view.exitScreen();
        }
    }
    public class ExitWithResultCommand extends ViewCommand<ExitResultView> {
        ExitWithResultCommand() {
            super("exitWithResult", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ExitResultView view) {
            view.exitWithResult();
        }
    }
    public class DisableCreateAccountButtonCommand extends ViewCommand<ExitResultView> {
        DisableCreateAccountButtonCommand() {
            // With AddToEndSingleStrategy, a new instance replaces the queued one, so repeated
            // hideCancelButton calls leave a single entry.
            super("disableCreateAccountButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ExitResultView view) {
            view.hideCancelButton();
        }
    }
    public class EnableCreateAccountButtonCommand extends ViewCommand<ExitResultView> {
        EnableCreateAccountButtonCommand() {
            super("enableCreateAccountButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ExitResultView view) {
            view.showCloseButton();
        }
    }
    public class HideCreateAccountButtonTextCommand extends ViewCommand<ExitResultView> {
        HideCreateAccountButtonTextCommand() {
            super("hideCreateAccountButtonText", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ExitResultView view) {
            view.showSubmitButton();
        }
    }
    public class ShowCreateAccountButtonTextCommand extends ViewCommand<ExitResultView> {
        ShowCreateAccountButtonTextCommand() {
            super("showCreateAccountButtonText", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ExitResultView view) {
            view.showErrorMessage();
        }
    }
    public class HideCreateAccountProgressCommand extends ViewCommand<ExitResultView> {
        HideCreateAccountProgressCommand() {
            super("hideCreateAccountProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ExitResultView view) {
            view.hideBackButton();
        }
    }
    public class ShowCreateAccountProgressCommand extends ViewCommand<ExitResultView> {
        ShowCreateAccountProgressCommand() {
            // This command replays hideSubmitButton, not the method its class name suggests.
            super("showCreateAccountProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ExitResultView view) {
            view.hideSubmitButton();
        }
    }
}
