package app.listeners3

import android.view.KeyEvent
import android.view.View
import android.widget.RadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.assets.stockIndex.stockIndexHome.StockIndexHomeActivity

/**
 * Cases 0 and 1 of the merged app.listeners3.DispatchClickListener (the stock index page's currency
 * picker: USD or IDR), lines unchanged, taken out so that the index page does not wait for the
 * inbox cards of the listener's other case.
 */
class StockIndexCurrencyClickListener : View.OnClickListener {

    private val view: Any?
    private val activity: KeyEvent.Callback
    private val dialog: KeyEvent.Callback
    private val extra: Any?
    private val extra2: Any?
    private val flag: Boolean
    private val caseId: Int

    constructor(
        layout: ConstraintLayout?,
        buyButton: RadioButton?,
        sellButton: RadioButton?,
        activity: StockIndexHomeActivity,
        isFromHomePage: Boolean,
        dialog: BaseBottomSheetDialog,
        caseId: Int
    ) {
        this.caseId = caseId
        this.view = layout
        this.extra = buyButton
        this.extra2 = sellButton
        this.activity = activity
        this.flag = isFromHomePage
        this.dialog = dialog
    }

    override fun onClick(v: View?) {
        // 0: USD currency chosen, 1: IDR currency chosen
        when (caseId) {
            0 -> {
                val view1 = this.view as ConstraintLayout?
                val buyButton = this.extra as RadioButton?
                val sellButton = this.extra2 as RadioButton?
                val activity = this.activity as StockIndexHomeActivity
                val isFromHomePage = this.flag
                val dialog = this.dialog as BaseBottomSheetDialog
                view1?.background = null
                // Forces the pair to buy checked and sell unchecked, whichever button was checked
                // before.
                if (buyButton != null && !buyButton.isChecked) {
                    buyButton.isChecked = true
                }
                if (sellButton != null && sellButton.isChecked) {
                    sellButton.isChecked = false
                }
                val prefrence = activity.sharedPreferenceHelper.samplePreference
                // A fresh editor is taken on every click before writing. apply() saves in the
                // background without blocking.
                prefrence.editor = prefrence.sharedPreferences.edit()
                prefrence.editor.putString("stock_index_buy_currency", "usd")
                prefrence.editor.apply()
                // The second argument is false here for USD and true in case 1 for IDR. The
                // preference value is written first.
                activity.navigateToBuySell(isFromHomePage, false)
                dialog.dismiss()
            }
            1 -> {
                val view1 = this.view as ConstraintLayout?
                val buyButton = this.extra as RadioButton?
                val sellButton = this.extra2 as RadioButton?
                val activity = this.activity as StockIndexHomeActivity
                val isFromHomePage = this.flag
                val dialog = this.dialog as BaseBottomSheetDialog
                view1?.background = null
                if (buyButton != null && !buyButton.isChecked) {
                    buyButton.isChecked = true
                }
                if (sellButton != null && sellButton.isChecked) {
                    sellButton.isChecked = false
                }
                val prefrence = activity.sharedPreferenceHelper.samplePreference
                prefrence.editor = prefrence.sharedPreferences.edit()
                prefrence.editor.putString("stock_index_buy_currency", "idr")
                prefrence.editor.apply()
                activity.navigateToBuySell(isFromHomePage, true)
                dialog.dismiss()
            }
        }
    }
}
