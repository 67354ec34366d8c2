/*
 * Mirrors each MainScreenView call as a Moxy command, forwarding it to the attached views and
 * keeping a queue that the base class replays when a view attaches. Every method creates its
 * command, passes it through viewCommands.beforeApply, stops if no view is attached, calls the
 * method on each view and then calls afterApply. All commands here use OneExecutionStateStrategy
 * except the flexible and immediate update prompts. Those two use AddToEndSingleStrategy, so they
 * stay queued and are shown again to any view that attaches afterwards. Arguments such as ids,
 * counts, the status bar flag and AppUpdateInfo are held in final fields of each command for later
 * delivery.
 */
package app.parking.view;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import com.google.android.play.core.appupdate.AppUpdateInfo;

/**
 * The base class supplies viewCommands and views; when a view attaches, it replays whatever the
 * strategies left in the queue.
 */
public class MainViewState extends MvpViewState<MainScreenView> implements MainScreenView {
    @Override
    public void checkAppUpdateAvailable() {
        // checkAppUpdateAvailable is one-execution: if no view is attached, the request waits, is
        // delivered to the first view that attaches and is then removed.
        CheckAppUpdateAvailableCommand checkAppUpdateAvailableCommand = new CheckAppUpdateAvailableCommand();
        viewCommands.beforeApply(checkAppUpdateAvailableCommand);

        if (hasNotView()) {
            return;
        }

        for (MainScreenView mvpView : views) {
            mvpView.checkAppUpdateAvailable();
        }

        // Under OneExecutionStateStrategy afterApply removes the command, so recreated views do
        // not run the update check again.
        viewCommands.afterApply(checkAppUpdateAvailableCommand);
    }

    @Override
    public void configureStatusBarColor(boolean lightStatusBar) {
        // Each call queues its own command. configureStatusBarColor(true) followed by
        // configureStatusBarColor(false) while detached queues both, and replay applies true and
        // then false, ending with false.
        ConfigureStatusBarColorCommand configureStatusBarColorCommand = new ConfigureStatusBarColorCommand(lightStatusBar);
        viewCommands.beforeApply(configureStatusBarColorCommand);

        if (hasNotView()) {
            return;
        }

        for (MainScreenView mvpView : views) {
            mvpView.configureStatusBarColor(lightStatusBar);
        }

        viewCommands.afterApply(configureStatusBarColorCommand);
    }

    @Override
    public void hideAccountBadge() {
        // Badge commands are one-execution, so a show and a hide issued while detached are both
        // queued and replayed in call order: showAccountBadge(3) then hideAccountBadge() ends with
        // the badge hidden.
        HideAccountBadgeCommand hideAccountBadgeCommand = new HideAccountBadgeCommand();
        viewCommands.beforeApply(hideAccountBadgeCommand);

        if (hasNotView()) {
            return;
        }

        for (MainScreenView mvpView : views) {
            mvpView.hideAccountBadge();
        }

        viewCommands.afterApply(hideAccountBadgeCommand);
    }

    @Override
    public void hideHistoryBadge() {
        // Handled like hideAccountBadge; the history badge state is not kept for views that attach
        // after delivery.
        HideHistoryBadgeCommand hideHistoryBadgeCommand = new HideHistoryBadgeCommand();
        viewCommands.beforeApply(hideHistoryBadgeCommand);

        if (hasNotView()) {
            return;
        }

        for (MainScreenView mvpView : views) {
            mvpView.hideHistoryBadge();
        }

        viewCommands.afterApply(hideHistoryBadgeCommand);
    }

    @Override
    public void launchAppReview() {
        // The review launch is requested once; a call made while detached is held until a view
        // attaches.
        LaunchAppReviewCommand launchAppReviewCommand = new LaunchAppReviewCommand();
        viewCommands.beforeApply(launchAppReviewCommand);

        if (hasNotView()) {
            return;
        }

        for (MainScreenView mvpView : views) {
            mvpView.launchAppReview();
        }

        viewCommands.afterApply(launchAppReviewCommand);
    }

    @Override
    public void navigateToConfirmVehiclesScreen(int vehicleId) {
        // vehicleId is stored in the command and passed through to the view without checks.
        NavigateToConfirmVehiclesScreenCommand navigateToConfirmVehiclesScreenCommand = new NavigateToConfirmVehiclesScreenCommand(vehicleId);
        viewCommands.beforeApply(navigateToConfirmVehiclesScreenCommand);

        if (hasNotView()) {
            return;
        }

        for (MainScreenView mvpView : views) {
            mvpView.navigateToConfirmVehiclesScreen(vehicleId);
        }

        viewCommands.afterApply(navigateToConfirmVehiclesScreenCommand);
    }

    @Override
    public void navigateToLocationScreenActivateProduct(int locationId, int productId) {
        // Both ids travel in one command, so a replay cannot pair the locationId of one call with
        // the productId of another.
        NavigateToLocationScreenActivateProductCommand navigateToLocationScreenActivateProductCommand = new NavigateToLocationScreenActivateProductCommand(locationId, productId);
        viewCommands.beforeApply(navigateToLocationScreenActivateProductCommand);

        if (hasNotView()) {
            return;
        }

        for (MainScreenView mvpView : views) {
            mvpView.navigateToLocationScreenActivateProduct(locationId, productId);
        }

        viewCommands.afterApply(navigateToLocationScreenActivateProductCommand);
    }

    @Override
    public void navigateToSubscriptionDetails(long subscriptionId) {
        // The long subscriptionId is held for delivery; like the other navigation calls, the
        // command leaves the queue once delivered.
        NavigateToSubscriptionDetailsCommand navigateToSubscriptionDetailsCommand = new NavigateToSubscriptionDetailsCommand(subscriptionId);
        viewCommands.beforeApply(navigateToSubscriptionDetailsCommand);

        if (hasNotView()) {
            return;
        }

        for (MainScreenView mvpView : views) {
            mvpView.navigateToSubscriptionDetails(subscriptionId);
        }

        viewCommands.afterApply(navigateToSubscriptionDetailsCommand);
    }

    @Override
    public void openPlayMarket() {
        // Opening the store page is one-time: it is delivered to current views, or to the first
        // view that attaches.
        OpenPlayMarketCommand openPlayMarketCommand = new OpenPlayMarketCommand();
        viewCommands.beforeApply(openPlayMarketCommand);

        if (hasNotView()) {
            return;
        }

        for (MainScreenView mvpView : views) {
            mvpView.openPlayMarket();
        }

        viewCommands.afterApply(openPlayMarketCommand);
    }

    @Override
    public void removeFCMToken() {
        // RemoveFcmTokenCommand carries removeFCMToken; if no view is attached, the removal waits
        // for the next view.
        RemoveFcmTokenCommand removeFcmTokenCommand = new RemoveFcmTokenCommand();
        viewCommands.beforeApply(removeFcmTokenCommand);

        if (hasNotView()) {
            return;
        }

        for (MainScreenView mvpView : views) {
            mvpView.removeFCMToken();
        }

        viewCommands.afterApply(removeFcmTokenCommand);
    }

    @Override
    public void showAccountBadge(int count) {
        // The count is captured per call. Two calls while detached, for example 2 then 5, are
        // replayed in order, so the badge ends at 5.
        ShowAccountBadgeCommand showAccountBadgeCommand = new ShowAccountBadgeCommand(count);
        viewCommands.beforeApply(showAccountBadgeCommand);

        if (hasNotView()) {
            return;
        }

        for (MainScreenView mvpView : views) {
            mvpView.showAccountBadge(count);
        }

        viewCommands.afterApply(showAccountBadgeCommand);
    }

    @Override
    public void showActivityScreen() {
        // Screen switches queued while detached are replayed in call order: showMapScreen then
        // showActivityScreen ends on the activity screen.
        ShowActivityScreenCommand showActivityScreenCommand = new ShowActivityScreenCommand();
        viewCommands.beforeApply(showActivityScreenCommand);

        if (hasNotView()) {
            return;
        }

        for (MainScreenView mvpView : views) {
            mvpView.showActivityScreen();
        }

        viewCommands.afterApply(showActivityScreenCommand);
    }

    @Override
    public void showFlexibleUpdate(AppUpdateInfo appUpdateInfo) {
        // AddToEndSingleStrategy keeps this command after delivery, so each view that attaches
        // later is asked again to show the flexible update with the same AppUpdateInfo; a newer
        // call replaces the queued one.
        ShowFlexibleUpdateCommand showFlexibleUpdateCommand = new ShowFlexibleUpdateCommand(appUpdateInfo);
        viewCommands.beforeApply(showFlexibleUpdateCommand);

        // beforeApply has already queued the command, so returning here with no view loses
        // nothing.
        if (hasNotView()) {
            return;
        }

        for (MainScreenView mvpView : views) {
            mvpView.showFlexibleUpdate(appUpdateInfo);
        }

        // Unlike the one-execution commands, afterApply leaves this command in the queue.
        viewCommands.afterApply(showFlexibleUpdateCommand);
    }

    @Override
    public void showHistoryBadge(int count) {
        // The count is captured per call, as in showAccountBadge.
        ShowHistoryBadgeCommand showHistoryBadgeCommand = new ShowHistoryBadgeCommand(count);
        viewCommands.beforeApply(showHistoryBadgeCommand);

        if (hasNotView()) {
            return;
        }

        for (MainScreenView mvpView : views) {
            mvpView.showHistoryBadge(count);
        }

        viewCommands.afterApply(showHistoryBadgeCommand);
    }

    @Override
    public void showImmediateUpdate(AppUpdateInfo appUpdateInfo) {
        // ShowImmediateUpdateCommand is a different class from ShowFlexibleUpdateCommand, so both
        // can be queued at once; replay applies them in the order they were added.
        ShowImmediateUpdateCommand showImmediateUpdateCommand = new ShowImmediateUpdateCommand(appUpdateInfo);
        viewCommands.beforeApply(showImmediateUpdateCommand);

        if (hasNotView()) {
            return;
        }

        for (MainScreenView mvpView : views) {
            mvpView.showImmediateUpdate(appUpdateInfo);
        }

        viewCommands.afterApply(showImmediateUpdateCommand);
    }

    @Override
    public void showMapScreen() {
        ShowMapScreenCommand showMapScreenCommand = new ShowMapScreenCommand();
        viewCommands.beforeApply(showMapScreenCommand);

        if (hasNotView()) {
            return;
        }

        for (MainScreenView mvpView : views) {
            mvpView.showMapScreen();
        }

        viewCommands.afterApply(showMapScreenCommand);
    }

    @Override
    public void showSearchScreen() {
        // Delivered once, like showMapScreen.
        ShowSearchScreenCommand showSearchScreenCommand = new ShowSearchScreenCommand();
        viewCommands.beforeApply(showSearchScreenCommand);

        if (hasNotView()) {
            return;
        }

        for (MainScreenView mvpView : views) {
            mvpView.showSearchScreen();
        }

        viewCommands.afterApply(showSearchScreenCommand);
    }

    @Override
    public void showSnackbarForCompleteUpdate() {
        // Shown once; a recreated view does not show the snackbar again.
        ShowSnackbarForCompleteUpdateCommand showSnackbarForCompleteUpdateCommand = new ShowSnackbarForCompleteUpdateCommand();
        viewCommands.beforeApply(showSnackbarForCompleteUpdateCommand);

        if (hasNotView()) {
            return;
        }

        for (MainScreenView mvpView : views) {
            mvpView.showSnackbarForCompleteUpdate();
        }

        viewCommands.afterApply(showSnackbarForCompleteUpdateCommand);
    }

    @Override
    public void showUnsupportedVersionPopup() {
        // One-time popup, held in the queue only until a view receives it.
        ShowUnsupportedVersionPopupCommand showUnsupportedVersionPopupCommand = new ShowUnsupportedVersionPopupCommand();
        viewCommands.beforeApply(showUnsupportedVersionPopupCommand);

        if (hasNotView()) {
            return;
        }

        for (MainScreenView mvpView : views) {
            mvpView.showUnsupportedVersionPopup();
        }

        viewCommands.afterApply(showUnsupportedVersionPopupCommand);
    }

    @Override
    public void showUpdateError() {
        ShowUpdateErrorCommand showUpdateErrorCommand = new ShowUpdateErrorCommand();
        viewCommands.beforeApply(showUpdateErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (MainScreenView mvpView : views) {
            mvpView.showUpdateError();
        }

        viewCommands.afterApply(showUpdateErrorCommand);
    }

    /**
     * Each command passes the view method name as its tag and a strategy class to ViewCommand;
     * apply re-issues the call on a single view during replay.
     */
    public class CheckAppUpdateAvailableCommand extends ViewCommand<MainScreenView> {
        CheckAppUpdateAvailableCommand() {
            super("checkAppUpdateAvailable", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MainScreenView mvpView) {
            mvpView.checkAppUpdateAvailable();
        }
    }

    /**
     * lightStatusBar is final, so the queued value matches the call that created the command.
     */
    public class ConfigureStatusBarColorCommand extends ViewCommand<MainScreenView> {
        public final boolean lightStatusBar;

        ConfigureStatusBarColorCommand(boolean lightStatusBar) {
            super("configureStatusBarColor", OneExecutionStateStrategy.class);
            this.lightStatusBar = lightStatusBar;
        }

        @Override
        public void apply(MainScreenView mvpView) {
            mvpView.configureStatusBarColor(lightStatusBar);
        }
    }

    public class HideAccountBadgeCommand extends ViewCommand<MainScreenView> {
        HideAccountBadgeCommand() {
            super("hideAccountBadge", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MainScreenView mvpView) {
            mvpView.hideAccountBadge();
        }
    }

    public class HideHistoryBadgeCommand extends ViewCommand<MainScreenView> {
        HideHistoryBadgeCommand() {
            super("hideHistoryBadge", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MainScreenView mvpView) {
            mvpView.hideHistoryBadge();
        }
    }

    public class LaunchAppReviewCommand extends ViewCommand<MainScreenView> {
        LaunchAppReviewCommand() {
            super("launchAppReview", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MainScreenView mvpView) {
            mvpView.launchAppReview();
        }
    }

    public class NavigateToConfirmVehiclesScreenCommand extends ViewCommand<MainScreenView> {
        public final int vehicleId;

        NavigateToConfirmVehiclesScreenCommand(int vehicleId) {
            super("navigateToConfirmVehiclesScreen", OneExecutionStateStrategy.class);
            this.vehicleId = vehicleId;
        }

        @Override
        public void apply(MainScreenView mvpView) {
            mvpView.navigateToConfirmVehiclesScreen(vehicleId);
        }
    }

    public class NavigateToLocationScreenActivateProductCommand extends ViewCommand<MainScreenView> {
        public final int locationId;
        public final int productId;

        NavigateToLocationScreenActivateProductCommand(int locationId, int productId) {
            super("navigateToLocationScreenActivateProduct", OneExecutionStateStrategy.class);
            this.locationId = locationId;
            this.productId = productId;
        }

        @Override
        public void apply(MainScreenView mvpView) {
            mvpView.navigateToLocationScreenActivateProduct(locationId, productId);
        }
    }

    public class NavigateToSubscriptionDetailsCommand extends ViewCommand<MainScreenView> {
        public final long subscriptionId;

        NavigateToSubscriptionDetailsCommand(long subscriptionId) {
            super("navigateToSubscriptionDetails", OneExecutionStateStrategy.class);
            this.subscriptionId = subscriptionId;
        }

        @Override
        public void apply(MainScreenView mvpView) {
            mvpView.navigateToSubscriptionDetails(subscriptionId);
        }
    }

    public class OpenPlayMarketCommand extends ViewCommand<MainScreenView> {
        OpenPlayMarketCommand() {
            super("openPlayMarket", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MainScreenView mvpView) {
            mvpView.openPlayMarket();
        }
    }

    public class RemoveFcmTokenCommand extends ViewCommand<MainScreenView> {
        RemoveFcmTokenCommand() {
            super("removeFCMToken", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MainScreenView mvpView) {
            mvpView.removeFCMToken();
        }
    }

    public class ShowAccountBadgeCommand extends ViewCommand<MainScreenView> {
        public final int count;

        ShowAccountBadgeCommand(int count) {
            super("showAccountBadge", OneExecutionStateStrategy.class);
            this.count = count;
        }

        @Override
        public void apply(MainScreenView mvpView) {
            mvpView.showAccountBadge(count);
        }
    }

    public class ShowActivityScreenCommand extends ViewCommand<MainScreenView> {
        ShowActivityScreenCommand() {
            super("showActivityScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MainScreenView mvpView) {
            mvpView.showActivityScreen();
        }
    }

    /**
     * Stores the reference it was given, so replay passes that same AppUpdateInfo object.
     */
    public class ShowFlexibleUpdateCommand extends ViewCommand<MainScreenView> {
        public final AppUpdateInfo appUpdateInfo;

        ShowFlexibleUpdateCommand(AppUpdateInfo appUpdateInfo) {
            super("showFlexibleUpdate", AddToEndSingleStrategy.class);
            this.appUpdateInfo = appUpdateInfo;
        }

        @Override
        public void apply(MainScreenView mvpView) {
            mvpView.showFlexibleUpdate(appUpdateInfo);
        }
    }

    public class ShowHistoryBadgeCommand extends ViewCommand<MainScreenView> {
        public final int count;

        ShowHistoryBadgeCommand(int count) {
            super("showHistoryBadge", OneExecutionStateStrategy.class);
            this.count = count;
        }

        @Override
        public void apply(MainScreenView mvpView) {
            mvpView.showHistoryBadge(count);
        }
    }

    /**
     * Uses the same AddToEndSingleStrategy as the flexible variant; every other command in this
     * class is one-execution.
     */
    public class ShowImmediateUpdateCommand extends ViewCommand<MainScreenView> {
        public final AppUpdateInfo appUpdateInfo;

        ShowImmediateUpdateCommand(AppUpdateInfo appUpdateInfo) {
            super("showImmediateUpdate", AddToEndSingleStrategy.class);
            this.appUpdateInfo = appUpdateInfo;
        }

        @Override
        public void apply(MainScreenView mvpView) {
            mvpView.showImmediateUpdate(appUpdateInfo);
        }
    }

    public class ShowMapScreenCommand extends ViewCommand<MainScreenView> {
        ShowMapScreenCommand() {
            super("showMapScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MainScreenView mvpView) {
            mvpView.showMapScreen();
        }
    }

    public class ShowSearchScreenCommand extends ViewCommand<MainScreenView> {
        ShowSearchScreenCommand() {
            super("showSearchScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MainScreenView mvpView) {
            mvpView.showSearchScreen();
        }
    }

    public class ShowSnackbarForCompleteUpdateCommand extends ViewCommand<MainScreenView> {
        ShowSnackbarForCompleteUpdateCommand() {
            super("showSnackbarForCompleteUpdate", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MainScreenView mvpView) {
            mvpView.showSnackbarForCompleteUpdate();
        }
    }

    public class ShowUnsupportedVersionPopupCommand extends ViewCommand<MainScreenView> {
        ShowUnsupportedVersionPopupCommand() {
            super("showUnsupportedVersionPopup", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MainScreenView mvpView) {
            mvpView.showUnsupportedVersionPopup();
        }
    }

    public class ShowUpdateErrorCommand extends ViewCommand<MainScreenView> {
        ShowUpdateErrorCommand() {
            super("showUpdateError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MainScreenView mvpView) {
            mvpView.showUpdateError();
        }
    }
}
