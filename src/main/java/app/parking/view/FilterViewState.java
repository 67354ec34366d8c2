/*
 * Queues each call made on the filter screen's view interface as a Moxy command and forwards it to
 * every attached view, so a view that attaches later or is recreated still receives what it
 * missed. Each method builds a command, passes it to the shared queue through beforeApply, returns
 * early when no view is attached, otherwise calls the same method on each view, and ends with
 * afterApply. That early return skips afterApply, which is what keeps one-shot commands queued
 * until a view appears. Display state such as the feature list, loading and filter visibility is
 * kept for replay, while navigation and error calls are delivered once.
 */
package app.parking.view;

import io.brasazo.premiumparking.api.models.FilterFeature;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * The views list and the viewCommands queue are inherited from MvpViewState and shared by every
 * method here. A newly attached view replays the queue front to back, so the order in which
 * commands sit in it decides what that view ends up showing.
 */
public class FilterViewState extends MvpViewState<FilterFeaturesView> implements FilterFeaturesView {

    @Override
    public void navigateToFilters() {
        CloseFilterCommand command = new CloseFilterCommand();
        // beforeApply runs before the view check so that the command enters the queue even when
        // nothing is attached. With the one-execution strategy the command is simply appended.
        viewCommands.beforeApply(command);

        // Returning here skips afterApply, so this navigation stays queued and fires once on the
        // next view that attaches.
        if (hasNotView()) {
            return;
        }

        for (FilterFeaturesView view : views) {
            view.navigateToFilters();
        }

        // For one-execution commands afterApply removes the command from the queue, so a view that
        // reattaches afterwards does not navigate to the filters a second time.
        viewCommands.afterApply(command);
    }

    /**
     * Carries the navigateToFilters call. The string given to super is the view method's name, not
     * this class's name.
     */
    public class CloseFilterCommand extends ViewCommand<FilterFeaturesView> {

        CloseFilterCommand() {
            super("navigateToFilters", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FilterFeaturesView view) {
            view.navigateToFilters();
        }
    }

    @Override
    public void showFilterFeatures(List<FilterFeature> features) {
        // The list is stored by reference, not copied, so a replay shows whatever that list holds
        // at replay time.
        ShowFeaturesCommand command = new ShowFeaturesCommand(features);
        // Add-to-end-single first drops an earlier queued ShowFeaturesCommand and then appends
        // this one. Calling with list A and then list B leaves only B to replay.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (FilterFeaturesView view : views) {
            view.showFilterFeatures(features);
        }

        // afterApply leaves add-to-end-single commands in place, so the latest features are
        // replayed on every later attach, not just the first.
        viewCommands.afterApply(command);
    }

    public class ShowFeaturesCommand extends ViewCommand<FilterFeaturesView> {

        public final List<FilterFeature> features;

        ShowFeaturesCommand(List<FilterFeature> features) {
            super("showFilterFeatures", AddToEndSingleStrategy.class);
            this.features = features;
        }

        @Override
        public void apply(FilterFeaturesView view) {
            view.showFilterFeatures(features);
        }
    }

    @Override
    public void hideLoading() {
        // Loading uses two separate commands, and each is kept only once. Calling showLoading then
        // hideLoading queues [show, hide], and a replay ends hidden. A further showLoading moves
        // show behind hide, giving [hide, show], so the replay ends with loading visible.
        HideLoadingCommand command = new HideLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (FilterFeaturesView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(command);
    }

    public class HideLoadingCommand extends ViewCommand<FilterFeaturesView> {

        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(FilterFeaturesView view) {
            view.hideLoading();
        }
    }

    @Override
    public void setFilterEnabled(Boolean competitorsEnabled) {
        // The flag is a boxed Boolean and is passed on unchanged, null included. This class does
        // not interpret it.
        ShowCompetitorsFilterCommand command = new ShowCompetitorsFilterCommand(competitorsEnabled);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (FilterFeaturesView view : views) {
            view.setFilterEnabled(competitorsEnabled);
        }

        viewCommands.afterApply(command);
    }

    public class ShowCompetitorsFilterCommand extends ViewCommand<FilterFeaturesView> {

        public final Boolean competitorsEnabled;

        ShowCompetitorsFilterCommand(Boolean competitorsEnabled) {
            super("setFilterEnabled", AddToEndSingleStrategy.class);
            this.competitorsEnabled = competitorsEnabled;
        }

        @Override
        public void apply(FilterFeaturesView view) {
            view.setFilterEnabled(competitorsEnabled);
        }
    }

    @Override
    public void showUnhandledError() {
        // Error commands are one-execution: the first view that receives one shows it once, and
        // the command is then dropped from the queue.
        ShowUnhandledErrorCommand command = new ShowUnhandledErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (FilterFeaturesView view : views) {
            view.showUnhandledError();
        }

        viewCommands.afterApply(command);
    }

    public class ShowUnhandledErrorCommand extends ViewCommand<FilterFeaturesView> {

        ShowUnhandledErrorCommand() {
            super("showUnhandledError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FilterFeaturesView view) {
            view.showUnhandledError();
        }
    }

    @Override
    public void showParsedError(String message) {
        // The message string is forwarded as given, null included, and the queued command keeps it
        // for the view that receives it.
        ShowParsedErrorCommand command = new ShowParsedErrorCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (FilterFeaturesView view : views) {
            view.showParsedError(message);
        }

        viewCommands.afterApply(command);
    }

    public class ShowParsedErrorCommand extends ViewCommand<FilterFeaturesView> {

        public final String message;

        ShowParsedErrorCommand(String message) {
            super("showParsedError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(FilterFeaturesView view) {
            view.showParsedError(message);
        }
    }

    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand command = new ShowNetworkErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (FilterFeaturesView view : views) {
            view.showNetworkError();
        }

        viewCommands.afterApply(command);
    }

    public class ShowNetworkErrorCommand extends ViewCommand<FilterFeaturesView> {

        ShowNetworkErrorCommand() {
            super("showNetworkError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FilterFeaturesView view) {
            view.showNetworkError();
        }
    }

    @Override
    public void hideFilters() {
        // hideFilters and showFilters are separate add-to-end-single commands, so both may sit in
        // the queue. The one called last ends up later in the queue and decides what a replay
        // leaves on screen.
        HideClearFilterCommand command = new HideClearFilterCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (FilterFeaturesView view : views) {
            view.hideFilters();
        }

        viewCommands.afterApply(command);
    }

    public class HideClearFilterCommand extends ViewCommand<FilterFeaturesView> {

        HideClearFilterCommand() {
            super("hideFilters", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(FilterFeaturesView view) {
            view.hideFilters();
        }
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (FilterFeaturesView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(command);
    }

    public class ShowLoadingCommand extends ViewCommand<FilterFeaturesView> {

        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(FilterFeaturesView view) {
            view.showLoading();
        }
    }

    @Override
    public void hideEmptyMessage() {
        // Carries hideEmptyMessage. No command in this class shows the message again, so once this
        // hide is called it is replayed on every later attach.
        HideCompetitorsFilterCommand command = new HideCompetitorsFilterCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (FilterFeaturesView view : views) {
            view.hideEmptyMessage();
        }

        viewCommands.afterApply(command);
    }

    public class HideCompetitorsFilterCommand extends ViewCommand<FilterFeaturesView> {

        HideCompetitorsFilterCommand() {
            super("hideEmptyMessage", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(FilterFeaturesView view) {
            view.hideEmptyMessage();
        }
    }

    @Override
    public void showFilters() {
        // This is paired with hideFilters. Calling showFilters after hideFilters moves this
        // command behind the hide command, so a replay ends with the filters shown.
        ShowClearFilterCommand command = new ShowClearFilterCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (FilterFeaturesView view : views) {
            view.showFilters();
        }

        viewCommands.afterApply(command);
    }

    public class ShowClearFilterCommand extends ViewCommand<FilterFeaturesView> {

        ShowClearFilterCommand() {
            super("showFilters", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(FilterFeaturesView view) {
            view.showFilters();
        }
    }

    @Override
    public void navigateBack() {
        // Back navigation is one-execution, so it is delivered to a view once and never replayed
        // when a view reattaches.
        ClearFeaturesFilterCommand command = new ClearFeaturesFilterCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (FilterFeaturesView view : views) {
            view.navigateBack();
        }

        viewCommands.afterApply(command);
    }

    public class ClearFeaturesFilterCommand extends ViewCommand<FilterFeaturesView> {

        ClearFeaturesFilterCommand() {
            super("navigateBack", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FilterFeaturesView view) {
            view.navigateBack();
        }
    }
}
