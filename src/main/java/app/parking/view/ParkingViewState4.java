/*
 * Moxy view state for the search screen: each SearchView2 call made by a presenter is wrapped in a
 * ViewCommand, recorded in the inherited viewCommands queue, forwarded to every attached view,
 * then handed back to the queue's strategy. Commands built with AddToEndSingleStrategy stay
 * queued, so a view that attaches later gets the latest value again. Commands built with
 * OneExecutionStateStrategy are dropped once they have reached a view. Each inner command stores
 * its call's arguments so a replay passes the same values, and every forwarding method keeps the
 * same order: beforeApply, view check, loop, afterApply.
 */
package app.parking.view;

import io.brasazo.premiumparking.api.models.market_search_result.Destination;
import io.brasazo.premiumparking.api.room.entity.Location;
import io.brasazo.premiumparking.api.room.entity.ParkingTime;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Extends MvpViewState to inherit the views collection, the viewCommands queue and hasNotView, and
 * implements SearchView2 itself so a presenter can call it exactly as it would call the view.
 */
public class ParkingViewState4 extends MvpViewState<SearchView2> implements SearchView2 {
    /**
     * Replays hideSearchKeyboard. Under the one-execution strategy it leaves the queue after the
     * first delivery, so a view that reattaches later is not sent this call again.
     */
    public class HideLocationNotFoundErrorCommand extends ViewCommand<SearchView2> {
        HideLocationNotFoundErrorCommand() {
            // The first argument is the command's tag and the second picks the queue strategy that
            // decides how long the command is kept.
            super("hideSearchKeyboard", OneExecutionStateStrategy.class);
        }

        /**
         * Called by the inherited restore logic when a view attaches and this command is still
         * queued.
         */
        @Override
        public void apply(SearchView2 view) {
            view.hideSearchKeyboard();
        }
    }

    /**
     * Carries the step number for showSearchStep. Calling showSearchStep(1) and then
     * showSearchStep(2) while no view is attached queues both, and the next view to attach
     * receives 1 then 2 before both are removed.
     */
    public class OpenLocationCommand extends ViewCommand<SearchView2> {
        /**
         * Captured at call time so a delayed replay passes the same number the presenter gave.
         */
        public final int index;

        OpenLocationCommand(int i) {
            super("showSearchStep", OneExecutionStateStrategy.class);
            this.index = i;
        }

        @Override
        public void apply(SearchView2 view) {
            view.showSearchStep(this.index);
        }
    }

    /**
     * Carries the Location for openLocationOnMap; the field holds the caller's reference, not a
     * copy, and the one-execution strategy drops it after the first delivery.
     */
    public class ShowFoundedLocationCommand extends ViewCommand<SearchView2> {
        public final Location location;

        ShowFoundedLocationCommand(Location location) {
            super("openLocationOnMap", OneExecutionStateStrategy.class);
            this.location = location;
        }

        @Override
        public void apply(SearchView2 view) {
            view.openLocationOnMap(this.location);
        }
    }

    /**
     * Carries the string passed to showSearchQuery and delivers it once; a view recreated after
     * delivery does not get the string again.
     */
    public class ShowLocationNotFoundErrorCommand extends ViewCommand<SearchView2> {
        public final String message;

        ShowLocationNotFoundErrorCommand(String message) {
            super("showSearchQuery", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SearchView2 view) {
            view.showSearchQuery(this.message);
        }
    }

    /**
     * Carries the flag for setSearchEnabled under the one-execution strategy, so the flag is
     * delivered once and is not part of the state replayed to a recreated view.
     */
    public class RequestGpsPermissionsCommand extends ViewCommand<SearchView2> {
        public final boolean enabled;

        RequestGpsPermissionsCommand(boolean z) {
            super("setSearchEnabled", OneExecutionStateStrategy.class);
            this.enabled = z;
        }

        @Override
        public void apply(SearchView2 view) {
            view.setSearchEnabled(this.enabled);
        }
    }

    /**
     * Under AddToEndSingleStrategy hideSearchResults stays queued after it runs, so a recreated
     * view is hidden again; a newer command of this kind replaces the queued one instead of adding
     * a second.
     */
    public class HideGpsErrorInfoCommand extends ViewCommand<SearchView2> {
        HideGpsErrorInfoCommand() {
            super("hideSearchResults", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SearchView2 view) {
            view.hideSearchResults();
        }
    }

    /**
     * Works with the hide command above: after showSearchResults then hideSearchResults the queue
     * replays show then hide; a further showSearchResults removes the older show and appends
     * itself after the hide, so a replay ends with results shown.
     */
    public class ShowGpsErrorInfoCommand extends ViewCommand<SearchView2> {
        ShowGpsErrorInfoCommand() {
            super("showSearchResults", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SearchView2 view) {
            view.showSearchResults();
        }
    }

    /**
     * One-shot call to openSearchFilters; dropped after delivery so reattaching does not open the
     * filters again.
     */
    public class OpenGpsSettingsCommand extends ViewCommand<SearchView2> {
        OpenGpsSettingsCommand() {
            super("openSearchFilters", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchView2 view) {
            view.openSearchFilters();
        }
    }

    /**
     * Keeps the string passed to showSearchError; with AddToEndSingleStrategy a later call
     * replaces it, so a view attaching afterwards receives only the newest string.
     */
    public class ShowSelectedMarketCommand extends ViewCommand<SearchView2> {
        public final String marketId;

        ShowSelectedMarketCommand(String str) {
            super("showSearchError", AddToEndSingleStrategy.class);
            this.marketId = str;
        }

        @Override
        public void apply(SearchView2 view) {
            view.showSearchError(this.marketId);
        }
    }

    /**
     * Retained hideDestinationsLoading call, replayed to each newly attached view until a newer
     * one of this kind replaces it.
     */
    public class HideDestinationsLoadingCommand extends ViewCommand<SearchView2> {
        HideDestinationsLoadingCommand() {
            super("hideDestinationsLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SearchView2 view) {
            view.hideDestinationsLoading();
        }
    }

    /**
     * Retained showSearchEmptyState call; it stays in the queue after delivery, so a view
     * attaching later also shows the empty state.
     */
    public class ShowDestinationsLoadingCommand extends ViewCommand<SearchView2> {
        ShowDestinationsLoadingCommand() {
            super("showSearchEmptyState", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SearchView2 view) {
            view.showSearchEmptyState();
        }
    }

    /**
     * Retained hideSearchLoading call, kept in the queue after delivery for replay on attach.
     */
    public class HidePopularDestinationsCommand extends ViewCommand<SearchView2> {
        HidePopularDestinationsCommand() {
            super("hideSearchLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SearchView2 view) {
            view.hideSearchLoading();
        }
    }

    /**
     * Holds the list for showDestinations. If list A and then list B are sent while no view is
     * attached, A is replaced in the queue and the attaching view receives only B.
     */
    public class UpdatePopularDestinationsCommand extends ViewCommand<SearchView2> {
        /**
         * The list reference is kept as given, so a replay passes the same list object the
         * presenter sent.
         */
        public final List<Destination> destinations;

        UpdatePopularDestinationsCommand(List<Destination> list) {
            super("showDestinations", AddToEndSingleStrategy.class);
            this.destinations = list;
        }

        @Override
        public void apply(SearchView2 view) {
            view.showDestinations(this.destinations);
        }
    }

    /**
     * Retained clearSearchQuery call, replayed to a newly attached view in its queue position.
     */
    public class ShowPopularDestinationsCommand extends ViewCommand<SearchView2> {
        ShowPopularDestinationsCommand() {
            super("clearSearchQuery", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SearchView2 view) {
            view.clearSearchQuery();
        }
    }

    /**
     * Retained hideSearchEmptyState call; its queue position relative to showSearchEmptyState
     * decides which one a replay applies last.
     */
    public class HideNearbyLocationsCommand extends ViewCommand<SearchView2> {
        HideNearbyLocationsCommand() {
            super("hideSearchEmptyState", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SearchView2 view) {
            view.hideSearchEmptyState();
        }
    }

    /**
     * Holds the list for updateNearbyLocations; the wildcard lets a list of any Location subtype
     * be stored, and only the newest list stays queued.
     */
    public class UpdateNearbyLocationsCommand extends ViewCommand<SearchView2> {
        public final List<? extends Location> locations;

        UpdateNearbyLocationsCommand(List<? extends Location> list) {
            super("updateNearbyLocations", AddToEndSingleStrategy.class);
            this.locations = list;
        }

        @Override
        public void apply(SearchView2 view) {
            view.updateNearbyLocations(this.locations);
        }
    }

    /**
     * Retained clearSearchResults call, kept after delivery and replayed to views that attach
     * later.
     */
    public class ShowNearbyLocationsCommand extends ViewCommand<SearchView2> {
        ShowNearbyLocationsCommand() {
            super("clearSearchResults", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SearchView2 view) {
            view.clearSearchResults();
        }
    }

    /**
     * Holds the string for showSearchNote; retained after delivery and replaced by the next call
     * of this kind.
     */
    public class ShowMarketImageCommand extends ViewCommand<SearchView2> {
        public final String imageUrl;

        ShowMarketImageCommand(String str) {
            super("showSearchNote", AddToEndSingleStrategy.class);
            this.imageUrl = str;
        }

        @Override
        public void apply(SearchView2 view) {
            view.showSearchNote(this.imageUrl);
        }
    }

    /**
     * One-shot focusSearchField call; dropped once delivered, so a recreated view does not get
     * focus again from replay.
     */
    public class InvisibleExpandButtonCommand extends ViewCommand<SearchView2> {
        InvisibleExpandButtonCommand() {
            super("focusSearchField", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchView2 view) {
            view.focusSearchField();
        }
    }

    /**
     * One-shot hideSearchProgress call, removed from the queue after the first view receives it.
     */
    public class HideExpandButtonCommand extends ViewCommand<SearchView2> {
        HideExpandButtonCommand() {
            super("hideSearchProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchView2 view) {
            view.hideSearchProgress();
        }
    }

    /**
     * One-shot showParkingTimeEmpty call; if no view is attached it waits in the queue and is
     * removed after reaching the next one.
     */
    public class ShowCursorCommand extends ViewCommand<SearchView2> {
        ShowCursorCommand() {
            super("showParkingTimeEmpty", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchView2 view) {
            view.showParkingTimeEmpty();
        }
    }

    /**
     * One-shot hideSearchMap call, delivered once and then dropped.
     */
    public class HideCursorCommand extends ViewCommand<SearchView2> {
        HideCursorCommand() {
            super("hideSearchMap", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchView2 view) {
            view.hideSearchMap();
        }
    }

    /**
     * One-shot hideSearchBanner call; not replayed after it has reached a view.
     */
    public class HideParkAgainButtonCommand extends ViewCommand<SearchView2> {
        HideParkAgainButtonCommand() {
            super("hideSearchBanner", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchView2 view) {
            view.hideSearchBanner();
        }
    }

    /**
     * One-shot showSearchEmpty call, removed from the queue after delivery.
     */
    public class ShowParkAgainButtonCommand extends ViewCommand<SearchView2> {
        ShowParkAgainButtonCommand() {
            super("showSearchEmpty", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchView2 view) {
            view.showSearchEmpty();
        }
    }

    /**
     * One-shot hideDestinations call; unlike the retained destination commands above, it is not
     * restored on reattach.
     */
    public class HideSearchContentCommand extends ViewCommand<SearchView2> {
        HideSearchContentCommand() {
            super("hideDestinations", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchView2 view) {
            view.hideDestinations();
        }
    }

    /**
     * One-shot showSearchProgress call, delivered once.
     */
    public class ShowSearchContentCommand extends ViewCommand<SearchView2> {
        ShowSearchContentCommand() {
            super("showSearchProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchView2 view) {
            view.showSearchProgress();
        }
    }

    /**
     * One-shot hideSearchHistory call, dropped once a view has received it.
     */
    public class HideParkingTimesSavingStateCommand extends ViewCommand<SearchView2> {
        HideParkingTimesSavingStateCommand() {
            super("hideSearchHistory", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchView2 view) {
            view.hideSearchHistory();
        }
    }

    /**
     * One-shot openSearchMap call; reattaching after delivery does not open the map again.
     */
    public class RestoreParkingTimesStateCommand extends ViewCommand<SearchView2> {
        RestoreParkingTimesStateCommand() {
            super("openSearchMap", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchView2 view) {
            view.openSearchMap();
        }
    }

    /**
     * One-shot openSearchHistory call, removed after delivery.
     */
    public class RestoreBottomContentStateCommand extends ViewCommand<SearchView2> {
        RestoreBottomContentStateCommand() {
            super("openSearchHistory", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchView2 view) {
            view.openSearchHistory();
        }
    }

    /**
     * One-shot hideSearchNote call; the retained showSearchNote command is unaffected, so a replay
     * after reattach still shows the note.
     */
    public class HideBottomContentSavingStateCommand extends ViewCommand<SearchView2> {
        HideBottomContentSavingStateCommand() {
            super("hideSearchNote", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchView2 view) {
            view.hideSearchNote();
        }
    }

    /**
     * One-shot openSearchSettings call, delivered once.
     */
    public class ClearSearchFieldCommand extends ViewCommand<SearchView2> {
        ClearSearchFieldCommand() {
            super("openSearchSettings", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchView2 view) {
            view.openSearchSettings();
        }
    }

    /**
     * One-shot hideSearchDetails call, dropped after the first view receives it.
     */
    public class HideFoundedLocationCommand extends ViewCommand<SearchView2> {
        HideFoundedLocationCommand() {
            super("hideSearchDetails", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchView2 view) {
            view.hideSearchDetails();
        }
    }

    /**
     * One-shot showSearchBanner call, delivered once.
     */
    public class ShowTopImageGradientCommand extends ViewCommand<SearchView2> {
        ShowTopImageGradientCommand() {
            super("showSearchBanner", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchView2 view) {
            view.showSearchBanner();
        }
    }

    /**
     * One-shot showSearchLoading call; dropped after delivery even though hideSearchLoading is
     * retained, so a replay can hide loading but never re-show it.
     */
    public class HideTopImageGradientCommand extends ViewCommand<SearchView2> {
        HideTopImageGradientCommand() {
            super("showSearchLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchView2 view) {
            view.showSearchLoading();
        }
    }

    /**
     * Carries the long passed to showSearchTime and delivers it once.
     */
    public class OpenMarketsListCommand extends ViewCommand<SearchView2> {
        public final long marketId;

        OpenMarketsListCommand(long j) {
            super("showSearchTime", OneExecutionStateStrategy.class);
            this.marketId = j;
        }

        @Override
        public void apply(SearchView2 view) {
            view.showSearchTime(this.marketId);
        }
    }

    public class ShowParkAnotherVehicleButtonCommand extends ViewCommand<SearchView2> {
        /**
         * Text passed unchanged to showSearchSuggestion when the command is applied.
         */
        public final String label;

        ShowParkAnotherVehicleButtonCommand(String str) {
            super("showSearchSuggestion", OneExecutionStateStrategy.class);
            this.label = str;
        }

        @Override
        public void apply(SearchView2 view) {
            view.showSearchSuggestion(this.label);
        }
    }

    /**
     * One-shot refreshSearch call; a view that attaches after delivery does not refresh again.
     */
    public class HideParkAnotherVehicleButtonCommand extends ViewCommand<SearchView2> {
        HideParkAnotherVehicleButtonCommand() {
            super("refreshSearch", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchView2 view) {
            view.refreshSearch();
        }
    }

    /**
     * One-shot showSearchSettings call, delivered once.
     */
    public class ShowKeyboardCommand extends ViewCommand<SearchView2> {
        ShowKeyboardCommand() {
            super("showSearchSettings", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchView2 view) {
            view.showSearchSettings();
        }
    }

    /**
     * One-shot openSearchDetails call, removed after delivery.
     */
    public class DisableInputLocationCommand extends ViewCommand<SearchView2> {
        DisableInputLocationCommand() {
            super("openSearchDetails", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchView2 view) {
            view.openSearchDetails();
        }
    }

    /**
     * One-shot showSearchHistory call, removed after delivery.
     */
    public class ShowMarketBlocksCommand extends ViewCommand<SearchView2> {
        ShowMarketBlocksCommand() {
            super("showSearchHistory", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchView2 view) {
            view.showSearchHistory();
        }
    }

    /**
     * One-shot showSearchDetails call, dropped once delivered.
     */
    public class EnableInputLocationCommand extends ViewCommand<SearchView2> {
        EnableInputLocationCommand() {
            super("showSearchDetails", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchView2 view) {
            view.showSearchDetails();
        }
    }

    /**
     * Carries the int for showSearchCount; two calls made while detached are both delivered in
     * order on attach.
     */
    public class OpenRecognitionLocationScreenCommand extends ViewCommand<SearchView2> {
        public final int position;

        OpenRecognitionLocationScreenCommand(int i) {
            super("showSearchCount", OneExecutionStateStrategy.class);
            this.position = i;
        }

        @Override
        public void apply(SearchView2 view) {
            view.showSearchCount(this.position);
        }
    }

    /**
     * Carries both arguments for showParkingTimeStep; apply passes them in the view's order, time
     * first, then position, although the constructor takes the same order.
     */
    public class ShowParkingTimeFragmentCommand extends ViewCommand<SearchView2> {
        public final int position;
        public final ParkingTime time;

        ShowParkingTimeFragmentCommand(ParkingTime parkingTime, int i) {
            super("showParkingTimeStep", OneExecutionStateStrategy.class);
            this.time = parkingTime;
            this.position = i;
        }

        @Override
        public void apply(SearchView2 view) {
            view.showParkingTimeStep(this.time, this.position);
        }
    }

    /**
     * One-shot openSearchResult call, dropped after delivery.
     */
    public class HideParkingTimeFragmentCommand extends ViewCommand<SearchView2> {
        HideParkingTimeFragmentCommand() {
            super("openSearchResult", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchView2 view) {
            view.openSearchResult();
        }
    }

    /**
     * Carries the message for showParsedError; delivered once so an error is not shown again when
     * the view is recreated.
     */
    public class ShowParsedErrorCommand extends ViewCommand<SearchView2> {
        public final String message;

        ShowParsedErrorCommand(String message) {
            super("showParsedError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SearchView2 view) {
            view.showParsedError(this.message);
        }
    }

    /**
     * One-shot showNetworkError call; queued if no view is attached and shown once when one
     * attaches.
     */
    public class ShowNetworkErrorCommand extends ViewCommand<SearchView2> {
        ShowNetworkErrorCommand() {
            super("showNetworkError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchView2 view) {
            view.showNetworkError();
        }
    }

    /**
     * One-shot showUnhandledError call, delivered once like the other error commands.
     */
    public class ShowUnhandledErrorCommand extends ViewCommand<SearchView2> {
        ShowUnhandledErrorCommand() {
            super("showUnhandledError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchView2 view) {
            view.showUnhandledError();
        }
    }

    /**
     * Carries the ParkingTime for showParkingTime; one-execution, so a recreated view is not sent
     * the value again.
     */
    public class UpdateParkingTimeFragmentCommand extends ViewCommand<SearchView2> {
        public final ParkingTime time;

        UpdateParkingTimeFragmentCommand(ParkingTime parkingTime) {
            super("showParkingTime", OneExecutionStateStrategy.class);
            this.time = parkingTime;
        }

        @Override
        public void apply(SearchView2 view) {
            view.showParkingTime(this.time);
        }
    }

    /**
     * One-shot openDestinationPicker call; a picker opened before reattaching is not opened a
     * second time by replay.
     */
    public class OpenReserveTimeDialogCommand extends ViewCommand<SearchView2> {
        OpenReserveTimeDialogCommand() {
            super("openDestinationPicker", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchView2 view) {
            view.openDestinationPicker();
        }
    }

    /**
     * Template for every forwarding method below: record the call, deliver it to the attached
     * views, then let the strategy trim the queue.
     */
    @Override
    public void hideSearchKeyboard() {
        HideLocationNotFoundErrorCommand command = new HideLocationNotFoundErrorCommand();
        // Recording comes first so the call is kept even when no view exists to receive it; for
        // AddToEndSingle commands this step also removes the older queued command of the same
        // kind.
        this.viewCommands.beforeApply(command);
        // With no view attached, both the loop and afterApply are skipped; the command stays
        // queued and the inherited attach logic applies it when a view arrives.
        if (!hasNotView()) {
            // Each attached view gets the call directly here rather than through command.apply.
            for (SearchView2 vs : this.views) {
                vs.hideSearchKeyboard();
            }
            // Runs only after delivery; for one-execution commands this removes the command, which
            // is why it sits inside the view check.
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The step number goes both into the queued command and directly to the attached views, so
     * live and replayed views see the same value.
     */
    @Override
    public void showSearchStep(int i) {
        OpenLocationCommand command = new OpenLocationCommand(i);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.showSearchStep(i);
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * One-shot forward of openLocationOnMap; with no view attached the Location waits in the queue
     * until the next attach.
     */
    @Override
    public void openLocationOnMap(Location location) {
        ShowFoundedLocationCommand command = new ShowFoundedLocationCommand(location);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.openLocationOnMap(location);
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Forwards showSearchQuery once; the string is kept only until a view has received it.
     */
    @Override
    public void showSearchQuery(String str) {
        ShowLocationNotFoundErrorCommand command = new ShowLocationNotFoundErrorCommand(str);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.showSearchQuery(str);
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Forwards setSearchEnabled; the flag is not retained after delivery.
     */
    @Override
    public void setSearchEnabled(boolean z) {
        RequestGpsPermissionsCommand command = new RequestGpsPermissionsCommand(z);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.setSearchEnabled(z);
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Retained forward: after this call a newly attached view will be hidden again during replay.
     */
    @Override
    public void hideSearchResults() {
        HideGpsErrorInfoCommand command = new HideGpsErrorInfoCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.hideSearchResults();
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Retained forward of showSearchResults; replaces an earlier queued show, so replay order
     * follows the most recent calls.
     */
    @Override
    public void showSearchResults() {
        ShowGpsErrorInfoCommand command = new ShowGpsErrorInfoCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.showSearchResults();
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * One-shot forward of openSearchFilters.
     */
    @Override
    public void openSearchFilters() {
        OpenGpsSettingsCommand command = new OpenGpsSettingsCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.openSearchFilters();
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Retained forward of showSearchError; calling it twice leaves only the second string queued.
     */
    @Override
    public void showSearchError(String str) {
        ShowSelectedMarketCommand command = new ShowSelectedMarketCommand(str);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.showSearchError(str);
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Retained forward of hideDestinationsLoading.
     */
    @Override
    public void hideDestinationsLoading() {
        HideDestinationsLoadingCommand command = new HideDestinationsLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.hideDestinationsLoading();
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Retained forward of showSearchEmptyState.
     */
    @Override
    public void showSearchEmptyState() {
        ShowDestinationsLoadingCommand command = new ShowDestinationsLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.showSearchEmptyState();
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Retained forward of hideSearchLoading.
     */
    @Override
    public void hideSearchLoading() {
        HidePopularDestinationsCommand command = new HidePopularDestinationsCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.hideSearchLoading();
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Retained forward of showDestinations; the same list object is sent to live views and kept
     * for replay.
     */
    @Override
    public void showDestinations(List<Destination> destinations) {
        UpdatePopularDestinationsCommand command = new UpdatePopularDestinationsCommand(destinations);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.showDestinations(destinations);
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Retained forward of clearSearchQuery.
     */
    @Override
    public void clearSearchQuery() {
        ShowPopularDestinationsCommand command = new ShowPopularDestinationsCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.clearSearchQuery();
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Retained forward of hideSearchEmptyState.
     */
    @Override
    public void hideSearchEmptyState() {
        HideNearbyLocationsCommand command = new HideNearbyLocationsCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.hideSearchEmptyState();
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Retained forward of updateNearbyLocations; a newer list replaces the queued one.
     */
    @Override
    public void updateNearbyLocations(List<? extends Location> list) {
        UpdateNearbyLocationsCommand command = new UpdateNearbyLocationsCommand(list);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.updateNearbyLocations(list);
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Retained forward of clearSearchResults.
     */
    @Override
    public void clearSearchResults() {
        ShowNearbyLocationsCommand command = new ShowNearbyLocationsCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.clearSearchResults();
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Retained forward of showSearchNote; a view attaching later still receives the newest string.
     */
    @Override
    public void showSearchNote(String str) {
        ShowMarketImageCommand command = new ShowMarketImageCommand(str);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.showSearchNote(str);
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * One-shot forward of focusSearchField.
     */
    @Override
    public void focusSearchField() {
        InvisibleExpandButtonCommand command = new InvisibleExpandButtonCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.focusSearchField();
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * One-shot forward of hideSearchProgress.
     */
    @Override
    public void hideSearchProgress() {
        HideExpandButtonCommand command = new HideExpandButtonCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.hideSearchProgress();
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * One-shot forward of showParkingTimeEmpty.
     */
    @Override
    public void showParkingTimeEmpty() {
        ShowCursorCommand command = new ShowCursorCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.showParkingTimeEmpty();
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * One-shot forward of hideSearchMap.
     */
    @Override
    public void hideSearchMap() {
        HideCursorCommand command = new HideCursorCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.hideSearchMap();
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * One-shot forward of hideSearchBanner.
     */
    @Override
    public void hideSearchBanner() {
        HideParkAgainButtonCommand command = new HideParkAgainButtonCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.hideSearchBanner();
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * One-shot forward of showSearchEmpty.
     */
    @Override
    public void showSearchEmpty() {
        ShowParkAgainButtonCommand command = new ShowParkAgainButtonCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.showSearchEmpty();
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * One-shot forward of hideDestinations.
     */
    @Override
    public void hideDestinations() {
        HideSearchContentCommand command = new HideSearchContentCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.hideDestinations();
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * One-shot forward of showSearchProgress.
     */
    @Override
    public void showSearchProgress() {
        ShowSearchContentCommand command = new ShowSearchContentCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.showSearchProgress();
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * One-shot forward of hideSearchHistory.
     */
    @Override
    public void hideSearchHistory() {
        HideParkingTimesSavingStateCommand command = new HideParkingTimesSavingStateCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.hideSearchHistory();
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * One-shot forward of openSearchMap.
     */
    @Override
    public void openSearchMap() {
        RestoreParkingTimesStateCommand command = new RestoreParkingTimesStateCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.openSearchMap();
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * One-shot forward of openSearchHistory.
     */
    @Override
    public void openSearchHistory() {
        RestoreBottomContentStateCommand command = new RestoreBottomContentStateCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.openSearchHistory();
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * One-shot forward of hideSearchNote.
     */
    @Override
    public void hideSearchNote() {
        HideBottomContentSavingStateCommand command = new HideBottomContentSavingStateCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.hideSearchNote();
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * One-shot forward of openSearchSettings.
     */
    @Override
    public void openSearchSettings() {
        ClearSearchFieldCommand command = new ClearSearchFieldCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.openSearchSettings();
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * One-shot forward of hideSearchDetails.
     */
    @Override
    public void hideSearchDetails() {
        HideFoundedLocationCommand command = new HideFoundedLocationCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.hideSearchDetails();
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * One-shot forward of showSearchBanner.
     */
    @Override
    public void showSearchBanner() {
        ShowTopImageGradientCommand command = new ShowTopImageGradientCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.showSearchBanner();
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * One-shot forward of showSearchLoading.
     */
    @Override
    public void showSearchLoading() {
        HideTopImageGradientCommand command = new HideTopImageGradientCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.showSearchLoading();
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * One-shot forward of showSearchTime; the long is kept in the command until delivered.
     */
    @Override
    public void showSearchTime(long j) {
        OpenMarketsListCommand command = new OpenMarketsListCommand(j);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.showSearchTime(j);
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * One-shot forward of showSearchSuggestion with the caller's string.
     */
    @Override
    public void showSearchSuggestion(String query) {
        ShowParkAnotherVehicleButtonCommand command = new ShowParkAnotherVehicleButtonCommand(query);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.showSearchSuggestion(query);
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * One-shot forward of refreshSearch.
     */
    @Override
    public void refreshSearch() {
        HideParkAnotherVehicleButtonCommand command = new HideParkAnotherVehicleButtonCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.refreshSearch();
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * One-shot forward of showSearchSettings.
     */
    @Override
    public void showSearchSettings() {
        ShowKeyboardCommand command = new ShowKeyboardCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.showSearchSettings();
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * One-shot forward of openSearchDetails.
     */
    @Override
    public void openSearchDetails() {
        DisableInputLocationCommand command = new DisableInputLocationCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.openSearchDetails();
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * One-shot forward of showSearchHistory.
     */
    @Override
    public void showSearchHistory() {
        ShowMarketBlocksCommand command = new ShowMarketBlocksCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.showSearchHistory();
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * One-shot forward of showSearchDetails.
     */
    @Override
    public void showSearchDetails() {
        EnableInputLocationCommand command = new EnableInputLocationCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.showSearchDetails();
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * One-shot forward of showSearchCount; with no view attached the int waits in the queue.
     */
    @Override
    public void showSearchCount(int i) {
        OpenRecognitionLocationScreenCommand command = new OpenRecognitionLocationScreenCommand(i);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.showSearchCount(i);
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * One-shot forward of showParkingTimeStep with both arguments passed through unchanged.
     */
    @Override
    public void showParkingTimeStep(ParkingTime parkingTime, int i) {
        ShowParkingTimeFragmentCommand command = new ShowParkingTimeFragmentCommand(parkingTime, i);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.showParkingTimeStep(parkingTime, i);
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * One-shot forward of openSearchResult.
     */
    @Override
    public void openSearchResult() {
        HideParkingTimeFragmentCommand command = new HideParkingTimeFragmentCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.openSearchResult();
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * One-shot forward of showParsedError; the message is shown once and not restored on reattach.
     */
    @Override
    public void showParsedError(String str) {
        ShowParsedErrorCommand command = new ShowParsedErrorCommand(str);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.showParsedError(str);
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * One-shot forward of showNetworkError.
     */
    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand command = new ShowNetworkErrorCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.showNetworkError();
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * One-shot forward of showUnhandledError.
     */
    @Override
    public void showUnhandledError() {
        ShowUnhandledErrorCommand command = new ShowUnhandledErrorCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.showUnhandledError();
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * One-shot forward of showParkingTime.
     */
    @Override
    public void showParkingTime(ParkingTime parkingTime) {
        UpdateParkingTimeFragmentCommand command = new UpdateParkingTimeFragmentCommand(parkingTime);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.showParkingTime(parkingTime);
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * One-shot forward of openDestinationPicker.
     */
    @Override
    public void openDestinationPicker() {
        OpenReserveTimeDialogCommand command = new OpenReserveTimeDialogCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.openDestinationPicker();
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Retained forward of showSearchLocations; the early return has the same effect as the negated
     * check above, so the command stays queued and afterApply is skipped when no view is attached.
     */
    @Override
    public void showSearchLocations(List<? extends Location> locations) {
        ShowSearchLocationsCommand command = new ShowSearchLocationsCommand(locations);
        // Queued before the view check so the list survives until a view attaches.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SearchView2 view : views) {
            view.showSearchLocations(locations);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Retained forward of hideSearchResultsList, using the same early-return form as
     * showSearchLocations.
     */
    @Override
    public void hideSearchResultsList() {
        HideSearchResultsListCommand command = new HideSearchResultsListCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SearchView2 view : views) {
            view.hideSearchResultsList();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Holds the list for showSearchLocations under AddToEndSingleStrategy, so only the newest list
     * is replayed to a view that attaches later.
     */
    public class ShowSearchLocationsCommand extends ViewCommand<SearchView2> {
        public final List<? extends Location> locations;

        ShowSearchLocationsCommand(List<? extends Location> locations) {
            super("showSearchLocations", AddToEndSingleStrategy.class);
            this.locations = locations;
        }

        @Override
        public void apply(SearchView2 mvpView) {
            mvpView.showSearchLocations(locations);
        }
    }

    /**
     * Retained hideSearchResultsList call; it stays queued after delivery and is replayed on
     * attach.
     */
    public class HideSearchResultsListCommand extends ViewCommand<SearchView2> {

        HideSearchResultsListCommand() {
            super("hideSearchResultsList", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SearchView2 mvpView) {
            mvpView.hideSearchResultsList();
        }
    }
}
