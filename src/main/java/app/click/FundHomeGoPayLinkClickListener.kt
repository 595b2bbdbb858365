package app.click

import android.view.View
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.ui.assets.mutualFunds.home.FundHomeOverviewFragment

/**
 * Case 5 of DispatchingClickListener (the "link GoPay" button of the fund page's GoPay link dialog),
 * which cannot come in whole yet (its other cases serve screens still out). Lines unchanged.
 */
class FundHomeGoPayLinkClickListener(val target: Any, val payload: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
                val fragment = payload as FundHomeOverviewFragment
                val dialog = target as BaseFullScreenDialog
                // Linking starts before the dialog is dismissed.
                fragment.startGopayLinking()
                dialog.dismiss()
    }
}
