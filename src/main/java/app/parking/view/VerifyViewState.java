/*
 * Keeps a replayable record of every call made on a VerifyView, so that a view attaching later, or
 * again, is brought to the current screen. Each interface method builds a command carrying its
 * arguments and passes it to viewCommands.beforeApply. It stops there when no view is attached;
 * otherwise it calls the same method on every attached view and then afterApply. Most commands use
 * AddToEndSingleStrategy and stay stored as screen state, while showNetworkError, showParsedError,
 * showUnhandledError, navigateNext and exitWithResult use OneExecutionStateStrategy and are
 * delivered once. Paired show and hide calls are recorded by different command classes, so both
 * can be queued and they replay in the order of their latest calls.
 */
package app.parking.view;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class VerifyViewState extends MvpViewState<VerifyView> implements VerifyView {

    @Override
    public void showNextStep() {
        // showNextStep is stored through HideLoadingProgressBarCommand, and hideNextStep through a
        // different class. The last of the two to be called is therefore the last replayed, and it
        // sets what a restored view shows.
        HideLoadingProgressBarCommand command = new HideLoadingProgressBarCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (VerifyView view : views) {
            view.showNextStep();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideNextStep() {
        // Recorded as ShowResendProgressBarCommand, whose apply calls hideNextStep. Being
        // AddToEndSingleStrategy, it replaces only an earlier command of this same class.
        ShowResendProgressBarCommand command = new ShowResendProgressBarCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (VerifyView view : views) {
            view.hideNextStep();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showDateRange(long minutes, long seconds) {
        // Only the newest time is kept: calling with (2, 30) and then (2, 29) leaves one stored
        // command holding 2 and 29. A view that attaches later therefore receives the latest
        // values rather than the whole sequence.
        UpdateTimerValueCommand command = new UpdateTimerValueCommand(minutes, seconds);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (VerifyView view : views) {
            view.showDateRange(minutes, seconds);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideDateRange() {
        // Kept in the queue after delivery, so every later view also receives hideDateRange unless
        // a newer command of this class replaces it.
        HideVerifyProgressBarCommand command = new HideVerifyProgressBarCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (VerifyView view : views) {
            view.hideDateRange();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showSummary() {
        // showSummary and hideSummary use separate classes. For example, hide then show leaves
        // both queued, and replay ends with the summary shown.
        HideVerifyButtonTextCommand command = new HideVerifyButtonTextCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (VerifyView view : views) {
            view.showSummary();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideSummary() {
        // Replays hideSummary. A second call removes this entry and appends a new one at the end
        // of the queue.
        DisableVerifyButtonCommand command = new DisableVerifyButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (VerifyView view : views) {
            view.hideSummary();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showConfirmation() {
        // showConfirmation and hideConfirmation each keep their own latest entry, so their
        // relative order in the queue decides what a restored view ends with.
        DisableResendButtonCommand command = new DisableResendButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (VerifyView view : views) {
            view.showConfirmation();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideConfirmation() {
        // Replays hideConfirmation on restore, and stays stored after delivery.
        EnableResendButtonCommand command = new EnableResendButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (VerifyView view : views) {
            view.hideConfirmation();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void navigateNext() {
        // A one-time command: if no view is attached, navigateNext is held and delivered once. It
        // is removed after delivery, so re-attaching views do not navigate again.
        UpdateTokenCommand command = new UpdateTokenCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (VerifyView view : views) {
            view.navigateNext();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showRetryButton() {
        // Paired with hideRetryButton through a different class. For example, show, hide, show
        // leaves the queue as [hide, show] and a restored view ends with the button shown.
        EnableVerifyButtonCommand command = new EnableVerifyButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (VerifyView view : views) {
            view.showRetryButton();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideRetryButton() {
        // Recorded as ShowResendButtonCommand, which replays hideRetryButton. It is a separate
        // class from ShowResendButtonViewCommand, so the two never replace each other in the
        // queue.
        ShowResendButtonCommand command = new ShowResendButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (VerifyView view : views) {
            view.hideRetryButton();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void exitWithResult() {
        // Queued until a view receives it, so an exit made while no view is attached is not lost.
        ExitWithResultCommand command = new ExitWithResultCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (VerifyView view : views) {
            view.exitWithResult();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showFooter() {
        // showFooter and hideFooter use different classes, so both can be queued. Whichever was
        // called last is replayed last.
        ShowContentCommand command = new ShowContentCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (VerifyView view : views) {
            view.showFooter();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideFooter() {
        // Replays hideFooter. It stays in the queue after afterApply because its strategy keeps
        // entries.
        HideResendButtonCommand command = new HideResendButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (VerifyView view : views) {
            view.hideFooter();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showTimer() {
        // Recorded as HideContentCommand, whose apply calls showTimer. hideTimer is stored under
        // ShowLoadingProgressBarCommand, so the later of the two wins on replay.
        HideContentCommand command = new HideContentCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (VerifyView view : views) {
            view.showTimer();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showNetworkError() {
        // Delivered once: afterApply removes it, so a view that re-attaches does not show the same
        // network error again.
        ShowNetworkErrorCommand command = new ShowNetworkErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (VerifyView view : views) {
            view.showNetworkError();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showParsedError(String message) {
        // The message is captured in the command, so a view attaching after the call still
        // receives the same text.
        ShowParsedErrorCommand command = new ShowParsedErrorCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (VerifyView view : views) {
            view.showParsedError(message);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showUnhandledError() {
        // With no view attached the command stays queued, and the first view to attach shows the
        // error once.
        ShowUnhandledErrorCommand command = new ShowUnhandledErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (VerifyView view : views) {
            view.showUnhandledError();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideTimer() {
        // Replays hideTimer on restore. A newer hideTimer call replaces this stored entry rather
        // than adding a second.
        ShowLoadingProgressBarCommand command = new ShowLoadingProgressBarCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (VerifyView view : views) {
            view.hideTimer();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showHeaderImage() {
        // showHeaderImage and hideHeaderImage use different classes. For example, hide then show
        // leaves a restored view with the image shown.
        HideResendProgressBarCommand command = new HideResendProgressBarCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (VerifyView view : views) {
            view.showHeaderImage();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideHeaderImage() {
        // Replays hideHeaderImage, and is kept after delivery for views that attach later.
        ShowVerifyProgressBarCommand command = new ShowVerifyProgressBarCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (VerifyView view : views) {
            view.hideHeaderImage();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showBanner() {
        // Stored as ShowVerifyButtonTextCommand, which replays showBanner. Only the latest call of
        // this class is kept.
        ShowVerifyButtonTextCommand command = new ShowVerifyButtonTextCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (VerifyView view : views) {
            view.showBanner();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showBannerText(String phone) {
        // Only the latest banner text is stored. Calling twice leaves one command holding the
        // second string, which is what a newly attached view receives.
        ShowPhoneTitleCommand command = new ShowPhoneTitleCommand(phone);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (VerifyView view : views) {
            view.showBannerText(phone);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Carries no arguments. Its strategy removes it from the queue once a view has received it.
     */
    public class ShowUnhandledErrorCommand extends ViewCommand<VerifyView> {
        ShowUnhandledErrorCommand() {
            super("showUnhandledError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(VerifyView mvpView) {
            mvpView.showUnhandledError();
        }
    }

    public class ShowParsedErrorCommand extends ViewCommand<VerifyView> {
        /**
         * Captured at construction and passed unchanged to showParsedError when the command is
         * applied.
         */
        public final String message;

        ShowParsedErrorCommand(String message) {
            super("showParsedError", OneExecutionStateStrategy.class);

            this.message = message;
        }

        @Override
        public void apply(VerifyView mvpView) {
            mvpView.showParsedError(message);
        }
    }

    public class ShowNetworkErrorCommand extends ViewCommand<VerifyView> {
        ShowNetworkErrorCommand() {
            super("showNetworkError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(VerifyView mvpView) {
            mvpView.showNetworkError();
        }
    }

    /**
     * Replays navigateNext. Its one-time strategy keeps it only until delivered.
     */
    public class UpdateTokenCommand extends ViewCommand<VerifyView> {
        UpdateTokenCommand() {
            super("updateToken", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(VerifyView mvpView) {
            mvpView.navigateNext();
        }
    }

    /**
     * OneExecutionStateStrategy keeps this command only until a view has received it once.
     */
    public class ExitWithResultCommand extends ViewCommand<VerifyView> {
        ExitWithResultCommand() {
            super("exitWithResult", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(VerifyView mvpView) {
            mvpView.exitWithResult();
        }
    }

    public class UpdateTimerValueCommand extends ViewCommand<VerifyView> {
        /**
         * Together with seconds, this holds the last time passed to showDateRange; apply passes
         * both back in the same order.
         */
        public final long minutes;
        public final long seconds;

        UpdateTimerValueCommand(long minutes, long seconds) {
            super("updateTimerValue", AddToEndSingleStrategy.class);

            this.minutes = minutes;
            this.seconds = seconds;
        }

        @Override
        public void apply(VerifyView mvpView) {
            mvpView.showDateRange(minutes, seconds);
        }
    }

    public class DisableVerifyButtonCommand extends ViewCommand<VerifyView> {
        DisableVerifyButtonCommand() {
            super("disableVerifyButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VerifyView mvpView) {
            mvpView.hideSummary();
        }
    }

    public class EnableVerifyButtonCommand extends ViewCommand<VerifyView> {
        EnableVerifyButtonCommand() {
            super("enableVerifyButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VerifyView mvpView) {
            mvpView.showRetryButton();
        }
    }

    public class EnableResendButtonCommand extends ViewCommand<VerifyView> {
        EnableResendButtonCommand() {
            super("enableResendButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VerifyView mvpView) {
            mvpView.hideConfirmation();
        }
    }

    public class DisableResendButtonCommand extends ViewCommand<VerifyView> {
        DisableResendButtonCommand() {
            super("disableResendButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VerifyView mvpView) {
            mvpView.showConfirmation();
        }
    }

    public class HideResendButtonCommand extends ViewCommand<VerifyView> {
        HideResendButtonCommand() {
            super("hideResendButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VerifyView mvpView) {
            mvpView.hideFooter();
        }
    }

    public class ShowResendButtonCommand extends ViewCommand<VerifyView> {
        ShowResendButtonCommand() {
            super("showResendButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VerifyView mvpView) {
            mvpView.hideRetryButton();
        }
    }

    public class HideVerifyButtonTextCommand extends ViewCommand<VerifyView> {
        HideVerifyButtonTextCommand() {
            super("hideVerifyButtonText", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VerifyView mvpView) {
            mvpView.showSummary();
        }
    }

    public class ShowVerifyButtonTextCommand extends ViewCommand<VerifyView> {
        ShowVerifyButtonTextCommand() {
            super("showVerifyButtonText", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VerifyView mvpView) {
            mvpView.showBanner();
        }
    }

    public class HideResendProgressBarCommand extends ViewCommand<VerifyView> {
        HideResendProgressBarCommand() {
            super("hideResendProgressBar", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VerifyView mvpView) {
            mvpView.showHeaderImage();
        }
    }

    public class ShowResendProgressBarCommand extends ViewCommand<VerifyView> {
        ShowResendProgressBarCommand() {
            super("showResendProgressBar", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VerifyView mvpView) {
            mvpView.hideNextStep();
        }
    }

    public class HideVerifyProgressBarCommand extends ViewCommand<VerifyView> {
        HideVerifyProgressBarCommand() {
            super("hideVerifyProgressBar", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VerifyView mvpView) {
            mvpView.hideDateRange();
        }
    }

    public class ShowVerifyProgressBarCommand extends ViewCommand<VerifyView> {
        ShowVerifyProgressBarCommand() {
            super("showVerifyProgressBar", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VerifyView mvpView) {
            mvpView.hideHeaderImage();
        }
    }

    public class HideLoadingProgressBarCommand extends ViewCommand<VerifyView> {
        HideLoadingProgressBarCommand() {
            super("hideLoadingProgressBar", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VerifyView mvpView) {
            mvpView.showNextStep();
        }
    }

    public class ShowLoadingProgressBarCommand extends ViewCommand<VerifyView> {
        ShowLoadingProgressBarCommand() {
            super("showLoadingProgressBar", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VerifyView mvpView) {
            mvpView.hideTimer();
        }
    }

    public class HideContentCommand extends ViewCommand<VerifyView> {
        HideContentCommand() {
            super("hideContent", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VerifyView mvpView) {
            mvpView.showTimer();
        }
    }

    public class ShowContentCommand extends ViewCommand<VerifyView> {
        ShowContentCommand() {
            super("showContent", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VerifyView mvpView) {
            mvpView.showFooter();
        }
    }

    public class ShowPhoneTitleCommand extends ViewCommand<VerifyView> {
        /**
         * Holds the text given to showBannerText, and apply passes it back unchanged.
         */
        public final String phoneTitle;

        ShowPhoneTitleCommand(String phoneTitle) {
            super("showPhoneTitle", AddToEndSingleStrategy.class);

            this.phoneTitle = phoneTitle;
        }

        @Override
        public void apply(VerifyView mvpView) {
            mvpView.showBannerText(phoneTitle);
        }
    }

    @Override
    public void showCodeForm() {
        // Has no hide counterpart in this class, so once called, showCodeForm stays in the queue
        // and is replayed to every view that attaches.
        ShowCodeFormCommand command = new ShowCodeFormCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (VerifyView view : views) {
            view.showCodeForm();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showResendButton() {
        // ShowResendButtonViewCommand uses the tag "showResendButton" like
        // ShowResendButtonCommand. Because AddToEndSingleStrategy matches on class, the two
        // entries coexist in the queue.
        ShowResendButtonViewCommand command = new ShowResendButtonViewCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (VerifyView view : views) {
            view.showResendButton();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideCountdown() {
        // Kept after delivery, so every newly attached view also receives hideCountdown. A newer
        // call only moves this entry to the end of the queue.
        HideCountdownCommand command = new HideCountdownCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (VerifyView view : views) {
            view.hideCountdown();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showVerifyButton() {
        // showVerifyButton and hideVerifyButton use separate classes. For example, hide then show
        // leaves [hide, show] in the queue, and a restored view ends with the button shown.
        ShowVerifyButtonCommand command = new ShowVerifyButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (VerifyView view : views) {
            view.showVerifyButton();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideVerifyButton() {
        // Replays hideVerifyButton. Calling it after showVerifyButton moves its entry behind that
        // one, so replay ends hidden.
        HideVerifyButtonCommand command = new HideVerifyButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (VerifyView view : views) {
            view.hideVerifyButton();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Like every AddToEndSingleStrategy command in this class, it carries no state and only
     * repeats its call on the view being restored.
     */
    public class ShowCodeFormCommand extends ViewCommand<VerifyView> {

        ShowCodeFormCommand() {
            super("showCodeForm", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VerifyView mvpView) {
            mvpView.showCodeForm();
        }
    }

    public class ShowResendButtonViewCommand extends ViewCommand<VerifyView> {

        ShowResendButtonViewCommand() {
            super("showResendButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VerifyView mvpView) {
            mvpView.showResendButton();
        }
    }

    public class HideCountdownCommand extends ViewCommand<VerifyView> {

        HideCountdownCommand() {
            super("hideCountdown", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VerifyView mvpView) {
            mvpView.hideCountdown();
        }
    }

    public class ShowVerifyButtonCommand extends ViewCommand<VerifyView> {

        ShowVerifyButtonCommand() {
            super("showVerifyButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VerifyView mvpView) {
            mvpView.showVerifyButton();
        }
    }

    public class HideVerifyButtonCommand extends ViewCommand<VerifyView> {

        HideVerifyButtonCommand() {
            super("hideVerifyButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VerifyView mvpView) {
            mvpView.hideVerifyButton();
        }
    }
}
