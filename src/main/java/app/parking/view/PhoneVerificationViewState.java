/*
 * Queues and replays calls meant for a profile view, following the same sequence of beforeApply,
 * delivery to every attached view, and afterApply. Most calls use AddToEndSingle commands: one
 * command per class stays queued, holding the latest call of that kind, and it is restored to each
 * view that attaches. Dialog dismissal and the three error reports use one-shot commands, which
 * are delivered once and then dropped. Many command class names refer to resend buttons, timers or
 * phone numbers, while their apply methods call profile methods, so the pairing rests only on each
 * method's constructor call and the command's apply.
 */
package app.parking.view;

import io.brasazo.premiumparking.api.room.entity.Profile;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class PhoneVerificationViewState extends MvpViewState<ProfileView> implements ProfileView {

    /**
     * The command keeps the Profile reference it was given. On replay, that same object is passed
     * to showProfile.
     */
    @Override
    public void showProfile(Profile profile) {
        ReturnVerifiedProfileCommand command = new ReturnVerifiedProfileCommand(profile);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ProfileView view : this.views) {
            view.showProfile(profile);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Wrapped in ShowResendProgressBarCommand; refreshProfile uses HideResendProgressBarCommand.
     * Because they are separate classes, both can be queued at once, and replay follows the order
     * of the latest calls. For example, loading, refresh, loading leaves the queue as refresh then
     * loading, so the view shows loading last.
     */
    @Override
    public void showProfileLoading() {
        ShowResendProgressBarCommand command = new ShowResendProgressBarCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ProfileView view : views) {
            view.showProfileLoading();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Both long values are stored unchanged in UpdateTimerValueCommand. A new pair replaces any
     * queued pair, so only the most recent range is restored.
     */
    @Override
    public void showProfileRange(long timerValue, long timerOffset) {
        UpdateTimerValueCommand command = new UpdateTimerValueCommand(timerValue, timerOffset);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ProfileView view : views) {
            view.showProfileRange(timerValue, timerOffset);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Wrapped in ShowTimerValueCommand, whose apply calls hideProfileLoading. It does not remove a
     * queued ShowResendProgressBarCommand, so both replay in queue order.
     */
    @Override
    public void hideProfileLoading() {
        ShowTimerValueCommand command = new ShowTimerValueCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ProfileView view : views) {
            view.hideProfileLoading();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Wrapped in ShowPhoneNumberCommand, which passes the string to showProfileName. The latest
     * string replaces any earlier queued one.
     */
    @Override
    public void showProfileName(String phoneNumber) {
        ShowPhoneNumberCommand command = new ShowPhoneNumberCommand(phoneNumber);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ProfileView view : views) {
            view.showProfileName(phoneNumber);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Wrapped in HideResendButtonSwitchContainerCommand, which replays hideProfileName. Any queued
     * ShowPhoneNumberCommand stays, and the final state on attach depends on which of the two was
     * called last.
     */
    @Override
    public void hideProfileName() {
        HideResendButtonSwitchContainerCommand command = new HideResendButtonSwitchContainerCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ProfileView view : views) {
            view.hideProfileName();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Dismissal is one-shot. If it is issued while detached, it fires on the next attach and is
     * then removed, so later attaches do not close the dialog again.
     */
    @Override
    public void dismissDialog() {
        DismissDialogCommand command = new DismissDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ProfileView view : views) {
            view.dismissDialog();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Wrapped in ShowResendButtonCommand, whose apply calls showProfileEmail. The opposite call,
     * hideProfileEmail, uses ShowResendButtonSwitchContainerCommand.
     */
    @Override
    public void showProfileEmail() {
        ShowResendButtonCommand command = new ShowResendButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ProfileView view : views) {
            view.showProfileEmail();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideProfileEmail() {
        ShowResendButtonSwitchContainerCommand command = new ShowResendButtonSwitchContainerCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ProfileView view : views) {
            view.hideProfileEmail();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Wrapped in HideResendButtonCommand, whose apply calls showProfileAvatar. The opposite call,
     * hideProfileAvatar, uses HideTimerValueCommand.
     */
    @Override
    public void showProfileAvatar() {
        HideResendButtonCommand command = new HideResendButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ProfileView view : views) {
            view.showProfileAvatar();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideProfileAvatar() {
        HideTimerValueCommand command = new HideTimerValueCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ProfileView view : views) {
            view.hideProfileAvatar();
        }

        viewCommands.afterApply(command);
    }

    /**
     * This error is one-shot, so it appears once and is not shown again to views that attach
     * afterwards.
     */
    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand command = new ShowNetworkErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ProfileView view : views) {
            view.showNetworkError();
        }

        viewCommands.afterApply(command);
    }

    /**
     * The message is stored in the one-shot ShowParsedErrorCommand. Two messages sent while
     * detached are both queued and replayed in order, because OneExecutionStateStrategy does not
     * replace earlier commands.
     */
    @Override
    public void showParsedError(String message) {
        ShowParsedErrorCommand command = new ShowParsedErrorCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ProfileView view : views) {
            view.showParsedError(message);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Like the other error calls, this is delivered once and then dropped from the queue.
     */
    @Override
    public void showUnhandledError() {
        ShowUnhandledErrorCommand command = new ShowUnhandledErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ProfileView view : views) {
            view.showUnhandledError();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Wrapped in HideResendProgressBarCommand, whose apply calls refreshProfile. Unlike the error
     * commands, it stays queued and is replayed on every attach.
     */
    @Override
    public void refreshProfile() {
        HideResendProgressBarCommand command = new HideResendProgressBarCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ProfileView view : views) {
            view.refreshProfile();
        }

        viewCommands.afterApply(command);
    }

    public class ReturnVerifiedProfileCommand extends ViewCommand<ProfileView> {
        public final Profile profile;

        ReturnVerifiedProfileCommand(Profile profile) {
            super("returnVerifiedProfile", AddToEndSingleStrategy.class);
            this.profile = profile;
        }

        @Override
        public void apply(ProfileView mvpView) {
            mvpView.showProfile(profile);
        }
    }

public class UpdateTimerValueCommand extends ViewCommand<ProfileView> {
        public final long timerValue;
        public final long timerOffset;
        UpdateTimerValueCommand(long timerValue, long timerOffset) {
            super("updateTimerValue", AddToEndSingleStrategy.class);
            this.timerValue = timerValue;
            this.timerOffset = timerOffset;
        }

        @Override
        public void apply(ProfileView mvpView) {
            mvpView.showProfileRange(timerValue, timerOffset);
        }
    }

public class ShowTimerValueCommand extends ViewCommand<ProfileView> {
        ShowTimerValueCommand() {
            super("showTimerValue", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ProfileView mvpView) {
            mvpView.hideProfileLoading();
        }
    }

public class HideTimerValueCommand extends ViewCommand<ProfileView> {
        HideTimerValueCommand() {
            super("hideTimerValue", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ProfileView mvpView) {
            mvpView.hideProfileAvatar();
        }
    }

public class ShowPhoneNumberCommand extends ViewCommand<ProfileView> {
        public final String phoneNumber;
        ShowPhoneNumberCommand(String phoneNumber) {
            super("showPhoneNumber", AddToEndSingleStrategy.class);
            this.phoneNumber = phoneNumber;
        }

        @Override
        public void apply(ProfileView mvpView) {
            mvpView.showProfileName(phoneNumber);
        }
    }

public class ShowResendButtonCommand extends ViewCommand<ProfileView> {
        ShowResendButtonCommand() {
            super("showResendButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ProfileView mvpView) {
            mvpView.showProfileEmail();
        }
    }

public class HideResendButtonCommand extends ViewCommand<ProfileView> {
        HideResendButtonCommand() {
            super("hideResendButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ProfileView mvpView) {
            mvpView.showProfileAvatar();
        }
    }
/**
 * Being one-shot, this command is the only non-error one in this class that is removed once
 * delivered.
 */
public class DismissDialogCommand extends ViewCommand<ProfileView> {
    DismissDialogCommand() {
            super("dismissDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ProfileView mvpView) {
            mvpView.dismissDialog();
        }
    }

public class HideResendButtonSwitchContainerCommand extends ViewCommand<ProfileView> {
        HideResendButtonSwitchContainerCommand() {
            super("hideResendButtonSwitchContainer", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ProfileView mvpView) {
            mvpView.hideProfileName();
        }
    }

public class ShowResendButtonSwitchContainerCommand extends ViewCommand<ProfileView> {
        ShowResendButtonSwitchContainerCommand() {
            super("showResendButtonSwitchContainer", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ProfileView mvpView) {
            mvpView.hideProfileEmail();
        }
    }

public class ShowResendProgressBarCommand extends ViewCommand<ProfileView> {
        ShowResendProgressBarCommand() {
            super("showResendProgressBar", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ProfileView mvpView) {
            mvpView.showProfileLoading();
        }
    }

/**
 * Its apply calls refreshProfile despite the class name. Pairing it with
 * ShowResendProgressBarCommand determines whether refresh or loading is the state restored last.
 */
public class HideResendProgressBarCommand extends ViewCommand<ProfileView> {
        HideResendProgressBarCommand() {
            super("hideResendProgressBar", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ProfileView mvpView) {
            mvpView.refreshProfile();
        }
    }

public class ShowNetworkErrorCommand extends ViewCommand<ProfileView> {
        ShowNetworkErrorCommand() {
            super("showNetworkError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ProfileView mvpView) {
            mvpView.showNetworkError();
        }
    }

public class ShowParsedErrorCommand extends ViewCommand<ProfileView> {
        public final String message;

        ShowParsedErrorCommand(String message) {
            super("showParsedError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ProfileView mvpView) {
            mvpView.showParsedError(message);
        }
    }

/**
 * Has no fields, so two queued copies replay identical calls to showUnhandledError.
 */
public class ShowUnhandledErrorCommand extends ViewCommand<ProfileView> {
        ShowUnhandledErrorCommand() {
            super("showUnhandledError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ProfileView mvpView) {
            mvpView.showUnhandledError();
        }
    }
}
