package com.pellator.Pluang.ui.wallet.topUp.topUpAmount

import android.view.View
import com.PellaTor.databinding.ActivityTopUpAmountBinding
import com.pellator.domain.model.pocket.ChipDetail

/**
 * A preset amount chip of the top-up amount screen: case 3 of the merged
 * app.stock.buysell.MultiActionClickListener, moved here (the amount field read under the
 * binding's name for it).
 */
class TopUpAmountChipClickListener(
    val target: Any,
    val itemHolder: Any,
    val position: Int,
    val root: Any,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            3 -> {
                val binding = target as ActivityTopUpAmountBinding
                val chipList = itemHolder as List<ChipDetail?>?
                val activity = root as TopUpAmountActivity
                binding.etTopUpAmount.setText(
                    chipList?.get(
                        position
                    )?.value
                )
                // A null list, entry or value gives 0. A non-numeric value throws from toLong, and
                // an out-of-range position throws despite the safe calls.
                activity.pendingAmount = chipList?.get(position)?.value?.toLong() ?: 0L
            }
        }
    }
}
