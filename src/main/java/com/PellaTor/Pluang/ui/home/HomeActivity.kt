package com.pellator.Pluang.ui.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.PellaTor.R
import com.PellaTor.databinding.ActivityHomeBinding
import com.pellator.Pluang.base.BaseAppCompatActivity
import com.pellator.Pluang.ui.explore.MasterExploreFragment
import com.pellator.Pluang.ui.feedsScreen.FeedFragment
import com.pellator.Pluang.ui.portfolio.fragment.PortfolioFragment
import com.pellator.Pluang.ui.rating.RatingFragment
import com.pellator.Pluang.ui.synoRio.SynoRioFragment
import com.pellator.Pluang.ui.wallet.MasterWalletFragment

/**
 * The main screen: a bottom navigation over the home, explore, portfolio, wallet and feed tabs,
 * each shown as a fragment in the main frame. Other screens open it through the intent factories
 * below; the extras they set ("layoutId" for the tab, "selectedTab"/"selectedBucket" for explore,
 * "TAB" for portfolio, "walletMode" for wallet, "url" for the feed) are read when a tab's fragment
 * is created, so a caller may also put them on this screen's intent before switching tabs.
 */
class HomeActivity : BaseAppCompatActivity() {

    lateinit var binding: ActivityHomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.activityHomeBnv.setOnItemSelectedListener { item ->
            showTab(item.itemId)
            true
        }
        if (savedInstanceState == null) {
            binding.activityHomeBnv.selectedItemId = intent.getIntExtra(EXTRA_LAYOUT_ID, R.id.menu_home)
        }
    }

    /** A push's rating prompt (FirebaseManager stores it and sends RATING_DIALOG_BROADCAST). */
    private val ratingReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = showRatingDialog()
    }

    override fun onResume() {
        super.onResume()
        LocalBroadcastManager.getInstance(this).registerReceiver(ratingReceiver, IntentFilter("RATING_DIALOG_BROADCAST"))
        showRatingDialog()
    }

    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(ratingReceiver)
    }

    /** Shows the rating sheet while a push's prompt for this screen is stored (RatingFragment clears it). */
    fun showRatingDialog() {
        val preference = sharedPreferenceHelper.samplePreference
        if (!preference.getBooleanValue("is_show_rating_dialog") || supportFragmentManager.findFragmentByTag("rating") != null ||
            !"home".equals(preference.sharedPreferences.getString("rating_dialog_screen_name", null), ignoreCase = true)) return
        RatingFragment().apply {
            arguments = Bundle().apply { putString("dialogSource", preference.sharedPreferences.getString("rating_dialog_source_name", null)) }
        }.show(supportFragmentManager, "rating")
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        binding.activityHomeBnv.selectedItemId = intent.getIntExtra(EXTRA_LAYOUT_ID, R.id.menu_home)
    }

    /** Puts the tab's fragment, made from the current intent's extras, into the main frame. */
    private fun showTab(menuId: Int) {
        val fragment = createTabFragment(menuId) ?: return
        supportFragmentManager.beginTransaction()
            .replace(R.id.activity_home_main_frame, fragment)
            .commitAllowingStateLoss()
    }

    private fun createTabFragment(menuId: Int): Fragment? {
        return when (menuId) {
            R.id.menu_home -> SynoRioFragment()
            R.id.menu_feeds -> FeedFragment()
            R.id.menu_portfolio -> PortfolioFragment().apply {
                arguments = Bundle().apply { putInt(EXTRA_PORTFOLIO_TAB, intent.getIntExtra(EXTRA_PORTFOLIO_TAB, 0)) }
            }
            R.id.menu_wallet -> MasterWalletFragment().apply {
                arguments = Bundle().apply { putString("mode", intent.getStringExtra(EXTRA_WALLET_MODE)) }
            }
            R.id.menu_explore -> MasterExploreFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_SELECTED_TAB, intent.getStringExtra(EXTRA_SELECTED_TAB))
                    putString(EXTRA_SELECTED_BUCKET, intent.getStringExtra(EXTRA_SELECTED_BUCKET))
                }
            }
            else -> null
        }
    }

    fun selectBottomMenu(menuId: Int) {
        binding.activityHomeBnv.selectedItemId = menuId
    }

    fun selectBottomNavigationItem(menuId: Int) = selectBottomMenu(menuId)

    fun selectMenuItem(menuId: Int) = selectBottomMenu(menuId)

    fun selectBottomTab(menuId: Int) = selectBottomMenu(menuId)

    fun openTab(menuId: Int) = selectBottomMenu(menuId)

    /** Opens the wallet tab on the given wallet ("Crypto", "usd", ...). */
    fun openWalletTab(walletMode: String) {
        intent.putExtra(EXTRA_WALLET_MODE, walletMode)
        selectBottomMenu(R.id.menu_wallet)
    }

    companion object {
        const val EXTRA_LAYOUT_ID = "layoutId"
        const val EXTRA_SELECTED_TAB = "selectedTab"
        const val EXTRA_SELECTED_BUCKET = "selectedBucket"
        const val EXTRA_PORTFOLIO_TAB = "TAB"
        const val EXTRA_WALLET_MODE = "walletMode"

        /** Home opened on a bottom-navigation tab (R.id.menu_home, menu_wallet, ...). */
        @JvmStatic
        fun createIntent(context: Context?, menuId: Int): Intent =
            Intent(context, HomeActivity::class.java).putExtra(EXTRA_LAYOUT_ID, menuId)

        /** Home opened on the explore tab, on an asset category tab and optionally a bucket. */
        @JvmStatic
        fun createIntent(context: Context?, assetTab: String?, bucketCode: String?): Intent =
            createIntent(context, R.id.menu_explore)
                .putExtra(EXTRA_SELECTED_TAB, assetTab)
                .putExtra(EXTRA_SELECTED_BUCKET, bucketCode)

        @JvmStatic
        fun newIntent(context: Context?, menuId: Int): Intent = createIntent(context, menuId)

        @JvmStatic
        fun newIntent(context: Context?, assetTab: String?, bucketCode: String?): Intent =
            createIntent(context, assetTab, bucketCode)

        @JvmStatic
        fun getStartIntent(context: Context?, menuId: Int): Intent = createIntent(context, menuId)

        @JvmStatic
        fun createMenuIntent(context: Context?, menuId: Int): Intent = createIntent(context, menuId)

        @JvmStatic
        fun startHomeTabIntent(context: Context?, menuId: Int): Intent = createIntent(context, menuId)

        @JvmStatic
        fun createTabIntent(context: Context?, assetTab: String?, bucketCode: String?): Intent =
            createIntent(context, assetTab, bucketCode)

        @JvmStatic
        fun startHomeIntent(context: Context?, assetTab: String?, bucketCode: String?): Intent =
            createIntent(context, assetTab, bucketCode)
    }
}
