/*
 * Stands in for RemindersView: callers invoke the view methods on this object, and each call
 * becomes an instance of the matching inner command class. That class stores the arguments in
 * public final fields, and its apply repeats the same call on a given view. Each command passes
 * its method name as the tag and a strategy class to ViewCommand, and that strategy class is the
 * only setting that differs between commands. Screen state uses AddToEndSingleStrategy: loading
 * indicators, pay and Google Pay button visibility, the payment method, rate groups, discount and
 * reminders. Errors, popups, navigation, vibration and the payment request use
 * OneExecutionStateStrategy.
 */
package app.parking.view;

import io.brasazo.premiumparking.api.models.PartnerProduct;
import io.brasazo.premiumparking.api.models.ColorTheme;
import io.brasazo.premiumparking.api.models.ParkingCost;
import io.brasazo.premiumparking.api.models.PaymentInfoState;
import io.brasazo.premiumparking.api.room.entity.PaymentMethod;
import io.brasazo.premiumparking.api.room.entity.RateGroup;
import io.brasazo.premiumparking.api.room.entity.Vehicle;
import app.dto.Reminder;

import java.util.ArrayList;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Keeps the queue of commands sent to RemindersView and replays it to views that attach later. Every
 * method follows the same order: build the command, queue it, stop if no view is attached, call
 * each attached view, then let the strategy tidy the queue. Each strategy decides what stays
 * queued. AddToEndSingleStrategy keeps only the latest command of each kind, so that screen state
 * can be restored. OneExecutionStateStrategy keeps a command only until it has run once.
 */
public class RemindersViewState extends MvpViewState<RemindersView> implements RemindersView {
    /**
     * Carries no arguments, yet OneExecutionStateStrategy queues each call separately. Two calls
     * made while no view is attached therefore produce two error displays when a view attaches.
     */
    @Override
    public void showUnhandledError() {
        ShowUnhandledErrorCommand command = new ShowUnhandledErrorCommand();
        viewCommands.beforeApply(command);
        // Returning here skips afterApply, so the queue keeps the command exactly as beforeApply
        // left it. For a one-shot command, this is what lets it run on the next view that
        // attaches, after which it is removed.
        if (hasNotView()) {
            return;
        }

        // Each attached view receives the call once, in the order of the views collection. With
        // two views attached, the error is shown twice, once per view.
        for (RemindersView paymentView : views) {
            paymentView.showUnhandledError();
        }

        // Reached only after every attached view has handled the call. For
        // OneExecutionStateStrategy this is where the command leaves the queue, so a view that
        // attaches afterwards does not see this error.
        viewCommands.afterApply(command);
    }

    /**
     * The result text is handed on unchanged and kept in the command's result field until it has
     * run. OneExecutionStateStrategy appends without replacing, so two parsed errors issued while
     * no view is attached are both queued and both shown on attach, the first one first.
     */
    @Override
    public void showParsedError(String result) {
        ShowParsedErrorCommand command = new ShowParsedErrorCommand(result);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RemindersView paymentView : views) {
            paymentView.showParsedError(result);
        }

        viewCommands.afterApply(command);
    }

    /**
     * ShowNetworkErrorCommand is a separate class from the parsed and unhandled error commands. A
     * network error queued while no view is attached runs on attach in call order among any other
     * pending errors.
     */
    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand command = new ShowNetworkErrorCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RemindersView paymentView : views) {
            paymentView.showNetworkError();
        }

        viewCommands.afterApply(command);
    }

    /**
     * AddToEndSingleStrategy drops only an earlier HideRateGroupsCommand, not a
     * ShowRateGroupsCommand, so both kinds can sit in the queue. The one called last is replayed
     * last and decides what a newly attached view ends up with.
     */
    @Override
    public void hideRateGroups() {
        HideRateGroupsCommand command = new HideRateGroupsCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RemindersView paymentView : views) {
            paymentView.hideRateGroups();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Example: showRateGroups(a, 2) followed by showRateGroups(b, 0) leaves only the second
     * command queued. A view attaching later receives list b with tab 0 and never sees tab 2. The
     * list is stored as passed, with no copy made here.
     */
    @Override
    public void showRateGroups(List<RateGroup> rateGroups, int currentTab) {
        ShowRateGroupsCommand command = new ShowRateGroupsCommand(rateGroups, currentTab);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RemindersView paymentView : views) {
            paymentView.showRateGroups(rateGroups, currentTab);
        }

        viewCommands.afterApply(command);
    }

    /**
     * code is a boxed Integer and nothing here checks it for null, so whatever is passed reaches
     * the views unchanged. The close is one-shot and is not replayed to a view that attaches after
     * it has run.
     */
    @Override
    public void closeScreen(Integer code) {
        CloseScreenCommand command = new CloseScreenCommand(code);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RemindersView paymentView : views) {
            paymentView.closeScreen(code);
        }

        viewCommands.afterApply(command);
    }

    /**
     * One-shot, so the input dialog opens once per call. After it has run, attaching a view again
     * does not reopen it from the queue.
     */
    @Override
    public void showPromoCodeInputDialog() {
        ShowPromoCodeInputDialogCommand command = new ShowPromoCodeInputDialogCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RemindersView paymentView : views) {
            paymentView.showPromoCodeInputDialog();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Unlike showPayButton, this visibility call is one-shot. Once it has run, a view that
     * attaches later receives neither this nor hideApplyPromoCodeButton from the queue.
     */
    @Override
    public void showApplyPromoCodeButton() {
        ShowApplyPromoCodeButtonCommand command = new ShowApplyPromoCodeButtonCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RemindersView paymentView : views) {
            paymentView.showApplyPromoCodeButton();
        }

        viewCommands.afterApply(command);
    }

    /**
     * If show and hide of the apply button are both issued while no view is attached, both stay
     * queued and run in call order on attach, so the later call sets the final state.
     */
    @Override
    public void hideApplyPromoCodeButton() {
        HideApplyPromoCodeButtonCommand command = new HideApplyPromoCodeButtonCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RemindersView paymentView : views) {
            paymentView.hideApplyPromoCodeButton();
        }

        viewCommands.afterApply(command);
    }

    /**
     * One-shot, so a view restored from the queue does not vibrate again. If called while no view
     * is attached, the vibration happens once on the next attach.
     */
    @Override
    public void vibrateOnPurchase() {
        VibrateOnPurchaseCommand command = new VibrateOnPurchaseCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RemindersView paymentView : views) {
            paymentView.vibrateOnPurchase();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Shown at most once per call, either now to the attached views or on the next attach, and
     * never again on later reattachment.
     */
    @Override
    public void showExpireCardPopup() {
        ShowExpireCardPopupCommand command = new ShowExpireCardPopupCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RemindersView paymentView : views) {
            paymentView.showExpireCardPopup();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Each call adds its own command, so calling this twice before any view attaches shows the
     * popup twice on attach.
     */
    @Override
    public void showNoVehiclePopup() {
        ShowNoVehiclePopupCommand command = new ShowNoVehiclePopupCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RemindersView paymentView : views) {
            paymentView.showNoVehiclePopup();
        }

        viewCommands.afterApply(command);
    }

    /**
     * The no-card, no-vehicle and expired-card popups are separate classes with the same one-shot
     * rule, so pending ones are replayed together in the order they were called.
     */
    @Override
    public void showNoCardPopup() {
        ShowNoCardPopupCommand command = new ShowNoCardPopupCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RemindersView paymentView : views) {
            paymentView.showNoCardPopup();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Hide and show blackout are separate classes for AddToEndSingleStrategy. Example:
     * showBlackout(a), hideBlackout(), showBlackout(b) leaves hide and then show(b) queued, so a
     * new view runs both and ends with the blackout shown for b.
     */
    @Override
    public void hideBlackout() {
        HideBlackoutCommand command = new HideBlackoutCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RemindersView paymentView : views) {
            paymentView.hideBlackout();
        }

        viewCommands.afterApply(command);
    }

    /**
     * address is kept in ShowBlackoutCommand and handed on unchanged. A later showBlackout call
     * replaces this command, together with its address, in the queue.
     */
    @Override
    public void showBlackout(String address) {
        ShowBlackoutCommand command = new ShowBlackoutCommand(address);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RemindersView paymentView : views) {
            paymentView.showBlackout(address);
        }

        viewCommands.afterApply(command);
    }

    /**
     * One-shot navigation: the link is passed through unchanged and, once delivered, is not
     * navigated to again when a view reattaches.
     */
    @Override
    public void navigateToTerms(String link) {
        NavigateToTermsCommand command = new NavigateToTermsCommand(link);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RemindersView paymentView : views) {
            paymentView.navigateToTerms(link);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Carries no data. Queued without a view, it navigates on the next attach and is then removed.
     */
    @Override
    public void navigateToAddNewVehicleScreen() {
        NavigateToAddNewVehicleScreenCommand command = new NavigateToAddNewVehicleScreenCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RemindersView paymentView : views) {
            paymentView.navigateToAddNewVehicleScreen();
        }

        viewCommands.afterApply(command);
    }

    /**
     * params is an ArrayList stored in the command as passed, with no copy made here. Changes made
     * to that list before a pending command runs are what the view receives.
     */
    @Override
    public void navigateToChoseVehicleScreen(ArrayList<Vehicle> params) {
        NavigateToChoseVehicleScreenCommand command = new NavigateToChoseVehicleScreenCommand(params);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RemindersView paymentView : views) {
            paymentView.navigateToChoseVehicleScreen(params);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Separate from ShowActiveSessionWithAnotherVehicleCommand, so the queue can hold one of each,
     * and whichever was called last is replayed last.
     */
    @Override
    public void hideActiveSessionWithAnotherVehicle() {
        HideActiveSessionWithAnotherVehicleCommand command = new HideActiveSessionWithAnotherVehicleCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RemindersView paymentView : views) {
            paymentView.hideActiveSessionWithAnotherVehicle();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Only the latest vehicle is kept for replay. Calling this with vehicle A and then B drops the
     * A command, so a new view receives B.
     */
    @Override
    public void showActiveSessionWithAnotherVehicle(Vehicle params) {
        ShowActiveSessionWithAnotherVehicleCommand command = new ShowActiveSessionWithAnotherVehicleCommand(params);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RemindersView paymentView : views) {
            paymentView.showActiveSessionWithAnotherVehicle(params);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Unlike the active-session pair, this is one-shot. A view that attaches after the call has
     * run gets no selected vehicle from the queue.
     */
    @Override
    public void setSelectedVehicle(Vehicle params) {
        SetSelectedVehicleCommand command = new SetSelectedVehicleCommand(params);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RemindersView paymentView : views) {
            paymentView.setSelectedVehicle(params);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Example: setGooglePayEnabled(true) then setGooglePayEnabled(false) leaves one command
     * holding false, so a new view gets a single call with false.
     */
    @Override
    public void setGooglePayEnabled(boolean enabled) {
        SetGooglePayEnabledCommand command = new SetGooglePayEnabledCommand(enabled);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RemindersView paymentView : views) {
            paymentView.setGooglePayEnabled(enabled);
        }

        viewCommands.afterApply(command);
    }

    /**
     * SetPayButtonStateCommand is its own class, so it is kept next to the latest show or hide pay
     * button command rather than replacing it. A new view receives both.
     */
    @Override
    public void setPayButtonState(boolean enabled) {
        SetPayButtonStateCommand command = new SetPayButtonStateCommand(enabled);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RemindersView paymentView : views) {
            paymentView.setPayButtonState(enabled);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Pairs with showPayButton as two classes. Example: showPayButton(), hidePayButton(),
     * showPayButton() leaves hide then show queued, so replay ends with the button visible.
     */
    @Override
    public void hidePayButton() {
        HidePayButtonCommand command = new HidePayButtonCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RemindersView paymentView : views) {
            paymentView.hidePayButton();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replacing only an earlier ShowPayButtonCommand keeps the queue bounded: repeated calls never
     * hold more than one show and one hide command for the pay button.
     */
    @Override
    public void showPayButton() {
        ShowPayButtonCommand command = new ShowPayButtonCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RemindersView paymentView : views) {
            paymentView.showPayButton();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Follows the same two-class rule as the pay button: whichever of hide and show was called
     * last is replayed last.
     */
    @Override
    public void hideGooglePayButton() {
        HideGooglePayButtonCommand command = new HideGooglePayButtonCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RemindersView paymentView : views) {
            paymentView.hideGooglePayButton();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Repeated calls keep only the newest ShowGooglePayButtonCommand, moved to the end of the
     * queue.
     */
    @Override
    public void showGooglePayButton() {
        ShowGooglePayButtonCommand command = new ShowGooglePayButtonCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RemindersView paymentView : views) {
            paymentView.showGooglePayButton();
        }

        viewCommands.afterApply(command);
    }

    /**
     * All four arguments travel in one command, and amount is a long handed on without conversion.
     * The navigation runs at most once per call, either now or on the next attach.
     */
    @Override
    public void navigateToPaymentInfoScreen(ParkingCost parkingCost, long amount, boolean useGooglePay, PaymentInfoState paymentInfoState) {
        NavigateToPaymentInfoScreenCommand command = new NavigateToPaymentInfoScreenCommand(parkingCost, amount, useGooglePay, paymentInfoState);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RemindersView paymentView : views) {
            paymentView.navigateToPaymentInfoScreen(parkingCost, amount, useGooglePay, paymentInfoState);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Kept for replay, but as a class distinct from showPaymentMethod and hidePaymentMethod, so a
     * queue may hold it together with either. Their call order decides which one the view applies
     * last.
     */
    @Override
    public void showGooglePayPaymentMethod() {
        ShowGooglePayPaymentMethodCommand command = new ShowGooglePayPaymentMethodCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RemindersView paymentView : views) {
            paymentView.showGooglePayPaymentMethod();
        }

        viewCommands.afterApply(command);
    }

    /**
     * hideWalletImage and showWalletImage are separate classes, so the one called last is the one
     * a reattached view ends with.
     */
    @Override
    public void hideWalletImage() {
        HideWalletImageCommand command = new HideWalletImageCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RemindersView paymentView : views) {
            paymentView.hideWalletImage();
        }

        viewCommands.afterApply(command);
    }

    /**
     * uri and gravity are stored together and handed on unchanged, and the newest call replaces
     * both values in the queue.
     */
    @Override
    public void showWalletImage(String uri, int gravity) {
        ShowWalletImageCommand command = new ShowWalletImageCommand(uri, gravity);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RemindersView paymentView : views) {
            paymentView.showWalletImage(uri, gravity);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Whichever of hidePaymentMethod and showPaymentMethod was called last is replayed last to a
     * new view.
     */
    @Override
    public void hidePaymentMethod() {
        HidePaymentMethodCommand command = new HidePaymentMethodCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RemindersView paymentView : views) {
            paymentView.hidePaymentMethod();
        }

        viewCommands.afterApply(command);
    }

    /**
     * paymentMethod is kept as passed. A later showPaymentMethod replaces it, so a new view
     * receives only the most recent method.
     */
    @Override
    public void showPaymentMethod(PaymentMethod paymentMethod) {
        ShowPaymentMethodCommand command = new ShowPaymentMethodCommand(paymentMethod);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RemindersView paymentView : views) {
            paymentView.showPaymentMethod(paymentMethod);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Uses OneExecutionStateStrategy, like the other actions on this screen. The request is
     * delivered at most once, either now to the attached views or to the next view that
     * attaches, and is then removed from the queue.
     */
    @Override
    public void requestPayment(String zoneId) {
        RequestPaymentCommand command = new RequestPaymentCommand(zoneId);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        // Each attached view receives the same zoneId. With two views attached, requestPayment
        // runs twice, once per view.
        for (RemindersView paymentView : views) {
            paymentView.requestPayment(zoneId);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Nothing is returned here. The call only reaches the views, now or on the next attach, and is
     * then removed from the queue.
     */
    @Override
    public void checkGooglePayAvailability() {
        CheckGooglePayAvailabilityCommand command = new CheckGooglePayAvailabilityCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RemindersView paymentView : views) {
            paymentView.checkGooglePayAvailability();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Hide and show of the event message are separate classes, so a new view replays both in the
     * order they were last called.
     */
    @Override
    public void hideEventMessage() {
        HideEventMessageCommand command = new HideEventMessageCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RemindersView paymentView : views) {
            paymentView.hideEventMessage();
        }

        viewCommands.afterApply(command);
    }

    /**
     * eventMessage is handed on unchanged. A second showEventMessage replaces the first, so a new
     * view sees only the latest text.
     */
    @Override
    public void showEventMessage(String eventMessage) {
        ShowEventMessageCommand command = new ShowEventMessageCommand(eventMessage);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RemindersView paymentView : views) {
            paymentView.showEventMessage(eventMessage);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Example: showPaymentsLoading(), hidePaymentsLoading() queues show then hide, so a new view
     * ends hidden. A further showPaymentsLoading() moves show after hide, so the view ends shown.
     */
    @Override
    public void hidePaymentsLoading() {
        HidePaymentsLoadingCommand command = new HidePaymentsLoadingCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RemindersView paymentView : views) {
            paymentView.hidePaymentsLoading();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Without a view attached, the indicator state still builds up in the queue and is applied in
     * full on attach.
     */
    @Override
    public void showPaymentsLoading() {
        ShowPaymentsLoadingCommand command = new ShowPaymentsLoadingCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RemindersView paymentView : views) {
            paymentView.showPaymentsLoading();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Same replay rule as the payments loading indicator, but a separate pair of classes, so the
     * two indicators never replace each other.
     */
    @Override
    public void hideRateLoading() {
        HideRateLoadingCommand command = new HideRateLoadingCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RemindersView paymentView : views) {
            paymentView.hideRateLoading();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Only the newest ShowRateLoadingCommand is kept, moved to the end of the queue on each call.
     */
    @Override
    public void showRateLoading() {
        ShowRateLoadingCommand command = new ShowRateLoadingCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RemindersView paymentView : views) {
            paymentView.showRateLoading();
        }

        viewCommands.afterApply(command);
    }

    /**
     * The progress dialog, unlike the promo code dialog, is kept for replay. A view recreated
     * while it is up shows it again unless hideProgressDialog was called later.
     */
    @Override
    public void hideProgressDialog() {
        HideProgressDialogCommand command = new HideProgressDialogCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RemindersView paymentView : views) {
            paymentView.hideProgressDialog();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showProgressDialog() {
        ShowProgressDialogCommand command = new ShowProgressDialogCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RemindersView paymentView : views) {
            paymentView.showProgressDialog();
        }

        viewCommands.afterApply(command);
    }

    /**
     * code and params are replayed together. Only the newest theme survives, so a new view applies
     * the current theme once rather than every earlier one.
     */
    @Override
    public void applyColorTheme(String code, ColorTheme params) {
        ApplyColorThemeCommand command = new ApplyColorThemeCommand(code, params);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RemindersView paymentView : views) {
            paymentView.applyColorTheme(code, params);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Third loading indicator pair. Its commands replace only their own class, leaving the
     * payments and rate indicators untouched.
     */
    @Override
    public void hideRemindsLoading() {
        HideRemindsLoadingCommand command = new HideRemindsLoadingCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RemindersView paymentView : views) {
            paymentView.hideRemindsLoading();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showRemindsLoading() {
        ShowRemindsLoadingCommand command = new ShowRemindsLoadingCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RemindersView paymentView : views) {
            paymentView.showRemindsLoading();
        }

        viewCommands.afterApply(command);
    }

    /**
     * HideDiscountCommand and ShowDiscountCommand coexist in the queue, and the later call decides
     * what a new view shows.
     */
    @Override
    public void hideDiscount() {
        HideDiscountCommand command = new HideDiscountCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RemindersView paymentView : views) {
            paymentView.hideDiscount();
        }

        viewCommands.afterApply(command);
    }

    /**
     * discount is a String handed on as given; no formatting or parsing is done here.
     */
    @Override
    public void showDiscount(String discount) {
        ShowDiscountCommand command = new ShowDiscountCommand(discount);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RemindersView paymentView : views) {
            paymentView.showDiscount(discount);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Only the newest reserved price string is kept for replay.
     */
    @Override
    public void showReservedPrice(String reserved) {
        ShowReservedPriceCommand command = new ShowReservedPriceCommand(reserved);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RemindersView paymentView : views) {
            paymentView.showReservedPrice(reserved);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Separate from SubmitRemindersCommand, so hiding does not remove the queued reminder list. If
     * submitReminders is called later, replay ends with the list applied.
     */
    @Override
    public void hideReminders() {
        HideRemindersCommand command = new HideRemindersCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RemindersView paymentView : views) {
            paymentView.hideReminders();
        }

        viewCommands.afterApply(command);
    }

    /**
     * reminders is stored with no copy made here and replaces any earlier list in the queue, so a
     * new view receives only the most recent list.
     */
    @Override
    public void submitReminders(List<Reminder> reminders) {
        SubmitRemindersCommand command = new SubmitRemindersCommand(reminders);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (RemindersView paymentView : views) {
            paymentView.submitReminders(reminders);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The command constructors have no access modifier, so only code in this package can create
     * them. Each class is an inner class bound to its RemindersViewState instance. The first super
     * argument is the tag, set to the matching method name, and apply repeats that call on one
     * view.
     */
    public class ShowUnhandledErrorCommand extends ViewCommand<RemindersView> {
        ShowUnhandledErrorCommand() {
            super("showUnhandledError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RemindersView paymentView) {
            paymentView.showUnhandledError();
        }
    }

    public class ShowParsedErrorCommand extends ViewCommand<RemindersView> {
        /**
         * Public and final, so the queued argument can be read but not reassigned after the
         * command is built.
         */
        public final String result;

        ShowParsedErrorCommand(String result) {
            super("showParsedError", OneExecutionStateStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(RemindersView paymentView) {
            paymentView.showParsedError(result);
        }
    }

    public class ShowNetworkErrorCommand extends ViewCommand<RemindersView> {
        ShowNetworkErrorCommand() {
            super("showNetworkError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RemindersView paymentView) {
            paymentView.showNetworkError();
        }
    }

    /**
     * AddToEndSingleStrategy matches this class, not its tag, when dropping an earlier copy from
     * the queue.
     */
    public class HideRateGroupsCommand extends ViewCommand<RemindersView> {
        HideRateGroupsCommand() {
            super("hideRateGroups", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RemindersView paymentView) {
            paymentView.hideRateGroups();
        }
    }

    public class ShowRateGroupsCommand extends ViewCommand<RemindersView> {
        /**
         * rateGroups and currentTab are replayed as a pair; currentTab is an int handed on with no
         * range check here.
         */
        public final List<RateGroup> rateGroups;
        public final int currentTab;

        ShowRateGroupsCommand(List<RateGroup> rateGroups, int currentTab) {
            super("showRateGroups", AddToEndSingleStrategy.class);
            this.rateGroups = rateGroups;
            this.currentTab = currentTab;
        }

        @Override
        public void apply(RemindersView paymentView) {
            paymentView.showRateGroups(rateGroups, currentTab);
        }
    }

    public class CloseScreenCommand extends ViewCommand<RemindersView> {
        /**
         * Boxed, so a null code is carried through to the view as is.
         */
        public final Integer code;

        CloseScreenCommand(Integer code) {
            super("closeScreen", OneExecutionStateStrategy.class);
            this.code = code;
        }

        @Override
        public void apply(RemindersView paymentView) {
            paymentView.closeScreen(code);
        }
    }

    public class ShowPromoCodeInputDialogCommand extends ViewCommand<RemindersView> {
        ShowPromoCodeInputDialogCommand() {
            super("showPromoCodeInputDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RemindersView paymentView) {
            paymentView.showPromoCodeInputDialog();
        }
    }

    public class ShowApplyPromoCodeButtonCommand extends ViewCommand<RemindersView> {
        ShowApplyPromoCodeButtonCommand() {
            super("showApplyPromoCodeButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RemindersView paymentView) {
            paymentView.showApplyPromoCodeButton();
        }
    }

    public class HideApplyPromoCodeButtonCommand extends ViewCommand<RemindersView> {
        HideApplyPromoCodeButtonCommand() {
            super("hideApplyPromoCodeButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RemindersView paymentView) {
            paymentView.hideApplyPromoCodeButton();
        }
    }

    public class VibrateOnPurchaseCommand extends ViewCommand<RemindersView> {
        VibrateOnPurchaseCommand() {
            super("vibrateOnPurchase", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RemindersView paymentView) {
            paymentView.vibrateOnPurchase();
        }
    }

    public class ShowExpireCardPopupCommand extends ViewCommand<RemindersView> {
        ShowExpireCardPopupCommand() {
            super("showExpireCardPopup", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RemindersView paymentView) {
            paymentView.showExpireCardPopup();
        }
    }

    public class ShowNoVehiclePopupCommand extends ViewCommand<RemindersView> {
        ShowNoVehiclePopupCommand() {
            super("showNoVehiclePopup", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RemindersView paymentView) {
            paymentView.showNoVehiclePopup();
        }
    }

    public class ShowNoCardPopupCommand extends ViewCommand<RemindersView> {
        ShowNoCardPopupCommand() {
            super("showNoCardPopup", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RemindersView paymentView) {
            paymentView.showNoCardPopup();
        }
    }

    public class HideBlackoutCommand extends ViewCommand<RemindersView> {
        HideBlackoutCommand() {
            super("hideBlackout", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RemindersView paymentView) {
            paymentView.hideBlackout();
        }
    }

    public class ShowBlackoutCommand extends ViewCommand<RemindersView> {
        /**
         * Held until a newer ShowBlackoutCommand replaces this one in the queue.
         */
        public final String address;

        ShowBlackoutCommand(String address) {
            super("showBlackout", AddToEndSingleStrategy.class);
            this.address = address;
        }

        @Override
        public void apply(RemindersView paymentView) {
            paymentView.showBlackout(address);
        }
    }

    public class NavigateToTermsCommand extends ViewCommand<RemindersView> {
        public final String link;

        NavigateToTermsCommand(String link) {
            super("navigateToTerms", OneExecutionStateStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(RemindersView paymentView) {
            paymentView.navigateToTerms(link);
        }
    }

    public class NavigateToAddNewVehicleScreenCommand extends ViewCommand<RemindersView> {
        NavigateToAddNewVehicleScreenCommand() {
            super("navigateToAddNewVehicleScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RemindersView paymentView) {
            paymentView.navigateToAddNewVehicleScreen();
        }
    }

    public class NavigateToChoseVehicleScreenCommand extends ViewCommand<RemindersView> {
        /**
         * The same ArrayList object the caller passed to navigateToChoseVehicleScreen.
         */
        public final ArrayList<Vehicle> params;

        NavigateToChoseVehicleScreenCommand(ArrayList<Vehicle> params) {
            super("navigateToChoseVehicleScreen", OneExecutionStateStrategy.class);
            this.params = params;
        }

        @Override
        public void apply(RemindersView paymentView) {
            paymentView.navigateToChoseVehicleScreen(params);
        }
    }

    public class HideActiveSessionWithAnotherVehicleCommand extends ViewCommand<RemindersView> {
        HideActiveSessionWithAnotherVehicleCommand() {
            super("hideActiveSessionWithAnotherVehicle", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RemindersView paymentView) {
            paymentView.hideActiveSessionWithAnotherVehicle();
        }
    }

    public class ShowActiveSessionWithAnotherVehicleCommand extends ViewCommand<RemindersView> {
        public final Vehicle params;

        ShowActiveSessionWithAnotherVehicleCommand(Vehicle params) {
            super("showActiveSessionWithAnotherVehicle", AddToEndSingleStrategy.class);
            this.params = params;
        }

        @Override
        public void apply(RemindersView paymentView) {
            paymentView.showActiveSessionWithAnotherVehicle(params);
        }
    }

    public class SetSelectedVehicleCommand extends ViewCommand<RemindersView> {
        public final Vehicle params;

        SetSelectedVehicleCommand(Vehicle params) {
            // One-shot here, unlike ShowActiveSessionWithAnotherVehicleCommand, which is kept for
            // replay.
            super("setSelectedVehicle", OneExecutionStateStrategy.class);
            this.params = params;
        }

        @Override
        public void apply(RemindersView paymentView) {
            paymentView.setSelectedVehicle(params);
        }
    }

    public class SetGooglePayEnabledCommand extends ViewCommand<RemindersView> {
        /**
         * The single boolean a new view receives, taken from the most recent setGooglePayEnabled
         * call.
         */
        public final boolean enabled;

        SetGooglePayEnabledCommand(boolean enabled) {
            super("setGooglePayEnabled", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(RemindersView paymentView) {
            paymentView.setGooglePayEnabled(enabled);
        }
    }

    public class SetPayButtonStateCommand extends ViewCommand<RemindersView> {
        public final boolean enabled;

        SetPayButtonStateCommand(boolean enabled) {
            super("setPayButtonState", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(RemindersView paymentView) {
            paymentView.setPayButtonState(enabled);
        }
    }

    public class HidePayButtonCommand extends ViewCommand<RemindersView> {
        HidePayButtonCommand() {
            super("hidePayButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RemindersView paymentView) {
            paymentView.hidePayButton();
        }
    }

    public class ShowPayButtonCommand extends ViewCommand<RemindersView> {
        ShowPayButtonCommand() {
            super("showPayButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RemindersView paymentView) {
            paymentView.showPayButton();
        }
    }

    public class HideGooglePayButtonCommand extends ViewCommand<RemindersView> {
        HideGooglePayButtonCommand() {
            super("hideGooglePayButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RemindersView paymentView) {
            paymentView.hideGooglePayButton();
        }
    }

    public class ShowGooglePayButtonCommand extends ViewCommand<RemindersView> {
        ShowGooglePayButtonCommand() {
            super("showGooglePayButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RemindersView paymentView) {
            paymentView.showGooglePayButton();
        }
    }

    public class NavigateToPaymentInfoScreenCommand extends ViewCommand<RemindersView> {
        public final ParkingCost parkingCost;
        /**
         * Kept as a primitive long, so it is never null, unlike the three object fields.
         */
        public final long amount;
        public final boolean useGooglePay;
        public final PaymentInfoState paymentInfoState;

        NavigateToPaymentInfoScreenCommand(ParkingCost parkingCost, long amount, boolean useGooglePay, PaymentInfoState paymentInfoState) {
            super("navigateToPaymentInfoScreen", OneExecutionStateStrategy.class);
            this.parkingCost = parkingCost;
            this.amount = amount;
            this.useGooglePay = useGooglePay;
            this.paymentInfoState = paymentInfoState;
        }

        @Override
        public void apply(RemindersView paymentView) {
            paymentView.navigateToPaymentInfoScreen(parkingCost, amount, useGooglePay, paymentInfoState);
        }
    }

    public class ShowGooglePayPaymentMethodCommand extends ViewCommand<RemindersView> {
        ShowGooglePayPaymentMethodCommand() {
            super("showGooglePayPaymentMethod", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RemindersView paymentView) {
            paymentView.showGooglePayPaymentMethod();
        }
    }

    public class HideWalletImageCommand extends ViewCommand<RemindersView> {
        HideWalletImageCommand() {
            super("hideWalletImage", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RemindersView paymentView) {
            paymentView.hideWalletImage();
        }
    }

    public class ShowWalletImageCommand extends ViewCommand<RemindersView> {
        public final String uri;
        /**
         * Passed through as an int; its meaning is left to the view.
         */
        public final int gravity;

        ShowWalletImageCommand(String uri, int gravity) {
            super("showWalletImage", AddToEndSingleStrategy.class);
            this.uri = uri;
            this.gravity = gravity;
        }

        @Override
        public void apply(RemindersView paymentView) {
            paymentView.showWalletImage(uri, gravity);
        }
    }

    public class HidePaymentMethodCommand extends ViewCommand<RemindersView> {
        HidePaymentMethodCommand() {
            super("hidePaymentMethod", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RemindersView paymentView) {
            paymentView.hidePaymentMethod();
        }
    }

    public class ShowPaymentMethodCommand extends ViewCommand<RemindersView> {
        public final PaymentMethod paymentMethod;

        ShowPaymentMethodCommand(PaymentMethod paymentMethod) {
            super("showPaymentMethod", AddToEndSingleStrategy.class);
            this.paymentMethod = paymentMethod;
        }

        @Override
        public void apply(RemindersView paymentView) {
            paymentView.showPaymentMethod(paymentMethod);
        }
    }

    /**
     * OneExecutionStateStrategy removes this command once it has run, so reattaching a view does
     * not call requestPayment again.
     */
    public class RequestPaymentCommand extends ViewCommand<RemindersView> {
        /**
         * The zone passed to requestPayment, delivered with the single run of this command.
         */
        public final String zoneId;

        RequestPaymentCommand(String zoneId) {
            super("requestPayment", OneExecutionStateStrategy.class);
            this.zoneId = zoneId;
        }

        @Override
        public void apply(RemindersView paymentView) {
            paymentView.requestPayment(zoneId);
        }
    }

    public class CheckGooglePayAvailabilityCommand extends ViewCommand<RemindersView> {
        /**
         * One-shot like the payment request, so the check is not repeated when a view reattaches.
         */
        CheckGooglePayAvailabilityCommand() {
            super("checkGooglePayAvailability", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RemindersView paymentView) {
            paymentView.checkGooglePayAvailability();
        }
    }

    public class HideEventMessageCommand extends ViewCommand<RemindersView> {
        HideEventMessageCommand() {
            super("hideEventMessage", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RemindersView paymentView) {
            paymentView.hideEventMessage();
        }
    }

    public class ShowEventMessageCommand extends ViewCommand<RemindersView> {
        public final String eventMessage;

        ShowEventMessageCommand(String eventMessage) {
            super("showEventMessage", AddToEndSingleStrategy.class);
            this.eventMessage = eventMessage;
        }

        @Override
        public void apply(RemindersView paymentView) {
            paymentView.showEventMessage(eventMessage);
        }
    }

    public class HidePaymentsLoadingCommand extends ViewCommand<RemindersView> {
        HidePaymentsLoadingCommand() {
            super("hidePaymentsLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RemindersView paymentView) {
            paymentView.hidePaymentsLoading();
        }
    }

    public class ShowPaymentsLoadingCommand extends ViewCommand<RemindersView> {
        ShowPaymentsLoadingCommand() {
            super("showPaymentsLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RemindersView paymentView) {
            paymentView.showPaymentsLoading();
        }
    }

    public class HideRateLoadingCommand extends ViewCommand<RemindersView> {
        HideRateLoadingCommand() {
            super("hideRateLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RemindersView paymentView) {
            paymentView.hideRateLoading();
        }
    }

    public class ShowRateLoadingCommand extends ViewCommand<RemindersView> {
        ShowRateLoadingCommand() {
            super("showRateLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RemindersView paymentView) {
            paymentView.showRateLoading();
        }
    }

    public class HideProgressDialogCommand extends ViewCommand<RemindersView> {
        HideProgressDialogCommand() {
            super("hideProgressDialog", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RemindersView paymentView) {
            paymentView.hideProgressDialog();
        }
    }

    public class ShowProgressDialogCommand extends ViewCommand<RemindersView> {
        ShowProgressDialogCommand() {
            super("showProgressDialog", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RemindersView paymentView) {
            paymentView.showProgressDialog();
        }
    }

    public class ApplyColorThemeCommand extends ViewCommand<RemindersView> {
        /**
         * Replayed together with params, so the code and theme a new view gets always come from
         * the same call.
         */
        public final String code;
        public final ColorTheme params;

        ApplyColorThemeCommand(String code, ColorTheme params) {
            super("applyColorTheme", AddToEndSingleStrategy.class);
            this.code = code;
            this.params = params;
        }

        @Override
        public void apply(RemindersView paymentView) {
            paymentView.applyColorTheme(code, params);
        }
    }

    public class HideRemindsLoadingCommand extends ViewCommand<RemindersView> {
        HideRemindsLoadingCommand() {
            super("hideRemindsLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RemindersView paymentView) {
            paymentView.hideRemindsLoading();
        }
    }

    public class ShowRemindsLoadingCommand extends ViewCommand<RemindersView> {
        ShowRemindsLoadingCommand() {
            super("showRemindsLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RemindersView paymentView) {
            paymentView.showRemindsLoading();
        }
    }

    public class HideDiscountCommand extends ViewCommand<RemindersView> {
        HideDiscountCommand() {
            super("hideDiscount", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RemindersView paymentView) {
            paymentView.hideDiscount();
        }
    }

    public class ShowDiscountCommand extends ViewCommand<RemindersView> {
        public final String discount;

        ShowDiscountCommand(String discount) {
            super("showDiscount", AddToEndSingleStrategy.class);
            this.discount = discount;
        }

        @Override
        public void apply(RemindersView paymentView) {
            paymentView.showDiscount(discount);
        }
    }

    public class ShowReservedPriceCommand extends ViewCommand<RemindersView> {
        public final String reserved;

        ShowReservedPriceCommand(String reserved) {
            super("showReservedPrice", AddToEndSingleStrategy.class);
            this.reserved = reserved;
        }

        @Override
        public void apply(RemindersView paymentView) {
            paymentView.showReservedPrice(reserved);
        }
    }

    public class HideRemindersCommand extends ViewCommand<RemindersView> {
        HideRemindersCommand() {
            super("hideReminders", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RemindersView paymentView) {
            paymentView.hideReminders();
        }
    }

    public class SubmitRemindersCommand extends ViewCommand<RemindersView> {
        /**
         * The list is held by reference for as long as this is the newest SubmitRemindersCommand.
         */
        public final List<Reminder> reminders;

        SubmitRemindersCommand(List<Reminder> reminders) {
            super("submitReminders", AddToEndSingleStrategy.class);
            this.reminders = reminders;
        }

        @Override
        public void apply(RemindersView paymentView) {
            paymentView.submitReminders(reminders);
        }
    }

    /**
     * Kept for replay, so every view that attaches later is also told to disable payment methods.
     * Repeated calls keep one command.
     */
    @Override
    public void disablePaymentMethods() {
        DisablePaymentMethodsCommand command = new DisablePaymentMethodsCommand();
        // Queued before the view check, so the disable is recorded even when no view is attached.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (RemindersView view : views) {
            view.disablePaymentMethods();
        }

        viewCommands.afterApply(command);
    }

    /**
     * partnerProducts is stored with no copy made here, and the newest list replaces earlier ones
     * in the queue.
     */
    @Override
    public void showPartnerProducts(List<PartnerProduct> partnerProducts) {
        ShowPartnerProductsCommand command = new ShowPartnerProductsCommand(partnerProducts);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (RemindersView view : views) {
            view.showPartnerProducts(partnerProducts);
        }

        viewCommands.afterApply(command);
    }

    /**
     * A separate class from ShowPartnerProductsCommand, so hiding leaves the queued product list
     * in place. The later of the two calls is replayed last.
     */
    @Override
    public void hidePartnerProducts() {
        HidePartnerProductsCommand command = new HidePartnerProductsCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (RemindersView view : views) {
            view.hidePartnerProducts();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Uses the same tag-equals-method-name scheme; apply names its view mvpView but does the same
     * as the commands above.
     */
    public class DisablePaymentMethodsCommand extends ViewCommand<RemindersView> {

        DisablePaymentMethodsCommand() {
            super("disablePaymentMethods", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RemindersView mvpView) {
            mvpView.disablePaymentMethods();
        }
    }

    public class ShowPartnerProductsCommand extends ViewCommand<RemindersView> {
        /**
         * The list given to showPartnerProducts, replayed as is to any view that attaches while
         * this command is the newest of its class.
         */
        public final List<PartnerProduct> partnerProducts;

        ShowPartnerProductsCommand(List<PartnerProduct> partnerProducts) {
            super("showPartnerProducts", AddToEndSingleStrategy.class);
            this.partnerProducts = partnerProducts;
        }

        @Override
        public void apply(RemindersView mvpView) {
            mvpView.showPartnerProducts(partnerProducts);
        }
    }

    /**
     * Kept for replay; a later hidePartnerProducts moves this command to the end of the queue.
     */
    public class HidePartnerProductsCommand extends ViewCommand<RemindersView> {

        HidePartnerProductsCommand() {
            super("hidePartnerProducts", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RemindersView mvpView) {
            mvpView.hidePartnerProducts();
        }
    }
}
