/*
 * Switches the top-up amount field between its empty and typed looks on each change of the
 * observed Editable. The binding comes in as first and TopUpAmountActivity as second. The field's
 * state decides the hint, the alignment and whether the currency label shows.
 */
package com.pellator.Pluang.ui.wallet.topUp.topUpAmount

import android.text.Editable
import android.view.View
import androidx.lifecycle.Observer
import com.PellaTor.R
import com.PellaTor.databinding.ActivityTopUpAmountBinding
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView

/**
 * The top-up amount field's hint, alignment and currency label as the amount is typed: the
 * top-up branch (kind 6) of the merged app.crypto.buysell.ViewChangeObserver, moved here.
 */
class TopUpAmountInputObserver(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // The when has only an else branch, so every kind takes the same path.
        when (kind) {
            else -> {
                val binding = first as ActivityTopUpAmountBinding
                val activity = second as TopUpAmountActivity
                val amount = value as Editable
                // Only an empty text or exactly "0" counts as empty. For example, "00" or "05"
                // takes the typed branch and shows the currency label.
                if (amount.toString().isEmpty() || amount.toString() == "0") {
                    val hintFormat = activity.getString(R.string.min_hint)
                    // The min_hint format is filled with the activity's pendingReference.
                    binding.etTopUpAmount.hint = String.format(hintFormat, activity.pendingReference)
                    binding.etTopUpAmount.textAlignment = View.TEXT_ALIGNMENT_VIEW_END
                    binding.tvCurrency.hideView()
                } else {
                    binding.etTopUpAmount.hint = ""
                    binding.etTopUpAmount.textAlignment = View.TEXT_ALIGNMENT_CENTER
                    binding.tvCurrency.showView()
                }
            }
        }
    }
}
