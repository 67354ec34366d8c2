/*
 * Records and relays every call of the categories screen interface through Moxy's view state, so a
 * presenter can talk to the screen whether or not one is attached. Each interface method wraps its
 * arguments in a matching ViewCommand and hands it to viewCommands.beforeApply, which queues it by
 * its strategy. It then forwards the call to each attached view and calls afterApply. Every
 * command here uses OneExecutionStateStrategy: issued while detached, it waits and runs once on
 * the next attach; issued while views are attached, it is dropped right after it runs.
 */
package app.parking.view;

import io.brasazo.premiumparking.api.models.content.Category;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class CategoriesView extends MvpViewState<CategoriesView2> implements CategoriesView2 {

    @Override
    public void showCategoriesLoading() {
        EnableCategoriesCommand command = new EnableCategoriesCommand();
        // Queue the command before checking for views; if it were queued after the check, a call
        // made while no view is attached would be lost instead of replayed on the next attach.
        this.viewCommands.beforeApply(command);
        // With no attached view the method returns before afterApply, so the one-execution
        // strategy keeps the command queued until a view attaches and runs it.
        if (this.hasNotView()) {
            return;
        }
        for (CategoriesView2 view : this.views) {
            view.showCategoriesLoading();
        }
        // afterApply lets the strategy drop the command now that each attached view has run it, so
        // a later attach does not show the loading state a second time.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void hideCategoriesLoading() {
        // The command built here replays hideCategoriesLoading, whatever its class name suggests,
        // and goes through the same queue, forward and release sequence as the other methods.
        InitArticlesStreamCommand command = new InitArticlesStreamCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (CategoriesView2 view : this.views) {
            view.hideCategoriesLoading();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showCategories(List<Category> categories, boolean wasEverUpdated) {
        // The command keeps the caller's list reference rather than a copy, so a delayed replay
        // shows the list as it stands at replay time, including changes made after this call.
        InitMenuCommand command = new InitMenuCommand(categories, wasEverUpdated);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (CategoriesView2 view : this.views) {
            view.showCategories(categories, wasEverUpdated);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void disableCategories() {
        DisableCategoriesCommand command = new DisableCategoriesCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (CategoriesView2 view : this.views) {
            view.disableCategories();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showNetworkError() {
        // Error commands are one-execution too, so an error raised while detached is shown once on
        // the next attach and not again after that.
        CategoriesShowNetworkErrorCommand command = new CategoriesShowNetworkErrorCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (CategoriesView2 view : this.views) {
            view.showNetworkError();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showParsedError(String message) {
        // The message is captured in the command so a view that attaches later still receives the
        // same text.
        CategoriesShowParsedErrorCommand command = new CategoriesShowParsedErrorCommand(message);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (CategoriesView2 view : this.views) {
            view.showParsedError(message);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showUnhandledError() {
        CategoriesShowUnhandledErrorCommand command = new CategoriesShowUnhandledErrorCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (CategoriesView2 view : this.views) {
            view.showUnhandledError();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showCategoryError(String title) {
        // The title passed here is stored in the command and replayed through showCategoryError,
        // not through a title setter.
        SetCategoryTitleCommand command = new SetCategoryTitleCommand(title);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (CategoriesView2 view : this.views) {
            view.showCategoryError(title);
        }
        this.viewCommands.afterApply(command);
    }


    /**
     * Replays showCategoriesLoading on a view; the string given to super is the command's tag, set
     * to the interface method name it replays.
     */
    public class EnableCategoriesCommand extends ViewCommand<CategoriesView2> {

        EnableCategoriesCommand() {
            super("showCategoriesLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CategoriesView2 viewState) {
            viewState.showCategoriesLoading();
        }
    }

    /**
     * Replays disableCategories; being one-execution, it reaches a later view only if it was
     * issued while no view was attached.
     */
    public class DisableCategoriesCommand extends ViewCommand<CategoriesView2> {

        DisableCategoriesCommand() {
            super("disableCategories", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CategoriesView2 viewState) {
            viewState.disableCategories();
        }
    }

    public class CategoriesShowNetworkErrorCommand extends ViewCommand<CategoriesView2> {

        CategoriesShowNetworkErrorCommand() {
            super("showNetworkError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CategoriesView2 viewState) {
            viewState.showNetworkError();
        }
    }

    /**
     * Carries the message of a showParsedError call so the same text can be delivered on a delayed
     * replay.
     */
    public class CategoriesShowParsedErrorCommand extends ViewCommand<CategoriesView2> {

        public final String message;

        CategoriesShowParsedErrorCommand(String message) {
            super("showParsedError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(CategoriesView2 viewState) {
            viewState.showParsedError(this.message);
        }
    }

    public class CategoriesShowUnhandledErrorCommand extends ViewCommand<CategoriesView2> {

        CategoriesShowUnhandledErrorCommand() {
            super("showUnhandledError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CategoriesView2 viewState) {
            viewState.showUnhandledError();
        }
    }


    /**
     * Carries both arguments of showCategories so the call can be applied to a view after the
     * fact.
     */
    public class InitMenuCommand extends ViewCommand<CategoriesView2> {

        public final List<Category> categories;

        /**
         * Passed through unchanged to showCategories; nothing in this class reads it.
         */
        public final boolean wasEverUpdated;

        InitMenuCommand(List<Category> categories, boolean wasEverUpdated) {
            super("showCategories", OneExecutionStateStrategy.class);
            this.categories = categories;
            this.wasEverUpdated = wasEverUpdated;
        }

        @Override
        public void apply(CategoriesView2 viewState) {
            viewState.showCategories(this.categories, this.wasEverUpdated);
        }
    }

    /**
     * Replays hideCategoriesLoading on a view under the one-execution strategy.
     */
    public class InitArticlesStreamCommand extends ViewCommand<CategoriesView2> {

        InitArticlesStreamCommand() {
            super("hideCategoriesLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CategoriesView2 viewState) {
            viewState.hideCategoriesLoading();
        }
    }

    /**
     * Holds the string given to showCategoryError and replays it through that same method.
     */
    public class SetCategoryTitleCommand extends ViewCommand<CategoriesView2> {

        public final String title;

        SetCategoryTitleCommand(String title) {
            super("showCategoryError", OneExecutionStateStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(CategoriesView2 viewState) {
            viewState.showCategoryError(this.title);
        }
    }

    @Override
    public void showCategoriesEmpty() {
        ShowCategoriesEmptyCommand command = new ShowCategoriesEmptyCommand();
        // Same order as the other methods: queue first, then forward to views, then release, so a
        // call made while detached runs exactly once on the next attach.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CategoriesView2 view : views) {
            view.showCategoriesEmpty();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays showCategoriesEmpty; it carries no data, so every replay behaves the same.
     */
    public class ShowCategoriesEmptyCommand extends ViewCommand<CategoriesView2> {

        ShowCategoriesEmptyCommand() {
            super("showCategoriesEmpty", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CategoriesView2 mvpView) {
            mvpView.showCategoriesEmpty();
        }
    }

    @Override
    public void refreshArticles() {
        // A refresh request made while detached is queued and triggers one refresh when a view
        // attaches, not one per later attach.
        RefreshArticlesCommand command = new RefreshArticlesCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CategoriesView2 view : views) {
            view.refreshArticles();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays refreshArticles on a view; as a one-execution command it is discarded after its
     * first application.
     */
    public class RefreshArticlesCommand extends ViewCommand<CategoriesView2> {

        RefreshArticlesCommand() {
            super("refreshArticles", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CategoriesView2 mvpView) {
            mvpView.refreshArticles();
        }
    }
}
