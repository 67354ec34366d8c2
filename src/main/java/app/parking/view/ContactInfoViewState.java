/*
 * Records each ContactInfoView2 call as a Moxy command and forwards it to every attached view, so
 * that a view attaching later can have the screen state replayed. Each interface method builds its
 * command and passes it to viewCommands.beforeApply so the command's strategy can update the
 * queue. It then returns early if no view is attached; otherwise it calls the same method on each
 * view and ends with afterApply. The inner command classes keep the call's arguments in final
 * fields and re-issue the call from apply when the queue is replayed. Display state such as
 * progress, retry, keyboard and texts uses AddToEndSingleStrategy, while navigation and error
 * calls use OneExecutionStateStrategy and are delivered once.
 */
package app.parking.view;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * The MvpViewState base class supplies viewCommands (the command queue) and views (the attached
 * views), and replays queued commands into a view when it attaches.
 */
public class ContactInfoViewState extends MvpViewState<ContactInfoView2> implements ContactInfoView2 {
    @Override
    public void showEmptyList() {
        // The command is built before the view check so the call is recorded even when no view is
        // attached.
        ShowEmailCommand showEmailCommand = new ShowEmailCommand();
        // AddToEndSingleStrategy removes any earlier queued command of the same class and appends
        // this one, so the queue holds at most one ShowEmailCommand.
        viewCommands.beforeApply(showEmailCommand);

        // Returning here skips afterApply; the command stays queued and the base class applies it
        // when a view attaches.
        if (hasNotView()) {
            return;
        }

        for (ContactInfoView2 mvpView : views) {
            mvpView.showEmptyList();
        }

        // Under AddToEndSingleStrategy afterApply leaves the queue unchanged, so the empty-list
        // state is replayed to views that attach later.
        viewCommands.afterApply(showEmailCommand);
    }

    @Override
    public void hideEmptyList() {
        // The queue is keyed by command class, so this command and ShowEmailCommand can both stay
        // queued, and the one issued last is applied last on replay. For example, showEmptyList
        // then hideEmptyList gives [ShowEmail, HidePhoneNumber] and replay ends hidden; a further
        // showEmptyList removes the first entry and appends, giving [HidePhoneNumber, ShowEmail],
        // so replay ends shown.
        HidePhoneNumberCommand hidePhoneNumberCommand = new HidePhoneNumberCommand();
        viewCommands.beforeApply(hidePhoneNumberCommand);

        if (hasNotView()) {
            return;
        }

        for (ContactInfoView2 mvpView : views) {
            mvpView.hideEmptyList();
        }

        viewCommands.afterApply(hidePhoneNumberCommand);
    }

    @Override
    public void navigateToItem(String phoneNumber, long timestamp) {
        // Both arguments are captured so a delayed or replayed delivery passes the same phone
        // number and timestamp the caller sent.
        ShowVerificationCodePopupCommand showVerificationCodePopupCommand = new ShowVerificationCodePopupCommand(phoneNumber, timestamp);
        viewCommands.beforeApply(showVerificationCodePopupCommand);

        // With no view attached the one-execution command waits in the queue; the first view to
        // attach receives it, and then it is removed.
        if (hasNotView()) {
            return;
        }

        for (ContactInfoView2 mvpView : views) {
            mvpView.navigateToItem(phoneNumber, timestamp);
        }

        // OneExecutionStateStrategy drops the command here, so a view that attaches later is not
        // sent to the item a second time.
        viewCommands.afterApply(showVerificationCodePopupCommand);
    }

    @Override
    public void showRetry() {
        // ShowPhoneNumberCommand carries the showRetry call; it is ordered against
        // HideEmailCommand only by its position in the queue.
        ShowPhoneNumberCommand showPhoneNumberCommand = new ShowPhoneNumberCommand();
        viewCommands.beforeApply(showPhoneNumberCommand);

        if (hasNotView()) {
            return;
        }

        for (ContactInfoView2 mvpView : views) {
            mvpView.showRetry();
        }

        viewCommands.afterApply(showPhoneNumberCommand);
    }

    @Override
    public void setTitle(String phoneNumber) {
        // Only one SetPhoneNumberCommand is kept: setTitle("A") followed by setTitle("B") leaves
        // just the command holding "B", so a reattached view shows "B".
        SetPhoneNumberCommand setPhoneNumberCommand = new SetPhoneNumberCommand(phoneNumber);
        viewCommands.beforeApply(setPhoneNumberCommand);

        if (hasNotView()) {
            return;
        }

        for (ContactInfoView2 mvpView : views) {
            mvpView.setTitle(phoneNumber);
        }

        viewCommands.afterApply(setPhoneNumberCommand);
    }

    @Override
    public void hideKeyboard() {
        // Queued with AddToEndSingleStrategy, so hiding the keyboard is repeated on every view
        // attach, not only once.
        HideKeyboardCommand hideKeyboardCommand = new HideKeyboardCommand();
        viewCommands.beforeApply(hideKeyboardCommand);

        if (hasNotView()) {
            return;
        }

        for (ContactInfoView2 mvpView : views) {
            mvpView.hideKeyboard();
        }

        viewCommands.afterApply(hideKeyboardCommand);
    }

    @Override
    public void hideProgress() {
        // Whether replay ends with progress shown or hidden depends on which of this command and
        // ShowProgressCommand was issued last, as with the empty-list pair.
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        viewCommands.beforeApply(hideProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (ContactInfoView2 mvpView : views) {
            mvpView.hideProgress();
        }

        viewCommands.afterApply(hideProgressCommand);
    }

    @Override
    public void navigateBack() {
        // SendSuccessEventCommand carries navigateBack and is one-execution, so the back
        // navigation happens once even if views detach and reattach.
        SendSuccessEventCommand sendSuccessEventCommand = new SendSuccessEventCommand();
        viewCommands.beforeApply(sendSuccessEventCommand);

        if (hasNotView()) {
            return;
        }

        for (ContactInfoView2 mvpView : views) {
            mvpView.navigateBack();
        }

        viewCommands.afterApply(sendSuccessEventCommand);
    }

    @Override
    public void setSubtitle(String lastName) {
        // Only the latest subtitle stays queued; the lastName value, null included, is stored and
        // passed on as given.
        SetLastNameCommand setLastNameCommand = new SetLastNameCommand(lastName);
        viewCommands.beforeApply(setLastNameCommand);

        if (hasNotView()) {
            return;
        }

        for (ContactInfoView2 mvpView : views) {
            mvpView.setSubtitle(lastName);
        }

        viewCommands.afterApply(setLastNameCommand);
    }

    @Override
    public void setHint(String firstName) {
        // As with the title, a single SetFirstNameCommand is kept, holding the newest hint text.
        SetFirstNameCommand setFirstNameCommand = new SetFirstNameCommand(firstName);
        viewCommands.beforeApply(setFirstNameCommand);

        if (hasNotView()) {
            return;
        }

        for (ContactInfoView2 mvpView : views) {
            mvpView.setHint(firstName);
        }

        viewCommands.afterApply(setFirstNameCommand);
    }

    @Override
    public void setError(String email) {
        // SetEmailCommand keeps the most recent setError argument queued, so the error text
        // reappears after a reattach until a newer setError call replaces it.
        SetEmailCommand setEmailCommand = new SetEmailCommand(email);
        viewCommands.beforeApply(setEmailCommand);

        if (hasNotView()) {
            return;
        }

        for (ContactInfoView2 mvpView : views) {
            mvpView.setError(email);
        }

        viewCommands.afterApply(setEmailCommand);
    }

    @Override
    public void hideRetry() {
        // HideEmailCommand (hideRetry) and ShowPhoneNumberCommand (showRetry) are separate
        // classes, so both may sit in the queue, and the later one decides what replay shows.
        HideEmailCommand hideEmailCommand = new HideEmailCommand();
        viewCommands.beforeApply(hideEmailCommand);

        if (hasNotView()) {
            return;
        }

        for (ContactInfoView2 mvpView : views) {
            mvpView.hideRetry();
        }

        viewCommands.afterApply(hideEmailCommand);
    }

    @Override
    public void showNetworkError() {
        // One-execution: the network error is shown once, either now or to the first view that
        // attaches.
        ShowNetworkErrorCommand showNetworkErrorCommand = new ShowNetworkErrorCommand();
        viewCommands.beforeApply(showNetworkErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (ContactInfoView2 mvpView : views) {
            mvpView.showNetworkError();
        }

        viewCommands.afterApply(showNetworkErrorCommand);
    }

    @Override
    public void showParsedError(String message) {
        // The message is stored in the command so a delayed delivery shows the same text.
        ShowParsedErrorCommand showParsedErrorCommand = new ShowParsedErrorCommand(message);
        viewCommands.beforeApply(showParsedErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (ContactInfoView2 mvpView : views) {
            mvpView.showParsedError(message);
        }

        viewCommands.afterApply(showParsedErrorCommand);
    }

    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        viewCommands.beforeApply(showProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (ContactInfoView2 mvpView : views) {
            mvpView.showProgress();
        }

        viewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void showUnhandledError() {
        // Same one-time delivery as showNetworkError.
        ShowUnhandledErrorCommand showUnhandledErrorCommand = new ShowUnhandledErrorCommand();
        viewCommands.beforeApply(showUnhandledErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (ContactInfoView2 mvpView : views) {
            mvpView.showUnhandledError();
        }

        viewCommands.afterApply(showUnhandledErrorCommand);
    }

    /**
     * The tag is the view method name; the strategy class tells viewCommands whether the command
     * is kept after delivery.
     */
    public class ShowUnhandledErrorCommand extends ViewCommand<ContactInfoView2> {
        ShowUnhandledErrorCommand() {
            super("showUnhandledError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ContactInfoView2 mvpView) {
            mvpView.showUnhandledError();
        }
    }

    /**
     * message is final, so the text cannot change between queueing and replay.
     */
    public class ShowParsedErrorCommand extends ViewCommand<ContactInfoView2> {
        public final String message;

        ShowParsedErrorCommand(String message) {
            super("showParsedError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ContactInfoView2 mvpView) {
            mvpView.showParsedError(message);
        }
    }

    public class ShowNetworkErrorCommand extends ViewCommand<ContactInfoView2> {
        ShowNetworkErrorCommand() {
            super("showNetworkError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ContactInfoView2 mvpView) {
            mvpView.showNetworkError();
        }
    }

    public class SendSuccessEventCommand extends ViewCommand<ContactInfoView2> {
        SendSuccessEventCommand() {
            super("navigateBack", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ContactInfoView2 mvpView) {
            mvpView.navigateBack();
        }
    }

    /**
     * Inner non-static class: each instance belongs to the ViewState that created it.
     */
    public class ShowVerificationCodePopupCommand extends ViewCommand<ContactInfoView2> {
        public final String phoneNumber;
        public final long timestamp;

        ShowVerificationCodePopupCommand(String phoneNumber, long timestamp) {
            super("navigateToItem", OneExecutionStateStrategy.class);
            this.phoneNumber = phoneNumber;
            this.timestamp = timestamp;
        }

        @Override
        public void apply(ContactInfoView2 mvpView) {
            mvpView.navigateToItem(phoneNumber, timestamp);
        }
    }

    public class HideProgressCommand extends ViewCommand<ContactInfoView2> {
        HideProgressCommand() {
            super("hideProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ContactInfoView2 mvpView) {
            mvpView.hideProgress();
        }
    }

    public class ShowProgressCommand extends ViewCommand<ContactInfoView2> {
        ShowProgressCommand() {
            super("showProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ContactInfoView2 mvpView) {
            mvpView.showProgress();
        }
    }

    public class HideKeyboardCommand extends ViewCommand<ContactInfoView2> {
        HideKeyboardCommand() {
            super("hideKeyboard", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ContactInfoView2 mvpView) {
            mvpView.hideKeyboard();
        }
    }

    public class HidePhoneNumberCommand extends ViewCommand<ContactInfoView2> {
        HidePhoneNumberCommand() {
            super("hideEmptyList", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ContactInfoView2 mvpView) {
            mvpView.hideEmptyList();
        }
    }

    public class ShowPhoneNumberCommand extends ViewCommand<ContactInfoView2> {
        ShowPhoneNumberCommand() {
            super("showRetry", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ContactInfoView2 mvpView) {
            mvpView.showRetry();
        }
    }

    /**
     * The field phoneNumber holds the setTitle argument, which apply passes back to setTitle.
     */
    public class SetPhoneNumberCommand extends ViewCommand<ContactInfoView2> {
        public final String phoneNumber;

        SetPhoneNumberCommand(String phoneNumber) {
            super("setTitle", AddToEndSingleStrategy.class);
            this.phoneNumber = phoneNumber;
        }

        @Override
        public void apply(ContactInfoView2 mvpView) {
            mvpView.setTitle(phoneNumber);
        }
    }

    public class HideEmailCommand extends ViewCommand<ContactInfoView2> {
        HideEmailCommand() {
            super("hideRetry", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ContactInfoView2 mvpView) {
            mvpView.hideRetry();
        }
    }

    public class ShowEmailCommand extends ViewCommand<ContactInfoView2> {
        ShowEmailCommand() {
            super("showEmptyList", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ContactInfoView2 mvpView) {
            mvpView.showEmptyList();
        }
    }

    public class SetEmailCommand extends ViewCommand<ContactInfoView2> {
        public final String email;

        SetEmailCommand(String email) {
            super("setError", AddToEndSingleStrategy.class);
            this.email = email;
        }

        @Override
        public void apply(ContactInfoView2 mvpView) {
            mvpView.setError(email);
        }
    }

    public class SetLastNameCommand extends ViewCommand<ContactInfoView2> {
        public final String lastName;

        SetLastNameCommand(String lastName) {
            super("setSubtitle", AddToEndSingleStrategy.class);
            this.lastName = lastName;
        }

        @Override
        public void apply(ContactInfoView2 mvpView) {
            mvpView.setSubtitle(lastName);
        }
    }

    /**
     * apply is what the base class calls during replay; it re-invokes setHint with the stored
     * firstName.
     */
    public class SetFirstNameCommand extends ViewCommand<ContactInfoView2> {
        public final String firstName;

        SetFirstNameCommand(String firstName) {
            super("setHint", AddToEndSingleStrategy.class);
            this.firstName = firstName;
        }

        @Override
        public void apply(ContactInfoView2 mvpView) {
            mvpView.setHint(firstName);
        }
    }
}
