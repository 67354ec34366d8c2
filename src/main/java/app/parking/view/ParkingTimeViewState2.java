/*
 * Buffers calls aimed at the parking-duration screen and forwards them to every attached view, so
 * a view that attaches later can be brought to the current state by replaying stored commands.
 * Each interface method wraps its arguments in a matching inner command and passes it to
 * viewCommands.beforeApply so the strategy can queue it. It returns early when no view is
 * attached; otherwise it calls the same method on each view and then afterApply. Visibility,
 * selection and value commands use AddToEndSingleStrategy, which keeps the latest command of each
 * class. Closing and popups use OneExecutionStateStrategy, which runs a command once and then
 * drops it.
 */
package app.parking.view;

import io.brasazo.premiumparking.api.models.dto.ParkingDateTimeInfo;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import org.joda.time.DateTime;

public class ParkingTimeViewState2 extends MvpViewState<ParkingDurationView> implements ParkingDurationView {

    /**
     * Closing is one-shot. beforeApply queues the command before the hasNotView check, so with no
     * view attached the early return skips afterApply. The close then stays pending until a view
     * attaches and replays it.
     */
    @Override
    public void closeScreen() {
        CloseScreenCommand closeScreenCommand = new CloseScreenCommand();
        this.viewCommands.beforeApply(closeScreenCommand);
        if (hasNotView()) {
            return;
        }
        for (ParkingDurationView view : this.views) {
            view.closeScreen();
        }
        // Once every attached view has closed, afterApply removes the one-shot command, so a view
        // attached afterwards is not closed again.
        this.viewCommands.afterApply(closeScreenCommand);
    }

    /**
     * beforeApply removes any earlier HideDepartureDateCommand and appends this one, so repeated
     * hides leave one queue entry. A queued ShowDepartureDateCommand is another class and stays,
     * and replay applies both in queue order.
     */
    @Override
    public void hideDepartureDate() {
        HideDepartureDateCommand hideDepartureDateCommand = new HideDepartureDateCommand();
        this.viewCommands.beforeApply(hideDepartureDateCommand);
        if (hasNotView()) {
            return;
        }
        for (ParkingDurationView view : this.views) {
            view.hideDepartureDate();
        }
        this.viewCommands.afterApply(hideDepartureDateCommand);
    }

    /**
     * Pairs with showDuration the same way: each keeps at most one entry, and whichever was called
     * last sits later in the queue and is replayed last.
     */
    @Override
    public void hideDuration() {
        HideDurationCommand hideDurationCommand = new HideDurationCommand();
        this.viewCommands.beforeApply(hideDurationCommand);
        if (hasNotView()) {
            return;
        }
        for (ParkingDurationView view : this.views) {
            view.hideDuration();
        }
        this.viewCommands.afterApply(hideDurationCommand);
    }

    /**
     * Hourly and monthly selection are separate command classes, so both can be queued. For
     * example, hourly, then monthly, then hourly again leaves the queue as monthly followed by the
     * newest hourly, so replay ends on hourly.
     */
    @Override
    public void selectHourlyDuration() {
        SelectHourlyDurationCommand selectHourlyDurationCommand = new SelectHourlyDurationCommand();
        this.viewCommands.beforeApply(selectHourlyDurationCommand);
        if (hasNotView()) {
            return;
        }
        for (ParkingDurationView view : this.views) {
            view.selectHourlyDuration();
        }
        this.viewCommands.afterApply(selectHourlyDurationCommand);
    }

    @Override
    public void selectMonthlyDuration() {
        SelectMonthlyDurationCommand selectMonthlyDurationCommand = new SelectMonthlyDurationCommand();
        this.viewCommands.beforeApply(selectMonthlyDurationCommand);
        if (hasNotView()) {
            return;
        }
        for (ParkingDurationView view : this.views) {
            view.selectMonthlyDuration();
        }
        this.viewCommands.afterApply(selectMonthlyDurationCommand);
    }

    /**
     * The date is stored in the command, so a view attached later receives it on replay. A newer
     * call replaces the stored command, so only the latest arrival date is replayed; the value is
     * passed through unchanged.
     */
    @Override
    public void setArrivalDate(DateTime date) {
        SetArrivalDateCommand setArrivalDateCommand = new SetArrivalDateCommand(date);
        this.viewCommands.beforeApply(setArrivalDateCommand);
        if (hasNotView()) {
            return;
        }
        for (ParkingDurationView view : this.views) {
            view.setArrivalDate(date);
        }
        this.viewCommands.afterApply(setArrivalDateCommand);
    }

    /**
     * Kept independently of the arrival date: setting the departure date never removes a queued
     * SetArrivalDateCommand, so the latest value of each is replayed.
     */
    @Override
    public void setDepartureDate(DateTime date) {
        SetDepartureDateCommand setDepartureDateCommand = new SetDepartureDateCommand(date);
        this.viewCommands.beforeApply(setDepartureDateCommand);
        if (hasNotView()) {
            return;
        }
        for (ParkingDurationView view : this.views) {
            view.setDepartureDate(date);
        }
        this.viewCommands.afterApply(setDepartureDateCommand);
    }

    /**
     * Example: setDuration(3) followed by setDuration(5) leaves only the command holding 5, so a
     * newly attached view is given 5 and never 3.
     */
    @Override
    public void setDuration(long duration) {
        SetDurationCommand setDurationCommand = new SetDurationCommand(duration);
        this.viewCommands.beforeApply(setDurationCommand);
        if (hasNotView()) {
            return;
        }
        for (ParkingDurationView view : this.views) {
            view.setDuration(duration);
        }
        this.viewCommands.afterApply(setDurationCommand);
    }

    /**
     * The popup is one-shot. With no view attached, the command and its dto wait in the queue, are
     * shown once when a view attaches, and are then removed so a later reattachment does not
     * reopen it.
     */
    @Override
    public void showDatePopup(ParkingDateTimeInfo dto) {
        ShowDatePopupCommand showDatePopupCommand = new ShowDatePopupCommand(dto);
        this.viewCommands.beforeApply(showDatePopupCommand);
        if (hasNotView()) {
            return;
        }
        for (ParkingDurationView view : this.views) {
            view.showDatePopup(dto);
        }
        this.viewCommands.afterApply(showDatePopupCommand);
    }

    /**
     * Same one-shot handling as showDatePopup but with its own command class, so both popups can
     * be pending at once and are replayed in call order.
     */
    @Override
    public void showDateTimePopup(ParkingDateTimeInfo dto) {
        ShowDateTimePopupCommand showDateTimePopupCommand = new ShowDateTimePopupCommand(dto);
        this.viewCommands.beforeApply(showDateTimePopupCommand);
        if (hasNotView()) {
            return;
        }
        for (ParkingDurationView view : this.views) {
            view.showDateTimePopup(dto);
        }
        this.viewCommands.afterApply(showDateTimePopupCommand);
    }

    @Override
    public void showDepartureDate() {
        ShowDepartureDateCommand showDepartureDateCommand = new ShowDepartureDateCommand();
        this.viewCommands.beforeApply(showDepartureDateCommand);
        if (hasNotView()) {
            return;
        }
        for (ParkingDurationView view : this.views) {
            view.showDepartureDate();
        }
        this.viewCommands.afterApply(showDepartureDateCommand);
    }

    @Override
    public void showDuration() {
        ShowDurationCommand showDurationCommand = new ShowDurationCommand();
        this.viewCommands.beforeApply(showDurationCommand);
        if (hasNotView()) {
            return;
        }
        for (ParkingDurationView view : this.views) {
            view.showDuration();
        }
        this.viewCommands.afterApply(showDurationCommand);
    }

    /**
     * The first constructor argument is the method name, used as the command tag. The second picks
     * the strategy class that decides how the queue treats this command, and apply is what replay
     * calls on a view.
     */
    public class CloseScreenCommand extends ViewCommand<ParkingDurationView> {
        CloseScreenCommand() {
            super("closeScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ParkingDurationView mvpView) {
            mvpView.closeScreen();
        }
    }

    public class HideDepartureDateCommand extends ViewCommand<ParkingDurationView> {
        HideDepartureDateCommand() {
            super("hideDepartureDate", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingDurationView mvpView) {
            mvpView.hideDepartureDate();
        }
    }

    public class HideDurationCommand extends ViewCommand<ParkingDurationView> {
        HideDurationCommand() {
            super("hideDuration", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingDurationView mvpView) {
            mvpView.hideDuration();
        }
    }

    public class SelectHourlyDurationCommand extends ViewCommand<ParkingDurationView> {
        SelectHourlyDurationCommand() {
            super("selectHourlyDuration", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingDurationView mvpView) {
            mvpView.selectHourlyDuration();
        }
    }

    public class SelectMonthlyDurationCommand extends ViewCommand<ParkingDurationView> {
        SelectMonthlyDurationCommand() {
            super("selectMonthlyDuration", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingDurationView mvpView) {
            mvpView.selectMonthlyDuration();
        }
    }

    public class SetArrivalDateCommand extends ViewCommand<ParkingDurationView> {
        /**
         * Holds the same DateTime reference given to setArrivalDate; replay hands that reference
         * to each newly attached view.
         */
        public final DateTime arrivalDate;

        SetArrivalDateCommand(DateTime arrivalDate) {
            super("setArrivalDate", AddToEndSingleStrategy.class);
            this.arrivalDate = arrivalDate;
        }

        @Override
        public void apply(ParkingDurationView mvpView) {
            mvpView.setArrivalDate(this.arrivalDate);
        }
    }

    public class SetDepartureDateCommand extends ViewCommand<ParkingDurationView> {
        public final DateTime departureDate;

        SetDepartureDateCommand(DateTime departureDate) {
            super("setDepartureDate", AddToEndSingleStrategy.class);
            this.departureDate = departureDate;
        }

        @Override
        public void apply(ParkingDurationView mvpView) {
            mvpView.setDepartureDate(this.departureDate);
        }
    }

    public class SetDurationCommand extends ViewCommand<ParkingDurationView> {
        /**
         * A primitive copy of the argument, so the value replayed is exactly the one passed at
         * call time.
         */
        public final long duration;

        SetDurationCommand(long duration) {
            super("setDuration", AddToEndSingleStrategy.class);
            this.duration = duration;
        }

        @Override
        public void apply(ParkingDurationView mvpView) {
            mvpView.setDuration(this.duration);
        }
    }

    public class ShowDatePopupCommand extends ViewCommand<ParkingDurationView> {
        /**
         * Reference to the popup data, kept only while the one-shot command is still queued.
         */
        public final ParkingDateTimeInfo dto;

        ShowDatePopupCommand(ParkingDateTimeInfo dto) {
            super("showDatePopup", OneExecutionStateStrategy.class);
            this.dto = dto;
        }

        @Override
        public void apply(ParkingDurationView mvpView) {
            mvpView.showDatePopup(this.dto);
        }
    }

    public class ShowDateTimePopupCommand extends ViewCommand<ParkingDurationView> {
        public final ParkingDateTimeInfo dto;

        ShowDateTimePopupCommand(ParkingDateTimeInfo dto) {
            super("showDateTimePopup", OneExecutionStateStrategy.class);
            this.dto = dto;
        }

        @Override
        public void apply(ParkingDurationView mvpView) {
            mvpView.showDateTimePopup(this.dto);
        }
    }

    /**
     * Counterpart of HideDepartureDateCommand; the two classes are never deduplicated against each
     * other, so the queue can hold one of each.
     */
    public class ShowDepartureDateCommand extends ViewCommand<ParkingDurationView> {
        ShowDepartureDateCommand() {
            super("showDepartureDate", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingDurationView mvpView) {
            mvpView.showDepartureDate();
        }
    }

    public class ShowDurationCommand extends ViewCommand<ParkingDurationView> {
        ShowDurationCommand() {
            super("showDuration", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ParkingDurationView mvpView) {
            mvpView.showDuration();
        }
    }
}
