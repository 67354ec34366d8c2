/*
 * Records each RatesLoadingView call as a command, forwards it to every attached view, and keeps
 * it for views that attach later. Each public method builds its command, passes it to
 * viewCommands.beforeApply, returns if no view is attached, and otherwise calls each view and then
 * viewCommands.afterApply. Only navigateBack uses OneExecutionStateStrategy, so it is delivered
 * once. The others use AddToEndSingleStrategy and keep their latest call, which lets a recreated
 * view get back its steps, loading state, title, details and rates list.
 */
package app.parking.view;

import io.brasazo.premiumparking.api.models.Rate;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class RatesViewState extends MvpViewState<RatesLoadingView> implements RatesLoadingView {

    /**
     * Replays navigateBack. Being one-shot, it is removed from the queue after it reaches the
     * attached views.
     */
    public class OpenAuthScreenCommand extends ViewCommand<RatesLoadingView> {
        OpenAuthScreenCommand() {
            super("navigateBack", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RatesLoadingView mvpView) {
            mvpView.navigateBack();
        }
    }

    @Override
    public void navigateBack() {
        OpenAuthScreenCommand command = new OpenAuthScreenCommand();
        viewCommands.beforeApply(command);

        // Returning here skips afterApply, so the navigation stays queued and runs once on the
        // next view that attaches.
        if (hasNotView() == true) {
            return;
        }

        for (RatesLoadingView view : views) {
            view.navigateBack();
        }

        viewCommands.afterApply(command);
    }

    public class InitProgressStepsCommand extends ViewCommand<RatesLoadingView> {
        /**
         * Step count passed through as given. Nothing here checks its range, so zero or negative
         * values reach the view unchanged.
         */
        public final int steps;

        InitProgressStepsCommand(int steps) {
            super("initProgressSteps", AddToEndSingleStrategy.class);
            this.steps = steps;
        }

        @Override
        public void apply(RatesLoadingView mvpView) {
            mvpView.initProgressSteps(steps);
        }
    }

    @Override
    public void initProgressSteps(int steps) {
        InitProgressStepsCommand command = new InitProgressStepsCommand(steps);
        viewCommands.beforeApply(command);

        if (hasNotView() == true) {
            return;
        }

        for (RatesLoadingView view : views) {
            view.initProgressSteps(steps);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The command classes for hideTitle, hideRateSteps and showRateDetails are declared here, and
     * the methods that issue them are at the end of the class.
     */
    public class HideTitleCommand extends ViewCommand<RatesLoadingView> {
        HideTitleCommand() {
            super("hideTitle", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RatesLoadingView mvpView) {
            mvpView.hideTitle();
        }
    }

    /**
     * Replays hideRateSteps.
     */
    public class SetChargeSpaceTitleCommand extends ViewCommand<RatesLoadingView> {
        SetChargeSpaceTitleCommand() {
            super("setChargeSpaceTitle", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RatesLoadingView mvpView) {
            mvpView.hideRateSteps();
        }
    }

    /**
     * Replays showRateDetails. It is paired with ShowTitleCommand, which replays hideRateDetails.
     */
    public class SetStarSpaceTitleCommand extends ViewCommand<RatesLoadingView> {
        SetStarSpaceTitleCommand() {
            super("showRateDetails", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RatesLoadingView mvpView) {
            mvpView.showRateDetails();
        }
    }

    /**
     * Paired with ShowLoadingCommand. For example, after showLoading, hideLoading the queue holds
     * [show, hide], so a reattached view ends with loading hidden.
     */
    public class HideLoadingCommand extends ViewCommand<RatesLoadingView> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RatesLoadingView mvpView) {
            mvpView.hideLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView() == true) {
            return;
        }

        for (RatesLoadingView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays showEmptyRates. It is a separate class from ShowRatesListCommand, so both can stay
     * queued at once.
     */
    public class DisableRecyclerClickableCommand extends ViewCommand<RatesLoadingView> {
        DisableRecyclerClickableCommand() {
            super("showEmptyRates", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RatesLoadingView mvpView) {
            mvpView.showEmptyRates();
        }
    }

    @Override
    public void showEmptyRates() {
        DisableRecyclerClickableCommand command = new DisableRecyclerClickableCommand();
        viewCommands.beforeApply(command);

        if (hasNotView() == true) {
            return;
        }

        for (RatesLoadingView view : views) {
            view.showEmptyRates();
        }

        viewCommands.afterApply(command);
    }

    public class ShowLoadingCommand extends ViewCommand<RatesLoadingView> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RatesLoadingView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView() == true) {
            return;
        }

        for (RatesLoadingView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(command);
    }

    public class ShowRatesListCommand extends ViewCommand<RatesLoadingView> {
        /**
         * Holds the same List reference passed to showRates. Replay therefore shows that list as
         * it is when the view attaches, including any later changes made to it.
         */
        public final List<Rate> rates;

        ShowRatesListCommand(List<Rate> rates) {
            super("showRates", AddToEndSingleStrategy.class);
            this.rates = rates;
        }

        @Override
        public void apply(RatesLoadingView mvpView) {
            mvpView.showRates(rates);
        }
    }

    @Override
    public void showRates(List<Rate> rates) {
        // Each call replaces the queued list. For example, showRates(a) then showRates(b) leaves
        // only b to replay.
        ShowRatesListCommand command = new ShowRatesListCommand(rates);
        viewCommands.beforeApply(command);

        if (hasNotView() == true) {
            return;
        }

        for (RatesLoadingView view : views) {
            view.showRates(rates);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays hideRatesList. Since it is a different class from ShowRatesListCommand, a queued
     * showRates stays queued, and the later of the two wins by position.
     */
    public class EnableRecyclerClickableCommand extends ViewCommand<RatesLoadingView> {
        EnableRecyclerClickableCommand() {
            super("hideRatesList", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RatesLoadingView mvpView) {
            mvpView.hideRatesList();
        }
    }

    @Override
    public void hideRatesList() {
        EnableRecyclerClickableCommand command = new EnableRecyclerClickableCommand();
        viewCommands.beforeApply(command);

        if (hasNotView() == true) {
            return;
        }

        for (RatesLoadingView view : views) {
            view.hideRatesList();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays hideRateDetails, so its effect is the opposite of SetStarSpaceTitleCommand.
     */
    public class ShowTitleCommand extends ViewCommand<RatesLoadingView> {
        ShowTitleCommand() {
            super("showTitle", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RatesLoadingView mvpView) {
            mvpView.hideRateDetails();
        }
    }

    @Override
    public void hideRateDetails() {
        // The qualified name refers to the same inner class declared above.
        RatesViewState.ShowTitleCommand command = new RatesViewState.ShowTitleCommand();
        viewCommands.beforeApply(command);

        if (hasNotView() == true) {
            return;
        }

        for (RatesLoadingView view : views) {
            view.hideRateDetails();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideRateSteps() {
        // Queues the hideRateSteps command. Repeated calls keep a single entry.
        RatesViewState.SetChargeSpaceTitleCommand command = new RatesViewState.SetChargeSpaceTitleCommand();
        viewCommands.beforeApply(command);

        if (hasNotView() == true) {
            return;
        }

        for (RatesLoadingView view : views) {
            view.hideRateSteps();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showRateDetails() {
        // showRateDetails and hideRateDetails use separate classes, so the details state after
        // replay follows whichever was called last.
        SetStarSpaceTitleCommand command = new SetStarSpaceTitleCommand();
        viewCommands.beforeApply(command);

        if (hasNotView() == true) {
            return;
        }

        for (RatesLoadingView view : views) {
            view.showRateDetails();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideTitle() {
        // Queues the hideTitle command. Each later call replaces the earlier entry, so only one is
        // replayed.
        RatesViewState.HideTitleCommand command = new RatesViewState.HideTitleCommand();
        viewCommands.beforeApply(command);

        if (hasNotView() == true) {
            return;
        }

        for (RatesLoadingView view : views) {
            view.hideTitle();
        }

        viewCommands.afterApply(command);
    }
}
