package listeners

import com.pellator.Pluang.ui.wallet.topUp.TopUpActivity
import android.app.Activity
import android.app.Dialog
import android.view.View

/**
 * Click listener of a dialog's button, the action chosen by type. 4: the "top up" button of the
 * insufficient-balance sheet (stock index buy) closes the sheet and opens the top-up screen.
 */
class MissionCodeSubmitClickListener(
    private val type: Int,
    private val activity: Activity,
    private val dialog: Dialog
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            4 -> {
                dialog.dismiss()
                activity.startActivity(TopUpActivity.createIntent(activity))
            }
        }
    }
}
