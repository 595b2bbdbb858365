/*
 * Turns UI state emissions for the pocket confirmation screen into view changes and navigation,
 * and the action code picks which request is being followed. Code 0 follows the review load, 1 a
 * one-time buy, 2 a partial sell, 3 a full sell, and any other code a recurring buy. The review
 * path stores its result on the fragment, where the click listener later reads the terms URL and
 * the read-more text. The transaction paths act only while the fragment is resumed. On success
 * they replace pocket_container in the matching host activity with PocketCompletedFragment,
 * putting the response in the argument slot for its type.
 */
package app.pocket

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.PellaTor.R
import com.pellator.Pluang.ui.pocket.AssetEnumType
import com.pellator.Pluang.ui.pocket.OneTimePocketBuyActivty
import com.pellator.Pluang.ui.pocket.PocketCompletedFragment
import com.pellator.Pluang.ui.pocket.PocketConfirmationFragment
import com.pellator.Pluang.ui.pocket.PocketRecurringBuyActivity
import com.pellator.Pluang.ui.pocket.PocketSellActivity
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.replaceFragmentWithSlide
import com.pellator.Pluang.utils.stopShimmerAndHide
import com.pellator.domain.model.pocket.PocketFullSellResponse
import com.pellator.domain.model.pocket.PocketOneTimeBuyResponse
import com.pellator.domain.model.pocket.PocketPartialSellResponse
import com.pellator.domain.model.pocket.PocketRecurringBuyResponse
import com.pellator.domain.model.pocket.PocketReviewResponse

class PocketConfirmationObserver(
    private val fragment: PocketConfirmationFragment,
    private val action: Int
) : Observer<Any> {

    /**
     * The parameter is typed Any so one class can observe streams of different response types.
     * Each branch casts to UIState and each Success casts value to one response class, so an
     * observer attached with the wrong action code throws ClassCastException.
     */
    override fun onChanged(uiState: Any) {
        when (action) {
            0 -> {
                val s = uiState as UIState<*>
                when (s) {
                    is UIState.Error -> {
                        // Hides the content and stops the shimmer only while the fragment is
                        // attached to an activity.
                        if (fragment.isAdded && fragment.activity != null) {
                            fragment.binding!!.mainLayout.hideView()
                            fragment.binding!!.pocketShimmerLayout.stopShimmerAndHide()
                        }
                        // Passes sellRequest to the error handler here, while every transaction
                        // branch passes null.
                        fragment.handleError(ErrorHelper.fromThrowable(s.error), fragment.sellRequest)
                        // Turns swiping off after a failed review; the transaction error branches
                        // set it back to true.
                        fragment.binding!!.swipeLayout.isSwipeEnabled = false
                        fragment.binding!!.layoutTnc.secondLayout.hideView()
                        fragment.binding!!.layoutTnc.firstLayout.hideView()
                    }
                    is UIState.Loading -> {
                        if (fragment.isAdded && fragment.activity != null) {
                            fragment.binding!!.mainLayout.hideView()
                            // The shimmer starts while the content is hidden, and nothing in this
                            // class stops it on success, only in the Error branch.
                            fragment.binding!!.pocketShimmerLayout.startShimmer()
                            fragment.binding!!.layoutTnc.secondLayout.hideView()
                        }
                    }
                    is UIState.Success -> {
                        // A null success value returns early, leaving the previously stored review
                        // response and the views unchanged.
                        val pocketReviewResponse: PocketReviewResponse =
                            (s.value as PocketReviewResponse?) ?: return
                        with(fragment) {
                            // The response is stored before binding, so the click listeners that
                            // read pocketReviewResponse for tncUrl and readMore see the same
                            // response the screen shows.
                            this.pocketReviewResponse = pocketReviewResponse
                            bindReviewResponse(pocketReviewResponse)
                        }
                    }
                }
            }

            1 -> {
                val s = uiState as UIState<*>
                // Emissions that arrive while the fragment is not resumed, for example after the
                // user has left the screen, are dropped rather than queued, so no navigation
                // starts from the background.
                if (fragment.lifecycle.currentState != Lifecycle.State.RESUMED) return
                when (s) {
                    is UIState.Error -> {

                        fragment.handleError(ErrorHelper.fromThrowable(s.error), null)
                        // Returns the swipe layout to closed and re-enables it, undoing the
                        // disable done by the review error branch.
                        fragment.binding!!.swipeLayout.close(false)
                        fragment.binding!!.swipeLayout.isSwipeEnabled = true
                    }
                    is UIState.Loading -> {

                    }
                    is UIState.Success -> {
                        // A null value returns before any tracking or navigation.
                        val onetimeBuyResponse: PocketOneTimeBuyResponse =
                            (s.value as PocketOneTimeBuyResponse?) ?: return

                        // The event is tracked before the host activity is checked, so it is
                        // logged even when the host is not OneTimePocketBuyActivty and no
                        // navigation follows.
                        fragment.eventHelper.trackEvent(
                            "confirm_onetime"
                        )

                        (fragment.activity as? OneTimePocketBuyActivty)?.let { activity ->

                            activity.replaceFragmentWithSlide(
                                R.id.pocket_container,
                                PocketCompletedFragment.newInstance(
                                    fragment.buyType,
                                    onetimeBuyResponse,
                                    null,
                                    null,
                                    null,
                                    fragment.assetEnumType
                                ),
                                "PocketCompletedFragment"
                            )
                        }
                    }
                }
            }

            2 -> {
                val s = uiState as UIState<*>
                if (fragment.lifecycle.currentState != Lifecycle.State.RESUMED) return
                when (s) {
                    is UIState.Error -> {
                        fragment.handleError(ErrorHelper.fromThrowable(s.error), null)
                        fragment.binding!!.swipeLayout.close(false)
                        fragment.binding!!.swipeLayout.isSwipeEnabled = true
                    }
                    is UIState.Loading -> {

                    }
                    is UIState.Success -> {
                        // The partial and full sell results pass null for buyType and fix the
                        // asset type to POCKET instead of the fragment's assetEnumType. The
                        // partial sell response goes in the fourth argument.
                        val sellResponse: PocketPartialSellResponse =
                            (s.value as PocketPartialSellResponse?) ?: return

                        (fragment.activity as? PocketSellActivity)?.let { activity ->
                            activity.replaceFragmentWithSlide(
                                R.id.pocket_container,
                                PocketCompletedFragment.newInstance(
                                    null,
                                    null,
                                    null,
                                    sellResponse,
                                    null,
                                    AssetEnumType.POCKET
                                ),
                                "PocketCompletedFragment"
                            )
                        }
                    }
                }
            }

            3 -> {
                val s = uiState as UIState<*>
                if (fragment.lifecycle.currentState != Lifecycle.State.RESUMED) return
                when (s) {
                    is UIState.Error -> {

                        fragment.handleError(ErrorHelper.fromThrowable(s.error), null)
                        fragment.binding!!.swipeLayout.close(false)
                        fragment.binding!!.swipeLayout.isSwipeEnabled = true
                    }
                    is UIState.Loading -> {

                    }
                    is UIState.Success -> {
                        // The full sell response goes in the fifth argument, with the other
                        // response slots null as in the partial sell case.
                        val fullSellResponse: PocketFullSellResponse =
                            (s.value as PocketFullSellResponse?) ?: return
                        (fragment.activity as? PocketSellActivity)?.let { activity ->
                            activity.replaceFragmentWithSlide(
                                R.id.pocket_container,
                                PocketCompletedFragment.newInstance(
                                    null,
                                    null,
                                    null,
                                    null,
                                    fullSellResponse,
                                    AssetEnumType.POCKET
                                ),
                                "PocketCompletedFragment"
                            )
                        }
                    }
                }
            }
            else -> {
                // Any action code not listed above, not just 4, is handled as a recurring buy, and
                // the response goes in the third argument.
                val s = uiState as UIState<*>
                if (fragment.lifecycle.currentState != Lifecycle.State.RESUMED) return
                when (s) {
                    is UIState.Error -> {

                        fragment.handleError(ErrorHelper.fromThrowable(s.error), null)
                        fragment.binding!!.swipeLayout.close(false)
                        fragment.binding!!.swipeLayout.isSwipeEnabled = true
                    }
                    is UIState.Loading -> {

                    }
                    is UIState.Success -> {
                        val recurringBuyResponse: PocketRecurringBuyResponse =
                            (s.value as PocketRecurringBuyResponse?) ?: return
                        with(fragment) {
                            // The recurring event is tracked with true only when isAmendFlow is
                            // false. Navigation happens in both cases.
                            if (fragment.isAmendFlow.not()) {
                                trackRecurringEvent(true)
                            }
                            (activity as? PocketRecurringBuyActivity)?.let { activity ->
                                activity.replaceFragmentWithSlide(
                                    R.id.pocket_container,
                                    PocketCompletedFragment.newInstance(
                                        fragment.buyType,
                                        null,
                                        recurringBuyResponse,
                                        null,
                                        null,
                                        fragment.assetEnumType
                                    ),
                                    "PocketCompletedFragment"
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
