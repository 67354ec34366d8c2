/*
 * Records each PaymentSummaryView call from a presenter and forwards it to every attached view, so
 * that a view attaching later can be brought back to the current screen state. Each interface
 * method wraps its arguments in a matching inner ViewCommand and passes it to
 * viewCommands.beforeApply, where the command's strategy places it in the stored queue. If no view
 * is attached, the method stops there; otherwise it calls the same method on every view in views
 * and then calls afterApply. Commands built with AddToEndSingleStrategy keep only the newest
 * instance of their class and are replayed to views that attach later. Commands built with
 * OneExecutionStateStrategy are removed once they have been delivered.
 */
package app.parking.view;

import app.dto.Session;
import io.brasazo.premiumparking.api.models.ColorTheme;
import io.brasazo.premiumparking.api.models.ParkingCost;
import io.brasazo.premiumparking.api.models.PartnerProduct;
import io.brasazo.premiumparking.api.models.PaymentInfoState;
import io.brasazo.premiumparking.api.models.errors.ErrorParkingCostHolder;
import io.brasazo.premiumparking.api.room.entity.PaymentMethod;
import io.brasazo.premiumparking.api.room.entity.RateGroup;
import io.brasazo.premiumparking.api.room.entity.Vehicle;

import java.util.ArrayList;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class PaymentViewState3 extends MvpViewState<PaymentSummaryView> implements PaymentSummaryView {

    /**
     * Sets the colour theme and keeps only the newest theme in the queue. Calling it with theme A
     * and then theme B leaves one entry holding B, so a view that attaches later receives B only
     * and never A.
     */
    @Override
    public void applyColorTheme(String themeName, ColorTheme theme) {
        // The command keeps references to both arguments, not copies, so a later replay passes
        // these same objects to the new view.
        ApplyColorThemeCommand applyColorThemeCommand = new ApplyColorThemeCommand(themeName, theme);
        // beforeApply runs before the view check so that the strategy records the command even
        // when nothing is attached. If this line sat below the early return, every call made while
        // detached would be lost and a reattached view would start without its theme.
        viewCommands.beforeApply(applyColorThemeCommand);

        // With no attached view the call ends here, and the queued command carries it to the next
        // view that attaches.
        if (hasNotView()) {
            return;
        }

        // Each view gets the direct call rather than command.apply; the result is the same because
        // apply forwards the same arguments.
        for (PaymentSummaryView view : views) {
            view.applyColorTheme(themeName, theme);
        }

        // afterApply runs only after all views have received the call. AddToEndSingleStrategy
        // leaves the entry in place here, so a view attaching afterwards still gets the theme.
        viewCommands.afterApply(applyColorThemeCommand);
    }

    /**
     * One-shot: with a view attached it runs once and afterApply removes it. With no view attached
     * it waits in the queue, runs on the first view that attaches, and is then dropped.
     */
    @Override
    public void checkGooglePayAvailability() {
        CheckGooglePayAvailabilityCommand checkGooglePayAvailabilityCommand = new CheckGooglePayAvailabilityCommand();
        viewCommands.beforeApply(checkGooglePayAvailabilityCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentSummaryView view : views) {
            view.checkGooglePayAvailability();
        }

        viewCommands.afterApply(checkGooglePayAvailabilityCommand);
    }

    /**
     * resultCode is a boxed Integer passed through unchanged, so null reaches the views as null. A
     * screen closed while detached is closed on the next view that attaches, and not again after
     * that.
     */
    @Override
    public void closeScreen(Integer resultCode) {
        CloseScreenCommand closeScreenCommand = new CloseScreenCommand(resultCode);
        viewCommands.beforeApply(closeScreenCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentSummaryView view : views) {
            view.closeScreen(resultCode);
        }

        viewCommands.afterApply(closeScreenCommand);
    }

    /**
     * Queued under its own class, separate from EnablePayButtonCommand, so both can sit in the
     * queue at once and replay order decides the final state. Example: enable, disable, enable
     * gives [Disable, Enable], because the second enable moves its entry to the end, so replay
     * leaves the button enabled.
     */
    @Override
    public void disablePayButton() {
        DisablePayButtonCommand disablePayButtonCommand = new DisablePayButtonCommand();
        viewCommands.beforeApply(disablePayButtonCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentSummaryView view : views) {
            view.disablePayButton();
        }

        viewCommands.afterApply(disablePayButtonCommand);
    }

    /**
     * Stays queued after delivery, so every view that attaches later also gets its payment methods
     * disabled. Repeated calls keep a single entry.
     */
    @Override
    public void disablePaymentMethods() {
        DisablePaymentMethodsCommand disablePaymentMethodsCommand = new DisablePaymentMethodsCommand();
        viewCommands.beforeApply(disablePaymentMethodsCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentSummaryView view : views) {
            view.disablePaymentMethods();
        }

        viewCommands.afterApply(disablePaymentMethodsCommand);
    }

    /**
     * Each call moves its entry behind any queued DisablePayButtonCommand, so whichever of the two
     * was called most recently wins on replay.
     */
    @Override
    public void enablePayButton() {
        EnablePayButtonCommand enablePayButtonCommand = new EnablePayButtonCommand();
        viewCommands.beforeApply(enablePayButtonCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentSummaryView view : views) {
            view.enablePayButton();
        }

        viewCommands.afterApply(enablePayButtonCommand);
    }

    /**
     * Replayed on attach. Its partner, showActiveSessionWithAnotherVehicle, also keeps a single
     * entry, so whichever of the two was called last sits later in the queue and decides what a
     * new view ends up showing.
     */
    @Override
    public void hideActiveSessionWithAnotherVehicle() {
        HideActiveSessionWithAnotherVehicleCommand hideActiveSessionWithAnotherVehicleCommand = new HideActiveSessionWithAnotherVehicleCommand();
        viewCommands.beforeApply(hideActiveSessionWithAnotherVehicleCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentSummaryView view : views) {
            view.hideActiveSessionWithAnotherVehicle();
        }

        viewCommands.afterApply(hideActiveSessionWithAnotherVehicleCommand);
    }

    /**
     * Unlike most hide calls here, this one is one-shot. Once delivered it leaves the queue, so a
     * view created afterwards does not get the button hidden by replay.
     */
    @Override
    public void hideApplyPromoCodeButton() {
        HideApplyPromoCodeButtonCommand hideApplyPromoCodeButtonCommand = new HideApplyPromoCodeButtonCommand();
        viewCommands.beforeApply(hideApplyPromoCodeButtonCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentSummaryView view : views) {
            view.hideApplyPromoCodeButton();
        }

        viewCommands.afterApply(hideApplyPromoCodeButtonCommand);
    }

    /**
     * Kept for replay next to ShowBlackoutCommand. A later showBlackout with new text replaces
     * only the older show entry and moves it to the end, so the entry that comes last is the one
     * that takes effect.
     */
    @Override
    public void hideBlackout() {
        HideBlackoutCommand hideBlackoutCommand = new HideBlackoutCommand();
        viewCommands.beforeApply(hideBlackoutCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentSummaryView view : views) {
            view.hideBlackout();
        }

        viewCommands.afterApply(hideBlackoutCommand);
    }

    /**
     * Example of the show/hide pairing: after showEventMessage with text x and then this call,
     * replay runs the show with x and then the hide, so a reattached view ends with the message
     * hidden.
     */
    @Override
    public void hideEventMessage() {
        HideEventMessageCommand hideEventMessageCommand = new HideEventMessageCommand();
        viewCommands.beforeApply(hideEventMessageCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentSummaryView view : views) {
            view.hideEventMessage();
        }

        viewCommands.afterApply(hideEventMessageCommand);
    }

    /**
     * Replayed on attach; only one instance is ever queued, however often it is called while
     * detached.
     */
    @Override
    public void hideExtensionLabel() {
        HideExtensionLabelCommand hideExtensionLabelCommand = new HideExtensionLabelCommand();
        viewCommands.beforeApply(hideExtensionLabelCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentSummaryView view : views) {
            view.hideExtensionLabel();
        }

        viewCommands.afterApply(hideExtensionLabelCommand);
    }

    /**
     * Stays in the queue after delivery. A later showGooglePayButton moves its own entry past this
     * one, so the button state on replay follows the last call.
     */
    @Override
    public void hideGooglePayButton() {
        HideGooglePayButtonCommand hideGooglePayButtonCommand = new HideGooglePayButtonCommand();
        viewCommands.beforeApply(hideGooglePayButtonCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentSummaryView view : views) {
            view.hideGooglePayButton();
        }

        viewCommands.afterApply(hideGooglePayButtonCommand);
    }

    /**
     * Replayed on attach, so a recreated view hides the partner products again. The products list
     * held by a queued ShowPartnerProductsCommand stays queued alongside this entry.
     */
    @Override
    public void hidePartnerProducts() {
        HidePartnerProductsCommand hidePartnerProductsCommand = new HidePartnerProductsCommand();
        viewCommands.beforeApply(hidePartnerProductsCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentSummaryView view : views) {
            view.hidePartnerProducts();
        }

        viewCommands.afterApply(hidePartnerProductsCommand);
    }

    /**
     * Pairs with showPayButton and is independent of the enable and disable commands, so
     * visibility and enabled state are each replayed through their own entries.
     */
    @Override
    public void hidePayButton() {
        HidePayButtonCommand hidePayButtonCommand = new HidePayButtonCommand();
        viewCommands.beforeApply(hidePayButtonCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentSummaryView view : views) {
            view.hidePayButton();
        }

        viewCommands.afterApply(hidePayButtonCommand);
    }

    /**
     * Kept for replay. A queued ShowPaymentMethodCommand keeps its PaymentMethod reference, so
     * both entries run on attach in the order of their latest calls.
     */
    @Override
    public void hidePaymentMethod() {
        HidePaymentMethodCommand hidePaymentMethodCommand = new HidePaymentMethodCommand();
        viewCommands.beforeApply(hidePaymentMethodCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentSummaryView view : views) {
            view.hidePaymentMethod();
        }

        viewCommands.afterApply(hidePaymentMethodCommand);
    }

    /**
     * Ends the payments-loading state for current views and for replay. After showPaymentsLoading
     * followed by this call, replay shows the loading state and then hides it.
     */
    @Override
    public void hidePaymentsLoading() {
        HidePaymentsLoadingCommand hidePaymentsLoadingCommand = new HidePaymentsLoadingCommand();
        viewCommands.beforeApply(hidePaymentsLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentSummaryView view : views) {
            view.hidePaymentsLoading();
        }

        viewCommands.afterApply(hidePaymentsLoadingCommand);
    }

    /**
     * Replayed on attach, so a view recreated after the dialog was dismissed runs show and then
     * hide, in the order of their latest calls.
     */
    @Override
    public void hideProgressDialog() {
        HideProgressDialogCommand hideProgressDialogCommand = new HideProgressDialogCommand();
        viewCommands.beforeApply(hideProgressDialogCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentSummaryView view : views) {
            view.hideProgressDialog();
        }

        viewCommands.afterApply(hideProgressDialogCommand);
    }

    /**
     * Replayed on attach; only the newest hide entry is kept, positioned relative to the newest
     * ShowPromotionCommand.
     */
    @Override
    public void hidePromotion() {
        HidePromotionCommand hidePromotionCommand = new HidePromotionCommand();
        viewCommands.beforeApply(hidePromotionCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentSummaryView view : views) {
            view.hidePromotion();
        }

        viewCommands.afterApply(hidePromotionCommand);
    }

    /**
     * Kept for replay next to ShowRateDetailsMessageCommand, whose last message text stays queued
     * even while hidden, so calling show again with new text replaces that entry.
     */
    @Override
    public void hideRateDetailsMessage() {
        HideRateDetailsMessageCommand hideRateDetailsMessageCommand = new HideRateDetailsMessageCommand();
        viewCommands.beforeApply(hideRateDetailsMessageCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentSummaryView view : views) {
            view.hideRateDetailsMessage();
        }

        viewCommands.afterApply(hideRateDetailsMessageCommand);
    }

    /**
     * Replayed on attach. The rate-group list and selected position held by any queued
     * ShowRateGroupsCommand remain in the queue alongside this entry.
     */
    @Override
    public void hideRateGroups() {
        HideRateGroupsCommand hideRateGroupsCommand = new HideRateGroupsCommand();
        viewCommands.beforeApply(hideRateGroupsCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentSummaryView view : views) {
            view.hideRateGroups();
        }

        viewCommands.afterApply(hideRateGroupsCommand);
    }

    /**
     * Ends the rate-loading state for current views and for any view attaching later, ordered
     * against the newest ShowRateLoadingCommand.
     */
    @Override
    public void hideRateLoading() {
        HideRateLoadingCommand hideRateLoadingCommand = new HideRateLoadingCommand();
        viewCommands.beforeApply(hideRateLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentSummaryView view : views) {
            view.hideRateLoading();
        }

        viewCommands.afterApply(hideRateLoadingCommand);
    }

    /**
     * Kept for replay. A queued ShowWalletImageCommand still holds its image URL and balance, so a
     * later show call replaces that entry with new values.
     */
    @Override
    public void hideWalletImage() {
        HideWalletImageCommand hideWalletImageCommand = new HideWalletImageCommand();
        viewCommands.beforeApply(hideWalletImageCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentSummaryView view : views) {
            view.hideWalletImage();
        }

        viewCommands.afterApply(hideWalletImageCommand);
    }

    /**
     * One-shot: the highlight is delivered once and not replayed to views that attach after it has
     * run.
     */
    @Override
    public void highlightBlackouts() {
        HighlightBlackoutsCommand highlightBlackoutsCommand = new HighlightBlackoutsCommand();
        viewCommands.beforeApply(highlightBlackoutsCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentSummaryView view : views) {
            view.highlightBlackouts();
        }

        viewCommands.afterApply(highlightBlackoutsCommand);
    }

    /**
     * stepCount is copied as a primitive and not range-checked here, so zero or negative values
     * reach the views unchanged. Only the newest count is replayed: calls with 3 and then 5 leave
     * one entry holding 5.
     */
    @Override
    public void initProgressSteps(int stepCount) {
        InitProgressStepsCommand initProgressStepsCommand = new InitProgressStepsCommand(stepCount);
        viewCommands.beforeApply(initProgressStepsCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentSummaryView view : views) {
            view.initProgressSteps(stepCount);
        }

        viewCommands.afterApply(initProgressStepsCommand);
    }

    /**
     * One-shot navigation: it happens once, even if views attach and detach repeatedly afterwards.
     */
    @Override
    public void navigateToAddNewVehicleScreen() {
        NavigateToAddNewVehicleScreenCommand navigateToAddNewVehicleScreenCommand = new NavigateToAddNewVehicleScreenCommand();
        viewCommands.beforeApply(navigateToAddNewVehicleScreenCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentSummaryView view : views) {
            view.navigateToAddNewVehicleScreen();
        }

        viewCommands.afterApply(navigateToAddNewVehicleScreenCommand);
    }

    /**
     * The command stores the list reference, so changes made to the list after this call but
     * before a delayed delivery are seen by the view. Delivery is one-shot.
     */
    @Override
    public void navigateToChoseVehicleScreen(ArrayList<Vehicle> vehicles) {
        NavigateToChoseVehicleScreenCommand navigateToChoseVehicleScreenCommand = new NavigateToChoseVehicleScreenCommand(vehicles);
        viewCommands.beforeApply(navigateToChoseVehicleScreenCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentSummaryView view : views) {
            view.navigateToChoseVehicleScreen(vehicles);
        }

        viewCommands.afterApply(navigateToChoseVehicleScreenCommand);
    }

    /**
     * One-shot: if no view is attached, navigation waits until the first view attaches and is then
     * removed from the queue.
     */
    @Override
    public void navigateToContactInfoScreen() {
        NavigateToContactInfoScreenCommand navigateToContactInfoScreenCommand = new NavigateToContactInfoScreenCommand();
        viewCommands.beforeApply(navigateToContactInfoScreenCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentSummaryView view : views) {
            view.navigateToContactInfoScreen();
        }

        viewCommands.afterApply(navigateToContactInfoScreenCommand);
    }

    /**
     * All four arguments are captured in one command. duration and isPartnerProductApplied are
     * primitive copies, while parkingCost and paymentInfoState are shared references. Navigation
     * is delivered once.
     */
    @Override
    public void navigateToPaymentInfoScreen(ParkingCost parkingCost, long duration, boolean isPartnerProductApplied, PaymentInfoState paymentInfoState) {
        NavigateToPaymentInfoScreenCommand navigateToPaymentInfoScreenCommand = new NavigateToPaymentInfoScreenCommand(parkingCost, duration, isPartnerProductApplied, paymentInfoState);
        viewCommands.beforeApply(navigateToPaymentInfoScreenCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentSummaryView view : views) {
            view.navigateToPaymentInfoScreen(parkingCost, duration, isPartnerProductApplied, paymentInfoState);
        }

        viewCommands.afterApply(navigateToPaymentInfoScreenCommand);
    }

    /**
     * Session and vehicle are held by reference until the single delivery. Later views do not
     * navigate again, because afterApply drops the entry.
     */
    @Override
    public void navigateToSessionConfirmationScreen(Session session, Vehicle vehicle) {
        NavigateToSessionConfirmationScreenCommand navigateToSessionConfirmationScreenCommand = new NavigateToSessionConfirmationScreenCommand(session, vehicle);
        viewCommands.beforeApply(navigateToSessionConfirmationScreenCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentSummaryView view : views) {
            view.navigateToSessionConfirmationScreen(session, vehicle);
        }

        viewCommands.afterApply(navigateToSessionConfirmationScreenCommand);
    }

    /**
     * The url string is passed through as given, with no checks here, and the navigation is
     * delivered to views only once.
     */
    @Override
    public void navigateToTerms(String url) {
        NavigateToTermsCommand navigateToTermsCommand = new NavigateToTermsCommand(url);
        viewCommands.beforeApply(navigateToTermsCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentSummaryView view : views) {
            view.navigateToTerms(url);
        }

        viewCommands.afterApply(navigateToTermsCommand);
    }

    /**
     * One-shot navigation with no arguments; a call made while detached runs when the next view
     * attaches.
     */
    @Override
    public void navigateToWalletScreen() {
        NavigateToWalletScreenCommand navigateToWalletScreenCommand = new NavigateToWalletScreenCommand();
        viewCommands.beforeApply(navigateToWalletScreenCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentSummaryView view : views) {
            view.navigateToWalletScreen();
        }

        viewCommands.afterApply(navigateToWalletScreenCommand);
    }

    /**
     * Holds the PartnerProduct reference until delivery, then drops the command, so the details
     * screen is opened only once per call.
     */
    @Override
    public void openPartnerProductsDetailsScreen(PartnerProduct product) {
        OpenPartnerProductsDetailsScreenCommand openPartnerProductsDetailsScreenCommand = new OpenPartnerProductsDetailsScreenCommand(product);
        viewCommands.beforeApply(openPartnerProductsDetailsScreenCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentSummaryView view : views) {
            view.openPartnerProductsDetailsScreen(product);
        }

        viewCommands.afterApply(openPartnerProductsDetailsScreenCommand);
    }

    /**
     * One-shot. The card token stays in the command's public field while the command waits in the
     * queue, and it is dropped together with the command once delivered.
     */
    @Override
    public void requestPayment(String cardToken) {
        RequestPaymentCommand requestPaymentCommand = new RequestPaymentCommand(cardToken);
        viewCommands.beforeApply(requestPaymentCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentSummaryView view : views) {
            view.requestPayment(cardToken);
        }

        viewCommands.afterApply(requestPaymentCommand);
    }

    /**
     * One-shot like setRefillWalletAction. Neither is replayed after delivery, so a view attaching
     * later gets neither wallet action from this state.
     */
    @Override
    public void setApplyWalletAction() {
        SetApplyWalletActionCommand setApplyWalletActionCommand = new SetApplyWalletActionCommand();
        viewCommands.beforeApply(setApplyWalletActionCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentSummaryView view : views) {
            view.setApplyWalletAction();
        }

        viewCommands.afterApply(setApplyWalletActionCommand);
    }

    /**
     * Only the last value is replayed: calls with true and then false leave one entry holding
     * false.
     */
    @Override
    public void setGooglePayEnabled(boolean enabled) {
        SetGooglePayEnabledCommand setGooglePayEnabledCommand = new SetGooglePayEnabledCommand(enabled);
        viewCommands.beforeApply(setGooglePayEnabledCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentSummaryView view : views) {
            view.setGooglePayEnabled(enabled);
        }

        viewCommands.afterApply(setGooglePayEnabledCommand);
    }

    /**
     * The boolean is copied when the command is built. Repeated calls keep one entry, so replay
     * applies only the latest value.
     */
    @Override
    public void setPayButtonState(boolean isConfirmToAddNewVehicle) {
        SetPayButtonStateCommand setPayButtonStateCommand = new SetPayButtonStateCommand(isConfirmToAddNewVehicle);
        viewCommands.beforeApply(setPayButtonStateCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentSummaryView view : views) {
            view.setPayButtonState(isConfirmToAddNewVehicle);
        }

        viewCommands.afterApply(setPayButtonStateCommand);
    }

    /**
     * One-shot: delivered once, then removed. A view created after delivery does not receive this
     * action.
     */
    @Override
    public void setRefillWalletAction() {
        SetRefillWalletActionCommand setRefillWalletActionCommand = new SetRefillWalletActionCommand();
        viewCommands.beforeApply(setRefillWalletActionCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentSummaryView view : views) {
            view.setRefillWalletAction();
        }

        viewCommands.afterApply(setRefillWalletActionCommand);
    }

    /**
     * One-shot, although it sets a selection: once delivered, later views do not get the vehicle
     * back through replay.
     */
    @Override
    public void setSelectedVehicle(Vehicle vehicle) {
        SetSelectedVehicleCommand setSelectedVehicleCommand = new SetSelectedVehicleCommand(vehicle);
        viewCommands.beforeApply(setSelectedVehicleCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentSummaryView view : views) {
            view.setSelectedVehicle(vehicle);
        }

        viewCommands.afterApply(setSelectedVehicleCommand);
    }

    /**
     * Keeps the newest Vehicle reference for replay. A second call with another vehicle replaces
     * the queued entry rather than adding one.
     */
    @Override
    public void showActiveSessionWithAnotherVehicle(Vehicle vehicle) {
        ShowActiveSessionWithAnotherVehicleCommand showActiveSessionWithAnotherVehicleCommand = new ShowActiveSessionWithAnotherVehicleCommand(vehicle);
        viewCommands.beforeApply(showActiveSessionWithAnotherVehicleCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentSummaryView view : views) {
            view.showActiveSessionWithAnotherVehicle(vehicle);
        }

        viewCommands.afterApply(showActiveSessionWithAnotherVehicleCommand);
    }

    /**
     * One-shot, like its hide partner, so promo-button visibility is not part of what a reattached
     * view gets replayed.
     */
    @Override
    public void showApplyPromoCodeButton() {
        ShowApplyPromoCodeButtonCommand showApplyPromoCodeButtonCommand = new ShowApplyPromoCodeButtonCommand();
        viewCommands.beforeApply(showApplyPromoCodeButtonCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentSummaryView view : views) {
            view.showApplyPromoCodeButton();
        }

        viewCommands.afterApply(showApplyPromoCodeButtonCommand);
    }

    /**
     * Replayed on attach with the latest text; calling it again with new text replaces the queued
     * entry and moves it to the end.
     */
    @Override
    public void showBlackout(String blackoutInformation) {
        ShowBlackoutCommand showBlackoutCommand = new ShowBlackoutCommand(blackoutInformation);
        viewCommands.beforeApply(showBlackoutCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentSummaryView view : views) {
            view.showBlackout(blackoutInformation);
        }

        viewCommands.afterApply(showBlackoutCommand);
    }

    /**
     * The error list is held by reference and delivered once, so a reattached view does not show
     * the dialog again.
     */
    @Override
    public void showChangeDurationDialog(ErrorParkingCostHolder.ErrorList errors) {
        ShowChangeDurationDialogCommand showChangeDurationDialogCommand = new ShowChangeDurationDialogCommand(errors);
        viewCommands.beforeApply(showChangeDurationDialogCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentSummaryView view : views) {
            view.showChangeDurationDialog(errors);
        }

        viewCommands.afterApply(showChangeDurationDialogCommand);
    }

    /**
     * Keeps one entry with the newest text. Calls with "1h" and then "2h" replay only "2h".
     */
    @Override
    public void showDurationTime(String durationText) {
        ShowDurationTimeCommand showDurationTimeCommand = new ShowDurationTimeCommand(durationText);
        viewCommands.beforeApply(showDurationTimeCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentSummaryView view : views) {
            view.showDurationTime(durationText);
        }

        viewCommands.afterApply(showDurationTimeCommand);
    }

    /**
     * Replayed on attach; only the latest ends-at text survives in the queue.
     */
    @Override
    public void showEndsTime(String endsAtText) {
        ShowEndsTimeCommand showEndsTimeCommand = new ShowEndsTimeCommand(endsAtText);
        viewCommands.beforeApply(showEndsTimeCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentSummaryView view : views) {
            view.showEndsTime(endsAtText);
        }

        viewCommands.afterApply(showEndsTimeCommand);
    }

    /**
     * Latest text is replayed on attach, ordered against the newest HideEventMessageCommand.
     */
    @Override
    public void showEventMessage(String eventText) {
        ShowEventMessageCommand showEventMessageCommand = new ShowEventMessageCommand(eventText);
        viewCommands.beforeApply(showEventMessageCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentSummaryView view : views) {
            view.showEventMessage(eventText);
        }

        viewCommands.afterApply(showEventMessageCommand);
    }

    /**
     * One-shot popup: shown once and never replayed to views attaching afterwards.
     */
    @Override
    public void showExpireCardPopup() {
        ShowExpireCardPopupCommand showExpireCardPopupCommand = new ShowExpireCardPopupCommand();
        viewCommands.beforeApply(showExpireCardPopupCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentSummaryView view : views) {
            view.showExpireCardPopup();
        }

        viewCommands.afterApply(showExpireCardPopupCommand);
    }

    /**
     * Stays queued after delivery, so views attaching later show the label unless a later hide
     * call sits after it.
     */
    @Override
    public void showExtensionLabel() {
        ShowExtensionLabelCommand showExtensionLabelCommand = new ShowExtensionLabelCommand();
        viewCommands.beforeApply(showExtensionLabelCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentSummaryView view : views) {
            view.showExtensionLabel();
        }

        viewCommands.afterApply(showExtensionLabelCommand);
    }

    /**
     * Replayed on attach, ordered against the newest HideGooglePayButtonCommand.
     */
    @Override
    public void showGooglePayButton() {
        ShowGooglePayButtonCommand showGooglePayButtonCommand = new ShowGooglePayButtonCommand();
        viewCommands.beforeApply(showGooglePayButtonCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentSummaryView view : views) {
            view.showGooglePayButton();
        }

        viewCommands.afterApply(showGooglePayButtonCommand);
    }

    /**
     * Queued under its own class, separate from ShowPaymentMethodCommand, so both can be queued
     * and replay runs them in the order of their latest calls.
     */
    @Override
    public void showGooglePayPaymentMethod() {
        ShowGooglePayPaymentMethodCommand showGooglePayPaymentMethodCommand = new ShowGooglePayPaymentMethodCommand();
        viewCommands.beforeApply(showGooglePayPaymentMethodCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentSummaryView view : views) {
            view.showGooglePayPaymentMethod();
        }

        viewCommands.afterApply(showGooglePayPaymentMethodCommand);
    }

    /**
     * Keeps the newest address text for replay; repeated calls never grow the queue.
     */
    @Override
    public void showLocationAddress(String address) {
        ShowLocationAddressCommand showLocationAddressCommand = new ShowLocationAddressCommand(address);
        viewCommands.beforeApply(showLocationAddressCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentSummaryView view : views) {
            view.showLocationAddress(address);
        }

        viewCommands.afterApply(showLocationAddressCommand);
    }

    /**
     * One-shot: an error raised while detached is shown once, on the first view that attaches.
     */
    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand showNetworkErrorCommand = new ShowNetworkErrorCommand();
        viewCommands.beforeApply(showNetworkErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentSummaryView view : views) {
            view.showNetworkError();
        }

        viewCommands.afterApply(showNetworkErrorCommand);
    }

    /**
     * One-shot popup, removed from the queue after its first delivery.
     */
    @Override
    public void showNoCardPopup() {
        ShowNoCardPopupCommand showNoCardPopupCommand = new ShowNoCardPopupCommand();
        viewCommands.beforeApply(showNoCardPopupCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentSummaryView view : views) {
            view.showNoCardPopup();
        }

        viewCommands.afterApply(showNoCardPopupCommand);
    }

    /**
     * One-shot popup; not replayed on later attaches.
     */
    @Override
    public void showNoVehiclePopup() {
        ShowNoVehiclePopupCommand showNoVehiclePopupCommand = new ShowNoVehiclePopupCommand();
        viewCommands.beforeApply(showNoVehiclePopupCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentSummaryView view : views) {
            view.showNoVehiclePopup();
        }

        viewCommands.afterApply(showNoVehiclePopupCommand);
    }

    /**
     * The error text is passed through unchanged and delivered once.
     */
    @Override
    public void showParsedError(String error) {
        ShowParsedErrorCommand showParsedErrorCommand = new ShowParsedErrorCommand(error);
        viewCommands.beforeApply(showParsedErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentSummaryView view : views) {
            view.showParsedError(error);
        }

        viewCommands.afterApply(showParsedErrorCommand);
    }

    /**
     * Holds the list by reference for replay, so later changes to that same list show up when a
     * view attaches. A new call replaces the entry.
     */
    @Override
    public void showPartnerProducts(List<PartnerProduct> partnerProducts) {
        ShowPartnerProductsCommand showPartnerProductsCommand = new ShowPartnerProductsCommand(partnerProducts);
        viewCommands.beforeApply(showPartnerProductsCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentSummaryView view : views) {
            view.showPartnerProducts(partnerProducts);
        }

        viewCommands.afterApply(showPartnerProductsCommand);
    }

    /**
     * Pairs with hidePayButton. Show, then hide, then show again gives [Hide, Show], so replay
     * ends with the button visible.
     */
    @Override
    public void showPayButton() {
        ShowPayButtonCommand showPayButtonCommand = new ShowPayButtonCommand();
        viewCommands.beforeApply(showPayButtonCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentSummaryView view : views) {
            view.showPayButton();
        }

        viewCommands.afterApply(showPayButtonCommand);
    }

    /**
     * Keeps the newest PaymentMethod reference for replay, ordered against
     * HidePaymentMethodCommand.
     */
    @Override
    public void showPaymentMethod(PaymentMethod paymentMethod) {
        ShowPaymentMethodCommand showPaymentMethodCommand = new ShowPaymentMethodCommand(paymentMethod);
        viewCommands.beforeApply(showPaymentMethodCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentSummaryView view : views) {
            view.showPaymentMethod(paymentMethod);
        }

        viewCommands.afterApply(showPaymentMethodCommand);
    }

    /**
     * Replayed on attach, so a view recreated mid-load shows the loading state unless a later hide
     * entry follows.
     */
    @Override
    public void showPaymentsLoading() {
        ShowPaymentsLoadingCommand showPaymentsLoadingCommand = new ShowPaymentsLoadingCommand();
        viewCommands.beforeApply(showPaymentsLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentSummaryView view : views) {
            view.showPaymentsLoading();
        }

        viewCommands.afterApply(showPaymentsLoadingCommand);
    }

    /**
     * Replayed on attach. A view recreated while the work is still running shows the dialog again
     * until hideProgressDialog is called and queued after it.
     */
    @Override
    public void showProgressDialog() {
        ShowProgressDialogCommand showProgressDialogCommand = new ShowProgressDialogCommand();
        viewCommands.beforeApply(showProgressDialogCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentSummaryView view : views) {
            view.showProgressDialog();
        }

        viewCommands.afterApply(showProgressDialogCommand);
    }

    /**
     * One-shot: the input dialog opens once and is not reopened by replay.
     */
    @Override
    public void showPromoCodeInputDialog() {
        ShowPromoCodeInputDialogCommand showPromoCodeInputDialogCommand = new ShowPromoCodeInputDialogCommand();
        viewCommands.beforeApply(showPromoCodeInputDialogCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentSummaryView view : views) {
            view.showPromoCodeInputDialog();
        }

        viewCommands.afterApply(showPromoCodeInputDialogCommand);
    }

    /**
     * Replays the newest promotion text on attach, ordered against HidePromotionCommand.
     */
    @Override
    public void showPromotion(String promotionText) {
        ShowPromotionCommand showPromotionCommand = new ShowPromotionCommand(promotionText);
        viewCommands.beforeApply(showPromotionCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentSummaryView view : views) {
            view.showPromotion(promotionText);
        }

        viewCommands.afterApply(showPromotionCommand);
    }

    /**
     * One-shot, unlike the message and time displays. The cost, duration and text go to views once
     * and are not replayed to a view created later.
     */
    @Override
    public void showRateDetails(ParkingCost parkingCost, long duration, String durationText) {
        ShowRateDetailsCommand showRateDetailsCommand = new ShowRateDetailsCommand(parkingCost, duration, durationText);
        viewCommands.beforeApply(showRateDetailsCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentSummaryView view : views) {
            view.showRateDetails(parkingCost, duration, durationText);
        }

        viewCommands.afterApply(showRateDetailsCommand);
    }

    /**
     * Latest message is replayed on attach, and a new call replaces it.
     */
    @Override
    public void showRateDetailsMessage(String rateDetailsMessage) {
        ShowRateDetailsMessageCommand showRateDetailsMessageCommand = new ShowRateDetailsMessageCommand(rateDetailsMessage);
        viewCommands.beforeApply(showRateDetailsMessageCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentSummaryView view : views) {
            view.showRateDetailsMessage(rateDetailsMessage);
        }

        viewCommands.afterApply(showRateDetailsMessageCommand);
    }

    /**
     * selectedPosition is not checked against the list size here; both values are stored together
     * and replayed as the newest pair.
     */
    @Override
    public void showRateGroups(List<RateGroup> rateGroups, int selectedPosition) {
        ShowRateGroupsCommand showRateGroupsCommand = new ShowRateGroupsCommand(rateGroups, selectedPosition);
        viewCommands.beforeApply(showRateGroupsCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentSummaryView view : views) {
            view.showRateGroups(rateGroups, selectedPosition);
        }

        viewCommands.afterApply(showRateGroupsCommand);
    }

    /**
     * Replayed on attach, ordered against HideRateLoadingCommand by the time of each latest call.
     */
    @Override
    public void showRateLoading() {
        ShowRateLoadingCommand showRateLoadingCommand = new ShowRateLoadingCommand();
        viewCommands.beforeApply(showRateLoadingCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentSummaryView view : views) {
            view.showRateLoading();
        }

        viewCommands.afterApply(showRateLoadingCommand);
    }

    /**
     * Keeps one entry with the newest starts-at text for replay.
     */
    @Override
    public void showStartsTime(String startsAtText) {
        ShowStartsTimeCommand showStartsTimeCommand = new ShowStartsTimeCommand(startsAtText);
        viewCommands.beforeApply(showStartsTimeCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentSummaryView view : views) {
            view.showStartsTime(startsAtText);
        }

        viewCommands.afterApply(showStartsTimeCommand);
    }

    /**
     * A separate class from ShowTotalPriceCommand, so the button price and the total price each
     * keep their own latest text.
     */
    @Override
    public void showTotalButtonPrice(String totalPriceText) {
        ShowTotalButtonPriceCommand showTotalButtonPriceCommand = new ShowTotalButtonPriceCommand(totalPriceText);
        viewCommands.beforeApply(showTotalButtonPriceCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentSummaryView view : views) {
            view.showTotalButtonPrice(totalPriceText);
        }

        viewCommands.afterApply(showTotalButtonPriceCommand);
    }

    /**
     * Replayed on attach with the newest text. It is independent of showTotalButtonPrice even
     * though both take a totalPriceText.
     */
    @Override
    public void showTotalPrice(String totalPriceText) {
        ShowTotalPriceCommand showTotalPriceCommand = new ShowTotalPriceCommand(totalPriceText);
        viewCommands.beforeApply(showTotalPriceCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentSummaryView view : views) {
            view.showTotalPrice(totalPriceText);
        }

        viewCommands.afterApply(showTotalPriceCommand);
    }

    /**
     * One-shot error display, removed once delivered.
     */
    @Override
    public void showUnhandledError() {
        ShowUnhandledErrorCommand showUnhandledErrorCommand = new ShowUnhandledErrorCommand();
        viewCommands.beforeApply(showUnhandledErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentSummaryView view : views) {
            view.showUnhandledError();
        }

        viewCommands.afterApply(showUnhandledErrorCommand);
    }

    /**
     * The URL and the int balance are stored together, and the newest pair is replayed on attach.
     * The balance is passed through unchanged, with no range check.
     */
    @Override
    public void showWalletImage(String imageUrl, int balance) {
        ShowWalletImageCommand showWalletImageCommand = new ShowWalletImageCommand(imageUrl, balance);
        viewCommands.beforeApply(showWalletImageCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentSummaryView view : views) {
            view.showWalletImage(imageUrl, balance);
        }

        viewCommands.afterApply(showWalletImageCommand);
    }

    /**
     * One-shot: the vibration runs once per call and is never repeated by replay.
     */
    @Override
    public void vibrateOnPurchase() {
        VibrateOnPurchaseCommand vibrateOnPurchaseCommand = new VibrateOnPurchaseCommand();
        viewCommands.beforeApply(vibrateOnPurchaseCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentSummaryView view : views) {
            view.vibrateOnPurchase();
        }

        viewCommands.afterApply(vibrateOnPurchaseCommand);
    }

    /**
     * Replay form of applyColorTheme. Inner commands are non-static, so each holds a reference to
     * this view state, and their package-private constructors keep creation inside this package.
     */
    public class ApplyColorThemeCommand extends ViewCommand<PaymentSummaryView> {
        public final String themeName;
        public final ColorTheme theme;

        ApplyColorThemeCommand(String themeName, ColorTheme theme) {
            super("applyColorTheme", AddToEndSingleStrategy.class);
            this.themeName = themeName;
            this.theme = theme;
        }

        @Override
        public void apply(PaymentSummaryView view) {
            view.applyColorTheme(themeName, theme);
        }
    }

    /**
     * No-argument one-shot command; its tag string matches the method it replays.
     */
    public class CheckGooglePayAvailabilityCommand extends ViewCommand<PaymentSummaryView> {
        CheckGooglePayAvailabilityCommand() {
            super("checkGooglePayAvailability", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PaymentSummaryView view) {
            view.checkGooglePayAvailability();
        }
    }

    /**
     * Carries the nullable result code for a single delivery.
     */
    public class CloseScreenCommand extends ViewCommand<PaymentSummaryView> {
        public final Integer resultCode;

        CloseScreenCommand(Integer resultCode) {
            super("closeScreen", OneExecutionStateStrategy.class);
            this.resultCode = resultCode;
        }

        @Override
        public void apply(PaymentSummaryView view) {
            view.closeScreen(resultCode);
        }
    }

    /**
     * State command replayed on attach; it has no fields because the call has no arguments.
     */
    public class DisablePayButtonCommand extends ViewCommand<PaymentSummaryView> {
        DisablePayButtonCommand() {
            super("disablePayButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PaymentSummaryView view) {
            view.disablePayButton();
        }
    }

    /**
     * State command with no arguments, kept after delivery for replay.
     */
    public class DisablePaymentMethodsCommand extends ViewCommand<PaymentSummaryView> {
        DisablePaymentMethodsCommand() {
            super("disablePaymentMethods", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PaymentSummaryView view) {
            view.disablePaymentMethods();
        }
    }

    /**
     * State command kept after delivery; its position relative to DisablePayButtonCommand decides
     * the result on replay.
     */
    public class EnablePayButtonCommand extends ViewCommand<PaymentSummaryView> {
        EnablePayButtonCommand() {
            super("enablePayButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PaymentSummaryView view) {
            view.enablePayButton();
        }
    }

    /**
     * Queued for replay; it has no arguments.
     */
    public class HideActiveSessionWithAnotherVehicleCommand extends ViewCommand<PaymentSummaryView> {
        HideActiveSessionWithAnotherVehicleCommand() {
            super("hideActiveSessionWithAnotherVehicle", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PaymentSummaryView view) {
            view.hideActiveSessionWithAnotherVehicle();
        }
    }

    /**
     * One-shot command, removed after its first delivery.
     */
    public class HideApplyPromoCodeButtonCommand extends ViewCommand<PaymentSummaryView> {
        HideApplyPromoCodeButtonCommand() {
            super("hideApplyPromoCodeButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PaymentSummaryView view) {
            view.hideApplyPromoCodeButton();
        }
    }

    /**
     * Replay entry for hiding the blackout; it has no arguments.
     */
    public class HideBlackoutCommand extends ViewCommand<PaymentSummaryView> {
        HideBlackoutCommand() {
            super("hideBlackout", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PaymentSummaryView view) {
            view.hideBlackout();
        }
    }

    /**
     * Replay entry with no arguments, kept after delivery.
     */
    public class HideEventMessageCommand extends ViewCommand<PaymentSummaryView> {
        HideEventMessageCommand() {
            super("hideEventMessage", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PaymentSummaryView view) {
            view.hideEventMessage();
        }
    }

    /**
     * No-argument state command, replayed on every attach until a newer call replaces it.
     */
    public class HideExtensionLabelCommand extends ViewCommand<PaymentSummaryView> {
        HideExtensionLabelCommand() {
            super("hideExtensionLabel", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PaymentSummaryView view) {
            view.hideExtensionLabel();
        }
    }

    /**
     * State command kept for replay; it has no arguments.
     */
    public class HideGooglePayButtonCommand extends ViewCommand<PaymentSummaryView> {
        HideGooglePayButtonCommand() {
            super("hideGooglePayButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PaymentSummaryView view) {
            view.hideGooglePayButton();
        }
    }

    /**
     * Replay entry for hiding the partner products.
     */
    public class HidePartnerProductsCommand extends ViewCommand<PaymentSummaryView> {
        HidePartnerProductsCommand() {
            super("hidePartnerProducts", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PaymentSummaryView view) {
            view.hidePartnerProducts();
        }
    }

    /**
     * No-argument state command, independent of the enable and disable entries.
     */
    public class HidePayButtonCommand extends ViewCommand<PaymentSummaryView> {
        HidePayButtonCommand() {
            super("hidePayButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PaymentSummaryView view) {
            view.hidePayButton();
        }
    }

    /**
     * Replay entry with no arguments.
     */
    public class HidePaymentMethodCommand extends ViewCommand<PaymentSummaryView> {
        HidePaymentMethodCommand() {
            super("hidePaymentMethod", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PaymentSummaryView view) {
            view.hidePaymentMethod();
        }
    }

    /**
     * Kept after delivery so that later views also end loading.
     */
    public class HidePaymentsLoadingCommand extends ViewCommand<PaymentSummaryView> {
        HidePaymentsLoadingCommand() {
            super("hidePaymentsLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PaymentSummaryView view) {
            view.hidePaymentsLoading();
        }
    }

    /**
     * State command replayed on attach.
     */
    public class HideProgressDialogCommand extends ViewCommand<PaymentSummaryView> {
        HideProgressDialogCommand() {
            super("hideProgressDialog", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PaymentSummaryView view) {
            view.hideProgressDialog();
        }
    }

    /**
     * No-argument replay entry.
     */
    public class HidePromotionCommand extends ViewCommand<PaymentSummaryView> {
        HidePromotionCommand() {
            super("hidePromotion", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PaymentSummaryView view) {
            view.hidePromotion();
        }
    }

    /**
     * No-argument replay entry, kept after delivery.
     */
    public class HideRateDetailsMessageCommand extends ViewCommand<PaymentSummaryView> {
        HideRateDetailsMessageCommand() {
            super("hideRateDetailsMessage", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PaymentSummaryView view) {
            view.hideRateDetailsMessage();
        }
    }

    /**
     * State command with no fields.
     */
    public class HideRateGroupsCommand extends ViewCommand<PaymentSummaryView> {
        HideRateGroupsCommand() {
            super("hideRateGroups", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PaymentSummaryView view) {
            view.hideRateGroups();
        }
    }

    /**
     * No-argument state command.
     */
    public class HideRateLoadingCommand extends ViewCommand<PaymentSummaryView> {
        HideRateLoadingCommand() {
            super("hideRateLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PaymentSummaryView view) {
            view.hideRateLoading();
        }
    }

    /**
     * Replay entry with no arguments.
     */
    public class HideWalletImageCommand extends ViewCommand<PaymentSummaryView> {
        HideWalletImageCommand() {
            super("hideWalletImage", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PaymentSummaryView view) {
            view.hideWalletImage();
        }
    }

    /**
     * One-shot command; not replayed after its first delivery.
     */
    public class HighlightBlackoutsCommand extends ViewCommand<PaymentSummaryView> {
        HighlightBlackoutsCommand() {
            super("highlightBlackouts", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PaymentSummaryView view) {
            view.highlightBlackouts();
        }
    }

    /**
     * Holds the step count as a primitive copy, fixed when the command is built.
     */
    public class InitProgressStepsCommand extends ViewCommand<PaymentSummaryView> {
        public final int stepCount;

        InitProgressStepsCommand(int stepCount) {
            super("initProgressSteps", AddToEndSingleStrategy.class);
            this.stepCount = stepCount;
        }

        @Override
        public void apply(PaymentSummaryView view) {
            view.initProgressSteps(stepCount);
        }
    }

    /**
     * One-shot navigation command.
     */
    public class NavigateToAddNewVehicleScreenCommand extends ViewCommand<PaymentSummaryView> {
        NavigateToAddNewVehicleScreenCommand() {
            super("navigateToAddNewVehicleScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PaymentSummaryView view) {
            view.navigateToAddNewVehicleScreen();
        }
    }

    /**
     * The list field is the caller's own ArrayList, not a copy.
     */
    public class NavigateToChoseVehicleScreenCommand extends ViewCommand<PaymentSummaryView> {
        public final ArrayList<Vehicle> vehicles;

        NavigateToChoseVehicleScreenCommand(ArrayList<Vehicle> vehicles) {
            super("navigateToChoseVehicleScreen", OneExecutionStateStrategy.class);
            this.vehicles = vehicles;
        }

        @Override
        public void apply(PaymentSummaryView view) {
            view.navigateToChoseVehicleScreen(vehicles);
        }
    }

    /**
     * One-shot navigation command with no arguments.
     */
    public class NavigateToContactInfoScreenCommand extends ViewCommand<PaymentSummaryView> {
        NavigateToContactInfoScreenCommand() {
            super("navigateToContactInfoScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PaymentSummaryView view) {
            view.navigateToContactInfoScreen();
        }
    }

    /**
     * All four values are final once built. Two are primitives, and two are shared object
     * references read at delivery time.
     */
    public class NavigateToPaymentInfoScreenCommand extends ViewCommand<PaymentSummaryView> {
        public final ParkingCost parkingCost;
        public final long duration;
        public final boolean isPartnerProductApplied;
        public final PaymentInfoState paymentInfoState;

        NavigateToPaymentInfoScreenCommand(ParkingCost parkingCost, long duration, boolean isPartnerProductApplied, PaymentInfoState paymentInfoState) {
            super("navigateToPaymentInfoScreen", OneExecutionStateStrategy.class);
            this.parkingCost = parkingCost;
            this.duration = duration;
            this.isPartnerProductApplied = isPartnerProductApplied;
            this.paymentInfoState = paymentInfoState;
        }

        @Override
        public void apply(PaymentSummaryView view) {
            view.navigateToPaymentInfoScreen(parkingCost, duration, isPartnerProductApplied, paymentInfoState);
        }
    }

    /**
     * Holds both references until its single delivery.
     */
    public class NavigateToSessionConfirmationScreenCommand extends ViewCommand<PaymentSummaryView> {
        public final Session session;
        public final Vehicle vehicle;

        NavigateToSessionConfirmationScreenCommand(Session session, Vehicle vehicle) {
            super("navigateToSessionConfirmationScreen", OneExecutionStateStrategy.class);
            this.session = session;
            this.vehicle = vehicle;
        }

        @Override
        public void apply(PaymentSummaryView view) {
            view.navigateToSessionConfirmationScreen(session, vehicle);
        }
    }

    /**
     * Carries the url string for a single delivery.
     */
    public class NavigateToTermsCommand extends ViewCommand<PaymentSummaryView> {
        public final String url;

        NavigateToTermsCommand(String url) {
            super("navigateToTerms", OneExecutionStateStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(PaymentSummaryView view) {
            view.navigateToTerms(url);
        }
    }

    /**
     * One-shot navigation command with no arguments.
     */
    public class NavigateToWalletScreenCommand extends ViewCommand<PaymentSummaryView> {
        NavigateToWalletScreenCommand() {
            super("navigateToWalletScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PaymentSummaryView view) {
            view.navigateToWalletScreen();
        }
    }

    /**
     * Holds the product reference until it is delivered once.
     */
    public class OpenPartnerProductsDetailsScreenCommand extends ViewCommand<PaymentSummaryView> {
        public final PartnerProduct product;

        OpenPartnerProductsDetailsScreenCommand(PartnerProduct product) {
            super("openPartnerProductsDetailsScreen", OneExecutionStateStrategy.class);
            this.product = product;
        }

        @Override
        public void apply(PaymentSummaryView view) {
            view.openPartnerProductsDetailsScreen(product);
        }
    }

    /**
     * The token is kept in a public final field for as long as the command is queued.
     */
    public class RequestPaymentCommand extends ViewCommand<PaymentSummaryView> {
        public final String cardToken;

        RequestPaymentCommand(String cardToken) {
            super("requestPayment", OneExecutionStateStrategy.class);
            this.cardToken = cardToken;
        }

        @Override
        public void apply(PaymentSummaryView view) {
            view.requestPayment(cardToken);
        }
    }

    /**
     * One-shot command with no arguments.
     */
    public class SetApplyWalletActionCommand extends ViewCommand<PaymentSummaryView> {
        SetApplyWalletActionCommand() {
            super("setApplyWalletAction", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PaymentSummaryView view) {
            view.setApplyWalletAction();
        }
    }

    /**
     * The boolean is copied at build time; only the newest instance remains queued.
     */
    public class SetGooglePayEnabledCommand extends ViewCommand<PaymentSummaryView> {
        public final boolean enabled;

        SetGooglePayEnabledCommand(boolean enabled) {
            super("setGooglePayEnabled", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(PaymentSummaryView view) {
            view.setGooglePayEnabled(enabled);
        }
    }

    /**
     * Stores the flag as a primitive for replay.
     */
    public class SetPayButtonStateCommand extends ViewCommand<PaymentSummaryView> {
        public final boolean isConfirmToAddNewVehicle;

        SetPayButtonStateCommand(boolean isConfirmToAddNewVehicle) {
            super("setPayButtonState", AddToEndSingleStrategy.class);
            this.isConfirmToAddNewVehicle = isConfirmToAddNewVehicle;
        }

        @Override
        public void apply(PaymentSummaryView view) {
            view.setPayButtonState(isConfirmToAddNewVehicle);
        }
    }

    /**
     * One-shot command with no arguments.
     */
    public class SetRefillWalletActionCommand extends ViewCommand<PaymentSummaryView> {
        SetRefillWalletActionCommand() {
            super("setRefillWalletAction", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PaymentSummaryView view) {
            view.setRefillWalletAction();
        }
    }

    /**
     * One-shot, although it carries a selection.
     */
    public class SetSelectedVehicleCommand extends ViewCommand<PaymentSummaryView> {
        public final Vehicle vehicle;

        SetSelectedVehicleCommand(Vehicle vehicle) {
            super("setSelectedVehicle", OneExecutionStateStrategy.class);
            this.vehicle = vehicle;
        }

        @Override
        public void apply(PaymentSummaryView view) {
            view.setSelectedVehicle(vehicle);
        }
    }

    /**
     * State command holding the vehicle reference for replay.
     */
    public class ShowActiveSessionWithAnotherVehicleCommand extends ViewCommand<PaymentSummaryView> {
        public final Vehicle vehicle;

        ShowActiveSessionWithAnotherVehicleCommand(Vehicle vehicle) {
            super("showActiveSessionWithAnotherVehicle", AddToEndSingleStrategy.class);
            this.vehicle = vehicle;
        }

        @Override
        public void apply(PaymentSummaryView view) {
            view.showActiveSessionWithAnotherVehicle(vehicle);
        }
    }

    /**
     * One-shot command, removed after delivery.
     */
    public class ShowApplyPromoCodeButtonCommand extends ViewCommand<PaymentSummaryView> {
        ShowApplyPromoCodeButtonCommand() {
            super("showApplyPromoCodeButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PaymentSummaryView view) {
            view.showApplyPromoCodeButton();
        }
    }

    /**
     * Keeps the latest blackout text for replay.
     */
    public class ShowBlackoutCommand extends ViewCommand<PaymentSummaryView> {
        public final String blackoutInformation;

        ShowBlackoutCommand(String blackoutInformation) {
            super("showBlackout", AddToEndSingleStrategy.class);
            this.blackoutInformation = blackoutInformation;
        }

        @Override
        public void apply(PaymentSummaryView view) {
            view.showBlackout(blackoutInformation);
        }
    }

    /**
     * Holds the error list for a single delivery.
     */
    public class ShowChangeDurationDialogCommand extends ViewCommand<PaymentSummaryView> {
        public final ErrorParkingCostHolder.ErrorList errors;

        ShowChangeDurationDialogCommand(ErrorParkingCostHolder.ErrorList errors) {
            super("showChangeDurationDialog", OneExecutionStateStrategy.class);
            this.errors = errors;
        }

        @Override
        public void apply(PaymentSummaryView view) {
            view.showChangeDurationDialog(errors);
        }
    }

    /**
     * Keeps the latest duration text.
     */
    public class ShowDurationTimeCommand extends ViewCommand<PaymentSummaryView> {
        public final String durationText;

        ShowDurationTimeCommand(String durationText) {
            super("showDurationTime", AddToEndSingleStrategy.class);
            this.durationText = durationText;
        }

        @Override
        public void apply(PaymentSummaryView view) {
            view.showDurationTime(durationText);
        }
    }

    /**
     * Keeps the latest ends-at text.
     */
    public class ShowEndsTimeCommand extends ViewCommand<PaymentSummaryView> {
        public final String endsAtText;

        ShowEndsTimeCommand(String endsAtText) {
            super("showEndsTime", AddToEndSingleStrategy.class);
            this.endsAtText = endsAtText;
        }

        @Override
        public void apply(PaymentSummaryView view) {
            view.showEndsTime(endsAtText);
        }
    }

    /**
     * Keeps the latest event text.
     */
    public class ShowEventMessageCommand extends ViewCommand<PaymentSummaryView> {
        public final String eventText;

        ShowEventMessageCommand(String eventText) {
            super("showEventMessage", AddToEndSingleStrategy.class);
            this.eventText = eventText;
        }

        @Override
        public void apply(PaymentSummaryView view) {
            view.showEventMessage(eventText);
        }
    }

    /**
     * One-shot popup command.
     */
    public class ShowExpireCardPopupCommand extends ViewCommand<PaymentSummaryView> {
        ShowExpireCardPopupCommand() {
            super("showExpireCardPopup", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PaymentSummaryView view) {
            view.showExpireCardPopup();
        }
    }

    /**
     * No-argument state command.
     */
    public class ShowExtensionLabelCommand extends ViewCommand<PaymentSummaryView> {
        ShowExtensionLabelCommand() {
            super("showExtensionLabel", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PaymentSummaryView view) {
            view.showExtensionLabel();
        }
    }

    /**
     * No-argument state command.
     */
    public class ShowGooglePayButtonCommand extends ViewCommand<PaymentSummaryView> {
        ShowGooglePayButtonCommand() {
            super("showGooglePayButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PaymentSummaryView view) {
            view.showGooglePayButton();
        }
    }

    /**
     * No-argument state command, separate from ShowPaymentMethodCommand.
     */
    public class ShowGooglePayPaymentMethodCommand extends ViewCommand<PaymentSummaryView> {
        ShowGooglePayPaymentMethodCommand() {
            super("showGooglePayPaymentMethod", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PaymentSummaryView view) {
            view.showGooglePayPaymentMethod();
        }
    }

    /**
     * Keeps the latest address.
     */
    public class ShowLocationAddressCommand extends ViewCommand<PaymentSummaryView> {
        public final String address;

        ShowLocationAddressCommand(String address) {
            super("showLocationAddress", AddToEndSingleStrategy.class);
            this.address = address;
        }

        @Override
        public void apply(PaymentSummaryView view) {
            view.showLocationAddress(address);
        }
    }

    /**
     * One-shot error command.
     */
    public class ShowNetworkErrorCommand extends ViewCommand<PaymentSummaryView> {
        ShowNetworkErrorCommand() {
            super("showNetworkError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PaymentSummaryView view) {
            view.showNetworkError();
        }
    }

    /**
     * One-shot popup command.
     */
    public class ShowNoCardPopupCommand extends ViewCommand<PaymentSummaryView> {
        ShowNoCardPopupCommand() {
            super("showNoCardPopup", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PaymentSummaryView view) {
            view.showNoCardPopup();
        }
    }

    /**
     * One-shot popup command.
     */
    public class ShowNoVehiclePopupCommand extends ViewCommand<PaymentSummaryView> {
        ShowNoVehiclePopupCommand() {
            super("showNoVehiclePopup", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PaymentSummaryView view) {
            view.showNoVehiclePopup();
        }
    }

    /**
     * Carries the error text for one delivery.
     */
    public class ShowParsedErrorCommand extends ViewCommand<PaymentSummaryView> {
        public final String error;

        ShowParsedErrorCommand(String error) {
            super("showParsedError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(PaymentSummaryView view) {
            view.showParsedError(error);
        }
    }

    /**
     * Holds the list reference for replay.
     */
    public class ShowPartnerProductsCommand extends ViewCommand<PaymentSummaryView> {
        public final List<PartnerProduct> partnerProducts;

        ShowPartnerProductsCommand(List<PartnerProduct> partnerProducts) {
            super("showPartnerProducts", AddToEndSingleStrategy.class);
            this.partnerProducts = partnerProducts;
        }

        @Override
        public void apply(PaymentSummaryView view) {
            view.showPartnerProducts(partnerProducts);
        }
    }

    /**
     * No-argument state command.
     */
    public class ShowPayButtonCommand extends ViewCommand<PaymentSummaryView> {
        ShowPayButtonCommand() {
            super("showPayButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PaymentSummaryView view) {
            view.showPayButton();
        }
    }

    /**
     * Keeps the latest payment method reference.
     */
    public class ShowPaymentMethodCommand extends ViewCommand<PaymentSummaryView> {
        public final PaymentMethod paymentMethod;

        ShowPaymentMethodCommand(PaymentMethod paymentMethod) {
            super("showPaymentMethod", AddToEndSingleStrategy.class);
            this.paymentMethod = paymentMethod;
        }

        @Override
        public void apply(PaymentSummaryView view) {
            view.showPaymentMethod(paymentMethod);
        }
    }

    /**
     * No-argument state command.
     */
    public class ShowPaymentsLoadingCommand extends ViewCommand<PaymentSummaryView> {
        ShowPaymentsLoadingCommand() {
            super("showPaymentsLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PaymentSummaryView view) {
            view.showPaymentsLoading();
        }
    }

    /**
     * No-argument state command.
     */
    public class ShowProgressDialogCommand extends ViewCommand<PaymentSummaryView> {
        ShowProgressDialogCommand() {
            super("showProgressDialog", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PaymentSummaryView view) {
            view.showProgressDialog();
        }
    }

    /**
     * One-shot dialog command.
     */
    public class ShowPromoCodeInputDialogCommand extends ViewCommand<PaymentSummaryView> {
        ShowPromoCodeInputDialogCommand() {
            super("showPromoCodeInputDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PaymentSummaryView view) {
            view.showPromoCodeInputDialog();
        }
    }

    /**
     * Keeps the latest promotion text.
     */
    public class ShowPromotionCommand extends ViewCommand<PaymentSummaryView> {
        public final String promotionText;

        ShowPromotionCommand(String promotionText) {
            super("showPromotion", AddToEndSingleStrategy.class);
            this.promotionText = promotionText;
        }

        @Override
        public void apply(PaymentSummaryView view) {
            view.showPromotion(promotionText);
        }
    }

    /**
     * One-shot command carrying three values.
     */
    public class ShowRateDetailsCommand extends ViewCommand<PaymentSummaryView> {
        public final ParkingCost parkingCost;
        public final long duration;
        public final String durationText;

        ShowRateDetailsCommand(ParkingCost parkingCost, long duration, String durationText) {
            super("showRateDetails", OneExecutionStateStrategy.class);
            this.parkingCost = parkingCost;
            this.duration = duration;
            this.durationText = durationText;
        }

        @Override
        public void apply(PaymentSummaryView view) {
            view.showRateDetails(parkingCost, duration, durationText);
        }
    }

    /**
     * Keeps the latest message text.
     */
    public class ShowRateDetailsMessageCommand extends ViewCommand<PaymentSummaryView> {
        public final String rateDetailsMessage;

        ShowRateDetailsMessageCommand(String rateDetailsMessage) {
            super("showRateDetailsMessage", AddToEndSingleStrategy.class);
            this.rateDetailsMessage = rateDetailsMessage;
        }

        @Override
        public void apply(PaymentSummaryView view) {
            view.showRateDetailsMessage(rateDetailsMessage);
        }
    }

    /**
     * Stores the list and the position as one pair.
     */
    public class ShowRateGroupsCommand extends ViewCommand<PaymentSummaryView> {
        public final List<RateGroup> rateGroups;
        public final int selectedPosition;

        ShowRateGroupsCommand(List<RateGroup> rateGroups, int selectedPosition) {
            super("showRateGroups", AddToEndSingleStrategy.class);
            this.rateGroups = rateGroups;
            this.selectedPosition = selectedPosition;
        }

        @Override
        public void apply(PaymentSummaryView view) {
            view.showRateGroups(rateGroups, selectedPosition);
        }
    }

    /**
     * No-argument state command.
     */
    public class ShowRateLoadingCommand extends ViewCommand<PaymentSummaryView> {
        ShowRateLoadingCommand() {
            super("showRateLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PaymentSummaryView view) {
            view.showRateLoading();
        }
    }

    /**
     * Keeps the latest starts-at text.
     */
    public class ShowStartsTimeCommand extends ViewCommand<PaymentSummaryView> {
        public final String startsAtText;

        ShowStartsTimeCommand(String startsAtText) {
            super("showStartsTime", AddToEndSingleStrategy.class);
            this.startsAtText = startsAtText;
        }

        @Override
        public void apply(PaymentSummaryView view) {
            view.showStartsTime(startsAtText);
        }
    }

    /**
     * Keeps the latest button price text.
     */
    public class ShowTotalButtonPriceCommand extends ViewCommand<PaymentSummaryView> {
        public final String totalPriceText;

        ShowTotalButtonPriceCommand(String totalPriceText) {
            super("showTotalButtonPrice", AddToEndSingleStrategy.class);
            this.totalPriceText = totalPriceText;
        }

        @Override
        public void apply(PaymentSummaryView view) {
            view.showTotalButtonPrice(totalPriceText);
        }
    }

    /**
     * Keeps the latest total price text.
     */
    public class ShowTotalPriceCommand extends ViewCommand<PaymentSummaryView> {
        public final String totalPriceText;

        ShowTotalPriceCommand(String totalPriceText) {
            super("showTotalPrice", AddToEndSingleStrategy.class);
            this.totalPriceText = totalPriceText;
        }

        @Override
        public void apply(PaymentSummaryView view) {
            view.showTotalPrice(totalPriceText);
        }
    }

    /**
     * One-shot error command.
     */
    public class ShowUnhandledErrorCommand extends ViewCommand<PaymentSummaryView> {
        ShowUnhandledErrorCommand() {
            super("showUnhandledError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PaymentSummaryView view) {
            view.showUnhandledError();
        }
    }

    /**
     * Stores the URL and the balance together for replay.
     */
    public class ShowWalletImageCommand extends ViewCommand<PaymentSummaryView> {
        public final String imageUrl;
        public final int balance;

        ShowWalletImageCommand(String imageUrl, int balance) {
            super("showWalletImage", AddToEndSingleStrategy.class);
            this.imageUrl = imageUrl;
            this.balance = balance;
        }

        @Override
        public void apply(PaymentSummaryView view) {
            view.showWalletImage(imageUrl, balance);
        }
    }

    /**
     * One-shot command with no arguments.
     */
    public class VibrateOnPurchaseCommand extends ViewCommand<PaymentSummaryView> {
        VibrateOnPurchaseCommand() {
            super("vibrateOnPurchase", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PaymentSummaryView view) {
            view.vibrateOnPurchase();
        }
    }

    /**
     * Follows the same queue-then-forward pattern as the other calls and only forwards
     * clearViewState to the views. The stored queue changes only through the strategy hooks, as
     * with every other call.
     */
    @Override
    public void clearViewState() {
        ClearViewStateCommand command = new ClearViewStateCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PaymentSummaryView view : views) {
            view.clearViewState();
        }

        viewCommands.afterApply(command);
    }

    /**
     * One-shot command: once delivered it is removed, so it does not run again when a view
     * attaches later.
     */
    public class ClearViewStateCommand extends ViewCommand<PaymentSummaryView> {

        ClearViewStateCommand() {
            super("clearViewState", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PaymentSummaryView mvpView) {
            mvpView.clearViewState();
        }
    }
}
