/*
 * Buffers each call a presenter makes on ParkingScreenView so that views attached now, and views
 * attached later, receive it through Moxy's view-state machinery. Each interface method wraps its
 * arguments in a nested ViewCommand and hands it to the inherited viewCommands queue through
 * beforeApply. It then forwards the call to every attached view and finally calls afterApply. When
 * no view is attached, the method returns right after beforeApply, so the command stays queued; on
 * attach, its apply re-invokes the same view method with the stored arguments. The strategy class
 * given to each command's constructor decides whether the command stays as lasting state or is
 * dropped after one delivery.
 */
package app.parking.view;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Declares no fields of its own: views (the attached views) and viewCommands (the replay queue)
 * are inherited from MvpViewState, and every method below reads both.
 */
public class EditProfileViewState extends MvpViewState<ParkingScreenView> implements ParkingScreenView {
    @Override
    public void showRenewalSuccess() {
        // Pairs showRenewalSuccess with a command tagged "showNewPhonePopup" under
        // OneExecutionStateStrategy; on replay, its apply calls showRenewalSuccess again.
        ShowNewPhonePopupCommand command = new ShowNewPhonePopupCommand();
        // beforeApply must run before the no-view check so the command is recorded even when
        // nothing can receive it yet; OneExecutionStateStrategy appends it to the queue.
        viewCommands.beforeApply(command);
        // Returning here skips afterApply, so a one-execution command stays queued until a view
        // attaches. For example, if this is called while zero views are attached, the command
        // waits and is delivered once to the next view.
        if (hasNotView()) return;
        // The raw Iterator forces the cast on the next line; every element of views is a
        // ParkingScreenView, because MvpViewState holds views of its type parameter.
        Iterator iterator = views.iterator();
        while (iterator.hasNext()) ((ParkingScreenView) iterator.next()).showRenewalSuccess();
        // For OneExecutionStateStrategy, afterApply removes the command just delivered, so a view
        // that attaches later does not see the renewal success a second time.
        viewCommands.afterApply(command);
    }

    @Override
    public void showTimeExpired() {
        // Uses a OneExecutionStateStrategy command, so showTimeExpired reaches each view once,
        // either now or on the next attach, and is not kept as state afterwards.
        SetPhoneErrorCommand command = new SetPhoneErrorCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator iterator = views.iterator();
        while (iterator.hasNext()) ((ParkingScreenView) iterator.next()).showTimeExpired();
        viewCommands.afterApply(command);
    }

    @Override
    public void showReservationsEmpty() {
        // The command uses AddToEndSingleStrategy: beforeApply removes an earlier queued command
        // of the same class and appends this one, so repeated calls leave at most one instance in
        // the queue.
        DisablePhoneEditingCommand command = new DisablePhoneEditingCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator iterator = views.iterator();
        while (iterator.hasNext()) ((ParkingScreenView) iterator.next()).showReservationsEmpty();
        // afterApply does nothing under AddToEndSingleStrategy, so this command stays queued after
        // delivery and is replayed to every view that attaches later.
        viewCommands.afterApply(command);
    }

    @Override
    public void showAuthorizationRequired() {
        HideVerificationMessageCommand command = new HideVerificationMessageCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator iterator = views.iterator();
        while (iterator.hasNext()) ((ParkingScreenView) iterator.next()).showAuthorizationRequired();
        viewCommands.afterApply(command);
    }

    @Override
    public void showCardError() {
        // EnablePhoneClickingCommand and DisablePhoneClickingCommand, used by hideWarning, are
        // separate classes, so each keeps its own slot in the queue instead of replacing the
        // other.
        EnablePhoneClickingCommand command = new EnablePhoneClickingCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator iterator = views.iterator();
        while (iterator.hasNext()) ((ParkingScreenView) iterator.next()).showCardError();
        viewCommands.afterApply(command);
    }

    @Override
    public void showRemainingTime(String remainingTime, long verificationCode) {
        // Both arguments are captured in the command, so a replay passes the same pair; for
        // example, a call with ("05:00", 1234) made while no view is attached reaches the next
        // view unchanged.
        ShowVerificationCodePopupCommand command = new ShowVerificationCodePopupCommand(remainingTime, verificationCode);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator iterator = views.iterator();
        while (iterator.hasNext()) ((ParkingScreenView) iterator.next()).showRemainingTime(remainingTime, verificationCode);
        viewCommands.afterApply(command);
    }

    @Override
    public void showRetryButton() {
        // ShowVerificationButtonCommand is kept as state, while showNoInternet's command is
        // delivered once. After both calls, a view that attaches later is replayed showRetryButton
        // but not showNoInternet.
        ShowVerificationButtonCommand command = new ShowVerificationButtonCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator iterator = views.iterator();
        while (iterator.hasNext()) ((ParkingScreenView) iterator.next()).showRetryButton();
        viewCommands.afterApply(command);
    }

    @Override
    public void hideRetryButton() {
        // HideSaveButtonCommand is a different class from ShowVerificationButtonCommand, so a
        // later hideRetryButton call does not evict a queued showRetryButton; both stay, in call
        // order.
        HideSaveButtonCommand command = new HideSaveButtonCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator iterator = views.iterator();
        while (iterator.hasNext()) ((ParkingScreenView) iterator.next()).hideRetryButton();
        viewCommands.afterApply(command);
    }

    @Override
    public void showTicketExpired() {
        SetEmailErrorCommand command = new SetEmailErrorCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator iterator = views.iterator();
        while (iterator.hasNext()) ((ParkingScreenView) iterator.next()).showTicketExpired();
        viewCommands.afterApply(command);
    }

    @Override
    public void hideSearch() {
        // Stored under AddToEndSingleStrategy, so hideSearch is replayed to each newly attached
        // view for as long as the queue holds the command.
        FinishProfileSavingCommand command = new FinishProfileSavingCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator iterator = views.iterator();
        while (iterator.hasNext()) ((ParkingScreenView) iterator.next()).hideSearch();
        viewCommands.afterApply(command);
    }

    @Override
    public void showEmptyState() {
        ShowVerificationMessageCommand command = new ShowVerificationMessageCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator iterator = views.iterator();
        while (iterator.hasNext()) ((ParkingScreenView) iterator.next()).showEmptyState();
        viewCommands.afterApply(command);
    }

    @Override
    public void hideEmptyState() {
        // Replaced only by a later hideEmptyState call, never by showEmptyState, whose command is
        // a different class; replay applies whichever of the two was queued last after the other.
        ShowSaveButtonCommand command = new ShowSaveButtonCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator iterator = views.iterator();
        while (iterator.hasNext()) ((ParkingScreenView) iterator.next()).hideEmptyState();
        viewCommands.afterApply(command);
    }

    @Override
    public void showMessage(String phoneNumber) {
        // With no view attached, showMessage("a") followed by showMessage("b") leaves only the
        // second command in the queue, so the view that attaches later receives "b" alone.
        SetPhoneNumberCommand command = new SetPhoneNumberCommand(phoneNumber);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator iterator = views.iterator();
        while (iterator.hasNext()) ((ParkingScreenView) iterator.next()).showMessage(phoneNumber);
        viewCommands.afterApply(command);
    }

    @Override
    public void hideKeyboard() {
        // Kept as state under AddToEndSingleStrategy, so each view that attaches later also
        // receives hideKeyboard on replay.
        HideKeyboardCommand command = new HideKeyboardCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator iterator = views.iterator();
        while (iterator.hasNext()) ((ParkingScreenView) iterator.next()).hideKeyboard();
        viewCommands.afterApply(command);
    }

    @Override
    public void hideProgress() {
        // Worked example: the calls showProgress, hideProgress, showProgress produce the queue
        // [SP], then [SP, HP], then [HP, SP], because the earlier SP is removed. Replay therefore
        // ends with progress shown.
        HideProgressCommand command = new HideProgressCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator iterator = views.iterator();
        while (iterator.hasNext()) ((ParkingScreenView) iterator.next()).hideProgress();
        viewCommands.afterApply(command);
    }

    @Override
    public void showError(String lastName) {
        // lastName is stored in the command, so a view attaching later gets the most recent value
        // passed to showError.
        SetLastNameCommand command = new SetLastNameCommand(lastName);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator iterator = views.iterator();
        while (iterator.hasNext()) ((ParkingScreenView) iterator.next()).showError(lastName);
        viewCommands.afterApply(command);
    }

    @Override
    public void hideError() {
        // Its command class is distinct from the one used by showReservationsEmpty, so both may
        // sit in the queue at once, and replay order follows the order of the calls.
        EnablePhoneEditingCommand command = new EnablePhoneEditingCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator iterator = views.iterator();
        while (iterator.hasNext()) ((ParkingScreenView) iterator.next()).hideError();
        viewCommands.afterApply(command);
    }

    @Override
    public void showHint(String firstName) {
        // Only the latest firstName survives in the queue, because each new SetFirstNameCommand
        // replaces the previous one during beforeApply.
        SetFirstNameCommand command = new SetFirstNameCommand(firstName);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator iterator = views.iterator();
        while (iterator.hasNext()) ((ParkingScreenView) iterator.next()).showHint(firstName);
        viewCommands.afterApply(command);
    }

    @Override
    public void showWarning(String email) {
        // The email argument travels in the command; if it is null, the null is stored as-is and
        // passed to showWarning on replay.
        SetEmailCommand command = new SetEmailCommand(email);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator iterator = views.iterator();
        while (iterator.hasNext()) ((ParkingScreenView) iterator.next()).showWarning(email);
        viewCommands.afterApply(command);
    }

    @Override
    public void hideWarning() {
        DisablePhoneClickingCommand command = new DisablePhoneClickingCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator iterator = views.iterator();
        while (iterator.hasNext()) ((ParkingScreenView) iterator.next()).hideWarning();
        viewCommands.afterApply(command);
    }

    @Override
    public void showToastMessage(String verificationMessage) {
        // Only the latest verificationMessage stays queued; views attaching later receive that one
        // string, not every earlier message.
        SetVerificationMessageCommand command = new SetVerificationMessageCommand(verificationMessage);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator iterator = views.iterator();
        while (iterator.hasNext()) ((ParkingScreenView) iterator.next()).showToastMessage(verificationMessage);
        viewCommands.afterApply(command);
    }

    @Override
    public void showNetworkError() {
        // A one-execution command: a network error raised while no view is attached is shown once
        // to the next view, then removed from the queue by afterApply.
        ShowNetworkErrorCommand command = new ShowNetworkErrorCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator iterator = views.iterator();
        while (iterator.hasNext()) ((ParkingScreenView) iterator.next()).showNetworkError();
        viewCommands.afterApply(command);
    }

    @Override
    public void showParsedError(String error) {
        // The error text is held in the command until delivery, and afterApply removes it so a
        // second attached view does not show the same parsed error.
        ShowParsedErrorCommand command = new ShowParsedErrorCommand(error);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator iterator = views.iterator();
        while (iterator.hasNext()) ((ParkingScreenView) iterator.next()).showParsedError(error);
        viewCommands.afterApply(command);
    }

    @Override
    public void showProgress() {
        // Shares the AddToEndSingleStrategy handling described for hideProgress, so the relative
        // order of the two progress calls decides the replayed state.
        ShowProgressCommand command = new ShowProgressCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator iterator = views.iterator();
        while (iterator.hasNext()) ((ParkingScreenView) iterator.next()).showProgress();
        viewCommands.afterApply(command);
    }

    @Override
    public void showUnhandledError() {
        // Delivered once, like the other error commands, and then dropped from the queue.
        ShowUnhandledErrorCommand command = new ShowUnhandledErrorCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator iterator = views.iterator();
        while (iterator.hasNext()) ((ParkingScreenView) iterator.next()).showUnhandledError();
        viewCommands.afterApply(command);
    }

    @Override
    public void showNoInternet() {
        // Creates a one-execution command, so showNoInternet is not repeated when the screen's
        // view reattaches after delivery.
        HideVerificationButtonCommand command = new HideVerificationButtonCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        Iterator iterator = views.iterator();
        while (iterator.hasNext()) ((ParkingScreenView) iterator.next()).showNoInternet();
        viewCommands.afterApply(command);
    }

    /**
     * The nested command classes are inner, not static, so each instance references the enclosing
     * view state; their constructors are package-private, so only code in this package can create
     * them.
     */
    public class ShowUnhandledErrorCommand extends ViewCommand<ParkingScreenView> {
        ShowUnhandledErrorCommand() {
            // The tag string and strategy class go to ViewCommand; the strategy class alone
            // controls whether the command is kept after afterApply.
            super("showUnhandledError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ParkingScreenView parkingScreenView) {
            parkingScreenView.showUnhandledError();
        }
    }

    public class ShowParsedErrorCommand extends ViewCommand<ParkingScreenView> {
        /**
         * Final, so the value captured at call time is the one apply replays.
         */
        public final String error;

        ShowParsedErrorCommand(String error) {
            super("showParsedError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ParkingScreenView parkingScreenView) {
            parkingScreenView.showParsedError(this.error);
        }
    }

    public class ShowNetworkErrorCommand extends ViewCommand<ParkingScreenView> {
        ShowNetworkErrorCommand() {
            // OneExecutionStateStrategy here matches the other error commands, so the error is
            // delivered once.
            super("showNetworkError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ParkingScreenView parkingScreenView) {
            parkingScreenView.showNetworkError();
        }
    }

    public class SetPhoneErrorCommand extends ViewCommand<ParkingScreenView> {
        SetPhoneErrorCommand() {
            // The tag "setPhoneError" is only the label given to ViewCommand; apply calls
            // showTimeExpired.
            super("setPhoneError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ParkingScreenView parkingScreenView) {
            parkingScreenView.showTimeExpired();
        }
    }

    public class SetEmailErrorCommand extends ViewCommand<ParkingScreenView> {
        SetEmailErrorCommand() {
            // The tag "setEmailError" is passed to ViewCommand, while apply replays
            // showTicketExpired.
            super("setEmailError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ParkingScreenView parkingScreenView) {
            parkingScreenView.showTicketExpired();
        }
    }

    public class DisablePhoneClickingCommand extends ViewCommand<ParkingScreenView> {
        DisablePhoneClickingCommand() {
            // Under AddToEndSingleStrategy, the queue holds at most one
            // DisablePhoneClickingCommand. For example, hideWarning, showCardError, hideWarning
            // give [Disable], then [Disable, Enable], then [Enable, Disable].
            super("disablePhoneClicking", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingScreenView parkingScreenView) {
            parkingScreenView.hideWarning();
        }
    }

    public class EnablePhoneClickingCommand extends ViewCommand<ParkingScreenView> {
        EnablePhoneClickingCommand() {
            super("enablePhoneClicking", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingScreenView parkingScreenView) {
            parkingScreenView.showCardError();
        }
    }

    public class DisablePhoneEditingCommand extends ViewCommand<ParkingScreenView> {
        DisablePhoneEditingCommand() {
            // Kept after delivery, so showReservationsEmpty is replayed on each attach until a
            // later call replaces it.
            super("disablePhoneEditing", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingScreenView parkingScreenView) {
            parkingScreenView.showReservationsEmpty();
        }
    }

    public class EnablePhoneEditingCommand extends ViewCommand<ParkingScreenView> {
        EnablePhoneEditingCommand() {
            // Paired with hideError in the enclosing method; being kept as state, hideError is
            // replayed to every later view.
            super("enablePhoneEditing", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingScreenView parkingScreenView) {
            parkingScreenView.hideError();
        }
    }

    public class ShowVerificationCodePopupCommand extends ViewCommand<ParkingScreenView> {
        public final String remainingTime;
        /**
         * A primitive long, so the value is copied into the command at construction.
         */
        public final long verificationCode;

        ShowVerificationCodePopupCommand(String remainingTime, long verificationCode) {
            // One-execution: the remaining-time popup is shown once and is not restored when a
            // view attaches again after delivery.
            super("showVerificationCodePopup", OneExecutionStateStrategy.class);
            this.remainingTime = remainingTime;
            this.verificationCode = verificationCode;
        }

        @Override
        public void apply(ParkingScreenView parkingScreenView) {
            parkingScreenView.showRemainingTime(this.remainingTime, this.verificationCode);
        }
    }

    public class ShowNewPhonePopupCommand extends ViewCommand<ParkingScreenView> {
        ShowNewPhonePopupCommand() {
            // Replays showRenewalSuccess on the first attached view if none was present at call
            // time.
            super("showNewPhonePopup", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ParkingScreenView parkingScreenView) {
            parkingScreenView.showRenewalSuccess();
        }
    }

    public class SetVerificationMessageCommand extends ViewCommand<ParkingScreenView> {
        public final String verificationMessage;

        SetVerificationMessageCommand(String verificationMessage) {
            // Only the newest instance survives in the queue, which replay passes to
            // showToastMessage.
            super("setVerificationMessage", AddToEndSingleStrategy.class);
            this.verificationMessage = verificationMessage;
        }

        @Override
        public void apply(ParkingScreenView parkingScreenView) {
            parkingScreenView.showToastMessage(this.verificationMessage);
        }
    }

    public class HideVerificationMessageCommand extends ViewCommand<ParkingScreenView> {
        HideVerificationMessageCommand() {
            // Kept as state, so showAuthorizationRequired is replayed to views attaching later.
            super("hideVerificationMessage", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingScreenView parkingScreenView) {
            parkingScreenView.showAuthorizationRequired();
        }
    }

    public class ShowVerificationMessageCommand extends ViewCommand<ParkingScreenView> {
        ShowVerificationMessageCommand() {
            // Replays showEmptyState; it shares no queue slot with ShowSaveButtonCommand, so both
            // may be present.
            super("showVerificationMessage", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingScreenView parkingScreenView) {
            parkingScreenView.showEmptyState();
        }
    }

    public class HideVerificationButtonCommand extends ViewCommand<ParkingScreenView> {
        HideVerificationButtonCommand() {
            // Unlike ShowVerificationButtonCommand, this uses OneExecutionStateStrategy, so
            // showNoInternet is removed after its one delivery.
            super("hideVerificationButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ParkingScreenView parkingScreenView) {
            parkingScreenView.showNoInternet();
        }
    }

    public class ShowVerificationButtonCommand extends ViewCommand<ParkingScreenView> {
        ShowVerificationButtonCommand() {
            // Stays queued after delivery, so showRetryButton is restored on every later attach.
            super("showVerificationButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingScreenView parkingScreenView) {
            parkingScreenView.showRetryButton();
        }
    }

    public class HideSaveButtonCommand extends ViewCommand<ParkingScreenView> {
        HideSaveButtonCommand() {
            // Replays hideRetryButton, and remains queued after delivery.
            super("hideSaveButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingScreenView parkingScreenView) {
            parkingScreenView.hideRetryButton();
        }
    }

    public class ShowSaveButtonCommand extends ViewCommand<ParkingScreenView> {
        ShowSaveButtonCommand() {
            // Replays hideEmptyState; a later call replaces this instance in the queue.
            super("showSaveButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingScreenView parkingScreenView) {
            parkingScreenView.hideEmptyState();
        }
    }

    public class HideProgressCommand extends ViewCommand<ParkingScreenView> {
        HideProgressCommand() {
            // Kept as state alongside ShowProgressCommand; see the ordering example in
            // hideProgress.
            super("hideProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingScreenView parkingScreenView) {
            parkingScreenView.hideProgress();
        }
    }

    public class ShowProgressCommand extends ViewCommand<ParkingScreenView> {
        ShowProgressCommand() {
            // Replays showProgress on attach until a later showProgress call moves the command to
            // the end of the queue.
            super("showProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingScreenView parkingScreenView) {
            parkingScreenView.showProgress();
        }
    }

    public class HideKeyboardCommand extends ViewCommand<ParkingScreenView> {
        HideKeyboardCommand() {
            // Replays hideKeyboard for each view attaching later.
            super("hideKeyboard", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingScreenView parkingScreenView) {
            parkingScreenView.hideKeyboard();
        }
    }

    public class FinishProfileSavingCommand extends ViewCommand<ParkingScreenView> {
        FinishProfileSavingCommand() {
            // The tag "finishProfileSaving" labels the command; apply calls hideSearch.
            super("finishProfileSaving", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingScreenView parkingScreenView) {
            parkingScreenView.hideSearch();
        }
    }

    public class SetEmailCommand extends ViewCommand<ParkingScreenView> {
        /**
         * The value given to showWarning, replayed unchanged.
         */
        public final String email;

        SetEmailCommand(String email) {
            super("setEmail", AddToEndSingleStrategy.class);
            this.email = email;
        }

        @Override
        public void apply(ParkingScreenView parkingScreenView) {
            parkingScreenView.showWarning(this.email);
        }
    }

    public class SetPhoneNumberCommand extends ViewCommand<ParkingScreenView> {
        /**
         * The value given to showMessage, replayed unchanged.
         */
        public final String phoneNumber;

        SetPhoneNumberCommand(String phoneNumber) {
            super("setPhoneNumber", AddToEndSingleStrategy.class);
            this.phoneNumber = phoneNumber;
        }

        @Override
        public void apply(ParkingScreenView parkingScreenView) {
            parkingScreenView.showMessage(this.phoneNumber);
        }
    }

    public class SetLastNameCommand extends ViewCommand<ParkingScreenView> {
        /**
         * The value given to showError, replayed unchanged.
         */
        public final String lastName;

        SetLastNameCommand(String lastName) {
            super("setLastName", AddToEndSingleStrategy.class);
            this.lastName = lastName;
        }

        @Override
        public void apply(ParkingScreenView parkingScreenView) {
            parkingScreenView.showError(this.lastName);
        }
    }

    public class SetFirstNameCommand extends ViewCommand<ParkingScreenView> {
        /**
         * The value given to showHint, replayed unchanged by apply.
         */
        public final String firstName;

        SetFirstNameCommand(String firstName) {
            super("setFirstName", AddToEndSingleStrategy.class);
            this.firstName = firstName;
        }

        @Override
        public void apply(ParkingScreenView parkingScreenView) {
            parkingScreenView.showHint(this.firstName);
        }
    }
}
