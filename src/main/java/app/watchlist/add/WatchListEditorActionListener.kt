/*
 * Handles the keyboard's search action in the add-watchlist search field by hiding the soft
 * keyboard.
 */
package app.watchlist.add

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.pellator.Pluang.ui.watchlist.addWatchList.WatchListAddFragment
import com.pellator.Pluang.utils.hideSoftKeyboard

class WatchListEditorActionListener(val fragment: WatchListAddFragment) : TextView.OnEditorActionListener {

    override fun onEditorAction(textView: TextView?, i: Int, keyEvent: KeyEvent?): Boolean {
        // Every path returns false, which tells Android the action was not consumed, so the
        // default IME handling still runs.
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            if (!fragment.isAdded) {
                return false
            }
            // binding is forced non-null here, and this line is reached only while the fragment is
            // added.
            if (fragment.binding!!.etSearch.text != null) {
                fragment.activity?.let { hideSoftKeyboard(it, fragment.binding!!.etSearch) }
            }
            return false
        }
        return false
    }
}
