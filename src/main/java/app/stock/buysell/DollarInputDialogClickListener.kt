package app.stock.buysell

import android.view.View
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.DollarInputFragment
import com.pellator.Pluang.ui.home.HomeActivity

/**
 * The buttons of the US stock dollar input's balance popups. Case 23 is the branch of the merged
 * app.click.DispatchingClickListener and case 26 that of app.dialogs.ActionClickListener (both still out
 * of the build), lines unchanged but for the preference call, which is made through the project's
 * SamplePreference; case 20 is the popup's cancel button, which closes it.
 */
class DollarInputDialogClickListener(
    private val kind: Int,
    private val target: Any?,
    private val payload: Any? = null,
    private val flag: Any? = null
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            20 -> (target as BaseTwoButtonBottomSheetDialog).dismiss()

            23 -> {
                val dialog = target as BaseTwoButtonBottomSheetDialog
                val fragment = payload as DollarInputFragment
                dialog.dismiss()
                // Inside apply, this is the fragment's activity. The activity is finished after
                // Home opens on the wallet tab, so it is removed from the back stack. Nothing
                // happens when there is no activity.
                fragment.activity?.apply {
                    fragment.startActivity(HomeActivity.createIntent(this, R.id.menu_wallet))
                    fragment.activity?.finish()
                }
            }

            26 -> {
                val bottomDialog = target as BaseBottomSheetDialog
                val fragment = payload as DollarInputFragment
                val isCheckBoxChecked = flag as BooleanArray
                bottomDialog.dismiss()
                // Only index 0 is read, so the array needs at least one element. Reading it at
                // click time picks up any write made to the array after this listener was built.
                fragment.sharedPreferenceHelper.samplePreference.setBooleanValue("is_show_action_needed_for_balance_gss", isCheckBoxChecked[0])
                // The preference is saved and the sheet dismissed before this check. MARKET opens
                // the buy confirmation, while STOP, LIMIT and STOP_LIMIT open the sell
                // confirmation. Any other order type leaves nothing open.
                if (fragment.orderType == "MARKET") {
                    fragment.openBuyConfirmation()
                } else if (fragment.orderType == "STOP") {
                    fragment.openSellConfirmation()
                } else if (fragment.orderType == "LIMIT" || fragment.orderType == "STOP_LIMIT") {
                    fragment.openSellConfirmation()
                }
            }
        }
    }
}
