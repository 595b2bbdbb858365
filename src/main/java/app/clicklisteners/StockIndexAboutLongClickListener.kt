/*
 * Handles long presses on the stock index about screen by passing the about flag (variant 0) or
 * the resources collapsed flag, with false, to setAllSectionsExpanded.
 */
package app.clicklisteners

import android.view.View
import com.pellator.Pluang.ui.assets.stock.StockIndexAboutFragment

class StockIndexAboutLongClickListener(
    private val fragment: StockIndexAboutFragment,
    private val variant: Int
) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        val shouldHide = when (variant) {
            0 -> fragment.aboutCollapsed
            else -> fragment.resourcesCollapsed
        }
        fragment.setAllSectionsExpanded(shouldHide, false)
        // Returning true consumes the long press, so no click follows.
        return true
    }
}
