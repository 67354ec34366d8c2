/*
 * Records ReoccurringRatesView calls as Moxy commands, so presenters can update the screen whether
 * or not a view is attached. Each method offers its command to viewCommands, forwards the call to
 * each attached view, and then calls afterApply; with no view attached, it stops after queuing.
 * Progress, step count, the empty state and the rate list use AddToEndSingleStrategy and are
 * rebuilt when a view attaches. Navigation and the error messages use OneExecutionStateStrategy
 * and reach a view once.
 */
package app.parking.view;

import io.brasazo.premiumparking.api.models.ReoccurringRate;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * The inherited views collection holds the views attached now. The inherited viewCommands queue
 * holds what a newly attached view replays.
 */
public class ReoccurringRatesViewState  extends MvpViewState<ReoccurringRatesView> implements ReoccurringRatesView{

    @Override
    public void showEmpty() {
        // HideNoConnectionHolderCommand replays showEmpty and keeps one queued instance.
        HideNoConnectionHolderCommand command = new HideNoConnectionHolderCommand();
        viewCommands.beforeApply(command);

        // Leaving before afterApply keeps the command queued for the next view to attach.
        if (hasNotView()) {
            return;
        }

        for (ReoccurringRatesView view : views) {
            view.showEmpty();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showReoccurringRates(List<ReoccurringRate> list) {
        // The list is stored as passed and resent on attach. A later call replaces it in the
        // queue, so only the newest list is replayed.
        ShowReoccurringRateListCommand command = new ShowReoccurringRateListCommand(list);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ReoccurringRatesView view : views) {
            view.showReoccurringRates(list);
        }

        viewCommands.afterApply(command);
    }
    @Override
    public void navigateToNextScreen() {
        // Navigation is one-execution: afterApply removes it once the views have it, so it is not
        // repeated when a view attaches again.
        OpenAuthScreenCommand command = new OpenAuthScreenCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ReoccurringRatesView view : views) {
            view.navigateToNextScreen();
        }

        viewCommands.afterApply(command);
    }
    @Override
    public void hideProgress() {
        // showProgress and hideProgress are separate AddToEndSingle commands. Calling show then
        // hide leaves both queued in that order, so a new view shows and then hides the progress,
        // ending hidden.
        HideProgressCommand command = new HideProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ReoccurringRatesView view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(command);
    }
    @Override
    public void initProgressSteps(int count) {
        // Zero or negative counts pass through unchanged. The newest count replaces the queued
        // one.
        InitProgressStepsCommand command = new InitProgressStepsCommand(count);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ReoccurringRatesView view : views) {
            view.initProgressSteps(count);
        }

        viewCommands.afterApply(command);
    }
    @Override
    public void showNetworkError() {
        // Errors use OneExecutionStateStrategy, so the same error does not appear again after a
        // view reattaches.
        ShowNetworkErrorCommand command = new ShowNetworkErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ReoccurringRatesView view : views) {
            view.showNetworkError();
        }

        viewCommands.afterApply(command);
    }
    @Override
    public void showParsedError(String error) {
        // The error text is kept in the command so a view that attaches later receives it once.
        ShowParsedErrorCommand command = new ShowParsedErrorCommand(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ReoccurringRatesView view : views) {
            view.showParsedError(error);
        }

        viewCommands.afterApply(command);
    }
    @Override
    public void showProgress() {
        ShowProgressCommand command = new ShowProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ReoccurringRatesView view : views) {
            view.showProgress();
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

        for (ReoccurringRatesView view : views) {
            view.showUnhandledError();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Each inner command pairs a tag and a strategy with the single view method its apply calls.
     */
    public class ShowUnhandledErrorCommand extends ViewCommand<ReoccurringRatesView> {
        ShowUnhandledErrorCommand() {
            super("showUnhandledError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ReoccurringRatesView view) {
            view.showUnhandledError();
        }
    }
    public class ShowParsedErrorCommand extends ViewCommand<ReoccurringRatesView> {
        /**
         * Final, holding the caller's text reference, null included.
         */
        public final String message;
        ShowParsedErrorCommand(String message) {
            super("showParsedError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ReoccurringRatesView view) {
            view.showParsedError(message);
        }
    }
    public class ShowNetworkErrorCommand extends ViewCommand<ReoccurringRatesView> {
        ShowNetworkErrorCommand() {
            super("showNetworkError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ReoccurringRatesView view) {
            view.showNetworkError();
        }
    }
    public class InitProgressStepsCommand extends ViewCommand<ReoccurringRatesView> {
        /**
         * Captured at call time; replay uses this value.
         */
        public final int stepCount;
        InitProgressStepsCommand(int count) {
            super("initProgressSteps", AddToEndSingleStrategy.class);
            stepCount = count;
        }

        @Override
        public void apply(ReoccurringRatesView view) {
            view.initProgressSteps(stepCount);
        }
    }
    public class OpenAuthScreenCommand extends ViewCommand<ReoccurringRatesView> {
        OpenAuthScreenCommand() {
            // Tag openAuthScreen; the replayed method is navigateToNextScreen.
            super("openAuthScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ReoccurringRatesView view) {
            view.navigateToNextScreen();
        }
    }
    public class HideNoConnectionHolderCommand extends ViewCommand<ReoccurringRatesView> {
        HideNoConnectionHolderCommand() {
            // Tag hideNoConnectionHolder, while apply calls showEmpty.
            super("hideNoConnectionHolder", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ReoccurringRatesView view) {
            view.showEmpty();
        }
    }
    public class HideProgressCommand extends ViewCommand<ReoccurringRatesView> {
        HideProgressCommand() {
            super("hideProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ReoccurringRatesView view) {
            view.hideProgress();
        }
    }
    public class ShowProgressCommand extends ViewCommand<ReoccurringRatesView> {
        ShowProgressCommand() {
            super("showProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ReoccurringRatesView view) {
            view.showProgress();
        }
    }
    public class ShowReoccurringRateListCommand extends ViewCommand<ReoccurringRatesView> {
        /**
         * A reference to the caller's list, used unchanged by apply.
         */
        public final List<ReoccurringRate> reoccurringRates;
        ShowReoccurringRateListCommand(List<ReoccurringRate> list) {
            super("showReoccurringRateList", AddToEndSingleStrategy.class);
            reoccurringRates = list;
        }

        @Override
        public void apply(ReoccurringRatesView view) {
            view.showReoccurringRates(reoccurringRates);
        }
    }
}
