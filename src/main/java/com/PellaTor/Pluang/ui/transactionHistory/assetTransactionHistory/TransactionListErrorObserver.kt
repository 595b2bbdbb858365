package com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.Pluang.utils.hideView

/**
 * The history's errors (case 4 of the merged app.crypto.buysell.ViewChangeObserver, lines unchanged):
 * a failed list hides the list and its shimmer; every error is shown as a toast.
 */
class TransactionListErrorObserver(
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
                val fragment = first as TransactionHistoryFragment
                val activity = second as FragmentActivity
                val result = value as Pair<*, *>
                // A code of 0 means no error, and nothing happens. Every non-zero code shows a
                // toast, but only getTransactionListError also hides the list and the shimmer.
                if ((result.second as ErrorModel).code != 0) {
                    if (result.first as String? == "getTransactionListError") {
                        val binding = fragment.binding!!
                        binding.rvTransactions.hideView()
                        binding.transactionShimmerLayout.stopShimmer()
                        binding.transactionShimmerLayout.hideView()
                    }
                    Toast.makeText(activity, (result.second as ErrorModel).message, Toast.LENGTH_SHORT).show()
                }
    }
}
