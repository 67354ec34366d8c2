/*
 * Shows the confirmation screen for a paid parking session and lets the user rate occupancy with
 * one of five percentage buttons. A Moxy presenter, built from the session and vehicle in the
 * launch intent, pushes data back through the ParkingSessionView2 overrides: purchase info,
 * advertisement, floor reminder, payment and order details. A tap on a percentage button sends its
 * value to the presenter and starts a chained animation. A circle grows from the button, then
 * springs and drifts while the star dissolves and the background darkens. When the background
 * colour animation ends, the presenter is told to close.
 */
package io.brasazo.premiumparking.activities

import app.adapters.PurchaseDetailsAdapter
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import animations.scalePosition
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import app.dialogs.ChooseFloorDialog
import app.events.OccupancyChangedEvent
import app.extensions.activityDensity
import app.extensions.contentView
import app.extensions.getVisibleRect
import app.extensions.hideView
import app.extensions.makeInvisible
import app.extensions.showSnackbarRes
import app.extensions.showView
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.activities.base.BaseMvpAppCompatActivity
import io.brasazo.premiumparking.api.models.PurchaseDetails
import io.brasazo.premiumparking.api.models.enums.PurchaseDetailsType
import io.brasazo.premiumparking.api.room.entity.Location
import io.brasazo.premiumparking.api.room.entity.Vehicle
import io.brasazo.premiumparking.databinding.ActivitySessionConfBinding
import io.brasazo.premiumparking.databinding.ViewPurchaseInfoBinding
import io.brasazo.premiumparking.events.Events
import io.brasazo.premiumparking.mvp.presenters.SessionPayConfPresenter
import app.parking.ParkingSession as SessionPayConfModel
import app.mvp.provideMoxyPresenter
import org.kodein.di.instance
import zenriria.SessionPayConfParams
import app.dto.Session
import app.ui2.SoundPlayerHost as ViewWithSound
import app.ui2.playRawSound as playSound
import app.ui.CircleView
import app.ui.DissolveOverlay
import app.util.fromHtml
import app.parking.view.ParkingSessionView2

// the layout's views under the names this screen uses
private val ActivitySessionConfBinding.occupanciesScrollView get() = svOccupancies
private val ActivitySessionConfBinding.closeButton get() = btnClose
private val ActivitySessionConfBinding.editLevelText get() = tvEditLevel
private val ActivitySessionConfBinding.zeroPercentButton get() = btn0
private val ActivitySessionConfBinding.twentyFivePercentButton get() = btn25
private val ActivitySessionConfBinding.fiftyPercentButton get() = btn50
private val ActivitySessionConfBinding.seventyFivePercentButton get() = btn75
private val ActivitySessionConfBinding.hundredPercentButton get() = btn100
private val ActivitySessionConfBinding.rootRelativeLayoutAlias get() = rootLayout
private val ActivitySessionConfBinding.titleText get() = tvTitle
private val ActivitySessionConfBinding.levelText get() = tvLevel
private val ActivitySessionConfBinding.backgroundView get() = vBackground
private val ViewPurchaseInfoBinding.locationName get() = tvLocationName
private val ViewPurchaseInfoBinding.licensePlate get() = tvLicensePlate
private val ViewPurchaseInfoBinding.address get() = tvLocationAddress
private val ViewPurchaseInfoBinding.expireTime get() = tvExpirationTime
private val ViewPurchaseInfoBinding.make get() = tvMake
private val ViewPurchaseInfoBinding.colorAndType get() = tvColorAndType

class SessionPayConfActivity : BaseMvpAppCompatActivity(), ParkingSessionView2, ViewWithSound {


    companion object {

        /**
         * Extra keys shared by getLaunchIntent and the presenter factory below; both sides must
         * use the same key and the same Serializable/Parcelable form.
         */
        private const val EXTRA_SESSION = "extra_session"
        private const val EXTRA_VEHICLE = "extra_vehicle"

        const val REQUEST_CODE = 30
        /**
         * Starting circle radius in dp, converted to pixels with the display metrics before the
         * CircleView is built.
         */
        const val NUMBER_DEFAULT_CIRCLE_RADIUS = 28f
        /**
         * Multiplied by a button's direction factor and the screen density to give the circle's
         * final x; the 0% button (factor 1) at density 2 ends at x = -15.6 px.
         */
        const val NUMBER_X_ACCURACY = -7.8f

        /**
         * Session goes in as Serializable and vehicle as Parcelable, matching the
         * getSerializableExtra and getParcelableExtra calls in the presenter factory.
         */
        fun getLaunchIntent(context: Context, session: Session, vehicle: Vehicle) =
            Intent(context, SessionPayConfActivity::class.java).apply {
                putExtra(EXTRA_SESSION, session as java.io.Serializable)
                putExtra(EXTRA_VEHICLE, vehicle as Parcelable)
            }
    }

    /**
     * BIND mode binds to the content view that already exists, so setContentView in onCreate must
     * run before the first access to binding.
     */
    private val binding by viewBinding(ActivitySessionConfBinding::class.java, CreateMethod.BIND)

    /**
     * A missing vehicle extra fails with "vehicle must not be null"; a missing session makes the
     * cast to the non-null Session throw. The model comes from Kodein with both wrapped in
     * SessionPayConfParams.
     */
    private val presenter: SessionPayConfPresenter by provideMoxyPresenter {
        val vehicle = requireNotNull(intent.getParcelableExtra<Vehicle>(EXTRA_VEHICLE)) { "vehicle must not be null" }
        val session = intent.getSerializableExtra(EXTRA_SESSION) as Session
        val params = SessionPayConfParams(vehicle, session)
        val model: SessionPayConfModel by instance(arg = params)
        model
    }

    private var adapter: PurchaseDetailsAdapter? = null
    /**
     * Each entry holds a percentage button, its horizontal direction factor for the end animation,
     * and the percentage sent to the presenter; addClickListeners and disableAllButtons both read
     * this list.
     */
    private val buttonsList = ArrayList<Triple<View, Float, Int>>()

    private val statusBarHeight: Int
        get() {
            // Looks up the platform's status bar dimension by name and falls back to 0 when the
            // resource id is not found, so the y offsets below then go uncorrected.
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_session_conf)
        initOnClickListeners()
        configureWindow()
        setScrollListener()
    }

    override fun onDestroy() {
        // Asks the presenter to refresh before the activity is torn down by super.onDestroy.
        presenter.refreshOnUpdate()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // 6941 is the code navigateToCreateVehicle passes. Either code makes the returned
            // "vehicle" int go to the presenter, and Bundle.getInt yields 0 if that key is absent.
            requestCode == 6941 ||
            requestCode == 6945 -> {
                data?.extras?.let {
                    val id = it.getInt("vehicle")
                    presenter.updateVehicle(id)
                }
            }
        }
    }

    private fun setScrollListener() {
        // Reaching the bottom of the scroll view tells the presenter the ad is hidden; scrolling
        // back up reports it shown again.
        binding.occupanciesScrollView.onBottomReachedListener = {
            presenter.onAdHidden()
        }
        binding.occupanciesScrollView.onBottomUnreachedListener = {
            presenter.onAdShown()
        }
    }

    private fun configureWindow() {
        // Sets the window background colour and makes the status bar transparent, which is why
        // status bar height is subtracted in the animation coordinates.
        window.setBackgroundDrawableResource(R.color.bkg_gray_receipt)
        window.statusBarColor = ContextCompat.getColor(this, R.color.transparent)
    }

    private fun initOnClickListeners() =
        with(binding) {
            closeButton.setOnClickListener { presenter.onCloseClicked() }
            layoutPurchaseInfo.btnEditVehicle.setOnClickListener { presenter.loadVehicleChoices() }
            btnSetFloor.setOnClickListener { presenter.showFloorReminder() }
            editLevelText.setOnClickListener { presenter.showFloorReminder() }
            // The button list must be filled before addClickListeners iterates it, so these two
            // calls keep this order.
            initPercentButtonsListeners()
            addClickListeners()
        }


    private fun initPercentButtonsListeners() {
        binding.apply {
            // Direction factors run from 1 at 0% to -1 at 100% in steps of 0.5, so the circle's
            // end x is mirrored between the left and right buttons and is zero for 50%.
            buttonsList.add(Triple(zeroPercentButton, 1f, 0))
            buttonsList.add(Triple(twentyFivePercentButton, 0.5f, 25))
            buttonsList.add(Triple(fiftyPercentButton, 0f, 50))
            buttonsList.add(Triple(seventyFivePercentButton, -0.5f, 75))
            buttonsList.add(Triple(hundredPercentButton, -1f, 100))
        }
    }

    private fun addClickListeners() {
        buttonsList.forEach {
            it.first.setOnClickListener { v ->
                animateOccupancyButton(v, it.second)
                presenter.purchase(it.third)
            }
        }
    }

    private fun animateOccupancyButton(v: View, x: Float = 1.0f) {
        val rect = v.getVisibleRect()
        // Circle starts at the centre of the button's visible rectangle; the y centre is shifted
        // up by the status bar height to match the layout's coordinates.
        val startX = (rect.left + rect.right) / 2f
        val startY = (rect.top + rect.bottom) / 2f - statusBarHeight
        val startRadius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            NUMBER_DEFAULT_CIRCLE_RADIUS,
            resources.displayMetrics
        )

        val target = CircleView(
            this,
            startX, startY, startRadius
        )
        binding.rootRelativeLayoutAlias.addView(target)

        // The overlay is attached here and handed through to startScaleAnimation, which dissolves
        // the star on it after the first scale stage.
        val dissolveOverlay = DissolveOverlay.attach(this)
        val scaleAnimationY = createSpringAnimation(target, DynamicAnimation.SCALE_Y)
        val scaleAnimationX = createSpringAnimation(target, DynamicAnimation.SCALE_X)
        val scaleAnimation =
            configScaleAnimation(dissolveOverlay, scaleAnimationX, scaleAnimationY, target, x, rect)
        // This colour animator lasts TOTAL_DURATION (1360 ms), and its end listener calls
        // presenter.onCloseClicked, so its length sets when the screen closes.
        val scaleApplyAnimation = createBackgroundAnimation(TOTAL_DURATION)
        val firstFadeOutAnimation = createAlphaAnimation(TOTAL_DURATION)
        val secondFadeOutAnimation = createAlphaAnimation(FADE_OUT_OFFSET)
        target.startAnimation(scaleAnimation)
        // The star fades in over FADE_OUT_OFFSET (225 ms), and the thumb and title fade in over
        // TOTAL_DURATION.
        binding.ivStar.startAnimation(secondFadeOutAnimation)
        scaleApplyAnimation.start()
        binding.ivThumb.startAnimation(firstFadeOutAnimation)
        // The same AlphaAnimation instance drives both the thumb and the title, so the two share
        // one timeline.
        binding.titleText.startAnimation(firstFadeOutAnimation)
        playSound(this, R.raw.sound_etoile)
    }


    private fun configScaleAnimation(
        explosionField: DissolveOverlay,
        scaleAnimationX: SpringAnimation,
        scaleAnimationY: SpringAnimation,
        target: CircleView,
        x: Float,
        rect: Rect
    ): ScaleAnimation {
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        // Full display size in pixels, used to turn the button's position into pivot fractions and
        // later passed on for the circle's vertical target.
        val height = metrics.heightPixels.toFloat()
        val width = metrics.widthPixels.toFloat()
        // Pivot fractions come from the button: a button centred at x 540 on a 1080 px wide screen
        // gives a pivot of 0.5; y uses the button's bottom minus the status bar height over the
        // screen height.
        val scaleAnimation = createScaleAnimation(DURATION,
            (rect.left + rect.right) / 2f / width,
            (rect.bottom - statusBarHeight) / height)
        scaleAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {}
            // The second stage only starts once this 150 ms scale has finished, chaining the two
            // stages without a timer.
            override fun onAnimationEnd(animation: Animation?) {
                startScaleAnimation(explosionField, scaleAnimationX, scaleAnimationY, target, x,  height)
            }

            override fun onAnimationStart(animation: Animation?) {}
        })
        return scaleAnimation
    }

    private fun startScaleAnimation(
        explosionField: DissolveOverlay,
        scaleAnimationX: SpringAnimation,
        scaleAnimationY: SpringAnimation,
        target: CircleView,
        x: Float,
        height: Float
    ) {
        // The thumb's visible rectangle sets the vertical target of the circle's drift.
        val rect = binding.ivThumb.getVisibleRect()

        // The star dissolves over DURATION_2 (975 ms), using FADE_OUT_OFFSET as the dissolve's
        // last argument.
        explosionField.dissolve(
            binding.ivStar,
            DURATION_2,
            FADE_OUT_OFFSET
        )

        // The springs act on the view's scaleX/scaleY properties, which are separate from the
        // transformation the finished ScaleAnimation keeps through fillAfter.
        scaleAnimationX.start()
        scaleAnimationY.start()

        // shifts the circle sideways by the button's direction and vertically relative to the thumb
        target.animate().x(x * NUMBER_X_ACCURACY * activityDensity)
            .y(-1 * (height * 0.5f - rect.bottom) / 3)
    }

    override fun showSessionInfo() {
        binding.layoutPurchaseInfo.root.showView()
    }

    override fun hideSessionInfo() {
        binding.layoutPurchaseInfo.root.hideView()
    }

    override fun setLocationName(location: String?) {
        binding.layoutPurchaseInfo.locationName.text = location
    }

    override fun showFloorReminderButton() {
        binding.btnSetFloor.showView()
    }

    override fun hideFloorReminderButton() {
        binding.btnSetFloor.hideView()
    }

    override fun showSelectedFloor(level: String) {
        binding.containerFloorReminder.showView()
        binding.levelText.text = getString(R.string.vehicle_parked_on, level)
    }

    override fun setLicensePlate(vehicle: Vehicle) {
        // The plate view receives the whole Vehicle object rather than a string.
        binding.layoutPurchaseInfo.licensePlate.vehicle = vehicle
    }

    override fun setLocationAddress(address: String?) {
        binding.layoutPurchaseInfo.address.text = address
    }

    override fun setExpireTime(expireTime: String) {
        binding.layoutPurchaseInfo.expireTime.text = expireTime
    }

    override fun setVehicleMake(make: String) {
        binding.layoutPurchaseInfo.make.text = make
    }

    override fun setVehicleColorAndType(color: String, type: String) {
        binding.layoutPurchaseInfo.colorAndType.text = getString(R.string.color_and_type_mask, color, type)
    }

    override fun showEditVehicleButton() {
        binding.layoutPurchaseInfo.btnEditVehicle.showView()
    }

    override fun hideEditVehicleButton() {
        binding.layoutPurchaseInfo.btnEditVehicle.hideView()
    }

    override fun showAdvertisingMessage(advertisingMessage: String) {
        binding.layoutAdvertisement.root.showView()
        binding.layoutAdvertisement.tvAdContent.text = advertisingMessage.fromHtml()
    }

    override fun hideAdvertisingMessage() {
        binding.layoutAdvertisement.root.hideView()
    }

    override fun showAdShadow() {
        binding.layoutAdvertisement.viewShadow.showView()
    }

    override fun hideAdShadow() {
        // Uses makeInvisible rather than hideView, unlike the other hide methods here.
        binding.layoutAdvertisement.viewShadow.makeInvisible()
    }

    override fun navigateToChangeVehicle(vehicles: ArrayList<Vehicle>) {
        ChooseEditVehicleActivity.startActivity(this, vehicles)
    }

    override fun navigateToCreateVehicle() {
        AddVehicleActivity.openAddVehicleScreenForResult(this, 6941)
    }

    override fun changeOccupancyState(location: Location?) {
        // A null location returns early, so no event is posted.
        Events.post(OccupancyChangedEvent(location ?: return))
    }

    override fun setPurchaseDetails(list: MutableList<PurchaseDetails>) {
        // Each call builds a fresh adapter for the parking detail type and replaces the previous
        // one on the list.
        adapter = PurchaseDetailsAdapter(list, PurchaseDetailsType.PARKING)
        binding.layoutEndlessInfo.rvDetails.adapter = adapter
    }

    override fun setOrderNumber(order: String) {
        binding.layoutEndlessInfo.tvConfirm.text = order
    }

    override fun setPayment(paymentName: String) {
        with(binding) {
            layoutEndlessInfo.run {
                // The payment text is set before the group is shown, so the payment line never
                // appears with old text.
                groupPayment.showGroup(tvPayment, paymentName)
            }
        }
    }

    /**
     * Sets the text on the given view, then shows the group that receiver Group controls.
     */
    private fun Group.showGroup(view: TextView, text: String) {
        view.text = text
        showView()
    }

    /**
     * Disables every percentage button from buttonsList plus the vehicle edit and both floor
     * controls, so no second purchase or edit can start.
     */
    override fun disableAllButtons() {
        buttonsList.forEach {
            it.first.isEnabled = false
        }
        binding.layoutPurchaseInfo.btnEditVehicle.isEnabled = false
        binding.btnSetFloor.isEnabled = false
        binding.editLevelText.isEnabled = false
    }

    override fun closeScreen() {
        finish()
    }

    override fun showEndlessInfo() {
        binding.groupEndlessInfo.showView()
    }

    override fun hideEndlessInfo() {
        binding.groupEndlessInfo.hideView()
    }

    override fun hidePayment() {
        binding.layoutEndlessInfo.groupPayment.hideView()
    }

    override fun showFloorError() {
        contentView.showSnackbarRes(R.string.error_floor_update, 0)
    }

    override fun showFloorReminderPopup(floors: MutableList<String>, selectedFloor: Int) {
        // The dialog opens with the presenter's selected index, and the chosen floor is handed
        // back to presenter.selectFloor.
        ChooseFloorDialog.show(supportFragmentManager, floors, selectedFloor) { floor ->
            presenter.selectFloor(floor)
        }
    }

    override fun showVehicleUpdateError() {
        contentView.showSnackbarRes(R.string.error_vehicle_update, 0)
    }

    /**
     * Default target scale 0.66 with low stiffness and high bouncy damping makes the circle
     * overshoot and oscillate before settling at two thirds of its size.
     */
    private fun createSpringAnimation(
        view: View,
        property: DynamicAnimation.ViewProperty,
        value: Float = 0.66f
    ): SpringAnimation =
        SpringAnimation(view, property).apply {
            setSpring(SpringForce(value).apply {
                setStiffness(SpringForce.STIFFNESS_LOW)
                setDampingRatio(SpringForce.DAMPING_RATIO_HIGH_BOUNCY)
            })
        }

    /**
     * Scales from scalePosition() up to SCALE_OFFSET on both axes. The pivots are fractions of the
     * view's own size, and fillAfter keeps the enlarged state once the animation ends.
     */
    private fun createScaleAnimation(duration: Long, x: Float, y: Float): ScaleAnimation =
        ScaleAnimation(
            scalePosition(),
            SCALE_OFFSET,
            scalePosition(),
            SCALE_OFFSET,
            Animation.RELATIVE_TO_SELF,
            x,
            Animation.RELATIVE_TO_SELF,
            y
        ).apply {
            fillAfter = true
            setDuration(duration)
        }

    /**
     * Runs from fully transparent to opaque at a linear rate and keeps the final opacity after it
     * ends.
     */
    private fun createAlphaAnimation(
        duration: Long
    ): AlphaAnimation = AlphaAnimation(
        0f,
        1f
    ).apply {
        this.duration = duration
        interpolator = LinearInterpolator()
        fillAfter = true
    }

    /**
     * Animates the background view's backgroundColor through ArgbEvaluator so the colour blends
     * smoothly from transparent to the dark primary colour.
     */
    private fun createBackgroundAnimation(duration: Long) = ObjectAnimator.ofObject(
        binding.backgroundView,
        "backgroundColor",
        ArgbEvaluator(),
        getColor(R.color.transparent),
        getColor(R.color.t_dark_primary)
    ).apply {
        setDuration(duration)
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Closing is tied to this animation's end, so changing TOTAL_DURATION changes how
                // long the screen stays open after a tap.
                presenter.onCloseClicked()
            }
        })
    }
}

private const val SCALE_OFFSET = 3.5f // target scale of the circle by X and Y
private const val FADE_OUT_OFFSET = 225L // star fade-in duration
private const val DURATION = 150L // first scale stage duration
private const val DURATION_2 = 975L // used by the star dissolve
private const val TOTAL_DURATION = 1360L // background color and fade-in duration
