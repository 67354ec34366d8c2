/*
 * Shows one ticket's banner, title, description and price, and for a purchased ticket its order
 * and time window, as a Moxy view driven by TicketDetailsPresenter. The presenter is built from a
 * ticket id and a from-purchase flag read from the launching intent. It pushes content through the
 * TicketPurchaseView methods, and this activity only renders it. The system bars are hidden from
 * onStart to onStop. The companion helpers open the screen with a slide-up animation, and it
 * closes by sliding down.
 */
package io.brasazo.premiumparking.activities

import android.app.Activity
import app.mvp.provideMoxyPresenter
import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.extensions.formatDayLabel
import app.extensions.hideView
import app.extensions.inTimeZone
import app.extensions.showErrorSnackbar
import app.extensions.showErrorSnackbarRes
import app.extensions.showView
import app.params.TicketDetailsParams
import app.parking.view.TicketPurchaseView
import app.util.fromHtml
import app.util.hideSystemBars
import app.util.showSystemBars
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.activities.base.BaseMvpAppCompatActivity
import io.brasazo.premiumparking.api.models.Ticket
import io.brasazo.premiumparking.databinding.ActivityTicketDetailsBinding
import io.brasazo.premiumparking.mvp.presenters.TicketDetailsPresenter
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

class TicketDetailsActivity : BaseMvpAppCompatActivity(), TicketPurchaseView {

    // The presenter is created with the ticket id and purchase flag passed in the launching intent
    private val presenter: TicketDetailsPresenter by provideMoxyPresenter {
        // A missing intent or extra gives ticket id -1 and a purchase flag of false.
        TicketDetailsParams(
            intent?.getIntExtra(EXTRA_TICKET_ID, -1) ?: -1,
            intent?.getBooleanExtra(EXTRA_IS_FROM_PURCHASE, false) ?: false
        )
    }
    private val binding by viewBinding(ActivityTicketDetailsBinding::class.java, CreateMethod.BIND)
    /**
     * Twelve-hour time with a two-digit hour and an AM/PM marker, so 14:30 prints as 02:30PM.
     */
    private val dateFormat: DateTimeFormatter = DateTimeFormat.forPattern("hh:mmaa")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ticket_details)
        initViews()
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop, so the bars are hidden only while this screen is visible and return
        // when it stops.
        hideSystemBars(this)
    }

    override fun onStop() {
        super.onStop()
        showSystemBars(this)
    }

    private fun initViews() {
        binding.ivCloseCross.setOnClickListener { onBackPressed() }
        binding.btnChooseTickets.setOnClickListener {

        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The exit slides down to reverse the slide_up_info entry used by the companion openers.
        overridePendingTransition(R.anim.no_change, R.anim.exit_to_bottom)
    }
    override fun showGroupTicketDetails() {
        binding.groupTicketDetails.showView()
    }

    override fun showDescription(html: String) {
        binding.tvTicketInfo.text = html.fromHtml()
    }

    override fun showTitle(title: String) {
        binding.tvTicketTitle.text = title
    }

    override fun showBanner(bannerUrl: String) {
        // Loads the banner at high priority and caches both the original and transformed images on
        // disk, so the same banner can later load from the cache.
        Glide
            .with(this)
            .load(bannerUrl)
            .apply(
                RequestOptions()
                    .priority(Priority.HIGH)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
            )
            .into(binding.ivPhoto)
    }

    override fun showAmount(amount: Double) {
        // The raw Double goes into the string resource, which sets its formatting.
        binding.tvTicketPrice.text = getString(R.string.amount_ticket_details, amount)
    }

    override fun hidePurchaseInfo() {
        binding.cvPurchaseInfo.hideView()
    }

    override fun showPurchaseInfo(ticket: Ticket) {
        // Both instants are moved into the ticket's tzInfoName before printing, so times show in
        // that zone rather than the device zone.
        val startTime = DateTime(ticket.startsAt).inTimeZone(ticket.tzInfoName)
        val endTime = DateTime(ticket.endsAt).inTimeZone(ticket.tzInfoName)

        binding.tvOrder.text = getString(
            R.string.order_ticket_details,
            ticket.confirmationNumber,
            ticket.description
        )
        // Only the start gets a day label, followed by the start and end clock times. Start 09:00
        // and end 17:30 give 09:00AM and 05:30PM, and an end on a later day still shows only its
        // clock time.
        binding.tvTime.text = getString(
            R.string.time_ticket,
            startTime.formatDayLabel(),
            dateFormat.print(startTime),
            dateFormat.print(endTime)
        )
        // The card is revealed only after both texts are set.
        binding.cvPurchaseInfo.showView()
    }

    override fun showPurchaseBtn() {
        binding.btnChooseTickets.showView()
    }

    override fun hidePurchaseBtn() {
        binding.btnChooseTickets.hideView()
    }

    override fun showProgress() {
        // A shimmer placeholder stands in for the content while loading.
        binding.shimmerTicketDetails.showView()
    }

    override fun hideProgress() {
        binding.shimmerTicketDetails.hideView()
    }

    override fun showUnhandledError() {
        binding.root.showErrorSnackbarRes(R.string.something_wrong)
    }

    override fun showNetworkError() {
        binding.root.showErrorSnackbarRes(R.string.no_internet_connection)
    }

    override fun showParsedError(parsedError: String) {
        binding.root.showErrorSnackbar(parsedError)
    }

    companion object {
        private const val EXTRA_TICKET_ID = "ticket_id"
        private const val EXTRA_IS_FROM_PURCHASE = "is_from_purchase"

        /**
         * Puts the ticket id and purchase flag into the intent and starts it from the activity,
         * using slide_up_info for the new screen and no_change for the current one.
         */
        fun openTicketDetailsFromActivity(activity: Activity, ticketId: Int, isFromPurchase: Boolean = false) {
            val enterPreviousAnim = R.anim.slide_up_info
            val exitCurrentAnim = R.anim.no_change
            val optionsCompat: ActivityOptions =
                ActivityOptions.makeCustomAnimation(
                    activity.applicationContext,
                    enterPreviousAnim,
                    exitCurrentAnim
                )

            val intent = Intent(activity.applicationContext, TicketDetailsActivity::class.java)
            intent.putExtra(EXTRA_TICKET_ID, ticketId)
            intent.putExtra(EXTRA_IS_FROM_PURCHASE, isFromPurchase)
            activity.startActivity(intent, optionsCompat.toBundle())
        }
        /**
         * Same as openTicketDetailsFromActivity, but it takes its context from the fragment and
         * starts the screen through the fragment.
         */
        fun openTicketDetailsFromFragment(fragment: Fragment, ticketId: Int, isFromPurchase: Boolean = false) {
            val enterPreviousAnim = R.anim.slide_up_info
            val exitCurrentAnim = R.anim.no_change
            val optionsCompat: ActivityOptions =
                ActivityOptions.makeCustomAnimation(
                    fragment.context,
                    enterPreviousAnim,
                    exitCurrentAnim
                )

            val intent = Intent(fragment.context, TicketDetailsActivity::class.java)
            intent.putExtra(EXTRA_TICKET_ID, ticketId)
            intent.putExtra(EXTRA_IS_FROM_PURCHASE, isFromPurchase)
            fragment.startActivity(intent, optionsCompat.toBundle())
        }
    }
}
