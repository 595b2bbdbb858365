/*
 * Fills one of the input fragment's two fields from a preset chip value when the chip is tapped.
 * The entry at index is cast to Number, so a non-numeric entry or an index out of range throws.
 */
package app.stock.buysell

import android.view.View
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockInputFragment
import com.pellator.Pluang.utils.formatDecimalString

class GlobalStockChipClickListener(
    val fragment: GlobalStockInputFragment,
    val chips: List<*>,
    val index: Int,
    val isNegative: Boolean
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.apply {
            val value = (chips[index] as Number).toDouble()
            binding!!.apply {
                // Negative chips write the negated value into noteInput, so a chip of 5 passes
                // "-5.0" to formatDecimalString; other chips write the value unchanged into
                // referenceInput.
                if (isNegative) {
                    noteInput.apply {
                        editText.requestFocus()
                        editText.setText(formatDecimalString((-value).toString()))
                    }
                } else {
                    referenceInput.apply {
                        editText.requestFocus()
                        editText.setText(formatDecimalString(value.toString()))
                    }
                }
            }
        }
    }

}
