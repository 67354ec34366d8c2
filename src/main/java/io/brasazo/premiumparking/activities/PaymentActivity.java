/*
 * Provides the shared checkout screen logic for parking purchases, while subclasses supply the
 * layout, the extras, the default payment method, the cost calculation and the actual purchase.
 * onCreate sets the layout and parses extras, binds views and listeners, creates the Google Pay
 * client, resolves the repositories and fetches the market name for analytics; onStart then calls
 * initSubscribes. The shared state decides which rows and buttons are visible: parkingCost,
 * paymentMethodsList, chosenPaymentMethod, applyWalletPayment and the wallet balance.
 * drawPaymentMethods, showPaymentMethodIfNeed and showWalletIfNeed recompute this from that state.
 * Google Pay runs from googlePayClick through requestPayment to onActivityResult, which stores the
 * token and hands off to payNowGooglePay.
 */
package io.brasazo.premiumparking.activities;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;
import com.stripe.android.model.Token;

import timber.log.Timber;

import analytics.AnalyticsTracker;
import analytics.ErrorHandler;
import analytics.PriceFormatter;
import analytics.TimeFormatter;

import app.events.CompletePromoCodeApplyEvent;
import app.dialogs.DialogHelper;
import app.dialogs.PromoCodeDialog;
import app.extensions.PaymentIconsKt;
import app.fragments.RateInfoSheet;
import app.parking.PartnerProductPurchaseModel;
import app.parking.data.MarketDao;
import app.parking.data.ParkingCostApi;
import app.parking.data.ParkingService;
import app.parking.data.ParkingTimeRepository;
import app.parking.data.PaymentDefaultsStore;
import app.parking.data.PaymentMethodDao;
import app.parking.data.ProfileRepository;
import app.parking.data.StringResources;
import app.parking.data.VehicleDao;
import app.util.DateFormatter;

import io.brasazo.premiumparking.R;
import io.brasazo.premiumparking.activities.base.BaseAppCompatActivity;
import io.brasazo.premiumparking.api.models.Blackout;
import io.brasazo.premiumparking.api.models.ParkingCost;
import io.brasazo.premiumparking.api.models.enums.ParkingTimeType;
import io.brasazo.premiumparking.api.models.enums.PaymentEntityType;
import io.brasazo.premiumparking.api.room.AppDatabase;
import io.brasazo.premiumparking.api.room.entity.Location;
import io.brasazo.premiumparking.api.room.entity.Market;
import io.brasazo.premiumparking.api.room.entity.ParkingTime;
import io.brasazo.premiumparking.api.room.entity.PaymentMethod;
import io.brasazo.premiumparking.widgets.RateDetailsCardView;
import io.brasazo.premiumparking.widgets.RefillWalletView;
import payments.googlepay.GooglePayHelpers;
import payments.googlepay.GooglePayManager;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Abstract base for the purchase screens; every abstract method is a hook that the lifecycle and
 * click handlers here call at fixed points.
 */
public abstract class PaymentActivity extends BaseAppCompatActivity {

    /**
     * Request codes shared with subclasses and dialogs; LOAD_PAYMENT_DATA_REQUEST_CODE is the one
     * matched in onActivityResult, and REQUEST_NEW_CARD and REQUEST_CARD_EXPIRED are passed to the
     * confirm dialogs below.
     */
    public static final int COMPLETE = 21, REQUEST_CODE = 20;
    public static final int REQUEST_MULTI_CARD = 29;
    public static final int REQUEST_NEW_CARD = 30, REQUEST_CARD_EXPIRED = 31;
    public static final int LOAD_PAYMENT_DATA_REQUEST_CODE = 265;

    protected TextView uiStartTimeTitleTv, uiEndTimeTitleTv, uiStartTimeTv, uiEndTimeTv, uiDurationTv, uiTotalTv, uiAddressTv, uiCCDetails;
    protected RefillWalletView uiRefillWallet;
    protected View uiApplyPromoCode;
    /**
     * Set through setupDates or restored from instance state; showDates reads both without a null
     * check, so they must be set before it runs.
     */
    protected DateTime arrivalDateTime, departureDateTime;
    protected RateDetailsCardView uiRateDetails;
    protected TextView tvDetails, uiActiveParkingTime;

    protected String promoCodeText;
    /**
     * Becomes true only in onPromoCodeApplied, and while true showAmount keeps the promo code row
     * hidden.
     */
    protected boolean promoCodeApplied = false;
    /**
     * Null until a cost is calculated or restored; most display methods return early or fall back
     * to defaults while it is null.
     */
    @Nullable
    protected ParkingCost parkingCost;
    protected ParkingTimeRepository parkingTimeRepository;
    protected ProfileRepository profileRepository;
    protected StringResources resourceRepository;
    protected MarketDao marketRepository;
    protected VehicleDao vehicleRepository;
    protected PaymentMethodDao paymentMethodRepository;
    protected ParkingService sessionManageRepository;
    protected PaymentDefaultsStore defaultsStoreRepository;
    protected ParkingCostApi parkingCostRepository;
    /**
     * Total for a group purchase; drawGroupPaymentMethods compares it with the wallet balance to
     * decide whether a card is needed.
     */
    protected double groupTotal = 0.0;
    protected PartnerProductPurchaseModel ticketModel;

    protected Location selectedLocation;

    protected TextView blackoutText;

    protected Disposable disposable;
    /**
     * Recomputed from scratch on each completeBlackouts call.
     */
    protected boolean hasBlackout;

    /**
     * Tracks which pay button is visible: showGooglePayButton sets it to true and showPayButton
     * sets it to false.
     */
    protected boolean isGooglePay;
    /**
     * Holds the Stripe token id parsed from the Google Pay result, which payNowGooglePay consumes.
     */
    protected String googlePayToken;
    @Nullable
    protected ArrayList<Blackout> blackouts;
    /**
     * Created in onCreate; checkGooglePay and requestPayment both depend on it.
     */
    private PaymentsClient mPaymentsClient;
    protected View containerPayment;
    protected View btnGooglePay;
    protected Button btnPurchase;
    protected Button btnsend;
    protected ImageView additional;
    protected ImageView walletAdditional;

    protected View layoutCard;
    protected TextView tvTerms;
    protected View layoutWallet;
    /**
     * Starts empty; checkGooglePay may append one Google Pay entry, and setChosenPaymentMethod may
     * append a method loaded from the repository.
     */
    protected List<PaymentMethod> paymentMethodsList = new ArrayList<>(0);
    @Nullable
    protected PaymentMethod chosenPaymentMethod = null;
    /**
     * Starts true and is read by showPaymentMethodIfNeed, showWalletIfNeed and
     * drawGroupPaymentMethods; the wallet promo action sets it back to true before recalculating.
     */
    private boolean applyWalletPayment = true;
    /**
     * Entity type name of the last method passed to showPaymentMethod.
     */
    protected String selectedPaymentMethod = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Layout and extras are loaded inside a try, so a failure is recorded and setup continues;
        // the calls after it still dereference view fields and selectedLocation.
        try {
            setContentView(getLayoutId());
            parseExtras();
        } catch (Exception exception) {
            ErrorHandler.recordCrash(exception);
        }
        // initListeners reads the view fields directly, so initView must assign them first.
        initView();
        initListeners();

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        Timber.d("AP initiate GoogleClient");

        // The payments client has to exist before any Google Pay readiness check or payment
        // request is made.
        mPaymentsClient =
                GooglePayManager.INSTANCE.createPaymentsClient(this);
        // fetchMarketNameForAnalytics uses marketRepository, so the repositories are resolved
        // before it runs.
        initRepositories();
        initCardAdditional();
        fetchMarketNameForAnalytics();
    }

    private void initListeners() {
        uiApplyPromoCode.setOnClickListener(v -> onHavePromoCodeClick());
        btnGooglePay.setOnClickListener(v -> googlePayClick());
        // Tapping the payment row hands off to the subclass's payment info screen.
        containerPayment.setOnClickListener(v -> onPaymentClick());
        tvDetails.setOnClickListener(v -> onRateDetailsClick());
    }

    private void initCardAdditional() {
        additional.setImageResource(R.drawable.ic_arrow_right);
        additional.setVisibility(View.VISIBLE);
        walletAdditional.setImageResource(R.drawable.ic_arrow_right);
        walletAdditional.setVisibility(View.VISIBLE);

    }


    protected void onPaymentClick() {
        navigateToPaymentInfoScreen();
    }

    private void onRateDetailsClick() {


        // With no cost calculated yet there is nothing to show, so the tap is ignored.
        if (parkingCost == null) {
            return;
        }

        RateInfoSheet rateInfoBottomSheet =
                RateInfoSheet.Factory.create(parkingCost,
                        selectedLocation.getMarketID(),
                        getParkingTimeType());
        rateInfoBottomSheet.show(getSupportFragmentManager(), RateInfoSheet.class.getName());

        // The event name depends on the source: "reservation" gets the RES name and any other
        // source gets the SUB name; getSource must not return null.
        String details_view_name = "DETAILS_CHECKOUT_SUB_VIEWED";

        if (getSource().equals("reservation")) {
            details_view_name = "DETAILS_CHECKOUT_RES_VIEWED";
        }
        AnalyticsTracker.INSTANCE.trackSimpleEvent(details_view_name);
    }

    private void onHavePromoCodeClick() {
        PromoCodeDialog.PromoCodeDialogFactory.show(getSupportFragmentManager());
        Timber.d("onHavePromoCodeClick");
    }

    private void navigateToWalletScreen() {
        WalletActivity.startModalActivity(this, 785, getSource());
    }

    private void fetchMarketNameForAnalytics() {
        // Looks up the selected location's market and records its name for analytics; errors are
        // only logged, and the subscription is kept in the base disposables rather than the
        // disposable field.
        Disposable disposable = marketRepository.getMarketById(selectedLocation.getMarketID())
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe((Market market) -> AnalyticsTracker.INSTANCE.setMarketName(market.getName()), Timber::e);
        getDisposables().add(disposable);

    }

    private void initRepositories() {
        // Each dependency is resolved by its Kotlin class through the base activity's getInstance.
        defaultsStoreRepository = getInstance(Reflection.getOrCreateKotlinClass(PaymentDefaultsStore.class));
        parkingTimeRepository = getInstance(Reflection.getOrCreateKotlinClass(ParkingTimeRepository.class));
        profileRepository = getInstance(Reflection.getOrCreateKotlinClass(ProfileRepository.class));
        marketRepository = getInstance(Reflection.getOrCreateKotlinClass(MarketDao.class));
        vehicleRepository = getInstance(Reflection.getOrCreateKotlinClass(VehicleDao.class));
        paymentMethodRepository = getInstance(Reflection.getOrCreateKotlinClass(PaymentMethodDao.class));
        sessionManageRepository = getInstance(Reflection.getOrCreateKotlinClass(ParkingService.class));
        parkingCostRepository = getInstance(Reflection.getOrCreateKotlinClass(ParkingCostApi.class));
    }

    protected abstract ParkingTimeType getParkingTimeType();

    /**
     * Formats the total as a decimal string for the Google Pay request, separately from the
     * display formatting used in showAmount.
     */
    private String getPrice(@NonNull ParkingCost parkingCost) {
        String priceValue = PriceFormatter.INSTANCE.formatDecimalPrice(parkingCost.getTotal());
        Timber.d("GP price: %s", priceValue);
        return priceValue;
    }


    protected abstract void navigateToPaymentInfoScreen();

    protected abstract void payNowGooglePay();

    void disablePaymentMethodIfNeed() {
        // Only an exact 0.0 purchase amount disables the row; nothing here enables it again.
        if (parkingCost != null && parkingCost.getPurchaseAmount() == 0.0) {
            containerPayment.setEnabled(false);
        }
    }

    /**
     * Shows either the default method or no method, then picks the matching pay button. Because &&
     * binds tighter than ||, the row is hidden when the method is null or when the total is 0 and
     * either there is no discount or the wallet is applied. Example: total 0, discount 5, wallet
     * not applied and a default card present: the card is shown.
     */
    void showPaymentMethodIfNeed() {

        ParkingCost parkingCost = this.parkingCost;

        PaymentMethod paymentMethodToShow = getDefaultPaymentMethod();

        boolean freeParking = parkingCost != null && parkingCost.getTotal() == 0;

        boolean parkingCostWithoutDiscounts = parkingCost == null || parkingCost.getDiscountAmount() == 0.0;

        if (freeParking && (parkingCostWithoutDiscounts || applyWalletPayment) || paymentMethodToShow == null) {
            hidePaymentMethod();
            showPayButton();
        } else {
            showNecessaryPayment(paymentMethodToShow);
            definePayButtonType();
        }

    }

    /**
     * Follows chosenPaymentMethod, not the default shown in the row, so the Google Pay button
     * appears only once Google Pay is the chosen method.
     */
    private void definePayButtonType() {
        if (chosenPaymentMethod != null && chosenPaymentMethod.isGooglePay()) {
            showGooglePayButton();
        } else {
            showPayButton();
        }
    }

    private void showNecessaryPayment(PaymentMethod paymentMethodToShow) {
        // Google Pay has its own row rendering, with no card number or expiry.
        if (paymentMethodToShow.isGooglePay()) {
            showGooglePayPaymentMethod();
        } else {
            showPaymentMethod(paymentMethodToShow);
        }
    }

    protected abstract PaymentMethod getDefaultPaymentMethod();

    protected abstract void fetchPaymentData();

    protected boolean isGooglePayIsDefault() {
        return defaultsStoreRepository.isGooglePayDefault();
    }


    /**
     * Demo locations skip the check entirely, so drawPaymentMethods is not called from here for
     * them. Every other outcome, whether ready, not ready or failed, ends by redrawing the payment
     * methods.
     */
    protected void checkGooglePay() {
        if (selectedLocation.isDemo()) {
            return;
        }
        GooglePayManager.INSTANCE.checkReadyToPay(mPaymentsClient, (task) -> {
            try {
                boolean googlePayEnable = task.getResult(ApiException.class);
                if (googlePayEnable) {
                    Timber.d("GP availability check is successful");
                    AnalyticsTracker.INSTANCE.trackSimpleEvent("GP_AVAILABLE");
                    // Adds a Google Pay entry only if the list has none, so repeated checks do not
                    // duplicate it.
                    int count = paymentMethodsList.size();
                    // if not GP - write it into the list
                    boolean gpNotFound = true;
                    for (int i = 0; i < count && gpNotFound; i++) {
                        if (paymentMethodsList.get(i).isGooglePay()) gpNotFound = false;
                    }
                    if (gpNotFound) {
                        PaymentMethod paymentMethod = new PaymentMethod(PaymentEntityType.GOOGLE_PAY);
                        // When Google Pay is stored as the default, every existing method loses
                        // its default flag and is written back to the database before the Google
                        // Pay entry is added.
                        if (isGooglePayIsDefault()) {
                            Timber.d("GP set as default");
                            for (PaymentMethod method : paymentMethodsList) {
                                method.setDefault(false);
                                AppDatabase.getInstance().paymentMethodDao().insert(method);
                            }
                        }
                        Timber.d("GP add to cards list");
                        paymentMethodsList.add(paymentMethod);
                    }
                    drawPaymentMethods();
                } else {
                    final String google_pay_unavailable = "GP_UNAVAILABLE";
                    AnalyticsTracker.INSTANCE.trackSimpleEvent(google_pay_unavailable);
                    drawPaymentMethods();
                }
            } catch (ApiException exception) {
                final String google_pay_check_failed = "GP_CHECK_FAILED";

                AnalyticsTracker.INSTANCE.trackSimpleEvent(google_pay_check_failed);
                drawPaymentMethods();
                Timber.e(exception);
            }
        });
    }

    /**
     * Placeholder card used as the payment method for free purchases at demo locations.
     */
    private PaymentMethod getDemoPayment() {
        return new PaymentMethod(PaymentEntityType.CARD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The log line dereferences selectedLocation, so that field must be set before any result
        // arrives.
        Timber.d(" Google pay  onActivityResult requestCode:" + requestCode + " resultCode:" + resultCode+" Selected location:"+selectedLocation.getLocationID());
        switch (requestCode) {
            case LOAD_PAYMENT_DATA_REQUEST_CODE:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        // On success the loading dialog from requestPayment is left up for
                        // payNowGooglePay. Cancel, error and missing payment data hide it here.
                        PaymentData paymentData = PaymentData.getFromIntent(intent);
                        if (paymentData == null) {
                            DialogHelper.hideProgressDialog(this);
                            return;
                        }
                        // The Google Pay token payload is Stripe JSON; a parse failure is rethrown
                        // as an unchecked exception, and a null token only hides the dialog.
                        String tokenString = GooglePayHelpers.extractToken(paymentData);
                        Token strip_token = null;
                        try {
                            strip_token = Token.fromJson(new JSONObject(tokenString));
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                        if (strip_token != null) {
                            Timber.d("GP Token parsed");
                            AnalyticsTracker.INSTANCE.trackSimpleEvent("GP_TOKEN_PARSED");
                            googlePayToken = strip_token.getId();
                            payNowGooglePay();
                        } else {
                            AnalyticsTracker.INSTANCE.trackSimpleEvent("GP_TOKEN_PARSE_FAILED");
                            DialogHelper.hideProgressDialog(this);
                        }
                        break;

                    case Activity.RESULT_CANCELED:
                        // The user cancelled the payment.
                        DialogHelper.hideProgressDialog(this);
                        break;
                    // Errors are logged through the status code when one is present.
                    case AutoResolveHelper.RESULT_ERROR:
                        DialogHelper.hideProgressDialog(this);
                        Status status = AutoResolveHelper.getStatusFromIntent(intent);
                        if (status != null) {
                            GooglePayManager.INSTANCE.logErrorCode(status.getStatusCode());
                        }
                        break;
                    default:
                        // Do nothing.
                }
                break;
            default:
                // Any other request code is passed on to the base activity.
                super.onActivityResult(requestCode, resultCode, intent);
                break;
        }
    }


    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in onRestoreInstanceState; parkingCost goes in as a
        // Parcelable and the Joda dates as Serializables.
        outState.putString("promoCodeText", promoCodeText);
        outState.putBoolean("promoCodeApplied", promoCodeApplied);
        outState.putParcelable("parkingCost", parkingCost);
        outState.putBoolean("isGooglePay", isGooglePay);
        outState.putString("googlePayToken", googlePayToken);
        outState.putSerializable("arrivalDateTime", arrivalDateTime);
        outState.putSerializable("departureDateTime", departureDateTime);
        outState.putDouble("groupTotal", groupTotal);
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        promoCodeText = savedInstanceState.getString("promoCodeText");
        promoCodeApplied = savedInstanceState.getBoolean("promoCodeApplied");
        parkingCost = savedInstanceState.getParcelable("parkingCost");
        isGooglePay = savedInstanceState.getBoolean("isGooglePay");
        googlePayToken = savedInstanceState.getString("googlePayToken");
        arrivalDateTime = (DateTime) savedInstanceState.getSerializable("arrivalDateTime");
        departureDateTime = (DateTime) savedInstanceState.getSerializable("departureDateTime");
        groupTotal = savedInstanceState.getDouble("groupTotal");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so initSubscribes is called again each time the screen returns to
        // the foreground.
        initSubscribes();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the single disposable field is disposed here; the subscriptions added to
        // getDisposables are left to the base activity.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    protected abstract void initSubscribes();

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void parseExtras();

    protected void showAmount() {
        if (parkingCost == null) {
            return;
        }


        // The promo row is visible only when the cost allows promo codes, none has been applied
        // and there is no discount yet. Example: a discount of 2.0 hides it even when promo codes
        // are available.
        uiApplyPromoCode.setVisibility(parkingCost.isPromoCodeAvailable() && !promoCodeApplied && !(parkingCost.getDiscountAmount() > 0) ? View.VISIBLE : View.GONE);
        String parkingTotalPriceFormatted = PriceFormatter.INSTANCE.formatPrice(this, parkingCost.getTotal());
        // The button text comes from a separate formatter, which chooses between a price and a
        // start-parking label from the total.
        String paymentButtonTextFormatted = PriceFormatter.INSTANCE.formatPriceOrStartParking(this, parkingCost.getTotal());
        uiTotalTv.setText(parkingTotalPriceFormatted);
        btnPurchase.setText(paymentButtonTextFormatted);
    }

    protected void showDates() {
        // Only the first active session is named in the notice, even when there are several.
        final List<ParkingTime> activeSessions = parkingTimeRepository.getActiveSessions();

        if (activeSessions.size() > 0) {
            uiActiveParkingTime.setVisibility(View.VISIBLE);
            uiActiveParkingTime.setText(String.format("You have an active session at Lot %s", activeSessions.get(0).getLocationName()));
        } else {
            uiActiveParkingTime.setVisibility(View.GONE);
        }

        uiAddressTv.setText(selectedLocation.getAddress());

        // A single formatter chosen from both dates is used, so the start and end are printed in
        // the same style.
        DateTimeFormatter formatter = DateFormatter.pickFormatter(arrivalDateTime, departureDateTime);
        String startTime = formatter.print(arrivalDateTime);
        String endTime = formatter.print(departureDateTime);

        uiStartTimeTv.setText(startTime);
        uiEndTimeTv.setText(endTime);
        // Duration in milliseconds. Example: 10:00 to 12:30 gives 9,000,000 ms for TimeFormatter.
        long durationMilliseconds = departureDateTime.getMillis() - arrivalDateTime.getMillis();
        String durationText = TimeFormatter.formatDuration(durationMilliseconds);
        uiDurationTv.setText(durationText);
    }


    /**
     * Replaces the cost with the one returned for the promo code, then refreshes the amount,
     * promotion, wallet and method rows; the disable check runs last so it sees the new purchase
     * amount.
     */
    protected void onPromoCodeApplied(CompletePromoCodeApplyEvent event) {
        parkingCost = event.getParkingCost();
        promoCodeText = event.getPromoCode();
        promoCodeApplied = true;
        showAmount();
        showPromotion();
        uiApplyPromoCode.setVisibility(View.GONE);

        showWalletIfNeed();
        showPaymentMethodIfNeed();
        disablePaymentMethodIfNeed();
    }

    protected abstract boolean validateFields();

    protected abstract void calculateParkingCost();

    protected abstract void checkEnabledOfPay();

    protected void sendPurchaseFailEvent(String partnerId, String message) {
        AnalyticsTracker.INSTANCE.trackEventWithMessage(partnerId, message, selectedLocation.getName());
    }

    @DrawableRes
    private int getPaymentMethodDrawable(PaymentMethod paymentMethod) {
        return PaymentIconsKt.getPaymentIconRes(paymentMethod);
    }


    private void googlePayClick() {
        if (parkingCost != null) {
            requestPayment(getPrice(parkingCost));
        }
    }

    private void requestPayment(String price) {

        PaymentDataRequest request =
                GooglePayManager.INSTANCE.createPaymentDataRequest(price);
        if (request != null) {
            AnalyticsTracker.INSTANCE.trackSimpleEvent("GP_LOAD_PAYMENT_DATA_RECEIVED");
            DialogHelper.showProgressDialog(this, getSupportFragmentManager(), R.string.loading_dots);
            Task<PaymentData> task = mPaymentsClient.loadPaymentData(request);
            AutoResolveHelper.resolveTask(task, this, LOAD_PAYMENT_DATA_REQUEST_CODE);
        }
    }

    /**
     * Checks every blackout that applies to the purchase kind (sessions for subscriptions,
     * reservations otherwise) for overlap with the stay. When several overlap, the message from
     * the last one wins.
     */
    protected void completeBlackouts(List<Blackout> blackouts, long arrival, long departure, boolean isSubscription) {
        hasBlackout = false;
        if (blackouts != null && blackouts.size() > 0) {
            for (Blackout blackout : blackouts) {
                if ((isSubscription && blackout.isForSession()) || (!isSubscription && blackout.isForReservation())) {
                    // The bounds are strict, so touching edges do not count. Example: blackout
                    // 14:00–16:00 against a stay of 12:00–14:00 ends after 12:00 but does not
                    // start before 14:00, so there is no blackout.
                    if (blackout.getEnds().after(new Date(arrival)) && blackout.getStarts().before(new Date(departure))) {
                        hasBlackout = true;
                        // Dates are printed in the US locale on a 12-hour clock with an AM/PM
                        // marker.
                        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm aa", Locale.US);
                        String start = sdf.format(blackout.getStarts());
                        String end = sdf.format(blackout.getEnds());
                        String messageText = getString(R.string.blackout_message, blackout.getName(), start, end, selectedLocation.getName());
                        blackoutText.setText(messageText);
                    }
                }
            }
        }
        blackoutText.setVisibility(hasBlackout ? View.VISIBLE : View.GONE);
    }

    protected void showPromotion() {
        // Only a wallet promotion shows the refill view; any other promotion, or none, hides it.
        if (parkingCost == null || parkingCost.getPromotion() == null || !parkingCost.getPromotion().isWalletPromo()) {
            uiRefillWallet.setVisibility(View.GONE);
            return;
        }

        // When the balance covers the purchase, the action applies the wallet and recalculates;
        // otherwise it opens the wallet screen. Example: balance 10 and purchase 12 give -2, so
        // the refill action is shown.
        if (parkingCost.getAvailableWalletBalance() - parkingCost.getPurchaseAmount() >= 0) {
            uiRefillWallet.setActionText(R.string.use_wallet);
            uiRefillWallet.setOnActionClickListener(() -> {
                applyWalletPayment = true;
                calculateParkingCost();
                return Unit.INSTANCE;
            });
        } else {
            uiRefillWallet.setActionText(R.string.wallet_refill);
            uiRefillWallet.setOnActionClickListener(() -> {
                navigateToWalletScreen();
                return Unit.INSTANCE;
            });
        }
        uiRefillWallet.setMessage(parkingCost.getPromotion().getMessage());
        uiRefillWallet.setVisibility(View.VISIBLE);
    }


    protected void showRateDetailsMessage(boolean hasRate) {
        // Without a cost or a rate, the card is hidden rather than left empty.
        if (parkingCost != null && hasRate) {
            uiRateDetails.setMessage(parkingCost.getRateDescription());
        } else {
            uiRateDetails.setVisibility(View.GONE);
        }
    }

    private void showPayButton() {
        btnGooglePay.setVisibility(View.GONE);
        btnPurchase.setVisibility(View.VISIBLE);
        isGooglePay = false;
    }

    private void showGooglePayButton() {
        btnGooglePay.setVisibility(View.VISIBLE);
        btnPurchase.setVisibility(View.GONE);
        isGooglePay = true;
    }

    /**
     * Shows the wallet row when there are no non-wallet methods, when the wallet is applied with a
     * nonzero balance, or when the total is 0 and the balance is 0. Example: a card on file, a
     * balance of 0 and a total of 5 hide the wallet row.
     */
    void showWalletIfNeed() {

        double balance = getWalletBalance();

        ParkingCost parkingCost = this.parkingCost;

        List<PaymentMethod> paymentMethodsWithoutWallet = getPaymentMethodsWithoutWallet();

        boolean noPaymentsMethods = paymentMethodsWithoutWallet == null || paymentMethodsWithoutWallet.isEmpty();

        // Precedence makes the middle term (applyWalletPayment && balance != 0) a single
        // condition.
        boolean discountCoversTotal =
                parkingCost != null && parkingCost.getTotal() == 0.0 && balance == 0;

        boolean show = noPaymentsMethods || applyWalletPayment && balance != 0 || discountCoversTotal;

        if (show) {
            showWalletImage(getFormattedPrice(balance), getWalletImageRes(balance));
        } else {
            hideWalletImage();
        }
    }

    /**
     * Returns a new filtered list, so callers never modify paymentMethodsList through it.
     */
    protected List<PaymentMethod> getPaymentMethodsWithoutWallet() {
        List<PaymentMethod> paymentMethods = new ArrayList<>(paymentMethodsList.size());
        for (PaymentMethod paymentMethod : paymentMethodsList) {
            if (!paymentMethod.isWallet()) {
                paymentMethods.add(paymentMethod);
            }
        }
        return paymentMethods;
    }

    @Nullable
    private PaymentMethod getWallet() {
        for (PaymentMethod paymentMethod : paymentMethodsList) {
            if (paymentMethod.isWallet()) {
                return paymentMethod;
            }
        }
        return null;
    }

    /**
     * Hides the card row when there is no default method, or when the wallet is applied and covers
     * the group total. Example: groupTotal 20, balance 25 and the wallet applied hide it.
     */
    protected void drawGroupPaymentMethods() {
        showWalletIfNeed();

        PaymentMethod defaultPaymentMethod = getDefaultPaymentMethod();

        if (defaultPaymentMethod == null || groupTotal <= getWalletBalance() && applyWalletPayment) {
            hidePaymentMethod();
        } else {
            showPaymentMethod(defaultPaymentMethod);
        }

    }

    protected void drawPaymentMethods() {
        // Keeps the later rendering steps from iterating a null list.
        if (paymentMethodsList == null) {
            paymentMethodsList = new ArrayList<>();
        }

        // The method row is drawn first, then the wallet row, and the disable check comes last.
        showPaymentMethodIfNeed();
        showWalletIfNeed();

        disablePaymentMethodIfNeed();
    }

    protected String getFormattedPrice(double price) {
        return PriceFormatter.INSTANCE.formatPrice(this, price);
    }

    protected boolean isApplyWalletPayment() {
        // Demo locations never apply the wallet, whatever the stored flag says.
        return applyWalletPayment && !selectedLocation.isDemo();
    }

    protected void setApplyWalletPayment(boolean applyWalletPayment) {
        this.applyWalletPayment = applyWalletPayment;
    }

    /**
     * Priority: a demo location returns 0, a calculated cost returns its available balance,
     * otherwise the wallet method's balance is used, and 0 when none of these applies.
     */
    protected double getWalletBalance() {

        if (selectedLocation.isDemo()) {
            return 0.0;
        }

        if (parkingCost != null) {
            return parkingCost.getAvailableWalletBalance();
        }

        PaymentMethod wallet = getWallet();

        if (wallet != null && wallet.getBalance() != null) {
            return wallet.getBalance().doubleValue();
        } else {
            return 0.0;
        }
    }

    @DrawableRes
    private int getWalletImageRes(Double balance) {
        // The boxed balance is unboxed, so it must not be null.
        if (balance == 0.0) {
            return R.drawable.ic_payment_wallet_empty;
        } else {
            return R.drawable.ic_payment_wallet;
        }
    }

    /**
     * The wallet row reuses the card layout's view ids, with the formatted balance in place of the
     * expiry.
     */
    private void showWalletImage(String formattedPrice, @DrawableRes int drawableId) {

        layoutWallet.setVisibility(View.VISIBLE);
        ImageView iv_paymentNumberCard = layoutWallet.findViewById(R.id.iv_card);
        iv_paymentNumberCard.setImageResource(drawableId);

        TextView tv_card_numberPaymentMethod = layoutWallet.findViewById(R.id.tv_card_number);
        tv_card_numberPaymentMethod.setText(getString(R.string.wallet));

        TextView tv_card_expire = layoutWallet.findViewById(R.id.tv_card_expire);
        tv_card_expire.setText(formattedPrice);

    }

    private void hideWalletImage() {
        layoutWallet.setVisibility(View.GONE);
    }

    private void hidePaymentMethod() {
        layoutCard.setVisibility(View.GONE);
    }

    /**
     * Searches the loaded list, where the last matching id wins. If nothing matches, the method is
     * loaded from the repository and appended. If neither finds it, the previous choice stays.
     */
    protected void setChosenPaymentMethod(Long id) {

        PaymentMethod chosenPaymentMethod = null;

        for (PaymentMethod paymentMethod : paymentMethodsList) {
            if (paymentMethod.getEntityId() == id) {
                chosenPaymentMethod = paymentMethod;
            }
        }

        if (chosenPaymentMethod == null) {
            chosenPaymentMethod = paymentMethodRepository.getPaymentMethodById(id);
            if (chosenPaymentMethod != null) {
                paymentMethodsList.add(chosenPaymentMethod);
                this.chosenPaymentMethod = chosenPaymentMethod;
            }
        } else {
            this.chosenPaymentMethod = chosenPaymentMethod;
            Log.d("alexdev", "xyxxxx" + this.chosenPaymentMethod);
        }


    }

    @Nullable
    protected PaymentMethod getPaymentMethodForPay() {
        // A total of 0 pays with a demo card at demo locations and with the wallet elsewhere; the
        // wallet may be null when none is loaded.
        if (parkingCost != null && parkingCost.getTotal() == 0.0) {
            if (selectedLocation.isDemo()) {
                return getDemoPayment();
            } else {
                return getWallet();
            }
        }
        return chosenPaymentMethod;
    }

    /**
     * Animates the blackout text between the dark and red colours; a repeat count of 3 in REVERSE
     * mode gives four alternating passes.
     */
    protected void highlightBlackout() {
        Integer colorFrom = getResources().getColor(R.color.t_dark_primary);
        Integer colorTo = getResources().getColor(R.color.primary_red);
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);

        colorAnimation.addUpdateListener(animator -> blackoutText.setTextColor((Integer) animator.getAnimatedValue()));
        colorAnimation.setRepeatCount(3);
        colorAnimation.setRepeatMode(ValueAnimator.REVERSE);
        colorAnimation.start();
        colorAnimation.setDuration(130);
    }

    private void showGooglePayPaymentMethod() {
        layoutCard.setVisibility(View.VISIBLE);
        ImageView iv_paymentNumberCard = layoutCard.findViewById(R.id.iv_card);
        iv_paymentNumberCard.setImageResource(R.drawable.ic_google_pay);
        TextView tvTitlePaymentMethod = layoutCard.findViewById(R.id.tv_card_number);
        tvTitlePaymentMethod.setText(R.string.google_pay);
        TextView tv_card_expire = layoutCard.findViewById(R.id.tv_card_expire);
        // The expiry line is hidden because Google Pay has no expiry.
        tv_card_expire.setVisibility(View.GONE);
    }


    private void showPaymentMethod(PaymentMethod paymentMethod) {
        // Cards show the processing fee line, and every other type hides it.
        selectedPaymentMethod = paymentMethod.getEntityType().toString();

        if (paymentMethod.getEntityType().equals(PaymentEntityType.CARD)) {
            showCCProcessingFee(paymentMethod);
        } else {
            hideCCProcessingFee();
        }

        // ACH rows get the bank icon and the display name only.
        if (paymentMethod.getEntityType().equals(PaymentEntityType.ACH)) {
            layoutCard.setVisibility(View.VISIBLE);
            ImageView iv_paymentNumberCard = layoutCard.findViewById(R.id.iv_card);
            iv_paymentNumberCard.setImageResource(R.drawable.ic_ach);

            TextView tv_card_numberPaymentMethod = layoutCard.findViewById(R.id.tv_card_number);
            tv_card_numberPaymentMethod.setText(paymentMethod.displayName());
        } else {

            layoutCard.setVisibility(View.VISIBLE);
            ImageView iv_paymentNumberCard = layoutCard.findViewById(R.id.iv_card);
            iv_paymentNumberCard.setImageResource(getPaymentMethodDrawable(paymentMethod));

            TextView tv_card_numberPaymentMethod = layoutCard.findViewById(R.id.tv_card_number);
            tv_card_numberPaymentMethod.setText(paymentMethod.displayName());
            TextView tv_card_expire = layoutCard.findViewById(R.id.tv_card_expire);
            // Card expiry display is delegated to the shared payment icon helper.
            PaymentIconsKt.showCardExpiry(paymentMethod, this, tv_card_expire);

        }
    }

    protected abstract String getSource();

    protected void hideCCProcessingFee() {
        uiCCDetails.setVisibility(View.GONE);
    }

    @SuppressLint("SetTextI18n")
    protected void showCCProcessingFee(PaymentMethod paymentMethod) {
        // Without a cost there is no fee to show, so the current fee line is left unchanged.
        if(parkingCost==null)
            return;
        // A cost without a card fee (the server sends none) shows no fee line.
        if (parkingCost.getCcProcessingFee() == null) {
            hideCCProcessingFee();
            return;
        }
        // The fee is shown only for cards and only when the fee view exists; the value is
        // concatenated as-is in front of the percent sign.
        if (Objects.equals(paymentMethod.getEntityType(), PaymentEntityType.CARD) && uiCCDetails != null) {
            uiCCDetails.setVisibility(View.VISIBLE);
            uiCCDetails.setText(parkingCost.getCcProcessingFee() + "% processing fee will be added for Credit/Debit cards");
        }
    }

    /**
     * Only stores the dates; showDates must be called afterwards to display them.
     */
    protected void setupDates(DateTime arrivalDateTime, DateTime departureDateTime) {
        this.arrivalDateTime = arrivalDateTime;
        this.departureDateTime = departureDateTime;
    }

    protected void showNoCardPopup() {
        // The confirm dialog carries REQUEST_NEW_CARD so its result can be matched by that code.
        DialogHelper.showConfirmDialog(this, getSupportFragmentManager(), REQUEST_NEW_CARD,
                getString(R.string.select_cc_title), getString(R.string.select_cc_message), getString(R.string.choose_payment));
    }

    protected void showExpireCardPopup() {
        // Like showNoCardPopup but with a not-now option, tagged with REQUEST_CARD_EXPIRED.
        DialogHelper.showConfirmDialog(this, getSupportFragmentManager(), REQUEST_CARD_EXPIRED,
                getString(R.string.card_is_expired), getString(R.string.card_is_expired_message),
                getString(R.string.choose_payment), getString(R.string.not_now));
    }
}
