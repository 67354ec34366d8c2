/*
 * Queues and forwards every call made on the location list screen, so the screen's state survives
 * while no view is attached. Each LocationListView method wraps its arguments in a ViewCommand
 * subclass. It hands the command to viewCommands.beforeApply, then calls the same method on each
 * attached view, and finally calls viewCommands.afterApply. The queue in viewCommands is the only
 * shared state. The strategy given to each command's constructor decides what stays queued:
 * one-shot commands are dropped once a view has run them, and AddToEndSingle commands keep just
 * their latest instance so a view attaching later can be brought up to date.
 */
package app.parking.view;

import android.text.SpannableString;

import io.brasazo.premiumparking.api.models.ColorTheme;
import io.brasazo.premiumparking.api.room.entity.Location;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state for LocationListView. The MvpViewState base supplies the attached view set, the
 * viewCommands queue and hasNotView. When a view attaches, the base replays the queued commands
 * onto it by calling each command's apply.
 */
public class OccupancyViewState extends MvpViewState<LocationListView>
        implements LocationListView {

    /**
     * One-shot command that replays disableAllButtons on a view attaching later, for as long as no
     * view has yet received it.
     */
    public class DisableAllButtonsCommand extends ViewCommand<LocationListView> {

        DisableAllButtonsCommand() {
            // OneExecutionStateStrategy keeps this command queued until a view runs it, and
            // afterApply then removes it. A screen that is rebuilt later therefore does not
            // disable its buttons again.
            super("disableAllButtons", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LocationListView mvpView) {
            mvpView.disableAllButtons();
        }
    }

    /**
     * Records the call before touching any view. If no view is attached, the recorded command is
     * what later carries the call to the next view to attach.
     */
    @Override
    public void disableAllButtons() {
        DisableAllButtonsCommand command = new DisableAllButtonsCommand();
        // Must come before the hasNotView check. Otherwise a call made while no view is attached
        // would be lost rather than queued.
        viewCommands.beforeApply(command);

        // Returning here skips afterApply on purpose. A one-shot command stays in the queue, and
        // replaying the queue on attach is what delivers it.
        if (hasNotView()) return;

        // Direct calls reach views that are attached now. Views attaching later get the call
        // through the queue, so a view never sees both for one call.
        for (LocationListView view: views) {
            view.disableAllButtons();
        }

        // Runs the strategy's cleanup once the attached views have been served; for this one-shot
        // command, that removes it from the queue.
        viewCommands.afterApply(command);
    }

    /**
     * Tagged "enableAllButtons" but replays showMapMarkers, one shot. EnableAllButtonsViewCommand
     * further down carries the same tag with a different strategy.
     */
    public class EnableAllButtonsCommand extends ViewCommand<LocationListView> {

        EnableAllButtonsCommand() {
            super("enableAllButtons", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LocationListView mvpView) {
            mvpView.showMapMarkers();
        }
    }

    /**
     * Example: if showMapMarkers is called twice while no view is attached, both one-shot commands
     * are queued. Both are then applied, in order, to the next view that attaches.
     */
    @Override
    public void showMapMarkers() {
        EnableAllButtonsCommand command = new EnableAllButtonsCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (LocationListView view: views) {
            view.showMapMarkers();
        }

        viewCommands.afterApply(command);
    }

    /**
     * One-shot error command. If no view is attached when the error occurs, it is still shown
     * once, on the first view to attach.
     */
    public class ShowUnhandledErrorCommand extends ViewCommand<LocationListView> {

        ShowUnhandledErrorCommand() {
            super("showUnhandledError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LocationListView mvpView) {
            mvpView.showUnhandledError();
        }
    }

    @Override
    public void showUnhandledError() {
        // Same queue-then-forward order as the other methods. Because afterApply removes the
        // command, the message is not shown again when the screen is recreated.
        ShowUnhandledErrorCommand command = new ShowUnhandledErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (LocationListView view: views) {
            view.showUnhandledError();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Reuses ShowEnterOccupancyPopupCommand, declared further down, as its queued form. Its apply
     * calls disableAllSearch, so a replay matches the direct call.
     */
    @Override
    public void disableAllSearch() {
        ShowEnterOccupancyPopupCommand command = new ShowEnterOccupancyPopupCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (LocationListView view: views) {
            view.disableAllSearch();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Holds the error text so that a replay onto a view attaching later shows the same message as
     * the direct call did.
     */
    public class ShowParsedErrorCommand extends ViewCommand<LocationListView> {

        /**
         * Public and final, so the text stays fixed from when the error was raised until the
         * command is applied or dropped.
         */
        public final String text;

        ShowParsedErrorCommand(String text) {
            super("showParsedError", OneExecutionStateStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(LocationListView mvpView) {
            mvpView.showParsedError(text);
        }
    }

    @Override
    public void showParsedError(String text) {
        // A null text is passed through unchanged to the command and to every view; nothing here
        // checks it.
        ShowParsedErrorCommand command = new ShowParsedErrorCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (LocationListView view: views) {
            view.showParsedError(text);
        }

        viewCommands.afterApply(command);
    }

    /**
     * One-shot network error command, handled like ShowUnhandledErrorCommand but replaying
     * showNetworkError.
     */
    public class ShowNetworkErrorCommand extends ViewCommand<LocationListView> {

        ShowNetworkErrorCommand() {
            super("showNetworkError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LocationListView mvpView) {
            mvpView.showNetworkError();
        }
    }

    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand command = new ShowNetworkErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (LocationListView view: views) {
            view.showNetworkError();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Tagged "initLocationModelInstance" but replays openLocationDetails, one shot. Details
     * therefore open at most once per call, even across view re-attachment.
     */
    public class InitLocationModelInstanceCommand extends ViewCommand<LocationListView> {

        InitLocationModelInstanceCommand() {
            super("initLocationModelInstance", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LocationListView mvpView) {
            mvpView.openLocationDetails();
        }
    }

    @Override
    public void openLocationDetails() {
        InitLocationModelInstanceCommand command = new InitLocationModelInstanceCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (LocationListView view: views) {
            view.openLocationDetails();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Keeps the Location passed in so the latest occupancy change can be replayed. The field holds
     * the reference the caller passed.
     */
    public class ChangeOccupancyStateCommand extends ViewCommand<LocationListView> {

        public final Location location;

        ChangeOccupancyStateCommand(Location location) {
            // With AddToEndSingleStrategy, a new call pushes out the queued command of the same
            // kind and goes to the end of the queue. Example: calls with locations A then B leave
            // only B queued, and a view attaching later receives only B.
            super("changeOccupancyState", AddToEndSingleStrategy.class);
            this.location = location;
        }

        @Override
        public void apply(LocationListView mvpView) {
            mvpView.changeOccupancyState(location);
        }
    }

    @Override
    public void changeOccupancyState(Location location) {
        ChangeOccupancyStateCommand command = new ChangeOccupancyStateCommand(location);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (LocationListView view: views) {
            view.changeOccupancyState(location);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Stateful command replaying hideMapLoading. After a rotation the re-attached view still gets
     * the map's loading indicator hidden.
     */
    public class ShowDividerCommand extends ViewCommand<LocationListView> {

        ShowDividerCommand() {
            super("showDivider", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LocationListView mvpView) {
            mvpView.hideMapLoading();
        }
    }

    /**
     * Example: showMapLoading then hideMapLoading leaves both commands queued, because they are
     * different classes. A re-attached view receives them in the order they now sit in the queue.
     */
    @Override
    public void hideMapLoading() {
        ShowDividerCommand command = new ShowDividerCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (LocationListView view: views) {
            view.hideMapLoading();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Carries the SpannableString title given to showLocationTitle, so styled text is replayed
     * with its spans.
     */
    public class SetNoNearbyLocationsTextCommand extends ViewCommand<LocationListView> {

        public final SpannableString text;

        SetNoNearbyLocationsTextCommand(SpannableString text) {
            super("setNoNearbyLocationsText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(LocationListView mvpView) {
            mvpView.showLocationTitle(text);
        }
    }

    @Override
    public void showLocationTitle(SpannableString title) {
        // A later title replaces the queued one, so a view attaching afterwards shows only the
        // most recent title.
        SetNoNearbyLocationsTextCommand command = new SetNoNearbyLocationsTextCommand(title);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (LocationListView view: views) {
            view.showLocationTitle(title);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays showNoLocations. No arguments are stored, so a replay just repeats the call.
     */
    public class SetCongestedIndicatorCommand extends ViewCommand<LocationListView> {

        SetCongestedIndicatorCommand() {
            super("setCongestedIndicator", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LocationListView mvpView) {
            mvpView.showNoLocations();
        }
    }

    @Override
    public void showNoLocations() {
        SetCongestedIndicatorCommand command = new SetCongestedIndicatorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (LocationListView view: views) {
            view.showNoLocations();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Stateful command replaying scrollToTop. Because it is AddToEndSingle rather than one-shot,
     * it stays queued and a re-attaching view may scroll again.
     */
    public class SetReportedIndicatorCommand extends ViewCommand<LocationListView> {

        SetReportedIndicatorCommand() {
            super("setReportedIndicator", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LocationListView mvpView) {
            mvpView.scrollToTop();
        }
    }

    @Override
    public void scrollToTop() {
        SetReportedIndicatorCommand command = new SetReportedIndicatorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (LocationListView view: views) {
            view.scrollToTop();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays showEmptyList for views that attach after the list turned out empty.
     */
    public class SetFreeIndicatorCommand extends ViewCommand<LocationListView> {

        SetFreeIndicatorCommand() {
            super("setFreeIndicator", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LocationListView mvpView) {
            mvpView.showEmptyList();
        }
    }

    /**
     * Forwards to the attached views and then leaves the command queued. A rebuilt screen shows
     * the empty list again without asking the presenter.
     */
    @Override
    public void showEmptyList() {
        SetFreeIndicatorCommand command = new SetFreeIndicatorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (LocationListView view: views) {
            view.showEmptyList();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Keeps both the badge text and the ColorTheme, so a replay restores the badge's wording and
     * its colours together.
     */
    public class SetScreenTitleCommand extends ViewCommand<LocationListView> {

        public final String title;
        public final ColorTheme theme;

        SetScreenTitleCommand(String title, ColorTheme theme) {
            super("setScreenTitle", AddToEndSingleStrategy.class);
            this.title = title;
            this.theme = theme;
        }

        @Override
        public void apply(LocationListView mvpView) {
            mvpView.showLocationBadge(title, theme);
        }
    }

    @Override
    public void showLocationBadge(String title, ColorTheme theme) {
        // Both values go into one command, so the title and theme replaced by a later call are
        // dropped as a pair rather than one at a time.
        SetScreenTitleCommand command = new SetScreenTitleCommand(title, theme);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (LocationListView view: views) {
            view.showLocationBadge(title, theme);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Holds the hint text given to showSearchHint. Only the latest hint survives in the queue.
     */
    public class SetOccupancyMessageCommand extends ViewCommand<LocationListView> {

        public final String message;

        SetOccupancyMessageCommand(String message) {
            super("setOccupancyMessage", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(LocationListView mvpView) {
            mvpView.showSearchHint(message);
        }
    }

    @Override
    public void showSearchHint(String message) {
        SetOccupancyMessageCommand command = new SetOccupancyMessageCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (LocationListView view: views) {
            view.showSearchHint(message);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Holds the text passed to showLocationError. As an AddToEndSingle command it stays queued, so
     * a view attaching later still sees the error.
     */
    public class SetOccupancyTitleCommand extends ViewCommand<LocationListView> {

        public final String title;

        SetOccupancyTitleCommand(String title) {
            super("setOccupancyTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(LocationListView mvpView) {
            mvpView.showLocationError(title);
        }
    }

    @Override
    public void showLocationError(String title) {
        SetOccupancyTitleCommand command = new SetOccupancyTitleCommand(title);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (LocationListView view: views) {
            view.showLocationError(title);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays hideSearchBar. It is a separate class from the command behind showSearchBar, so each
     * keeps its own place in the queue.
     */
    public class HideOccupancySelectorTitleCommand extends ViewCommand<LocationListView> {

        HideOccupancySelectorTitleCommand() {
            super("hideOccupancySelectorTitle", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LocationListView mvpView) {
            mvpView.hideSearchBar();
        }
    }

    /**
     * Example: hideSearchBar then showSearchBar queues both commands. A view attaching afterwards
     * runs them in queue order, and the bar's final state depends on that order.
     */
    @Override
    public void hideSearchBar() {
        HideOccupancySelectorTitleCommand command = new HideOccupancySelectorTitleCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (LocationListView view: views) {
            view.hideSearchBar();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays showListLoading. It pairs with ShowNoNearbyLocationsTextCommand, which replays
     * hideListLoading.
     */
    public class ShowOccupancySelectorTitleCommand extends ViewCommand<LocationListView> {

        ShowOccupancySelectorTitleCommand() {
            super("showOccupancySelectorTitle", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LocationListView mvpView) {
            mvpView.showListLoading();
        }
    }

    @Override
    public void showListLoading() {
        ShowOccupancySelectorTitleCommand command = new ShowOccupancySelectorTitleCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (LocationListView view: views) {
            view.showListLoading();
        }

        viewCommands.afterApply(command);
    }

    /**
     * One-shot command that backs disableAllSearch, so searching is disabled once on whichever
     * view receives it first.
     */
    public class ShowEnterOccupancyPopupCommand extends ViewCommand<LocationListView> {

        ShowEnterOccupancyPopupCommand() {
            super("showEnterOccupancyPopup", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LocationListView mvpView) {
            mvpView.disableAllSearch();
        }
    }

    /**
     * Stateful command replaying hideEmptyState for re-attached views.
     */
    public class HideOccupancyButtonCommand extends ViewCommand<LocationListView> {

        HideOccupancyButtonCommand() {
            super("hideOccupancyButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LocationListView mvpView) {
            mvpView.hideEmptyState();
        }
    }

    @Override
    public void hideEmptyState() {
        HideOccupancyButtonCommand command = new HideOccupancyButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (LocationListView view: views) {
            view.hideEmptyState();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays showSearchBar. Its order in the queue relative to HideOccupancySelectorTitleCommand
     * sets the bar's state on replay.
     */
    public class HideOccupancySelectorCommand extends ViewCommand<LocationListView> {

        HideOccupancySelectorCommand() {
            super("hideOccupancySelector", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LocationListView mvpView) {
            mvpView.showSearchBar();
        }
    }

    @Override
    public void showSearchBar() {
        HideOccupancySelectorCommand command = new HideOccupancySelectorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (LocationListView view: views) {
            view.showSearchBar();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays showRefreshing on views that attach later.
     */
    public class HideNoNearbyLocationsTextCommand extends ViewCommand<LocationListView> {

        HideNoNearbyLocationsTextCommand() {
            super("hideNoNearbyLocationsText", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LocationListView mvpView) {
            mvpView.showRefreshing();
        }
    }

    @Override
    public void showRefreshing() {
        HideNoNearbyLocationsTextCommand command = new HideNoNearbyLocationsTextCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (LocationListView view: views) {
            view.showRefreshing();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays hideListLoading. Queued next to ShowOccupancySelectorTitleCommand, it governs the
     * loading indicator when the queue is replayed.
     */
    public class ShowNoNearbyLocationsTextCommand extends ViewCommand<LocationListView> {

        ShowNoNearbyLocationsTextCommand() {
            super("showNoNearbyLocationsText", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LocationListView mvpView) {
            mvpView.hideListLoading();
        }
    }

    @Override
    public void hideListLoading() {
        ShowNoNearbyLocationsTextCommand command = new ShowNoNearbyLocationsTextCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (LocationListView view: views) {
            view.hideListLoading();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays enableRefresh. Its counterpart for disableRefresh is
     * ShowNearbyLocationsTitleCommand.
     */
    public class ShowOccupancyButtonCommand extends ViewCommand<LocationListView> {

        ShowOccupancyButtonCommand() {
            super("showOccupancyButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LocationListView mvpView) {
            mvpView.enableRefresh();
        }
    }

    @Override
    public void enableRefresh() {
        ShowOccupancyButtonCommand command = new ShowOccupancyButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (LocationListView view: views) {
            view.enableRefresh();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays showMapLoading for views attaching while map data is still loading.
     */
    public class ShowOccupancySelectorCommand extends ViewCommand<LocationListView> {

        ShowOccupancySelectorCommand() {
            super("showOccupancySelector", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LocationListView mvpView) {
            mvpView.showMapLoading();
        }
    }

    @Override
    public void showMapLoading() {
        ShowOccupancySelectorCommand command = new ShowOccupancySelectorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (LocationListView view: views) {
            view.showMapLoading();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Stores the list reference passed to showLocations, so replays hand views that same list
     * object.
     */
    public class SetNearbyLocationsCommand extends ViewCommand<LocationListView> {

        /**
         * The wildcard lets callers pass lists of any Location subtype without copying them into a
         * List<Location>.
         */
        public final List<? extends Location> locations;

        SetNearbyLocationsCommand(List<? extends Location> locations) {
            super("setNearbyLocations", AddToEndSingleStrategy.class);
            this.locations = locations;
        }

        @Override
        public void apply(LocationListView mvpView) {
            mvpView.showLocations(locations);
        }
    }

    @Override
    public void showLocations(List<? extends Location> locations) {
        // Example: showLocations with a list of 3 locations and then with an empty list leaves
        // only the empty-list command queued. A view attaching later shows no locations.
        SetNearbyLocationsCommand command = new SetNearbyLocationsCommand(locations);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (LocationListView view: views) {
            view.showLocations(locations);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays disableRefresh, kept in the queue so a rebuilt screen starts with refresh disabled.
     */
    public class ShowNearbyLocationsTitleCommand extends ViewCommand<LocationListView> {

        ShowNearbyLocationsTitleCommand() {
            super("showNearbyLocationsTitle", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LocationListView mvpView) {
            mvpView.disableRefresh();
        }
    }

    @Override
    public void disableRefresh() {
        ShowNearbyLocationsTitleCommand command = new ShowNearbyLocationsTitleCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (LocationListView view: views) {
            view.disableRefresh();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays hideMapMarkers, whereas showMapMarkers is backed by a one-shot command. A
     * re-attached view may therefore replay the hide but not the show.
     */
    public class HideNearbyLocationsCommand extends ViewCommand<LocationListView> {

        HideNearbyLocationsCommand() {
            super("hideNearbyLocations", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LocationListView mvpView) {
            mvpView.hideMapMarkers();
        }
    }

    @Override
    public void hideMapMarkers() {
        HideNearbyLocationsCommand command = new HideNearbyLocationsCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (LocationListView view: views) {
            view.hideMapMarkers();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays clearLocations. As a separate class from SetNearbyLocationsCommand, it does not
     * replace a queued list; both stay queued.
     */
    public class ShowNearbyLocationsCommand extends ViewCommand<LocationListView> {

        ShowNearbyLocationsCommand() {
            super("showNearbyLocations", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LocationListView mvpView) {
            mvpView.clearLocations();
        }
    }

    @Override
    public void clearLocations() {
        ShowNearbyLocationsCommand command = new ShowNearbyLocationsCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (LocationListView view: views) {
            view.clearLocations();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Follows the same queue-then-forward order as the rest, using EnableAllButtonsViewCommand, so
     * the enabled state is kept for views attaching later.
     */
    @Override
    public void enableAllButtons() {
        EnableAllButtonsViewCommand command = new EnableAllButtonsViewCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (LocationListView view : views) {
            view.enableAllButtons();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Shares the "enableAllButtons" tag with EnableAllButtonsCommand but uses
     * AddToEndSingleStrategy and calls enableAllButtons, so it stays queued after views have run
     * it.
     */
    public class EnableAllButtonsViewCommand extends ViewCommand<LocationListView> {

        EnableAllButtonsViewCommand() {
            super("enableAllButtons", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LocationListView mvpView) {
            mvpView.enableAllButtons();
        }
    }
}
