/*
 * Turns clicks into calls on a target object picked by an integer kind, so one listener class
 * serves many activities, fragments, adapters and view holders. Each kind casts the stored target
 * to one type and calls a dismiss, back-press, dialog, navigation or callback member on it. The
 * caller must pair each kind with a target of the matching type; a mismatch throws
 * ClassCastException when the click happens, not at construction. Any kind without its own branch,
 * including 21, goes to the swipe-layout branch.
 */
package app.listeners

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.pellator.Pluang.ui.profile.pinPreferences.PinDuration
import com.pellator.Pluang.ui.profile.userprofile.UserProfileActivity
import com.pellator.Pluang.ui.referral.adapter.ReferralHomeListAdapter
import com.pellator.Pluang.ui.referral.adapter.ReferralListAdapter
import com.pellator.Pluang.ui.signals.adapter.TechnicalsSignalsAdapter
import com.pellator.Pluang.ui.transactionHistory.NewTransactionActivity
import com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory.adapter.ProcessTransactionAdapter
import com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory.adapter.TransactionSepratorViewHolder
import com.pellator.Pluang.ui.transactionHistory.orderDetail.BalanceMovementDetailActivity
import com.pellator.Pluang.ui.transactionHistory.orderDetail.InvoiceDetailOnClick
import com.pellator.Pluang.ui.transactionHistory.orderDetail.LocalProductOrderDetailActivity
import com.pellator.Pluang.ui.transactionHistory.orderDetail.OrderDetailActivity
import com.pellator.Pluang.ui.transactionHistory.orderDetail.PocketTransactionOrderDetailActivity
import com.pellator.Pluang.ui.transactionHistory.orderDetail.RewardsOrderDetailActivity
import com.pellator.Pluang.ui.transactionHistory.orderDetail.TransactionStatusTimelineActivity
import com.pellator.Pluang.ui.transactionHistory.transactionHistoryScreen.adapter.TransactionHistoryAdapter
import com.pellator.Pluang.ui.wallet.BankAndWalletListAdapter
import com.pellator.Pluang.ui.wallet.WalletCashActivity
import com.pellator.Pluang.ui.wallet.cashOut.CashOutConfirmationActivity
import com.pellator.Pluang.ui.wallet.cashOut.CashOutOrderCompletedActivity
import com.pellator.Pluang.ui.wallet.topUp.TopUpActivity
import com.pellator.Pluang.ui.wallet.topUp.TopUpCompletedActivity
import com.pellator.Pluang.ui.wallet.topUp.bankTopUp.TopUpListItemsAdapter
import com.pellator.Pluang.ui.wallet.usd.UsdBuySellConfirmationActivity
import com.pellator.Pluang.ui.wallet.usd.UsdMarginCompletedActivity
import com.pellator.Pluang.ui.wallet.usd.yeild.UsdYieldBannerFragment
import com.pellator.Pluang.ui.wallet.usd.yeild.UsdYieldFaqAndCalculationFragment
import com.pellator.Pluang.ui.wallet.usd.yeild.UsdYieldFaqsFragment
import com.pellator.Pluang.ui.wallet.usd.yeild.UsdYieldOnBoardingActivity
import com.pellator.Pluang.ui.watchlist.watchlistGroup.EditWatchlistGroupFragment
import com.pellator.Pluang.ui.watchlist.watchlistGroup.WatchlistGroupListAdapter
import com.pellator.Pluang.utils.customviews.swipe.SwipeLayout
import com.pellator.Pluang.utils.events.EventTracker
import com.pellator.Pluang.utils.helpers.AssetClickHelper

/**
 * Holds only the two constructor values; the target is typed as Any, and kind alone decides what
 * it is cast to on each click.
 */
class ClickDispatchListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {

    /**
     * Routes a click to the target selected by [kind].
     */
    override fun onClick(v: View) {
        // Kinds 0 to 20 and 22 to 28 each name one target type; every other value, negative ones
        // included, is treated as a SwipeLayout.
        when (kind) {
            0 -> (target as PinDuration).baseFullScreenDialog.dismiss()
            1 -> {
                // The avatar edit first records the tracking event, then offers camera, gallery or
                // cancel in a list dialog.
                val it = target as UserProfileActivity
                    it.eventTracker.trackEvent("regist_avatar_edit")
                    val options = arrayOf<CharSequence>(
                        it.getString(R.string.take_photo),
                        it.getString(R.string.choose_from_gallery),
                        it.getString(R.string.cancel_text)
                    )
                    val builder = AlertDialog.Builder(it)
                    builder.setTitle(it.getString(R.string.select_option))
                    // The tapped label is compared again with the string resources rather than by
                    // index; if two labels resolve to the same text, the earlier branch wins, and
                    // cancel falls through to dismissing the dialog.
                    builder.setItems(options) { dialog, item ->
                        if (options[item] == it.getString(R.string.take_photo)) {
                            it.launchCamera()
                        } else if (options[item] == it.getString(R.string.choose_from_gallery)) {
                            it.pickGalleryImage()
                        } else dialog.dismiss()
                    }
                    builder.show()
            }
            2 -> (target as ReferralHomeListAdapter).listener.onReferralClick()
            3 -> (target as ReferralListAdapter).listener.onReferralClick()
            // The listener is nullable, so a click with no listener set does nothing.
            4 -> (target as TechnicalsSignalsAdapter).listener?.onItemClicked()
            5 -> (target as ProcessTransactionAdapter).seeAllListener.onSeeAllClick()
            // The callback takes one argument, so Unit is passed as a placeholder value.
            6 -> (target as TransactionSepratorViewHolder).onFooterClicked.invoke(Unit)
            7 -> BalanceMovementDetailActivity.handleClick(target as BalanceMovementDetailActivity)
            8 -> (target as LocalProductOrderDetailActivity).onBackPressed()
            9 -> OrderDetailActivity.handleClick(target as OrderDetailActivity)
            10 -> (target as PocketTransactionOrderDetailActivity).onBackPressed()
            11 -> RewardsOrderDetailActivity.handleClick(target as RewardsOrderDetailActivity)
            12 -> TransactionStatusTimelineActivity.handleClick(target as TransactionStatusTimelineActivity)
            13 -> (target as InvoiceDetailOnClick?)?.onInvoiceDetailDismissed()
            14 -> {
                val it = target as TransactionHistoryAdapter.ItemViewHolder
                // bindingAdapterPosition is NO_POSITION while the holder is not bound to a current
                // item, for example during a removal animation; the guard keeps items from being
                // indexed with -1.
                if (it.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    val adapter = it.adapter
                    adapter.listener.onTransactionClick(adapter.items[it.bindingAdapterPosition].data)
                }
            }
            // The GoPay callback is always invoked with 0 from this listener.
            15 -> (target as BankAndWalletListAdapter).onGoPayClick.invoke(0)
            16 -> {
                val it = target as WalletCashActivity
                    // isUsd only picks the history key passed to the transaction screen:
                    // "usd-cash" for USD, "idr-cash" otherwise.
                    if (it.isUsd) {
                        it.startActivity(
                            NewTransactionActivity.buildIntent(
                                it,
                                "usd-cash"
                            )
                        )
                    } else {
                        it.startActivity(
                            NewTransactionActivity.buildIntent(
                                it,
                                "idr-cash"
                            )
                        )
                    }
            }
            17 -> (target as CashOutConfirmationActivity).onBackPressed()
            18 -> (target as CashOutOrderCompletedActivity).onBackPressed()
            19 -> (target as TopUpCompletedActivity).onBackPressed()
            // The item click listener must be a TopUpActivity; any other listener type throws
            // here.
            20 -> ((target as TopUpListItemsAdapter).itemClickListener as TopUpActivity).showVoucherDialog()
            22 -> (target as UsdBuySellConfirmationActivity).onBackPressed()
            23 -> (target as UsdMarginCompletedActivity).onBackPressed()
            24 -> {
                val it = target as UsdYieldBannerFragment
                // Four nested guards (fragment attached, activity present, click action set,
                // context present) must all pass; if any fails, the click is dropped with no
                // navigation and no tracking.
                if (it.isAdded) {
                    val activity: FragmentActivity? = it.getActivity()
                    if (activity != null) {
                        val clickAction = it.clickAction
                        if (clickAction != null) {
                            val context: Context? = it.getContext()
                            if (context != null) {
                                // A null source is passed as an empty string, and the session flag
                                // comes from the fragment at click time.
                                AssetClickHelper.handleAssetClick(
                                    activity,
                                    it.eventHelper,
                                    context,
                                    clickAction,
                                    null,
                                    it.source ?: "",
                                    it.hasUserSession()
                                )
                                val paramsMap = HashMap<String, Any>()
                                val bundle = Bundle()
                                // The status is compared ignoring case, so "verified" and
                                // "VERIFIED" both give gss_kyced; any other value gives
                                // non_gss_kyced.
                                val gssKycStatus = if (it.gssKycStatus
                                        .equals("VERIFIED", ignoreCase = true)
                                ) "gss_kyced" else "non_gss_kyced"
                                // The same two keys and values go into both the map and the
                                // bundle, so both tracking paths get the same parameters.
                                paramsMap[EventTracker.CT_SOURCE] = "balance_page"
                                paramsMap["user_kyc_status"] = gssKycStatus
                                bundle.putString("user_kyc_status", gssKycStatus)
                                bundle.putString(EventTracker.CT_SOURCE, "balance_page")
                                it.eventHelper.trackEventWithParamsAndBundle(
                                    "usd_yield_registration_banner",
                                    paramsMap,
                                    bundle
                                )
                            }
                        }
                    }
                }
            }
            // The safe cast makes this a no-op when the fragment is detached (activity is null) or
            // hosted by another activity type; kind 26 behaves the same way for the FAQ fragment.
            25 -> (target as UsdYieldFaqAndCalculationFragment).activity
                .let { it as? UsdYieldOnBoardingActivity }
                ?.onBackPressed()
            26 -> (target as UsdYieldFaqsFragment).activity
                .let { it as? UsdYieldOnBoardingActivity }
                ?.onBackPressed()
            27 -> (target as EditWatchlistGroupFragment).handleBackPress()
            28 -> (target as WatchlistGroupListAdapter).onCreateWatchlistClick.invoke()
            else -> {
                // The click becomes an item click only when the layout is fully closed, so a tap
                // on a swiped-open row does not select its item.
                val layout = target as SwipeLayout
                if (layout.getOpenStatus() == SwipeLayout.Status.Close) {
                    val viewGroup = layout.parent
                    // Only an AdapterView parent can take an item click; under any other parent
                    // the tap does nothing.
                    if (viewGroup is AdapterView<*>) {
                        val adapterView = viewGroup as AdapterView<*>
                        // getPositionForView returns INVALID_POSITION when the layout is not
                        // currently among the adapter view's children.
                        val p = adapterView.getPositionForView(layout)
                        if (p != AdapterView.INVALID_POSITION) {
                            // getChildAt expects an index among visible children, so the absolute
                            // position is shifted by the first visible one: position 12 with
                            // firstVisiblePosition 10 gives child 2, and the adapter's item id for
                            // 12 goes with it.
                            adapterView.performItemClick(
                                adapterView.getChildAt(p - adapterView.firstVisiblePosition),
                                p,
                                adapterView.getAdapter().getItemId(p)
                            )
                        }
                    }
                }
            }
        }
    }
}
