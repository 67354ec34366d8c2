/*
 * Moxy view state for the ticket purchase screen: it records each call as a command and forwards
 * the call to every attached view. The visibility, text and amount calls all use AddToEndStrategy,
 * which appends every call and never drops one. A view that attaches later therefore replays the
 * full sequence in the original call order. Only the three error calls use
 * OneExecutionStateStrategy and are removed once delivered. Repeated calls make the queue, and the
 * replay, longer with each call.
 */
package app.parking.view;

import io.brasazo.premiumparking.api.models.Ticket;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class TicketDetailsViewState extends MvpViewState<TicketPurchaseView> implements TicketPurchaseView {

    @Override
    public void hideProgress() {
        // AddToEndStrategy keeps every HideProgressCommand: showProgress, hideProgress,
        // showProgress leaves all three queued, and a view attaching later runs them in that order
        // and ends with progress shown.
        HideProgressCommand command = new HideProgressCommand();
        viewCommands.beforeApply(command);

        // With no view attached the command is already queued, so it is replayed when a view
        // attaches.
        if (hasNotView()) {
            return;
        }

        for (TicketPurchaseView view : views) {
            view.hideProgress();
        }

        // For AddToEndStrategy this leaves the command in the queue, and only one-execution
        // commands are removed here.
        viewCommands.afterApply(command);
    }

    @Override
    public void hidePurchaseBtn() {
        HidePurchaseBtnCommand command = new HidePurchaseBtnCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TicketPurchaseView view : views) {
            view.hidePurchaseBtn();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hidePurchaseInfo() {
        HidePurchaseInfoCommand command = new HidePurchaseInfoCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TicketPurchaseView view : views) {
            view.hidePurchaseInfo();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showAmount(double amount) {
        // The double is stored as is: showAmount(5.0) followed by showAmount(7.5) queues both, so
        // a re-attached view receives 5.0 and then 7.5, and the last value shown is 7.5.
        ShowAmountCommand command = new ShowAmountCommand(amount);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TicketPurchaseView view : views) {
            view.showAmount(amount);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showBanner(String message) {
        // The message is kept in ShowBannerCommand's text field and replayed on every later
        // attach.
        ShowBannerCommand command = new ShowBannerCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TicketPurchaseView view : views) {
            view.showBanner(message);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showDescription(String description) {
        ShowDescriptionCommand command = new ShowDescriptionCommand(description);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TicketPurchaseView view : views) {
            view.showDescription(description);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showGroupTicketDetails() {
        // Carries no data, but each call still adds another entry to the replay.
        ShowGroupTicketDetailsCommand command = new ShowGroupTicketDetailsCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TicketPurchaseView view : views) {
            view.showGroupTicketDetails();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showNetworkError() {
        // Uses OneExecutionStateStrategy, so the error is delivered once and not shown again on
        // re-attach.
        ShowNetworkErrorCommand command = new ShowNetworkErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TicketPurchaseView view : views) {
            view.showNetworkError();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showParsedError(String errorMessage) {
        // The error message is held only until one view has received it.
        ShowParsedErrorCommand command = new ShowParsedErrorCommand(errorMessage);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TicketPurchaseView view : views) {
            view.showParsedError(errorMessage);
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

        for (TicketPurchaseView view : views) {
            view.showProgress();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showPurchaseBtn() {
        ShowPurchaseBtnCommand command = new ShowPurchaseBtnCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TicketPurchaseView view : views) {
            view.showPurchaseBtn();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showPurchaseInfo(Ticket ticket) {
        // The Ticket reference stays in the command for every later replay, so it remains
        // reachable as long as this view state keeps its queue.
        ShowPurchaseInfoCommand command = new ShowPurchaseInfoCommand(ticket);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TicketPurchaseView view : views) {
            view.showPurchaseInfo(ticket);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showTitle(String title) {
        // Each title is appended, so a re-attached view passes through every earlier title before
        // the latest one.
        ShowTitleCommand command = new ShowTitleCommand(title);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TicketPurchaseView view : views) {
            view.showTitle(title);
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

        for (TicketPurchaseView view : views) {
            view.showUnhandledError();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Tagged and applied as hidePurchaseInfo; replay order against ShowPurchaseInfoCommand decides
     * whether the info ends up shown.
     */
    public class HidePurchaseInfoCommand extends ViewCommand<TicketPurchaseView> {
        HidePurchaseInfoCommand() {
            super("hidePurchaseInfo", AddToEndStrategy.class);
        }

        @Override
        public void apply(TicketPurchaseView mvpView) {
            mvpView.hidePurchaseInfo();
        }
    }

    public class HidePurchaseBtnCommand extends ViewCommand<TicketPurchaseView> {
        HidePurchaseBtnCommand() {
            super("hidePurchaseBtn", AddToEndStrategy.class);
        }

        @Override
        public void apply(TicketPurchaseView mvpView) {
            mvpView.hidePurchaseBtn();
        }
    }

    public class ShowAmountCommand extends ViewCommand<TicketPurchaseView> {
        /**
         * The amount passed to showAmount, replayed unchanged.
         */
        public final double amount;
        ShowAmountCommand(double amount) {
            super("showAmount", AddToEndStrategy.class);
            this.amount = amount;
        }

        @Override
        public void apply(TicketPurchaseView mvpView) {
            mvpView.showAmount(amount);
        }
    }

    public class ShowDescriptionCommand extends ViewCommand<TicketPurchaseView> {
        public final String description;
        ShowDescriptionCommand(String description) {
            super("showDescription", AddToEndStrategy.class);
            this.description = description;
        }

        @Override
        public void apply(TicketPurchaseView mvpView) {
            mvpView.showDescription(description);
        }
    }

    public class ShowBannerCommand extends ViewCommand<TicketPurchaseView> {
        /**
         * Holds the message passed to showBanner.
         */
        public final String text;
        ShowBannerCommand(String text) {
            super("showBanner", AddToEndStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(TicketPurchaseView mvpView) {
            mvpView.showBanner(text);
        }
    }

    public class HideProgressCommand extends ViewCommand<TicketPurchaseView> {
        HideProgressCommand() {
            super("hideProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(TicketPurchaseView mvpView) {
            mvpView.hideProgress();
        }
    }

    public class ShowPurchaseInfoCommand extends ViewCommand<TicketPurchaseView> {
        /**
         * The ticket passed to showPurchaseInfo, held for every replay.
         */
        public final Ticket ticket;
        ShowPurchaseInfoCommand(Ticket ticket) {
            super("showPurchaseInfo", AddToEndStrategy.class);
            this.ticket = ticket;
        }

        @Override
        public void apply(TicketPurchaseView mvpView) {
            mvpView.showPurchaseInfo(ticket);
        }
    }

    public class ShowProgressCommand extends ViewCommand<TicketPurchaseView> {
        ShowProgressCommand() {
            super("showProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(TicketPurchaseView mvpView) {
            mvpView.showProgress();
        }
    }

    /**
     * One of the three commands here that leave the queue after delivery.
     */
    public class ShowNetworkErrorCommand extends ViewCommand<TicketPurchaseView> {
        ShowNetworkErrorCommand() {
            super("showNetworkError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TicketPurchaseView mvpView) {
            mvpView.showNetworkError();
        }
    }

    public class ShowParsedErrorCommand extends ViewCommand<TicketPurchaseView> {
        /**
         * The error message passed to showParsedError.
         */
        public final String message;
        ShowParsedErrorCommand(String message) {
            super("showParsedError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(TicketPurchaseView mvpView) {
            mvpView.showParsedError(message);
        }
    }

    public class ShowUnhandledErrorCommand extends ViewCommand<TicketPurchaseView> {
        ShowUnhandledErrorCommand() {
            super("showUnhandledError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TicketPurchaseView mvpView) {
            mvpView.showUnhandledError();
        }
    }

    public class ShowTitleCommand extends ViewCommand<TicketPurchaseView> {
        /**
         * Holds the title passed to showTitle.
         */
        public final String title;
        ShowTitleCommand(String title) {
            super("showTitle", AddToEndStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(TicketPurchaseView mvpView) {
            mvpView.showTitle(title);
        }
    }

    /**
     * Tagged and applied as showPurchaseBtn; replay order against HidePurchaseBtnCommand decides
     * whether the button ends up visible.
     */
    public class ShowPurchaseBtnCommand extends ViewCommand<TicketPurchaseView> {
        ShowPurchaseBtnCommand() {
            super("showPurchaseBtn", AddToEndStrategy.class);
        }

        @Override
        public void apply(TicketPurchaseView mvpView) {
            mvpView.showPurchaseBtn();
        }
    }

    /**
     * Tagged and applied as showGroupTicketDetails under AddToEndStrategy, so every call is kept.
     */
    public class ShowGroupTicketDetailsCommand extends ViewCommand<TicketPurchaseView> {
        ShowGroupTicketDetailsCommand() {
            super("showGroupTicketDetails", AddToEndStrategy.class);
        }

        @Override
        public void apply(TicketPurchaseView mvpView) {
            mvpView.showGroupTicketDetails();
        }
    }

}
