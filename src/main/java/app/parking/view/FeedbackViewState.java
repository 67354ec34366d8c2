/*
 * Records and forwards PlateScanView calls so that views attached later still receive them. Each
 * method wraps its arguments in a ViewCommand and hands it to the inherited viewCommands queue
 * through beforeApply. It then calls the same method on every attached view and finishes with
 * afterApply. If no view is attached, the method returns right after beforeApply, and the command
 * is later replayed through its apply method to an attaching view, unless its strategy dropped it.
 * AddToEndSingleStrategy commands keep only their newest copy, OneExecutionStateStrategy commands
 * are removed once delivered, and the SkipStrategy command is never stored.
 */
package app.parking.view;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * The inherited views and viewCommands are the shared state: views holds each attached
 * PlateScanView, and viewCommands holds the commands a newly attached view receives, in queue
 * order.
 */
public class FeedbackViewState extends MvpViewState<PlateScanView> implements PlateScanView {
    /**
     * Uses a one-shot command: if no view is attached, showCameraPreview reaches the next view to
     * attach and is then dropped; if a view is attached, it is delivered now and not kept for
     * views that attach later.
     */
    @Override
    public void showCameraPreview() {
        NavigateToSupportPageCommand navigateToSupportPageCommand = new NavigateToSupportPageCommand();
        // beforeApply must run ahead of the early return so the call is recorded even with no view
        // attached; moving it below the check would lose calls made while detached.
        viewCommands.beforeApply(navigateToSupportPageCommand);

        // With no view attached nothing is delivered and afterApply is skipped, so the command
        // stays wherever beforeApply put it until a view attaches.
        if (hasNotView()) {
            return;
        }

        // Each attached view receives the call directly here; the command's apply method is what
        // the queue uses when replaying to an attaching view.
        for (PlateScanView view : views) {
            view.showCameraPreview();
        }

        // For the one-shot strategy, afterApply removes the command just delivered; without it,
        // the preview call would be replayed to every newly attached view.
        viewCommands.afterApply(navigateToSupportPageCommand);
    }

    /**
     * The newest command replaces any earlier copy, so ten calls while detached still reach the
     * next view once; the command then stays queued and is replayed to each newly attached view.
     */
    @Override
    public void hideCameraPreview() {
        EnableSendFeedbackButtonCommand enableSendFeedbackButtonCommand = new EnableSendFeedbackButtonCommand();
        viewCommands.beforeApply(enableSendFeedbackButtonCommand);

        if (hasNotView()) {
            return;
        }

        for (PlateScanView view : views) {
            view.hideCameraPreview();
        }

        viewCommands.afterApply(enableSendFeedbackButtonCommand);
    }

    /**
     * showFlashlight and hideFlashlight queue different commands, so both stay queued; the
     * sequence show, hide, show moves the show command behind the hide one, and an attaching view
     * gets hideFlashlight then showFlashlight, ending in the latest state.
     */
    @Override
    public void showFlashlight() {
        DisableSendFeedbackButtonCommand disableSendFeedbackButtonCommand = new DisableSendFeedbackButtonCommand();
        viewCommands.beforeApply(disableSendFeedbackButtonCommand);

        if (hasNotView()) {
            return;
        }

        for (PlateScanView view : views) {
            view.showFlashlight();
        }

        viewCommands.afterApply(disableSendFeedbackButtonCommand);
    }

    /**
     * Kept as a single newest copy and replayed to each newly attached view, ordered against
     * showFlashlight by whichever of the two was called last.
     */
    @Override
    public void hideFlashlight() {
        HideAttachImageCommand hideAttachImageCommand = new HideAttachImageCommand();
        viewCommands.beforeApply(hideAttachImageCommand);

        if (hasNotView()) {
            return;
        }

        for (PlateScanView view : views) {
            view.hideFlashlight();
        }

        viewCommands.afterApply(hideAttachImageCommand);
    }

    /**
     * showPlateHint and hidePlateHint queue separate commands, so the replay order follows the
     * last call of each, and the later one is the state an attaching view ends with.
     */
    @Override
    public void showPlateHint() {
        DisableFeedbackFieldsCommand disableFeedbackFieldsCommand = new DisableFeedbackFieldsCommand();
        viewCommands.beforeApply(disableFeedbackFieldsCommand);

        if (hasNotView()) {
            return;
        }

        for (PlateScanView view : views) {
            view.showPlateHint();
        }

        viewCommands.afterApply(disableFeedbackFieldsCommand);
    }

    /**
     * A call here does not remove a queued showPlateHint command; both are sent again, in order.
     */
    @Override
    public void hidePlateHint() {
        ShowSendFeedbackProgressCommand showSendFeedbackProgressCommand = new ShowSendFeedbackProgressCommand();
        viewCommands.beforeApply(showSendFeedbackProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (PlateScanView view : views) {
            view.hidePlateHint();
        }

        viewCommands.afterApply(showSendFeedbackProgressCommand);
    }

    /**
     * showCaptureButton and hideCaptureButton use separate commands, so both are sent to an
     * attaching view in the order of their latest calls.
     */
    @Override
    public void showCaptureButton() {
        HideSendFeedbackProgressCommand hideSendFeedbackProgressCommand = new HideSendFeedbackProgressCommand();
        viewCommands.beforeApply(hideSendFeedbackProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (PlateScanView view : views) {
            view.showCaptureButton();
        }

        viewCommands.afterApply(hideSendFeedbackProgressCommand);
    }

    /**
     * The email argument is captured in the command, and a newer call replaces the older queued
     * one: showDetectedPlate with a and then with b while detached delivers only b on attach.
     */
    @Override
    public void showDetectedPlate(String email) {
        ShowEmailFieldCommand showEmailFieldCommand = new ShowEmailFieldCommand(email);
        viewCommands.beforeApply(showEmailFieldCommand);

        if (hasNotView()) {
            return;
        }

        for (PlateScanView view : views) {
            view.showDetectedPlate(email);
        }

        viewCommands.afterApply(showEmailFieldCommand);
    }

    /**
     * SkipStrategy stores nothing, so this call reaches only the views attached at that moment;
     * with none attached it is lost, and it is never replayed.
     */
    @Override
    public void showCameraUnavailable() {
        ShowFeedbackSentSuccessfullyCommand showFeedbackSentSuccessfullyCommand = new ShowFeedbackSentSuccessfullyCommand();
        viewCommands.beforeApply(showFeedbackSentSuccessfullyCommand);

        if (hasNotView()) {
            return;
        }

        for (PlateScanView view : views) {
            view.showCameraUnavailable();
        }

        viewCommands.afterApply(showFeedbackSentSuccessfullyCommand);
    }

    /**
     * This command is kept, while hideScanResult is one-shot and is removed after delivery; after
     * showScanResult then hideScanResult with a view attached, the queue still holds
     * showScanResult, and a newly attached view receives it.
     */
    @Override
    public void showScanResult() {
        SetAccountTitleCommand setAccountTitleCommand = new SetAccountTitleCommand();
        viewCommands.beforeApply(setAccountTitleCommand);

        if (hasNotView()) {
            return;
        }

        for (PlateScanView view : views) {
            view.showScanResult();
        }

        viewCommands.afterApply(setAccountTitleCommand);
    }

    /**
     * One-shot: if called while detached, it runs once on the next attach, after the commands
     * queued before it.
     */
    @Override
    public void hideScanResult() {
        NavigateToCameraCommand navigateToCameraCommand = new NavigateToCameraCommand();
        viewCommands.beforeApply(navigateToCameraCommand);

        if (hasNotView()) {
            return;
        }

        for (PlateScanView view : views) {
            view.hideScanResult();
        }

        viewCommands.afterApply(navigateToCameraCommand);
    }

    /**
     * showScanRetry and hideScanRetry are separate commands, so both replay, ordered by their
     * latest calls.
     */
    @Override
    public void showScanRetry() {
        EnableFeedbackFieldsCommand enableFeedbackFieldsCommand = new EnableFeedbackFieldsCommand();
        viewCommands.beforeApply(enableFeedbackFieldsCommand);

        if (hasNotView()) {
            return;
        }

        for (PlateScanView view : views) {
            view.showScanRetry();
        }

        viewCommands.afterApply(enableFeedbackFieldsCommand);
    }

    /**
     * Calling this does not remove a queued showScanRetry command.
     */
    @Override
    public void hideScanRetry() {
        ShowSendFeedbackButtonTextCommand showSendFeedbackButtonTextCommand = new ShowSendFeedbackButtonTextCommand();
        viewCommands.beforeApply(showSendFeedbackButtonTextCommand);

        if (hasNotView()) {
            return;
        }

        for (PlateScanView view : views) {
            view.hideScanRetry();
        }

        viewCommands.afterApply(showSendFeedbackButtonTextCommand);
    }

    /**
     * After the first call, each newly attached view receives showScanOverlay exactly once,
     * however often it was called.
     */
    @Override
    public void showScanOverlay() {
        InitLocationToolbarCommand initLocationToolbarCommand = new InitLocationToolbarCommand();
        viewCommands.beforeApply(initLocationToolbarCommand);

        if (hasNotView()) {
            return;
        }

        for (PlateScanView view : views) {
            view.showScanOverlay();
        }

        viewCommands.afterApply(initLocationToolbarCommand);
    }

    /**
     * Only the latest color survives in the queue: showPlateNumber with x and then y delivers y
     * alone to an attaching view; a null color is stored and replayed as given.
     */
    @Override
    public void showPlateNumber(String color) {
        SetSendButtonColorCommand setSendButtonColorCommand = new SetSendButtonColorCommand(color);
        viewCommands.beforeApply(setSendButtonColorCommand);

        if (hasNotView()) {
            return;
        }

        for (PlateScanView view : views) {
            view.showPlateNumber(color);
        }

        viewCommands.afterApply(setSendButtonColorCommand);
    }

    /**
     * This command is separate from showPlateNumber's, so a queued showPlateNumber still replays,
     * before or after this one according to call order.
     */
    @Override
    public void hidePlateNumber() {
        InitAccountToolbarCommand initAccountToolbarCommand = new InitAccountToolbarCommand();
        viewCommands.beforeApply(initAccountToolbarCommand);

        if (hasNotView()) {
            return;
        }

        for (PlateScanView view : views) {
            view.hidePlateNumber();
        }

        viewCommands.afterApply(initAccountToolbarCommand);
    }

    /**
     * One-shot: a request made while detached fires once when a view attaches; a request made
     * while a view is attached is not repeated for views that attach later.
     */
    @Override
    public void requestCameraPermissions() {
        RequestCameraPermissionsCommand requestCameraPermissionsCommand = new RequestCameraPermissionsCommand();
        viewCommands.beforeApply(requestCameraPermissionsCommand);

        if (hasNotView()) {
            return;
        }

        for (PlateScanView view : views) {
            view.requestCameraPermissions();
        }

        viewCommands.afterApply(requestCameraPermissionsCommand);
    }

    /**
     * One-shot, handled like requestCameraPermissions: delivered once, then dropped.
     */
    @Override
    public void showPermissionRationale() {
        NavigateToPhoneCallCommand navigateToPhoneCallCommand = new NavigateToPhoneCallCommand();
        viewCommands.beforeApply(navigateToPhoneCallCommand);

        if (hasNotView()) {
            return;
        }

        for (PlateScanView view : views) {
            view.showPermissionRationale();
        }

        viewCommands.afterApply(navigateToPhoneCallCommand);
    }

    /**
     * One-shot: each call while detached adds its own command, so two network errors raised before
     * attach are both delivered, in order.
     */
    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand showNetworkErrorCommand = new ShowNetworkErrorCommand();
        viewCommands.beforeApply(showNetworkErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (PlateScanView view : views) {
            view.showNetworkError();
        }

        viewCommands.afterApply(showNetworkErrorCommand);
    }

    /**
     * Unlike the single-copy commands, messages are not merged: showParsedError with a and then b
     * while detached delivers a, then b, and drops both afterward.
     */
    @Override
    public void showParsedError(String message) {
        ShowParsedErrorCommand showParsedErrorCommand = new ShowParsedErrorCommand(message);
        viewCommands.beforeApply(showParsedErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (PlateScanView view : views) {
            view.showParsedError(message);
        }

        viewCommands.afterApply(showParsedErrorCommand);
    }

    /**
     * One-shot; once delivered it is removed and is not shown to views attached later.
     */
    @Override
    public void showUnhandledError() {
        ShowUnhandledErrorCommand showUnhandledErrorCommand = new ShowUnhandledErrorCommand();
        viewCommands.beforeApply(showUnhandledErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (PlateScanView view : views) {
            view.showUnhandledError();
        }

        viewCommands.afterApply(showUnhandledErrorCommand);
    }

    /**
     * Kept as a single newest copy and replayed to each newly attached view, ordered against
     * showCaptureButton by whichever was called last.
     */
    @Override
    public void hideCaptureButton() {
        InitCallbackTextCommand initCallbackTextCommand = new InitCallbackTextCommand();
        viewCommands.beforeApply(initCallbackTextCommand);

        if (hasNotView()) {
            return;
        }

        for (PlateScanView view : views) {
            view.hideCaptureButton();
        }

        viewCommands.afterApply(initCallbackTextCommand);
    }

    /**
     * Kept as a single newest copy, so after the first call each newly attached view receives
     * showAutoCapture once.
     */
    @Override
    public void showAutoCapture() {
        SetLocationTitleCommand setLocationTitleCommand = new SetLocationTitleCommand();
        viewCommands.beforeApply(setLocationTitleCommand);

        if (hasNotView()) {
            return;
        }

        for (PlateScanView view : views) {
            view.showAutoCapture();
        }

        viewCommands.afterApply(setLocationTitleCommand);
    }

    /**
     * Kept in the queue, so every newly attached view runs hideKeyboard again, not just the first
     * one.
     */
    @Override
    public void hideKeyboard() {
        HideKeyboardCommand hideKeyboardCommand = new HideKeyboardCommand();
        viewCommands.beforeApply(hideKeyboardCommand);

        if (hasNotView()) {
            return;
        }

        for (PlateScanView view : views) {
            view.hideKeyboard();
        }

        viewCommands.afterApply(hideKeyboardCommand);
    }

    /**
     * Both colors travel in one command, so a replay restores them together; of several calls,
     * only the last pair is kept.
     */
    @Override
    public void showPlateRegion(String textColor, String backgroundColor) {
        SetDoneButtonColorThemeCommand setDoneButtonColorThemeCommand = new SetDoneButtonColorThemeCommand(textColor, backgroundColor);
        viewCommands.beforeApply(setDoneButtonColorThemeCommand);

        if (hasNotView()) {
            return;
        }

        for (PlateScanView view : views) {
            view.showPlateRegion(textColor, backgroundColor);
        }

        viewCommands.afterApply(setDoneButtonColorThemeCommand);
    }

    /**
     * This command is separate from showPlateRegion's, so both replay in the order of their latest
     * calls.
     */
    @Override
    public void hidePlateRegion() {
        HideSendFeedbackButtonTextCommand hideSendFeedbackButtonTextCommand = new HideSendFeedbackButtonTextCommand();
        viewCommands.beforeApply(hideSendFeedbackButtonTextCommand);

        if (hasNotView()) {
            return;
        }

        for (PlateScanView view : views) {
            view.hidePlateRegion();
        }

        viewCommands.afterApply(hideSendFeedbackButtonTextCommand);
    }

    /**
     * Commands are non-static inner classes, so each holds a reference to this view state; the
     * string passed to super is the command's tag, and the class argument picks its queue
     * strategy.
     */
    public class SetAccountTitleCommand extends ViewCommand<PlateScanView> {
        SetAccountTitleCommand() {
            super("setAccountTitle", AddToEndSingleStrategy.class);
        }

        /**
         * apply runs when the queue replays to an attaching view, and makes the same call that
         * showScanResult delivered to live views.
         */
        @Override
        public void apply(PlateScanView viewState) {
            viewState.showScanResult();
        }
    }

    /**
     * Built with SkipStrategy, so the queue never stores it and showCameraUnavailable is not
     * replayed through this apply.
     */
    public class ShowFeedbackSentSuccessfullyCommand extends ViewCommand<PlateScanView> {
        ShowFeedbackSentSuccessfullyCommand() {
            super("showFeedbackSentSuccessfully", SkipStrategy.class);
        }

        @Override
        public void apply(PlateScanView viewState) {
            viewState.showCameraUnavailable();
        }
    }

    public class ShowEmailFieldCommand extends ViewCommand<PlateScanView> {
        /**
         * The argument given to showDetectedPlate, held by reference so a replay passes the same
         * value.
         */
        public final String email;

        ShowEmailFieldCommand(String email) {
            super("showEmailField", AddToEndSingleStrategy.class);
            this.email = email;
        }

        @Override
        public void apply(PlateScanView viewState) {
            viewState.showDetectedPlate(email);
        }
    }

    public class HideKeyboardCommand extends ViewCommand<PlateScanView> {
        HideKeyboardCommand() {
            super("hideKeyboard", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PlateScanView viewState) {
            viewState.hideKeyboard();
        }
    }

    public class DisableFeedbackFieldsCommand extends ViewCommand<PlateScanView> {
        DisableFeedbackFieldsCommand() {
            super("disableFeedbackFields", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PlateScanView viewState) {
            viewState.showPlateHint();
        }
    }

    public class EnableFeedbackFieldsCommand extends ViewCommand<PlateScanView> {
        EnableFeedbackFieldsCommand() {
            super("enableFeedbackFields", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PlateScanView viewState) {
            viewState.showScanRetry();
        }
    }

    public class InitCallbackTextCommand extends ViewCommand<PlateScanView> {
        InitCallbackTextCommand() {
            super("initCallbackText", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PlateScanView viewState) {
            viewState.hideCaptureButton();
        }
    }

    public class SetSendButtonColorCommand extends ViewCommand<PlateScanView> {
        /**
         * Holds the color passed to showPlateNumber; a newer call creates a new command rather
         * than changing this final field.
         */
        public final String color;

        SetSendButtonColorCommand(String color) {
            super("setSendButtonColor", AddToEndSingleStrategy.class);
            this.color = color;
        }

        @Override
        public void apply(PlateScanView viewState) {
            viewState.showPlateNumber(color);
        }
    }

    public class SetDoneButtonColorThemeCommand extends ViewCommand<PlateScanView> {
        /**
         * textColor and backgroundColor are stored in the order showPlateRegion received them, and
         * apply passes them back in that order.
         */
        public final String textColor;
        public final String backgroundColor;

        SetDoneButtonColorThemeCommand(String textColor, String backgroundColor) {
            super("setDoneButtonColorTheme", AddToEndSingleStrategy.class);
            this.textColor = textColor;
            this.backgroundColor = backgroundColor;
        }

        @Override
        public void apply(PlateScanView viewState) {
            viewState.showPlateRegion(textColor, backgroundColor);
        }
    }

    /**
     * One-shot: the queue drops it after its first delivery, so apply runs at most once for each
     * call of showCameraPreview.
     */
    public class NavigateToSupportPageCommand extends ViewCommand<PlateScanView> {
        NavigateToSupportPageCommand() {
            super("navigateToSupportPage", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PlateScanView viewState) {
            viewState.showCameraPreview();
        }
    }

    public class NavigateToPhoneCallCommand extends ViewCommand<PlateScanView> {
        NavigateToPhoneCallCommand() {
            super("navigateToPhoneCall", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PlateScanView viewState) {
            viewState.showPermissionRationale();
        }
    }

    public class ShowNetworkErrorCommand extends ViewCommand<PlateScanView> {
        ShowNetworkErrorCommand() {
            super("showNetworkError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PlateScanView viewState) {
            viewState.showNetworkError();
        }
    }

    public class ShowParsedErrorCommand extends ViewCommand<PlateScanView> {
        /**
         * The message from showParsedError; each call gets its own command, so queued messages are
         * not overwritten.
         */
        public final String message;

        ShowParsedErrorCommand(String message) {
            super("showParsedError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(PlateScanView viewState) {
            viewState.showParsedError(message);
        }
    }

    public class ShowUnhandledErrorCommand extends ViewCommand<PlateScanView> {
        ShowUnhandledErrorCommand() {
            super("showUnhandledError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PlateScanView viewState) {
            viewState.showUnhandledError();
        }
    }

    /**
     * One-shot command whose apply calls hideScanResult; queuing it does not remove the kept
     * command from showScanResult.
     */
    public class NavigateToCameraCommand extends ViewCommand<PlateScanView> {
        NavigateToCameraCommand() {
            super("navigateToCamera", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PlateScanView viewState) {
            viewState.hideScanResult();
        }
    }

    public class RequestCameraPermissionsCommand extends ViewCommand<PlateScanView> {
        RequestCameraPermissionsCommand() {
            super("requestCameraPermissions", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PlateScanView viewState) {
            viewState.requestCameraPermissions();
        }
    }

    public class InitLocationToolbarCommand extends ViewCommand<PlateScanView> {
        InitLocationToolbarCommand() {
            super("initLocationToolbar", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PlateScanView viewState) {
            viewState.showScanOverlay();
        }
    }

    public class SetLocationTitleCommand extends ViewCommand<PlateScanView> {
        SetLocationTitleCommand() {
            super("setLocationTitle", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PlateScanView viewState) {
            viewState.showAutoCapture();
        }
    }

    public class InitAccountToolbarCommand extends ViewCommand<PlateScanView> {
        InitAccountToolbarCommand() {
            super("initAccountToolbar", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PlateScanView viewState) {
            viewState.hidePlateNumber();
        }
    }

    public class ShowSendFeedbackProgressCommand extends ViewCommand<PlateScanView> {
        ShowSendFeedbackProgressCommand() {
            super("showSendFeedbackProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PlateScanView viewState) {
            viewState.hidePlateHint();
        }
    }

    /**
     * Kept as a single newest copy; its apply calls showCaptureButton on an attaching view.
     */
    public class HideSendFeedbackProgressCommand extends ViewCommand<PlateScanView> {
        HideSendFeedbackProgressCommand() {
            super("hideSendFeedbackProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PlateScanView viewState) {
            viewState.showCaptureButton();
        }
    }

    public class HideSendFeedbackButtonTextCommand extends ViewCommand<PlateScanView> {
        HideSendFeedbackButtonTextCommand() {
            super("hideSendFeedbackButtonText", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PlateScanView viewState) {
            viewState.hidePlateRegion();
        }
    }

    public class DisableSendFeedbackButtonCommand extends ViewCommand<PlateScanView> {
        DisableSendFeedbackButtonCommand() {
            super("disableSendFeedbackButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PlateScanView viewState) {
            viewState.showFlashlight();
        }
    }

    public class EnableSendFeedbackButtonCommand extends ViewCommand<PlateScanView> {
        EnableSendFeedbackButtonCommand() {
            super("enableSendFeedbackButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PlateScanView viewState) {
            viewState.hideCameraPreview();
        }
    }

    public class ShowSendFeedbackButtonTextCommand extends ViewCommand<PlateScanView> {
        ShowSendFeedbackButtonTextCommand() {
            super("showSendFeedbackButtonText", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PlateScanView viewState) {
            viewState.hideScanRetry();
        }
    }

    /**
     * Kept as a single newest copy and replayed to each newly attached view; its apply calls
     * hideFlashlight.
     */
    public class HideAttachImageCommand extends ViewCommand<PlateScanView> {
        HideAttachImageCommand() {
            super("hideAttachImage", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PlateScanView viewState) {
            viewState.hideFlashlight();
        }
    }
}
