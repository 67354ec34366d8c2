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
 * Moxy view state that stands in for ParkingCheckoutView. Each interface call is wrapped in a
 * command, recorded in viewCommands under that command's strategy, and then forwarded to every
 * attached view. A view that attaches later is replayed only what is still recorded, so each
 * command's strategy decides what survives a detach. AddToEndSingleStrategy keeps the latest
 * command of each kind. OneExecutionStateStrategy keeps a command only until it has run once.
 * SkipStrategy keeps nothing.
 */
public class AccountViewState extends MvpViewState<ParkingCheckoutView> implements ParkingCheckoutView {

    @Override
    public void setToolbarTitle(String title) {
        // Every method below follows the same order: create the command, record it, return if no
        // view is attached, deliver it, then mark it applied.
        SetToolbarTitleCommand setToolbarTitleCommand = new SetToolbarTitleCommand(title);
        // Recording happens before the view check so the title is kept even when no view is
        // attached. Moving this below the early return would leave a view attached later with no
        // title.
        this.viewCommands.beforeApply(setToolbarTitleCommand);
        // With no view attached, afterApply is skipped. For AddToEndSingleStrategy that changes
        // nothing, because the command stays recorded until a newer one of its kind replaces it.
        if (hasNotView()) return;
        // All attached views get the same value. The command object is only built once, whatever
        // the number of views.
        for (ParkingCheckoutView view : this.views) {
            view.setToolbarTitle(title);
        }
        // afterApply runs only after every attached view has received the call. That is the point
        // at which a one-shot strategy may drop the command.
        this.viewCommands.afterApply(setToolbarTitleCommand);
    }

    /**
     * AddToEndSingleStrategy: a new title replaces the stored one and moves to the end of the
     * queue. Example: setToolbarTitle("A") then setToolbarTitle("B") while detached leaves one
     * command, and only "B" is replayed on attach.
     */
    public class SetToolbarTitleCommand extends ViewCommand<ParkingCheckoutView> {
        public final String title;

        SetToolbarTitleCommand(String title) {
            super("setToolbarTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.setToolbarTitle(this.title);
        }
    }

    /**
     * SkipStrategy: this command is never stored. It reaches a view only if one is attached at the
     * moment of the call. Otherwise it is dropped and never retried.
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

    @Override
    public void removeFCMToken() {
        RemoveFCMTokenCommand removeFCMTokenCommand = new RemoveFCMTokenCommand();
        // For SkipStrategy, beforeApply and afterApply leave the recorded queue unchanged.
        this.viewCommands.beforeApply(removeFCMTokenCommand);
        // A call made while no view is attached is lost here, not deferred.
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.removeFCMToken();
        }
        this.viewCommands.afterApply(removeFCMTokenCommand);
    }

    /**
     * Takes no arguments, so any replayed copy is identical to the first. Only its position in the
     * queue relative to other stored commands changes.
     */
    public class SetDefaultVehicleTextCommand extends ViewCommand<ParkingCheckoutView> {
        SetDefaultVehicleTextCommand() {
            super("setDefaultVehicleText", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.setDefaultVehicleText();
        }
    }

    @Override
    public void setDefaultVehicleText() {
        SetDefaultVehicleTextCommand setDefaultVehicleTextCommand = new SetDefaultVehicleTextCommand();
        this.viewCommands.beforeApply(setDefaultVehicleTextCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.setDefaultVehicleText();
        }
        this.viewCommands.afterApply(setDefaultVehicleTextCommand);
    }

    /**
     * hideVehicleCount and setVehicleCount are separate commands, and both stay recorded. On
     * replay they run in the order of their latest calls. Example: hideVehicleCount() then
     * setVehicleCount(3) replays as hide, then set(3).
     */
    public class HideVehicleCountCommand extends ViewCommand<ParkingCheckoutView> {
        HideVehicleCountCommand() {
            super("hideVehicleCount", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.hideVehicleCount();
        }
    }

    @Override
    public void hideVehicleCount() {
        HideVehicleCountCommand hideVehicleCountCommand = new HideVehicleCountCommand();
        this.viewCommands.beforeApply(hideVehicleCountCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.hideVehicleCount();
        }
        this.viewCommands.afterApply(hideVehicleCountCommand);
    }

    public class SetLicensePlateCommand extends ViewCommand<ParkingCheckoutView> {
        /**
         * The Vehicle reference is stored as passed, not copied. Changes made to that object after
         * this call are what a replay hands to the view.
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

    public class NavigateToVehiclesSelectionCommand extends ViewCommand<ParkingCheckoutView> {
        /**
         * The list reference is stored as passed. Elements added or removed by the caller before
         * the command runs are seen by the view.
         */
        public final ArrayList<Vehicle> vehicles;
        public final long accountId;

        NavigateToVehiclesSelectionCommand(ArrayList<Vehicle> vehicles, long accountId) {
            // OneExecutionStateStrategy: with no view attached, the navigation waits in the queue
            // and runs once on the next attach. After it has run it is removed, so a view
            // re-created later does not navigate again.
            super("navigateToVehiclesSelection", OneExecutionStateStrategy.class);
            this.vehicles = vehicles;
            this.accountId = accountId;
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.navigateToVehiclesSelection(this.vehicles, this.accountId);
        }
    }

    @Override
    public void navigateToVehiclesSelection(ArrayList<Vehicle> vehicles, long accountId) {
        NavigateToVehiclesSelectionCommand navigateToVehiclesSelectionCommand = new NavigateToVehiclesSelectionCommand(vehicles, accountId);
        this.viewCommands.beforeApply(navigateToVehiclesSelectionCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.navigateToVehiclesSelection(vehicles, accountId);
        }
        this.viewCommands.afterApply(navigateToVehiclesSelectionCommand);
    }

    /**
     * The count is passed through as given; this class applies no range check.
     */
    public class SetVehicleCountCommand extends ViewCommand<ParkingCheckoutView> {
        public final int vehicleCount;

        SetVehicleCountCommand(int vehicleCount) {
            super("setVehicleCount", AddToEndSingleStrategy.class);
            this.vehicleCount = vehicleCount;
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.setVehicleCount(this.vehicleCount);
        }
    }

    @Override
    public void setVehicleCount(int vehicleCount) {
        SetVehicleCountCommand setVehicleCountCommand = new SetVehicleCountCommand(vehicleCount);
        this.viewCommands.beforeApply(setVehicleCountCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.setVehicleCount(vehicleCount);
        }
        this.viewCommands.afterApply(setVehicleCountCommand);
    }

    /**
     * Recorded separately from setCreditCardNumber and the other card commands. Each is replayed
     * as its own latest call.
     */
    public class SetDefaultCreditCardNameCommand extends ViewCommand<ParkingCheckoutView> {
        SetDefaultCreditCardNameCommand() {
            super("setDefaultCreditCardName", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.setDefaultCreditCardName();
        }
    }

    @Override
    public void setDefaultCreditCardName() {
        SetDefaultCreditCardNameCommand setDefaultCreditCardNameCommand = new SetDefaultCreditCardNameCommand();
        this.viewCommands.beforeApply(setDefaultCreditCardNameCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.setDefaultCreditCardName();
        }
        this.viewCommands.afterApply(setDefaultCreditCardNameCommand);
    }

    public class SetCreditCardCoverCommand extends ViewCommand<ParkingCheckoutView> {
        /**
         * The value is passed to the view unchanged. What it selects is decided there.
         */
        public final int cardCover;

        SetCreditCardCoverCommand(int cardCover) {
            super("setCreditCardCover", AddToEndSingleStrategy.class);
            this.cardCover = cardCover;
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.setCreditCardCover(this.cardCover);
        }
    }

    @Override
    public void setCreditCardCover(int cardCover) {
        SetCreditCardCoverCommand setCreditCardCoverCommand = new SetCreditCardCoverCommand(cardCover);
        this.viewCommands.beforeApply(setCreditCardCoverCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.setCreditCardCover(cardCover);
        }
        this.viewCommands.afterApply(setCreditCardCoverCommand);
    }

    public class HideCardExpireTimeCommand extends ViewCommand<ParkingCheckoutView> {
        HideCardExpireTimeCommand() {
            super("hideCardExpireTime", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.hideCardExpireTime();
        }
    }

    @Override
    public void hideCardExpireTime() {
        HideCardExpireTimeCommand hideCardExpireTimeCommand = new HideCardExpireTimeCommand();
        this.viewCommands.beforeApply(hideCardExpireTimeCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.hideCardExpireTime();
        }
        this.viewCommands.afterApply(hideCardExpireTimeCommand);
    }

    /**
     * month and year go to the view exactly as given, with no range check here. For example, (13,
     * 0) would reach the view unchanged.
     */
    public class SetCreditCardExpireCommand extends ViewCommand<ParkingCheckoutView> {
        public final int month;
        public final int year;

        SetCreditCardExpireCommand(int month, int year) {
            super("setCreditCardExpire", AddToEndSingleStrategy.class);
            this.month = month;
            this.year = year;
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.setCreditCardExpire(this.month, this.year);
        }
    }

    @Override
    public void setCreditCardExpire(int month, int year) {
        SetCreditCardExpireCommand setCreditCardExpireCommand = new SetCreditCardExpireCommand(month, year);
        this.viewCommands.beforeApply(setCreditCardExpireCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.setCreditCardExpire(month, year);
        }
        this.viewCommands.afterApply(setCreditCardExpireCommand);
    }

    /**
     * The latest number stays recorded and is handed again to every view that attaches, until
     * another setCreditCardNumber call replaces it.
     */
    public class SetCreditCardNumberCommand extends ViewCommand<ParkingCheckoutView> {
        public final String number;

        SetCreditCardNumberCommand(String number) {
            super("setCreditCardNumber", AddToEndSingleStrategy.class);
            this.number = number;
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.setCreditCardNumber(this.number);
        }
    }

    @Override
    public void setCreditCardNumber(String number) {
        SetCreditCardNumberCommand setCreditCardNumberCommand = new SetCreditCardNumberCommand(number);
        this.viewCommands.beforeApply(setCreditCardNumberCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.setCreditCardNumber(number);
        }
        this.viewCommands.afterApply(setCreditCardNumberCommand);
    }

    /**
     * showTicketsButton and hideTicketsButton are distinct commands, and both may be recorded.
     * Replay applies them in the order of their latest calls. Example: show, hide, show gives the
     * queue [hide, show], so an attaching view ends with show applied last.
     */
    public class ShowTicketsButtonCommand extends ViewCommand<ParkingCheckoutView> {
        ShowTicketsButtonCommand() {
            super("showTicketsButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.showTicketsButton();
        }
    }

    @Override
    public void hideTicketsButton() {
        HideTicketsButtonCommand hideTicketsButtonCommand = new HideTicketsButtonCommand();
        this.viewCommands.beforeApply(hideTicketsButtonCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.hideTicketsButton();
        }
        this.viewCommands.afterApply(hideTicketsButtonCommand);
    }

    public class HideTicketsButtonCommand extends ViewCommand<ParkingCheckoutView> {
        HideTicketsButtonCommand() {
            super("hideTicketsButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.hideTicketsButton();
        }
    }

    @Override
    public void showTicketsButton() {
        ShowTicketsButtonCommand showTicketsButtonCommand = new ShowTicketsButtonCommand();
        this.viewCommands.beforeApply(showTicketsButtonCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.showTicketsButton();
        }
        this.viewCommands.afterApply(showTicketsButtonCommand);
    }

    /**
     * Pairs with showAllSubscriptionsButton. Both stay recorded, and the later call is replayed
     * later.
     */
    public class HideAllSubscriptionsButtonCommand extends ViewCommand<ParkingCheckoutView> {
        HideAllSubscriptionsButtonCommand() {
            super("hideAllSubscriptionsButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.hideAllSubscriptionsButton();
        }
    }

    @Override
    public void hideAllSubscriptionsButton() {
        HideAllSubscriptionsButtonCommand hideAllSubscriptionsButtonCommand = new HideAllSubscriptionsButtonCommand();
        this.viewCommands.beforeApply(hideAllSubscriptionsButtonCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.hideAllSubscriptionsButton();
        }
        this.viewCommands.afterApply(hideAllSubscriptionsButtonCommand);
    }

    /**
     * Only the latest count is kept. showAllSubscriptionsButton(2) followed by
     * showAllSubscriptionsButton(5) replays 5 alone.
     */
    public class ShowAllSubscriptionsButtonCommand extends ViewCommand<ParkingCheckoutView> {
        public final int subscriptionCount;

        ShowAllSubscriptionsButtonCommand(int subscriptionCount) {
            super("showAllSubscriptionsButton", AddToEndSingleStrategy.class);
            this.subscriptionCount = subscriptionCount;
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.showAllSubscriptionsButton(this.subscriptionCount);
        }
    }

    @Override
    public void showAllSubscriptionsButton(int subscriptionCount) {
        ShowAllSubscriptionsButtonCommand showAllSubscriptionsButtonCommand = new ShowAllSubscriptionsButtonCommand(subscriptionCount);
        this.viewCommands.beforeApply(showAllSubscriptionsButtonCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.showAllSubscriptionsButton(subscriptionCount);
        }
        this.viewCommands.afterApply(showAllSubscriptionsButtonCommand);
    }

    /**
     * OneExecutionStateStrategy: progress changes made while detached are queued in call order and
     * each runs once on attach. For example, show(2) then hide(2) both run, and both are then
     * dropped.
     */
    public class HideGroupSubscriptionDeclineProgressCommand extends ViewCommand<ParkingCheckoutView> {
        public final int declineCount;

        HideGroupSubscriptionDeclineProgressCommand(int declineCount) {
            super("hideGroupSubscriptionDeclineProgress", OneExecutionStateStrategy.class);
            this.declineCount = declineCount;
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.hideGroupSubscriptionDeclineProgress(this.declineCount);
        }
    }

    @Override
    public void hideGroupSubscriptionDeclineProgress(int declineCount) {
        HideGroupSubscriptionDeclineProgressCommand hideGroupSubscriptionDeclineProgressCommand = new HideGroupSubscriptionDeclineProgressCommand(declineCount);
        this.viewCommands.beforeApply(hideGroupSubscriptionDeclineProgressCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.hideGroupSubscriptionDeclineProgress(declineCount);
        }
        this.viewCommands.afterApply(hideGroupSubscriptionDeclineProgressCommand);
    }

    /**
     * Each call is delivered once with its own declineCount. Repeated calls while detached are all
     * queued, not collapsed.
     */
    public class ShowGroupSubscriptionDeclineProgressCommand extends ViewCommand<ParkingCheckoutView> {
        public final int declineCount;

        ShowGroupSubscriptionDeclineProgressCommand(int declineCount) {
            super("showGroupSubscriptionDeclineProgress", OneExecutionStateStrategy.class);
            this.declineCount = declineCount;
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.showGroupSubscriptionDeclineProgress(this.declineCount);
        }
    }

    @Override
    public void showGroupSubscriptionDeclineProgress(int declineCount) {
        ShowGroupSubscriptionDeclineProgressCommand showGroupSubscriptionDeclineProgressCommand = new ShowGroupSubscriptionDeclineProgressCommand(declineCount);
        this.viewCommands.beforeApply(showGroupSubscriptionDeclineProgressCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.showGroupSubscriptionDeclineProgress(declineCount);
        }
        this.viewCommands.afterApply(showGroupSubscriptionDeclineProgressCommand);
    }

    /**
     * Pairs with showGroupSubscription. Both stay recorded, and replay order follows the latest
     * call of each.
     */
    public class HideGroupSubscriptionsCommand extends ViewCommand<ParkingCheckoutView> {
        HideGroupSubscriptionsCommand() {
            super("hideGroupSubscriptions", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.hideGroupSubscriptions();
        }
    }

    @Override
    public void hideGroupSubscriptions() {
        HideGroupSubscriptionsCommand hideGroupSubscriptionsCommand = new HideGroupSubscriptionsCommand();
        this.viewCommands.beforeApply(hideGroupSubscriptionsCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.hideGroupSubscriptions();
        }
        this.viewCommands.afterApply(hideGroupSubscriptionsCommand);
    }

    public class ShowGroupSubscriptionCommand extends ViewCommand<ParkingCheckoutView> {
        /**
         * The products list is kept by reference. Only the list from the latest call is replayed,
         * and in its current contents.
         */
        public final List<Product> products;

        ShowGroupSubscriptionCommand(List<Product> products) {
            super("showGroupSubscription", AddToEndSingleStrategy.class);
            this.products = products;
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.showGroupSubscription(this.products);
        }
    }

    @Override
    public void showGroupSubscription(List<Product> products) {
        ShowGroupSubscriptionCommand showGroupSubscriptionCommand = new ShowGroupSubscriptionCommand(products);
        this.viewCommands.beforeApply(showGroupSubscriptionCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.showGroupSubscription(products);
        }
        this.viewCommands.afterApply(showGroupSubscriptionCommand);
    }

    /**
     * Pairs with showActiveSubscription. Both stay recorded and are replayed in the order of their
     * latest calls.
     */
    public class HideActiveSubscriptionsCommand extends ViewCommand<ParkingCheckoutView> {
        HideActiveSubscriptionsCommand() {
            super("hideActiveSubscriptions", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.hideActiveSubscriptions();
        }
    }

    @Override
    public void hideActiveSubscriptions() {
        HideActiveSubscriptionsCommand hideActiveSubscriptionsCommand = new HideActiveSubscriptionsCommand();
        this.viewCommands.beforeApply(hideActiveSubscriptionsCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.hideActiveSubscriptions();
        }
        this.viewCommands.afterApply(hideActiveSubscriptionsCommand);
    }

    public class ShowActiveSubscriptionCommand extends ViewCommand<ParkingCheckoutView> {
        /**
         * The subscriptions list is kept by reference. A later call replaces it entirely rather
         * than merging lists.
         */
        public final List<Subscription> subscriptions;

        ShowActiveSubscriptionCommand(List<Subscription> subscriptions) {
            super("showActiveSubscription", AddToEndSingleStrategy.class);
            this.subscriptions = subscriptions;
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.showActiveSubscription(this.subscriptions);
        }
    }

    @Override
    public void showActiveSubscription(List<Subscription> subscriptions) {
        ShowActiveSubscriptionCommand showActiveSubscriptionCommand = new ShowActiveSubscriptionCommand(subscriptions);
        this.viewCommands.beforeApply(showActiveSubscriptionCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.showActiveSubscription(subscriptions);
        }
        this.viewCommands.afterApply(showActiveSubscriptionCommand);
    }

    /**
     * One-shot: shown to the first view that receives it, then dropped. It never appears again on
     * a re-created view.
     */
    public class ShowSuccessPaymentChangeCommand extends ViewCommand<ParkingCheckoutView> {
        ShowSuccessPaymentChangeCommand() {
            super("showSuccessPaymentChange", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.showSuccessPaymentChange();
        }
    }

    @Override
    public void showSuccessPaymentChange() {
        ShowSuccessPaymentChangeCommand showSuccessPaymentChangeCommand = new ShowSuccessPaymentChangeCommand();
        this.viewCommands.beforeApply(showSuccessPaymentChangeCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.showSuccessPaymentChange();
        }
        this.viewCommands.afterApply(showSuccessPaymentChangeCommand);
    }

    /**
     * Navigation commands use OneExecutionStateStrategy so a view attached again later does not
     * repeat the navigation.
     */
    public class NavigateToActivityScreenCommand extends ViewCommand<ParkingCheckoutView> {
        NavigateToActivityScreenCommand() {
            super("navigateToActivityScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.navigateToActivityScreen();
        }
    }

    @Override
    public void navigateToActivityScreen() {
        NavigateToActivityScreenCommand navigateToActivityScreenCommand = new NavigateToActivityScreenCommand();
        this.viewCommands.beforeApply(navigateToActivityScreenCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.navigateToActivityScreen();
        }
        this.viewCommands.afterApply(navigateToActivityScreenCommand);
    }

    public class NavigateToChangeSubscriptionScreenCommand extends ViewCommand<ParkingCheckoutView> {
        /**
         * subscriptionId is passed through unchanged. Each queued call keeps its own id.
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

    public class NavigateToChangePaymentScreenCommand extends ViewCommand<ParkingCheckoutView> {
        /**
         * Both ids travel together in one command, so a queued call always delivers the pair it
         * was created with.
         */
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

    public class NavigateToActivateGroupScreenCommand extends ViewCommand<ParkingCheckoutView> {
        /**
         * groupIndex and position are passed through as given. No bounds are checked in this
         * class.
         */
        public final int groupIndex;
        public final int position;

        NavigateToActivateGroupScreenCommand(int groupIndex, int position) {
            super("navigateToActivateGroupScreen", OneExecutionStateStrategy.class);
            this.groupIndex = groupIndex;
            this.position = position;
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.navigateToActivateGroupScreen(this.groupIndex, this.position);
        }
    }

    @Override
    public void navigateToActivateGroupScreen(int groupIndex, int position) {
        NavigateToActivateGroupScreenCommand navigateToActivateGroupScreenCommand = new NavigateToActivateGroupScreenCommand(groupIndex, position);
        this.viewCommands.beforeApply(navigateToActivateGroupScreenCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.navigateToActivateGroupScreen(groupIndex, position);
        }
        this.viewCommands.afterApply(navigateToActivateGroupScreenCommand);
    }

    /**
     * One-shot, like the other navigations. Two calls while detached lead to two navigations on
     * attach.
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
     * Opened once per call. Not reopened for a view created after it has run.
     */
    public class OpenSubscriptionReceiptScreenCommand extends ViewCommand<ParkingCheckoutView> {
        public final long subscriptionId;

        OpenSubscriptionReceiptScreenCommand(long subscriptionId) {
            super("openSubscriptionReceiptScreen", OneExecutionStateStrategy.class);
            this.subscriptionId = subscriptionId;
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.openSubscriptionReceiptScreen(this.subscriptionId);
        }
    }

    @Override
    public void openSubscriptionReceiptScreen(long subscriptionId) {
        OpenSubscriptionReceiptScreenCommand openSubscriptionReceiptScreenCommand = new OpenSubscriptionReceiptScreenCommand(subscriptionId);
        this.viewCommands.beforeApply(openSubscriptionReceiptScreenCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.openSubscriptionReceiptScreen(subscriptionId);
        }
        this.viewCommands.afterApply(openSubscriptionReceiptScreenCommand);
    }

    /**
     * Pairs with showSignOutButton. Both are kept, and the later call is replayed last.
     */
    public class HideSignOutButtonCommand extends ViewCommand<ParkingCheckoutView> {
        HideSignOutButtonCommand() {
            super("hideSignOutButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.hideSignOutButton();
        }
    }

    @Override
    public void hideSignOutButton() {
        HideSignOutButtonCommand hideSignOutButtonCommand = new HideSignOutButtonCommand();
        this.viewCommands.beforeApply(hideSignOutButtonCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.hideSignOutButton();
        }
        this.viewCommands.afterApply(hideSignOutButtonCommand);
    }

    /**
     * Counterpart of hideSignOutButton. Calling it again moves it behind a stored hide.
     */
    public class ShowSignOutButtonCommand extends ViewCommand<ParkingCheckoutView> {
        ShowSignOutButtonCommand() {
            super("showSignOutButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.showSignOutButton();
        }
    }

    @Override
    public void showSignOutButton() {
        ShowSignOutButtonCommand showSignOutButtonCommand = new ShowSignOutButtonCommand();
        this.viewCommands.beforeApply(showSignOutButtonCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.showSignOutButton();
        }
        this.viewCommands.afterApply(showSignOutButtonCommand);
    }

    /**
     * Pairs with hideSignInCard. The visible state after replay follows whichever was called last.
     */
    public class ShowSignInCardCommand extends ViewCommand<ParkingCheckoutView> {
        ShowSignInCardCommand() {
            super("showSignInCard", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.showSignInCard();
        }
    }

    @Override
    public void showSignInCard() {
        ShowSignInCardCommand showSignInCardCommand = new ShowSignInCardCommand();
        this.viewCommands.beforeApply(showSignInCardCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.showSignInCard();
        }
        this.viewCommands.afterApply(showSignInCardCommand);
    }

    public class HideSignInCardCommand extends ViewCommand<ParkingCheckoutView> {
        HideSignInCardCommand() {
            super("hideSignInCard", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.hideSignInCard();
        }
    }

    @Override
    public void hideSignInCard() {
        HideSignInCardCommand hideSignInCardCommand = new HideSignInCardCommand();
        this.viewCommands.beforeApply(hideSignInCardCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.hideSignInCard();
        }
        this.viewCommands.afterApply(hideSignInCardCommand);
    }

    /**
     * One-shot: with no view attached, the switch to the auth screen waits for the next attach and
     * then happens exactly once.
     */
    public class NavigateToAuthScreenCommand extends ViewCommand<ParkingCheckoutView> {
        NavigateToAuthScreenCommand() {
            super("navigateToAuthScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.navigateToAuthScreen();
        }
    }

    @Override
    public void navigateToAuthScreen() {
        NavigateToAuthScreenCommand navigateToAuthScreenCommand = new NavigateToAuthScreenCommand();
        this.viewCommands.beforeApply(navigateToAuthScreenCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.navigateToAuthScreen();
        }
        this.viewCommands.afterApply(navigateToAuthScreenCommand);
    }

    /**
     * The latest name replaces any earlier one. A null name is stored and forwarded as is.
     */
    public class SetUserNameCommand extends ViewCommand<ParkingCheckoutView> {
        public final String name;

        SetUserNameCommand(String name) {
            super("setUserName", AddToEndSingleStrategy.class);
            this.name = name;
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.setUserName(this.name);
        }
    }

    @Override
    public void setUserName(String name) {
        SetUserNameCommand setUserNameCommand = new SetUserNameCommand(name);
        this.viewCommands.beforeApply(setUserNameCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.setUserName(name);
        }
        this.viewCommands.afterApply(setUserNameCommand);
    }

    /**
     * hideUserName, showUserName and setUserName are three independent commands. All three can be
     * replayed, in the order of their latest calls.
     */
    public class HideUserNameCommand extends ViewCommand<ParkingCheckoutView> {
        HideUserNameCommand() {
            super("hideUserName", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.hideUserName();
        }
    }

    @Override
    public void hideUserName() {
        HideUserNameCommand hideUserNameCommand = new HideUserNameCommand();
        this.viewCommands.beforeApply(hideUserNameCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.hideUserName();
        }
        this.viewCommands.afterApply(hideUserNameCommand);
    }

    public class ShowUserNameCommand extends ViewCommand<ParkingCheckoutView> {
        ShowUserNameCommand() {
            super("showUserName", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.showUserName();
        }
    }

    @Override
    public void showUserName() {
        ShowUserNameCommand showUserNameCommand = new ShowUserNameCommand();
        this.viewCommands.beforeApply(showUserNameCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.showUserName();
        }
        this.viewCommands.afterApply(showUserNameCommand);
    }

    /**
     * The latest email replaces any earlier one. Visibility is handled separately by showUserEmail
     * and hideUserEmail.
     */
    public class SetUserEmailCommand extends ViewCommand<ParkingCheckoutView> {
        public final String email;

        SetUserEmailCommand(String email) {
            super("setUserEmail", AddToEndSingleStrategy.class);
            this.email = email;
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.setUserEmail(this.email);
        }
    }

    @Override
    public void setUserEmail(String email) {
        SetUserEmailCommand setUserEmailCommand = new SetUserEmailCommand(email);
        this.viewCommands.beforeApply(setUserEmailCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.setUserEmail(email);
        }
        this.viewCommands.afterApply(setUserEmailCommand);
    }

    /**
     * Pairs with showUserEmail. Example: show then hide leaves the queue [show, hide], so the
     * replay ends hidden.
     */
    public class HideUserEmailCommand extends ViewCommand<ParkingCheckoutView> {
        HideUserEmailCommand() {
            super("hideUserEmail", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.hideUserEmail();
        }
    }

    @Override
    public void hideUserEmail() {
        HideUserEmailCommand hideUserEmailCommand = new HideUserEmailCommand();
        this.viewCommands.beforeApply(hideUserEmailCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.hideUserEmail();
        }
        this.viewCommands.afterApply(hideUserEmailCommand);
    }

    public class ShowUserEmailCommand extends ViewCommand<ParkingCheckoutView> {
        ShowUserEmailCommand() {
            super("showUserEmail", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.showUserEmail();
        }
    }

    @Override
    public void showUserEmail() {
        ShowUserEmailCommand showUserEmailCommand = new ShowUserEmailCommand();
        this.viewCommands.beforeApply(showUserEmailCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.showUserEmail();
        }
        this.viewCommands.afterApply(showUserEmailCommand);
    }

    /**
     * The latest phone replaces any earlier one and is replayed independently of showUserPhone and
     * hideUserPhone.
     */
    public class SetUserPhoneCommand extends ViewCommand<ParkingCheckoutView> {
        public final String phone;

        SetUserPhoneCommand(String phone) {
            super("setUserPhone", AddToEndSingleStrategy.class);
            this.phone = phone;
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.setUserPhone(this.phone);
        }
    }

    @Override
    public void setUserPhone(String phone) {
        SetUserPhoneCommand setUserPhoneCommand = new SetUserPhoneCommand(phone);
        this.viewCommands.beforeApply(setUserPhoneCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.setUserPhone(phone);
        }
        this.viewCommands.afterApply(setUserPhoneCommand);
    }

    public class ShowUserPhoneCommand extends ViewCommand<ParkingCheckoutView> {
        ShowUserPhoneCommand() {
            super("showUserPhone", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.showUserPhone();
        }
    }

    @Override
    public void showUserPhone() {
        ShowUserPhoneCommand showUserPhoneCommand = new ShowUserPhoneCommand();
        this.viewCommands.beforeApply(showUserPhoneCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.showUserPhone();
        }
        this.viewCommands.afterApply(showUserPhoneCommand);
    }

    /**
     * Pairs with showUserPhone. The one called last is replayed last.
     */
    public class HideUserPhoneCommand extends ViewCommand<ParkingCheckoutView> {
        HideUserPhoneCommand() {
            super("hideUserPhone", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.hideUserPhone();
        }
    }

    @Override
    public void hideUserPhone() {
        HideUserPhoneCommand hideUserPhoneCommand = new HideUserPhoneCommand();
        this.viewCommands.beforeApply(hideUserPhoneCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.hideUserPhone();
        }
        this.viewCommands.afterApply(hideUserPhoneCommand);
    }

    /**
     * Pairs with showContactInfo. The replay order follows their latest calls, independently of
     * the per-field show and hide commands.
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

    public class ShowContactInfoCommand extends ViewCommand<ParkingCheckoutView> {
        ShowContactInfoCommand() {
            super("showContactInfo", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.showContactInfo();
        }
    }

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
     * Pairs with hideDefaultSetting. The visible state after replay follows the later of the two
     * calls.
     */
    public class ShowDefaultSettingCommand extends ViewCommand<ParkingCheckoutView> {
        ShowDefaultSettingCommand() {
            super("showDefaultSetting", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.showDefaultSetting();
        }
    }

    @Override
    public void showDefaultSetting() {
        ShowDefaultSettingCommand showDefaultSettingCommand = new ShowDefaultSettingCommand();
        this.viewCommands.beforeApply(showDefaultSettingCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.showDefaultSetting();
        }
        this.viewCommands.afterApply(showDefaultSettingCommand);
    }

    /**
     * One-shot: the check runs once on the first view that receives it and is not repeated for a
     * re-created view.
     */
    public class CheckAndroidPayAvailabilityCommand extends ViewCommand<ParkingCheckoutView> {
        CheckAndroidPayAvailabilityCommand() {
            super("checkAndroidPayAvailability", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.checkAndroidPayAvailability();
        }
    }

    @Override
    public void checkAndroidPayAvailability() {
        CheckAndroidPayAvailabilityCommand checkAndroidPayAvailabilityCommand = new CheckAndroidPayAvailabilityCommand();
        this.viewCommands.beforeApply(checkAndroidPayAvailabilityCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.checkAndroidPayAvailability();
        }
        this.viewCommands.afterApply(checkAndroidPayAvailabilityCommand);
    }

    public class HideDefaultSettingCommand extends ViewCommand<ParkingCheckoutView> {
        HideDefaultSettingCommand() {
            super("hideDefaultSetting", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.hideDefaultSetting();
        }
    }

    @Override
    public void hideDefaultSetting() {
        HideDefaultSettingCommand hideDefaultSettingCommand = new HideDefaultSettingCommand();
        this.viewCommands.beforeApply(hideDefaultSettingCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.hideDefaultSetting();
        }
        this.viewCommands.afterApply(hideDefaultSettingCommand);
    }

    /**
     * One-shot, unlike the AddToEndSingleStrategy show and hide pairs. A view created after it has
     * run does not get this state again.
     */
    public class InvisibleResendButtonCommand extends ViewCommand<ParkingCheckoutView> {
        InvisibleResendButtonCommand() {
            super("invisibleResendButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.invisibleResendButton();
        }
    }

    @Override
    public void invisibleResendButton() {
        InvisibleResendButtonCommand invisibleResendButtonCommand = new InvisibleResendButtonCommand();
        this.viewCommands.beforeApply(invisibleResendButtonCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.invisibleResendButton();
        }
        this.viewCommands.afterApply(invisibleResendButtonCommand);
    }

    /**
     * Delivered once. If the view is detached at call time, it is shown on the next attach and
     * then dropped.
     */
    public class ShowSuccessEmailSentMessageCommand extends ViewCommand<ParkingCheckoutView> {
        ShowSuccessEmailSentMessageCommand() {
            super("showSuccessEmailSentMessage", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.showSuccessEmailSentMessage();
        }
    }

    @Override
    public void showSuccessEmailSentMessage() {
        ShowSuccessEmailSentMessageCommand showSuccessEmailSentMessageCommand = new ShowSuccessEmailSentMessageCommand();
        this.viewCommands.beforeApply(showSuccessEmailSentMessageCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.showSuccessEmailSentMessage();
        }
        this.viewCommands.afterApply(showSuccessEmailSentMessageCommand);
    }

    /**
     * Error commands are one-shot. Several errors raised while detached are all queued, and each
     * is shown once on attach, in order.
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

    public class ShowParsedErrorCommand extends ViewCommand<ParkingCheckoutView> {
        /**
         * The message is delivered as given, null included, to the first attached view or views,
         * and then discarded.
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
     * Delivered once. It is not replayed when a view is re-created later.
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
     * The resend button commands are one-shot, so a view created after they ran starts without
     * either being applied. For example, after hideResendButton has run, a newly created view
     * receives no hide.
     */
    public class HideResendButtonCommand extends ViewCommand<ParkingCheckoutView> {
        HideResendButtonCommand() {
            super("hideResendButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.hideResendButton();
        }
    }

    @Override
    public void hideResendButton() {
        HideResendButtonCommand hideResendButtonCommand = new HideResendButtonCommand();
        this.viewCommands.beforeApply(hideResendButtonCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.hideResendButton();
        }
        this.viewCommands.afterApply(hideResendButtonCommand);
    }

    /**
     * Shown once per call. It is not kept for views that attach after delivery.
     */
    public class ShowResendButtonCommand extends ViewCommand<ParkingCheckoutView> {
        ShowResendButtonCommand() {
            super("showResendButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.showResendButton();
        }
    }

    @Override
    public void showResendButton() {
        ShowResendButtonCommand showResendButtonCommand = new ShowResendButtonCommand();
        this.viewCommands.beforeApply(showResendButtonCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.showResendButton();
        }
        this.viewCommands.afterApply(showResendButtonCommand);
    }

    /**
     * Progress show and hide are both one-shot. Called while detached, they run in call order on
     * attach and are then both removed.
     */
    public class ShowResendProgressCommand extends ViewCommand<ParkingCheckoutView> {
        ShowResendProgressCommand() {
            super("showResendProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.showResendProgress();
        }
    }

    @Override
    public void showResendProgress() {
        ShowResendProgressCommand showResendProgressCommand = new ShowResendProgressCommand();
        this.viewCommands.beforeApply(showResendProgressCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.showResendProgress();
        }
        this.viewCommands.afterApply(showResendProgressCommand);
    }

    /**
     * Runs once and is then removed. A show still waiting in the queue ahead of it runs first.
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
     * One-shot, like the resend commands. The message is not restored on a view created after
     * delivery.
     */
    public class ShowVerifyEmailMessageCommand extends ViewCommand<ParkingCheckoutView> {
        ShowVerifyEmailMessageCommand() {
            super("showVerifyEmailMessage", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.showVerifyEmailMessage();
        }
    }

    @Override
    public void showVerifyEmailMessage() {
        ShowVerifyEmailMessageCommand showVerifyEmailMessageCommand = new ShowVerifyEmailMessageCommand();
        this.viewCommands.beforeApply(showVerifyEmailMessageCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.showVerifyEmailMessage();
        }
        this.viewCommands.afterApply(showVerifyEmailMessageCommand);
    }

    /**
     * Queued behind any pending showVerifyEmailMessage when detached, so on attach the show runs
     * first and this hide follows.
     */
    public class HideVerifyEmailMessageCommand extends ViewCommand<ParkingCheckoutView> {
        HideVerifyEmailMessageCommand() {
            super("hideVerifyEmailMessage", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ParkingCheckoutView view) {
            view.hideVerifyEmailMessage();
        }
    }

    @Override
    public void hideVerifyEmailMessage() {
        HideVerifyEmailMessageCommand hideVerifyEmailMessageCommand = new HideVerifyEmailMessageCommand();
        this.viewCommands.beforeApply(hideVerifyEmailMessageCommand);
        if (hasNotView()) return;
        for (ParkingCheckoutView view : this.views) {
            view.hideVerifyEmailMessage();
        }
        this.viewCommands.afterApply(hideVerifyEmailMessageCommand);
    }
}
