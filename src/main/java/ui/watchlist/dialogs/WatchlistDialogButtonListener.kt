/*
 * Opens the emoji dialog through WatchlistDialogUtil on click, passing the context given at
 * construction, which may be null.
 */
package ui.watchlist.dialogs

import android.content.Context
import android.view.View
import com.pellator.Pluang.ui.watchlist.WatchlistDialogUtil

class WatchlistDialogButtonListener(
    val util: WatchlistDialogUtil, val context: Context?, val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Both modes handle the click the same way.
        when (mode) {
            0 -> {
                util.openEmojiDialog(context)
            }
            else -> {
                util.openEmojiDialog(context)
            }
        }


    }
}
