/*
 * Keeps the contact screen's state in Moxy's view state and forwards each call to whichever views
 * are attached. Every method wraps its argument in a ViewCommand, queues it through
 * viewCommands.beforeApply, forwards the call to each attached view, then calls afterApply. The
 * strategies differ: the five field commands and hideKeyboard use AddToEndSingleStrategy, so the
 * latest call of each kind stays queued and is replayed to each view that attaches later.
 * fillContactInfo and the three error commands use OneExecutionStateStrategy and run only once.
 */
package app.parking.view;

import io.brasazo.premiumparking.api.models.ContactInfo;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ContactFormView extends MvpViewState<ContactInfoView> implements ContactInfoView {

    @Override
    public void showContactEmail(String postalCode) {
        // The value passed to showContactEmail is kept in a field named postalCode; the command
        // replays it through showContactEmail, so a newly attached view gets the latest value.
        SetPostalCodeCommand command = new SetPostalCodeCommand(postalCode);
        // Under AddToEndSingleStrategy, queuing this command removes the earlier queued command of
        // the same class, so the queue holds one pending value for this field: calls with "a" then
        // "b" leave only "b" to replay.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (ContactInfoView view : this.views) {
            view.showContactEmail(postalCode);
        }
        // For AddToEndSingleStrategy afterApply leaves the command queued, which is what lets a
        // recreated view be refilled with the last field values.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showContactPhone(String phoneNumber) {
        SetPhoneNumberCommand command = new SetPhoneNumberCommand(phoneNumber);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (ContactInfoView view : this.views) {
            view.showContactPhone(phoneNumber);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void hideKeyboard() {
        // With AddToEndSingleStrategy the hide request stays queued after it runs, so each view
        // that attaches afterwards also receives hideKeyboard.
        HideKeyboardCommand command = new HideKeyboardCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (ContactInfoView view : this.views) {
            view.hideKeyboard();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void fillContactInfo(ContactInfo contactInfo) {
        // Unlike the field setters this command is one-execution: a later view receives it only if
        // no view was attached when it was issued, and then only once.
        SendSuccessEventCommand command = new SendSuccessEventCommand(contactInfo);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (ContactInfoView view : this.views) {
            view.fillContactInfo(contactInfo);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showContactName(String lastName) {
        // The argument, stored as lastName, is replayed through showContactName.
        SetLastNameCommand command = new SetLastNameCommand(lastName);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (ContactInfoView view : this.views) {
            view.showContactName(lastName);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showContactAddress(String firstName) {
        // The argument, stored as firstName, is replayed through showContactAddress.
        SetFirstNameCommand command = new SetFirstNameCommand(firstName);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (ContactInfoView view : this.views) {
            view.showContactAddress(firstName);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showContactCompany(String email) {
        // The argument, stored as email, is replayed through showContactCompany.
        SetEmailCommand command = new SetEmailCommand(email);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (ContactInfoView view : this.views) {
            view.showContactCompany(email);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showNetworkError() {
        // Errors are one-execution, so a recreated view does not show an old network error again
        // once it has been shown.
        ShowNetworkErrorCommand command = new ShowNetworkErrorCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (ContactInfoView view : this.views) {
            view.showNetworkError();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showParsedError(String message) {
        // The message is captured so a view that attaches later still shows the same text, once.
        ShowParsedErrorCommand command = new ShowParsedErrorCommand(message);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (ContactInfoView view : this.views) {
            view.showParsedError(message);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showUnhandledError() {
        ShowUnhandledErrorCommand command = new ShowUnhandledErrorCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (ContactInfoView view : this.views) {
            view.showUnhandledError();
        }
        this.viewCommands.afterApply(command);
    }


    /**
     * Replays showContactEmail with the stored string; the tag given to super is that method's
     * name.
     */
    public class SetPostalCodeCommand extends ViewCommand<ContactInfoView> {

        public final String postalCode;

        SetPostalCodeCommand(String postalCode) {
            super("showContactEmail", AddToEndSingleStrategy.class);
            this.postalCode = postalCode;
        }

        @Override
        public void apply(ContactInfoView viewState) {
            viewState.showContactEmail(this.postalCode);
        }
    }

    /**
     * Replays showContactPhone with the stored number; only the newest such command stays queued.
     */
    public class SetPhoneNumberCommand extends ViewCommand<ContactInfoView> {

        public final String phoneNumber;

        SetPhoneNumberCommand(String phoneNumber) {
            super("showContactPhone", AddToEndSingleStrategy.class);
            this.phoneNumber = phoneNumber;
        }

        @Override
        public void apply(ContactInfoView viewState) {
            viewState.showContactPhone(this.phoneNumber);
        }
    }

    /**
     * Carries no data; repeated calls collapse to one queued command that is replayed on each
     * attach.
     */
    public class HideKeyboardCommand extends ViewCommand<ContactInfoView> {

        HideKeyboardCommand() {
            super("hideKeyboard", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ContactInfoView viewState) {
            viewState.hideKeyboard();
        }
    }

    /**
     * Delivers a ContactInfo object to fillContactInfo once, whatever the class name suggests.
     */
    public class SendSuccessEventCommand extends ViewCommand<ContactInfoView> {

        /**
         * Holds the caller's reference as given; a delayed replay sees the object in its state at
         * replay time.
         */
        public final ContactInfo contactInfo;

        SendSuccessEventCommand(ContactInfo contactInfo) {
            super("fillContactInfo", OneExecutionStateStrategy.class);
            this.contactInfo = contactInfo;
        }

        @Override
        public void apply(ContactInfoView viewState) {
            viewState.fillContactInfo(this.contactInfo);
        }
    }

    /**
     * Replays showNetworkError once, then is removed from the queue.
     */
    public class ShowNetworkErrorCommand extends ViewCommand<ContactInfoView> {

        ShowNetworkErrorCommand() {
            super("showNetworkError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ContactInfoView viewState) {
            viewState.showNetworkError();
        }
    }

    public class ShowParsedErrorCommand extends ViewCommand<ContactInfoView> {

        public final String message;

        ShowParsedErrorCommand(String message) {
            super("showParsedError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ContactInfoView viewState) {
            viewState.showParsedError(this.message);
        }
    }

    /**
     * Replays showUnhandledError once; it carries no message, so the view chooses what to show.
     */
    public class ShowUnhandledErrorCommand extends ViewCommand<ContactInfoView> {

        ShowUnhandledErrorCommand() {
            super("showUnhandledError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ContactInfoView viewState) {
            viewState.showUnhandledError();
        }
    }

    /**
     * Replays showContactName with the value stored in lastName.
     */
    public class SetLastNameCommand extends ViewCommand<ContactInfoView> {

        public final String lastName;

        SetLastNameCommand(String lastName) {
            super("showContactName", AddToEndSingleStrategy.class);
            this.lastName = lastName;
        }

        @Override
        public void apply(ContactInfoView viewState) {
            viewState.showContactName(this.lastName);
        }
    }

    /**
     * Replays showContactAddress with the value stored in firstName.
     */
    public class SetFirstNameCommand extends ViewCommand<ContactInfoView> {

        public final String firstName;

        SetFirstNameCommand(String firstName) {
            super("showContactAddress", AddToEndSingleStrategy.class);
            this.firstName = firstName;
        }

        @Override
        public void apply(ContactInfoView viewState) {
            viewState.showContactAddress(this.firstName);
        }
    }

    /**
     * Replays showContactCompany with the value stored in email.
     */
    public class SetEmailCommand extends ViewCommand<ContactInfoView> {

        public final String email;

        SetEmailCommand(String email) {
            super("showContactCompany", AddToEndSingleStrategy.class);
            this.email = email;
        }

        @Override
        public void apply(ContactInfoView viewState) {
            viewState.showContactCompany(this.email);
        }
    }
}
