/*
 * Closes a full-screen dialog over the recurring asset list by going back in the activity and then
 * dismissing the dialog; every type value runs the same two steps.
 */
package app.recurring

import android.view.View
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.ui.recurring.RecurringAssetListActivity

class RecurringDialogClickListener(
    private val activity: RecurringAssetListActivity,
    private val dialog: BaseFullScreenDialog,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                activity.onBackPressed()
                dialog.dismiss()
            }
            else -> {
                activity.onBackPressed()
                dialog.dismiss()
            }
        }
    }
}
