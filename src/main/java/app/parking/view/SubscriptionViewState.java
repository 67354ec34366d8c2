package app.parking.view;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * View state for ToolbarView. Each change…State command carries one boolean under
 * AddToEndSingleStrategy, so a reattached view gets only the newest value per switch.
 * changeEmailStartState(true) then changeEmailStartState(false) leaves one entry, which replays
 * false.
 */
public class SubscriptionViewState extends MvpViewState<ToolbarView> implements ToolbarView {

    /**
     * The visible argument is stored in the command's enabled field. It is the same value, only
     * under another name.
     */
    @Override
    public void changeEmailStartState(boolean visible) {
        ChangeEmailStartStateCommand command = new ChangeEmailStartStateCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ToolbarView view : views) {
            view.changeEmailStartState(visible);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void changePushesEndState(boolean visible) {
        ChangePushesEndStateCommand command = new ChangePushesEndStateCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ToolbarView view : views) {
            view.changePushesEndState(visible);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void changeEmailEndState(boolean visible) {
        ChangeEmailEndStateCommand command = new ChangeEmailEndStateCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ToolbarView view : views) {
            view.changeEmailEndState(visible);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void changePushesStartState(boolean visible) {
        ChangePushesStartStateCommand command = new ChangePushesStartStateCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ToolbarView view : views) {
            view.changePushesStartState(visible);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The enabled flag is recorded before delivery, so a value set while detached is applied on
     * attach.
     */
    @Override
    public void changePushesExpireState(boolean enabled) {
        ChangePushesExpireStateCommand command = new ChangePushesExpireStateCommand(enabled);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ToolbarView view : views) {
            view.changePushesExpireState(enabled);
        }

        viewCommands.afterApply(command);
    }

    /**
     * This stays in state and runs again on every reattach, so the view's initToolbar is called
     * once per attach, not once per lifetime.
     */
    @Override
    public void initToolbar() {
        InitToolbarCommand command = new InitToolbarCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ToolbarView view : views) {
            view.initToolbar();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void changeEmailExpireState(boolean enabled) {
        ChangeEmailExpireStateCommand command = new ChangeEmailExpireStateCommand(enabled);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ToolbarView view : views) {
            view.changeEmailExpireState(enabled);
        }

        viewCommands.afterApply(command);
    }

    /**
     * This is one-shot. It is removed after delivery, so it is never replayed onto a recreated
     * view.
     */
    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand command = new ShowNetworkErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ToolbarView view : views) {
            view.showNetworkError();
        }

        viewCommands.afterApply(command);
    }

    /**
     * The message is kept only until it is shown once.
     */
    @Override
    public void showParsedError(String message) {
        ShowParsedErrorCommand command = new ShowParsedErrorCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ToolbarView view : views) {
            view.showParsedError(message);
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

        for (ToolbarView view : views) {
            view.showUnhandledError();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Each switch has its own class. Sharing one class across switches would make a change to one
     * replace the stored value of another.
     */
    public class ChangeEmailStartStateCommand extends ViewCommand<ToolbarView> {
        public final boolean enabled;
        ChangeEmailStartStateCommand(boolean enabled) {
            super("changeEmailStartState", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(ToolbarView mvpView) {
            mvpView.changeEmailStartState(enabled);
        }
    }

    public class ChangePushesExpireStateCommand extends ViewCommand<ToolbarView> {
        public final boolean enabled;
        ChangePushesExpireStateCommand(boolean enabled) {
            super("changePushesExpireState", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(ToolbarView mvpView) {
            mvpView.changePushesExpireState(enabled);
        }
    }

    public class ChangeEmailEndStateCommand extends ViewCommand<ToolbarView> {
        public final boolean enabled;
        ChangeEmailEndStateCommand(boolean enabled) {
            super("changeEmailEndState", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(ToolbarView mvpView) {
            mvpView.changeEmailEndState(enabled);
        }
    }

    public class ChangePushesEndStateCommand extends ViewCommand<ToolbarView> {
        public final boolean enabled;
        ChangePushesEndStateCommand(boolean enabled) {
            super("changePushesEndState", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(ToolbarView mvpView) {
            mvpView.changePushesEndState(enabled);
        }
    }

    public class ChangeEmailExpireStateCommand extends ViewCommand<ToolbarView> {
        public final boolean enabled;
        ChangeEmailExpireStateCommand(boolean enabled) {
            super("changeEmailExpireState", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(ToolbarView mvpView) {
            mvpView.changeEmailExpireState(enabled);
        }
    }

    public class ChangePushesStartStateCommand extends ViewCommand<ToolbarView> {
        public final boolean enabled;
        ChangePushesStartStateCommand(boolean enabled) {
            super("changePushesStartState", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(ToolbarView mvpView) {
            mvpView.changePushesStartState(enabled);
        }
    }

    public class ShowNetworkErrorCommand extends ViewCommand<ToolbarView> {
        ShowNetworkErrorCommand() {
            super("showNetworkError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ToolbarView mvpView) {
            mvpView.showNetworkError();
        }
    }

    public class ShowParsedErrorCommand extends ViewCommand<ToolbarView> {
        public final String message;
        ShowParsedErrorCommand(String message) {
            super("showParsedError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ToolbarView mvpView) {
            mvpView.showParsedError(message);
        }
    }

    public class ShowUnhandledErrorCommand extends ViewCommand<ToolbarView> {
        ShowUnhandledErrorCommand() {
            super("showUnhandledError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ToolbarView mvpView) {
            mvpView.showUnhandledError();
        }
    }

    /**
     * initToolbar takes no argument, so repeated calls leave a single entry in the queue.
     */
    public class InitToolbarCommand extends ViewCommand<ToolbarView> {
        InitToolbarCommand() {
            super("initToolbar", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ToolbarView mvpView) {
            mvpView.initToolbar();
        }
    }

}
