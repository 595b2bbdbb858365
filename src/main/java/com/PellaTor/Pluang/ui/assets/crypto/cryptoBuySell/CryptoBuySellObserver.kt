/*
 * Routes values from several LiveData streams of the crypto buy/sell activity into view and state
 * changes on that activity, with the integer branch choosing the handler. Branch 0 turns a socket
 * connection result into a pricing subscription or an error log, and branch 1 drives the loading,
 * content and error views and picks the order-type fragment. Branch 2 logs socket throwables,
 * branch 3 toggles the transaction header, and any other branch writes the estimated price
 * subtitle. Handlers write straight into activity fields such as subscribedEvents,
 * buySellResponse, selectedOrderType and precision, and each instance casts without checks, so it
 * must observe only the stream matching its branch.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoBuySell

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.PellaTor.R
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showView
import com.pellator.domain.base.SocketConnection
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.crypto.CryptoBuySellDataResponse
import com.pellator.domain.model.assets.stock.globalStock.TransactionHeaderState
import com.pellator.domain.model.socket.SocketResponse

/**
 * Observer shared by the LiveData streams of [CryptoBuySellActivity]; [branch] selects
 * which stream's values it handles.
 */
class CryptoBuySellObserver(
    val activity: CryptoBuySellActivity,
    val branch: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // The branch is fixed at construction, so one instance only ever runs one of these arms.
        when (branch) {
            0 -> {
                // Non-null cast, so a null or differently typed value throws here.
                val response = value as SocketResponse
                if (response.isConnected) {
                    // A fresh list is built for each connect; null event names are skipped, so it
                    // can hold zero, one or two entries.
                    activity.subscribedEvents = arrayListOf<String>().apply {
                        activity.transactionSocketEvent?.let { add(it) }
                        activity.transactionBidAskEvent?.let { add(it) }
                    }

                    activity.cryptoViewModel.connectToSocket(activity.subscribedEvents, SocketConnection.CURRENT_PRICING)

                } else {
                    // Only an error that is present is logged, and its localized message may
                    // itself be null.
                    response.error?.let { error ->
                        activity.errorLogger.logException("exception_socket_connection", error.localizedMessage)
                    } ?: run {
                        activity::class.java
                    }
                }
            }

            1 -> {
                val state = value as UIState<*>
                when (state) {
                    is UIState.Success<*> -> {
                        // Nullable cast, so a null payload leaves the views exactly as the Loading
                        // arm set them.
                        val response = state.data as CryptoBuySellDataResponse?
                        response?.let {
                            val binding = activity.binding
                            binding.shimmerLayout.apply {
                                d()
                                visibility = View.GONE
                            }
                            binding.contentFrame.visibility = View.VISIBLE
                            // Stored before hasOrderTypes and the order-type lookups below, which
                            // read this field back from the activity.
                            activity.buySellResponse = it

                            // Amending forces LIMIT whatever type the response marks as selected.
                            if (activity.isLimitAmend) {
                                activity.selectedOrderType = "LIMIT"
                                activity.hasOrderTypes().takeIf { it }?.let {
                                    activity.buySellResponse?.cryptoOrderTypesResponse?.orderTypes?.let {
                                        // Takes the precision of the first LIMIT entry, matched
                                        // ignoring case, whose precision is non-null; with
                                        // [MARKET(2), LIMIT(null), LIMIT(4)] precision becomes 4.
                                        // If none matches, precision keeps its earlier value.
                                        for (i in it.indices) {
                                            if (it[i].value.equals("LIMIT", false)) {
                                                val precision = it[i].precision
                                                if (precision != null) {
                                                    activity.precision = precision.toInt()
                                                    break
                                                }
                                            }
                                        }
                                    }
                                }

                                // Removing the title listener and hiding the dropdown keeps the
                                // user on the limit fragment while amending.
                                binding.titleText.setOnClickListener(null)
                                binding.ivDropDown.hideView()
                                activity.showFragmentForOrderType(activity.getString(R.string.limit_order_text))
                            } else {
                                if (activity.hasOrderTypes()) {
                                    activity.buySellResponse?.cryptoOrderTypesResponse?.orderTypes?.let { orderTypes ->
                                        if (orderTypes.size > 1) {
                                            // The loop does not stop at a match, so every entry
                                            // with isSelected set opens its fragment in turn and
                                            // the last one's values stay in the activity; with
                                            // none selected this arm opens no fragment.
                                            orderTypes.indices.forEach { i ->
                                                if (orderTypes[i].isSelected) {
                                                    activity.selectedOrderType = orderTypes[i].value
                                                    activity.selectedSubOrderType = orderTypes[i].subOrderType
                                                    orderTypes[i].precision?.let {
                                                        activity.precision = it.toInt()
                                                    }
                                                    activity.showFragmentForOrderType(orderTypes[i].displayName)
                                                }
                                            }
                                            binding.ivDropDown.apply { showView() }
                                        } else {
                                            // With at most one entry, the first is applied
                                            // directly and there is nothing to pick from the
                                            // dropdown.
                                            binding.ivDropDown.hideView()
                                            activity.selectedOrderType = orderTypes[0].value
                                            activity.selectedSubOrderType = orderTypes[0].subOrderType
                                            orderTypes[0].precision?.let {
                                                activity.precision = it.toInt()
                                            }
                                            activity.showFragmentForOrderType(orderTypes[0].displayName)
                                        }
                                    }
                                } else {
                                    // With no order types the screen falls back to market orders;
                                    // precision is not touched on this path.
                                    binding.ivDropDown.visibility = View.GONE
                                    binding.titleText.text = activity.getString(R.string.market_order_text)
                                    activity.selectedOrderType = "MARKET"
                                    activity.showFragmentForOrderType(activity.getString(R.string.market_order_text))
                                }
                            }
                        }
                    }

                    is UIState.Error -> {
                        val binding = activity.binding
                        binding.shimmerLayout.apply {
                            d()
                            visibility = View.GONE
                        }
                        // Content stays hidden on error, so the toast, when shown, is the only
                        // visible sign of the failure.
                        binding.contentFrame.visibility = View.GONE
                        val error = ErrorHelper.fromThrowable(state.error)
                        // A status code of 0 suppresses the toast.
                        if (error.statusCode != 0) {
                            Toast.makeText(activity, error.message, Toast.LENGTH_SHORT).show()
                        }
                    }

                    is UIState.Loading -> {
                        // Loading hides the content and shows the shimmer layout; the Success and
                        // Error arms undo this.
                        val binding = activity.binding
                        binding.contentFrame.visibility = View.GONE
                        binding.shimmerLayout.apply {
                            c()
                            visibility = View.VISIBLE
                        }
                    }
                }
            }

            // A null throwable is ignored; only a present one is logged under the same key as
            // branch 0.
            2 -> {
                (value as Throwable?)?.let { throwable ->
                    activity.errorLogger.logException("exception_socket_connection", throwable.localizedMessage)
                } ?: run {
                    activity::class.java
                }
            }

            3 -> {
                // A null state, or any state not listed below, falls through to the empty else and
                // changes nothing.
                val state = value as TransactionHeaderState?
                val binding = activity.binding
                when (state) {
                    // The header container is shown but its title, subtitle and info icon are
                    // hidden, leaving the dropdown row visible.
                    TransactionHeaderState.STATE_ERROR -> {
                        binding.llDropDown.showView()
                        binding.headerBinding.root.showView()
                        setVisibilityOnViews(
                            visibilityState = View.GONE,
                            binding.headerBinding.tvHeader,
                            binding.headerBinding.tvSubtitle,
                            binding.headerBinding.ivInfo
                        )
                    }

                    // Same header layout as the error state, except that the dropdown row is
                    // hidden.
                    TransactionHeaderState.STATE_OPEN_TO_BUY_SELL -> {
                        binding.llDropDown.hideView()
                        binding.headerBinding.root.showView()
                        setVisibilityOnViews(
                            visibilityState = View.GONE,
                            binding.headerBinding.tvHeader,
                            binding.headerBinding.tvSubtitle,
                            binding.headerBinding.ivInfo
                        )
                    }
                    // Only the success state makes the title, subtitle and info icon visible.
                    TransactionHeaderState.STATE_SUCCESS ->  {
                        binding.llDropDown.showView()
                        setVisibilityOnViews(
                            visibilityState = View.VISIBLE,
                            binding.headerBinding.root,
                            binding.headerBinding.tvHeader,
                            binding.headerBinding.tvSubtitle,
                            binding.headerBinding.ivInfo
                        )
                    }

                    else -> {}
                }
            }

            else -> {
                val estPrice = value as String?
                val binding = activity.binding
                // Joins the label, a colon and the price, so a label "P" and price "100" give "P:
                // 100"; a null price prints as "null".
                binding.headerBinding.tvSubtitle.text = String.format(
                    "%s%s %s",
                    activity.getString(R.string.est_price),
                    ":", estPrice
                )
            }
        }
    }
}
