package app.cashout.callbacks

import android.view.View
import com.PellaTor.databinding.ActivityCashOutAmountBinding
import com.pellator.domain.model.pocket.ChipDetail

/**
 * An amount chip of the cash-out amount screen (case 17 of the merged
 * app.crypto.overview.MultiActionClickListener, lines unchanged): the chip's value is typed in.
 */
class CashOutChipClickListener(
    val target: Any?,
    val payload: Any?,
    val position: Int,
    val type: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
                val binding = target as ActivityCashOutAmountBinding
                val chipsList = payload as List<ChipDetail?>?
                val value = chipsList?.get(position)?.value
                // A null list or chip sets null, which a TextView shows as empty text, so the
                // field is cleared.
                binding.amountInput.setText(value)
    }
}
