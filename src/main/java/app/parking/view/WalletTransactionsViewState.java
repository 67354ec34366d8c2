/*
 * Records and forwards ErrorView calls for the wallet transactions screen through Moxy's
 * view-state queue, with the same beforeApply, view loop and afterApply sequence in each method.
 * The three error commands use SkipStrategy and are never stored. An error raised while no view is
 * attached is therefore dropped, and a view attached later sees none of them. The stream-init
 * command uses AddToEndSingleStrategy, so at most one copy stays queued and is applied again to
 * each newly attached view.
 */
package app.parking.view;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class WalletTransactionsViewState extends MvpViewState<ErrorView> implements ErrorView {

    /**
     * Because this command stays queued, each view that attaches receives
     * initWalletTransactionsStream again. Calling it twice still leaves a single command, so a
     * reattached view initialises once, not twice.
     */
    @Override
    public void initWalletTransactionsStream() {

        InitWalletTransactionsStreamCommand command = new InitWalletTransactionsStreamCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ErrorView view : views){
            view.initWalletTransactionsStream();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Under SkipStrategy beforeApply stores nothing, so the early return for no view simply
     * discards the call; attached views receive it directly in the loop.
     */
    @Override
    public void showNetworkError() {

        ShowNetworkErrorCommand command = new ShowNetworkErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ErrorView view : views){
            view.showNetworkError();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showParsedError(String text) {

        ShowParsedErrorCommand command = new ShowParsedErrorCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ErrorView view : views){
            view.showParsedError(text);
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

        for (ErrorView view : views){
            view.showUnhandledError();
        }

        viewCommands.afterApply(command);
    }

    /**
     * SkipStrategy keeps nothing in the queue, so these error commands are not replayed to a view
     * that attaches later.
     */
    public class ShowUnhandledErrorCommand extends ViewCommand<ErrorView>{

        ShowUnhandledErrorCommand() {
            super("showUnhandledError", SkipStrategy.class);
        }

        @Override
        public void apply(ErrorView viewState) {

            viewState.showUnhandledError();
        }
    }

    public class ShowParsedErrorCommand extends ViewCommand<ErrorView>{

        public final String message;

        ShowParsedErrorCommand(String text) {
            super("showParsedError", SkipStrategy.class);

            message = text;
        }

        @Override
        public void apply(ErrorView viewState) {

            viewState.showParsedError(message);
        }
    }

    public class ShowNetworkErrorCommand extends ViewCommand<ErrorView>{

        ShowNetworkErrorCommand() {
            super("showNetworkError", SkipStrategy.class);
        }

        @Override
        public void apply(ErrorView viewState) {

            viewState.showNetworkError();
        }
    }

    /**
     * The command needs no arguments, and its single strategy keeps one instance so the init call
     * is restored on every attach.
     */
    public class InitWalletTransactionsStreamCommand extends ViewCommand<ErrorView>{

        InitWalletTransactionsStreamCommand() {
            super("initWalletTransactionsStream", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ErrorView viewState) {

            viewState.initWalletTransactionsStream();
        }
    }
}
