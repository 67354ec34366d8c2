package app.parking.view;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Mirrors every ContactInfoView2 call into viewCommands. Visible state (field values, show/hide
 * toggles, progress, keyboard) uses AddToEndSingleStrategy and is replayed to any reattached view.
 * Events and errors use OneExecutionStateStrategy and are delivered once. beforeApply must stay
 * ahead of the hasNotView check, or calls made while detached are lost.
 */
public class ContactInfoViewState extends MvpViewState<ContactInfoView2> implements ContactInfoView2 {
    @Override
    public void showEmail() {
        ShowEmailCommand showEmailCommand = new ShowEmailCommand();
        viewCommands.beforeApply(showEmailCommand);

        if (hasNotView()) {
            return;
        }

        for (ContactInfoView2 mvpView : views) {
            mvpView.showEmail();
        }

        viewCommands.afterApply(showEmailCommand);
    }

    @Override
    public void hidePhoneNumber() {
        HidePhoneNumberCommand hidePhoneNumberCommand = new HidePhoneNumberCommand();
        // showPhoneNumber and hidePhoneNumber are separate commands, and each keeps only its own
        // latest copy. Whichever was queued last wins on replay. For example, show, hide, show
        // leaves the queue as hide, show, so a reattached view ends up showing the number.
        viewCommands.beforeApply(hidePhoneNumberCommand);

        if (hasNotView()) {
            return;
        }

        for (ContactInfoView2 mvpView : views) {
            mvpView.hidePhoneNumber();
        }

        viewCommands.afterApply(hidePhoneNumberCommand);
    }

    @Override
    public void showVerificationCodePopup(String phoneNumber, long timestamp) {
        // One-shot. The popup and its timestamp are not replayed after reattach. A call made while
        // detached is shown once when a view attaches.
        ShowVerificationCodePopupCommand showVerificationCodePopupCommand = new ShowVerificationCodePopupCommand(phoneNumber, timestamp);
        viewCommands.beforeApply(showVerificationCodePopupCommand);

        if (hasNotView()) {
            return;
        }

        for (ContactInfoView2 mvpView : views) {
            mvpView.showVerificationCodePopup(phoneNumber, timestamp);
        }

        viewCommands.afterApply(showVerificationCodePopupCommand);
    }

    @Override
    public void showPhoneNumber() {
        ShowPhoneNumberCommand showPhoneNumberCommand = new ShowPhoneNumberCommand();
        viewCommands.beforeApply(showPhoneNumberCommand);

        if (hasNotView()) {
            return;
        }

        for (ContactInfoView2 mvpView : views) {
            mvpView.showPhoneNumber();
        }

        viewCommands.afterApply(showPhoneNumberCommand);
    }

    @Override
    public void setPhoneNumber(String phoneNumber) {
        // Only the latest value survives for replay. For example, setPhoneNumber("1") then
        // setPhoneNumber("2") replays just "2". A null argument is stored and passed on unchanged.
        SetPhoneNumberCommand setPhoneNumberCommand = new SetPhoneNumberCommand(phoneNumber);
        viewCommands.beforeApply(setPhoneNumberCommand);

        if (hasNotView()) {
            return;
        }

        for (ContactInfoView2 mvpView : views) {
            mvpView.setPhoneNumber(phoneNumber);
        }

        viewCommands.afterApply(setPhoneNumberCommand);
    }

    @Override
    public void hideKeyboard() {
        HideKeyboardCommand hideKeyboardCommand = new HideKeyboardCommand();
        // Nothing removes this once queued, so every reattached view gets hideKeyboard again.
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
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        // The same pairing rule applies to progress. For example, showProgress, hideProgress,
        // showProgress leaves hide then show queued, so replay ends with progress visible.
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
    public void sendSuccessEvent() {
        SendSuccessEventCommand sendSuccessEventCommand = new SendSuccessEventCommand();
        // One-shot. A success event raised while detached is delivered once on attach, never
        // twice.
        viewCommands.beforeApply(sendSuccessEventCommand);

        if (hasNotView()) {
            return;
        }

        for (ContactInfoView2 mvpView : views) {
            mvpView.sendSuccessEvent();
        }

        viewCommands.afterApply(sendSuccessEventCommand);
    }

    @Override
    public void setLastName(String lastName) {
        SetLastNameCommand setLastNameCommand = new SetLastNameCommand(lastName);
        viewCommands.beforeApply(setLastNameCommand);

        if (hasNotView()) {
            return;
        }

        for (ContactInfoView2 mvpView : views) {
            mvpView.setLastName(lastName);
        }

        viewCommands.afterApply(setLastNameCommand);
    }

    @Override
    public void setFirstName(String firstName) {
        SetFirstNameCommand setFirstNameCommand = new SetFirstNameCommand(firstName);
        viewCommands.beforeApply(setFirstNameCommand);

        if (hasNotView()) {
            return;
        }

        for (ContactInfoView2 mvpView : views) {
            mvpView.setFirstName(firstName);
        }

        viewCommands.afterApply(setFirstNameCommand);
    }

    @Override
    public void setEmail(String email) {
        SetEmailCommand setEmailCommand = new SetEmailCommand(email);
        viewCommands.beforeApply(setEmailCommand);

        if (hasNotView()) {
            return;
        }

        for (ContactInfoView2 mvpView : views) {
            mvpView.setEmail(email);
        }

        viewCommands.afterApply(setEmailCommand);
    }

    @Override
    public void hideEmail() {
        HideEmailCommand hideEmailCommand = new HideEmailCommand();
        viewCommands.beforeApply(hideEmailCommand);

        if (hasNotView()) {
            return;
        }

        for (ContactInfoView2 mvpView : views) {
            mvpView.hideEmail();
        }

        viewCommands.afterApply(hideEmailCommand);
    }

    @Override
    public void showNetworkError() {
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
        // Each call is queued separately while detached, so several messages arrive in order on
        // attach, each once.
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
     * Error commands are one-shot. Once delivered, they are not shown again after reattach.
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
            super("sendSuccessEvent", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ContactInfoView2 mvpView) {
            mvpView.sendSuccessEvent();
        }
    }

    public class ShowVerificationCodePopupCommand extends ViewCommand<ContactInfoView2> {
        public final String phoneNumber;
        public final long timestamp;

        ShowVerificationCodePopupCommand(String phoneNumber, long timestamp) {
            super("showVerificationCodePopup", OneExecutionStateStrategy.class);
            this.phoneNumber = phoneNumber;
            this.timestamp = timestamp;
        }

        @Override
        public void apply(ContactInfoView2 mvpView) {
            mvpView.showVerificationCodePopup(phoneNumber, timestamp);
        }
    }

    /**
     * With AddToEndSingleStrategy, a new hideProgress removes the previous hideProgress and is
     * added at the end. It does not remove a queued showProgress.
     */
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
            super("hidePhoneNumber", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ContactInfoView2 mvpView) {
            mvpView.hidePhoneNumber();
        }
    }

    public class ShowPhoneNumberCommand extends ViewCommand<ContactInfoView2> {
        ShowPhoneNumberCommand() {
            super("showPhoneNumber", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ContactInfoView2 mvpView) {
            mvpView.showPhoneNumber();
        }
    }

    /**
     * The final field fixes the value replayed on reattach to the one given in this call.
     */
    public class SetPhoneNumberCommand extends ViewCommand<ContactInfoView2> {
        public final String phoneNumber;

        SetPhoneNumberCommand(String phoneNumber) {
            super("setPhoneNumber", AddToEndSingleStrategy.class);
            this.phoneNumber = phoneNumber;
        }

        @Override
        public void apply(ContactInfoView2 mvpView) {
            mvpView.setPhoneNumber(phoneNumber);
        }
    }

    public class HideEmailCommand extends ViewCommand<ContactInfoView2> {
        HideEmailCommand() {
            super("hideEmail", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ContactInfoView2 mvpView) {
            mvpView.hideEmail();
        }
    }

    public class ShowEmailCommand extends ViewCommand<ContactInfoView2> {
        ShowEmailCommand() {
            super("showEmail", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ContactInfoView2 mvpView) {
            mvpView.showEmail();
        }
    }

    public class SetEmailCommand extends ViewCommand<ContactInfoView2> {
        public final String email;

        SetEmailCommand(String email) {
            super("setEmail", AddToEndSingleStrategy.class);
            this.email = email;
        }

        @Override
        public void apply(ContactInfoView2 mvpView) {
            mvpView.setEmail(email);
        }
    }

    public class SetLastNameCommand extends ViewCommand<ContactInfoView2> {
        public final String lastName;

        SetLastNameCommand(String lastName) {
            super("setLastName", AddToEndSingleStrategy.class);
            this.lastName = lastName;
        }

        @Override
        public void apply(ContactInfoView2 mvpView) {
            mvpView.setLastName(lastName);
        }
    }

    public class SetFirstNameCommand extends ViewCommand<ContactInfoView2> {
        public final String firstName;

        SetFirstNameCommand(String firstName) {
            super("setFirstName", AddToEndSingleStrategy.class);
            this.firstName = firstName;
        }

        @Override
        public void apply(ContactInfoView2 mvpView) {
            mvpView.setFirstName(firstName);
        }
    }
}
