/*
 * Long-pressing toggles every section at once, passing the expanded flag of the section the action
 * code selects. Codes 0 to 9 each read one flag; any other value, including a negative one, reads
 * the recommendation flag.
 */
package app.crypto.overview

import android.view.View
import com.pellator.Pluang.ui.assets.crypto.cryptoHome.CryptoAssetOverviewFragment

class CryptoAssetLongClickListener(
    val fragment: CryptoAssetOverviewFragment,
    val action: Int
    ) : View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        when(action) {
            0 -> fragment.toggleAllSections(fragment.newsExpanded)
            1 -> fragment.toggleAllSections(fragment.keyStatsExpanded)
            2 -> fragment.toggleAllSections(fragment.performanceExpanded)
            3 -> fragment.toggleAllSections(fragment.technicalsExpanded)
            4 -> fragment.toggleAllSections(fragment.userPositionExpanded)
            5 -> fragment.toggleAllSections(fragment.analystExpanded)
            6 -> fragment.toggleAllSections(fragment.openPositionExpanded)
            7 -> fragment.toggleAllSections(fragment.recurringExpanded)
            8 -> fragment.toggleAllSections(fragment.recurringDropDownExpanded)
            9 -> fragment.toggleAllSections(fragment.aboutExpanded)
            else -> fragment.toggleAllSections(fragment.recommendationExpanded)
        }
        // Returning true consumes the long press, so no ordinary click follows it.
        return true
    }
}
