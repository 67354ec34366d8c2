package app.parking.view;

import io.brasazo.premiumparking.api.room.entity.Vehicle;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Class, which implements {@link VehiclesView} interface by extending {@link MvpViewState} and
 * implementing actions with respective tags, {@link ViewCommand} classes and strategy behavior
 *
 * @see VehiclesView
 * @see ViewCommand
 */
public class VehiclesViewState extends MvpViewState<VehiclesView> implements VehiclesView {

    /**
     * Same record-then-dispatch pattern as every method here: queue first, return early with no
     * view, then apply and let the strategy prune.
     */
    @Override
    public void hideNoSavedVehicle() {
        HideNoSavedVehicleCommand hideNoSavedVehicleCommand = new HideNoSavedVehicleCommand();
        viewCommands.beforeApply(hideNoSavedVehicleCommand);

        if (hasNotView()) return;

        for (VehiclesView view : views) {
            view.hideNoSavedVehicle();
        }

        viewCommands.afterApply(hideNoSavedVehicleCommand);
    }

    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        viewCommands.beforeApply(hideProgressCommand);

        if (hasNotView()) return;

        for (VehiclesView view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(hideProgressCommand);
    }

    @Override
    public void hideVehicles() {
        HideVehiclesCommand hideVehiclesCommand = new HideVehiclesCommand();
        viewCommands.beforeApply(hideVehiclesCommand);

        if (hasNotView()) return;

        for (VehiclesView view : views) {
            view.hideVehicles();
        }

        viewCommands.afterApply(hideVehiclesCommand);
    }

    /**
     * One-execution navigation waits in the queue while detached and runs once on attach. Calling
     * it twice while detached navigates twice.
     */
    @Override
    public void navigateToAddNewVehicle() {
        NavigateToAddNewVehicleCommand navigateToAddNewVehicleCommand = new NavigateToAddNewVehicleCommand();
        viewCommands.beforeApply(navigateToAddNewVehicleCommand);

        if (hasNotView()) return;

        for (VehiclesView view : views) {
            view.navigateToAddNewVehicle();
        }

        viewCommands.afterApply(navigateToAddNewVehicleCommand);
    }

    /**
     * The vehicleId value is forwarded unchanged into the command's vehicleIndex field and back to
     * the view.
     */
    @Override
    public void navigateToEditVehicle(int vehicleId) {
        NavigateToEditVehicleCommand navigateToEditVehicleCommand = new NavigateToEditVehicleCommand(vehicleId);
        viewCommands.beforeApply(navigateToEditVehicleCommand);

        if (hasNotView()) return;

        for (VehiclesView view : views) {
            view.navigateToEditVehicle(vehicleId);
        }

        viewCommands.afterApply(navigateToEditVehicleCommand);
    }

    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand showNetworkErrorCommand = new ShowNetworkErrorCommand();
        viewCommands.beforeApply(showNetworkErrorCommand);

        if (hasNotView()) return;

        for (VehiclesView view : views) {
            view.showNetworkError();
        }

        viewCommands.afterApply(showNetworkErrorCommand);
    }

    /**
     * Show and hide of the empty state are separate classes, so whichever was called last is
     * replayed last and wins on re-attach.
     */
    @Override
    public void showNoSavedVehicle() {
        ShowNoSavedVehicleCommand showNoSavedVehicleCommand = new ShowNoSavedVehicleCommand();
        viewCommands.beforeApply(showNoSavedVehicleCommand);

        if (hasNotView()) return;

        for (VehiclesView view : views) {
            view.showNoSavedVehicle();
        }

        viewCommands.afterApply(showNoSavedVehicleCommand);
    }

    @Override
    public void showParsedError(String message) {
        ShowParsedErrorCommand showParsedErrorCommand = new ShowParsedErrorCommand(message);
        viewCommands.beforeApply(showParsedErrorCommand);

        if (hasNotView()) return;

        for (VehiclesView view : views) {
            view.showParsedError(message);
        }

        viewCommands.afterApply(showParsedErrorCommand);
    }

    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        viewCommands.beforeApply(showProgressCommand);

        if (hasNotView()) return;

        for (VehiclesView view : views) {
            view.showProgress();
        }

        viewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void showUnhandledError() {
        ShowUnhandledErrorCommand showUnhandledErrorCommand = new ShowUnhandledErrorCommand();
        viewCommands.beforeApply(showUnhandledErrorCommand);

        if (hasNotView()) return;

        for (VehiclesView view : views) {
            view.showUnhandledError();
        }

        viewCommands.afterApply(showUnhandledErrorCommand);
    }

    /**
     * This is add-to-end-single like hideVehicles. A re-attached view replays the last list and
     * a queued hideVehicles in the order they were called.
     */
    @Override
    public void showVehicles(List<? extends Vehicle> vehicles) {
        // The command keeps the caller's list reference, so changes made to that list before a
        // delayed apply are what the view receives.
        ShowVehiclesCommand showVehiclesCommand = new ShowVehiclesCommand(vehicles);
        viewCommands.beforeApply(showVehiclesCommand);

        if (hasNotView()) return;

        for (VehiclesView view : views) {
            view.showVehicles(vehicles);
        }

        viewCommands.afterApply(showVehiclesCommand);
    }

    /**
     * Command class with {@link OneExecutionStateStrategy} strategy behavior below
     * This class shows an unhandled error
     */
    public class ShowUnhandledErrorCommand extends ViewCommand<VehiclesView> {
        ShowUnhandledErrorCommand() {
            super("showUnhandledError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(VehiclesView viewState) {
            viewState.showUnhandledError();
        }
    }

    /**
     * Command class with {@link OneExecutionStateStrategy} strategy behavior below
     * This class shows a parsed error {@code message}
     */
    public class ShowParsedErrorCommand extends ViewCommand<VehiclesView> {
        public final String message;

        ShowParsedErrorCommand(String message) {
            super("showParsedError", OneExecutionStateStrategy.class);

            this.message = message;
        }

        @Override
        public void apply(VehiclesView viewState) {
            viewState.showParsedError(message);
        }
    }

    /**
     * Command class with {@link OneExecutionStateStrategy} strategy behavior below
     * This class shows a network error
     */
    public class ShowNetworkErrorCommand extends ViewCommand<VehiclesView> {
        ShowNetworkErrorCommand() {
            super("showNetworkError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(VehiclesView viewState) {
            viewState.showNetworkError();
        }
    }

    /**
     * Command class with {@link AddToEndSingleStrategy} strategy behavior below
     * This class hides the "no saved vehicle" state
     */
    public class HideNoSavedVehicleCommand extends ViewCommand<VehiclesView> {
        HideNoSavedVehicleCommand() {
            super("hideNoSavedVehicle", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VehiclesView viewState) {
            viewState.hideNoSavedVehicle();
        }
    }

    /**
     * Command class with {@link AddToEndSingleStrategy} strategy behavior below
     * This class shows the "no saved vehicle" state
     */
    public class ShowNoSavedVehicleCommand extends ViewCommand<VehiclesView> {
        ShowNoSavedVehicleCommand() {
            super("showNoSavedVehicle", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VehiclesView viewState) {
            viewState.showNoSavedVehicle();
        }
    }

    /**
     * Command class with {@link OneExecutionStateStrategy} strategy behavior below
     * This class navigates to editing of the vehicle at {@code vehicleIndex}
     */
    public class NavigateToEditVehicleCommand extends ViewCommand<VehiclesView> {
        /**
         * This holds the value passed as vehicleId to navigateToEditVehicle.
         */
        public final int vehicleIndex;

        NavigateToEditVehicleCommand(int vehicleIndex) {
            super("navigateToEditVehicle", OneExecutionStateStrategy.class);

            this.vehicleIndex = vehicleIndex;
        }

        @Override
        public void apply(VehiclesView viewState) {
            viewState.navigateToEditVehicle(vehicleIndex);
        }
    }

    /**
     * Command class with {@link OneExecutionStateStrategy} strategy behavior below
     * This class navigates to adding a new vehicle
     */
    public class NavigateToAddNewVehicleCommand extends ViewCommand<VehiclesView> {
        NavigateToAddNewVehicleCommand() {
            super("navigateToAddNewVehicle", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(VehiclesView viewState) {
            viewState.navigateToAddNewVehicle();
        }
    }

    /**
     * Command class with {@link AddToEndSingleStrategy} strategy behavior below
     * This class hides vehicles
     */
    public class HideVehiclesCommand extends ViewCommand<VehiclesView> {
        HideVehiclesCommand() {
            super("hideVehicles", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VehiclesView viewState) {
            viewState.hideVehicles();
        }
    }

    /**
     * Command class with {@link AddToEndSingleStrategy} strategy behavior below
     * This class shows the given vehicles
     */
    public class ShowVehiclesCommand extends ViewCommand<VehiclesView> {
        /**
         * This is the same list object passed to showVehicles, not a copy made here.
         */
        public final List<? extends Vehicle> vehicles;

        ShowVehiclesCommand(List<? extends Vehicle> vehicles) {
            super("showVehicles", AddToEndSingleStrategy.class);

            this.vehicles = vehicles;
        }

        @Override
        public void apply(VehiclesView viewState) {
            viewState.showVehicles(vehicles);
        }
    }

    /**
     * Command class with {@link AddToEndSingleStrategy} strategy behavior below
     * This class hides listing progress action
     */
    public class HideProgressCommand extends ViewCommand<VehiclesView> {
        HideProgressCommand() {
            // The queued progress state survives re-attach until showProgress replaces it or is
            // itself replaced by this command.
            super("hideProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VehiclesView viewState) {
            viewState.hideProgress();
        }
    }

    /**
     * Command class with {@link AddToEndSingleStrategy} strategy behavior below
     * This class shows listing progress action
     */
    public class ShowProgressCommand extends ViewCommand<VehiclesView> {
        ShowProgressCommand() {
            super("showProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VehiclesView viewState) {
            viewState.showProgress();
        }
    }
}
