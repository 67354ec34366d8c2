/*
 * Queues and forwards calls for the parking map screen under Moxy's MVP model. Each MapView2
 * method builds a ViewCommand that holds its arguments and registers it with
 * viewCommands.beforeApply. It then calls the same method directly on every attached view and
 * finishes with afterApply. Every command uses OneExecutionStateStrategy, so a command stays
 * queued only until it has been delivered. If no view is attached, the early return leaves the
 * command queued, and Moxy later replays it through the command's apply method when a view
 * attaches. Each inner command class keeps the call's arguments in final fields, and its apply
 * calls one MapView2 method with them.
 */
package app.parking.view;

import com.mapbox.geojson.Point;

import io.brasazo.premiumparking.api.models.enums.ParkingTimeType;
import io.brasazo.premiumparking.api.room.entity.Location;
import io.brasazo.premiumparking.api.room.entity.RateGroup;

import java.util.ArrayList;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import org.joda.time.DateTime;

/**
 * Moxy view state: each call is wrapped in a command and forwarded to every attached view.
 */

public class MapViewState extends MvpViewState<MapView2> implements MapView2 {

    /**
     * The command queued for this call is HideEmptyAreaMessageCommand, whose apply calls
     * showStartTimePicker, so a replay to a view attached later repeats this same call.
     */
    @Override
    public void showStartTimePicker() {
        ViewCommand<MapView2> viewCommand = new HideEmptyAreaMessageCommand();
        // beforeApply has to run before the hasNotView check, because it is what puts the command
        // into the queue. Without it, a call made while no view is attached would be lost.
        viewCommands.beforeApply(viewCommand);

        // With no view attached the method returns here and afterApply never runs. The command
        // therefore stays queued, and the next view that attaches receives showStartTimePicker
        // through the command's apply.
        if (hasNotView())
            return;

        // views holds the views attached right now. With two attached, each gets
        // showStartTimePicker once, by a direct call and not through the command.
        for (MapView2 view : views) {
            view.showStartTimePicker();
        }

        // Under OneExecutionStateStrategy, afterApply removes the delivered command from the
        // queue, so a view attached after this point does not have the picker opened a second
        // time.
        viewCommands.afterApply(viewCommand);
    }

    @Override
    public void showParkingTimeOptions(int locationId, ParkingTimeType parkingTimeType, DateTime startTime,
                                 DateTime endTime, Integer limit) {
        // NavigateToLocationCommand keeps all five arguments as given, including a limit that may
        // be null because it is a boxed Integer. A replay passes them back in the same order as
        // the direct call below.
        ViewCommand<MapView2> viewCommand = new NavigateToLocationCommand(locationId, parkingTimeType, startTime, endTime, limit);
        viewCommands.beforeApply(viewCommand);

        if (hasNotView())
            return;

        for (MapView2 view : views) {
            // Joda-Time DateTime values are immutable, so the startTime and endTime held by the
            // queued command cannot change between queueing and a later replay.
            view.showParkingTimeOptions(locationId, parkingTimeType, startTime, endTime, limit);
        }

        viewCommands.afterApply(viewCommand);
    }

    @Override
    public void hideStartTimePicker() {
        // The command queued here is MoveCameraToUserByNearbyCommand, whose apply calls
        // hideStartTimePicker.
        ViewCommand<MapView2> viewCommand = new MoveCameraToUserByNearbyCommand();
        viewCommands.beforeApply(viewCommand);

        if (hasNotView())
            return;

        for (MapView2 view : views) {
            view.hideStartTimePicker();
        }

        viewCommands.afterApply(viewCommand);
    }

    @Override
    public void showEndTimePicker() {
        // The command queued here is NavigateToAuthCommand, whose apply calls showEndTimePicker,
        // matching the direct call below.
        ViewCommand<MapView2> viewCommand = new MapViewState.NavigateToAuthCommand();
        viewCommands.beforeApply(viewCommand);

        if (hasNotView())
            return;

        for (MapView2 view : views) {
            view.showEndTimePicker();
        }

        viewCommands.afterApply(viewCommand);
    }

    @Override
    public void hideEndTimePicker() {
        // The command queued here is MoveCameraToUserCommand, whose apply calls hideEndTimePicker.
        ViewCommand<MapView2> viewCommand = new MoveCameraToUserCommand();
        viewCommands.beforeApply(viewCommand);

        if (hasNotView())
            return;

        for (MapView2 view : views) {
            view.hideEndTimePicker();
        }

        viewCommands.afterApply(viewCommand);
    }

    @Override
    public void showDurationPicker() {
        // The command queued here is ShowEmptyAreaMessageCommand, whose apply calls
        // showDurationPicker.
        ViewCommand<MapView2> viewCommand = new ShowEmptyAreaMessageCommand();
        viewCommands.beforeApply(viewCommand);

        if (hasNotView())
            return;

        for (MapView2 view : views) {
            view.showDurationPicker();
        }

        viewCommands.afterApply(viewCommand);
    }

    @Override
    public void hideDurationPicker() {
        // The command queued here is NavigateToFilterCommand, whose apply calls
        // hideDurationPicker.
        ViewCommand<MapView2> viewCommand = new MapViewState.NavigateToFilterCommand();
        viewCommands.beforeApply(viewCommand);

        if (hasNotView())
            return;

        for (MapView2 view : views) {
            view.hideDurationPicker();
        }

        viewCommands.afterApply(viewCommand);
    }

    @Override
    public void showRateGroups(ArrayList<RateGroup> rateGroups) {
        // The command keeps the same ArrayList reference that the views receive. Any change the
        // caller makes to that list before a replay therefore shows up in what the replay
        // delivers.
        ViewCommand<MapView2> viewCommand = new ShowChooseRateGroupPopupCommand(rateGroups);
        viewCommands.beforeApply(viewCommand);

        if (hasNotView())
            return;

        for (MapView2 view : views) {
            view.showRateGroups(rateGroups);
        }

        viewCommands.afterApply(viewCommand);
    }

    @Override
    public void showNoRates() {
        // The command queued here is ShowDefaultStyleCommand, whose apply calls showNoRates.
        ViewCommand<MapView2> viewCommand = new MapViewState.ShowDefaultStyleCommand();
        viewCommands.beforeApply(viewCommand);

        if (hasNotView())
            return;

        for (MapView2 view : views) {
            view.showNoRates();
        }

        viewCommands.afterApply(viewCommand);
    }

    @Override
    public void moveMapCamera(Point coordinates, Float zoom) {
        // MoveCameraToCommand keeps coordinates as point and zoom unchanged. Because zoom is a
        // boxed Float, a null zoom reaches moveMapCamera both on the direct call and on replay.
        ViewCommand<MapView2> viewCommand = new MapViewState.MoveCameraToCommand(coordinates, zoom);
        viewCommands.beforeApply(viewCommand);

        if (hasNotView())
            return;

        for (MapView2 view : views) {
            view.moveMapCamera(coordinates, zoom);
        }

        viewCommands.afterApply(viewCommand);
    }

    @Override
    public void showLocationMarkers(List<? extends Location> locations) {
        // The command queued here is UpdateNearbyLocationsCommand, whose apply calls
        // showLocationMarkers. It differs from AddMarkersOnMapCommand and
        // ShowNearbyLocationsCommand, which carry a location list to other view methods.
        ViewCommand<MapView2> viewCommand = new MapViewState.UpdateNearbyLocationsCommand(locations);
        viewCommands.beforeApply(viewCommand);

        if (hasNotView())
            return;

        for (MapView2 view : views) {
            view.showLocationMarkers(locations);
        }

        viewCommands.afterApply(viewCommand);
    }

    @Override
    public void showSelectedTime(DateTime testTime, long sessionId, boolean monthly) {
        // SetHourlyDurationCommand stores testTime, sessionId and monthly in its date, duration
        // and hourly fields. For example, showSelectedTime(t, 42, true) queues date=t,
        // duration=42, hourly=true, and a replay calls showSelectedTime(t, 42, true).
        ViewCommand<MapView2> viewCommand = new MapViewState.SetHourlyDurationCommand(testTime, sessionId, monthly);
        viewCommands.beforeApply(viewCommand);

        if (hasNotView())
            return;

        for (MapView2 view : views) {
            view.showSelectedTime(testTime, sessionId, monthly);
        }

        viewCommands.afterApply(viewCommand);
    }

    @Override
    public void showTimeError() {
        // The command queued here is SetDefaultDurationCommand, whose apply calls showTimeError.
        ViewCommand<MapView2> viewCommand = new MapViewState.SetDefaultDurationCommand();
        viewCommands.beforeApply(viewCommand);

        if (hasNotView())
            return;

        for (MapView2 view : views) {
            view.showTimeError();
        }

        viewCommands.afterApply(viewCommand);
    }

    @Override
    public void hideTimeError() {
        // The command queued here is NavigateToLocationsListCommand, whose apply calls
        // hideTimeError.
        ViewCommand<MapView2> viewCommand = new MapViewState.NavigateToLocationsListCommand();
        viewCommands.beforeApply(viewCommand);

        if (hasNotView())
            return;

        for (MapView2 view : views) {
            view.hideTimeError();
        }

        viewCommands.afterApply(viewCommand);
    }

    @Override
    public void showDurationError() {
        // The command queued here is CheckLocationPermissionCommand, whose apply calls
        // showDurationError.
        ViewCommand<MapView2> viewCommand = new MapViewState.CheckLocationPermissionCommand();
        viewCommands.beforeApply(viewCommand);

        if (hasNotView())
            return;

        for (MapView2 view : views) {
            view.showDurationError();
        }

        viewCommands.afterApply(viewCommand);
    }

    @Override
    public void hideDurationError() {
        // The command queued here is ShowMapboxImproveThisMapCommand, whose apply calls
        // hideDurationError.
        ViewCommand<MapView2> viewCommand = new MapViewState.ShowMapboxImproveThisMapCommand();
        viewCommands.beforeApply(viewCommand);

        if (hasNotView())
            return;

        for (MapView2 view : views) {
            view.hideDurationError();
        }

        viewCommands.afterApply(viewCommand);
    }

    @Override
    public void showParkingEnd() {
        // The command queued here is HideActiveFiltersBadgeCommand, whose apply calls
        // showParkingEnd.
        ViewCommand<MapView2> viewCommand = new MapViewState.HideActiveFiltersBadgeCommand();
        viewCommands.beforeApply(viewCommand);

        if (hasNotView())
            return;

        for (MapView2 view : views) {
            view.showParkingEnd();
        }

        viewCommands.afterApply(viewCommand);
    }

    @Override
    public void showSessionId(long sessionId) {
        // sessionId is stored in the command field named duration, and a replay passes that value
        // back unchanged to showSessionId.
        ViewCommand<MapView2> viewCommand = new MapViewState.NavigateToChooseDurationCommand(sessionId);
        viewCommands.beforeApply(viewCommand);

        if (hasNotView())
            return;

        for (MapView2 view : views) {
            view.showSessionId(sessionId);
        }

        viewCommands.afterApply(viewCommand);
    }

    @Override
    public void showEndTime(DateTime testTime) {
        // SetMonthlyDurationCommand keeps testTime in its date field and replays it through
        // showEndTime.
        ViewCommand<MapView2> viewCommand = new MapViewState.SetMonthlyDurationCommand(testTime);
        viewCommands.beforeApply(viewCommand);

        if (hasNotView())
            return;

        for (MapView2 view : views) {
            view.showEndTime(testTime);
        }

        viewCommands.afterApply(viewCommand);
    }

    @Override
    public void showDuration(int locationId) {
        // NavigateToLocationByIdCommand keeps locationId and replays it through showDuration, not
        // through showParkingTimeOptions.
        ViewCommand<MapView2> viewCommand = new MapViewState.NavigateToLocationByIdCommand(locationId);
        viewCommands.beforeApply(viewCommand);

        if (hasNotView())
            return;

        for (MapView2 view : views) {
            view.showDuration(locationId);
        }

        viewCommands.afterApply(viewCommand);
    }

    @Override
    public void showLocationName(String locationName) {
        // SetMarketNameCommand keeps locationName in marketName. A null name passes through to
        // showLocationName, both directly and on replay.
        ViewCommand<MapView2> viewCommand = new MapViewState.SetMarketNameCommand(locationName);
        viewCommands.beforeApply(viewCommand);

        if (hasNotView())
            return;

        for (MapView2 view : views) {
            view.showLocationName(locationName);
        }

        viewCommands.afterApply(viewCommand);
    }

    @Override
    public void hideProgress() {
        // If showProgress and then hideProgress are called while no view is attached, both
        // commands stay queued. They replay in call order, so the newly attached view ends with
        // progress hidden.
        ViewCommand<MapView2> viewCommand = new MapViewState.HideProgressCommand();
        viewCommands.beforeApply(viewCommand);

        if (hasNotView())
            return;

        for (MapView2 view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(viewCommand);
    }

    @Override
    public void showNearbyMarkers(List<? extends Location> locations) {
        // The command queued here is AddMarkersOnMapCommand, whose apply calls showNearbyMarkers
        // with the same list reference.
        ViewCommand<MapView2> viewCommand = new MapViewState.AddMarkersOnMapCommand(locations);
        viewCommands.beforeApply(viewCommand);

        if (hasNotView())
            return;

        for (MapView2 view : views) {
            view.showNearbyMarkers(locations);
        }

        viewCommands.afterApply(viewCommand);
    }

    @Override
    public void showMinutes(int recognitionLocation) {
        // The int argument is kept in ShowRecognitionLocationCommand.recognitionLocation and
        // handed back to showMinutes on replay.
        ViewCommand<MapView2> viewCommand = new MapViewState.ShowRecognitionLocationCommand(recognitionLocation);
        viewCommands.beforeApply(viewCommand);

        if (hasNotView())
            return;

        for (MapView2 view : views) {
            view.showMinutes(recognitionLocation);
        }

        viewCommands.afterApply(viewCommand);
    }

    @Override
    public void hideMinutes() {
        // The command queued here is ShowMapboxOpenStreetMapCommand, whose apply calls
        // hideMinutes.
        ViewCommand<MapView2> viewCommand = new MapViewState.ShowMapboxOpenStreetMapCommand();
        viewCommands.beforeApply(viewCommand);

        if (hasNotView())
            return;

        for (MapView2 view : views) {
            view.hideMinutes();
        }

        viewCommands.afterApply(viewCommand);
    }

    @Override
    public void hideRateGroups() {
        // The command queued here is HideNearbyLocationsCommand, whose apply calls hideRateGroups.
        ViewCommand<MapView2> viewCommand = new MapViewState.HideNearbyLocationsCommand();
        viewCommands.beforeApply(viewCommand);

        if (hasNotView())
            return;

        for (MapView2 view : views) {
            view.hideRateGroups();
        }

        viewCommands.afterApply(viewCommand);
    }

    @Override
    public void showRateOptions() {
        // The command queued here is ShowMapboxMainCommand, whose apply calls showRateOptions.
        ViewCommand<MapView2> viewCommand = new MapViewState.ShowMapboxMainCommand();
        viewCommands.beforeApply(viewCommand);

        if (hasNotView())
            return;

        for (MapView2 view : views) {
            view.showRateOptions();
        }

        viewCommands.afterApply(viewCommand);
    }

    @Override
    public void hideRateOptions() {
        // The command queued here is ShowLegendViewCommand, whose apply calls hideRateOptions.
        ViewCommand<MapView2> viewCommand = new MapViewState.ShowLegendViewCommand();
        viewCommands.beforeApply(viewCommand);

        if (hasNotView())
            return;

        for (MapView2 view : views) {
            view.hideRateOptions();
        }

        viewCommands.afterApply(viewCommand);
    }

    @Override
    public void showHours(int review) {
        // ShowActiveFiltersBadgeCommand keeps the int argument as badgeCount and replays it
        // through showHours. For example, showHours(3) queues badgeCount=3, and a late view
        // receives showHours(3).
        ViewCommand<MapView2> viewCommand = new MapViewState.ShowActiveFiltersBadgeCommand(review);
        viewCommands.beforeApply(viewCommand);

        if (hasNotView())
            return;

        for (MapView2 view : views) {
            view.showHours(review);
        }

        viewCommands.afterApply(viewCommand);
    }

    @Override
    public void showLocationsOnMap(List<? extends Location> locations) {
        // The command queued here is ShowNearbyLocationsCommand, whose apply calls
        // showLocationsOnMap.
        ViewCommand<MapView2> viewCommand = new MapViewState.ShowNearbyLocationsCommand(locations);
        viewCommands.beforeApply(viewCommand);

        if (hasNotView())
            return;

        for (MapView2 view : views) {
            view.showLocationsOnMap(locations);
        }

        viewCommands.afterApply(viewCommand);
    }

    @Override
    public void hideLocationsOnMap() {
        // The command queued here is ShowTelemetryDialogCommand, whose apply calls
        // hideLocationsOnMap.
        ViewCommand<MapView2> viewCommand = new MapViewState.ShowTelemetryDialogCommand();
        viewCommands.beforeApply(viewCommand);

        if (hasNotView())
            return;

        for (MapView2 view : views) {
            view.hideLocationsOnMap();
        }

        viewCommands.afterApply(viewCommand);
    }

    @Override
    public void showRateId(long id) {
        // NavigateToMarketsListCommand keeps id as marketId and replays it through showRateId.
        ViewCommand<MapView2> viewCommand = new MapViewState.NavigateToMarketsListCommand(id);
        viewCommands.beforeApply(viewCommand);

        if (hasNotView())
            return;

        for (MapView2 view : views) {
            view.showRateId(id);
        }

        viewCommands.afterApply(viewCommand);
    }

    @Override
    public void showNetworkError() {
        ViewCommand<MapView2> viewCommand = new MapViewState.ShowNetworkErrorCommand();
        viewCommands.beforeApply(viewCommand);

        if (hasNotView())
            return;

        for (MapView2 view : views) {
            view.showNetworkError();
        }

        viewCommands.afterApply(viewCommand);
    }

    @Override
    public void showParsedError(String errorMessage) {
        // ShowParsedErrorCommand keeps errorMessage as message, so a view attached after a failed
        // request still receives the same text.
        ViewCommand<MapView2> viewCommand = new MapViewState.ShowParsedErrorCommand(errorMessage);
        viewCommands.beforeApply(viewCommand);

        if (hasNotView())
            return;

        for (MapView2 view : views) {
            view.showParsedError(errorMessage);
        }

        viewCommands.afterApply(viewCommand);
    }

    @Override
    public void showProgress() {
        // This is paired with hideProgress. Each call queues its own command, and
        // OneExecutionStateStrategy keeps them in call order until delivered.
        ViewCommand<MapView2> viewCommand = new MapViewState.ShowProgressCommand();
        viewCommands.beforeApply(viewCommand);

        if (hasNotView())
            return;

        for (MapView2 view : views) {
            view.showProgress();
        }

        viewCommands.afterApply(viewCommand);
    }

    @Override
    public void showUnhandledError() {
        ViewCommand<MapView2> viewCommand = new MapViewState.ShowUnhandledErrorCommand();
        viewCommands.beforeApply(viewCommand);

        if (hasNotView())
            return;

        for (MapView2 view : views) {
            view.showUnhandledError();
        }

        viewCommands.afterApply(viewCommand);
    }

    @Override
    public void showNoParkingTimes() {
        // The command queued here is RemoveLocationConsumerCommand, whose apply calls
        // showNoParkingTimes.
        ViewCommand<MapView2> viewCommand = new MapViewState.RemoveLocationConsumerCommand();
        viewCommands.beforeApply(viewCommand);

        if (hasNotView())
            return;

        for (MapView2 view : views) {
            view.showNoParkingTimes();
        }

        viewCommands.afterApply(viewCommand);
    }

    @Override
    public void hideNoParkingTimes() {
        // The command queued here is CloseLegendViewCommand, whose apply calls hideNoParkingTimes.
        ViewCommand<MapView2> viewCommand = new MapViewState.CloseLegendViewCommand();
        viewCommands.beforeApply(viewCommand);

        if (hasNotView())
            return;

        for (MapView2 view : views) {
            view.hideNoParkingTimes();
        }

        viewCommands.afterApply(viewCommand);
    }

    @Override
    public void showTimeWarning() {
        // The command queued here is ShowTrafficStyleCommand, whose apply calls showTimeWarning.
        // This is the last of the forwarding methods; the command classes follow.
        ViewCommand<MapView2> viewCommand = new MapViewState.ShowTrafficStyleCommand();
        viewCommands.beforeApply(viewCommand);

        if (hasNotView())
            return;

        for (MapView2 view : views) {
            view.showTimeWarning();
        }

        viewCommands.afterApply(viewCommand);
    }

    /**
     * This is a non-static inner class, so each instance keeps a reference to its MapViewState.
     * Its package-private constructor is called by showUnhandledError above.
     */
    public class ShowUnhandledErrorCommand extends ViewCommand<MapView2> {
        ShowUnhandledErrorCommand() {
            // The first argument is the command's tag. OneExecutionStateStrategy is the strategy
            // class Moxy uses to add the command in beforeApply and drop it in afterApply.
            super("showUnhandledError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MapView2 mvpView) {
            mvpView.showUnhandledError();
        }
    }

    public class ShowParsedErrorCommand extends ViewCommand<MapView2> {
        /**
         * Final and set once in the constructor, so the text replayed is exactly what
         * showParsedError was given.
         */
        public final String message;

        ShowParsedErrorCommand(String message) {
            super("showParsedError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(MapView2 mvpView) {
            mvpView.showParsedError(message);
        }
    }

    public class ShowNetworkErrorCommand extends ViewCommand<MapView2> {
        ShowNetworkErrorCommand() {
            super("showNetworkError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MapView2 mvpView) {
            mvpView.showNetworkError();
        }
    }

    public class ShowRecognitionLocationCommand extends ViewCommand<MapView2> {
        /**
         * Holds the int passed to showMinutes, stored under this field name.
         */
        public final int recognitionLocation;

        ShowRecognitionLocationCommand(int recognitionLocation) {
            super("showRecognitionLocation", OneExecutionStateStrategy.class);
            this.recognitionLocation = recognitionLocation;
        }

        @Override
        public void apply(MapView2 mvpView) {
            mvpView.showMinutes(recognitionLocation);
        }
    }

    public class ShowChooseRateGroupPopupCommand extends ViewCommand<MapView2> {
        /**
         * The list reference shared with the direct call, not a copy made here.
         */
        public final ArrayList<RateGroup> rateGroups;

        ShowChooseRateGroupPopupCommand(ArrayList<RateGroup> rateGroups) {
            super("showChooseRateGroupPopup", OneExecutionStateStrategy.class);
            this.rateGroups = rateGroups;
        }

        @Override
        public void apply(MapView2 mvpView) {
            mvpView.showRateGroups(rateGroups);
        }
    }

    public class NavigateToFilterCommand extends ViewCommand<MapView2> {
        NavigateToFilterCommand() {
            super("navigateToFilter", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MapView2 mvpView) {
            mvpView.hideDurationPicker();
        }
    }

    /**
     * Its tag is navigateToAuth, but apply calls showEndTimePicker. Behaviour follows apply, not
     * the tag.
     */
    public class NavigateToAuthCommand extends ViewCommand<MapView2> {
        NavigateToAuthCommand() {
            super("navigateToAuth", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MapView2 mvpView) {
            mvpView.showEndTimePicker();
        }
    }

    public class NavigateToChooseDurationCommand extends ViewCommand<MapView2> {
        /**
         * Holds the value showSessionId received as sessionId.
         */
        public final long duration;

        NavigateToChooseDurationCommand(long duration) {
            super("navigateToChooseDuration", OneExecutionStateStrategy.class);
            this.duration = duration;
        }

        @Override
        public void apply(MapView2 mvpView) {
            mvpView.showSessionId(duration);
        }
    }

    public class NavigateToLocationsListCommand extends ViewCommand<MapView2> {
        NavigateToLocationsListCommand() {
            super("navigateToLocationsList", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MapView2 mvpView) {
            mvpView.hideTimeError();
        }
    }

    public class NavigateToMarketsListCommand extends ViewCommand<MapView2> {
        /**
         * Holds the id passed to showRateId.
         */
        public final long marketId;

        NavigateToMarketsListCommand(long marketId) {
            super("navigateToMarketsList", OneExecutionStateStrategy.class);
            this.marketId = marketId;
        }

        @Override
        public void apply(MapView2 mvpView) {
            mvpView.showRateId(marketId);
        }
    }

    public class NavigateToLocationCommand extends ViewCommand<MapView2> {
        /**
         * These five fields mirror the parameters of showParkingTimeOptions one for one, and apply
         * passes them back in the same order.
         */
        public final int locationId;
        public final ParkingTimeType parkingTimeType;
        public final DateTime startTime;
        public final DateTime endTime;
        /**
         * Boxed, so null is a value this command can carry and replay.
         */
        public final Integer limit;

        NavigateToLocationCommand(int locationId, ParkingTimeType parkingTimeType, DateTime startTime, DateTime endTime, Integer limit) {
            super("navigateToLocation", OneExecutionStateStrategy.class);
            this.locationId = locationId;
            this.parkingTimeType = parkingTimeType;
            this.startTime = startTime;
            this.endTime = endTime;
            this.limit = limit;
        }

        @Override
        public void apply(MapView2 mvpView) {
            mvpView.showParkingTimeOptions(locationId, parkingTimeType, startTime, endTime, limit);
        }
    }

    public class NavigateToLocationByIdCommand extends ViewCommand<MapView2> {
        public final int locationId;

        NavigateToLocationByIdCommand(int locationId) {
            // This tag is the same string NavigateToLocationCommand passes. That matters only to
            // strategies that match commands by tag, not to the OneExecutionStateStrategy used
            // here.
            super("navigateToLocation", OneExecutionStateStrategy.class);
            this.locationId = locationId;
        }

        @Override
        public void apply(MapView2 mvpView) {
            mvpView.showDuration(locationId);
        }
    }

    public class HideActiveFiltersBadgeCommand extends ViewCommand<MapView2> {
        HideActiveFiltersBadgeCommand() {
            super("hideActiveFiltersBadge", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MapView2 mvpView) {
            mvpView.showParkingEnd();
        }
    }

    public class ShowActiveFiltersBadgeCommand extends ViewCommand<MapView2> {
        /**
         * Holds the int passed to showHours.
         */
        public final int badgeCount;

        ShowActiveFiltersBadgeCommand(int badgeCount) {
            super("showActiveFiltersBadge", OneExecutionStateStrategy.class);
            this.badgeCount = badgeCount;
        }

        @Override
        public void apply(MapView2 mvpView) {
            mvpView.showHours(badgeCount);
        }
    }

    public class SetDefaultDurationCommand extends ViewCommand<MapView2> {
        SetDefaultDurationCommand() {
            super("setDefaultDuration", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MapView2 mvpView) {
            mvpView.showTimeError();
        }
    }

    public class SetMonthlyDurationCommand extends ViewCommand<MapView2> {
        /**
         * Holds the DateTime passed to showEndTime.
         */
        public final DateTime date;

        SetMonthlyDurationCommand(DateTime date) {
            super("setMonthlyDuration", OneExecutionStateStrategy.class);
            this.date = date;
        }

        @Override
        public void apply(MapView2 mvpView) {
            mvpView.showEndTime(date);
        }
    }

    public class SetHourlyDurationCommand extends ViewCommand<MapView2> {
        public final DateTime date;
        public final long duration;
        /**
         * Holds the boolean that showSelectedTime received as monthly. apply hands it back in the
         * same third position.
         */
        public final boolean hourly;

        SetHourlyDurationCommand(DateTime date, long duration, boolean hourly) {
            super("setHourlyDuration", OneExecutionStateStrategy.class);
            this.date = date;
            this.duration = duration;
            this.hourly = hourly;
        }

        @Override
        public void apply(MapView2 mvpView) {
            mvpView.showSelectedTime(date, duration, hourly);
        }
    }

    public class SetMarketNameCommand extends ViewCommand<MapView2> {
        /**
         * Holds the string passed to showLocationName.
         */
        public final String marketName;

        SetMarketNameCommand(String marketName) {
            super("setMarketName", OneExecutionStateStrategy.class);
            this.marketName = marketName;
        }

        @Override
        public void apply(MapView2 mvpView) {
            mvpView.showLocationName(marketName);
        }
    }

    public class ShowMapboxImproveThisMapCommand extends ViewCommand<MapView2> {
        ShowMapboxImproveThisMapCommand() {
            super("showMapboxImproveThisMap", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MapView2 mvpView) {
            mvpView.hideDurationError();
        }
    }

    public class ShowMapboxOpenStreetMapCommand extends ViewCommand<MapView2> {
        ShowMapboxOpenStreetMapCommand() {
            super("showMapboxOpenStreetMap", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MapView2 mvpView) {
            mvpView.hideMinutes();
        }
    }

    public class ShowMapboxMainCommand extends ViewCommand<MapView2> {
        ShowMapboxMainCommand() {
            super("showMapboxMain", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MapView2 mvpView) {
            mvpView.showRateOptions();
        }
    }

    public class CloseLegendViewCommand extends ViewCommand<MapView2> {
        CloseLegendViewCommand() {
            super("closeLegendView", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MapView2 mvpView) {
            mvpView.hideNoParkingTimes();
        }
    }

    public class ShowLegendViewCommand extends ViewCommand<MapView2> {
        ShowLegendViewCommand() {
            super("showLegendView", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MapView2 mvpView) {
            mvpView.hideRateOptions();
        }
    }

    /**
     * Its tag is showTelemetryDialog, but apply calls hideLocationsOnMap.
     */
    public class ShowTelemetryDialogCommand extends ViewCommand<MapView2> {
        ShowTelemetryDialogCommand() {
            super("showTelemetryDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MapView2 mvpView) {
            mvpView.hideLocationsOnMap();
        }
    }

    public class HideNearbyLocationsCommand extends ViewCommand<MapView2> {
        HideNearbyLocationsCommand() {
            super("hideNearbyLocations", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MapView2 mvpView) {
            mvpView.hideRateGroups();
        }
    }

    public class UpdateNearbyLocationsCommand extends ViewCommand<MapView2> {
        /**
         * Holds the list given to showLocationMarkers. The wildcard type lets a list of any
         * Location subtype be stored without copying.
         */
        public final List<? extends Location> locations;

        UpdateNearbyLocationsCommand(List<? extends Location> locations) {
            super("updateNearbyLocations", OneExecutionStateStrategy.class);
            this.locations = locations;
        }

        @Override
        public void apply(MapView2 mvpView) {
            mvpView.showLocationMarkers(locations);
        }
    }

    public class ShowNearbyLocationsCommand extends ViewCommand<MapView2> {
        /**
         * Holds the list given to showLocationsOnMap.
         */
        public final List<? extends Location> locations;

        ShowNearbyLocationsCommand(List<? extends Location> locations) {
            super("showNearbyLocations", OneExecutionStateStrategy.class);
            this.locations = locations;
        }

        @Override
        public void apply(MapView2 mvpView) {
            mvpView.showLocationsOnMap(locations);
        }
    }

    public class HideEmptyAreaMessageCommand extends ViewCommand<MapView2> {
        HideEmptyAreaMessageCommand() {
            super("hideEmptyAreaMessage", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MapView2 mvpView) {
            mvpView.showStartTimePicker();
        }
    }

    public class ShowEmptyAreaMessageCommand extends ViewCommand<MapView2> {
        ShowEmptyAreaMessageCommand() {
            super("showEmptyAreaMessage", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MapView2 mvpView) {
            mvpView.showDurationPicker();
        }
    }

    public class ShowDefaultStyleCommand extends ViewCommand<MapView2> {
        ShowDefaultStyleCommand() {
            super("showDefaultStyle", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MapView2 mvpView) {
            mvpView.showNoRates();
        }
    }

    public class ShowTrafficStyleCommand extends ViewCommand<MapView2> {
        ShowTrafficStyleCommand() {
            super("showTrafficStyle", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MapView2 mvpView) {
            mvpView.showTimeWarning();
        }
    }

    public class MoveCameraToCommand extends ViewCommand<MapView2> {
        /**
         * point is the same Point object that moveMapCamera received as coordinates.
         */
        public final Point point;
        /**
         * Boxed Float, so a null zoom survives queueing unchanged.
         */
        public final Float zoom;

        MoveCameraToCommand(Point point, Float zoom) {
            super("moveCameraTo", OneExecutionStateStrategy.class);
            this.point = point;
            this.zoom = zoom;
        }

        @Override
        public void apply(MapView2 mvpView) {
            mvpView.moveMapCamera(point, zoom);
        }
    }

    public class MoveCameraToUserCommand extends ViewCommand<MapView2> {
        MoveCameraToUserCommand() {
            super("moveCameraToUser", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MapView2 mvpView) {
            mvpView.hideEndTimePicker();
        }
    }

    public class MoveCameraToUserByNearbyCommand extends ViewCommand<MapView2> {
        MoveCameraToUserByNearbyCommand() {
            super("moveCameraToUserByNearby", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MapView2 mvpView) {
            mvpView.hideStartTimePicker();
        }
    }

    public class AddMarkersOnMapCommand extends ViewCommand<MapView2> {
        /**
         * Holds the list given to showNearbyMarkers.
         */
        public final List<? extends Location> locations;

        AddMarkersOnMapCommand(List<? extends Location> locations) {
            super("addMarkersOnMap", OneExecutionStateStrategy.class);
            this.locations = locations;
        }

        @Override
        public void apply(MapView2 mvpView) {
            mvpView.showNearbyMarkers(locations);
        }
    }

    public class RemoveLocationConsumerCommand extends ViewCommand<MapView2> {
        RemoveLocationConsumerCommand() {
            super("removeLocationConsumer", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MapView2 mvpView) {
            mvpView.showNoParkingTimes();
        }
    }

    /**
     * Tag and apply target agree here, as they do for ShowProgressCommand below.
     */
    public class HideProgressCommand extends ViewCommand<MapView2> {
        HideProgressCommand() {
            super("hideProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MapView2 mvpView) {
            mvpView.hideProgress();
        }
    }

    public class ShowProgressCommand extends ViewCommand<MapView2> {
        ShowProgressCommand() {
            super("showProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MapView2 mvpView) {
            mvpView.showProgress();
        }
    }

    /**
     * This is the final command class. Its apply calls showDurationError, the same call made
     * directly in the forwarding method.
     */
    public class CheckLocationPermissionCommand extends ViewCommand<MapView2> {
        CheckLocationPermissionCommand() {
            super("checkLocationPermission", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MapView2 mvpView) {
            mvpView.showDurationError();
        }
    }
}
