/*
 * Shows a transaction history screen with two pages, wallet and asset, in a ViewPager linked to a
 * TabLayout. onCreate reads the launch extras written by createIntent and may show a snackbar. It
 * then builds the pager whose fragments get those values, the pager and this activity, and sets up
 * the tabs, their fonts and the header icons. The transaction type is applied last, and again
 * whenever a fragment calls onTabChanged. A type either hides the tabs, shows a sub-header and
 * picks a page, or only picks a page. Back presses pop fragments first, then may open the home
 * screen.
 */
package com.pellator.Pluang.ui.transactionHistory

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.PellaTor.R
import com.PellaTor.databinding.ActivityTransactionHistoryNewBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.ui.home.HomeActivity
import com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory.TransactionHistoryFragment
import com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory.assetTransactionHistory.AssetTransactionHistoryViewModel
import com.pellator.Pluang.utils.AssetPagerAdapter
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.uiUtils.UiComponents.SnackbarIconState
import com.pellator.Pluang.utils.uiUtils.UiComponents.SnackbarState
import com.pellator.Pluang.utils.uiUtils.UiComponents.getCustomSnackbar
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject
import transactionhistory.NewTransactionClickListener

/**
 * Implements InitTransactionViewListener so the fragments it creates can report a new transaction
 * type through onTabChanged.
 */
class NewTransactionActivity : BaseActivity<AssetTransactionHistoryViewModel>(),
    TransactionHistoryFragment.InitTransactionViewListener {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * mode through toastText are filled from the launching Intent in onCreate; mode also serves as
     * the sub-header text for pocket, cryptocurrency and stock-index.
     */
    var mode: String? = null
    var pocketId: String? = null
    var globalStockSymbol: String? = null
    /**
     * Read by onBackPressed to open the home screen instead of the default back behaviour.
     */
    var redirectToHomeScreen: Boolean = false
    var toastText: String? = null
    private lateinit var viewPager: ViewPager
    private var isErrorToast: Boolean? = null
    private var pagerAdapter: AssetPagerAdapter? = null

    /**
     * Stays null unless the Intent carries a "stock_ids" array.
     */
    private var stockIds: IntArray? = null
    /**
     * The default "asset" makes applyTransactionType select page 1 with the tabs still visible.
     */
    var transactionType = "asset"

    private lateinit var binding: ActivityTransactionHistoryNewBinding

    /**
     * viewPager is lateinit and assigned in onCreate, so calling this any earlier throws
     * UninitializedPropertyAccessException.
     */
    fun getViewPager(): ViewPager {
        return viewPager
    }

    override fun onTabChanged(transactionType: String?) {
        applyTransactionType(transactionType)
    }

    // Page 0 holds the wallet history, page 1 the asset history
    private fun applyTransactionType(transactionType: String?) {
        // Every type except "asset" and the fallback sets isEnabled false on the pager. For
        // example, "usd-cash" hides the tabs and divider, shows the USD cash label and selects
        // page 0. A null or unknown type only selects page 0.
        when (transactionType) {
            "idr-cash" -> {
                getViewPager().isEnabled = false
                showSubHeader(0, getString(R.string.idr_cash))
            }

            "usd-cash" -> {
                getViewPager().isEnabled = false
                showSubHeader(0, getString(R.string.usd_cash))
            }

            "usd-margin" -> {
                getViewPager().isEnabled = false
                showSubHeader(
                    0,
                    getString(R.string.usd_margin)
                )
            }

            "pocket" -> {
                // Unlike showSubHeader, this hides only the tab layout and keeps the divider line.
                // It also reaches page 0 by selecting tab 0, which the linked pager follows.
                getViewPager().isEnabled = false
                binding.transactionTabLayout.hideView()
                binding.tvSubHeader.showView()
                binding.tvSubHeader.text = mode
                binding.transactionTabLayout.selectTab(binding.transactionTabLayout.getTabAt(0))
            }

            "global-stock" -> {
                getViewPager().isEnabled = false
                // "global-stock" and "fund" both label with globalStockSymbol, while
                // "cryptocurrency" and "stock-index" use mode.
                showSubHeader(1, globalStockSymbol)
            }

            "fund" -> {
                getViewPager().isEnabled = false
                showSubHeader(1, globalStockSymbol)
            }

            "cryptocurrency" -> {
                getViewPager().isEnabled = false
                showSubHeader(1, mode)
            }

            "stock-index" -> {
                getViewPager().isEnabled = false
                showSubHeader(1, mode)
            }

            "gold" -> {
                getViewPager().isEnabled = false
                showSubHeader(
                    1,
                    getString(R.string.gold_text)
                )
            }

            "asset" -> selectPage(1)
            else -> {
                selectPage(0)
            }
        }
    }

    private fun selectPage(index: Int) {
        getViewPager().currentItem = index
    }

    /**
     * Hides both the tabs and the divider line before showing the label. A null displayName leaves
     * the label empty.
     */
    private fun showSubHeader(index: Int, displayName: String?) {
        setVisibilityOnViews(
            View.GONE,
            binding.transactionTabLayout,
            binding.viewLine
        )
        binding.tvSubHeader.showView()
        binding.tvSubHeader.text = displayName
        selectPage(index)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTransactionHistoryNewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        (applicationContext as MainApplication).component.inject(this)
        // A missing or null "transactionType" extra falls back to "asset", as happens when
        // createIntent gets no type.
        intent?.let {
            transactionType = it.getStringExtra("transactionType") ?: "asset"
            mode = it.getStringExtra("mode")
            globalStockSymbol = it.getStringExtra("globalStockSymbol")
            pocketId = it.getStringExtra("pocketId")
            redirectToHomeScreen = it.getBooleanExtra("redirectToHomeScreen", false)
            toastText = it.getStringExtra("toastText")
            // Defaults to false when absent, so a toast without the flag uses the positive style.
            isErrorToast = it.getBooleanExtra("isErrorToast", false)
            it.getIntArrayExtra("stock_ids")?.let { ids -> stockIds = ids }

        }
        // Shown only for non-empty text. The error flag picks the negative state and cross icon,
        // otherwise the positive state and tick.
        if (!toastText.isNullOrEmpty())
            getCustomSnackbar(
                if (isErrorToast == true) SnackbarState.NEGATIVE else SnackbarState.POSITIVE,
                if (isErrorToast == true) SnackbarIconState.ICON_CROSS else SnackbarIconState.ICON_TICK,
                toastText ?: ""
            )
        // Must be assigned before any getViewPager call below, including the final
        // applyTransactionType.
        viewPager = binding.vpTransactionHistory

        // Each page fragment is built with the same launch values, the pager and this activity.
        pagerAdapter = AssetPagerAdapter(supportFragmentManager) {

            TransactionHistoryFragment().getInstance(
                transactionType,
                mode,
                globalStockSymbol,
                pocketId,
                viewPager,
                this@NewTransactionActivity,
                stockIds
            )
        }

        // Two titles give two pages and two tabs. Their order fixes the indices used by
        // applyTransactionType.
        pagerAdapter!!.items.addAll(
            listOf(
                getString(R.string.wallet_text),
                getString(R.string.asset)
            )
        )
        // The adapter is set before setupWithViewPager, which builds the tabs from it.
        getViewPager().adapter = pagerAdapter

        // Nested scrolling is turned off only when the pager's first child is a RecyclerView.
        val recyclerView = getViewPager().getChildAt(0)
        if (recyclerView is RecyclerView) {
            getViewPager().getChildAt(0).isNestedScrollingEnabled = false
        }
        binding.transactionTabLayout.setupWithViewPager(getViewPager())
        // Overwrites each tab's text with the matching title and skips any index with no tab.
        for (i in pagerAdapter!!.items.indices) {
            val tab: TabLayout.Tab = binding.transactionTabLayout.getTabAt(i) ?: continue
            tab.text = pagerAdapter!!.items[i] as CharSequence
        }
        // The back icon gets the click listener with 0 and the report icon the one with 1.
        binding.ivBack.setOnClickListener(
            NewTransactionClickListener(
                this,
                0
            )
        )
        binding.ivTransactionReport.setOnClickListener(
            NewTransactionClickListener(
                this,
                1
            )
        )

        // Starting fonts assume tab 0 is selected: medium for tab 0, regular for tab 1. A null
        // font from getFont leaves that tab unchanged.
        val tabZero = binding.transactionTabLayout.getTabAt(0)
        val tabOne = binding.transactionTabLayout.getTabAt(1)
        tabZero?.let {
            ResourcesCompat.getFont(it.view.context, R.font.founders_grotesk_pro_medium)
                ?.let { it1 ->
                    setTabTypeface(
                        it,
                        it1
                    )
                }
        }
        tabOne?.let {
            ResourcesCompat.getFont(it.view.context, R.font.founders_grotesk_pro_regular)
                ?.let { it1 ->
                    setTabTypeface(
                        it,
                        it1
                    )
                }
        }
        // Keeps the selected tab in the medium font and unselected tabs in regular. It is
        // registered before applyTransactionType, so a later move to page 1 also swaps the fonts.
        binding.transactionTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                ResourcesCompat.getFont(
                    tab.view.context,
                    R.font.founders_grotesk_pro_medium
                )?.let { setTabTypeface(tab, it) }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                ResourcesCompat.getFont(
                    tab.view.context,
                    R.font.founders_grotesk_pro_regular
                )?.let { setTabTypeface(tab, it) }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })

        // Runs last so the pager, tabs and font listener all exist. For "gold" this hides the tabs
        // and selects page 1 with the gold label.
        applyTransactionType(transactionType)
    }

    companion object {
        /**
         * Every extra is written even when null. "isIndoFlow" is always false and is not read in
         * this class.
         */
        fun createIntent(
            activity: Activity,
            mTransactionType: String? = null,
            mode: String? = null,
            globalStockSymbol: String? = null,
            pocketId: String? = null,
            redirectToHomeScreen: Boolean = false,
            stock_ids: IntArray? = null,
            toastText: String? = null,
            isErrorToast: Boolean? = null,
        ): Intent {
            return Intent(activity, NewTransactionActivity::class.java).apply {
                putExtra("transactionType", mTransactionType)
                putExtra("mode", mode)
                putExtra("globalStockSymbol", globalStockSymbol)
                putExtra("pocketId", pocketId)
                putExtra("isIndoFlow", false)
                putExtra("redirectToHomeScreen", redirectToHomeScreen)
                putExtra("toastText", toastText)
                putExtra("stock_ids", stock_ids)
                putExtra("isErrorToast", isErrorToast)
            }
        }

        /**
         * Passes only the type, so mode, symbol and pocket id are null and the other values keep
         * their defaults.
         */
        fun intentForTransactionType(activity: Activity, transactionType: String?): Intent {
            return createIntent(activity, transactionType, null, null, null)
        }
    }


    /**
     * Changes only direct TextView children of the tab view. Text nested deeper is not reached.
     */
    private fun setTabTypeface(tab: TabLayout.Tab, typeface: Typeface) {
        for (c in 0 until tab.view.childCount) {
            val tabViewChild = tab.view.getChildAt(c)
            if (tabViewChild is TextView) {
                tabViewChild.typeface = typeface
            }
        }
    }

    /**
     * Fragment back stack entries are popped first. With redirectToHomeScreen set, the home screen
     * is started on the home menu item, and super.onBackPressed is not called.
     */
    override fun onBackPressed() {
        when {
            supportFragmentManager.backStackEntryCount > 0 -> {
                supportFragmentManager.popBackStack()
            }
            redirectToHomeScreen -> {
                startActivity(HomeActivity.createIntent(this, R.id.menu_home))
            }
            else -> super.onBackPressed()
        }
    }
}
