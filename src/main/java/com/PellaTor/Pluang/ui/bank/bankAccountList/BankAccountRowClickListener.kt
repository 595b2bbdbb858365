package com.pellator.Pluang.ui.bank.bankAccountList

import android.view.View
import com.pellator.domain.model.userBankAccount.UserBank

/**
 * A row of the bank account list. Case 5 of the merged app.click.ClickDispatcher
 * (BankAccountListAdapter), moved here; the adapter's flow, listener and callbacks are called by
 * the names the adapter and its OnItemClick declare.
 */
class BankAccountRowClickListener(
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : View.OnClickListener {

    override fun onClick(view: View) {
                val adapter = first as BankAccountListAdapter
                val bank = second as UserBank
                val holder = third as BankAccountListAdapter.MyViewHolder
                // Only in the CASHOUT flow, a REJECTED or PENDING_VERIFICATION bank
                // (case-insensitive) goes to onAddAccount, which tells the bank is not verified.
                // Every other status or flow goes to onAccountClicked with the position and the
                // list's section.
                val isCashout = adapter.mode.equals("CASHOUT", ignoreCase = true)
                val listener = adapter.itemClickListener
                if (isCashout && (bank.status.equals("REJECTED", ignoreCase = true)
                            || bank.status.equals("PENDING_VERIFICATION", ignoreCase = true))
                ) {
                    listener.onAddAccount()
                } else {
                    listener.onAccountClicked(holder.adapterPosition, adapter.source)
                }
    }
}
