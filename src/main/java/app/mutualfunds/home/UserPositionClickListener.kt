/*
 * Forwards a click on a user position item to the fragment's toggleUserPositionSpread, passing the
 * captured position and both the fund and gold bindings by name. Every type value, 0 or any other,
 * makes the identical call, so type has no effect on what happens.
 */
package app.mutualfunds.home

import android.view.View
import com.PellaTor.databinding.ItemFundUserPositionBinding
import com.PellaTor.databinding.ItemGoldUserPositionBinding
import com.pellator.Pluang.ui.assets.mutualFunds.home.FundHomeOverviewFragment
import com.pellator.domain.model.assets.UserPosition

class UserPositionClickListener(
    val fragment: FundHomeOverviewFragment,
    val position: UserPosition,
    val fundBinding: ItemFundUserPositionBinding,
    val goldBinding: ItemGoldUserPositionBinding,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> fragment.toggleUserPositionSpread(
                fundBinding = fundBinding,
                goldBinding = goldBinding,
                position = position
            )
            else -> fragment.toggleUserPositionSpread(
                fundBinding = fundBinding,
                goldBinding = goldBinding,
                position = position
            )
        }
    }
}
