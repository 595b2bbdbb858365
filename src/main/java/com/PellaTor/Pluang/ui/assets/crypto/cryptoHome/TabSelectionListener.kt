/*
 * Reacts to tab changes on the crypto home screen. Selecting position 2 shows ivAnim only when the
 * asset's easterEggAnimation is present, and selecting any other tab hides it. Selecting tab 0
 * logs an orderbook analytics event when both technical signals and pro mode are on. For positions
 * listed in selectedTabIds, selecting a tab tints its custom title with primaryColor, and
 * unselecting it restores textColor.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoHome

import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.PellaTor.R
import com.PellaTor.databinding.ActivityCryptoHomeBinding
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.google.android.material.tabs.TabLayout

class TabSelectionListener(
    private val binding : ActivityCryptoHomeBinding,
    private val activity : CryptoHomeActivity,
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        if (tab.position == 2){
            binding.apply {
                // isNullOrEmpty covers both a missing assetConstData and an empty value, so ivAnim
                // is not shown in either case.
                if (!activity.assetConstData?.easterEggAnimation.isNullOrEmpty()) {
                    ivAnim.showView()
                }
            }
        } else {
            binding.apply {
                ivAnim.hideView()
            }
        }

        if(activity.hasTechnicalSignals && activity.isProModeEnabled && tab.position == 0){
            // The extras and parameters are sent empty.
            val extras: MutableMap<String, Any> = HashMap()
            val params = Bundle()
            activity.analyticsHelper.trackEvent(
                customEventName = "orderbook_tab_click" ,
                productName =  activity.cryptoName ,
                assetCode = activity.cryptoSymbol,
                assetType = "Crypto",
                navigationName = null,
                extras = extras,
                parameters = params
            )
        }
        // The cast throws if the custom view is set but is not a LinearLayout, and a null custom
        // view skips the tinting.
        val tabView: LinearLayout? = tab.customView as LinearLayout?

        if (activity.selectedTabIds?.isNotEmpty() == true) {
            activity.selectedTabIds?.forEach {
                if (tab.position == it && tabView != null) {
                    tabView.findViewById<AppCompatTextView>(R.id.tv_name)
                        .setTextColor(ContextCompat.getColor(activity.baseContext, R.color.primaryColor))
                }
            }
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
        // No action needed for this case
    }

    /**
     * Undoes the tinting from onTabSelected, so a listed tab goes back to textColor when it is
     * left.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {
        val tabView: LinearLayout? = tab.customView as LinearLayout?

        if (activity.selectedTabIds?.isNotEmpty() == true) {
            activity.selectedTabIds?.forEach {
                if (tab.position == it && tabView != null) {
                    tabView.findViewById<AppCompatTextView>(R.id.tv_name)
                        .setTextColor(ContextCompat.getColor(activity.baseContext, R.color.textColor))
                }
            }
        }
    }
}
