/*
 * Records each call made to the refunds screen as a Moxy command and passes it on to each attached
 * view, so a view that attaches later can be brought up to date by replaying the queue. Each
 * public method builds the matching inner command and hands it to viewCommands.beforeApply so the
 * queue's strategy can place it. It then returns early when no view is attached, or calls the same
 * method on every view before afterApply lets the strategy finish. showRefunds uses
 * AddToEndSingleStrategy and the other commands use OneExecutionStateStrategy, so only the refund
 * list stays queued after it has been shown.
 */
package app.parking.view;

import app.dto.RefundHolder;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class RefundsViewState extends MvpViewState<RefundsView> implements RefundsView {

    @Override
    public void exitWithResult() {
        // beforeApply runs before the view check, so the command is queued even when no view is
        // attached; under OneExecutionStateStrategy it then replays once on the next attach.
        ExitWithResultCommand command = new ExitWithResultCommand();
        viewCommands.beforeApply(command);

        // Returning here skips afterApply, and that is what leaves the command waiting in the
        // queue for a later view.
        if (hasNotView()) {
            return;
        }

        for(RefundsView view : views) {
            view.exitWithResult();
        }

        // For a one-execution command afterApply removes it, so a view that attaches afterwards
        // does not exit a second time.
        viewCommands.afterApply(command);
    }

    @Override
    public void hideLoading() {
        // showLoading and hideLoading are separate one-execution commands, so if both are called
        // while detached the queue holds them in call order and an attaching view sees loading
        // shown and then hidden.
        HideLoadingCommand command = new HideLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(RefundsView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void navigateToCancellationPolicyRules(String url) {
        // The url travels inside the command so that a replay navigates to the same address as the
        // live call would have.
        NavigateToCancellationPolicyRulesCommand command = new NavigateToCancellationPolicyRulesCommand(url);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(RefundsView view : views) {
            view.navigateToCancellationPolicyRules(url);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(RefundsView view : views) {
            view.showLoading();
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

        for(RefundsView view : views) {
            view.showNetworkError();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showParsedError(String message) {
        ShowParsedErrorCommand command = new ShowParsedErrorCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(RefundsView view : views) {
            view.showParsedError(message);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showRefunds(List<RefundHolder.Refund> refunds) {
        // AddToEndSingleStrategy drops an earlier queued ShowRefundsCommand before adding this
        // one, so after calls with list A and then list B while detached, only B is replayed.
        ShowRefundsCommand command = new ShowRefundsCommand(refunds);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(RefundsView view : views) {
            view.showRefunds(refunds);
        }

        // Unlike the one-execution commands, afterApply leaves this one queued, so a recreated
        // view receives the last refund list again.
        viewCommands.afterApply(command);
    }

    @Override
    public void showUnhandledError() {
        ShowUnhandledErrorCommand command = new ShowUnhandledErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(RefundsView view : views) {
            view.showUnhandledError();
        }

        viewCommands.afterApply(command);
    }

    public class ShowUnhandledErrorCommand extends ViewCommand<RefundsView> {
        ShowUnhandledErrorCommand() {
            // The string is the command's tag and matches the view method;
            // OneExecutionStateStrategy removes the command once it has been applied.
            super("showUnhandledError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RefundsView mvpView) {
            mvpView.showUnhandledError();
        }
    }

    public class ShowParsedErrorCommand extends ViewCommand<RefundsView> {
        /**
         * Kept on the command so the replayed call shows the same text as the live one.
         */
        public final String message;

        ShowParsedErrorCommand(String message) {
            super("showParsedError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(RefundsView mvpView) {
            mvpView.showParsedError(message);
        }
    }

    public class ShowNetworkErrorCommand extends ViewCommand<RefundsView> {
        ShowNetworkErrorCommand() {
            super("showNetworkError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RefundsView mvpView) {
            mvpView.showNetworkError();
        }
    }

    public class NavigateToCancellationPolicyRulesCommand extends ViewCommand<RefundsView> {
        public final String url;

        NavigateToCancellationPolicyRulesCommand(String url) {
            super("navigateToCancellationPolicyRules", OneExecutionStateStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(RefundsView mvpView) {
            mvpView.navigateToCancellationPolicyRules(url);
        }
    }

    public class ExitWithResultCommand extends ViewCommand<RefundsView> {
        ExitWithResultCommand() {
            super("exitWithResult", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RefundsView mvpView) {
            mvpView.exitWithResult();
        }
    }

    public class ShowRefundsCommand extends ViewCommand<RefundsView> {
        /**
         * The list object passed to showRefunds is stored here as given and handed back to the
         * view on each replay.
         */
        public final List<RefundHolder.Refund> refunds;

        ShowRefundsCommand(List<RefundHolder.Refund> refunds) {
            super("showRefunds", AddToEndSingleStrategy.class);
            this.refunds = refunds;
        }

        @Override
        public void apply(RefundsView mvpView) {
            mvpView.showRefunds(refunds);
        }
    }

    public class HideLoadingCommand extends ViewCommand<RefundsView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RefundsView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<RefundsView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RefundsView mvpView) {
            mvpView.showLoading();
        }
    }
}
