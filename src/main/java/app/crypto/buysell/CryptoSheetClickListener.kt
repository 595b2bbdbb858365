/*
 * Handles the buttons of a two-button bottom sheet for CryptoBuySellNewFragment, with the action
 * fixed by which constructor built the listener. Selector 0 fills the quantity field with the
 * crypto balance rounded to the fragment's precision, requests an estimate for that balance and
 * closes the sheet. Selector 1 closes the sheet, opens HomeActivity on the wallet menu and
 * finishes the current activity.
 */
package app.crypto.buysell

import android.view.View
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoBuySellNewFragment
import com.pellator.Pluang.ui.home.HomeActivity
import com.pellator.Pluang.utils.helpers.NumberFormatHelper

class CryptoSheetClickListener:View.OnClickListener {

    val dialog: BaseTwoButtonBottomSheetDialog
    val host: CryptoBuySellNewFragment
    val selector: Int

    /**
     * Both constructors take the same two arguments, and only their order sets the selector:
     * dialog first gives 1, host first gives 0.
     */
    constructor(dialog: BaseTwoButtonBottomSheetDialog, host: CryptoBuySellNewFragment) {
        this.selector = 1
        this.dialog = dialog
        this.host = host
    }

    constructor(host: CryptoBuySellNewFragment, dialog: BaseTwoButtonBottomSheetDialog) {
        this.selector = 0
        this.dialog = dialog
        this.host = host
    }

    override fun onClick(v: View?) {
        when(selector){
            0 ->{
                // A null binding throws here, before the field, the estimate or the dialog is
                // touched.
                val binding = host.binding
                    ?: throw UninitializedPropertyAccessException("lateinit property binding has not been initialized")
                binding.etQuantityInput.setText(
                    NumberFormatHelper.formatWithRounding(
                        host.getCryptoBalance(),
                        host.precision,
                        1
                    )
                )
                host.requestEstimate(host.getCryptoBalance())
                dialog.dismiss()
            }
            else ->{
                dialog.dismiss()
                host.startActivity(HomeActivity.createIntent(host.activity, R.id.menu_wallet))
                host.activity?.finish()
            }
        }
    }
}
