/*
 * Mirrors each ToolbarView2 call into a Moxy command queue and into every attached view.
 * setSelectedTab, initTicketsStream and all three error calls are one-shot: they wait in
 * viewCommands while no view is attached and are dropped once delivered. initToolbar alone is
 * kept, so each view that attaches later gets its toolbar set up again. Every method follows the
 * same order of beforeApply, view check, forwarding and afterApply.
 */
package app.parking.view;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class TicketViewState extends MvpViewState<ToolbarView2> implements ToolbarView2 {


    /**
     * The int goes into NavigateToDetailsScreenCommand as ticketNumber. The command is one-shot,
     * so a reattached view is not given the tab again.
     */
    @Override
    public void setSelectedTab(int i) {

        NavigateToDetailsScreenCommand command = new NavigateToDetailsScreenCommand(i);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ToolbarView2 view : views) {
            view.setSelectedTab(i);
        }

        viewCommands.afterApply(command);

    }

    /**
     * One-shot: runs for the views attached at call time, or for the first view to attach. It does
     * not run on a later reattach, so the stream is started once per call.
     */
    @Override
    public void initTicketsStream() {

        InitTicketsStreamCommand command = new InitTicketsStreamCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ToolbarView2 view : views) {
            view.initTicketsStream();
        }

        viewCommands.afterApply(command);

    }

    /**
     * Kept as state, so initToolbar runs again for each view that attaches later, unlike
     * initTicketsStream.
     */
    @Override
    public void initToolbar() {

        InitToolbarCommand command = new InitToolbarCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ToolbarView2 view : views) {
            view.initToolbar();
        }

        viewCommands.afterApply(command);

    }

    /**
     * One-shot like the other two error calls: queued while detached, shown once, then dropped.
     */
    @Override
    public void showNetworkError() {

        ShowNetworkErrorCommand command = new ShowNetworkErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ToolbarView2 view : views) {
            view.showNetworkError();
        }

        viewCommands.afterApply(command);

    }

    /**
     * Each call keeps its own message, and all calls made while detached are shown on attach, in
     * order.
     */
    @Override
    public void showParsedError(String localizedMessage) {

        ShowParsedErrorCommand command = new ShowParsedErrorCommand(localizedMessage);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ToolbarView2 view : views) {
            view.showParsedError(localizedMessage);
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

        for (ToolbarView2 view : views) {
            view.showUnhandledError();
        }

        viewCommands.afterApply(command);

    }


    public class NavigateToDetailsScreenCommand extends ViewCommand<ToolbarView2> {
        /**
         * Holds the value passed to setSelectedTab; replay passes it back unchanged.
         */
        public final int ticketNumber;

        NavigateToDetailsScreenCommand(int i) {
            super("setSelectedTab", OneExecutionStateStrategy.class);
            ticketNumber = i;
        }

        @Override
        public void apply(ToolbarView2 view) {
            view.setSelectedTab(ticketNumber);
        }
    }

    public class InitTicketsStreamCommand extends ViewCommand<ToolbarView2> {
        InitTicketsStreamCommand() {
            super("initTicketsStream", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ToolbarView2 view) {
            view.initTicketsStream();
        }
    }

    public class InitToolbarCommand extends ViewCommand<ToolbarView2> {
        InitToolbarCommand() {
            super("initToolbar", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ToolbarView2 view) {
            view.initToolbar();
        }
    }

    public class ShowNetworkErrorCommand extends ViewCommand<ToolbarView2> {
        ShowNetworkErrorCommand() {
            super("showNetworkError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ToolbarView2 view) {
            view.showNetworkError();
        }
    }

    public class ShowParsedErrorCommand extends ViewCommand<ToolbarView2> {
        /**
         * Message as received, passed unchanged on replay.
         */
        public final String localizedMessage;

        ShowParsedErrorCommand(String str) {
            super("showParsedError", OneExecutionStateStrategy.class);
            localizedMessage = str;
        }

        @Override
        public void apply(ToolbarView2 view) {
            view.showParsedError(localizedMessage);
        }
    }

    /**
     * No arguments; replay only calls showUnhandledError.
     */
    public class ShowUnhandledErrorCommand extends ViewCommand<ToolbarView2> {
        ShowUnhandledErrorCommand() {
            super("showUnhandledError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ToolbarView2 view) {
            view.showUnhandledError();
        }
    }
}
