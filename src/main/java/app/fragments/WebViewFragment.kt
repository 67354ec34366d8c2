/*
 * Loads a URL passed in the arguments into a WebView with JavaScript enabled and shows a progress
 * bar from each page start to its finish. HTTP auth requests open a sign-in dialog whose
 * credentials are passed to the auth handler. Closing posts an AccountChangedEvent. It happens
 * either through the action button the hosting PaymentActionView shows, which then pops the back
 * stack, or through isEnabled once the page has no back history.
 */
package app.fragments

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.HttpAuthHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.dialogs.SignInDialog
import app.events.AccountChangedEvent
import app.extensions.hideView
import app.extensions.showView
import app.parking.view.PaymentActionView
import app.ui2.EnabledProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.databinding.FragmentWebViewBinding
import io.brasazo.premiumparking.events.Events

class WebViewFragment : Fragment(R.layout.fragment_web_view), EnabledProvider {

    companion object {
        private const val ARG_URL = "arg_url"

        /**
         * The URL is kept in the arguments bundle, so it survives fragment recreation and is read
         * again in loadUrlFromArguments.
         */
        fun newInstance(url: String): WebViewFragment {
            val fragment = WebViewFragment()
            fragment.arguments = bundleOf(ARG_URL to url)
            return fragment
        }
    }

    private val binding by viewBinding<FragmentWebViewBinding>()
    /**
     * If the activity is not a PaymentActionView, no close button is shown. Its label comes from a
     * Stripe library string resource.
     */
    private fun setupToolbar() {
        (activity as? PaymentActionView)?.showActionButton(getString(com.stripe.android.R.string.close), null) {
            onCloseRequested()
            fragmentManager?.popBackStack()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadUrlFromArguments() {
        // Without a URL argument the method returns early, so no page loads and neither client is
        // attached.
        val url = arguments?.getString(ARG_URL) ?: return
        with(binding.webView) {
            loadUrl(url)
            settings.javaScriptEnabled = true
            webChromeClient = WebChromeClient()
            webViewClient = PageWebViewClient()
        }
    }

    private fun onCloseRequested() {
        Events.post(AccountChangedEvent())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadUrlFromArguments()
        setupToolbar()
    }

    // Goes back in the page history while possible; returns true only when the fragment may close.
    override fun isEnabled(): Boolean {
        // If the WebView has back history, this navigates one page back and returns false.
        // Otherwise it posts AccountChangedEvent and returns true.
        return when (binding.webView.canGoBack()) {
            true -> binding.webView.goBack().let { false }
            else -> onCloseRequested().let { true }
        }
    }

    /**
     * It is an inner class so it can reach binding and childFragmentManager of the fragment.
     */
    private inner class PageWebViewClient : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            binding.pbWebView?.showView()
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            binding.pbWebView?.hideView()
        }

        override fun onReceivedHttpAuthRequest(
            view: WebView?,
            handler: HttpAuthHandler?,
            host: String?,
            realm: String?
        ) {
            // The first callback falls back to the default WebViewClient handling, which cancels
            // the request. The second passes the user and password typed into the dialog to
            // handler.proceed.
            SignInDialog.DialogFactory.show(
                childFragmentManager,
                host,
                { super.onReceivedHttpAuthRequest(view, handler, host, realm) },
                { user, password -> handler?.proceed(user, password) },
            )
        }
    }
}
