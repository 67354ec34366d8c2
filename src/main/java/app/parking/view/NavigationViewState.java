/*
 * Relays app start-up and navigation requests to every attached NavigationView and queues them as
 * Moxy ViewCommands for a view that is not attached yet. Each public method builds its inner
 * command with the call's arguments, passes it to viewCommands.beforeApply, calls the matching
 * method on each attached view, then calls afterApply. Every command here uses
 * OneExecutionStateStrategy, so a request made while no view is attached waits in the queue,
 * reaches the next attached view once, and is then removed. This keeps a navigation from running a
 * second time when the view is recreated.
 */
package app.parking.view;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Requests queued while detached are delivered in the order they were issued, because the one-shot
 * strategy appends each command without removing earlier ones.
 */
public class NavigationViewState extends MvpViewState<NavigationView> implements NavigationView {
    @Override
    public void appIsLaunch() {
        // A launch signal issued before any view attaches is delivered once when the first view
        // attaches.
        AppLaunchCommand appIsLaunchCommand = new AppLaunchCommand();
        // beforeApply comes before the view check so a call made while detached is still recorded.
        viewCommands.beforeApply(appIsLaunchCommand);

        // Skipping afterApply on this path leaves the command queued, so the attaching view still
        // performs the navigation.
        if (hasNotView()) return;

        for (NavigationView view : views) {
            view.appIsLaunch();
        }

        // The strategy drops the command here, so a view created later does not repeat the
        // start-up step.
        viewCommands.afterApply(appIsLaunchCommand);
    }

    @Override
    public void initDefaultStart() {
        InitDefaultStartCommand initDefaultStartCommand = new InitDefaultStartCommand();
        viewCommands.beforeApply(initDefaultStartCommand);

        if (hasNotView()) return;

        for (NavigationView view : views) {
            view.initDefaultStart();
        }

        viewCommands.afterApply(initDefaultStartCommand);
    }

    @Override
    public void navigateToAuthScreen(String screenName, String redirectUrl) {
        // Both strings are stored in the command as given, so a delayed delivery uses the same
        // screen name and redirect URL.
        AuthScreenCommand authScreenCommand = new AuthScreenCommand(screenName, redirectUrl);
        viewCommands.beforeApply(authScreenCommand);

        if (hasNotView()) return;

        for (NavigationView view : views) {
            view.navigateToAuthScreen(screenName, redirectUrl);
        }

        viewCommands.afterApply(authScreenCommand);
    }

    @Override
    public void navigateToConfirmVehiclesScreen(int vehicleCount) {
        // The vehicle count is held in the command so a delayed delivery opens the screen with the
        // count given here.
        ConfirmVehiclesScreenCommand confirmVehiclesScreenCommand = new ConfirmVehiclesScreenCommand(vehicleCount);
        viewCommands.beforeApply(confirmVehiclesScreenCommand);

        if (hasNotView()) return;

        for (NavigationView view : views) {
            view.navigateToConfirmVehiclesScreen(vehicleCount);
        }

        viewCommands.afterApply(confirmVehiclesScreenCommand);
    }

    @Override
    public void navigateToLocationScreen(long lotId, int level, int slot) {
        // This overload takes lot, level and slot and uses the LocationScreenExtendedCommand
        // class, unlike the single-argument overload below.
        LocationScreenExtendedCommand locationScreenExtendedCommand = new LocationScreenExtendedCommand(lotId, level, slot);
        viewCommands.beforeApply(locationScreenExtendedCommand);

        if (hasNotView()) return;

        for (NavigationView view : views) {
            view.navigateToLocationScreen(lotId, level, slot);
        }

        viewCommands.afterApply(locationScreenExtendedCommand);
    }

    @Override
    public void navigateToLocationScreenActivateProduct(int locationId, int productId) {
        // Location and product ids travel together in one command, so a replay passes both
        // unchanged.
        LocationScreenActivateProductCommand locationScreenActivateProductCommand = new LocationScreenActivateProductCommand(locationId, productId);
        viewCommands.beforeApply(locationScreenActivateProductCommand);

        if (hasNotView()) return;

        for (NavigationView view : views) {
            view.navigateToLocationScreenActivateProduct(locationId, productId);
        }

        viewCommands.afterApply(locationScreenActivateProductCommand);
    }

    @Override
    public void navigateToMainScreen() {
        MainScreenCommand mainScreenCommand = new MainScreenCommand();
        viewCommands.beforeApply(mainScreenCommand);

        if (hasNotView()) return;

        for (NavigationView view : views) {
            view.navigateToMainScreen();
        }

        viewCommands.afterApply(mainScreenCommand);
    }

    @Override
    public void navigateToMainScreenForFetchProduct(int productId) {
        // The product id is held in the command and passed unchanged on delivery.
        MainScreenForFetchProductCommand mainScreenForFetchProductCommand = new MainScreenForFetchProductCommand(productId);
        viewCommands.beforeApply(mainScreenForFetchProductCommand);

        if (hasNotView()) return;

        for (NavigationView view : views) {
            view.navigateToMainScreenForFetchProduct(productId);
        }

        viewCommands.afterApply(mainScreenForFetchProductCommand);
    }

    @Override
    public void navigateToPermissionScreen() {
        PermissionScreenCommand permissionScreenCommand = new PermissionScreenCommand();
        viewCommands.beforeApply(permissionScreenCommand);

        if (hasNotView()) return;

        for (NavigationView view : views) {
            view.navigateToPermissionScreen();
        }

        viewCommands.afterApply(permissionScreenCommand);
    }

    @Override
    public void navigateToReceiptScreen(long receiptId, int storeResendCheck) {
        // Receipt id and resend flag are captured together so a delayed delivery uses the values
        // from this call.
        ReceiptScreenCommand receiptScreenCommand = new ReceiptScreenCommand(receiptId, storeResendCheck);
        viewCommands.beforeApply(receiptScreenCommand);

        if (hasNotView()) return;

        for (NavigationView view : views) {
            view.navigateToReceiptScreen(receiptId, storeResendCheck);
        }

        viewCommands.afterApply(receiptScreenCommand);
    }

    @Override
    public void navigateToStopwatch(int seconds) {
        // The seconds value is fixed when the command is built; time spent in the queue is not
        // taken off, so a delayed delivery passes the same number.
        StopwatchCommand stopwatchCommand = new StopwatchCommand(seconds);
        viewCommands.beforeApply(stopwatchCommand);

        if (hasNotView()) return;

        for (NavigationView view : views) {
            view.navigateToStopwatch(seconds);
        }

        viewCommands.afterApply(stopwatchCommand);
    }

    @Override
    public void navigateToSubReceiptScreen(long receiptId) {
        // Only the receipt id is carried; delivery calls navigateToSubReceiptScreen with it
        // unchanged.
        SubReceiptScreenCommand subReceiptScreenCommand = new SubReceiptScreenCommand(receiptId);
        viewCommands.beforeApply(subReceiptScreenCommand);

        if (hasNotView()) return;

        for (NavigationView view : views) {
            view.navigateToSubReceiptScreen(receiptId);
        }

        viewCommands.afterApply(subReceiptScreenCommand);
    }

    @Override
    public void navigateToVerifyEmail(String email) {
        // The address is stored as passed, null included, and handed to navigateToVerifyEmail.
        VerifyEmailCommand verifyEmailCommand = new VerifyEmailCommand(email);
        viewCommands.beforeApply(verifyEmailCommand);

        if (hasNotView()) return;

        for (NavigationView view : views) {
            view.navigateToVerifyEmail(email);
        }

        viewCommands.afterApply(verifyEmailCommand);
    }

    @Override
    public void navigateToLocationScreen(int locationId) {
        // Single-argument overload; its command uses the same tag string as the three-argument
        // form.
        LocationScreenCommand locationScreenCommand = new LocationScreenCommand(locationId);
        viewCommands.beforeApply(locationScreenCommand);

        if (hasNotView()) return;

        for (NavigationView view : views) {
            view.navigateToLocationScreen(locationId);
        }

        viewCommands.afterApply(locationScreenCommand);
    }

    /**
     * Carries the seconds value to the view; applied once, then removed from the queue.
     */
    public class StopwatchCommand extends ViewCommand<NavigationView> {
        public final int seconds;

        StopwatchCommand(int seconds) {
            // The tag is the view method's name; OneExecutionStateStrategy does not compare tags,
            // it just adds the command and removes it once delivered.
            super("navigateToStopwatch", OneExecutionStateStrategy.class);
            this.seconds = seconds;
        }

        @Override
        public void apply(NavigationView view) {
            view.navigateToStopwatch(this.seconds);
        }
    }

    public class VerifyEmailCommand extends ViewCommand<NavigationView> {
        public final String email;

        VerifyEmailCommand(String email) {
            super("navigateToVerifyEmail", OneExecutionStateStrategy.class);
            this.email = email;
        }

        @Override
        public void apply(NavigationView view) {
            view.navigateToVerifyEmail(this.email);
        }
    }

    /**
     * Stores the product id so delivery and any queued delivery pass the same value.
     */
    public class MainScreenForFetchProductCommand extends ViewCommand<NavigationView> {
        public final int productId;

        MainScreenForFetchProductCommand(int productId) {
            super("navigateToMainScreenForFetchProduct", OneExecutionStateStrategy.class);
            this.productId = productId;
        }

        @Override
        public void apply(NavigationView view) {
            view.navigateToMainScreenForFetchProduct(this.productId);
        }
    }

    /**
     * A no-argument one-shot command; two calls while detached queue two entries, and both are
     * applied in order when a view attaches.
     */
    public class PermissionScreenCommand extends ViewCommand<NavigationView> {
        PermissionScreenCommand() {
            super("navigateToPermissionScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(NavigationView view) {
            view.navigateToPermissionScreen();
        }
    }

    public class MainScreenCommand extends ViewCommand<NavigationView> {
        MainScreenCommand() {
            super("navigateToMainScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(NavigationView view) {
            view.navigateToMainScreen();
        }
    }

    /**
     * Holds both strings side by side so apply passes them to navigateToAuthScreen in the same
     * order as the original call.
     */
    public class AuthScreenCommand extends ViewCommand<NavigationView> {
        public final String screenName;
        public final String redirectUrl;

        AuthScreenCommand(String screenName, String redirectUrl) {
            super("navigateToAuthScreen", OneExecutionStateStrategy.class);
            this.screenName = screenName;
            this.redirectUrl = redirectUrl;
        }

        @Override
        public void apply(NavigationView view) {
            view.navigateToAuthScreen(this.screenName, this.redirectUrl);
        }
    }

    /**
     * Stores the vehicle count as an int and passes it unchanged to the view.
     */
    public class ConfirmVehiclesScreenCommand extends ViewCommand<NavigationView> {
        public final int vehicleCount;

        ConfirmVehiclesScreenCommand(int vehicleCount) {
            super("navigateToConfirmVehiclesScreen", OneExecutionStateStrategy.class);
            this.vehicleCount = vehicleCount;
        }

        @Override
        public void apply(NavigationView view) {
            view.navigateToConfirmVehiclesScreen(this.vehicleCount);
        }
    }

    /**
     * Keeps the receipt id as a long, matching navigateToSubReceiptScreen.
     */
    public class SubReceiptScreenCommand extends ViewCommand<NavigationView> {
        public final long receiptId;

        SubReceiptScreenCommand(long receiptId) {
            super("navigateToSubReceiptScreen", OneExecutionStateStrategy.class);
            this.receiptId = receiptId;
        }

        @Override
        public void apply(NavigationView view) {
            view.navigateToSubReceiptScreen(this.receiptId);
        }
    }

    /**
     * Stores the receipt id and the resend flag; apply passes them back in the same order they
     * were given.
     */
    public class ReceiptScreenCommand extends ViewCommand<NavigationView> {
        public final long receiptId;
        public final int storeResendCheck;

        ReceiptScreenCommand(long receiptId, int storeResendCheck) {
            super("navigateToReceiptScreen", OneExecutionStateStrategy.class);
            this.receiptId = receiptId;
            this.storeResendCheck = storeResendCheck;
        }

        @Override
        public void apply(NavigationView view) {
            view.navigateToReceiptScreen(this.receiptId, this.storeResendCheck);
        }
    }

    /**
     * Pairs the location and product ids so the view receives both in one call.
     */
    public class LocationScreenActivateProductCommand extends ViewCommand<NavigationView> {
        public final int locationId;
        public final int productId;

        LocationScreenActivateProductCommand(int locationId, int productId) {
            super("navigateToLocationScreenActivateProduct", OneExecutionStateStrategy.class);
            this.locationId = locationId;
            this.productId = productId;
        }

        @Override
        public void apply(NavigationView view) {
            view.navigateToLocationScreenActivateProduct(this.locationId, this.productId);
        }
    }

    /**
     * Calls the one-argument navigateToLocationScreen, which selects the int overload of
     * NavigationView.
     */
    public class LocationScreenCommand extends ViewCommand<NavigationView> {
        public final int locationId;

        LocationScreenCommand(int locationId) {
            super("navigateToLocationScreen", OneExecutionStateStrategy.class);
            this.locationId = locationId;
        }

        @Override
        public void apply(NavigationView view) {
            view.navigateToLocationScreen(this.locationId);
        }
    }

    /**
     * Calls the three-argument navigateToLocationScreen with lot, level and slot. Its tag matches
     * LocationScreenCommand's, but with the one-shot strategy each stays its own queue entry.
     */
    public class LocationScreenExtendedCommand extends ViewCommand<NavigationView> {
        public final long lotId;
        public final int level;
        public final int slot;

        LocationScreenExtendedCommand(long lotId, int level, int slot) {
            super("navigateToLocationScreen", OneExecutionStateStrategy.class);
            this.lotId = lotId;
            this.level = level;
            this.slot = slot;
        }

        @Override
        public void apply(NavigationView view) {
            view.navigateToLocationScreen(this.lotId, this.level, this.slot);
        }
    }

    /**
     * Delivered once, so recreating the view after the first delivery does not signal launch
     * again.
     */
    public class AppLaunchCommand extends ViewCommand<NavigationView> {
        AppLaunchCommand() {
            super("appIsLaunch", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(NavigationView view) {
            view.appIsLaunch();
        }
    }

    /**
     * Like the other commands here it is one-shot, so a view that attaches after delivery does not
     * re-run the default start.
     */
    public class InitDefaultStartCommand extends ViewCommand<NavigationView> {
        InitDefaultStartCommand() {
            super("initDefaultStart", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(NavigationView view) {
            view.initDefaultStart();
        }
    }
}
