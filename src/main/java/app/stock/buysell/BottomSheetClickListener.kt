/*
 * Handles two unrelated sheet buttons in one class. The constructor that is used fixes mode, and
 * onClick casts target and dialog back to that constructor's types. Mode 0 closes the intraday
 * info sheet and, when flag is set, tells the buy/sell helper's dialog listener that the terms
 * were understood. Mode 1 reloads the tax report summary and logs either an asset-class change or
 * a tax-year change, with flag choosing which.
 */
package app.stock.buysell

import android.os.Bundle
import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockBuySellDialogHelper
import com.pellator.Pluang.ui.reports.tax.TaxReportSummaryFragment
import com.pellator.Pluang.utils.events.EventTracker

// mode 0: intraday info dialog button, mode 1: tax report filter bottom sheet
class BottomSheetClickListener : View.OnClickListener {

    /**
     * Only the constructors set this, to 0 or 1; onClick treats any non-zero value as mode 1.
     */
    val mode: Int
    /**
     * In mode 0, flag says whether the dialog listener is notified. In mode 1, true logs the asset
     * class and false logs the tax year.
     */
    val flag: Boolean
    val target: Any
    val dialog: BaseBottomSheetDialog

    constructor(
        dialog: BaseSingleButtonBottomSheetDialog,
        flag: Boolean,
        target: GlobalStockBuySellDialogHelper
    ) {
        this.mode = 0
        this.dialog = dialog
        this.flag = flag
        this.target = target
    }

    constructor(
        dialog: BaseBottomSheetDialog,
        target: TaxReportSummaryFragment,
        flag: Boolean
    ) {
        this.mode = 1
        this.dialog = dialog
        this.flag = flag
        this.target = target
    }

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val baseDialog = dialog as BaseSingleButtonBottomSheetDialog
                val helper = target as GlobalStockBuySellDialogHelper
                baseDialog.dismiss()
                if (flag) {
                    helper.dialogListener?.onActionWithBundle(null, "id_click_understood_intraday_tnc")
                }
            }
            else -> {
                val fragmentDymmy = target as TaxReportSummaryFragment
                // Once the sheet has been dismissed, isShowing is false, so a later click neither
                // reloads nor logs again.
                if (dialog.isShowing) {
                    fragmentDymmy.loadTaxReportSummary()
                    dialog.dismiss()
                    val value = HashMap<String, Any>()
                    val bundle = Bundle()
                    if (flag) {
                        val key = EventTracker.keyAssetClass
                        // The asset-class event is sent only when assetClass is non-null, and the
                        // same value goes into both the map and the bundle.
                        fragmentDymmy.assetClass?.let { assetClass ->
                            value.put(key, assetClass)
                            val bundleKey = EventTracker.keyAssetClass
                            fragmentDymmy.assetClass?.let {
                                bundle.putString(bundleKey, it)
                                fragmentDymmy.eventHelper.trackEventWithParamsAndBundle(
                                    "asset_class_changed", value, bundle
                                )
                            }
                        }
                    } else {
                        // A null taxYear still reloads the report and closes the sheet, but logs
                        // nothing.
                        fragmentDymmy.taxYear?.let { taxYear ->
                            value.put("tax_year", taxYear)
                            fragmentDymmy.taxYear?.let {
                                bundle.putString("tax_year", it)
                                fragmentDymmy.eventHelper.trackEventWithParamsAndBundle(
                                    "tax_year_change", value, bundle
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
