/*
 * Queues wallet-screen calls as Moxy commands and forwards them to attached views: loading
 * indicators, card and refill lists, payment and camera requests, errors and navigation. Each
 * WalletView method wraps its arguments in a command and lets viewCommands.beforeApply queue it.
 * It returns early when no view is attached; otherwise it calls the same method on each view and
 * then afterApply. Every command uses OneExecutionStateStrategy. A command delivered to an
 * attached view is removed, while one issued with no view attached waits in the queue and runs
 * once when a view attaches.
 */
package app.parking.view;

import io.brasazo.premiumparking.api.room.entity.PaymentMethod;

import java.util.List;

import app.dto.RefillOption;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Nothing here is kept for replay after delivery. If showCards runs while a view is attached, and
 * a new view attaches after that one detaches, this class does not show the cards again.
 */
public class WalletViewState extends MvpViewState<WalletView> implements WalletView {
    /**
     * The availability check is queued even while no view is attached, so it runs once on the next
     * attach.
     */
    @Override
    public void checkGooglePayAvailability() {
        CheckGooglePayAvailabilityCommand checkGooglePayAvailabilityCommand = new CheckGooglePayAvailabilityCommand();
        viewCommands.beforeApply(checkGooglePayAvailabilityCommand);

        if (hasNotView()) return;

        for (WalletView view : views) {
            view.checkGooglePayAvailability();
        }

        viewCommands.afterApply(checkGooglePayAvailabilityCommand);
    }

    /**
     * showLoading and hideLoading are separate one-shot commands, and both stay queued while
     * detached. Calling showLoading and then hideLoading replays both in call order, so the
     * indicator ends hidden after attach.
     */
    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) return;

        for (WalletView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * Progress loading is a separate pair from showLoading and hideLoading. Each hide call only
     * replays hideProgressLoading on the view and does not affect the other pair.
     */
    @Override
    public void hideProgressLoading() {
        HideProgressLoadingCommand hideProgressLoadingCommand = new HideProgressLoadingCommand();
        viewCommands.beforeApply(hideProgressLoadingCommand);

        if (hasNotView()) return;

        for (WalletView view : views) {
            view.hideProgressLoading();
        }

        viewCommands.afterApply(hideProgressLoadingCommand);
    }

    /**
     * Navigation is one-shot. Once an attached view has handled it, afterApply removes the
     * command, so a view attaching later does not navigate again.
     */
    @Override
    public void navigateToScanCard() {
        NavigateToScanCardCommand navigateToScanCardCommand = new NavigateToScanCardCommand();
        viewCommands.beforeApply(navigateToScanCardCommand);

        if (hasNotView()) return;

        for (WalletView view : views) {
            view.navigateToScanCard();
        }

        viewCommands.afterApply(navigateToScanCardCommand);
    }

    /**
     * The amount travels inside the command. For example, refillSuccess(25.0) while detached keeps
     * 25.0 queued until a view attaches and receives it once.
     */
    @Override
    public void refillSuccess(double amount) {
        RefillSuccessCommand refillSuccessCommand = new RefillSuccessCommand(amount);
        viewCommands.beforeApply(refillSuccessCommand);

        if (hasNotView()) return;

        for (WalletView view : views) {
            view.refillSuccess(amount);
        }

        viewCommands.afterApply(refillSuccessCommand);
    }

    /**
     * If no view is attached, the early return leaves this command queued, so the permission
     * request still reaches the next view that attaches.
     */
    @Override
    public void requestCameraPermissions() {
        RequestCameraPermissionsCommand requestCameraPermissionsCommand = new RequestCameraPermissionsCommand();
        viewCommands.beforeApply(requestCameraPermissionsCommand);

        if (hasNotView()) return;

        for (WalletView view : views) {
            view.requestCameraPermissions();
        }

        viewCommands.afterApply(requestCameraPermissionsCommand);
    }

    /**
     * The payment data string is passed on unchanged. Two calls while detached queue two commands,
     * so the attaching view gets requestPayment twice, in order.
     */
    @Override
    public void requestPayment(String paymentData) {
        RequestPaymentCommand requestPaymentCommand = new RequestPaymentCommand(paymentData);
        viewCommands.beforeApply(requestPaymentCommand);

        if (hasNotView()) return;

        for (WalletView view : views) {
            view.requestPayment(paymentData);
        }

        viewCommands.afterApply(requestPaymentCommand);
    }

    /**
     * One-shot like the rest; once an attached view has run it, a view attaching later does not
     * show the fields again from this queue.
     */
    @Override
    public void showCardInputFields() {
        ShowCardInputFieldsCommand showCardInputFieldsCommand = new ShowCardInputFieldsCommand();
        viewCommands.beforeApply(showCardInputFieldsCommand);

        if (hasNotView()) return;

        for (WalletView view : views) {
            view.showCardInputFields();
        }

        viewCommands.afterApply(showCardInputFieldsCommand);
    }

    /**
     * The command holds the caller's list instance. Changes made to that list before a delayed
     * delivery are what the view receives.
     */
    @Override
    public void showCards(List<PaymentMethod> cards) {
        ShowCardsCommand showCardsCommand = new ShowCardsCommand(cards);
        viewCommands.beforeApply(showCardsCommand);

        if (hasNotView()) return;

        for (WalletView view : views) {
            view.showCards(cards);
        }

        viewCommands.afterApply(showCardsCommand);
    }

    /**
     * Pairs with hideLoading; see the ordering note there.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) return;

        for (WalletView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Network, parsed and unhandled errors are three independent commands. Each is shown once by
     * the first view that receives it.
     */
    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand showNetworkErrorCommand = new ShowNetworkErrorCommand();
        viewCommands.beforeApply(showNetworkErrorCommand);

        if (hasNotView()) return;

        for (WalletView view : views) {
            view.showNetworkError();
        }

        viewCommands.afterApply(showNetworkErrorCommand);
    }

    /**
     * The message passes through unchanged; a null message is stored and delivered as null.
     */
    @Override
    public void showParsedError(String message) {
        ShowParsedErrorCommand showParsedErrorCommand = new ShowParsedErrorCommand(message);
        viewCommands.beforeApply(showParsedErrorCommand);

        if (hasNotView()) return;

        for (WalletView view : views) {
            view.showParsedError(message);
        }

        viewCommands.afterApply(showParsedErrorCommand);
    }

    /**
     * Pairs with hideProgressLoading, not with hideLoading.
     */
    @Override
    public void showProgressLoading() {
        ShowProgressLoadingCommand showProgressLoadingCommand = new ShowProgressLoadingCommand();
        viewCommands.beforeApply(showProgressLoadingCommand);

        if (hasNotView()) return;

        for (WalletView view : views) {
            view.showProgressLoading();
        }

        viewCommands.afterApply(showProgressLoadingCommand);
    }

    /**
     * The refill options list is stored by reference and delivered once.
     */
    @Override
    public void showRefillOptions(List<RefillOption> refillOptions) {
        ShowRefillOptionsCommand showRefillOptionsCommand = new ShowRefillOptionsCommand(refillOptions);
        viewCommands.beforeApply(showRefillOptionsCommand);

        if (hasNotView()) return;

        for (WalletView view : views) {
            view.showRefillOptions(refillOptions);
        }

        viewCommands.afterApply(showRefillOptionsCommand);
    }

    /**
     * Takes no arguments; the view decides what to show for an unhandled error.
     */
    @Override
    public void showUnhandledError() {
        ShowUnhandledErrorCommand showUnhandledErrorCommand = new ShowUnhandledErrorCommand();
        viewCommands.beforeApply(showUnhandledErrorCommand);

        if (hasNotView()) return;

        for (WalletView view : views) {
            view.showUnhandledError();
        }

        viewCommands.afterApply(showUnhandledErrorCommand);
    }

    /**
     * Queued like the others, so an explainer requested while detached appears once on attach.
     */
    @Override
    public void showWalletExplainer() {
        ShowWalletExplainerCommand showWalletExplainerCommand = new ShowWalletExplainerCommand();
        viewCommands.beforeApply(showWalletExplainerCommand);

        if (hasNotView()) return;

        for (WalletView view : views) {
            view.showWalletExplainer();
        }

        viewCommands.afterApply(showWalletExplainerCommand);
    }

    /**
     * Each command is an inner class with a package-private constructor. Arguments are held in
     * public final fields, and apply replays the single matching WalletView call.
     */
    public class CheckGooglePayAvailabilityCommand extends ViewCommand<WalletView> {
        CheckGooglePayAvailabilityCommand() {
            // The tag equals the WalletView method name. OneExecutionStateStrategy adds and
            // removes commands by instance without using the tag, so duplicates stay queued
            // separately.
            super("checkGooglePayAvailability", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(WalletView mvpView) {
            mvpView.checkGooglePayAvailability();
        }
    }

    public class HideLoadingCommand extends ViewCommand<WalletView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(WalletView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class HideProgressLoadingCommand extends ViewCommand<WalletView> {
        HideProgressLoadingCommand() {
            super("hideProgressLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(WalletView mvpView) {
            mvpView.hideProgressLoading();
        }
    }

    public class NavigateToScanCardCommand extends ViewCommand<WalletView> {
        NavigateToScanCardCommand() {
            super("navigateToScanCard", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(WalletView mvpView) {
            mvpView.navigateToScanCard();
        }
    }

    public class RefillSuccessCommand extends ViewCommand<WalletView> {
        /**
         * The refill amount given to refillSuccess, kept until apply.
         */
        public final double amount;

        RefillSuccessCommand(double amount) {
            super("refillSuccess", OneExecutionStateStrategy.class);
            this.amount = amount;
        }

        @Override
        public void apply(WalletView mvpView) {
            mvpView.refillSuccess(amount);
        }
    }

    public class RequestCameraPermissionsCommand extends ViewCommand<WalletView> {
        RequestCameraPermissionsCommand() {
            super("requestCameraPermissions", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(WalletView mvpView) {
            mvpView.requestCameraPermissions();
        }
    }

    public class RequestPaymentCommand extends ViewCommand<WalletView> {
        /**
         * The payment data string given to requestPayment, kept until apply.
         */
        public final String paymentData;

        RequestPaymentCommand(String paymentData) {
            super("requestPayment", OneExecutionStateStrategy.class);
            this.paymentData = paymentData;
        }

        @Override
        public void apply(WalletView mvpView) {
            mvpView.requestPayment(paymentData);
        }
    }

    public class ShowCardInputFieldsCommand extends ViewCommand<WalletView> {
        ShowCardInputFieldsCommand() {
            super("showCardInputFields", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(WalletView mvpView) {
            mvpView.showCardInputFields();
        }
    }

    public class ShowCardsCommand extends ViewCommand<WalletView> {
        /**
         * The cards list given to showCards, held by reference.
         */
        public final List<PaymentMethod> cards;

        ShowCardsCommand(List<PaymentMethod> cards) {
            super("showCards", OneExecutionStateStrategy.class);
            this.cards = cards;
        }

        @Override
        public void apply(WalletView mvpView) {
            mvpView.showCards(cards);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<WalletView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(WalletView mvpView) {
            mvpView.showLoading();
        }
    }

    public class ShowNetworkErrorCommand extends ViewCommand<WalletView> {
        ShowNetworkErrorCommand() {
            super("showNetworkError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(WalletView mvpView) {
            mvpView.showNetworkError();
        }
    }

    public class ShowParsedErrorCommand extends ViewCommand<WalletView> {
        /**
         * The error text given to showParsedError.
         */
        public final String message;

        ShowParsedErrorCommand(String message) {
            super("showParsedError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(WalletView mvpView) {
            mvpView.showParsedError(message);
        }
    }

    public class ShowProgressLoadingCommand extends ViewCommand<WalletView> {
        ShowProgressLoadingCommand() {
            super("showProgressLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(WalletView mvpView) {
            mvpView.showProgressLoading();
        }
    }

    public class ShowRefillOptionsCommand extends ViewCommand<WalletView> {
        /**
         * The refill options given to showRefillOptions, held by reference.
         */
        public final List<RefillOption> refillOptions;

        ShowRefillOptionsCommand(List<RefillOption> refillOptions) {
            super("showRefillOptions", OneExecutionStateStrategy.class);
            this.refillOptions = refillOptions;
        }

        @Override
        public void apply(WalletView mvpView) {
            mvpView.showRefillOptions(refillOptions);
        }
    }

    public class ShowUnhandledErrorCommand extends ViewCommand<WalletView> {
        ShowUnhandledErrorCommand() {
            super("showUnhandledError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(WalletView mvpView) {
            mvpView.showUnhandledError();
        }
    }

    /**
     * Like every command here, it is removed after its one delivery.
     */
    public class ShowWalletExplainerCommand extends ViewCommand<WalletView> {
        ShowWalletExplainerCommand() {
            super("showWalletExplainer", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(WalletView mvpView) {
            mvpView.showWalletExplainer();
        }
    }
}
