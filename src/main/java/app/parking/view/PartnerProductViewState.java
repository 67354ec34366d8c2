/*
 * Records each call made on the partner-products screen as a Moxy command and forwards it to every
 * attached view, so that a view attaching later can be brought up to date. Each interface method
 * wraps its arguments in a command and passes it to viewCommands.beforeApply so the strategy can
 * place it in the queue. It then returns early when no view is attached; otherwise it calls the
 * same method on each view and hands the command to afterApply. Every command here uses
 * AddToEndStrategy except the one for close, which uses OneExecutionStateStrategy.
 */
package app.parking.view;

import io.brasazo.premiumparking.api.models.PartnerProduct;
import io.brasazo.premiumparking.api.models.ProductTicket;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import app.parking.PartnerProductPurchaseModel;

/**
 * The views collection and the viewCommands queue come from MvpViewState. This class only builds
 * commands and walks the attached views; the strategies decide what stays queued.
 */
public class PartnerProductViewState extends MvpViewState<PartnerProductsView> implements PartnerProductsView {
    /**
     * Close is the only one-shot command in this class. If no view is attached, the early return
     * skips afterApply, so the command waits in the queue. It runs once on the next attach and is
     * then dropped rather than replayed.
     */
    @Override
    public void close() {
        CloseCommand closeCommand = new CloseCommand();
        // beforeApply must run before the view check so that the command is queued even when
        // nothing is attached. Moving it below the check would lose the call for any view that
        // attaches later.
        viewCommands.beforeApply(closeCommand);

        // With no view attached, the call ends here. Only the queued command carries it forward.
        if (hasNotView()) return;

        for (PartnerProductsView view : views) {
            view.close();
        }

        // afterApply lets the strategy act on a command that was delivered. AddToEndStrategy
        // leaves it in the queue for replay, and OneExecutionStateStrategy removes it.
        viewCommands.afterApply(closeCommand);
    }

    /**
     * The command built here is HideAvailableStartTimeCommand. Its apply calls
     * hideProductsLoading, so replay invokes the same method as this live call.
     */
    @Override
    public void hideProductsLoading() {
        HideAvailableStartTimeCommand hideAvailableStartTimeCommand = new HideAvailableStartTimeCommand();
        viewCommands.beforeApply(hideAvailableStartTimeCommand);

        if (hasNotView()) return;

        for (PartnerProductsView view : views) {
            view.hideProductsLoading();
        }

        viewCommands.afterApply(hideAvailableStartTimeCommand);
    }

    /**
     * ShowEmptyStartTimeMessageCommand is the command whose apply calls hideDurationTitle.
     */
    @Override
    public void hideDurationTitle() {
        ShowEmptyStartTimeMessageCommand showEmptyStartTimeMessageCommand = new ShowEmptyStartTimeMessageCommand();
        viewCommands.beforeApply(showEmptyStartTimeMessageCommand);

        if (hasNotView()) return;

        for (PartnerProductsView view : views) {
            view.hideDurationTitle();
        }

        viewCommands.afterApply(showEmptyStartTimeMessageCommand);
    }

    /**
     * The flag is stored in the command, and AddToEndStrategy keeps every call queued. Calling
     * with true and then false replays both in that order, so a newly attached view ends up
     * disabled.
     */
    @Override
    public void setProductsEnabled(boolean enabled) {
        SetCounterEnableCommand setCounterEnableCommand = new SetCounterEnableCommand(enabled);
        viewCommands.beforeApply(setCounterEnableCommand);

        if (hasNotView()) return;

        for (PartnerProductsView view : views) {
            view.setProductsEnabled(enabled);
        }

        viewCommands.afterApply(setCounterEnableCommand);
    }

    /**
     * The command keeps the caller's list reference. Changes made to that list after this call are
     * what a later replay passes to the view.
     */
    @Override
    public void showDurations(List<PartnerProduct.AvailableStartTime.Duration> durations) {
        ShowChooseDurationCommand showChooseDurationCommand = new ShowChooseDurationCommand(durations);
        viewCommands.beforeApply(showChooseDurationCommand);

        if (hasNotView()) return;

        for (PartnerProductsView view : views) {
            view.showDurations(durations);
        }

        viewCommands.afterApply(showChooseDurationCommand);
    }

    /**
     * The purchase model is handed to views as is, both now and on replay; a null is stored and
     * delivered as null.
     */
    @Override
    public void showProductInfo(PartnerProductPurchaseModel partnerProduct) {
        SetPartnerProdDescriptionCommand setPartnerProdDescriptionCommand = new SetPartnerProdDescriptionCommand(partnerProduct);
        viewCommands.beforeApply(setPartnerProdDescriptionCommand);

        if (hasNotView()) return;

        for (PartnerProductsView view : views) {
            view.showProductInfo(partnerProduct);
        }

        viewCommands.afterApply(setPartnerProdDescriptionCommand);
    }

    /**
     * The startTimeTitle argument goes to showProductName unchanged, through
     * SetStartTimeTitleCommand.
     */
    @Override
    public void showProductName(String startTimeTitle) {
        SetStartTimeTitleCommand setStartTimeTitleCommand = new SetStartTimeTitleCommand(startTimeTitle);
        viewCommands.beforeApply(setStartTimeTitleCommand);

        if (hasNotView()) return;

        for (PartnerProductsView view : views) {
            view.showProductName(startTimeTitle);
        }

        viewCommands.afterApply(setStartTimeTitleCommand);
    }

    /**
     * The durationTitle argument goes to showProductNote unchanged, through
     * SetDurationTitleCommand.
     */
    @Override
    public void showProductNote(String durationTitle) {
        SetDurationTitleCommand setDurationTitleCommand = new SetDurationTitleCommand(durationTitle);
        viewCommands.beforeApply(setDurationTitleCommand);

        if (hasNotView()) return;

        for (PartnerProductsView view : views) {
            view.showProductNote(durationTitle);
        }

        viewCommands.afterApply(setDurationTitleCommand);
    }

    /**
     * Each call adds another queued command. Two calls while detached give an attaching view two
     * showProductTickets calls, in order.
     */
    @Override
    public void showProductTickets(List<ProductTicket> tickets) {
        ShowTicketsCommand showTicketsCommand = new ShowTicketsCommand(tickets);
        viewCommands.beforeApply(showTicketsCommand);

        if (hasNotView()) return;

        for (PartnerProductsView view : views) {
            view.showProductTickets(tickets);
        }

        viewCommands.afterApply(showTicketsCommand);
    }

    /**
     * HideDurationTitleCommand is the command whose apply calls hideStartTimes.
     */
    @Override
    public void hideStartTimes() {
        HideDurationTitleCommand hideDurationTitleCommand = new HideDurationTitleCommand();
        viewCommands.beforeApply(hideDurationTitleCommand);

        if (hasNotView()) return;

        for (PartnerProductsView view : views) {
            view.hideStartTimes();
        }

        viewCommands.afterApply(hideDurationTitleCommand);
    }

    /**
     * HideChooseDurationCommand replays hideDurations.
     */
    @Override
    public void hideDurations() {
        HideChooseDurationCommand hideChooseDurationCommand = new HideChooseDurationCommand();
        viewCommands.beforeApply(hideChooseDurationCommand);

        if (hasNotView()) return;

        for (PartnerProductsView view : views) {
            view.hideDurations();
        }

        viewCommands.afterApply(hideChooseDurationCommand);
    }

    /**
     * The start times list is held by reference in ShowAvailableStartTimeCommand, like the other
     * list commands.
     */
    @Override
    public void showStartTimes(List<PartnerProduct.AvailableStartTime> startTimes) {
        ShowAvailableStartTimeCommand showAvailableStartTimeCommand = new ShowAvailableStartTimeCommand(startTimes);
        viewCommands.beforeApply(showAvailableStartTimeCommand);

        if (hasNotView()) return;

        for (PartnerProductsView view : views) {
            view.showStartTimes(startTimes);
        }

        viewCommands.afterApply(showAvailableStartTimeCommand);
    }

    /**
     * The command classes are inner, non-static classes, so each instance holds a reference to
     * this view state. Their constructors are package-private, so only code in this package can
     * create them.
     */
    public class CloseCommand extends ViewCommand<PartnerProductsView> {
        CloseCommand() {
            // The first super argument is the command tag, which here equals the view method name.
            // The second selects the strategy class.
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PartnerProductsView mvpView) {
            mvpView.close();
        }
    }

    /**
     * Its tag and apply both use hideProductsLoading.
     */
    public class HideAvailableStartTimeCommand extends ViewCommand<PartnerProductsView> {
        HideAvailableStartTimeCommand() {
            super("hideProductsLoading", AddToEndStrategy.class);
        }

        @Override
        public void apply(PartnerProductsView mvpView) {
            mvpView.hideProductsLoading();
        }
    }

    /**
     * Its tag and apply both use hideDurationTitle.
     */
    public class ShowEmptyStartTimeMessageCommand extends ViewCommand<PartnerProductsView> {
        ShowEmptyStartTimeMessageCommand() {
            super("hideDurationTitle", AddToEndStrategy.class);
        }

        @Override
        public void apply(PartnerProductsView mvpView) {
            mvpView.hideDurationTitle();
        }
    }

    public class SetCounterEnableCommand extends ViewCommand<PartnerProductsView> {
        /**
         * Stores the value passed to setProductsEnabled. Apply gives that same value to whichever
         * view is being restored.
         */
        public final boolean enabled;

        SetCounterEnableCommand(boolean enabled) {
            super("setProductsEnabled", AddToEndStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(PartnerProductsView mvpView) {
            mvpView.setProductsEnabled(enabled);
        }
    }

    public class ShowChooseDurationCommand extends ViewCommand<PartnerProductsView> {
        /**
         * The list as passed, null included, sent to showDurations on apply.
         */
        public final List<PartnerProduct.AvailableStartTime.Duration> durations;

        ShowChooseDurationCommand(List<PartnerProduct.AvailableStartTime.Duration> durations) {
            super("showDurations", AddToEndStrategy.class);
            this.durations = durations;
        }

        @Override
        public void apply(PartnerProductsView mvpView) {
            mvpView.showDurations(durations);
        }
    }

    public class SetPartnerProdDescriptionCommand extends ViewCommand<PartnerProductsView> {
        /**
         * The purchase model sent to showProductInfo on apply.
         */
        public final PartnerProductPurchaseModel description;

        SetPartnerProdDescriptionCommand(PartnerProductPurchaseModel description) {
            super("showProductInfo", AddToEndStrategy.class);
            this.description = description;
        }

        @Override
        public void apply(PartnerProductsView mvpView) {
            mvpView.showProductInfo(description);
        }
    }

    public class SetStartTimeTitleCommand extends ViewCommand<PartnerProductsView> {
        /**
         * Text for showProductName, held until apply.
         */
        public final String startTimeTitle;

        SetStartTimeTitleCommand(String startTimeTitle) {
            super("showProductName", AddToEndStrategy.class);
            this.startTimeTitle = startTimeTitle;
        }

        @Override
        public void apply(PartnerProductsView mvpView) {
            mvpView.showProductName(startTimeTitle);
        }
    }

    public class SetDurationTitleCommand extends ViewCommand<PartnerProductsView> {
        /**
         * Text for showProductNote, held until apply.
         */
        public final String durationTitle;

        SetDurationTitleCommand(String durationTitle) {
            super("showProductNote", AddToEndStrategy.class);
            this.durationTitle = durationTitle;
        }

        @Override
        public void apply(PartnerProductsView mvpView) {
            mvpView.showProductNote(durationTitle);
        }
    }

    public class ShowTicketsCommand extends ViewCommand<PartnerProductsView> {
        /**
         * The list for showProductTickets, held by reference.
         */
        public final List<ProductTicket> tickets;

        ShowTicketsCommand(List<ProductTicket> tickets) {
            super("showProductTickets", AddToEndStrategy.class);
            this.tickets = tickets;
        }

        @Override
        public void apply(PartnerProductsView mvpView) {
            mvpView.showProductTickets(tickets);
        }
    }

    /**
     * Its tag and apply both use hideStartTimes.
     */
    public class HideDurationTitleCommand extends ViewCommand<PartnerProductsView> {
        HideDurationTitleCommand() {
            super("hideStartTimes", AddToEndStrategy.class);
        }

        @Override
        public void apply(PartnerProductsView mvpView) {
            mvpView.hideStartTimes();
        }
    }

    /**
     * Its tag and apply both use hideDurations.
     */
    public class HideChooseDurationCommand extends ViewCommand<PartnerProductsView> {
        HideChooseDurationCommand() {
            super("hideDurations", AddToEndStrategy.class);
        }

        @Override
        public void apply(PartnerProductsView mvpView) {
            mvpView.hideDurations();
        }
    }

    public class ShowAvailableStartTimeCommand extends ViewCommand<PartnerProductsView> {
        public final List<PartnerProduct.AvailableStartTime> startTimes;

        /**
         * AddToEndStrategy appends this command without looking at the tag, so repeated calls all
         * stay in the queue.
         */
        ShowAvailableStartTimeCommand(List<PartnerProduct.AvailableStartTime> startTimes) {
            super("showStartTimes", AddToEndStrategy.class);
            this.startTimes = startTimes;
        }

        @Override
        public void apply(PartnerProductsView mvpView) {
            mvpView.showStartTimes(startTimes);
        }
    }
}
