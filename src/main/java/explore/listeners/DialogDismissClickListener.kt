/*
 * On click, triggers back navigation on the fragment's host activity and then dismisses the given
 * dialog. Any optionNumber value, including the two defined constants, leads to the same two
 * steps.
 */
package explore.listeners

import android.view.View
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.ui.explore.MasterExploreFragment

class DialogDismissClickListener(
    private val fragment: MasterExploreFragment,
    private val dialog: BaseFullScreenDialog,
    private val optionNumber:Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when(optionNumber){
            CircleCardViewListener -> {
                // activity is null once the fragment is detached; the dialog is dismissed either
                // way.
                fragment.activity?.onBackPressed()
                dialog.dismiss()
            }
            else -> {
                fragment.activity?.onBackPressed()
                dialog.dismiss()
            }
        }
    }
    companion object{
        const val CircleCardViewListener = 0
        const val ImageViewListener = 1
    }
}
