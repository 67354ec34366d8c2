/*
 * Mirrors the features screen interface onto Moxy's view state, queuing each call as a ViewCommand
 * and forwarding it to each attached view. Each method builds its command and passes it to
 * viewCommands.beforeApply. It returns early when no view is attached; otherwise it calls the same
 * method on each view and then afterApply. The progress, feature list, edit-rate button and colour
 * theme commands use AddToEndSingleStrategy, so the latest of each is replayed to views that
 * attach later. The three error commands use OneExecutionStateStrategy and are shown once.
 */
package app.parking.view;

import io.brasazo.premiumparking.api.models.ColorTheme;
import io.brasazo.premiumparking.api.models.Features;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class FeaturesView extends MvpViewState<FeaturesView2> implements FeaturesView2 {

    @Override
    public void hideProgress() {
        // Show and hide progress are separate command classes, so both can sit in the queue and
        // their order decides the replay: after show then hide the queue is [show, hide] and a new
        // view ends hidden.
        HideProgressCommand command = new HideProgressCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (FeaturesView2 view : this.views) {
            view.hideProgress();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showFeatures(List<Features> features) {
        // The command keeps the caller's list reference, so a replay to a later view shows the
        // list's contents at replay time.
        UpdateFeaturesCommand command = new UpdateFeaturesCommand(features);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (FeaturesView2 view : this.views) {
            view.showFeatures(features);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showNetworkError() {
        // As a one-execution command, a network error raised while detached is shown once on the
        // next attach and then dropped.
        FeaturesShowNetworkErrorCommand command = new FeaturesShowNetworkErrorCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (FeaturesView2 view : this.views) {
            view.showNetworkError();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showParsedError(String message) {
        // The message is captured so the same text reaches a view that attaches after the error.
        FeaturesShowParsedErrorCommand command = new FeaturesShowParsedErrorCommand(message);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (FeaturesView2 view : this.views) {
            view.showParsedError(message);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showProgress() {
        // Continuing the progress example, a later show turns the queue from [show, hide] into
        // [hide, show], because the earlier show is removed and the new one is appended, so a new
        // view ends showing progress.
        ShowProgressCommand command = new ShowProgressCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (FeaturesView2 view : this.views) {
            view.showProgress();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showUnhandledError() {
        FeaturesShowUnhandledErrorCommand command = new FeaturesShowUnhandledErrorCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (FeaturesView2 view : this.views) {
            view.showUnhandledError();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showEditRateButton(ColorTheme colorTheme) {
        // The theme passed here is stored in the command and replayed to views that attach later;
        // only the newest call stays queued.
        ShowEditRateButtonCommand command = new ShowEditRateButtonCommand(colorTheme);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (FeaturesView2 view : this.views) {
            view.showEditRateButton(colorTheme);
        }
        this.viewCommands.afterApply(command);
    }


    /**
     * Replays hideProgress; as an AddToEndSingleStrategy command it remains queued after running.
     */
    public class HideProgressCommand extends ViewCommand<FeaturesView2> {

        HideProgressCommand() {
            super("hideProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(FeaturesView2 viewState) {
            viewState.hideProgress();
        }
    }

    /**
     * Carries the feature list for showFeatures; a newer call replaces the queued one.
     */
    public class UpdateFeaturesCommand extends ViewCommand<FeaturesView2> {

        public final List<Features> features;

        UpdateFeaturesCommand(List<Features> features) {
            super("showFeatures", AddToEndSingleStrategy.class);
            this.features = features;
        }

        @Override
        public void apply(FeaturesView2 viewState) {
            viewState.showFeatures(this.features);
        }
    }

    /**
     * Replays showNetworkError once and is then removed.
     */
    public class FeaturesShowNetworkErrorCommand extends ViewCommand<FeaturesView2> {

        FeaturesShowNetworkErrorCommand() {
            super("showNetworkError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FeaturesView2 viewState) {
            viewState.showNetworkError();
        }
    }

    /**
     * Carries the message of a showParsedError call for a one-time replay.
     */
    public class FeaturesShowParsedErrorCommand extends ViewCommand<FeaturesView2> {

        public final String message;

        FeaturesShowParsedErrorCommand(String message) {
            super("showParsedError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(FeaturesView2 viewState) {
            viewState.showParsedError(this.message);
        }
    }

    public class FeaturesShowUnhandledErrorCommand extends ViewCommand<FeaturesView2> {

        FeaturesShowUnhandledErrorCommand() {
            super("showUnhandledError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FeaturesView2 viewState) {
            viewState.showUnhandledError();
        }
    }

    /**
     * Replays showProgress; it stays queued until a newer showProgress replaces it.
     */
    public class ShowProgressCommand extends ViewCommand<FeaturesView2> {

        ShowProgressCommand() {
            super("showProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(FeaturesView2 viewState) {
            viewState.showProgress();
        }
    }

    public class ShowEditRateButtonCommand extends ViewCommand<FeaturesView2> {

        /**
         * The ColorTheme passed to showEditRateButton, stored under the name theme and handed back
         * on replay.
         */
        public final ColorTheme theme;

        ShowEditRateButtonCommand(ColorTheme theme) {
            super("showEditRateButton", AddToEndSingleStrategy.class);
            this.theme = theme;
        }

        @Override
        public void apply(FeaturesView2 viewState) {
            viewState.showEditRateButton(this.theme);
        }
    }

    @Override
    public void setColorTheme(ColorTheme colorTheme) {
        // Stored under AddToEndSingleStrategy, the latest theme is reapplied to each newly
        // attached view, independently of the theme given to showEditRateButton.
        SetColorThemeCommand command = new SetColorThemeCommand(colorTheme);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (FeaturesView2 view : views) {
            view.setColorTheme(colorTheme);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Carries the argument of setColorTheme; only the newest such command stays queued.
     */
    public class SetColorThemeCommand extends ViewCommand<FeaturesView2> {
        public final ColorTheme colorTheme;

        SetColorThemeCommand(ColorTheme colorTheme) {
            super("setColorTheme", AddToEndSingleStrategy.class);
            this.colorTheme = colorTheme;
        }

        @Override
        public void apply(FeaturesView2 mvpView) {
            mvpView.setColorTheme(colorTheme);
        }
    }
}
