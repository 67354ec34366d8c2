/*
 * Records and forwards DateRangeView calls. Each method wraps its argument in a command and passes
 * it to the inherited viewCommands queue through beforeApply. It then calls every attached view
 * and afterApply, returning early after beforeApply when no view is attached, so the command waits
 * for one. showDateTimeInfo is one-shot, while arrival and departure dates each keep only their
 * newest value and are replayed to each newly attached view.
 */
package app.parking.view;

import io.brasazo.premiumparking.api.models.dto.ParkingDateTimeInfo;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import org.joda.time.DateTime;

public class ParkingDateViewState extends MvpViewState<DateRangeView> implements DateRangeView {
    /**
     * One-shot: if called while detached, the dateTimeInfo reaches the next attaching view once;
     * once delivered it is removed, so a view attached later does not receive it again.
     */
    @Override
    public void showDateTimeInfo(ParkingDateTimeInfo dateTimeInfo) {
        ParkingDateViewState.PickDateTimeCommand pickDateTimeCommand = new ParkingDateViewState.PickDateTimeCommand(dateTimeInfo);
        viewCommands.beforeApply(pickDateTimeCommand);

        if (hasNotView()) {
            return;
        }

        for (DateRangeView view : views) {
            view.showDateTimeInfo(dateTimeInfo);
        }

        viewCommands.afterApply(pickDateTimeCommand);
    }

    /**
     * Arrival and departure use separate commands, so both stay queued: setArrivalDate(a1),
     * setDepartureDate(d), setArrivalDate(a2) leaves departure d then arrival a2, and a newly
     * attached view receives both, with a1 gone.
     */
    @Override
    public void setArrivalDate(DateTime arrivalDate) {
        ParkingDateViewState.SetArrivalDateCommand setArrivalDateCommand = new ParkingDateViewState.SetArrivalDateCommand(arrivalDate);
        viewCommands.beforeApply(setArrivalDateCommand);

        if (hasNotView()) {
            return;
        }

        for (DateRangeView view : views) {
            view.setArrivalDate(arrivalDate);
        }

        viewCommands.afterApply(setArrivalDateCommand);
    }

    @Override
    public void setDepartureDate(DateTime departureDate) {
        ParkingDateViewState.SetDepartureDateCommand setDepartureDateCommand = new ParkingDateViewState.SetDepartureDateCommand(departureDate);
        viewCommands.beforeApply(setDepartureDateCommand);

        if (hasNotView()) {
            return;
        }

        for (DateRangeView view : views) {
            view.setDepartureDate(departureDate);
        }

        viewCommands.afterApply(setDepartureDateCommand);
    }

    /**
     * Holds the dateTimeInfo reference as passed, null included, for the single replay.
     */
    public class PickDateTimeCommand extends ViewCommand<DateRangeView> {
        public final ParkingDateTimeInfo dateTimeInfo;

        PickDateTimeCommand(ParkingDateTimeInfo dateTimeInfo) {
            super("pickDateTime", OneExecutionStateStrategy.class);
            this.dateTimeInfo = dateTimeInfo;
        }

        @Override
        public void apply(DateRangeView viewState) {
            viewState.showDateTimeInfo(dateTimeInfo);
        }
    }

    public class SetArrivalDateCommand extends ViewCommand<DateRangeView> {
        /**
         * Only the newest arrival is kept; a later call makes a new command rather than changing
         * this final field.
         */
        public final DateTime arrivalDate;

        SetArrivalDateCommand(DateTime arrivalDate) {
            super("setArrivalDate", AddToEndSingleStrategy.class);
            this.arrivalDate = arrivalDate;
        }

        @Override
        public void apply(DateRangeView viewState) {
            viewState.setArrivalDate(arrivalDate);
        }
    }

    public class SetDepartureDateCommand extends ViewCommand<DateRangeView> {
        public final DateTime departureDate;

        SetDepartureDateCommand(DateTime departureDate) {
            super("setDepartureDate", AddToEndSingleStrategy.class);
            this.departureDate = departureDate;
        }

        @Override
        public void apply(DateRangeView viewState) {
            viewState.setDepartureDate(departureDate);
        }
    }
}
