package app.wallet.click

import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.wallet.MasterWalletFragment

// The OK button of the voucher top-up's success sheet: kind 10 of the merged class
// WalletClickHandler, taken out of it so that the wallet tab does not wait for every wallet
// screen that WalletClickHandler's other kinds act on.
class VoucherSuccessClickHandler(val kind: Int, val target: Any?, val payload: Any?) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            10 -> {
                val fragment = target as MasterWalletFragment
                payload as BaseBottomSheetDialog
                val dialog = payload
                // The sheet closes first, then the wallet data is reloaded.
                dialog.dismiss()
                fragment.viewModel.refresh()
            }
        }
    }
}
