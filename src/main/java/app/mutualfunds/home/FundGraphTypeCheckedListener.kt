package app.mutualfunds.home

import android.widget.RadioGroup
import app.crypto.overview.ViewTouchHandler
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.assets.mutualFunds.home.FundsHomeActivity

/**
 * Type 1 of the merged app.mutualfunds.home.RadioCheckedListener (the fund page's NAV/AUM graph sheet),
 * lines unchanged but the chart's reset called by its name, clear(); taken out so that
 * FundsHomeClickListener does not wait for the demo stock, stock index and recurring screens of the
 * listener's other types.
 */
class FundGraphTypeCheckedListener(val type: Int, val first: Any, val second: Any) : RadioGroup.OnCheckedChangeListener {

    /**
     * The dialog is stored as first and the activity as second, the order branch 1 casts them in.
     */
    constructor(fundsHomeActivity: FundsHomeActivity, baseBottomSheetDialog: BaseBottomSheetDialog) :
            this(1, baseBottomSheetDialog, fundsHomeActivity)

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (type) {
            1 -> {
                //mutualFund
                val fundsHomeActivity = second as FundsHomeActivity
                val baseBottomSheetDialog = first as BaseBottomSheetDialog
                // An id that is neither NAV nor AUM keeps the current graphMode and still reloads
                // the time frames for it.
                if (checkedId == R.id.rb_nav) {
                    fundsHomeActivity.graphMode = "NAV"
                    fundsHomeActivity.binding.fundsGraphLayout.graphTitle.text = fundsHomeActivity.getString(R.string.nav_text)
                    if (baseBottomSheetDialog.isShowing)
                        baseBottomSheetDialog.dismiss()

                } else if (checkedId == R.id.rb_aum) {
                    fundsHomeActivity.graphMode = "AUM"
                    fundsHomeActivity.binding.fundsGraphLayout.graphTitle.text = fundsHomeActivity.getString(R.string.aum)
                    if (baseBottomSheetDialog.isShowing)
                        baseBottomSheetDialog.dismiss()

                }
                val viewModel = fundsHomeActivity.viewModel
                // Without a fund code, the time frames are not reloaded and the chart is not
                // reset.
                fundsHomeActivity.fundCode?.let {
                    viewModel.loadGraphTimeFrames(it, fundsHomeActivity.graphMode)
                    fundsHomeActivity.binding.fundsGraphLayout.chart.apply {
                        clear()
                        setTouchEnabled(false)
                        this.setOnTouchListener(ViewTouchHandler(6))
                    }
                }
            }
        }
    }
}
