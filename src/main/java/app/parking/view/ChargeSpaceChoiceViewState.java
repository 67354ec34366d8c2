/*
 * Records and forwards the four ActionsView calls through Moxy's view-state queue. Each method
 * creates a no-argument command and lets viewCommands.beforeApply add it. It then calls the same
 * method on every attached view and finally calls afterApply. All four commands use
 * AddToEndStrategy, so every call is appended and none is ever removed. The queue therefore grows
 * by one per call, and a newly attached view replays the whole history in order.
 */
package app.parking.view;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;

public class ChargeSpaceChoiceViewState extends MvpViewState<ActionsView> implements ActionsView {

    /**
     * This method queues HideChargeSpaceChoiceBtnCommand, whose apply calls showActions, so replay
     * repeats this exact call. For example, showActions, hideActions, showActions leaves three
     * commands, and a reattached view runs all three and ends in the shown state.
     */
    @Override
    public void showActions() {

        HideChargeSpaceChoiceBtnCommand command = new HideChargeSpaceChoiceBtnCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ActionsView view : views){
            view.showActions();
        }

        viewCommands.afterApply(command);
    }

    /**
     * This method queues ShowChargeSpaceChoiceBtnCommand, whose apply calls hideActions. As with
     * every call here, the command is kept even after a later opposite call.
     */
    @Override
    public void hideActions() {

        ShowChargeSpaceChoiceBtnCommand command = new ShowChargeSpaceChoiceBtnCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ActionsView view : views){
            view.hideActions();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Enable and disable calls share the same unbounded queue. After many toggles a reattached
     * view replays each one, and only the last call decides the final state.
     */
    @Override
    public void enableActions() {

        ShowStarSpaceChoiceBtnCommand command = new ShowStarSpaceChoiceBtnCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ActionsView view : views){
            view.enableActions();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void disableActions() {

        HideStarSpaceChoiceBtnCommand command = new HideStarSpaceChoiceBtnCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ActionsView view : views){
            view.disableActions();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Each command's apply calls the ActionsView method that queues it; here that is
     * enableActions. Changing that pairing would make replay show a different state from the one
     * the live call produced.
     */
    public class ShowStarSpaceChoiceBtnCommand extends ViewCommand<ActionsView>{

        ShowStarSpaceChoiceBtnCommand() {
            super("showStarSpaceChoiceBtn", AddToEndStrategy.class);
        }

        @Override
        public void apply(ActionsView viewState) {

            viewState.enableActions();
        }
    }

    public class HideStarSpaceChoiceBtnCommand extends ViewCommand<ActionsView>{

        HideStarSpaceChoiceBtnCommand() {
            super("hideStarSpaceChoiceBtn", AddToEndStrategy.class);
        }

        @Override
        public void apply(ActionsView viewState) {

            viewState.disableActions();
        }
    }

    public class ShowChargeSpaceChoiceBtnCommand extends ViewCommand<ActionsView>{

        ShowChargeSpaceChoiceBtnCommand() {
            super("showChargeSpaceChoiceBtn", AddToEndStrategy.class);
        }

        @Override
        public void apply(ActionsView viewState) {

            viewState.hideActions();
        }
    }

    public class HideChargeSpaceChoiceBtnCommand extends ViewCommand<ActionsView>{

        HideChargeSpaceChoiceBtnCommand() {
            super("hideChargeSpaceChoiceBtn", AddToEndStrategy.class);
        }

        @Override
        public void apply(ActionsView viewState) {

            viewState.showActions();
        }
    }
}
