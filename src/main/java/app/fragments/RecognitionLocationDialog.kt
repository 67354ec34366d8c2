package app.fragments

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.extensions.hideView
import app.extensions.milesToFeet
import app.extensions.showView
import app.parking.view.LocationDetailsView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.room.entity.Location
import io.brasazo.premiumparking.databinding.FragmentRecognitionLocationBinding
import io.brasazo.premiumparking.mvp.presenters.RecognitionLocationPresenter
import com.bumptech.glide.load.engine.DiskCacheStrategy
import analytics.MessageHelper
import app.mvp.PresenterDelegate
import org.kodein.di.android.x.closestDI
import org.kodein.di.DIAware
import org.kodein.di.instance
import org.kodein.di.DI
import moxy.MvpBottomSheetDialogFragment
import com.bumptech.glide.request.RequestOptions

class RecognitionLocationDialog : MvpBottomSheetDialogFragment(), LocationDetailsView, DIAware {

    override val di: DI by closestDI()
    
    // The location id from the arguments is handed to the presenter factory
    private val presenter: RecognitionLocationPresenter by PresenterDelegate(
        mvpDelegate,
        RecognitionLocationPresenter::class.java.name,
        instance<Int, RecognitionLocationPresenter>(fArg = { arguments?.getInt("location_id") ?: -1 })
    )

    private val binding: FragmentRecognitionLocationBinding by viewBinding(CreateMethod.BIND)


    /**
     * Defaults to a no-op, so showErrorCode can invoke it even when the fragment was not built
     * through newInstance.
     */
    private var locationCallback: (lCode: Int) -> Unit = {}

    companion object {
        /**
         * The id goes into the arguments Bundle, while the callback is assigned directly to the
         * fragment field.
         */
        fun newInstance(locId: Int, action: (lCode: Int) -> Unit): RecognitionLocationDialog {
            val fragment = RecognitionLocationDialog()
            val arguments = Bundle()
            arguments.putInt("location_id", locId)
            fragment.arguments = arguments
            fragment.locationCallback = action
            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The bottom sheet is looked up and configured each time the dialog is shown, not when it
        // is created.
        dialog.setOnShowListener {
            configureBottomSheet(it)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_recognition_location, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    private fun setupListeners() {
        binding.btnRecognitionNo.setOnClickListener { onFirstButtonClick(it) }
        binding.btnRecognitionYes.setOnClickListener { onSecondButtonClick(it) }
    }

    private fun onFirstButtonClick(v: View) {
        presenter.showRecognitionView()
    }

    private fun onSecondButtonClick(v: View) {
        presenter.showLocationCode()
    }

    private fun configureBottomSheet(d: DialogInterface) {
        (d as? BottomSheetDialog)?.let {
            val bottomSheet = it.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            // If the sheet container is not found, the default behaviour is left unchanged.
            if (bottomSheet != null) {
                val bottomSheetBehaviour = BottomSheetBehavior.from(bottomSheet)
                // Opens collapsed. A collapsed stop is kept when dragging down, and the sheet can
                // be dragged off to hide it.
                bottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
                bottomSheetBehaviour.skipCollapsed = false
                bottomSheetBehaviour.isHideable = true
            }
        }
    }

    override fun showLoading() {
        binding.shimmerLocations.showView()
        binding.shimmerLocations.startShimmer()
    }

    override fun hideLoading() {
        binding.shimmerLocations.hideView()
        binding.shimmerLocations.stopShimmer()
    }

    override fun showLocation(location: Location) {
        binding.textTitle.text = location.name
        binding.textAddress.text = location.address

        val distanceInMiles = location.distance.let {
            // Above half a mile the distance is shown in miles (0.8 gives the miles string). At
            // 0.5 or less it is converted with milesToFeet and shown in feet.
            if (it > .5f) {
                getString(R.string.mils_holder, it)
            } else {
                getString(R.string.foot_holder, it.milesToFeet())
            }
        }
        binding.tvDistance.text = distanceInMiles
        Glide.with(this)
            .load(location.photo.photoUrl)
            .apply(RequestOptions().placeholder(R.drawable.location_placeholder)
                .error(R.drawable.location_placeholder)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
            )
            .into(binding.ivLocation)
    }

    override fun showParsedError(parsedError: String) {
        // With no context (fragment detached) the message is dropped.
        context?.let { MessageHelper.showMessage(it, parsedError) }
    }

    override fun showErrorCode(msgRes: Int) {
        // The error resource is passed to the caller before the dialog closes.
        locationCallback.invoke(msgRes)
        dismiss()
    }

    override fun showNetworkError() {
        context?.let { MessageHelper.showMessage(it, R.string.you_are_offline_try_again) }
    }

    override fun showUnhandledError() {
        context?.let { MessageHelper.showMessage(it, R.string.something_wrong) }
    }

    override fun showEmptyMessage() {
        // An empty result closes the dialog without invoking the callback.
        dismiss()
    }
}
