/*
 * Records each LocationDetailsView call as a Moxy command and forwards it to every attached view,
 * so a presenter can drive loading, location and error display whether or not a view is attached.
 * Each method builds its command and passes it to viewCommands.beforeApply. If no view is attached
 * it returns there; otherwise it calls every view and then passes the same command to afterApply.
 * Every command uses OneExecutionStateStrategy: it waits in the queue until a view runs it once
 * and is then removed, so nothing is replayed to a view attaching afterwards.
 */
package app.parking.view;

import io.brasazo.premiumparking.api.room.entity.Location;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class LoadingViewState extends MvpViewState<LocationDetailsView> implements LocationDetailsView {

    @Override
    public void showEmptyMessage() {
        CloseViewCommand command = new CloseViewCommand();
        // Queuing happens before the view check so a call made while no view is attached is not
        // lost; the next view to attach runs it.
        viewCommands.beforeApply(command);
        // Returning here skips afterApply, which is what keeps the command queued for that later
        // view.
        if (hasNotView()) return;

        for(LocationDetailsView view : views) {
            view.showEmptyMessage();
        }
        // afterApply drops the one-shot command now that the attached views have run it, so
        // reattaching does not show the empty message again.
        viewCommands.afterApply(command);
    }

    public class CloseViewCommand extends ViewCommand<LocationDetailsView> {
        CloseViewCommand() {
            super("showEmptyMessage", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LocationDetailsView mvpView) {
            mvpView.showEmptyMessage();
        }
    }


    @Override
    public void showErrorCode(int locationId) {
        // The int argument is copied into the command, so the value delivered later is the one
        // passed now.
        NavigateToLocationCommand command = new NavigateToLocationCommand(locationId);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for(LocationDetailsView view : views) {
            view.showErrorCode(locationId);
        }
        viewCommands.afterApply(command);
    }

    public class NavigateToLocationCommand extends ViewCommand<LocationDetailsView> {
        public final int locationId;

        NavigateToLocationCommand(int locationId) {
            super("navigateToLocation", OneExecutionStateStrategy.class);
            this.locationId = locationId;
        }

        @Override
        public void apply(LocationDetailsView mvpView) {
            mvpView.showErrorCode(locationId);
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for(LocationDetailsView view : views) {
            view.hideLoading();
        }
        viewCommands.afterApply(command);
    }

    public class HideLoadingCommand extends ViewCommand<LocationDetailsView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LocationDetailsView mvpView) {
            mvpView.hideLoading();
        }
    }

    @Override
    public void showLocation(Location location) {
        // The command holds the Location reference itself; if that object is changed before a
        // detached view attaches, the view sees the changed object.
        ShowLocationCommand command = new ShowLocationCommand(location);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for(LocationDetailsView view : views) {
            view.showLocation(location);
        }
        viewCommands.afterApply(command);
    }

    public class ShowLocationCommand extends ViewCommand<LocationDetailsView> {
        public final Location location;

        ShowLocationCommand(Location location) {
            super("showLocation", OneExecutionStateStrategy.class);
            this.location = location;
        }

        @Override
        public void apply(LocationDetailsView mvpView) {
            mvpView.showLocation(location);
        }
    }

    @Override
    public void showLoading() {
        // showLoading and hideLoading are separate one-shot commands: if both are called in that
        // order while no view is attached, the next view runs showLoading then hideLoading and
        // ends with loading hidden.
        ShowLoadingCommand command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for(LocationDetailsView view : views) {
            view.showLoading();
        }
        viewCommands.afterApply(command);
    }

    public class ShowLoadingCommand extends ViewCommand<LocationDetailsView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LocationDetailsView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void showNetworkError() {
        // Network, parsed and unhandled errors are independent commands; several queued while no
        // view is attached are all delivered, in call order, to the next view.
        ShowNetworkErrorCommand command = new ShowNetworkErrorCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for(LocationDetailsView view : views) {
            view.showNetworkError();
        }
        viewCommands.afterApply(command);
    }

    public class ShowNetworkErrorCommand extends ViewCommand<LocationDetailsView> {
        ShowNetworkErrorCommand() {
            super("showNetworkError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LocationDetailsView mvpView) {
            mvpView.showNetworkError();
        }
    }

    @Override
    public void showParsedError(String errorMessage) {
        // The message string is forwarded as given, null included; no formatting or check happens
        // here.
        ShowParsedErrorCommand command = new ShowParsedErrorCommand(errorMessage);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for(LocationDetailsView view : views) {
            view.showParsedError(errorMessage);
        }
        viewCommands.afterApply(command);
    }

    public class ShowParsedErrorCommand extends ViewCommand<LocationDetailsView> {
        public final String errorMessage;

        ShowParsedErrorCommand(String errorMessage) {
            super("showParsedError", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(LocationDetailsView mvpView) {
            mvpView.showParsedError(errorMessage);
        }
    }

    @Override
    public void showUnhandledError() {
        // Repeated calls while no view is attached each queue their own command, so the next view
        // shows the unhandled error once per call.
        ShowUnhandledErrorCommand command = new ShowUnhandledErrorCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for(LocationDetailsView view : views) {
            view.showUnhandledError();
        }
        viewCommands.afterApply(command);
    }

    public class ShowUnhandledErrorCommand extends ViewCommand<LocationDetailsView> {
        ShowUnhandledErrorCommand() {
            super("showUnhandledError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LocationDetailsView mvpView) {
            mvpView.showUnhandledError();
        }
    }
}
