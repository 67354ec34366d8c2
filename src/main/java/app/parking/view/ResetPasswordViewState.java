/*
 * Records the password-confirmation screen's UI calls and forwards each one to the attached
 * ConfirmationView instances. Every method creates its inner command and registers it with
 * viewCommands before delivery. It then calls each view in views directly and registers the
 * command again after delivery, so the strategy can prune it. Button and progress commands use
 * AddToEndSingleStrategy and are replayed to a view that attaches later. The error, finish and
 * exit commands use OneExecutionStateStrategy and reach a view only once.
 */
package app.parking.view;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Records view commands and replays them to every attached view.
 */
public class ResetPasswordViewState extends MvpViewState<ConfirmationView> implements ConfirmationView {
    /**
     * If no view is attached, the method returns right after beforeApply, so the command stays
     * recorded for the next attach and afterApply is skipped. For this AddToEndSingleStrategy
     * command, that only means it is replayed on attach.
     */
    @Override
    public void restoreButtonLabel() {
        ViewCommand<ConfirmationView> HideResetPasswordProgress_mCommand = this.new HideResetPasswordProgressCommand();
        this.viewCommands.beforeApply(HideResetPasswordProgress_mCommand);
        if (hasNotView()) {
            return;
        }
        for (ConfirmationView view : this.views) {
            view.restoreButtonLabel();
        }
        this.viewCommands.afterApply(HideResetPasswordProgress_mCommand);
    }

    @Override
    public void fadeInProgress() {
        ViewCommand<ConfirmationView> ShowResetButtonText_mCommand = this.new ShowResetButtonTextCommand();
        this.viewCommands.beforeApply(ShowResetButtonText_mCommand);
        if (hasNotView()) {
            return;
        }
        for (ConfirmationView view : this.views) {
            view.fadeInProgress();
        }
        this.viewCommands.afterApply(ShowResetButtonText_mCommand);
    }

    /**
     * clearButtonLabel and restoreButtonLabel are separate recorded commands. After
     * clearButtonLabel, restoreButtonLabel, clearButtonLabel, the queue holds restoreButtonLabel
     * then clearButtonLabel, so a reattached view ends with the label cleared.
     */
    @Override
    public void clearButtonLabel() {
        ViewCommand<ConfirmationView> DisableResetButton_mCommand = this.new DisableResetButtonCommand();
        this.viewCommands.beforeApply(DisableResetButton_mCommand);
        if (hasNotView()) {
            return;
        }
        for (ConfirmationView view : this.views) {
            view.clearButtonLabel();
        }
        this.viewCommands.afterApply(DisableResetButton_mCommand);
    }

    /**
     * This is a one-shot command. afterApply removes it once the attached views have it, so a view
     * that attaches again later does not receive openFinishScreen a second time.
     */
    @Override
    public void openFinishScreen() {
        ViewCommand<ConfirmationView> UpdateToken_mCommand = this.new UpdateTokenCommand();
        this.viewCommands.beforeApply(UpdateToken_mCommand);
        if (hasNotView()) {
            return;
        }
        for (ConfirmationView view : this.views) {
            view.openFinishScreen();
        }
        this.viewCommands.afterApply(UpdateToken_mCommand);
    }

    /**
     * disableChangePasswordButton and enableChangePasswordButton each replace only their own
     * earlier commands. Both may be queued, and replay order follows the latest call of each.
     */
    @Override
    public void disableChangePasswordButton() {
        ViewCommand<ConfirmationView> ShowResetPasswordProgress_mCommand = this.new ShowResetPasswordProgressCommand();
        this.viewCommands.beforeApply(ShowResetPasswordProgress_mCommand);
        if (hasNotView()) {
            return;
        }
        for (ConfirmationView view : this.views) {
            view.disableChangePasswordButton();
        }
        this.viewCommands.afterApply(ShowResetPasswordProgress_mCommand);
    }

    /**
     * The command uses OneExecutionStateStrategy, so beforeApply queues it. With no view attached,
     * a view attaching later receives it once.
     */
    @Override
    public void exitWithResult() {
        ViewCommand<ConfirmationView> ExitWithResult_mCommand = this.new ExitWithResultCommand();
        this.viewCommands.beforeApply(ExitWithResult_mCommand);
        if (hasNotView()) {
            return;
        }
        for (ConfirmationView view : this.views) {
            view.exitWithResult();
        }
        this.viewCommands.afterApply(ExitWithResult_mCommand);
    }

    /**
     * Only the newest fadeOutProgress is kept. With fadeInProgress also recorded, a reattached
     * view replays whichever of the two was called last at the end.
     */
    @Override
    public void fadeOutProgress() {
        ViewCommand<ConfirmationView> HideResetButtonText_mCommand = this.new HideResetButtonTextCommand();
        this.viewCommands.beforeApply(HideResetButtonText_mCommand);
        if (hasNotView()) {
            return;
        }
        for (ConfirmationView view : this.views) {
            view.fadeOutProgress();
        }
        this.viewCommands.afterApply(HideResetButtonText_mCommand);
    }

    @Override
    public void enableChangePasswordButton() {
        ViewCommand<ConfirmationView> EnableResetButton_mCommand = this.new EnableResetButtonCommand();
        this.viewCommands.beforeApply(EnableResetButton_mCommand);
        if (hasNotView()) {
            return;
        }
        for (ConfirmationView view : this.views) {
            view.enableChangePasswordButton();
        }
        this.viewCommands.afterApply(EnableResetButton_mCommand);
    }

    @Override
    public void showNetworkError() {
        ViewCommand<ConfirmationView> ShowNetworkError_mCommand = this.new ShowNetworkErrorCommand();
        this.viewCommands.beforeApply(ShowNetworkError_mCommand);
        if (hasNotView()) {
            return;
        }
        for (ConfirmationView view : this.views) {
            view.showNetworkError();
        }
        this.viewCommands.afterApply(ShowNetworkError_mCommand);
    }

    /**
     * The message rides in the command, so a view attaching before delivery sees the same text.
     * After one delivery, the one-shot strategy drops it.
     */
    @Override
    public void showParsedError(String message) {
        ViewCommand<ConfirmationView> ShowParsedError_mCommand = this.new ShowParsedErrorCommand(message);
        this.viewCommands.beforeApply(ShowParsedError_mCommand);
        if (hasNotView()) {
            return;
        }
        for (ConfirmationView view : this.views) {
            view.showParsedError(message);
        }
        this.viewCommands.afterApply(ShowParsedError_mCommand);
    }

    @Override
    public void showUnhandledError() {
        ViewCommand<ConfirmationView> ShowUnhandledError_mCommand = this.new ShowUnhandledErrorCommand();
        this.viewCommands.beforeApply(ShowUnhandledError_mCommand);
        if (hasNotView()) {
            return;
        }
        for (ConfirmationView view : this.views) {
            view.showUnhandledError();
        }
        this.viewCommands.afterApply(ShowUnhandledError_mCommand);
    }

    /**
     * Each command class names a tag and a strategy in its constructor. In apply, it calls the one
     * view method it stands for with any stored arguments. apply runs only when viewCommands
     * replays recorded commands to an attaching view.
     */
    public class ShowUnhandledErrorCommand extends ViewCommand<ConfirmationView> {
        ShowUnhandledErrorCommand() {
            super("showUnhandledError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ConfirmationView mvpView) {
            mvpView.showUnhandledError();
        }
    }

    public class ShowParsedErrorCommand extends ViewCommand<ConfirmationView> {
        /**
         * Final and set once in the constructor, so the replayed call uses the message from the
         * original call.
         */
        public final String message;

        ShowParsedErrorCommand(String message) {
            super("showParsedError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ConfirmationView mvpView) {
            mvpView.showParsedError(this.message);
        }
    }

    public class ShowNetworkErrorCommand extends ViewCommand<ConfirmationView> {
        ShowNetworkErrorCommand() {
            super("showNetworkError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ConfirmationView mvpView) {
            mvpView.showNetworkError();
        }
    }

    /**
     * Tagged openFinishScreen with OneExecutionStateStrategy. Like ExitWithResultCommand, it is
     * removed from the queue after its first delivery rather than replayed on each attach.
     */
    public class UpdateTokenCommand extends ViewCommand<ConfirmationView> {
        UpdateTokenCommand() {
            super("openFinishScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ConfirmationView mvpView) {
            mvpView.openFinishScreen();
        }
    }

    /**
     * OneExecutionStateStrategy keeps this command only until a view has received it once.
     */
    public class ExitWithResultCommand extends ViewCommand<ConfirmationView> {
        ExitWithResultCommand() {
            super("exitWithResult", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ConfirmationView mvpView) {
            mvpView.exitWithResult();
        }
    }

    /**
     * Uses AddToEndSingleStrategy under the clearButtonLabel tag. A newer instance replaces an
     * older one, and the command stays queued for every later attach.
     */
    public class DisableResetButtonCommand extends ViewCommand<ConfirmationView> {
        DisableResetButtonCommand() {
            super("clearButtonLabel", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ConfirmationView mvpView) {
            mvpView.clearButtonLabel();
        }
    }

    public class EnableResetButtonCommand extends ViewCommand<ConfirmationView> {
        EnableResetButtonCommand() {
            super("enableChangePasswordButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ConfirmationView mvpView) {
            mvpView.enableChangePasswordButton();
        }
    }

    public class HideResetButtonTextCommand extends ViewCommand<ConfirmationView> {
        HideResetButtonTextCommand() {
            super("fadeOutProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ConfirmationView mvpView) {
            mvpView.fadeOutProgress();
        }
    }

    public class ShowResetButtonTextCommand extends ViewCommand<ConfirmationView> {
        ShowResetButtonTextCommand() {
            super("fadeInProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ConfirmationView mvpView) {
            mvpView.fadeInProgress();
        }
    }

    public class HideResetPasswordProgressCommand extends ViewCommand<ConfirmationView> {
        HideResetPasswordProgressCommand() {
            super("restoreButtonLabel", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ConfirmationView mvpView) {
            mvpView.restoreButtonLabel();
        }
    }

    /**
     * Replays disableChangePasswordButton. Because it uses AddToEndSingleStrategy, it stays queued
     * until a newer one replaces it. A view that attaches later still starts with the button
     * disabled unless enableChangePasswordButton was recorded after it.
     */
    public class ShowResetPasswordProgressCommand extends ViewCommand<ConfirmationView> {
        ShowResetPasswordProgressCommand() {
            super("disableChangePasswordButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ConfirmationView mvpView) {
            mvpView.disableChangePasswordButton();
        }
    }
}

