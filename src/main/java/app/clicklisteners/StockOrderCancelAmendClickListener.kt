/*
 * Handles taps on an order detail screen's cancel or amend control, choosing the action by an
 * integer mode. Modes 0 and 1 open the cancel dialog for the order. Every other mode logs an
 * amend_clicked event with the order id and requests the stock's description through the
 * activity's view model, and the activity handles that result elsewhere.
 */
package app.clicklisteners

import app.mapper.ViewUtils
import android.view.View
import com.pellator.Pluang.ui.assets.stock.StockOrderDetailActivity
import com.pellator.domain.model.wallet.transactionHistory.TransactionDetailsResponseData

class StockOrderCancelAmendClickListener(
	private val activity: StockOrderDetailActivity,
	private val data: TransactionDetailsResponseData,
	private val mode: Int,
) : View.OnClickListener {
	/**
	 * Sets mode to 2, so listeners built with this constructor always take the amend path.
	 */
	constructor(
		data: TransactionDetailsResponseData,
		activity: StockOrderDetailActivity,
	) : this(activity, data,  2)

	override fun onClick(v: View?) {
		val activity = this.activity
		val data = this.data
		when (mode) {
			0 -> {
				activity.showCancelOrderDialog(data)
			}
			1 -> {
				activity.showCancelOrderDialog(data)
			}
			else -> {

				val map = HashMap<String, Any>()
				val param = ViewUtils.createEmptyBundle("order_id", "CT_ORDER_ID")
				map["order_id"] = data.transactionId.toString()
				param.putString("order_id", data.transactionId.toString())
				activity.analyticsHelper.logEvent(
					"amend_clicked",
					map,
					param
				)
				val currentOrderData = activity.orderDetailViewModel
				currentOrderData.getGlobalStockDescription(
					data.stockId
				)
			}
		}
	}
}
