package app.topup.click

import android.view.View
import com.pellator.Pluang.ui.wallet.topUp.TopUpActivity
import com.pellator.Pluang.ui.wallet.topUp.bankTopUp.TopUpListItemsAdapter

/**
 * The voucher row of the top-up methods (case 20 of the merged app.listeners.ClickDispatchListener,
 * lines unchanged): it opens the voucher code sheet.
 */
class VoucherHeaderClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        ((target as TopUpListItemsAdapter).itemClickListener as TopUpActivity).showVoucherDialog()
    }
}
