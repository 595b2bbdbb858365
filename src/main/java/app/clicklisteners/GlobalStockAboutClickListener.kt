/*
 * Routes clicks on the global stock about screen to the fragment, with each listener instance
 * given one role by type: 0 opens the terms link, 1 acts on the about section, and any other value
 * acts on the resources section.
 */
package app.clicklisteners

import android.view.View
import com.PellaTor.R
import com.pellator.Pluang.ui.assets.stock.GlobalStockAboutFragment

class GlobalStockAboutClickListener(
    private val fragment: GlobalStockAboutFragment,
    private val type : Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when(type){
            0->{
                // The link is null while pairLiveData has no value, and
                // openResourceLink receives that null.
                fragment.openResourceLink(
                    fragment.globalStockHomeViewModel.pairLiveData.value?.second,
                    fragment.getString(R.string.term_and_condition_text)
                )
            }
            1->{
                // Only passes the view model's current collapsed flag; updateAboutSection decides
                // what changes for that value.
                fragment.updateAboutSection(
                    fragment.globalStockHomeViewModel.isAboutCollapsed
                )
            }
            else->{
                fragment.updateResourcesSection(
                    fragment.globalStockHomeViewModel.isResourcesCollapsed
                )
            }
        }
    }

}
