/*
 * Shows the cross icon on every focus change of the search field, whether focus is gained or lost.
 */
package app.watchlist.add

import android.view.View
import com.pellator.Pluang.ui.watchlist.addWatchList.WatchListAddFragment

class WatchListFocusListener(val fragment: WatchListAddFragment) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        fragment.binding!!.ivCross.visibility = View.VISIBLE
    }
}
