/*
 * Handles long presses on the about screen by calling setAboutExpanded with false and a collapsed
 * flag from the view model, with the flag picked by type.
 */
package app.clicklisteners

import android.view.View
import com.pellator.Pluang.ui.assets.stock.GlobalStockAboutFragment

class GlobalStockAboutLongClickListener(
    private val fragment: GlobalStockAboutFragment,
    private val type : Int) : View.OnLongClickListener {

    override fun onLongClick(view: View?): Boolean {
        when(type){
            0->{
                fragment.setAboutExpanded(fragment.globalStockHomeViewModel.isAboutCollapsed, false)
            }
            else->{
                fragment.setAboutExpanded(fragment.globalStockHomeViewModel.isResourcesCollapsed, false)
            }
        }
        // Returning true consumes the long press, so no ordinary click follows it.
        return true
    }

}
