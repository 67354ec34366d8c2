/*
 * Queues each call made on the wallet screen's view interface, WalletView2, as a Moxy command and
 * forwards it to every attached view, so views that attach later or are recreated are brought up
 * to date. Each method builds its command, registers it with beforeApply, returns early when no
 * view is attached, calls the same method on each view and then calls afterApply. Progress,
 * explainer visibility, the card list and the selected card position are kept for replay, one
 * command per kind. Navigation, the add-card popup, the reactivated message and errors are
 * delivered once.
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
 * The inherited viewCommands queue is shared by all the commands below. A view that attaches
 * replays it front to back, so the order between each show and hide pair decides the final state.
 */
public class WalletExplainerViewState extends MvpViewState<WalletView2> implements WalletView2 {

    @Override
    public void hideProgress() {
        // hideProgress and showProgress are separate add-to-end-single commands. Calling show then
        // hide queues [show, hide], and a replay ends without progress. Calling show again gives
        // [hide, show], and the replay ends with progress visible.
        HideProgressCommand command = new HideProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (WalletView2 view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(command);
    }

    public class HideProgressCommand extends ViewCommand<WalletView2> {

        HideProgressCommand() {
            super("hideProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(WalletView2 view) {
            view.hideProgress();
        }
    }

    @Override
    public void hideWalletExplainer() {
        // The explainer has both a show command and a hide command. Whichever was called last sits
        // later in the queue, so a replay leaves the explainer in that state.
        HideWalletExplainerCommand command = new HideWalletExplainerCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (WalletView2 view : views) {
            view.hideWalletExplainer();
        }

        viewCommands.afterApply(command);
    }

    public class HideWalletExplainerCommand extends ViewCommand<WalletView2> {

        HideWalletExplainerCommand() {
            super("hideWalletExplainer", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(WalletView2 view) {
            view.hideWalletExplainer();
        }
    }

    @Override
    public void navigateToActivity(long activityId) {
        // The id is a primitive long copied into the command and passed on unchanged. Navigation
        // is one-execution, so it happens once, either now or when the next view attaches.
        NavigateToActivityCommand command = new NavigateToActivityCommand(activityId);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (WalletView2 view : views) {
            view.navigateToActivity(activityId);
        }

        viewCommands.afterApply(command);
    }

    public class NavigateToActivityCommand extends ViewCommand<WalletView2> {

        public final long activityId;

        NavigateToActivityCommand(long activityId) {
            super("navigateToActivity", OneExecutionStateStrategy.class);
            this.activityId = activityId;
        }

        @Override
        public void apply(WalletView2 view) {
            view.navigateToActivity(activityId);
        }
    }

    @Override
    public void setSelectedPaymentMethodPosition(int position) {
        // The position is passed through as given, and only the latest call is kept in the queue.
        // Calling with 2 and then 0 leaves a single command that replays 0.
        SetSelectedPaymentMethodPositionCommand command = new SetSelectedPaymentMethodPositionCommand(position);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (WalletView2 view : views) {
            view.setSelectedPaymentMethodPosition(position);
        }

        // Because afterApply keeps this command, a view recreated later is told the same selected
        // position again.
        viewCommands.afterApply(command);
    }

    public class SetSelectedPaymentMethodPositionCommand extends ViewCommand<WalletView2> {

        public final int position;

        SetSelectedPaymentMethodPositionCommand(int position) {
            super("setSelectedPaymentMethodPosition", AddToEndSingleStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(WalletView2 view) {
            view.setSelectedPaymentMethodPosition(position);
        }
    }

    @Override
    public void showAddCardPopup() {
        ShowAddCardPopupCommand command = new ShowAddCardPopupCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (WalletView2 view : views) {
            view.showAddCardPopup();
        }

        viewCommands.afterApply(command);
    }

    public class ShowAddCardPopupCommand extends ViewCommand<WalletView2> {

        ShowAddCardPopupCommand() {
            // The popup is shown once. Reattaching or recreating the view does not show it again.
            super("showAddCardPopup", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(WalletView2 view) {
            view.showAddCardPopup();
        }
    }

    @Override
    public void showCards(List<PaymentMethod> cards) {
        // The card list is stored by reference, not copied, and only the newest list is kept. A
        // reattached view therefore replays the latest list as it stands at replay time.
        ShowCardsCommand command = new ShowCardsCommand(cards);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (WalletView2 view : views) {
            view.showCards(cards);
        }

        viewCommands.afterApply(command);
    }

    public class ShowCardsCommand extends ViewCommand<WalletView2> {

        public final List<PaymentMethod> cards;

        ShowCardsCommand(List<PaymentMethod> cards) {
            super("showCards", AddToEndSingleStrategy.class);
            this.cards = cards;
        }

        @Override
        public void apply(WalletView2 view) {
            view.showCards(cards);
        }
    }

    @Override
    public void showUnhandledError() {
        // Each error call is queued on its own. With no view attached, two calls leave two
        // commands, and the next view shows both in call order before they are removed.
        ShowUnhandledErrorCommand command = new ShowUnhandledErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (WalletView2 view : views) {
            view.showUnhandledError();
        }

        viewCommands.afterApply(command);
    }

    public class ShowUnhandledErrorCommand extends ViewCommand<WalletView2> {

        ShowUnhandledErrorCommand() {
            super("showUnhandledError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(WalletView2 view) {
            view.showUnhandledError();
        }
    }

    @Override
    public void showParsedError(String message) {
        // The message is kept in the command and forwarded unchanged, null included.
        ShowParsedErrorCommand command = new ShowParsedErrorCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (WalletView2 view : views) {
            view.showParsedError(message);
        }

        viewCommands.afterApply(command);
    }

    public class ShowParsedErrorCommand extends ViewCommand<WalletView2> {

        public final String message;

        ShowParsedErrorCommand(String message) {
            super("showParsedError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(WalletView2 view) {
            view.showParsedError(message);
        }
    }

    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand command = new ShowNetworkErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (WalletView2 view : views) {
            view.showNetworkError();
        }

        viewCommands.afterApply(command);
    }

    public class ShowNetworkErrorCommand extends ViewCommand<WalletView2> {

        ShowNetworkErrorCommand() {
            super("showNetworkError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(WalletView2 view) {
            view.showNetworkError();
        }
    }

    @Override
    public void showProgress() {
        ShowProgressCommand command = new ShowProgressCommand();
        viewCommands.beforeApply(command);

        // When no view is attached, the add-to-end-single command stays queued and is replayed on
        // attach, the same as when a view was present, since afterApply leaves it either way.
        if (hasNotView()) {
            return;
        }

        for (WalletView2 view : views) {
            view.showProgress();
        }

        viewCommands.afterApply(command);
    }

    public class ShowProgressCommand extends ViewCommand<WalletView2> {

        ShowProgressCommand() {
            super("showProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(WalletView2 view) {
            view.showProgress();
        }
    }

    @Override
    public void showReactivatedMessage() {
        // The reactivated message is one-execution, so it is shown once and a reattached view does
        // not show it again.
        ShowReactivatedMessageCommand command = new ShowReactivatedMessageCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (WalletView2 view : views) {
            view.showReactivatedMessage();
        }

        viewCommands.afterApply(command);
    }

    public class ShowReactivatedMessageCommand extends ViewCommand<WalletView2> {

        ShowReactivatedMessageCommand() {
            super("showReactivatedMessage", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(WalletView2 view) {
            view.showReactivatedMessage();
        }
    }

    @Override
    public void showWalletExplainer(SubscriptionWalletExplainerDto walletExplainer) {
        // The explainer DTO is stored by reference, and a newer call replaces the older queued
        // command, so a reattached view gets the most recent explainer.
        ShowWalletExplainerCommand command = new ShowWalletExplainerCommand(walletExplainer);
        // If hideWalletExplainer was called earlier, this command is appended after it, so a
        // replay hides and then shows the explainer and ends with it visible.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (WalletView2 view : views) {
            view.showWalletExplainer(walletExplainer);
        }

        viewCommands.afterApply(command);
    }

    public class ShowWalletExplainerCommand extends ViewCommand<WalletView2> {

        public final SubscriptionWalletExplainerDto walletExplainer;

        ShowWalletExplainerCommand(SubscriptionWalletExplainerDto walletExplainer) {
            super("showWalletExplainer", AddToEndSingleStrategy.class);
            this.walletExplainer = walletExplainer;
        }

        @Override
        public void apply(WalletView2 view) {
            view.showWalletExplainer(walletExplainer);
        }
    }
}
