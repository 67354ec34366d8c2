/*
 * Mirrors every DateTimeSelectionView call into a Moxy command queue and into each attached view,
 * so a view that attaches later can be brought up to date. Each public method builds a command
 * carrying its arguments, hands it to viewCommands.beforeApply, stops if no view is attached,
 * calls every view, and then calls afterApply. Commands with AddToEndSingleStrategy stay queued as
 * current state, one per command class. OneExecutionStateStrategy commands leave the queue once a
 * view has run them. The queue lives in MvpViewState and all methods share it, so call order
 * decides replay order.
 */
package app.parking.view;

import io.brasazo.premiumparking.api.models.ColorTheme;
import io.brasazo.premiumparking.api.models.dto.ParkingDateTimeInfo;
import io.brasazo.premiumparking.api.room.entity.RateGroup;

import java.util.ArrayList;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import org.joda.time.DateTime;

public class ParkingTimeViewState extends MvpViewState<DateTimeSelectionView> implements DateTimeSelectionView {


    /**
     * Kept as state under AddToEndSingleStrategy. HideBlackoutMessageCommand and the command used
     * by showTotalTime are separate classes, so both can sit in the queue and are replayed in the
     * order they were called.
     */
    @Override
    public void hideDateError() {

        HideBlackoutMessageCommand command = new HideBlackoutMessageCommand();
        // Recording happens before the view check, so a call made while no view is attached is
        // still delivered on the next attach.
        viewCommands.beforeApply(command);

        // Returning here skips afterApply, which is what keeps a one-shot command queued until a
        // view attaches and runs it.
        if (hasNotView()) {
            return;
        }

        for (DateTimeSelectionView view : views) {
            view.hideDateError();
        }

        viewCommands.afterApply(command);

    }

    /**
     * Only the newest text is replayed: showTotalTime("2h") then showTotalTime("3h") with no view
     * leaves a single command holding "3h", and a view attaching then shows "3h".
     */
    @Override
    public void showTotalTime(String message) {

        ShowBlackoutMessageCommand command = new ShowBlackoutMessageCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DateTimeSelectionView view : views) {
            view.showTotalTime(message);
        }

        viewCommands.afterApply(command);

    }

    /**
     * One-shot: once a view has run it, afterApply drops it, so reattaching does not open the
     * calendar again. Two calls with no view queue two commands, and both run on the next attach.
     */
    @Override
    public void showCalendar() {

        ShowMessagePopupWithWrongTimeCommand command = new ShowMessagePopupWithWrongTimeCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DateTimeSelectionView view : views) {
            view.showCalendar();
        }

        viewCommands.afterApply(command);

    }

    /**
     * One-shot like showCalendar. The command keeps the caller's ArrayList itself, so any change
     * made to that list before a queued command runs is what the view receives.
     */
    @Override
    public void showRateGroups(ArrayList<RateGroup> rate_groups) {

        OpenChooseRateGroupDialogCommand command = new OpenChooseRateGroupDialogCommand(rate_groups);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DateTimeSelectionView view : views) {
            view.showRateGroups(rate_groups);
        }

        viewCommands.afterApply(command);

    }

    /**
     * Only the latest theme stays queued, so each newly attached view gets the current theme.
     */
    @Override
    public void applyColorTheme(ColorTheme colorTheme) {

        ApplyColorThemeCommand command = new ApplyColorThemeCommand(colorTheme);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DateTimeSelectionView view : views) {
            view.applyColorTheme(colorTheme);
        }

        viewCommands.afterApply(command);

    }

    /**
     * Stored in InitStepProgressCommand, whose tag is initStepProgress; a later call replaces the
     * queued step, so a new view sees only the newest one.
     */
    @Override
    public void setProgressStep(int step) {

        InitStepProgressCommand command = new InitStepProgressCommand(step);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DateTimeSelectionView view : views) {
            view.setProgressStep(step);
        }

        viewCommands.afterApply(command);

    }

    /**
     * Kept and replayed to new views in call order relative to resetDates and the two date
     * setters, since each of these has its own command class.
     */
    @Override
    public void clearSelection() {

        EnableSeeRateButtonCommand command = new EnableSeeRateButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DateTimeSelectionView view : views) {
            view.clearSelection();
        }

        viewCommands.afterApply(command);

    }

    /**
     * One-shot, so the picker opens for the views attached at call time, or for the first view to
     * attach, and not again on reattach.
     */
    @Override
    public void openDatePicker() {

        NavigateToAuthScreenCommand command = new NavigateToAuthScreenCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DateTimeSelectionView view : views) {
            view.openDatePicker();
        }

        viewCommands.afterApply(command);

    }

    /**
     * Kept as state, and replay follows the final call order: resetDates then setArrivalDate(d)
     * replays the reset and then d, because the new arrival command is appended after the reset.
     */
    @Override
    public void resetDates() {

        DisableSeeRateButtonCommand command = new DisableSeeRateButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DateTimeSelectionView view : views) {
            view.resetDates();
        }

        viewCommands.afterApply(command);

    }

    /**
     * A second call removes the queued SetArrivalDateCommand and appends the new one, so only the
     * newest arrival date is replayed.
     */
    @Override
    public void setArrivalDate(DateTime dateTime) {

        SetArrivalDateCommand command = new SetArrivalDateCommand(dateTime);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DateTimeSelectionView view : views) {
            view.setArrivalDate(dateTime);
        }

        viewCommands.afterApply(command);

    }

    /**
     * Same rule as setArrivalDate but with its own class, so the arrival and departure dates are
     * each kept once.
     */
    @Override
    public void setDepartureDate(DateTime dateTime) {

        SetDepartureDateCommand command = new SetDepartureDateCommand(dateTime);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DateTimeSelectionView view : views) {
            view.setDepartureDate(dateTime);
        }

        viewCommands.afterApply(command);

    }

    /**
     * One-shot: the info reaches a view once and is not replayed after that view has shown it.
     */
    @Override
    public void showParkingDateTime(ParkingDateTimeInfo parkingDateTimeInfo) {

        PickDateTimeCommand command = new PickDateTimeCommand(parkingDateTimeInfo);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DateTimeSelectionView view : views) {
            view.showParkingDateTime(parkingDateTimeInfo);
        }

        viewCommands.afterApply(command);

    }

    public class HideBlackoutMessageCommand extends ViewCommand<DateTimeSelectionView> {
        HideBlackoutMessageCommand() {
            super("hideDateError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DateTimeSelectionView view) {
            view.hideDateError();
        }
    }

    public class ShowBlackoutMessageCommand extends ViewCommand<DateTimeSelectionView> {
        /**
         * Text captured at call time and passed unchanged on replay.
         */
        public final String message;

        ShowBlackoutMessageCommand(String s) {
            super("showTotalTime", AddToEndSingleStrategy.class);
            message = s;
        }

        @Override
        public void apply(DateTimeSelectionView view) {
            view.showTotalTime(message);
        }
    }

    public class ShowMessagePopupWithWrongTimeCommand extends ViewCommand<DateTimeSelectionView> {
        ShowMessagePopupWithWrongTimeCommand() {
            super("showCalendar", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DateTimeSelectionView view) {
            view.showCalendar();
        }
    }

    public class OpenChooseRateGroupDialogCommand extends ViewCommand<DateTimeSelectionView> {
        public final ArrayList<RateGroup> rate_groups;

        OpenChooseRateGroupDialogCommand(ArrayList<RateGroup> arrayList) {
            super("showRateGroups", OneExecutionStateStrategy.class);
            rate_groups = arrayList;
        }

        @Override
        public void apply(DateTimeSelectionView view) {
            view.showRateGroups(rate_groups);
        }
    }

    public class ApplyColorThemeCommand extends ViewCommand<DateTimeSelectionView> {
        public final ColorTheme colorTheme;

        ApplyColorThemeCommand(ColorTheme colorTheme2) {
            super("applyColorTheme", AddToEndSingleStrategy.class);
            colorTheme = colorTheme2;
        }

        @Override
        public void apply(DateTimeSelectionView view) {
            view.applyColorTheme(colorTheme);
        }
    }

    public class InitStepProgressCommand extends ViewCommand<DateTimeSelectionView> {
        /**
         * Step as given by the caller; no range is checked here.
         */
        public final int step;

        InitStepProgressCommand(int i) {
            super("initStepProgress", AddToEndSingleStrategy.class);
            step = i;
        }

        @Override
        public void apply(DateTimeSelectionView view) {
            view.setProgressStep(step);
        }
    }

    public class EnableSeeRateButtonCommand extends ViewCommand<DateTimeSelectionView> {
        EnableSeeRateButtonCommand() {
            super("clearSelection", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DateTimeSelectionView view) {
            view.clearSelection();
        }
    }

    public class NavigateToAuthScreenCommand extends ViewCommand<DateTimeSelectionView> {
        NavigateToAuthScreenCommand() {
            super("openDatePicker", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DateTimeSelectionView view) {
            view.openDatePicker();
        }
    }

    public class DisableSeeRateButtonCommand extends ViewCommand<DateTimeSelectionView> {
        DisableSeeRateButtonCommand() {
            super("resetDates", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DateTimeSelectionView view) {
            view.resetDates();
        }
    }

    public class SetArrivalDateCommand extends ViewCommand<DateTimeSelectionView> {
        public final DateTime dateTime;

        SetArrivalDateCommand(DateTime dateTime2) {
            super("setArrivalDate", AddToEndSingleStrategy.class);
            dateTime = dateTime2;
        }

        @Override
        public void apply(DateTimeSelectionView view) {
            view.setArrivalDate(dateTime);
        }
    }

    public class SetDepartureDateCommand extends ViewCommand<DateTimeSelectionView> {
        public final DateTime dateTime;

        SetDepartureDateCommand(DateTime dateTime2) {
            super("setDepartureDate", AddToEndSingleStrategy.class);
            dateTime = dateTime2;
        }

        @Override
        public void apply(DateTimeSelectionView view) {
            view.setDepartureDate(dateTime);
        }
    }

    public class PickDateTimeCommand extends ViewCommand<DateTimeSelectionView> {
        /**
         * Held by reference and handed to showParkingDateTime as is.
         */
        public final ParkingDateTimeInfo parkingDateTimeInfo;

        PickDateTimeCommand(ParkingDateTimeInfo parkingDateTimeInfo2) {
            super("showParkingDateTime", OneExecutionStateStrategy.class);
            parkingDateTimeInfo = parkingDateTimeInfo2;
        }

        @Override
        public void apply(DateTimeSelectionView view) {
            view.showParkingDateTime(parkingDateTimeInfo);
        }
    }
}
