package app.click

import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.mutualFunds.buy.FundsBuyBankActivity

/**
 * Case 1 of DispatchingClickListener (the OK of the fund bank transfer's "order expired" sheet),
 * which cannot come in whole yet (its other cases serve screens still out). Lines unchanged.
 */
class FundsBuyBankExpiredClickListener(val target: Any, val payload: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
                val activity = target as FundsBuyBankActivity
                val dialog = payload as BaseSingleButtonBottomSheetDialog
                // Finishes the activity first, then dismisses the dialog.
                activity.finish()
                dialog.dismiss()
    }
}
