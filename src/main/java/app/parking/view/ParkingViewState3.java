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
     * Every method here follows one order: build the command, pass it to viewCommands.beforeApply,
     * then either stop when no view is attached or call the method on each attached view and
     * finish with afterApply. The command's strategy decides what beforeApply keeps in the queue
     * and what afterApply removes, and that queue is what a view attaching later gets replayed.
     */
    @Override
    public void showStartSpaceButton() {
        ViewCommand<RatesView> ShowStartSpaceButton_mCommand = this.new ShowStartSpaceButtonCommand();
        // Recording comes before the view check so that a call made while no view is attached
        // still lands in the queue and reaches the next view that attaches.
        this.viewCommands.beforeApply(ShowStartSpaceButton_mCommand);
        // Returning here skips afterApply, so a one-execution command stays queued until a view
        // receives it on attach.
        if (hasNotView()) {
            return;
        }
        for (RatesView view : this.views) {
            view.showStartSpaceButton();
        }
        // This runs only after every attached view has received the call. For a one-execution
        // command, this is where it leaves the queue.
        this.viewCommands.afterApply(ShowStartSpaceButton_mCommand);
    }

    @Override
    public void hideSpecialRatesList() {
        ViewCommand<RatesView> HideSpecialRatesList_mCommand = this.new HideSpecialRatesListCommand();
        this.viewCommands.beforeApply(HideSpecialRatesList_mCommand);
        if (hasNotView()) {
            return;
        }
        for (RatesView view : this.views) {
            view.hideSpecialRatesList();
        }
        this.viewCommands.afterApply(HideSpecialRatesList_mCommand);
    }

    /**
     * Unlike the other error methods, this one uses an add-to-end-single command. The last message
     * stays queued and is shown again to each view that attaches later, not just once.
     */
    @Override
    public void showSessionsNotAvailableError(String message) {
        ViewCommand<RatesView> ShowSessionsNotAvailableError_mCommand = this.new ShowSessionsNotAvailableErrorCommand(message);
        this.viewCommands.beforeApply(ShowSessionsNotAvailableError_mCommand);
        if (hasNotView()) {
            return;
        }
        for (RatesView view : this.views) {
            view.showSessionsNotAvailableError(message);
        }
        this.viewCommands.afterApply(ShowSessionsNotAvailableError_mCommand);
    }

    @Override
    public void hideStartSpaceButton() {
        ViewCommand<RatesView> HideStartSpaceButton_mCommand = this.new HideStartSpaceButtonCommand();
        this.viewCommands.beforeApply(HideStartSpaceButton_mCommand);
        if (hasNotView()) {
            return;
        }
        for (RatesView view : this.views) {
            view.hideStartSpaceButton();
        }
        this.viewCommands.afterApply(HideStartSpaceButton_mCommand);
    }

    /**
     * The command is one-execution, so the auth screen opens once, either now or on the next
     * attach. It is not repeated when a view attaches again.
     */
    @Override
    public void openAuthScreen() {
        ViewCommand<RatesView> OpenAuthScreen_mCommand = this.new OpenAuthScreenCommand();
        this.viewCommands.beforeApply(OpenAuthScreen_mCommand);
        if (hasNotView()) {
            return;
        }
        for (RatesView view : this.views) {
            view.openAuthScreen();
        }
        this.viewCommands.afterApply(OpenAuthScreen_mCommand);
    }

    @Override
    public void enableRecyclersClickable() {
        ViewCommand<RatesView> EnableRecyclersClickable_mCommand = this.new EnableRecyclersClickableCommand();
        this.viewCommands.beforeApply(EnableRecyclersClickable_mCommand);
        if (hasNotView()) {
            return;
        }
        for (RatesView view : this.views) {
            view.enableRecyclersClickable();
        }
        this.viewCommands.afterApply(EnableRecyclersClickable_mCommand);
    }

    @Override
    public void showContent() {
        ViewCommand<RatesView> ShowContent_mCommand = this.new ShowContentCommand();
        this.viewCommands.beforeApply(ShowContent_mCommand);
        if (hasNotView()) {
            return;
        }
        for (RatesView view : this.views) {
            view.showContent();
        }
        this.viewCommands.afterApply(ShowContent_mCommand);
    }

    @Override
    public void showSpecialRatesList(List<Rate> specialRates) {
        // The command keeps the list reference it is given. Changes made to that list after this
        // call are what a later replay passes to the view.
        ViewCommand<RatesView> ShowSpecialRatesList_mCommand = this.new ShowSpecialRatesListCommand(specialRates);
        this.viewCommands.beforeApply(ShowSpecialRatesList_mCommand);
        if (hasNotView()) {
            return;
        }
        for (RatesView view : this.views) {
            view.showSpecialRatesList(specialRates);
        }
        this.viewCommands.afterApply(ShowSpecialRatesList_mCommand);
    }

    /**
     * Only the newest progress value is kept for replay. After initProgressSteps(1) and then
     * initProgressSteps(3), a view attaching later receives only 3.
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
    public void hideContent() {
        ViewCommand<RatesView> HideContent_mCommand = this.new HideContentCommand();
        this.viewCommands.beforeApply(HideContent_mCommand);
        if (hasNotView()) {
            return;
        }
        for (RatesView view : this.views) {
            view.hideContent();
        }
        this.viewCommands.afterApply(HideContent_mCommand);
    }

    /**
     * Show and hide are separate command classes, so each keeps its own latest entry. After
     * showProgressBar and then hideProgressBar, the queue holds both in call order and a replay
     * ends with the bar hidden. Calling showProgressBar again moves its entry behind the hide, so
     * a replay then ends with the bar shown.
     */
    @Override
    public void showProgressBar() {
        ViewCommand<RatesView> ShowProgressBar_mCommand = this.new ShowProgressBarCommand();
        this.viewCommands.beforeApply(ShowProgressBar_mCommand);
        if (hasNotView()) {
            return;
        }
        for (RatesView view : this.views) {
            view.showProgressBar();
        }
        this.viewCommands.afterApply(ShowProgressBar_mCommand);
    }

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
    public void showStartStopButton() {
        ViewCommand<RatesView> ShowStartStopButton_mCommand = this.new ShowStartStopButtonCommand();
        this.viewCommands.beforeApply(ShowStartStopButton_mCommand);
        if (hasNotView()) {
            return;
        }
        for (RatesView view : this.views) {
            view.showStartStopButton();
        }
        this.viewCommands.afterApply(ShowStartStopButton_mCommand);
    }

    /**
     * Enable and disable are separate commands too. Whichever of the two was called last sits
     * later in the queue and decides whether the lists are clickable after a replay.
     */
    @Override
    public void disableRecyclersClickable() {
        ViewCommand<RatesView> DisableRecyclersClickable_mCommand = this.new DisableRecyclersClickableCommand();
        this.viewCommands.beforeApply(DisableRecyclersClickable_mCommand);
        if (hasNotView()) {
            return;
        }
        for (RatesView view : this.views) {
            view.disableRecyclersClickable();
        }
        this.viewCommands.afterApply(DisableRecyclersClickable_mCommand);
    }

    @Override
    public void hideStartStopButton() {
        ViewCommand<RatesView> HideStartStopButton_mCommand = this.new HideStartStopButtonCommand();
        this.viewCommands.beforeApply(HideStartStopButton_mCommand);
        if (hasNotView()) {
            return;
        }
        for (RatesView view : this.views) {
            view.hideStartStopButton();
        }
        this.viewCommands.afterApply(HideStartStopButton_mCommand);
    }

    @Override
    public void hideProgressBar() {
        ViewCommand<RatesView> HideProgressBar_mCommand = this.new HideProgressBarCommand();
        this.viewCommands.beforeApply(HideProgressBar_mCommand);
        if (hasNotView()) {
            return;
        }
        for (RatesView view : this.views) {
            view.hideProgressBar();
        }
        this.viewCommands.afterApply(HideProgressBar_mCommand);
    }

    /**
     * The network, parsed and unhandled error commands are one-execution: each reaches a view once
     * and then leaves the queue. Re-attaching a view does not show the same error again.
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
            super("hideStartSpaceButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RatesView mvpView) {
            mvpView.hideStartSpaceButton();
        }
    }

    public class ShowStartSpaceButtonCommand extends ViewCommand<RatesView> {
        ShowStartSpaceButtonCommand() {
            super("showStartSpaceButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RatesView mvpView) {
            mvpView.showStartSpaceButton();
        }
    }

    public class HideStartStopButtonCommand extends ViewCommand<RatesView> {
        HideStartStopButtonCommand() {
            super("hideStartStopButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RatesView mvpView) {
            mvpView.hideStartStopButton();
        }
    }

    public class ShowStartStopButtonCommand extends ViewCommand<RatesView> {
        ShowStartStopButtonCommand() {
            super("showStartStopButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RatesView mvpView) {
            mvpView.showStartStopButton();
        }
    }

    public class DisableRecyclersClickableCommand extends ViewCommand<RatesView> {
        DisableRecyclersClickableCommand() {
            super("disableRecyclersClickable", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RatesView mvpView) {
            mvpView.disableRecyclersClickable();
        }
    }

    public class EnableRecyclersClickableCommand extends ViewCommand<RatesView> {
        EnableRecyclersClickableCommand() {
            super("enableRecyclersClickable", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RatesView mvpView) {
            mvpView.enableRecyclersClickable();
        }
    }

    public class HideSpecialRatesListCommand extends ViewCommand<RatesView> {
        HideSpecialRatesListCommand() {
            super("hideSpecialRatesList", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RatesView mvpView) {
            mvpView.hideSpecialRatesList();
        }
    }

    public class ShowSpecialRatesListCommand extends ViewCommand<RatesView> {
        public final List<Rate> rates;

        ShowSpecialRatesListCommand(List<Rate> rates) {
            super("showSpecialRatesList", AddToEndSingleStrategy.class);
            this.rates = rates;
        }

        @Override
        public void apply(RatesView mvpView) {
            mvpView.showSpecialRatesList(this.rates);
        }
    }

    public class ShowSessionsNotAvailableErrorCommand extends ViewCommand<RatesView> {
        public final String message;

        ShowSessionsNotAvailableErrorCommand(String message) {
            super("showSessionsNotAvailableError", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(RatesView mvpView) {
            mvpView.showSessionsNotAvailableError(this.message);
        }
    }

    public class ShowContentCommand extends ViewCommand<RatesView> {
        ShowContentCommand() {
            super("showContent", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RatesView mvpView) {
            mvpView.showContent();
        }
    }

    public class HideContentCommand extends ViewCommand<RatesView> {
        HideContentCommand() {
            super("hideContent", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RatesView mvpView) {
            mvpView.hideContent();
        }
    }

    public class OpenAuthScreenCommand extends ViewCommand<RatesView> {
        OpenAuthScreenCommand() {
            super("openAuthScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RatesView mvpView) {
            mvpView.openAuthScreen();
        }
    }

    public class HideProgressBarCommand extends ViewCommand<RatesView> {
        HideProgressBarCommand() {
            super("hideProgressBar", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RatesView mvpView) {
            mvpView.hideProgressBar();
        }
    }

    public class ShowProgressBarCommand extends ViewCommand<RatesView> {
        ShowProgressBarCommand() {
            super("showProgressBar", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RatesView mvpView) {
            mvpView.showProgressBar();
        }
    }
}
