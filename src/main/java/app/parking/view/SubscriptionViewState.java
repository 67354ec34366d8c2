/*
 * Moxy view state for a toolbar: each setter, init or error call is wrapped in a command, queued
 * by that command's strategy and then passed to every attached view. The five boolean setters and
 * initToolbar use AddToEndSingleStrategy, so a view that attaches later receives only the latest
 * value of each setter and at most one initToolbar. The three error calls use
 * OneExecutionStateStrategy and are delivered once. Each setter's flag is stored in its command's
 * enabled field and passed back on replay.
 */
package app.parking.view;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class SubscriptionViewState extends MvpViewState<ToolbarView> implements ToolbarView {

    @Override
    public void setBackVisible(boolean visible) {
        // Calling setBackVisible(true) and then setBackVisible(false) leaves one
        // ChangeEmailStartStateCommand with enabled false, so a re-attached view gets only
        // setBackVisible(false).
        ChangeEmailStartStateCommand command = new ChangeEmailStartStateCommand(visible);
        viewCommands.beforeApply(command);

        // Returning early skips afterApply but the command is already queued, so the latest flag
        // still reaches a view that attaches later.
        if (hasNotView()) {
            return;
        }

        for (ToolbarView view : views) {
            view.setBackVisible(visible);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setSearchEnabled(boolean visible) {
        // The flag goes into ChangePushesEndStateCommand, which is tagged and applied as
        // setSearchEnabled.
        ChangePushesEndStateCommand command = new ChangePushesEndStateCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ToolbarView view : views) {
            view.setSearchEnabled(visible);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setTitleVisible(boolean visible) {
        ChangeEmailEndStateCommand command = new ChangeEmailEndStateCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ToolbarView view : views) {
            view.setTitleVisible(visible);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setSubtitleVisible(boolean visible) {
        ChangePushesStartStateCommand command = new ChangePushesStartStateCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ToolbarView view : views) {
            view.setSubtitleVisible(visible);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setMenuVisible(boolean enabled) {
        // The enabled argument of setMenuVisible is stored in ChangePushesExpireStateCommand and
        // replayed as the same value.
        ChangePushesExpireStateCommand command = new ChangePushesExpireStateCommand(enabled);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ToolbarView view : views) {
            view.setMenuVisible(enabled);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void initToolbar() {
        // Under AddToEndSingleStrategy a later initToolbar removes the earlier entry and appends
        // itself after any setter commands already queued, so initToolbar, setTitleVisible(true),
        // initToolbar replays as setTitleVisible(true) then initToolbar.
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
    public void setRefreshEnabled(boolean enabled) {
        // Only the last setRefreshEnabled value survives in the queue, as with the other setters.
        ChangeEmailExpireStateCommand command = new ChangeEmailExpireStateCommand(enabled);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ToolbarView view : views) {
            view.setRefreshEnabled(enabled);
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

        for (ToolbarView view : views) {
            view.showNetworkError();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showParsedError(String message) {
        // The message is stored unchanged and removed from the queue after one delivery.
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
     * Tagged and applied as setBackVisible. AddToEndSingleStrategy matches this class against
     * earlier entries when it replaces them.
     */
    public class ChangeEmailStartStateCommand extends ViewCommand<ToolbarView> {
        /**
         * The visible flag passed to setBackVisible.
         */
        public final boolean enabled;
        ChangeEmailStartStateCommand(boolean enabled) {
            super("setBackVisible", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(ToolbarView mvpView) {
            mvpView.setBackVisible(enabled);
        }
    }

    /**
     * Tagged and applied as setMenuVisible.
     */
    public class ChangePushesExpireStateCommand extends ViewCommand<ToolbarView> {
        public final boolean enabled;
        ChangePushesExpireStateCommand(boolean enabled) {
            super("setMenuVisible", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(ToolbarView mvpView) {
            mvpView.setMenuVisible(enabled);
        }
    }

    /**
     * Tagged and applied as setTitleVisible; enabled holds the visible flag passed in.
     */
    public class ChangeEmailEndStateCommand extends ViewCommand<ToolbarView> {
        public final boolean enabled;
        ChangeEmailEndStateCommand(boolean enabled) {
            super("setTitleVisible", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(ToolbarView mvpView) {
            mvpView.setTitleVisible(enabled);
        }
    }

    public class ChangePushesEndStateCommand extends ViewCommand<ToolbarView> {
        public final boolean enabled;
        ChangePushesEndStateCommand(boolean enabled) {
            super("setSearchEnabled", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(ToolbarView mvpView) {
            mvpView.setSearchEnabled(enabled);
        }
    }

    /**
     * Tagged and applied as setRefreshEnabled.
     */
    public class ChangeEmailExpireStateCommand extends ViewCommand<ToolbarView> {
        public final boolean enabled;
        ChangeEmailExpireStateCommand(boolean enabled) {
            super("setRefreshEnabled", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(ToolbarView mvpView) {
            mvpView.setRefreshEnabled(enabled);
        }
    }

    /**
     * Tagged and applied as setSubtitleVisible; enabled holds the visible flag passed in.
     */
    public class ChangePushesStartStateCommand extends ViewCommand<ToolbarView> {
        public final boolean enabled;
        ChangePushesStartStateCommand(boolean enabled) {
            super("setSubtitleVisible", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(ToolbarView mvpView) {
            mvpView.setSubtitleVisible(enabled);
        }
    }

    /**
     * Uses OneExecutionStateStrategy, so a view that attaches after delivery does not see this
     * error again.
     */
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
     * The only toolbar command without a field; its single queued entry is moved to the end on
     * each call.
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
