/*
 * Queues each call made on the social profile screen's view interface as a Moxy command and
 * forwards it to every attached view, so a view that attaches later or is recreated still receives
 * it. Every method follows the same sequence: build the command, register it with beforeApply,
 * return if no view is attached, call the same method on each view, then call afterApply. Button
 * and spinner visibility are kept for replay, one copy per kind. The profile data, navigation,
 * closing the screen and errors are delivered once and then removed from the queue.
 */
package app.parking.view;

import io.brasazo.premiumparking.api.models.SocialProfile;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Each nested command replays exactly the view method its apply calls, with that method's name as
 * its tag. Read apply rather than the class name to see what a command does.
 */
public class SocialProfileViewState extends MvpViewState<SocialProfileView> implements SocialProfileView {

    @Override
    public void hideLoadingSpinner() {
        // This command carries hideLoadingSpinner. No command in this class shows the spinner, so
        // once this hide is queued it stays and is replayed on every attach.
        DisableNextButtonCommand command = new DisableNextButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SocialProfileView view : views) {
            view.hideLoadingSpinner();
        }

        // afterApply does not remove add-to-end-single commands, which is why this hide is still
        // there for the next view.
        viewCommands.afterApply(command);
    }

    public class DisableNextButtonCommand extends ViewCommand<SocialProfileView> {

        DisableNextButtonCommand() {
            super("hideLoadingSpinner", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SocialProfileView view) {
            view.hideLoadingSpinner();
        }
    }

    @Override
    public void hideSkipButton() {
        // hideSkipButton and showSkipButton are separate commands, each kept once. Calling hide
        // then show leaves [hide, show] in the queue, and a replay ends with the button shown.
        // Calling show then hide ends with it hidden.
        HideNextProgressCommand command = new HideNextProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SocialProfileView view : views) {
            view.hideSkipButton();
        }

        viewCommands.afterApply(command);
    }

    public class HideNextProgressCommand extends ViewCommand<SocialProfileView> {

        HideNextProgressCommand() {
            super("hideSkipButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SocialProfileView view) {
            view.hideSkipButton();
        }
    }

    @Override
    public void showSocialProfile(SocialProfile profile) {
        // Unlike the visibility commands, the profile is one-execution. It reaches a view once, so
        // a view recreated later does not get the profile replayed from this queue.
        ShowExistSocialProfileInfoCommand command = new ShowExistSocialProfileInfoCommand(profile);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SocialProfileView view : views) {
            view.showSocialProfile(profile);
        }

        // afterApply drops the profile command after delivery. When no view is attached this step
        // is skipped, so the profile waits for the first view to attach.
        viewCommands.afterApply(command);
    }

    public class ShowExistSocialProfileInfoCommand extends ViewCommand<SocialProfileView> {

        public final SocialProfile profile;

        ShowExistSocialProfileInfoCommand(SocialProfile profile) {
            super("showSocialProfile", OneExecutionStateStrategy.class);
            this.profile = profile;
        }

        @Override
        public void apply(SocialProfileView view) {
            view.showSocialProfile(profile);
        }
    }

    @Override
    public void hideSocialLogin() {
        // Carries hideSocialLogin. Nothing in this class shows the login again, so once called,
        // this hide is replayed on every attach.
        EnableNextButtonCommand command = new EnableNextButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SocialProfileView view : views) {
            view.hideSocialLogin();
        }

        viewCommands.afterApply(command);
    }

    public class EnableNextButtonCommand extends ViewCommand<SocialProfileView> {

        EnableNextButtonCommand() {
            super("hideSocialLogin", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SocialProfileView view) {
            view.hideSocialLogin();
        }
    }

    @Override
    public void showSkipButton() {
        ShowNextProgressCommand command = new ShowNextProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SocialProfileView view : views) {
            view.showSkipButton();
        }

        viewCommands.afterApply(command);
    }

    public class ShowNextProgressCommand extends ViewCommand<SocialProfileView> {

        ShowNextProgressCommand() {
            super("showSkipButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SocialProfileView view) {
            view.showSkipButton();
        }
    }

    @Override
    public void navigateToSocialLogin() {
        // This command carries navigateToSocialLogin as a one-execution command, so the navigation
        // happens once, either now or on the next attach.
        UpdateTokenCommand command = new UpdateTokenCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SocialProfileView view : views) {
            view.navigateToSocialLogin();
        }

        viewCommands.afterApply(command);
    }

    public class UpdateTokenCommand extends ViewCommand<SocialProfileView> {

        UpdateTokenCommand() {
            super("navigateToSocialLogin", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SocialProfileView view) {
            view.navigateToSocialLogin();
        }
    }

    @Override
    public void showLoginScreen() {
        // If showLoginScreen and finishScreen are both called while no view is attached, both stay
        // queued in call order, and the next view receives them in that order.
        ExitWithResultOkCommand command = new ExitWithResultOkCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SocialProfileView view : views) {
            view.showLoginScreen();
        }

        viewCommands.afterApply(command);
    }

    public class ExitWithResultOkCommand extends ViewCommand<SocialProfileView> {

        ExitWithResultOkCommand() {
            // Queued until a view receives it once, so a call made with none attached is not lost.
            super("showLoginScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SocialProfileView view) {
            view.showLoginScreen();
        }
    }

    @Override
    public void finishScreen() {
        // This command carries finishScreen. Because it is one-execution, closing is requested
        // once and is not repeated when another view attaches.
        ShowEmailAlertCommand command = new ShowEmailAlertCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SocialProfileView view : views) {
            view.finishScreen();
        }

        viewCommands.afterApply(command);
    }

    public class ShowEmailAlertCommand extends ViewCommand<SocialProfileView> {

        ShowEmailAlertCommand() {
            super("finishScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SocialProfileView view) {
            view.finishScreen();
        }
    }

    @Override
    public void showNextButton() {
        // showNextButton and hideNextButton each replace only their own earlier copy. For example,
        // the calls show, hide, show leave [hide, show] queued, and a replay ends with the button
        // visible.
        ShowNextButtonTextCommand command = new ShowNextButtonTextCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SocialProfileView view : views) {
            view.showNextButton();
        }

        viewCommands.afterApply(command);
    }

    public class ShowNextButtonTextCommand extends ViewCommand<SocialProfileView> {

        ShowNextButtonTextCommand() {
            super("showNextButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SocialProfileView view) {
            view.showNextButton();
        }
    }

    @Override
    public void showNetworkError() {
        // Network, parsed and unhandled errors are one-execution: each reaches the first available
        // view once and is then removed from the queue.
        ShowNetworkErrorCommand command = new ShowNetworkErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SocialProfileView view : views) {
            view.showNetworkError();
        }

        viewCommands.afterApply(command);
    }

    public class ShowNetworkErrorCommand extends ViewCommand<SocialProfileView> {

        ShowNetworkErrorCommand() {
            super("showNetworkError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SocialProfileView view) {
            view.showNetworkError();
        }
    }

    @Override
    public void showParsedError(String message) {
        // The message string is stored in the command and passed on unchanged, null included.
        ShowParsedErrorCommand command = new ShowParsedErrorCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SocialProfileView view : views) {
            view.showParsedError(message);
        }

        viewCommands.afterApply(command);
    }

    public class ShowParsedErrorCommand extends ViewCommand<SocialProfileView> {

        public final String message;

        ShowParsedErrorCommand(String message) {
            super("showParsedError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SocialProfileView view) {
            view.showParsedError(message);
        }
    }

    @Override
    public void showUnhandledError() {
        // Unlike the add-to-end-single commands, repeated calls here do not replace each other.
        // Two calls made with no view attached queue two errors, and both are shown on attach.
        ShowUnhandledErrorCommand command = new ShowUnhandledErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SocialProfileView view : views) {
            view.showUnhandledError();
        }

        viewCommands.afterApply(command);
    }

    public class ShowUnhandledErrorCommand extends ViewCommand<SocialProfileView> {

        ShowUnhandledErrorCommand() {
            super("showUnhandledError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SocialProfileView view) {
            view.showUnhandledError();
        }
    }

    @Override
    public void hideNextButton() {
        HideNextButtonTextCommand command = new HideNextButtonTextCommand();
        viewCommands.beforeApply(command);

        // For add-to-end-single commands afterApply does nothing, so this hide stays queued
        // whether or not a view was present.
        if (hasNotView()) {
            return;
        }

        for (SocialProfileView view : views) {
            view.hideNextButton();
        }

        viewCommands.afterApply(command);
    }

    public class HideNextButtonTextCommand extends ViewCommand<SocialProfileView> {

        HideNextButtonTextCommand() {
            super("hideNextButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SocialProfileView view) {
            view.hideNextButton();
        }
    }
}
