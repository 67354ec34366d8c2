/*
 * Forwards each cancellation-screen UI call to every attached CancellationView and records it as a
 * Moxy ViewCommand, so a view that attaches later can be brought up to date. Each public method
 * wraps its arguments in a matching inner command, queues it through viewCommands.beforeApply,
 * calls the same method on each live view, then lets the command's strategy prune the queue
 * through afterApply. Commands built on AddToEndSingleStrategy describe lasting screen state
 * (date, rates, progress, confirm button) and stay queued for replay. Commands built on
 * OneExecutionStateStrategy describe one-off events (errors, popups, navigation, cancel button
 * toggles) and are dropped once a view has received them.
 */
package app.parking.view;

import io.brasazo.premiumparking.api.models.ReoccurringRate;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import org.joda.time.DateTime;

/**
 * Each overridden method keeps the same order: build command, beforeApply, early return when no
 * view, deliver to views, afterApply. Reordering these steps changes what gets replayed on the
 * next attach.
 */
public class CancellationViewState extends MvpViewState<CancellationView> implements CancellationView {
    @Override
    public void activateConfirmButton() {
        ActivateConfirmButtonCommand activateConfirmButtonCommand = new ActivateConfirmButtonCommand();
        // Queuing happens before the view check so the call is not lost while the screen is
        // detached; the queued command is applied when a view attaches.
        viewCommands.beforeApply(activateConfirmButtonCommand);

        // Returning here skips afterApply, so a one-shot command issued with no view stays queued
        // until the next view attaches and receives it once.
        if (hasNotView()) return;

        for (CancellationView view : views) {
            view.activateConfirmButton();
        }

        // For OneExecution commands the strategy removes the entry here, after delivery; for
        // AddToEndSingle commands it stays queued.
        viewCommands.afterApply(activateConfirmButtonCommand);
    }

    @Override
    public void hideCancelBtn() {
        HideCancelBtnCommand hideCancelBtnCommand = new HideCancelBtnCommand();
        // One-shot, so once a view has received it, it is not replayed to a later view and button
        // visibility is not restored on reattach.
        viewCommands.beforeApply(hideCancelBtnCommand);

        if (hasNotView()) return;

        for (CancellationView view : views) {
            view.hideCancelBtn();
        }

        viewCommands.afterApply(hideCancelBtnCommand);
    }

    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        viewCommands.beforeApply(hideProgressCommand);

        if (hasNotView()) return;

        for (CancellationView view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(hideProgressCommand);
    }

    @Override
    public void navigateBackWithUpdate() {
        NavigateBackWithUpdateCommand navigateBackWithUpdateCommand = new NavigateBackWithUpdateCommand();
        // Navigation is a one-shot event; keeping it queued after delivery would navigate back
        // again each time a view attaches.
        viewCommands.beforeApply(navigateBackWithUpdateCommand);

        if (hasNotView()) return;

        for (CancellationView view : views) {
            view.navigateBackWithUpdate();
        }

        viewCommands.afterApply(navigateBackWithUpdateCommand);
    }

    @Override
    public void navigateToCancellationPolicyRules(String policyRules) {
        // The rules text is captured in the command so a detached screen still gets the same
        // string when it reattaches.
        CancellationPolicyRulesCommand cancellationPolicyRulesCommand = new CancellationPolicyRulesCommand(policyRules);
        viewCommands.beforeApply(cancellationPolicyRulesCommand);

        if (hasNotView()) return;

        for (CancellationView view : views) {
            view.navigateToCancellationPolicyRules(policyRules);
        }

        viewCommands.afterApply(cancellationPolicyRulesCommand);
    }

    @Override
    public void showCancelBtn() {
        ShowCancelBtnCommand showCancelBtnCommand = new ShowCancelBtnCommand();
        viewCommands.beforeApply(showCancelBtnCommand);

        if (hasNotView()) return;

        for (CancellationView view : views) {
            view.showCancelBtn();
        }

        viewCommands.afterApply(showCancelBtnCommand);
    }

    @Override
    public void showCancelConfirmPopup() {
        CancelConfirmPopupCommand cancelConfirmPopupCommand = new CancelConfirmPopupCommand();
        viewCommands.beforeApply(cancelConfirmPopupCommand);

        if (hasNotView()) return;

        for (CancellationView view : views) {
            view.showCancelConfirmPopup();
        }

        viewCommands.afterApply(cancelConfirmPopupCommand);
    }

    @Override
    public void showChangeDate(DateTime dateTime) {
        // Replacement is by command class: a second showChangeDate drops the queued
        // ChangeDateCommand, so only the latest date is replayed.
        ChangeDateCommand changeDateCommand = new ChangeDateCommand(dateTime);
        viewCommands.beforeApply(changeDateCommand);

        if (hasNotView()) return;

        for (CancellationView view : views) {
            view.showChangeDate(dateTime);
        }

        viewCommands.afterApply(changeDateCommand);
    }

    @Override
    public void showNetworkError() {
        NetworkErrorCommand networkErrorCommand = new NetworkErrorCommand();
        viewCommands.beforeApply(networkErrorCommand);

        if (hasNotView()) return;

        for (CancellationView view : views) {
            view.showNetworkError();
        }

        viewCommands.afterApply(networkErrorCommand);
    }

    @Override
    public void showParsedError(String message) {
        // The message is stored in the command, so a view that attaches before delivery shows the
        // text given here.
        ParsedErrorCommand parsedErrorCommand = new ParsedErrorCommand(message);
        viewCommands.beforeApply(parsedErrorCommand);

        if (hasNotView()) return;

        for (CancellationView view : views) {
            view.showParsedError(message);
        }

        viewCommands.afterApply(parsedErrorCommand);
    }

    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        viewCommands.beforeApply(showProgressCommand);

        if (hasNotView()) return;

        for (CancellationView view : views) {
            view.showProgress();
        }

        viewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void showRates(List<ReoccurringRate> rates, int index) {
        // The command stores the list reference, not a copy, so changes made later to that list
        // are visible when the command is replayed.
        RatesCommand ratesCommand = new RatesCommand(rates, index);
        viewCommands.beforeApply(ratesCommand);

        if (hasNotView()) return;

        for (CancellationView view : views) {
            view.showRates(rates, index);
        }

        viewCommands.afterApply(ratesCommand);
    }

    @Override
    public void showUnhandledError() {
        UnhandledErrorCommand unhandledErrorCommand = new UnhandledErrorCommand();
        viewCommands.beforeApply(unhandledErrorCommand);

        if (hasNotView()) return;

        for (CancellationView view : views) {
            view.showUnhandledError();
        }

        viewCommands.afterApply(unhandledErrorCommand);
    }

    /**
     * Inner (non-static) command classes keep a reference to this view state; their
     * package-private constructors mean only this class creates them.
     */
    public class UnhandledErrorCommand extends ViewCommand<CancellationView> {
        UnhandledErrorCommand() {
            // The first argument is the command's tag; OneExecutionStateStrategy adds it to the
            // end of the queue and removes it once it has been applied to a view.
            super("showUnhandledError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CancellationView cancellationView) {
            cancellationView.showUnhandledError();
        }
    }

    public class ParsedErrorCommand extends ViewCommand<CancellationView> {
        public final String message;

        /**
         * Holds the text exactly as passed, null included, and hands it to showParsedError on
         * replay.
         */
        ParsedErrorCommand(String message) {
            super("showParsedError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(CancellationView cancellationView) {
            cancellationView.showParsedError(this.message);
        }
    }

    public class NetworkErrorCommand extends ViewCommand<CancellationView> {
        NetworkErrorCommand() {
            super("showNetworkError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CancellationView cancellationView) {
            cancellationView.showNetworkError();
        }
    }

    public class CancellationPolicyRulesCommand extends ViewCommand<CancellationView> {
        public final String policyRules;

        CancellationPolicyRulesCommand(String policyRules) {
            super("navigateToCancellationPolicyRules", OneExecutionStateStrategy.class);
            this.policyRules = policyRules;
        }

        @Override
        public void apply(CancellationView cancellationView) {
            cancellationView.navigateToCancellationPolicyRules(this.policyRules);
        }
    }

    public class ChangeDateCommand extends ViewCommand<CancellationView> {
        public final DateTime dateTime;

        ChangeDateCommand(DateTime dateTime) {
            // AddToEndSingleStrategy removes any queued ChangeDateCommand and appends this one at
            // the end. Example: dates A then B leave only B in the queue.
            super("showChangeDate", AddToEndSingleStrategy.class);
            this.dateTime = dateTime;
        }

        @Override
        public void apply(CancellationView cancellationView) {
            cancellationView.showChangeDate(this.dateTime);
        }
    }

    /**
     * Stays queued after delivery, so a recreated view gets its confirm button activated again.
     */
    public class ActivateConfirmButtonCommand extends ViewCommand<CancellationView> {
        ActivateConfirmButtonCommand() {
            super("activateConfirmButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CancellationView cancellationView) {
            cancellationView.activateConfirmButton();
        }
    }

    /**
     * The popup is shown once; a view that attaches after delivery does not see it again.
     */
    public class CancelConfirmPopupCommand extends ViewCommand<CancellationView> {
        CancelConfirmPopupCommand() {
            super("showCancelConfirmPopup", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CancellationView cancellationView) {
            cancellationView.showCancelConfirmPopup();
        }
    }

    public class NavigateBackWithUpdateCommand extends ViewCommand<CancellationView> {
        NavigateBackWithUpdateCommand() {
            super("navigateBackWithUpdate", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CancellationView cancellationView) {
            cancellationView.navigateBackWithUpdate();
        }
    }

    /**
     * ShowCancelBtnCommand and HideCancelBtnCommand are separate one-shot commands, so neither
     * removes the other from the queue before delivery; both are applied in call order.
     */
    public class ShowCancelBtnCommand extends ViewCommand<CancellationView> {
        ShowCancelBtnCommand() {
            super("showCancelBtn", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CancellationView cancellationView) {
            cancellationView.showCancelBtn();
        }
    }

    public class HideCancelBtnCommand extends ViewCommand<CancellationView> {
        HideCancelBtnCommand() {
            super("hideCancelBtn", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CancellationView cancellationView) {
            cancellationView.hideCancelBtn();
        }
    }

    /**
     * Keeps the rates and the index together, so a replay restores the same list and index in one
     * call.
     */
    public class RatesCommand extends ViewCommand<CancellationView> {
        public final List<ReoccurringRate> rates;
        public final int index;

        RatesCommand(List<ReoccurringRate> rates, int index) {
            // Only the most recent RatesCommand survives in the queue, so a later showRates call
            // replaces both the list and the index replayed to a new view.
            super("showRates", AddToEndSingleStrategy.class);
            this.rates = rates;
            this.index = index;
        }

        @Override
        public void apply(CancellationView cancellationView) {
            cancellationView.showRates(this.rates, this.index);
        }
    }

    /**
     * ShowProgressCommand and HideProgressCommand are different classes, so neither replaces the
     * other. Example: showProgress then hideProgress leaves both queued with hideProgress last,
     * and a reattached view ends with progress hidden.
     */
    public class HideProgressCommand extends ViewCommand<CancellationView> {
        HideProgressCommand() {
            super("hideProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CancellationView cancellationView) {
            cancellationView.hideProgress();
        }
    }

    /**
     * Stays queued after delivery; replacement only drops an older ShowProgressCommand.
     */
    public class ShowProgressCommand extends ViewCommand<CancellationView> {
        ShowProgressCommand() {
            super("showProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CancellationView cancellationView) {
            cancellationView.showProgress();
        }
    }
}
