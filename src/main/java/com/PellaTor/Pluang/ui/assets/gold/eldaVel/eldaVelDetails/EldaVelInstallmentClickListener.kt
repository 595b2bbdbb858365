/*
 * Handles the installment adapter's two click callbacks for the details screen. A primary click
 * shows a cannot-pay-in-advance notice built from the RecyclerView's resources. A secondary click
 * hands over to the activity's onPayNowClicked, which picks the unpaid installment and checks the
 * balance.
 */
package com.pellator.Pluang.ui.assets.gold.eldaVel.eldaVelDetails

import androidx.recyclerview.widget.RecyclerView

import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.gold.eldaVel.adapter.EldaVelInstallmentAdapter

class EldaVelInstallmentClickListener(
    private val activity: EldaVelDetailsActivity,
    private val recyclerView: RecyclerView
) : EldaVelInstallmentAdapter.onInstallmentClick {
    override fun onPrimaryClick() {
        BaseSingleButtonBottomSheetDialog(
            activity,
            recyclerView.resources.getString(R.string.can_not_pay_in_advance),
            recyclerView.resources.getString(R.string.can_not_pay_in_advance_desc),
            ""
        ).show()
    }

    override fun onSecondaryClick() {
        activity.onPayNowClicked()
    }

}
