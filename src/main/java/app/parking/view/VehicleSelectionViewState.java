/*
 * Records each call made to the vehicle selection screen as a Moxy command and passes it on to
 * every attached ConfirmProductVehicleView, so screen state can be rebuilt for a view that
 * attaches or is recreated later. Every method keeps the same order: create the command, let
 * viewCommands.beforeApply place it under its strategy, return if no view is attached, call the
 * same method on each view, then let afterApply finish the strategy. Vehicle lists, address, rate
 * name, state, vehicle params, container and description visibility, the hidden list, the continue
 * button and its listeners use AddToEndSingleStrategy and stay queued. Navigation, progress,
 * keyboard, errors and addNewVehicle use OneExecutionStateStrategy and are run once and then
 * removed.
 */
package app.parking.view;

import io.brasazo.premiumparking.api.room.entity.State;
import io.brasazo.premiumparking.api.room.entity.Vehicle;
import io.brasazo.premiumparking.api.room.entity.VehicleParams;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Implements ConfirmProductVehicleView itself, so a presenter can call it in place of the real
 * view; views is the set of currently attached views and may be empty.
 */
public class VehicleSelectionViewState extends MvpViewState<ConfirmProductVehicleView> implements ConfirmProductVehicleView {

    @Override
    public void addNewVehicle(Vehicle vehicle) {
        // addNewVehicle is one-execution, so each call queues its own command: calls with vehicles
        // A and then B while detached both replay, A then B, on the next attach.
        AddNewVehicleCommand command = new AddNewVehicleCommand(vehicle);
        viewCommands.beforeApply(command);

        // With no view attached afterApply is skipped, so the command stays queued until a view
        // attaches.
        if (hasNotView()) {
            return;
        }

        for(ConfirmProductVehicleView view : views) {
            view.addNewVehicle(vehicle);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideKeyboard() {
        // A keyboard hide requested while detached is run once when a view attaches and then
        // discarded, not repeated on later attaches.
        HideKeyboardCommand command = new HideKeyboardCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(ConfirmProductVehicleView view : views) {
            view.hideKeyboard();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideNewVehicleContainer() {
        // Show and hide of the new vehicle container are different command classes, and
        // AddToEndSingleStrategy only replaces a queued command of the same class. Tracing show,
        // hide, show gives [show], then [show, hide], then [hide, show], so the last call is
        // always the one applied last on replay.
        HideNewVehicleContainerCommand command = new HideNewVehicleContainerCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(ConfirmProductVehicleView view : views) {
            view.hideNewVehicleContainer();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideProgress() {
        // Progress show and hide are separate one-execution commands, so calls made while detached
        // replay in call order; showProgress then hideProgress ends with progress hidden.
        HideProgressCommand command = new HideProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(ConfirmProductVehicleView view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideVehicleDescription() {
        // As with the container pair, the hide and show description commands can both sit in the
        // queue, and the one called later is applied after the other.
        HideVehicleDescriptionCommand command = new HideVehicleDescriptionCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(ConfirmProductVehicleView view : views) {
            view.hideVehicleDescription();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideVehiclesList() {
        // Stays queued after being applied, so every view that attaches later also gets the list
        // hidden.
        HideVehiclesListCommand command = new HideVehiclesListCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(ConfirmProductVehicleView view : views) {
            view.hideVehiclesList();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void navigateReceiptScreen(long receiptId) {
        // receiptId is captured in the command so a replay opens the same receipt; the
        // one-execution strategy then removes it, so a recreated view does not navigate again.
        NavigateReceiptScreenCommand command = new NavigateReceiptScreenCommand(receiptId);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(ConfirmProductVehicleView view : views) {
            view.navigateReceiptScreen(receiptId);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void navigateToAddVehicleScreen() {
        NavigateToAddVehicleScreenCommand command = new NavigateToAddVehicleScreenCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(ConfirmProductVehicleView view : views) {
            view.navigateToAddVehicleScreen();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void navigateToBack() {
        // If called while detached, the back navigation runs when the next view attaches and not
        // again after that.
        NavigateToBackCommand command = new NavigateToBackCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(ConfirmProductVehicleView view : views) {
            view.navigateToBack();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void navigateToContactInfoScreen() {
        NavigateToContactInfoScreenCommand command = new NavigateToContactInfoScreenCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(ConfirmProductVehicleView view : views) {
            view.navigateToContactInfoScreen();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void navigateToStateSelection() {
        NavigateToStateSelectionCommand command = new NavigateToStateSelectionCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(ConfirmProductVehicleView view : views) {
            view.navigateToStateSelection();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setContinueForConfirmClickListener() {
        // The two continue listener setters are separate AddToEndSingle commands. After confirm,
        // new-vehicle, confirm the queue holds [new-vehicle, confirm], so a replay installs the
        // confirm listener last.
        SetContinueForConfirmClickListenerCommand command = new SetContinueForConfirmClickListenerCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(ConfirmProductVehicleView view : views) {
            view.setContinueForConfirmClickListener();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setContinueForNewVehicleClickListener() {
        SetContinueForNewVehicleClickListenerCommand command = new SetContinueForNewVehicleClickListenerCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(ConfirmProductVehicleView view : views) {
            view.setContinueForNewVehicleClickListener();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setRateName(String rateName) {
        // Only the latest rate name stays queued: calls with X and then Y leave just Y to be
        // replayed.
        SetRateNameCommand command = new SetRateNameCommand(rateName);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(ConfirmProductVehicleView view : views) {
            view.setRateName(rateName);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setState(State state) {
        // An earlier queued SetStateCommand is replaced, so a new view receives only the most
        // recent State.
        SetStateCommand command = new SetStateCommand(state);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(ConfirmProductVehicleView view : views) {
            view.setState(state);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setVehicleParams(VehicleParams vehicleParams) {
        SetVehicleParamsCommand command = new SetVehicleParamsCommand(vehicleParams);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(ConfirmProductVehicleView view : views) {
            view.setVehicleParams(vehicleParams);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setVehicles(List<? extends Vehicle> vehicles, List<? extends Vehicle> otherVehicles) {
        // Both lists travel in one command, so a second call while detached replaces both lists in
        // the queue together, never just one of them.
        SetVehiclesCommand command = new SetVehiclesCommand(vehicles, otherVehicles);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(ConfirmProductVehicleView view : views) {
            view.setVehicles(vehicles, otherVehicles);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showAddress(String address) {
        // The address command replaces any earlier queued one and is kept after applying, so a
        // recreated view shows the latest address.
        ShowAddressCommand command = new ShowAddressCommand(address);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(ConfirmProductVehicleView view : views) {
            view.showAddress(address);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showChooseVehicleError() {
        // Error commands here are one-execution: an error raised while detached is shown once on
        // attach, not on every later attach.
        ShowChooseVehicleErrorCommand command = new ShowChooseVehicleErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(ConfirmProductVehicleView view : views) {
            view.showChooseVehicleError();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showContinueButton() {
        // Kept in the queue after applying, so the button is shown again on a recreated view;
        // there is no matching hide command in this class.
        ShowContinueButtonCommand command = new ShowContinueButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(ConfirmProductVehicleView view : views) {
            view.showContinueButton();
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

        for(ConfirmProductVehicleView view : views) {
            view.showNetworkError();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showNewVehicleContainer() {
        ShowNewVehicleContainerCommand command = new ShowNewVehicleContainerCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(ConfirmProductVehicleView view : views) {
            view.showNewVehicleContainer();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showParsedError(String errorMessage) {
        // errorMessage is stored in the command so the replay shows the same text as the live
        // call.
        ShowParsedErrorCommand command = new ShowParsedErrorCommand(errorMessage);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(ConfirmProductVehicleView view : views) {
            view.showParsedError(errorMessage);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showProgress() {
        ShowProgressCommand command = new ShowProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(ConfirmProductVehicleView view : views) {
            view.showProgress();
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

        for(ConfirmProductVehicleView view : views) {
            view.showUnhandledError();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showVehicleDescription() {
        ShowVehicleDescriptionCommand command = new ShowVehicleDescriptionCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for(ConfirmProductVehicleView view : views) {
            view.showVehicleDescription();
        }

        viewCommands.afterApply(command);
    }

    public class ShowUnhandledErrorCommand extends ViewCommand<ConfirmProductVehicleView> {
        ShowUnhandledErrorCommand() {
            // The first constructor argument is the command's tag and matches the view method; the
            // strategy class decides how the queue keeps or drops the command.
            super("showUnhandledError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ConfirmProductVehicleView mvpView) {
            mvpView.showUnhandledError();
        }
    }

    public class ShowParsedErrorCommand extends ViewCommand<ConfirmProductVehicleView> {
        public final String errorMessage;

        ShowParsedErrorCommand(String errorMessage) {
            super("showParsedError", OneExecutionStateStrategy.class);
            // Held so the one replay made on attach passes the original message.
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(ConfirmProductVehicleView mvpView) {
            mvpView.showParsedError(errorMessage);
        }
    }

    public class ShowNetworkErrorCommand extends ViewCommand<ConfirmProductVehicleView> {
        ShowNetworkErrorCommand() {
            super("showNetworkError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ConfirmProductVehicleView mvpView) {
            mvpView.showNetworkError();
        }
    }

    public class NavigateToContactInfoScreenCommand extends ViewCommand<ConfirmProductVehicleView> {
        NavigateToContactInfoScreenCommand() {
            super("navigateToContactInfoScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ConfirmProductVehicleView mvpView) {
            mvpView.navigateToContactInfoScreen();
        }
    }

    public class NavigateToStateSelectionCommand extends ViewCommand<ConfirmProductVehicleView> {
        NavigateToStateSelectionCommand() {
            super("navigateToStateSelection", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ConfirmProductVehicleView mvpView) {
            mvpView.navigateToStateSelection();
        }
    }

    public class NavigateToBackCommand extends ViewCommand<ConfirmProductVehicleView> {
        NavigateToBackCommand() {
            super("navigateToBack", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ConfirmProductVehicleView mvpView) {
            mvpView.navigateToBack();
        }
    }

    public class NavigateReceiptScreenCommand extends ViewCommand<ConfirmProductVehicleView> {
        /**
         * Read back in apply, so the replayed navigation targets the same receipt as the original
         * call.
         */
        public final long receiptId;

        NavigateReceiptScreenCommand(long receiptId) {
            super("navigateReceiptScreen", OneExecutionStateStrategy.class);
            this.receiptId = receiptId;
        }

        @Override
        public void apply(ConfirmProductVehicleView mvpView) {
            mvpView.navigateReceiptScreen(receiptId);
        }
    }

    public class NavigateToAddVehicleScreenCommand extends ViewCommand<ConfirmProductVehicleView> {
        NavigateToAddVehicleScreenCommand() {
            super("navigateToAddVehicleScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ConfirmProductVehicleView mvpView) {
            mvpView.navigateToAddVehicleScreen();
        }
    }

    public class SetVehicleParamsCommand extends ViewCommand<ConfirmProductVehicleView> {
        public final VehicleParams vehicleParams;

        SetVehicleParamsCommand(VehicleParams vehicleParams) {
            // AddToEndSingleStrategy removes an earlier queued SetVehicleParamsCommand before this
            // one is added, so replay applies only the latest params.
            super("setVehicleParams", AddToEndSingleStrategy.class);
            this.vehicleParams = vehicleParams;
        }

        @Override
        public void apply(ConfirmProductVehicleView mvpView) {
            mvpView.setVehicleParams(vehicleParams);
        }
    }

    public class ShowContinueButtonCommand extends ViewCommand<ConfirmProductVehicleView> {
        ShowContinueButtonCommand() {
            super("showContinueButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ConfirmProductVehicleView mvpView) {
            mvpView.showContinueButton();
        }
    }

    public class SetContinueForConfirmClickListenerCommand extends ViewCommand<ConfirmProductVehicleView> {
        SetContinueForConfirmClickListenerCommand() {
            super("setContinueForConfirmClickListener", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ConfirmProductVehicleView mvpView) {
            mvpView.setContinueForConfirmClickListener();
        }
    }

    public class SetStateCommand extends ViewCommand<ConfirmProductVehicleView> {
        public final State state;

        SetStateCommand(State state) {
            super("setState", AddToEndSingleStrategy.class);
            this.state = state;
        }

        @Override
        public void apply(ConfirmProductVehicleView mvpView) {
            mvpView.setState(state);
        }
    }

    public class SetContinueForNewVehicleClickListenerCommand extends ViewCommand<ConfirmProductVehicleView> {
        SetContinueForNewVehicleClickListenerCommand() {
            super("setContinueForNewVehicleClickListener", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ConfirmProductVehicleView mvpView) {
            mvpView.setContinueForNewVehicleClickListener();
        }
    }

    public class HideNewVehicleContainerCommand extends ViewCommand<ConfirmProductVehicleView> {
        HideNewVehicleContainerCommand() {
            super("hideNewVehicleContainer", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ConfirmProductVehicleView mvpView) {
            mvpView.hideNewVehicleContainer();
        }
    }

    public class ShowNewVehicleContainerCommand extends ViewCommand<ConfirmProductVehicleView> {
        ShowNewVehicleContainerCommand() {
            super("showNewVehicleContainer", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ConfirmProductVehicleView mvpView) {
            mvpView.showNewVehicleContainer();
        }
    }

    public class HideVehicleDescriptionCommand extends ViewCommand<ConfirmProductVehicleView> {
        HideVehicleDescriptionCommand() {
            super("hideVehicleDescription", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ConfirmProductVehicleView mvpView) {
            mvpView.hideVehicleDescription();
        }
    }

    public class ShowVehicleDescriptionCommand extends ViewCommand<ConfirmProductVehicleView> {
        ShowVehicleDescriptionCommand() {
            super("showVehicleDescription", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ConfirmProductVehicleView mvpView) {
            mvpView.showVehicleDescription();
        }
    }

    public class HideVehiclesListCommand extends ViewCommand<ConfirmProductVehicleView> {
        HideVehiclesListCommand() {
            super("hideVehiclesList", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ConfirmProductVehicleView mvpView) {
            mvpView.hideVehiclesList();
        }
    }

    public class AddNewVehicleCommand extends ViewCommand<ConfirmProductVehicleView> {
        /**
         * Each queued AddNewVehicleCommand keeps its own vehicle, which is why several additions
         * made while detached all reach the view.
         */
        public final Vehicle vehicle;

        AddNewVehicleCommand(Vehicle vehicle) {
            super("addNewVehicle", OneExecutionStateStrategy.class);
            this.vehicle = vehicle;
        }

        @Override
        public void apply(ConfirmProductVehicleView mvpView) {
            mvpView.addNewVehicle(vehicle);
        }
    }

    public class SetVehiclesCommand extends ViewCommand<ConfirmProductVehicleView> {
        /**
         * Stored together with otherVehicles and passed back in the same argument order on replay.
         */
        public final List<? extends Vehicle> vehicles;

        public final List<? extends Vehicle> otherVehicles;

        SetVehiclesCommand(List<? extends Vehicle> vehicles, List<? extends Vehicle> otherVehicles) {
            super("setVehicles", AddToEndSingleStrategy.class);
            this.vehicles = vehicles;
            this.otherVehicles = otherVehicles;
        }

        @Override
        public void apply(ConfirmProductVehicleView mvpView) {
            mvpView.setVehicles(vehicles, otherVehicles);
        }
    }

    public class HideKeyboardCommand extends ViewCommand<ConfirmProductVehicleView> {
        HideKeyboardCommand() {
            super("hideKeyboard", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ConfirmProductVehicleView mvpView) {
            mvpView.hideKeyboard();
        }
    }

    public class ShowChooseVehicleErrorCommand extends ViewCommand<ConfirmProductVehicleView> {
        ShowChooseVehicleErrorCommand() {
            super("showChooseVehicleError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ConfirmProductVehicleView mvpView) {
            mvpView.showChooseVehicleError();
        }
    }

    public class HideProgressCommand extends ViewCommand<ConfirmProductVehicleView> {
        HideProgressCommand() {
            super("hideProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ConfirmProductVehicleView mvpView) {
            mvpView.hideProgress();
        }
    }

    public class ShowProgressCommand extends ViewCommand<ConfirmProductVehicleView> {
        ShowProgressCommand() {
            super("showProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ConfirmProductVehicleView mvpView) {
            mvpView.showProgress();
        }
    }

    public class ShowAddressCommand extends ViewCommand<ConfirmProductVehicleView> {
        /**
         * The address string given to showAddress, passed unchanged to the view on every replay.
         */
        public final String address;

        ShowAddressCommand(String address) {
            super("showAddress", AddToEndSingleStrategy.class);
            this.address = address;
        }

        @Override
        public void apply(ConfirmProductVehicleView mvpView) {
            mvpView.showAddress(address);
        }
    }

    public class SetRateNameCommand extends ViewCommand<ConfirmProductVehicleView> {
        /**
         * Stored so that each view attaching later is given the latest rate name.
         */
        public final String rateName;

        SetRateNameCommand(String rateName) {
            super("setRateName", AddToEndSingleStrategy.class);
            this.rateName = rateName;
        }

        @Override
        public void apply(ConfirmProductVehicleView mvpView) {
            mvpView.setRateName(rateName);
        }
    }
}
