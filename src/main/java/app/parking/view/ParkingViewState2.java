package app.parking.view;

import kotlin.Unit;
import app.dto.Session;
import kotlin.jvm.functions.Function0;
import io.brasazo.premiumparking.api.models.HistoryWrapper;
import io.brasazo.premiumparking.api.models.Ticket;
import io.brasazo.premiumparking.api.room.entity.Vehicle;

import java.util.ArrayList;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * View state for HistoryView. Each call is recorded as a command in viewCommands and also
 * forwarded to every view attached right now, so a view that attaches later can be brought up to
 * date by replaying the queue. The strategy given in each command's constructor decides whether,
 * and for how long, that command stays queued.
 */
public class ParkingViewState2 extends MvpViewState<HistoryView> implements HistoryView {

    public class ShowInitProgressCommand  extends ViewCommand<HistoryView> {
        ShowInitProgressCommand() {
            // Delivered once, then dropped from the queue. A view that attaches after delivery
            // does not get the progress back. If show and hide are both queued while detached,
            // they replay in call order and the progress ends hidden.
            super("showInitProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(HistoryView mvpView) {
            mvpView.showInitProgress();
        }
    }

    public class HideInitProgressCommand  extends ViewCommand<HistoryView> {
        HideInitProgressCommand() {
            // One-shot like showInitProgress. When queued after it, replay removes the progress
            // again.
            super("hideInitProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(HistoryView mvpView) {
            mvpView.hideInitProgress();
        }
    }

    public class ShowPageLoadingCommand  extends ViewCommand<HistoryView> {
        ShowPageLoadingCommand() {
            // One-shot. Not restored for a view that attaches after it was delivered.
            super("showPageLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(HistoryView mvpView) {
            mvpView.showPageLoading();
        }
    }

    public class HidePageLoadingCommand  extends ViewCommand<HistoryView> {
        HidePageLoadingCommand() {
            // One-shot counterpart of showPageLoading. The two replay in the order they were
            // called.
            super("hidePageLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(HistoryView mvpView) {
            mvpView.hidePageLoading();
        }
    }

    public class HideSwipeRefreshProgressCommand  extends ViewCommand<HistoryView> {
        HideSwipeRefreshProgressCommand() {
            // There is no queued show command for swipe refresh here, so this only ever clears the
            // indicator and is not repeated after delivery.
            super("hideSwipeRefreshProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(HistoryView mvpView) {
            mvpView.hideSwipeRefreshProgress();
        }
    }

    public class ShowProgressDialogCommand  extends ViewCommand<HistoryView> {
        ShowProgressDialogCommand() {
            // One-shot. The dialog is not re-opened for a view attached after delivery.
            super("showProgressDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(HistoryView mvpView) {
            mvpView.showProgressDialog();
        }
    }

    public class HideProgressDialogCommand  extends ViewCommand<HistoryView> {
        HideProgressDialogCommand() {
            // Removed from the queue after first delivery. If called while detached after
            // showProgressDialog, both replay in order and the dialog ends closed.
            super("hideProgressDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(HistoryView mvpView) {
            mvpView.hideProgressDialog();
        }
    }

    public class NavigateToReceiptScreenCommand  extends ViewCommand<HistoryView> {
        /**
         * Passed through unchanged. No range check happens here, so the value must already be
         * valid for whatever list the receiving view indexes.
         */
        public final int receiptIndex;

        NavigateToReceiptScreenCommand(int receiptIndex) {
            // Navigation commands use OneExecutionStateStrategy so each navigation fires once. A
            // later reattach does not navigate again, while a call made while detached is still
            // delivered on attach.
            super("navigateToReceiptScreen", OneExecutionStateStrategy.class);
            this.receiptIndex = receiptIndex;
        }

        @Override
        public void apply(HistoryView mvpView) {
            mvpView.navigateToReceiptScreen(receiptIndex);
        }
    }

    public class NavigateToSubReceiptScreenCommand  extends ViewCommand<HistoryView> {
        public final int receiptIndex;

        NavigateToSubReceiptScreenCommand(int receiptIndex) {
            super("navigateToSubReceiptScreen", OneExecutionStateStrategy.class);
            this.receiptIndex = receiptIndex;
        }

        @Override
        public void apply(HistoryView mvpView) {
            mvpView.navigateToSubReceiptScreen(receiptIndex);
        }
    }

    public class NavigateToStopScreenCommand  extends ViewCommand<HistoryView> {
        public final int stopIndex;

        NavigateToStopScreenCommand(int stopIndex) {
            super("navigateToStopScreen", OneExecutionStateStrategy.class);
            this.stopIndex = stopIndex;
        }

        @Override
        public void apply(HistoryView mvpView) {
            mvpView.navigateToStopScreen(stopIndex);
        }
    }

    public class NavigateToLocationScreenForExtendCommand  extends ViewCommand<HistoryView> {
        public final int ticketIndex;
        public final long sessionId;
        /**
         * Boxed Integer, so it may be null, and null is forwarded to the view as is.
         */
        public final Integer durationMinutes;

        NavigateToLocationScreenForExtendCommand(int ticketIndex, long sessionId, Integer durationMinutes) {
            super("navigateToLocationScreenForExtend", OneExecutionStateStrategy.class);
            this.ticketIndex = ticketIndex;
            this.sessionId = sessionId;
            this.durationMinutes = durationMinutes;
        }

        @Override
        public void apply(HistoryView mvpView) {
            mvpView.navigateToLocationScreenForExtend(ticketIndex, sessionId, durationMinutes);
        }
    }

    public class NavigateToSubVehiclesSelectionCommand  extends ViewCommand<HistoryView> {
        /**
         * Held by reference until the command is applied, so changes to the list before a deferred
         * delivery are visible to the view.
         */
        public final ArrayList<Vehicle> vehicles;
        public final long parentVehicleId;

        NavigateToSubVehiclesSelectionCommand(ArrayList<Vehicle> vehicles, long parentVehicleId) {
            super("navigateToSubVehiclesSelection", OneExecutionStateStrategy.class);
            this.vehicles = vehicles;
            this.parentVehicleId = parentVehicleId;
        }

        @Override
        public void apply(HistoryView mvpView) {
            mvpView.navigateToSubVehiclesSelection(vehicles, parentVehicleId);
        }
    }

    public class NavigateToAddReservationVehicleCommand  extends ViewCommand<HistoryView> {
        NavigateToAddReservationVehicleCommand() {
            super("navigateToAddReservationVehicleScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(HistoryView mvpView) {
            mvpView.navigateToAddReservationVehicleScreen();
        }
    }

    public class NavigateToChooseReservationVehicleCommand  extends ViewCommand<HistoryView> {
        /**
         * Kept by reference while queued. The view receives whatever the list contains at replay
         * time.
         */
        public final ArrayList<Vehicle> vehicles;

        NavigateToChooseReservationVehicleCommand(ArrayList<Vehicle> vehicles) {
            super("navigateToChooseReservationVehicleScreen", OneExecutionStateStrategy.class);
            this.vehicles = vehicles;
        }

        @Override
        public void apply(HistoryView mvpView) {
            mvpView.navigateToChooseReservationVehicleScreen(vehicles);
        }
    }

    public class NavigateToAddNewVehicleCommand  extends ViewCommand<HistoryView> {
        NavigateToAddNewVehicleCommand() {
            super("navigateToAddNewVehicleScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(HistoryView mvpView) {
            mvpView.navigateToAddNewVehicleScreen();
        }
    }

    public class NavigateToChooseSessionVehicleCommand  extends ViewCommand<HistoryView> {
        /**
         * Kept by reference while queued, just like the reservation vehicle list.
         */
        public final ArrayList<Vehicle> vehicles;

        NavigateToChooseSessionVehicleCommand(ArrayList<Vehicle> vehicles) {
            super("navigateToChooseSessionVehicleScreen", OneExecutionStateStrategy.class);
            this.vehicles = vehicles;
        }

        @Override
        public void apply(HistoryView mvpView) {
            mvpView.navigateToChooseSessionVehicleScreen(vehicles);
        }
    }

    public class NavigateToPurchaseDetailsCommand  extends ViewCommand<HistoryView> {
        /**
         * Both objects are held until delivery and may be null. This class neither checks nor
         * copies them.
         */
        public final Session purchaseDetails;
        public final Vehicle vehicle;

        NavigateToPurchaseDetailsCommand(Session purchaseDetails, Vehicle vehicle) {
            super("navigateToPurchaseDetailsScreen", OneExecutionStateStrategy.class);
            this.purchaseDetails = purchaseDetails;
            this.vehicle = vehicle;
        }

        @Override
        public void apply(HistoryView mvpView) {
            mvpView.navigateToPurchaseDetailsScreen(purchaseDetails, vehicle);
        }
    }

    public class NavigateToDetailsCommand  extends ViewCommand<HistoryView> {
        public final int detailsIndex;

        NavigateToDetailsCommand(int detailsIndex) {
            super("navigateToDetailsScreen", OneExecutionStateStrategy.class);
            this.detailsIndex = detailsIndex;
        }

        @Override
        public void apply(HistoryView mvpView) {
            mvpView.navigateToDetailsScreen(detailsIndex);
        }
    }

    public class HideHistoryListCommand  extends ViewCommand<HistoryView> {
        HideHistoryListCommand() {
            // AddToEndSingleStrategy replaces only an earlier command of this same class.
            // showHistoryList is a different class, so both can sit in the queue, and replay order
            // decides whether the list ends up shown or hidden.
            super("hideHistoryList", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(HistoryView mvpView) {
            mvpView.hideHistoryList();
        }
    }

    public class ShowHistoryListCommand  extends ViewCommand<HistoryView> {
        public final List<HistoryWrapper> historyItems;

        ShowHistoryListCommand(List<HistoryWrapper> historyItems) {
            // Only the most recent showHistoryList stays queued, and it is re-applied to every
            // view that attaches later. The list reference itself is stored, not a copy, so
            // changes to that list before replay are what the view receives.
            super("showHistoryList", AddToEndSingleStrategy.class);
            this.historyItems = historyItems;
        }

        @Override
        public void apply(HistoryView mvpView) {
            mvpView.showHistoryList(historyItems);
        }
    }

    public class ShowEmptyHistoryMessageCommand  extends ViewCommand<HistoryView> {
        ShowEmptyHistoryMessageCommand() {
            // This and hideEmptyHistoryMessage are separate classes and each keeps its latest
            // instance. After a reattach, the one called last is replayed last and wins.
            super("showEmptyHistoryMessage", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(HistoryView mvpView) {
            mvpView.showEmptyHistoryMessage();
        }
    }

    public class HideEmptyHistoryMessageCommand  extends ViewCommand<HistoryView> {
        HideEmptyHistoryMessageCommand() {
            // Pairs with showEmptyHistoryMessage. Each keeps only its newest instance, and call
            // order sets the final visibility on replay.
            super("hideEmptyHistoryMessage", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(HistoryView mvpView) {
            mvpView.hideEmptyHistoryMessage();
        }
    }

    public class OpenConfirmStopDialogCommand  extends ViewCommand<HistoryView> {
        /**
         * Forwarded unchanged. Formatting and rounding of the amount are left to the view.
         */
        public final double amount;

        OpenConfirmStopDialogCommand(double amount) {
            super("openConfirmStopDialog", OneExecutionStateStrategy.class);
            this.amount = amount;
        }

        @Override
        public void apply(HistoryView mvpView) {
            mvpView.openConfirmStopDialog(amount);
        }
    }

    public class OpenViewReceiptDialogCommand  extends ViewCommand<HistoryView> {
        OpenViewReceiptDialogCommand() {
            super("openViewReceiptDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(HistoryView mvpView) {
            mvpView.openViewReceiptDialog();
        }
    }

    public class ShowTicketListCommand  extends ViewCommand<HistoryView> {
        public final List<Ticket> tickets;

        ShowTicketListCommand(List<Ticket> tickets) {
            // As with the history list, only the latest ticket list is kept for replay. The stored
            // reference is the caller's list.
            super("showTicketList", AddToEndSingleStrategy.class);
            this.tickets = tickets;
        }

        @Override
        public void apply(HistoryView mvpView) {
            mvpView.showTicketList(tickets);
        }
    }

    public class HideNoConnectionHolderCommand  extends ViewCommand<HistoryView> {
        HideNoConnectionHolderCommand() {
            // Counterpart of showNoConnectionHolder. It replaces only an older hide command, never
            // a queued show.
            super("hideNoConnectionHolder", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(HistoryView mvpView) {
            mvpView.hideNoConnectionHolder();
        }
    }

    public class ShowNoConnectionHolderCommand  extends ViewCommand<HistoryView> {
        ShowNoConnectionHolderCommand() {
            // Pairs with hideNoConnectionHolder. Both may stay queued, and the later call
            // determines what a newly attached view ends up showing.
            super("showNoConnectionHolder", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(HistoryView mvpView) {
            mvpView.showNoConnectionHolder();
        }
    }

    public class ShowParsedErrorCommand  extends ViewCommand<HistoryView> {
        public final String message;
        /**
         * The callback is kept only for the duration of this call, because SkipStrategy never
         * queues the command.
         */
        public final Function0<Unit> errorCallback;

        ShowParsedErrorCommand(String message, Function0<Unit> errorCallback) {
            // SkipStrategy never queues the command. A parsed error raised while no view is
            // attached is dropped, and errorCallback is then never handed to any view.
            super("showParsedError", SkipStrategy.class);
            this.message = message;
            this.errorCallback = errorCallback;
        }

        @Override
        public void apply(HistoryView mvpView) {
            mvpView.showParsedError(message, errorCallback);
        }
    }

    public class ShowUnhandledErrorCommand  extends ViewCommand<HistoryView> {
        public final Function0<Unit> errorCallback;

        ShowUnhandledErrorCommand(Function0<Unit> errorCallback) {
            // Same as the parsed error. With no attached view, the error and its errorCallback are
            // discarded and not replayed later.
            super("showUnhandledError", SkipStrategy.class);
            this.errorCallback = errorCallback;
        }

        @Override
        public void apply(HistoryView mvpView) {
            mvpView.showUnhandledError(errorCallback);
        }
    }

    public class ShowNetworkErrorCommand  extends ViewCommand<HistoryView> {
        ShowNetworkErrorCommand() {
            // Not queued, so a network error raised while detached is never shown.
            super("showNetworkError", SkipStrategy.class);
        }

        @Override
        public void apply(HistoryView mvpView) {
            mvpView.showNetworkError();
        }
    }

    public class ShowStopNetworkErrorCommand  extends ViewCommand<HistoryView> {
        ShowStopNetworkErrorCommand() {
            // Not queued, so a stop network error raised while detached is never shown.
            super("showStopNetworkError", SkipStrategy.class);
        }

        @Override
        public void apply(HistoryView mvpView) {
            mvpView.showStopNetworkError();
        }
    }

    @Override
    public void navigateToDetailsScreen(int detailsIndex) {
        NavigateToDetailsCommand command = new NavigateToDetailsCommand(detailsIndex);
        // Recorded before the hasNotView() check so the command is queued even when no view is
        // attached. If these two steps were swapped, a call made while the screen is detached
        // would be lost instead of replayed on attach.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        // Every attached view gets the same call in attachment order. An empty views set is
        // already handled by the early return above.
        for (HistoryView view : views) {
            view.navigateToDetailsScreen(detailsIndex);
        }

        // Runs only after every attached view has received the call. For OneExecutionStateStrategy
        // this is where the command leaves the queue, so returning early above keeps it queued for
        // the next view that attaches. If a view throws inside the loop, this line is skipped and
        // the command stays queued as well.
        viewCommands.afterApply(command);
    }

    @Override
    public void showTicketList(List<Ticket> tickets) {
        ShowTicketListCommand command = new ShowTicketListCommand(tickets);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (HistoryView view : views) {
            view.showTicketList(tickets);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideHistoryList() {
        HideHistoryListCommand command = new HideHistoryListCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (HistoryView view : views) {
            view.hideHistoryList();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideNoConnectionHolder() {
        HideNoConnectionHolderCommand command = new HideNoConnectionHolderCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (HistoryView view : views) {
            view.hideNoConnectionHolder();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideEmptyHistoryMessage() {
        HideEmptyHistoryMessageCommand command = new HideEmptyHistoryMessageCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (HistoryView view : views) {
            view.hideEmptyHistoryMessage();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void navigateToSubVehiclesSelection(ArrayList<Vehicle> vehicles, long parentVehicleId) {
        NavigateToSubVehiclesSelectionCommand command = new NavigateToSubVehiclesSelectionCommand(vehicles, parentVehicleId);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (HistoryView view : views) {
            view.navigateToSubVehiclesSelection(vehicles, parentVehicleId);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showHistoryList(List<HistoryWrapper> historyItems) {
        ShowHistoryListCommand command = new ShowHistoryListCommand(historyItems);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (HistoryView view : views) {
            view.showHistoryList(historyItems);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void navigateToReceiptScreen(int receiptIndex) {
        NavigateToReceiptScreenCommand command = new NavigateToReceiptScreenCommand(receiptIndex);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (HistoryView view : views) {
            view.navigateToReceiptScreen(receiptIndex);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showEmptyHistoryMessage() {
        ShowEmptyHistoryMessageCommand command = new ShowEmptyHistoryMessageCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (HistoryView view : views) {
            view.showEmptyHistoryMessage();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void navigateToSubReceiptScreen(int receiptIndex) {
        NavigateToSubReceiptScreenCommand command = new NavigateToSubReceiptScreenCommand(receiptIndex);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (HistoryView view : views) {
            view.navigateToSubReceiptScreen(receiptIndex);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hidePageLoading() {
        HidePageLoadingCommand command = new HidePageLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (HistoryView view : views) {
            view.hidePageLoading();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void navigateToLocationScreenForExtend(int ticketIndex, long sessionId, Integer durationMinutes) {
        NavigateToLocationScreenForExtendCommand command = new NavigateToLocationScreenForExtendCommand(ticketIndex, sessionId, durationMinutes);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (HistoryView view : views) {
            view.navigateToLocationScreenForExtend(ticketIndex, sessionId, durationMinutes);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showStopNetworkError() {
        ShowStopNetworkErrorCommand command = new ShowStopNetworkErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (HistoryView view : views) {
            view.showStopNetworkError();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideProgressDialog() {
        HideProgressDialogCommand command = new HideProgressDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (HistoryView view : views) {
            view.hideProgressDialog();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showParsedError(String message, Function0<Unit> errorCallback) {
        ShowParsedErrorCommand command = new ShowParsedErrorCommand(message, errorCallback);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (HistoryView view : views) {
            view.showParsedError(message, errorCallback);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideSwipeRefreshProgress() {
        HideSwipeRefreshProgressCommand command = new HideSwipeRefreshProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (HistoryView view : views) {
            view.hideSwipeRefreshProgress();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void navigateToAddNewVehicleScreen() {
        NavigateToAddNewVehicleCommand command = new NavigateToAddNewVehicleCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (HistoryView view : views) {
            view.navigateToAddNewVehicleScreen();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void navigateToAddReservationVehicleScreen() {
        NavigateToAddReservationVehicleCommand command = new NavigateToAddReservationVehicleCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (HistoryView view : views) {
            view.navigateToAddReservationVehicleScreen();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void navigateToChooseReservationVehicleScreen(ArrayList<Vehicle> vehicles) {
        NavigateToChooseReservationVehicleCommand command = new NavigateToChooseReservationVehicleCommand(vehicles);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (HistoryView view : views) {
            view.navigateToChooseReservationVehicleScreen(vehicles);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void navigateToChooseSessionVehicleScreen(ArrayList<Vehicle> vehicles) {
        NavigateToChooseSessionVehicleCommand command = new NavigateToChooseSessionVehicleCommand(vehicles);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (HistoryView view : views) {
            view.navigateToChooseSessionVehicleScreen(vehicles);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void navigateToPurchaseDetailsScreen(Session purchaseDetails, Vehicle vehicle) {
        NavigateToPurchaseDetailsCommand command = new NavigateToPurchaseDetailsCommand(purchaseDetails, vehicle);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (HistoryView view : views) {
            view.navigateToPurchaseDetailsScreen(purchaseDetails, vehicle);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void openConfirmStopDialog(double amount) {
        OpenConfirmStopDialogCommand command = new OpenConfirmStopDialogCommand(amount);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (HistoryView view : views) {
            view.openConfirmStopDialog(amount);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void openViewReceiptDialog() {
        OpenViewReceiptDialogCommand command = new OpenViewReceiptDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (HistoryView view : views) {
            view.openViewReceiptDialog();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showPageLoading() {
        ShowPageLoadingCommand command = new ShowPageLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (HistoryView view : views) {
            view.showPageLoading();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void navigateToStopScreen(int stopIndex) {
        NavigateToStopScreenCommand command = new NavigateToStopScreenCommand(stopIndex);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (HistoryView view : views) {
            view.navigateToStopScreen(stopIndex);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showInitProgress() {
        ShowInitProgressCommand command = new ShowInitProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (HistoryView view : views) {
            view.showInitProgress();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand command = new ShowNetworkErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (HistoryView view : views) {
            view.showNetworkError();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showProgressDialog() {
        ShowProgressDialogCommand command = new ShowProgressDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (HistoryView view : views) {
            view.showProgressDialog();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showNoConnectionHolder() {
        ShowNoConnectionHolderCommand command = new ShowNoConnectionHolderCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (HistoryView view : views) {
            view.showNoConnectionHolder();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showUnhandledError(Function0<Unit> errorCallback) {
        ShowUnhandledErrorCommand command = new ShowUnhandledErrorCommand(errorCallback);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (HistoryView view : views) {
            view.showUnhandledError(errorCallback);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideInitProgress() {
        HideInitProgressCommand command = new HideInitProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (HistoryView view : views) {
            view.hideInitProgress();
        }

        viewCommands.afterApply(command);
    }

}
