/*
 * Buffers and relays every call made on a PaymentMethodsView through Moxy's command queue,
 * covering the wallet balance and image, the card list, payment toggles, navigation, progress and
 * errors. Each interface method wraps its arguments in a command and passes it to
 * viewCommands.beforeApply, returning if no view is attached. Otherwise it calls the same method
 * on each view, followed by afterApply. Commands built with AddToEndSingleStrategy keep only the
 * latest call per tag and are replayed to each view that attaches later; those built with
 * OneExecutionStateStrategy are delivered once, then dropped. The inherited views set and
 * viewCommands queue are the only shared state.
 */
package app.parking.view;

import io.brasazo.premiumparking.api.room.entity.PaymentMethod;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Implementing PaymentMethodsView lets this object be handed out in place of a real view; it keeps
 * no state of its own beyond what MvpViewState holds.
 */
public class WalletViewState2 extends MvpViewState<PaymentMethodsView> implements PaymentMethodsView {
    @Override
    public void checkGooglePayAvailability() {
        // CheckGooglePayAvailabilityCommand uses AddToEndSingleStrategy, so it stays queued after
        // delivery and each view attaching later runs the availability check again.
        CheckGooglePayAvailabilityCommand checkGooglePayAvailabilityCommand = new CheckGooglePayAvailabilityCommand();
        viewCommands.beforeApply(checkGooglePayAvailabilityCommand);


        // With no view, afterApply is skipped as well; the command remains queued and runs when a
        // view attaches.
        if (hasNotView()) {
            return;
        }

        for (PaymentMethodsView view : views) {
            view.checkGooglePayAvailability();
        }

        // For this strategy afterApply does nothing; the entry stays until a later command with
        // the same tag replaces it.
        viewCommands.afterApply(checkGooglePayAvailabilityCommand);
    }

    @Override
    public void disablePayments() {
        // disablePayments() and enablePayments() have separate tags, so both can be queued. For
        // example, disable, enable, disable leaves enablePayments then disablePayments in the
        // queue, so a new view runs enable and then disable last.
        DisablePaymentsCommand disablePaymentsCommand = new DisablePaymentsCommand();
        viewCommands.beforeApply(disablePaymentsCommand);


        if (hasNotView()) {
            return;
        }

        for (PaymentMethodsView view : views) {
            view.disablePayments();
        }

        viewCommands.afterApply(disablePaymentsCommand);
    }

    @Override
    public void enablePayments() {
        EnablePaymentsCommand enablePaymentsCommand = new EnablePaymentsCommand();
        viewCommands.beforeApply(enablePaymentsCommand);


        if (hasNotView()) {
            return;
        }

        for (PaymentMethodsView view : views) {
            view.enablePayments();
        }

        viewCommands.afterApply(enablePaymentsCommand);
    }

    @Override
    public void hideCardsList() {
        // hideCardsList() has its own tag, so after hideCardsList() then submitCardsList(list), a
        // new view runs hideCardsList() and then submitCardsList().
        HideCardsListCommand hideCardsListCommand = new HideCardsListCommand();
        viewCommands.beforeApply(hideCardsListCommand);


        if (hasNotView()) {
            return;
        }

        for (PaymentMethodsView view : views) {
            view.hideCardsList();
        }

        viewCommands.afterApply(hideCardsListCommand);
    }

    @Override
    public void hideProgress() {
        // OneExecutionStateStrategy queues this even when an identical entry is waiting. Calls
        // made while detached are delivered in order: showProgress() then hideProgress() replays
        // show, then hide.
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        viewCommands.beforeApply(hideProgressCommand);


        if (hasNotView()) {
            return;
        }

        for (PaymentMethodsView view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(hideProgressCommand);
    }

    @Override
    public void hideWalletInfo() {
        // hideWalletInfo() and showWalletInfo() use different tags, and whichever was called last
        // is replayed last to a new view.
        HideWalletInfoCommand hideWalletInfoCommand = new HideWalletInfoCommand();
        viewCommands.beforeApply(hideWalletInfoCommand);


        if (hasNotView()) {
            return;
        }

        for (PaymentMethodsView view : views) {
            view.hideWalletInfo();
        }

        viewCommands.afterApply(hideWalletInfoCommand);
    }

    @Override
    public void navigateToAddCreditCard() {
        // Navigation commands use OneExecutionStateStrategy, so the screen change is run by the
        // views present now or, when there are none, by the first view that attaches, and not
        // again after that.
        NavigateToAddCreditCardCommand navigateToAddCreditCardCommand = new NavigateToAddCreditCardCommand();
        viewCommands.beforeApply(navigateToAddCreditCardCommand);


        if (hasNotView()) {
            return;
        }

        for (PaymentMethodsView view : views) {
            view.navigateToAddCreditCard();
        }

        viewCommands.afterApply(navigateToAddCreditCardCommand);
    }

    @Override
    public void navigateToAddMoneyScreen() {
        NavigateToAddMoneyScreenCommand navigateToAddMoneyScreenCommand = new NavigateToAddMoneyScreenCommand();
        viewCommands.beforeApply(navigateToAddMoneyScreenCommand);


        if (hasNotView()) {
            return;
        }

        for (PaymentMethodsView view : views) {
            view.navigateToAddMoneyScreen();
        }

        viewCommands.afterApply(navigateToAddMoneyScreenCommand);
    }

    @Override
    public void navigateToTransactionHistory() {
        // A navigateToTransactionHistory() made while detached waits in the queue; afterApply is
        // what clears it once views have run it.
        NavigateToTransactionHistoryCommand navigateToTransactionHistoryCommand = new NavigateToTransactionHistoryCommand();
        viewCommands.beforeApply(navigateToTransactionHistoryCommand);


        if (hasNotView()) {
            return;
        }

        for (PaymentMethodsView view : views) {
            view.navigateToTransactionHistory();
        }

        viewCommands.afterApply(navigateToTransactionHistoryCommand);
    }

    @Override
    public void setWalletBalance(String balance) {
        // The balance string is kept in the command, and AddToEndSingleStrategy replaces the
        // previous balance entry: setWalletBalance("10") then setWalletBalance("12") replays only
        // "12".
        SetWalletBalanceCommand setWalletBalanceCommand = new SetWalletBalanceCommand(balance);
        viewCommands.beforeApply(setWalletBalanceCommand);


        if (hasNotView()) {
            return;
        }

        for (PaymentMethodsView view : views) {
            view.setWalletBalance(balance);
        }

        viewCommands.afterApply(setWalletBalanceCommand);
    }

    @Override
    public void setWalletImage(int imageRes) {
        // imageRes is an int, so the command holds its own copy of the value; the latest call
        // replaces the previous entry.
        SetWalletImageCommand setWalletImageCommand = new SetWalletImageCommand(imageRes);
        viewCommands.beforeApply(setWalletImageCommand);


        if (hasNotView()) {
            return;
        }

        for (PaymentMethodsView view : views) {
            view.setWalletImage(imageRes);
        }

        viewCommands.afterApply(setWalletImageCommand);
    }

    @Override
    public void showDeleteConfirmationDialog(String title, PaymentMethod paymentMethod) {
        // The title and payment method travel in a OneExecutionStateStrategy command, so the
        // dialog is shown once and is not reopened for a view that attaches after delivery.
        ShowDeleteConfirmationDialogCommand showDeleteConfirmationDialogCommand = new ShowDeleteConfirmationDialogCommand(title, paymentMethod);
        viewCommands.beforeApply(showDeleteConfirmationDialogCommand);


        if (hasNotView()) {
            return;
        }

        for (PaymentMethodsView view : views) {
            view.showDeleteConfirmationDialog(title, paymentMethod);
        }

        viewCommands.afterApply(showDeleteConfirmationDialogCommand);
    }

    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand showNetworkErrorCommand = new ShowNetworkErrorCommand();
        viewCommands.beforeApply(showNetworkErrorCommand);


        if (hasNotView()) {
            return;
        }

        for (PaymentMethodsView view : views) {
            view.showNetworkError();
        }

        viewCommands.afterApply(showNetworkErrorCommand);
    }

    @Override
    public void showParsedError(String message) {
        // The message is held on the command so a deferred delivery shows the same text.
        ShowParsedErrorCommand showParsedErrorCommand = new ShowParsedErrorCommand(message);
        viewCommands.beforeApply(showParsedErrorCommand);


        if (hasNotView()) {
            return;
        }

        for (PaymentMethodsView view : views) {
            view.showParsedError(message);
        }

        viewCommands.afterApply(showParsedErrorCommand);
    }

    @Override
    public void showProgress() {
        // If a view is attached now, afterApply drops this entry, so a view that attaches later
        // does not get showProgress() replayed, whether or not hideProgress() was called.
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        viewCommands.beforeApply(showProgressCommand);


        if (hasNotView()) {
            return;
        }

        for (PaymentMethodsView view : views) {
            view.showProgress();
        }

        viewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void showUnhandledError() {
        ShowUnhandledErrorCommand showUnhandledErrorCommand = new ShowUnhandledErrorCommand();
        viewCommands.beforeApply(showUnhandledErrorCommand);


        if (hasNotView()) {
            return;
        }

        for (PaymentMethodsView view : views) {
            view.showUnhandledError();
        }

        viewCommands.afterApply(showUnhandledErrorCommand);
    }

    @Override
    public void showWalletInfo() {
        ShowWalletInfoCommand showWalletInfoCommand = new ShowWalletInfoCommand();
        viewCommands.beforeApply(showWalletInfoCommand);


        if (hasNotView()) {
            return;
        }

        for (PaymentMethodsView view : views) {
            view.showWalletInfo();
        }

        viewCommands.afterApply(showWalletInfoCommand);
    }

    @Override
    public void startWalletAnimation() {
        // startWalletAnimation() uses OneExecutionStateStrategy, so the animation runs once per
        // call, not on each later attach.
        StartWalletAnimationCommand startWalletAnimationCommand = new StartWalletAnimationCommand();
        viewCommands.beforeApply(startWalletAnimationCommand);


        if (hasNotView()) {
            return;
        }

        for (PaymentMethodsView view : views) {
            view.startWalletAnimation();
        }

        viewCommands.afterApply(startWalletAnimationCommand);
    }

    @Override
    public void submitCardsList(List<PaymentMethod> cards) {
        // The command stores the caller's list object itself, not a copy, so a deferred replay
        // passes the list as it stands at replay time.
        SubmitCardsListCommand submitCardsListCommand = new SubmitCardsListCommand(cards);
        viewCommands.beforeApply(submitCardsListCommand);


        if (hasNotView()) {
            return;
        }

        for (PaymentMethodsView view : views) {
            view.submitCardsList(cards);
        }

        viewCommands.afterApply(submitCardsListCommand);
    }


    /**
     * The three error commands below carry OneExecutionStateStrategy, so each error is shown once
     * rather than on every reattach.
     */
    public class ShowUnhandledErrorCommand extends ViewCommand<PaymentMethodsView> {
        ShowUnhandledErrorCommand() {
            super("showUnhandledError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PaymentMethodsView mvpView) {
            mvpView.showUnhandledError();
        }
    }

    public class ShowParsedErrorCommand extends ViewCommand<PaymentMethodsView> {
        public final String message;

        ShowParsedErrorCommand(String message) {
            super("showParsedError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(PaymentMethodsView mvpView) {
            mvpView.showParsedError(message);
        }
    }

    public class ShowNetworkErrorCommand extends ViewCommand<PaymentMethodsView> {
        ShowNetworkErrorCommand() {
            super("showNetworkError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PaymentMethodsView mvpView) {
            mvpView.showNetworkError();
        }
    }

    public class ShowDeleteConfirmationDialogCommand extends ViewCommand<PaymentMethodsView> {
        /**
         * Both arguments are kept so a deferred dialog gets the same title and payment method as
         * the original call.
         */
        public final String title;
        public final PaymentMethod paymentMethod;

        ShowDeleteConfirmationDialogCommand(String title, PaymentMethod paymentMethod) {
            super("showDeleteConfirmationDialog", OneExecutionStateStrategy.class);
            this.title = title;
            this.paymentMethod = paymentMethod;
        }

        @Override
        public void apply(PaymentMethodsView mvpView) {
            mvpView.showDeleteConfirmationDialog(title, paymentMethod);
        }
    }

    public class NavigateToTransactionHistoryCommand extends ViewCommand<PaymentMethodsView> {
        NavigateToTransactionHistoryCommand() {
            super("navigateToTransactionHistory", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PaymentMethodsView mvpView) {
            mvpView.navigateToTransactionHistory();
        }
    }

    public class NavigateToAddCreditCardCommand extends ViewCommand<PaymentMethodsView> {
        NavigateToAddCreditCardCommand() {
            super("navigateToAddCreditCard", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PaymentMethodsView mvpView) {
            mvpView.navigateToAddCreditCard();
        }
    }

    public class NavigateToAddMoneyScreenCommand extends ViewCommand<PaymentMethodsView> {
        NavigateToAddMoneyScreenCommand() {
            super("navigateToAddMoneyScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PaymentMethodsView mvpView) {
            mvpView.navigateToAddMoneyScreen();
        }
    }

    /**
     * Tag enablePayments is distinct from disablePayments, which is why the queue can hold one of
     * each at once.
     */
    public class EnablePaymentsCommand extends ViewCommand<PaymentMethodsView> {
        EnablePaymentsCommand() {
            super("enablePayments", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PaymentMethodsView mvpView) {
            mvpView.enablePayments();
        }
    }

    public class DisablePaymentsCommand extends ViewCommand<PaymentMethodsView> {
        DisablePaymentsCommand() {
            super("disablePayments", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PaymentMethodsView mvpView) {
            mvpView.disablePayments();
        }
    }

    public class ShowWalletInfoCommand extends ViewCommand<PaymentMethodsView> {
        ShowWalletInfoCommand() {
            super("showWalletInfo", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PaymentMethodsView mvpView) {
            mvpView.showWalletInfo();
        }
    }

    public class HideWalletInfoCommand extends ViewCommand<PaymentMethodsView> {
        HideWalletInfoCommand() {
            super("hideWalletInfo", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PaymentMethodsView mvpView) {
            mvpView.hideWalletInfo();
        }
    }

    public class StartWalletAnimationCommand extends ViewCommand<PaymentMethodsView> {
        StartWalletAnimationCommand() {
            // Unlike setWalletImage and showWalletInfo, this uses OneExecutionStateStrategy, so
            // the animation is not part of what a new view restores.
            super("startWalletAnimation", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PaymentMethodsView mvpView) {
            mvpView.startWalletAnimation();
        }
    }

    public class SetWalletImageCommand extends ViewCommand<PaymentMethodsView> {
        /**
         * Held as given; apply passes it straight to setWalletImage().
         */
        public final int imageRes;

        SetWalletImageCommand(int imageRes) {
            super("setWalletImage", AddToEndSingleStrategy.class);
            this.imageRes = imageRes;
        }

        @Override
        public void apply(PaymentMethodsView mvpView) {
            mvpView.setWalletImage(imageRes);
        }
    }

    public class SetWalletBalanceCommand extends ViewCommand<PaymentMethodsView> {
        public final String balance;

        SetWalletBalanceCommand(String balance) {
            super("setWalletBalance", AddToEndSingleStrategy.class);
            this.balance = balance;
        }

        @Override
        public void apply(PaymentMethodsView mvpView) {
            mvpView.setWalletBalance(balance);
        }
    }

    public class HideCardsListCommand extends ViewCommand<PaymentMethodsView> {
        HideCardsListCommand() {
            super("hideCardsList", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PaymentMethodsView mvpView) {
            mvpView.hideCardsList();
        }
    }

    public class SubmitCardsListCommand extends ViewCommand<PaymentMethodsView> {
        /**
         * The same list reference given to submitCardsList(); apply passes it on unchanged.
         */
        public final List<PaymentMethod> cards;

        SubmitCardsListCommand(List<PaymentMethod> cards) {
            super("submitCardsList", AddToEndSingleStrategy.class);
            this.cards = cards;
        }

        @Override
        public void apply(PaymentMethodsView mvpView) {
            mvpView.submitCardsList(cards);
        }
    }

    public class CheckGooglePayAvailabilityCommand extends ViewCommand<PaymentMethodsView> {
        CheckGooglePayAvailabilityCommand() {
            super("checkGooglePayAvailability", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PaymentMethodsView mvpView) {
            mvpView.checkGooglePayAvailability();
        }
    }

    public class HideProgressCommand extends ViewCommand<PaymentMethodsView> {
        HideProgressCommand() {
            // Uses OneExecutionStateStrategy like showProgress below, so both are dropped after
            // delivery and neither is part of the state a new view restores.
            super("hideProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PaymentMethodsView mvpView) {
            mvpView.hideProgress();
        }
    }

    public class ShowProgressCommand extends ViewCommand<PaymentMethodsView> {
        ShowProgressCommand() {
            super("showProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PaymentMethodsView mvpView) {
            mvpView.showProgress();
        }
    }
}
