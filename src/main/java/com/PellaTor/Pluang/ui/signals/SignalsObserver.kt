/*
 * Routes every LiveData emission from the signals screen's view model into UI changes and screen
 * launches on the owning SignalsFragment. One class serves several streams: each instance gets a
 * handlerId when it is built, and onChanged switches on it, casting the untyped value to the shape
 * that stream carries. Most branches unwrap a UIState: Loading calls resetActivityState, Error
 * dismisses the activity dialog and reports the error, and Success opens a buy/sell screen, a home
 * screen or a filter row. Every branch reads and writes fragment fields directly, so the
 * fragment's state is the only memory shared between emissions and handlers.
 */
package com.pellator.Pluang.ui.signals

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoBuySellActivity
import com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoBuySellNewActivity
import com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoTransactionRedirectScreenName
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockBuySellActivity
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.NewGlobalStockBuySellActivity
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.ui.signals.adapter.SignalsFilterAdapter
import com.pellator.Pluang.utils.dpToPx
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showCustomToast
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.domain.model.signals.AnalystSignalPriceInfo
import com.pellator.domain.model.signals.ButtonState
import com.pellator.domain.model.signals.CombinedPlaceOrderResponse
import com.pellator.domain.model.signals.GssSignalsData
import com.pellator.domain.model.signals.SignalValidateResponse
import com.pellator.domain.model.signals.SortFilters
import com.pellator.domain.model.signals.TechnicalSignalInfo
import com.pellator.domain.model.userProfile.GssUser
import com.pellator.domain.model.wallet.crypto.CryptoBuyRequirementResponse
import com.pellator.domain.model.wallet.transactionHistory.FilterItemValues
import com.pellator.domain.model.wallet.transactionHistory.SignalsFilterList

/**
 * Implements Observer<Any?> so one type can be registered on streams of unrelated types. Correct
 * behaviour depends on each stream being observed by an instance whose handlerId matches the value
 * shape it emits. Any id outside 0 to 7 falls into the user-eligibility branch at the end.
 */
class SignalsObserver(private val fragment: SignalsFragment, private val handlerId: Int) :
    Observer<Any?> {
    /**
     * Each branch casts t with an unchecked `as`. A value of the wrong type throws
     * ClassCastException. A null value passes the nullable casts and then reaches the empty else
     * branches, or the `?.let` blocks skip it.
     */
    override fun onChanged(t: Any?) {
        when (handlerId) {
            // Handler 0: result of the signal order flow. Success carries a Pair whose second
            // element is a string tag that chooses the next screen.
            0 -> {
                // A null emission casts cleanly and lands in the empty else branch, so nothing
                // happens.
                val it = t as UIState<*>?
                with(fragment) {
                    when (it) {
                        is UIState.Success -> {
                            (it.value as Pair<*, *>?)?.let { pair ->
                                dismissActivityDialog()
                                // Only the tags "transaction" and "adp" act. Any other tag, or
                                // null, only dismisses the dialog.
                                val typeOfAIO = pair.second as String?
                                if (typeOfAIO == "transaction") {
                                    // A non-null cast, so a "transaction" pair must carry a
                                    // CombinedPlaceOrderResponse as its first element. A null
                                    // there throws instead of being skipped.
                                    val combinedPlaceOrderResponse =
                                        pair.first as CombinedPlaceOrderResponse
                                    val globalStockDescriptionResponse =
                                        combinedPlaceOrderResponse.globalStockDescriptionResponse
                                    // If the description is null, the dialog has already been
                                    // dismissed but no screen opens and gssSignalsData keeps its
                                    // old order type.
                                    globalStockDescriptionResponse?.let { globalStockDescriptionResponse ->
                                        gssSignalsData.orderType =
                                            combinedPlaceOrderResponse.signalValidateResponse?.orderType.orEmpty()
                                        // The global stock pro-mode user setting picks the screen.
                                        // Only an explicit true opens the new buy/sell screen. A
                                        // false value, null settings or a null flag all go to the
                                        // classic screen. Both calls get the same symbol, name,
                                        // id, signal data, true and null arguments.
                                        if (sharedPreferenceHelper.samplePreference.getUserSettings()?.isGssProModeEnabled == true) {
                                            // requireActivity throws IllegalStateException if the
                                            // fragment is detached. The classic branch below
                                            // passes the nullable `activity` instead.
                                            startActivity(
                                                NewGlobalStockBuySellActivity.createBuySignalIntent(
                                                    requireActivity(),
                                                    globalStockDescriptionResponse,
                                                    assetSymbol,
                                                    assetName,
                                                    stockId,
                                                    gssSignalsData,
                                                    true,
                                                    null
                                                )
                                            )
                                        } else {
                                            startActivity(
                                                GlobalStockBuySellActivity.newSignalIntent(
                                                    activity,
                                                    globalStockDescriptionResponse,
                                                    assetSymbol,
                                                    assetName,
                                                    stockId,
                                                    gssSignalsData,
                                                    true,
                                                    null
                                                )
                                            )
                                        }
                                    }
                                } else if (typeOfAIO == "adp") {
                                    // The "adp" tag sends the user to the global stock home for
                                    // the same stock instead of opening a buy/sell screen.
                                    openGlobalStockHome(
                                        stockId,
                                        assetName,
                                        assetSymbol
                                    )
                                }
                            }
                        }

                        is UIState.Error -> {
                            // The dialog is dismissed before the error is handed on, so a failure
                            // never leaves the progress UI showing.
                            dismissActivityDialog()
                            handleError(it.error)
                        }

                        is UIState.Loading -> {
                            // Loading does not open a dialog here. It only resets the fragment's
                            // activity state before the request completes.
                            resetActivityState()
                        }

                        else -> {

                        }
                    }
                }
            }

            // Handler 1: analyst price info paired with the default sort filters. Both fields are
            // overwritten on every emission, but the sort list is set up only once.
            1 -> {
                // Generic arguments are erased, so this cast checks only that t is a Pair. Wrong
                // element types would fail later, where the elements are used.
                val data = t as Pair<AnalystSignalPriceInfo?, List<SortFilters>?>

                data.let {
                    fragment.analystSignalPriceInfo = it.first
                    fragment.defaultSortFilters = it.second

                    // A null sortFilterList marks the first delivery. Every later delivery skips
                    // setup and only calls updateSortState, so the server's default order does not
                    // overwrite what the user has chosen.
                    if (fragment.sortFilterList == null) {
                        if (it.second.isNullOrEmpty()) {
                            // The sort bar is hidden when the server sends no filters, whether the
                            // list is null or empty.
                            fragment.binding.clSort.hideView()
                        } else {
                            fragment.binding.clSort.showView()
                        }

                        // sortFilterList and defaultSortFilters now point at the same list. The
                        // buttonStates set below are visible through both fields.
                        fragment.sortFilterList = it.second

                        // Maps each server order string to a button state. Matching is exact and
                        // case-sensitive: "asc" gives ASCENDING, "desc" gives DESCENDING, and
                        // "ASC", "" or null give INITIAL.
                        it.second?.forEach { filter ->
                            when (filter.order) {
                                "asc" -> {
                                    filter.buttonStates = ButtonState.ASCENDING
                                }

                                "desc" -> {
                                    filter.buttonStates = ButtonState.DESCENDING
                                }

                                else -> {
                                    filter.buttonStates = ButtonState.INITIAL
                                }
                            }
                        }

                        // Saved filters are seeded from the server list only when none are stored
                        // yet. If samplePreference itself is null, this test is true but the let
                        // does nothing, so neither saving nor updateSortState happens.
                        if (fragment.samplePreference?.sortFilters == null) {
                            fragment.samplePreference?.let { sp ->
                                sp.sortFilters = fragment.sortFilterList
                            }
                        } else {
                            // Saved filters already exist, so the UI is brought in line with them
                            // rather than with the fresh defaults.
                            fragment.updateSortState()
                        }

                    } else {
                        fragment.updateSortState()
                    }
                }

            }

            2 -> {
                // Handler 2 only stores the value. A null emission clears the fragment's technical
                // signal info.
                fragment.technicalSignalInfo = t as TechnicalSignalInfo?
            }

            // Handler 3: market-order variant of handler 0. It is ignored unless the fragment's
            // view lifecycle is RESUMED, so emissions replayed while the screen is paused or in
            // the background never launch an activity.
            3 -> {
                val it = t as UIState<*>?

                if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    with(fragment) {
                        when (it) {
                            is UIState.Success -> {
                                (it.value as Pair<*, *>?)?.let { pair ->
                                    dismissActivityDialog()
                                    val typeOfAIO = pair.second as String?
                                    if (typeOfAIO == "market") {
                                        val combinedPlaceOrderResponse =
                                            pair.first as CombinedPlaceOrderResponse
                                        val globalStockDescriptionResponse =
                                            combinedPlaceOrderResponse.globalStockDescriptionResponse
                                        // Unlike handler 0, which only updates orderType on the
                                        // existing signal data, this replaces gssSignalsData
                                        // entirely. The new data has four 0.0 values, type
                                        // "MARKET", null, and the fragment's assetCategory.
                                        globalStockDescriptionResponse?.let { globalStockDescriptionResponse ->
                                            gssSignalsData = GssSignalsData(
                                                0.0,
                                                0.0,
                                                0.0,
                                                0.0,
                                                "MARKET",
                                                null,
                                                assetCategory
                                            )
                                            // Same pro-mode choice as handler 0: only an explicit
                                            // true opens the new screen.
                                            if (sharedPreferenceHelper.samplePreference.getUserSettings()?.isGssProModeEnabled == true) {
                                                startActivity(
                                                    NewGlobalStockBuySellActivity.createBuySignalIntent(
                                                        requireActivity(),
                                                        globalStockDescriptionResponse,
                                                        assetSymbol,
                                                        assetName,
                                                        stockId,
                                                        gssSignalsData,
                                                        true,
                                                        null
                                                    )
                                                )
                                            } else {
                                                startActivity(
                                                    GlobalStockBuySellActivity.newSignalIntent(
                                                        activity,
                                                        globalStockDescriptionResponse,
                                                        assetSymbol,
                                                        assetName,
                                                        stockId,
                                                        gssSignalsData,
                                                        true,
                                                        null
                                                    )
                                                )
                                            }
                                        }
                                    } else if (typeOfAIO == "adp") {
                                        // Same fallback as handler 0: the global stock home for
                                        // the current stock.
                                        openGlobalStockHome(
                                            stockId,
                                            assetName,
                                            assetSymbol
                                        )
                                    }
                                }
                            }

                            is UIState.Loading -> {
                                // Loading is handled even while RESUMED gating is active. If the
                                // view is not resumed, loading is ignored as well.
                                resetActivityState()
                            }

                            is UIState.Error -> {
                                dismissActivityDialog()
                                handleError(it.error)
                            }

                            else -> {

                            }
                        }
                    }
                }
            }

            // Handler 4: crypto buy requirements. It is gated on the RESUMED view lifecycle like
            // handler 3, so a stale result cannot open a screen later.
            4 -> {
                // For cryptoBuyRequirements
                val it = t as UIState<*>?
                if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    with(fragment) {
                        when (it) {
                            is UIState.Success -> {
                                (it.value as CryptoBuyRequirementResponse?)?.let { cryptoBuyRequirementResponse ->
                                    if (activity != null) {

                                        dismissActivityDialog()

                                        // The crypto pro-mode setting picks between the new and
                                        // classic crypto buy/sell screens. Only an explicit true
                                        // selects the new one.
                                        if (sharedPreferenceHelper.samplePreference.getUserSettings()?.isCryptoProModeEnabled == true) {
                                            fragment.startActivity(
                                                CryptoBuySellNewActivity.newIntent(
                                                    fragment.requireActivity(),
                                                    cryptoBuyRequirementResponse.minimumBuyAmount,
                                                    cryptoBuyRequirementResponse.maximumBuyAmount,
                                                    cryptoBuyRequirementResponse.symbol,
                                                    cryptoBuyRequirementResponse.name,
                                                    cryptoBuyRequirementResponse.icon,
                                                    cryptoBuyRequirementResponse.precision,
                                                    cryptoBuyRequirementResponse.pricePrecision,
                                                    cryptoBuyRequirementResponse.cryptocurrencyId,
                                                    cryptoBuyRequirementResponse.transactionScreenSocketEvent,
                                                    cryptoBuyRequirementResponse.topOfOrderBookSocketEvent,
                                                    cryptoBuyRequirementResponse.orderbookEvent,
                                                    cryptoBuyRequirementResponse.orderbookGranularity,
                                                    CryptoTransactionRedirectScreenName.SIGNALS_SCREEN,
                                                    selectedSymbol.toString(),
                                                    null,
                                                    cryptoBuyRequirementResponse.isProModeEnabled,
                                                    if (cryptoBuyRequirementResponse.isProModeEnabled) {
                                                        // The stored default flag is read only when the
                                                        // response itself enables pro mode. For example,
                                                        // isProModeEnabled false always passes false,
                                                        // whatever the preference holds.
                                                        sharedPreferenceHelper.samplePreference.getBooleanFlag(
                                                            "is_crypto_pro_mode_default"
                                                        )
                                                    } else {
                                                        false
                                                    }
                                                )
                                            )
                                        } else {
                                            // The classic screen takes fewer arguments: no order
                                            // book event, granularity or pro-mode values. It
                                            // receives selectedSymbol as is, where the new screen
                                            // gets its string form.
                                            fragment.startActivity(
                                                CryptoBuySellActivity.createIntent(
                                                    fragment.requireActivity(),
                                                    cryptoBuyRequirementResponse.minimumBuyAmount,
                                                    cryptoBuyRequirementResponse.maximumBuyAmount,
                                                    cryptoBuyRequirementResponse.symbol,
                                                    cryptoBuyRequirementResponse.name,
                                                    cryptoBuyRequirementResponse.icon,
                                                    cryptoBuyRequirementResponse.precision,
                                                    cryptoBuyRequirementResponse.pricePrecision,
                                                    cryptoBuyRequirementResponse.cryptocurrencyId,
                                                    cryptoBuyRequirementResponse.transactionScreenSocketEvent,
                                                    cryptoBuyRequirementResponse.topOfOrderBookSocketEvent,
                                                    selectedSymbol,
                                                    null
                                                )
                                            )
                                        }
                                    }
                                }
                            }

                            is UIState.Error -> {
                                // A failure here is not passed to handleError. The user is sent to
                                // the crypto home for the asset instead.
                                dismissActivityDialog()
                                openCryptoHome(
                                    stockId,
                                    assetName,
                                    assetSymbol
                                )
                            }

                            is UIState.Loading -> {
                                resetActivityState()
                            }

                            else -> {

                            }
                        }
                    }
                }

            }

            // Handler 5: signal validation for crypto. A passing result starts the
            // buy-requirements request, and a failing one sends the user to the crypto home.
            5 -> {
                val it = t as UIState<*>?

                with(fragment) {
                    // For signalValidateResponse
                    when (it) {
                        is UIState.Success -> {
                            (it.value as SignalValidateResponse?)?.let { s ->
                                if (s.bappebtiKycStatus.equals(
                                        "VERIFIED",
                                        ignoreCase = true
                                    ) && s.validate
                                ) {
                                    // Passing requires bappebtiKycStatus equal to "VERIFIED" in
                                    // any case ("verified" also passes) and validate true. The
                                    // dialog stays open, and if assetSymbol is null no request is
                                    // made and the dialog remains.
                                    assetSymbol?.let { symbol ->
                                        viewModel.getCryptoBuyRequirements(symbol)
                                    }
                                } else {
                                    // Any other status, or validate false, closes the dialog and
                                    // opens the crypto home for the current asset.
                                    dismissActivityDialog()
                                    openCryptoHome(stockId, assetName, assetSymbol)
                                }
                            }
                        }

                        is UIState.Loading -> {
                            // Loading resets activity state the same way as the other handlers do.
                            resetActivityState()
                        }

                        is UIState.Error -> {
                            dismissActivityDialog()
                            // Errors are reported through the fragment's shared error handling,
                            // unlike handler 4's redirect.
                            handleError(it.error)
                        }

                        else -> {

                        }
                    }
                }
            }

            // Handler 6: errors tagged by origin. The pair holds a string tag and an ErrorModel.
            // The cast checks only Pair, and the ErrorModel type is checked when data.second is
            // first used.
            6 -> {
                val data = t as Pair<*, ErrorModel>

                // A statusCode of 0 suppresses the toast. Any other value shows errorMessage, with
                // 100 as the first argument, provided the fragment still has an activity.
                if (data.second.statusCode != 0) {
                    // show the toast
                    fragment.activity?.let {
                        showCustomToast(
                            100,
                            it,
                            data.second.errorMessage
                        )
                    }
                }

                // The tag is read after the toast, so a validation error can show both the toast
                // and the dialog.
                val type = data.first as String?
                if (type == "getSignalsValidationError") {
                    // The confirmation dialog opens only when errorCode equals the fragment's
                    // clientId and the fragment is added. The getString calls below need an
                    // attached context.
                    if (data.second.errorCode == fragment.clientId && fragment.isAdded) {
                        // Title and description come from the price-change strings, with cancel
                        // and continue labels for the two buttons.
                        val dialog = BaseTwoButtonBottomSheetDialog(
                            fragment.context,
                            fragment.getString(R.string.current_price_change_title_text),
                            fragment.getString(R.string.current_price_change_description_text),
                            fragment.getString(R.string.cancel_text),
                            fragment.getString(R.string.continue_button)
                        )

                        // Buttons are looked up by id after construction. If an id is not found,
                        // the safe call leaves that button without a listener.
                        val firstBtn = dialog.findViewById<View>(R.id.first_btn)
                        firstBtn?.setOnClickListener {
                            dialog.dismiss()
                        }

                        val secondBtn = dialog.findViewById<View>(R.id.second_btn)
                        secondBtn?.setOnClickListener {
                            // Continue reloads all signals for the current stock before closing,
                            // so the list reflects the changed price.
                            fragment.viewModel.getAllSignals(fragment.stockId)
                            dialog.dismiss()
                        }

                        // A new dialog is built and shown for each matching emission.
                        dialog.show()
                    }
                }
            }

            // Handler 7: the signal filter list. It drives the loading shimmer and rebuilds the
            // horizontal filter chips.
            7 -> {
                val it = t as UIState<*>?
                with(fragment) {
                    binding.run {
                        when (it) {
                            is UIState.Success -> {
                                // Success and Error both stop and hide the shimmer. Only Loading
                                // starts it.
                                firstLoadingShimmer.apply {
                                    stopShimmer()
                                    hideView()
                                }
                                (it.value as SignalsFilterList?)?.let { result->
                                    filterList = result
                                    // chipsList is cleared before refilling, so repeated emissions
                                    // do not duplicate chips. Filters with a null title are
                                    // skipped.
                                    chipsList.clear()
                                    result.filters?.forEach { filterList->
                                        filterList.title?.let { title->
                                            chipsList.add(title)
                                        }
                                    }

                                    // Null and empty filter lists both hide the row.
                                    val shouldHideFilterView = result.filters.isNullOrEmpty()

                                    if (!shouldHideFilterView) {
                                        // The row is made visible only when signalsType is 0. For
                                        // other types the adapter is still set, but visibility is
                                        // left as it was.
                                        if (signalsType == 0) rvFilter.showView()
                                        // The `!!` cannot fail here because shouldHideFilterView
                                        // was false. Each emission builds a new adapter, and its
                                        // select handler starts with an empty selection list, so
                                        // earlier chip selections are not carried over.
                                        filterAdapter = SignalsFilterAdapter(
                                            result.filters!!,
                                            SignalsFilterSelectHandler(
                                                fragment,
                                                ArrayList<FilterItemValues>(),
                                                result
                                            )
                                        )
                                        rvFilter.apply {
                                            adapter = filterAdapter
                                            // Horizontal and not reversed, so chips run left to
                                            // right in server order.
                                            layoutManager = LinearLayoutManager(
                                                context,
                                                RecyclerView.HORIZONTAL,
                                                false
                                            )
                                        }

                                        // The left padding is converted from 16 dp. The right
                                        // padding of 90 is passed as raw pixels, so it does not
                                        // scale with screen density.
                                        rvFilter.setPadding(
                                            rvFilter.dpToPx(16f),
                                            0,
                                            90,
                                            0
                                        )
                                    } else {
                                        // Hides the row, but the filterAdapter from an earlier
                                        // emission stays referenced on the fragment.
                                        rvFilter.hideView()
                                    }
                                }
                            }

                            is UIState.Error -> {
                                firstLoadingShimmer.apply {
                                    stopShimmer()
                                    hideView()
                                }
                            }

                            is UIState.Loading -> {
                                firstLoadingShimmer.apply {
                                    startShimmer()
                                    showView()
                                }
                            }

                            else -> {}
                        }
                    }
                }
            }

            else -> {
                // Handler for every other id: whether the user may trade global stocks.
                val it = t as UIState<*>?
                with(fragment) {
                    when (it) {
                        is UIState.Success -> {
                            // isGlobalStock becomes true only for a non-null user with
                            // allowTransaction set. For example, a null value or allowTransaction
                            // false both give false.
                            val globalUser = it.value as GssUser?
                            isGlobalStock = globalUser != null && globalUser.allowTransaction
                        }

                        is UIState.Error -> {
                            // A failed lookup counts as not allowed, so a failure never enables
                            // global stock trading.
                            isGlobalStock = false
                            ErrorHelper.fromThrowable(it.error)
                        }

                        else -> {

                        }
                    }
                }
            }
        }
    }
}
