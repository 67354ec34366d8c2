package io.brasazo.premiumparking.activities.base

import android.annotation.SuppressLint
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.Toolbar
import analytics.AnalyticsTracker
import io.brasazo.premiumparking.R

/**
 * A venue or event that may be a cruise: a cruise shows the cruise line's page in the
 * layout_web_cruise part (cruise_toolbar, webView, progressBar) instead of the map and the nearby
 * locations.
 */
abstract class WebCruiseActivity : SearchResultWithCollapsedToolbarActivity() {

    protected fun initCruiseToolbar() {
        findViewById<View>(R.id.appbar)?.visibility = View.GONE
        findViewById<View>(R.id.ns_scroll)?.visibility = View.GONE
        findViewById<View>(R.id.layout_web_cruise)?.visibility = View.VISIBLE
        findViewById<Toolbar>(R.id.cruise_toolbar)?.let { setSupportActionBar(it) }
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = getTitleName()
        }
    }

    /** Loads the page; the event is tracked once it has loaded. */
    @SuppressLint("SetJavaScriptEnabled")
    protected fun showCruiseInWebView(url: String, loadedEventName: String) {
        val webView = findViewById<WebView>(R.id.webView) ?: return
        val progress = findViewById<View>(R.id.progressBar)
        progress?.visibility = View.VISIBLE
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                progress?.visibility = View.GONE
                AnalyticsTracker.trackSimpleEvent(loadedEventName)
            }
        }
        webView.loadUrl(url)
    }
}
