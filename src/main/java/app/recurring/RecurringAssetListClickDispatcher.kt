/*
 * Handles two clicks on the auto-invest asset list screen, chosen by caseId. One resets an active
 * search back to the normal list, and the other closes the identity-verification sheet and opens
 * level-one KYC. host and extra are untyped and are cast on each click, and their roles swap
 * between the two cases. A listener built with a mismatched pair throws ClassCastException only
 * when it is clicked.
 */
package app.recurring

import android.view.View
import com.PellaTor.databinding.ActivityRecurringAssetListBinding
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.ui.recurring.RecurringAssetListActivity
import com.pellator.Pluang.utils.hideSoftKeyboard
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.domain.utils.KycFlowType

/**
 * The auto-invest asset list's clicks of the merged class app.kyc.click.ClickDispatcher (its cases 8 and
 * 9), taken out of it unchanged: 8 clears the search, 9 is the verify-identity sheet's button.
 */
class RecurringAssetListClickDispatcher(val caseId: Int, val host: Any?, val extra: Any?) : View.OnClickListener {

    override fun onClick(v: View) {
        // Any caseId other than 8 or 9 makes the click do nothing.
        when (caseId) {
            8 -> {
                val instance = host as ActivityRecurringAssetListBinding
                val host = extra as RecurringAssetListActivity

                instance.motionLayout.transitionToStart()
                hideView(v)
                val contentGroup = instance.groupMain
                val assetList = instance.rvAsset
                val chipTabs = instance.tabLayout
                setVisibilityOnViews(View.VISIBLE, contentGroup, assetList, chipTabs)
                val assetLayout = instance.clSearchHistory
                val totalText = instance.tvNoResult
                val amountText = instance.tvNoResultDesc
                // The list views are shown and the search-history and no-result views are hidden
                // together, so only one of the two layouts is visible.
                setVisibilityOnViews(View.GONE, assetLayout, totalText, amountText)
                // Both flags drop to false, so the activity treats the search as ended and not
                // merely waiting for input.
                host.isSearchActive = false
                host.isSearchPending = false
                val inputSearch = instance.etSearch
                hideSoftKeyboard(host, inputSearch)
                // The field is emptied after the keyboard is hidden. Selecting the first tab
                // brings the tab bar back to its starting position.
                inputSearch.setText("")
                chipTabs.selectTab(chipTabs.getTabAt(0))
            }

            9 -> {
                val dialog = extra as BaseSingleButtonBottomSheetDialog
                val instance = host as RecurringAssetListActivity

                dialog.dismiss()
                instance.startActivity(
                    KycLevelOneActivity.newIntent(
                        instance,
                        KycFlowType.GSS
                    )
                )
            }
        }
    }
}
