/*
 * Resets input state when a dialog closes, with the type set by whichever constructor built the
 * listener. The binding constructor always uses type 0 and clears one pair of text inputs. The
 * fragment constructor takes its type as given: 1 expects a CryptoBuySellProFragment, and any
 * other value expects a GlobalStockInputFragment.
 */
package app.crypto.buysell

import android.content.DialogInterface
import com.PellaTor.databinding.FragmentCryptoBuySellProBinding
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoBuySellProFragment
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockInputFragment

class FragmentDismissListener :
    DialogInterface.OnDismissListener {

    val type: Int
    // A fragment, or a FragmentCryptoBuySellProBinding for type 0
    val fragment: Any
    val clear: Boolean

    constructor(fragment: BaseAndroidFragment, clear: Boolean, type: Int) {
        this.type = type
        this.fragment = fragment
        this.clear = clear
    }

    constructor(clear: Boolean, profitBinding: FragmentCryptoBuySellProBinding) {
        this.type = 0
        this.clear = clear
        this.fragment = profitBinding
    }

    override fun onDismiss(dialog: DialogInterface?) {
        when(type){
            0->{
                // Each cast depends on the stored object matching its type. For example, a
                // fragment passed with type 0, or a GlobalStockInputFragment passed with type 1,
                // fails with a ClassCastException at dismiss time.
                val binding = fragment as FragmentCryptoBuySellProBinding
                if (clear) {
                    binding.thirdInput.editText.setText("")
                    binding.fourthInput.editText.setText("")
                } else {
                    binding.firstInput.editText.setText("")
                    binding.secondInput.editText.setText("")
                }
            }
            1->{
                val proFragment = fragment as CryptoBuySellProFragment
                // clearFlag is assigned before bindEstimate, so the rebinding already sees the new
                // value. If no estimate is stored, only the flag changes.
                proFragment.clearFlag = clear
                val estimate = proFragment.estimateResponse
                if (estimate != null) {
                    proFragment.bindEstimate(estimate)
                }
            }
            else->{
                val inputFragment = fragment as GlobalStockInputFragment
                inputFragment.updateInputState(!clear)
            }
        }

    }

}
