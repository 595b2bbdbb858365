/*
 * Handles a click on a card row of the leverage wallet details screen using the action fixed at
 * construction. Action 0 opens the row's URL in a web view, and every other value shows the row's
 * info details in a dialog on the activity.
 */
package app.usd.listeners

import android.view.View
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.ui.wallet.usd.LeverageWalletDetailsActivity
import com.pellator.domain.model.assets.stock.globalStock.CardRows

/**
 * Click handler for a card row; action 0 opens the row's URL, any other shows its info details.
 */
class CardRowClickListener(val
                           activity: LeverageWalletDetailsActivity,
                           val cardRows: CardRows,
                           val action: Int) : View.OnClickListener{

    override fun onClick(view: View?) {
        // `apply` makes the activity the receiver, so `startActivity`, `showInfoDialog` and the
        // intent's context all refer to it.
        activity.apply {
            when (action) {
                0 -> {
                    val url = cardRows.url
                    // A null or empty URL makes the click do nothing.
                    if(!url.isNullOrEmpty())
                        startActivity(WebViewActivity.createIntent(this, url,""))
                }
                else -> {
                    showInfoDialog(cardRows.infoDetails)
                }
            }
        }
    }
}
