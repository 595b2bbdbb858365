/*
 * Filters the spot account's holdings by the text in an edit field and shows the matches. The
 * Editable comes in as the target and SpotAccountDetailActivity as the argument. The activity
 * supplies the full holdings list, the filterHoldings step that the matches pass through, and the
 * adapter that receives the result.
 */
package com.pellator.Pluang.ui.wallet.crypto

import android.text.Editable
import com.pellator.domain.model.wallet.crypto.ElnoLixResponse

/**
 * The spot account's holdings search, run 300 ms after the last edit: case 13 of the merged
 * app.dispatch.DispatchRunnable, whose other cases stay there.
 */
class SpotAccountSearchRunnable(private val target: Any?, private val argument: Any?) : Runnable {
    override fun run() {
                val editable = target as Editable
                val activity = argument as SpotAccountDetailActivity
                val query = editable.toString().trim()
                val filtered = ArrayList<ElnoLixResponse>()
                val holdings: Collection<ElnoLixResponse>? = activity.holdings
                // With no holdings the adapter is left untouched, so it keeps showing whatever it
                // last held.
                if (!holdings.isNullOrEmpty()) {
                    for (response in activity.holdings!!) {
                        val symbol = response.symbol
                        val name = response.name
                        // The match ignores case, and a blank query matches every holding whose
                        // symbol or name is non-null.
                        if ((symbol != null && symbol.contains(query, true)) ||
                            (name != null && name.contains(query, true))
                        ) {
                            filtered.add(response)
                        }
                    }
                    val adapter = activity.holdingsAdapter
                    if (adapter != null) {
                        val updatedList = activity.filterHoldings(filtered)
                        adapter.holdings = updatedList
                        adapter.notifyDataSetChanged()
                    }
                }
    }
}
