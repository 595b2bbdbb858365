package com.pellator.Pluang.ui.bank.addBankAccount

import android.view.View
import androidx.recyclerview.widget.RecyclerView

// A row of the add bank account screen's bank search: kind 6 of the merged class
// app.stock.buysell.ViewClickDispatcher, taken out of it so that the screen does not wait for
// every screen its other kinds act on.
class BankRowClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            6 -> {
                val t = target as SearchBankListAdapter.MyViewHolder
                // Clicks can arrive while the adapter is changing, and NO_POSITION means the row
                // no longer maps to an item.
                if (t.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    var i = t.bindingAdapterPosition
                    var adapter = t.adapter
                    var name = adapter.banks.get(i).bankName
                    // The search may show a filtered list, so the clicked row's index is mapped to
                    // the first bank in allBanks with the same name. If no name matches, the
                    // filtered index is passed unchanged, and duplicate names resolve to the
                    // earliest one.
                    var cmpPosition = i

                    // Map the position in the shown list to the position in the full bank list
                    for (i2 in 0 until adapter.allBanks.size) {
                        if (name.equals(adapter.allBanks.get(i2).bankName)) {
                            cmpPosition = i2
                            break
                        }
                    }
                    if (cmpPosition != RecyclerView.NO_POSITION) {
                        adapter.listener.onItemClicked(cmpPosition)
                    }
                }
            }
        }
    }
}
