/*
 * Routes a tapped transaction-history row to the detail screen that matches its fields, and
 * records a view event for some of those rows. openTransactionDetail tests the row's type,
 * subtype, status, transaction type and vendor channel in a fixed if-else chain, and only the
 * first matching branch runs. Each branch builds an Intent, either directly or through the target
 * screen's own factory, and starts it from the given context. Before navigating, most branches
 * call trackTransactionView, which sends an event only when the call comes from global search with
 * a tab name. Neither method keeps state between calls.
 */
package com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory

import com.pellator.Pluang.ui.assets.crypto.cryptoOrderDetails.CryptoWalletOrderDetailsActivity
import com.pellator.Pluang.ui.assets.mutualFunds.buy.FundsBuyBankActivity
import com.pellator.Pluang.ui.assets.mutualFunds.switchMf.SwitchMutualFundsCompletedActivity
import com.pellator.Pluang.ui.transactionHistory.orderDetail.RewardsOrderDetailActivity
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoTransactionRedirectScreenName
import com.pellator.Pluang.ui.assets.crypto.cryptoOrderDetails.CryptoOrderDetailActivity
import com.pellator.Pluang.ui.assets.gold.eldaVel.eldaVelDetails.EldaVelDetailsActivity
import com.pellator.Pluang.ui.assets.mutualFunds.buy.FundOrderDetailActivity
import com.pellator.Pluang.ui.assets.stock.StockOrderDetailActivity
import com.pellator.Pluang.ui.transactionHistory.orderDetail.BalanceMovementDetailActivity
import com.pellator.Pluang.ui.transactionHistory.orderDetail.QuataRelDetailActivity
import com.pellator.Pluang.ui.transactionHistory.orderDetail.LocalProductOrderDetailActivity
import com.pellator.Pluang.ui.transactionHistory.orderDetail.OrderDetailActivity
import com.pellator.Pluang.ui.transactionHistory.orderDetail.PocketTransactionOrderDetailActivity
import com.pellator.Pluang.ui.wallet.cashOut.CashOutWithStateTransitionActivity
import com.pellator.Pluang.ui.wallet.topUp.bankTopUp.TopUpDetailActivity
import com.pellator.Pluang.utils.events.EventHelper
import com.pellator.domain.model.wallet.transactionHistory.TransactionsListData
import app.mapper.ViewUtils.createIntentWithExtra

/**
 * Stateless singleton, so callers invoke both functions directly on the object without creating or
 * holding an instance.
 */
object ItemClickHandler {
    /**
     * The context must be an Activity: most branches cast it with `as Activity`, which throws
     * ClassCastException for any other Context, while the REWARD branches use `as? Activity` and
     * pass null instead.
     */
    fun openTransactionDetail(
        transactionsListData: TransactionsListData,
        context: Context,
        eventHelper: EventHelper,
        isGlobalSearch: Boolean,
        from: String?
    ) {
        // Checked first so that an unpaid fund purchase opens the payment screen rather than the
        // generic fund detail further down. Example: type "FUND", subtype "Buy", status "UNPAID",
        // vendor "ovo" matches here, but vendor "GoPay" fails the last test, skips the switch
        // branch and lands in the generic fund branch.
        if (transactionsListData.type.equals(
                "fund",
                ignoreCase = true
            )
            && transactionsListData.transactionSubType.equals(
                "buy",
                ignoreCase = true
            )
            && transactionsListData.transactionStatus.equals(
                "unpaid",
                ignoreCase = true
            )
            && !transactionsListData.vendorChannel.equals("gopay", true)
        ) {
            // This branch logs the row id, while most later branches log the table id converted to
            // a string, so the order_id in the event depends on which branch matched.
            trackTransactionView(
                transactionsListData.id,
                isGlobalSearch,
                from,
                eventHelper
            )
            // The fund code is always sent empty here, and the row's currency travels under the
            // "mode" key.
            context.startActivity(
                Intent(context as Activity, FundsBuyBankActivity::class.java)
                    .putExtra("fundTransactionId", transactionsListData.id)
                    .putExtra(
                        "fundCode",
                        ""
                    )
                    .putExtra("mode", transactionsListData.currency)
            )
        } else if (transactionsListData.type.equals(
                "fund",
                ignoreCase = true
            )
            && transactionsListData.transactionSubType.equals(
                "switch_out",
                ignoreCase = true
            ) || transactionsListData.type.equals(
                "fund",
                ignoreCase = true
            )
            && transactionsListData.transactionSubType.equals(
                "switch_in",
                ignoreCase = true
            )
        ) {
            // This branch starts the switch screen without calling trackTransactionView, and it
            // keys the screen by the table id, not the row id.
            context.startActivity(
                Intent(context as Activity, SwitchMutualFundsCompletedActivity::class.java)
                    .putExtra("fund_switch_transaction_id", transactionsListData.tableId)
                    .putExtra("fund_code", "")
                    .putExtra("from_activity", "")
            )
        } else if (transactionsListData.type.equals("fund", true)) {
            trackTransactionView(
                transactionsListData.tableId.toString(),
                isGlobalSearch,
                from,
                eventHelper
            )
            // run makes tableId, transactionSubType and currency resolve to the row's own
            // properties inside the factory call.
            transactionsListData.run {
                context.startActivity(
                    FundOrderDetailActivity.createIntent(
                        context as Activity,
                        tableId,
                        transactionSubType,
                        false,
                        "",
                        null,
                        currency
                    )
                )
            }
        } else if (transactionsListData.transactionType != null
            && transactionsListData.transactionType.equals("gold_loans", true)
        ) {
            trackTransactionView(
                transactionsListData.tableId.toString(),
                isGlobalSearch,
                from,
                eventHelper
            )
            context.startActivity(
                EldaVelDetailsActivity.createIntent(
                    context as Activity,
                    transactionsListData.tableId
                )
            )
        } else if (transactionsListData.transactionType != null
            && transactionsListData.transactionType.equals("gold_withdrawal", true)
        ) {
            trackTransactionView(
                transactionsListData.tableId.toString(),
                isGlobalSearch,
                from,
                eventHelper
            )
            // The withdrawal screen receives the row id together with isNativeId set to false.
            context.startActivity(
                Intent(context as Activity, QuataRelDetailActivity::class.java)
                    .putExtra("transactionId", transactionsListData.id)
                    .putExtra("isNativeId", false)
            )
        } else if (transactionsListData.transactionType != null
            && (transactionsListData.transactionType.equals(
                "gold_gift_transaction",
                true
            ) || transactionsListData.transactionType.equals("gold_transaction", true))
        ) {
            trackTransactionView(
                transactionsListData.tableId.toString(),
                isGlobalSearch,
                from,
                eventHelper
            )
            context.startActivity(
                LocalProductOrderDetailActivity.newIntent(
                    context as Activity,
                    transactionsListData.type,
                    transactionsListData.id
                )
            )
        } else if (transactionsListData.type.equals("cryptocurrency", true)) {
            trackTransactionView(transactionsListData.id, isGlobalSearch, from, eventHelper)
            // The isNullOrEmpty guard runs first, so a missing or empty orderType goes to the
            // trade detail screen. Example: "deposit" or "Withdrawal" match case-insensitively and
            // open the wallet screen, while "BUY" opens CryptoOrderDetailActivity.
            if (!transactionsListData.meta.orderType.isNullOrEmpty() &&
                (transactionsListData.meta.orderType.equals(
                    "DEPOSIT",
                    true
                ) ||
                        transactionsListData.meta.orderType.equals(
                            "WITHDRAWAL",
                            true
                        ))
            ) {
                context.startActivity(
                    CryptoWalletOrderDetailsActivity.createIntent(
                        context as Activity?,
                        transactionsListData.id
                    )
                )
            } else {
                context.startActivity(
                    CryptoOrderDetailActivity.createIntent(
                        context as Activity?,
                        transactionsListData.type,
                        transactionsListData.id,
                        CryptoTransactionRedirectScreenName.TRANSACTION_HISTORY_SCREEN
                    )
                )
            }
        } else if (transactionsListData.transactionType.equals("cashout", true)) {
            trackTransactionView(
                transactionsListData.tableId.toString(),
                isGlobalSearch,
                from,
                eventHelper
            )
            // The id is sent as the table id string, and the "type" extra is set explicitly to
            // null.
            context.startActivity(
                (context as Activity).createIntentWithExtra(
                    CashOutWithStateTransitionActivity::class.java,
                    "id",
                    transactionsListData.tableId.toString()
                )
                    .putExtra("type", null as String?)
            )
        } else if (transactionsListData.type.equals("REWARD", true)) {
            if (transactionsListData.transactionSubType.equals("cryptocurrency", true)) {
                context.startActivity(
                    CryptoOrderDetailActivity.createIntent(
                        context as? Activity,
                        transactionsListData.transactionSubType,
                        transactionsListData.id,
                        CryptoTransactionRedirectScreenName.TRANSACTION_HISTORY_SCREEN
                    )
                )
            } else if (transactionsListData.transactionSubType.equals(
                    "global-stock",
                    ignoreCase = true
                )
            ) {
                // The asset name is the literal "global-stock", and a null id becomes an empty
                // string through orEmpty.
                context.startActivity(
                    StockOrderDetailActivity.createIntentWithoutAssetFlag(
                        context as Activity,
                        "global-stock",
                        transactionsListData.id.orEmpty(),
                        0,
                        true
                    )
                )
            } else {
                // The rewards screen gets the subtype, the table id as a string and the raw
                // transactionType, which may be null.
                context.startActivity(
                    RewardsOrderDetailActivity.createIntent(
                        context as? Activity,
                        transactionsListData.transactionSubType,
                        transactionsListData.tableId.toString(),
                        transactionsListData.transactionType
                    )
                )
            }
        } else if (transactionsListData.type.equals(
                "global-stock",
                ignoreCase = true
            )
        ) {
            context.startActivity(
                StockOrderDetailActivity.createIntentWithoutAssetFlag(
                    context as Activity,
                    "global-stock",
                    transactionsListData.id.orEmpty(),
                    0,
                    true
                )
            )
        } else if (transactionsListData.type.equals("wallet", true)) {
            if (transactionsListData.transactionType != null && transactionsListData.transactionType.equals(
                    "topups",
                    ignoreCase = true
                )
            ) {
                // Unlike the other checks, this vendor comparison is case-sensitive. Example:
                // vendor "bca" with status "unpaid" opens TopUpDetailActivity, but vendor "BCA"
                // falls to the local-product screen below.
                if (transactionsListData.vendorChannel.equals("bca")) {
                    if (transactionsListData.transactionStatus.equals(
                            "unpaid",
                            ignoreCase = true
                        )
                    ) {
                        context.startActivity(
                            TopUpDetailActivity.createIntent(
                                context as Activity,
                                transactionsListData.tableId,
                                false
                            )
                        )
                    } else {
                        // A non-unpaid bca top-up opens the state-transition screen, which
                        // receives the row id, the table id, the vendor and the current status.
                        context.startActivity(
                            CashOutWithStateTransitionActivity.createIntent(
                                context as Activity,
                                transactionsListData.id,
                                "wallet",
                                transactionsListData.vendorChannel,
                                transactionsListData.tableId,
                                transactionsListData.transactionStatus,
                                false
                            )
                        )
                    }
                } else {
                    context.startActivity(
                        LocalProductOrderDetailActivity.newIntent(
                            context as Activity,
                            transactionsListData.type,
                            transactionsListData.id
                        )
                    )
                }
            } else {
                context.startActivity(
                    RewardsOrderDetailActivity.createIntent(
                        context as Activity,
                        transactionsListData.type,
                        transactionsListData.id.toString(),
                        null
                    )
                )
            }
        } else if (transactionsListData.type.equals("pocket", true)) {
            context.startActivity(
                Intent(context as Activity, PocketTransactionOrderDetailActivity::class.java)
                    .putExtra("transactionId", transactionsListData.id.toString())
            )
        } else if (transactionsListData.type.equals("usd", ignoreCase = true) &&
            transactionsListData.transactionType != null &&
            (transactionsListData.transactionType.equals("topups", ignoreCase = true) ||
                    transactionsListData.transactionType.equals("cashouts", ignoreCase = true))
        ) {
            context.startActivity(
                Intent(context as Activity, CashOutWithStateTransitionActivity::class.java)
                    .putExtra("id", transactionsListData.id)
                    .putExtra("type", "usd")
            )
        } else if (transactionsListData.type.equals(
                "usd",
                ignoreCase = true
            ) && transactionsListData.transactionType != null && transactionsListData.transactionType.equals(
                "YIELD",
                ignoreCase = true
            )
        ) {
            // Unlike the other local-product launches, this one passes transactionType ("YIELD" in
            // any case) instead of type.
            context.startActivity(
                LocalProductOrderDetailActivity.newIntent(
                    context as Activity,
                    transactionsListData.transactionType,
                    transactionsListData.id
                )
            )
        } else {
            trackTransactionView(transactionsListData.id, isGlobalSearch, from, eventHelper)
            if (transactionsListData.isBalanceMoved) {
                context.startActivity(
                    BalanceMovementDetailActivity.newIntent(
                        context as Activity?,
                        transactionsListData.id,
                        transactionsListData.currency
                    )
                )
            } else {
                context.startActivity(
                    OrderDetailActivity.createIntent(
                        context as Activity,
                        transactionsListData.type,
                        transactionsListData.id
                    )
                )
            }
        }
    }

    // Logs the view event only when opened from global search with a known tab
    fun trackTransactionView(
        transactionId: String?,
        isGlobalSearch: Boolean,
        from: String?,
        eventHelper: EventHelper
    ) {
        // A null from suppresses the event even when isGlobalSearch is true, so a search caller
        // that gives no tab name records nothing.
        if (isGlobalSearch && from != null) {
            // The same two values are written both to the map and to the Bundle, and both go out
            // in a single call. Example: id "abc" with from "gold" gives order_id "abc" and tab
            // "gold" in each.
            val analyticsMap = HashMap<String, Any?>()
            analyticsMap["order_id"] = transactionId
            val bundle = Bundle()
            bundle.putString("order_id", transactionId)
            analyticsMap["tab"] = from
            bundle.putString("tab", from)
            eventHelper.trackEventWithParamsAndBundle(
                "transactions_view",
                analyticsMap,
                bundle
            )
        }
    }
}
