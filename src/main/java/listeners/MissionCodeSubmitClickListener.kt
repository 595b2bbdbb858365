package listeners

import com.pellator.Pluang.ui.wallet.topUp.TopUpActivity
import android.app.Activity
import com.pellator.Pluang.ui.assets.stock.globalStock.simulation.DemoGlobalStockBuySellFragment
import android.app.Dialog
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.pellator.Pluang.ui.missions.listing.MissionsFragment
import com.pellator.domain.model.missions.MissionsSecretCodeRequest

/**
 * Click listener of a dialog's button, the action chosen by type. 4: the "top up" button of the
 * insufficient-balance sheet (stock index buy) closes the sheet and opens the top-up screen. 26: the
 * mission code sheet's button sends the typed code. 3: the demo trade's "insufficient shares" sheet closes.
 */
class MissionCodeSubmitClickListener private constructor(
    private val type: Int,
    private val target: Any,
    private val input: Any
) : View.OnClickListener {

    constructor(type: Int, activity: Activity, dialog: Dialog) : this(type, activity as Any, dialog as Any)

    constructor(type: Int, fragment: DemoGlobalStockBuySellFragment, dialog: Dialog) : this(type, fragment as Any, dialog as Any)

    constructor(type: Int, fragment: MissionsFragment, editText: AppCompatEditText) : this(type, fragment as Any, editText as Any)

    override fun onClick(v: View) {
        when (type) {
            3 -> (input as Dialog).dismiss()
            4 -> {
                val activity = target as Activity
                val dialog = input as Dialog
                dialog.dismiss()
                activity.startActivity(TopUpActivity.createIntent(activity))
            }
            26 -> {
                val fragment = target as MissionsFragment
                val code = (input as AppCompatEditText).text.toString().trim()
                fragment.viewModel.submitMissionCode(MissionsSecretCodeRequest(code))
            }
        }
    }
}
