/*
 * Sits between a presenter and PromoCodeView instances and turns each call into a command object.
 * That command's strategy decides how long it stays in the viewCommands queue that all methods
 * share. No method returns a value, so a caller cannot tell whether a view received the call or
 * the call was only queued. Commands for errors, the input dialog, navigation, camera permission,
 * the promo result and the apply-promo-code button are one-shot: they wait while no view is
 * attached and run once on the next attach. Queue order is call order, and that order decides how
 * the kept progress and continue-button commands replay.
 */
package app.parking.view;

import io.brasazo.premiumparking.api.models.ColorTheme;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state for PromoCodeView. Calls are recorded before the view check and forwarded to
 * every attached view. afterApply then lets OneExecutionStateStrategy drop commands that have run.
 * Only applyColorTheme, showMessage, initProgressSteps, the progress and the continue button state
 * are replayed to views that attach later.
 */
public class PromoCodeViewState extends MvpViewState<PromoCodeView> implements PromoCodeView {


    @Override
    public void disableContinueButton() {

        // Enable and disable continue are kept, so a view attached later gets the button's state.
        DisableContinueButtonCommand command = new DisableContinueButtonCommand();
        viewCommands.beforeApply(command);

        // Returning here skips afterApply, so a one-shot command stays queued and runs once when a
        // view attaches, and only then is it dropped.
        if (hasNotView()) {
            return;
        }

        for (PromoCodeView view : views) {
            view.disableContinueButton();
        }

        // afterApply leaves kept commands in place; it removes only the one-shot ones.
        viewCommands.afterApply(command);

    }

    @Override
    public void enableContinueButton() {

        // Same rule as disableContinueButton. Both stay queued, and the later call wins.
        EnableContinueButtonCommand command = new EnableContinueButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PromoCodeView view : views) {
            view.enableContinueButton();
        }

        viewCommands.afterApply(command);

    }

    /**
     * One-shot, so navigateToScanCard runs once per call; if no view is attached, it waits for the
     * next attach.
     */
    @Override
    public void navigateToScanCard() {

        NavigateToScanCardCommand command = new NavigateToScanCardCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PromoCodeView view : views) {
            view.navigateToScanCard();
        }

        viewCommands.afterApply(command);

    }

    @Override
    public void requestCameraPermissions() {

        // One-shot, so the permission is not requested again when a view reattaches.
        RequestCameraPermissionsCommand command = new RequestCameraPermissionsCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PromoCodeView view : views) {
            view.requestCameraPermissions();
        }

        viewCommands.afterApply(command);

    }

    @Override
    public void applyColorTheme(ColorTheme colorTheme) {

        // Only the newest theme is kept, so every view attaching later gets the current theme.
        ApplyColorThemeCommand command = new ApplyColorThemeCommand(colorTheme);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PromoCodeView view : views) {
            view.applyColorTheme(colorTheme);
        }

        viewCommands.afterApply(command);

    }

    /**
     * One-shot, as is showApplyPromoCodeButton, so neither is replayed to a view that attaches
     * after it has run, and that view does not get the button's state restored.
     */
    @Override
    public void hideApplyPromoCodeButton() {

        HideApplyPromoCodeButtonCommand command = new HideApplyPromoCodeButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PromoCodeView view : views) {
            view.hideApplyPromoCodeButton();
        }

        viewCommands.afterApply(command);

    }

    @Override
    public void hideProgress() {

        // Progress show and hide are kept and replayed in call order, so the last call wins.
        HideProgressCommand command = new HideProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PromoCodeView view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(command);

    }

    /**
     * The count lives in InitProgressStepsCommand; a second call replaces the first in the queue,
     * so a new view is set up with the latest count only.
     */
    @Override
    public void initProgressSteps(int i) {

        InitProgressStepsCommand command = new InitProgressStepsCommand(i);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PromoCodeView view : views) {
            view.initProgressSteps(i);
        }

        viewCommands.afterApply(command);

    }

    /**
     * Wrapped in ShowMessageCommand and kept as state: showDiscountAmount(5.0) then
     * showDiscountAmount(7.5) with no view leaves one command holding 7.5, which the next view
     * receives.
     */
    @Override
    public void showDiscountAmount(double v) {

        ShowMessageCommand command = new ShowMessageCommand(v);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PromoCodeView view : views) {
            view.showDiscountAmount(v);
        }

        viewCommands.afterApply(command);

    }

    @Override
    public void showApplyPromoCodeButton() {

        ShowApplyPromoCodeButtonCommand command = new ShowApplyPromoCodeButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PromoCodeView view : views) {
            view.showApplyPromoCodeButton();
        }

        viewCommands.afterApply(command);

    }

    /**
     * One-shot: the error is shown once and not again after a view reattaches, but a call made
     * while detached still reaches the next view.
     */
    @Override
    public void showNetworkError() {

        ShowNetworkErrorCommand command = new ShowNetworkErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PromoCodeView view : views) {
            view.showNetworkError();
        }

        viewCommands.afterApply(command);

    }

    /**
     * The message travels in the command. Each detached call queues its own command, so three
     * calls made while detached show three errors on attach, in order.
     */
    @Override
    public void showParsedError(String localizedMessage) {

        ShowParsedErrorCommand command = new ShowParsedErrorCommand(localizedMessage);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PromoCodeView view : views) {
            view.showParsedError(localizedMessage);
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

        for (PromoCodeView view : views) {
            view.showProgress();
        }

        viewCommands.afterApply(command);

    }

    /**
     * One-shot, so the dialog is not reopened when a view reattaches after showing it.
     */
    @Override
    public void showPromoCodeInputDialog() {

        ShowPromoCodeInputDialogCommand command = new ShowPromoCodeInputDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PromoCodeView view : views) {
            view.showPromoCodeInputDialog();
        }

        viewCommands.afterApply(command);

    }

    /**
     * One-shot like the other error calls.
     */
    @Override
    public void showUnhandledError() {

        ShowUnhandledErrorCommand command = new ShowUnhandledErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PromoCodeView view : views) {
            view.showUnhandledError();
        }

        viewCommands.afterApply(command);

    }


    /**
     * No arguments; apply only calls showUnhandledError on the view it is given.
     */
    public class ShowUnhandledErrorCommand extends ViewCommand<PromoCodeView> {
        ShowUnhandledErrorCommand() {
            super("showUnhandledError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PromoCodeView view) {
            view.showUnhandledError();
        }
    }

    public class ShowPromoCodeInputDialogCommand extends ViewCommand<PromoCodeView> {
        ShowPromoCodeInputDialogCommand() {
            super("showPromoCodeInputDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PromoCodeView view) {
            view.showPromoCodeInputDialog();
        }
    }

    public class ShowProgressCommand extends ViewCommand<PromoCodeView> {
        ShowProgressCommand() {
            super("showProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PromoCodeView view) {
            view.showProgress();
        }
    }

    public class ShowParsedErrorCommand extends ViewCommand<PromoCodeView> {
        /**
         * Message as received, passed unchanged to the view.
         */
        public final String localizedMessage;

        ShowParsedErrorCommand(String str) {
            super("showParsedError", OneExecutionStateStrategy.class);
            localizedMessage = str;
        }

        @Override
        public void apply(PromoCodeView view) {
            view.showParsedError(localizedMessage);
        }
    }

    public class ShowNetworkErrorCommand extends ViewCommand<PromoCodeView> {
        ShowNetworkErrorCommand() {
            super("showNetworkError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PromoCodeView view) {
            view.showNetworkError();
        }
    }

    public class ShowApplyPromoCodeButtonCommand extends ViewCommand<PromoCodeView> {
        ShowApplyPromoCodeButtonCommand() {
            super("showApplyPromoCodeButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PromoCodeView view) {
            view.showApplyPromoCodeButton();
        }
    }

    /**
     * Carries the amount for showDiscountAmount; its tag is that method's name.
     */
    public class ShowMessageCommand extends ViewCommand<PromoCodeView> {
        /**
         * Kept as the raw double; no rounding or formatting happens here.
         */
        public final double amount;

        ShowMessageCommand(double d) {
            super("showDiscountAmount", AddToEndSingleStrategy.class);
            amount = d;
        }

        @Override
        public void apply(PromoCodeView view) {
            view.showDiscountAmount(amount);
        }
    }

    public class HideProgressCommand extends ViewCommand<PromoCodeView> {
        HideProgressCommand() {
            super("hideProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PromoCodeView view) {
            view.hideProgress();
        }
    }

    public class HideApplyPromoCodeButtonCommand extends ViewCommand<PromoCodeView> {
        HideApplyPromoCodeButtonCommand() {
            super("hideApplyPromoCodeButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PromoCodeView view) {
            view.hideApplyPromoCodeButton();
        }
    }

    public class ApplyColorThemeCommand extends ViewCommand<PromoCodeView> {
        /**
         * Theme reference given to applyColorTheme, reused on every replay.
         */
        public final ColorTheme colorTheme;

        ApplyColorThemeCommand(ColorTheme colorTheme2) {
            super("applyColorTheme", AddToEndSingleStrategy.class);
            colorTheme = colorTheme2;
        }

        @Override
        public void apply(PromoCodeView view) {
            view.applyColorTheme(colorTheme);
        }
    }

    public class EnableContinueButtonCommand extends ViewCommand<PromoCodeView> {
        EnableContinueButtonCommand() {
            super("enableContinueButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PromoCodeView view) {
            view.enableContinueButton();
        }
    }

    public class NavigateToScanCardCommand extends ViewCommand<PromoCodeView> {
        NavigateToScanCardCommand() {
            super("navigateToScanCard", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PromoCodeView view) {
            view.navigateToScanCard();
        }
    }

    public class RequestCameraPermissionsCommand extends ViewCommand<PromoCodeView> {
        RequestCameraPermissionsCommand() {
            super("requestCameraPermissions", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PromoCodeView view) {
            view.requestCameraPermissions();
        }
    }

    public class InitProgressStepsCommand extends ViewCommand<PromoCodeView> {
        /**
         * Step count passed to initProgressSteps.
         */
        public final int i;

        InitProgressStepsCommand(int i2) {
            super("initProgressSteps", AddToEndSingleStrategy.class);
            i = i2;
        }

        @Override
        public void apply(PromoCodeView view) {
            view.initProgressSteps(i);
        }
    }

    public class DisableContinueButtonCommand extends ViewCommand<PromoCodeView> {
        DisableContinueButtonCommand() {
            super("disableContinueButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PromoCodeView view) {
            view.disableContinueButton();
        }
    }

    /**
     * One-shot like the other error calls, so each call shows the promo error once.
     */
    @Override
    public void showPromoError() {
        ShowPromoErrorCommand command = new ShowPromoErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PromoCodeView view : views) {
            view.showPromoError();
        }

        viewCommands.afterApply(command);
    }

    /**
     * One-shot, so the applied confirmation is not replayed after a view has shown it.
     */
    @Override
    public void showPromoCodeApplied() {
        ShowPromoCodeAppliedCommand command = new ShowPromoCodeAppliedCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PromoCodeView view : views) {
            view.showPromoCodeApplied();
        }

        viewCommands.afterApply(command);
    }

    public class ShowPromoErrorCommand extends ViewCommand<PromoCodeView> {

        ShowPromoErrorCommand() {
            super("showPromoError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PromoCodeView mvpView) {
            mvpView.showPromoError();
        }
    }

    public class ShowPromoCodeAppliedCommand extends ViewCommand<PromoCodeView> {

        ShowPromoCodeAppliedCommand() {
            super("showPromoCodeApplied", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PromoCodeView mvpView) {
            mvpView.showPromoCodeApplied();
        }
    }
}
