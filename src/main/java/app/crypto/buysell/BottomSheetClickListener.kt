/*
 * Handles the buttons of the crypto buy/sell fragment's bottom sheets; which constructor built the
 * listener fixes which action runs.
 */
package app.crypto.buysell

import android.view.View
import com.PellaTor.R
import com.PellaTor.databinding.FragmentCryptoBuySellBinding
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoBuySellFragment
import com.pellator.Pluang.ui.home.HomeActivity
import com.pellator.Pluang.utils.helpers.NumberFormatHelper

/**
 * Case 0 opens the wallet tab and closes the current screen;
 * case 1 fills the input with the full balance.
 */
class BottomSheetClickListener : View.OnClickListener {
    /**
     * Only the constructors set this: dialog first gives 0 and fragment first gives 1, so swapping
     * the argument order changes the action.
     */
    private val caseId: Int
    private val dialog: BaseTwoButtonBottomSheetDialog
    private val fragment: CryptoBuySellFragment

    constructor(dialog: BaseTwoButtonBottomSheetDialog, fragment: CryptoBuySellFragment) {
        caseId = 0
        this.dialog = dialog
        this.fragment = fragment
    }

    constructor(fragment: CryptoBuySellFragment, dialog: BaseTwoButtonBottomSheetDialog) {
        caseId = 1
        this.fragment = fragment
        this.dialog = dialog
    }

    override fun onClick(v: View?) {
        when (caseId) {
            0 -> {
                dialog.dismiss()
                // The home screen is opened on the wallet tab (R.id.menu_wallet) before this
                // screen is finished.
                fragment.startActivity(HomeActivity.getStartIntent(fragment.activity, R.id.menu_wallet))
                fragment.activity?.finish()
            }

            else -> {
                // The input text shows the balance formatted to the fragment's precision, while
                // updateAmount gets the raw balance, so the amount does not come from the rounded
                // text.
                val binding: FragmentCryptoBuySellBinding = fragment.binding
                val precision = fragment.precision
                val value = NumberFormatHelper.formatInputValue(fragment.getCryptoBalance(), precision, 1)
                binding.etInput.setText(value)
                fragment.updateAmount(fragment.getCryptoBalance())
                dialog.dismiss()
            }
        }
    }
}
