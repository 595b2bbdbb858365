/*
 * Logs a technical-tab click when the newly selected page is the technical tab of whichever page
 * order the activity is using.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome

import androidx.viewpager2.widget.ViewPager2
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockFragments
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockFragmentsEtf

class GlobalStockHomePageChangeCallback(private val activity: GlobalStockHomeActivity) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        // isCfdLeverageHeld chooses the order: false checks the GlobalStockFragments position,
        // true checks the GlobalStockFragmentsEtf position.
        if (!activity.isCfdLeverageHeld() && position == GlobalStockFragments.TECHNICAL.position) {
            activity.logTechnicalIconClick()
        } else if (activity.isCfdLeverageHeld() && position == GlobalStockFragmentsEtf.TECHNICAL.position) {
            activity.logTechnicalIconClick()
        }
    }
}
