package app.parking.view;

import io.brasazo.premiumparking.api.room.entity.Vehicle;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * View state for VacantVehiclesView. Each call is recorded as a command before anything else, so a
 * view that attaches later still receives it. The two data commands use AddToEndSingleStrategy, so
 * the queue keeps at most one command per tag, the latest, and replays it to every view that
 * attaches. Navigation uses OneExecutionStateStrategy, so it is delivered once and then dropped.
 */
public class AddVehicleViewState extends MvpViewState<VacantVehiclesView> implements VacantVehiclesView {

    @Override
    public void navigateToAddNewVehicleScreen() {
        NavigateToAddNewVehicleCommand command = new NavigateToAddNewVehicleCommand();
        // This is queued before the view check. Moving it after the early return would lose calls
        // made while no view is attached.
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for(VacantVehiclesView view : views) {
            view.navigateToAddNewVehicleScreen();
        }
        viewCommands.afterApply(command);
    }

    public class NavigateToAddNewVehicleCommand extends ViewCommand<VacantVehiclesView> {
        NavigateToAddNewVehicleCommand() {
            super("navigateToAddNewVehicleScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(VacantVehiclesView mvpView) {
            mvpView.navigateToAddNewVehicleScreen();
        }
    }

    @Override
    public void setVehicleResponse(Vehicle vehicle) {
        SetVehicleResponseCommand command = new SetVehicleResponseCommand(vehicle);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for(VacantVehiclesView view : views) {
            view.setVehicleResponse(vehicle);
        }
        viewCommands.afterApply(command);
    }

    public class SetVehicleResponseCommand extends ViewCommand<VacantVehiclesView> {
        public final Vehicle vehicle;

        SetVehicleResponseCommand(Vehicle vehicle) {
            super("setVehicleResponse", AddToEndSingleStrategy.class);
            this.vehicle = vehicle;
        }

        @Override
        public void apply(VacantVehiclesView mvpView) {
            mvpView.setVehicleResponse(vehicle);
        }
    }

    @Override
    public void showVacantVehiclesList(List<? extends Vehicle> vacantVehicles) {
        ShowVacantVehiclesCommand command = new ShowVacantVehiclesCommand(vacantVehicles);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for(VacantVehiclesView view : views) {
            view.showVacantVehiclesList(vacantVehicles);
        }
        viewCommands.afterApply(command);
    }

    public class ShowVacantVehiclesCommand extends ViewCommand<VacantVehiclesView> {
        /**
         * The list is kept as the caller's reference. Changes made to it after this call show up
         * when the command is replayed.
         */
        public final List<? extends Vehicle> vehicles;

        ShowVacantVehiclesCommand(List<? extends Vehicle> vehicles) {
            super("showVacantVehiclesList", AddToEndSingleStrategy.class);
            this.vehicles = vehicles;
        }

        @Override
        public void apply(VacantVehiclesView mvpView) {
            mvpView.showVacantVehiclesList(vehicles);
        }
    }
}
