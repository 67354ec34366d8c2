/*
 * Queues and replays calls meant for a date/time dialog view, using the same sequence of
 * beforeApply, delivery to every view, and afterApply. Showing and dismissing the dialog use
 * one-shot commands, which are delivered once and then dropped. Error text, title, theme, step
 * count, dialog hiding and error hiding use AddToEndSingle commands, so the latest call of each
 * kind stays queued and is restored to every newly attached view. Several command classes carry
 * names unlike the method they replay, so the pairing rests only on the constructor call in each
 * method and on that command's apply.
 */
package app.parking.view;

import io.brasazo.premiumparking.api.models.ColorTheme;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import org.joda.time.DateTime;

public class ExpiryDateViewState extends MvpViewState<DateTimeDialogView> implements DateTimeDialogView {

    /**
     * Both the DateTime and the string are kept in ShowDatePickerCommand, which replays them to
     * showDateTimeDialog. Because the command is one-shot, a dialog shown while detached opens
     * once on the next attach and not on later ones.
     */
    @Override
    public void showDateTimeDialog(DateTime dateTime, String authString) {
        ShowDatePickerCommand command = new ShowDatePickerCommand(dateTime, authString);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DateTimeDialogView view : this.views) {
            view.showDateTimeDialog(dateTime, authString);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Wrapped in HideEndlessMessageCommand, whose apply calls hideDateTimeDialog. Being
     * AddToEndSingle, the command stays queued after delivery and is replayed to each view that
     * attaches later.
     */
    @Override
    public void hideDateTimeDialog() {
        HideEndlessMessageCommand command = new HideEndlessMessageCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DateTimeDialogView view : views) {
            view.hideDateTimeDialog();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Wrapped in SetExpiryTimeTextCommand, which replays showDateTimeError. Calling with "A" and
     * then "B" leaves only the command holding "B" in the queue.
     */
    @Override
    public void showDateTimeError(String text) {
        SetExpiryTimeTextCommand command = new SetExpiryTimeTextCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DateTimeDialogView view : views) {
            view.showDateTimeError(text);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Wrapped in ShowEndlessMessageCommand, which replays hideDateTimeError. This is a different
     * class from SetExpiryTimeTextCommand, so queuing it does not remove a queued error. Replay
     * follows queue order: the calls error "A", hide, error "B" leave the queue as hide then "B",
     * and the error ends up shown.
     */
    @Override
    public void hideDateTimeError() {
        ShowEndlessMessageCommand command = new ShowEndlessMessageCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DateTimeDialogView view : views) {
            view.hideDateTimeError();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Wrapped in the one-shot OpenAuthScreenCommand, whose apply calls dismissDateTimeDialog.
     * Dismissal is therefore delivered once rather than on every reattach.
     */
    @Override
    public void dismissDateTimeDialog() {
        OpenAuthScreenCommand command = new OpenAuthScreenCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DateTimeDialogView view : views) {
            view.dismissDateTimeDialog();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Unlike the theme command in the action button view state, this one is AddToEndSingle. The
     * latest theme is reapplied on each attach.
     */
    @Override
    public void applyColorTheme(ColorTheme colorTheme) {
        ApplyColorThemeCommand command = new ApplyColorThemeCommand(colorTheme);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DateTimeDialogView view : views) {
            view.applyColorTheme(colorTheme);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The number is stored without any range check. A later call replaces the queued
     * InitProgressStepsCommand, so only the last count is restored.
     */
    @Override
    public void initProgressSteps(int number) {
        InitProgressStepsCommand command = new InitProgressStepsCommand(number);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DateTimeDialogView view : views) {
            view.initProgressSteps(number);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showTitle(String title) {
        ShowTitleCommand command = new ShowTitleCommand(title);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DateTimeDialogView view : views) {
            view.showTitle(title);
        }

        viewCommands.afterApply(command);
    }

/**
 * The tag "showDatePicker" differs from the method name. The strategies used in these view states
 * match queued commands by class, not by this tag.
 */
public class ShowDatePickerCommand extends ViewCommand<DateTimeDialogView> {
        public final DateTime time;
        public final String label;
        ShowDatePickerCommand(DateTime time, String label) {
            super("showDatePicker", OneExecutionStateStrategy.class);
            this.time = time;
            this.label = label;
        }

        @Override
        public void apply(DateTimeDialogView mvpView) {
            mvpView.showDateTimeDialog(time, label);
        }
    }

public class SetExpiryTimeTextCommand extends ViewCommand<DateTimeDialogView> {
        public final String text;
        SetExpiryTimeTextCommand(String text) {
            super("setExpiryTimeText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(DateTimeDialogView mvpView) {
            mvpView.showDateTimeError(text);
        }
    }

public class ApplyColorThemeCommand extends ViewCommand<DateTimeDialogView> {
        public final ColorTheme theme;

        ApplyColorThemeCommand(ColorTheme colorTheme) {
            super("applyColorTheme", AddToEndSingleStrategy.class);
            this.theme = colorTheme;
        }

        @Override
        public void apply(DateTimeDialogView mvpView) {
            mvpView.applyColorTheme(theme);
        }
    }

public class OpenAuthScreenCommand extends ViewCommand<DateTimeDialogView> {
        OpenAuthScreenCommand() {
            super("openAuthScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DateTimeDialogView mvpView) {
            mvpView.dismissDateTimeDialog();
        }
    }

public class ShowEndlessMessageCommand extends ViewCommand<DateTimeDialogView> {
        ShowEndlessMessageCommand() {
            super("showEndlessMessage", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DateTimeDialogView mvpView) {
            mvpView.hideDateTimeError();
        }
    }

public class InitProgressStepsCommand extends ViewCommand<DateTimeDialogView> {
        public final int steps;

        InitProgressStepsCommand(int steps) {
            super("initProgressSteps", AddToEndSingleStrategy.class);
            this.steps = steps;
        }

        @Override
        public void apply(DateTimeDialogView mvpView) {
            mvpView.initProgressSteps(steps);
        }
    }

public class HideEndlessMessageCommand extends ViewCommand<DateTimeDialogView> {
        HideEndlessMessageCommand() {
            super("hideEndlessMessage", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DateTimeDialogView mvpView) {
            mvpView.hideDateTimeDialog();
        }
    }

/**
 * Only the latest title is kept. For example, showTitle("X") followed by showTitle("Y") replays
 * just "Y" to a view attached later.
 */
public class ShowTitleCommand extends ViewCommand<DateTimeDialogView> {
        public final String title;
        ShowTitleCommand(String title) {
            super("showTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(DateTimeDialogView mvpView) {
            mvpView.showTitle(title);
        }
    }
}
