/*
 * Restyles a CustomTabLayout's tabs as the selection changes. Selected and reselected tabs get the
 * medium font and primaryColor text; unselected tabs get the regular font and textColor. Each
 * callback works on the tv_tab text view inside the tab's custom view. A tab without a custom view
 * is handed to the layout's setMediumFont or setRegularFont instead.
 */
package com.pellator.Pluang.utils.uiUtils.UiComponents

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.PellaTor.R
import com.pellator.Pluang.utils.applyFontMedium
import com.pellator.Pluang.utils.applyFontRegular
import com.pellator.Pluang.utils.setTextColorRes
import com.google.android.material.tabs.TabLayout

class SetTabsWithIconsListener(private val tabLayout: CustomTabLayout) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let {
            val view: View? = it.customView
            if (view != null) {
                // The custom view must contain tv_tab, because the lookup result is held in a
                // non-null type.
                val tvTab: AppCompatTextView = view.findViewById(R.id.tv_tab)
                val context: Context? = tabLayout.context
                // A missing context only skips the font change; the color below is still applied.
                if (context != null) {
                    tvTab.applyFontMedium(context)
                }
                tvTab.setTextColorRes(R.color.primaryColor)
            } else {
                tabLayout.setMediumFont(it)
            }
        }
    }

    /**
     * Mirrors onTabSelected, using the unselected font and color.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.let {
            val view: View? = it.customView
            if (view != null) {
                val tvTab: AppCompatTextView = view.findViewById(R.id.tv_tab)
                val context: Context? = tabLayout.context
                if (context != null) {
                    tvTab.applyFontRegular(context)
                }
                tvTab.setTextColorRes(R.color.textColor)
            } else {
                tabLayout.setRegularFont(it)
            }
        }
    }

    /**
     * Reselecting reapplies the same styling as onTabSelected.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
        tab?.let {
            val view: View? = it.customView
            if (view != null) {
                val tvTab: AppCompatTextView = view.findViewById(R.id.tv_tab)
                val context: Context? = tabLayout.context
                if (context != null) {
                    tvTab.applyFontMedium(context)
                }
                tvTab.setTextColorRes(R.color.primaryColor)
            } else {
                tabLayout.setMediumFont(it)
            }
        }
    }
}
