/*
 * Records each LocationView call as a command object and forwards it to all attached views, so
 * that a view that attaches later, or attaches again after being recreated, gets the current
 * screen state replayed. Each interface method builds its own inner command and passes it to the
 * inherited viewCommands queue through beforeApply. It returns early when no view is attached;
 * otherwise it calls the same method on every view in views and ends with afterApply. Commands
 * built with AddToEndSingleStrategy stay queued as the latest state of their class, while those
 * built with OneExecutionStateStrategy are dropped once delivered. Each command's apply calls the
 * view method again with the arguments it captured.
 */
package app.parking.view;

import io.brasazo.premiumparking.api.models.ColorTheme;
import io.brasazo.premiumparking.api.models.Features;
import io.brasazo.premiumparking.api.room.entity.Location;
import io.brasazo.premiumparking.api.room.entity.RateGroup;

import java.util.ArrayList;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Callers use this object in place of the view. It decides whether each call reaches a view now,
 * later on attach, or both, and keeps the queue that makes the replay possible.
 */
public class LocationViewState extends MvpViewState<LocationView> implements LocationView {

    /**
     * The command is built and queued before the view check, so the call is remembered even when
     * no view is attached. A view that attaches later receives it through
     * SetLocationNameColorCommand.apply rather than through the loop below.
     */
    @Override
    public void showLocationInfo(String name, String locationId) {
        SetLocationNameColorCommand setLocationNameColorCommand = new SetLocationNameColorCommand(name, locationId);
        // beforeApply lets the command's strategy edit the queue first. AddToEndSingleStrategy
        // removes any earlier command of the same class and appends this one. For example, a call
        // with "A","1" followed by one with "B","2" leaves only the "B","2" command to replay.
        viewCommands.beforeApply(setLocationNameColorCommand);

        // With no attached view the method stops here and skips afterApply. The command stays in
        // the queue and is delivered when a view attaches.
        if (hasNotView()) {
            return;
        }

        // views is the inherited set of currently attached views, and each one receives the call
        // directly with the same arguments.
        for (LocationView view : views) {
            view.showLocationInfo(name, locationId);
        }

        // afterApply runs only after delivery. AddToEndSingleStrategy leaves the queue unchanged
        // here, so the state survives for later attaches; OneExecutionStateStrategy commands are
        // removed at this point instead.
        viewCommands.afterApply(setLocationNameColorCommand);
    }

    /**
     * Stored form of a showLocationInfo call. Its two fields are the exact arguments, and apply
     * passes them to the view unchanged.
     */
    public class SetLocationNameColorCommand extends ViewCommand<LocationView> {

        public final String name;
        public final String locationId;

        /**
         * The tag string and the strategy class go to ViewCommand. The strategy class is what
         * beforeApply and afterApply consult when deciding how to edit the queue.
         */
        SetLocationNameColorCommand(String name, String locationId) {
            super("setLocationNameColor", AddToEndSingleStrategy.class);
            this.name = name;
            this.locationId = locationId;
        }

        /**
         * Runs when the queue is replayed to a view that attaches later, not on the direct
         * delivery path in showLocationInfo.
         */
        @Override
        public void apply(LocationView mvpView) {
            mvpView.showLocationInfo(name, locationId);
        }
    }

    /**
     * Follows the same queue-then-deliver flow, with no arguments. Show and hide calls produce
     * commands of different classes, so both can sit in the queue, and replay follows queue order.
     * For example, show then hide gives [show, hide], which replays as hidden. Calling show again
     * removes the old show and appends a new one, giving [hide, show], which replays as shown.
     */
    @Override
    public void hideLocationInfo() {
        HideBlackoutMessageCommand hideBlackoutMessageCommand = new HideBlackoutMessageCommand();
        viewCommands.beforeApply(hideBlackoutMessageCommand);

        if (hasNotView()) {
            return;
        }

        for (LocationView view : views) {
            view.hideLocationInfo();
        }

        viewCommands.afterApply(hideBlackoutMessageCommand);
    }

    /**
     * Carries no data: its presence in the queue, and its position relative to the show command,
     * is the whole state it records.
     */
    public class HideBlackoutMessageCommand extends ViewCommand<LocationView> {

        HideBlackoutMessageCommand() {
            super("hideBlackoutMessage", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LocationView mvpView) {
            mvpView.hideLocationInfo();
        }
    }

    /**
     * The phone string is captured as given, so a view that attaches later gets the most recent
     * number. A null argument is stored and replayed as null.
     */
    @Override
    public void showPhoneNumber(String phone) {
        ShowBlackoutMessageCommand setMessageColorCommand = new ShowBlackoutMessageCommand(phone);
        viewCommands.beforeApply(setMessageColorCommand);

        if (hasNotView()) {
            return;
        }

        for (LocationView view : views) {
            view.showPhoneNumber(phone);
        }

        viewCommands.afterApply(setMessageColorCommand);
    }

    /**
     * Holds the phone argument for replay. Repeated calls keep only the newest instance, because
     * matching is by class.
     */
    public class ShowBlackoutMessageCommand extends ViewCommand<LocationView> {

        public final String phone;

        ShowBlackoutMessageCommand(String phone) {
            super("showBlackoutMessage", AddToEndSingleStrategy.class);
            this.phone = phone;
        }

        @Override
        public void apply(LocationView mvpView) {
            mvpView.showPhoneNumber(phone);
        }
    }

    /**
     * The Location reference itself is kept, not a copy. Replay therefore shows the object as it
     * is at replay time, including any changes made to it after this call.
     */
    @Override
    public void showLocationDetails(Location location) {
        UpdateOccupancyStateOnMapCommand updateOccupancyStateOnMapCommand = new UpdateOccupancyStateOnMapCommand(location);
        viewCommands.beforeApply(updateOccupancyStateOnMapCommand);

        if (hasNotView()) {
            return;
        }

        for (LocationView view : views) {
            view.showLocationDetails(location);
        }

        viewCommands.afterApply(updateOccupancyStateOnMapCommand);
    }

    /**
     * Stores one Location per queue. A second showLocationDetails call replaces the first command
     * entirely rather than merging the two.
     */
    public class UpdateOccupancyStateOnMapCommand extends ViewCommand<LocationView> {

        public final Location location;

        UpdateOccupancyStateOnMapCommand(Location location) {
            super("updateOccupancyStateOnMap", AddToEndSingleStrategy.class);
            this.location = location;
        }

        @Override
        public void apply(LocationView mvpView) {
            mvpView.showLocationDetails(location);
        }
    }

    /**
     * Its command's class differs from ShowMapCommand, so hideMap and showMap can both be queued.
     * Whichever was called last ends up later in the queue and wins on replay.
     */
    @Override
    public void hideMap() {
        SetCongestedCurrentOccupancyCommand setCongestedCurrentOccupancyCommand = new SetCongestedCurrentOccupancyCommand();
        viewCommands.beforeApply(setCongestedCurrentOccupancyCommand);

        if (hasNotView()) {
            return;
        }

        for (LocationView view : views) {
            view.hideMap();
        }

        viewCommands.afterApply(setCongestedCurrentOccupancyCommand);
    }

    /**
     * No-argument command that replays hideMap. It is kept until a newer hideMap call replaces it.
     */
    public class SetCongestedCurrentOccupancyCommand extends ViewCommand<LocationView> {

        SetCongestedCurrentOccupancyCommand() {
            super("setCongestedCurrentOccupancy", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LocationView mvpView) {
            mvpView.hideMap();
        }
    }

    /**
     * Pairs with showPhoto through queue order, not through shared state. The photo visibility
     * after replay is decided by which of the two commands sits later in the queue.
     */
    @Override
    public void hidePhoto() {
        ShowDeadRateMessageCommand showDeadRateMessageCommand = new ShowDeadRateMessageCommand();
        viewCommands.beforeApply(showDeadRateMessageCommand);

        if (hasNotView()) {
            return;
        }

        for (LocationView view : views) {
            view.hidePhoto();
        }

        viewCommands.afterApply(showDeadRateMessageCommand);
    }

    /**
     * Replays hidePhoto and carries no fields. AddToEndSingleStrategy keeps at most one instance
     * in the queue.
     */
    public class ShowDeadRateMessageCommand extends ViewCommand<LocationView> {

        ShowDeadRateMessageCommand() {
            super("showDeadRateMessage", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LocationView mvpView) {
            mvpView.hidePhoto();
        }
    }

    /**
     * Loading on and loading off are kept as two separate queued commands. After a load that
     * called this and then hideLocationLoading, replay runs show and then hide, so a newly
     * attached view ends without the loading indicator.
     */
    @Override
    public void showLocationLoading() {
        HideFeaturesListBtnCommand hideFeaturesListBtnCommand = new HideFeaturesListBtnCommand();
        viewCommands.beforeApply(hideFeaturesListBtnCommand);

        if (hasNotView()) {
            return;
        }

        for (LocationView view : views) {
            view.showLocationLoading();
        }

        viewCommands.afterApply(hideFeaturesListBtnCommand);
    }

    /**
     * Replays showLocationLoading. One instance at most stays queued, and it is moved to the end
     * each time the method is called.
     */
    public class HideFeaturesListBtnCommand extends ViewCommand<LocationView> {

        HideFeaturesListBtnCommand() {
            super("hideFeaturesListBtn", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LocationView mvpView) {
            mvpView.showLocationLoading();
        }
    }

    /**
     * Counterpart of showLocationLoading. Because its command is appended last, it sorts after the
     * show command whenever loading has finished most recently.
     */
    @Override
    public void hideLocationLoading() {
        HideRatesStructureBtnCommand hideRatesStructureBtnCommand = new HideRatesStructureBtnCommand();
        viewCommands.beforeApply(hideRatesStructureBtnCommand);

        if (hasNotView()) {
            return;
        }

        for (LocationView view : views) {
            view.hideLocationLoading();
        }

        viewCommands.afterApply(hideRatesStructureBtnCommand);
    }

    public class HideRatesStructureBtnCommand extends ViewCommand<LocationView> {

        HideRatesStructureBtnCommand() {
            super("hideRatesStructureBtn", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LocationView mvpView) {
            mvpView.hideLocationLoading();
        }
    }

    /**
     * Uses a one-shot command, which is delivered right away and then removed by afterApply, so a
     * recreated view does not run navigateBackToList again. If no view is attached, the command
     * waits in the queue and is dropped after its replay on the next attach.
     */
    @Override
    public void navigateBackToList() {
        ShowLocationLoadErrorPopupCommand showLocationLoadErrorPopupCommand = new ShowLocationLoadErrorPopupCommand();
        viewCommands.beforeApply(showLocationLoadErrorPopupCommand);

        if (hasNotView()) {
            return;
        }

        for (LocationView view : views) {
            view.navigateBackToList();
        }

        viewCommands.afterApply(showLocationLoadErrorPopupCommand);
    }

    /**
     * OneExecutionStateStrategy adds the command in beforeApply and removes it in afterApply. It
     * therefore lives in the queue only while it is waiting for a view.
     */
    public class ShowLocationLoadErrorPopupCommand extends ViewCommand<LocationView> {

        ShowLocationLoadErrorPopupCommand() {
            super("showLocationLoadErrorPopup", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LocationView mvpView) {
            mvpView.navigateBackToList();
        }
    }

    /**
     * Both the list reference and the index are stored as given. No check against the list size
     * happens here, so a value such as 2 with a three-item list, or any other index, reaches the
     * view unchanged.
     */
    @Override
    public void showNearbyLocations(List<? extends Location> locationZone, int selectedIndex) {
        AddMarkersToMapWithSelectionCommand addMarkersToMapWithSelectionCommand = new AddMarkersToMapWithSelectionCommand(locationZone, selectedIndex);
        viewCommands.beforeApply(addMarkersToMapWithSelectionCommand);

        if (hasNotView()) {
            return;
        }

        for (LocationView view : views) {
            view.showNearbyLocations(locationZone, selectedIndex);
        }

        viewCommands.afterApply(addMarkersToMapWithSelectionCommand);
    }

    /**
     * Holds the list by reference, so elements the caller adds or removes before replay are seen
     * by the replayed call.
     */
    public class AddMarkersToMapWithSelectionCommand extends ViewCommand<LocationView> {

        public final List<? extends Location> locationZone;
        public final int selectedIndex;

        AddMarkersToMapWithSelectionCommand(List<? extends Location> locationZone, int selectedIndex) {
            super("addMarkersToMapWithSelection", AddToEndSingleStrategy.class);
            this.locationZone = locationZone;
            this.selectedIndex = selectedIndex;
        }

        @Override
        public void apply(LocationView mvpView) {
            mvpView.showNearbyLocations(locationZone, selectedIndex);
        }
    }

    /**
     * One-shot, like navigateBackToList: attached views run openDirections once. A view that
     * attaches later runs it only if none was attached at call time.
     */
    @Override
    public void openDirections() {
        ShowRatesLoadErrorPopupCommand showRatesLoadErrorPopupCommand = new ShowRatesLoadErrorPopupCommand();
        viewCommands.beforeApply(showRatesLoadErrorPopupCommand);

        if (hasNotView()) {
            return;
        }

        for (LocationView view : views) {
            view.openDirections();
        }

        viewCommands.afterApply(showRatesLoadErrorPopupCommand);
    }

    /**
     * Replays openDirections at most once, because its strategy removes it after the first
     * delivery.
     */
    public class ShowRatesLoadErrorPopupCommand extends ViewCommand<LocationView> {

        ShowRatesLoadErrorPopupCommand() {
            super("showRatesLoadErrorPopup", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LocationView mvpView) {
            mvpView.openDirections();
        }
    }

    /**
     * Favorite-button visibility is kept as two independent queued commands. Replay order, set by
     * the most recent call, decides the final visibility.
     */
    @Override
    public void showFavoriteButton() {
        HideSubscriptionChoiceBtnCommand hideSubscriptionChoiceBtnCommand = new HideSubscriptionChoiceBtnCommand();
        viewCommands.beforeApply(hideSubscriptionChoiceBtnCommand);

        if (hasNotView()) {
            return;
        }

        for (LocationView view : views) {
            view.showFavoriteButton();
        }

        viewCommands.afterApply(hideSubscriptionChoiceBtnCommand);
    }

    /**
     * No-argument command replaying showFavoriteButton. A later call of the same method moves it
     * to the end of the queue.
     */
    public class HideSubscriptionChoiceBtnCommand extends ViewCommand<LocationView> {

        HideSubscriptionChoiceBtnCommand() {
            super("hideSubscriptionChoiceBtn", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LocationView mvpView) {
            mvpView.showFavoriteButton();
        }
    }

    /**
     * Counterpart of showFavoriteButton. Calling it after the show places its command later in the
     * queue, so a view that attaches afterwards ends with the button hidden.
     */
    @Override
    public void hideFavoriteButton() {
        ShowSessionChoiceBtnCommand showSessionChoiceBtnCommand = new ShowSessionChoiceBtnCommand();
        viewCommands.beforeApply(showSessionChoiceBtnCommand);

        if (hasNotView()) {
            return;
        }

        for (LocationView view : views) {
            view.hideFavoriteButton();
        }

        viewCommands.afterApply(showSessionChoiceBtnCommand);
    }

    /**
     * Replays hideFavoriteButton, keeping one instance at most.
     */
    public class ShowSessionChoiceBtnCommand extends ViewCommand<LocationView> {

        ShowSessionChoiceBtnCommand() {
            super("showSessionChoiceBtn", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LocationView mvpView) {
            mvpView.hideFavoriteButton();
        }
    }

    /**
     * Rate-info visibility follows the same ordering rule as the other show and hide pairs. Calls
     * in the order hide, show, hide leave the hide command last in the queue.
     */
    @Override
    public void showRateInfo() {
        ShowSwitchToMapBtnCommand showSwitchToMapBtnCommand = new ShowSwitchToMapBtnCommand();
        viewCommands.beforeApply(showSwitchToMapBtnCommand);

        if (hasNotView()) {
            return;
        }

        for (LocationView view : views) {
            view.showRateInfo();
        }

        viewCommands.afterApply(showSwitchToMapBtnCommand);
    }

    /**
     * Replays showRateInfo with no captured data.
     */
    public class ShowSwitchToMapBtnCommand extends ViewCommand<LocationView> {

        ShowSwitchToMapBtnCommand() {
            super("showSwitchToMapBtn", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LocationView mvpView) {
            mvpView.showRateInfo();
        }
    }

    /**
     * Appends its command after any queued showRateInfo command, so the later call decides what a
     * newly attached view sees.
     */
    @Override
    public void hideRateInfo() {
        HideLocationMessageCommand hideLocationMessageCommand = new HideLocationMessageCommand();
        viewCommands.beforeApply(hideLocationMessageCommand);

        if (hasNotView()) {
            return;
        }

        for (LocationView view : views) {
            view.hideRateInfo();
        }

        viewCommands.afterApply(hideLocationMessageCommand);
    }

    /**
     * Replays hideRateInfo. AddToEndSingleStrategy removes its older copy before each new one is
     * added.
     */
    public class HideLocationMessageCommand extends ViewCommand<LocationView> {

        HideLocationMessageCommand() {
            super("hideLocationMessage", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LocationView mvpView) {
            mvpView.hideRateInfo();
        }
    }

    /**
     * Parking visibility is recorded as a show or hide command, whichever was called last staying
     * at the end of the queue.
     */
    @Override
    public void showParking() {
        HideSessionChoiceBtnCommand hideSessionChoiceBtnCommand = new HideSessionChoiceBtnCommand();
        viewCommands.beforeApply(hideSessionChoiceBtnCommand);

        if (hasNotView()) {
            return;
        }

        for (LocationView view : views) {
            view.showParking();
        }

        viewCommands.afterApply(hideSessionChoiceBtnCommand);
    }

    /**
     * Replays showParking and carries no fields.
     */
    public class HideSessionChoiceBtnCommand extends ViewCommand<LocationView> {

        HideSessionChoiceBtnCommand() {
            super("hideSessionChoiceBtn", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LocationView mvpView) {
            mvpView.showParking();
        }
    }

    /**
     * The rate groups reach attached views once. With no view attached, they are delivered on the
     * next attach and then removed, so a recreated view does not see them a second time.
     */
    @Override
    public void showRateGroups(ArrayList<RateGroup> rateGroups) {
        ShowChooseRateGroupPopupCommand showChooseRateGroupPopupCommand = new ShowChooseRateGroupPopupCommand(rateGroups);
        viewCommands.beforeApply(showChooseRateGroupPopupCommand);

        if (hasNotView()) {
            return;
        }

        for (LocationView view : views) {
            view.showRateGroups(rateGroups);
        }

        viewCommands.afterApply(showChooseRateGroupPopupCommand);
    }

    /**
     * Keeps the caller's ArrayList reference until delivery. Changes the caller makes before a
     * delayed delivery are visible to the view.
     */
    public class ShowChooseRateGroupPopupCommand extends ViewCommand<LocationView> {

        public final ArrayList<RateGroup> rateGroups;

        ShowChooseRateGroupPopupCommand(ArrayList<RateGroup> rateGroups) {
            super("showChooseRateGroupPopup", OneExecutionStateStrategy.class);
            this.rateGroups = rateGroups;
        }

        @Override
        public void apply(LocationView mvpView) {
            mvpView.showRateGroups(rateGroups);
        }
    }

    /**
     * Counterpart of showParking. Both commands may be queued, and queue order decides the
     * replayed result.
     */
    @Override
    public void hideParking() {
        SetFreeCurrentOccupancyCommand setFreeCurrentOccupancyCommand = new SetFreeCurrentOccupancyCommand();
        viewCommands.beforeApply(setFreeCurrentOccupancyCommand);

        if (hasNotView()) {
            return;
        }

        for (LocationView view : views) {
            view.hideParking();
        }

        viewCommands.afterApply(setFreeCurrentOccupancyCommand);
    }

    /**
     * Replays hideParking without arguments.
     */
    public class SetFreeCurrentOccupancyCommand extends ViewCommand<LocationView> {

        SetFreeCurrentOccupancyCommand() {
            super("setFreeCurrentOccupancy", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LocationView mvpView) {
            mvpView.hideParking();
        }
    }

    /**
     * Call-button visibility is two queued commands, and the last-called one sits at the end of
     * the queue.
     */
    @Override
    public void showCallButton() {
        ShowSwitchToPhotoBtnCommand showSwitchToPhotoBtnCommand = new ShowSwitchToPhotoBtnCommand();
        viewCommands.beforeApply(showSwitchToPhotoBtnCommand);

        if (hasNotView()) {
            return;
        }

        for (LocationView view : views) {
            view.showCallButton();
        }

        viewCommands.afterApply(showSwitchToPhotoBtnCommand);
    }

    /**
     * Replays showCallButton; only one instance is ever queued, since each new call replaces the
     * old.
     */
    public class ShowSwitchToPhotoBtnCommand extends ViewCommand<LocationView> {

        ShowSwitchToPhotoBtnCommand() {
            super("showSwitchToPhotoBtn", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LocationView mvpView) {
            mvpView.showCallButton();
        }
    }

    /**
     * Appends its command after any showCallButton command when called later, so replay ends with
     * the button hidden.
     */
    @Override
    public void hideCallButton() {
        HideSwitchToMapBtnCommand hideSwitchToMapBtnCommand = new HideSwitchToMapBtnCommand();
        viewCommands.beforeApply(hideSwitchToMapBtnCommand);

        if (hasNotView()) {
            return;
        }

        for (LocationView view : views) {
            view.hideCallButton();
        }

        viewCommands.afterApply(hideSwitchToMapBtnCommand);
    }

    /**
     * Replays hideCallButton with no captured data.
     */
    public class HideSwitchToMapBtnCommand extends ViewCommand<LocationView> {

        HideSwitchToMapBtnCommand() {
            super("hideSwitchToMapBtn", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LocationView mvpView) {
            mvpView.hideCallButton();
        }
    }

    /**
     * Share-button visibility is recorded the same way as the other buttons: each call moves its
     * own command to the end of the queue.
     */
    @Override
    public void showShareButton() {
        ShowReservationChoiceBtnCommand showReservationChoiceBtnCommand = new ShowReservationChoiceBtnCommand();
        viewCommands.beforeApply(showReservationChoiceBtnCommand);

        if (hasNotView()) {
            return;
        }

        for (LocationView view : views) {
            view.showShareButton();
        }

        viewCommands.afterApply(showReservationChoiceBtnCommand);
    }

    /**
     * Replays showShareButton. Matching by class keeps the queue at one copy.
     */
    public class ShowReservationChoiceBtnCommand extends ViewCommand<LocationView> {

        ShowReservationChoiceBtnCommand() {
            super("showReservationChoiceBtn", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LocationView mvpView) {
            mvpView.showShareButton();
        }
    }

    /**
     * Counterpart of showShareButton. The later of the two calls determines the replayed
     * visibility.
     */
    @Override
    public void hideShareButton() {
        ShowProvideFeedbackCommand showProvideFeedbackCommand = new ShowProvideFeedbackCommand();
        viewCommands.beforeApply(showProvideFeedbackCommand);

        if (hasNotView()) {
            return;
        }

        for (LocationView view : views) {
            view.hideShareButton();
        }

        viewCommands.afterApply(showProvideFeedbackCommand);
    }

    /**
     * Replays hideShareButton with no fields.
     */
    public class ShowProvideFeedbackCommand extends ViewCommand<LocationView> {

        ShowProvideFeedbackCommand() {
            super("showProvideFeedback", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LocationView mvpView) {
            mvpView.hideShareButton();
        }
    }

    /**
     * Navigation visibility uses the show and hide ordering rule. Repeated showNavigation calls
     * keep a single queued command.
     */
    @Override
    public void showNavigation() {
        HideDestinationAddressCommand hideDestinationAddressCommand = new HideDestinationAddressCommand();
        viewCommands.beforeApply(hideDestinationAddressCommand);

        if (hasNotView()) {
            return;
        }

        for (LocationView view : views) {
            view.showNavigation();
        }

        viewCommands.afterApply(hideDestinationAddressCommand);
    }

    /**
     * Replays showNavigation only.
     */
    public class HideDestinationAddressCommand extends ViewCommand<LocationView> {

        HideDestinationAddressCommand() {
            super("hideDestinationAddress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LocationView mvpView) {
            mvpView.showNavigation();
        }
    }

    /**
     * Placed after any showNavigation command when called more recently, so replay hides it last.
     */
    @Override
    public void hideNavigation() {
        HideActiveSessionMessageCommand hideActiveSessionMessageCommand = new HideActiveSessionMessageCommand();
        viewCommands.beforeApply(hideActiveSessionMessageCommand);

        if (hasNotView()) {
            return;
        }

        for (LocationView view : views) {
            view.hideNavigation();
        }

        viewCommands.afterApply(hideActiveSessionMessageCommand);
    }

    /**
     * Replays hideNavigation and carries nothing else.
     */
    public class HideActiveSessionMessageCommand extends ViewCommand<LocationView> {

        HideActiveSessionMessageCommand() {
            super("hideActiveSessionMessage", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LocationView mvpView) {
            mvpView.hideNavigation();
        }
    }

    /**
     * The distance double is captured by value. For example, calls with 120.5 and then 80.0 leave
     * only the 80.0 command to replay.
     */
    @Override
    public void showDistance(double distance) {
        SetLocationMessageSizeCommand setLocationMessageSizeCommand = new SetLocationMessageSizeCommand(distance);
        viewCommands.beforeApply(setLocationMessageSizeCommand);

        if (hasNotView()) {
            return;
        }

        for (LocationView view : views) {
            view.showDistance(distance);
        }

        viewCommands.afterApply(setLocationMessageSizeCommand);
    }

    /**
     * Stores the primitive distance, so later changes in the caller cannot affect what is
     * replayed.
     */
    public class SetLocationMessageSizeCommand extends ViewCommand<LocationView> {

        public final double distance;

        SetLocationMessageSizeCommand(double distance) {
            super("setLocationMessageSize", AddToEndSingleStrategy.class);
            this.distance = distance;
        }

        @Override
        public void apply(LocationView mvpView) {
            mvpView.showDistance(distance);
        }
    }

    /**
     * Queued separately from showDistance, so replay order, not a shared flag, decides whether the
     * distance ends up shown.
     */
    @Override
    public void hideDistance() {
        ShowFeaturesListBtnCommand showFeaturesListBtnCommand = new ShowFeaturesListBtnCommand();
        viewCommands.beforeApply(showFeaturesListBtnCommand);

        if (hasNotView()) {
            return;
        }

        for (LocationView view : views) {
            view.hideDistance();
        }

        viewCommands.afterApply(showFeaturesListBtnCommand);
    }

    /**
     * Replays hideDistance with no data.
     */
    public class ShowFeaturesListBtnCommand extends ViewCommand<LocationView> {

        ShowFeaturesListBtnCommand() {
            super("showFeaturesListBtn", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LocationView mvpView) {
            mvpView.hideDistance();
        }
    }

    /**
     * Unlike hideLocationClosed, this uses a one-shot strategy. It reaches the views present at
     * call time, or the first view to attach, and is then dropped. A recreated view may therefore
     * replay a queued hideLocationClosed without a matching show.
     */
    @Override
    public void showLocationClosed() {
        InitLocationModelInstanceCommand initLocationModelInstanceCommand = new InitLocationModelInstanceCommand();
        viewCommands.beforeApply(initLocationModelInstanceCommand);

        if (hasNotView()) {
            return;
        }

        for (LocationView view : views) {
            view.showLocationClosed();
        }

        viewCommands.afterApply(initLocationModelInstanceCommand);
    }

    /**
     * One-shot command replaying showLocationClosed, removed from the queue after its first
     * delivery.
     */
    public class InitLocationModelInstanceCommand extends ViewCommand<LocationView> {

        InitLocationModelInstanceCommand() {
            super("initLocationModelInstance", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LocationView mvpView) {
            mvpView.showLocationClosed();
        }
    }

    /**
     * Kept in the queue as lasting state, since its strategy is AddToEndSingleStrategy, even
     * though showLocationClosed is not kept.
     */
    @Override
    public void hideLocationClosed() {
        HideDeadRateMessageCommand hideDeadRateMessageCommand = new HideDeadRateMessageCommand();
        viewCommands.beforeApply(hideDeadRateMessageCommand);

        if (hasNotView()) {
            return;
        }

        for (LocationView view : views) {
            view.hideLocationClosed();
        }

        viewCommands.afterApply(hideDeadRateMessageCommand);
    }

    /**
     * Replays hideLocationClosed; at most one instance stays queued.
     */
    public class HideDeadRateMessageCommand extends ViewCommand<LocationView> {

        HideDeadRateMessageCommand() {
            super("hideDeadRateMessage", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LocationView mvpView) {
            mvpView.hideLocationClosed();
        }
    }

    /**
     * Both the theme name and the ColorTheme reference are stored. A later call replaces the
     * earlier command, even if the name differs, because matching is by class.
     */
    @Override
    public void applyColorTheme(String name, ColorTheme colorTheme) {
        ApplyColorThemeCommand applyColorThemeCommand = new ApplyColorThemeCommand(name, colorTheme);
        viewCommands.beforeApply(applyColorThemeCommand);

        if (hasNotView()) {
            return;
        }

        for (LocationView view : views) {
            view.applyColorTheme(name, colorTheme);
        }

        viewCommands.afterApply(applyColorThemeCommand);
    }

    /**
     * Holds the ColorTheme by reference; replay passes the same object that was given here.
     */
    public class ApplyColorThemeCommand extends ViewCommand<LocationView> {

        public final String name;
        public final ColorTheme colorTheme;

        ApplyColorThemeCommand(String name, ColorTheme colorTheme) {
            super("applyColorTheme", AddToEndSingleStrategy.class);
            this.name = name;
            this.colorTheme = colorTheme;
        }

        @Override
        public void apply(LocationView mvpView) {
            mvpView.applyColorTheme(name, colorTheme);
        }
    }

    /**
     * One-shot, so a recreated view does not run showErrorDialog again after it was delivered
     * once. With no view attached, it waits for the first attach.
     */
    @Override
    public void showErrorDialog() {
        OpenAuthScreenCommand openAuthScreenCommand = new OpenAuthScreenCommand();
        viewCommands.beforeApply(openAuthScreenCommand);

        if (hasNotView()) {
            return;
        }

        for (LocationView view : views) {
            view.showErrorDialog();
        }

        viewCommands.afterApply(openAuthScreenCommand);
    }

    /**
     * Replays showErrorDialog once and is then removed by its strategy.
     */
    public class OpenAuthScreenCommand extends ViewCommand<LocationView> {

        OpenAuthScreenCommand() {
            super("openAuthScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LocationView mvpView) {
            mvpView.showErrorDialog();
        }
    }

    /**
     * The title string is kept as lasting state, so every newly attached view gets the most recent
     * title.
     */
    @Override
    public void setLocationTitle(String title) {
        ShowLocationNameCommand showLocationNameCommand = new ShowLocationNameCommand(title);
        viewCommands.beforeApply(showLocationNameCommand);

        if (hasNotView()) {
            return;
        }

        for (LocationView view : views) {
            view.setLocationTitle(title);
        }

        viewCommands.afterApply(showLocationNameCommand);
    }

    /**
     * The field is named name but holds the title argument, and apply passes it to
     * setLocationTitle.
     */
    public class ShowLocationNameCommand extends ViewCommand<LocationView> {

        public final String name;

        ShowLocationNameCommand(String name) {
            super("showLocationName", AddToEndSingleStrategy.class);
            this.name = name;
        }

        @Override
        public void apply(LocationView mvpView) {
            mvpView.setLocationTitle(name);
        }
    }

    /**
     * Subtitle and color are captured together in one command, so replay always applies a matching
     * pair from the same call.
     */
    @Override
    public void setLocationSubtitle(String subtitle, String color) {
        SetSessionChoiceBtnColorCommand setSessionChoiceBtnColorCommand = new SetSessionChoiceBtnColorCommand(subtitle, color);
        viewCommands.beforeApply(setSessionChoiceBtnColorCommand);

        if (hasNotView()) {
            return;
        }

        for (LocationView view : views) {
            view.setLocationSubtitle(subtitle, color);
        }

        viewCommands.afterApply(setSessionChoiceBtnColorCommand);
    }

    /**
     * Stores both strings. A newer call replaces both values at once, never one of them alone.
     */
    public class SetSessionChoiceBtnColorCommand extends ViewCommand<LocationView> {

        public final String subtitle;
        public final String color;

        SetSessionChoiceBtnColorCommand(String subtitle, String color) {
            super("setSessionChoiceBtnColor", AddToEndSingleStrategy.class);
            this.subtitle = subtitle;
            this.color = color;
        }

        @Override
        public void apply(LocationView mvpView) {
            mvpView.setLocationSubtitle(subtitle, color);
        }
    }

    /**
     * Nothing in this class queues a command of the same class except this method. Once called,
     * showHeader is replayed on every later attach.
     */
    @Override
    public void showHeader() {
        ShowActiveSessionMessageCommand showActiveSessionMessageCommand = new ShowActiveSessionMessageCommand();
        viewCommands.beforeApply(showActiveSessionMessageCommand);

        if (hasNotView()) {
            return;
        }

        for (LocationView view : views) {
            view.showHeader();
        }

        viewCommands.afterApply(showActiveSessionMessageCommand);
    }

    /**
     * Replays showHeader with no captured data.
     */
    public class ShowActiveSessionMessageCommand extends ViewCommand<LocationView> {

        ShowActiveSessionMessageCommand() {
            super("showActiveSessionMessage", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LocationView mvpView) {
            mvpView.showHeader();
        }
    }

    /**
     * The latest description string is replayed to views that attach later. Queue order against
     * hideDescription decides whether it ends up visible.
     */
    @Override
    public void setDescription(String description) {
        ShowLocationMessageCommand showLocationMessageCommand = new ShowLocationMessageCommand(description);
        viewCommands.beforeApply(showLocationMessageCommand);

        if (hasNotView()) {
            return;
        }

        for (LocationView view : views) {
            view.setDescription(description);
        }

        viewCommands.afterApply(showLocationMessageCommand);
    }

    /**
     * Holds the description passed to setDescription, unchanged.
     */
    public class ShowLocationMessageCommand extends ViewCommand<LocationView> {

        public final String description;

        ShowLocationMessageCommand(String description) {
            super("showLocationMessage", AddToEndSingleStrategy.class);
            this.description = description;
        }

        @Override
        public void apply(LocationView mvpView) {
            mvpView.setDescription(description);
        }
    }

    /**
     * Opening hours are stored as one string and replayed as given. A second call replaces the
     * first.
     */
    @Override
    public void setOpeningHours(String openingHours) {
        ShowDestinationAddressCommand showDestinationAddressCommand = new ShowDestinationAddressCommand(openingHours);
        viewCommands.beforeApply(showDestinationAddressCommand);

        if (hasNotView()) {
            return;
        }

        for (LocationView view : views) {
            view.setOpeningHours(openingHours);
        }

        viewCommands.afterApply(showDestinationAddressCommand);
    }

    /**
     * Keeps the openingHours string and passes it back to setOpeningHours on replay.
     */
    public class ShowDestinationAddressCommand extends ViewCommand<LocationView> {

        public final String openingHours;

        ShowDestinationAddressCommand(String openingHours) {
            super("showDestinationAddress", AddToEndSingleStrategy.class);
            this.openingHours = openingHours;
        }

        @Override
        public void apply(LocationView mvpView) {
            mvpView.setOpeningHours(openingHours);
        }
    }

    /**
     * Queued independently of setDescription. Calls in the order setDescription, then
     * hideDescription, replay as set and then hide.
     */
    @Override
    public void hideDescription() {
        ShowCurrentOccupancyCommand showCurrentOccupancyCommand = new ShowCurrentOccupancyCommand();
        viewCommands.beforeApply(showCurrentOccupancyCommand);

        if (hasNotView()) {
            return;
        }

        for (LocationView view : views) {
            view.hideDescription();
        }

        viewCommands.afterApply(showCurrentOccupancyCommand);
    }

    /**
     * Replays hideDescription without fields.
     */
    public class ShowCurrentOccupancyCommand extends ViewCommand<LocationView> {

        ShowCurrentOccupancyCommand() {
            super("showCurrentOccupancy", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LocationView mvpView) {
            mvpView.hideDescription();
        }
    }

    /**
     * The features list reference is kept, so replay uses the list's contents at replay time. Each
     * new call replaces the queued list.
     */
    @Override
    public void showFeatures(List<Features> features) {
        SetButtonFeaturesCommand setButtonFeaturesCommand = new SetButtonFeaturesCommand(features);
        viewCommands.beforeApply(setButtonFeaturesCommand);

        if (hasNotView()) {
            return;
        }

        for (LocationView view : views) {
            view.showFeatures(features);
        }

        viewCommands.afterApply(setButtonFeaturesCommand);
    }

    /**
     * Holds the List of Features exactly as given; no copy is made in this class.
     */
    public class SetButtonFeaturesCommand extends ViewCommand<LocationView> {

        public final List<Features> features;

        SetButtonFeaturesCommand(List<Features> features) {
            super("setButtonFeatures", AddToEndSingleStrategy.class);
            this.features = features;
        }

        @Override
        public void apply(LocationView mvpView) {
            mvpView.showFeatures(features);
        }
    }

    /**
     * Counterpart of showFeatures. Both can be queued, and queue order decides the replayed
     * result.
     */
    @Override
    public void hideFeatures() {
        HideReservationChoiceBtnCommand hideReservationChoiceBtnCommand = new HideReservationChoiceBtnCommand();
        viewCommands.beforeApply(hideReservationChoiceBtnCommand);

        if (hasNotView()) {
            return;
        }

        for (LocationView view : views) {
            view.hideFeatures();
        }

        viewCommands.afterApply(hideReservationChoiceBtnCommand);
    }

    /**
     * Replays hideFeatures with no data.
     */
    public class HideReservationChoiceBtnCommand extends ViewCommand<LocationView> {

        HideReservationChoiceBtnCommand() {
            super("hideReservationChoiceBtn", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LocationView mvpView) {
            mvpView.hideFeatures();
        }
    }

    /**
     * No method in this class removes this command, so after one call showReviews is replayed on
     * every later attach.
     */
    @Override
    public void showReviews() {
        ShowSubscriptionChoiceBtnCommand showSubscriptionChoiceBtnCommand = new ShowSubscriptionChoiceBtnCommand();
        viewCommands.beforeApply(showSubscriptionChoiceBtnCommand);

        if (hasNotView()) {
            return;
        }

        for (LocationView view : views) {
            view.showReviews();
        }

        viewCommands.afterApply(showSubscriptionChoiceBtnCommand);
    }

    /**
     * Replays showReviews and carries no fields.
     */
    public class ShowSubscriptionChoiceBtnCommand extends ViewCommand<LocationView> {

        ShowSubscriptionChoiceBtnCommand() {
            super("showSubscriptionChoiceBtn", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LocationView mvpView) {
            mvpView.showReviews();
        }
    }

    /**
     * Kept as lasting state. A view that attaches later gets hideCurrentOccupancy replayed in its
     * queue position.
     */
    @Override
    public void hideCurrentOccupancy() {
        HideCurrentOccupancyCommand hideCurrentOccupancyCommand = new HideCurrentOccupancyCommand();
        viewCommands.beforeApply(hideCurrentOccupancyCommand);

        if (hasNotView()) {
            return;
        }

        for (LocationView view : views) {
            view.hideCurrentOccupancy();
        }

        viewCommands.afterApply(hideCurrentOccupancyCommand);
    }

    /**
     * Replays hideCurrentOccupancy; only one copy is queued at a time.
     */
    public class HideCurrentOccupancyCommand extends ViewCommand<LocationView> {

        HideCurrentOccupancyCommand() {
            super("hideCurrentOccupancy", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LocationView mvpView) {
            mvpView.hideCurrentOccupancy();
        }
    }

    /**
     * The URL and the flag are stored together. A second call replaces the first even when
     * originalPhoto differs, so only the newest photo request is replayed.
     */
    @Override
    public void loadLocationPhoto(String photoUrl, boolean originalPhoto) {
        LoadLocationPhotoCommand loadLocationIconCommand = new LoadLocationPhotoCommand(photoUrl, originalPhoto);
        viewCommands.beforeApply(loadLocationIconCommand);

        if (hasNotView()) {
            return;
        }

        for (LocationView view : views) {
            view.loadLocationPhoto(photoUrl, originalPhoto);
        }

        viewCommands.afterApply(loadLocationIconCommand);
    }

    /**
     * Holds photoUrl and the boolean flag; replay passes both unchanged to loadLocationPhoto.
     */
    public class LoadLocationPhotoCommand extends ViewCommand<LocationView> {

        public final String photoUrl;
        public final boolean originalPhoto;

        LoadLocationPhotoCommand(String photoUrl, boolean originalPhoto) {
            super("loadLocationPhoto", AddToEndSingleStrategy.class);
            this.photoUrl = photoUrl;
            this.originalPhoto = originalPhoto;
        }

        @Override
        public void apply(LocationView mvpView) {
            mvpView.loadLocationPhoto(photoUrl, originalPhoto);
        }
    }

    /**
     * Despite the method name, its single argument is a color string. It is kept and replayed as
     * the latest value.
     */
    @Override
    public void showWebsite(String color) {
        SetLocationCardItemsColorCommand setLocationCardItemsColorCommand = new SetLocationCardItemsColorCommand(color);
        viewCommands.beforeApply(setLocationCardItemsColorCommand);

        if (hasNotView()) {
            return;
        }

        for (LocationView view : views) {
            view.showWebsite(color);
        }

        viewCommands.afterApply(setLocationCardItemsColorCommand);
    }

    /**
     * Stores the color argument for replay through showWebsite.
     */
    public class SetLocationCardItemsColorCommand extends ViewCommand<LocationView> {

        public final String color;

        SetLocationCardItemsColorCommand(String color) {
            super("setLocationCardItemsColor", AddToEndSingleStrategy.class);
            this.color = color;
        }

        @Override
        public void apply(LocationView mvpView) {
            mvpView.showWebsite(color);
        }
    }

    /**
     * The parkingCardColor argument is stored in a field named color and handed back to showEmail
     * on replay.
     */
    @Override
    public void showEmail(String parkingCardColor) {
        SetSessionChoiceBtnCommand setSessionChoiceBtnCommand = new SetSessionChoiceBtnCommand(parkingCardColor);
        viewCommands.beforeApply(setSessionChoiceBtnCommand);

        if (hasNotView()) {
            return;
        }

        for (LocationView view : views) {
            view.showEmail(parkingCardColor);
        }

        viewCommands.afterApply(setSessionChoiceBtnCommand);
    }

    /**
     * One string field; a newer showEmail call replaces it.
     */
    public class SetSessionChoiceBtnCommand extends ViewCommand<LocationView> {

        public final String color;

        SetSessionChoiceBtnCommand(String color) {
            super("setSessionChoiceBtn", AddToEndSingleStrategy.class);
            this.color = color;
        }

        @Override
        public void apply(LocationView mvpView) {
            mvpView.showEmail(color);
        }
    }

    /**
     * Queued separately from showEmail, so the later of the two calls sits last and wins on
     * replay.
     */
    @Override
    public void hideEmail() {
        ShowRatesStructureBtnCommand showRatesStructureBtnCommand = new ShowRatesStructureBtnCommand();
        viewCommands.beforeApply(showRatesStructureBtnCommand);

        if (hasNotView()) {
            return;
        }

        for (LocationView view : views) {
            view.hideEmail();
        }

        viewCommands.afterApply(showRatesStructureBtnCommand);
    }

    /**
     * Replays hideEmail with no captured data.
     */
    public class ShowRatesStructureBtnCommand extends ViewCommand<LocationView> {

        ShowRatesStructureBtnCommand() {
            super("showRatesStructureBtn", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LocationView mvpView) {
            mvpView.hideEmail();
        }
    }

    /**
     * The background color string is lasting state: views that attach later receive the last value
     * set.
     */
    @Override
    public void setBackgroundColor(String color) {
        SetBackgroundColorCommand setBackgroundColorCommand = new SetBackgroundColorCommand(color);
        viewCommands.beforeApply(setBackgroundColorCommand);

        if (hasNotView()) {
            return;
        }

        for (LocationView view : views) {
            view.setBackgroundColor(color);
        }

        viewCommands.afterApply(setBackgroundColorCommand);
    }

    /**
     * Holds the color passed to setBackgroundColor.
     */
    public class SetBackgroundColorCommand extends ViewCommand<LocationView> {

        public final String color;

        SetBackgroundColorCommand(String color) {
            super("setBackgroundColor", AddToEndSingleStrategy.class);
            this.color = color;
        }

        @Override
        public void apply(LocationView mvpView) {
            mvpView.setBackgroundColor(color);
        }
    }

    /**
     * The address string is replayed to views that attach later. Repeated calls keep only the
     * newest address.
     */
    @Override
    public void showLocationAddress(String locationAddress) {
        ShowLocationAddressCommand showLocationAddressCommand = new ShowLocationAddressCommand(locationAddress);
        viewCommands.beforeApply(showLocationAddressCommand);

        if (hasNotView()) {
            return;
        }

        for (LocationView view : views) {
            view.showLocationAddress(locationAddress);
        }

        viewCommands.afterApply(showLocationAddressCommand);
    }

    /**
     * Stores locationAddress as given, including null.
     */
    public class ShowLocationAddressCommand extends ViewCommand<LocationView> {

        public final String locationAddress;

        ShowLocationAddressCommand(String locationAddress) {
            super("showLocationAddress", AddToEndSingleStrategy.class);
            this.locationAddress = locationAddress;
        }

        @Override
        public void apply(LocationView mvpView) {
            mvpView.showLocationAddress(locationAddress);
        }
    }

    /**
     * Pairs with hideMap through queue order; calling it after hideMap moves this command to the
     * end, so replay shows the map.
     */
    @Override
    public void showMap() {
        ShowMapCommand showMapCommand = new ShowMapCommand();
        viewCommands.beforeApply(showMapCommand);

        if (hasNotView()) {
            return;
        }

        for (LocationView view : views) {
            view.showMap();
        }

        viewCommands.afterApply(showMapCommand);
    }

    /**
     * Replays showMap without arguments.
     */
    public class ShowMapCommand extends ViewCommand<LocationView> {

        ShowMapCommand() {
            super("showMap", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LocationView mvpView) {
            mvpView.showMap();
        }
    }

    /**
     * One-shot: shown to attached views once, or to the first view that attaches, and never
     * replayed after that.
     */
    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand showNetworkErrorCommand = new ShowNetworkErrorCommand();
        viewCommands.beforeApply(showNetworkErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (LocationView view : views) {
            view.showNetworkError();
        }

        viewCommands.afterApply(showNetworkErrorCommand);
    }

    /**
     * Replays showNetworkError once before its strategy removes it.
     */
    public class ShowNetworkErrorCommand extends ViewCommand<LocationView> {

        ShowNetworkErrorCommand() {
            super("showNetworkError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LocationView mvpView) {
            mvpView.showNetworkError();
        }
    }

    /**
     * The message is delivered once. If no view is attached it waits, and a second call while
     * waiting adds another command, since this strategy does not remove earlier copies.
     */
    @Override
    public void showParsedError(String message) {
        ShowParsedErrorCommand showParsedErrorCommand = new ShowParsedErrorCommand(message);
        viewCommands.beforeApply(showParsedErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (LocationView view : views) {
            view.showParsedError(message);
        }

        viewCommands.afterApply(showParsedErrorCommand);
    }

    /**
     * Holds the message string until its single delivery.
     */
    public class ShowParsedErrorCommand extends ViewCommand<LocationView> {

        public final String message;

        ShowParsedErrorCommand(String message) {
            super("showParsedError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(LocationView mvpView) {
            mvpView.showParsedError(message);
        }
    }

    /**
     * Counterpart of hidePhoto. The command appended last decides photo visibility on replay.
     */
    @Override
    public void showPhoto() {
        ShowPhotoCommand showPhotoCommand = new ShowPhotoCommand();
        viewCommands.beforeApply(showPhotoCommand);

        if (hasNotView()) {
            return;
        }

        for (LocationView view : views) {
            view.showPhoto();
        }

        viewCommands.afterApply(showPhotoCommand);
    }

    /**
     * Replays showPhoto with no fields.
     */
    public class ShowPhotoCommand extends ViewCommand<LocationView> {

        ShowPhotoCommand() {
            super("showPhoto", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LocationView mvpView) {
            mvpView.showPhoto();
        }
    }

    /**
     * Progress on and off are separate commands. A sequence of show then hide replays as hidden,
     * because the hide command sits later in the queue.
     */
    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        viewCommands.beforeApply(showProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (LocationView view : views) {
            view.showProgress();
        }

        viewCommands.afterApply(showProgressCommand);
    }

    /**
     * Replays showProgress; one instance at most stays queued.
     */
    public class ShowProgressCommand extends ViewCommand<LocationView> {

        ShowProgressCommand() {
            super("showProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LocationView mvpView) {
            mvpView.showProgress();
        }
    }

    /**
     * Counterpart of showProgress. Calling it after showProgress leaves the progress hidden for
     * views that attach later.
     */
    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        viewCommands.beforeApply(hideProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (LocationView view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(hideProgressCommand);
    }

    /**
     * Replays hideProgress without arguments.
     */
    public class HideProgressCommand extends ViewCommand<LocationView> {

        HideProgressCommand() {
            super("hideProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LocationView mvpView) {
            mvpView.hideProgress();
        }
    }

    /**
     * One-shot error delivery, removed after the first view receives it.
     */
    @Override
    public void showUnhandledError() {
        ShowUnhandledErrorCommand showUnhandledErrorCommand = new ShowUnhandledErrorCommand();
        viewCommands.beforeApply(showUnhandledErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (LocationView view : views) {
            view.showUnhandledError();
        }

        viewCommands.afterApply(showUnhandledErrorCommand);
    }

    /**
     * Replays showUnhandledError once.
     */
    public class ShowUnhandledErrorCommand extends ViewCommand<LocationView> {

        ShowUnhandledErrorCommand() {
            super("showUnhandledError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LocationView mvpView) {
            mvpView.showUnhandledError();
        }
    }

    /**
     * Coordinates are stored as lasting state. For example, after calls with (10.0, 20.0) and then
     * (11.0, 21.0), only the second pair is replayed to a view that attaches later.
     */
    @Override
    public void showCoordinates(double latitude, double longitude) {
        MoveMapCameraCommand moveMapCameraCommand = new MoveMapCameraCommand(latitude, longitude);
        viewCommands.beforeApply(moveMapCameraCommand);

        if (hasNotView()) {
            return;
        }

        for (LocationView view : views) {
            view.showCoordinates(latitude, longitude);
        }

        viewCommands.afterApply(moveMapCameraCommand);
    }

    /**
     * Stores latitude and longitude as primitives, passed back to showCoordinates unchanged.
     */
    public class MoveMapCameraCommand extends ViewCommand<LocationView> {

        public final double latitude;
        public final double longitude;

        MoveMapCameraCommand(double latitude, double longitude) {
            super("moveMapCamera", AddToEndSingleStrategy.class);
            this.latitude = latitude;
            this.longitude = longitude;
        }

        @Override
        public void apply(LocationView mvpView) {
            mvpView.showCoordinates(latitude, longitude);
        }
    }

    /**
     * One-shot with the given coordinates: run once by attached views, or by the first view that
     * attaches, and never replayed again.
     */
    @Override
    public void openMapAt(double latitude, double longitude) {
        OpenNavigationRouteCommand openNavigationRouteCommand = new OpenNavigationRouteCommand(latitude, longitude);
        viewCommands.beforeApply(openNavigationRouteCommand);

        if (hasNotView()) {
            return;
        }

        for (LocationView view : views) {
            view.openMapAt(latitude, longitude);
        }

        viewCommands.afterApply(openNavigationRouteCommand);
    }

    /**
     * Keeps the coordinate pair only until its single delivery to openMapAt.
     */
    public class OpenNavigationRouteCommand extends ViewCommand<LocationView> {

        public final double latitude;
        public final double longitude;

        OpenNavigationRouteCommand(double latitude, double longitude) {
            super("openNavigationRoute", OneExecutionStateStrategy.class);
            this.latitude = latitude;
            this.longitude = longitude;
        }

        @Override
        public void apply(LocationView mvpView) {
            mvpView.openMapAt(latitude, longitude);
        }
    }

    /**
     * Queued independently of showCoordinates. Whichever of the two was called later sits last in
     * the queue and decides the replayed state.
     */
    @Override
    public void hideCoordinates() {
        HideSwitchToPhotoBtnCommand hideSwitchToPhotoBtnCommand = new HideSwitchToPhotoBtnCommand();
        viewCommands.beforeApply(hideSwitchToPhotoBtnCommand);

        if (hasNotView()) {
            return;
        }

        for (LocationView view : views) {
            view.hideCoordinates();
        }

        viewCommands.afterApply(hideSwitchToPhotoBtnCommand);
    }

    /**
     * Replays hideCoordinates with no captured data.
     */
    public class HideSwitchToPhotoBtnCommand extends ViewCommand<LocationView> {

        HideSwitchToPhotoBtnCommand() {
            super("hideSwitchToPhotoBtn", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LocationView mvpView) {
            mvpView.hideCoordinates();
        }
    }

    /**
     * All three arguments are delivered once. A call made while no view is attached waits in the
     * queue, and each such call adds its own command.
     */
    @Override
    public void showShareOptions(List<String> list, String title, String ID) {
        ShowExtendSessionPopupCommand showExtendSessionPopupCommand = new ShowExtendSessionPopupCommand(list, title, ID);
        viewCommands.beforeApply(showExtendSessionPopupCommand);

        if (hasNotView()) {
            return;
        }

        for (LocationView view : views) {
            view.showShareOptions(list, title, ID);
        }

        viewCommands.afterApply(showExtendSessionPopupCommand);
    }

    /**
     * One-shot command holding the list reference and both strings until its single delivery to
     * showShareOptions.
     */
    public class ShowExtendSessionPopupCommand extends ViewCommand<LocationView> {

        public final List<String> list;

        public final String title;

        /**
         * Holds the ID argument as passed, for the showShareOptions call made on delivery.
         */
        public final String ID;

        ShowExtendSessionPopupCommand(List<String> list, String title, String ID) {
            super("showExtendSessionPopup", OneExecutionStateStrategy.class);
            this.list = list;
            this.title = title;
            this.ID = ID;
        }

        @Override
        public void apply(LocationView mvpView) {
            mvpView.showShareOptions(list, title, ID);
        }
    }

}
