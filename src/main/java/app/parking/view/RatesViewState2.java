/*
 * Keeps RateView state through Moxy's view state. Each RateView call is wrapped in a command,
 * offered to the viewCommands queue, forwarded to each attached view, and passed to afterApply.
 * Only navigateToNext uses OneExecutionStateStrategy, so navigation runs once. Every other command
 * is AddToEndSingle and is replayed to a view that attaches later, rebuilding lists, buttons,
 * loading, theme, title and progress steps from the queue. Lists and the theme are held by
 * reference inside their commands and handed unchanged to views on replay.
 */
package app.parking.view;

import io.brasazo.premiumparking.api.models.ColorTheme;
import io.brasazo.premiumparking.api.models.Rate;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Presenters drive this through RateView. The inherited views collection holds the screens
 * attached now, and viewCommands holds the replay queue.
 */
public class RatesViewState2 extends MvpViewState<RateView> implements RateView{
    @Override
    public void hideRatesList() {
        // HideProgressStepsCommand replays hideRatesList. It is queued before the view check so it
        // survives when no view is attached.
        HideProgressStepsCommand command = new HideProgressStepsCommand();
        viewCommands.beforeApply(command);
        // Returning here skips afterApply. For AddToEndSingle commands the entry stays queued
        // either way and is applied when a view attaches.
        if (hasNotView()) {
            return;
        }
        for ( RateView view : views) {
            view.hideRatesList();
        }
        viewCommands.afterApply(command);
    }
    @Override
    public void showShortRates(List<Rate> list) {
        // The command stores the list it is given without copying it. A view that attaches later
        // receives that same list object, including any changes made to it after this call.
        ShowStarRatesListCommand command = new ShowStarRatesListCommand(list);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for ( RateView view : views) {
            // A null or empty list is forwarded unchanged; this class makes no checks on it.
            view.showShortRates(list);
        }
        viewCommands.afterApply(command);
    }
    @Override
    public void hideContent() {
        // HideChargingRatesListCommand carries hideContent.
        HideChargingRatesListCommand command = new HideChargingRatesListCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for ( RateView view : views) {
            view.hideContent();
        }
        viewCommands.afterApply(command);
    }
    @Override
    public void hideButtons() {
        // HideSpecialRatesListCommand carries hideButtons.
        HideSpecialRatesListCommand command = new HideSpecialRatesListCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for ( RateView view : views) {
            view.hideButtons();
        }
        viewCommands.afterApply(command);
    }
    @Override
    public void showCompleteButton() {
        // HideStarRatesListCommand carries showCompleteButton.
        HideStarRatesListCommand command = new HideStarRatesListCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for ( RateView view : views) {
            view.showCompleteButton();
        }
        viewCommands.afterApply(command);
    }
    @Override
    public void showRates(List<Rate> list) {
        // Repeated showRates calls keep one ShowRatesListCommand in the queue, the newest. A view
        // that attaches after three refreshes receives only the third list.
        ShowRatesListCommand command = new ShowRatesListCommand(list);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for ( RateView view : views) {
            view.showRates(list);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void navigateToNext() {
        // OpenAuthScreenCommand is the one-execution command here. It is delivered, then removed
        // in afterApply, so a view that attaches again does not navigate twice. With no view
        // attached, it waits in the queue for the next attach.
        OpenAuthScreenCommand command = new OpenAuthScreenCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for ( RateView view : views) {
            view.navigateToNext();
        }
        viewCommands.afterApply(command);
    }
    @Override
    public void showRatesEmpty() {
        // EnableRecyclersClickableCommand replays showRatesEmpty.
        EnableRecyclersClickableCommand command = new EnableRecyclersClickableCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for ( RateView view : views) {
            view.showRatesEmpty();
        }
        viewCommands.afterApply(command);
    }
    @Override
    public void showDailyRates(List<Rate> list) {
        // ShowChargingRatesListCommand carries showDailyRates and its list.
        ShowChargingRatesListCommand command = new ShowChargingRatesListCommand(list);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for ( RateView view : views) {
            view.showDailyRates(list);
        }
        viewCommands.afterApply(command);
    }
    @Override
    public void showMonthlyRates(List<Rate> list) {
        // ShowSpecialRatesListCommand carries showMonthlyRates and its list.
        ShowSpecialRatesListCommand command = new ShowSpecialRatesListCommand(list);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for ( RateView view : views) {
            view.showMonthlyRates(list);
        }
        viewCommands.afterApply(command);
    }
    @Override
    public void hideProgressSteps() {
        // HideRatesListCommand replays hideProgressSteps, while HideProgressStepsCommand replays
        // hideRatesList. Keep this pairing in mind when editing either one.
        HideRatesListCommand command = new HideRatesListCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for ( RateView view : views) {
            view.hideProgressSteps();
        }
        viewCommands.afterApply(command);
    }
    @Override
    public void hideLoading() {
        // showLoading and hideLoading are different classes, so both can be queued, ordered by
        // their latest call. After showLoading, hideLoading, showLoading, the queue holds hide
        // then show, and a new view ends with the loader visible.
        HideLoadingCommand command = new HideLoadingCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for ( RateView view : views) {
            view.hideLoading();
        }
        viewCommands.afterApply(command);
    }
    @Override
    public void hideTitle() {
        HideTitleCommand command = new HideTitleCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for ( RateView view : views) {
            view.hideTitle();
        }
        viewCommands.afterApply(command);
    }
    @Override
    public void initProgressSteps(int count) {
        // The count is stored as given, zero or negative included. A newer call replaces the
        // earlier step count in the queue.
        InitProgressStepsCommand command = new InitProgressStepsCommand(count);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for ( RateView view : views) {
            view.initProgressSteps(count);
        }
        viewCommands.afterApply(command);
    }
    @Override
    public void showEmptyState() {
        // ShowTitleCommand carries showEmptyState, under the tag showEmptyState.
        ShowTitleCommand command = new ShowTitleCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for ( RateView view : views) {
            view.showEmptyState();
        }
        viewCommands.afterApply(command);
    }
    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for ( RateView view : views) {
            view.showLoading();
        }
        viewCommands.afterApply(command);
    }
    @Override
    public void showContinueButton() {
        // ShowStartStopButtonCommand carries showContinueButton, and
        // DisableRecyclersClickableCommand carries hideContinueButton. Whichever was called last
        // sits later in the queue and decides the button state on replay.
        ShowStartStopButtonCommand command = new ShowStartStopButtonCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for ( RateView view : views) {
            view.showContinueButton();
        }
        viewCommands.afterApply(command);
    }
    @Override
    public void hideContinueButton() {
        DisableRecyclersClickableCommand command = new DisableRecyclersClickableCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for ( RateView view : views) {
            view.hideContinueButton();
        }
        viewCommands.afterApply(command);
    }
    @Override
    public void showNextButton() {
        // HideStartStopButtonCommand carries showNextButton.
        HideStartStopButtonCommand command = new HideStartStopButtonCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for ( RateView view : views) {
            view.showNextButton();
        }
        viewCommands.afterApply(command);
    }
    @Override
    public void applyColorTheme(ColorTheme colors) {
        // The theme reference is stored as passed and reapplied on attach, so a view that attaches
        // later gets the latest theme.
        ShowEditRateButtonCommand command = new ShowEditRateButtonCommand(colors);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for ( RateView view : views) {
            view.applyColorTheme(colors);
        }
        viewCommands.afterApply(command);
    }

    /**
     * The tag names the command. AddToEndSingleStrategy keeps one queued instance of this class.
     */
    public class HideTitleCommand extends ViewCommand<RateView> {
        HideTitleCommand() {
            super("hideTitle", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RateView view) {
            view.hideTitle();
        }
    }
    public class ShowTitleCommand extends ViewCommand<RateView> {
        ShowTitleCommand() {
            // The tag here matches the replayed method, showEmptyState, not the class name.
            super("showEmptyState", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RateView view) {
            view.showEmptyState();
        }
    }
    public class HideLoadingCommand extends ViewCommand<RateView> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RateView view) {
            view.hideLoading();
        }
    }
    public class ShowLoadingCommand extends ViewCommand<RateView> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RateView view) {
            view.showLoading();
        }
    }
    public class ShowEditRateButtonCommand extends ViewCommand<RateView> {
        /**
         * Held as given; apply passes it to applyColorTheme.
         */
        public final ColorTheme theme;
        ShowEditRateButtonCommand(ColorTheme color) {
            super("showEditRateButton", AddToEndSingleStrategy.class);
            theme = color;
        }

        @Override
        public void apply(RateView view) {
            view.applyColorTheme(theme);
        }
    }
    public class HideProgressStepsCommand extends ViewCommand<RateView> {
        HideProgressStepsCommand() {
            super("hideProgressSteps", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RateView view) {
            view.hideRatesList();
        }
    }
    public class InitProgressStepsCommand extends ViewCommand<RateView> {
        /**
         * The step count is captured at call time and reused on each replay.
         */
        public final int stepCount;
        InitProgressStepsCommand(int count) {
            super("initProgressSteps", AddToEndSingleStrategy.class);
            stepCount = count;
        }

        @Override
        public void apply(RateView view) {
            view.initProgressSteps(stepCount);
        }
    }
    public class HideStartStopButtonCommand extends ViewCommand<RateView> {
        HideStartStopButtonCommand() {
            super("hideStartStopButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RateView view) {
            // This command replays showNextButton under the tag hideStartStopButton.
            view.showNextButton();
        }
    }
    public class ShowStartStopButtonCommand extends ViewCommand<RateView> {
        ShowStartStopButtonCommand() {
            super("showStartStopButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RateView view) {
            view.showContinueButton();
        }
    }
    public class DisableRecyclersClickableCommand extends ViewCommand<RateView> {
        DisableRecyclersClickableCommand() {
            super("disableRecyclersClickable", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RateView view) {
            view.hideContinueButton();
        }
    }
    public class EnableRecyclersClickableCommand extends ViewCommand<RateView> {
        EnableRecyclersClickableCommand() {
            super("enableRecyclersClickable", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RateView view) {
            view.showRatesEmpty();
        }
    }
    public class OpenAuthScreenCommand extends ViewCommand<RateView> {
        OpenAuthScreenCommand() {
            // Unlike every other command in this class, this one is dropped after it reaches a
            // view.
            super("openAuthScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RateView view) {
            view.navigateToNext();
        }
    }
    public class HideSpecialRatesListCommand extends ViewCommand<RateView> {
        HideSpecialRatesListCommand() {
            super("hideSpecialRatesList", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RateView view) {
            view.hideButtons();
        }
    }
    public class ShowSpecialRatesListCommand extends ViewCommand<RateView> {
        /**
         * Rates as passed in, possibly null; apply sends them to showMonthlyRates.
         */
        public final List<Rate> rates;

        ShowSpecialRatesListCommand(List<Rate> rtes) {
            super("showSpecialRatesList", AddToEndSingleStrategy.class);
            rates = rtes;
        }

        @Override
        public void apply(RateView view) {
            view.showMonthlyRates(rates);
        }
    }
    public class HideChargingRatesListCommand extends ViewCommand<RateView> {
        HideChargingRatesListCommand() {
            super("hideChargingRatesList", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RateView view) {
            view.hideContent();
        }
    }
    public class ShowChargingRatesListCommand extends ViewCommand<RateView> {
        /**
         * The list given to showDailyRates, held without copying.
         */
        public final List<Rate> rates;
        ShowChargingRatesListCommand( List<Rate> rtes) {
            super("showChargingRatesList", AddToEndSingleStrategy.class);
            rates = rtes;
        }

        @Override
        public void apply(RateView view) {
            view.showDailyRates(rates);
        }
    }
    public class HideStarRatesListCommand extends ViewCommand<RateView> {
        HideStarRatesListCommand() {
            super("hideStarRatesList", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RateView view) {
            view.showCompleteButton();
        }
    }
    public class HideRatesListCommand extends ViewCommand<RateView> {
        HideRatesListCommand() {
            super("hideRatesList", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RateView view) {
            view.hideProgressSteps();
        }
    }
    public class ShowStarRatesListCommand extends ViewCommand<RateView> {
        /**
         * The list given to showShortRates, replayed as the same object.
         */
        public final List<Rate> rates;
        ShowStarRatesListCommand(List<Rate> rtes) {
            super("showStarRatesList", AddToEndSingleStrategy.class);
            rates = rtes;
        }

        @Override
        public void apply(RateView view) {
            view.showShortRates(rates);
        }
    }
    public class ShowRatesListCommand extends ViewCommand<RateView> {
        /**
         * The newest list from showRates; apply resends it unchanged.
         */
        public final List<Rate> rates;
        ShowRatesListCommand(List<Rate> rtes) {
            super("showRatesList", AddToEndSingleStrategy.class);
            rates = rtes;
        }

        @Override
        public void apply(RateView view) {
            view.showRates(rates);
        }
    }
}
