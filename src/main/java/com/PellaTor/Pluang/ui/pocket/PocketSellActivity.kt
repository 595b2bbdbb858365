/*
 * Hosts the pocket sell flow. It reads the pocket id, sell type, pocket type and a JSON asset list
 * from its intent, then places the first fragment into pocket_container. A partialSell type starts
 * at the asset list fragment; any other type, including null, goes straight to the confirmation
 * fragment for a full sell. The activity creates the shared PocketViewModel with the injected
 * factory, so its fragments can fetch the same instance through ViewModelProvider(activity). Back
 * presses pop fragments until one remains, and from the completed screen they go home instead.
 */
package com.pellator.Pluang.ui.pocket

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.PellaTor.R
import com.PellaTor.databinding.ActivityPocketSellBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.ui.home.HomeActivity
import com.pellator.Pluang.utils.replaceFragment
import com.google.gson.Gson

class PocketSellActivity : BaseActivity<PocketViewModel>() {
    /**
     * Assigned by the injection call in onCreate, which must run before the ViewModelProvider line
     * reads it.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var binding: ActivityPocketSellBinding

    private var userPocketId: Long? = null
    private var sellTransactionType: String? = null
    private var pocketAssetWiseList: String? = null
    private var pocketType: String? = null

    override fun onBackPressed() {
        // With more than one entry the current fragment decides what back does; with one entry or
        // none the activity finishes instead of popping.
        if (supportFragmentManager.backStackEntryCount > 1) {
            val currentFragment = supportFragmentManager.findFragmentById(R.id.pocket_container)
            if (currentFragment != null) {
                // From the completed screen, back skips the earlier sell steps: the activity
                // finishes and HomeActivity opens for menu_home.
                if (currentFragment is PocketCompletedFragment) {
                    finish()
                    val intent = HomeActivity.newIntent(this, R.id.menu_home)
                    startActivity(intent)
                } else {
                    supportFragmentManager.popBackStack()
                }
            } else {
                supportFragmentManager.popBackStack()
            }
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as MainApplication).component.inject(this)
        binding = ActivityPocketSellBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The returned instance is discarded, but creating it with the injected factory stores it
        // in this activity's ViewModelStore. Later lookups by fragments then return it without
        // needing the factory.
        ViewModelProvider(this, viewModelFactory).get(PocketViewModel::class.java)

        intent?.apply {
            // A missing extra yields 0L, so userPocketId is null only when there is no intent at
            // all.
            userPocketId = getLongExtra("userPocketId", 0L)
            sellTransactionType = getStringExtra("sellTransactionType")
            pocketAssetWiseList = getStringExtra("pocketAssetWiseList")
            pocketType = getStringExtra("pocketType")
        }

        // Skipped on recreation, because the fragment manager restores the existing fragments
        // itself.
        if (savedInstanceState == null) userPocketId?.let {
            // Case-sensitive and null-safe: a null or differently cased type takes the full-sell
            // branch.
            if (sellTransactionType.equals("partialSell", false)) {
                replaceFragment(
                    this,
                    R.id.pocket_container,
                    PockeSellAssetListFragment.newInstance(it, pocketAssetWiseList, pocketType),
                    "pocketListFragment",
                    true
                )
            } else {
                // Full sell passes only the pocket id, the pocket type and fullSell; price,
                // category and asset id are left null.
                replaceFragment(
                    this,
                    R.id.pocket_container,
                    PocketConfirmationFragment.newSellInstance(
                        it, null, null, null, pocketType, "fullSell"
                    ),
                    "PocketSwipeFragment",
                    true
                )
            }
        }
    }

    companion object {
        private val gson = Gson()

        fun createIntent(
            activity: PocketDetailActivity,
            userPocketId: Long?,
            sellTransactionType: String?,
            pocketAssetWiseList: List<*>?,
            pocketType: String?
        ): Intent {
            val intent = Intent(activity, PocketSellActivity::class.java)
            // The Long? goes in as a boxed value, and a null id is read back as 0L by
            // getLongExtra.
            intent.putExtra("userPocketId", userPocketId)
            intent.putExtra(
                "sellTransactionType",
                sellTransactionType
            )
            intent.putExtra("pocketType", pocketType)
            // The list travels as a JSON string, and Gson writes a null list as the text null.
            intent.putExtra("pocketAssetWiseList", gson.toJson(pocketAssetWiseList))
            return intent
        }
    }
}
