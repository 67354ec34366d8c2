/*
 * Lets the user cancel a reservation, pick a refund option and add a message, and acts as the
 * RefundsView for a Moxy presenter. start passes the reservation id as an extra, and the presenter
 * is built from that id when first requested. The presenter fills the refund list, toggles the
 * progress dialog and reports errors as short snackbars. Through exitWithResult the activity
 * returns result 31 to a caller that used REQUEST_CODE 609.
 */
package io.brasazo.premiumparking.activities

import app.adapters.WalletRefundAdapter
import app.mvp.provideMoxyPresenter
import analytics.KeyboardUtils
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import org.kodein.di.android.closestDI
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.snackbar.Snackbar
import app.dialogs.DialogHelper
import app.dto.RefundHolder
import org.kodein.di.DIAware
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.databinding.ActivityCancelReservationBinding
import io.brasazo.premiumparking.databinding.ViewConfirmButtonBinding
import io.brasazo.premiumparking.mvp.presenters.CancelReservationPresenter
import moxy.MvpAppCompatActivity
import org.kodein.di.DI
import app.util.fromHtml
import app.parking.view.RefundsView

class CancelReservationActivity : MvpAppCompatActivity(), RefundsView, DIAware {

    override val di: DI by closestDI()

    companion object {
        const val KEY_RESERVATION_ID = "RESERVATION_ID"
        const val REQUEST_CODE = 609

        fun start(activity: Activity, reservationId: Long) {
            val intent = Intent(activity, CancelReservationActivity::class.java)
            intent.putExtra(KEY_RESERVATION_ID, reservationId)
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    private val presenter by provideMoxyPresenter<Long, CancelReservationPresenter> {
        // A missing extra yields reservation id 0.
        intent.getLongExtra(KEY_RESERVATION_ID, 0L)
    }

    private val binding: ActivityCancelReservationBinding by viewBinding(CreateMethod.BIND)

    /**
     * The adapter stays null until initRecyclerView runs, so refunds delivered through showRefunds
     * before then are dropped.
     */
    private var adapter: WalletRefundAdapter? = null

    @SuppressLint("InflateParams")
    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The confirm button is inflated with no parent and added at the toolbar's end edge, which
        // is why the InflateParams warning is suppressed.
        val b = ViewConfirmButtonBinding.inflate(layoutInflater)
        binding.toolbar.addView(b.root, Toolbar.LayoutParams(Gravity.END))
        b.text.setOnClickListener {
            // With no refund selected, the kind sent is an empty string, and the message is
            // whatever has been typed, possibly empty.
            presenter.cancelReservation(
                adapter?.getSelectedRefund()?.kind ?: "",
                binding.message.text.toString()
            )
        }
    }

    private fun initCancellationPolicy() {
        binding.downloadPolicy.text = fromHtml(getString(R.string.cancellation_policy_review))
        // The presenter supplies the link, and navigateToCancellationPolicyRules opens it with an
        // ACTION_VIEW intent.
        binding.downloadPolicy.setOnClickListener { presenter.loadCancellationPolicy() }
    }

    private fun initRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = WalletRefundAdapter()
        binding.recyclerView.adapter = adapter
    }

    override fun navigateToCancellationPolicyRules(policyLink: String) {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(policyLink)
            )
        )
    }

    override fun exitWithResult() {
        // The keyboard is hidden before finishing so it does not stay over the screen that
        // receives the result.
        KeyboardUtils.hideKeyboard(binding.message)
        setResult(31)
        finish()
    }

    override fun showLoading() {
        DialogHelper.showProgressDialog(this, supportFragmentManager, R.string.loading_dots)
    }

    override fun hideLoading() {
        DialogHelper.hideProgressDialog(this)
    }

    override fun showUnhandledError() {
        Snackbar.make(findViewById(android.R.id.content), R.string.something_wrong, Snackbar.LENGTH_SHORT).show()
    }

    override fun showParsedError(parsedError: String) {
        Snackbar.make(findViewById(android.R.id.content), parsedError, Snackbar.LENGTH_SHORT).show()
    }

    override fun showNetworkError() {
        Snackbar.make(findViewById(android.R.id.content), R.string.you_are_offline_try_again, Snackbar.LENGTH_SHORT)
                .show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            // The keyboard is hidden from the message field before the up arrow acts as a back
            // press.
            KeyboardUtils.hideKeyboard(binding.message)
            onBackPressed()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun showRefunds(refunds: List<RefundHolder.Refund>) {
        adapter?.setRefunds(refunds)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // setContentView comes before the init calls because the binding delegate binds to this
        // inflated layout.
        setContentView(R.layout.activity_cancel_reservation)
        initToolbar()
        initRecyclerView()
        initCancellationPolicy()
    }

}
