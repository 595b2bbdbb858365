package app.portfolio.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.pellator.Pluang.ui.portfolio.Utills.PortfolioHelper
import com.pellator.Pluang.ui.transactionHistory.NewTransactionActivity
import com.pellator.Pluang.utils.events.EventTracker

/**
 * "Transaction history" on the portfolio's download sheet: case 24 of the merged
 * app.click.ClickDispatcher, lines unchanged but the tracker's call by its name
 * ([first] the event tracker, [second] the portfolio helper, [third] the activity).
 */
class PortfolioTransactionsClickListener(val first: Any, val second: Any, val third: Any) : View.OnClickListener {

    override fun onClick(v: View?) {
        val tracker: EventTracker = first as EventTracker
        val helper = second as PortfolioHelper
        val activity = third as FragmentActivity
        val properties = HashMap<String, Any>()
        val bundle = Bundle()
        // The source goes out twice, as a map entry and as a Bundle extra.
        properties[EventTracker.keySource] = "portfolio"
        bundle.putString(EventTracker.keySource, "portfolio")
        tracker.trackEventWithParamsAndBundle("transactions_button_clicked", properties, bundle)
        // The intent is built from the activity but started through the helper's context.
        helper.context?.startActivity(NewTransactionActivity.createIntent(activity, "Wallet"))
    }
}
