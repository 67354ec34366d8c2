/*
 * Records each call a presenter makes on ParkingSessionView2 as a command object, forwards the
 * call to every attached view, and keeps a queue of commands to replay when a view attaches later.
 * Each interface method builds its matching inner command and hands it to viewCommands.beforeApply
 * so the command's strategy can edit the queue. It returns early when no view is attached;
 * otherwise it calls the same method on each view and then calls afterApply. Commands with
 * AddToEndSingleStrategy hold lasting screen state and stay queued. Commands with
 * OneExecutionStateStrategy hold one-off events such as navigation, errors and closing, and leave
 * the queue once delivered.
 */
package app.parking.view;

import io.brasazo.premiumparking.api.models.PurchaseDetails;
import io.brasazo.premiumparking.api.room.entity.Location;
import io.brasazo.premiumparking.api.room.entity.Vehicle;

import java.util.ArrayList;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state: the presenter talks to this object instead of a real view, so calls made while
 * the screen is detached are not lost. The views set and the viewCommands queue come from
 * MvpViewState. Every override follows the same build, before-apply, deliver, after-apply order. A
 * method added to the interface needs both an override and a command class following that pattern.
 */
public class ParkingViewState5 extends MvpViewState<ParkingSessionView2> implements ParkingSessionView2 {

    @Override
    public void changeOccupancyState(Location location) {
        // The command is built before the view check so that it reaches the queue even when
        // nothing is attached.
        ChangeOccupancyStateCommand command = new ChangeOccupancyStateCommand(location);
        // AddToEndSingleStrategy drops any queued ChangeOccupancyStateCommand and appends this
        // one. Only the latest Location is replayed, so a view attached later gets one call, not
        // the whole history.
        viewCommands.beforeApply(command);

        // With no view attached the method stops here and afterApply is skipped. The queued
        // command is then what a view receives when it attaches.
        if (hasNotView()) {
            return;
        }

        // Attached views get the call directly with the same Location reference; the queue itself
        // is not replayed to views that are already attached.
        for (ParkingSessionView2 view : views) {
            view.changeOccupancyState(location);
        }
        // For AddToEndSingleStrategy afterApply leaves the queue as it is; it matters only for
        // one-execution commands, which it removes.
        viewCommands.afterApply(command);
    }

    @Override
    public void closeScreen() {
        // CloseScreenCommand uses OneExecutionStateStrategy: beforeApply appends it, and it stays
        // queued only until a view has received it.
        CloseScreenCommand command = new CloseScreenCommand();
        viewCommands.beforeApply(command);

        // Returning here skips afterApply, so a close requested while detached is kept and runs
        // once when a view attaches.
        if (hasNotView()) {
            return;
        }

        for (ParkingSessionView2 view : views) {
            view.closeScreen();
        }
        // Removes the close command now that the attached views handled it, so a view attached
        // afterwards is not closed again.
        viewCommands.afterApply(command);
    }

    @Override
    public void disableAllButtons() {
        // Lasting state: only the newest DisableAllButtonsCommand is queued. No command class in
        // this file re-enables buttons, so a reattached view replays the disabled state.
        DisableAllButtonsCommand command = new DisableAllButtonsCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingSessionView2 view : views) {
            view.disableAllButtons();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void hideAdShadow() {
        // Uses OneExecutionStateStrategy, unlike the other show/hide pairs. Once delivered, the
        // shadow state is not replayed to a later view; while no view is attached it waits in the
        // queue.
        HideAdShadowCommand command = new HideAdShadowCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingSessionView2 view : views) {
            view.hideAdShadow();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void hideAdvertisingMessage() {
        // HideAdvertisingMessageCommand and ShowAdvertisingMessageCommand are different classes,
        // so the strategy can keep one of each. Replay follows queue order, so the one appended
        // last sets the final visibility.
        HideAdvertisingMessageCommand command = new HideAdvertisingMessageCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingSessionView2 view : views) {
            view.hideAdvertisingMessage();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void hideEditVehicleButton() {
        // Show and hide are separate classes. For example, the calls show, hide, show leave the
        // queue as [hide, show], because the second show removes the first, and the button ends up
        // visible.
        HideEditVehicleButtonCommand command = new HideEditVehicleButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingSessionView2 view : views) {
            view.hideEditVehicleButton();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void hideEndlessInfo() {
        // Queued alongside any ShowEndlessInfoCommand; whichever of the pair was called last sits
        // later in the queue and wins on replay.
        HideEndlessInfoCommand command = new HideEndlessInfoCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingSessionView2 view : views) {
            view.hideEndlessInfo();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void hideFloorReminderButton() {
        // Same show/hide pairing as the edit button: each class keeps one queued entry, and the
        // last one called determines the replayed visibility.
        HideFloorReminderButtonCommand command = new HideFloorReminderButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingSessionView2 view : views) {
            view.hideFloorReminderButton();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void hidePayment() {
        // HidePaymentCommand does not remove a queued SetPaymentCommand; both replay in queue
        // order. For example, setPayment followed by hidePayment replays as set and then hide.
        HidePaymentCommand command = new HidePaymentCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingSessionView2 view : views) {
            view.hidePayment();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void hideSessionInfo() {
        // Trace: showSessionInfo, hideSessionInfo, showSessionInfo gives the queue [hide, show],
        // so replay ends with the session info shown.
        HideSessionInfoCommand command = new HideSessionInfoCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingSessionView2 view : views) {
            view.hideSessionInfo();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void navigateToChangeVehicle(ArrayList<Vehicle> vehicles) {
        // One-execution: a navigation requested while detached waits in the queue and fires once
        // on attach. After delivery it is removed, so a recreated view does not navigate again.
        NavigateToChangeVehicleCommand command = new NavigateToChangeVehicleCommand(vehicles);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingSessionView2 view : views) {
            view.navigateToChangeVehicle(vehicles);
        }
        // Removes this navigation from the queue; skipping it would repeat the navigation on every
        // reattach.
        viewCommands.afterApply(command);
    }

    @Override
    public void navigateToCreateVehicle() {
        // One-off navigation with the same queue-then-remove behaviour as navigateToChangeVehicle.
        NavigateToCreateVehicleCommand command = new NavigateToCreateVehicleCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingSessionView2 view : views) {
            view.navigateToCreateVehicle();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setExpireTime(String expireTime) {
        // Only the latest expire-time string stays queued; earlier SetExpireTimeCommand entries
        // are removed, so replay sets the text once.
        SetExpireTimeCommand command = new SetExpireTimeCommand(expireTime);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingSessionView2 view : views) {
            view.setExpireTime(expireTime);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setLicensePlate(Vehicle vehicle) {
        // The command stores the Vehicle reference as passed, so replay hands the view that object
        // in whatever state it has at replay time.
        SetLicensePlateCommand command = new SetLicensePlateCommand(vehicle);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingSessionView2 view : views) {
            view.setLicensePlate(vehicle);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setLocationAddress(String address) {
        // Latest address replaces any queued one; null is stored and forwarded unchanged, as
        // nothing here checks it.
        SetLocationAddressCommand command = new SetLocationAddressCommand(address);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingSessionView2 view : views) {
            view.setLocationAddress(address);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setLocationName(String locationName) {
        // Latest location name replaces any queued one and is replayed once on attach.
        SetLocationNameCommand command = new SetLocationNameCommand(locationName);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingSessionView2 view : views) {
            view.setLocationName(locationName);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setOrderNumber(String orderNumber) {
        // Lasting state: a newer order number replaces the queued command rather than adding to
        // it.
        SetOrderNumberCommand command = new SetOrderNumberCommand(orderNumber);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingSessionView2 view : views) {
            view.setOrderNumber(orderNumber);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setPayment(String payment) {
        // Lasting state: the latest payment text is replayed, independently of any queued
        // HidePaymentCommand.
        SetPaymentCommand command = new SetPaymentCommand(payment);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingSessionView2 view : views) {
            view.setPayment(payment);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setPurchaseDetails(List<PurchaseDetails> purchaseDetails) {
        // The list reference is queued as given; a later call replaces the whole queued command
        // rather than merging lists.
        SetPurchaseDetailsCommand command = new SetPurchaseDetailsCommand(purchaseDetails);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingSessionView2 view : views) {
            view.setPurchaseDetails(purchaseDetails);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setVehicleColorAndType(String color, String type) {
        // Both strings travel in one command, so a later call replaces color and type together;
        // neither can be updated alone.
        SetVehicleColorAndTypeCommand command = new SetVehicleColorAndTypeCommand(color, type);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingSessionView2 view : views) {
            view.setVehicleColorAndType(color, type);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setVehicleMake(String make) {
        // Latest make replaces any queued SetVehicleMakeCommand.
        SetVehicleMakeCommand command = new SetVehicleMakeCommand(make);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingSessionView2 view : views) {
            view.setVehicleMake(make);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showAdShadow() {
        // One-execution like hideAdShadow: the shadow is shown on attached views or on the first
        // view to attach, then dropped from the queue.
        ShowAdShadowCommand command = new ShowAdShadowCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingSessionView2 view : views) {
            view.showAdShadow();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showAdvertisingMessage(String message) {
        // The text lives in the command, so a newer showAdvertisingMessage replaces the queued one
        // along with its message.
        ShowAdvertisingMessageCommand command = new ShowAdvertisingMessageCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingSessionView2 view : views) {
            view.showAdvertisingMessage(message);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showEditVehicleButton() {
        // Pairs with HideEditVehicleButtonCommand; see the trace in hideEditVehicleButton.
        ShowEditVehicleButtonCommand command = new ShowEditVehicleButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingSessionView2 view : views) {
            view.showEditVehicleButton();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showEndlessInfo() {
        // Pairs with HideEndlessInfoCommand; the last one called wins on replay.
        ShowEndlessInfoCommand command = new ShowEndlessInfoCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingSessionView2 view : views) {
            view.showEndlessInfo();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showFloorError() {
        // Errors are one-execution: shown once, then removed, so a reattached view does not show
        // the same floor error again.
        ShowFloorErrorCommand command = new ShowFloorErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingSessionView2 view : views) {
            view.showFloorError();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showFloorReminderButton() {
        // Pairs with HideFloorReminderButtonCommand; the later call decides the replayed
        // visibility.
        ShowFloorReminderButtonCommand command = new ShowFloorReminderButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingSessionView2 view : views) {
            view.showFloorReminderButton();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showFloorReminderPopup(List<String> floors, int index) {
        // The popup is one-execution. The floors list and index are stored as passed and delivered
        // unchanged; nothing here checks that index lies within floors.
        ShowFloorReminderPopupCommand command = new ShowFloorReminderPopupCommand(floors, index);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingSessionView2 view : views) {
            view.showFloorReminderPopup(floors, index);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showSelectedFloor(String floor) {
        // Unlike the popup, the selected floor is lasting state, so a reattached view is shown the
        // latest floor string.
        ShowSelectedFloorCommand command = new ShowSelectedFloorCommand(floor);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingSessionView2 view : views) {
            view.showSelectedFloor(floor);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showSessionInfo() {
        // Pairs with HideSessionInfoCommand; see the trace in hideSessionInfo.
        ShowSessionInfoCommand command = new ShowSessionInfoCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingSessionView2 view : views) {
            view.showSessionInfo();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showVehicleUpdateError() {
        // One-off error, removed from the queue after delivery.
        ShowVehicleUpdateErrorCommand command = new ShowVehicleUpdateErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingSessionView2 view : views) {
            view.showVehicleUpdateError();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Replayable command for setPurchaseDetails. The string passed to super is the command's tag,
     * but AddToEndSingleStrategy matches queued entries by command class, not by tag.
     */
    public class SetPurchaseDetailsCommand extends ViewCommand<ParkingSessionView2> {

        /**
         * Holds the list the caller passed, not a copy, so later changes to that list show up on
         * replay.
         */
        public final List<PurchaseDetails> purchaseDetails;

        SetPurchaseDetailsCommand(List<PurchaseDetails> purchaseDetails) {
            super("setPurchaseDetails", AddToEndSingleStrategy.class);
            this.purchaseDetails = purchaseDetails;
        }

        @Override
        public void apply(ParkingSessionView2 view) {
            // The queue calls apply when replaying to a newly attached view; direct delivery in
            // the override above does not go through it.
            view.setPurchaseDetails(this.purchaseDetails);
        }
    }

    /**
     * Carries no data, so a replayed entry only re-hides the payment.
     */
    public class HidePaymentCommand extends ViewCommand<ParkingSessionView2> {

        HidePaymentCommand() {
            super("hidePayment", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingSessionView2 view) {
            view.hidePayment();
        }
    }

    /**
     * Keeps the payment text for replay to views that attach later.
     */
    public class SetPaymentCommand extends ViewCommand<ParkingSessionView2> {

        public final String payment;

        SetPaymentCommand(String payment) {
            super("setPayment", AddToEndSingleStrategy.class);
            this.payment = payment;
        }

        @Override
        public void apply(ParkingSessionView2 view) {
            view.setPayment(this.payment);
        }
    }

    /**
     * Keeps the order number for replay.
     */
    public class SetOrderNumberCommand extends ViewCommand<ParkingSessionView2> {

        public final String orderNumber;

        SetOrderNumberCommand(String orderNumber) {
            super("setOrderNumber", AddToEndSingleStrategy.class);
            this.orderNumber = orderNumber;
        }

        @Override
        public void apply(ParkingSessionView2 view) {
            view.setOrderNumber(this.orderNumber);
        }
    }

    /**
     * Separate class from ShowEndlessInfoCommand, so both can sit in the queue at once.
     */
    public class HideEndlessInfoCommand extends ViewCommand<ParkingSessionView2> {

        HideEndlessInfoCommand() {
            super("hideEndlessInfo", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingSessionView2 view) {
            view.hideEndlessInfo();
        }
    }

    /**
     * Counterpart of HideEndlessInfoCommand; queue order decides which applies last.
     */
    public class ShowEndlessInfoCommand extends ViewCommand<ParkingSessionView2> {

        ShowEndlessInfoCommand() {
            super("showEndlessInfo", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingSessionView2 view) {
            view.showEndlessInfo();
        }
    }

    /**
     * Counterpart of HideSessionInfoCommand.
     */
    public class ShowSessionInfoCommand extends ViewCommand<ParkingSessionView2> {

        ShowSessionInfoCommand() {
            super("showSessionInfo", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingSessionView2 view) {
            view.showSessionInfo();
        }
    }

    /**
     * Counterpart of ShowSessionInfoCommand.
     */
    public class HideSessionInfoCommand extends ViewCommand<ParkingSessionView2> {

        HideSessionInfoCommand() {
            super("hideSessionInfo", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingSessionView2 view) {
            view.hideSessionInfo();
        }
    }

    /**
     * Counterpart of ShowAdvertisingMessageCommand.
     */
    public class HideAdvertisingMessageCommand extends ViewCommand<ParkingSessionView2> {

        HideAdvertisingMessageCommand() {
            super("hideAdvertisingMessage", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingSessionView2 view) {
            view.hideAdvertisingMessage();
        }
    }

    /**
     * Replayable command that carries the message text.
     */
    public class ShowAdvertisingMessageCommand extends ViewCommand<ParkingSessionView2> {

        public final String message;

        ShowAdvertisingMessageCommand(String message) {
            super("showAdvertisingMessage", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ParkingSessionView2 view) {
            view.showAdvertisingMessage(this.message);
        }
    }

    /**
     * One-execution command, removed by afterApply once a view has received it.
     */
    public class ShowAdShadowCommand extends ViewCommand<ParkingSessionView2> {

        ShowAdShadowCommand() {
            super("showAdShadow", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ParkingSessionView2 view) {
            view.showAdShadow();
        }
    }

    /**
     * One-execution like ShowAdShadowCommand, so neither shadow command describes state a
     * recreated view gets back.
     */
    public class HideAdShadowCommand extends ViewCommand<ParkingSessionView2> {

        HideAdShadowCommand() {
            super("hideAdShadow", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ParkingSessionView2 view) {
            view.hideAdShadow();
        }
    }

    /**
     * One-off error command, never replayed after delivery.
     */
    public class ShowVehicleUpdateErrorCommand extends ViewCommand<ParkingSessionView2> {

        ShowVehicleUpdateErrorCommand() {
            super("showVehicleUpdateError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ParkingSessionView2 view) {
            view.showVehicleUpdateError();
        }
    }

    /**
     * One-off error command, never replayed after delivery.
     */
    public class ShowFloorErrorCommand extends ViewCommand<ParkingSessionView2> {

        ShowFloorErrorCommand() {
            super("showFloorError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ParkingSessionView2 view) {
            view.showFloorError();
        }
    }

    /**
     * Lasting command that carries the chosen floor string.
     */
    public class ShowSelectedFloorCommand extends ViewCommand<ParkingSessionView2> {

        public final String floor;

        ShowSelectedFloorCommand(String floor) {
            super("showSelectedFloor", AddToEndSingleStrategy.class);
            this.floor = floor;
        }

        @Override
        public void apply(ParkingSessionView2 view) {
            view.showSelectedFloor(this.floor);
        }
    }

    /**
     * Counterpart of ShowFloorReminderButtonCommand.
     */
    public class HideFloorReminderButtonCommand extends ViewCommand<ParkingSessionView2> {

        HideFloorReminderButtonCommand() {
            super("hideFloorReminderButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingSessionView2 view) {
            view.hideFloorReminderButton();
        }
    }

    /**
     * Counterpart of HideFloorReminderButtonCommand.
     */
    public class ShowFloorReminderButtonCommand extends ViewCommand<ParkingSessionView2> {

        ShowFloorReminderButtonCommand() {
            super("showFloorReminderButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingSessionView2 view) {
            view.showFloorReminderButton();
        }
    }

    /**
     * One-execution command that captures both popup arguments until a view receives them.
     */
    public class ShowFloorReminderPopupCommand extends ViewCommand<ParkingSessionView2> {

        public final List<String> floors;
        /**
         * The index is passed through as is; any meaning or range check belongs to the view.
         */
        public final int index;

        ShowFloorReminderPopupCommand(List<String> floors, int index) {
            super("showFloorReminderPopup", OneExecutionStateStrategy.class);
            this.floors = floors;
            this.index = index;
        }

        @Override
        public void apply(ParkingSessionView2 view) {
            view.showFloorReminderPopup(this.floors, this.index);
        }
    }

    /**
     * Lasting command with no undo command in this file.
     */
    public class DisableAllButtonsCommand extends ViewCommand<ParkingSessionView2> {

        DisableAllButtonsCommand() {
            super("disableAllButtons", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingSessionView2 view) {
            view.disableAllButtons();
        }
    }

    /**
     * Replayable command that carries the address string.
     */
    public class SetLocationAddressCommand extends ViewCommand<ParkingSessionView2> {

        public final String address;

        SetLocationAddressCommand(String address) {
            super("setLocationAddress", AddToEndSingleStrategy.class);
            this.address = address;
        }

        @Override
        public void apply(ParkingSessionView2 view) {
            view.setLocationAddress(this.address);
        }
    }

    /**
     * Keeps both strings so that replay restores them in a single call.
     */
    public class SetVehicleColorAndTypeCommand extends ViewCommand<ParkingSessionView2> {

        public final String color;
        public final String type;

        SetVehicleColorAndTypeCommand(String color, String type) {
            super("setVehicleColorAndType", AddToEndSingleStrategy.class);
            this.color = color;
            this.type = type;
        }

        @Override
        public void apply(ParkingSessionView2 view) {
            view.setVehicleColorAndType(this.color, this.type);
        }
    }

    /**
     * Replayable command that carries the make string.
     */
    public class SetVehicleMakeCommand extends ViewCommand<ParkingSessionView2> {

        public final String make;

        SetVehicleMakeCommand(String make) {
            super("setVehicleMake", AddToEndSingleStrategy.class);
            this.make = make;
        }

        @Override
        public void apply(ParkingSessionView2 view) {
            view.setVehicleMake(this.make);
        }
    }

    /**
     * Holds the Location reference used on replay.
     */
    public class ChangeOccupancyStateCommand extends ViewCommand<ParkingSessionView2> {

        public final Location location;

        ChangeOccupancyStateCommand(Location location) {
            super("changeOccupancyState", AddToEndSingleStrategy.class);
            this.location = location;
        }

        @Override
        public void apply(ParkingSessionView2 view) {
            view.changeOccupancyState(this.location);
        }
    }

    /**
     * One-execution navigation with no arguments.
     */
    public class NavigateToCreateVehicleCommand extends ViewCommand<ParkingSessionView2> {

        NavigateToCreateVehicleCommand() {
            super("navigateToCreateVehicle", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ParkingSessionView2 view) {
            view.navigateToCreateVehicle();
        }
    }

    /**
     * Keeps the vehicle list reference until the navigation is delivered.
     */
    public class NavigateToChangeVehicleCommand extends ViewCommand<ParkingSessionView2> {

        public final ArrayList<Vehicle> vehicles;

        NavigateToChangeVehicleCommand(ArrayList<Vehicle> vehicles) {
            super("navigateToChangeVehicle", OneExecutionStateStrategy.class);
            this.vehicles = vehicles;
        }

        @Override
        public void apply(ParkingSessionView2 view) {
            view.navigateToChangeVehicle(this.vehicles);
        }
    }

    /**
     * Counterpart of HideEditVehicleButtonCommand.
     */
    public class ShowEditVehicleButtonCommand extends ViewCommand<ParkingSessionView2> {

        ShowEditVehicleButtonCommand() {
            super("showEditVehicleButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingSessionView2 view) {
            view.showEditVehicleButton();
        }
    }

    /**
     * Counterpart of ShowEditVehicleButtonCommand.
     */
    public class HideEditVehicleButtonCommand extends ViewCommand<ParkingSessionView2> {

        HideEditVehicleButtonCommand() {
            super("hideEditVehicleButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingSessionView2 view) {
            view.hideEditVehicleButton();
        }
    }

    /**
     * Replayable command that carries the expire-time text.
     */
    public class SetExpireTimeCommand extends ViewCommand<ParkingSessionView2> {

        public final String expireTime;

        SetExpireTimeCommand(String expireTime) {
            super("setExpireTime", AddToEndSingleStrategy.class);
            this.expireTime = expireTime;
        }

        @Override
        public void apply(ParkingSessionView2 view) {
            view.setExpireTime(this.expireTime);
        }
    }

    /**
     * Replayable command that carries the location name.
     */
    public class SetLocationNameCommand extends ViewCommand<ParkingSessionView2> {

        public final String locationName;

        SetLocationNameCommand(String locationName) {
            super("setLocationName", AddToEndSingleStrategy.class);
            this.locationName = locationName;
        }

        @Override
        public void apply(ParkingSessionView2 view) {
            view.setLocationName(this.locationName);
        }
    }

    /**
     * Holds the Vehicle passed to setLicensePlate for replay.
     */
    public class SetLicensePlateCommand extends ViewCommand<ParkingSessionView2> {

        public final Vehicle vehicle;

        SetLicensePlateCommand(Vehicle vehicle) {
            super("setLicensePlate", AddToEndSingleStrategy.class);
            this.vehicle = vehicle;
        }

        @Override
        public void apply(ParkingSessionView2 view) {
            view.setLicensePlate(this.vehicle);
        }
    }

    /**
     * One-execution command, so a view attached after the close was delivered is not closed.
     */
    public class CloseScreenCommand extends ViewCommand<ParkingSessionView2> {

        CloseScreenCommand() {
            super("closeScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ParkingSessionView2 view) {
            view.closeScreen();
        }
    }

}
