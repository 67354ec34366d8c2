/*
 * Records each call made on the vehicle-edit view contract as a Moxy ViewCommand, so that views
 * attached now get the call and views attached later get it replayed. Each interface method wraps
 * its arguments in a command and hands it to viewCommands.beforeApply. If no view is attached it
 * stops there. Otherwise it calls the same method on every attached view and then calls
 * afterApply. Each command's strategy decides whether it stays queued: AddToEndSingleStrategy
 * keeps the latest command of its kind for replay, and OneExecutionStateStrategy delivers it once
 * and then drops it. A command class's name and tag do not always match the view method its apply
 * invokes, so trace replay through apply.
 */
package app.parking.view;

import io.brasazo.premiumparking.api.models.ColorTheme;
import io.brasazo.premiumparking.api.models.ParkingCost;
import io.brasazo.premiumparking.api.models.UnitNumber;
import io.brasazo.premiumparking.api.models.enums.ParkingTimeType;
import io.brasazo.premiumparking.api.room.entity.State;
import io.brasazo.premiumparking.api.room.entity.Vehicle;
import io.brasazo.premiumparking.api.room.entity.VehicleParams;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

// Records view commands and replays them to the attached views.
public class ParkingViewState6 extends MvpViewState<VehicleEditView2> implements VehicleEditView2 {
    /**
     * Builds a ShowCondoInformationCommand holding the unit number and passes the same object
     * straight to every attached view; when a view attaches later, the queued command's apply
     * replays showUnitNumber with the stored value.
     */
    @Override
    public void showUnitNumber(UnitNumber unitNumber) {
        // The command is built before the view check so that beforeApply records it even when no
        // view is attached; otherwise a view attaching later would never receive this call.
        ShowCondoInformationCommand showCondoInformationCommand = new ShowCondoInformationCommand(unitNumber);
        // beforeApply lets the command's strategy edit the queue first; under
        // AddToEndSingleStrategy an earlier queued command of the same kind is removed and this
        // one is appended at the end.
        this.viewCommands.beforeApply(showCondoInformationCommand);
        // With no attached view the method returns after queuing, so the call is not lost but
        // waits for replay; afterApply is skipped on this path.
        if (hasNotView()) {
            return;
        }
        // Delivers by calling the view method directly instead of command.apply; both reach
        // showUnitNumber with the same argument, so the live and replayed paths stay identical.
        for (VehicleEditView2 vehicleEditView2 : this.views) {
            vehicleEditView2.showUnitNumber(unitNumber);
        }
        // afterApply runs only once every attached view has been called; for an
        // AddToEndSingleStrategy command it leaves the command queued so that views attached later
        // still get it.
        this.viewCommands.afterApply(showCondoInformationCommand);
    }

    /**
     * Queued as an InitProgressStepsCommand (tag initProgressSteps) whose apply calls
     * showRateRange. Both ints pass through unchanged, so (2, 5) reaches live views and replayed
     * views as (2, 5); no range check is made here.
     */
    @Override
    public void showRateRange(int progress, int total) {
        InitProgressStepsCommand initProgressStepsCommand = new InitProgressStepsCommand(progress, total);
        this.viewCommands.beforeApply(initProgressStepsCommand);
        if (hasNotView()) {
            return;
        }
        for (VehicleEditView2 vehicleEditView2 : this.views) {
            vehicleEditView2.showRateRange(progress, total);
        }
        this.viewCommands.afterApply(initProgressStepsCommand);
    }

    /**
     * Queued as a HideDetailsButtonCommand, a kind separate from ShowCondoInformationCommand, so
     * both can sit in the queue. Show, hide, show leaves [hide, show], because the second show
     * removes the first and goes to the end, and replay ends with the number shown.
     */
    @Override
    public void hideUnitNumber() {
        HideDetailsButtonCommand hideDetailsButtonCommand = new HideDetailsButtonCommand();
        this.viewCommands.beforeApply(hideDetailsButtonCommand);
        if (hasNotView()) {
            return;
        }
        for (VehicleEditView2 vehicleEditView2 : this.views) {
            vehicleEditView2.hideUnitNumber();
        }
        this.viewCommands.afterApply(hideDetailsButtonCommand);
    }

    /**
     * Recorded through HideProgressInContinueCommand, whose apply calls showPriceBreakdown; search
     * by that class name when tracing how this call is replayed.
     */
    @Override
    public void showPriceBreakdown() {
        HideProgressInContinueCommand hideProgressInContinueCommand = new HideProgressInContinueCommand();
        this.viewCommands.beforeApply(hideProgressInContinueCommand);
        if (hasNotView()) {
            return;
        }
        for (VehicleEditView2 vehicleEditView2 : this.views) {
            vehicleEditView2.showPriceBreakdown();
        }
        this.viewCommands.afterApply(hideProgressInContinueCommand);
    }

    /**
     * Recorded through HideRateDurationCommand, whose apply calls hidePriceBreakdown. Under
     * AddToEndSingleStrategy this stays queued after delivery, so a view that reattaches has the
     * breakdown hidden again.
     */
    @Override
    public void hidePriceBreakdown() {
        HideRateDurationCommand hideRateDurationCommand = new HideRateDurationCommand();
        this.viewCommands.beforeApply(hideRateDurationCommand);
        if (hasNotView()) {
            return;
        }
        for (VehicleEditView2 vehicleEditView2 : this.views) {
            vehicleEditView2.hidePriceBreakdown();
        }
        this.viewCommands.afterApply(hideRateDurationCommand);
    }

    /**
     * Recorded as ShowVehicleProgressCommand, whose apply calls showVehicleSaved. It stays queued
     * after delivery, so a view attaching after the save still receives showVehicleSaved on
     * replay.
     */
    @Override
    public void showVehicleSaved() {
        ShowVehicleProgressCommand showVehicleProgressCommand = new ShowVehicleProgressCommand();
        this.viewCommands.beforeApply(showVehicleProgressCommand);
        if (hasNotView()) {
            return;
        }
        for (VehicleEditView2 vehicleEditView2 : this.views) {
            vehicleEditView2.showVehicleSaved();
        }
        this.viewCommands.afterApply(showVehicleProgressCommand);
    }

    /**
     * Recorded as HideEndlessButtonCommand, whose apply calls hideVehicleSaved. It is a separate
     * kind from the saved-state command, so both stay queued and replay in the order each was last
     * queued.
     */
    @Override
    public void hideVehicleSaved() {
        HideEndlessButtonCommand hideEndlessButtonCommand = new HideEndlessButtonCommand();
        this.viewCommands.beforeApply(hideEndlessButtonCommand);
        if (hasNotView()) {
            return;
        }
        for (VehicleEditView2 vehicleEditView2 : this.views) {
            vehicleEditView2.hideVehicleSaved();
        }
        this.viewCommands.afterApply(hideEndlessButtonCommand);
    }

    /**
     * Uses AddNewVehicleToVacantListCommand under OneExecutionStateStrategy: afterApply removes it
     * once it is delivered, so reattaching views do not navigate again. With no view attached, the
     * command waits and runs once on the next attach.
     */
    @Override
    public void navigateToVehicleDetails(Vehicle vehicle) {
        AddNewVehicleToVacantListCommand addNewVehicleToVacantListCommand = new AddNewVehicleToVacantListCommand(vehicle);
        this.viewCommands.beforeApply(addNewVehicleToVacantListCommand);
        if (hasNotView()) {
            return;
        }
        for (VehicleEditView2 vehicleEditView2 : this.views) {
            vehicleEditView2.navigateToVehicleDetails(vehicle);
        }
        this.viewCommands.afterApply(addNewVehicleToVacantListCommand);
    }

    /**
     * Recorded as HideCondoInformationCommand, whose apply calls showVehicleError. Under
     * AddToEndSingleStrategy the error call stays queued, so every later attach replays it until
     * another command of the same kind replaces it.
     */
    @Override
    public void showVehicleError() {
        HideCondoInformationCommand hideCondoInformationCommand = new HideCondoInformationCommand();
        this.viewCommands.beforeApply(hideCondoInformationCommand);
        if (hasNotView()) {
            return;
        }
        for (VehicleEditView2 vehicleEditView2 : this.views) {
            vehicleEditView2.showVehicleError();
        }
        this.viewCommands.afterApply(hideCondoInformationCommand);
    }

    /**
     * Recorded as DisableContinueButtonCommand, whose apply calls showVehicleForm; it stays queued
     * for replay after delivery.
     */
    @Override
    public void showVehicleForm() {
        DisableContinueButtonCommand disableContinueButtonCommand = new DisableContinueButtonCommand();
        this.viewCommands.beforeApply(disableContinueButtonCommand);
        if (hasNotView()) {
            return;
        }
        for (VehicleEditView2 vehicleEditView2 : this.views) {
            vehicleEditView2.showVehicleForm();
        }
        this.viewCommands.afterApply(disableContinueButtonCommand);
    }

    /**
     * Uses EnableContinueButtonCommand (tag navigateToColorSeletion) under
     * OneExecutionStateStrategy, so it is delivered once. This method and navigateToColorSelection
     * are separate interface methods with separate command classes.
     */
    @Override
    public void navigateToColorSeletion() {
        EnableContinueButtonCommand enableContinueButtonCommand = new EnableContinueButtonCommand();
        this.viewCommands.beforeApply(enableContinueButtonCommand);
        if (hasNotView()) {
            return;
        }
        for (VehicleEditView2 vehicleEditView2 : this.views) {
            vehicleEditView2.navigateToColorSeletion();
        }
        this.viewCommands.afterApply(enableContinueButtonCommand);
    }

    /**
     * Recorded as SetVehicleInfoMessageCommand, which keeps the name in its message field and
     * replays it through showVehicleName; a later call replaces the queued name.
     */
    @Override
    public void showVehicleName(String vehicleName) {
        SetVehicleInfoMessageCommand setVehicleInfoMessageCommand = new SetVehicleInfoMessageCommand(vehicleName);
        this.viewCommands.beforeApply(setVehicleInfoMessageCommand);
        if (hasNotView()) {
            return;
        }
        for (VehicleEditView2 vehicleEditView2 : this.views) {
            vehicleEditView2.showVehicleName(vehicleName);
        }
        this.viewCommands.afterApply(setVehicleInfoMessageCommand);
    }

    /**
     * Captures cost, duration and time type in a ShowRateDetailsCommand under
     * OneExecutionStateStrategy. A call with a duration of 3 is delivered once, then afterApply
     * drops it, so a reattached view does not see the summary again.
     */
    @Override
    public void showCostSummary(ParkingCost estimate, long duration, ParkingTimeType durationType) {
        ShowRateDetailsCommand showRateDetailsCommand = new ShowRateDetailsCommand(estimate, duration, durationType);
        this.viewCommands.beforeApply(showRateDetailsCommand);
        if (hasNotView()) {
            return;
        }
        for (VehicleEditView2 vehicleEditView2 : this.views) {
            vehicleEditView2.showCostSummary(estimate, duration, durationType);
        }
        this.viewCommands.afterApply(showRateDetailsCommand);
    }

    /**
     * Recorded as HideVehicleInfoMessageCommand under AddToEndSingleStrategy. Because the matching
     * show is one-shot and this hide is kept, a view that reattaches replays only the hide.
     */
    @Override
    public void hideCostSummary() {
        HideVehicleInfoMessageCommand hideVehicleInfoMessageCommand = new HideVehicleInfoMessageCommand();
        this.viewCommands.beforeApply(hideVehicleInfoMessageCommand);
        if (hasNotView()) {
            return;
        }
        for (VehicleEditView2 vehicleEditView2 : this.views) {
            vehicleEditView2.hideCostSummary();
        }
        this.viewCommands.afterApply(hideVehicleInfoMessageCommand);
    }

    /**
     * The parameter named duration is stored by ShowRateDurationCommand in its duration field, and
     * its apply passes that value to showPlate; the string is forwarded as is.
     */
    @Override
    public void showPlate(String duration) {
        ShowRateDurationCommand showRateDurationCommand = new ShowRateDurationCommand(duration);
        this.viewCommands.beforeApply(showRateDurationCommand);
        if (hasNotView()) {
            return;
        }
        for (VehicleEditView2 vehicleEditView2 : this.views) {
            vehicleEditView2.showPlate(duration);
        }
        this.viewCommands.afterApply(showRateDurationCommand);
    }

    /**
     * Wraps the theme in ApplyColorThemeCommand; only the latest queued theme survives, so a
     * reattached view is restyled with the most recent one.
     */
    @Override
    public void applyColorTheme(ColorTheme colorTheme) {
        ApplyColorThemeCommand applyColorThemeCommand = new ApplyColorThemeCommand(colorTheme);
        this.viewCommands.beforeApply(applyColorThemeCommand);
        if (hasNotView()) {
            return;
        }
        for (VehicleEditView2 vehicleEditView2 : this.views) {
            vehicleEditView2.applyColorTheme(colorTheme);
        }
        this.viewCommands.afterApply(applyColorThemeCommand);
    }

    /**
     * Recorded as ShowEndlessButtonCommand, whose apply calls showMakeList; its hide counterpart
     * goes through HideContinueButtonTextCommand.
     */
    @Override
    public void showMakeList() {
        ShowEndlessButtonCommand showEndlessButtonCommand = new ShowEndlessButtonCommand();
        this.viewCommands.beforeApply(showEndlessButtonCommand);
        if (hasNotView()) {
            return;
        }
        for (VehicleEditView2 vehicleEditView2 : this.views) {
            vehicleEditView2.showMakeList();
        }
        this.viewCommands.afterApply(showEndlessButtonCommand);
    }

    /**
     * SetVacantVehiclesCommand keeps the list reference it is given, not a copy, so a replay shows
     * the list's contents as they are at replay time rather than at call time.
     */
    @Override
    public void showVehicleList(List<? extends Vehicle> vehicles) {
        SetVacantVehiclesCommand setVacantVehiclesCommand = new SetVacantVehiclesCommand(vehicles);
        this.viewCommands.beforeApply(setVacantVehiclesCommand);
        if (hasNotView()) {
            return;
        }
        for (VehicleEditView2 vehicleEditView2 : this.views) {
            vehicleEditView2.showVehicleList(vehicles);
        }
        this.viewCommands.afterApply(setVacantVehiclesCommand);
    }

    /**
     * Recorded as HideContinueButtonTextCommand, whose apply calls hideMakeList; it stays queued
     * alongside the show command for replay.
     */
    @Override
    public void hideMakeList() {
        HideContinueButtonTextCommand hideContinueButtonTextCommand = new HideContinueButtonTextCommand();
        this.viewCommands.beforeApply(hideContinueButtonTextCommand);
        if (hasNotView()) {
            return;
        }
        for (VehicleEditView2 vehicleEditView2 : this.views) {
            vehicleEditView2.hideMakeList();
        }
        this.viewCommands.afterApply(hideContinueButtonTextCommand);
    }

    /**
     * Recorded as HideAddressCommand, a separate kind from ShowAddressCommand, so replay order
     * follows which of the two was queued last.
     */
    @Override
    public void hideAddress() {
        HideAddressCommand hideAddressCommand = new HideAddressCommand();
        this.viewCommands.beforeApply(hideAddressCommand);
        if (hasNotView()) {
            return;
        }
        for (VehicleEditView2 vehicleEditView2 : this.views) {
            vehicleEditView2.hideAddress();
        }
        this.viewCommands.afterApply(hideAddressCommand);
    }

    /**
     * Hide counterpart of showNewVehicleContainer; both are AddToEndSingleStrategy commands, and
     * each replaces only its own earlier instance.
     */
    @Override
    public void hideNewVehicleContainer() {
        HideNewVehicleContainerCommand hideNewVehicleContainerCommand = new HideNewVehicleContainerCommand();
        this.viewCommands.beforeApply(hideNewVehicleContainerCommand);
        if (hasNotView()) {
            return;
        }
        for (VehicleEditView2 vehicleEditView2 : this.views) {
            vehicleEditView2.hideNewVehicleContainer();
        }
        this.viewCommands.afterApply(hideNewVehicleContainerCommand);
    }

    /**
     * Recorded as HideProgressCommand and kept for replay. Calling showProgress and then
     * hideProgress leaves [show, hide] queued, so a reattached view ends with progress hidden.
     */
    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        this.viewCommands.beforeApply(hideProgressCommand);
        if (hasNotView()) {
            return;
        }
        for (VehicleEditView2 vehicleEditView2 : this.views) {
            vehicleEditView2.hideProgress();
        }
        this.viewCommands.afterApply(hideProgressCommand);
    }

    /**
     * Recorded as HideRateNameCommand; the name-carrying setRateName and the flag-only
     * showRateName use other command kinds and are not removed by this one.
     */
    @Override
    public void hideRateName() {
        HideRateNameCommand hideRateNameCommand = new HideRateNameCommand();
        this.viewCommands.beforeApply(hideRateNameCommand);
        if (hasNotView()) {
            return;
        }
        for (VehicleEditView2 vehicleEditView2 : this.views) {
            vehicleEditView2.hideRateName();
        }
        this.viewCommands.afterApply(hideRateNameCommand);
    }

    /**
     * Hide counterpart of showVehicleDescription, with its own command kind; both stay queued and
     * replay in the order they were last queued.
     */
    @Override
    public void hideVehicleDescription() {
        HideVehicleDescriptionCommand hideVehicleDescriptionCommand = new HideVehicleDescriptionCommand();
        this.viewCommands.beforeApply(hideVehicleDescriptionCommand);
        if (hasNotView()) {
            return;
        }
        for (VehicleEditView2 vehicleEditView2 : this.views) {
            vehicleEditView2.hideVehicleDescription();
        }
        this.viewCommands.afterApply(hideVehicleDescriptionCommand);
    }

    /**
     * Recorded as HideVehiclesListCommand and kept for replay; it does not remove the queued list
     * data from showVehicleList or setVehicles.
     */
    @Override
    public void hideVehiclesList() {
        HideVehiclesListCommand hideVehiclesListCommand = new HideVehiclesListCommand();
        this.viewCommands.beforeApply(hideVehiclesListCommand);
        if (hasNotView()) {
            return;
        }
        for (VehicleEditView2 vehicleEditView2 : this.views) {
            vehicleEditView2.hideVehiclesList();
        }
        this.viewCommands.afterApply(hideVehiclesListCommand);
    }

    /**
     * Uses AddNewVehicleToSubListCommand under OneExecutionStateStrategy, so navigateToVehicleEdit
     * reaches views once; if none is attached, it runs on the next attach and is then dropped.
     */
    @Override
    public void navigateToVehicleEdit(Vehicle vehicle) {
        AddNewVehicleToSubListCommand addNewVehicleToSubListCommand = new AddNewVehicleToSubListCommand(vehicle);
        this.viewCommands.beforeApply(addNewVehicleToSubListCommand);
        if (hasNotView()) {
            return;
        }
        for (VehicleEditView2 vehicleEditView2 : this.views) {
            vehicleEditView2.navigateToVehicleEdit(vehicle);
        }
        this.viewCommands.afterApply(addNewVehicleToSubListCommand);
    }

    /**
     * Both lists are stored by reference in SetVehiclesForSubscriptionsCommand and passed in the
     * same order on replay; a new call replaces the queued pair.
     */
    @Override
    public void setVehiclesForSubscriptions(List<? extends Vehicle> vehicleList, List<? extends Vehicle> subVehicleList) {
        SetVehiclesForSubscriptionsCommand setVehiclesForSubscriptionsCommand = new SetVehiclesForSubscriptionsCommand(vehicleList, subVehicleList);
        this.viewCommands.beforeApply(setVehiclesForSubscriptionsCommand);
        if (hasNotView()) {
            return;
        }
        for (VehicleEditView2 vehicleEditView2 : this.views) {
            vehicleEditView2.setVehiclesForSubscriptions(vehicleList, subVehicleList);
        }
        this.viewCommands.afterApply(setVehiclesForSubscriptionsCommand);
    }

    /**
     * One-shot navigation: NavigateToAddVehicleScreenCommand is removed by afterApply after
     * delivery, so reattaching views do not open the screen again.
     */
    @Override
    public void navigateToAddVehicleScreen() {
        NavigateToAddVehicleScreenCommand navigateToAddVehicleScreenCommand = new NavigateToAddVehicleScreenCommand();
        this.viewCommands.beforeApply(navigateToAddVehicleScreenCommand);
        if (hasNotView()) {
            return;
        }
        for (VehicleEditView2 vehicleEditView2 : this.views) {
            vehicleEditView2.navigateToAddVehicleScreen();
        }
        this.viewCommands.afterApply(navigateToAddVehicleScreenCommand);
    }

    /**
     * One-shot navigation through NavigateToColorSelectionCommand, kept apart from the
     * EnableContinueButtonCommand used by navigateToColorSeletion.
     */
    @Override
    public void navigateToColorSelection() {
        NavigateToColorSelectionCommand navigateToColorSelectionCommand = new NavigateToColorSelectionCommand();
        this.viewCommands.beforeApply(navigateToColorSelectionCommand);
        if (hasNotView()) {
            return;
        }
        for (VehicleEditView2 vehicleEditView2 : this.views) {
            vehicleEditView2.navigateToColorSelection();
        }
        this.viewCommands.afterApply(navigateToColorSelectionCommand);
    }

    /**
     * One-shot navigation: the command is queued, delivered once to the views present, then
     * removed by afterApply.
     */
    @Override
    public void navigateToMakeSelection() {
        NavigateToMakeSelectionCommand navigateToMakeSelectionCommand = new NavigateToMakeSelectionCommand();
        this.viewCommands.beforeApply(navigateToMakeSelectionCommand);
        if (hasNotView()) {
            return;
        }
        for (VehicleEditView2 vehicleEditView2 : this.views) {
            vehicleEditView2.navigateToMakeSelection();
        }
        this.viewCommands.afterApply(navigateToMakeSelectionCommand);
    }

    /**
     * Same one-shot handling as the other navigation calls; if no view is attached, the command is
     * kept until the next attach and then dropped.
     */
    @Override
    public void navigateToStateSelection() {
        NavigateToStateSelectionCommand navigateToStateSelectionCommand = new NavigateToStateSelectionCommand();
        this.viewCommands.beforeApply(navigateToStateSelectionCommand);
        if (hasNotView()) {
            return;
        }
        for (VehicleEditView2 vehicleEditView2 : this.views) {
            vehicleEditView2.navigateToStateSelection();
        }
        this.viewCommands.afterApply(navigateToStateSelectionCommand);
    }

    /**
     * One-shot navigation through NavigateToTypeSelectionCommand under OneExecutionStateStrategy.
     */
    @Override
    public void navigateToTypeSelection() {
        NavigateToTypeSelectionCommand navigateToTypeSelectionCommand = new NavigateToTypeSelectionCommand();
        this.viewCommands.beforeApply(navigateToTypeSelectionCommand);
        if (hasNotView()) {
            return;
        }
        for (VehicleEditView2 vehicleEditView2 : this.views) {
            vehicleEditView2.navigateToTypeSelection();
        }
        this.viewCommands.afterApply(navigateToTypeSelectionCommand);
    }

    /**
     * Recorded as ShowContinueButtonTextCommand, whose apply calls showTypeList; the hide side
     * uses HideTotalPriceCommand.
     */
    @Override
    public void showTypeList() {
        ShowContinueButtonTextCommand showContinueButtonTextCommand = new ShowContinueButtonTextCommand();
        this.viewCommands.beforeApply(showContinueButtonTextCommand);
        if (hasNotView()) {
            return;
        }
        for (VehicleEditView2 vehicleEditView2 : this.views) {
            vehicleEditView2.showTypeList();
        }
        this.viewCommands.afterApply(showContinueButtonTextCommand);
    }

    /**
     * Recorded as HideTotalPriceCommand, whose apply calls hideTypeList. It is a different kind
     * from ShowTotalPriceCommand, so it does not remove a queued showTotalPrice.
     */
    @Override
    public void hideTypeList() {
        HideTotalPriceCommand hideTotalPriceCommand = new HideTotalPriceCommand();
        this.viewCommands.beforeApply(hideTotalPriceCommand);
        if (hasNotView()) {
            return;
        }
        for (VehicleEditView2 vehicleEditView2 : this.views) {
            vehicleEditView2.hideTypeList();
        }
        this.viewCommands.afterApply(hideTotalPriceCommand);
    }

    /**
     * Recorded as ShowProgressInContinueCommand, whose apply calls showColorList; the hide side is
     * HideVehicleProgressCommand.
     */
    @Override
    public void showColorList() {
        ShowProgressInContinueCommand showProgressInContinueCommand = new ShowProgressInContinueCommand();
        this.viewCommands.beforeApply(showProgressInContinueCommand);
        if (hasNotView()) {
            return;
        }
        for (VehicleEditView2 vehicleEditView2 : this.views) {
            vehicleEditView2.showColorList();
        }
        this.viewCommands.afterApply(showProgressInContinueCommand);
    }

    /**
     * SetColorCommand stores colorId in its colorIndex field and replays setColor with the same
     * params reference and number, e.g. (params, 4) becomes (params, 4).
     */
    @Override
    public void setColor(VehicleParams params, int colorId) {
        SetColorCommand setColorCommand = new SetColorCommand(params, colorId);
        this.viewCommands.beforeApply(setColorCommand);
        if (hasNotView()) {
            return;
        }
        for (VehicleEditView2 vehicleEditView2 : this.views) {
            vehicleEditView2.setColor(params, colorId);
        }
        this.viewCommands.afterApply(setColorCommand);
    }

    /**
     * Flag-only command kept for replay, so a reattached view gets the confirm listener again
     * unless the call is replaced by a newer one of the same kind.
     */
    @Override
    public void setContinueForConfirmClickListener() {
        SetContinueForConfirmClickListenerCommand setContinueForConfirmClickListenerCommand = new SetContinueForConfirmClickListenerCommand();
        this.viewCommands.beforeApply(setContinueForConfirmClickListenerCommand);
        if (hasNotView()) {
            return;
        }
        for (VehicleEditView2 vehicleEditView2 : this.views) {
            vehicleEditView2.setContinueForConfirmClickListener();
        }
        this.viewCommands.afterApply(setContinueForConfirmClickListenerCommand);
    }

    /**
     * Kept for replay like the confirm-listener call; the two are separate kinds, so both may be
     * queued and replay in the order they were last queued.
     */
    @Override
    public void setContinueForNewVehicleClickListener() {
        SetContinueForNewVehicleClickListenerCommand setContinueForNewVehicleClickListenerCommand = new SetContinueForNewVehicleClickListenerCommand();
        this.viewCommands.beforeApply(setContinueForNewVehicleClickListenerCommand);
        if (hasNotView()) {
            return;
        }
        for (VehicleEditView2 vehicleEditView2 : this.views) {
            vehicleEditView2.setContinueForNewVehicleClickListener();
        }
        this.viewCommands.afterApply(setContinueForNewVehicleClickListenerCommand);
    }

    /**
     * SetMakeCommand stores makeId as makeIndex; apply passes it back unchanged with the same
     * params reference.
     */
    @Override
    public void setMake(VehicleParams params, int makeId) {
        SetMakeCommand setMakeCommand = new SetMakeCommand(params, makeId);
        this.viewCommands.beforeApply(setMakeCommand);
        if (hasNotView()) {
            return;
        }
        for (VehicleEditView2 vehicleEditView2 : this.views) {
            vehicleEditView2.setMake(params, makeId);
        }
        this.viewCommands.afterApply(setMakeCommand);
    }

    /**
     * Keeps the latest rate name for replay through SetRateNameCommand; null or empty strings are
     * stored as is.
     */
    @Override
    public void setRateName(String rateName) {
        SetRateNameCommand setRateNameCommand = new SetRateNameCommand(rateName);
        this.viewCommands.beforeApply(setRateNameCommand);
        if (hasNotView()) {
            return;
        }
        for (VehicleEditView2 vehicleEditView2 : this.views) {
            vehicleEditView2.setRateName(rateName);
        }
        this.viewCommands.afterApply(setRateNameCommand);
    }

    /**
     * Captures the State entity in SetStateCommand, so a reattached view gets the most recent
     * state passed here.
     */
    @Override
    public void setState(State state) {
        SetStateCommand setStateCommand = new SetStateCommand(state);
        this.viewCommands.beforeApply(setStateCommand);
        if (hasNotView()) {
            return;
        }
        for (VehicleEditView2 vehicleEditView2 : this.views) {
            vehicleEditView2.setState(state);
        }
        this.viewCommands.afterApply(setStateCommand);
    }

    /**
     * SetTypeCommand stores typeId as typeIndex and replays setType with the same params
     * reference.
     */
    @Override
    public void setType(VehicleParams params, int typeId) {
        SetTypeCommand setTypeCommand = new SetTypeCommand(params, typeId);
        this.viewCommands.beforeApply(setTypeCommand);
        if (hasNotView()) {
            return;
        }
        for (VehicleEditView2 vehicleEditView2 : this.views) {
            vehicleEditView2.setType(params, typeId);
        }
        this.viewCommands.afterApply(setTypeCommand);
    }

    /**
     * Stores the params reference, so changes made to that object after this call show up in a
     * later replay.
     */
    @Override
    public void setVehicleParams(VehicleParams params) {
        SetVehicleParamsCommand setVehicleParamsCommand = new SetVehicleParamsCommand(params);
        this.viewCommands.beforeApply(setVehicleParamsCommand);
        if (hasNotView()) {
            return;
        }
        for (VehicleEditView2 vehicleEditView2 : this.views) {
            vehicleEditView2.setVehicleParams(params);
        }
        this.viewCommands.afterApply(setVehicleParamsCommand);
    }

    /**
     * Keeps the latest address string for replay; it does not remove a queued HideAddressCommand.
     */
    @Override
    public void showAddress(String address) {
        ShowAddressCommand showAddressCommand = new ShowAddressCommand(address);
        this.viewCommands.beforeApply(showAddressCommand);
        if (hasNotView()) {
            return;
        }
        for (VehicleEditView2 vehicleEditView2 : this.views) {
            vehicleEditView2.showAddress(address);
        }
        this.viewCommands.afterApply(showAddressCommand);
    }

    /**
     * Kept for replay; hideStateList's HideContinueButtonCommand is a separate kind and does not
     * replace it.
     */
    @Override
    public void showContinueButton() {
        ShowContinueButtonCommand showContinueButtonCommand = new ShowContinueButtonCommand();
        this.viewCommands.beforeApply(showContinueButtonCommand);
        if (hasNotView()) {
            return;
        }
        for (VehicleEditView2 vehicleEditView2 : this.views) {
            vehicleEditView2.showContinueButton();
        }
        this.viewCommands.afterApply(showContinueButtonCommand);
    }

    /**
     * Under AddToEndSingleStrategy the network error stays queued after delivery, so it is shown
     * again whenever a view reattaches.
     */
    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand showNetworkErrorCommand = new ShowNetworkErrorCommand();
        this.viewCommands.beforeApply(showNetworkErrorCommand);
        if (hasNotView()) {
            return;
        }
        for (VehicleEditView2 vehicleEditView2 : this.views) {
            vehicleEditView2.showNetworkError();
        }
        this.viewCommands.afterApply(showNetworkErrorCommand);
    }

    /**
     * Show counterpart of hideNewVehicleContainer; the latest of each kind stays queued.
     */
    @Override
    public void showNewVehicleContainer() {
        ShowNewVehicleContainerCommand showNewVehicleContainerCommand = new ShowNewVehicleContainerCommand();
        this.viewCommands.beforeApply(showNewVehicleContainerCommand);
        if (hasNotView()) {
            return;
        }
        for (VehicleEditView2 vehicleEditView2 : this.views) {
            vehicleEditView2.showNewVehicleContainer();
        }
        this.viewCommands.afterApply(showNewVehicleContainerCommand);
    }

    /**
     * Keeps the latest message for replay through ShowParsedErrorCommand; each new message
     * replaces the queued one.
     */
    @Override
    public void showParsedError(String message) {
        ShowParsedErrorCommand showParsedErrorCommand = new ShowParsedErrorCommand(message);
        this.viewCommands.beforeApply(showParsedErrorCommand);
        if (hasNotView()) {
            return;
        }
        for (VehicleEditView2 vehicleEditView2 : this.views) {
            vehicleEditView2.showParsedError(message);
        }
        this.viewCommands.afterApply(showParsedErrorCommand);
    }

    /**
     * Kept for replay, so a view attaching while loading also shows progress, until a later
     * hideProgress is queued after it.
     */
    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        this.viewCommands.beforeApply(showProgressCommand);
        if (hasNotView()) {
            return;
        }
        for (VehicleEditView2 vehicleEditView2 : this.views) {
            vehicleEditView2.showProgress();
        }
        this.viewCommands.afterApply(showProgressCommand);
    }

    /**
     * Keeps the tip text in ShowRateDetailsMessageCommand's message field for replay.
     */
    @Override
    public void showRateDetailsMessage(String tip) {
        ShowRateDetailsMessageCommand showRateDetailsMessageCommand = new ShowRateDetailsMessageCommand(tip);
        this.viewCommands.beforeApply(showRateDetailsMessageCommand);
        if (hasNotView()) {
            return;
        }
        for (VehicleEditView2 vehicleEditView2 : this.views) {
            vehicleEditView2.showRateDetailsMessage(tip);
        }
        this.viewCommands.afterApply(showRateDetailsMessageCommand);
    }

    /**
     * Keeps the price string for replay; the price is passed through as text with no formatting
     * here.
     */
    @Override
    public void showTotalPrice(String totalPrice) {
        ShowTotalPriceCommand showTotalPriceCommand = new ShowTotalPriceCommand(totalPrice);
        this.viewCommands.beforeApply(showTotalPriceCommand);
        if (hasNotView()) {
            return;
        }
        for (VehicleEditView2 vehicleEditView2 : this.views) {
            vehicleEditView2.showTotalPrice(totalPrice);
        }
        this.viewCommands.afterApply(showTotalPriceCommand);
    }

    /**
     * Like the other error calls, this stays queued and is replayed on every attach.
     */
    @Override
    public void showUnhandledError() {
        ShowUnhandledErrorCommand showUnhandledErrorCommand = new ShowUnhandledErrorCommand();
        this.viewCommands.beforeApply(showUnhandledErrorCommand);
        if (hasNotView()) {
            return;
        }
        for (VehicleEditView2 vehicleEditView2 : this.views) {
            vehicleEditView2.showUnhandledError();
        }
        this.viewCommands.afterApply(showUnhandledErrorCommand);
    }

    /**
     * Show counterpart of hideVehicleDescription, kept for replay.
     */
    @Override
    public void showVehicleDescription() {
        ShowVehicleDescriptionCommand showVehicleDescriptionCommand = new ShowVehicleDescriptionCommand();
        this.viewCommands.beforeApply(showVehicleDescriptionCommand);
        if (hasNotView()) {
            return;
        }
        for (VehicleEditView2 vehicleEditView2 : this.views) {
            vehicleEditView2.showVehicleDescription();
        }
        this.viewCommands.afterApply(showVehicleDescriptionCommand);
    }

    /**
     * Recorded as HideVehicleProgressCommand, whose apply calls hideColorList, not
     * hideVehicleProgress; hideVehicleProgress uses HideVehicleProgressViewCommand.
     */
    @Override
    public void hideColorList() {
        HideVehicleProgressCommand hideVehicleProgressCommand = new HideVehicleProgressCommand();
        this.viewCommands.beforeApply(hideVehicleProgressCommand);
        if (hasNotView()) {
            return;
        }
        for (VehicleEditView2 vehicleEditView2 : this.views) {
            vehicleEditView2.hideColorList();
        }
        this.viewCommands.afterApply(hideVehicleProgressCommand);
    }

    /**
     * Recorded as ShowDetailsButtonCommand, whose apply calls showStateList.
     */
    @Override
    public void showStateList() {
        ShowDetailsButtonCommand showDetailsButtonCommand = new ShowDetailsButtonCommand();
        this.viewCommands.beforeApply(showDetailsButtonCommand);
        if (hasNotView()) {
            return;
        }
        for (VehicleEditView2 vehicleEditView2 : this.views) {
            vehicleEditView2.showStateList();
        }
        this.viewCommands.afterApply(showDetailsButtonCommand);
    }

    /**
     * Recorded as HideContinueButtonCommand, whose apply calls hideStateList; it does not replace
     * a queued showContinueButton.
     */
    @Override
    public void hideStateList() {
        HideContinueButtonCommand hideContinueButtonCommand = new HideContinueButtonCommand();
        this.viewCommands.beforeApply(hideContinueButtonCommand);
        if (hasNotView()) {
            return;
        }
        for (VehicleEditView2 vehicleEditView2 : this.views) {
            vehicleEditView2.hideStateList();
        }
        this.viewCommands.afterApply(hideContinueButtonCommand);
    }

    /**
     * Holds the params reference passed to setVehicleParams; the package-private constructor means
     * only code in this package creates it.
     */
    public class SetVehicleParamsCommand extends ViewCommand<VehicleEditView2> {
        public final VehicleParams params;

        SetVehicleParamsCommand(VehicleParams params) {
            super("setVehicleParams", AddToEndSingleStrategy.class);
            this.params = params;
        }

        @Override
        public void apply(VehicleEditView2 viewContract) {
            viewContract.setVehicleParams(this.params);
        }
    }

    /**
     * Tagged hideCondoInformation but replays showVehicleError; it takes no arguments, so every
     * instance replays the same call.
     */
    public class HideCondoInformationCommand extends ViewCommand<VehicleEditView2> {
        HideCondoInformationCommand() {
            super("hideCondoInformation", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VehicleEditView2 viewContract) {
            viewContract.showVehicleError();
        }
    }

    /**
     * Carries the unit number handed to showUnitNumber; the field is final, so a queued command
     * always replays the value it was built with.
     */
    public class ShowCondoInformationCommand extends ViewCommand<VehicleEditView2> {
        public final UnitNumber number;

        ShowCondoInformationCommand(UnitNumber number) {
            super("showCondoInformation", AddToEndSingleStrategy.class);
            this.number = number;
        }

        @Override
        public void apply(VehicleEditView2 viewContract) {
            viewContract.showUnitNumber(this.number);
        }
    }

    /**
     * Holds both ints for replay; apply passes them in the same order, progress then total.
     */
    public class InitProgressStepsCommand extends ViewCommand<VehicleEditView2> {
        public final int progress;
        public final int total;

        InitProgressStepsCommand(int progress, int total) {
            super("initProgressSteps", AddToEndSingleStrategy.class);
            this.progress = progress;
            this.total = total;
        }

        @Override
        public void apply(VehicleEditView2 viewContract) {
            viewContract.showRateRange(this.progress, this.total);
        }
    }

    /**
     * Tagged hideVehicleProgress but replays hideColorList, so it is a separate class from
     * HideVehicleProgressViewCommand, which replays hideVehicleProgress.
     */
    public class HideVehicleProgressCommand extends ViewCommand<VehicleEditView2> {
        HideVehicleProgressCommand() {
            super("hideVehicleProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VehicleEditView2 viewContract) {
            viewContract.hideColorList();
        }
    }

    /**
     * Tagged showVehicleProgress; apply replays showVehicleSaved.
     */
    public class ShowVehicleProgressCommand extends ViewCommand<VehicleEditView2> {
        ShowVehicleProgressCommand() {
            super("showVehicleProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VehicleEditView2 viewContract) {
            viewContract.showVehicleSaved();
        }
    }

    /**
     * Tagged hideEndlessButton; apply replays hideVehicleSaved.
     */
    public class HideEndlessButtonCommand extends ViewCommand<VehicleEditView2> {
        HideEndlessButtonCommand() {
            super("hideEndlessButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VehicleEditView2 viewContract) {
            viewContract.hideVehicleSaved();
        }
    }

    /**
     * Tagged showEndlessButton; apply replays showMakeList.
     */
    public class ShowEndlessButtonCommand extends ViewCommand<VehicleEditView2> {
        ShowEndlessButtonCommand() {
            super("showEndlessButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VehicleEditView2 viewContract) {
            viewContract.showMakeList();
        }
    }

    /**
     * Field colorIndex holds the value given as colorId; apply pairs it with the stored params.
     */
    public class SetColorCommand extends ViewCommand<VehicleEditView2> {
        public final VehicleParams params;
        public final int colorIndex;

        SetColorCommand(VehicleParams params, int colorId) {
            super("setColor", AddToEndSingleStrategy.class);
            this.params = params;
            this.colorIndex = colorId;
        }

        @Override
        public void apply(VehicleEditView2 viewContract) {
            viewContract.setColor(this.params, this.colorIndex);
        }
    }

    /**
     * Field typeIndex holds the value given as typeId.
     */
    public class SetTypeCommand extends ViewCommand<VehicleEditView2> {
        public final VehicleParams params;
        public final int typeIndex;

        SetTypeCommand(VehicleParams params, int typeId) {
            super("setType", AddToEndSingleStrategy.class);
            this.params = params;
            this.typeIndex = typeId;
        }

        @Override
        public void apply(VehicleEditView2 viewContract) {
            viewContract.setType(this.params, this.typeIndex);
        }
    }

    /**
     * Field makeIndex holds the value given as makeId.
     */
    public class SetMakeCommand extends ViewCommand<VehicleEditView2> {
        public final VehicleParams params;
        public final int makeIndex;

        SetMakeCommand(VehicleParams params, int makeId) {
            super("setMake", AddToEndSingleStrategy.class);
            this.params = params;
            this.makeIndex = makeId;
        }

        @Override
        public void apply(VehicleEditView2 viewContract) {
            viewContract.setMake(this.params, this.makeIndex);
        }
    }

    /**
     * Holds the State passed to setState and replays it as is.
     */
    public class SetStateCommand extends ViewCommand<VehicleEditView2> {
        public final State state;

        SetStateCommand(State state) {
            super("setState", AddToEndSingleStrategy.class);
            this.state = state;
        }

        @Override
        public void apply(VehicleEditView2 viewContract) {
            viewContract.setState(this.state);
        }
    }

    /**
     * Tagged hideContinueButtonText; apply replays hideMakeList.
     */
    public class HideContinueButtonTextCommand extends ViewCommand<VehicleEditView2> {
        HideContinueButtonTextCommand() {
            super("hideContinueButtonText", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VehicleEditView2 viewContract) {
            viewContract.hideMakeList();
        }
    }

    /**
     * Tagged showContinueButtonText; apply replays showTypeList.
     */
    public class ShowContinueButtonTextCommand extends ViewCommand<VehicleEditView2> {
        ShowContinueButtonTextCommand() {
            super("showContinueButtonText", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VehicleEditView2 viewContract) {
            viewContract.showTypeList();
        }
    }

    /**
     * Tagged disableContinueButton; apply replays showVehicleForm.
     */
    public class DisableContinueButtonCommand extends ViewCommand<VehicleEditView2> {
        DisableContinueButtonCommand() {
            super("disableContinueButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VehicleEditView2 viewContract) {
            viewContract.showVehicleForm();
        }
    }

    /**
     * Uses OneExecutionStateStrategy, so after afterApply it leaves the queue and is not replayed
     * on reattach.
     */
    public class EnableContinueButtonCommand extends ViewCommand<VehicleEditView2> {
        EnableContinueButtonCommand() {
            super("navigateToColorSeletion", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(VehicleEditView2 viewContract) {
            viewContract.navigateToColorSeletion();
        }
    }

    /**
     * No arguments; AddToEndSingleStrategy keeps at most the latest instance queued.
     */
    public class SetContinueForConfirmClickListenerCommand extends ViewCommand<VehicleEditView2> {
        SetContinueForConfirmClickListenerCommand() {
            super("setContinueForConfirmClickListener", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VehicleEditView2 viewContract) {
            viewContract.setContinueForConfirmClickListener();
        }
    }

    /**
     * Kept separately from the confirm-listener command, so replay order between the two follows
     * which was queued last.
     */
    public class SetContinueForNewVehicleClickListenerCommand extends ViewCommand<VehicleEditView2> {
        SetContinueForNewVehicleClickListenerCommand() {
            super("setContinueForNewVehicleClickListener", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VehicleEditView2 viewContract) {
            viewContract.setContinueForNewVehicleClickListener();
        }
    }

    /**
     * No arguments; replays hideNewVehicleContainer.
     */
    public class HideNewVehicleContainerCommand extends ViewCommand<VehicleEditView2> {
        HideNewVehicleContainerCommand() {
            super("hideNewVehicleContainer", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VehicleEditView2 viewContract) {
            viewContract.hideNewVehicleContainer();
        }
    }

    /**
     * No arguments; replays showNewVehicleContainer.
     */
    public class ShowNewVehicleContainerCommand extends ViewCommand<VehicleEditView2> {
        ShowNewVehicleContainerCommand() {
            super("showNewVehicleContainer", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VehicleEditView2 viewContract) {
            viewContract.showNewVehicleContainer();
        }
    }

    /**
     * One-shot command; fields cost, duration and timeType keep the three arguments of
     * showCostSummary in the order apply passes them back.
     */
    public class ShowRateDetailsCommand extends ViewCommand<VehicleEditView2> {
        public final ParkingCost cost;
        public final long duration;
        public final ParkingTimeType timeType;

        ShowRateDetailsCommand(ParkingCost estimate, long duration, ParkingTimeType durationType) {
            super("showRateDetails", OneExecutionStateStrategy.class);
            this.cost = estimate;
            this.duration = duration;
            this.timeType = durationType;
        }

        @Override
        public void apply(VehicleEditView2 viewContract) {
            viewContract.showCostSummary(this.cost, this.duration, this.timeType);
        }
    }

    /**
     * Tagged hideDetailsButton; apply replays hideUnitNumber.
     */
    public class HideDetailsButtonCommand extends ViewCommand<VehicleEditView2> {
        HideDetailsButtonCommand() {
            super("hideDetailsButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VehicleEditView2 viewContract) {
            viewContract.hideUnitNumber();
        }
    }

    /**
     * Tagged showDetailsButton; apply replays showStateList.
     */
    public class ShowDetailsButtonCommand extends ViewCommand<VehicleEditView2> {
        ShowDetailsButtonCommand() {
            super("showDetailsButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VehicleEditView2 viewContract) {
            viewContract.showStateList();
        }
    }

    /**
     * Tagged hideContinueButton; apply replays hideStateList.
     */
    public class HideContinueButtonCommand extends ViewCommand<VehicleEditView2> {
        HideContinueButtonCommand() {
            super("hideContinueButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VehicleEditView2 viewContract) {
            viewContract.hideStateList();
        }
    }

    /**
     * Replays showContinueButton and is kept in the queue.
     */
    public class ShowContinueButtonCommand extends ViewCommand<VehicleEditView2> {
        ShowContinueButtonCommand() {
            super("showContinueButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VehicleEditView2 viewContract) {
            viewContract.showContinueButton();
        }
    }

    /**
     * Replays hideVehicleDescription.
     */
    public class HideVehicleDescriptionCommand extends ViewCommand<VehicleEditView2> {
        HideVehicleDescriptionCommand() {
            super("hideVehicleDescription", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VehicleEditView2 viewContract) {
            viewContract.hideVehicleDescription();
        }
    }

    /**
     * Replays showVehicleDescription.
     */
    public class ShowVehicleDescriptionCommand extends ViewCommand<VehicleEditView2> {
        ShowVehicleDescriptionCommand() {
            super("showVehicleDescription", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VehicleEditView2 viewContract) {
            viewContract.showVehicleDescription();
        }
    }

    /**
     * Replays hideVehiclesList; it holds no list data.
     */
    public class HideVehiclesListCommand extends ViewCommand<VehicleEditView2> {
        HideVehiclesListCommand() {
            super("hideVehiclesList", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VehicleEditView2 viewContract) {
            viewContract.hideVehiclesList();
        }
    }

    /**
     * One-shot; holds the Vehicle passed to navigateToVehicleEdit and is dropped after its first
     * delivery.
     */
    public class AddNewVehicleToSubListCommand extends ViewCommand<VehicleEditView2> {
        public final Vehicle vehicle;

        AddNewVehicleToSubListCommand(Vehicle vehicle) {
            super("addNewVehicleToSubList", OneExecutionStateStrategy.class);
            this.vehicle = vehicle;
        }

        @Override
        public void apply(VehicleEditView2 viewContract) {
            viewContract.navigateToVehicleEdit(this.vehicle);
        }
    }

    /**
     * Both list references are kept as given, and apply passes them back in the same positions.
     */
    public class SetVehiclesForSubscriptionsCommand extends ViewCommand<VehicleEditView2> {
        public final List<? extends Vehicle> vehicles;
        public final List<? extends Vehicle> subscriptionVehicles;

        SetVehiclesForSubscriptionsCommand(List<? extends Vehicle> vehicles, List<? extends Vehicle> subscriptionVehicles) {
            super("setVehiclesForSubscriptions", AddToEndSingleStrategy.class);
            this.vehicles = vehicles;
            this.subscriptionVehicles = subscriptionVehicles;
        }

        @Override
        public void apply(VehicleEditView2 viewContract) {
            viewContract.setVehiclesForSubscriptions(this.vehicles, this.subscriptionVehicles);
        }
    }

    /**
     * One-shot; holds the Vehicle passed to navigateToVehicleDetails.
     */
    public class AddNewVehicleToVacantListCommand extends ViewCommand<VehicleEditView2> {
        public final Vehicle vehicle;

        AddNewVehicleToVacantListCommand(Vehicle vehicle) {
            super("addNewVehicleToVacantList", OneExecutionStateStrategy.class);
            this.vehicle = vehicle;
        }

        @Override
        public void apply(VehicleEditView2 viewContract) {
            viewContract.navigateToVehicleDetails(this.vehicle);
        }
    }

    /**
     * Tagged setVacantVehicles; apply replays showVehicleList with the stored list reference.
     */
    public class SetVacantVehiclesCommand extends ViewCommand<VehicleEditView2> {
        public final List<? extends Vehicle> vehicles;

        SetVacantVehiclesCommand(List<? extends Vehicle> vehicles) {
            super("setVacantVehicles", AddToEndSingleStrategy.class);
            this.vehicles = vehicles;
        }

        @Override
        public void apply(VehicleEditView2 viewContract) {
            viewContract.showVehicleList(this.vehicles);
        }
    }

    /**
     * Tagged hideVehicleInfoMessage; apply replays hideCostSummary.
     */
    public class HideVehicleInfoMessageCommand extends ViewCommand<VehicleEditView2> {
        HideVehicleInfoMessageCommand() {
            super("hideVehicleInfoMessage", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VehicleEditView2 viewContract) {
            viewContract.hideCostSummary();
        }
    }

    /**
     * Tagged setVehicleInfoMessage; the stored message is replayed through showVehicleName.
     */
    public class SetVehicleInfoMessageCommand extends ViewCommand<VehicleEditView2> {
        public final String message;

        SetVehicleInfoMessageCommand(String message) {
            super("setVehicleInfoMessage", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(VehicleEditView2 viewContract) {
            viewContract.showVehicleName(this.message);
        }
    }

    /**
     * The constructor argument str becomes the message field used on replay.
     */
    public class ShowRateDetailsMessageCommand extends ViewCommand<VehicleEditView2> {
        public final String message;

        ShowRateDetailsMessageCommand(String str) {
            super("showRateDetailsMessage", AddToEndSingleStrategy.class);
            this.message = str;
        }

        @Override
        public void apply(VehicleEditView2 viewContract) {
            viewContract.showRateDetailsMessage(this.message);
        }
    }

    /**
     * Tagged hideRateDuration; apply replays hidePriceBreakdown.
     */
    public class HideRateDurationCommand extends ViewCommand<VehicleEditView2> {
        HideRateDurationCommand() {
            super("hideRateDuration", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VehicleEditView2 viewContract) {
            viewContract.hidePriceBreakdown();
        }
    }

    /**
     * Tagged showRateDuration; the stored duration string is replayed through showPlate.
     */
    public class ShowRateDurationCommand extends ViewCommand<VehicleEditView2> {
        public final String duration;

        ShowRateDurationCommand(String duration) {
            super("showRateDuration", AddToEndSingleStrategy.class);
            this.duration = duration;
        }

        @Override
        public void apply(VehicleEditView2 viewContract) {
            viewContract.showPlate(this.duration);
        }
    }

    /**
     * Replays hideAddress; it holds no data.
     */
    public class HideAddressCommand extends ViewCommand<VehicleEditView2> {
        HideAddressCommand() {
            super("hideAddress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VehicleEditView2 viewContract) {
            viewContract.hideAddress();
        }
    }

    /**
     * Holds the address string for replay through showAddress.
     */
    public class ShowAddressCommand extends ViewCommand<VehicleEditView2> {
        public final String address;

        ShowAddressCommand(String address) {
            super("showAddress", AddToEndSingleStrategy.class);
            this.address = address;
        }

        @Override
        public void apply(VehicleEditView2 viewContract) {
            viewContract.showAddress(this.address);
        }
    }

    /**
     * Replays hideRateName.
     */
    public class HideRateNameCommand extends ViewCommand<VehicleEditView2> {
        HideRateNameCommand() {
            super("hideRateName", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VehicleEditView2 viewContract) {
            viewContract.hideRateName();
        }
    }

    /**
     * Holds the rate name for replay through setRateName.
     */
    public class SetRateNameCommand extends ViewCommand<VehicleEditView2> {
        public final String rateName;

        SetRateNameCommand(String rateName) {
            super("setRateName", AddToEndSingleStrategy.class);
            this.rateName = rateName;
        }

        @Override
        public void apply(VehicleEditView2 viewContract) {
            viewContract.setRateName(this.rateName);
        }
    }

    /**
     * Tagged hideTotalPrice; apply replays hideTypeList.
     */
    public class HideTotalPriceCommand extends ViewCommand<VehicleEditView2> {
        HideTotalPriceCommand() {
            super("hideTotalPrice", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VehicleEditView2 viewContract) {
            viewContract.hideTypeList();
        }
    }

    /**
     * Holds the price string for replay through showTotalPrice.
     */
    public class ShowTotalPriceCommand extends ViewCommand<VehicleEditView2> {
        public final String totalPrice;

        ShowTotalPriceCommand(String totalPrice) {
            super("showTotalPrice", AddToEndSingleStrategy.class);
            this.totalPrice = totalPrice;
        }

        @Override
        public void apply(VehicleEditView2 viewContract) {
            viewContract.showTotalPrice(this.totalPrice);
        }
    }

    /**
     * One-shot; replays navigateToColorSelection once.
     */
    public class NavigateToColorSelectionCommand extends ViewCommand<VehicleEditView2> {
        NavigateToColorSelectionCommand() {
            super("navigateToColorSelection", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(VehicleEditView2 viewContract) {
            viewContract.navigateToColorSelection();
        }
    }

    /**
     * One-shot; replays navigateToTypeSelection once.
     */
    public class NavigateToTypeSelectionCommand extends ViewCommand<VehicleEditView2> {
        NavigateToTypeSelectionCommand() {
            super("navigateToTypeSelection", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(VehicleEditView2 viewContract) {
            viewContract.navigateToTypeSelection();
        }
    }

    /**
     * One-shot; replays navigateToMakeSelection once.
     */
    public class NavigateToMakeSelectionCommand extends ViewCommand<VehicleEditView2> {
        NavigateToMakeSelectionCommand() {
            super("navigateToMakeSelection", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(VehicleEditView2 viewContract) {
            viewContract.navigateToMakeSelection();
        }
    }

    /**
     * One-shot; replays navigateToStateSelection once.
     */
    public class NavigateToStateSelectionCommand extends ViewCommand<VehicleEditView2> {
        NavigateToStateSelectionCommand() {
            super("navigateToStateSelection", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(VehicleEditView2 viewContract) {
            viewContract.navigateToStateSelection();
        }
    }

    /**
     * One-shot; replays navigateToAddVehicleScreen once.
     */
    public class NavigateToAddVehicleScreenCommand extends ViewCommand<VehicleEditView2> {
        NavigateToAddVehicleScreenCommand() {
            super("navigateToAddVehicleScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(VehicleEditView2 viewContract) {
            viewContract.navigateToAddVehicleScreen();
        }
    }

    /**
     * Kept for replay; no arguments.
     */
    public class ShowUnhandledErrorCommand extends ViewCommand<VehicleEditView2> {
        ShowUnhandledErrorCommand() {
            super("showUnhandledError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VehicleEditView2 viewContract) {
            viewContract.showUnhandledError();
        }
    }

    /**
     * Holds the error message for replay.
     */
    public class ShowParsedErrorCommand extends ViewCommand<VehicleEditView2> {
        public final String message;

        ShowParsedErrorCommand(String message) {
            super("showParsedError", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(VehicleEditView2 viewContract) {
            viewContract.showParsedError(this.message);
        }
    }

    /**
     * Kept for replay; no arguments.
     */
    public class ShowNetworkErrorCommand extends ViewCommand<VehicleEditView2> {
        ShowNetworkErrorCommand() {
            super("showNetworkError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VehicleEditView2 viewContract) {
            viewContract.showNetworkError();
        }
    }

    /**
     * Tagged hideProgressInContinue; apply replays showPriceBreakdown.
     */
    public class HideProgressInContinueCommand extends ViewCommand<VehicleEditView2> {
        HideProgressInContinueCommand() {
            super("hideProgressInContinue", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VehicleEditView2 viewContract) {
            viewContract.showPriceBreakdown();
        }
    }

    /**
     * Tagged showProgressInContinue; apply replays showColorList.
     */
    public class ShowProgressInContinueCommand extends ViewCommand<VehicleEditView2> {
        ShowProgressInContinueCommand() {
            super("showProgressInContinue", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VehicleEditView2 viewContract) {
            viewContract.showColorList();
        }
    }

    /**
     * Replays hideProgress; it is a separate kind from ShowProgressCommand.
     */
    public class HideProgressCommand extends ViewCommand<VehicleEditView2> {
        HideProgressCommand() {
            super("hideProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VehicleEditView2 viewContract) {
            viewContract.hideProgress();
        }
    }

    /**
     * Replays showProgress.
     */
    public class ShowProgressCommand extends ViewCommand<VehicleEditView2> {
        ShowProgressCommand() {
            super("showProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VehicleEditView2 viewContract) {
            viewContract.showProgress();
        }
    }

    /**
     * Holds the ColorTheme reference for replay.
     */
    public class ApplyColorThemeCommand extends ViewCommand<VehicleEditView2> {
        public final ColorTheme theme;

        ApplyColorThemeCommand(ColorTheme colorTheme) {
            super("applyColorTheme", AddToEndSingleStrategy.class);
            this.theme = colorTheme;
        }

        @Override
        public void apply(VehicleEditView2 viewContract) {
            viewContract.applyColorTheme(this.theme);
        }
    }

    /**
     * Same queue-then-deliver sequence as the other methods; SetVehiclesCommand keeps both list
     * references and is a separate kind from the subscription-lists command, so both can be
     * queued.
     */
    @Override
    public void setVehicles(List<? extends Vehicle> vehicles, List<? extends Vehicle> guestVehicles) {
        SetVehiclesCommand command = new SetVehiclesCommand(vehicles, guestVehicles);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (VehicleEditView2 view : views) {
            view.setVehicles(vehicles, guestVehicles);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Flag-only call kept for replay; it does not carry the name set by setRateName.
     */
    @Override
    public void showRateName() {
        ShowRateNameCommand command = new ShowRateNameCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (VehicleEditView2 view : views) {
            view.showRateName();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Holds the two lists in the order setVehicles received them.
     */
    public class SetVehiclesCommand extends ViewCommand<VehicleEditView2> {
        public final List<? extends Vehicle> vehicles;
        public final List<? extends Vehicle> guestVehicles;

        SetVehiclesCommand(List<? extends Vehicle> vehicles, List<? extends Vehicle> guestVehicles) {
            super("setVehicles", AddToEndSingleStrategy.class);
            this.vehicles = vehicles;
            this.guestVehicles = guestVehicles;
        }

        @Override
        public void apply(VehicleEditView2 mvpView) {
            mvpView.setVehicles(vehicles, guestVehicles);
        }
    }

    /**
     * No arguments; replays showRateName.
     */
    public class ShowRateNameCommand extends ViewCommand<VehicleEditView2> {

        ShowRateNameCommand() {
            super("showRateName", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VehicleEditView2 mvpView) {
            mvpView.showRateName();
        }
    }

    /**
     * Recorded with HideVehicleProgressViewCommand, which replays hideVehicleProgress; this is a
     * separate class from HideVehicleProgressCommand, which replays hideColorList.
     */
    @Override
    public void hideVehicleProgress() {
        HideVehicleProgressViewCommand command = new HideVehicleProgressViewCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (VehicleEditView2 view : views) {
            view.hideVehicleProgress();
        }

        viewCommands.afterApply(command);
    }

    /**
     * One-shot: ResetSaveVehicleViewsCommand leaves the queue after afterApply, so a reset
     * delivered once is not repeated when a view reattaches; if no view is attached, it runs on
     * the next attach.
     */
    @Override
    public void resetSaveVehicleViews() {
        ResetSaveVehicleViewsCommand command = new ResetSaveVehicleViewsCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (VehicleEditView2 view : views) {
            view.resetSaveVehicleViews();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Tagged hideVehicleProgress and kept for replay; apply calls hideVehicleProgress.
     */
    public class HideVehicleProgressViewCommand extends ViewCommand<VehicleEditView2> {

        HideVehicleProgressViewCommand() {
            super("hideVehicleProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VehicleEditView2 mvpView) {
            mvpView.hideVehicleProgress();
        }
    }

    /**
     * Uses OneExecutionStateStrategy, so it is applied once and then removed.
     */
    public class ResetSaveVehicleViewsCommand extends ViewCommand<VehicleEditView2> {

        ResetSaveVehicleViewsCommand() {
            super("resetSaveVehicleViews", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(VehicleEditView2 mvpView) {
            mvpView.resetSaveVehicleViews();
        }
    }
}
