/*
 * Hosts a feedback form whose text, e-mail and optional image attachment are sent through a
 * FeedbackPresenter built with the location id from the arguments. The presenter drives the screen
 * through the PlateScanView callbacks, which toggle the inputs, the send button's label, progress
 * and enabled state, the titles, the support text and the attachment preview. A send button is
 * inflated into either the activity's action bar or the parent fragment's toolbar, and it is held
 * in sendButtonBinding until the screen exits or the view is destroyed. Images come from a chooser
 * that combines the gallery picker and the camera, once permissions are checked or requested.
 * onActivityResult turns the result into a downscaled local copy and hands it to the presenter.
 */
package app.fragments

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.content.Intent.ACTION_DIAL
import android.content.Intent.ACTION_PICK
import android.content.Intent.EXTRA_INITIAL_INTENTS
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.MediaStore.ACTION_IMAGE_CAPTURE
import android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.core.content.PermissionChecker
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.FragmentActivity
import app.base.BaseFragment
import app.extensions.attachErrorClearer
import app.extensions.copyFileDescriptorTo
import app.extensions.downscaleImageFile
import app.extensions.hideView
import app.extensions.showView
import app.extensions.tintMultiply
import app.extensions.toColorInt
import app.extensions.validateRequiredEmail
import app.mvp.PresenterDelegate
import app.parking.view.PlateScanView
import app.ui2.EnabledProvider
import app.ui2.RouterHolder as RouterProvider
import app.util.hideSystemBars
import app.util.showSystemBars
import analytics.KeyboardUtils
import analytics.MessageHelper
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.databinding.FragmentFeedbackBinding
import io.brasazo.premiumparking.databinding.ViewSendButtonBinding
import io.brasazo.premiumparking.mvp.presenters.FeedbackPresenter
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.kodein.di.instance

class FeedbackFragment : BaseFragment(R.layout.fragment_feedback), PlateScanView, EnabledProvider {

    /**
     * Binds to the layout already inflated from the id given to BaseFragment rather than inflating
     * a new one.
     */
    private val binding by viewBinding(FragmentFeedbackBinding::class.java, CreateMethod.BIND)

    /**
     * The presenter factory receives the location id argument; a missing arguments bundle or a
     * missing key both give -1.
     */
    private val presenter: FeedbackPresenter by PresenterDelegate(
        mvpDelegate,
        FeedbackPresenter::class.java.name,
        instance<Int, FeedbackPresenter>(fArg = { arguments?.getInt(LOCATION_ID, -1) ?: -1 })
    )

    /**
     * Binding of the send button now added to a toolbar. Once it is null, every ?. call on it in
     * the callbacks below does nothing.
     */
    private var sendButtonBinding: ViewSendButtonBinding? = null
    /**
     * Activity action bar that received the send button in showScanOverlay.
     */
    private var actionBar: Toolbar? = null
    /**
     * Parent fragment's toolbar set up in hidePlateNumber; isEnabled restores its logo icon and
     * clears its listener on exit.
     */
    private var parentToolbar: Toolbar? = null

    /**
     * Uri of the last file made by createImageFile, used when an image result carries no data uri.
     */
    private var photoUri: Uri? = null

    /**
     * The callback requires the camera permission, and from API 33 on READ_MEDIA_IMAGES. A key
     * missing from the result map is null, and null fails the != true check, so it counts as denied.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        if (
            result[CAMERA] != true ||
            (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && result[READ_MEDIA_IMAGES] != true)
        ) {
            showToast(R.string.error_permission_denied)
        } else {
            pickImage()
        }
    }

    companion object Factory {
        private const val LOCATION_ID = "LOCATION_ID"
        /**
         * Tags the chooser started in pickImage, so onActivityResult handles only that result.
         */
        private const val IMAGE_REQUEST = 57

        /**
         * Stores the location id in the arguments, so it survives recreation and reaches the
         * presenter factory.
         */
        fun newInstance(locationId: Int) =
            FeedbackFragment().apply {
                arguments = Bundle().apply {
                    putInt(LOCATION_ID, locationId)
                }
            }
    }

    /**
     * The preview is shown before the copy in onActivityResult starts, so it appears even if
     * copying later fails.
     */
    private fun showPhoto(uri: Uri) = binding.apply {
        Glide.with(this@FeedbackFragment).load(uri).into(ivImage)
        cvImage.showView()
    }

    private fun showToast(@StringRes resId: Int) {
        Toast.makeText(activity, resId, Toast.LENGTH_SHORT).show()
    }

    // Leaves the screen and removes the send button; the back event is always consumed.
    override fun isEnabled(): Boolean {
        // Without a location, the parent router exits and the parent toolbar gets back its logo,
        // loses the back listener and drops the button. With a location, only the activity action
        // bar is cleaned.
        if (!presenter.hasLocation()) {
            (parentFragment as RouterProvider).router.exit()
            parentToolbar?.apply {
                setNavigationIcon(R.drawable.ic_logo_vector)
                setNavigationOnClickListener(null)
                removeView(sendButtonBinding?.root)
            }
        } else {
            actionBar?.removeView(sendButtonBinding?.root)
        }
        // The keyboard is hidden in both branches, and clearing the binding turns later button
        // callbacks into no-ops.
        KeyboardUtils.hideKeyboard(binding.etFeedback)
        sendButtonBinding = null
        return true
    }

    override fun showCameraUnavailable() {
        // Reveals the confirm container, whose done button goes through the activity's back
        // handling (see setupListeners).
        binding.containerConfirm.root.showView()
    }

    override fun hideFlashlight() {
        // Hides the attachment preview card.
        binding.cvImage.hideView()
    }

    override fun showPlateHint() = binding.run {
        // Disables all four inputs; showScanRetry re-enables the same four.
        etFeedback.isEnabled = false
        etEmail.isEnabled = false
        btnUploadImage.isEnabled = false
        ivCloseImage.isEnabled = false
    }

    override fun hideScanRetry() {
        // Restores the send label; hidePlateRegion blanks it.
        sendButtonBinding?.text?.text = getString(R.string.feedback_send)
    }

    override fun hidePlateHint() {
        // Shows the progress indicator inside the send button; showCaptureButton hides it again.
        sendButtonBinding?.progressView?.showView()
    }

    override fun hideCaptureButton() {
        // Builds the support text so that tapping the support word calls presenter.hideWelcome and
        // tapping the phone number calls presenter.showWelcome. LinkMovementMethod is what lets
        // the spans receive the taps.
        val spannableText = SpannableString(getString(R.string.support_info))
        val phoneNumber = getString(R.string.support_info_phone)
        val support = getString(R.string.support_info_support)
        spannableText.linkifySpan(support) { presenter.hideWelcome() }
        spannableText.linkifySpan(phoneNumber) { presenter.showWelcome() }
        binding.tvSupportInfo.apply {
            text = spannableText
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun showAutoCapture() {
        binding.tvTitle.setText(R.string.feedback_location_message)
    }

    override fun showCaptureButton() {
        sendButtonBinding?.progressView?.hideView()
    }

    override fun hideKeyboard() {
        KeyboardUtils.hideKeyboard(binding.etFeedback)
    }

    override fun hideCameraPreview() {
        // Enables the send label at full opacity; showFlashlight reverses this by disabling it at
        // 0.66 alpha.
        sendButtonBinding?.text?.apply {
            isEnabled = true
            alpha = 1f
        }
    }

    override fun showCameraPreview() {
        // Opens the support web page in whatever activity handles ACTION_VIEW for it.
        val intent = Intent().apply {
            action = Intent.ACTION_VIEW
            data = Uri.parse("https://support.example/support/home")
        }
        startActivity(intent)
    }

    override fun showFlashlight() {
        sendButtonBinding?.text?.apply {
            isEnabled = false
            alpha = 0.66f
        }
    }

    override fun showScanOverlay() {
        // Remembers the action bar so that isEnabled and onDestroyView can remove the button. If
        // the layout has no such bar, actionBar becomes null and no button is added. Nothing
        // happens while the fragment is detached.
        activity?.let { activity ->
            val toolbar = activity.findViewById<Toolbar>(R.id.action_bar)
            actionBar = toolbar
            toolbar?.addSendButton()
        }
    }

    override fun showPlateNumber(textColor: String) {
        // Sets the parsed colour but keeps alpha at 0.66, the same dimmed value showFlashlight
        // uses.
        sendButtonBinding?.text?.apply {
            setTextColor(textColor.toColorInt())
            alpha = 0.66f
        }
    }

    override fun showDetectedPlate(email: String) {
        binding.etEmail.setText(email)
    }

    override fun showScanResult() {
        binding.tvTitle.setText(R.string.feedback_message)
    }

    /**
     * Opens the picker directly only when the camera permission, and from API 33 on
     * READ_MEDIA_IMAGES, is already held; otherwise the presenter drives the request.
     */
    override fun hideScanResult() {
        // Nothing happens while detached. The TIRAMISU check treats READ_MEDIA_IMAGES as held
        // below API 33.
        activity?.let { activity ->
            if (
                activity.hasPermission(CAMERA) &&
                (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || activity.hasPermission(READ_MEDIA_IMAGES))
            ) {
                pickImage()
            } else {
                presenter.requestCameraPermission()
            }
        }
    }

    override fun showScanRetry() = binding.run {
        etFeedback.isEnabled = true
        etEmail.isEnabled = true
        btnUploadImage.isEnabled = true
        ivCloseImage.isEnabled = true
    }

    override fun showPlateRegion(textColor: String, backgroundColor: String) {
        // Multiplies the done button's background by the parsed background colour and sets its
        // text colour.
        binding.containerConfirm.doneButton.apply {
            background.tintMultiply(backgroundColor.toColorInt())
            setTextColor(textColor.toColorInt())
        }
    }

    override fun hidePlateRegion() {
        // Blanks the send label using the empty string resource.
        sendButtonBinding?.text?.text = getString(R.string.empty)
    }

    /**
     * The receiver is nullable, so a missing parent toolbar makes the whole setup a no-op. The
     * back arrow runs isEnabled, giving the same exit as a back press.
     */
    private fun Toolbar?.itemSetup() = this?.apply {
        title = resources.getString(R.string.menu_feedback)
        setNavigationIcon(R.drawable.ic_back_arrow)
        setNavigationOnClickListener { this@FeedbackFragment.isEnabled() }
        addSendButton()
    }

    /**
     * Looks up R.id.toolbar in the parent fragment's view; the result is null when there is no
     * parent or its view is gone.
     */
    private fun findParentToolbar(): Toolbar? =
        parentFragment?.view?.findViewById(R.id.toolbar)

    // Makes the first occurrence of [word] clickable.
    private fun SpannableString.linkifySpan(word: String, action: () -> Unit) {
        // The word must occur in the text. For example, in "Contact support today" with the word
        // "support", start is 8 and end is 15.
        indexOf(word).also { start ->
            val end = start + word.length
            setSpan(LinkSpan(action), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    @SuppressLint("InflateParams")
    private fun Toolbar.addSendButton() {
        // Replaces sendButtonBinding with the new button, which is added at the toolbar's end.
        sendButtonBinding = ViewSendButtonBinding.inflate(layoutInflater).apply {
            addView(root, Toolbar.LayoutParams(Gravity.END))

            with(binding) {
                // this@apply selects the send button's own text view; it starts disabled until
                // hideCameraPreview enables it.
                this@apply.text.apply {
                    isEnabled = false
                    setOnClickListener {
                        // Submits only when the e-mail passes validateRequiredEmail; on failure
                        // the lambda sets the validation error on tiEmail instead.
                        if (etEmail.validateRequiredEmail { tiEmail.error = getString(R.string.validate_email) }) {
                            presenter.submitFeedback(etFeedback.text.toString(), etEmail.text.toString())
                        }
                    }
                }
            }
        }
    }

    private fun setupListeners() = binding.apply {
        // After each edit, passes the whole field text to presenter.onTextChanged.
        etFeedback.addTextChangedListener(afterTextChanged = { text ->
            text.toString().also(presenter::onTextChanged)
        })

        btnUploadImage.setOnClickListener {
            presenter.showAttachmentOptions()
        }

        ivCloseImage.setOnClickListener {
            presenter.clearAttachment()
        }

        etEmail attachErrorClearer tiEmail

        // The done button in the confirm container goes through the activity's back handling.
        containerConfirm.doneButton.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun createImageFile(): File {
        // A 12-digit, minute-resolution timestamp is the prefix. createTempFile adds random
        // characters before .jpg, so files made in the same minute still get distinct names.
        val timeStamp = SimpleDateFormat(
            "yyyyMMddHHmm",
            Locale.getDefault()
        ).format(Date())

        // A null activity gives a null directory, and createTempFile then uses the system temp
        // directory. The new file's uri replaces photoUri, including when this runs to make the
        // copy in onActivityResult. IOException is caught in createCameraIntent.
        return File.createTempFile(
            timeStamp,
            ".jpg",
            activity?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        ).also { file ->
            photoUri = Uri.fromFile(file)
        }
    }

    /**
     * A gallery pick returns its uri in data; a camera capture written to EXTRA_OUTPUT typically
     * returns none, so photoUri is used instead.
     */
    private fun extractImageUri(data: Intent?) =
        data?.data ?: photoUri

    /**
     * Any result other than PERMISSION_GRANTED, such as a denied app op, counts as not held.
     */
    private fun FragmentActivity.hasPermission(permission: String) =
        PermissionChecker.checkCallingOrSelfPermission(this, permission) == PermissionChecker.PERMISSION_GRANTED

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and cancelled results are ignored apart from the super call.
        if (requestCode == IMAGE_REQUEST && resultCode == RESULT_OK) {
            // The error_file_not_found toast shows when there is no uri, and also when there is no
            // context or the resolver gives no descriptor.
            extractImageUri(data)?.let { uri ->
                showPhoto(uri)
                // Copies the picked image into a local file and hands it to the presenter.
                context
                    ?.contentResolver
                    ?.openFileDescriptor(uri, "r")
                    ?.use {
                        // Copies from the open descriptor into a fresh file and downscales it only
                        // when the copy returns a file. setAttachment receives the result either
                        // way.
                        val imageFile = it.fileDescriptor.copyFileDescriptorTo(createImageFile())
                            ?.apply(File::downscaleImageFile)
                        presenter.setAttachment(imageFile)
                    }
                ?: showToast(R.string.error_file_not_found)
            } ?: showToast(R.string.error_file_not_found)
        }
    }

    /**
     * The capture is written to a new file exposed through the FileProvider. If no camera app
     * resolves or the file can't be created, the intent carries no EXTRA_OUTPUT.
     */
    private fun Context.createCameraIntent() =
        Intent(ACTION_IMAGE_CAPTURE).apply {
            resolveActivity(packageManager)
                ?.also {
                    var photoFile: File? = null
                    try {
                        photoFile = createImageFile()
                    } catch (_: IOException) {
                    }

                    photoFile?.also {
                        val photoUri = FileProvider.getUriForFile(
                            this@createCameraIntent,
                            "io.brasazo.premiumparking.fileprovider",
                            it
                        )
                        putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                    }
                }
        }

    private fun pickImage() {
        // The chooser offers the gallery picker, with the camera intent added as an extra choice.
        // The result returns to onActivityResult under IMAGE_REQUEST.
        val cameraIntent = context?.createCameraIntent()
        val pickIntent = Intent(ACTION_PICK, EXTERNAL_CONTENT_URI)
        Intent.createChooser(pickIntent, getString(R.string.select_photo_from))?.apply {
            putExtra(EXTRA_INITIAL_INTENTS, arrayOf(cameraIntent))
        }.also { startActivityForResult(it, IMAGE_REQUEST) }
    }

    override fun hidePlateNumber() {
        // Stores the parent toolbar so that isEnabled and onDestroyView can later restore it or
        // remove the button.
        parentToolbar = findParentToolbar()
        parentToolbar.itemSetup()
    }

    override fun onDestroyView() {
        // Removes the button from its toolbar and drops its binding before the view goes, so it
        // holds no destroyed views.
        actionBar?.removeView(sendButtonBinding?.root)
        parentToolbar?.removeView(sendButtonBinding?.root)
        sendButtonBinding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // With a location, system bars are shown while started, and onStop hides them again.
        if (presenter.hasLocation()) {
            showSystemBars(activity)
        }
    }

    override fun onStop() {
        super.onStop()
        if (presenter.hasLocation()) {
            hideSystemBars(activity)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners need bound views, so they are attached only once the view exists.
        setupListeners()
    }

    /**
     * Always requests both permissions, so it is limited to API 33, where READ_MEDIA_IMAGES
     * exists; the answer arrives in permissionLauncher.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun requestCameraPermissions() {
        permissionLauncher.launch(
            arrayOf(
                CAMERA,
                READ_MEDIA_IMAGES
            )
        )
    }

    override fun showPermissionRationale() {
        // Opens the dialer prefilled with the contact number, so the user still confirms the call
        // and no CALL_PHONE permission is needed.
        val intent = Intent(ACTION_DIAL).apply {
            data = Uri.parse("tel:${getString(R.string.contact_phone)}")
        }
        startActivity(intent)
    }

    override fun showNetworkError() {
        // Network, parsed and unhandled errors all go through MessageHelper with the current
        // context.
        MessageHelper.showMessage(context, R.string.you_are_offline_try_again)
    }

    override fun showParsedError(parsedError: String) {
        MessageHelper.showMessage(context, parsedError)
    }

    override fun showUnhandledError() {
        MessageHelper.showMessage(context, R.string.something_wrong)
    }

    /**
     * Click span used for the support text links; it runs the given action on tap.
     */
    class LinkSpan(private val action: () -> Unit) : ClickableSpan() {
        override fun onClick(widget: View) {
            action()
        }

        /**
         * super is not called, so the default link colour and underline are never applied; the
         * text keeps its own colour, drawn in bold.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            ds.isUnderlineText = false
        }
    }
}
