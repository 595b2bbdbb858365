package taxreport

import android.os.Bundle
import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.reports.tax.TaxReportSummaryFragment
import com.pellator.Pluang.utils.events.EventTracker

/**
 * The tax report's branch (mode 1) of the merged app.stock.listeners2.BottomSheetClickListener (out of the
 * build with the stock screens), lines unchanged: Apply on the asset or year sheet reloads the summary.
 */
class TaxFilterApplyClickListener(
    val dialog: BaseBottomSheetDialog,
    val target: TaxReportSummaryFragment,
    val flag: Boolean
) : View.OnClickListener {

    override fun onClick(view: View?) {
                val fragmentDymmy = target as TaxReportSummaryFragment
                // Nothing runs once the dialog is no longer showing, so a second tap does not
                // reload or track the event twice.
                if (dialog.isShowing) {
                    fragmentDymmy.loadTaxReportSummary()
                    dialog.dismiss()
                    val value = HashMap<String, Any>()
                    val bundle = Bundle()
                    // When flag is true, an asset_class_changed event is tracked. Otherwise a
                    // tax_year_change event is tracked. A null value skips tracking, but the
                    // reload and dismiss have already happened.
                    if (flag) {
                        val key = EventTracker.keyAssetClass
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
