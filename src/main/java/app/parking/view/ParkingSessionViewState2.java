/*
 * Records and forwards every call of the session checkout screen's view interface so that a screen
 * attaching or re-attaching later gets the right state. Each interface method follows the same
 * steps: it wraps its arguments in a matching nested command object and hands it to the inherited
 * command queue (viewCommands). If no view is attached it stops there. Otherwise it calls the same
 * method on every attached view and then tells the queue the command was applied. Persistent UI
 * state such as totals, vehicle, timer and visibility toggles uses a replace-previous strategy,
 * while one-shot actions such as navigation, dialogs, loaders and errors use an execute-once
 * strategy.
 */
package app.parking.view;

import app.dto.Session;
import io.brasazo.premiumparking.api.models.ColorTheme;
import io.brasazo.premiumparking.api.room.entity.Vehicle;

import java.util.ArrayList;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Relies on two inherited members: views, the set of currently attached screens, and viewCommands,
 * the queue whose strategies decide what is replayed when a screen attaches. Every nested command
 * keeps the exact arguments passed in, so a replay calls the view with the same values the
 * presenter sent.
 */
public class ParkingSessionViewState2 extends MvpViewState<SessionCheckoutView> implements SessionCheckoutView {
    /**
     * Pushes a theme name and theme to the screen; because the command replaces any earlier queued
     * theme command, a view that attaches late receives only the most recent theme instead of
     * every intermediate one.
     */
    @Override
    public void applyColorTheme(String str, ColorTheme colorTheme) {
        ApplyColorThemeCommand applyColorThemeCommand = new ApplyColorThemeCommand(str, colorTheme);
        // The command is queued before the view check on purpose: this is what lets a call made
        // while no screen is attached be stored and replayed on attach. Moving this below the
        // early return would silently drop such calls.
        this.viewCommands.beforeApply(applyColorThemeCommand);
        // With no attached view the method returns without calling afterApply, so the command
        // stays in the queue for replay even under the execute-once strategy.
        if (hasNotView()) {
            return;
        }
        // Every attached view receives the same arguments; with two attached screens, both get
        // applyColorTheme with identical str and colorTheme values.
        for (SessionCheckoutView applyColorTheme : this.views) {
            applyColorTheme.applyColorTheme(str, colorTheme);
        }
        // Called only after delivery, giving the strategy a chance to drop the command from the
        // queue; for replace-previous commands like this one it is left in place so later
        // attachments still see it.
        this.viewCommands.afterApply(applyColorThemeCommand);
    }

    /**
     * Non-static inner class, so each instance also holds a reference to this view state; its
     * constructor is package-private, so only code in this package creates it.
     */
    public class ApplyColorThemeCommand extends ViewCommand<SessionCheckoutView> {
        public final ColorTheme colorTheme;
        public final String themeName;

        ApplyColorThemeCommand(String str, ColorTheme colorTheme2) {
            // With the replace-previous strategy, the queue removes an existing command of the
            // same class before appending this one. For example, calling applyColorTheme("dark",
            // a) then applyColorTheme("light", b) while detached leaves a single queued command
            // with "light" and b.
            super("applyColorTheme", AddToEndSingleStrategy.class);
            this.themeName = str;
            this.colorTheme = colorTheme2;
        }

        /**
         * Runs during replay when a view attaches, repeating the original call with the stored
         * fields.
         */
        @Override
        public void apply(SessionCheckoutView sessionCheckoutView) {
            sessionCheckoutView.applyColorTheme(this.themeName, this.colorTheme);
        }
    }

    /**
     * Hides the ad message; its command is a different class from the show command, so both can
     * sit in the queue together and are replayed in queue order.
     */
    @Override
    public void hideAdMessage() {
        HideAdMessageCommand hideAdMessageCommand = new HideAdMessageCommand();
        this.viewCommands.beforeApply(hideAdMessageCommand);
        if (hasNotView()) {
            return;
        }
        for (SessionCheckoutView hideAdMessage : this.views) {
            hideAdMessage.hideAdMessage();
        }
        this.viewCommands.afterApply(hideAdMessageCommand);
    }

    /**
     * Example of how show and hide interact: showAdMessage("x") then hideAdMessage() queues show
     * then hide. A later showAdMessage("y") removes the old show and appends, leaving hide then
     * show("y"), so a newly attached screen ends with the message visible.
     */
    public class HideAdMessageCommand extends ViewCommand<SessionCheckoutView> {
        HideAdMessageCommand() {
            super("hideAdMessage", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SessionCheckoutView sessionCheckoutView) {
            sessionCheckoutView.hideAdMessage();
        }
    }

    /**
     * Hides the promo-code entry; paired with showApplyPromoCode, and as with the ad message,
     * whichever of the two was called last sits later in the queue and wins on replay.
     */
    @Override
    public void hideApplyPromoCode() {
        HideApplyPromoCodeCommand hideApplyPromoCodeCommand = new HideApplyPromoCodeCommand();
        this.viewCommands.beforeApply(hideApplyPromoCodeCommand);
        if (hasNotView()) {
            return;
        }
        for (SessionCheckoutView hideApplyPromoCode : this.views) {
            hideApplyPromoCode.hideApplyPromoCode();
        }
        this.viewCommands.afterApply(hideApplyPromoCodeCommand);
    }

    public class HideApplyPromoCodeCommand extends ViewCommand<SessionCheckoutView> {
        HideApplyPromoCodeCommand() {
            super("hideApplyPromoCode", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SessionCheckoutView sessionCheckoutView) {
            sessionCheckoutView.hideApplyPromoCode();
        }
    }

    /**
     * Hides the dialog loader; as an execute-once command it is delivered immediately when a view
     * is attached, or kept and delivered once on the next attach if none is.
     */
    @Override
    public void hideDialogLoading() {
        HideDialogLoadingCommand hideDialogLoadingCommand = new HideDialogLoadingCommand();
        this.viewCommands.beforeApply(hideDialogLoadingCommand);
        if (hasNotView()) {
            return;
        }
        for (SessionCheckoutView hideDialogLoading : this.views) {
            hideDialogLoading.hideDialogLoading();
        }
        this.viewCommands.afterApply(hideDialogLoadingCommand);
    }

    /**
     * Uses the execute-once strategy, so after being applied the command is removed from the
     * queue. A screen that attaches again later does not get it again. If showDialogLoading and
     * then this are both called while detached, both stay queued and replay in that order, show
     * first then hide.
     */
    public class HideDialogLoadingCommand extends ViewCommand<SessionCheckoutView> {
        HideDialogLoadingCommand() {
            super("hideDialogLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SessionCheckoutView sessionCheckoutView) {
            sessionCheckoutView.hideDialogLoading();
        }
    }

    /**
     * Hides the discount line; the paired showDiscount carries the text, and the two commands are
     * separate classes, so replay order follows the order of their most recent calls.
     */
    @Override
    public void hideDiscount() {
        HideDiscountCommand hideDiscountCommand = new HideDiscountCommand();
        this.viewCommands.beforeApply(hideDiscountCommand);
        if (hasNotView()) {
            return;
        }
        for (SessionCheckoutView hideDiscount : this.views) {
            hideDiscount.hideDiscount();
        }
        this.viewCommands.afterApply(hideDiscountCommand);
    }

    /**
     * Replace-previous strategy: calling hideDiscount three times while detached leaves just one
     * queued command, so the view is told once on attach.
     */
    public class HideDiscountCommand extends ViewCommand<SessionCheckoutView> {
        HideDiscountCommand() {
            super("hideDiscount", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SessionCheckoutView sessionCheckoutView) {
            sessionCheckoutView.hideDiscount();
        }
    }

    /**
     * Hides the edit-vehicle button; its counterpart is showEditVehicleButton, and the later of
     * the two in the queue decides the button state after replay.
     */
    @Override
    public void hideEditVehicleButton() {
        HideEditVehicleButtonCommand hideEditVehicleButtonCommand = new HideEditVehicleButtonCommand();
        this.viewCommands.beforeApply(hideEditVehicleButtonCommand);
        if (hasNotView()) {
            return;
        }
        for (SessionCheckoutView hideEditVehicleButton : this.views) {
            hideEditVehicleButton.hideEditVehicleButton();
        }
        this.viewCommands.afterApply(hideEditVehicleButtonCommand);
    }

    public class HideEditVehicleButtonCommand extends ViewCommand<SessionCheckoutView> {
        HideEditVehicleButtonCommand() {
            super("hideEditVehicleButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SessionCheckoutView sessionCheckoutView) {
            sessionCheckoutView.hideEditVehicleButton();
        }
    }

    /**
     * Hides the floor reminder button, independently of the floor dialog and selected-floor
     * commands, which are separate command classes with their own queue entries.
     */
    @Override
    public void hideFloorReminderButton() {
        HideFloorReminderButtonCommand hideFloorReminderButtonCommand = new HideFloorReminderButtonCommand();
        this.viewCommands.beforeApply(hideFloorReminderButtonCommand);
        if (hasNotView()) {
            return;
        }
        for (SessionCheckoutView hideFloorReminderButton : this.views) {
            hideFloorReminderButton.hideFloorReminderButton();
        }
        this.viewCommands.afterApply(hideFloorReminderButtonCommand);
    }

    public class HideFloorReminderButtonCommand extends ViewCommand<SessionCheckoutView> {
        HideFloorReminderButtonCommand() {
            super("hideFloorReminderButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SessionCheckoutView sessionCheckoutView) {
            sessionCheckoutView.hideFloorReminderButton();
        }
    }

    /**
     * Hides the initial loader; like the dialog loader it is execute-once, so replay after a later
     * re-attach will not repeat it.
     */
    @Override
    public void hideInitLoading() {
        HideInitLoadingCommand hideInitLoadingCommand = new HideInitLoadingCommand();
        this.viewCommands.beforeApply(hideInitLoadingCommand);
        if (hasNotView()) {
            return;
        }
        for (SessionCheckoutView hideInitLoading : this.views) {
            hideInitLoading.hideInitLoading();
        }
        this.viewCommands.afterApply(hideInitLoadingCommand);
    }

    /**
     * Because both the show and hide init-loading commands are execute-once and removed after
     * delivery, a screen that re-attaches after both ran gets neither; the loader state is then
     * whatever the new screen starts with.
     */
    public class HideInitLoadingCommand extends ViewCommand<SessionCheckoutView> {
        HideInitLoadingCommand() {
            super("hideInitLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SessionCheckoutView sessionCheckoutView) {
            sessionCheckoutView.hideInitLoading();
        }
    }

    /**
     * Opens the add-vehicle flow once; the execute-once strategy prevents a re-attached screen
     * from navigating there a second time.
     */
    @Override
    public void navigateToAddNewSessionVehicleScreen() {
        NavigateToAddNewSessionVehicleScreenCommand navigateToAddNewSessionVehicleScreenCommand = new NavigateToAddNewSessionVehicleScreenCommand();
        this.viewCommands.beforeApply(navigateToAddNewSessionVehicleScreenCommand);
        if (hasNotView()) {
            return;
        }
        for (SessionCheckoutView navigateToAddNewSessionVehicleScreen : this.views) {
            navigateToAddNewSessionVehicleScreen.navigateToAddNewSessionVehicleScreen();
        }
        this.viewCommands.afterApply(navigateToAddNewSessionVehicleScreenCommand);
    }

    public class NavigateToAddNewSessionVehicleScreenCommand extends ViewCommand<SessionCheckoutView> {
        NavigateToAddNewSessionVehicleScreenCommand() {
            super("navigateToAddNewSessionVehicleScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SessionCheckoutView sessionCheckoutView) {
            sessionCheckoutView.navigateToAddNewSessionVehicleScreen();
        }
    }

    /**
     * Sends the list of vehicles to choose from; the list is kept as the same reference, not a
     * copy, so changes the caller makes before a delayed replay are what the view receives.
     */
    @Override
    public void navigateToChooseSessionVehicleScreen(ArrayList<Vehicle> arrayList) {
        NavigateToChooseSessionVehicleScreenCommand navigateToChooseSessionVehicleScreenCommand = new NavigateToChooseSessionVehicleScreenCommand(arrayList);
        this.viewCommands.beforeApply(navigateToChooseSessionVehicleScreenCommand);
        if (hasNotView()) {
            return;
        }
        for (SessionCheckoutView navigateToChooseSessionVehicleScreen : this.views) {
            navigateToChooseSessionVehicleScreen.navigateToChooseSessionVehicleScreen(arrayList);
        }
        this.viewCommands.afterApply(navigateToChooseSessionVehicleScreenCommand);
    }

    /**
     * A call made while detached is kept until the next attach, delivered with this stored list,
     * then dropped from the queue.
     */
    public class NavigateToChooseSessionVehicleScreenCommand extends ViewCommand<SessionCheckoutView> {
        public final ArrayList<Vehicle> vehicles;

        NavigateToChooseSessionVehicleScreenCommand(ArrayList<Vehicle> arrayList) {
            super("navigateToChooseSessionVehicleScreen", OneExecutionStateStrategy.class);
            this.vehicles = arrayList;
        }

        @Override
        public void apply(SessionCheckoutView sessionCheckoutView) {
            sessionCheckoutView.navigateToChooseSessionVehicleScreen(this.vehicles);
        }
    }

    /**
     * Passes a coordinate pair straight through; the first argument is stored as latitude and the
     * second as longitude, and the same order is used when replaying.
     */
    @Override
    public void navigateToDirection(double d, double d2) {
        NavigateToDirectionCommand navigateToDirectionCommand = new NavigateToDirectionCommand(d, d2);
        this.viewCommands.beforeApply(navigateToDirectionCommand);
        if (hasNotView()) {
            return;
        }
        for (SessionCheckoutView navigateToDirection : this.views) {
            navigateToDirection.navigateToDirection(d, d2);
        }
        this.viewCommands.afterApply(navigateToDirectionCommand);
    }

    /**
     * Execute-once, so the direction request fires once per call: with navigateToDirection(1.5,
     * 2.5) issued while detached, the next attached view gets exactly one call with 1.5 and 2.5
     * and the command is then removed.
     */
    public class NavigateToDirectionCommand extends ViewCommand<SessionCheckoutView> {
        public final double latitude;
        public final double longitude;

        NavigateToDirectionCommand(double d, double d2) {
            super("navigateToDirection", OneExecutionStateStrategy.class);
            this.latitude = d;
            this.longitude = d2;
        }

        @Override
        public void apply(SessionCheckoutView sessionCheckoutView) {
            sessionCheckoutView.navigateToDirection(this.latitude, this.longitude);
        }
    }

    /**
     * Navigates to the history screen once per call; several calls while detached each stay queued
     * and are each replayed, since this strategy does not merge duplicates.
     */
    @Override
    public void navigateToHistoryScreen() {
        NavigateToHistoryScreenCommand navigateToHistoryScreenCommand = new NavigateToHistoryScreenCommand();
        this.viewCommands.beforeApply(navigateToHistoryScreenCommand);
        if (hasNotView()) {
            return;
        }
        for (SessionCheckoutView navigateToHistoryScreen : this.views) {
            navigateToHistoryScreen.navigateToHistoryScreen();
        }
        this.viewCommands.afterApply(navigateToHistoryScreenCommand);
    }

    public class NavigateToHistoryScreenCommand extends ViewCommand<SessionCheckoutView> {
        NavigateToHistoryScreenCommand() {
            super("navigateToHistoryScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SessionCheckoutView sessionCheckoutView) {
            sessionCheckoutView.navigateToHistoryScreen();
        }
    }

    /**
     * Carries both the session and the vehicle to the purchase-details navigation; both are stored
     * by reference and passed on unchanged, including any null the caller supplies.
     */
    @Override
    public void navigateToPurchaseDetailsScreen(Session session, Vehicle vehicle) {
        NavigateToPurchaseDetailsScreenCommand navigateToPurchaseDetailsScreenCommand = new NavigateToPurchaseDetailsScreenCommand(session, vehicle);
        this.viewCommands.beforeApply(navigateToPurchaseDetailsScreenCommand);
        if (hasNotView()) {
            return;
        }
        for (SessionCheckoutView navigateToPurchaseDetailsScreen : this.views) {
            navigateToPurchaseDetailsScreen.navigateToPurchaseDetailsScreen(session, vehicle);
        }
        this.viewCommands.afterApply(navigateToPurchaseDetailsScreenCommand);
    }

    /**
     * The session argument is held in the field named purchaseDetails and passed back as the first
     * argument on replay, so argument order is kept.
     */
    public class NavigateToPurchaseDetailsScreenCommand extends ViewCommand<SessionCheckoutView> {
        public final Session purchaseDetails;
        public final Vehicle vehicle;

        NavigateToPurchaseDetailsScreenCommand(Session session, Vehicle vehicle2) {
            super("navigateToPurchaseDetailsScreen", OneExecutionStateStrategy.class);
            this.purchaseDetails = session;
            this.vehicle = vehicle2;
        }

        @Override
        public void apply(SessionCheckoutView sessionCheckoutView) {
            sessionCheckoutView.navigateToPurchaseDetailsScreen(this.purchaseDetails, this.vehicle);
        }
    }

    /**
     * Opens the promo-code dialog once; a re-attached screen will not reopen it because the
     * command is gone after delivery.
     */
    @Override
    public void openApplyPromoCodeDialog() {
        OpenApplyPromoCodeDialogCommand openApplyPromoCodeDialogCommand = new OpenApplyPromoCodeDialogCommand();
        this.viewCommands.beforeApply(openApplyPromoCodeDialogCommand);
        if (hasNotView()) {
            return;
        }
        for (SessionCheckoutView openApplyPromoCodeDialog : this.views) {
            openApplyPromoCodeDialog.openApplyPromoCodeDialog();
        }
        this.viewCommands.afterApply(openApplyPromoCodeDialogCommand);
    }

    public class OpenApplyPromoCodeDialogCommand extends ViewCommand<SessionCheckoutView> {
        OpenApplyPromoCodeDialogCommand() {
            super("openApplyPromoCodeDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SessionCheckoutView sessionCheckoutView) {
            sessionCheckoutView.openApplyPromoCodeDialog();
        }
    }

    /**
     * Opens the stop confirmation with an amount; the double is stored by value, so calling
     * openConfirmStopDialog(12.5) while detached replays exactly 12.5 on attach.
     */
    @Override
    public void openConfirmStopDialog(double d) {
        OpenConfirmStopDialogCommand openConfirmStopDialogCommand = new OpenConfirmStopDialogCommand(d);
        this.viewCommands.beforeApply(openConfirmStopDialogCommand);
        if (hasNotView()) {
            return;
        }
        for (SessionCheckoutView openConfirmStopDialog : this.views) {
            openConfirmStopDialog.openConfirmStopDialog(d);
        }
        this.viewCommands.afterApply(openConfirmStopDialogCommand);
    }

    /**
     * Execute-once: two calls with 10.0 and 12.5 while detached both remain queued and both
     * dialogs are requested on attach, in that order.
     */
    public class OpenConfirmStopDialogCommand extends ViewCommand<SessionCheckoutView> {
        public final double amount;

        OpenConfirmStopDialogCommand(double d) {
            super("openConfirmStopDialog", OneExecutionStateStrategy.class);
            this.amount = d;
        }

        @Override
        public void apply(SessionCheckoutView sessionCheckoutView) {
            sessionCheckoutView.openConfirmStopDialog(this.amount);
        }
    }

    /**
     * Passes the floor names together with an index; the code does not check the index against the
     * list size, so the view receives whatever pair the presenter sends.
     */
    @Override
    public void openFloorReminderDialog(List<String> list, int i) {
        OpenFloorReminderDialogCommand openFloorReminderDialogCommand = new OpenFloorReminderDialogCommand(list, i);
        this.viewCommands.beforeApply(openFloorReminderDialogCommand);
        if (hasNotView()) {
            return;
        }
        for (SessionCheckoutView openFloorReminderDialog : this.views) {
            openFloorReminderDialog.openFloorReminderDialog(list, i);
        }
        this.viewCommands.afterApply(openFloorReminderDialogCommand);
    }

    /**
     * The list is stored as the same reference and replayed with the stored index, for example
     * floors of size 3 with index 1 reaches the view as that same list and 1.
     */
    public class OpenFloorReminderDialogCommand extends ViewCommand<SessionCheckoutView> {
        public final int floorIndex;
        public final List<String> floors;

        OpenFloorReminderDialogCommand(List<String> list, int i) {
            super("openFloorReminderDialog", OneExecutionStateStrategy.class);
            this.floors = list;
            this.floorIndex = i;
        }

        @Override
        public void apply(SessionCheckoutView sessionCheckoutView) {
            sessionCheckoutView.openFloorReminderDialog(this.floors, this.floorIndex);
        }
    }

    /**
     * Opens the receipt dialog once per call, with the same execute-once replay rules as the other
     * dialogs here.
     */
    @Override
    public void openViewReceiptDialog() {
        OpenViewReceiptDialogCommand openViewReceiptDialogCommand = new OpenViewReceiptDialogCommand();
        this.viewCommands.beforeApply(openViewReceiptDialogCommand);
        if (hasNotView()) {
            return;
        }
        for (SessionCheckoutView openViewReceiptDialog : this.views) {
            openViewReceiptDialog.openViewReceiptDialog();
        }
        this.viewCommands.afterApply(openViewReceiptDialogCommand);
    }

    public class OpenViewReceiptDialogCommand extends ViewCommand<SessionCheckoutView> {
        OpenViewReceiptDialogCommand() {
            super("openViewReceiptDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SessionCheckoutView sessionCheckoutView) {
            sessionCheckoutView.openViewReceiptDialog();
        }
    }

    /**
     * Sets the displayed total text; only the latest total survives in the queue, so a screen
     * attaching later shows the current value rather than every earlier one.
     */
    @Override
    public void setTotal(String str) {
        SetTotalCommand setTotalCommand = new SetTotalCommand(str);
        this.viewCommands.beforeApply(setTotalCommand);
        if (hasNotView()) {
            return;
        }
        for (SessionCheckoutView total : this.views) {
            total.setTotal(str);
        }
        this.viewCommands.afterApply(setTotalCommand);
    }

    /**
     * Replace-previous: setTotal("5.00") then setTotal("7.50") while detached leaves only "7.50"
     * to be replayed.
     */
    public class SetTotalCommand extends ViewCommand<SessionCheckoutView> {
        public final String total;

        SetTotalCommand(String str) {
            super("setTotal", AddToEndSingleStrategy.class);
            this.total = str;
        }

        @Override
        public void apply(SessionCheckoutView sessionCheckoutView) {
            sessionCheckoutView.setTotal(this.total);
        }
    }

    /**
     * Marks the vehicle as unknown; this is a separate command class from setVehicle, so replacing
     * one does not remove the other and both may be replayed in queue order.
     */
    @Override
    public void setUnknownVehicle() {
        SetUnknownVehicleCommand setUnknownVehicleCommand = new SetUnknownVehicleCommand();
        this.viewCommands.beforeApply(setUnknownVehicleCommand);
        if (hasNotView()) {
            return;
        }
        for (SessionCheckoutView unknownVehicle : this.views) {
            unknownVehicle.setUnknownVehicle();
        }
        this.viewCommands.afterApply(setUnknownVehicleCommand);
    }

    /**
     * Example: setVehicle(v) then setUnknownVehicle() gives a queue of setVehicle then unknown; a
     * later setVehicle(w) removes the old setVehicle and appends, leaving unknown then
     * setVehicle(w), so the view ends showing w.
     */
    public class SetUnknownVehicleCommand extends ViewCommand<SessionCheckoutView> {
        SetUnknownVehicleCommand() {
            super("setUnknownVehicle", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SessionCheckoutView sessionCheckoutView) {
            sessionCheckoutView.setUnknownVehicle();
        }
    }

    /**
     * Sets the session vehicle on every attached view; the stored reference is what a later
     * attachment receives.
     */
    @Override
    public void setVehicle(Vehicle vehicle) {
        SetVehicleCommand setVehicleCommand = new SetVehicleCommand(vehicle);
        this.viewCommands.beforeApply(setVehicleCommand);
        if (hasNotView()) {
            return;
        }
        for (SessionCheckoutView vehicle2 : this.views) {
            vehicle2.setVehicle(vehicle);
        }
        this.viewCommands.afterApply(setVehicleCommand);
    }

    public class SetVehicleCommand extends ViewCommand<SessionCheckoutView> {
        public final Vehicle vehicle;

        SetVehicleCommand(Vehicle vehicle2) {
            super("setVehicle", AddToEndSingleStrategy.class);
            this.vehicle = vehicle2;
        }

        @Override
        public void apply(SessionCheckoutView sessionCheckoutView) {
            sessionCheckoutView.setVehicle(this.vehicle);
        }
    }

    /**
     * Shows an ad message with text; replacing an earlier showAdMessage keeps only the newest text
     * for replay.
     */
    @Override
    public void showAdMessage(String str) {
        ShowAdMessageCommand showAdMessageCommand = new ShowAdMessageCommand(str);
        this.viewCommands.beforeApply(showAdMessageCommand);
        if (hasNotView()) {
            return;
        }
        for (SessionCheckoutView showAdMessage : this.views) {
            showAdMessage.showAdMessage(str);
        }
        this.viewCommands.afterApply(showAdMessageCommand);
    }

    /**
     * Replace-previous by command class, so showAdMessage("a") then showAdMessage("b") leaves only
     * "b" in the queue.
     */
    public class ShowAdMessageCommand extends ViewCommand<SessionCheckoutView> {
        public final String message;

        ShowAdMessageCommand(String str) {
            super("showAdMessage", AddToEndSingleStrategy.class);
            this.message = str;
        }

        @Override
        public void apply(SessionCheckoutView sessionCheckoutView) {
            sessionCheckoutView.showAdMessage(this.message);
        }
    }

    /**
     * Shows the promo-code entry; the later of this and hideApplyPromoCode in the queue determines
     * visibility after replay.
     */
    @Override
    public void showApplyPromoCode() {
        ShowApplyPromoCodeCommand showApplyPromoCodeCommand = new ShowApplyPromoCodeCommand();
        this.viewCommands.beforeApply(showApplyPromoCodeCommand);
        if (hasNotView()) {
            return;
        }
        for (SessionCheckoutView showApplyPromoCode : this.views) {
            showApplyPromoCode.showApplyPromoCode();
        }
        this.viewCommands.afterApply(showApplyPromoCodeCommand);
    }

    public class ShowApplyPromoCodeCommand extends ViewCommand<SessionCheckoutView> {
        ShowApplyPromoCodeCommand() {
            super("showApplyPromoCode", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SessionCheckoutView sessionCheckoutView) {
            sessionCheckoutView.showApplyPromoCode();
        }
    }

    /**
     * Shows the dialog loader; a call made while detached is delivered once to the next attached
     * view and then removed.
     */
    @Override
    public void showDialogLoading() {
        ShowDialogLoadingCommand showDialogLoadingCommand = new ShowDialogLoadingCommand();
        this.viewCommands.beforeApply(showDialogLoadingCommand);
        if (hasNotView()) {
            return;
        }
        for (SessionCheckoutView showDialogLoading : this.views) {
            showDialogLoading.showDialogLoading();
        }
        this.viewCommands.afterApply(showDialogLoadingCommand);
    }

    public class ShowDialogLoadingCommand extends ViewCommand<SessionCheckoutView> {
        ShowDialogLoadingCommand() {
            super("showDialogLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SessionCheckoutView sessionCheckoutView) {
            sessionCheckoutView.showDialogLoading();
        }
    }

    /**
     * Shows the discount text; the newest discount replaces any queued older one, while a queued
     * hideDiscount is left in place ahead of it or after it depending on call order.
     */
    @Override
    public void showDiscount(String str) {
        ShowDiscountCommand showDiscountCommand = new ShowDiscountCommand(str);
        this.viewCommands.beforeApply(showDiscountCommand);
        if (hasNotView()) {
            return;
        }
        for (SessionCheckoutView showDiscount : this.views) {
            showDiscount.showDiscount(str);
        }
        this.viewCommands.afterApply(showDiscountCommand);
    }

    public class ShowDiscountCommand extends ViewCommand<SessionCheckoutView> {
        public final String discount;

        ShowDiscountCommand(String str) {
            super("showDiscount", AddToEndSingleStrategy.class);
            this.discount = str;
        }

        @Override
        public void apply(SessionCheckoutView sessionCheckoutView) {
            sessionCheckoutView.showDiscount(this.discount);
        }
    }

    /**
     * Shows the edit-vehicle button; paired with hideEditVehicleButton with the same
     * last-call-wins behaviour on replay.
     */
    @Override
    public void showEditVehicleButton() {
        ShowEditVehicleButtonCommand showEditVehicleButtonCommand = new ShowEditVehicleButtonCommand();
        this.viewCommands.beforeApply(showEditVehicleButtonCommand);
        if (hasNotView()) {
            return;
        }
        for (SessionCheckoutView showEditVehicleButton : this.views) {
            showEditVehicleButton.showEditVehicleButton();
        }
        this.viewCommands.afterApply(showEditVehicleButtonCommand);
    }

    public class ShowEditVehicleButtonCommand extends ViewCommand<SessionCheckoutView> {
        ShowEditVehicleButtonCommand() {
            super("showEditVehicleButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SessionCheckoutView sessionCheckoutView) {
            sessionCheckoutView.showEditVehicleButton();
        }
    }

    /**
     * Reports a floor error once; it is execute-once, so a re-attached screen does not show the
     * error again.
     */
    @Override
    public void showFloorError() {
        ShowFloorErrorCommand showFloorErrorCommand = new ShowFloorErrorCommand();
        this.viewCommands.beforeApply(showFloorErrorCommand);
        if (hasNotView()) {
            return;
        }
        for (SessionCheckoutView showFloorError : this.views) {
            showFloorError.showFloorError();
        }
        this.viewCommands.afterApply(showFloorErrorCommand);
    }

    public class ShowFloorErrorCommand extends ViewCommand<SessionCheckoutView> {
        ShowFloorErrorCommand() {
            super("showFloorError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SessionCheckoutView sessionCheckoutView) {
            sessionCheckoutView.showFloorError();
        }
    }

    /**
     * Shows the floor reminder button; replace-previous, so repeated calls leave one queued
     * command.
     */
    @Override
    public void showFloorReminderButton() {
        ShowFloorReminderButtonCommand showFloorReminderButtonCommand = new ShowFloorReminderButtonCommand();
        this.viewCommands.beforeApply(showFloorReminderButtonCommand);
        if (hasNotView()) {
            return;
        }
        for (SessionCheckoutView showFloorReminderButton : this.views) {
            showFloorReminderButton.showFloorReminderButton();
        }
        this.viewCommands.afterApply(showFloorReminderButtonCommand);
    }

    public class ShowFloorReminderButtonCommand extends ViewCommand<SessionCheckoutView> {
        ShowFloorReminderButtonCommand() {
            super("showFloorReminderButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SessionCheckoutView sessionCheckoutView) {
            sessionCheckoutView.showFloorReminderButton();
        }
    }

    /**
     * Shows the initial loader once; see the hide counterpart for how the two interact when both
     * are queued.
     */
    @Override
    public void showInitLoading() {
        ShowInitLoadingCommand showInitLoadingCommand = new ShowInitLoadingCommand();
        this.viewCommands.beforeApply(showInitLoadingCommand);
        if (hasNotView()) {
            return;
        }
        for (SessionCheckoutView showInitLoading : this.views) {
            showInitLoading.showInitLoading();
        }
        this.viewCommands.afterApply(showInitLoadingCommand);
    }

    public class ShowInitLoadingCommand extends ViewCommand<SessionCheckoutView> {
        ShowInitLoadingCommand() {
            super("showInitLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SessionCheckoutView sessionCheckoutView) {
            sessionCheckoutView.showInitLoading();
        }
    }

    /**
     * Reports a network error once per call; each call made while detached is kept and delivered
     * separately on attach.
     */
    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand showNetworkErrorCommand = new ShowNetworkErrorCommand();
        this.viewCommands.beforeApply(showNetworkErrorCommand);
        if (hasNotView()) {
            return;
        }
        for (SessionCheckoutView showNetworkError : this.views) {
            showNetworkError.showNetworkError();
        }
        this.viewCommands.afterApply(showNetworkErrorCommand);
    }

    public class ShowNetworkErrorCommand extends ViewCommand<SessionCheckoutView> {
        ShowNetworkErrorCommand() {
            super("showNetworkError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SessionCheckoutView sessionCheckoutView) {
            sessionCheckoutView.showNetworkError();
        }
    }

    /**
     * Forwards an error message text; the string is stored and replayed unchanged, and as an
     * execute-once command it is not shown again after a re-attach.
     */
    @Override
    public void showParsedError(String str) {
        ShowParsedErrorCommand showParsedErrorCommand = new ShowParsedErrorCommand(str);
        this.viewCommands.beforeApply(showParsedErrorCommand);
        if (hasNotView()) {
            return;
        }
        for (SessionCheckoutView showParsedError : this.views) {
            showParsedError.showParsedError(str);
        }
        this.viewCommands.afterApply(showParsedErrorCommand);
    }

    public class ShowParsedErrorCommand extends ViewCommand<SessionCheckoutView> {
        public final String message;

        ShowParsedErrorCommand(String str) {
            super("showParsedError", OneExecutionStateStrategy.class);
            this.message = str;
        }

        @Override
        public void apply(SessionCheckoutView sessionCheckoutView) {
            sessionCheckoutView.showParsedError(this.message);
        }
    }

    /**
     * Shows the chosen floor name; only the most recent name survives, so showSelectedFloor("2")
     * then showSelectedFloor("3") replays just "3".
     */
    @Override
    public void showSelectedFloor(String str) {
        ShowSelectedFloorCommand showSelectedFloorCommand = new ShowSelectedFloorCommand(str);
        this.viewCommands.beforeApply(showSelectedFloorCommand);
        if (hasNotView()) {
            return;
        }
        for (SessionCheckoutView showSelectedFloor : this.views) {
            showSelectedFloor.showSelectedFloor(str);
        }
        this.viewCommands.afterApply(showSelectedFloorCommand);
    }

    public class ShowSelectedFloorCommand extends ViewCommand<SessionCheckoutView> {
        public final String floor;

        ShowSelectedFloorCommand(String str) {
            super("showSelectedFloor", AddToEndSingleStrategy.class);
            this.floor = str;
        }

        @Override
        public void apply(SessionCheckoutView sessionCheckoutView) {
            sessionCheckoutView.showSelectedFloor(this.floor);
        }
    }

    /**
     * Reports an error with no details once per call, with the same execute-once handling as the
     * other error commands.
     */
    @Override
    public void showUnhandledError() {
        ShowUnhandledErrorCommand showUnhandledErrorCommand = new ShowUnhandledErrorCommand();
        this.viewCommands.beforeApply(showUnhandledErrorCommand);
        if (hasNotView()) {
            return;
        }
        for (SessionCheckoutView showUnhandledError : this.views) {
            showUnhandledError.showUnhandledError();
        }
        this.viewCommands.afterApply(showUnhandledErrorCommand);
    }

    public class ShowUnhandledErrorCommand extends ViewCommand<SessionCheckoutView> {
        ShowUnhandledErrorCommand() {
            super("showUnhandledError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SessionCheckoutView sessionCheckoutView) {
            sessionCheckoutView.showUnhandledError();
        }
    }

    /**
     * Pushes the elapsed time split into three longs, stored in order as hours, minutes and
     * seconds; no range check is done here.
     */
    @Override
    public void updateTimerValue(long j, long j2, long j3) {
        UpdateTimerValueCommand updateTimerValueCommand = new UpdateTimerValueCommand(j, j2, j3);
        this.viewCommands.beforeApply(updateTimerValueCommand);
        if (hasNotView()) {
            return;
        }
        for (SessionCheckoutView updateTimerValue : this.views) {
            updateTimerValue.updateTimerValue(j, j2, j3);
        }
        this.viewCommands.afterApply(updateTimerValueCommand);
    }

    /**
     * Replace-previous keeps only the latest tick, so updateTimerValue(1, 2, 3) then
     * updateTimerValue(1, 2, 4) while detached replays a single call with 1, 2, 4 instead of a
     * backlog of ticks.
     */
    public class UpdateTimerValueCommand extends ViewCommand<SessionCheckoutView> {
        public final long hours;
        public final long minutes;
        public final long seconds;

        UpdateTimerValueCommand(long j, long j2, long j3) {
            super("updateTimerValue", AddToEndSingleStrategy.class);
            this.hours = j;
            this.minutes = j2;
            this.seconds = j3;
        }

        @Override
        public void apply(SessionCheckoutView sessionCheckoutView) {
            sessionCheckoutView.updateTimerValue(this.hours, this.minutes, this.seconds);
        }
    }
}
