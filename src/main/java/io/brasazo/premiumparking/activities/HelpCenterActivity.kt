/*
 * Shows the web help center in a WebView with a progress bar and a close-icon toolbar. onCreate
 * sets the enter animation and then wires up the WebView and the toolbar. The WebViewClient keeps
 * link navigation inside the same WebView and switches between the spinner and the page during
 * loading. Back steps through the WebView history first, and the toolbar close icon finishes the
 * activity at once.
 */
package io.brasazo.premiumparking.activities

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import by.kirich1409.viewbindingdelegate.viewBinding
import app.extensions.hideView
import app.extensions.showView
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.activities.base.BaseMvpAppCompatActivity
import io.brasazo.premiumparking.databinding.ActivityHelpCenterBinding

class HelpCenterActivity : BaseMvpAppCompatActivity() {

    private val binding: ActivityHelpCenterBinding by viewBinding()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help_center)
        overridePendingTransition(R.anim.slide_up_info, R.anim.no_change)
        initViews()
        initToolbar()
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbarHelpCenter.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbarHelpCenter.toolbar.apply {
            title = resources.getString(R.string.title_help_center)
            setNavigationIcon(R.drawable.ic_close_white_24dp)
            setNavigationOnClickListener { goBack() }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initViews() {
        binding.wvHelpCenter.apply {
            // loading starts before JavaScript is enabled and the client is attached, and both
            // settings are applied in this same call.
            loadUrl("https://support.company.example/support/home")
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    // The page stays hidden while it loads, so partly drawn content is not shown
                    // under the spinner.
                    binding.wvHelpCenter.hideView()
                    binding.pbHelpCenter.showView()
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    binding.pbHelpCenter.hideView()
                    binding.wvHelpCenter.showView()
                }

                // This overload is the one WebView calls on Android N and newer, while the String
                // overload below covers older versions.
                @TargetApi(Build.VERSION_CODES.N)
                override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: WebResourceRequest?
                ): Boolean {
                    // Returning true after loading the URL in this WebView keeps the link out of
                    // external apps. A null request falls through to false, and WebView handles
                    // it.
                    request?.run {
                        binding.wvHelpCenter.loadUrl(request.url.toString())
                        return true
                    }
                    return false
                }

                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    url?.run {
                        binding.wvHelpCenter.loadUrl(url)
                        return true
                    }
                    return false
                }
            }
        }
    }

    override fun onBackPressed() {
        if (binding.wvHelpCenter.canGoBack()) {
            binding.wvHelpCenter.goBack()
        } else {
            // Once the history is used up, back closes the screen the same way the toolbar close
            // icon does.
            goBack()
        }
    }

    private fun goBack() {
        finish()
    }

}
