/*
 * Shows a web page under a header with the asset name and an optional beta label, reading the url,
 * label flag and name from the extras that createIntent puts. onCreate configures the WebView
 * through extension helpers and exposes a JavaScript bridge. It also covers the page until a load
 * finishes, while the chrome client drives a 0 to 100 progress bar. Cookies are enabled, including
 * third-party ones for this WebView, and all existing cookies are removed, with
 * TradingViewCookieCallback notified when that completes. Back presses step through web history
 * before leaving the screen.
 */
package com.pellator.Pluang.ui.assets.crypto

import android.app.Activity
import android.content.Intent
import android.content.res.AssetManager
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.content.ContextCompat
import tradingview.TradingViewCookieCallback
import com.PellaTor.R
import com.PellaTor.databinding.ActivityTradingViewBinding
import com.pellator.Pluang.base.BaseAppCompatActivity
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.webViewKit.MyWebViewClient
import com.pellator.Pluang.utils.webViewKit.WebViewJavaScriptInterface

class TradingViewActivity : BaseAppCompatActivity() {

    lateinit var binding: ActivityTradingViewBinding
    var url: String? = null
    private var showBetaLabel = false
    private var assetName: String? = null

    override fun getAssets(): AssetManager {
        return resources.assets
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTradingViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Missing extras leave url and assetName null and the beta label hidden.
        intent?.let {
            url = it.getStringExtra("url")
            showBetaLabel = it.getBooleanExtra("showBetaLabel", false)
            assetName = it.getStringExtra("assetName")
        }

        binding.apply {
            if (showBetaLabel)
                header.tvBetaLabel.visibility = View.VISIBLE
            else
                header.tvBetaLabel.visibility = View.GONE
            // A null name shows an empty heading.
            header.tvHeading.text = assetName

            progressBar.progressDrawable.setColorFilter(
                ContextCompat.getColor(
                    this@TradingViewActivity,
                    R.color.primaryColor
                ), android.graphics.PorterDuff.Mode.SRC_IN
            )
            // The 0 to 100 range matches the progress values that WebChromeClient reports.
            progressBar.progress = 0
            progressBar.max = 100
            webView.apply {
                configureSettings()
                disableScrollbars()
                setBackKeyHandler()
                // Page scripts reach this bridge through the global object named Android.
                addJavascriptInterface(
                    WebViewJavaScriptInterface(this@TradingViewActivity, eventHelper),
                    "Android"
                )
                webChromeClient = MyWebChromeClient()
                // Hides the cover once a page finishes, then lets the base client continue its own
                // handling.
                webViewClient = object : MyWebViewClient(this@TradingViewActivity) {
                    override fun onPageFinished(view: WebView, url: String) {
                        binding.cover.hideView()
                        super.onPageFinished(view, url)
                    }
                }
            }
            cover.showView()
            val mCookieManager = CookieManager.getInstance()
            mCookieManager.acceptCookie()
            mCookieManager.setAcceptThirdPartyCookies(binding.webView, true)
            // Cookie removal is asynchronous; the callback receives the activity, the cookie
            // manager and 0 once it completes.
            mCookieManager.removeAllCookies(
                TradingViewCookieCallback(
                    this@TradingViewActivity,
                    mCookieManager,
                    0
                )
            )

            // The header back arrow takes the same history-first path as the system back key.
            header.ivBack.setOnClickListener {
                onBackPressed()
            }
        }
    }

    override fun onBackPressed() {
        if (binding.webView.canGoBack())
            binding.webView.goBack()
        else
            super.onBackPressed()
    }

    inner class MyWebChromeClient : WebChromeClient() {
        /**
         * Any value below 100 shows the bar again, so a later navigation brings it back after a
         * finished load has hidden it.
         */
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            binding.progressBar.progress = newProgress
            if (newProgress == 100) {
                binding.progressBar.visibility = View.GONE
            } else {
                binding.progressBar.visibility = View.VISIBLE
            }
            super.onProgressChanged(view, newProgress)
        }
    }

    companion object {
        /**
         * The extra keys must match the ones onCreate reads; screenName records the simple class
         * name of the calling activity.
         */
        fun createIntent(
            activity: Activity,
            url: String?,
            assetName: String?,
            showBetaLabel: Boolean
        ): Intent {
            return Intent(activity, TradingViewActivity::class.java).apply {
                this.putExtra("url", url)
                this.putExtra("screenName", activity.javaClass.simpleName)
                this.putExtra("showBetaLabel", showBetaLabel)
                this.putExtra("assetName", assetName)
            }
        }
    }
}
