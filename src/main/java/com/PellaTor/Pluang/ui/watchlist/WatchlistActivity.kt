/*
 * Hosts the watchlist screens and picks which one to show from the "mode" extra built by
 * createIntent. onCreate injects the view-model factory and reads the extras, decoding the asset
 * list from JSON with a shared Gson. It adds the mode's first fragment only on a fresh start,
 * leaving restored fragments in place after recreation. The activity's WatchlistViewModel carries
 * the createWatchlist flag, the favourite asset codes, the loading state and the edit-exit guard.
 * Back presses end in popFragmentOrFinish, which pops the back stack until one entry remains and
 * then closes the activity.
 */
package com.pellator.Pluang.ui.watchlist

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.PellaTor.R
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.ui.watchlist.addWatchList.WatchListAddFragment
import com.pellator.Pluang.ui.watchlist.watchlistGroup.WatchlistGroupListFragment
import com.pellator.Pluang.ui.watchlist.watchlistListing.WatchlistAssetListingFragment
import com.pellator.Pluang.utils.addFragment
import com.pellator.Pluang.utils.isNotEmpty
import com.pellator.Pluang.utils.replaceWatchlistFragment
import com.pellator.domain.model.synoRio.watchlistHome.AssetInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject

class WatchlistActivity : BaseActivity<WatchlistViewModel>() {
    var mode: String? = null
    private var assetList: List<AssetInfo>? = null
    /**
     * Defaults to 0 when the intent has no "watchlistId"; createGroupIntent also passes 0.
     */
    var watchlistId = 0
    private var watchlistName: String? = null
    private var watchlistIcon: String? = null
    private var source: String? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var watchlistViewModel: WatchlistViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (this.applicationContext as MainApplication).component.inject(this)

        watchlistViewModel =
            ViewModelProvider(this, viewModelFactory).get(WatchlistViewModel::class.java)
        setContentView(R.layout.activity_watchlist)
        mode = intent?.getStringExtra("mode")
        // The anonymous TypeToken subclass keeps the generic List type at runtime, so Gson builds
        // AssetInfo elements. A null "asset_list" extra makes fromJson return null, which leaves
        // assetList null.
        val typeToken = object : TypeToken<List<AssetInfo?>?>() {}.type
        assetList = gson.fromJson<List<AssetInfo>>(
            intent.getStringExtra("asset_list"),
            typeToken
        )
        watchlistIcon = intent?.getStringExtra("watchlist_icon")
        watchlistName = intent?.getStringExtra("watchlist_name")
        watchlistId = intent?.getIntExtra("watchlistId", 0) ?: 0
        source = intent?.getStringExtra("source")
        // maxCount lives in the companion, so every instance shares it and the latest onCreate
        // wins. A missing or null extra, as from createGroupIntent, gives 50.
        maxCount = intent?.getIntExtra("max_count", 50) ?: 50

        // The savedInstanceState check stops a second copy of the fragment being added after
        // recreation, when the fragment manager restores the old one itself. A null or unknown
        // mode matches no branch and adds nothing.
        if (savedInstanceState == null && mode.equals("addWatchlist", ignoreCase = true)) {
            addFragment(
                this,
                R.id.watchlist_main_layout,
                WatchListAddFragment.newInstance(
                    intent.getStringExtra("asset_list"), watchlistId, watchlistName, watchlistIcon,
                    source, maxCount
                ),
                "WatchListAddFragment", true
            )
        } else if (savedInstanceState == null && mode.equals("watchlistGroup", ignoreCase = true)) {
            val isCreateWatchlist = intent?.getBooleanExtra("create_watchlist", false)
            // The flag is written to the view model before the group fragment is shown; a missing
            // extra gives false.
            watchlistViewModel.createWatchlist = isCreateWatchlist ?: false
            val watchlistGroupListFragment = WatchlistGroupListFragment()
            val args = Bundle()
            args.putString("source", source)
            watchlistGroupListFragment.arguments = args
            replaceWatchlistFragment(
                this,
                watchlistGroupListFragment,
                "WatchlistGroupListFragment"
            )
        } else if (savedInstanceState == null && mode.equals("seeAllWatchlist", ignoreCase = true)) {
            // The home's "see all" of its selected watchlist: that watchlist's listing.
            replaceWatchlistFragment(
                this,
                WatchlistAssetListingFragment.newInstance(watchlistId, intent.getIntExtra("watchlistCount", 0)),
                "WatchlistAssetListingFragment"
            )
        }
        // Runs on every creation, restored ones included, unlike the fragment setup above.
        setupViews()
    }

    /** The screen shows its loading indicator while the watchlists are being saved. */
    private fun setupViews() {
        watchlistViewModel.isLoadingGroups.observe(this) { loading ->
            if (loading == true) showLoading() else hideLoading()
        }
    }

    /** Marks the assets that the watchlist already holds, so the add-asset lists show them added. */
    fun onAddAssetScreenOpened() {
        // Takes each asset's nested watchlistAssetCode and drops assets whose info or code is
        // null. With no parsed list, nothing is added.
        assetList?.mapNotNull { it.assetInfo?.watchlistAssetCode }?.let { watchlistViewModel.favouriteAssetCodes.addAll(it) }
    }

    fun showActionBar() {
        supportActionBar?.show()
    }

    override fun onBackPressed() {
        if (supportFragmentManager.fragments.isNotEmpty()) {
            // Only the tag of the first fragment in the manager's list picks the branch. A
            // fragment without a tag falls through to else.
            val fragment = supportFragmentManager.fragments[0].tag
            when (fragment) {
                "WatchListAddFragment" -> {
                    popFragmentOrFinish()
                }
                "EditWatchlistGroupFragment" -> {
                    // While the edit screen may not be left, back does not navigate. It posts true
                    // to isLoadingGroups, which setupViews turns into the loading indicator.
                    if (!watchlistViewModel.canExitEditGroup) {
                        watchlistViewModel.isLoadingGroups.postValue(true)
                    } else {
                        popFragmentOrFinish()
                    }
                }
                else -> {
                    popFragmentOrFinish()
                }
            }
        } else {
            popFragmentOrFinish()
        }
    }

    private fun popFragmentOrFinish() {
        // With two entries, back returns to the first. With one or none, back closes the activity
        // instead of popping.
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    companion object {
        private val gson = Gson()
        private var maxCount = 50
        /**
         * Every value travels as an extra that onCreate reads. A screen is added only when mode is
         * "addWatchlist", "watchlistGroup" or "seeAllWatchlist", with case ignored.
         */
        fun createIntent(
            context: FragmentActivity,
            mode: String,
            assetsData: String?,
            watchlistName: String?,
            watchlistIcon: String?,
            watchlistId: Int,
            createWatchlist: Boolean,
            source: String,
            maxCount: Int?
        ): Intent {
            val intent = Intent(context, WatchlistActivity::class.java)
            intent.putExtra("mode", mode)
            intent.putExtra("asset_list", assetsData)
            intent.putExtra("watchlist_name", watchlistName)
            intent.putExtra("watchlist_icon", watchlistIcon)
            intent.putExtra("watchlistId", watchlistId)
            intent.putExtra("create_watchlist", createWatchlist)
            intent.putExtra("max_count", maxCount)
            intent.putExtra("source", source)
            return intent
        }

        /**
         * Opens the group list in create mode with no assets, name, icon or id, source "ADP" and
         * no max count, so onCreate falls back to 50.
         */
        fun createGroupIntent(context: BaseActivity<*>): Intent {
            return createIntent(context, "watchlistGroup",
                null, null, null, 0, true, "ADP", null)
        }
    }
}
