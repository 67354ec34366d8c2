/*
 * Shows one feature passed in as a Parcelable argument, with its title in a text view and its HTML
 * description in a WebView. newInstance puts the feature into the arguments bundle. onViewCreated
 * reads it back and, when a description exists, hands it to loadDescriptionHtml, which rewrites
 * some link prefixes, adds a stylesheet in front and loads the result. Tapped links open in
 * outside apps through ACTION_VIEW intents, and the WebView does not navigate itself. System bars
 * are shown in onStart and hidden again in onStop.
 */
package app.fragments

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.snackbar.Snackbar
import app.extensions.showView
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.models.Features
import io.brasazo.premiumparking.databinding.FragmentButtonLocationFeaturesBinding
import app.util.hideSystemBars
import app.util.showSystemBars

class FeatureDetailFragment :
    Fragment(R.layout.fragment_button_location_features) {

    /**
     * Binds to the view already inflated from the constructor's layout rather than inflating a new
     * one, so it is usable only while that view exists.
     */
    private val binding by viewBinding(FragmentButtonLocationFeaturesBinding::class.java, CreateMethod.BIND)

    companion object {
        private const val PARAM_FEATURE = "FEATURE"
        // The feature goes into the arguments, so it is still there when the fragment is
        // recreated. A fragment made with the plain constructor has no argument, and onViewCreated
        // then shows the error snackbar.
        fun newInstance(feature: Features): FeatureDetailFragment {
            val fragment = FeatureDetailFragment()
            val args = Bundle().apply {
                putParcelable(PARAM_FEATURE, feature)
            }
            fragment.arguments = args
            return fragment
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadDescriptionHtml(html: String) {
        val descriptionHtml = html.replace("href=\"www", "href=\"https://www").replace("src=\"//www", "src=\"https://www")
        val style = "<style>" +
            "img{display: inline;height: auto;max-width: 100%;}" +
            "iframe{display: inline;max-width: 100%;width: 100%}" +
            "</style>"
        binding.wvTable.apply {
            setBackgroundColor(Color.TRANSPARENT)
            // The style block is joined in front of the description text. A null base URL means
            // relative links in the HTML have no base to resolve against.
            loadDataWithBaseURL(null, style + descriptionHtml, "text/html", "UTF-8", null)
            // JavaScript is needed for the javascript: URL in onPageFinished that turns the body
            // text white.
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    this@apply.showView()
                    // White text is used because the background was made transparent above.
                    view.loadUrl("javascript:document.body.style.setProperty(\"color\", \"white\");")
                }

                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    // Returning true keeps the WebView from loading the link itself. If no
                    // installed app can open it, the tap does nothing. A null request or URL goes
                    // to the default handling.
                    request?.url?.let { uri ->
                        try {
                            startActivity(Intent(Intent.ACTION_VIEW, uri))
                        } catch (e: ActivityNotFoundException) {
                            // No installed app handles this link, so it is ignored.
                        }
                        return true
                    }
                    return super.shouldOverrideUrlLoading(view, request)
                }

                // This older String overload does the same as the request-based one and always
                // returns true, so the WebView never follows a link in place.
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    } catch (e: ActivityNotFoundException) {
                        // No installed app handles this link, so it is ignored.
                    }
                    return true
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Bars are shown while this screen is started and hidden when it stops, so the two calls
        // come in pairs with the lifecycle.
        showSystemBars(activity)
    }

    override fun onStop() {
        super.onStop()
        hideSystemBars(activity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument shows the error snackbar instead. A feature with a null description
        // shows only its title, and the WebView is never loaded.
        arguments?.getParcelable<Features?>(PARAM_FEATURE)?.let { feature ->
            binding.tvTitle.text = feature.title
            feature.descriptionAsHtml?.let { loadDescriptionHtml(it) }
        } ?: run {
            Snackbar.make(binding.scrollView, getString(R.string.something_wrong), Snackbar.LENGTH_SHORT).show()
        }
    }
}
