/*
 * Records each PurchaseView call as a Moxy command and forwards it to every attached view, so a
 * presenter can call the view whether or not one is attached. Each method builds its command and
 * hands it to viewCommands.beforeApply. If views exist, it calls them directly and then hands the
 * same command to afterApply. Every command except SetDebtAmountCommand uses
 * OneExecutionStateStrategy: it is queued until a view runs it and then removed.
 * SetDebtAmountCommand uses AddToEndStrategy, so every amount stays queued and is replayed, in
 * call order, each time a view attaches.
 */
package app.parking.view;

import io.brasazo.premiumparking.api.room.entity.Vehicle;

import java.util.ArrayList;

import app.dto.Session;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * MvpViewState supplies views and viewCommands; when a view attaches, the queued commands are
 * applied to it in order, which here means any one-shot commands still pending plus every amount
 * recorded by showAmount.
 */
public class ParkingSessionViewState extends MvpViewState<PurchaseView> implements PurchaseView{

    @Override
    public void showVehicles(ArrayList<Vehicle> vehicles) {
        // The command keeps the caller's ArrayList reference rather than a copy, so changes made
        // to that list before a detached view attaches are what the view receives.
        NavigateToChooseVehicleCommand command = new NavigateToChooseVehicleCommand(vehicles);
        // Queuing before the view check means a call made while no view is attached waits at the
        // end of the queue instead of being lost.
        viewCommands.beforeApply(command);
        // An early return skips afterApply, and that is what leaves the command queued for the
        // next view that attaches.
        if (hasNotView()) return;

        for(PurchaseView view : views) {
            view.showVehicles(vehicles);
        }
        // afterApply removes this one-shot command now that every attached view has run it, so
        // reattaching does not repeat it.
        viewCommands.afterApply(command);
    }

    public class NavigateToChooseVehicleCommand extends ViewCommand<PurchaseView> {
        public final ArrayList<Vehicle> vehicles;

        NavigateToChooseVehicleCommand(ArrayList<Vehicle> vehicles) {
            super("navigateToChooseVehicleScreen", OneExecutionStateStrategy.class);
            this.vehicles = vehicles;
        }

        @Override
        public void apply(PurchaseView mvpView) {
            mvpView.showVehicles(vehicles);
        }
    }

    @Override
    public void openVehicleList() {
        ShowHideButtonCommand command = new ShowHideButtonCommand();
        viewCommands.beforeApply(command);
        // Each call made while no view is attached queues its own command, so two such calls make
        // the list open twice when a view attaches.
        if (hasNotView()) return;

        for(PurchaseView view : views) {
            view.openVehicleList();
        }
        viewCommands.afterApply(command);
    }

    public class ShowHideButtonCommand extends ViewCommand<PurchaseView> {
        ShowHideButtonCommand() {
            super("showHideButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PurchaseView mvpView) {
            mvpView.openVehicleList();
        }
    }

    @Override
    public void showSessionLoading() {
        // If showSessionLoading and then hideSessionLoading run while no view is attached, both
        // queue and the next view runs them in that order, ending with loading hidden; in the
        // reverse order it ends shown.
        ShowExpandButtonCommand command = new ShowExpandButtonCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for(PurchaseView view : views) {
            view.showSessionLoading();
        }
        viewCommands.afterApply(command);
    }

    public class ShowExpandButtonCommand extends ViewCommand<PurchaseView> {
        ShowExpandButtonCommand() {
            super("showExpandButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PurchaseView mvpView) {
            mvpView.showSessionLoading();
        }
    }

    @Override
    public void hideSessionLoading() {
        // hideSessionLoading queues even when no view is attached, so calling it after an earlier
        // showSessionLoading is what keeps a newly attached view from being left with loading
        // shown.
        SetUnknownLicensePlateCommand command = new SetUnknownLicensePlateCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for(PurchaseView view : views) {
            view.hideSessionLoading();
        }
        viewCommands.afterApply(command);
    }

    public class SetUnknownLicensePlateCommand extends ViewCommand<PurchaseView> {
        SetUnknownLicensePlateCommand() {
            super("setUnknownLicensePlate", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PurchaseView mvpView) {
            mvpView.hideSessionLoading();
        }
    }

    @Override
    public void showMessageRes(int messageRes) {
        // The message resource int is stored in the command's stopWatchId field and passed back
        // unchanged to showMessageRes when applied.
        NavigateToStopWatchCommand command = new NavigateToStopWatchCommand(messageRes);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for(PurchaseView view : views) {
            view.showMessageRes(messageRes);
        }
        viewCommands.afterApply(command);
    }

    public class NavigateToStopWatchCommand extends ViewCommand<PurchaseView> {
        public final int stopWatchId;

        NavigateToStopWatchCommand(int stopWatchId) {
            super("navigateToStopWatchScreen", OneExecutionStateStrategy.class);
            this.stopWatchId = stopWatchId;
        }

        @Override
        public void apply(PurchaseView mvpView) {
            mvpView.showMessageRes(stopWatchId);
        }
    }


    @Override
    public void showSessionEnd() {
        // Showing and hiding the session end follow the same queue rule as the loading pair: a
        // newly attached view ends in whichever state was requested last.
        HideHideButtonCommand command = new HideHideButtonCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for(PurchaseView view : views) {
            view.showSessionEnd();
        }
        viewCommands.afterApply(command);
    }

    public class HideHideButtonCommand extends ViewCommand<PurchaseView> {
        HideHideButtonCommand() {
            super("hideHideButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PurchaseView mvpView) {
            mvpView.showSessionEnd();
        }
    }

    @Override
    public void hideSessionEnd() {
        // A call made while no view is attached is delivered once to the next attached view and
        // then removed.
        HideParkingTimeCommand command = new HideParkingTimeCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for(PurchaseView view : views) {
            view.hideSessionEnd();
        }
        viewCommands.afterApply(command);
    }

    public class HideParkingTimeCommand extends ViewCommand<PurchaseView> {
        HideParkingTimeCommand() {
            super("hideParkingTime", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PurchaseView mvpView) {
            mvpView.hideSessionEnd();
        }
    }

    @Override
    public void hideEditVehicleButton() {
        // Hiding and showing the edit button are distinct commands, so their relative call order
        // is kept when both are replayed to a new view.
        HideEditVehicleButtonCommand command = new HideEditVehicleButtonCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for(PurchaseView view : views) {
            view.hideEditVehicleButton();
        }
        viewCommands.afterApply(command);
    }

    public class HideEditVehicleButtonCommand extends ViewCommand<PurchaseView> {
        HideEditVehicleButtonCommand() {
            super("hideEditVehicleButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PurchaseView mvpView) {
            mvpView.hideEditVehicleButton();
        }
    }

    @Override
    public void navigateToAddNewVehicleScreen() {
        // Navigation is one-shot: once a view has run it, a view attaching afterwards is not sent
        // to the add-vehicle screen again.
        NavigateToAddNewVehicleCommand command = new NavigateToAddNewVehicleCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for(PurchaseView view : views) {
            view.navigateToAddNewVehicleScreen();
        }
        viewCommands.afterApply(command);
    }

    public class NavigateToAddNewVehicleCommand extends ViewCommand<PurchaseView> {
        NavigateToAddNewVehicleCommand() {
            super("navigateToAddNewVehicleScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PurchaseView mvpView) {
            mvpView.navigateToAddNewVehicleScreen();
        }
    }

    @Override
    public void navigateToPurchaseDetailsScreen(Session purchaseDetails, Vehicle vehicle) {
        // Both the Session and the Vehicle are held by reference and forwarded as given, null
        // included.
        NavigateToPurchaseDetailsCommand command = new NavigateToPurchaseDetailsCommand(purchaseDetails, vehicle);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        // Every attached view is sent to the purchase details screen with the same Session and
        // Vehicle objects.
        for(PurchaseView view : views) {
            view.navigateToPurchaseDetailsScreen(purchaseDetails, vehicle);
        }
        viewCommands.afterApply(command);
    }

    public class NavigateToPurchaseDetailsCommand extends ViewCommand<PurchaseView> {
        public final Session purchaseDetails;
        public final Vehicle vehicle;

        NavigateToPurchaseDetailsCommand(Session purchaseDetails, Vehicle vehicle) {
            super("navigateToPurchaseDetailsScreen", OneExecutionStateStrategy.class);
            this.purchaseDetails = purchaseDetails;
            this.vehicle = vehicle;
        }

        @Override
        public void apply(PurchaseView mvpView) {
            mvpView.navigateToPurchaseDetailsScreen(purchaseDetails, vehicle);
        }
    }

    @Override
    public void openConfirmStopDialog(double debtAmount) {
        // The double is copied into the command's amount field, so a dialog opened later shows the
        // value passed now.
        OpenConfirmStopDialogCommand command = new OpenConfirmStopDialogCommand(debtAmount);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        // Each attached view opens its own confirm dialog with the same debt amount.
        for(PurchaseView view : views) {
            view.openConfirmStopDialog(debtAmount);
        }
        viewCommands.afterApply(command);
    }

    public class OpenConfirmStopDialogCommand extends ViewCommand<PurchaseView> {
        public final double amount;

        OpenConfirmStopDialogCommand(double amount) {
            super("openConfirmStopDialog", OneExecutionStateStrategy.class);
            this.amount = amount;
        }

        @Override
        public void apply(PurchaseView mvpView) {
            mvpView.openConfirmStopDialog(amount);
        }
    }

    @Override
    public void openViewReceiptDialog() {
        // The receipt dialog opens once per call; once attached views have run it, nothing is kept
        // for views attaching later.
        OpenViewReceiptDialogCommand command = new OpenViewReceiptDialogCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for(PurchaseView view : views) {
            view.openViewReceiptDialog();
        }
        viewCommands.afterApply(command);
    }

    public class OpenViewReceiptDialogCommand extends ViewCommand<PurchaseView> {
        OpenViewReceiptDialogCommand() {
            super("openViewReceiptDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PurchaseView mvpView) {
            mvpView.openViewReceiptDialog();
        }
    }

    @Override
    public void refreshSession() {
        // refreshSession carries no data; it only asks each attached view, or the next one if none
        // is attached, to refresh once.
        HideExpandButtonCommand command = new HideExpandButtonCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for(PurchaseView view : views) {
            view.refreshSession();
        }
        viewCommands.afterApply(command);
    }

    public class HideExpandButtonCommand extends ViewCommand<PurchaseView> {
        HideExpandButtonCommand() {
            super("hideExpandButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PurchaseView mvpView) {
            mvpView.refreshSession();
        }
    }

    @Override
    public void showAmount(double debtAmount) {
        // SetDebtAmountCommand uses AddToEndStrategy, so every call stays in the queue: after
        // showAmount(5.0) and showAmount(7.5), a view attaching later runs showAmount(5.0) then
        // showAmount(7.5) and ends on 7.5.
        SetDebtAmountCommand command = new SetDebtAmountCommand(debtAmount);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for(PurchaseView view : views) {
            view.showAmount(debtAmount);
        }
        // Unlike every other method here, afterApply leaves this command queued, so the queue
        // grows by one command per showAmount call.
        viewCommands.afterApply(command);
    }

    public class SetDebtAmountCommand extends ViewCommand<PurchaseView> {
        public final double debtAmount;

        SetDebtAmountCommand(double debtAmount) {
            super("setDebtAmount", AddToEndStrategy.class);
            this.debtAmount = debtAmount;
        }

        @Override
        public void apply(PurchaseView mvpView) {
            // On replay each stored amount is passed to showAmount in turn, the latest one last.
            mvpView.showAmount(debtAmount);
        }
    }

    @Override
    public void setLocationAddress(String locationAddress) {
        // Address, name and rate name are one-shot, unlike the amount: once delivered, a view that
        // attaches later gets none of them from this state.
        SetLocationAddressCommand command = new SetLocationAddressCommand(locationAddress);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for(PurchaseView view : views) {
            view.setLocationAddress(locationAddress);
        }
        viewCommands.afterApply(command);
    }

    public class SetLocationAddressCommand extends ViewCommand<PurchaseView> {
        public final String locationAddress;

        SetLocationAddressCommand(String locationAddress) {
            super("setLocationAddress", OneExecutionStateStrategy.class);
            this.locationAddress = locationAddress;
        }

        @Override
        public void apply(PurchaseView mvpView) {
            mvpView.setLocationAddress(locationAddress);
        }
    }

    @Override
    public void setLocationName(String locationName) {
        // A call made while no view is attached is held until one attaches; repeated calls queue
        // one command each, so the view ends on the last name set.
        SetLocationNameCommand command = new SetLocationNameCommand(locationName);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for(PurchaseView view : views) {
            view.setLocationName(locationName);
        }
        viewCommands.afterApply(command);
    }

    public class SetLocationNameCommand extends ViewCommand<PurchaseView> {
        public final String locationName;

        SetLocationNameCommand(String locationName) {
            super("setLocationName", OneExecutionStateStrategy.class);
            this.locationName = locationName;
        }

        @Override
        public void apply(PurchaseView mvpView) {
            mvpView.setLocationName(locationName);
        }
    }

    @Override
    public void setRateName(String rateName) {
        // The rate name follows the same rule: the last one passed before a view attaches is the
        // one the view ends on after replay.
        SetRateNameCommand command = new SetRateNameCommand(rateName);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for(PurchaseView view : views) {
            view.setRateName(rateName);
        }
        viewCommands.afterApply(command);
    }

    public class SetRateNameCommand extends ViewCommand<PurchaseView> {
        public final String rateName;

        SetRateNameCommand(String rateName) {
            super("setRateName", OneExecutionStateStrategy.class);
            this.rateName = rateName;
        }

        @Override
        public void apply(PurchaseView mvpView) {
            mvpView.setRateName(rateName);
        }
    }

    @Override
    public void setVehicle(Vehicle vehicle) {
        // The vehicle is one-shot too: a view attaching after delivery receives it only if
        // setVehicle is called again.
        SetVehicleCommand command = new SetVehicleCommand(vehicle);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for(PurchaseView view : views) {
            // Every attached view receives the same Vehicle instance.
            view.setVehicle(vehicle);
        }
        viewCommands.afterApply(command);
    }

    public class SetVehicleCommand extends ViewCommand<PurchaseView> {
        public final Vehicle vehicle;

        SetVehicleCommand(Vehicle vehicle) {
            super("setVehicle", OneExecutionStateStrategy.class);
            this.vehicle = vehicle;
        }

        @Override
        public void apply(PurchaseView mvpView) {
            mvpView.setVehicle(vehicle);
        }
    }

    @Override
    public void showEditVehicleButton() {
        ShowEditVehicleButtonCommand command = new ShowEditVehicleButtonCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for(PurchaseView view : views) {
            // Each attached view is told to show the edit button; nothing is recorded for views
            // attaching later.
            view.showEditVehicleButton();
        }
        viewCommands.afterApply(command);
    }

    public class ShowEditVehicleButtonCommand extends ViewCommand<PurchaseView> {
        ShowEditVehicleButtonCommand() {
            super("showEditVehicleButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PurchaseView mvpView) {
            mvpView.showEditVehicleButton();
        }
    }

    @Override
    public void showNetworkError() {
        // The three error commands are independent; errors reported while no view is attached are
        // all queued and delivered in call order to the next view.
        ShowNetworkErrorCommand command = new ShowNetworkErrorCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for(PurchaseView view : views) {
            view.showNetworkError();
        }
        viewCommands.afterApply(command);
    }

    public class ShowNetworkErrorCommand extends ViewCommand<PurchaseView> {
        ShowNetworkErrorCommand() {
            super("showNetworkError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PurchaseView mvpView) {
            mvpView.showNetworkError();
        }
    }

    @Override
    public void showParsedError(String errorMessage) {
        // The message is forwarded as given; null is passed through without a check here.
        ShowParsedErrorCommand command = new ShowParsedErrorCommand(errorMessage);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for(PurchaseView view : views) {
            view.showParsedError(errorMessage);
        }
        viewCommands.afterApply(command);
    }

    public class ShowParsedErrorCommand extends ViewCommand<PurchaseView> {
        public final String errorMessage;

        ShowParsedErrorCommand(String errorMessage) {
            super("showParsedError", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(PurchaseView mvpView) {
            mvpView.showParsedError(errorMessage);
        }
    }

    @Override
    public void showUnhandledError() {
        // Called while no view is attached, the unhandled error is held, shown once when a view
        // attaches, then dropped.
        ShowUnhandledErrorCommand command = new ShowUnhandledErrorCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for(PurchaseView view : views) {
            view.showUnhandledError();
        }
        viewCommands.afterApply(command);
    }

    public class ShowUnhandledErrorCommand extends ViewCommand<PurchaseView> {
        ShowUnhandledErrorCommand() {
            super("showUnhandledError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PurchaseView mvpView) {
            mvpView.showUnhandledError();
        }
    }

    @Override
    public void updateTimerValue(long hours, long minutes, long seconds) {
        // Each tick is its own one-shot command: three ticks while no view is attached queue three
        // commands, and the next view runs updateTimerValue three times in order, ending on the
        // latest time.
        UpdateTimerValueCommand command = new UpdateTimerValueCommand(hours, minutes, seconds);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for(PurchaseView view : views) {
            // With a view attached, each tick goes straight to the views and is then dropped, so
            // ticks never accumulate.
            view.updateTimerValue(hours, minutes, seconds);
        }
        viewCommands.afterApply(command);
    }

    public class UpdateTimerValueCommand extends ViewCommand<PurchaseView> {
        public final long hours;
        public final long minutes;
        public final long seconds;

        UpdateTimerValueCommand(long hours, long minutes, long seconds) {
            super("updateTimerValue", OneExecutionStateStrategy.class);
            // Hours, minutes and seconds are stored as given; no carrying or range check is done,
            // so minutes of 75 reach the view as 75.
            this.hours = hours;
            this.minutes = minutes;
            this.seconds = seconds;
        }

        @Override
        public void apply(PurchaseView mvpView) {
            mvpView.updateTimerValue(hours, minutes, seconds);
        }
    }
}
