/*
 * Records each call made on a CategoriesView3 as a command object, so that a view which attaches
 * later, or again, can be brought to the same screen state. Every interface method builds its
 * command, passes it to viewCommands.beforeApply so the command's strategy can update the stored
 * queue, forwards the call to each attached view, and then calls afterApply. When no view is
 * attached, the method returns right after beforeApply and the queued command waits for the next
 * view. Five of the commands use OneExecutionStateStrategy and one uses AddToEndSingleStrategy.
 */
package app.parking.view;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import io.brasazo.premiumparking.api.models.content.Category;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class CategoriesViewState extends MvpViewState<CategoriesView3> implements CategoriesView3 {

    @Override
    public void showCategories(List<Category> categories) {
        ShowCategoriesCommand command = new ShowCategoriesCommand(categories);
        // beforeApply has to run before the no-view check, because it is the step that stores the
        // command. If it were skipped, a view attached later would never receive the list.
        viewCommands.beforeApply(command);

        // With no view attached, afterApply is not reached, so this one-time command stays queued.
        // The next view to attach then receives the list exactly once.
        if (hasNotView()) return;

        for (CategoriesView3 view : views) {
            view.showCategories(categories);
        }

        // afterApply lets OneExecutionStateStrategy remove the command now that it has been
        // delivered, so a view attached afterwards does not get the same list a second time.
        viewCommands.afterApply(command);
    }

    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand command = new ShowNetworkErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CategoriesView3 view : views) {
            view.showNetworkError();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showParsedError(String message) {
        ShowParsedErrorCommand command = new ShowParsedErrorCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CategoriesView3 view : views) {
            view.showParsedError(message);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showUnhandledError() {
        ShowUnhandledErrorCommand command = new ShowUnhandledErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CategoriesView3 view : views) {
            view.showUnhandledError();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideCategories() {
        // The queued HideShimmerCommand replays hideCategories, one time only, on whichever view
        // receives it.
        HideShimmerCommand command = new HideShimmerCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (CategoriesView3 view : views) {
            view.hideCategories();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Carries no data, so replaying it only repeats the bare call on the view being restored.
     */
    public class ShowUnhandledErrorCommand extends ViewCommand<CategoriesView3> {
        ShowUnhandledErrorCommand() {
            super("showUnhandledError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CategoriesView3 mvpView) {
            mvpView.showUnhandledError();
        }
    }

    public class ShowParsedErrorCommand extends ViewCommand<CategoriesView3> {
        public final String message;

        ShowParsedErrorCommand(String message) {
            super("showParsedError", OneExecutionStateStrategy.class);

            this.message = message;
        }

        @Override
        public void apply(CategoriesView3 mvpView) {
            mvpView.showParsedError(message);
        }
    }

    public class ShowNetworkErrorCommand extends ViewCommand<CategoriesView3> {
        ShowNetworkErrorCommand() {
            super("showNetworkError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CategoriesView3 mvpView) {
            mvpView.showNetworkError();
        }
    }

    public class HideShimmerCommand extends ViewCommand<CategoriesView3> {
        HideShimmerCommand() {
            super("hideShimmer", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CategoriesView3 mvpView) {
            mvpView.hideCategories();
        }
    }

    public class ShowCategoriesCommand extends ViewCommand<CategoriesView3> {
        /**
         * Holds the reference passed to showCategories. apply hands that same list object to the
         * view, so any change made to the list before a replay is what the view sees.
         */
        public final List<Category> categories;

        ShowCategoriesCommand(List<Category> categories) {
            super("showCategories", OneExecutionStateStrategy.class);

            this.categories = categories;
        }

        @Override
        public void apply(CategoriesView3 mvpView) {
            mvpView.showCategories(categories);
        }
    }

    @Override
    public void hideShimmer() {
        // HideShimmerViewCommand uses AddToEndSingleStrategy, whose afterApply leaves the queue
        // alone, so the command stays stored and is replayed to every view that attaches. A newer
        // hideShimmer call replaces the stored entry instead of adding a second one.
        HideShimmerViewCommand command = new HideShimmerViewCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CategoriesView3 view : views) {
            view.hideShimmer();
        }

        viewCommands.afterApply(command);
    }

    public class HideShimmerViewCommand extends ViewCommand<CategoriesView3> {

        HideShimmerViewCommand() {
            super("hideShimmer", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CategoriesView3 mvpView) {
            mvpView.hideShimmer();
        }
    }
}
