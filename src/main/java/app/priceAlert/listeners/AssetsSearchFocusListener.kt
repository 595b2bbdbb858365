/*
 * Makes the add icon visible whenever the search field's focus changes, on both gaining and losing
 * focus, because hasFocus is never read.
 */
package app.priceAlert.listeners

import android.view.View
import com.PellaTor.databinding.ActivityAddPriceAlertListBinding

class AssetsSearchFocusListener(
    private val binding: ActivityAddPriceAlertListBinding
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        binding.addIcon.visibility = View.VISIBLE
    }

}
