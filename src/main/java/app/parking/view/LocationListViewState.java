/*
 * Records each call made on a location-list view as a command object and forwards it to every
 * attached view, so the calls can be replayed to a view that attaches later. Each public method
 * builds its command, hands it to the inherited command queue, returns early if no view is
 * attached, otherwise calls the same method on each view in the inherited set, and then reports
 * completion to the queue. Loading, navigation, sort-enabled and error commands use
 * OneExecutionStateStrategy, so each is replayed at most once. Filter-count, title, sort-type,
 * option and list commands use AddToEndSingleStrategy, so only the newest command of each kind is
 * kept for replay.
 */
package app.parking.view;

import io.brasazo.premiumparking.api.models.enums.SortType;
import io.brasazo.premiumparking.api.room.entity.Location;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Implements the view interface itself, so a caller can hold this object as the view and have
 * every call queued even while no real view is attached.
 */
public class LocationListViewState extends MvpViewState<SortableLocationsView> implements SortableLocationsView {

    /**
     * Replays showLoading; under OneExecutionStateStrategy it stays queued only until it has been
     * delivered once, so a view attaching after delivery does not receive it again.
     */
    public class ShowLoadingCommand extends ViewCommand<SortableLocationsView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SortableLocationsView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        // beforeApply has to run before the view check because it is what puts the command into
        // the queue; when no view is attached, the early return below leaves the command queued
        // for replay on the next attach.
        viewCommands.beforeApply(command);

        // With no attached view there is nothing to call now, and returning here also skips
        // afterApply, which is what keeps a one-shot command waiting in the queue.
        if (hasNotView()) {
            return;
        }

        // Each attached view gets the call directly, in the set's iteration order; the queued
        // command is used only when replaying to views that attach later.
        for (SortableLocationsView view : views) {
            view.showLoading();
        }

        // afterApply lets the strategy tidy up after delivery; for the one-shot strategy it
        // removes this command from the queue, so the same loading call is not replayed on a later
        // attach.
        viewCommands.afterApply(command);
    }

    public class HideLoadingCommand extends ViewCommand<SortableLocationsView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SortableLocationsView mvpView) {
            mvpView.hideLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SortableLocationsView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays showFilterCount with the stored resource id; AddToEndSingleStrategy drops any
     * earlier command of this kind, so after calls with ids 3 and then 5 a newly attached view
     * receives only showFilterCount(5).
     */
    public class ShowTitleCommand extends ViewCommand<SortableLocationsView> {

        public final int titleResId;

        ShowTitleCommand(int titleResId) {
            super("showTitle", AddToEndSingleStrategy.class);
            this.titleResId = titleResId;
        }

        @Override
        public void apply(SortableLocationsView mvpView) {
            mvpView.showFilterCount(titleResId);
        }
    }

    @Override
    public void showFilterCount(int titleResId) {
        ShowTitleCommand command = new ShowTitleCommand(titleResId);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SortableLocationsView view : views) {
            view.showFilterCount(titleResId);
        }

        // For the single strategy afterApply leaves the command in the queue, so the latest filter
        // count is restored to each view attached afterwards, not only to the first.
        viewCommands.afterApply(command);
    }

    /**
     * Replays hideTitle; the single strategy matches on command class, so this and
     * ShowTitleCommand are kept separately: showFilterCount, hideTitle, showFilterCount leaves the
     * queue as hideTitle followed by showFilterCount, and replay ends with the count shown.
     */
    public class HideTitleCommand extends ViewCommand<SortableLocationsView> {
        HideTitleCommand() {
            super("hideTitle", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SortableLocationsView mvpView) {
            mvpView.hideTitle();
        }
    }

    @Override
    public void hideTitle() {
        HideTitleCommand command = new HideTitleCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SortableLocationsView view : views) {
            view.hideTitle();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Keeps the SortType it was given and replays showSortType; only the most recent sort type
     * survives in the queue for views that attach later.
     */
    public class ShowSortNameCommand extends ViewCommand<SortableLocationsView> {

        public final SortType sortType;

        ShowSortNameCommand(SortType sortType) {
            super("showSortName", AddToEndSingleStrategy.class);
            this.sortType = sortType;
        }

        @Override
        public void apply(SortableLocationsView mvpView) {
            mvpView.showSortType(sortType);
        }
    }

    @Override
    public void showSortType(SortType type) {
        ShowSortNameCommand command = new ShowSortNameCommand(type);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SortableLocationsView view : views) {
            view.showSortType(type);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays hideFilterOptions and replaces any earlier queued command of this class.
     */
    public class HideSortNameCommand extends ViewCommand<SortableLocationsView> {
        HideSortNameCommand() {
            super("hideSortName", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SortableLocationsView mvpView) {
            mvpView.hideFilterOptions();
        }
    }

    @Override
    public void hideFilterOptions() {
        HideSortNameCommand command = new HideSortNameCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (SortableLocationsView view : views) {
            view.hideFilterOptions();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Stores its int in locationId and delivers it to showLocationsTotal; as a one-shot command
     * the value reaches a later-attaching view only if it was never delivered.
     */
    public class NavigateToLocationCommand extends ViewCommand<SortableLocationsView> {

        public final int locationId;

        NavigateToLocationCommand(int locationId) {
            super("navigateToLocation", OneExecutionStateStrategy.class);
            this.locationId = locationId;
        }

        @Override
        public void apply(SortableLocationsView mvpView) {
            mvpView.showLocationsTotal(locationId);
        }
    }

    @Override
    public void showLocationsTotal(int locationId) {
        NavigateToLocationCommand command = new NavigateToLocationCommand(locationId);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SortableLocationsView view : views) {
            view.showLocationsTotal(locationId);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays showSortEnabled with the stored flag; being one-shot, the last enabled state is not
     * restored to a view that attaches after the flag was already delivered.
     */
    public class ShowPopupMenuCommand extends ViewCommand<SortableLocationsView> {

        public final boolean visible;

        ShowPopupMenuCommand(boolean visible) {
            super("showPopupMenu", OneExecutionStateStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(SortableLocationsView mvpView) {
            mvpView.showSortEnabled(visible);
        }
    }

    @Override
    public void showSortEnabled(boolean visible) {
        ShowPopupMenuCommand command = new ShowPopupMenuCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SortableLocationsView view : views) {
            view.showSortEnabled(visible);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays showLocationsError; one-shot, so an error already shown is not repeated on reattach.
     */
    public class CloseViewCommand extends ViewCommand<SortableLocationsView> {
        CloseViewCommand() {
            super("closeView", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SortableLocationsView mvpView) {
            mvpView.showLocationsError();
        }
    }

    @Override
    public void showLocationsError() {
        CloseViewCommand command = new CloseViewCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SortableLocationsView view : views) {
            view.showLocationsError();
        }

        viewCommands.afterApply(command);
    }

    public class ShowNetworkErrorCommand extends ViewCommand<SortableLocationsView> {
        ShowNetworkErrorCommand() {
            super("showNetworkError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SortableLocationsView mvpView) {
            mvpView.showNetworkError();
        }
    }

    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand command = new ShowNetworkErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SortableLocationsView view : views) {
            view.showNetworkError();
        }

        viewCommands.afterApply(command);
    }

    /**
     * The message is stored as passed and handed unchanged to showParsedError on replay.
     */
    public class ShowParsedErrorCommand extends ViewCommand<SortableLocationsView> {
        public final String message;

        ShowParsedErrorCommand(String message) {
            super("showParsedError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SortableLocationsView mvpView) {
            mvpView.showParsedError(message);
        }
    }

    @Override
    public void showParsedError(String message) {
        ShowParsedErrorCommand command = new ShowParsedErrorCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SortableLocationsView view : views) {
            view.showParsedError(message);
        }

        viewCommands.afterApply(command);
    }

    public class ShowUnhandledErrorCommand extends ViewCommand<SortableLocationsView> {
        ShowUnhandledErrorCommand() {
            super("showUnhandledError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SortableLocationsView mvpView) {
            mvpView.showUnhandledError();
        }
    }

    @Override
    public void showUnhandledError() {
        ShowUnhandledErrorCommand command = new ShowUnhandledErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SortableLocationsView view : views) {
            view.showUnhandledError();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays showFilterOptions; because it is a different class from
     * HideNoLocationsMessageCommand, both can sit in the queue and are replayed in the order they
     * were last issued.
     */
    public class ShowNoLocationsMessageCommand extends ViewCommand<SortableLocationsView> {
        ShowNoLocationsMessageCommand() {
            super("showNoLocationsMessage", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SortableLocationsView mvpView) {
            mvpView.showFilterOptions();
        }
    }

    @Override
    public void showFilterOptions() {
        ShowNoLocationsMessageCommand command = new ShowNoLocationsMessageCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SortableLocationsView view : views) {
            view.showFilterOptions();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays showSortOptions and replaces any earlier queued command of this class.
     */
    public class HideNoLocationsMessageCommand extends ViewCommand<SortableLocationsView> {
        HideNoLocationsMessageCommand() {
            super("hideNoLocationsMessage", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SortableLocationsView mvpView) {
            mvpView.showSortOptions();
        }
    }

    @Override
    public void showSortOptions() {
        HideNoLocationsMessageCommand command = new HideNoLocationsMessageCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SortableLocationsView view : views) {
            view.showSortOptions();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Holds the same list reference it was given, with no copy, so a replay passes that very list
     * object to the newly attached view.
     */
    public class ShowLocationListCommand extends ViewCommand<SortableLocationsView> {

        public final List<? extends Location> locations;

        ShowLocationListCommand(List<? extends Location> locations) {
            super("showLocationList", AddToEndSingleStrategy.class);
            this.locations = locations;
        }

        @Override
        public void apply(SortableLocationsView mvpView) {
            mvpView.showLocations(locations);
        }
    }

    @Override
    public void showLocations(List<? extends Location> locations) {
        ShowLocationListCommand command = new ShowLocationListCommand(locations);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SortableLocationsView view : views) {
            view.showLocations(locations);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays hideSortOptions; the single strategy keeps just the newest one.
     */
    public class HideLocationListCommand extends ViewCommand<SortableLocationsView> {
        HideLocationListCommand() {
            super("hideLocationList", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SortableLocationsView mvpView) {
            mvpView.hideSortOptions();
        }
    }

    @Override
    public void hideSortOptions() {
        HideLocationListCommand command = new HideLocationListCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SortableLocationsView view : views) {
            view.hideSortOptions();
        }

        viewCommands.afterApply(command);
    }

}
