/*
 * Closes the add-watchlist screen from a full-screen dialog: it asks the host activity to go back
 * and then dismisses the dialog. Both kind values run the same two steps. A detached fragment
 * skips only the back press.
 */
package app.watchlist.add

import android.view.View
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.ui.watchlist.addWatchList.WatchListAddFragment

class WatchListDialogClickListener(
    val fragment: WatchListAddFragment,
    val dialog: BaseFullScreenDialog,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) = when(kind) {
        0 -> {
            fragment.activity?.onBackPressed()
            dialog.dismiss()
        }
        else -> {
            fragment.activity?.onBackPressed()
            dialog.dismiss()
        }
    }
}
