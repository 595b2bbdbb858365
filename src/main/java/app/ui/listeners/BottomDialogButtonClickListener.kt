/*
 * Forwards a click to the filter dialog listener: view type 0 applies, and any other value resets,
 * so one class serves both buttons.
 */
package app.ui.listeners

import android.view.View
import com.pellator.Pluang.ui.synoRio.adapters.BottomDialogAssetFilterAdapter

class BottomDialogButtonClickListener(val listener: BottomDialogAssetFilterAdapter.ChooseClickListener, val viewType:Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(viewType){
            0->{
                listener.onApply()
            }
            else->{
                listener.onReset()
            }
        }
    }
}
