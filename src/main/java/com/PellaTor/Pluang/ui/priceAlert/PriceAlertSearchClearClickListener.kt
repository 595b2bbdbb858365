package com.pellator.Pluang.ui.priceAlert

import android.view.View
import com.PellaTor.databinding.ActivityAddPriceAlertListBinding
import com.pellator.Pluang.base.BaseAppCompatActivity

/**
 * Case 16 of the merged app.ui.clicks.DispatchingClickListener (out of the build until its other
 * screens come in), lines unchanged but the keyboard call, in the form the base holds: the cross of
 * the asset picker's search clears the search.
 */
class PriceAlertSearchClearClickListener(
    val first: Any?,
    val second: Any?
) : View.OnClickListener {

    override fun onClick(v: View) {
        run {
            val activity = first as PriceAlertAssetsListActivity
            val adapter = second as ActivityAddPriceAlertListBinding
            BaseAppCompatActivity.hideKeyboard(activity)
            adapter.addIcon.visibility = View.GONE
            adapter.searchInput.setText("")
        }
    }
}
