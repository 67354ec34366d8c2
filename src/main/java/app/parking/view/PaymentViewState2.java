/*
 * Moxy view state for the payment method screen: each interface call becomes a command that its
 * strategy queues, and the call is then passed to every attached view. showPaymentMethods,
 * showSelectedPayment and the three error calls use OneExecutionStateStrategy and leave the queue
 * after one delivery. Every other call uses AddToEndSingleStrategy, which keeps at most one
 * command per class. A newly attached view therefore replays only the latest call of each kind, in
 * the order those calls were last made. A show call and its matching hide call use different
 * classes, so both can sit in the queue and their order decides the result.
 */
package app.parking.view;

import io.brasazo.premiumparking.api.room.entity.PaymentMethod;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class PaymentViewState2 extends MvpViewState<PaymentMethodView> implements PaymentMethodView {
    @Override
    public void showPaymentMethods() {
        // showPaymentMethods is queued as FinishAfterNegativeClickCommand under
        // OneExecutionStateStrategy, so once a view receives it the queue drops it;
        // hidePaymentMethods stays queued under AddToEndSingleStrategy and is replayed to views
        // that attach later.
        FinishAfterNegativeClickCommand command = new FinishAfterNegativeClickCommand();
        viewCommands.beforeApply(command);

        // With no view attached, afterApply is skipped and the command stays queued; it reaches
        // the first view that attaches.
        if (hasNotView()) {
            return;
        }

        for (PaymentMethodView view : views) {
            view.showPaymentMethods();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showAddCard() {
        // Queued as ShowApplyToSubscriptionCheckboxCommand; AddToEndSingleStrategy removes an
        // earlier instance of that class before appending, so repeated showAddCard calls leave a
        // single entry.
        ShowApplyToSubscriptionCheckboxCommand command = new ShowApplyToSubscriptionCheckboxCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PaymentMethodView view : views) {
            view.showAddCard();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showSelectedPayment(PaymentMethod paymentMethod) {
        // The chosen PaymentMethod is held in the command, so a view that attaches before delivery
        // still receives it; after one delivery the command is removed.
        FinishAfterSuccessCommand command = new FinishAfterSuccessCommand(paymentMethod);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PaymentMethodView view : views) {
            view.showSelectedPayment(paymentMethod);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hidePaymentMethods() {
        HideApplyToSubscriptionCheckboxCommand command = new HideApplyToSubscriptionCheckboxCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PaymentMethodView view : views) {
            view.hidePaymentMethods();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideNoPayment() {
        // hideNoPayment and showNoPayment queue different classes, so calling showNoPayment then
        // hideNoPayment keeps both entries, and a re-attached view replays show then hide and ends
        // with the no-payment state hidden.
        SetDemoCardFieldsCommand command = new SetDemoCardFieldsCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PaymentMethodView view : views) {
            view.hideNoPayment();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showNoPayment() {
        ShowProcessingCommand command = new ShowProcessingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PaymentMethodView view : views) {
            view.showNoPayment();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showCardAdded() {
        ShowWarningCommand command = new ShowWarningCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PaymentMethodView view : views) {
            view.showCardAdded();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideProgress() {
        // showProgress, hideProgress, showProgress leaves the queue as [HideProgressCommand,
        // ShowProgressCommand]: the second show removes the first before appending, so a view
        // attaching now replays hide then show and ends with progress visible.
        HideProgressCommand command = new HideProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PaymentMethodView view : views) {
            view.hideProgress();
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

        for (PaymentMethodView view : views) {
            view.showNetworkError();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showParsedError(String message) {
        // The message is stored as given and handed unchanged to each view, both now and to a view
        // that attaches before delivery.
        ShowParsedErrorCommand command = new ShowParsedErrorCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PaymentMethodView view : views) {
            view.showParsedError(message);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showProgress() {
        ShowProgressCommand command = new ShowProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PaymentMethodView view : views) {
            view.showProgress();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showUnhandledError() {
        ShowUnhandledErrorCommand command = new ShowUnhandledErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PaymentMethodView view : views) {
            view.showUnhandledError();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideAddCard() {
        // hideAddCard queues HideWarningCommand, which is a different class from the showAddCard
        // command: showAddCard, hideAddCard, showAddCard leaves [HideWarningCommand,
        // ShowApplyToSubscriptionCheckboxCommand], and replay ends with the add-card state shown.
        HideWarningCommand command = new HideWarningCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PaymentMethodView view : views) {
            view.hideAddCard();
        }

        viewCommands.afterApply(command);
    }

    public class HideProgressCommand extends ViewCommand<PaymentMethodView> {
        HideProgressCommand() {
            super("hideProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PaymentMethodView mvpView) {
            mvpView.hideProgress();
        }
    }

    /**
     * Tagged and applied as showCardAdded. AddToEndSingleStrategy compares this class, not the
     * tag, when it replaces an earlier entry.
     */
    public class ShowWarningCommand extends ViewCommand<PaymentMethodView> {
        ShowWarningCommand() {
            super("showCardAdded", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PaymentMethodView mvpView) {
            mvpView.showCardAdded();
        }
    }

    /**
     * Tagged and applied as hideNoPayment; it pairs with ShowProcessingCommand, and queue order
     * decides which of the two wins on replay.
     */
    public class SetDemoCardFieldsCommand extends ViewCommand<PaymentMethodView> {
        SetDemoCardFieldsCommand() {
            super("hideNoPayment", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PaymentMethodView mvpView) {
            mvpView.hideNoPayment();
        }
    }

    public class ShowProgressCommand extends ViewCommand<PaymentMethodView> {
        ShowProgressCommand() {
            super("showProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PaymentMethodView mvpView) {
            mvpView.showProgress();
        }
    }

    /**
     * Tagged and applied as hideAddCard; it pairs with ShowApplyToSubscriptionCheckboxCommand in
     * the same way.
     */
    public class HideWarningCommand extends ViewCommand<PaymentMethodView> {
        HideWarningCommand() {
            super("hideAddCard", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PaymentMethodView mvpView) {
            mvpView.hideAddCard();
        }
    }

    /**
     * Tagged and applied as hidePaymentMethods. It is kept across deliveries, unlike the
     * one-execution command used for showPaymentMethods.
     */
    public class HideApplyToSubscriptionCheckboxCommand extends ViewCommand<PaymentMethodView> {
        HideApplyToSubscriptionCheckboxCommand() {
            super("hidePaymentMethods", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PaymentMethodView mvpView) {
            mvpView.hidePaymentMethods();
        }
    }

    public class ShowProcessingCommand extends ViewCommand<PaymentMethodView> {
        ShowProcessingCommand() {
            super("showNoPayment", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PaymentMethodView mvpView) {
            mvpView.showNoPayment();
        }
    }

    public class ShowApplyToSubscriptionCheckboxCommand extends ViewCommand<PaymentMethodView> {
        ShowApplyToSubscriptionCheckboxCommand() {
            super("showAddCard", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PaymentMethodView mvpView) {
            mvpView.showAddCard();
        }
    }

    public class ShowUnhandledErrorCommand extends ViewCommand<PaymentMethodView> {
        ShowUnhandledErrorCommand() {
            super("showUnhandledError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PaymentMethodView mvpView) {
            mvpView.showUnhandledError();
        }
    }

    public class ShowParsedErrorCommand extends ViewCommand<PaymentMethodView> {
        /**
         * The error text to deliver once; it is held only until a view has received it.
         */
        public final String message;
        ShowParsedErrorCommand(String message) {
            super("showParsedError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(PaymentMethodView mvpView) {
            mvpView.showParsedError(message);
        }
    }

    public class ShowNetworkErrorCommand extends ViewCommand<PaymentMethodView> {
        ShowNetworkErrorCommand() {
            super("showNetworkError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PaymentMethodView mvpView) {
            mvpView.showNetworkError();
        }
    }

    /**
     * Tagged and applied as showPaymentMethods, under OneExecutionStateStrategy.
     */
    public class FinishAfterNegativeClickCommand extends ViewCommand<PaymentMethodView> {
        FinishAfterNegativeClickCommand() {
            super("showPaymentMethods", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PaymentMethodView mvpView) {
            mvpView.showPaymentMethods();
        }
    }

    public class FinishAfterSuccessCommand extends ViewCommand<PaymentMethodView> {
        /**
         * The payment method given to showSelectedPayment. It is held by reference until the one
         * delivery completes.
         */
        public final PaymentMethod paymentMethod;
        FinishAfterSuccessCommand(PaymentMethod paymentMethod) {
            super("showSelectedPayment", OneExecutionStateStrategy.class);
            this.paymentMethod = paymentMethod;
        }

        @Override
        public void apply(PaymentMethodView mvpView) {
            mvpView.showSelectedPayment(paymentMethod);
        }
    }

}
