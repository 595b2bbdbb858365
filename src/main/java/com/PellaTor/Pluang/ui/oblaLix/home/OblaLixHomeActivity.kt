/*
 * Hosts a home screen whose onCreate injects dependencies, binds the layout, gets OblaLixViewModel
 * and reads the fee-tiering setting. It then wires the listeners and three state observers before
 * loading data. The handler classes in this package call back into its internal buildShareText,
 * openWebView and trackClick, and use isScreenAction to separate screen navigation from web links.
 * The header is requested again on every resume.
 */
package com.pellator.Pluang.ui.oblaLix.home

import analytics.ReferralCodeProvider
import android.os.Bundle
import app.callbacks.ScrollRefreshSocketLoginCallbacks
import androidx.lifecycle.ViewModelProvider
import com.PellaTor.R
import com.PellaTor.databinding.ActivityOblaLixHomeActivityBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.ui.oblaLix.OblaLixHelper
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.utils.events.EventTracker
import com.pellator.domain.model.synoRio.ClickAction
import java.util.HashMap
import javax.inject.Inject
import app.home.listener.HomeClickListener

class OblaLixHomeActivity : BaseActivity<OblaLixViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var oblaLixViewModel: OblaLixViewModel
    lateinit var binding: ActivityOblaLixHomeActivityBinding

    val oblaLixHelper: OblaLixHelper by lazy { OblaLixHelper() }
    var lastTitle: String? = null
    /**
     * Holds the last text built by buildShareText; the share and web-view handlers both use it,
     * and it persists across calls.
     */
    private var shareText: String? = null
    private var feeTieringEnabled: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as MainApplication).component.inject(this)
        binding = ActivityOblaLixHomeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModelFactory?.let {
            // This must be assigned before the observers and loadData below, or the lateinit
            // access throws.
            oblaLixViewModel = ViewModelProvider(this, viewModelFactory)[OblaLixViewModel::class.java]
        }
        // Read once per onCreate, before loadData. Missing user settings count as disabled.
        feeTieringEnabled =
            ReferralCodeProvider.getUserSettings()?.isFeeTieringEnabled
                ?: false

        // The three click listeners share one class, as do the three observers, and each group is
        // told apart only by the integer index passed in.
        binding.header.backButton.setOnClickListener(HomeClickListener(this, 0))
        binding.ivBackArrow.setOnClickListener(HomeClickListener(this, 1))
        binding.cardView.setOnClickListener(HomeClickListener(this, 2))
        binding.scrollView.setOnScrollChangeListener(
            ScrollRefreshSocketLoginCallbacks(5, binding, this)
        )
        oblaLixViewModel.accountState.observe(
            this,
            OblaLixHomeObserver(this, 0)
        )

        oblaLixViewModel.featureState.observe(
            this,
            OblaLixHomeObserver(this, 1)
        )

        oblaLixViewModel.headerState.observe(
            this,
            OblaLixHomeObserver(this, 2)
        )
        loadData()
    }

    override fun loadData() {
        super.loadData()
        // Feature data is always requested, while the account call depends on the flag read in
        // onCreate. A changed setting therefore takes effect only on the next onCreate.
        oblaLixViewModel.getOblaLixFeature()
        if (feeTieringEnabled) {
            oblaLixViewModel.getAccountInvestmentDetails("PLUANG_PLUS")
        }
    }

    // Keeps the previously built text when any of the parts is missing
    internal fun buildShareText(str: String?, str2: String?, str3: String?): String? {
        // For example, with a, b and c all non-null, the template's slots get a, b, c in that
        // order and the result is cached. A later call with any null returns that cached text, or
        // null if nothing has been built yet.
        if (str2 != null && str != null && str3 != null) {
            this.shareText = String.format(
                getString(R.string.check_out_this_investment_article),
                *arrayOf<Any>(str, str2, str3)
            )
        }
        return this.shareText
    }

    internal fun openWebView(url: String?) {
        if (!url.isNullOrEmpty()) {
            this.startActivity(WebViewActivity.createAuthIntent(this, url, "", true))
        }
    }

    internal fun trackClick(name: String?) {
        // The same name goes under EventTracker.keyName in both the params map and the bundle.
        this.eventTracker.trackEventWithParamsAndBundle(
            "priorityplus_page_clicks",
            HashMap<String, Any?>().apply {
                put(EventTracker.keyName, name)
            },
            Bundle().apply {
                putString(EventTracker.keyName, name)
            })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one right after onCreate, so the header is
        // refreshed each time the screen comes back.
        oblaLixViewModel.getOblaLixHeader(false)
    }

    companion object {
        internal fun isScreenAction(clickAction: ClickAction): Boolean {
            // For example, a type of null or "" gives false, "screen" or "SCREEN" gives true, and
            // "SCREEN_X" gives false.
            var isNullOrEmpty: Boolean =
                if (clickAction.type != null) clickAction.type.isNullOrEmpty() else true
            if (isNullOrEmpty) {
                return false
            }
            isNullOrEmpty = clickAction.type.equals("SCREEN", true)
            return isNullOrEmpty
        }
    }
}
