package app.weldafen.observers

import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.assets.adapters.AssetQuestionsAdapter
import com.pellator.Pluang.ui.assets.crypto.weldaFen.WeldaFenDetailActivity
import com.pellator.Pluang.ui.assets.crypto.weldaFen.adapter.YieldRatesAdapter
import com.pellator.Pluang.ui.transactionHistory.transactionHistoryScreen.TransactionModel
import com.pellator.Pluang.ui.transactionHistory.transactionHistoryScreen.adapter.TransactionHistoryAdapter
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.domain.base.uiStates.ShimmerState
import com.pellator.domain.model.assets.crypto.weldaFen.WeldaFenQuestionsResponse
import com.pellator.domain.model.assets.crypto.weldaFen.WeldaFenSummaryResponse
import com.pellator.domain.model.assets.crypto.weldaFen.WeldaFenYieldLevelResponse
import com.pellator.domain.model.wallet.transactionHistory.TransactionsResponseData
import com.pellator.domain.utils.DateHelper

/**
 * One observer class for every LiveData of the crypto earn page; the index names the payload:
 * 0 summary, 1 questions, 2 yield transactions, 3 yield levels, 4 an error pair (key, ErrorModel).
 */
class WeldaFenDetailObserver(val activity: WeldaFenDetailActivity, val action: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val binding = activity.binding
        when (action) {
            0 -> {
                val response = value as WeldaFenSummaryResponse?
                activity.updateDefiShimmer(ShimmerState.HIDE)
                if (response != null) {
                    // A user who has joined has nothing left to join.
                    binding.btnJoin.visibility = if (response.isPluangCuanActive) View.GONE else View.VISIBLE
                    val assets = response.assets.orEmpty()
                    // The first coin's info icon (click case 7) reads balanceBreakdownDetail, the
                    // second's (case 8) balanceBreakdown.
                    activity.balanceBreakdownDetail = assets.getOrNull(0)?.balanceBreakDown
                    activity.balanceBreakdown = assets.getOrNull(1)?.balanceBreakDown
                    // One yield card per coin, in the order of the summary: the top card for the
                    // first, the bottom card for the second; a card with no coin is hidden.
                    val yields = response.yieldSummary?.cryptocurrencyYield.orEmpty()
                    listOf(binding.yieldSummaryTopBinding.root, binding.yieldSummaryBottomBinding.root)
                        .forEachIndexed { index, card ->
                            val yield = yields.getOrNull(index)
                            card.visibility = if (yield == null) View.GONE else View.VISIBLE
                            if (yield != null) {
                                card.findViewById<AppCompatTextView>(R.id.tv_total_yield_title).text = yield.totalYield.title
                                card.findViewById<AppCompatTextView>(R.id.tv_total_yield_desc).text = yield.totalYield.value
                                card.findViewById<AppCompatTextView>(R.id.tv_total_yield_value_title).text = yield.totalYieldValue.title
                                card.findViewById<AppCompatTextView>(R.id.tv_total_yield_value_desc).text = yield.totalYieldValue.value
                            }
                        }
                }
            }
            1 -> {
                val questions = (value as WeldaFenQuestionsResponse?)?.questions
                with(binding.questionAnswerBinding) {
                    assetQuestionShimmerLayout.visibility = View.GONE
                    if (questions?.values.isNullOrEmpty()) {
                        clQuestion.visibility = View.GONE
                    } else {
                        clQuestion.visibility = View.VISIBLE
                        questionsTitleText.text = questions?.title
                        questionsRecyclerView.adapter = AssetQuestionsAdapter(questions?.values, activity)
                    }
                }
            }
            2 -> {
                val list = (value as TransactionsResponseData?)?.transactions.orEmpty()
                activity.updateHistoryShimmer(ShimmerState.HIDE)
                val history = binding.pendingHistoryLayout.clTransactionHistory
                // With no yield paid yet the history panel stays hidden.
                history.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
                val rows = ArrayList<TransactionModel>()
                for (data in list) {
                    val model = TransactionModel()
                    model.transactionsListData = data
                    model.icon = data.icon
                    model.title = data.title
                    model.amount = data.topRightPlaceHolder
                    model.date = DateHelper.formatDateTime(data.date, activity.resources.configuration.locale.language)
                    model.status = data.bottomRightPlaceHolder
                    rows.add(model)
                }
                history.findViewById<RecyclerView>(R.id.rv_transactions).adapter =
                    TransactionHistoryAdapter(activity, rows, activity)
            }
            3 -> {
                val response = value as WeldaFenYieldLevelResponse?
                activity.hideLoading()
                if (response != null && !activity.isFinishing) {
                    // One titled table of yield levels per coin.
                    val dialog = BaseBottomSheetDialog(activity, R.layout.dialog_defi_yield_rates, true)
                    val container = dialog.findViewById<LinearLayout>(R.id.ll_yield_rates)
                    for (rate in response.yieldRates) {
                        val title = AppCompatTextView(activity)
                        title.text = rate.title
                        container?.addView(title)
                        val table = RecyclerView(activity)
                        table.layoutManager = LinearLayoutManager(activity)
                        table.adapter = YieldRatesAdapter(rate.levels?.toMutableList())
                        container?.addView(table)
                    }
                    dialog.show()
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val pair = value as Pair<String, ErrorModel>
                val errorModel = pair.second
                // A code of 0 shows no toast; the load's own section is still reset below.
                if (errorModel.code != 0) {
                    Toast.makeText(activity, errorModel.message, Toast.LENGTH_SHORT).show()
                }
                when (pair.first) {
                    "weldaFenSummaryError" -> activity.updateDefiShimmer(ShimmerState.STOP)
                    "weldaFenQuestionsError" -> binding.questionAnswerBinding.root.visibility = View.GONE
                    "weldaFenYieldRatesError" -> activity.hideLoading()
                    "cryptoTransactionHistoryError" -> activity.updateHistoryShimmer(ShimmerState.STOP)
                }
            }
        }
    }
}
