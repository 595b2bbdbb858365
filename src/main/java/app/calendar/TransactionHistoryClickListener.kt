/*
 * Dispatches taps for several views through one listener chosen by mode. Mode 0 resets the
 * transaction filter chips and reloads, 1 opens the reports screen, 2 opens the new transaction
 * screen, and any other value dismisses a full-screen dialog. The target is cast inside each
 * branch, so a mode paired with the wrong target type throws ClassCastException.
 */
package app.calendar

import com.pellator.Pluang.ui.reports.ReportsActivity
import android.view.View
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.ui.transactionHistory.NewTransactionActivity
import com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory.TransactionHistoryFragment
import com.pellator.domain.model.wallet.transactionHistory.FilterItemTransactionHistory

/** Shared click listener; [mode] selects which view's click it handles on [target]. */
class TransactionHistoryClickListener(val target: View.OnCreateContextMenuListener, val mode: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val fragment = target as TransactionHistoryFragment
                val transactionFilterAdapter = fragment.transactionFilterAdapter
                // When the adapter is null, nothing at all happens: the panel stays open and there
                // is no reload.
                if (transactionFilterAdapter != null) {
                    val filterItems = fragment.filterItems
                    if (filterItems != null && filterItems.isNotEmpty()) {
                        val size = filterItems.size
                        // Each chip is deselected and its title is restored from chipsList at the
                        // same index, so chipsList needs at least as many entries as filterItems.
                        // Each row is then redrawn on its own.
                        for (index in 0 until size) {
                            filterItems[index].isSelected = false
                            val filterItem = filterItems[index].filterItem
                            if (filterItem != null) {
                                filterItem.title = fragment.chipsList[index]
                            }
                            transactionFilterAdapter.notifyItemChanged(index)
                        }
                    }
                    // Hiding, clearing and reloading still run when filterItems is null or empty,
                    // as long as the adapter exists.
                    fragment.hideFilterPanel()
                    fragment.clearFilters()
                    TransactionHistoryFragment.loadTransactions(fragment, fragment.transactionType, pocketId = fragment.pocketId)
                }
            }
            1 -> {
                val fragment = target as TransactionHistoryFragment
                // If the fragment has no context, for example while detached, nothing is launched.
                fragment.context?.let {
                    val requireActivity = fragment.requireActivity()
                    it.startActivity(ReportsActivity.createIntent(requireActivity, true))
                }
            }
            2 -> {
                val fragment = target as TransactionHistoryFragment
                // Pocket or product types pass "asset" and the others pass "Wallet". The last
                // argument is always "all".
                fragment.startActivity(NewTransactionActivity.createIntent(fragment.requireActivity(), if (fragment.isPocketOrProductType()) "asset" else "Wallet", "all"))
            }
            else -> {
                (target as BaseFullScreenDialog?)?.dismiss()
            }
        }
    }
}
