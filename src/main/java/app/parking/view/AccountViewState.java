/*
 * Wraps each ParkingCheckoutView call in a Moxy command, passes it through the shared command
 * queue, and forwards the call to every view attached at that moment. Every public method runs the
 * same steps in the same order: build the command, call viewCommands.beforeApply so the command's
 * strategy can update the queue, return early if no view is attached, and otherwise call the
 * method on each view and then afterApply. The queue is the only state the methods share.
 * AddToEndSingleStrategy commands keep just their newest instance, OneExecutionStateStrategy
 * commands wait until one run reaches a view and are then dropped, and the single SkipStrategy
 * command is never kept. When Moxy attaches a view, it replays what is queued through each
 * command's apply method, in queue order.
 */
package app.parking.view;

import io.brasazo.premiumparking.api.room.entity.Product;
import io.brasazo.premiumparking.api.room.entity.Subscription;
import io.brasazo.premiumparking.api.room.entity.Vehicle;

import java.util.ArrayList;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Implements ParkingCheckoutView itself, so a presenter can call it exactly as it would call the
 * screen. The inherited views collection and viewCommands queue from MvpViewState are all the
 * state this class touches, and no locking is done here.
 */
public class AccountViewState extends MvpViewState<ParkingCheckoutView> implements ParkingCheckoutView {

    /**
     * Records the title before checking for views, so a screen that attaches later still receives
     * the newest title. A null title is stored and forwarded unchanged.
     */
    @Override
    public void showCoupon(String title) {
        SetToolbarTitleCommand setToolbarTitleCommand = new SetToolbarTitleCommand(title);
        // beforeApply has to run first because it is the step that records the command. Moving it
        // below the view check would lose any call made while the screen is detached.
        this.viewCommands.beforeApply(setToolbarTitleCommand);
        // With no view attached the method stops here and afterApply is skipped. For one-shot
        // commands this leaves the entry queued, ready for the next attach.
        if (hasNotView()) return;
        // Calls the view method directly instead of going through the command's apply, which is
        // left for replay when a view attaches.
        for (ParkingCheckoutView view : this.views) {
            view.showCoupon(title);
        }
        // For AddToEndSingleStrategy, afterApply leaves the entry in place, so the title stays
        // queued and is shown again on every later attach.
        this.viewCommands.afterApply(setToolbarTitleCommand);
    }

    /**
     * Carries the showCoupon argument. With AddToEndSingleStrategy, a new instance removes any
     * earlier instance of this class from the queue and is appended at the end, so replay sees
     * only the last title.
     */
    public class SetToolbarTitleCommand extends ViewCommand<ParkingCheckoutView> {
        /**
         * Final, so replay uses the value given at call time. It may be null.
         */
        public final String title;

        SetToolbarTitleCommand(String title) {
            // The first super argument is the command's tag, the view method name. The strategy
            // class decides what happens to the command in the queue.
            super("showCoupon", AddToEndSingleStrategy.class);
            this.title = title;
        }

        /**
         * Runs during replay when a view attaches, and only forwards the stored title.
         */
        @Override
        public void apply(ParkingCheckoutView view) {
            view.showCoupon(this.title);
        }
    }

    /**
     * Uses SkipStrategy, whose hooks neither store nor remove anything, so this command never
     * stays in the queue.
     */
    public class RemoveFCMTokenCommand extends ViewCommand<ParkingCheckoutView> {
        RemoveFCMTokenCommand() {
            super("removeFCMToken", SkipStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.removeFCMToken();
        }
    }

    /**
     * Reaches a view only if one is attached at the moment of the call. With no view, the call is
     * dropped and a later attach does not repeat it.
     */
    @Override
    public void removeFCMToken() {
        RemoveFCMTokenCommand removeFCMTokenCommand = new RemoveFCMTokenCommand();
        this.viewCommands.beforeApply(removeFCMTokenCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.removeFCMToken();
        }
        this.viewCommands.afterApply(removeFCMTokenCommand);
    }

    /**
     * Replays showSubscriptionsLoading. It carries no data, so AddToEndSingleStrategy keeps
     * exactly one copy at the end of the queue, however often the method is called.
     */
    public class SetDefaultVehicleTextCommand extends ViewCommand<ParkingCheckoutView> {
        SetDefaultVehicleTextCommand() {
            super("showSubscriptionsLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.showSubscriptionsLoading();
        }
    }

    /**
     * Example: three calls with no view leave one entry, and on attach the view receives
     * showSubscriptionsLoading once. The showSubscriptionsLoaded command is a different class, so
     * both can sit in the queue together.
     */
    @Override
    public void showSubscriptionsLoading() {
        SetDefaultVehicleTextCommand setDefaultVehicleTextCommand = new SetDefaultVehicleTextCommand();
        this.viewCommands.beforeApply(setDefaultVehicleTextCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.showSubscriptionsLoading();
        }
        this.viewCommands.afterApply(setDefaultVehicleTextCommand);
    }

    /**
     * Replays hideCouponInput. Because it is its own class, it does not remove the showCouponInput
     * entry; both stay queued and replay in queue order.
     */
    public class HideVehicleCountCommand extends ViewCommand<ParkingCheckoutView> {
        HideVehicleCountCommand() {
            super("hideCouponInput", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.hideCouponInput();
        }
    }

    /**
     * Example with no view: showCouponInput then hideCouponInput leaves [show, hide], so replay
     * ends hidden. A further showCouponInput moves its entry to the end, giving [hide, show] and a
     * visible input.
     */
    @Override
    public void hideCouponInput() {
        HideVehicleCountCommand hideVehicleCountCommand = new HideVehicleCountCommand();
        this.viewCommands.beforeApply(hideVehicleCountCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.hideCouponInput();
        }
        this.viewCommands.afterApply(hideVehicleCountCommand);
    }

    /**
     * Keeps only the newest vehicle passed to setLicensePlate for replay.
     */
    public class SetLicensePlateCommand extends ViewCommand<ParkingCheckoutView> {
        /**
         * Holds the caller's Vehicle reference, not a copy, so any change made to that object
         * before replay is what a reattached view receives.
         */
        public final Vehicle vehicle;

        SetLicensePlateCommand(Vehicle vehicle) {
            super("setLicensePlate", AddToEndSingleStrategy.class);
            this.vehicle = vehicle;
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.setLicensePlate(this.vehicle);
        }
    }

    /**
     * A null vehicle is queued and forwarded like any other value; nothing here checks it.
     */
    @Override
    public void setLicensePlate(Vehicle vehicle) {
        SetLicensePlateCommand setLicensePlateCommand = new SetLicensePlateCommand(vehicle);
        this.viewCommands.beforeApply(setLicensePlateCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.setLicensePlate(vehicle);
        }
        this.viewCommands.afterApply(setLicensePlateCommand);
    }

    /**
     * Uses OneExecutionStateStrategy: beforeApply appends the command and afterApply removes it
     * once it has run on the attached views. The choices are therefore presented once, not on
     * every reattach.
     */
    public class NavigateToVehiclesSelectionCommand extends ViewCommand<ParkingCheckoutView> {
        /**
         * The same ArrayList the caller passed, so later edits to that list change what a pending
         * replay shows.
         */
        public final ArrayList<Vehicle> vehicles;
        public final long accountId;

        NavigateToVehiclesSelectionCommand(ArrayList<Vehicle> vehicles, long accountId) {
            super("showVehicleChoices", OneExecutionStateStrategy.class);
            this.vehicles = vehicles;
            this.accountId = accountId;
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.showVehicleChoices(this.vehicles, this.accountId);
        }
    }

    /**
     * With no view attached, the command stays queued and runs when a view attaches, after which
     * it is dropped. Two calls made while detached queue two entries, which replay in call order.
     */
    @Override
    public void showVehicleChoices(ArrayList<Vehicle> vehicles, long accountId) {
        NavigateToVehiclesSelectionCommand navigateToVehiclesSelectionCommand = new NavigateToVehiclesSelectionCommand(vehicles, accountId);
        this.viewCommands.beforeApply(navigateToVehiclesSelectionCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.showVehicleChoices(vehicles, accountId);
        }
        this.viewCommands.afterApply(navigateToVehiclesSelectionCommand);
    }

    /**
     * Replays showSelectedOption with the last int passed. It sits independently of the
     * hideSelectedOption entry.
     */
    public class SetVehicleCountCommand extends ViewCommand<ParkingCheckoutView> {
        public final int vehicleCount;

        SetVehicleCountCommand(int vehicleCount) {
            super("showSelectedOption", AddToEndSingleStrategy.class);
            this.vehicleCount = vehicleCount;
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.showSelectedOption(this.vehicleCount);
        }
    }

    /**
     * Example with no view: showSelectedOption(2), hideSelectedOption(), showSelectedOption(5)
     * leaves the hide entry followed by an entry holding 5, because the second show removed the
     * first. Replay therefore hides and then shows 5.
     */
    @Override
    public void showSelectedOption(int vehicleCount) {
        SetVehicleCountCommand setVehicleCountCommand = new SetVehicleCountCommand(vehicleCount);
        this.viewCommands.beforeApply(setVehicleCountCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.showSelectedOption(vehicleCount);
        }
        this.viewCommands.afterApply(setVehicleCountCommand);
    }

    /**
     * Replays showRetryOption. The hideRetryOption command is a separate class, so whichever of
     * the two was called last is later in the queue and decides the final state on replay.
     */
    public class SetDefaultCreditCardNameCommand extends ViewCommand<ParkingCheckoutView> {
        SetDefaultCreditCardNameCommand() {
            super("showRetryOption", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.showRetryOption();
        }
    }

    /**
     * Repeated calls do not grow the queue; each one moves the single entry to the end.
     */
    @Override
    public void showRetryOption() {
        SetDefaultCreditCardNameCommand setDefaultCreditCardNameCommand = new SetDefaultCreditCardNameCommand();
        this.viewCommands.beforeApply(setDefaultCreditCardNameCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.showRetryOption();
        }
        this.viewCommands.afterApply(setDefaultCreditCardNameCommand);
    }

    /**
     * Stores the int for showDuration. Replay passes only the most recent value.
     */
    public class SetCreditCardCoverCommand extends ViewCommand<ParkingCheckoutView> {
        /**
         * Any int is stored; no range check happens here.
         */
        public final int cardCover;

        SetCreditCardCoverCommand(int cardCover) {
            super("showDuration", AddToEndSingleStrategy.class);
            this.cardCover = cardCover;
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.showDuration(this.cardCover);
        }
    }

    /**
     * Example: showDuration(30) then showDuration(60) with no view leaves one entry holding 60,
     * which is all the attaching view receives.
     */
    @Override
    public void showDuration(int cardCover) {
        SetCreditCardCoverCommand setCreditCardCoverCommand = new SetCreditCardCoverCommand(cardCover);
        this.viewCommands.beforeApply(setCreditCardCoverCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.showDuration(cardCover);
        }
        this.viewCommands.afterApply(setCreditCardCoverCommand);
    }

    /**
     * Replays hideSelectedOption. It is queued next to, not instead of, the showSelectedOption
     * entry.
     */
    public class HideCardExpireTimeCommand extends ViewCommand<ParkingCheckoutView> {
        HideCardExpireTimeCommand() {
            super("hideSelectedOption", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.hideSelectedOption();
        }
    }

    /**
     * Moves this entry behind any queued showSelectedOption entry, so a replay ends with the
     * option hidden unless a later show call follows.
     */
    @Override
    public void hideSelectedOption() {
        HideCardExpireTimeCommand hideCardExpireTimeCommand = new HideCardExpireTimeCommand();
        this.viewCommands.beforeApply(hideCardExpireTimeCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.hideSelectedOption();
        }
        this.viewCommands.afterApply(hideCardExpireTimeCommand);
    }

    /**
     * Holds both showRange arguments in one command, so a replay never pairs the first value from
     * one call with the second value from another.
     */
    public class SetCreditCardExpireCommand extends ViewCommand<ParkingCheckoutView> {
        /**
         * Stored as given; neither field is checked against any range here.
         */
        public final int month;
        public final int year;

        SetCreditCardExpireCommand(int month, int year) {
            super("showRange", AddToEndSingleStrategy.class);
            this.month = month;
            this.year = year;
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.showRange(this.month, this.year);
        }
    }

    /**
     * Example: showRange(1, 7) then showRange(2, 9) while detached leaves one entry with 2 and 9.
     */
    @Override
    public void showRange(int month, int year) {
        SetCreditCardExpireCommand setCreditCardExpireCommand = new SetCreditCardExpireCommand(month, year);
        this.viewCommands.beforeApply(setCreditCardExpireCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.showRange(month, year);
        }
        this.viewCommands.afterApply(setCreditCardExpireCommand);
    }

    /**
     * Replays showPromoError with the last string passed.
     */
    public class SetCreditCardNumberCommand extends ViewCommand<ParkingCheckoutView> {
        /**
         * May be null; it is forwarded unchanged.
         */
        public final String number;

        SetCreditCardNumberCommand(String number) {
            super("showPromoError", AddToEndSingleStrategy.class);
            this.number = number;
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.showPromoError(this.number);
        }
    }

    /**
     * Because this command uses AddToEndSingleStrategy, the error stays queued after it runs. It
     * reappears on every later attach until another call to this method replaces it.
     */
    @Override
    public void showPromoError(String number) {
        SetCreditCardNumberCommand setCreditCardNumberCommand = new SetCreditCardNumberCommand(number);
        this.viewCommands.beforeApply(setCreditCardNumberCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.showPromoError(number);
        }
        this.viewCommands.afterApply(setCreditCardNumberCommand);
    }

    /**
     * Replays showCouponInput. The entry that hides the coupon input is a different class and is
     * kept alongside this one.
     */
    public class ShowTicketsButtonCommand extends ViewCommand<ParkingCheckoutView> {
        ShowTicketsButtonCommand() {
            super("showCouponInput", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.showCouponInput();
        }
    }

    /**
     * Once queued, this entry replays on every attach, since AddToEndSingleStrategy does not
     * remove a command after it runs.
     */
    @Override
    public void hideDurationPicker() {
        HideTicketsButtonCommand hideTicketsButtonCommand = new HideTicketsButtonCommand();
        this.viewCommands.beforeApply(hideTicketsButtonCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.hideDurationPicker();
        }
        this.viewCommands.afterApply(hideTicketsButtonCommand);
    }

    /**
     * Replays hideDurationPicker and carries no data.
     */
    public class HideTicketsButtonCommand extends ViewCommand<ParkingCheckoutView> {
        HideTicketsButtonCommand() {
            super("hideDurationPicker", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.hideDurationPicker();
        }
    }

    /**
     * Moves the single showCouponInput entry to the end of the queue, after any queued hide entry,
     * so replay ends with the input visible.
     */
    @Override
    public void showCouponInput() {
        ShowTicketsButtonCommand showTicketsButtonCommand = new ShowTicketsButtonCommand();
        this.viewCommands.beforeApply(showTicketsButtonCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.showCouponInput();
        }
        this.viewCommands.afterApply(showTicketsButtonCommand);
    }

    /**
     * Replays hideProducts, paired with the showProducts command. Replay order follows the latest
     * call to each of the two.
     */
    public class HideAllSubscriptionsButtonCommand extends ViewCommand<ParkingCheckoutView> {
        HideAllSubscriptionsButtonCommand() {
            super("hideProducts", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.hideProducts();
        }
    }

    /**
     * Does not clear the stored product list. The showProducts entry stays queued and, if it is
     * earlier in the queue, replays first and is then hidden.
     */
    @Override
    public void hideProducts() {
        HideAllSubscriptionsButtonCommand hideAllSubscriptionsButtonCommand = new HideAllSubscriptionsButtonCommand();
        this.viewCommands.beforeApply(hideAllSubscriptionsButtonCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.hideProducts();
        }
        this.viewCommands.afterApply(hideAllSubscriptionsButtonCommand);
    }

    /**
     * Replays showTimeOption with the last count passed.
     */
    public class ShowAllSubscriptionsButtonCommand extends ViewCommand<ParkingCheckoutView> {
        public final int subscriptionCount;

        ShowAllSubscriptionsButtonCommand(int subscriptionCount) {
            super("showTimeOption", AddToEndSingleStrategy.class);
            this.subscriptionCount = subscriptionCount;
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.showTimeOption(this.subscriptionCount);
        }
    }

    /**
     * Zero or a negative count is stored and forwarded like any other value; there is no special
     * case here.
     */
    @Override
    public void showTimeOption(int subscriptionCount) {
        ShowAllSubscriptionsButtonCommand showAllSubscriptionsButtonCommand = new ShowAllSubscriptionsButtonCommand(subscriptionCount);
        this.viewCommands.beforeApply(showAllSubscriptionsButtonCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.showTimeOption(subscriptionCount);
        }
        this.viewCommands.afterApply(showAllSubscriptionsButtonCommand);
    }

    /**
     * One-shot command for showProductPrice. It is queued while no view is attached and dropped
     * after it runs, so a reattach does not repeat it from this queue.
     */
    public class HideGroupSubscriptionDeclineProgressCommand extends ViewCommand<ParkingCheckoutView> {
        /**
         * The int passed to showProductPrice, replayed unchanged.
         */
        public final int declineCount;

        HideGroupSubscriptionDeclineProgressCommand(int declineCount) {
            super("showProductPrice", OneExecutionStateStrategy.class);
            this.declineCount = declineCount;
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.showProductPrice(this.declineCount);
        }
    }

    /**
     * Example: showProductPrice(5) and showProductPrice(7) with no view queue both entries. On
     * attach the view gets 5 and then 7, and both entries are removed.
     */
    @Override
    public void showProductPrice(int declineCount) {
        HideGroupSubscriptionDeclineProgressCommand hideGroupSubscriptionDeclineProgressCommand = new HideGroupSubscriptionDeclineProgressCommand(declineCount);
        this.viewCommands.beforeApply(hideGroupSubscriptionDeclineProgressCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.showProductPrice(declineCount);
        }
        this.viewCommands.afterApply(hideGroupSubscriptionDeclineProgressCommand);
    }

    /**
     * One-shot command for showSubscriptionPeriod and its int argument.
     */
    public class ShowGroupSubscriptionDeclineProgressCommand extends ViewCommand<ParkingCheckoutView> {
        public final int declineCount;

        ShowGroupSubscriptionDeclineProgressCommand(int declineCount) {
            super("showSubscriptionPeriod", OneExecutionStateStrategy.class);
            this.declineCount = declineCount;
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.showSubscriptionPeriod(this.declineCount);
        }
    }

    /**
     * With a view attached, the command is appended and removed within the same call, so the queue
     * ends as it started.
     */
    @Override
    public void showSubscriptionPeriod(int declineCount) {
        ShowGroupSubscriptionDeclineProgressCommand showGroupSubscriptionDeclineProgressCommand = new ShowGroupSubscriptionDeclineProgressCommand(declineCount);
        this.viewCommands.beforeApply(showGroupSubscriptionDeclineProgressCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.showSubscriptionPeriod(declineCount);
        }
        this.viewCommands.afterApply(showGroupSubscriptionDeclineProgressCommand);
    }

    /**
     * Replays hideSubscriptions. The showSubscriptions command is a different class, so hiding
     * does not discard the stored subscription list.
     */
    public class HideGroupSubscriptionsCommand extends ViewCommand<ParkingCheckoutView> {
        HideGroupSubscriptionsCommand() {
            super("hideSubscriptions", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.hideSubscriptions();
        }
    }

    /**
     * A later showSubscriptions call moves that entry behind this one, so the list replays visible
     * again.
     */
    @Override
    public void hideSubscriptions() {
        HideGroupSubscriptionsCommand hideGroupSubscriptionsCommand = new HideGroupSubscriptionsCommand();
        this.viewCommands.beforeApply(hideGroupSubscriptionsCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.hideSubscriptions();
        }
        this.viewCommands.afterApply(hideGroupSubscriptionsCommand);
    }

    /**
     * Keeps only the latest product list for replay.
     */
    public class ShowGroupSubscriptionCommand extends ViewCommand<ParkingCheckoutView> {
        /**
         * Reference to the caller's list, not a copy. An empty or null list is stored and
         * forwarded like any other.
         */
        public final List<Product> products;

        ShowGroupSubscriptionCommand(List<Product> products) {
            super("showProducts", AddToEndSingleStrategy.class);
            this.products = products;
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.showProducts(this.products);
        }
    }

    /**
     * Example: showProducts(a) then showProducts(b) while detached leaves only b queued, so the
     * attaching view never sees a.
     */
    @Override
    public void showProducts(List<Product> products) {
        ShowGroupSubscriptionCommand showGroupSubscriptionCommand = new ShowGroupSubscriptionCommand(products);
        this.viewCommands.beforeApply(showGroupSubscriptionCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.showProducts(products);
        }
        this.viewCommands.afterApply(showGroupSubscriptionCommand);
    }

    /**
     * Replays hideReceipt, paired with the showReceipt command.
     */
    public class HideActiveSubscriptionsCommand extends ViewCommand<ParkingCheckoutView> {
        HideActiveSubscriptionsCommand() {
            super("hideReceipt", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.hideReceipt();
        }
    }

    /**
     * The later of hideReceipt and showReceipt ends up last in the queue and sets the receipt's
     * state on replay.
     */
    @Override
    public void hideReceipt() {
        HideActiveSubscriptionsCommand hideActiveSubscriptionsCommand = new HideActiveSubscriptionsCommand();
        this.viewCommands.beforeApply(hideActiveSubscriptionsCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.hideReceipt();
        }
        this.viewCommands.afterApply(hideActiveSubscriptionsCommand);
    }

    /**
     * Keeps only the newest subscriptions list for replay.
     */
    public class ShowActiveSubscriptionCommand extends ViewCommand<ParkingCheckoutView> {
        /**
         * The caller's list reference; edits made to it before replay show up in the replayed
         * call.
         */
        public final List<Subscription> subscriptions;

        ShowActiveSubscriptionCommand(List<Subscription> subscriptions) {
            super("showSubscriptions", AddToEndSingleStrategy.class);
            this.subscriptions = subscriptions;
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.showSubscriptions(this.subscriptions);
        }
    }

    /**
     * Replaces any earlier queued list, so an attaching view receives only the latest
     * subscriptions.
     */
    @Override
    public void showSubscriptions(List<Subscription> subscriptions) {
        ShowActiveSubscriptionCommand showActiveSubscriptionCommand = new ShowActiveSubscriptionCommand(subscriptions);
        this.viewCommands.beforeApply(showActiveSubscriptionCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.showSubscriptions(subscriptions);
        }
        this.viewCommands.afterApply(showActiveSubscriptionCommand);
    }

    /**
     * One-shot command that replays showTermsDialog.
     */
    public class ShowSuccessPaymentChangeCommand extends ViewCommand<ParkingCheckoutView> {
        ShowSuccessPaymentChangeCommand() {
            super("showTermsDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.showTermsDialog();
        }
    }

    /**
     * The dialog is shown once per call. With no view, it waits for the next attach and is then
     * removed, so a further reattach does not reopen it.
     */
    @Override
    public void showTermsDialog() {
        ShowSuccessPaymentChangeCommand showSuccessPaymentChangeCommand = new ShowSuccessPaymentChangeCommand();
        this.viewCommands.beforeApply(showSuccessPaymentChangeCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.showTermsDialog();
        }
        this.viewCommands.afterApply(showSuccessPaymentChangeCommand);
    }

    /**
     * One-shot command that replays showConfirmation.
     */
    public class NavigateToActivityScreenCommand extends ViewCommand<ParkingCheckoutView> {
        NavigateToActivityScreenCommand() {
            super("showConfirmation", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.showConfirmation();
        }
    }

    /**
     * Queued calls replay in the order they were made, interleaved with other one-shot commands
     * such as hideConfirmation.
     */
    @Override
    public void showConfirmation() {
        NavigateToActivityScreenCommand navigateToActivityScreenCommand = new NavigateToActivityScreenCommand();
        this.viewCommands.beforeApply(navigateToActivityScreenCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.showConfirmation();
        }
        this.viewCommands.afterApply(navigateToActivityScreenCommand);
    }

    /**
     * One-shot command carrying the id for navigateToChangeSubscriptionScreen.
     */
    public class NavigateToChangeSubscriptionScreenCommand extends ViewCommand<ParkingCheckoutView> {
        /**
         * Passed through unchanged; no validity check happens here.
         */
        public final long subscriptionId;

        NavigateToChangeSubscriptionScreenCommand(long subscriptionId) {
            super("navigateToChangeSubscriptionScreen", OneExecutionStateStrategy.class);
            this.subscriptionId = subscriptionId;
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.navigateToChangeSubscriptionScreen(this.subscriptionId);
        }
    }

    /**
     * Each call produces one navigation, either now or at the next attach, never both.
     */
    @Override
    public void navigateToChangeSubscriptionScreen(long subscriptionId) {
        NavigateToChangeSubscriptionScreenCommand navigateToChangeSubscriptionScreenCommand = new NavigateToChangeSubscriptionScreenCommand(subscriptionId);
        this.viewCommands.beforeApply(navigateToChangeSubscriptionScreenCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.navigateToChangeSubscriptionScreen(subscriptionId);
        }
        this.viewCommands.afterApply(navigateToChangeSubscriptionScreenCommand);
    }

    /**
     * Carries both ids together so a replayed navigation uses the pair from a single call.
     */
    public class NavigateToChangePaymentScreenCommand extends ViewCommand<ParkingCheckoutView> {
        public final long subscriptionId;
        public final long paymentId;

        NavigateToChangePaymentScreenCommand(long subscriptionId, long paymentId) {
            super("navigateToChangePaymentScreen", OneExecutionStateStrategy.class);
            this.subscriptionId = subscriptionId;
            this.paymentId = paymentId;
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.navigateToChangePaymentScreen(this.subscriptionId, this.paymentId);
        }
    }

    /**
     * Two calls while detached queue two navigations, which replay back to back on attach.
     */
    @Override
    public void navigateToChangePaymentScreen(long subscriptionId, long paymentId) {
        NavigateToChangePaymentScreenCommand navigateToChangePaymentScreenCommand = new NavigateToChangePaymentScreenCommand(subscriptionId, paymentId);
        this.viewCommands.beforeApply(navigateToChangePaymentScreenCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.navigateToChangePaymentScreen(subscriptionId, paymentId);
        }
        this.viewCommands.afterApply(navigateToChangePaymentScreenCommand);
    }

    /**
     * One-shot command holding the two ints for showDateRange.
     */
    public class NavigateToActivateGroupScreenCommand extends ViewCommand<ParkingCheckoutView> {
        public final int groupIndex;
        public final int position;

        NavigateToActivateGroupScreenCommand(int groupIndex, int position) {
            super("showDateRange", OneExecutionStateStrategy.class);
            this.groupIndex = groupIndex;
            this.position = position;
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.showDateRange(this.groupIndex, this.position);
        }
    }

    /**
     * Example: showDateRange(0, 3) with no view waits in the queue, reaches the next attached view
     * once with 0 and 3, and is then removed.
     */
    @Override
    public void showDateRange(int groupIndex, int position) {
        NavigateToActivateGroupScreenCommand navigateToActivateGroupScreenCommand = new NavigateToActivateGroupScreenCommand(groupIndex, position);
        this.viewCommands.beforeApply(navigateToActivateGroupScreenCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.showDateRange(groupIndex, position);
        }
        this.viewCommands.afterApply(navigateToActivateGroupScreenCommand);
    }

    /**
     * One-shot command carrying the subscription id for navigateToReactivateScreen.
     */
    public class NavigateToReactivateScreenCommand extends ViewCommand<ParkingCheckoutView> {
        public final long subscriptionId;

        NavigateToReactivateScreenCommand(long subscriptionId) {
            super("navigateToReactivateScreen", OneExecutionStateStrategy.class);
            this.subscriptionId = subscriptionId;
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.navigateToReactivateScreen(this.subscriptionId);
        }
    }

    /**
     * Runs at most once per call; afterApply removes it right after the attached views handle it.
     */
    @Override
    public void navigateToReactivateScreen(long subscriptionId) {
        NavigateToReactivateScreenCommand navigateToReactivateScreenCommand = new NavigateToReactivateScreenCommand(subscriptionId);
        this.viewCommands.beforeApply(navigateToReactivateScreenCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.navigateToReactivateScreen(subscriptionId);
        }
        this.viewCommands.afterApply(navigateToReactivateScreenCommand);
    }

    /**
     * One-shot command that replays showExpiration with its long argument.
     */
    public class OpenSubscriptionReceiptScreenCommand extends ViewCommand<ParkingCheckoutView> {
        public final long subscriptionId;

        OpenSubscriptionReceiptScreenCommand(long subscriptionId) {
            super("showExpiration", OneExecutionStateStrategy.class);
            this.subscriptionId = subscriptionId;
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.showExpiration(this.subscriptionId);
        }
    }

    /**
     * Not kept after it runs, so a reattach does not repeat it.
     */
    @Override
    public void showExpiration(long subscriptionId) {
        OpenSubscriptionReceiptScreenCommand openSubscriptionReceiptScreenCommand = new OpenSubscriptionReceiptScreenCommand(subscriptionId);
        this.viewCommands.beforeApply(openSubscriptionReceiptScreenCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.showExpiration(subscriptionId);
        }
        this.viewCommands.afterApply(openSubscriptionReceiptScreenCommand);
    }

    /**
     * Replays hideVehicleInfo, paired with the showVehicleInfo command.
     */
    public class HideSignOutButtonCommand extends ViewCommand<ParkingCheckoutView> {
        HideSignOutButtonCommand() {
            super("hideVehicleInfo", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.hideVehicleInfo();
        }
    }

    /**
     * Moves this entry after any queued showVehicleInfo entry, so replay ends with the info
     * hidden.
     */
    @Override
    public void hideVehicleInfo() {
        HideSignOutButtonCommand hideSignOutButtonCommand = new HideSignOutButtonCommand();
        this.viewCommands.beforeApply(hideSignOutButtonCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.hideVehicleInfo();
        }
        this.viewCommands.afterApply(hideSignOutButtonCommand);
    }

    /**
     * Replays showNoSubscriptions. Once queued, it replays on each attach.
     */
    public class ShowSignOutButtonCommand extends ViewCommand<ParkingCheckoutView> {
        ShowSignOutButtonCommand() {
            super("showNoSubscriptions", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.showNoSubscriptions();
        }
    }

    /**
     * Repeated calls keep one entry, which is moved to the end each time.
     */
    @Override
    public void showNoSubscriptions() {
        ShowSignOutButtonCommand showSignOutButtonCommand = new ShowSignOutButtonCommand();
        this.viewCommands.beforeApply(showSignOutButtonCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.showNoSubscriptions();
        }
        this.viewCommands.afterApply(showSignOutButtonCommand);
    }

    /**
     * Replays showReceipt, paired with the hideReceipt command.
     */
    public class ShowSignInCardCommand extends ViewCommand<ParkingCheckoutView> {
        ShowSignInCardCommand() {
            super("showReceipt", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.showReceipt();
        }
    }

    /**
     * Moves this entry after any queued hideReceipt entry, so replay ends with the receipt
     * visible.
     */
    @Override
    public void showReceipt() {
        ShowSignInCardCommand showSignInCardCommand = new ShowSignInCardCommand();
        this.viewCommands.beforeApply(showSignInCardCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.showReceipt();
        }
        this.viewCommands.afterApply(showSignInCardCommand);
    }

    /**
     * Replays hideSubscriptionNotice, paired with the showSubscriptionNotice command.
     */
    public class HideSignInCardCommand extends ViewCommand<ParkingCheckoutView> {
        HideSignInCardCommand() {
            super("hideSubscriptionNotice", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.hideSubscriptionNotice();
        }
    }

    /**
     * The later of hideSubscriptionNotice and showSubscriptionNotice decides the notice's state
     * after replay.
     */
    @Override
    public void hideSubscriptionNotice() {
        HideSignInCardCommand hideSignInCardCommand = new HideSignInCardCommand();
        this.viewCommands.beforeApply(hideSignInCardCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.hideSubscriptionNotice();
        }
        this.viewCommands.afterApply(hideSignInCardCommand);
    }

    /**
     * One-shot command that replays hideConfirmation.
     */
    public class NavigateToAuthScreenCommand extends ViewCommand<ParkingCheckoutView> {
        NavigateToAuthScreenCommand() {
            super("hideConfirmation", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.hideConfirmation();
        }
    }

    /**
     * Example with no view: showConfirmation then hideConfirmation queues both. On attach the view
     * shows and then hides, in that order, and both entries are removed.
     */
    @Override
    public void hideConfirmation() {
        NavigateToAuthScreenCommand navigateToAuthScreenCommand = new NavigateToAuthScreenCommand();
        this.viewCommands.beforeApply(navigateToAuthScreenCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.hideConfirmation();
        }
        this.viewCommands.afterApply(navigateToAuthScreenCommand);
    }

    /**
     * Replays showCouponError with the last string passed.
     */
    public class SetUserNameCommand extends ViewCommand<ParkingCheckoutView> {
        /**
         * May be null; it is forwarded unchanged.
         */
        public final String name;

        SetUserNameCommand(String name) {
            super("showCouponError", AddToEndSingleStrategy.class);
            this.name = name;
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.showCouponError(this.name);
        }
    }

    /**
     * The error stays queued after it runs and reappears on later attaches until the next call
     * replaces it.
     */
    @Override
    public void showCouponError(String name) {
        SetUserNameCommand setUserNameCommand = new SetUserNameCommand(name);
        this.viewCommands.beforeApply(setUserNameCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.showCouponError(name);
        }
        this.viewCommands.afterApply(setUserNameCommand);
    }

    /**
     * Replays showVehicleInfo, paired with the hideVehicleInfo command.
     */
    public class ShowUserNameCommand extends ViewCommand<ParkingCheckoutView> {
        ShowUserNameCommand() {
            super("showVehicleInfo", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.showVehicleInfo();
        }
    }

    /**
     * Moves this entry after any queued hideVehicleInfo entry, so replay ends with the info shown.
     */
    @Override
    public void showVehicleInfo() {
        ShowUserNameCommand showUserNameCommand = new ShowUserNameCommand();
        this.viewCommands.beforeApply(showUserNameCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.showVehicleInfo();
        }
        this.viewCommands.afterApply(showUserNameCommand);
    }

    /**
     * Replays showOrderNumber with the last string passed.
     */
    public class SetUserEmailCommand extends ViewCommand<ParkingCheckoutView> {
        public final String email;

        SetUserEmailCommand(String email) {
            super("showOrderNumber", AddToEndSingleStrategy.class);
            this.email = email;
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.showOrderNumber(this.email);
        }
    }

    /**
     * Only the newest string survives in the queue. Example: two calls while detached replay just
     * the second.
     */
    @Override
    public void showOrderNumber(String email) {
        SetUserEmailCommand setUserEmailCommand = new SetUserEmailCommand(email);
        this.viewCommands.beforeApply(setUserEmailCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.showOrderNumber(email);
        }
        this.viewCommands.afterApply(setUserEmailCommand);
    }

    /**
     * Replays hideRetryOption, paired with the showRetryOption command.
     */
    public class HideUserEmailCommand extends ViewCommand<ParkingCheckoutView> {
        HideUserEmailCommand() {
            super("hideRetryOption", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.hideRetryOption();
        }
    }

    /**
     * Moves this entry after any queued showRetryOption entry, so replay ends with the option
     * hidden.
     */
    @Override
    public void hideRetryOption() {
        HideUserEmailCommand hideUserEmailCommand = new HideUserEmailCommand();
        this.viewCommands.beforeApply(hideUserEmailCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.hideRetryOption();
        }
        this.viewCommands.afterApply(hideUserEmailCommand);
    }

    /**
     * Replays showSubscriptionNotice.
     */
    public class ShowUserEmailCommand extends ViewCommand<ParkingCheckoutView> {
        ShowUserEmailCommand() {
            super("showSubscriptionNotice", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.showSubscriptionNotice();
        }
    }

    /**
     * Moves this entry after any queued hideSubscriptionNotice entry, so replay ends with the
     * notice shown.
     */
    @Override
    public void showSubscriptionNotice() {
        ShowUserEmailCommand showUserEmailCommand = new ShowUserEmailCommand();
        this.viewCommands.beforeApply(showUserEmailCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.showSubscriptionNotice();
        }
        this.viewCommands.afterApply(showUserEmailCommand);
    }

    /**
     * Replays showPurchaseError with the last string passed. Unlike the one-shot showParsedError
     * command, it stays queued after running.
     */
    public class SetUserPhoneCommand extends ViewCommand<ParkingCheckoutView> {
        public final String phone;

        SetUserPhoneCommand(String phone) {
            super("showPurchaseError", AddToEndSingleStrategy.class);
            this.phone = phone;
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.showPurchaseError(this.phone);
        }
    }

    /**
     * The stored message replays on each attach until another call to this method replaces it.
     */
    @Override
    public void showPurchaseError(String phone) {
        SetUserPhoneCommand setUserPhoneCommand = new SetUserPhoneCommand(phone);
        this.viewCommands.beforeApply(setUserPhoneCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.showPurchaseError(phone);
        }
        this.viewCommands.afterApply(setUserPhoneCommand);
    }

    /**
     * Replays showLicenseInput and carries no data.
     */
    public class ShowUserPhoneCommand extends ViewCommand<ParkingCheckoutView> {
        ShowUserPhoneCommand() {
            super("showLicenseInput", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.showLicenseInput();
        }
    }

    /**
     * Repeated calls leave one entry, moved to the end of the queue each time.
     */
    @Override
    public void showLicenseInput() {
        ShowUserPhoneCommand showUserPhoneCommand = new ShowUserPhoneCommand();
        this.viewCommands.beforeApply(showUserPhoneCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.showLicenseInput();
        }
        this.viewCommands.afterApply(showUserPhoneCommand);
    }

    /**
     * Replays hidePaymentProgress, paired with the showPaymentProgress command.
     */
    public class HideUserPhoneCommand extends ViewCommand<ParkingCheckoutView> {
        HideUserPhoneCommand() {
            super("hidePaymentProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.hidePaymentProgress();
        }
    }

    /**
     * Example with no view: showPaymentProgress then hidePaymentProgress leaves [show, hide], so
     * the attaching view ends without progress.
     */
    @Override
    public void hidePaymentProgress() {
        HideUserPhoneCommand hideUserPhoneCommand = new HideUserPhoneCommand();
        this.viewCommands.beforeApply(hideUserPhoneCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.hidePaymentProgress();
        }
        this.viewCommands.afterApply(hideUserPhoneCommand);
    }

    /**
     * Replays hideContactInfo, paired with the showContactInfo command.
     */
    public class HideContactInfoCommand extends ViewCommand<ParkingCheckoutView> {
        HideContactInfoCommand() {
            super("hideContactInfo", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.hideContactInfo();
        }
    }

    /**
     * Moves this entry behind any queued showContactInfo entry.
     */
    @Override
    public void hideContactInfo() {
        HideContactInfoCommand hideContactInfoCommand = new HideContactInfoCommand();
        this.viewCommands.beforeApply(hideContactInfoCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.hideContactInfo();
        }
        this.viewCommands.afterApply(hideContactInfoCommand);
    }

    /**
     * Replays showContactInfo.
     */
    public class ShowContactInfoCommand extends ViewCommand<ParkingCheckoutView> {
        ShowContactInfoCommand() {
            super("showContactInfo", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.showContactInfo();
        }
    }

    /**
     * Moves this entry behind any queued hideContactInfo entry, so replay ends with the contact
     * info shown.
     */
    @Override
    public void showContactInfo() {
        ShowContactInfoCommand showContactInfoCommand = new ShowContactInfoCommand();
        this.viewCommands.beforeApply(showContactInfoCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.showContactInfo();
        }
        this.viewCommands.afterApply(showContactInfoCommand);
    }

    /**
     * Replays showOrderSummary. Once queued, it replays on every attach.
     */
    public class ShowDefaultSettingCommand extends ViewCommand<ParkingCheckoutView> {
        ShowDefaultSettingCommand() {
            super("showOrderSummary", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.showOrderSummary();
        }
    }

    /**
     * Repeated calls keep a single entry at the end of the queue.
     */
    @Override
    public void showOrderSummary() {
        ShowDefaultSettingCommand showDefaultSettingCommand = new ShowDefaultSettingCommand();
        this.viewCommands.beforeApply(showDefaultSettingCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.showOrderSummary();
        }
        this.viewCommands.afterApply(showDefaultSettingCommand);
    }

    /**
     * One-shot command for showSubscriptionsLoaded. The showSubscriptionsLoading command uses
     * AddToEndSingleStrategy instead, so after this one runs only the loading entry remains for
     * later replays.
     */
    public class CheckAndroidPayAvailabilityCommand extends ViewCommand<ParkingCheckoutView> {
        CheckAndroidPayAvailabilityCommand() {
            super("showSubscriptionsLoaded", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.showSubscriptionsLoaded();
        }
    }

    /**
     * Example: showSubscriptionsLoading then showSubscriptionsLoaded with a view attached. A later
     * reattach replays showSubscriptionsLoading, because the loaded command was removed after
     * running.
     */
    @Override
    public void showSubscriptionsLoaded() {
        CheckAndroidPayAvailabilityCommand checkAndroidPayAvailabilityCommand = new CheckAndroidPayAvailabilityCommand();
        this.viewCommands.beforeApply(checkAndroidPayAvailabilityCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.showSubscriptionsLoaded();
        }
        this.viewCommands.afterApply(checkAndroidPayAvailabilityCommand);
    }

    /**
     * Replays showPaymentProgress, paired with the hidePaymentProgress command.
     */
    public class HideDefaultSettingCommand extends ViewCommand<ParkingCheckoutView> {
        HideDefaultSettingCommand() {
            super("showPaymentProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.showPaymentProgress();
        }
    }

    /**
     * Moves this entry after any queued hidePaymentProgress entry, so replay ends with progress
     * shown.
     */
    @Override
    public void showPaymentProgress() {
        HideDefaultSettingCommand hideDefaultSettingCommand = new HideDefaultSettingCommand();
        this.viewCommands.beforeApply(hideDefaultSettingCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.showPaymentProgress();
        }
        this.viewCommands.afterApply(hideDefaultSettingCommand);
    }

    /**
     * One-shot command that replays showEmptyCart.
     */
    public class InvisibleResendButtonCommand extends ViewCommand<ParkingCheckoutView> {
        InvisibleResendButtonCommand() {
            super("showEmptyCart", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.showEmptyCart();
        }
    }

    /**
     * Shown once per call, either now or at the next attach.
     */
    @Override
    public void showEmptyCart() {
        InvisibleResendButtonCommand invisibleResendButtonCommand = new InvisibleResendButtonCommand();
        this.viewCommands.beforeApply(invisibleResendButtonCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.showEmptyCart();
        }
        this.viewCommands.afterApply(invisibleResendButtonCommand);
    }

    /**
     * One-shot command that replays showPriceChanged.
     */
    public class ShowSuccessEmailSentMessageCommand extends ViewCommand<ParkingCheckoutView> {
        ShowSuccessEmailSentMessageCommand() {
            super("showPriceChanged", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.showPriceChanged();
        }
    }

    /**
     * Each call queued while detached is delivered once on attach, in call order.
     */
    @Override
    public void showPriceChanged() {
        ShowSuccessEmailSentMessageCommand showSuccessEmailSentMessageCommand = new ShowSuccessEmailSentMessageCommand();
        this.viewCommands.beforeApply(showSuccessEmailSentMessageCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.showPriceChanged();
        }
        this.viewCommands.afterApply(showSuccessEmailSentMessageCommand);
    }

    /**
     * One-shot command that replays showNetworkError.
     */
    public class ShowNetworkErrorCommand extends ViewCommand<ParkingCheckoutView> {
        ShowNetworkErrorCommand() {
            super("showNetworkError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.showNetworkError();
        }
    }

    /**
     * Example: two calls while detached queue two entries, so the attaching view receives
     * showNetworkError twice and the queue then drops both.
     */
    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand showNetworkErrorCommand = new ShowNetworkErrorCommand();
        this.viewCommands.beforeApply(showNetworkErrorCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.showNetworkError();
        }
        this.viewCommands.afterApply(showNetworkErrorCommand);
    }

    /**
     * One-shot command carrying the message for showParsedError.
     */
    public class ShowParsedErrorCommand extends ViewCommand<ParkingCheckoutView> {
        /**
         * May be null; it is forwarded unchanged.
         */
        public final String message;

        ShowParsedErrorCommand(String message) {
            super("showParsedError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.showParsedError(this.message);
        }
    }

    /**
     * Delivered once, then removed, so the message does not reappear on a reattach.
     */
    @Override
    public void showParsedError(String message) {
        ShowParsedErrorCommand showParsedErrorCommand = new ShowParsedErrorCommand(message);
        this.viewCommands.beforeApply(showParsedErrorCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.showParsedError(message);
        }
        this.viewCommands.afterApply(showParsedErrorCommand);
    }

    /**
     * One-shot command that replays showUnhandledError.
     */
    public class ShowUnhandledErrorCommand extends ViewCommand<ParkingCheckoutView> {
        ShowUnhandledErrorCommand() {
            super("showUnhandledError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.showUnhandledError();
        }
    }

    /**
     * Runs once per call; afterApply removes it after the attached views handle it.
     */
    @Override
    public void showUnhandledError() {
        ShowUnhandledErrorCommand showUnhandledErrorCommand = new ShowUnhandledErrorCommand();
        this.viewCommands.beforeApply(showUnhandledErrorCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.showUnhandledError();
        }
        this.viewCommands.afterApply(showUnhandledErrorCommand);
    }

    /**
     * One-shot command that replays hideLoadingSpinner.
     */
    public class HideResendButtonCommand extends ViewCommand<ParkingCheckoutView> {
        HideResendButtonCommand() {
            super("hideLoadingSpinner", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.hideLoadingSpinner();
        }
    }

    /**
     * Because both spinner commands are one-shot, a hide queued after a show while detached
     * replays after it, leaving the spinner hidden.
     */
    @Override
    public void hideLoadingSpinner() {
        HideResendButtonCommand hideResendButtonCommand = new HideResendButtonCommand();
        this.viewCommands.beforeApply(hideResendButtonCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.hideLoadingSpinner();
        }
        this.viewCommands.afterApply(hideResendButtonCommand);
    }

    /**
     * One-shot command that replays showPromoSuccess.
     */
    public class ShowResendButtonCommand extends ViewCommand<ParkingCheckoutView> {
        ShowResendButtonCommand() {
            super("showPromoSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.showPromoSuccess();
        }
    }

    /**
     * Delivered once, then removed, so a reattach does not repeat the success message.
     */
    @Override
    public void showPromoSuccess() {
        ShowResendButtonCommand showResendButtonCommand = new ShowResendButtonCommand();
        this.viewCommands.beforeApply(showResendButtonCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.showPromoSuccess();
        }
        this.viewCommands.afterApply(showResendButtonCommand);
    }

    /**
     * One-shot command that replays showLoadingSpinner.
     */
    public class ShowResendProgressCommand extends ViewCommand<ParkingCheckoutView> {
        ShowResendProgressCommand() {
            super("showLoadingSpinner", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.showLoadingSpinner();
        }
    }

    /**
     * Example with no view: showLoadingSpinner then hideLoadingSpinner queues both. On attach the
     * view shows and hides the spinner in that order, and both entries are removed.
     */
    @Override
    public void showLoadingSpinner() {
        ShowResendProgressCommand showResendProgressCommand = new ShowResendProgressCommand();
        this.viewCommands.beforeApply(showResendProgressCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.showLoadingSpinner();
        }
        this.viewCommands.afterApply(showResendProgressCommand);
    }

    /**
     * One-shot command that replays hideResendProgress.
     */
    public class HideResendProgressCommand extends ViewCommand<ParkingCheckoutView> {
        HideResendProgressCommand() {
            super("hideResendProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.hideResendProgress();
        }
    }

    /**
     * Runs once per call and is removed right after the attached views handle it.
     */
    @Override
    public void hideResendProgress() {
        HideResendProgressCommand hideResendProgressCommand = new HideResendProgressCommand();
        this.viewCommands.beforeApply(hideResendProgressCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.hideResendProgress();
        }
        this.viewCommands.afterApply(hideResendProgressCommand);
    }

    /**
     * One-shot command that replays showPurchaseSuccess.
     */
    public class ShowVerifyEmailMessageCommand extends ViewCommand<ParkingCheckoutView> {
        ShowVerifyEmailMessageCommand() {
            super("showPurchaseSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.showPurchaseSuccess();
        }
    }

    /**
     * Delivered once; a reattach after it has run does not show it again.
     */
    @Override
    public void showPurchaseSuccess() {
        ShowVerifyEmailMessageCommand showVerifyEmailMessageCommand = new ShowVerifyEmailMessageCommand();
        this.viewCommands.beforeApply(showVerifyEmailMessageCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.showPurchaseSuccess();
        }
        this.viewCommands.afterApply(showVerifyEmailMessageCommand);
    }

    /**
     * One-shot command that replays hideCheckout.
     */
    public class HideVerifyEmailMessageCommand extends ViewCommand<ParkingCheckoutView> {
        HideVerifyEmailMessageCommand() {
            super("hideCheckout", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.hideCheckout();
        }
    }

    /**
     * A call made while detached takes effect on the next attach, then is dropped.
     */
    @Override
    public void hideCheckout() {
        HideVerifyEmailMessageCommand hideVerifyEmailMessageCommand = new HideVerifyEmailMessageCommand();
        this.viewCommands.beforeApply(hideVerifyEmailMessageCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.hideCheckout();
        }
        this.viewCommands.afterApply(hideVerifyEmailMessageCommand);
    }

    /**
     * Follows the same record, check, forward and afterApply order as the other methods, using the
     * inherited fields without the this prefix.
     */
    @Override
    public void showSubscriptionList() {
        ShowSubscriptionListCommand command = new ShowSubscriptionListCommand();
        // Recorded before the view check so the call survives while no screen is attached.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ParkingCheckoutView view : views) {
            view.showSubscriptionList();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays showSubscriptionList and carries no data. AddToEndSingleStrategy keeps one copy,
     * which replays on every attach.
     */
    public class ShowSubscriptionListCommand extends ViewCommand<ParkingCheckoutView> {

        ShowSubscriptionListCommand() {
            super("showSubscriptionList", AddToEndSingleStrategy.class);
        }

        /**
         * Runs during replay and forwards the call with no arguments.
         */
        @Override
        public void apply(ParkingCheckoutView mvpView) {
            mvpView.showSubscriptionList();
        }
    }
}
