/*
 * Keeps the two amount fields of the IDR margin conversion screen in step. Type 0 reacts to the
 * first field and recalculates the second, and any other type does the reverse. Whether the fee is
 * counted depends on the screen's transaction type.
 */
package app.wallet.listeners

import android.text.Editable
import androidx.lifecycle.Observer
import com.PellaTor.databinding.ActivityIdrMarginConversionBinding
import com.pellator.Pluang.ui.wallet.IdrMarginConversionActivity
import com.pellator.domain.model.wallet.usd.LeverageTransactionType

class ConversionValueObserver(private val activity: IdrMarginConversionActivity,
                              private val binding : ActivityIdrMarginConversionBinding, private val type: Int):
    Observer<Any?> {
    override fun onChanged(editable: Any?) {
        when(type){
            0->{
                // The cast only checks the value: anything non-null that is not an Editable throws
                // ClassCastException.
                editable as Editable?
                if (activity.transactionType == LeverageTransactionType.DEPOSIT.lower) {
                    activity.recalculateWithoutFee(binding.etSecondValue)
                } else {
                    activity.recalculateWithFee(binding.etSecondValue)
                }
            }
            else ->{
                editable as Editable?
                if (activity.transactionType == LeverageTransactionType.DEPOSIT.lower) {
                    activity.recalculateWithFee(binding.etFirstValue)
                } else {
                    activity.recalculateWithoutFee(binding.etFirstValue)
                }
            }
        }

    }

}
