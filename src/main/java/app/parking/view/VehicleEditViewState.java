/*
 * Records and forwards every call made on the vehicle edit screen's view interface, using the Moxy
 * view-state mechanism. Each interface method wraps its arguments in a matching inner ViewCommand
 * and registers it in the viewCommands queue through beforeApply. It then forwards the call to
 * every attached view and calls afterApply. When no view is attached, the method stops after
 * queuing, so the command waits to be replayed through its apply method once a view attaches.
 * Screen-state calls such as titles, progress, fields and selected values use
 * AddToEndSingleStrategy, while navigation, dialogs and errors use OneExecutionStateStrategy so
 * they are delivered once rather than replayed on every reattach.
 */
package app.parking.view;

import io.brasazo.premiumparking.api.room.entity.State;
import io.brasazo.premiumparking.api.room.entity.Subscription;
import io.brasazo.premiumparking.api.room.entity.Vehicle;
import io.brasazo.premiumparking.api.room.entity.VehicleParams;

import java.util.ArrayList;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Callers use this object in place of a real view. The inherited views collection holds the
 * currently attached VehicleEditView instances, and viewCommands holds the queue that is replayed
 * to a view when it attaches.
 */
public class VehicleEditViewState extends MvpViewState<VehicleEditView> implements VehicleEditView {
    @Override
    public void disableLicensePlate() {
        // A new command object is built on each call, so its fields capture this call's arguments.
        // The same instance is queued and later handed to afterApply, which needs that identical
        // object to find it in the queue.
        DisableLicensePlateCommand disableLicensePlateCommand = new DisableLicensePlateCommand();
        // Queuing happens before the attached-view check, so the command is recorded even when no
        // view is present. With AddToEndSingleStrategy, an earlier queued command of this class is
        // removed and this one is appended at the end.
        viewCommands.beforeApply(disableLicensePlateCommand);
        // When there is no attached view, returning here skips afterApply. A one-execution command
        // therefore stays in the queue until a view attaches and receives it.
        if (hasNotView()) {
            return;
        }

        // Attached views get the call directly rather than through the command's apply, so this
        // loop and apply must make the same call for live views and replayed views to end in the
        // same state.
        for (VehicleEditView vehicleEditView : views) {
            vehicleEditView.disableLicensePlate();
        }

        // afterApply runs only after every attached view was called. For OneExecutionStateStrategy
        // commands it drops the command from the queue, while AddToEndSingleStrategy leaves it in
        // place for later replay.
        viewCommands.afterApply(disableLicensePlateCommand);
    }

    @Override
    public void fillFields(Vehicle vehicle) {
        // The Vehicle reference is stored as is, not copied, so a view that attaches later is
        // filled from the object's state at replay time rather than at call time.
        FillFieldsCommand fillFieldsCommand = new FillFieldsCommand(vehicle);
        viewCommands.beforeApply(fillFieldsCommand);
        if (hasNotView()) {
            return;
        }

        for (VehicleEditView vehicleEditView : views) {
            vehicleEditView.fillFields(vehicle);
        }

        viewCommands.afterApply(fillFieldsCommand);
    }

    @Override
    public void hideInfoIcon() {
        HideInfoIconCommand hideInfoIconCommand = new HideInfoIconCommand();
        viewCommands.beforeApply(hideInfoIconCommand);
        if (hasNotView()) {
            return;
        }

        for (VehicleEditView vehicleEditView : views) {
            // showInfoIcon and hideInfoIcon are separate command classes, so both can sit in the
            // queue at once. Each new call moves its class to the end, so the more recent of the
            // pair is applied last and wins on replay.
            vehicleEditView.hideInfoIcon();
        }

        viewCommands.afterApply(hideInfoIconCommand);
    }

    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        // For example, the calls showProgress, hideProgress, showProgress leave the queue as
        // hideProgress then showProgress, because the second showProgress removes the first. A
        // view attaching afterwards ends with progress shown.
        viewCommands.beforeApply(hideProgressCommand);
        if (hasNotView()) {
            return;
        }

        for (VehicleEditView vehicleEditView : views) {
            vehicleEditView.hideProgress();
        }

        viewCommands.afterApply(hideProgressCommand);
    }

    @Override
    public void hideSubsList() {
        HideSubsListCommand hideSubsListCommand = new HideSubsListCommand();
        // As with the progress pair, whichever of showSubsList or hideSubsList was called last
        // sits later in the queue and decides what a newly attached view shows.
        viewCommands.beforeApply(hideSubsListCommand);
        if (hasNotView()) {
            return;
        }

        for (VehicleEditView vehicleEditView : views) {
            vehicleEditView.hideSubsList();
        }

        viewCommands.afterApply(hideSubsListCommand);
    }

    @Override
    public void initSubsList(Integer index) {
        // index is a boxed Integer and is queued and forwarded unchanged; no null check is made
        // here.
        InitSubsListCommand initSubsListCommand = new InitSubsListCommand(index);
        viewCommands.beforeApply(initSubsListCommand);
        if (hasNotView()) {
            return;
        }

        for (VehicleEditView vehicleEditView : views) {
            vehicleEditView.initSubsList(index);
        }

        viewCommands.afterApply(initSubsListCommand);
    }

    @Override
    public void navigateToColorSelection() {
        NavigateToColorSelectionCommand navigateToColorSelectionCommand = new NavigateToColorSelectionCommand();
        // Navigation uses OneExecutionStateStrategy. If a view is attached, the command is removed
        // again in afterApply. If none is attached, it waits and is delivered once to the next
        // view, so reattaching a view does not repeat the navigation.
        viewCommands.beforeApply(navigateToColorSelectionCommand);
        if (hasNotView()) {
            return;
        }

        for (VehicleEditView vehicleEditView : views) {
            vehicleEditView.navigateToColorSelection();
        }

        viewCommands.afterApply(navigateToColorSelectionCommand);
    }

    @Override
    public void navigateToMakeSelection() {
        NavigateToMakeSelectionCommand navigateToMakeSelectionCommand = new NavigateToMakeSelectionCommand();
        viewCommands.beforeApply(navigateToMakeSelectionCommand);
        if (hasNotView()) {
            return;
        }

        for (VehicleEditView vehicleEditView : views) {
            vehicleEditView.navigateToMakeSelection();
        }

        viewCommands.afterApply(navigateToMakeSelectionCommand);
    }

    @Override
    public void navigateToStateSelection() {
        NavigateToStateSelectionCommand navigateToStateSelectionCommand = new NavigateToStateSelectionCommand();
        // The one-shot strategy does not collapse duplicates. Several calls made while no view is
        // attached each queue their own command, so the next view receives this navigation once
        // per call.
        viewCommands.beforeApply(navigateToStateSelectionCommand);
        if (hasNotView()) {
            return;
        }

        for (VehicleEditView vehicleEditView : views) {
            vehicleEditView.navigateToStateSelection();
        }

        viewCommands.afterApply(navigateToStateSelectionCommand);
    }

    @Override
    public void navigateToTypeSelection() {
        NavigateToTypeSelectionCommand navigateToTypeSelectionCommand = new NavigateToTypeSelectionCommand();
        viewCommands.beforeApply(navigateToTypeSelectionCommand);
        if (hasNotView()) {
            return;
        }

        for (VehicleEditView vehicleEditView : views) {
            vehicleEditView.navigateToTypeSelection();
        }

        viewCommands.afterApply(navigateToTypeSelectionCommand);
    }

    @Override
    public void openReplaceVehicleDialog(ArrayList<Vehicle> vehicleArrayList) {
        // The list reference is kept in the command without copying, so changes made to that list
        // before a detached view attaches show up in the dialog it opens.
        OpenReplaceVehicleDialogCommand openReplaceVehicleDialogCommand =
            new OpenReplaceVehicleDialogCommand(vehicleArrayList);
        viewCommands.beforeApply(openReplaceVehicleDialogCommand);
        if (hasNotView()) {
            return;
        }

        for (VehicleEditView vehicleEditView : views) {
            vehicleEditView.openReplaceVehicleDialog(vehicleArrayList);
        }

        viewCommands.afterApply(openReplaceVehicleDialogCommand);
    }

    @Override
    public void setColor(VehicleParams vehicleParams, int colorPosition) {
        // The params object and the position are queued together, so a later setColor replaces
        // both values at once. No bounds check on colorPosition is made here.
        SetColorCommand setColorCommand = new SetColorCommand(vehicleParams, colorPosition);
        viewCommands.beforeApply(setColorCommand);
        if (hasNotView()) {
            return;
        }

        for (VehicleEditView vehicleEditView : views) {
            vehicleEditView.setColor(vehicleParams, colorPosition);
        }

        viewCommands.afterApply(setColorCommand);
    }

    @Override
    public void setMake(VehicleParams vehicleParams, int makePosition) {
        // setColor, setMake and setType are separate classes, so each keeps only its own latest
        // queued value. A view attaching after all three calls receives the last color, make and
        // type, in the order they were last set.
        SetMakeCommand setMakeCommand = new SetMakeCommand(vehicleParams, makePosition);
        viewCommands.beforeApply(setMakeCommand);
        if (hasNotView()) {
            return;
        }

        for (VehicleEditView vehicleEditView : views) {
            vehicleEditView.setMake(vehicleParams, makePosition);
        }

        viewCommands.afterApply(setMakeCommand);
    }

    @Override
    public void setNewVehicleDescription() {
        // The two description commands are separate classes. Calling this after
        // setUpdateVehicleDescription keeps both queued, with this one later and therefore applied
        // last on replay.
        SetNewVehicleDescriptionCommand setNewVehicleDescriptionCommand = new SetNewVehicleDescriptionCommand();
        viewCommands.beforeApply(setNewVehicleDescriptionCommand);
        if (hasNotView()) {
            return;
        }

        for (VehicleEditView vehicleEditView : views) {
            vehicleEditView.setNewVehicleDescription();
        }

        viewCommands.afterApply(setNewVehicleDescriptionCommand);
    }

    @Override
    public void setState(State state) {
        // Only the latest State passed here survives in the queue; a null state is queued and
        // forwarded like any other value.
        SetStateCommand setStateCommand = new SetStateCommand(state);
        viewCommands.beforeApply(setStateCommand);
        if (hasNotView()) {
            return;
        }

        for (VehicleEditView vehicleEditView : views) {
            vehicleEditView.setState(state);
        }

        viewCommands.afterApply(setStateCommand);
    }

    @Override
    public void setType(VehicleParams vehicleParams, int typePosition) {
        SetTypeCommand setTypeCommand = new SetTypeCommand(vehicleParams, typePosition);
        viewCommands.beforeApply(setTypeCommand);
        if (hasNotView()) {
            return;
        }

        for (VehicleEditView vehicleEditView : views) {
            vehicleEditView.setType(vehicleParams, typePosition);
        }

        viewCommands.afterApply(setTypeCommand);
    }

    @Override
    public void setUpdateVehicleDescription() {
        SetUpdateVehicleDescriptionCommand setUpdateVehicleDescriptionCommand = new SetUpdateVehicleDescriptionCommand();
        viewCommands.beforeApply(setUpdateVehicleDescriptionCommand);
        if (hasNotView()) {
            return;
        }

        for (VehicleEditView vehicleEditView : views) {
            vehicleEditView.setUpdateVehicleDescription();
        }

        viewCommands.afterApply(setUpdateVehicleDescriptionCommand);
    }

    @Override
    public void setVehicleParams(VehicleParams vehicleParams) {
        // Replay runs commands in queue order. If setVehicleParams was called after setColor, a
        // newly attached view receives setColor first and setVehicleParams second, matching the
        // order of the live calls.
        SetVehicleParamsCommand setVehicleParamsCommand = new SetVehicleParamsCommand(vehicleParams);
        viewCommands.beforeApply(setVehicleParamsCommand);
        if (hasNotView()) {
            return;
        }

        for (VehicleEditView vehicleEditView : views) {
            vehicleEditView.setVehicleParams(vehicleParams);
        }

        viewCommands.afterApply(setVehicleParamsCommand);
    }

    @Override
    public void setVehicleResponse(int response) {
        // The response uses AddToEndSingleStrategy, so unlike the error and dialog commands it is
        // replayed to each newly attached view, with only the latest value kept.
        SetVehicleResponseCommand setVehicleResponseCommand = new SetVehicleResponseCommand(response);
        viewCommands.beforeApply(setVehicleResponseCommand);
        if (hasNotView()) {
            return;
        }

        for (VehicleEditView vehicleEditView : views) {
            vehicleEditView.setVehicleResponse(response);
        }

        viewCommands.afterApply(setVehicleResponseCommand);
    }

    @Override
    public void showDeleteDialog() {
        // Once attached views have received this call the command is dropped, so reattaching a
        // view does not reopen the delete dialog through replay.
        ShowDeleteDialogCommand showDeleteDialogCommand = new ShowDeleteDialogCommand();
        viewCommands.beforeApply(showDeleteDialogCommand);
        if (hasNotView()) {
            return;
        }

        for (VehicleEditView vehicleEditView : views) {
            vehicleEditView.showDeleteDialog();
        }

        viewCommands.afterApply(showDeleteDialogCommand);
    }

    @Override
    public void showEditTitle() {
        // showEditTitle and showNewTitle are different command classes, so both may stay queued.
        // Whichever was called last sits later and sets the title that a new view ends up with.
        ShowEditTitleCommand showEditTitleCommand = new ShowEditTitleCommand();
        viewCommands.beforeApply(showEditTitleCommand);
        if (hasNotView()) {
            return;
        }

        for (VehicleEditView vehicleEditView : views) {
            vehicleEditView.showEditTitle();
        }

        viewCommands.afterApply(showEditTitleCommand);
    }

    @Override
    public void showInfoIcon() {
        ShowInfoIconCommand showInfoIconCommand = new ShowInfoIconCommand();
        viewCommands.beforeApply(showInfoIconCommand);
        if (hasNotView()) {
            return;
        }

        for (VehicleEditView vehicleEditView : views) {
            vehicleEditView.showInfoIcon();
        }

        viewCommands.afterApply(showInfoIconCommand);
    }

    @Override
    public void showNetworkError() {
        // A network error raised while no view is attached is shown once to the next view and then
        // dropped. Repeated errors while detached each stay queued and are each shown.
        ShowNetworkErrorCommand showNetworkErrorCommand = new ShowNetworkErrorCommand();
        viewCommands.beforeApply(showNetworkErrorCommand);
        if (hasNotView()) {
            return;
        }

        for (VehicleEditView vehicleEditView : views) {
            vehicleEditView.showNetworkError();
        }

        viewCommands.afterApply(showNetworkErrorCommand);
    }

    @Override
    public void showNewTitle() {
        ShowNewTitleCommand showNewTitleCommand = new ShowNewTitleCommand();
        viewCommands.beforeApply(showNewTitleCommand);
        if (hasNotView()) {
            return;
        }

        for (VehicleEditView vehicleEditView : views) {
            vehicleEditView.showNewTitle();
        }

        viewCommands.afterApply(showNewTitleCommand);
    }

    @Override
    public void showParsedError(String message) {
        // The message string is forwarded unchanged and is held by the queue only until one
        // delivery to views has completed.
        ShowParsedErrorCommand showParsedErrorCommand = new ShowParsedErrorCommand(message);
        viewCommands.beforeApply(showParsedErrorCommand);
        if (hasNotView()) {
            return;
        }

        for (VehicleEditView vehicleEditView : views) {
            vehicleEditView.showParsedError(message);
        }

        viewCommands.afterApply(showParsedErrorCommand);
    }

    @Override
    public void showProgress() {
        // Calling this while a view is attached still leaves the command queued, so any view
        // attaching later also starts with progress shown unless hideProgress was called after it.
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        viewCommands.beforeApply(showProgressCommand);
        if (hasNotView()) {
            return;
        }

        for (VehicleEditView vehicleEditView : views) {
            vehicleEditView.showProgress();
        }

        viewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void showSubsList(List<Subscription> subscriptions) {
        // The subscription list is queued by reference. A later showSubsList call replaces the
        // earlier queued command, so only the newest list is replayed.
        ShowSubsListCommand showSubsListCommand = new ShowSubsListCommand(subscriptions);
        viewCommands.beforeApply(showSubsListCommand);
        if (hasNotView()) {
            return;
        }

        for (VehicleEditView vehicleEditView : views) {
            vehicleEditView.showSubsList(subscriptions);
        }

        viewCommands.afterApply(showSubsListCommand);
    }

    @Override
    public void showUnhandledError() {
        ShowUnhandledErrorCommand showUnhandledErrorCommand = new ShowUnhandledErrorCommand();
        viewCommands.beforeApply(showUnhandledErrorCommand);
        if (hasNotView()) {
            return;
        }

        for (VehicleEditView vehicleEditView : views) {
            vehicleEditView.showUnhandledError();
        }

        viewCommands.afterApply(showUnhandledErrorCommand);
    }

    /**
     * Each inner command passes the base class the name of the view method it stands for and the
     * strategy class that governs how the queue treats it. Its apply method replays that same call
     * on one view.
     */
    public class DisableLicensePlateCommand extends ViewCommand<VehicleEditView> {
        DisableLicensePlateCommand() {
            super("disableLicensePlate", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VehicleEditView vehicleEditView) {
            // The queue calls apply to replay the command on a view that attaches later, so it
            // must match the direct forwarding done in disableLicensePlate.
            vehicleEditView.disableLicensePlate();
        }
    }

    public class FillFieldsCommand extends ViewCommand<VehicleEditView> {
        /**
         * The field is final, so the stored reference cannot be swapped after construction, though
         * the Vehicle it points to is shared with the caller.
         */
        public final Vehicle vehicle;

        FillFieldsCommand(Vehicle vehicle1) {
            super("fillFields", AddToEndSingleStrategy.class);
            vehicle = vehicle1;
        }

        @Override
        public void apply(VehicleEditView vehicleEditView) {
            vehicleEditView.fillFields(vehicle);
        }
    }

    public class HideInfoIconCommand extends ViewCommand<VehicleEditView> {
        HideInfoIconCommand() {
            super("hideInfoIcon", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VehicleEditView vehicleEditView) {
            vehicleEditView.hideInfoIcon();
        }
    }

    public class HideProgressCommand extends ViewCommand<VehicleEditView> {
        HideProgressCommand() {
            super("hideProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VehicleEditView vehicleEditView) {
            vehicleEditView.hideProgress();
        }
    }

    public class HideSubsListCommand extends ViewCommand<VehicleEditView> {
        HideSubsListCommand() {
            super("hideSubsList", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VehicleEditView vehicleEditView) {
            vehicleEditView.hideSubsList();
        }
    }

    public class InitSubsListCommand extends ViewCommand<VehicleEditView> {
        /**
         * The boxed index is kept exactly as given, null included, and passed back on replay.
         */
        public final Integer index;

        InitSubsListCommand(Integer index1) {
            super("initSubsList", AddToEndSingleStrategy.class);
            index = index1;
        }

        @Override
        public void apply(VehicleEditView vehicleEditView) {
            vehicleEditView.initSubsList(index);
        }
    }

    public class NavigateToColorSelectionCommand extends ViewCommand<VehicleEditView> {
        NavigateToColorSelectionCommand() {
            // This strategy makes the navigation a one-shot delivery that is removed from the
            // queue after it reaches a view.
            super("navigateToColorSelection", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(VehicleEditView vehicleEditView) {
            vehicleEditView.navigateToColorSelection();
        }
    }

    public class NavigateToMakeSelectionCommand extends ViewCommand<VehicleEditView> {
        NavigateToMakeSelectionCommand() {
            super("navigateToMakeSelection", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(VehicleEditView vehicleEditView) {
            vehicleEditView.navigateToMakeSelection();
        }
    }

    public class NavigateToStateSelectionCommand extends ViewCommand<VehicleEditView> {
        NavigateToStateSelectionCommand() {
            super("navigateToStateSelection", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(VehicleEditView vehicleEditView) {
            vehicleEditView.navigateToStateSelection();
        }
    }

    public class NavigateToTypeSelectionCommand extends ViewCommand<VehicleEditView> {
        NavigateToTypeSelectionCommand() {
            super("navigateToTypeSelection", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(VehicleEditView vehicleEditView) {
            vehicleEditView.navigateToTypeSelection();
        }
    }

    public class OpenReplaceVehicleDialogCommand extends ViewCommand<VehicleEditView> {
        /**
         * The field holds the caller's list itself, so the dialog sees the list contents as they
         * are when apply runs.
         */
        public final ArrayList<Vehicle> vehicles;

        OpenReplaceVehicleDialogCommand(ArrayList<Vehicle> vehicleArrayList) {
            super("openReplaceVehicleDialog", OneExecutionStateStrategy.class);
            vehicles = vehicleArrayList;
        }

        @Override
        public void apply(VehicleEditView vehicleEditView) {
            vehicleEditView.openReplaceVehicleDialog(vehicles);
        }
    }

    public class SetColorCommand extends ViewCommand<VehicleEditView> {
        /**
         * colorPosition is a primitive int, so its value is fixed at construction, while
         * vehicleParams remains a shared reference.
         */
        public final int colorPosition;

        public final VehicleParams vehicleParams;

        SetColorCommand(VehicleParams vehicleParams1, int colorPosition1) {
            super("setColor", AddToEndSingleStrategy.class);
            vehicleParams = vehicleParams1;
            colorPosition = colorPosition1;
        }

        @Override
        public void apply(VehicleEditView vehicleEditView) {
            vehicleEditView.setColor(vehicleParams, colorPosition);
        }
    }

    public class SetMakeCommand extends ViewCommand<VehicleEditView> {
        public final int makePosition;

        public final VehicleParams vehicleParams;

        SetMakeCommand(VehicleParams vehicleParams1, int makePosition1) {
            super("setMake", AddToEndSingleStrategy.class);
            vehicleParams = vehicleParams1;
            makePosition = makePosition1;
        }

        @Override
        public void apply(VehicleEditView vehicleEditView) {
            vehicleEditView.setMake(vehicleParams, makePosition);
        }
    }

    public class SetNewVehicleDescriptionCommand extends ViewCommand<VehicleEditView> {
        SetNewVehicleDescriptionCommand() {
            super("setNewVehicleDescription", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VehicleEditView vehicleEditView) {
            vehicleEditView.setNewVehicleDescription();
        }
    }

    public class SetStateCommand extends ViewCommand<VehicleEditView> {
        public final State state;

        SetStateCommand(State state1) {
            super("setState", AddToEndSingleStrategy.class);
            state = state1;
        }

        @Override
        public void apply(VehicleEditView vehicleEditView) {
            vehicleEditView.setState(state);
        }
    }

    public class SetTypeCommand extends ViewCommand<VehicleEditView> {
        public final int typePosition;

        public final VehicleParams vehicleParams;

        SetTypeCommand(VehicleParams vehicleParams1, int typePosition1) {
            super("setType", AddToEndSingleStrategy.class);
            vehicleParams = vehicleParams1;
            typePosition = typePosition1;
        }

        @Override
        public void apply(VehicleEditView vehicleEditView) {
            vehicleEditView.setType(vehicleParams, typePosition);
        }
    }

    public class SetUpdateVehicleDescriptionCommand extends ViewCommand<VehicleEditView> {
        SetUpdateVehicleDescriptionCommand() {
            super("setUpdateVehicleDescription", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VehicleEditView vehicleEditView) {
            vehicleEditView.setUpdateVehicleDescription();
        }
    }

    public class SetVehicleParamsCommand extends ViewCommand<VehicleEditView> {
        public final VehicleParams vehicleParams;

        SetVehicleParamsCommand(VehicleParams vehicleParams1) {
            super("setVehicleParams", AddToEndSingleStrategy.class);
            vehicleParams = vehicleParams1;
        }

        @Override
        public void apply(VehicleEditView vehicleEditView) {
            vehicleEditView.setVehicleParams(vehicleParams);
        }
    }

    public class SetVehicleResponseCommand extends ViewCommand<VehicleEditView> {
        /**
         * The response is a primitive int and cannot change after the command is built.
         */
        public final int response;

        SetVehicleResponseCommand(int response1) {
            super("setVehicleResponse", AddToEndSingleStrategy.class);
            response = response1;
        }

        @Override
        public void apply(VehicleEditView vehicleEditView) {
            vehicleEditView.setVehicleResponse(response);
        }
    }

    public class ShowDeleteDialogCommand extends ViewCommand<VehicleEditView> {
        ShowDeleteDialogCommand() {
            // The one-shot strategy keeps a reattached view from opening this dialog a second
            // time.
            super("showDeleteDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(VehicleEditView vehicleEditView) {
            vehicleEditView.showDeleteDialog();
        }
    }

    public class ShowEditTitleCommand extends ViewCommand<VehicleEditView> {
        ShowEditTitleCommand() {
            super("showEditTitle", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VehicleEditView vehicleEditView) {
            vehicleEditView.showEditTitle();
        }
    }

    public class ShowInfoIconCommand extends ViewCommand<VehicleEditView> {
        ShowInfoIconCommand() {
            super("showInfoIcon", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VehicleEditView vehicleEditView) {
            vehicleEditView.showInfoIcon();
        }
    }

    public class ShowNetworkErrorCommand extends ViewCommand<VehicleEditView> {
        ShowNetworkErrorCommand() {
            super("showNetworkError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(VehicleEditView vehicleEditView) {
            vehicleEditView.showNetworkError();
        }
    }

    public class ShowNewTitleCommand extends ViewCommand<VehicleEditView> {
        ShowNewTitleCommand() {
            super("showNewTitle", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VehicleEditView vehicleEditView) {
            vehicleEditView.showNewTitle();
        }
    }

    public class ShowParsedErrorCommand extends ViewCommand<VehicleEditView> {
        public final String message;

        ShowParsedErrorCommand(String message1) {
            // Parsed errors use the one-shot strategy, like the network and unhandled error
            // commands.
            super("showParsedError", OneExecutionStateStrategy.class);
            message = message1;
        }

        @Override
        public void apply(VehicleEditView vehicleEditView) {
            vehicleEditView.showParsedError(message);
        }
    }

    public class ShowProgressCommand extends ViewCommand<VehicleEditView> {
        ShowProgressCommand() {
            super("showProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VehicleEditView vehicleEditView) {
            vehicleEditView.showProgress();
        }
    }

    public class ShowSubsListCommand extends ViewCommand<VehicleEditView> {
        /**
         * The field shares the caller's list, so later changes to it are visible when this command
         * is replayed.
         */
        public final List<Subscription> subscriptions;

        ShowSubsListCommand(List<Subscription> subscriptions1) {
            super("showSubsList", AddToEndSingleStrategy.class);
            subscriptions = subscriptions1;
        }

        @Override
        public void apply(VehicleEditView vehicleEditView) {
            vehicleEditView.showSubsList(subscriptions);
        }
    }

    public class ShowUnhandledErrorCommand extends ViewCommand<VehicleEditView> {
        ShowUnhandledErrorCommand() {
            // Like the other error commands, this is removed from the queue once attached views
            // have received it, and it is never replayed to a later view.
            super("showUnhandledError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(VehicleEditView vehicleEditView) {
            vehicleEditView.showUnhandledError();
        }
    }
}
