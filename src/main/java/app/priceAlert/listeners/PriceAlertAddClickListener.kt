/*
 * Forwards a click to one alert option by index (0 above, 1 below, any other value percent
 * change), so that option's own click handling runs as if it had been tapped.
 */
package app.priceAlert.listeners

import android.view.View
import com.PellaTor.databinding.ActivityPriceAlertsAddBinding

class PriceAlertAddClickListener(private val binding: ActivityPriceAlertsAddBinding, private val index : Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (index){
            0->{
                binding.priceAboveOption.performClick()
            }
            1->{
                binding.priceBelowOption.performClick()
            }
            else->{
                binding.percentChangeOption.performClick()
            }
        }
    }
}
