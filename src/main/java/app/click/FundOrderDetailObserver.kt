/*
 * Drives the fund order detail screen from two UI-state streams, chosen by `mode`. Mode 0 renders
 * an order-detail response: it shows a shimmer placeholder while loading, then fills the fund
 * header and adds description and state-transition fragments. It also fills invoice rows and a
 * banner. On the first success that brings a fund code, it stores the code in the activity and may
 * call `getFundOrderProcessingInfo`. Any other mode renders processing info into the community
 * card as a vertical list. On error, both modes show a short toast unless the error's status code
 * is 0.
 */
package app.click

import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.PellaTor.R
import com.pellator.Pluang.ui.assets.mutualFunds.adapter.OrderInfoAdapter
import com.pellator.Pluang.ui.assets.mutualFunds.buy.FundOrderDetailActivity
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.ui.transactionHistory.orderDetail.LocalProductTransactionDescriptionFragment
import com.pellator.Pluang.ui.transactionHistory.orderDetail.LocalProductTransactionStateTransitionFragment
import com.pellator.Pluang.ui.transactionHistory.orderDetail.bindInvoiceDetails
import com.pellator.Pluang.utils.addFragment
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.assets.mutualFunds.FundHistoryWithOderDetailResponse
import com.pellator.domain.model.assets.mutualFunds.FundOrderProcessingInfoDetails

class FundOrderDetailObserver(val activity: FundOrderDetailActivity, val mode: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> with(activity) {
                // A null value is ignored; a value that is not a `UIState` or null makes the cast
                // throw.
                when (val state = value as UIState<*>?) {
                    null -> Unit
                    is UIState.Loading -> binding.run {
                        // The shimmer starts and replaces the main layout until a Success or Error
                        // arrives.
                        fundOrderDetailShimmerLayout.startShimmer()
                        mainLayout.hideView()
                        fundOrderDetailShimmerLayout.showView()
                    }
                    is UIState.Success -> {
                        val response = state.value as FundHistoryWithOderDetailResponse?
                        if (response != null) {
                            with(binding) {
                                // The shimmer is stopped as well as hidden, so the placeholder
                                // stops animating off screen.
                                fundOrderDetailShimmerLayout.stopShimmer()
                                mainLayout.showView()
                                fundOrderDetailShimmerLayout.hideView()

                                tvFundName.text = response.fundName
                                confirmedInfoCardView.tvTitle.text = response.title
                                tvFundCategory.text = response.fundCategory
                                llDescription.showView()
                                val descriptionFragment: LocalProductTransactionDescriptionFragment = LocalProductTransactionDescriptionFragment.newInstanceWithoutPopup(response.heading1, response.heading2, response.heading3)
                                // The description fragment is placed in the `ll_description`
                                // container, with its class name as the tag.
                                activity.addFragment(R.id.ll_description, descriptionFragment, LocalProductTransactionDescriptionFragment::class.java.name, false)
                                ImageHelper.loadImage(activity, response.fundIcon, ivFundIcon, R.color.graycc)
                                val transactionHistory = response.transactionHistory
                                if (transactionHistory != null) {
                                    llCashout.showView()
                                    tvPurchaseStatusText.showView()
                                    // Both a null and an empty history hide the cashout section
                                    // and the status label. For example, size 0 hides them, while
                                    // size 3 adds the state-transition fragment.
                                    if (transactionHistory.size > 0)
                                        activity.addFragment(R.id.ll_cashout, LocalProductTransactionStateTransitionFragment.newInstance(transactionHistory), LocalProductTransactionStateTransitionFragment.Companion::class.java.name, false)
                                    else {
                                        llCashout.hideView()
                                        tvPurchaseStatusText.hideView()
                                    }
                                } else {
                                    llCashout.hideView()
                                    tvPurchaseStatusText.hideView()
                                }

                                // The code is stored only when the activity has none yet, so the
                                // processing-info request is made once. If `response.fundCode` is
                                // itself empty, a later success passes this check again.
                                if(fundCode.isNullOrEmpty()) {
                                    fundCode = response.fundCode
                                    if (response.showFaq)
                                        // Uses the activity's `type` along with the response's
                                        // fund code, and only when the response asks for the FAQ.
                                        fundOrderDetailViewModel.getFundOrderProcessingInfo(type, response.fundCode)
                                }

                                val transactionDetails = response.transactionDetails
                                if (transactionDetails != null) {
                                    // Rows are bound only for a non-empty invoice list. A null or
                                    // empty list inside non-null details leaves the view's
                                    // visibility as it was.
                                    if (!transactionDetails.invoiceDetails.isNullOrEmpty()) {
                                        llInvoiceDetail.showView()
                                        llInvoiceDetail.bindInvoiceDetails(transactionDetails.invoiceDetails ?: emptyList(), false)
                                    }
                                } else {
                                    llInvoiceDetail.hideView()
                                }
                                // With no banner, `statusContent` keeps whatever visibility it
                                // already had.
                                response.banner?.let {
                                    statusContent.showView()
                                    ImageHelper.loadImage(activity, it.icon, binding.ivBannerIcon, R.color.graycc)
                                    tvBannerDescription.text = it.description
                                }
                            }
                        } else {
                            // A Success with a null payload still leaves the loading layout by
                            // calling `showContent`.
                            showContent()
                        }
                    }
                    is UIState.Error -> {
                        showContent()
                        // The throwable is mapped to an ErrorModel. A status code of 0 means no
                        // toast is shown, so only the content is restored.
                        val errorModel: ErrorModel = ErrorHelper.fromThrowable(state.error)

                        if (errorModel.statusCode != 0)
                            // The application context is used, so the toast does not hold a
                            // reference to the activity.
                            Toast.makeText(
                                    application,
                                    errorModel.getMessage(),
                                    Toast.LENGTH_SHORT
                            ).show()
                    }
                }
            }
            else -> with(activity) {
                // Loading is ignored here, so the community card keeps its state until a result
                // arrives.
                when (val state = value as UIState<*>?) {
                    null -> Unit
                    is UIState.Loading -> {}
                    is UIState.Success -> {
                        val info = state.value as FundOrderProcessingInfoDetails?
                        if (info != null) {
                            with(binding) {
                                // The card is shown only when `content` is non-null and has at
                                // least one item. Null or empty content hides it.
                                if(info.content?.isNotEmpty() == true) {
                                    communityCons.showView()
                                    tvCommunityDescription.text = info.description
                                    tvCommunityTitle.text = info.title
                                    // The `?: emptyList()` fallback satisfies the nullable type,
                                    // because `content` is already known to be non-empty here.
                                    val adapter = OrderInfoAdapter(info.content ?: emptyList())
                                    val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                                    rvOrderInfo.layoutManager = layoutManager
                                    rvOrderInfo.itemAnimator = DefaultItemAnimator()
                                    rvOrderInfo.adapter = adapter
                                } else {
                                    communityCons.hideView()
                                }
                            }
                        } else {
                            // A null payload hides the card, the same as empty content.
                            binding.communityCons.hideView()
                        }
                    }
                    is UIState.Error -> {
                        // On error the card is hidden before any toast is shown, and the toast
                        // rule is the same as in mode 0.
                        binding.communityCons.hideView()
                        val errorModel: ErrorModel = ErrorHelper.fromThrowable(state.error)
                        if (errorModel.statusCode != 0)
                            Toast.makeText(
                                    application,
                                    errorModel.getMessage(),
                                    Toast.LENGTH_SHORT
                            ).show()
                    }
                }

            }
        }
    }
}
