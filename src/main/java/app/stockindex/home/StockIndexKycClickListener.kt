package app.stockindex.home

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.stockIndex.stockIndexHome.StockIndexHomeActivity
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.domain.utils.KycFlowType
import java.util.HashMap

/**
 * Case 6 of the merged click dispatcher app.stock.buysell.ClickDispatcher (the stock index page's
 * "verify now" in its KYC sheet), lines unchanged, taken out so that the index page does not wait for
 * the screens of the dispatcher's other cases.
 */
class StockIndexKycClickListener(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val arg: Any?
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            6 -> {
                val dialog = target as BaseTwoButtonBottomSheetDialog
                val activity = arg as StockIndexHomeActivity
                dialog.dismiss()
                // Tracking is skipped while the activity is finishing, but the analytics event and
                // the KYC launch below run in every case.
                if (!activity.isFinishing && !TextUtils.isEmpty("id_kyc_gss_clicked")) {
                    val properties = HashMap<String, Any>()
                    properties["id_kyc_gss_clicked"] = "product_entry_point"
                    val bundle = Bundle()
                    bundle.putString("id_kyc_gss_clicked", "product_entry_point")
                    activity.eventTracker.trackEventWithParamsAndBundle("id_kyc_gss_clicked", properties, bundle)
                }
                activity.trackSymbolEvent("stock_index_kyc_verify_now_click")
                activity.startActivity(
                    KycLevelOneActivity.newIntent(activity, KycFlowType.GSS, source = "ADP")
                )
            }
        }
    }
}
