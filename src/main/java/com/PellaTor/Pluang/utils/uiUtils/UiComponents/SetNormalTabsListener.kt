/*
 * Switches a CustomTabLayout tab's font weight as the selection changes: medium when a tab is
 * selected or reselected, regular when it is unselected.
 */
package com.pellator.Pluang.utils.uiUtils.UiComponents

import android.view.View
import android.widget.TextView
import com.PellaTor.R
import com.pellator.Pluang.utils.applyFontMedium
import com.google.android.material.tabs.TabLayout

class SetNormalTabsListener(private val tabLayout: CustomTabLayout) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let { tabLayout.setMediumFont(it) }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.let { tabLayout.setRegularFont(it) }
    }

    /**
     * On reselect, a custom view's tv_tab text gets the medium font directly; without a custom
     * view or a context, the layout's setMediumFont handles the tab.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
        tab?.let {
            val view: View? = it.customView
            val context = tabLayout.context
            if (view != null && context != null) {
                val tvTab: TextView = view.findViewById(R.id.tv_tab)
                tvTab.applyFontMedium(context)
            } else {
                tabLayout.setMediumFont(it)
            }
        }
    }
}
