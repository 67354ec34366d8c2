package io.brasazo.premiumparking.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import analytics.PriceFormatter
import app.extensions.getPaymentIconRes
import app.extensions.hideView
import app.extensions.showCardExpiry
import app.extensions.showErrorSnackbar
import app.extensions.showView
import app.extensions.singleIoToMainThread
import app.parking.data.ParkingCostApi
import app.parking.data.ParkingService
import app.parking.data.VehicleDao
import app.parking.api.ParkingApi
import app.parking2.PaymentMethodSelector
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.activities.base.BaseMvpAppCompatActivityWithBackIcon
import io.brasazo.premiumparking.api.models.Blackout
import io.brasazo.premiumparking.api.models.ParkingCost
import io.brasazo.premiumparking.api.room.entity.Location
import io.brasazo.premiumparking.api.room.entity.PaymentMethod
import io.brasazo.premiumparking.api.room.entity.Vehicle
import io.brasazo.premiumparking.databinding.ActivityProfileReservationBinding
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.joda.time.DateTime
import org.kodein.di.instance

/**
 * The checkout of a reservation: a parking time at a location from a start to an end chosen ahead
 * (or around an event), with a vehicle and a payment method. Shows the times, the price the server
 * gives for them and the payment method, and buys it with the reservation mutation. A bought
 * reservation closes the purchase flow with PaymentActivity.COMPLETE.
 */
class ProfileReservationActivity : BaseMvpAppCompatActivityWithBackIcon() {

    private val binding: ActivityProfileReservationBinding by viewBinding(CreateMethod.BIND)

    private val parkingCostApi: ParkingCostApi by instance()
    private val parkingService: ParkingService by instance()
    private val parkingApi: ParkingApi by instance()
    private val vehicles: VehicleDao by instance()
    private val paymentSelector: PaymentMethodSelector by instance()

    private val disposables = CompositeDisposable()

    private lateinit var location: Location
    private lateinit var startTime: DateTime
    private lateinit var endTime: DateTime
    private var vehicle: Vehicle? = null
    private var parkingCost: ParkingCost? = null
    private var rateGroupId: Int? = null
    // the condo unit: the cost and purchase requests carry it as the promo code
    private var promoCode: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile_reservation)
        location = intent.getSerializableExtra(EXTRA_LOCATION) as Location
        startTime = intent.getSerializableExtra(EXTRA_START_TIME) as? DateTime ?: DateTime.now()
        endTime = intent.getSerializableExtra(EXTRA_END_TIME) as? DateTime ?: startTime.plusHours(1)
        vehicle = intent.getParcelableExtra<Parcelable>(EXTRA_VEHICLE) as? Vehicle
        rateGroupId = intent.getSerializableExtra(EXTRA_RATE_GROUP_ID) as? Int
        parkingCost = intent.getParcelableExtra(EXTRA_PARKING_COST)
        promoCode = intent.getStringExtra(EXTRA_ORDER_NUMBER)

        with(binding.layoutOrderMetaInfo) {
            tvAddress.text = location.address
            tvStartDate.text = startTime.toString(DATE_PATTERN)
            tvEndDate.text = endTime.toString(DATE_PATTERN)
        }
        binding.layoutOrderInfo.containerPayment.setOnClickListener { openPaymentInfo() }
        binding.layoutOrderPayNow.buttonPurchase.setOnClickListener { purchase() }
        binding.layoutOrderPayNow.buttonPurchase.isEnabled = false
        parkingCost?.let(::showCost)

        (vehicle?.let { io.reactivex.rxjava3.core.Single.just(listOf(it)) } ?: vehicles.observeActiveVehicles())
            .flatMap { list ->
                vehicle = list.firstOrNull()
                parkingCostApi.getForReservation(
                    location.locationID.toLong(), startTime.millis / 1000, endTime.millis / 1000,
                    paymentSelector.isWalletEnabled, promoCode, rateGroupId, vehicle?.idList
                )
            }
            .flatMap { cost -> parkingApi.getPaymentMethods().map { cost to it.paymentMethods } }
            .singleIoToMainThread()
            .subscribeBy(onError = ::showError) { (cost, methods) ->
                showCost(cost)
                showVehicle()
                paymentSelector.setPaymentMethods(methods)
                paymentSelector.selectPaymentMethodForCost(cost)?.let(::showPaymentMethod)
                binding.layoutOrderPayNow.buttonPurchase.isEnabled = vehicle != null
            }
            .addTo(disposables)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_PAYMENT_INFO && resultCode == Activity.RESULT_OK && data != null) {
            paymentSelector.isWalletEnabled = data.getBooleanExtra(PaymentInformationActivity.EXTRA_APPLY_WALLET, true)
            paymentSelector.selectPaymentMethodById(data.getLongExtra(PaymentInformationActivity.EXTRA_PAYMENT_ID, -11L))
            paymentSelector.selectedPaymentMethod?.let(::showPaymentMethod)
        }
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    private fun showCost(cost: ParkingCost) {
        parkingCost = cost
        val price = PriceFormatter.formatPrice(this, cost.total)
        binding.layoutOrderMetaInfo.tvTotal.text = price
        binding.layoutOrderPayNow.buttonPurchase.text = PriceFormatter.formatPriceOrStartParking(this, cost.total)
    }

    private fun showVehicle() = with(binding.layoutOrderInfo.layoutVehicleBinding) {
        vehicle?.let { makeText.text = it.licensePlate; root.showView() } ?: root.hideView()
    }

    private fun showPaymentMethod(paymentMethod: PaymentMethod) = with(binding.layoutOrderInfo.layoutCardBinding) {
        root.showView()
        cardImage.setImageResource(paymentMethod.getPaymentIconRes())
        cardNumberText.text = paymentMethod.displayName()
        paymentMethod.showCardExpiry(this@ProfileReservationActivity, cardExpireText)
        Unit
    }

    private fun openPaymentInfo() = PaymentInformationActivity.openPaymentInfoScreenForResult(
        this, REQUEST_PAYMENT_INFO, parkingCost, paymentSelector.selectedPaymentMethod?.entityId ?: -11L,
        paymentSelector.isWalletEnabled
    )

    private fun purchase() {
        val vehicle = vehicle ?: return
        val paymentMethod = paymentSelector.selectPaymentMethodForCost(parkingCost) ?: return openPaymentInfo()
        binding.layoutOrderPayNow.buttonPurchase.isEnabled = false
        parkingService.purchaseParkingTime(
            location.locationID.toLong(), startTime.millis / 1000, endTime.millis / 1000,
            paymentMethod.payment, paymentSelector.isWalletEnabled, listOf(vehicle.vehicleId),
            promoCode, rateGroupId, null, null, null
        )
            .singleIoToMainThread()
            .subscribeBy(onError = ::showError) {
                setResult(PaymentActivity.COMPLETE)
                finish()
            }
            .addTo(disposables)
    }

    private fun showError(error: Throwable) {
        binding.layoutOrderPayNow.buttonPurchase.isEnabled = vehicle != null
        binding.root.showErrorSnackbar(error.message ?: getString(R.string.something_wrong))
    }

    companion object {
        private const val EXTRA_LOCATION = "location"
        private const val EXTRA_BLACKOUTS = "blackouts"
        private const val EXTRA_VEHICLE = "vehicle"
        private const val EXTRA_START_TIME = "start_time"
        private const val EXTRA_END_TIME = "end_time"
        private const val EXTRA_RATE_GROUP_ID = "rate_group_id"
        private const val EXTRA_PARKING_COST = "parking_cost"
        private const val EXTRA_EVENT = "event"
        private const val EXTRA_ORDER_NUMBER = "order_number"
        private const val REQUEST_PAYMENT_INFO = 2148
        private const val DATE_PATTERN = "MMM d, h:mm a"

        fun getLaunchIntent(
            context: Context,
            location: Location,
            blackouts: List<Blackout>?,
            vehicle: Vehicle?,
            startTime: DateTime?,
            endTime: DateTime?,
            rateGroupId: Int?,
            parkingCost: ParkingCost?,
            isEvent: Boolean = false,
            orderNumber: String? = null
        ): Intent = Intent(context, ProfileReservationActivity::class.java).apply {
            putExtra(EXTRA_LOCATION, location)
            putExtra(EXTRA_BLACKOUTS, blackouts?.let { ArrayList(it) })
            putExtra(EXTRA_VEHICLE, vehicle as Parcelable?)
            putExtra(EXTRA_START_TIME, startTime)
            putExtra(EXTRA_END_TIME, endTime)
            putExtra(EXTRA_RATE_GROUP_ID, rateGroupId)
            putExtra(EXTRA_PARKING_COST, parkingCost as Parcelable?)
            putExtra(EXTRA_EVENT, isEvent)
            putExtra(EXTRA_ORDER_NUMBER, orderNumber)
        }
    }
}
