/*
 * Records and delivers presenter commands for the wallet payment screen through Moxy's view-state
 * mechanism. Each interface method wraps its call in a command object, registers it in the
 * inherited command queue, then forwards the call to every attached view. When no view is
 * attached, the command stays queued so that a view attaching later receives it on restore. Each
 * nested command class fixes a tag and a Moxy strategy that decide how long it stays queued: the
 * navigation and dialog calls use a one-shot strategy, and the visibility, balance and list calls
 * keep the latest call per tag.
 */
package app.parking.view;

import io.brasazo.premiumparking.api.models.dto.SubscriptionWalletExplainerDto;
import io.brasazo.premiumparking.api.room.entity.PaymentMethod;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Presenters call these methods instead of touching a view directly, so state survives a view
 * being detached and reattached. Every override follows the same three steps: build the command,
 * register it with viewCommands, then deliver it to the attached views.
 */
public class WalletPaymentViewState extends MvpViewState<WalletPaymentView> implements WalletPaymentView {
    @Override
    public void checkGooglePayAvailability() {
        // A new command object is created on every call, even when no view is attached, because
        // the queue stores the command itself.
        CheckGooglePayAvailabilityCommand command = new CheckGooglePayAvailabilityCommand();
        // beforeApply asks the command's strategy to place it in the queue before any view sees
        // it. With AddToEndSingleStrategy, an earlier command with the same tag is dropped and
        // this one is appended at the end.
        viewCommands.beforeApply(command);

        // With no view attached, the method stops after queuing, and afterApply is not reached. A
        // view that attaches later gets this command when the queue is restored.
        if (hasNotView()) return;

        // Every attached view receives the same call in turn. The views collection is inherited
        // from MvpViewState.
        for (WalletPaymentView view: views) {
            view.checkGooglePayAvailability();
        }

        // afterApply lets the strategy adjust the queue once the views have run the command. For
        // the one-shot strategy this is where the command is removed. For AddToEndSingleStrategy
        // the command stays so that it can be replayed.
        viewCommands.afterApply(command);
    }

    @Override
    public void hideAddAmountButton() {
        HideAddAmountButtonCommand command = new HideAddAmountButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (WalletPaymentView view: views) {
            view.hideAddAmountButton();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideBalanceWarning() {
        // Show and hide calls carry different tags, so AddToEndSingleStrategy keeps one of each,
        // ordered by time. For example, showBalanceWarning, then hideBalanceWarning, then
        // showBalanceWarning leaves the queue holding hide then show. A restored view therefore
        // ends with the warning shown.
        HideBalanceWarningCommand command = new HideBalanceWarningCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (WalletPaymentView view: views) {
            view.hideBalanceWarning();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hidePayments() {
        HidePaymentsCommand command = new HidePaymentsCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (WalletPaymentView view: views) {
            view.hidePayments();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideWallet() {
        // hideWallet and showWallet, like the other show and hide pairs, replay in the order they
        // were last called. Whichever came later decides the final state after a restore.
        HideWalletCommand command = new HideWalletCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (WalletPaymentView view: views) {
            view.hideWallet();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideWalletExplainer() {
        HideWalletExplainerCommand command = new HideWalletExplainerCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (WalletPaymentView view: views) {
            view.hideWalletExplainer();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideWalletSelect() {
        HideWalletSelectCommand command = new HideWalletSelectCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (WalletPaymentView view: views) {
            view.hideWalletSelect();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void navigateToAddCreditCardScreen(boolean addFlag) {
        // The flag is captured in the command so that a delayed delivery uses the value from the
        // time of the call.
        NavigateToAddCreditCardScreenCommand command = new NavigateToAddCreditCardScreenCommand(addFlag);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (WalletPaymentView view: views) {
            view.navigateToAddCreditCardScreen(addFlag);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void navigateToAddMoneyScreen() {
        NavigateToAddMoneyScreenCommand command = new NavigateToAddMoneyScreenCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (WalletPaymentView view: views) {
            view.navigateToAddMoneyScreen();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void returnPayment(long paymentId, boolean refundFlag, boolean notifyFlag) {
        // paymentId and both flags are stored in the command. Replaying it after a reattach passes
        // exactly the arguments the presenter gave.
        ReturnPaymentCommand command = new ReturnPaymentCommand(paymentId, refundFlag, notifyFlag);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (WalletPaymentView view: views) {
            view.returnPayment(paymentId, refundFlag, notifyFlag);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setWalletBalance(String balance) {
        // Only the latest balance is kept. Two calls such as "10" then "25" leave a single queued
        // command carrying "25".
        SetWalletBalanceCommand command = new SetWalletBalanceCommand(balance);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (WalletPaymentView view: views) {
            view.setWalletBalance(balance);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setWalletPaymentView() {
        SetWalletPaymentViewCommand command = new SetWalletPaymentViewCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (WalletPaymentView view: views) {
            view.setWalletPaymentView();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showAddAmountButton() {
        ShowAddAmountButtonCommand command = new ShowAddAmountButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (WalletPaymentView view: views) {
            view.showAddAmountButton();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showBalanceWarning() {
        ShowBalanceWarningCommand command = new ShowBalanceWarningCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (WalletPaymentView view: views) {
            view.showBalanceWarning();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showNotProvidingPaymentDialog(String message) {
        // The message travels inside a one-shot command, so the dialog is delivered at most once
        // rather than on every reattach.
        ShowNotProvidingPaymentDialogCommand command = new ShowNotProvidingPaymentDialogCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (WalletPaymentView view: views) {
            view.showNotProvidingPaymentDialog(message);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showPayments() {
        ShowPaymentsCommand command = new ShowPaymentsCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (WalletPaymentView view: views) {
            view.showPayments();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showWallet() {
        ShowWalletCommand command = new ShowWalletCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (WalletPaymentView view: views) {
            view.showWallet();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showWalletExplainer(SubscriptionWalletExplainerDto explainer) {
        // The explainer object reference is kept in the queue until a later showWalletExplainer
        // call with the same tag replaces it.
        ShowWalletExplainerCommand command = new ShowWalletExplainerCommand(explainer);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (WalletPaymentView view: views) {
            view.showWalletExplainer(explainer);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showWalletSelect() {
        ShowWalletSelectCommand command = new ShowWalletSelectCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (WalletPaymentView view: views) {
            view.showWalletSelect();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void submitCardsList(List<PaymentMethod> cards, int selectedIndex) {
        // The command holds the list reference it was given, not a copy. Changes made to that list
        // after this call show up when the command is replayed. selectedIndex is passed through
        // without any range check here.
        SubmitCardsListCommand command = new SubmitCardsListCommand(cards, selectedIndex);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (WalletPaymentView view: views) {
            view.submitCardsList(cards, selectedIndex);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void unselectCard() {
        // unselectCard has its own tag, so it does not replace a queued submitCardsList. A view
        // restored after both calls gets the list first, then the unselect, if that was the call
        // order.
        UnselectCardCommand command = new UnselectCardCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (WalletPaymentView view: views) {
            view.unselectCard();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Each nested command pairs the interface method with a tag string and a strategy class.
     * AddToEndSingleStrategy matches commands by that tag, so a tag must stay unique per method
     * for replacement to work.
     */
    public class CheckGooglePayAvailabilityCommand extends ViewCommand<WalletPaymentView> {
        CheckGooglePayAvailabilityCommand() {
            // The tag equals the method name. AddToEndSingleStrategy therefore keeps only the most
            // recent availability check for replay.
            super("checkGooglePayAvailability", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(WalletPaymentView mvpView) {
            // apply is what the queue calls when replaying to a newly attached view. It simply
            // repeats the original interface call.
            mvpView.checkGooglePayAvailability();
        }
    }

    public class HideAddAmountButtonCommand extends ViewCommand<WalletPaymentView> {
        HideAddAmountButtonCommand() {
            super("hideAddAmountButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(WalletPaymentView mvpView) {
            mvpView.hideAddAmountButton();
        }
    }

    public class HideBalanceWarningCommand extends ViewCommand<WalletPaymentView> {
        HideBalanceWarningCommand() {
            super("hideBalanceWarning", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(WalletPaymentView mvpView) {
            mvpView.hideBalanceWarning();
        }
    }

    public class HidePaymentsCommand extends ViewCommand<WalletPaymentView> {
        HidePaymentsCommand() {
            super("hidePayments", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(WalletPaymentView mvpView) {
            mvpView.hidePayments();
        }
    }

    public class HideWalletCommand extends ViewCommand<WalletPaymentView> {
        HideWalletCommand() {
            super("hideWallet", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(WalletPaymentView mvpView) {
            mvpView.hideWallet();
        }
    }

    public class HideWalletExplainerCommand extends ViewCommand<WalletPaymentView> {
        HideWalletExplainerCommand() {
            super("hideWalletExplainer", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(WalletPaymentView mvpView) {
            mvpView.hideWalletExplainer();
        }
    }

    public class HideWalletSelectCommand extends ViewCommand<WalletPaymentView> {
        HideWalletSelectCommand() {
            super("hideWalletSelect", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(WalletPaymentView mvpView) {
            mvpView.hideWalletSelect();
        }
    }

    /**
     * Public final fields expose the captured argument, and apply reads it back unchanged.
     */
    public class NavigateToAddCreditCardScreenCommand extends ViewCommand<WalletPaymentView> {
        public final boolean addFlag;

        NavigateToAddCreditCardScreenCommand(boolean addFlag) {
            // OneExecutionStateStrategy removes the command after it has been applied. Navigation
            // then happens once and does not repeat when the view is recreated.
            super("navigateToAddCreditCardScreen", OneExecutionStateStrategy.class);
            this.addFlag = addFlag;
        }

        @Override
        public void apply(WalletPaymentView mvpView) {
            mvpView.navigateToAddCreditCardScreen(addFlag);
        }
    }

    public class NavigateToAddMoneyScreenCommand extends ViewCommand<WalletPaymentView> {
        NavigateToAddMoneyScreenCommand() {
            // A one-shot command as well, so navigating to the add-money screen is not replayed
            // after a restore.
            super("navigateToAddMoneyScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(WalletPaymentView mvpView) {
            mvpView.navigateToAddMoneyScreen();
        }
    }

    /**
     * All three arguments are frozen at construction. A later delivery cannot see newer values
     * from the presenter.
     */
    public class ReturnPaymentCommand extends ViewCommand<WalletPaymentView> {
        public final long paymentId;
        public final boolean refundFlag;
        public final boolean notifyFlag;

        ReturnPaymentCommand(long paymentId, boolean refundFlag, boolean notifyFlag) {
            // One-shot, so the return call is executed a single time for the view that first
            // receives it.
            super("returnPayment", OneExecutionStateStrategy.class);
            this.paymentId = paymentId;
            this.refundFlag = refundFlag;
            this.notifyFlag = notifyFlag;
        }

        @Override
        public void apply(WalletPaymentView mvpView) {
            mvpView.returnPayment(paymentId, refundFlag, notifyFlag);
        }
    }

    /**
     * The balance string is stored as given, and any formatting is left to the caller.
     */
    public class SetWalletBalanceCommand extends ViewCommand<WalletPaymentView> {
        public final String balance;

        SetWalletBalanceCommand(String balance) {
            // The single-per-tag strategy means the view restores with the last balance set, not
            // with a history of updates.
            super("setWalletBalance", AddToEndSingleStrategy.class);
            this.balance = balance;
        }

        @Override
        public void apply(WalletPaymentView mvpView) {
            mvpView.setWalletBalance(balance);
        }
    }

    public class SetWalletPaymentViewCommand extends ViewCommand<WalletPaymentView> {
        SetWalletPaymentViewCommand() {
            // This command carries no arguments, so replaying it only repeats the same view setup
            // call.
            super("setWalletPaymentView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(WalletPaymentView mvpView) {
            mvpView.setWalletPaymentView();
        }
    }

    public class ShowAddAmountButtonCommand extends ViewCommand<WalletPaymentView> {
        ShowAddAmountButtonCommand() {
            super("showAddAmountButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(WalletPaymentView mvpView) {
            mvpView.showAddAmountButton();
        }
    }

    public class ShowBalanceWarningCommand extends ViewCommand<WalletPaymentView> {
        ShowBalanceWarningCommand() {
            super("showBalanceWarning", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(WalletPaymentView mvpView) {
            mvpView.showBalanceWarning();
        }
    }

    /**
     * The message field holds the dialog text captured when the presenter made the call.
     */
    public class ShowNotProvidingPaymentDialogCommand extends ViewCommand<WalletPaymentView> {
        public final String message;

        ShowNotProvidingPaymentDialogCommand(String message) {
            // With the one-shot strategy, a view that attaches late still sees the dialog once,
            // because the command remains queued until it has been applied.
            super("showNotProvidingPaymentDialog", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(WalletPaymentView mvpView) {
            mvpView.showNotProvidingPaymentDialog(message);
        }
    }

    public class ShowPaymentsCommand extends ViewCommand<WalletPaymentView> {
        ShowPaymentsCommand() {
            super("showPayments", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(WalletPaymentView mvpView) {
            mvpView.showPayments();
        }
    }

    public class ShowWalletCommand extends ViewCommand<WalletPaymentView> {
        ShowWalletCommand() {
            super("showWallet", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(WalletPaymentView mvpView) {
            mvpView.showWallet();
        }
    }

    public class ShowWalletExplainerCommand extends ViewCommand<WalletPaymentView> {
        public final SubscriptionWalletExplainerDto explainer;

        /**
         * The reference is stored without a copy, and apply hands that same object to the view.
         */
        ShowWalletExplainerCommand(SubscriptionWalletExplainerDto explainer) {
            super("showWalletExplainer", AddToEndSingleStrategy.class);
            this.explainer = explainer;
        }

        @Override
        public void apply(WalletPaymentView mvpView) {
            mvpView.showWalletExplainer(explainer);
        }
    }

    public class ShowWalletSelectCommand extends ViewCommand<WalletPaymentView> {
        ShowWalletSelectCommand() {
            super("showWalletSelect", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(WalletPaymentView mvpView) {
            mvpView.showWalletSelect();
        }
    }

    /**
     * The two fields keep the list and the selected position together, so a replay restores both
     * in one call.
     */
    public class SubmitCardsListCommand extends ViewCommand<WalletPaymentView> {
        public final List<PaymentMethod> cards;
        public final int selectedIndex;

        SubmitCardsListCommand(List<PaymentMethod> cards, int selectedIndex) {
            // Keeps only the newest list, so a restored view shows the last submitted cards and
            // position rather than every earlier submission.
            super("submitCardsList", AddToEndSingleStrategy.class);
            this.cards = cards;
            this.selectedIndex = selectedIndex;
        }

        @Override
        public void apply(WalletPaymentView mvpView) {
            mvpView.submitCardsList(cards, selectedIndex);
        }
    }

    /**
     * A command with no arguments, whose tag keeps one pending unselect at most.
     */
    public class UnselectCardCommand extends ViewCommand<WalletPaymentView> {
        UnselectCardCommand() {
            // Because this tag differs from submitCardsList, the unselect is queued alongside the
            // list command instead of replacing it.
            super("unselectCard", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(WalletPaymentView mvpView) {
            mvpView.unselectCard();
        }
    }
}
