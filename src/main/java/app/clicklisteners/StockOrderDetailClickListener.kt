/*
 * Handles clicks on the stock order detail screen, selected by action: 0 goes back, 1 acts on the
 * transaction's banner, 2 refreshes the transaction, and any other value opens the terms page from
 * remote config key "GLOBAL_STOCK_TNC". For a "popup" banner, a single-button bottom sheet shows
 * the title and the HTML description. When the banner carries a non-empty URL, the description
 * becomes clickable with action 3. Action 3 falls into the terms-page branch.
 */
package app.clicklisteners

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.stock.StockOrderDetailActivity
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.utils.setHtmlText

class StockOrderDetailClickListener(
    private val activity: StockOrderDetailActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> activity.onBackPressed()
            1 -> {
                StockOrderDetailActivity.run {
                    // Does nothing until transactionDetails has loaded.
                    activity.transactionDetails?.let { transactionDetails ->
                        if (transactionDetails.bannerMessage?.clickAction.equals("popup", true)) {
                            BaseSingleButtonBottomSheetDialog(
                                activity,
                                transactionDetails.bannerMessage?.title,
                                transactionDetails.bannerMessage?.description,
                                activity.getString(R.string.okay_text)
                            ).apply {
                                // The description view may not be found before show(); the safe
                                // call then skips the HTML text and the click handler.
                                this.findViewById<AppCompatTextView>(R.id.desc_tv)?.also { desc ->
                                    desc.setHtmlText(transactionDetails.bannerMessage?.description)
                                    transactionDetails.bannerMessage?.url?.takeIf { it.isNotEmpty() }?.let {
                                        desc.setOnClickListener(StockOrderDetailClickListener(activity, 3))
                                    }
                                }
                                show()
                            }
                        } else if (transactionDetails.bannerMessage?.showMessage == true) {
                            if (transactionDetails.bannerMessage?.showArrowButton == true) {
                                activity.startActivity(
                                    WebViewActivity.createIntent(activity, activity.remoteConfigHelper.remoteConfig.getString("GSS_STOCK_SPLIT_FAQ"), "")
                                )
                            }
                        }
                    }

                }
            }
            2 -> {
                StockOrderDetailActivity.run { activity.refreshTransaction() }
            }
            else -> {
                StockOrderDetailActivity.run {
                    activity.startActivity(
                        WebViewActivity.createIntent(activity, activity.remoteConfigHelper.remoteConfig.getString("GLOBAL_STOCK_TNC"), activity.getString(R.string.term_and_condition_text))
                    )
                }
            }
        }
    }
}
