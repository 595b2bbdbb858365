package com.pellator.Pluang.ui.wallet.usd

import android.view.View

/**
 * The done button of the conversion's completion screen goes back, which opens the wallet tab.
 * Case 21 of the merged app.listeners.ClickDispatchListener (UsdBuySellCompletedActivity), moved here.
 */
class UsdBuySellDoneClickListener(val target: Any) : View.OnClickListener {

    override fun onClick(v: View) {
        (target as UsdBuySellCompletedActivity).onBackPressed()
    }
}
