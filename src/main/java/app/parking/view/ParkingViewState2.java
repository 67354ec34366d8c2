/*
 * Buffers and forwards calls on HistoryView so that screen updates made while no view is attached
 * are not simply lost. Each interface method builds a ViewCommand holding its arguments and lets
 * the Moxy viewCommands queue record it with beforeApply. If no view is attached, the method
 * returns at that point. Otherwise it calls the same method on every attached view and then calls
 * afterApply. The strategy class each command gives its superclass decides what the queue keeps
 * and replays later through apply: OneExecutionStateStrategy commands wait until they have run
 * once, AddToEndSingleStrategy commands stay as the latest of their class, and SkipStrategy
 * commands are never kept.
 */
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
 * Serves as the HistoryView a presenter calls. The views and viewCommands fields come from
 * MvpViewState, and every public method below records the command, checks for views, dispatches,
 * then finishes. A method added to HistoryView needs both a command class and a method that
 * follows this same order, or its calls made while detached are lost.
 */
public class ParkingViewState2 extends MvpViewState<HistoryView> implements HistoryView {

    /**
     * Replays showRefresh with one-time delivery: the queue keeps it only until one attached view
     * has run it. A refresh indicator requested in the background therefore appears once a view
     * attaches, but is not replayed on later reattaches.
     */
    public class ShowInitProgressCommand  extends ViewCommand<HistoryView> {
        ShowInitProgressCommand() {
            // The tag string names the command inside the queue. None of the strategies used in
            // this file compares tags, so two commands sharing a tag would still be kept or
            // dropped independently.
            super("showRefresh", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(HistoryView mvpView) {
            mvpView.showRefresh();
        }
    }

    /**
     * Replays showRetryPrompt with one-time delivery. It carries no arguments, so replaying it on
     * a later view needs no data from the presenter.
     */
    public class HideInitProgressCommand  extends ViewCommand<HistoryView> {
        HideInitProgressCommand() {
            super("showRetryPrompt", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(HistoryView mvpView) {
            mvpView.showRetryPrompt();
        }
    }

    /**
     * Replays showNoTickets and is created only by showNoTickets below. Like the other
     * one-execution commands, it is dropped once any attached view has run it.
     */
    public class ShowPageLoadingCommand  extends ViewCommand<HistoryView> {
        ShowPageLoadingCommand() {
            super("showNoTickets", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(HistoryView mvpView) {
            mvpView.showNoTickets();
        }
    }

    /**
     * Replays hidePageLoading once, whenever a view is next available if none was attached at the
     * time of the call.
     */
    public class HidePageLoadingCommand  extends ViewCommand<HistoryView> {
        HidePageLoadingCommand() {
            super("hidePageLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(HistoryView mvpView) {
            mvpView.hidePageLoading();
        }
    }

    /**
     * Replays hideRefresh with one-time delivery. If showRefresh and hideRefresh are both called
     * while detached, both stay queued in call order, so the attaching view shows the indicator
     * and then hides it.
     */
    public class HideSwipeRefreshProgressCommand  extends ViewCommand<HistoryView> {
        HideSwipeRefreshProgressCommand() {
            super("hideRefresh", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(HistoryView mvpView) {
            mvpView.hideRefresh();
        }
    }

    /**
     * Queued until it runs once. Paired with HideProgressDialogCommand, both commands can wait in
     * the queue together. Replay keeps their call order, so show-then-hide leaves the dialog
     * closed on the new view.
     */
    public class ShowProgressDialogCommand  extends ViewCommand<HistoryView> {
        ShowProgressDialogCommand() {
            super("showProgressDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(HistoryView mvpView) {
            mvpView.showProgressDialog();
        }
    }

    /**
     * One-time delivery of hideProgressDialog. It is not merged with a pending show command,
     * because one-execution commands are removed only after they run.
     */
    public class HideProgressDialogCommand  extends ViewCommand<HistoryView> {
        HideProgressDialogCommand() {
            super("hideProgressDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(HistoryView mvpView) {
            mvpView.hideProgressDialog();
        }
    }

    /**
     * Holds the index given to showPageIndex at call time. A later change to the caller's variable
     * does not change what gets replayed.
     */
    public class NavigateToReceiptScreenCommand  extends ViewCommand<HistoryView> {
        public final int receiptIndex;

        NavigateToReceiptScreenCommand(int receiptIndex) {
            super("showPageIndex", OneExecutionStateStrategy.class);
            this.receiptIndex = receiptIndex;
        }

        @Override
        public void apply(HistoryView mvpView) {
            mvpView.showPageIndex(receiptIndex);
        }
    }

    /**
     * Replays showPageCount with the index captured when the call was made, delivered once.
     */
    public class NavigateToSubReceiptScreenCommand  extends ViewCommand<HistoryView> {
        public final int receiptIndex;

        NavigateToSubReceiptScreenCommand(int receiptIndex) {
            super("showPageCount", OneExecutionStateStrategy.class);
            this.receiptIndex = receiptIndex;
        }

        @Override
        public void apply(HistoryView mvpView) {
            mvpView.showPageCount(receiptIndex);
        }
    }

    /**
     * Replays showPage with the captured index, delivered once.
     */
    public class NavigateToStopScreenCommand  extends ViewCommand<HistoryView> {
        public final int stopIndex;

        NavigateToStopScreenCommand(int stopIndex) {
            super("showPage", OneExecutionStateStrategy.class);
            this.stopIndex = stopIndex;
        }

        @Override
        public void apply(HistoryView mvpView) {
            mvpView.showPage(stopIndex);
        }
    }

    /**
     * Captures all three arguments of showExtendOptions. durationMinutes is a boxed Integer, so a
     * null value is stored and passed to the view unchanged; nothing in this class unboxes it.
     */
    public class NavigateToLocationScreenForExtendCommand  extends ViewCommand<HistoryView> {
        public final int ticketIndex;
        public final long sessionId;
        public final Integer durationMinutes;

        NavigateToLocationScreenForExtendCommand(int ticketIndex, long sessionId, Integer durationMinutes) {
            super("showExtendOptions", OneExecutionStateStrategy.class);
            this.ticketIndex = ticketIndex;
            this.sessionId = sessionId;
            this.durationMinutes = durationMinutes;
        }

        @Override
        public void apply(HistoryView mvpView) {
            mvpView.showExtendOptions(ticketIndex, sessionId, durationMinutes);
        }
    }

    /**
     * Stores the very ArrayList the caller passed, not a copy. Changes made to that list before
     * replay are what the view receives.
     */
    public class NavigateToSubVehiclesSelectionCommand  extends ViewCommand<HistoryView> {
        public final ArrayList<Vehicle> vehicles;
        public final long parentVehicleId;

        NavigateToSubVehiclesSelectionCommand(ArrayList<Vehicle> vehicles, long parentVehicleId) {
            super("showVehicleOptions", OneExecutionStateStrategy.class);
            this.vehicles = vehicles;
            this.parentVehicleId = parentVehicleId;
        }

        @Override
        public void apply(HistoryView mvpView) {
            mvpView.showVehicleOptions(vehicles, parentVehicleId);
        }
    }

    /**
     * Replays navigateToAddReservationVehicleScreen once. If the navigation is requested while
     * detached, it happens as soon as a view attaches rather than being lost.
     */
    public class NavigateToAddReservationVehicleCommand  extends ViewCommand<HistoryView> {
        NavigateToAddReservationVehicleCommand() {
            super("navigateToAddReservationVehicleScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(HistoryView mvpView) {
            mvpView.navigateToAddReservationVehicleScreen();
        }
    }

    /**
     * Keeps the caller's vehicle list by reference and delivers it once to
     * navigateToChooseReservationVehicleScreen.
     */
    public class NavigateToChooseReservationVehicleCommand  extends ViewCommand<HistoryView> {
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

    /**
     * One-time replay of navigateToAddNewVehicleScreen. It takes no arguments.
     */
    public class NavigateToAddNewVehicleCommand  extends ViewCommand<HistoryView> {
        NavigateToAddNewVehicleCommand() {
            super("navigateToAddNewVehicleScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(HistoryView mvpView) {
            mvpView.navigateToAddNewVehicleScreen();
        }
    }

    /**
     * Keeps the caller's vehicle list by reference and delivers it once to
     * navigateToChooseSessionVehicleScreen.
     */
    public class NavigateToChooseSessionVehicleCommand  extends ViewCommand<HistoryView> {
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

    /**
     * Stores the Session and Vehicle references as given and passes both to
     * navigateToPurchaseDetailsScreen on a single replay.
     */
    public class NavigateToPurchaseDetailsCommand  extends ViewCommand<HistoryView> {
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

    /**
     * Replays showTicketNumber with the captured index, delivered once.
     */
    public class NavigateToDetailsCommand  extends ViewCommand<HistoryView> {
        public final int detailsIndex;

        NavigateToDetailsCommand(int detailsIndex) {
            super("showTicketNumber", OneExecutionStateStrategy.class);
            this.detailsIndex = detailsIndex;
        }

        @Override
        public void apply(HistoryView mvpView) {
            mvpView.showTicketNumber(detailsIndex);
        }
    }

    /**
     * Uses AddToEndSingleStrategy, so the queue keeps only the newest command of this class, moved
     * to the end, and replays it on every attach. Example: showTickets, then hideTickets, then
     * showTickets. The queue ends as Hide then Show, so a reattached view hides the list and then
     * shows the newer tickets.
     */
    public class HideHistoryListCommand  extends ViewCommand<HistoryView> {
        HideHistoryListCommand() {
            super("hideTickets", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(HistoryView mvpView) {
            mvpView.hideTickets();
        }
    }

    /**
     * Kept as the latest history list for every reattach. A newer showHistory call replaces this
     * command instead of adding another, so replay passes only the most recent list reference.
     */
    public class ShowHistoryListCommand  extends ViewCommand<HistoryView> {
        public final List<HistoryWrapper> historyItems;

        ShowHistoryListCommand(List<HistoryWrapper> historyItems) {
            super("showHistory", AddToEndSingleStrategy.class);
            this.historyItems = historyItems;
        }

        @Override
        public void apply(HistoryView mvpView) {
            mvpView.showHistory(historyItems);
        }
    }

    /**
     * Kept for replay on each attach. Its class differs from HideEmptyHistoryMessageCommand, so
     * both can sit in the queue, and their relative order decides the final state.
     */
    public class ShowEmptyHistoryMessageCommand  extends ViewCommand<HistoryView> {
        ShowEmptyHistoryMessageCommand() {
            super("showEmptyHistory", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(HistoryView mvpView) {
            mvpView.showEmptyHistory();
        }
    }

    /**
     * Replays hideEmptyMessage on every attach. Removal matches by command class, so a later
     * showEmptyHistory does not remove this command; it only moves its own command after it.
     */
    public class HideEmptyHistoryMessageCommand  extends ViewCommand<HistoryView> {
        HideEmptyHistoryMessageCommand() {
            super("hideEmptyMessage", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(HistoryView mvpView) {
            mvpView.hideEmptyMessage();
        }
    }

    /**
     * Captures the double amount for one-time delivery to openConfirmStopDialog.
     */
    public class OpenConfirmStopDialogCommand  extends ViewCommand<HistoryView> {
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

    /**
     * Opens the receipt dialog once. A request made while detached is delivered on the next
     * attach.
     */
    public class OpenViewReceiptDialogCommand  extends ViewCommand<HistoryView> {
        OpenViewReceiptDialogCommand() {
            super("openViewReceiptDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(HistoryView mvpView) {
            mvpView.openViewReceiptDialog();
        }
    }

    /**
     * Keeps only the latest ticket list for replay, by reference. A second showTickets call
     * replaces the earlier command rather than queueing both lists.
     */
    public class ShowTicketListCommand  extends ViewCommand<HistoryView> {
        public final List<Ticket> tickets;

        ShowTicketListCommand(List<Ticket> tickets) {
            super("showTickets", AddToEndSingleStrategy.class);
            this.tickets = tickets;
        }

        @Override
        public void apply(HistoryView mvpView) {
            mvpView.showTickets(tickets);
        }
    }

    /**
     * Replays hideEmptyHistory on each attach and stays in the queue until a newer command of this
     * same class replaces it.
     */
    public class HideNoConnectionHolderCommand  extends ViewCommand<HistoryView> {
        HideNoConnectionHolderCommand() {
            super("hideEmptyHistory", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(HistoryView mvpView) {
            mvpView.hideEmptyHistory();
        }
    }

    /**
     * Replays hideHistory on each attach, as the newest command of its class.
     */
    public class ShowNoConnectionHolderCommand  extends ViewCommand<HistoryView> {
        ShowNoConnectionHolderCommand() {
            super("hideHistory", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(HistoryView mvpView) {
            mvpView.hideHistory();
        }
    }

    /**
     * SkipStrategy means the queue never stores this command. A showConfirmDialog call made with
     * no view attached is dropped, and its callback is never handed to any view.
     */
    public class ShowParsedErrorCommand  extends ViewCommand<HistoryView> {
        public final String message;
        public final Function0<Unit> errorCallback;

        ShowParsedErrorCommand(String message, Function0<Unit> errorCallback) {
            super("showConfirmDialog", SkipStrategy.class);
            this.message = message;
            this.errorCallback = errorCallback;
        }

        @Override
        public void apply(HistoryView mvpView) {
            mvpView.showConfirmDialog(message, errorCallback);
        }
    }

    /**
     * Also skipped by the queue, so showErrorDialog and its callback reach only the views attached
     * at the moment of the call.
     */
    public class ShowUnhandledErrorCommand  extends ViewCommand<HistoryView> {
        public final Function0<Unit> errorCallback;

        ShowUnhandledErrorCommand(Function0<Unit> errorCallback) {
            super("showErrorDialog", SkipStrategy.class);
            this.errorCallback = errorCallback;
        }

        @Override
        public void apply(HistoryView mvpView) {
            mvpView.showErrorDialog(errorCallback);
        }
    }

    /**
     * Never queued. A network error reported while detached is not shown later.
     */
    public class ShowNetworkErrorCommand  extends ViewCommand<HistoryView> {
        ShowNetworkErrorCommand() {
            super("showNetworkError", SkipStrategy.class);
        }

        @Override
        public void apply(HistoryView mvpView) {
            mvpView.showNetworkError();
        }
    }

    /**
     * Replays showPurchaseFailure but is never stored, so it reaches only currently attached
     * views.
     */
    public class ShowStopNetworkErrorCommand  extends ViewCommand<HistoryView> {
        ShowStopNetworkErrorCommand() {
            super("showPurchaseFailure", SkipStrategy.class);
        }

        @Override
        public void apply(HistoryView mvpView) {
            mvpView.showPurchaseFailure();
        }
    }

    @Override
    public void showTicketNumber(int detailsIndex) {
        NavigateToDetailsCommand command = new NavigateToDetailsCommand(detailsIndex);
        // Recording happens before the view check so the strategy can queue the command even when
        // the method returns early below.
        viewCommands.beforeApply(command);

        // Returning here skips afterApply. A one-execution command therefore stays pending instead
        // of being marked as done.
        if (hasNotView()) {
            return;
        }

        // Calls the view method directly rather than command.apply. Both paths make the same call
        // with the same arguments.
        for (HistoryView view : views) {
            view.showTicketNumber(detailsIndex);
        }

        // Lets the strategy finish the command. For one-execution commands this removes it, so a
        // later attach does not show the details again.
        viewCommands.afterApply(command);
    }

    @Override
    public void showTickets(List<Ticket> tickets) {
        ShowTicketListCommand command = new ShowTicketListCommand(tickets);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (HistoryView view : views) {
            view.showTickets(tickets);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideTickets() {
        HideHistoryListCommand command = new HideHistoryListCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (HistoryView view : views) {
            view.hideTickets();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideEmptyHistory() {
        HideNoConnectionHolderCommand command = new HideNoConnectionHolderCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (HistoryView view : views) {
            view.hideEmptyHistory();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideEmptyMessage() {
        HideEmptyHistoryMessageCommand command = new HideEmptyHistoryMessageCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (HistoryView view : views) {
            view.hideEmptyMessage();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showVehicleOptions(ArrayList<Vehicle> vehicles, long parentVehicleId) {
        NavigateToSubVehiclesSelectionCommand command = new NavigateToSubVehiclesSelectionCommand(vehicles, parentVehicleId);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (HistoryView view : views) {
            view.showVehicleOptions(vehicles, parentVehicleId);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showHistory(List<HistoryWrapper> historyItems) {
        ShowHistoryListCommand command = new ShowHistoryListCommand(historyItems);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (HistoryView view : views) {
            view.showHistory(historyItems);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showPageIndex(int receiptIndex) {
        NavigateToReceiptScreenCommand command = new NavigateToReceiptScreenCommand(receiptIndex);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (HistoryView view : views) {
            view.showPageIndex(receiptIndex);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showEmptyHistory() {
        ShowEmptyHistoryMessageCommand command = new ShowEmptyHistoryMessageCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (HistoryView view : views) {
            view.showEmptyHistory();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showPageCount(int receiptIndex) {
        NavigateToSubReceiptScreenCommand command = new NavigateToSubReceiptScreenCommand(receiptIndex);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (HistoryView view : views) {
            view.showPageCount(receiptIndex);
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
    public void showExtendOptions(int ticketIndex, long sessionId, Integer durationMinutes) {
        NavigateToLocationScreenForExtendCommand command = new NavigateToLocationScreenForExtendCommand(ticketIndex, sessionId, durationMinutes);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (HistoryView view : views) {
            view.showExtendOptions(ticketIndex, sessionId, durationMinutes);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showPurchaseFailure() {
        ShowStopNetworkErrorCommand command = new ShowStopNetworkErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (HistoryView view : views) {
            view.showPurchaseFailure();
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
    public void showConfirmDialog(String message, Function0<Unit> errorCallback) {
        ShowParsedErrorCommand command = new ShowParsedErrorCommand(message, errorCallback);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (HistoryView view : views) {
            view.showConfirmDialog(message, errorCallback);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideRefresh() {
        HideSwipeRefreshProgressCommand command = new HideSwipeRefreshProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (HistoryView view : views) {
            view.hideRefresh();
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
    public void showNoTickets() {
        ShowPageLoadingCommand command = new ShowPageLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (HistoryView view : views) {
            view.showNoTickets();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showPage(int stopIndex) {
        NavigateToStopScreenCommand command = new NavigateToStopScreenCommand(stopIndex);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (HistoryView view : views) {
            view.showPage(stopIndex);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showRefresh() {
        ShowInitProgressCommand command = new ShowInitProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (HistoryView view : views) {
            view.showRefresh();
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
    public void hideHistory() {
        ShowNoConnectionHolderCommand command = new ShowNoConnectionHolderCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (HistoryView view : views) {
            view.hideHistory();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showErrorDialog(Function0<Unit> errorCallback) {
        ShowUnhandledErrorCommand command = new ShowUnhandledErrorCommand(errorCallback);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (HistoryView view : views) {
            view.showErrorDialog(errorCallback);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showRetryPrompt() {
        HideInitProgressCommand command = new HideInitProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (HistoryView view : views) {
            view.showRetryPrompt();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showNoVehicles() {
        ShowNoVehiclesCommand command = new ShowNoVehiclesCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (HistoryView view : views) {
            view.showNoVehicles();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays showNoVehicles with one-time delivery. It sits after the methods, which Java allows
     * because the method above only needs the class to exist.
     */
    public class ShowNoVehiclesCommand extends ViewCommand<HistoryView> {

        ShowNoVehiclesCommand() {
            super("showNoVehicles", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(HistoryView mvpView) {
            mvpView.showNoVehicles();
        }
    }
}
