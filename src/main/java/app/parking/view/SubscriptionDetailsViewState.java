/*
 * Records each call on the subscription details view contract as a command object and forwards it
 * to every attached view, so that a view attaching later can be brought up to date by replaying
 * the stored commands. Each interface method builds its matching inner command and hands it to the
 * inherited viewCommands queue. It then returns early when no view is attached, and otherwise
 * calls each attached view before letting the queue run its after-delivery step. The strategy
 * class given to each command's constructor decides what stays queued: add-to-end-single commands
 * keep only the newest of their kind, while one-execution commands are removed once delivered.
 */
package app.parking.view;

import io.brasazo.premiumparking.api.models.ParkingLocationInfo;
import io.brasazo.premiumparking.api.room.entity.PaymentMethod;
import io.brasazo.premiumparking.api.room.entity.Vehicle;

import java.util.ArrayList;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Stands in for the screen on the calling side. Callers talk to this object, and it keeps the
 * inherited views set and viewCommands queue in step. Each interface method here runs the same
 * four steps: build the command, run beforeApply, skip delivery if detached, and deliver then run
 * afterApply.
 */
public class SubscriptionDetailsViewState extends MvpViewState<SubscriptionDetailsView> implements SubscriptionDetailsView {

    /**
     * Sends a one-execution command, so disabling payments reaches the views attached now, or the
     * next view to attach, and is then dropped from the queue.
     */
    @Override
    public void disablePayments() {
        // A new command instance per call keeps each call's own record in the queue, separate from
        // earlier calls of the same kind.
        DisablePaymentsCommand disablePaymentsCommand = new DisablePaymentsCommand();
        // beforeApply has to come before delivery. It inserts the command according to its
        // strategy, which is what lets a view attaching later still receive the call when nothing
        // is attached now.
        viewCommands.beforeApply(disablePaymentsCommand);

        // Returning here skips afterApply, so the command stays queued. For this one-execution
        // command, that means it runs on the next attach and is removed only then.
        if (hasNotView()) {
            return;
        }

        // Attached views get the direct call with the original arguments; the stored command is
        // only used when state is replayed.
        for(SubscriptionDetailsView view : views) {
            view.disablePayments();
        }

        // afterApply runs only after delivery. For the one-execution strategy it removes the
        // command, so if a second view attaches after this call, that view is not told to disable
        // payments again.
        viewCommands.afterApply(disablePaymentsCommand);
    }

    /**
     * Counterpart of disablePayments with its own one-execution command. Because both kinds are
     * dropped after delivery, a view attaching afterward receives neither call and is not told
     * which one came last.
     */
    @Override
    public void enablePayments() {
        EnablePaymentsCommand enablePaymentsCommand = new EnablePaymentsCommand();
        viewCommands.beforeApply(enablePaymentsCommand);

        // If enablePayments and disablePayments are both called while detached, both stay queued
        // in call order and replay in that order. The later call therefore decides the state on
        // attach.
        if (hasNotView()) {
            return;
        }

        for(SubscriptionDetailsView view : views) {
            view.enablePayments();
        }

        viewCommands.afterApply(enablePaymentsCommand);
    }

    /**
     * Uses add-to-end-single: each call removes the earlier queued hide and appends a new one. The
     * hide stays queued after delivery, so every view attaching later hides the access hours too.
     */
    @Override
    public void hideAccessHours() {
        HideAccessHoursCommand hideAccessHoursCommand = new HideAccessHoursCommand();
        viewCommands.beforeApply(hideAccessHoursCommand);

        // Unlike one-execution commands, this one remains queued whether or not a view is
        // attached, because the add-to-end-single after-delivery step leaves the queue untouched.
        if (hasNotView()) {
            return;
        }

        for(SubscriptionDetailsView view : views) {
            view.hideAccessHours();
        }

        viewCommands.afterApply(hideAccessHoursCommand);
    }

    /**
     * Hide and show for this button are separate command kinds, so the queue can hold one of each.
     * Example: show, hide, show leaves the queue as hide then show, and a new view ends with the
     * button shown.
     */
    @Override
    public void hideChangeSubscriptionBtn() {
        HideChangeSubscriptionBtnCommand hideChangeSubscriptionBtnCommand = new HideChangeSubscriptionBtnCommand();
        viewCommands.beforeApply(hideChangeSubscriptionBtnCommand);

        if (hasNotView()) {
            return;
        }

        for(SubscriptionDetailsView view : views) {
            view.hideChangeSubscriptionBtn();
        }

        viewCommands.afterApply(hideChangeSubscriptionBtnCommand);
    }

    /**
     * One-execution, so the loading indicator state is not replayed after delivery. A view
     * attaching after showLoading and hideLoading were both delivered receives neither.
     */
    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        // Example while detached: showLoading then hideLoading leaves both queued. On attach the
        // view shows and then hides the indicator, ending hidden, and both commands are removed.
        if (hasNotView()) {
            return;
        }

        for(SubscriptionDetailsView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * The hide stays queued next to any queued setPaymentInfo. On replay, the two run in the order
     * of the latest call of each kind, so calling setPaymentInfo after hidePaymentInfo replays the
     * hide first.
     */
    @Override
    public void hidePaymentInfo() {
        HidePaymentInfoCommand hidePaymentInfoCommand = new HidePaymentInfoCommand();
        viewCommands.beforeApply(hidePaymentInfoCommand);

        if (hasNotView()) {
            return;
        }

        for(SubscriptionDetailsView view : views) {
            view.hidePaymentInfo();
        }

        viewCommands.afterApply(hidePaymentInfoCommand);
    }

    /**
     * Add-to-end-single, paired with showPaymentsContainer as a distinct kind. Example: hide,
     * show, hide leaves one show followed by one hide, so a new view ends with the container
     * hidden.
     */
    @Override
    public void hidePaymentsContainer() {
        HidePaymentsContainerCommand hidePaymentsContainerCommand = new HidePaymentsContainerCommand();
        viewCommands.beforeApply(hidePaymentsContainerCommand);

        if (hasNotView()) {
            return;
        }

        for(SubscriptionDetailsView view : views) {
            view.hidePaymentsContainer();
        }

        viewCommands.afterApply(hidePaymentsContainerCommand);
    }

    /**
     * One-execution like the loading pair. Once delivered, neither the show nor the hide of the
     * progress dialog reaches a view that attaches later.
     */
    @Override
    public void hideProgressDialog() {
        HideProgressDialogCommand hideProgressDialogCommand = new HideProgressDialogCommand();
        viewCommands.beforeApply(hideProgressDialogCommand);

        if (hasNotView()) {
            return;
        }

        for(SubscriptionDetailsView view : views) {
            view.hideProgressDialog();
        }

        viewCommands.afterApply(hideProgressDialogCommand);
    }

    /**
     * Repeated calls do not grow the queue, since each new hide replaces the previous hide. Only
     * its position relative to a queued showReactivateButton decides what a recreated view ends
     * with.
     */
    @Override
    public void hideReactivateButton() {
        HideReactivateButtonCommand hideReactivateButtonCommand = new HideReactivateButtonCommand();
        viewCommands.beforeApply(hideReactivateButtonCommand);

        if (hasNotView()) {
            return;
        }

        for(SubscriptionDetailsView view : views) {
            view.hideReactivateButton();
        }

        viewCommands.afterApply(hideReactivateButtonCommand);
    }

    /**
     * Add-to-end-single and separate from showRenewTime, setRenewTimeTitle and setRenewDate. All
     * four can sit in the queue together and replay in the order of their latest calls.
     */
    @Override
    public void hideRenewTime() {
        HideRenewTimeCommand hideRenewTimeCommand = new HideRenewTimeCommand();
        viewCommands.beforeApply(hideRenewTimeCommand);

        if (hasNotView()) {
            return;
        }

        for(SubscriptionDetailsView view : views) {
            view.hideRenewTime();
        }

        viewCommands.afterApply(hideRenewTimeCommand);
    }

    /**
     * Pairs with showVehicleActionBtn as a distinct kind. The setup commands for editing or
     * providing a vehicle are further separate kinds that do not replace this one.
     */
    @Override
    public void hideVehicleActionBtn() {
        HideVehicleActionBtnCommand hideVehicleActionBtnCommand = new HideVehicleActionBtnCommand();
        viewCommands.beforeApply(hideVehicleActionBtnCommand);

        if (hasNotView()) {
            return;
        }

        for(SubscriptionDetailsView view : views) {
            view.hideVehicleActionBtn();
        }

        viewCommands.afterApply(hideVehicleActionBtnCommand);
    }

    /**
     * Navigation is one-execution: it is delivered and then dropped, so re-attaching after
     * navigating does not open the screen again. Both ids pass unchanged into the command and to
     * each view.
     */
    @Override
    public void navigateToChangePaymentScreen(long subscriptionId, long paymentMethodId) {
        NavigateToChangePaymentScreenCommand navigateToChangePaymentScreenCommand = new NavigateToChangePaymentScreenCommand(subscriptionId, paymentMethodId);
        viewCommands.beforeApply(navigateToChangePaymentScreenCommand);

        // When called while detached, the navigation waits in the queue, fires on the next attach,
        // and is then removed.
        if (hasNotView()) {
            return;
        }

        for(SubscriptionDetailsView view : views) {
            view.navigateToChangePaymentScreen(subscriptionId, paymentMethodId);
        }

        viewCommands.afterApply(navigateToChangePaymentScreenCommand);
    }

    /**
     * One-execution commands never replace each other. Example: two detached calls with ids 5 and
     * 7 both stay queued, and the attaching view is navigated with 5 and then with 7.
     */
    @Override
    public void navigateToChangeSubscriptionScreen(long id) {
        NavigateToChangeSubscriptionScreenCommand navigateToChangeSubscriptionScreenCommand = new NavigateToChangeSubscriptionScreenCommand(id);
        viewCommands.beforeApply(navigateToChangeSubscriptionScreenCommand);

        if (hasNotView()) {
            return;
        }

        for(SubscriptionDetailsView view : views) {
            view.navigateToChangeSubscriptionScreen(id);
        }

        viewCommands.afterApply(navigateToChangeSubscriptionScreenCommand);
    }

    /**
     * Same one-execution handling as the other navigation calls; the id is stored in the command
     * only for the detached case.
     */
    @Override
    public void navigateToReactivateScreen(long id) {
        NavigateToReactivateScreenCommand navigateToReactivateScreenCommand = new NavigateToReactivateScreenCommand(id);
        viewCommands.beforeApply(navigateToReactivateScreenCommand);

        if (hasNotView()) {
            return;
        }

        for(SubscriptionDetailsView view : views) {
            view.navigateToReactivateScreen(id);
        }

        viewCommands.afterApply(navigateToReactivateScreenCommand);
    }

    /**
     * One-execution, so the popup is not reopened when a view attaches after it was shown. The
     * text is kept on the command so a detached call can still deliver it.
     */
    @Override
    public void openSendReceiptPopup(String text) {
        OpenSendReceiptPopupCommand openSendReceiptPopupCommand = new OpenSendReceiptPopupCommand(text);
        viewCommands.beforeApply(openSendReceiptPopupCommand);

        if (hasNotView()) {
            return;
        }

        for(SubscriptionDetailsView view : views) {
            view.openSendReceiptPopup(text);
        }

        viewCommands.afterApply(openSendReceiptPopupCommand);
    }

    /**
     * Keeps only the newest text. Example: setAccessHours("x"), hideAccessHours(), then
     * setAccessHours("y") drops the "x" command, leaving hide followed by set "y" for replay.
     */
    @Override
    public void setAccessHours(String accessHours) {
        SetAccessHoursCommand setAccessHoursCommand = new SetAccessHoursCommand(accessHours);
        viewCommands.beforeApply(setAccessHoursCommand);

        if (hasNotView()) {
            return;
        }

        for(SubscriptionDetailsView view : views) {
            view.setAccessHours(accessHours);
        }

        viewCommands.afterApply(setAccessHoursCommand);
    }

    /**
     * Only the latest card payment is kept. It is a different kind from setPaymentInfo,
     * showWalletPayment and showCheckPayment. Example: card a, wallet, card b leaves wallet then
     * card b queued.
     */
    @Override
    public void setCardPayment(PaymentMethod paymentMethod) {
        SetCardPaymentCommand setCardPaymentCommand = new SetCardPaymentCommand(paymentMethod);
        viewCommands.beforeApply(setCardPaymentCommand);

        if (hasNotView()) {
            return;
        }

        for(SubscriptionDetailsView view : views) {
            view.setCardPayment(paymentMethod);
        }

        viewCommands.afterApply(setCardPaymentCommand);
    }

    /**
     * A second call removes the first command, so replay passes only the most recent location info
     * object, the same reference that was given here.
     */
    @Override
    public void setLocationInfo(ParkingLocationInfo locationInfo) {
        SetLocationInfoCommand setLocationInfoCommand = new SetLocationInfoCommand(locationInfo);
        viewCommands.beforeApply(setLocationInfoCommand);

        if (hasNotView()) {
            return;
        }

        for(SubscriptionDetailsView view : views) {
            view.setLocationInfo(locationInfo);
        }

        viewCommands.afterApply(setLocationInfoCommand);
    }

    /**
     * The newest order number replaces any queued one and is redelivered to each view that
     * attaches later.
     */
    @Override
    public void setOrderNumber(String orderNumber) {
        SetOrderNumberCommand setOrderNumberCommand = new SetOrderNumberCommand(orderNumber);
        viewCommands.beforeApply(setOrderNumberCommand);

        if (hasNotView()) {
            return;
        }

        for(SubscriptionDetailsView view : views) {
            view.setOrderNumber(orderNumber);
        }

        viewCommands.afterApply(setOrderNumberCommand);
    }

    /**
     * The flag is captured at call time. Example: true then false leaves a single command holding
     * false, so a new view receives only false.
     */
    @Override
    public void setParkingExpired(boolean parkingExpired) {
        SetParkingExpiredCommand setParkingExpiredCommand = new SetParkingExpiredCommand(parkingExpired);
        viewCommands.beforeApply(setParkingExpiredCommand);

        if (hasNotView()) {
            return;
        }

        for(SubscriptionDetailsView view : views) {
            view.setParkingExpired(parkingExpired);
        }

        viewCommands.afterApply(setParkingExpiredCommand);
    }

    /**
     * Distinct from setCardPayment and hidePaymentInfo, so each of these can be queued at once.
     * The newest payment method given here replaces the previous one.
     */
    @Override
    public void setPaymentInfo(PaymentMethod paymentMethod) {
        SetPaymentInfoCommand setPaymentInfoCommand = new SetPaymentInfoCommand(paymentMethod);
        viewCommands.beforeApply(setPaymentInfoCommand);

        if (hasNotView()) {
            return;
        }

        for(SubscriptionDetailsView view : views) {
            view.setPaymentInfo(paymentMethod);
        }

        viewCommands.afterApply(setPaymentInfoCommand);
    }

    /**
     * The newest price string replaces any queued one. It is independent of
     * showRateWillChangeInfo, which keeps its own latest command.
     */
    @Override
    public void setRatePrice(String ratePrice) {
        SetRatePriceCommand setRatePriceCommand = new SetRatePriceCommand(ratePrice);
        viewCommands.beforeApply(setRatePriceCommand);

        if (hasNotView()) {
            return;
        }

        for(SubscriptionDetailsView view : views) {
            view.setRatePrice(ratePrice);
        }

        viewCommands.afterApply(setRatePriceCommand);
    }

    /**
     * Latest renew date wins, with replay position set by the most recent call relative to the
     * other renew-time commands.
     */
    @Override
    public void setRenewDate(String renewDate) {
        SetRenewDateCommand setRenewDateCommand = new SetRenewDateCommand(renewDate);
        viewCommands.beforeApply(setRenewDateCommand);

        if (hasNotView()) {
            return;
        }

        for(SubscriptionDetailsView view : views) {
            view.setRenewDate(renewDate);
        }

        viewCommands.afterApply(setRenewDateCommand);
    }

    /**
     * Latest title wins. If both this and hideRenewTime are queued, replay order follows their
     * last calls.
     */
    @Override
    public void setRenewTimeTitle(String renewTimeTitle) {
        SetRenewTimeTitleCommand setRenewTimeTitleCommand = new SetRenewTimeTitleCommand(renewTimeTitle);
        viewCommands.beforeApply(setRenewTimeTitleCommand);

        if (hasNotView()) {
            return;
        }

        for(SubscriptionDetailsView view : views) {
            view.setRenewTimeTitle(renewTimeTitle);
        }

        viewCommands.afterApply(setRenewTimeTitleCommand);
    }

    /**
     * The newest title replaces any queued one and is replayed to each newly attached view.
     */
    @Override
    public void setScreenTitle(String screenTitle) {
        SetScreenTitleCommand setScreenTitleCommand = new SetScreenTitleCommand(screenTitle);
        viewCommands.beforeApply(setScreenTitleCommand);

        if (hasNotView()) {
            return;
        }

        for(SubscriptionDetailsView view : views) {
            view.setScreenTitle(screenTitle);
        }

        viewCommands.afterApply(setScreenTitleCommand);
    }

    /**
     * Only the most recent start date stays queued for replay.
     */
    @Override
    public void setStartDate(String startDate) {
        SetStartDateCommand setStartDateCommand = new SetStartDateCommand(startDate);
        viewCommands.beforeApply(setStartDateCommand);

        if (hasNotView()) {
            return;
        }

        for(SubscriptionDetailsView view : views) {
            view.setStartDate(startDate);
        }

        viewCommands.afterApply(setStartDateCommand);
    }

    /**
     * The command keeps this list reference rather than a copy. Changes made to that list after
     * the call are therefore what a view attaching later receives on replay.
     */
    @Override
    public void setVehicles(List<? extends Vehicle> vehicles) {
        SetVehiclesCommand setVehiclesCommand = new SetVehiclesCommand(vehicles);
        viewCommands.beforeApply(setVehiclesCommand);

        if (hasNotView()) {
            return;
        }

        for(SubscriptionDetailsView view : views) {
            view.setVehicles(vehicles);
        }

        viewCommands.afterApply(setVehiclesCommand);
    }

    /**
     * Edit and provide setups are separate kinds, so calling both leaves two commands queued. On
     * attach the one called last runs last.
     */
    @Override
    public void setupEditVehicleButton() {
        SetupEditVehicleButtonCommand setupEditVehicleButtonCommand = new SetupEditVehicleButtonCommand();
        viewCommands.beforeApply(setupEditVehicleButtonCommand);

        if (hasNotView()) {
            return;
        }

        for(SubscriptionDetailsView view : views) {
            view.setupEditVehicleButton();
        }

        viewCommands.afterApply(setupEditVehicleButtonCommand);
    }

    /**
     * Counterpart of setupEditVehicleButton. A repeated call replaces only an earlier provide
     * setup, never a queued edit setup.
     */
    @Override
    public void setupProvideVehicleButton() {
        SetupProvideVehicleButtonCommand setupProvideVehicleButtonCommand = new SetupProvideVehicleButtonCommand();
        viewCommands.beforeApply(setupProvideVehicleButtonCommand);

        if (hasNotView()) {
            return;
        }

        for(SubscriptionDetailsView view : views) {
            view.setupProvideVehicleButton();
        }

        viewCommands.afterApply(setupProvideVehicleButtonCommand);
    }

    /**
     * Add-to-end-single, so this information stays queued and is shown again on every attach until
     * a newer call replaces the text.
     */
    @Override
    public void showCancelSubsInfo(String cancelInfo) {
        ShowCancelSubsInfoCommand showCancelSubsInfoCommand = new ShowCancelSubsInfoCommand(cancelInfo);
        viewCommands.beforeApply(showCancelSubsInfoCommand);

        if (hasNotView()) {
            return;
        }

        for(SubscriptionDetailsView view : views) {
            view.showCancelSubsInfo(cancelInfo);
        }

        viewCommands.afterApply(showCancelSubsInfoCommand);
    }

    /**
     * Each call removes the previous show and appends a new one, moving it after any queued hide
     * for the same button.
     */
    @Override
    public void showChangeSubscriptionBtn() {
        ShowChangeSubscriptionBtnCommand showChangeSubscriptionBtnCommand = new ShowChangeSubscriptionBtnCommand();
        viewCommands.beforeApply(showChangeSubscriptionBtnCommand);

        if (hasNotView()) {
            return;
        }

        for(SubscriptionDetailsView view : views) {
            view.showChangeSubscriptionBtn();
        }

        viewCommands.afterApply(showChangeSubscriptionBtnCommand);
    }

    /**
     * Check and wallet display are separate kinds. Example: wallet then check leaves both queued,
     * and a new view applies wallet and then check.
     */
    @Override
    public void showCheckPayment() {
        ShowCheckPaymentCommand showCheckPaymentCommand = new ShowCheckPaymentCommand();
        viewCommands.beforeApply(showCheckPaymentCommand);

        if (hasNotView()) {
            return;
        }

        for(SubscriptionDetailsView view : views) {
            view.showCheckPayment();
        }

        viewCommands.afterApply(showCheckPaymentCommand);
    }

    /**
     * One-execution: the indicator request reaches the current views, or the next attach, and is
     * then forgotten.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for(SubscriptionDetailsView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Errors are one-execution, so the message appears once and is not repeated when a view
     * attaches again later.
     */
    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand showNetworkErrorCommand = new ShowNetworkErrorCommand();
        viewCommands.beforeApply(showNetworkErrorCommand);

        if (hasNotView()) {
            return;
        }

        for(SubscriptionDetailsView view : views) {
            view.showNetworkError();
        }

        viewCommands.afterApply(showNetworkErrorCommand);
    }

    /**
     * The message text is stored so a detached call can deliver it on the next attach. After that
     * it is dropped like the other errors.
     */
    @Override
    public void showParsedError(String message) {
        ShowParsedErrorCommand showParsedErrorCommand = new ShowParsedErrorCommand(message);
        viewCommands.beforeApply(showParsedErrorCommand);

        if (hasNotView()) {
            return;
        }

        for(SubscriptionDetailsView view : views) {
            view.showParsedError(message);
        }

        viewCommands.afterApply(showParsedErrorCommand);
    }

    /**
     * Moves the show to the end of the queue, after any hide of the container, so the container
     * ends up shown on replay.
     */
    @Override
    public void showPaymentsContainer() {
        ShowPaymentsContainerCommand showPaymentsContainerCommand = new ShowPaymentsContainerCommand();
        viewCommands.beforeApply(showPaymentsContainerCommand);

        if (hasNotView()) {
            return;
        }

        for(SubscriptionDetailsView view : views) {
            view.showPaymentsContainer();
        }

        viewCommands.afterApply(showPaymentsContainerCommand);
    }

    /**
     * Once delivered, the dialog show is removed, so re-attaching views are not asked to open it
     * again.
     */
    @Override
    public void showProgressDialog() {
        ShowProgressDialogCommand showProgressDialogCommand = new ShowProgressDialogCommand();
        viewCommands.beforeApply(showProgressDialogCommand);

        if (hasNotView()) {
            return;
        }

        for(SubscriptionDetailsView view : views) {
            view.showProgressDialog();
        }

        viewCommands.afterApply(showProgressDialogCommand);
    }

    /**
     * Both rate strings are captured together. A later call replaces them as a pair, so replay
     * never mixes an old rate from one call with a new rate from another.
     */
    @Override
    public void showRateWillChangeInfo(String oldRate, String newRate) {
        ShowRateWillChangeInfoCommand showRateWillChangeInfoCommand = new ShowRateWillChangeInfoCommand(oldRate, newRate);
        viewCommands.beforeApply(showRateWillChangeInfoCommand);

        if (hasNotView()) {
            return;
        }

        for(SubscriptionDetailsView view : views) {
            view.showRateWillChangeInfo(oldRate, newRate);
        }

        viewCommands.afterApply(showRateWillChangeInfoCommand);
    }

    /**
     * Repositions the show behind any queued hide of the button. Example: hide then show leaves
     * the button shown for a new view.
     */
    @Override
    public void showReactivateButton() {
        ShowReactivateButtonCommand showReactivateButtonCommand = new ShowReactivateButtonCommand();
        viewCommands.beforeApply(showReactivateButtonCommand);

        if (hasNotView()) {
            return;
        }

        for(SubscriptionDetailsView view : views) {
            view.showReactivateButton();
        }

        viewCommands.afterApply(showReactivateButtonCommand);
    }

    /**
     * Paired with hideRenewTime. Whichever of the two was called most recently decides visibility
     * when state is replayed.
     */
    @Override
    public void showRenewTime() {
        ShowRenewTimeCommand showRenewTimeCommand = new ShowRenewTimeCommand();
        viewCommands.beforeApply(showRenewTimeCommand);

        if (hasNotView()) {
            return;
        }

        for(SubscriptionDetailsView view : views) {
            view.showRenewTime();
        }

        viewCommands.afterApply(showRenewTimeCommand);
    }

    /**
     * Unlike the error messages, this message uses add-to-end-single. It stays queued after
     * delivery and is delivered again to each view that attaches later.
     */
    @Override
    public void showSuccessPaymentMethodChangeMessage() {
        ShowSuccessPaymentMethodChangeMessageCommand showSuccessPaymentMethodChangeMessageCommand = new ShowSuccessPaymentMethodChangeMessageCommand();
        viewCommands.beforeApply(showSuccessPaymentMethodChangeMessageCommand);

        if (hasNotView()) {
            return;
        }

        for(SubscriptionDetailsView view : views) {
            view.showSuccessPaymentMethodChangeMessage();
        }

        viewCommands.afterApply(showSuccessPaymentMethodChangeMessageCommand);
    }

    /**
     * One-execution. The int is passed through to each view unchanged and is stored only so a
     * detached call can run on attach.
     */
    @Override
    public void showToast(int toastResId) {
        ShowToastCommand showToastCommand = new ShowToastCommand(toastResId);
        viewCommands.beforeApply(showToastCommand);

        if (hasNotView()) {
            return;
        }

        for(SubscriptionDetailsView view : views) {
            view.showToast(toastResId);
        }

        viewCommands.afterApply(showToastCommand);
    }

    /**
     * Delivered once, or on the next attach when detached, and then dropped from the queue.
     */
    @Override
    public void showUnhandledError() {
        ShowUnhandledErrorCommand showUnhandledErrorCommand = new ShowUnhandledErrorCommand();
        viewCommands.beforeApply(showUnhandledErrorCommand);

        if (hasNotView()) {
            return;
        }

        for(SubscriptionDetailsView view : views) {
            view.showUnhandledError();
        }

        viewCommands.afterApply(showUnhandledErrorCommand);
    }

    /**
     * Counterpart of hideVehicleActionBtn. A new call moves this kind to the end of the queue.
     */
    @Override
    public void showVehicleActionBtn() {
        ShowVehicleActionBtnCommand showVehicleActionBtnCommand = new ShowVehicleActionBtnCommand();
        viewCommands.beforeApply(showVehicleActionBtnCommand);

        if (hasNotView()) {
            return;
        }

        for(SubscriptionDetailsView view : views) {
            view.showVehicleActionBtn();
        }

        viewCommands.afterApply(showVehicleActionBtnCommand);
    }

    /**
     * Add-to-end-single, so the selection stays queued and is redelivered on each attach. The
     * command keeps the same list reference, and the selected id is fixed at call time.
     */
    @Override
    public void showVehiclesSelection(ArrayList<Vehicle> vehicles, long selectedId) {
        ShowVehiclesSelectionCommand showVehiclesSelectionCommand = new ShowVehiclesSelectionCommand(vehicles, selectedId);
        viewCommands.beforeApply(showVehiclesSelectionCommand);

        if (hasNotView()) {
            return;
        }

        for(SubscriptionDetailsView view : views) {
            view.showVehiclesSelection(vehicles, selectedId);
        }

        viewCommands.afterApply(showVehiclesSelectionCommand);
    }

    /**
     * The wallet display command stays queued with add-to-end-single and is replayed relative to
     * card and check commands by call order.
     */
    @Override
    public void showWalletPayment() {
        ShowWalletPaymentCommand showWalletPaymentCommand = new ShowWalletPaymentCommand();
        viewCommands.beforeApply(showWalletPaymentCommand);

        if (hasNotView()) {
            return;
        }

        for(SubscriptionDetailsView view : views) {
            view.showWalletPayment();
        }

        viewCommands.afterApply(showWalletPaymentCommand);
    }

    /**
     * Inner, non-static classes like this one each hold a reference to the enclosing view state.
     * Constructors are package-private, so only code in this package creates commands. The tag
     * passed to super matches the interface method name.
     */
    public class ShowUnhandledErrorCommand extends ViewCommand<SubscriptionDetailsView> {
        ShowUnhandledErrorCommand() {
            super("showUnhandledError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SubscriptionDetailsView mvpView) {
            // apply is what replay invokes; it repeats the original interface call on the given
            // view.
            mvpView.showUnhandledError();
        }
    }

    public class ShowParsedErrorCommand extends ViewCommand<SubscriptionDetailsView> {
        /**
         * Public and final, so the stored message cannot change between the first delivery and a
         * replay.
         */
        public final String message;

        ShowParsedErrorCommand(String message) {
            super("showParsedError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SubscriptionDetailsView mvpView) {
            mvpView.showParsedError(message);
        }
    }

    /**
     * One-execution command with no arguments; the queue drops it once it has been applied.
     */
    public class ShowNetworkErrorCommand extends ViewCommand<SubscriptionDetailsView> {
        ShowNetworkErrorCommand() {
            super("showNetworkError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SubscriptionDetailsView mvpView) {
            mvpView.showNetworkError();
        }
    }

    public class NavigateToChangePaymentScreenCommand extends ViewCommand<SubscriptionDetailsView> {
        /**
         * The two ids are kept as separate final fields and passed back in the same order on
         * replay.
         */
        public final long subscriptionId;
        public final long paymentMethodId;

        NavigateToChangePaymentScreenCommand(long subscriptionId, long paymentMethodId) {
            super("navigateToChangePaymentScreen", OneExecutionStateStrategy.class);
            this.subscriptionId = subscriptionId;
            this.paymentMethodId = paymentMethodId;
        }

        @Override
        public void apply(SubscriptionDetailsView mvpView) {
            mvpView.navigateToChangePaymentScreen(subscriptionId, paymentMethodId);
        }
    }

    /**
     * Holds only the target id. Several instances can be queued at once because the one-execution
     * strategy does not merge them.
     */
    public class NavigateToChangeSubscriptionScreenCommand extends ViewCommand<SubscriptionDetailsView> {
        public final long id;

        NavigateToChangeSubscriptionScreenCommand(long id) {
            super("navigateToChangeSubscriptionScreen", OneExecutionStateStrategy.class);
            this.id = id;
        }

        @Override
        public void apply(SubscriptionDetailsView mvpView) {
            mvpView.navigateToChangeSubscriptionScreen(id);
        }
    }

    /**
     * Replays navigation with the stored id, then the strategy removes it.
     */
    public class NavigateToReactivateScreenCommand extends ViewCommand<SubscriptionDetailsView> {
        public final long id;

        NavigateToReactivateScreenCommand(long id) {
            super("navigateToReactivateScreen", OneExecutionStateStrategy.class);
            this.id = id;
        }

        @Override
        public void apply(SubscriptionDetailsView mvpView) {
            mvpView.navigateToReactivateScreen(id);
        }
    }

    public class OpenSendReceiptPopupCommand extends ViewCommand<SubscriptionDetailsView> {
        /**
         * The text is kept so that a detached call can open the popup on the next attach.
         */
        public final String text;

        OpenSendReceiptPopupCommand(String text) {
            super("openSendReceiptPopup", OneExecutionStateStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(SubscriptionDetailsView mvpView) {
            mvpView.openSendReceiptPopup(text);
        }
    }

    /**
     * With disablePayments and enablePayments both one-execution, neither persists as screen state
     * after delivery.
     */
    public class DisablePaymentsCommand extends ViewCommand<SubscriptionDetailsView> {
        DisablePaymentsCommand() {
            super("disablePayments", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SubscriptionDetailsView mvpView) {
            mvpView.disablePayments();
        }
    }

    /**
     * Separate kind from DisablePaymentsCommand; both are queued in call order while detached.
     */
    public class EnablePaymentsCommand extends ViewCommand<SubscriptionDetailsView> {
        EnablePaymentsCommand() {
            super("enablePayments", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SubscriptionDetailsView mvpView) {
            mvpView.enablePayments();
        }
    }

    /**
     * Add-to-end-single: a new instance of this class replaces the queued one of the same kind but
     * not a show command.
     */
    public class HideReactivateButtonCommand extends ViewCommand<SubscriptionDetailsView> {
        HideReactivateButtonCommand() {
            super("hideReactivateButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SubscriptionDetailsView mvpView) {
            mvpView.hideReactivateButton();
        }
    }

    /**
     * Same replacement rule as its hide counterpart, so at most one of each stays queued.
     */
    public class ShowReactivateButtonCommand extends ViewCommand<SubscriptionDetailsView> {
        ShowReactivateButtonCommand() {
            super("showReactivateButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SubscriptionDetailsView mvpView) {
            mvpView.showReactivateButton();
        }
    }

    /**
     * Persisting kind: the hide stays queued after delivery for views that attach later.
     */
    public class HideChangeSubscriptionBtnCommand extends ViewCommand<SubscriptionDetailsView> {
        HideChangeSubscriptionBtnCommand() {
            super("hideChangeSubscriptionBtn", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SubscriptionDetailsView mvpView) {
            mvpView.hideChangeSubscriptionBtn();
        }
    }

    /**
     * Persisting kind paired with the hide command; replay order reflects their latest calls.
     */
    public class ShowChangeSubscriptionBtnCommand extends ViewCommand<SubscriptionDetailsView> {
        ShowChangeSubscriptionBtnCommand() {
            super("showChangeSubscriptionBtn", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SubscriptionDetailsView mvpView) {
            mvpView.showChangeSubscriptionBtn();
        }
    }

    /**
     * The int value is stored as is and used only when the toast is replayed to a newly attached
     * view.
     */
    public class ShowToastCommand extends ViewCommand<SubscriptionDetailsView> {
        public final int toastResId;

        ShowToastCommand(int toastResId) {
            super("showToast", OneExecutionStateStrategy.class);
            this.toastResId = toastResId;
        }

        @Override
        public void apply(SubscriptionDetailsView mvpView) {
            mvpView.showToast(toastResId);
        }
    }

    /**
     * Persisting kind, kept separately from the check and card payment commands.
     */
    public class ShowWalletPaymentCommand extends ViewCommand<SubscriptionDetailsView> {
        ShowWalletPaymentCommand() {
            super("showWalletPayment", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SubscriptionDetailsView mvpView) {
            mvpView.showWalletPayment();
        }
    }

    /**
     * Persisting kind; a new call replaces only a queued check command.
     */
    public class ShowCheckPaymentCommand extends ViewCommand<SubscriptionDetailsView> {
        ShowCheckPaymentCommand() {
            super("showCheckPayment", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SubscriptionDetailsView mvpView) {
            mvpView.showCheckPayment();
        }
    }

    public class SetCardPaymentCommand extends ViewCommand<SubscriptionDetailsView> {
        /**
         * Holds the caller's PaymentMethod reference, which replay passes back to the view.
         */
        public final PaymentMethod paymentMethod;

        SetCardPaymentCommand(PaymentMethod paymentMethod) {
            super("setCardPayment", AddToEndSingleStrategy.class);
            this.paymentMethod = paymentMethod;
        }

        @Override
        public void apply(SubscriptionDetailsView mvpView) {
            mvpView.setCardPayment(paymentMethod);
        }
    }

    /**
     * Persisting kind for hiding the container; at most one is queued at a time.
     */
    public class HidePaymentsContainerCommand extends ViewCommand<SubscriptionDetailsView> {
        HidePaymentsContainerCommand() {
            super("hidePaymentsContainer", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SubscriptionDetailsView mvpView) {
            mvpView.hidePaymentsContainer();
        }
    }

    /**
     * Persisting kind for showing the container; at most one is queued at a time.
     */
    public class ShowPaymentsContainerCommand extends ViewCommand<SubscriptionDetailsView> {
        ShowPaymentsContainerCommand() {
            super("showPaymentsContainer", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SubscriptionDetailsView mvpView) {
            mvpView.showPaymentsContainer();
        }
    }

    /**
     * At most one queued instance, independent of the show command for the same button.
     */
    public class HideVehicleActionBtnCommand extends ViewCommand<SubscriptionDetailsView> {
        HideVehicleActionBtnCommand() {
            super("hideVehicleActionBtn", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SubscriptionDetailsView mvpView) {
            mvpView.hideVehicleActionBtn();
        }
    }

    /**
     * Replaces only an earlier show of the same button.
     */
    public class ShowVehicleActionBtnCommand extends ViewCommand<SubscriptionDetailsView> {
        ShowVehicleActionBtnCommand() {
            super("showVehicleActionBtn", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SubscriptionDetailsView mvpView) {
            mvpView.showVehicleActionBtn();
        }
    }

    /**
     * Persisting kind, so unlike the error commands this message is replayed on each attach.
     */
    public class ShowSuccessPaymentMethodChangeMessageCommand extends ViewCommand<SubscriptionDetailsView> {
        ShowSuccessPaymentMethodChangeMessageCommand() {
            super("showSuccessPaymentMethodChangeMessage", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SubscriptionDetailsView mvpView) {
            mvpView.showSuccessPaymentMethodChangeMessage();
        }
    }

    public class ShowVehiclesSelectionCommand extends ViewCommand<SubscriptionDetailsView> {
        /**
         * Holds the caller's list reference, so the list content at replay time is what the view
         * receives.
         */
        public final ArrayList<Vehicle> vehicles;
        public final long selectedId;

        ShowVehiclesSelectionCommand(ArrayList<Vehicle> vehicles, long selectedId) {
            super("showVehiclesSelection", AddToEndSingleStrategy.class);
            this.vehicles = vehicles;
            this.selectedId = selectedId;
        }

        @Override
        public void apply(SubscriptionDetailsView mvpView) {
            mvpView.showVehiclesSelection(vehicles, selectedId);
        }
    }

    /**
     * Persisting kind separate from SetupProvideVehicleButtonCommand.
     */
    public class SetupEditVehicleButtonCommand extends ViewCommand<SubscriptionDetailsView> {
        SetupEditVehicleButtonCommand() {
            super("setupEditVehicleButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SubscriptionDetailsView mvpView) {
            mvpView.setupEditVehicleButton();
        }
    }

    /**
     * Persisting kind; replaces only an earlier provide setup.
     */
    public class SetupProvideVehicleButtonCommand extends ViewCommand<SubscriptionDetailsView> {
        SetupProvideVehicleButtonCommand() {
            super("setupProvideVehicleButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SubscriptionDetailsView mvpView) {
            mvpView.setupProvideVehicleButton();
        }
    }

    /**
     * Kept alongside SetAccessHoursCommand, and their queue order reflects their latest calls.
     */
    public class HideAccessHoursCommand extends ViewCommand<SubscriptionDetailsView> {
        HideAccessHoursCommand() {
            super("hideAccessHours", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SubscriptionDetailsView mvpView) {
            mvpView.hideAccessHours();
        }
    }

    public class SetAccessHoursCommand extends ViewCommand<SubscriptionDetailsView> {
        /**
         * Final field holding the text delivered on replay.
         */
        public final String accessHours;

        SetAccessHoursCommand(String accessHours) {
            super("setAccessHours", AddToEndSingleStrategy.class);
            this.accessHours = accessHours;
        }

        @Override
        public void apply(SubscriptionDetailsView mvpView) {
            mvpView.setAccessHours(accessHours);
        }
    }

    /**
     * Persisting kind separate from SetPaymentInfoCommand.
     */
    public class HidePaymentInfoCommand extends ViewCommand<SubscriptionDetailsView> {
        HidePaymentInfoCommand() {
            super("hidePaymentInfo", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SubscriptionDetailsView mvpView) {
            mvpView.hidePaymentInfo();
        }
    }

    public class SetPaymentInfoCommand extends ViewCommand<SubscriptionDetailsView> {
        /**
         * Holds the caller's PaymentMethod reference for replay.
         */
        public final PaymentMethod paymentMethod;

        SetPaymentInfoCommand(PaymentMethod paymentMethod) {
            super("setPaymentInfo", AddToEndSingleStrategy.class);
            this.paymentMethod = paymentMethod;
        }

        @Override
        public void apply(SubscriptionDetailsView mvpView) {
            mvpView.setPaymentInfo(paymentMethod);
        }
    }

    public class ShowRateWillChangeInfoCommand extends ViewCommand<SubscriptionDetailsView> {
        /**
         * Both rate strings live on one command, so a new call replaces them together.
         */
        public final String oldRate;
        public final String newRate;

        ShowRateWillChangeInfoCommand(String oldRate, String newRate) {
            super("showRateWillChangeInfo", AddToEndSingleStrategy.class);
            this.oldRate = oldRate;
            this.newRate = newRate;
        }

        @Override
        public void apply(SubscriptionDetailsView mvpView) {
            mvpView.showRateWillChangeInfo(oldRate, newRate);
        }
    }

    public class ShowCancelSubsInfoCommand extends ViewCommand<SubscriptionDetailsView> {
        /**
         * The stored text is redelivered on each attach until a newer call replaces it.
         */
        public final String cancelInfo;

        ShowCancelSubsInfoCommand(String cancelInfo) {
            super("showCancelSubsInfo", AddToEndSingleStrategy.class);
            this.cancelInfo = cancelInfo;
        }

        @Override
        public void apply(SubscriptionDetailsView mvpView) {
            mvpView.showCancelSubsInfo(cancelInfo);
        }
    }

    /**
     * Persisting kind paired with HideRenewTimeCommand.
     */
    public class ShowRenewTimeCommand extends ViewCommand<SubscriptionDetailsView> {
        ShowRenewTimeCommand() {
            super("showRenewTime", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SubscriptionDetailsView mvpView) {
            mvpView.showRenewTime();
        }
    }

    /**
     * Persisting kind; at most one queued at a time.
     */
    public class HideRenewTimeCommand extends ViewCommand<SubscriptionDetailsView> {
        HideRenewTimeCommand() {
            super("hideRenewTime", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SubscriptionDetailsView mvpView) {
            mvpView.hideRenewTime();
        }
    }

    public class SetRenewTimeTitleCommand extends ViewCommand<SubscriptionDetailsView> {
        /**
         * Only the newest title command survives in the queue.
         */
        public final String renewTimeTitle;

        SetRenewTimeTitleCommand(String renewTimeTitle) {
            super("setRenewTimeTitle", AddToEndSingleStrategy.class);
            this.renewTimeTitle = renewTimeTitle;
        }

        @Override
        public void apply(SubscriptionDetailsView mvpView) {
            mvpView.setRenewTimeTitle(renewTimeTitle);
        }
    }

    public class SetRenewDateCommand extends ViewCommand<SubscriptionDetailsView> {
        /**
         * Only the newest renew date command survives in the queue.
         */
        public final String renewDate;

        SetRenewDateCommand(String renewDate) {
            super("setRenewDate", AddToEndSingleStrategy.class);
            this.renewDate = renewDate;
        }

        @Override
        public void apply(SubscriptionDetailsView mvpView) {
            mvpView.setRenewDate(renewDate);
        }
    }

    public class SetStartDateCommand extends ViewCommand<SubscriptionDetailsView> {
        /**
         * Only the newest start date command survives in the queue.
         */
        public final String startDate;

        SetStartDateCommand(String startDate) {
            super("setStartDate", AddToEndSingleStrategy.class);
            this.startDate = startDate;
        }

        @Override
        public void apply(SubscriptionDetailsView mvpView) {
            mvpView.setStartDate(startDate);
        }
    }

    public class SetOrderNumberCommand extends ViewCommand<SubscriptionDetailsView> {
        /**
         * Only the newest order number command survives in the queue.
         */
        public final String orderNumber;

        SetOrderNumberCommand(String orderNumber) {
            super("setOrderNumber", AddToEndSingleStrategy.class);
            this.orderNumber = orderNumber;
        }

        @Override
        public void apply(SubscriptionDetailsView mvpView) {
            mvpView.setOrderNumber(orderNumber);
        }
    }

    public class SetRatePriceCommand extends ViewCommand<SubscriptionDetailsView> {
        /**
         * Only the newest price command survives in the queue.
         */
        public final String ratePrice;

        SetRatePriceCommand(String ratePrice) {
            super("setRatePrice", AddToEndSingleStrategy.class);
            this.ratePrice = ratePrice;
        }

        @Override
        public void apply(SubscriptionDetailsView mvpView) {
            mvpView.setRatePrice(ratePrice);
        }
    }

    public class SetParkingExpiredCommand extends ViewCommand<SubscriptionDetailsView> {
        /**
         * A primitive boolean, so the stored value is fixed at call time.
         */
        public final boolean parkingExpired;

        SetParkingExpiredCommand(boolean parkingExpired) {
            super("setParkingExpired", AddToEndSingleStrategy.class);
            this.parkingExpired = parkingExpired;
        }

        @Override
        public void apply(SubscriptionDetailsView mvpView) {
            mvpView.setParkingExpired(parkingExpired);
        }
    }

    public class SetVehiclesCommand extends ViewCommand<SubscriptionDetailsView> {
        /**
         * The wildcard list type matches setVehicles, and the reference is passed to the view on
         * replay.
         */
        public final List<? extends Vehicle> vehicles;

        SetVehiclesCommand(List<? extends Vehicle> vehicles) {
            super("setVehicles", AddToEndSingleStrategy.class);
            this.vehicles = vehicles;
        }

        @Override
        public void apply(SubscriptionDetailsView mvpView) {
            mvpView.setVehicles(vehicles);
        }
    }

    public class SetLocationInfoCommand extends ViewCommand<SubscriptionDetailsView> {
        /**
         * Holds the caller's location info object for replay.
         */
        public final ParkingLocationInfo locationInfo;

        SetLocationInfoCommand(ParkingLocationInfo locationInfo) {
            super("setLocationInfo", AddToEndSingleStrategy.class);
            this.locationInfo = locationInfo;
        }

        @Override
        public void apply(SubscriptionDetailsView mvpView) {
            mvpView.setLocationInfo(locationInfo);
        }
    }

    public class SetScreenTitleCommand extends ViewCommand<SubscriptionDetailsView> {
        /**
         * The stored title is redelivered to every newly attached view.
         */
        public final String screenTitle;

        SetScreenTitleCommand(String screenTitle) {
            super("setScreenTitle", AddToEndSingleStrategy.class);
            this.screenTitle = screenTitle;
        }

        @Override
        public void apply(SubscriptionDetailsView mvpView) {
            mvpView.setScreenTitle(screenTitle);
        }
    }

    /**
     * One-execution, so it is removed from the queue right after being applied.
     */
    public class HideLoadingCommand extends ViewCommand<SubscriptionDetailsView> {
        HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SubscriptionDetailsView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * One-execution; if both loading commands are queued while detached, they replay in call
     * order.
     */
    public class ShowLoadingCommand extends ViewCommand<SubscriptionDetailsView> {
        ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SubscriptionDetailsView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * One-execution, so it is dropped after delivery, like the show command.
     */
    public class HideProgressDialogCommand extends ViewCommand<SubscriptionDetailsView> {
        HideProgressDialogCommand() {
            super("hideProgressDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SubscriptionDetailsView mvpView) {
            mvpView.hideProgressDialog();
        }
    }

    /**
     * One-execution; it is not replayed once a view has received it.
     */
    public class ShowProgressDialogCommand extends ViewCommand<SubscriptionDetailsView> {
        ShowProgressDialogCommand() {
            super("showProgressDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SubscriptionDetailsView mvpView) {
            mvpView.showProgressDialog();
        }
    }
}
