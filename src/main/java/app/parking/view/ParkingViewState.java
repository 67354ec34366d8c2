/*
 * Queues each call made on a parking-session view as a command and forwards it to every attached
 * view, so the calls can be replayed to a view that attaches later. Every public method follows
 * the same steps: build the command, pass it to the inherited queue's beforeApply, return if no
 * view is attached, call the method on each attached view, then call afterApply. Almost every
 * command uses OneExecutionStateStrategy, so calls made while no view is attached pile up in call
 * order and are each replayed once. The two commands using AddToEndStrategy are never removed, so
 * every one of those calls is replayed to each view that attaches later. Each command's apply
 * calls the view method its wrapper forwards to, which is the method to follow when tracing a
 * call.
 */
package app.parking.view;

import io.brasazo.premiumparking.api.room.entity.Vehicle;

import java.util.ArrayList;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Stands in for the view: callers invoke the interface methods on this object, and it both
 * delivers them now and records them for views attached afterwards.
 */
public class ParkingViewState extends MvpViewState<ExtendSessionView> implements ExtendSessionView {


    /**
     * Stores the ArrayList reference as given and replays showVehicles with that same object, so a
     * replay sees the list's contents at replay time rather than at call time.
     */
    public class NavigateToChooseVehicleCommand extends ViewCommand<ExtendSessionView> {
        public final ArrayList<Vehicle> vehicles;

        NavigateToChooseVehicleCommand(ArrayList<Vehicle> vehicles) {
            super("navigateToChooseVehicleScreen", OneExecutionStateStrategy.class);
            this.vehicles = vehicles;
        }

        @Override
        public void apply(ExtendSessionView mvpView) {
            mvpView.showVehicles(vehicles);
        }
    }

    @Override
    public void showVehicles(ArrayList<Vehicle> vehicles) {
        NavigateToChooseVehicleCommand command = new NavigateToChooseVehicleCommand(vehicles);
        viewCommands.beforeApply(command);

        // beforeApply above has already queued the command, so returning here without afterApply
        // keeps it waiting to be delivered once to the next attached view.
        if (hasNotView()) {
            return;
        }

        for (ExtendSessionView view : views) {
            view.showVehicles(vehicles);
        }

        // afterApply for the one-shot strategy removes this command from the queue after delivery,
        // so a vehicle list that was already shown is not pushed again to a later view.
        viewCommands.afterApply(command);
    }

    /**
     * Replays showSessionEnd; one-shot, so it is removed once delivered.
     */
    public class HideHideButtonCommand extends ViewCommand<ExtendSessionView> {
        HideHideButtonCommand() {
            super("hideHideButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ExtendSessionView mvpView) {
            mvpView.showSessionEnd();
        }
    }

    @Override
    public void showSessionEnd() {
        HideHideButtonCommand command = new HideHideButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ExtendSessionView view : views) {
            view.showSessionEnd();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays openVehicleList; one-shot.
     */
    public class ShowHideButtonCommand extends ViewCommand<ExtendSessionView> {
        ShowHideButtonCommand() {
            super("showHideButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ExtendSessionView mvpView) {
            mvpView.openVehicleList();
        }
    }

    @Override
    public void openVehicleList() {
        ShowHideButtonCommand command = new ShowHideButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ExtendSessionView view : views) {
            view.openVehicleList();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays refreshSession; one-shot.
     */
    public class HideExpandButtonCommand extends ViewCommand<ExtendSessionView> {
        HideExpandButtonCommand() {
            super("hideExpandButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ExtendSessionView mvpView) {
            mvpView.refreshSession();
        }
    }

    @Override
    public void refreshSession() {
        HideExpandButtonCommand command = new HideExpandButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ExtendSessionView view : views) {
            view.refreshSession();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays showSessionLoading; one-shot, so the loading state is not restored to a view
     * attaching after delivery.
     */
    public class ShowExpandButtonCommand extends ViewCommand<ExtendSessionView> {
        ShowExpandButtonCommand() {
            super("showExpandButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ExtendSessionView mvpView) {
            mvpView.showSessionLoading();
        }
    }

    @Override
    public void showSessionLoading() {
        ShowExpandButtonCommand command = new ShowExpandButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ExtendSessionView view : views) {
            view.showSessionLoading();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays hideEditVehicleButton; one-shot like its show counterpart, so neither button state
     * is restored once it has been delivered.
     */
    public class HideEditVehicleButtonCommand extends ViewCommand<ExtendSessionView> {
        HideEditVehicleButtonCommand() {
            super("hideEditVehicleButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ExtendSessionView mvpView) {
            mvpView.hideEditVehicleButton();
        }
    }

    @Override
    public void hideEditVehicleButton() {
        HideEditVehicleButtonCommand command = new HideEditVehicleButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ExtendSessionView view : views) {
            view.hideEditVehicleButton();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays showEditVehicleButton; one-shot.
     */
    public class ShowEditVehicleButtonCommand extends ViewCommand<ExtendSessionView> {
        ShowEditVehicleButtonCommand() {
            super("showEditVehicleButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ExtendSessionView mvpView) {
            mvpView.showEditVehicleButton();
        }
    }

    @Override
    public void showEditVehicleButton() {
        ShowEditVehicleButtonCommand command = new ShowEditVehicleButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ExtendSessionView view : views) {
            view.showEditVehicleButton();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Replays hideSessionLoading; one-shot.
     */
    public class SetUnknownLicensePlateCommand extends ViewCommand<ExtendSessionView> {
        SetUnknownLicensePlateCommand() {
            super("setUnknownLicensePlate", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ExtendSessionView mvpView) {
            mvpView.hideSessionLoading();
        }
    }

    @Override
    public void hideSessionLoading() {
        SetUnknownLicensePlateCommand command = new SetUnknownLicensePlateCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ExtendSessionView view : views) {
            view.hideSessionLoading();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Keeps the Vehicle reference as passed and replays setVehicle with it; as a one-shot command,
     * repeated calls made while no view is attached are all queued and replayed in order.
     */
    public class SetVehicleCommand extends ViewCommand<ExtendSessionView> {
        public final Vehicle vehicle;

        SetVehicleCommand(Vehicle vehicle) {
            super("setVehicle", OneExecutionStateStrategy.class);
            this.vehicle = vehicle;
        }

        @Override
        public void apply(ExtendSessionView mvpView) {
            mvpView.setVehicle(vehicle);
        }
    }

    @Override
    public void setVehicle(Vehicle vehicle) {
        SetVehicleCommand command = new SetVehicleCommand(vehicle);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ExtendSessionView view : views) {
            view.setVehicle(vehicle);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The rate name is stored as passed and handed unchanged to setRateName.
     */
    public class SetRateNameCommand extends ViewCommand<ExtendSessionView> {
        public final String rateName;

        SetRateNameCommand(String rateName) {
            super("setRateName", OneExecutionStateStrategy.class);
            this.rateName = rateName;
        }

        @Override
        public void apply(ExtendSessionView mvpView) {
            mvpView.setRateName(rateName);
        }
    }

    @Override
    public void setRateName(String name) {
        SetRateNameCommand command = new SetRateNameCommand(name);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ExtendSessionView view : views) {
            view.setRateName(name);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays setLocationAddress with the stored string.
     */
    public class SetLocationAddressCommand extends ViewCommand<ExtendSessionView> {
        public final String locationAddress;

        SetLocationAddressCommand(String locationAddress) {
            super("setLocationAddress", OneExecutionStateStrategy.class);
            this.locationAddress = locationAddress;
        }

        @Override
        public void apply(ExtendSessionView mvpView) {
            mvpView.setLocationAddress(locationAddress);
        }
    }

    @Override
    public void setLocationAddress(String address) {
        SetLocationAddressCommand command = new SetLocationAddressCommand(address);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ExtendSessionView view : views) {
            view.setLocationAddress(address);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays setLocationName with the stored string.
     */
    public class SetLocationNameCommand extends ViewCommand<ExtendSessionView> {
        public final String locationName;

        SetLocationNameCommand(String locationName) {
            super("setLocationName", OneExecutionStateStrategy.class);
            this.locationName = locationName;
        }

        @Override
        public void apply(ExtendSessionView mvpView) {
            mvpView.setLocationName(locationName);
        }
    }

    @Override
    public void setLocationName(String name) {
        SetLocationNameCommand command = new SetLocationNameCommand(name);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ExtendSessionView view : views) {
            view.setLocationName(name);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Carries the three time parts exactly as the caller split them; no normalisation happens
     * here. Because this command is one-shot rather than single, updates issued while no view is
     * attached are not collapsed: calls with (0, 5, 3) and then (0, 5, 2) are both queued and both
     * replayed in that order on attach, then removed.
     */
    public class UpdateTimerValueCommand extends ViewCommand<ExtendSessionView> {
        public final long hours;
        public final long minutes;
        public final long seconds;

        UpdateTimerValueCommand(long hours, long minutes, long seconds) {
            super("updateTimerValue", OneExecutionStateStrategy.class);
            this.hours = hours;
            this.minutes = minutes;
            this.seconds = seconds;
        }

        @Override
        public void apply(ExtendSessionView mvpView) {
            mvpView.updateTimerValue(hours, minutes, seconds);
        }
    }

    @Override
    public void updateTimerValue(long hours, long minutes, long seconds) {
        UpdateTimerValueCommand command = new UpdateTimerValueCommand(hours, minutes, seconds);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        // The three values go to each attached view in one call, so a view never sees hours,
        // minutes and seconds from different updates.
        for (ExtendSessionView view : views) {
            view.updateTimerValue(hours, minutes, seconds);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays hideSessionEnd; one-shot.
     */
    public class HideParkingTimeCommand extends ViewCommand<ExtendSessionView> {
        HideParkingTimeCommand() {
            super("hideParkingTime", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ExtendSessionView mvpView) {
            mvpView.hideSessionEnd();
        }
    }

    @Override
    public void hideSessionEnd() {
        HideParkingTimeCommand command = new HideParkingTimeCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ExtendSessionView view : views) {
            view.hideSessionEnd();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Stores its int in receiptId, but the value comes from showRemainingMinutes and goes back to
     * showRemainingMinutes, so a call with 15 is replayed as showRemainingMinutes(15).
     */
    public class NavigateToReceiptScreenCommand extends ViewCommand<ExtendSessionView> {

        public final int receiptId;

        NavigateToReceiptScreenCommand(int receiptId) {
            super("navigateToReceiptScreen", OneExecutionStateStrategy.class);
            this.receiptId = receiptId;
        }

        @Override
        public void apply(ExtendSessionView mvpView) {
            mvpView.showRemainingMinutes(receiptId);
        }
    }

    @Override
    public void showRemainingMinutes(int remainingMinutes) {
        NavigateToReceiptScreenCommand command = new NavigateToReceiptScreenCommand(remainingMinutes);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ExtendSessionView view : views) {
            view.showRemainingMinutes(remainingMinutes);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Carries all three arguments together so a replay reproduces the exact call; rateId is an
     * Integer stored and passed without unboxing, so a null rate id causes no exception in this
     * class.
     */
    public class NavigateToExtendSessionScreenCommand extends ViewCommand<ExtendSessionView> {

        public final int sessionId;
        public final long durationMillis;
        public final Integer rateId;

        NavigateToExtendSessionScreenCommand(int sessionId, long durationMillis, Integer rateId) {
            super("navigateToExtendSessionScreen", OneExecutionStateStrategy.class);
            this.sessionId = sessionId;
            this.durationMillis = durationMillis;
            this.rateId = rateId;
        }

        @Override
        public void apply(ExtendSessionView mvpView) {
            mvpView.navigateToExtendSessionScreen(sessionId, durationMillis, rateId);
        }
    }

    @Override
    public void navigateToExtendSessionScreen(int sessionId, long durationMillis, Integer rateId) {
        NavigateToExtendSessionScreenCommand command = new NavigateToExtendSessionScreenCommand(sessionId, durationMillis, rateId);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ExtendSessionView view : views) {
            view.navigateToExtendSessionScreen(sessionId, durationMillis, rateId);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays showSessionExtended under AddToEndStrategy, whose afterApply removes nothing; each
     * call therefore stays queued for good. For example, showSessionExtended, showSessionError and
     * showSessionExtended issued in that order are all replayed, in that order, to every view that
     * attaches afterwards.
     */
    public class HideExtendSessionBtnCommand extends ViewCommand<ExtendSessionView> {
        HideExtendSessionBtnCommand() {
            super("hideExtendSessionBtn", AddToEndStrategy.class);
        }

        @Override
        public void apply(ExtendSessionView mvpView) {
            mvpView.showSessionExtended();
        }
    }

    @Override
    public void showSessionExtended() {
        HideExtendSessionBtnCommand command = new HideExtendSessionBtnCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ExtendSessionView view : views) {
            view.showSessionExtended();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays showSessionError, also under AddToEndStrategy, so error calls accumulate with the
     * extended calls in one shared order and the last one issued is the last one replayed.
     */
    public class ShowExtendSessionBtnCommand extends ViewCommand<ExtendSessionView> {
        ShowExtendSessionBtnCommand() {
            super("showExtendSessionBtn", AddToEndStrategy.class);
        }

        @Override
        public void apply(ExtendSessionView mvpView) {
            mvpView.showSessionError();
        }
    }

    @Override
    public void showSessionError() {
        ShowExtendSessionBtnCommand command = new ShowExtendSessionBtnCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ExtendSessionView view : views) {
            view.showSessionError();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Takes no arguments and replays navigateToAddNewVehicleScreen once; a second call made before
     * any view attaches queues a second navigation.
     */
    public class NavigateToAddNewVehicleCommand extends ViewCommand<ExtendSessionView> {
        NavigateToAddNewVehicleCommand() {
            super("navigateToAddNewVehicleScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ExtendSessionView mvpView) {
            mvpView.navigateToAddNewVehicleScreen();
        }
    }

    @Override
    public void navigateToAddNewVehicleScreen() {
        NavigateToAddNewVehicleCommand command = new NavigateToAddNewVehicleCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ExtendSessionView view : views) {
            view.navigateToAddNewVehicleScreen();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Nested in this class, so it does not clash with the same-named command in
     * LocationListViewState; it replays showNetworkError once and is then removed.
     */
    public class ShowNetworkErrorCommand extends ViewCommand<ExtendSessionView> {
        ShowNetworkErrorCommand() {
            super("showNetworkError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ExtendSessionView mvpView) {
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

        for (ExtendSessionView view : views) {
            view.showNetworkError();
        }

        viewCommands.afterApply(command);
    }

    /**
     * The message is stored as passed and handed unchanged to showParsedError.
     */
    public class ShowParsedErrorCommand extends ViewCommand<ExtendSessionView> {
        public final String message;

        ShowParsedErrorCommand(String message) {
            super("showParsedError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ExtendSessionView mvpView) {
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

        for (ExtendSessionView view : views) {
            view.showParsedError(message);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays showUnhandledError; one-shot, so the error is not repeated to views that attach
     * after it was delivered.
     */
    public class ShowUnhandledErrorCommand extends ViewCommand<ExtendSessionView> {
        ShowUnhandledErrorCommand() {
            super("showUnhandledError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ExtendSessionView mvpView) {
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

        for (ExtendSessionView view : views) {
            view.showUnhandledError();
        }

        // Removes the delivered command from the queue; if the early return above was taken, the
        // command stays until a view attaches.
        viewCommands.afterApply(command);
    }

}
