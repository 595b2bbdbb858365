/*
 * Toggles the instructions of a tapped bank top-up row. The row is located by the holder's
 * bindingAdapterPosition read at click time, and the constructor's position only selects the
 * branch.
 */
package app.topup.listeners

import android.view.View
import com.pellator.Pluang.ui.wallet.topUp.bankTopUp.BankTopUpMethodsAdapter

class BankMethodClickListener(val adapter: BankTopUpMethodsAdapter, val holder: BankTopUpMethodsAdapter.MyViewHolder, val position: Int): View.OnClickListener {

    override fun onClick(v: View?) {
        // Both kinds of click toggle the tapped row
        when(position) {
            0 -> { adapter.handleExpandCollapseInstructions(holder.bindingAdapterPosition)}
            else -> { adapter.handleExpandCollapseInstructions(holder.bindingAdapterPosition)}
        }
    }
}
