/*
 * Keeps a replayable record of the rates screen's UI calls and forwards each call to the attached
 * RatesView instances. Every RatesView method builds its matching inner command and hands it to
 * viewCommands before delivering. It then calls every view in views directly and hands the command
 * to viewCommands again afterwards. The command's strategy decides what stays recorded.
 * AddToEndSingleStrategy keeps only the newest command of each kind, so a view attached later
 * rebuilds its current state. OneExecutionStateStrategy keeps a command only until a view has
 * received it.
 */
package app.parking.view;

import io.brasazo.premiumparking.api.models.Rate;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Records view commands and replays them to every attached view.
 */
public class ParkingViewState3 extends MvpViewState<RatesView> implements RatesView {
    /**
     * Every method here follows the same order. beforeApply runs first so the command is recorded
     * even when no view is attached, and a view attaching later then receives it from
     * viewCommands. The early return skips afterApply, which leaves a one-shot command queued.
     * When views exist, each one gets the call directly rather than through apply. afterApply runs
     * last so the strategy can drop commands that have now been delivered.
     */
    @Override
    public void showRateLoading() {
        // With AddToEndSingleStrategy a new command of this kind replaces the earlier one. For
        // example, showRateLoading, hideRateLoading, showRateLoading leaves the queue as
        // hideRateLoading then showRateLoading, so a view that reattaches ends with loading shown.
        ViewCommand<RatesView> ShowStartSpaceButton_mCommand = this.new ShowStartSpaceButtonCommand();
        this.viewCommands.beforeApply(ShowStartSpaceButton_mCommand);
        if (hasNotView()) {
            return;
        }
        for (RatesView view : this.views) {
            view.showRateLoading();
        }
        this.viewCommands.afterApply(ShowStartSpaceButton_mCommand);
    }

    /**
     * hideRateEmpty and showRateEmpty are recorded as separate commands. Both stay in the queue,
     * and a reattached view receives them in the order of the latest call of each.
     */
    @Override
    public void hideRateEmpty() {
        ViewCommand<RatesView> HideSpecialRatesList_mCommand = this.new HideSpecialRatesListCommand();
        this.viewCommands.beforeApply(HideSpecialRatesList_mCommand);
        if (hasNotView()) {
            return;
        }
        for (RatesView view : this.views) {
            view.hideRateEmpty();
        }
        this.viewCommands.afterApply(HideSpecialRatesList_mCommand);
    }

    /**
     * The message travels in the command, so a replay shows the same text. A later showRateTitle
     * replaces the recorded one, so only the newest message is replayed. A null message is stored
     * and passed on unchanged.
     */
    @Override
    public void showRateTitle(String message) {
        ViewCommand<RatesView> ShowSessionsNotAvailableError_mCommand = this.new ShowSessionsNotAvailableErrorCommand(message);
        this.viewCommands.beforeApply(ShowSessionsNotAvailableError_mCommand);
        if (hasNotView()) {
            return;
        }
        for (RatesView view : this.views) {
            view.showRateTitle(message);
        }
        this.viewCommands.afterApply(ShowSessionsNotAvailableError_mCommand);
    }

    @Override
    public void hideRateLoading() {
        ViewCommand<RatesView> HideStartSpaceButton_mCommand = this.new HideStartSpaceButtonCommand();
        this.viewCommands.beforeApply(HideStartSpaceButton_mCommand);
        if (hasNotView()) {
            return;
        }
        for (RatesView view : this.views) {
            view.hideRateLoading();
        }
        this.viewCommands.afterApply(HideStartSpaceButton_mCommand);
    }

    /**
     * Recorded with OneExecutionStateStrategy. With no view attached, the command waits in the
     * queue and the next view to attach receives it once. With views attached, afterApply removes
     * it, so a later reattach does not call openRateDetails again.
     */
    @Override
    public void openRateDetails() {
        ViewCommand<RatesView> OpenAuthScreen_mCommand = this.new OpenAuthScreenCommand();
        this.viewCommands.beforeApply(OpenAuthScreen_mCommand);
        if (hasNotView()) {
            return;
        }
        for (RatesView view : this.views) {
            view.openRateDetails();
        }
        this.viewCommands.afterApply(OpenAuthScreen_mCommand);
    }

    @Override
    public void enableRateButton() {
        ViewCommand<RatesView> EnableRecyclersClickable_mCommand = this.new EnableRecyclersClickableCommand();
        this.viewCommands.beforeApply(EnableRecyclersClickable_mCommand);
        if (hasNotView()) {
            return;
        }
        for (RatesView view : this.views) {
            view.enableRateButton();
        }
        this.viewCommands.afterApply(EnableRecyclersClickable_mCommand);
    }

    /**
     * Unlike showNetworkError, showParsedError and showUnhandledError, this command uses
     * AddToEndSingleStrategy. The error state is therefore replayed to every view that attaches
     * until a newer showRateError replaces it.
     */
    @Override
    public void showRateError() {
        ViewCommand<RatesView> ShowContent_mCommand = this.new ShowContentCommand();
        this.viewCommands.beforeApply(ShowContent_mCommand);
        if (hasNotView()) {
            return;
        }
        for (RatesView view : this.views) {
            view.showRateError();
        }
        this.viewCommands.afterApply(ShowContent_mCommand);
    }

    /**
     * The list is captured in the command and replayed on attach. A newer showRates call replaces
     * the recorded list, so a reattached view sees only the latest rates.
     */
    @Override
    public void showRates(List<Rate> specialRates) {
        ViewCommand<RatesView> ShowSpecialRatesList_mCommand = this.new ShowSpecialRatesListCommand(specialRates);
        this.viewCommands.beforeApply(ShowSpecialRatesList_mCommand);
        if (hasNotView()) {
            return;
        }
        for (RatesView view : this.views) {
            view.showRates(specialRates);
        }
        this.viewCommands.afterApply(ShowSpecialRatesList_mCommand);
    }

    /**
     * Only the most recent progress value stays recorded. Calling with 2 and then 3 leaves one
     * command holding 3 for replay.
     */
    @Override
    public void initProgressSteps(int progress) {
        ViewCommand<RatesView> InitProgressSteps_mCommand = this.new InitProgressStepsCommand(progress);
        this.viewCommands.beforeApply(InitProgressSteps_mCommand);
        if (hasNotView()) {
            return;
        }
        for (RatesView view : this.views) {
            view.initProgressSteps(progress);
        }
        this.viewCommands.afterApply(InitProgressSteps_mCommand);
    }

    @Override
    public void hideRateList() {
        ViewCommand<RatesView> HideContent_mCommand = this.new HideContentCommand();
        this.viewCommands.beforeApply(HideContent_mCommand);
        if (hasNotView()) {
            return;
        }
        for (RatesView view : this.views) {
            view.hideRateList();
        }
        this.viewCommands.afterApply(HideContent_mCommand);
    }

    @Override
    public void showRateList() {
        ViewCommand<RatesView> ShowProgressBar_mCommand = this.new ShowProgressBarCommand();
        this.viewCommands.beforeApply(ShowProgressBar_mCommand);
        if (hasNotView()) {
            return;
        }
        for (RatesView view : this.views) {
            view.showRateList();
        }
        this.viewCommands.afterApply(ShowProgressBar_mCommand);
    }

    /**
     * This is a one-shot command, like the other error commands except showRateError. It is
     * delivered once, either now to the attached views or later to the first view that attaches.
     */
    @Override
    public void showNetworkError() {
        ViewCommand<RatesView> ShowNetworkError_mCommand = this.new ShowNetworkErrorCommand();
        this.viewCommands.beforeApply(ShowNetworkError_mCommand);
        if (hasNotView()) {
            return;
        }
        for (RatesView view : this.views) {
            view.showNetworkError();
        }
        this.viewCommands.afterApply(ShowNetworkError_mCommand);
    }

    @Override
    public void showParsedError(String message) {
        ViewCommand<RatesView> ShowParsedError_mCommand = this.new ShowParsedErrorCommand(message);
        this.viewCommands.beforeApply(ShowParsedError_mCommand);
        if (hasNotView()) {
            return;
        }
        for (RatesView view : this.views) {
            view.showParsedError(message);
        }
        this.viewCommands.afterApply(ShowParsedError_mCommand);
    }

    @Override
    public void showUnhandledError() {
        ViewCommand<RatesView> ShowUnhandledError_mCommand = this.new ShowUnhandledErrorCommand();
        this.viewCommands.beforeApply(ShowUnhandledError_mCommand);
        if (hasNotView()) {
            return;
        }
        for (RatesView view : this.views) {
            view.showUnhandledError();
        }
        this.viewCommands.afterApply(ShowUnhandledError_mCommand);
    }

    @Override
    public void showRateHint() {
        ViewCommand<RatesView> ShowStartStopButton_mCommand = this.new ShowStartStopButtonCommand();
        this.viewCommands.beforeApply(ShowStartStopButton_mCommand);
        if (hasNotView()) {
            return;
        }
        for (RatesView view : this.views) {
            view.showRateHint();
        }
        this.viewCommands.afterApply(ShowStartStopButton_mCommand);
    }

    /**
     * disableRateButton and enableRateButton are kept as two separate recorded commands. After
     * disable, enable, disable, the queue holds enable then disable, so a reattached view ends
     * with the button disabled.
     */
    @Override
    public void disableRateButton() {
        ViewCommand<RatesView> DisableRecyclersClickable_mCommand = this.new DisableRecyclersClickableCommand();
        this.viewCommands.beforeApply(DisableRecyclersClickable_mCommand);
        if (hasNotView()) {
            return;
        }
        for (RatesView view : this.views) {
            view.disableRateButton();
        }
        this.viewCommands.afterApply(DisableRecyclersClickable_mCommand);
    }

    @Override
    public void hideRateHint() {
        ViewCommand<RatesView> HideStartStopButton_mCommand = this.new HideStartStopButtonCommand();
        this.viewCommands.beforeApply(HideStartStopButton_mCommand);
        if (hasNotView()) {
            return;
        }
        for (RatesView view : this.views) {
            view.hideRateHint();
        }
        this.viewCommands.afterApply(HideStartStopButton_mCommand);
    }

    @Override
    public void showRateEmpty() {
        ViewCommand<RatesView> HideProgressBar_mCommand = this.new HideProgressBarCommand();
        this.viewCommands.beforeApply(HideProgressBar_mCommand);
        if (hasNotView()) {
            return;
        }
        for (RatesView view : this.views) {
            view.showRateEmpty();
        }
        this.viewCommands.afterApply(HideProgressBar_mCommand);
    }

    /**
     * Each inner command passes its tag and strategy to ViewCommand and forwards to the matching
     * view method in apply. apply is used when viewCommands replays the recorded queue to a newly
     * attached view, not on the direct delivery path above.
     */
    public class ShowUnhandledErrorCommand extends ViewCommand<RatesView> {
        ShowUnhandledErrorCommand() {
            super("showUnhandledError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RatesView mvpView) {
            mvpView.showUnhandledError();
        }
    }

    /**
     * The message is final and fixed at construction, so the replayed call carries exactly the
     * text of the original call.
     */
    public class ShowParsedErrorCommand extends ViewCommand<RatesView> {
        public final String message;

        ShowParsedErrorCommand(String message) {
            super("showParsedError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(RatesView mvpView) {
            mvpView.showParsedError(this.message);
        }
    }

    public class ShowNetworkErrorCommand extends ViewCommand<RatesView> {
        ShowNetworkErrorCommand() {
            super("showNetworkError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RatesView mvpView) {
            mvpView.showNetworkError();
        }
    }

    /**
     * The primitive progress value is copied into the command, so replay uses the number passed at
     * the time of the call.
     */
    public class InitProgressStepsCommand extends ViewCommand<RatesView> {
        public final int progress;

        InitProgressStepsCommand(int progress) {
            super("initProgressSteps", AddToEndSingleStrategy.class);
            this.progress = progress;
        }

        @Override
        public void apply(RatesView mvpView) {
            mvpView.initProgressSteps(this.progress);
        }
    }

    public class HideStartSpaceButtonCommand extends ViewCommand<RatesView> {
        HideStartSpaceButtonCommand() {
            super("hideRateLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RatesView mvpView) {
            mvpView.hideRateLoading();
        }
    }

    public class ShowStartSpaceButtonCommand extends ViewCommand<RatesView> {
        ShowStartSpaceButtonCommand() {
            super("showRateLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RatesView mvpView) {
            mvpView.showRateLoading();
        }
    }

    public class HideStartStopButtonCommand extends ViewCommand<RatesView> {
        HideStartStopButtonCommand() {
            super("hideRateHint", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RatesView mvpView) {
            mvpView.hideRateHint();
        }
    }

    public class ShowStartStopButtonCommand extends ViewCommand<RatesView> {
        ShowStartStopButtonCommand() {
            super("showRateHint", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RatesView mvpView) {
            mvpView.showRateHint();
        }
    }

    public class DisableRecyclersClickableCommand extends ViewCommand<RatesView> {
        DisableRecyclersClickableCommand() {
            super("disableRateButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RatesView mvpView) {
            mvpView.disableRateButton();
        }
    }

    public class EnableRecyclersClickableCommand extends ViewCommand<RatesView> {
        EnableRecyclersClickableCommand() {
            super("enableRateButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RatesView mvpView) {
            mvpView.enableRateButton();
        }
    }

    public class HideSpecialRatesListCommand extends ViewCommand<RatesView> {
        HideSpecialRatesListCommand() {
            super("hideRateEmpty", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RatesView mvpView) {
            mvpView.hideRateEmpty();
        }
    }

    /**
     * The field holds the caller's list itself, not a copy, so a replay passes whatever that list
     * contains at replay time.
     */
    public class ShowSpecialRatesListCommand extends ViewCommand<RatesView> {
        public final List<Rate> rates;

        ShowSpecialRatesListCommand(List<Rate> rates) {
            super("showRates", AddToEndSingleStrategy.class);
            this.rates = rates;
        }

        @Override
        public void apply(RatesView mvpView) {
            mvpView.showRates(this.rates);
        }
    }

    public class ShowSessionsNotAvailableErrorCommand extends ViewCommand<RatesView> {
        public final String message;

        ShowSessionsNotAvailableErrorCommand(String message) {
            super("showRateTitle", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(RatesView mvpView) {
            mvpView.showRateTitle(this.message);
        }
    }

    public class ShowContentCommand extends ViewCommand<RatesView> {
        ShowContentCommand() {
            super("showRateError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RatesView mvpView) {
            mvpView.showRateError();
        }
    }

    public class HideContentCommand extends ViewCommand<RatesView> {
        HideContentCommand() {
            super("hideRateList", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RatesView mvpView) {
            mvpView.hideRateList();
        }
    }

    /**
     * Declared with OneExecutionStateStrategy, so it is dropped after one delivery and
     * openRateDetails is not repeated on reattach.
     */
    public class OpenAuthScreenCommand extends ViewCommand<RatesView> {
        OpenAuthScreenCommand() {
            super("openRateDetails", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RatesView mvpView) {
            mvpView.openRateDetails();
        }
    }

    /**
     * The constructor registers under the showRateEmpty tag with AddToEndSingleStrategy. Like the
     * other state commands, it survives reattach and is replaced only by a newer instance of
     * itself.
     */
    public class HideProgressBarCommand extends ViewCommand<RatesView> {
        HideProgressBarCommand() {
            super("showRateEmpty", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RatesView mvpView) {
            mvpView.showRateEmpty();
        }
    }

    public class ShowProgressBarCommand extends ViewCommand<RatesView> {
        ShowProgressBarCommand() {
            super("showRateList", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RatesView mvpView) {
            mvpView.showRateList();
        }
    }
}
