package app.pocket

import android.view.View
import com.pellator.Pluang.ui.pocket.PocketSellInputFragment
import com.pellator.domain.model.pocket.ChipDetail
import java.math.BigDecimal

/**
 * Case 10 of the merged app.crypto.overview.MultiActionClickListener (out of the build until its
 * other screens come in), lines unchanged but the field, read by its binding name: a chip of the
 * partial sell's input puts its value in the amount field.
 */
class PocketSellChipClickListener(
    val target: Any?,
    val payload: Any?,
    val position: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        val fragment = target as PocketSellInputFragment
        val chipDetails = payload as List<ChipDetail?>
        val binding = fragment.binding!!
        val sellValue = chipDetails[position]?.value
        // toPlainString keeps exponent notation out of the field, so a value of "1E+3" is
        // shown as "1000".
        binding.etPocketAmount.setText(BigDecimal(sellValue).toPlainString())
    }
}
