/*
 * Buffers every call made on the parking checkout view, so views that attach later, or reattach
 * after being recreated, end up in the same UI state. Each interface method wraps its arguments in
 * a matching command object and hands it to the inherited viewCommands queue both before and after
 * delivering it to each attached view. The strategy named by each command decides what stays
 * queued for replay. Commands built with AddToEndSingleStrategy act as sticky state: a newer call
 * replaces an older command of the same class. Commands built with OneExecutionStateStrategy act
 * as one-off events that are dropped once applied. Callers can therefore invoke these methods
 * whether or not any view is attached.
 */
package app.parking.view;

import io.brasazo.premiumparking.api.models.ParkingLocationInfo;
import io.brasazo.premiumparking.api.models.PurchaseDetails;
import io.brasazo.premiumparking.api.models.dto.ParkingZenriRia;
import io.brasazo.premiumparking.api.room.entity.Vehicle;

import java.util.ArrayList;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state: records each view call as a command and forwards it to the attached views.
 */
public class ParkingViewState7 extends MvpViewState<ParkingCheckoutView2> implements ParkingCheckoutView2 {

    /**
     * Every public method below follows the same steps as this one; only the command class, its
     * arguments and the strategy chosen in that class's constructor differ. Here the command uses
     * OneExecutionStateStrategy, so it behaves as a one-time event rather than as lasting state.
     */
    @Override
    public void completeCancelAction() {
        // A fresh command object is built per call; for commands with arguments it captures them,
        // so the queue can later replay the exact call on a view that is not attached yet.
        CompleteCancelActionCommand command = new CompleteCancelActionCommand();
        // Queues the command before any view sees it, so the call is remembered even when no view
        // is attached. The strategy's beforeApply runs here; for single-add commands it first
        // removes any earlier command of the same class.
        viewCommands.beforeApply(command);

        // With no attached view, returning here skips both delivery and afterApply. A
        // one-execution command therefore stays queued and reaches the first view that attaches,
        // instead of being lost.
        if (hasNotView()) {
            return;
        }

        // Delivers straight to every attached view rather than through the queue, so each view
        // receives the call once now; the queued command only matters for views that attach later.
        for (ParkingCheckoutView2 view : views) {
            view.completeCancelAction();
        }

        // Runs after delivery so the strategy can clean up. OneExecutionStateStrategy removes the
        // command here, which is why a delivered event is not replayed to a view that attaches
        // later.
        viewCommands.afterApply(command);
    }

    /**
     * Follows the same one-execution flow as completeCancelAction. With no view attached the
     * command waits in the queue; once a view has received it, afterApply drops it, so the
     * completion is not repeated on the next attach.
     */
    @Override
    public void completePurchaseAction() {
        CompletePurchaseActionCommand command = new CompletePurchaseActionCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingCheckoutView2 view : views) {
            view.completePurchaseAction();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Its command uses AddToEndSingleStrategy, so it stays queued after delivery and is replayed
     * to each newly attached view. Show and hide are separate classes, so both can sit in the
     * queue at once; replay order decides the result, and the later call wins.
     */
    @Override
    public void hideApplyPromoCodeButton() {
        HideApplyPromoCodeButtonCommand command = new HideApplyPromoCodeButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingCheckoutView2 view : views) {
            view.hideApplyPromoCodeButton();
        }

        viewCommands.afterApply(command);
    }

    /**
     * A sticky toggle. Example: showBuyAgainButton, hideBuyAgainButton, then showBuyAgainButton
     * leaves the queue as hide followed by show, because the second show removes the first and is
     * appended. A new view replays hide then show and ends with the button visible.
     */
    @Override
    public void hideBuyAgainButton() {
        HideBuyAgainButtonCommand command = new HideBuyAgainButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingCheckoutView2 view : views) {
            view.hideBuyAgainButton();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Unlike the buy-again button, this loading toggle is one-execution and is not kept after
     * delivery. A view attaching later gets only the show or hide loading calls that were made
     * while no view was attached.
     */
    @Override
    public void hideBuyAgainLoading() {
        HideBuyAgainLoadingCommand command = new HideBuyAgainLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingCheckoutView2 view : views) {
            view.hideBuyAgainLoading();
        }

        viewCommands.afterApply(command);
    }

    /**
     * A sticky toggle: the command remains queued after delivery, and a later hideCancelButton
     * replaces it rather than piling up, so the queue holds at most one hide-cancel command.
     */
    @Override
    public void hideCancelButton() {
        HideCancelButtonCommand command = new HideCancelButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingCheckoutView2 view : views) {
            view.hideCancelButton();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Sticky state. Its partner showEditReservationVehicle uses a different command class, so each
     * keeps its own latest entry, and replay order settles which one a new view ends on.
     */
    @Override
    public void hideEditReservationVehicle() {
        HideEditReservationVehicleCommand command = new HideEditReservationVehicleCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingCheckoutView2 view : views) {
            view.hideEditReservationVehicle();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Uses the same sticky show/hide scheme as hideEditReservationVehicle; only the latest
     * hideEditSessionVehicle command is kept.
     */
    @Override
    public void hideEditSessionVehicle() {
        HideEditSessionVehicleCommand command = new HideEditSessionVehicleCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingCheckoutView2 view : views) {
            view.hideEditSessionVehicle();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Sticky. Its partner showEditVehicleInfo carries a vehicle id, and because the single-add
     * strategy matches on command class, only the most recent id survives for replay.
     */
    @Override
    public void hideEditVehicleInfo() {
        HideEditVehicleInfoCommand command = new HideEditVehicleInfoCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingCheckoutView2 view : views) {
            view.hideEditVehicleInfo();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Sticky state kept for replay alongside showFloorReminderButton; whichever of the pair was
     * issued most recently sits last in the queue and decides the replayed state.
     */
    @Override
    public void hideFloorReminderButton() {
        HideFloorReminderButtonCommand command = new HideFloorReminderButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingCheckoutView2 view : views) {
            view.hideFloorReminderButton();
        }

        viewCommands.afterApply(command);
    }

    /**
     * One-execution: delivered and then dropped. This contrasts with hideLoadingDialog, whose
     * command is sticky and is replayed on every attach.
     */
    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingCheckoutView2 view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Sticky: stays queued after delivery, so a recreated view reapplies it. Together with
     * showLoadingDialog, whichever of the two is later in the queue sets the final dialog state.
     */
    @Override
    public void hideLoadingDialog() {
        HideLoadingDialogCommand command = new HideLoadingDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingCheckoutView2 view : views) {
            view.hideLoadingDialog();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Sticky. A newer hidePurchaseDetails replaces an older one, while a queued
     * ShowPurchaseDetailsCommand and its list remain and replay before or after it according to
     * call order.
     */
    @Override
    public void hidePurchaseDetails() {
        HidePurchaseDetailsCommand command = new HidePurchaseDetailsCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingCheckoutView2 view : views) {
            view.hidePurchaseDetails();
        }

        viewCommands.afterApply(command);
    }

    /**
     * A sticky toggle paired with showTimeRemainder; each of the two classes keeps only its latest
     * command.
     */
    @Override
    public void hideTimeRemainder() {
        HideTimeRemainderCommand command = new HideTimeRemainderCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingCheckoutView2 view : views) {
            view.hideTimeRemainder();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Navigation is one-execution, so a view that is recreated after handling this call is not
     * sent to the same screen a second time.
     */
    @Override
    public void navigateToAddNewSessionVehicleScreen() {
        NavigateToAddNewSessionVehicleScreenCommand command = new NavigateToAddNewSessionVehicleScreenCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingCheckoutView2 view : views) {
            view.navigateToAddNewSessionVehicleScreen();
        }

        viewCommands.afterApply(command);
    }

    /**
     * One-execution navigation: if the call arrives while no view is attached it waits, then fires
     * once on the next attach.
     */
    @Override
    public void navigateToAddReservationVehicleScreen() {
        NavigateToAddReservationVehicleScreenCommand command = new NavigateToAddReservationVehicleScreenCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingCheckoutView2 view : views) {
            view.navigateToAddReservationVehicleScreen();
        }

        viewCommands.afterApply(command);
    }

    /**
     * The reservation id is stored in the command, so a delayed delivery uses the id from the
     * original call; the command is then dropped.
     */
    @Override
    public void navigateToCancelReservationScreen(long reservationId) {
        NavigateToCancelReservationScreenCommand command = new NavigateToCancelReservationScreenCommand(reservationId);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingCheckoutView2 view : views) {
            view.navigateToCancelReservationScreen(reservationId);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The command keeps the same ParkingZenriRia reference passed here and gives it unchanged to
     * the view, both now and on a delayed one-time delivery.
     */
    @Override
    public void navigateToCheckoutScreen(ParkingZenriRia zenriRia) {
        NavigateToCheckoutScreenCommand command = new NavigateToCheckoutScreenCommand(zenriRia);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingCheckoutView2 view : views) {
            view.navigateToCheckoutScreen(zenriRia);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The command holds the caller's ArrayList itself, not a copy. Any changes made to that list
     * before a delayed delivery are what the view receives.
     */
    @Override
    public void navigateToChooseReservationVehicleScreen(ArrayList<Vehicle> vehicles) {
        NavigateToChooseReservationVehicleScreenCommand command = new NavigateToChooseReservationVehicleScreenCommand(vehicles);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingCheckoutView2 view : views) {
            view.navigateToChooseReservationVehicleScreen(vehicles);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The same one-time navigation as the reservation chooser, again holding the caller's list
     * reference.
     */
    @Override
    public void navigateToChooseSessionVehicleScreen(ArrayList<Vehicle> vehicles) {
        NavigateToChooseSessionVehicleScreenCommand command = new NavigateToChooseSessionVehicleScreenCommand(vehicles);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingCheckoutView2 view : views) {
            view.navigateToChooseSessionVehicleScreen(vehicles);
        }

        viewCommands.afterApply(command);
    }

    /**
     * One-execution navigation carrying a ParkingZenriRia: delivered at once to attached views,
     * otherwise once on the next attach.
     */
    @Override
    public void navigateToCondoLocationScreen(ParkingZenriRia zenriRia) {
        NavigateToCondoLocationScreenCommand command = new NavigateToCondoLocationScreenCommand(zenriRia);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingCheckoutView2 view : views) {
            view.navigateToCondoLocationScreen(zenriRia);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Follows the navigateToCheckoutScreen pattern but with its own command class and tag, so the
     * two are queued independently.
     */
    @Override
    public void navigateToEndlessCheckoutScreen(ParkingZenriRia zenriRia) {
        NavigateToEndlessCheckoutScreenCommand command = new NavigateToEndlessCheckoutScreenCommand(zenriRia);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingCheckoutView2 view : views) {
            view.navigateToEndlessCheckoutScreen(zenriRia);
        }

        viewCommands.afterApply(command);
    }

    /**
     * All three arguments are captured. vehicleId is a boxed Integer and is stored and passed on
     * as given, including null, with no check here.
     */
    @Override
    public void navigateToExtendSessionScreen(int requestCode, long sessionId, Integer vehicleId) {
        NavigateToExtendSessionScreenCommand command = new NavigateToExtendSessionScreenCommand(requestCode, sessionId, vehicleId);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingCheckoutView2 view : views) {
            view.navigateToExtendSessionScreen(requestCode, sessionId, vehicleId);
        }

        viewCommands.afterApply(command);
    }

    /**
     * A one-execution result event; the total parking time is passed through unchanged, with no
     * range check.
     */
    @Override
    public void parkingTimeChangeResult(int totalParkingTime) {
        ParkingTimeChangeResultCommand command = new ParkingTimeChangeResultCommand(totalParkingTime);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingCheckoutView2 view : views) {
            view.parkingTimeChangeResult(totalParkingTime);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Sticky: only the latest location info is kept for replay. Example: calls with info A and
     * then info B leave just B's command in the queue, so a newly attached view receives only B.
     */
    @Override
    public void setLocationInfo(ParkingLocationInfo locationInfo) {
        SetLocationInfoCommand command = new SetLocationInfoCommand(locationInfo);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingCheckoutView2 view : views) {
            view.setLocationInfo(locationInfo);
        }

        viewCommands.afterApply(command);
    }

    /**
     * A sticky value: each new call replaces the stored command, so replay shows the most recent
     * order number.
     */
    @Override
    public void setOrderNumber(String orderNumber) {
        SetOrderNumberCommand command = new SetOrderNumberCommand(orderNumber);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingCheckoutView2 view : views) {
            view.setOrderNumber(orderNumber);
        }

        viewCommands.afterApply(command);
    }

    /**
     * A sticky boolean: repeated calls collapse to the last value. For example, true followed by
     * false replays only false.
     */
    @Override
    public void setParkingCancelled(boolean parkingCancelled) {
        SetParkingCancelledCommand command = new SetParkingCancelledCommand(parkingCancelled);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingCheckoutView2 view : views) {
            view.setParkingCancelled(parkingCancelled);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Follows the same collapse-to-latest rule as setParkingCancelled, but is kept separately
     * because the command class differs.
     */
    @Override
    public void setParkingExpired(boolean parkingExpired) {
        SetParkingExpiredCommand command = new SetParkingExpiredCommand(parkingExpired);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingCheckoutView2 view : views) {
            view.setParkingExpired(parkingExpired);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Sticky; only the last payment method string is replayed.
     */
    @Override
    public void setPaymentMethod(String paymentMethod) {
        SetPaymentMethodCommand command = new SetPaymentMethodCommand(paymentMethod);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingCheckoutView2 view : views) {
            view.setPaymentMethod(paymentMethod);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Both strings are stored in one command, so they are always replayed together as the pair
     * from a single call; a later call replaces the whole pair.
     */
    @Override
    public void setReceiptTime(String productType, String timeText) {
        SetReceiptTimeCommand command = new SetReceiptTimeCommand(productType, timeText);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingCheckoutView2 view : views) {
            view.setReceiptTime(productType, timeText);
        }

        viewCommands.afterApply(command);
    }

    /**
     * A sticky title: a recreated view gets the last title that was set.
     */
    @Override
    public void setScreenTitle(String title) {
        SetScreenTitleCommand command = new SetScreenTitleCommand(title);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingCheckoutView2 view : views) {
            view.setScreenTitle(title);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Sticky. The command keeps the Vehicle reference given here and replays it to each new view
     * until another setVehicle call replaces it.
     */
    @Override
    public void setVehicle(Vehicle vehicle) {
        SetVehicleCommand command = new SetVehicleCommand(vehicle);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingCheckoutView2 view : views) {
            view.setVehicle(vehicle);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The sticky counterpart to hideApplyPromoCodeButton; only the latest show command of this
     * class stays queued.
     */
    @Override
    public void showApplyPromoCodeButton() {
        ShowApplyPromoCodeButtonCommand command = new ShowApplyPromoCodeButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingCheckoutView2 view : views) {
            view.showApplyPromoCodeButton();
        }

        viewCommands.afterApply(command);
    }

    /**
     * The sticky counterpart to hideBuyAgainButton; the replay example there shows how the pair
     * interleaves.
     */
    @Override
    public void showBuyAgainButton() {
        ShowBuyAgainButtonCommand command = new ShowBuyAgainButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingCheckoutView2 view : views) {
            view.showBuyAgainButton();
        }

        viewCommands.afterApply(command);
    }

    /**
     * One-execution: once a view has received this call, a recreated view is not given the
     * buy-again loading again.
     */
    @Override
    public void showBuyAgainLoading() {
        ShowBuyAgainLoadingCommand command = new ShowBuyAgainLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingCheckoutView2 view : views) {
            view.showBuyAgainLoading();
        }

        viewCommands.afterApply(command);
    }

    /**
     * The sticky counterpart to hideCancelButton; replay order between the two decides the final
     * visibility.
     */
    @Override
    public void showCancelButton() {
        ShowCancelButtonCommand command = new ShowCancelButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingCheckoutView2 view : views) {
            view.showCancelButton();
        }

        viewCommands.afterApply(command);
    }

    /**
     * The sticky counterpart to hideEditReservationVehicle.
     */
    @Override
    public void showEditReservationVehicle() {
        ShowEditReservationVehicleCommand command = new ShowEditReservationVehicleCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingCheckoutView2 view : views) {
            view.showEditReservationVehicle();
        }

        viewCommands.afterApply(command);
    }

    /**
     * The sticky counterpart to hideEditSessionVehicle.
     */
    @Override
    public void showEditSessionVehicle() {
        ShowEditSessionVehicleCommand command = new ShowEditSessionVehicleCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingCheckoutView2 view : views) {
            view.showEditSessionVehicle();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Sticky and matched by class, not by argument. Calling with id 4 and then id 9 leaves only
     * the id 9 command, so replay shows only vehicle 9.
     */
    @Override
    public void showEditVehicleInfo(int vehicleId) {
        ShowEditVehicleInfoCommand command = new ShowEditVehicleInfoCommand(vehicleId);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingCheckoutView2 view : views) {
            view.showEditVehicleInfo(vehicleId);
        }

        viewCommands.afterApply(command);
    }

    /**
     * One-execution, so the dialog opens once per call rather than again on each reattach; the
     * email string is passed on unchanged.
     */
    @Override
    public void showEmailReceiptDialog(String email) {
        ShowEmailReceiptDialogCommand command = new ShowEmailReceiptDialogCommand(email);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingCheckoutView2 view : views) {
            view.showEmailReceiptDialog(email);
        }

        viewCommands.afterApply(command);
    }

    /**
     * A one-execution error signal, dropped after its first delivery.
     */
    @Override
    public void showFloorError() {
        ShowFloorErrorCommand command = new ShowFloorErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingCheckoutView2 view : views) {
            view.showFloorError();
        }

        viewCommands.afterApply(command);
    }

    /**
     * The sticky counterpart to hideFloorReminderButton.
     */
    @Override
    public void showFloorReminderButton() {
        ShowFloorReminderButtonCommand command = new ShowFloorReminderButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingCheckoutView2 view : views) {
            view.showFloorReminderButton();
        }

        viewCommands.afterApply(command);
    }

    /**
     * One-execution. The floors list reference and the selectedFloor value are kept as given;
     * nothing here checks that selectedFloor fits the list.
     */
    @Override
    public void showFloorReminderDialog(List<String> floors, int selectedFloor) {
        ShowFloorReminderDialogCommand command = new ShowFloorReminderDialogCommand(floors, selectedFloor);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingCheckoutView2 view : views) {
            view.showFloorReminderDialog(floors, selectedFloor);
        }

        viewCommands.afterApply(command);
    }

    /**
     * One-execution, unlike the sticky showLoadingDialog; a recreated view does not see this again
     * after it has been delivered once.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingCheckoutView2 view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Sticky: a view that attaches while this is the latest dialog command receives it again,
     * until a hideLoadingDialog call is queued after it.
     */
    @Override
    public void showLoadingDialog() {
        ShowLoadingDialogCommand command = new ShowLoadingDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingCheckoutView2 view : views) {
            view.showLoadingDialog();
        }

        viewCommands.afterApply(command);
    }

    /**
     * One-execution; messageId is passed through as a plain int.
     */
    @Override
    public void showMessage(int messageId) {
        ShowMessageCommand command = new ShowMessageCommand(messageId);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingCheckoutView2 view : views) {
            view.showMessage(messageId);
        }

        viewCommands.afterApply(command);
    }

    /**
     * A one-time error event, dropped after delivery.
     */
    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand command = new ShowNetworkErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingCheckoutView2 view : views) {
            view.showNetworkError();
        }

        viewCommands.afterApply(command);
    }

    /**
     * A one-time error that carries the message string exactly as given.
     */
    @Override
    public void showParsedError(String message) {
        ShowParsedErrorCommand command = new ShowParsedErrorCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingCheckoutView2 view : views) {
            view.showParsedError(message);
        }

        viewCommands.afterApply(command);
    }

    /**
     * One-execution, so the popup opens once per call and not on each reattach.
     */
    @Override
    public void showPromoCodePopup() {
        ShowPromoCodePopupCommand command = new ShowPromoCodePopupCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingCheckoutView2 view : views) {
            view.showPromoCodePopup();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Sticky. The command holds the caller's list reference, and a later showPurchaseDetails call
     * replaces it.
     */
    @Override
    public void showPurchaseDetails(List<PurchaseDetails> purchases) {
        ShowPurchaseDetailsCommand command = new ShowPurchaseDetailsCommand(purchases);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingCheckoutView2 view : views) {
            view.showPurchaseDetails(purchases);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Sticky, unlike showFloorReminderDialog: the latest selected floor is replayed to new views.
     */
    @Override
    public void showSelectedFloor(String floor) {
        ShowSelectedFloorCommand command = new ShowSelectedFloorCommand(floor);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingCheckoutView2 view : views) {
            view.showSelectedFloor(floor);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The sticky counterpart to hideTimeRemainder.
     */
    @Override
    public void showTimeRemainder() {
        ShowTimeRemainderCommand command = new ShowTimeRemainderCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingCheckoutView2 view : views) {
            view.showTimeRemainder();
        }

        viewCommands.afterApply(command);
    }

    /**
     * A one-execution error event.
     */
    @Override
    public void showUnhandledError() {
        ShowUnhandledErrorCommand command = new ShowUnhandledErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingCheckoutView2 view : views) {
            view.showUnhandledError();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Sticky, so only the newest timer value is kept. Calls with 0,5,30 and then 0,5,29 leave only
     * the second, and a recreated view is given 0,5,29.
     */
    @Override
    public void updateTimerValue(long hours, long minutes, long seconds) {
        UpdateTimerValueCommand command = new UpdateTimerValueCommand(hours, minutes, seconds);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingCheckoutView2 view : views) {
            view.updateTimerValue(hours, minutes, seconds);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Each command class pairs a tag equal to its view method's name with a strategy class. The
     * queue consults the strategy, and apply replays the original call on a given view. As a
     * non-static inner class, each instance also holds a reference to this view state.
     */
    public class ShowUnhandledErrorCommand extends ViewCommand<ParkingCheckoutView2> {
        ShowUnhandledErrorCommand() {
            super("showUnhandledError", OneExecutionStateStrategy.class);
        }

        /**
         * The queue invokes apply when restoring state onto a newly attached view; it only
         * forwards the stored arguments.
         */
        @Override
        public void apply(ParkingCheckoutView2 mvpView) {
            mvpView.showUnhandledError();
        }
    }

    /**
     * message is final, so a replayed call uses the string captured when the command was created.
     */
    public class ShowParsedErrorCommand extends ViewCommand<ParkingCheckoutView2> {
        public final String message;

        ShowParsedErrorCommand(String message) {
            super("showParsedError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ParkingCheckoutView2 mvpView) {
            mvpView.showParsedError(message);
        }
    }

    /**
     * One-execution, like the other error commands around it, so a network error is shown at most
     * once per call.
     */
    public class ShowNetworkErrorCommand extends ViewCommand<ParkingCheckoutView2> {
        ShowNetworkErrorCommand() {
            super("showNetworkError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView2 mvpView) {
            mvpView.showNetworkError();
        }
    }

    /**
     * Both fields are fixed at construction. floors is the caller's list, so its contents at
     * replay time are what the view gets.
     */
    public class ShowFloorReminderDialogCommand extends ViewCommand<ParkingCheckoutView2> {
        public final List<String> floors;
        public final int selectedFloor;

        ShowFloorReminderDialogCommand(List<String> floors, int selectedFloor) {
            super("showFloorReminderDialog", OneExecutionStateStrategy.class);
            this.floors = floors;
            this.selectedFloor = selectedFloor;
        }

        @Override
        public void apply(ParkingCheckoutView2 mvpView) {
            mvpView.showFloorReminderDialog(floors, selectedFloor);
        }
    }

    public class ShowFloorErrorCommand extends ViewCommand<ParkingCheckoutView2> {
        ShowFloorErrorCommand() {
            super("showFloorError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView2 mvpView) {
            mvpView.showFloorError();
        }
    }

    /**
     * AddToEndSingleStrategy is what makes showSelectedFloor persist across reattachment, while
     * the floor dialog and floor error commands do not.
     */
    public class ShowSelectedFloorCommand extends ViewCommand<ParkingCheckoutView2> {
        public final String floor;

        ShowSelectedFloorCommand(String floor) {
            super("showSelectedFloor", AddToEndSingleStrategy.class);
            this.floor = floor;
        }

        @Override
        public void apply(ParkingCheckoutView2 mvpView) {
            mvpView.showSelectedFloor(floor);
        }
    }

    /**
     * The show and hide floor-reminder button commands are separate classes, so the single-add
     * strategy removes only earlier commands of the same class, and both may be queued together.
     */
    public class HideFloorReminderButtonCommand extends ViewCommand<ParkingCheckoutView2> {
        HideFloorReminderButtonCommand() {
            super("hideFloorReminderButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView2 mvpView) {
            mvpView.hideFloorReminderButton();
        }
    }

    public class ShowFloorReminderButtonCommand extends ViewCommand<ParkingCheckoutView2> {
        ShowFloorReminderButtonCommand() {
            super("showFloorReminderButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView2 mvpView) {
            mvpView.showFloorReminderButton();
        }
    }

    /**
     * One-execution: the queue removes this command in afterApply once a view has received it.
     */
    public class CompleteCancelActionCommand extends ViewCommand<ParkingCheckoutView2> {
        CompleteCancelActionCommand() {
            super("completeCancelAction", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView2 mvpView) {
            mvpView.completeCancelAction();
        }
    }

    public class CompletePurchaseActionCommand extends ViewCommand<ParkingCheckoutView2> {
        CompletePurchaseActionCommand() {
            super("completePurchaseAction", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView2 mvpView) {
            mvpView.completePurchaseAction();
        }
    }

    /**
     * totalParkingTime is a primitive captured by value, so the replayed call always carries the
     * number from the original call.
     */
    public class ParkingTimeChangeResultCommand extends ViewCommand<ParkingCheckoutView2> {
        public final int totalParkingTime;

        ParkingTimeChangeResultCommand(int totalParkingTime) {
            super("parkingTimeChangeResult", OneExecutionStateStrategy.class);
            this.totalParkingTime = totalParkingTime;
        }

        @Override
        public void apply(ParkingCheckoutView2 mvpView) {
            mvpView.parkingTimeChangeResult(totalParkingTime);
        }
    }

    /**
     * vehicles points to the caller's list rather than a copy of it.
     */
    public class NavigateToChooseReservationVehicleScreenCommand extends ViewCommand<ParkingCheckoutView2> {
        public final ArrayList<Vehicle> vehicles;

        NavigateToChooseReservationVehicleScreenCommand(ArrayList<Vehicle> vehicles) {
            super("navigateToChooseReservationVehicleScreen", OneExecutionStateStrategy.class);
            this.vehicles = vehicles;
        }

        @Override
        public void apply(ParkingCheckoutView2 mvpView) {
            mvpView.navigateToChooseReservationVehicleScreen(vehicles);
        }
    }

    /**
     * Carries no data, so the queued command only records that the navigation was requested.
     */
    public class NavigateToAddReservationVehicleScreenCommand extends ViewCommand<ParkingCheckoutView2> {
        NavigateToAddReservationVehicleScreenCommand() {
            super("navigateToAddReservationVehicleScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView2 mvpView) {
            mvpView.navigateToAddReservationVehicleScreen();
        }
    }

    /**
     * One-execution, so the stored email reaches at most one delivery round.
     */
    public class ShowEmailReceiptDialogCommand extends ViewCommand<ParkingCheckoutView2> {
        public final String email;

        ShowEmailReceiptDialogCommand(String email) {
            super("showEmailReceiptDialog", OneExecutionStateStrategy.class);
            this.email = email;
        }

        @Override
        public void apply(ParkingCheckoutView2 mvpView) {
            mvpView.showEmailReceiptDialog(email);
        }
    }

    /**
     * reservationId is a primitive long copied at construction, so nothing done elsewhere
     * afterwards can change what is replayed.
     */
    public class NavigateToCancelReservationScreenCommand extends ViewCommand<ParkingCheckoutView2> {
        public final long reservationId;

        NavigateToCancelReservationScreenCommand(long reservationId) {
            super("navigateToCancelReservationScreen", OneExecutionStateStrategy.class);
            this.reservationId = reservationId;
        }

        @Override
        public void apply(ParkingCheckoutView2 mvpView) {
            mvpView.navigateToCancelReservationScreen(reservationId);
        }
    }

    /**
     * This class and the two checkout navigation commands below share a field name but are
     * distinct classes with distinct tags, so the strategy treats them independently.
     */
    public class NavigateToCondoLocationScreenCommand extends ViewCommand<ParkingCheckoutView2> {
        public final ParkingZenriRia zenriRia;

        NavigateToCondoLocationScreenCommand(ParkingZenriRia zenriRia) {
            super("navigateToCondoLocationScreen", OneExecutionStateStrategy.class);
            this.zenriRia = zenriRia;
        }

        @Override
        public void apply(ParkingCheckoutView2 mvpView) {
            mvpView.navigateToCondoLocationScreen(zenriRia);
        }
    }

    public class NavigateToEndlessCheckoutScreenCommand extends ViewCommand<ParkingCheckoutView2> {
        public final ParkingZenriRia zenriRia;

        NavigateToEndlessCheckoutScreenCommand(ParkingZenriRia zenriRia) {
            super("navigateToEndlessCheckoutScreen", OneExecutionStateStrategy.class);
            this.zenriRia = zenriRia;
        }

        @Override
        public void apply(ParkingCheckoutView2 mvpView) {
            mvpView.navigateToEndlessCheckoutScreen(zenriRia);
        }
    }

    public class NavigateToCheckoutScreenCommand extends ViewCommand<ParkingCheckoutView2> {
        public final ParkingZenriRia zenriRia;

        NavigateToCheckoutScreenCommand(ParkingZenriRia zenriRia) {
            super("navigateToCheckoutScreen", OneExecutionStateStrategy.class);
            this.zenriRia = zenriRia;
        }

        @Override
        public void apply(ParkingCheckoutView2 mvpView) {
            mvpView.navigateToCheckoutScreen(zenriRia);
        }
    }

    /**
     * vehicleId may be null because it is an Integer; apply passes it on unchanged and leaves any
     * handling to the view.
     */
    public class NavigateToExtendSessionScreenCommand extends ViewCommand<ParkingCheckoutView2> {
        public final int requestCode;
        public final long sessionId;
        public final Integer vehicleId;

        NavigateToExtendSessionScreenCommand(int requestCode, long sessionId, Integer vehicleId) {
            super("navigateToExtendSessionScreen", OneExecutionStateStrategy.class);
            this.requestCode = requestCode;
            this.sessionId = sessionId;
            this.vehicleId = vehicleId;
        }

        @Override
        public void apply(ParkingCheckoutView2 mvpView) {
            mvpView.navigateToExtendSessionScreen(requestCode, sessionId, vehicleId);
        }
    }

    public class NavigateToAddNewSessionVehicleScreenCommand extends ViewCommand<ParkingCheckoutView2> {
        NavigateToAddNewSessionVehicleScreenCommand() {
            super("navigateToAddNewSessionVehicleScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView2 mvpView) {
            mvpView.navigateToAddNewSessionVehicleScreen();
        }
    }

    /**
     * Mirrors the reservation chooser command, with its own tag and the same shared list
     * reference.
     */
    public class NavigateToChooseSessionVehicleScreenCommand extends ViewCommand<ParkingCheckoutView2> {
        public final ArrayList<Vehicle> vehicles;

        NavigateToChooseSessionVehicleScreenCommand(ArrayList<Vehicle> vehicles) {
            super("navigateToChooseSessionVehicleScreen", OneExecutionStateStrategy.class);
            this.vehicles = vehicles;
        }

        @Override
        public void apply(ParkingCheckoutView2 mvpView) {
            mvpView.navigateToChooseSessionVehicleScreen(vehicles);
        }
    }

    /**
     * A separate class from ShowPurchaseDetailsCommand, so adding this does not remove a queued
     * show command.
     */
    public class HidePurchaseDetailsCommand extends ViewCommand<ParkingCheckoutView2> {
        HidePurchaseDetailsCommand() {
            super("hidePurchaseDetails", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView2 mvpView) {
            mvpView.hidePurchaseDetails();
        }
    }

    /**
     * Single-add: a new instance replaces any earlier one, so only the latest purchases list is
     * replayed.
     */
    public class ShowPurchaseDetailsCommand extends ViewCommand<ParkingCheckoutView2> {
        public final List<PurchaseDetails> purchases;

        ShowPurchaseDetailsCommand(List<PurchaseDetails> purchases) {
            super("showPurchaseDetails", AddToEndSingleStrategy.class);
            this.purchases = purchases;
        }

        @Override
        public void apply(ParkingCheckoutView2 mvpView) {
            mvpView.showPurchaseDetails(purchases);
        }
    }

    /**
     * Sticky; pairs with ShowApplyPromoCodeButtonCommand, and the later of the two in the queue
     * decides visibility.
     */
    public class HideApplyPromoCodeButtonCommand extends ViewCommand<ParkingCheckoutView2> {
        HideApplyPromoCodeButtonCommand() {
            super("hideApplyPromoCodeButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView2 mvpView) {
            mvpView.hideApplyPromoCodeButton();
        }
    }

    public class ShowApplyPromoCodeButtonCommand extends ViewCommand<ParkingCheckoutView2> {
        ShowApplyPromoCodeButtonCommand() {
            super("showApplyPromoCodeButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView2 mvpView) {
            mvpView.showApplyPromoCodeButton();
        }
    }

    /**
     * The three values are stored as given without normalising; for example, 0, 90, 0 would be
     * passed on exactly as 90 minutes.
     */
    public class UpdateTimerValueCommand extends ViewCommand<ParkingCheckoutView2> {
        public final long hours;
        public final long minutes;
        public final long seconds;

        UpdateTimerValueCommand(long hours, long minutes, long seconds) {
            super("updateTimerValue", AddToEndSingleStrategy.class);
            this.hours = hours;
            this.minutes = minutes;
            this.seconds = seconds;
        }

        @Override
        public void apply(ParkingCheckoutView2 mvpView) {
            mvpView.updateTimerValue(hours, minutes, seconds);
        }
    }

    /**
     * The popup is one-execution, while the promo code button commands around it are sticky.
     */
    public class ShowPromoCodePopupCommand extends ViewCommand<ParkingCheckoutView2> {
        ShowPromoCodePopupCommand() {
            super("showPromoCodePopup", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView2 mvpView) {
            mvpView.showPromoCodePopup();
        }
    }

    /**
     * Single-add, so at most one title command is queued at any time.
     */
    public class SetScreenTitleCommand extends ViewCommand<ParkingCheckoutView2> {
        public final String title;

        SetScreenTitleCommand(String title) {
            super("setScreenTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(ParkingCheckoutView2 mvpView) {
            mvpView.setScreenTitle(title);
        }
    }

    /**
     * Sticky; the show and hide time-remainder classes each keep their latest instance.
     */
    public class HideTimeRemainderCommand extends ViewCommand<ParkingCheckoutView2> {
        HideTimeRemainderCommand() {
            super("hideTimeRemainder", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView2 mvpView) {
            mvpView.hideTimeRemainder();
        }
    }

    public class ShowTimeRemainderCommand extends ViewCommand<ParkingCheckoutView2> {
        ShowTimeRemainderCommand() {
            super("showTimeRemainder", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView2 mvpView) {
            mvpView.showTimeRemainder();
        }
    }

    /**
     * Single-add state; a queued true is replaced outright by a later false rather than kept
     * alongside it.
     */
    public class SetParkingCancelledCommand extends ViewCommand<ParkingCheckoutView2> {
        public final boolean parkingCancelled;

        SetParkingCancelledCommand(boolean parkingCancelled) {
            super("setParkingCancelled", AddToEndSingleStrategy.class);
            this.parkingCancelled = parkingCancelled;
        }

        @Override
        public void apply(ParkingCheckoutView2 mvpView) {
            mvpView.setParkingCancelled(parkingCancelled);
        }
    }

    /**
     * Kept apart from the cancelled flag, so both flags replay independently.
     */
    public class SetParkingExpiredCommand extends ViewCommand<ParkingCheckoutView2> {
        public final boolean parkingExpired;

        SetParkingExpiredCommand(boolean parkingExpired) {
            super("setParkingExpired", AddToEndSingleStrategy.class);
            this.parkingExpired = parkingExpired;
        }

        @Override
        public void apply(ParkingCheckoutView2 mvpView) {
            mvpView.setParkingExpired(parkingExpired);
        }
    }

    /**
     * Holds the Vehicle reference passed in, replayed until replaced.
     */
    public class SetVehicleCommand extends ViewCommand<ParkingCheckoutView2> {
        public final Vehicle vehicle;

        SetVehicleCommand(Vehicle vehicle) {
            super("setVehicle", AddToEndSingleStrategy.class);
            this.vehicle = vehicle;
        }

        @Override
        public void apply(ParkingCheckoutView2 mvpView) {
            mvpView.setVehicle(vehicle);
        }
    }

    public class HideEditVehicleInfoCommand extends ViewCommand<ParkingCheckoutView2> {
        HideEditVehicleInfoCommand() {
            super("hideEditVehicleInfo", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView2 mvpView) {
            mvpView.hideEditVehicleInfo();
        }
    }

    /**
     * Matched by class, so a newer vehicleId replaces the older one in the queue.
     */
    public class ShowEditVehicleInfoCommand extends ViewCommand<ParkingCheckoutView2> {
        public final int vehicleId;

        ShowEditVehicleInfoCommand(int vehicleId) {
            super("showEditVehicleInfo", AddToEndSingleStrategy.class);
            this.vehicleId = vehicleId;
        }

        @Override
        public void apply(ParkingCheckoutView2 mvpView) {
            mvpView.showEditVehicleInfo(vehicleId);
        }
    }

    /**
     * Single-add; pairs with ShowEditSessionVehicleCommand.
     */
    public class HideEditSessionVehicleCommand extends ViewCommand<ParkingCheckoutView2> {
        HideEditSessionVehicleCommand() {
            super("hideEditSessionVehicle", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView2 mvpView) {
            mvpView.hideEditSessionVehicle();
        }
    }

    public class ShowEditSessionVehicleCommand extends ViewCommand<ParkingCheckoutView2> {
        ShowEditSessionVehicleCommand() {
            super("showEditSessionVehicle", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView2 mvpView) {
            mvpView.showEditSessionVehicle();
        }
    }

    /**
     * Single-add; pairs with ShowEditReservationVehicleCommand.
     */
    public class HideEditReservationVehicleCommand extends ViewCommand<ParkingCheckoutView2> {
        HideEditReservationVehicleCommand() {
            super("hideEditReservationVehicle", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView2 mvpView) {
            mvpView.hideEditReservationVehicle();
        }
    }

    public class ShowEditReservationVehicleCommand extends ViewCommand<ParkingCheckoutView2> {
        ShowEditReservationVehicleCommand() {
            super("showEditReservationVehicle", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView2 mvpView) {
            mvpView.showEditReservationVehicle();
        }
    }

    /**
     * One-execution, so a message is not shown again after a view has received it.
     */
    public class ShowMessageCommand extends ViewCommand<ParkingCheckoutView2> {
        public final int messageId;

        ShowMessageCommand(int messageId) {
            super("showMessage", OneExecutionStateStrategy.class);
            this.messageId = messageId;
        }

        @Override
        public void apply(ParkingCheckoutView2 mvpView) {
            mvpView.showMessage(messageId);
        }
    }

    /**
     * Single-add: only the newest payment method string stays queued.
     */
    public class SetPaymentMethodCommand extends ViewCommand<ParkingCheckoutView2> {
        public final String paymentMethod;

        SetPaymentMethodCommand(String paymentMethod) {
            super("setPaymentMethod", AddToEndSingleStrategy.class);
            this.paymentMethod = paymentMethod;
        }

        @Override
        public void apply(ParkingCheckoutView2 mvpView) {
            mvpView.setPaymentMethod(paymentMethod);
        }
    }

    /**
     * Both strings are final and set together, so a replay cannot mix values from different calls.
     */
    public class SetReceiptTimeCommand extends ViewCommand<ParkingCheckoutView2> {
        public final String productType;
        public final String timeText;

        SetReceiptTimeCommand(String productType, String timeText) {
            super("setReceiptTime", AddToEndSingleStrategy.class);
            this.productType = productType;
            this.timeText = timeText;
        }

        @Override
        public void apply(ParkingCheckoutView2 mvpView) {
            mvpView.setReceiptTime(productType, timeText);
        }
    }

    /**
     * Single-add: only the newest order number stays queued.
     */
    public class SetOrderNumberCommand extends ViewCommand<ParkingCheckoutView2> {
        public final String orderNumber;

        SetOrderNumberCommand(String orderNumber) {
            super("setOrderNumber", AddToEndSingleStrategy.class);
            this.orderNumber = orderNumber;
        }

        @Override
        public void apply(ParkingCheckoutView2 mvpView) {
            mvpView.setOrderNumber(orderNumber);
        }
    }

    /**
     * Single-add: the latest location info replaces any older command.
     */
    public class SetLocationInfoCommand extends ViewCommand<ParkingCheckoutView2> {
        public final ParkingLocationInfo locationInfo;

        SetLocationInfoCommand(ParkingLocationInfo locationInfo) {
            super("setLocationInfo", AddToEndSingleStrategy.class);
            this.locationInfo = locationInfo;
        }

        @Override
        public void apply(ParkingCheckoutView2 mvpView) {
            mvpView.setLocationInfo(locationInfo);
        }
    }

    /**
     * Buy-again loading commands use one-execution, while the buy-again button commands use
     * single-add.
     */
    public class HideBuyAgainLoadingCommand extends ViewCommand<ParkingCheckoutView2> {
        HideBuyAgainLoadingCommand() {
            super("hideBuyAgainLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView2 mvpView) {
            mvpView.hideBuyAgainLoading();
        }
    }

    public class ShowBuyAgainLoadingCommand extends ViewCommand<ParkingCheckoutView2> {
        ShowBuyAgainLoadingCommand() {
            super("showBuyAgainLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView2 mvpView) {
            mvpView.showBuyAgainLoading();
        }
    }

    /**
     * One-execution, unlike HideLoadingDialogCommand below.
     */
    public class HideLoadingCommand extends ViewCommand<ParkingCheckoutView2> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView2 mvpView) {
            mvpView.hideLoading();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<ParkingCheckoutView2> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView2 mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * Single-add, so dialog visibility survives reattachment.
     */
    public class ShowLoadingDialogCommand extends ViewCommand<ParkingCheckoutView2> {
        ShowLoadingDialogCommand() {
            super("showLoadingDialog", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView2 mvpView) {
            mvpView.showLoadingDialog();
        }
    }

    public class HideLoadingDialogCommand extends ViewCommand<ParkingCheckoutView2> {
        HideLoadingDialogCommand() {
            super("hideLoadingDialog", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView2 mvpView) {
            mvpView.hideLoadingDialog();
        }
    }

    /**
     * Sticky; see hideBuyAgainButton for how replay order resolves the pair.
     */
    public class ShowBuyAgainButtonCommand extends ViewCommand<ParkingCheckoutView2> {
        ShowBuyAgainButtonCommand() {
            super("showBuyAgainButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView2 mvpView) {
            mvpView.showBuyAgainButton();
        }
    }

    public class HideBuyAgainButtonCommand extends ViewCommand<ParkingCheckoutView2> {
        HideBuyAgainButtonCommand() {
            super("hideBuyAgainButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView2 mvpView) {
            mvpView.hideBuyAgainButton();
        }
    }

    /**
     * Sticky; the latest instance of this class and of HideCancelButtonCommand can both be queued.
     */
    public class ShowCancelButtonCommand extends ViewCommand<ParkingCheckoutView2> {
        ShowCancelButtonCommand() {
            super("showCancelButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView2 mvpView) {
            mvpView.showCancelButton();
        }
    }

    /**
     * Single-add; a repeat call replaces the earlier hide command instead of adding a second one.
     */
    public class HideCancelButtonCommand extends ViewCommand<ParkingCheckoutView2> {
        HideCancelButtonCommand() {
            super("hideCancelButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView2 mvpView) {
            mvpView.hideCancelButton();
        }
    }
}
