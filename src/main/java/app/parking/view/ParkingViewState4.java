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
 * View state for SearchView2. The presenter calls these methods instead of the view. Each call
 * wraps the arguments in a command, lets the command's strategy update the stored queue in
 * viewCommands, and forwards the call to every attached view. MvpViewState replays the stored
 * queue to a view that attaches later, so the strategy chosen in each command's constructor
 * decides what a re-created view gets back.
 */
public class ParkingViewState4 extends MvpViewState<SearchView2> implements SearchView2 {
    public class HideLocationNotFoundErrorCommand extends ViewCommand<SearchView2> {
        HideLocationNotFoundErrorCommand() {
            // A one-shot command. Attached views run it once and it is then removed. If no view is
            // attached, it waits and runs on the next attach instead.
            super("hideLocationNotFoundError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchView2 view) {
            view.hideLocationNotFoundError();
        }
    }

    public class OpenLocationCommand extends ViewCommand<SearchView2> {
        public final int index;

        OpenLocationCommand(int i) {
            // The index is forwarded unchanged, with no range check here. A command queued while
            // detached delivers the index as it was at call time.
            super("openLocation", OneExecutionStateStrategy.class);
            this.index = i;
        }

        @Override
        public void apply(SearchView2 view) {
            // Passes the stored index, not any value the view holds at replay time.
            view.openLocation(this.index);
        }
    }

    public class ShowFoundedLocationCommand extends ViewCommand<SearchView2> {
        public final Location location;

        ShowFoundedLocationCommand(Location location) {
            // One-shot. A view that attaches after it has run does not get the found location
            // again.
            super("showFoundedLocation", OneExecutionStateStrategy.class);
            this.location = location;
        }

        @Override
        public void apply(SearchView2 view) {
            view.showFoundedLocation(this.location);
        }
    }

    public class ShowLocationNotFoundErrorCommand extends ViewCommand<SearchView2> {
        public final String message;

        ShowLocationNotFoundErrorCommand(String message) {
            // The message is passed through as given, including null. The command runs once and is
            // not replayed to later views.
            super("showLocationNotFoundError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SearchView2 view) {
            view.showLocationNotFoundError(this.message);
        }
    }

    public class RequestGpsPermissionsCommand extends ViewCommand<SearchView2> {
        public final boolean enabled;

        RequestGpsPermissionsCommand(boolean z) {
            // The flag is stored with the command, so a request queued while detached keeps the
            // value from call time.
            super("requestGpsPermissions", OneExecutionStateStrategy.class);
            this.enabled = z;
        }

        @Override
        public void apply(SearchView2 view) {
            view.requestGpsPermissions(this.enabled);
        }
    }

    public class HideGpsErrorInfoCommand extends ViewCommand<SearchView2> {
        HideGpsErrorInfoCommand() {
            // The GPS error info state is kept in the queue, so a re-created view shows or hides
            // it again. Show and hide are separate classes, and the later one in the queue decides
            // the final state.
            super("hideGpsErrorInfo", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SearchView2 view) {
            view.hideGpsErrorInfo();
        }
    }

    public class ShowGpsErrorInfoCommand extends ViewCommand<SearchView2> {
        ShowGpsErrorInfoCommand() {
            super("showGpsErrorInfo", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SearchView2 view) {
            view.showGpsErrorInfo();
        }
    }

    public class OpenGpsSettingsCommand extends ViewCommand<SearchView2> {
        OpenGpsSettingsCommand() {
            // Opening settings is one-shot, so re-creating the view does not open the settings
            // screen a second time.
            super("openGpsSettings", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchView2 view) {
            view.openGpsSettings();
        }
    }

    public class ShowSelectedMarketCommand extends ViewCommand<SearchView2> {
        public final String marketId;

        ShowSelectedMarketCommand(String str) {
            // Only the most recent market id survives in the queue. Calling with "1" then "2"
            // replays just "2" to a new view.
            super("showSelectedMarket", AddToEndSingleStrategy.class);
            this.marketId = str;
        }

        @Override
        public void apply(SearchView2 view) {
            view.showSelectedMarket(this.marketId);
        }
    }

    public class HideDestinationsLoadingCommand extends ViewCommand<SearchView2> {
        HideDestinationsLoadingCommand() {
            // Keeps the loading state across re-attach. The later of this command and the
            // show-loading command in the queue decides what a new view shows.
            super("hideDestinationsLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SearchView2 view) {
            view.hideDestinationsLoading();
        }
    }

    public class ShowDestinationsLoadingCommand extends ViewCommand<SearchView2> {
        ShowDestinationsLoadingCommand() {
            super("showDestinationsLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SearchView2 view) {
            view.showDestinationsLoading();
        }
    }

    public class HidePopularDestinationsCommand extends ViewCommand<SearchView2> {
        /**
         * Show and hide are separate command classes, so AddToEndSingleStrategy removes neither in
         * favour of the other. Both can sit in the queue, and replay order decides the result.
         * Example: show, hide, show leaves [hide, show], so a re-attached view ends with the
         * section shown.
         */
        HidePopularDestinationsCommand() {
            super("hidePopularDestinations", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SearchView2 view) {
            view.hidePopularDestinations();
        }
    }

    public class UpdatePopularDestinationsCommand extends ViewCommand<SearchView2> {
        public final List<Destination> destinations;

        UpdatePopularDestinationsCommand(List<Destination> list) {
            // AddToEndSingleStrategy drops any earlier command of this class and appends this one,
            // so replay delivers only the latest list. Example: two updates with lists of 3 and 5
            // items leave only the 5-item command queued.
            super("updatePopularDestinations", AddToEndSingleStrategy.class);
            // The list reference is stored as given and not copied here. Changes made to it after
            // the call also change what a later replay hands to a view.
            this.destinations = list;
        }

        @Override
        public void apply(SearchView2 view) {
            view.updatePopularDestinations(this.destinations);
        }
    }

    public class ShowPopularDestinationsCommand extends ViewCommand<SearchView2> {
        ShowPopularDestinationsCommand() {
            super("showPopularDestinations", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SearchView2 view) {
            view.showPopularDestinations();
        }
    }

    public class HideNearbyLocationsCommand extends ViewCommand<SearchView2> {
        HideNearbyLocationsCommand() {
            super("hideNearbyLocations", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SearchView2 view) {
            view.hideNearbyLocations();
        }
    }

    public class UpdateNearbyLocationsCommand extends ViewCommand<SearchView2> {
        public final List<? extends Location> locations;

        UpdateNearbyLocationsCommand(List<? extends Location> list) {
            super("updateNearbyLocations", AddToEndSingleStrategy.class);
            // Stores the caller's list reference, as the destinations command does. Replay passes
            // the same object, so later changes to the list show up on re-attach.
            this.locations = list;
        }

        @Override
        public void apply(SearchView2 view) {
            view.updateNearbyLocations(this.locations);
        }
    }

    public class ShowNearbyLocationsCommand extends ViewCommand<SearchView2> {
        ShowNearbyLocationsCommand() {
            super("showNearbyLocations", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SearchView2 view) {
            view.showNearbyLocations();
        }
    }

    public class ShowMarketImageCommand extends ViewCommand<SearchView2> {
        public final String imageUrl;

        ShowMarketImageCommand(String str) {
            // Only the newest image URL is kept for replay. An earlier URL is dropped when a later
            // call arrives.
            super("showMarketImage", AddToEndSingleStrategy.class);
            this.imageUrl = str;
        }

        @Override
        public void apply(SearchView2 view) {
            view.showMarketImage(this.imageUrl);
        }
    }

    public class InvisibleExpandButtonCommand extends ViewCommand<SearchView2> {
        InvisibleExpandButtonCommand() {
            // Uses OneExecutionStateStrategy, unlike the popular and nearby sections. A view
            // attached after this ran does not receive it again.
            super("invisibleExpandButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchView2 view) {
            view.invisibleExpandButton();
        }
    }

    public class HideExpandButtonCommand extends ViewCommand<SearchView2> {
        HideExpandButtonCommand() {
            super("hideExpandButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchView2 view) {
            view.hideExpandButton();
        }
    }

    public class ShowCursorCommand extends ViewCommand<SearchView2> {
        ShowCursorCommand() {
            super("showCursor", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchView2 view) {
            view.showCursor();
        }
    }

    public class HideCursorCommand extends ViewCommand<SearchView2> {
        HideCursorCommand() {
            super("hideCursor", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchView2 view) {
            view.hideCursor();
        }
    }

    public class HideParkAgainButtonCommand extends ViewCommand<SearchView2> {
        HideParkAgainButtonCommand() {
            super("hideParkAgainButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchView2 view) {
            view.hideParkAgainButton();
        }
    }

    public class ShowParkAgainButtonCommand extends ViewCommand<SearchView2> {
        ShowParkAgainButtonCommand() {
            super("showParkAgainButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchView2 view) {
            view.showParkAgainButton();
        }
    }

    public class HideSearchContentCommand extends ViewCommand<SearchView2> {
        HideSearchContentCommand() {
            // Search content visibility is one-shot. A re-attached view does not get the last show
            // or hide from this queue.
            super("hideSearchContent", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchView2 view) {
            view.hideSearchContent();
        }
    }

    public class ShowSearchContentCommand extends ViewCommand<SearchView2> {
        ShowSearchContentCommand() {
            super("showSearchContent", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchView2 view) {
            view.showSearchContent();
        }
    }

    public class HideParkingTimesSavingStateCommand extends ViewCommand<SearchView2> {
        HideParkingTimesSavingStateCommand() {
            // One-shot. It is not part of the state replayed to a new view.
            super("hideParkingTimesSavingState", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchView2 view) {
            view.hideParkingTimesSavingState();
        }
    }

    public class RestoreParkingTimesStateCommand extends ViewCommand<SearchView2> {
        RestoreParkingTimesStateCommand() {
            // One-shot as well. Restoring happens only in views attached when it runs, or in the
            // next one if none is attached.
            super("restoreParkingTimesState", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchView2 view) {
            view.restoreParkingTimesState();
        }
    }

    public class RestoreBottomContentStateCommand extends ViewCommand<SearchView2> {
        RestoreBottomContentStateCommand() {
            // Runs once, either on attached views or on the first view to attach after the call.
            super("restoreBottomContentState", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchView2 view) {
            view.restoreBottomContentState();
        }
    }

    public class HideBottomContentSavingStateCommand extends ViewCommand<SearchView2> {
        HideBottomContentSavingStateCommand() {
            super("hideBottomContentSavingState", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchView2 view) {
            view.hideBottomContentSavingState();
        }
    }

    public class ClearSearchFieldCommand extends ViewCommand<SearchView2> {
        ClearSearchFieldCommand() {
            super("clearSearchField", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchView2 view) {
            view.clearSearchField();
        }
    }

    public class HideFoundedLocationCommand extends ViewCommand<SearchView2> {
        HideFoundedLocationCommand() {
            super("hideFoundedLocation", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchView2 view) {
            view.hideFoundedLocation();
        }
    }

    public class ShowTopImageGradientCommand extends ViewCommand<SearchView2> {
        ShowTopImageGradientCommand() {
            super("showTopImageGradient", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchView2 view) {
            view.showTopImageGradient();
        }
    }

    public class HideTopImageGradientCommand extends ViewCommand<SearchView2> {
        HideTopImageGradientCommand() {
            super("hideTopImageGradient", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchView2 view) {
            view.hideTopImageGradient();
        }
    }

    public class OpenMarketsListCommand extends ViewCommand<SearchView2> {
        public final long marketId;

        OpenMarketsListCommand(long j) {
            // The id is a long here, while showSelectedMarket takes a String. Both are passed
            // through unchanged.
            super("openMarketsList", OneExecutionStateStrategy.class);
            this.marketId = j;
        }

        @Override
        public void apply(SearchView2 view) {
            view.openMarketsList(this.marketId);
        }
    }

    public class ShowParkAnotherVehicleButtonCommand extends ViewCommand<SearchView2> {
        public final String label;

        ShowParkAnotherVehicleButtonCommand(String str) {
            // The string is stored as given and passed to the view unchanged. The command runs
            // once.
            super("showParkAnotherVehicleButton", OneExecutionStateStrategy.class);
            this.label = str;
        }

        @Override
        public void apply(SearchView2 view) {
            view.showParkAnotherVehicleButton(this.label);
        }
    }

    public class HideParkAnotherVehicleButtonCommand extends ViewCommand<SearchView2> {
        HideParkAnotherVehicleButtonCommand() {
            super("hideParkAnotherVehicleButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchView2 view) {
            view.hideParkAnotherVehicleButton();
        }
    }

    public class ShowKeyboardCommand extends ViewCommand<SearchView2> {
        ShowKeyboardCommand() {
            super("showKeyboard", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchView2 view) {
            view.showKeyboard();
        }
    }

    public class DisableInputLocationCommand extends ViewCommand<SearchView2> {
        DisableInputLocationCommand() {
            super("disableInputLocation", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchView2 view) {
            view.disableInputLocation();
        }
    }

    public class ShowMarketBlocksCommand extends ViewCommand<SearchView2> {
        ShowMarketBlocksCommand() {
            super("showMarketBlocks", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchView2 view) {
            view.showMarketBlocks();
        }
    }

    public class EnableInputLocationCommand extends ViewCommand<SearchView2> {
        EnableInputLocationCommand() {
            super("enableInputLocation", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchView2 view) {
            view.enableInputLocation();
        }
    }

    public class OpenRecognitionLocationScreenCommand extends ViewCommand<SearchView2> {
        public final int position;

        /**
         * The position is forwarded as is, with no range check in this class.
         */
        OpenRecognitionLocationScreenCommand(int i) {
            super("openRecognitionLocationScreen", OneExecutionStateStrategy.class);
            this.position = i;
        }

        @Override
        public void apply(SearchView2 view) {
            view.openRecognitionLocationScreen(this.position);
        }
    }

    public class ShowParkingTimeFragmentCommand extends ViewCommand<SearchView2> {
        public final int position;
        public final ParkingTime time;

        ShowParkingTimeFragmentCommand(ParkingTime parkingTime, int i) {
            // The constructor takes time then position, and apply passes them in the same order
            // the view method expects. Keep the two orders in sync if either signature changes.
            super("showParkingTimeFragment", OneExecutionStateStrategy.class);
            this.time = parkingTime;
            this.position = i;
        }

        @Override
        public void apply(SearchView2 view) {
            view.showParkingTimeFragment(this.time, this.position);
        }
    }

    public class HideParkingTimeFragmentCommand extends ViewCommand<SearchView2> {
        HideParkingTimeFragmentCommand() {
            super("hideParkingTimeFragment", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchView2 view) {
            view.hideParkingTimeFragment();
        }
    }

    public class ShowParsedErrorCommand extends ViewCommand<SearchView2> {
        public final String message;

        ShowParsedErrorCommand(String message) {
            // Error commands are one-shot. A view re-created after the error was shown does not
            // show it again. One raised while detached is shown once by the next view.
            super("showParsedError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SearchView2 view) {
            view.showParsedError(this.message);
        }
    }

    public class ShowNetworkErrorCommand extends ViewCommand<SearchView2> {
        ShowNetworkErrorCommand() {
            // Runs once, like the other error commands, so the network error does not repeat on
            // re-attach.
            super("showNetworkError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchView2 view) {
            view.showNetworkError();
        }
    }

    public class ShowUnhandledErrorCommand extends ViewCommand<SearchView2> {
        ShowUnhandledErrorCommand() {
            // One-shot. It reaches the attached views or the next one to attach, then leaves the
            // queue.
            super("showUnhandledError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchView2 view) {
            view.showUnhandledError();
        }
    }

    public class UpdateParkingTimeFragmentCommand extends ViewCommand<SearchView2> {
        public final ParkingTime time;

        UpdateParkingTimeFragmentCommand(ParkingTime parkingTime) {
            // One-shot. Unlike updatePopularDestinations, a view attached later does not get the
            // last parking time from the queue.
            super("updateParkingTimeFragment", OneExecutionStateStrategy.class);
            this.time = parkingTime;
        }

        @Override
        public void apply(SearchView2 view) {
            view.updateParkingTimeFragment(this.time);
        }
    }

    public class OpenReserveTimeDialogCommand extends ViewCommand<SearchView2> {
        OpenReserveTimeDialogCommand() {
            // The dialog opens once. Re-creating the view does not reopen it from this queue.
            super("openReserveTimeDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchView2 view) {
            view.openReserveTimeDialog();
        }
    }

    @Override
    public void hideLocationNotFoundError() {
        HideLocationNotFoundErrorCommand command = new HideLocationNotFoundErrorCommand();
        // beforeApply runs before the view check on purpose, so the strategy records the command
        // even when no view is attached. A OneExecutionStateStrategy command then waits in the
        // queue and reaches the next view that attaches.
        this.viewCommands.beforeApply(command);
        // hasNotView() is true when no view is attached. The call is then only queued by the
        // strategy and not executed now.
        if (!hasNotView()) {
            // Every attached view gets the call, not just the first. A view attached later gets
            // the command only through replay of the stored queue.
            for (SearchView2 vs : this.views) {
                vs.hideLocationNotFoundError();
            }
            // afterApply runs only once the command has reached the attached views. For
            // OneExecutionStateStrategy it removes the command from the queue. Calling it with no
            // view attached would discard the command before any view showed it, so it must stay
            // inside this branch.
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void openLocation(int i) {
        OpenLocationCommand command = new OpenLocationCommand(i);
        // Queued before the view check, so an openLocation call while detached is delivered on the
        // next attach.
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.openLocation(i);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showFoundedLocation(Location location) {
        ShowFoundedLocationCommand command = new ShowFoundedLocationCommand(location);
        // The location object is stored in the command and handed to every attached view.
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.showFoundedLocation(location);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showLocationNotFoundError(String str) {
        ShowLocationNotFoundErrorCommand command = new ShowLocationNotFoundErrorCommand(str);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.showLocationNotFoundError(str);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void requestGpsPermissions(boolean z) {
        RequestGpsPermissionsCommand command = new RequestGpsPermissionsCommand(z);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.requestGpsPermissions(z);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void hideGpsErrorInfo() {
        HideGpsErrorInfoCommand command = new HideGpsErrorInfoCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.hideGpsErrorInfo();
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showGpsErrorInfo() {
        ShowGpsErrorInfoCommand command = new ShowGpsErrorInfoCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.showGpsErrorInfo();
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void openGpsSettings() {
        OpenGpsSettingsCommand command = new OpenGpsSettingsCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.openGpsSettings();
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showSelectedMarket(String str) {
        ShowSelectedMarketCommand command = new ShowSelectedMarketCommand(str);
        // AddToEndSingleStrategy replaces any earlier selected-market command before the views are
        // called.
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.showSelectedMarket(str);
            }
            this.viewCommands.afterApply(command);
        }
    }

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

    @Override
    public void showDestinationsLoading() {
        ShowDestinationsLoadingCommand command = new ShowDestinationsLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.showDestinationsLoading();
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void hidePopularDestinations() {
        HidePopularDestinationsCommand command = new HidePopularDestinationsCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.hidePopularDestinations();
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void updatePopularDestinations(List<Destination> destinations) {
        UpdatePopularDestinationsCommand command = new UpdatePopularDestinationsCommand(destinations);
        // The earlier update command is removed here, before the new list reaches the views.
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.updatePopularDestinations(destinations);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showPopularDestinations() {
        ShowPopularDestinationsCommand command = new ShowPopularDestinationsCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.showPopularDestinations();
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void hideNearbyLocations() {
        HideNearbyLocationsCommand command = new HideNearbyLocationsCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.hideNearbyLocations();
            }
            this.viewCommands.afterApply(command);
        }
    }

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

    @Override
    public void showNearbyLocations() {
        ShowNearbyLocationsCommand command = new ShowNearbyLocationsCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.showNearbyLocations();
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showMarketImage(String str) {
        ShowMarketImageCommand command = new ShowMarketImageCommand(str);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.showMarketImage(str);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void invisibleExpandButton() {
        InvisibleExpandButtonCommand command = new InvisibleExpandButtonCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.invisibleExpandButton();
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void hideExpandButton() {
        HideExpandButtonCommand command = new HideExpandButtonCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.hideExpandButton();
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showCursor() {
        ShowCursorCommand command = new ShowCursorCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.showCursor();
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void hideCursor() {
        HideCursorCommand command = new HideCursorCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.hideCursor();
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void hideParkAgainButton() {
        HideParkAgainButtonCommand command = new HideParkAgainButtonCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.hideParkAgainButton();
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showParkAgainButton() {
        ShowParkAgainButtonCommand command = new ShowParkAgainButtonCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.showParkAgainButton();
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void hideSearchContent() {
        HideSearchContentCommand command = new HideSearchContentCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.hideSearchContent();
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showSearchContent() {
        ShowSearchContentCommand command = new ShowSearchContentCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.showSearchContent();
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void hideParkingTimesSavingState() {
        HideParkingTimesSavingStateCommand command = new HideParkingTimesSavingStateCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.hideParkingTimesSavingState();
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void restoreParkingTimesState() {
        RestoreParkingTimesStateCommand command = new RestoreParkingTimesStateCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.restoreParkingTimesState();
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void restoreBottomContentState() {
        RestoreBottomContentStateCommand command = new RestoreBottomContentStateCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.restoreBottomContentState();
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void hideBottomContentSavingState() {
        HideBottomContentSavingStateCommand command = new HideBottomContentSavingStateCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.hideBottomContentSavingState();
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void clearSearchField() {
        ClearSearchFieldCommand command = new ClearSearchFieldCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.clearSearchField();
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void hideFoundedLocation() {
        HideFoundedLocationCommand command = new HideFoundedLocationCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.hideFoundedLocation();
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showTopImageGradient() {
        ShowTopImageGradientCommand command = new ShowTopImageGradientCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.showTopImageGradient();
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void hideTopImageGradient() {
        HideTopImageGradientCommand command = new HideTopImageGradientCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.hideTopImageGradient();
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void openMarketsList(long j) {
        OpenMarketsListCommand command = new OpenMarketsListCommand(j);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.openMarketsList(j);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showParkAnotherVehicleButton(String query) {
        ShowParkAnotherVehicleButtonCommand command = new ShowParkAnotherVehicleButtonCommand(query);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.showParkAnotherVehicleButton(query);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void hideParkAnotherVehicleButton() {
        HideParkAnotherVehicleButtonCommand command = new HideParkAnotherVehicleButtonCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.hideParkAnotherVehicleButton();
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showKeyboard() {
        ShowKeyboardCommand command = new ShowKeyboardCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.showKeyboard();
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void disableInputLocation() {
        DisableInputLocationCommand command = new DisableInputLocationCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.disableInputLocation();
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showMarketBlocks() {
        ShowMarketBlocksCommand command = new ShowMarketBlocksCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.showMarketBlocks();
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void enableInputLocation() {
        EnableInputLocationCommand command = new EnableInputLocationCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.enableInputLocation();
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void openRecognitionLocationScreen(int i) {
        OpenRecognitionLocationScreenCommand command = new OpenRecognitionLocationScreenCommand(i);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.openRecognitionLocationScreen(i);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showParkingTimeFragment(ParkingTime parkingTime, int i) {
        ShowParkingTimeFragmentCommand command = new ShowParkingTimeFragmentCommand(parkingTime, i);
        // Both arguments are captured in the command before delivery, so a queued command keeps
        // the values from call time.
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.showParkingTimeFragment(parkingTime, i);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void hideParkingTimeFragment() {
        HideParkingTimeFragmentCommand command = new HideParkingTimeFragmentCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.hideParkingTimeFragment();
            }
            this.viewCommands.afterApply(command);
        }
    }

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

    @Override
    public void updateParkingTimeFragment(ParkingTime parkingTime) {
        UpdateParkingTimeFragmentCommand command = new UpdateParkingTimeFragmentCommand(parkingTime);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.updateParkingTimeFragment(parkingTime);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void openReserveTimeDialog() {
        OpenReserveTimeDialogCommand command = new OpenReserveTimeDialogCommand();
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SearchView2 vs : this.views) {
                vs.openReserveTimeDialog();
            }
            this.viewCommands.afterApply(command);
        }
    }
}
