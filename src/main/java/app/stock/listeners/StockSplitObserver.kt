/*
 * Observes the stock split screen's data streams, with the stream chosen by `kind`. Kind 0 handles
 * the corporate action state: it toggles the loading indicator, shows error toasts and, on
 * success, stores the data on the activity and fills the layout. It also restarts the countdown
 * and shows either the red action-needed block with buy and sell options or the blue no-action
 * block. Any other kind stores the description response. Both paths track the visit event once the
 * activity holds both a description and a corporate action, so whichever arrives second triggers
 * it.
 */
package app.stock.listeners

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.PellaTor.R
import com.pellator.Pluang.ui.assets.stock.globalStock.StockSplitDetailsActivity
import com.pellator.Pluang.ui.assets.stock.globalStock.StockSplitCountDownTimer
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.stock.GlobalStockDescriptionResponse
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockCorporateActionNeededActionResponse
import androidx.core.content.res.ResourcesCompat
import java.sql.Timestamp
import java.util.Calendar

class StockSplitObserver(
    private val activity: StockSplitDetailsActivity,
    private val kind: Int
) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        when (kind) {
            0 -> {
                // A null emission returns immediately, before any UI change.
                val state = o as UIState<GlobalStockCorporateActionNeededActionResponse>? ?: return
                when (state) {
                    // Error toasts and hides the loader, and Loading shows it. Any other
                    // non-success state changes nothing.
                    !is UIState.Success -> {
                        if (state is UIState.Error) {
                            val err = ErrorHelper.fromThrowable(state.error)
                            // A status code of 0 skips the toast, but the loader is still hidden.
                            if (err.statusCode != 0) {
                                Toast.makeText(
                                    activity.application,
                                    err.message,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                            activity.hideLoading()
                        } else if (state is UIState.Loading) {
                            activity.showLoading()
                        }
                    }

                    else -> {
                        activity.hideLoading()
                        // Success with null data returns after hiding the loader, so the previous
                        // `corporateAction` and layout stay as they were.
                        val data = state.data ?: return
                        activity.corporateAction = data

                        with(activity.binding) {
                            // Both CTAs are hidden and both block backgrounds are reset to white
                            // on every success, so each emission starts from the same base.
                            layoutActionBlue.btnCta.hideView()
                            layoutActionRed.btnCta.hideView()
                            layoutActionRed.root.setBackgroundColor(
                                ResourcesCompat.getColor(
                                    activity.resources,
                                    R.color.white,
                                    null
                                )
                            )
                            layoutActionBlue.root.setBackgroundColor(
                                ResourcesCompat.getColor(
                                    activity.resources,
                                    R.color.white,
                                    null
                                )
                            )
                            layoutToolbar.tvTitle.text = data.actionType
                            tvTitle.text = data.title
                            tvCompanyCode.text = data.companyCode
                            // The loaded icon shows the `graycc` colour as its placeholder.
                            ImageHelper.loadImage(this@StockSplitObserver.activity, data.iconUrl, ivCompanyIcon, R.color.graycc)
                            tvDescriptionItems.setHtmlText(data.description)
                            groupLearnMore.showView()
                            // Any running timer is cancelled and cleared first, so only one
                            // countdown writes to the timer text view.
                            activity.countDownTimer?.let {
                                it.cancel()
                                activity.countDownTimer = null
                            }

                            // A missing action time becomes 0 ms, which makes the difference below
                            // negative and shows the zero timer.
                            val time = Timestamp(data.corporateActionTime?.time ?: 0L)
                            val currentTime = Calendar.getInstance().timeInMillis

                            // For example, an action 90,000 ms ahead gives 90000 and starts a
                            // timer. An action 5,000 ms in the past gives -5000 and takes the zero
                            // branch.
                            val timeDiff = time.time - currentTime
                            if (timeDiff <= 0L) {
                                // The format is filled with 0 and with "00h 00m 00s", built from
                                // three zeros.
                                tvRecommendedActionTimer.setHtmlText(
                                    String.format(
                                        activity.getString(R.string.recommended_action_timer_format),
                                        0,
                                        String.format(
                                            "%02dh %02dm %02ds",
                                            *Array(3) { 0 }
                                        )
                                    )
                                )
                            } else {
                                // The started timer is kept on the activity so that the next
                                // emission can cancel it.
                                activity.countDownTimer = StockSplitCountDownTimer(
                                    tvRecommendedActionTimer,
                                    activity,
                                    time.time - currentTime
                                ).start()
                            }

                            if (data.isActionNeeded) {
                                layoutActionRed.root.showView()
                                layoutActionRed.tvMessage.text = data.warningMessage
                                // A missing buy or sell leg sets null text on its views.
                                tvBuyTitle.text = data.buy?.title
                                tvBuyDescription.text = data.buy?.description
                                tvBuyValue.text = data.buy?.value
                                tvSellTitle.text = data.sell?.title
                                tvSellDescription.text = data.sell?.description
                                tvSellValue.text = data.sell?.value
                                // With both legs, both rows, the buy/sell layout and the "or"
                                // separator are shown. With one leg, only that leg's row is shown,
                                // and a sell-only action also shows `layoutSell`.
                                if (data.buy != null && data.sell != null) {
                                    setVisibilityOnViews(
                                        View.VISIBLE,
                                        clBuyAction,
                                        clSellAction,
                                        layoutBuySell.root,
                                        groupOrSeparator
                                    )
                                } else {
                                    if (data.buy != null) {
                                        clBuyAction.showView()
                                    }

                                    if (data.sell != null) {
                                        setVisibilityOnViews(
                                            View.VISIBLE,
                                            clSellAction,
                                            layoutSell.root
                                        )
                                    }
                                }
                            } else {
                                layoutActionBlue.root.showView()
                                layoutActionBlue.tvMessage.text = data.warningMessage
                                clNoAction.showView()
                            }
                            // The additional info view is only ever shown here. It is not hidden
                            // when a later emission has no additional information.
                            if (data.additionalInformation != null) {
                                tvAdditionalInfo.text = data.additionalInformation
                                tvAdditionalInfo.showView()
                            }
                            // This fires only if the description stream has already delivered;
                            // otherwise the description branch fires it.
                            if (activity.description != null && activity.corporateAction != null) {
                                activity.trackEvent("corp_actions_actions_visit", true)
                            }
                        }

                    }

                }
            }
            else -> {
                val state = o as UIState<GlobalStockDescriptionResponse>? ?: return
                when(state){
                    is UIState.Success -> {
                        // The description is stored even when `data` is null, and in that case no
                        // event is tracked.
                        activity.description = state.data
                        if (activity.description != null && activity.corporateAction != null){
                            activity.trackEvent("corp_actions_actions_visit", true)
                        }

                    }
                    is UIState.Error -> {
                        // Error and Loading leave the stored description unchanged and show
                        // nothing.
                        return
                    }
                    is UIState.Loading -> {
                        return
                    }
                }
            }
        }
    }
}
