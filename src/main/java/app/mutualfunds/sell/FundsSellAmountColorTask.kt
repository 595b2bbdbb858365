/*
 * Resets the amount field and its label to the primary colour. Because the change is posted
 * through runOnUiThread, run can be called from any thread, such as a timer or handler callback,
 * without touching views off the UI thread.
 */
package app.mutualfunds.sell

import androidx.core.content.ContextCompat
import com.PellaTor.R
import com.PellaTor.databinding.ActivityFundsSellAmountBinding
import com.pellator.Pluang.ui.assets.mutualFunds.sell.FundsSellAmountActivity

internal class FundsSellAmountColorTask(private val activity: FundsSellAmountActivity, private val binding: ActivityFundsSellAmountBinding) : Runnable {
    override fun run() {
        // Restores the primary colour of the amount texts on the UI thread
        activity.runOnUiThread {
            binding.amountEditText.setTextColor(ContextCompat.getColor(activity, R.color.primaryColor))
            binding.amountLabel.setTextColor(ContextCompat.getColor(activity, R.color.primaryColor))
        }
    }
}
