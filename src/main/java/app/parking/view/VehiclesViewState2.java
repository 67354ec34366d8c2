/*
 * Buffers calls aimed at the vehicle-selection screen and forwards them to every attached view,
 * replaying queued commands to any view that attaches later. Each interface method wraps its
 * arguments in a matching inner command and hands it to viewCommands.beforeApply. It returns early
 * when no view is attached; otherwise it calls the same method on each view and then afterApply.
 * Progress, title, description and the vehicle list use AddToEndSingleStrategy, so the latest
 * command of each class survives. Navigation, results, dialogs, warnings and errors use
 * OneExecutionStateStrategy, so each runs once and is then dropped.
 */
package app.parking.view;

import io.brasazo.premiumparking.api.room.entity.Vehicle;

import java.util.ArrayList;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Every method here shares the viewCommands queue, and replay applies the commands that remain in
 * the order of their latest calls.
 */
public class VehiclesViewState2 extends MvpViewState<VehicleSelectionView> implements VehicleSelectionView {

    /**
     * One-shot, so the vehicle is added exactly once. With no view attached, the early return
     * skips afterApply and the command stays queued until a view attaches. After it runs,
     * afterApply removes it so a reattach does not add the vehicle a second time.
     */
    @Override
    public void addNewVehicleAndSelect(Vehicle vehicle) {
        AddNewVehicleAndSelectCommand addNewVehicleAndSelectCommand = new AddNewVehicleAndSelectCommand(vehicle);
        this.viewCommands.beforeApply(addNewVehicleAndSelectCommand);
        if (hasNotView()) {
            return;
        }
        for (VehicleSelectionView view : this.views) {
            view.addNewVehicleAndSelect(vehicle);
        }
        this.viewCommands.afterApply(addNewVehicleAndSelectCommand);
    }

    /**
     * Show and hide description are separate classes; each keeps at most one queued entry, and the
     * one called last sits later in the queue so it is applied last on replay.
     */
    @Override
    public void hideDescription() {
        HideDescriptionCommand hideDescriptionCommand = new HideDescriptionCommand();
        this.viewCommands.beforeApply(hideDescriptionCommand);
        if (hasNotView()) {
            return;
        }
        for (VehicleSelectionView view : this.views) {
            view.hideDescription();
        }
        this.viewCommands.afterApply(hideDescriptionCommand);
    }

    /**
     * Example: showProgress, hideProgress, showProgress leaves hideProgress followed by the newest
     * showProgress, so a view attaching then ends with progress shown. A final hideProgress would
     * move it to the end, leaving it hidden.
     */
    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        this.viewCommands.beforeApply(hideProgressCommand);
        if (hasNotView()) {
            return;
        }
        for (VehicleSelectionView view : this.views) {
            view.hideProgress();
        }
        this.viewCommands.afterApply(hideProgressCommand);
    }

    /**
     * The inline progress and the progress dialog use different command classes, so hiding one
     * never clears a queued command for the other.
     */
    @Override
    public void hideProgressDialog() {
        HideProgressDialogCommand hideProgressDialogCommand = new HideProgressDialogCommand();
        this.viewCommands.beforeApply(hideProgressDialogCommand);
        if (hasNotView()) {
            return;
        }
        for (VehicleSelectionView view : this.views) {
            view.hideProgressDialog();
        }
        this.viewCommands.afterApply(hideProgressDialogCommand);
    }

    /**
     * hideTitle does not remove a queued ShowTitleCommand; both stay, and replay applies them in
     * the order of their latest calls.
     */
    @Override
    public void hideTitle() {
        HideTitleCommand hideTitleCommand = new HideTitleCommand();
        this.viewCommands.beforeApply(hideTitleCommand);
        if (hasNotView()) {
            return;
        }
        for (VehicleSelectionView view : this.views) {
            view.hideTitle();
        }
        this.viewCommands.afterApply(hideTitleCommand);
    }

    /**
     * Navigation commands are one-shot and remain queued while no view is attached, so a request
     * made during detachment is carried out once on the next attach rather than lost.
     */
    @Override
    public void navigateBack() {
        NavigateBackCommand navigateBackCommand = new NavigateBackCommand();
        this.viewCommands.beforeApply(navigateBackCommand);
        if (hasNotView()) {
            return;
        }
        for (VehicleSelectionView view : this.views) {
            view.navigateBack();
        }
        this.viewCommands.afterApply(navigateBackCommand);
    }

    /**
     * OneExecutionStateStrategy does not deduplicate, so several navigations issued while detached
     * are all kept and replayed in call order.
     */
    @Override
    public void navigateToAddVehicleScreen() {
        NavigateToAddVehicleScreenCommand navigateToAddVehicleScreenCommand = new NavigateToAddVehicleScreenCommand();
        this.viewCommands.beforeApply(navigateToAddVehicleScreenCommand);
        if (hasNotView()) {
            return;
        }
        for (VehicleSelectionView view : this.views) {
            view.navigateToAddVehicleScreen();
        }
        this.viewCommands.afterApply(navigateToAddVehicleScreenCommand);
    }

    @Override
    public void navigateToContactInfoScreen() {
        NavigateToContactInfoScreenCommand navigateToContactInfoScreenCommand = new NavigateToContactInfoScreenCommand();
        this.viewCommands.beforeApply(navigateToContactInfoScreenCommand);
        if (hasNotView()) {
            return;
        }
        for (VehicleSelectionView view : this.views) {
            view.navigateToContactInfoScreen();
        }
        this.viewCommands.afterApply(navigateToContactInfoScreenCommand);
    }

    /**
     * The int result is copied into the command and delivered once. A second call before a view
     * attaches queues a second command rather than replacing the first.
     */
    @Override
    public void setSingleVehicleResult(int result) {
        SetSingleVehicleResultCommand setSingleVehicleResultCommand = new SetSingleVehicleResultCommand(result);
        this.viewCommands.beforeApply(setSingleVehicleResultCommand);
        if (hasNotView()) {
            return;
        }
        for (VehicleSelectionView view : this.views) {
            view.setSingleVehicleResult(result);
        }
        this.viewCommands.afterApply(setSingleVehicleResultCommand);
    }

    /**
     * The command keeps the caller's list reference, not a copy. If that list is changed before a
     * pending command is replayed, the view sees the changed contents.
     */
    @Override
    public void setVehiclesResult(ArrayList<Vehicle> vehicles) {
        SetVehiclesResultCommand setVehiclesResultCommand = new SetVehiclesResultCommand(vehicles);
        this.viewCommands.beforeApply(setVehiclesResultCommand);
        if (hasNotView()) {
            return;
        }
        for (VehicleSelectionView view : this.views) {
            view.setVehiclesResult(vehicles);
        }
        this.viewCommands.afterApply(setVehiclesResultCommand);
    }

    @Override
    public void showActionMakeSubscriptionInactiveDialog() {
        ShowActionMakeSubscriptionInactiveDialogCommand showActionMakeSubscriptionInactiveDialogCommand = new ShowActionMakeSubscriptionInactiveDialogCommand();
        this.viewCommands.beforeApply(showActionMakeSubscriptionInactiveDialogCommand);
        if (hasNotView()) {
            return;
        }
        for (VehicleSelectionView view : this.views) {
            view.showActionMakeSubscriptionInactiveDialog();
        }
        this.viewCommands.afterApply(showActionMakeSubscriptionInactiveDialogCommand);
    }

    /**
     * selectedVehicles and tillDate are stored together in one command, so the dialog is replayed
     * with the pair exactly as passed.
     */
    @Override
    public void showConfirmSelectedVehiclesDialog(ArrayList<Vehicle> selectedVehicles, long tillDate) {
        ShowConfirmSelectedVehiclesDialogCommand showConfirmSelectedVehiclesDialogCommand = new ShowConfirmSelectedVehiclesDialogCommand(selectedVehicles, tillDate);
        this.viewCommands.beforeApply(showConfirmSelectedVehiclesDialogCommand);
        if (hasNotView()) {
            return;
        }
        for (VehicleSelectionView view : this.views) {
            view.showConfirmSelectedVehiclesDialog(selectedVehicles, tillDate);
        }
        this.viewCommands.afterApply(showConfirmSelectedVehiclesDialogCommand);
    }

    @Override
    public void showDescription() {
        ShowDescriptionCommand showDescriptionCommand = new ShowDescriptionCommand();
        this.viewCommands.beforeApply(showDescriptionCommand);
        if (hasNotView()) {
            return;
        }
        for (VehicleSelectionView view : this.views) {
            view.showDescription();
        }
        this.viewCommands.afterApply(showDescriptionCommand);
    }

    @Override
    public void showMaxVehiclesWarning() {
        ShowMaxVehiclesWarningCommand showMaxVehiclesWarningCommand = new ShowMaxVehiclesWarningCommand();
        this.viewCommands.beforeApply(showMaxVehiclesWarningCommand);
        if (hasNotView()) {
            return;
        }
        for (VehicleSelectionView view : this.views) {
            view.showMaxVehiclesWarning();
        }
        this.viewCommands.afterApply(showMaxVehiclesWarningCommand);
    }

    /**
     * Error notices are one-shot and each call queues its own command, so two network errors
     * raised while detached are both shown on attach.
     */
    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand showNetworkErrorCommand = new ShowNetworkErrorCommand();
        this.viewCommands.beforeApply(showNetworkErrorCommand);
        if (hasNotView()) {
            return;
        }
        for (VehicleSelectionView view : this.views) {
            view.showNetworkError();
        }
        this.viewCommands.afterApply(showNetworkErrorCommand);
    }

    /**
     * The message string is stored in the command and passed unchanged to each view, both now and
     * on replay.
     */
    @Override
    public void showParsedError(String message) {
        ShowParsedErrorCommand showParsedErrorCommand = new ShowParsedErrorCommand(message);
        this.viewCommands.beforeApply(showParsedErrorCommand);
        if (hasNotView()) {
            return;
        }
        for (VehicleSelectionView view : this.views) {
            view.showParsedError(message);
        }
        this.viewCommands.afterApply(showParsedErrorCommand);
    }

    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        this.viewCommands.beforeApply(showProgressCommand);
        if (hasNotView()) {
            return;
        }
        for (VehicleSelectionView view : this.views) {
            view.showProgress();
        }
        this.viewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void showProgressDialog() {
        ShowProgressDialogCommand showProgressDialogCommand = new ShowProgressDialogCommand();
        this.viewCommands.beforeApply(showProgressDialogCommand);
        if (hasNotView()) {
            return;
        }
        for (VehicleSelectionView view : this.views) {
            view.showProgressDialog();
        }
        this.viewCommands.afterApply(showProgressDialogCommand);
    }

    /**
     * A newer call replaces the queued ShowTitleCommand, so only the latest title and subtitle
     * pair is replayed.
     */
    @Override
    public void showTitle(String title, String subtitle) {
        ShowTitleCommand showTitleCommand = new ShowTitleCommand(title, subtitle);
        this.viewCommands.beforeApply(showTitleCommand);
        if (hasNotView()) {
            return;
        }
        for (VehicleSelectionView view : this.views) {
            view.showTitle(title, subtitle);
        }
        this.viewCommands.afterApply(showTitleCommand);
    }

    @Override
    public void showUnhandledError() {
        ShowUnhandledErrorCommand showUnhandledErrorCommand = new ShowUnhandledErrorCommand();
        this.viewCommands.beforeApply(showUnhandledErrorCommand);
        if (hasNotView()) {
            return;
        }
        for (VehicleSelectionView view : this.views) {
            view.showUnhandledError();
        }
        this.viewCommands.afterApply(showUnhandledErrorCommand);
    }

    /**
     * Unlike setVehiclesResult, this is kept as state: only the most recent call is replayed. It
     * carries the full list, the selected list and the count together in one command, so they
     * replay as one consistent snapshot. Both lists are stored by reference.
     */
    @Override
    public void updateVehicles(ArrayList<Vehicle> vehicles, ArrayList<Vehicle> selectedVehicles, int selectedVehiclesCount) {
        UpdateVehiclesCommand updateVehiclesCommand = new UpdateVehiclesCommand(vehicles, selectedVehicles, selectedVehiclesCount);
        this.viewCommands.beforeApply(updateVehiclesCommand);
        if (hasNotView()) {
            return;
        }
        for (VehicleSelectionView view : this.views) {
            view.updateVehicles(vehicles, selectedVehicles, selectedVehiclesCount);
        }
        this.viewCommands.afterApply(updateVehiclesCommand);
    }

    /**
     * The strategy chosen in the constructor decides replay. OneExecutionStateStrategy is what
     * makes this run once; an add-to-end strategy would keep the command and add the vehicle again
     * on every reattach.
     */
    public class AddNewVehicleAndSelectCommand extends ViewCommand<VehicleSelectionView> {
        public final Vehicle vehicle;

        AddNewVehicleAndSelectCommand(Vehicle vehicle) {
            super("addNewVehicleAndSelect", OneExecutionStateStrategy.class);
            this.vehicle = vehicle;
        }

        @Override
        public void apply(VehicleSelectionView mvpView) {
            mvpView.addNewVehicleAndSelect(this.vehicle);
        }
    }

    public class HideDescriptionCommand extends ViewCommand<VehicleSelectionView> {
        HideDescriptionCommand() {
            super("hideDescription", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VehicleSelectionView mvpView) {
            mvpView.hideDescription();
        }
    }

    public class HideProgressCommand extends ViewCommand<VehicleSelectionView> {
        HideProgressCommand() {
            super("hideProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VehicleSelectionView mvpView) {
            mvpView.hideProgress();
        }
    }

    public class HideProgressDialogCommand extends ViewCommand<VehicleSelectionView> {
        HideProgressDialogCommand() {
            super("hideProgressDialog", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VehicleSelectionView mvpView) {
            mvpView.hideProgressDialog();
        }
    }

    public class HideTitleCommand extends ViewCommand<VehicleSelectionView> {
        HideTitleCommand() {
            super("hideTitle", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VehicleSelectionView mvpView) {
            mvpView.hideTitle();
        }
    }

    public class NavigateBackCommand extends ViewCommand<VehicleSelectionView> {
        NavigateBackCommand() {
            super("navigateBack", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(VehicleSelectionView mvpView) {
            mvpView.navigateBack();
        }
    }

    public class NavigateToAddVehicleScreenCommand extends ViewCommand<VehicleSelectionView> {
        NavigateToAddVehicleScreenCommand() {
            super("navigateToAddVehicleScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(VehicleSelectionView mvpView) {
            mvpView.navigateToAddVehicleScreen();
        }
    }

    public class NavigateToContactInfoScreenCommand extends ViewCommand<VehicleSelectionView> {
        NavigateToContactInfoScreenCommand() {
            super("navigateToContactInfoScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(VehicleSelectionView mvpView) {
            mvpView.navigateToContactInfoScreen();
        }
    }

    public class SetSingleVehicleResultCommand extends ViewCommand<VehicleSelectionView> {
        public final int result;

        SetSingleVehicleResultCommand(int result) {
            super("setSingleVehicleResult", OneExecutionStateStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(VehicleSelectionView mvpView) {
            mvpView.setSingleVehicleResult(this.result);
        }
    }

    public class SetVehiclesResultCommand extends ViewCommand<VehicleSelectionView> {
        public final ArrayList<Vehicle> vehicles;

        SetVehiclesResultCommand(ArrayList<Vehicle> vehicles) {
            super("setVehiclesResult", OneExecutionStateStrategy.class);
            this.vehicles = vehicles;
        }

        @Override
        public void apply(VehicleSelectionView mvpView) {
            mvpView.setVehiclesResult(this.vehicles);
        }
    }

    public class ShowActionMakeSubscriptionInactiveDialogCommand extends ViewCommand<VehicleSelectionView> {
        ShowActionMakeSubscriptionInactiveDialogCommand() {
            super("showActionMakeSubscriptionInactiveDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(VehicleSelectionView mvpView) {
            mvpView.showActionMakeSubscriptionInactiveDialog();
        }
    }

    public class ShowConfirmSelectedVehiclesDialogCommand extends ViewCommand<VehicleSelectionView> {
        public final ArrayList<Vehicle> selectedVehicles;
        public final long tillDate;

        ShowConfirmSelectedVehiclesDialogCommand(ArrayList<Vehicle> selectedVehicles, long tillDate) {
            super("showConfirmSelectedVehiclesDialog", OneExecutionStateStrategy.class);
            this.selectedVehicles = selectedVehicles;
            this.tillDate = tillDate;
        }

        @Override
        public void apply(VehicleSelectionView mvpView) {
            mvpView.showConfirmSelectedVehiclesDialog(this.selectedVehicles, this.tillDate);
        }
    }

    public class ShowDescriptionCommand extends ViewCommand<VehicleSelectionView> {
        ShowDescriptionCommand() {
            super("showDescription", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VehicleSelectionView mvpView) {
            mvpView.showDescription();
        }
    }

    public class ShowMaxVehiclesWarningCommand extends ViewCommand<VehicleSelectionView> {
        ShowMaxVehiclesWarningCommand() {
            super("showMaxVehiclesWarning", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(VehicleSelectionView mvpView) {
            mvpView.showMaxVehiclesWarning();
        }
    }

    public class ShowNetworkErrorCommand extends ViewCommand<VehicleSelectionView> {
        ShowNetworkErrorCommand() {
            super("showNetworkError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(VehicleSelectionView mvpView) {
            mvpView.showNetworkError();
        }
    }

    public class ShowParsedErrorCommand extends ViewCommand<VehicleSelectionView> {
        public final String message;

        ShowParsedErrorCommand(String message) {
            super("showParsedError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(VehicleSelectionView mvpView) {
            mvpView.showParsedError(this.message);
        }
    }

    /**
     * The tag string equals the method name, but AddToEndSingleStrategy matches earlier entries by
     * command class, not by this tag, when it removes them.
     */
    public class ShowProgressCommand extends ViewCommand<VehicleSelectionView> {
        ShowProgressCommand() {
            super("showProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VehicleSelectionView mvpView) {
            mvpView.showProgress();
        }
    }

    public class ShowProgressDialogCommand extends ViewCommand<VehicleSelectionView> {
        ShowProgressDialogCommand() {
            super("showProgressDialog", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VehicleSelectionView mvpView) {
            mvpView.showProgressDialog();
        }
    }

    public class ShowTitleCommand extends ViewCommand<VehicleSelectionView> {
        /**
         * Fields are declared subtitle first, but the constructor and apply both take title first,
         * matching the parameter order of showTitle.
         */
        public final String subtitle;
        public final String title;

        ShowTitleCommand(String title, String subtitle) {
            super("showTitle", AddToEndSingleStrategy.class);
            this.title = title;
            this.subtitle = subtitle;
        }

        @Override
        public void apply(VehicleSelectionView mvpView) {
            mvpView.showTitle(this.title, this.subtitle);
        }
    }

    public class ShowUnhandledErrorCommand extends ViewCommand<VehicleSelectionView> {
        ShowUnhandledErrorCommand() {
            super("showUnhandledError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(VehicleSelectionView mvpView) {
            mvpView.showUnhandledError();
        }
    }

    public class UpdateVehiclesCommand extends ViewCommand<VehicleSelectionView> {
        public final ArrayList<Vehicle> selectedVehicles;
        /**
         * Stored as given and not derived from selectedVehicles, so the view receives whatever
         * count the caller supplied, even one that differs from the list size.
         */
        public final int selectedVehiclesCount;
        public final ArrayList<Vehicle> vehicles;

        UpdateVehiclesCommand(ArrayList<Vehicle> vehicles, ArrayList<Vehicle> selectedVehicles, int selectedVehiclesCount) {
            super("updateVehicles", AddToEndSingleStrategy.class);
            this.vehicles = vehicles;
            this.selectedVehicles = selectedVehicles;
            this.selectedVehiclesCount = selectedVehiclesCount;
        }

        @Override
        public void apply(VehicleSelectionView mvpView) {
            mvpView.updateVehicles(this.vehicles, this.selectedVehicles, this.selectedVehiclesCount);
        }
    }
}
