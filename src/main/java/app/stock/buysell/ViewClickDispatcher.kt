/*
 * Routes clicks from many screens through one View.OnClickListener: each instance holds a target
 * object and an integer kind, and onClick casts the target to the type expected for that kind and
 * runs that screen's click logic. Most branches only go back, dismiss a dialog or open another
 * screen. Kinds 1 and 2 check limit and stop order prices before they submit or navigate, and the
 * last branch drives a risk-profile questionnaire. Branches read and write state held on the
 * target, such as amounts, prices, view bindings and selections. They report results through
 * toasts, bottom-sheet dialogs, event tracking or use-case calls. Nothing checks the kind against
 * the target before the cast, so the two must match when the listener is built.
 */
package app.stock.buysell

import android.graphics.drawable.GradientDrawable
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.DialogCitySubDistrictBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.jvm.internal.Ref
import com.pellator.Pluang.base.BaseAppCompatActivity
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseMissionsSingleButtonEditTextBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.gold.goldHome.GoldHomeActivity
import com.pellator.Pluang.ui.assets.mutualFunds.home.FundsHomeActivity
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockBuySellActivity
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockBuySellCompletedActivity
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockNewLimitOrderFragment
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockStopOrderFragment
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.NewGlobalStockBuySellActivity
import com.pellator.Pluang.ui.assets.stockIndex.buySellScreen.StockIndexBuySellCompletedActivity
import com.pellator.Pluang.ui.assets.stockIndex.stockIndexHome.TopHoldingsDialog
import com.pellator.Pluang.ui.bank.addBankAccount.SearchBankListAdapter
import com.pellator.Pluang.ui.explore.exploreListing.adapter.ExploreAssetAdapter
import com.pellator.Pluang.ui.explore.pockets.adapter.ExplorePocketsAdapter
import com.pellator.Pluang.ui.synoRio.adapters.MFProductListAdapter
import com.pellator.Pluang.ui.missions.MissionsDetailsActivity
import com.pellator.Pluang.ui.missions.MissionsRewardHistoryActivity
import com.pellator.Pluang.ui.missions.listing.MissionsFragment
import com.pellator.Pluang.ui.onBoardingProcess.GojekActivity
import com.pellator.Pluang.ui.pocket.AssetEnumType
import com.pellator.Pluang.ui.pocket.OneTimePocketBuyActivty
import com.pellator.Pluang.ui.pocket.PockeSellAssetListFragment
import com.pellator.Pluang.ui.pocket.PocketCompletedFragment
import com.pellator.Pluang.ui.pocket.PocketRecurringBuyActivity
import com.pellator.Pluang.ui.pocket.PocketSellActivity
import com.pellator.Pluang.ui.pocket.PocketSellInputFragment
import com.pellator.Pluang.ui.portfolio.adapter.viewHolders.SortByViewHolder
import com.pellator.Pluang.ui.profile.LanguageDialog
import com.pellator.Pluang.ui.profile.LanguageSelectionAdapter
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.ui.profile.identityVerification.DisclosureWebViewFragment
import com.pellator.Pluang.ui.profile.identityVerification.BrateRo.BrateRoActivity
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.ui.profile.identityVerification.map.CitySubDistrictDialog
import com.pellator.Pluang.ui.profile.identityVerification.verification.VerificationProcessFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.VerificationSuccessFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.bank.AddBankFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.bank.SelectBankFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.bank.ValidateUserAccountNameCallback
import com.pellator.Pluang.ui.profile.identityVerification.verification.basic.KycIndonesianFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.emailverification.EmailVerificationFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.imageChecking.ImageCheckingFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.brateRo.InvestorsProfileResultFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.brateRo.SaveUserScoreCallback
import com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.brateRo.SelectBrateRoFragment
import com.pellator.Pluang.ui.recurring.RecurringOrderListActivity
import com.pellator.Pluang.ui.transactionHistory.NewTransactionActivity
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.replaceFragmentWithAnimation
import com.pellator.Pluang.utils.showCustomToast
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.brateRo.BrateRoRequest
import com.pellator.domain.usecases.bank.GetAccountNameValidationUseCase
import com.pellator.domain.usecases.user.PostBrateRoUseCase
import app.kyc.dialogs.MultiClickListener
import dialogs.SingleButtonDialogClickListener
import app.addbank.observer.BankActionClickListener
import draverel.BottomSheetDismissListener

// Shared click listener; [kind] selects which handler runs for [target].
class ViewClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {
    /**
     * The value of kind picks the branch, and target must be the type that branch casts to, or the
     * cast throws ClassCastException. Any kind outside 0 to 28 falls to the last branch, which
     * treats target as a SelectBrateRoFragment.
     */
    override fun onClick(view: View) {
        // Kinds 26 and 27 have no branch of their own, so they also reach the else branch and need
        // a SelectBrateRoFragment target.
        when(kind) {
            // Kinds 0, 4, 10 and 11 only forward the click to the host activity's onBackPressed.
            0 -> {
                val t = target as GlobalStockBuySellCompletedActivity
                t.onBackPressed()
            }
            // Checks a new limit order in stages: a non-zero amount, then the minimum and maximum
            // bounds from orderTypesResponse, then the side of the market for LIMIT orders. Each
            // failing stage shows a message and ends the click.
            1 -> {
                val t = target as GlobalStockNewLimitOrderFragment
                val currentUsd = t.usdValue
                // An amount of exactly 0.0 means nothing was entered. The toast and tracking run
                // only when the fragment still has an activity, and no order is placed.
                if (currentUsd == 0.0) {
                    val activity = t.activity
                    if (activity != null) {
                        var toastMessage = t.getString(R.string.please_add_amount_to_continue_text)
                        showCustomToast(100, activity, toastMessage)
                        // Every rejection in kinds 1 and 2 passes the shown message and false to
                        // trackOrderEvent; kind 2 passes null and true once it goes on to
                        // navigate.
                        t.trackOrderEvent(toastMessage, false)
                    }
                } else {
                    // Stays false when orderTypesResponse is null, and then none of the later
                    // checks run and no order is submitted.
                    var passedLimitCheck = false
                    val orderPrice = t.orderTypesResponse
                    if (orderPrice != null) {
                        // maxIntegerDigits is used as the precision when the bound is formatted
                        // for the toast.
                        val rounding = t.maxIntegerDigits

                        // A bound of 0.0 turns that check off. Example: minimumLimitPrice 10.0
                        // with usdValue 8.5 shows the minimum toast and returns, while
                        // minimumLimitPrice 0.0 lets the same amount go on to the maximum check.
                        if (orderPrice.minimumLimitPrice != 0.0
                            && t.usdValue < orderPrice.minimumLimitPrice) {
                            // If the fragment is detached, the click ends here with no toast and
                            // no tracking event.
                            val activity = t.activity ?: return
                            var toastMessage = t.getString(R.string.min_limit_price_check) + " " +
                                t.getString(R.string.usd_balance_format).format(NumberFormatHelper.formatAmountForLocale(NumberFormatHelper.formatWithPrecision(orderPrice.minimumLimitPrice, rounding)))
                            Toast.makeText(activity, toastMessage, Toast.LENGTH_SHORT).show()
                            t.trackOrderEvent(toastMessage, false)
                            return
                        } else if (orderPrice.maximumLimitPrice != 0.0
                            && t.usdValue > orderPrice.maximumLimitPrice) {
                            val activity = t.activity ?: return
                            // Same message layout as the minimum case: the check string, a space,
                            // then the bound formatted through the USD format string.
                            var toastMessage = t.getString(R.string.max_limit_price_check) + " " +
                                t.getString(R.string.usd_balance_format).format(NumberFormatHelper.formatAmountForLocale(NumberFormatHelper.formatWithPrecision(orderPrice.maximumLimitPrice, rounding)))
                            Toast.makeText(activity, toastMessage, Toast.LENGTH_SHORT).show()
                            t.trackOrderEvent(toastMessage, false)
                            return
                        }
                        // Reached only when both bounds pass, for example bounds 10.0 and 500.0
                        // with usdValue 120.0.
                        passedLimitCheck = true
                    }
                    if (passedLimitCheck) {
                        // Only LIMIT orders, compared ignoring case, get the market-side check;
                        // other order types go straight to submitLimitOrder.
                        if (t.orderType.equals("LIMIT", ignoreCase = true)) {
                            // A buy above marketPrice shows a confirmation dialog and this click
                            // does not submit. Example: with marketPrice 50.0, usdValue 52.0 shows
                            // the dialog and 49.0 submits.
                            if (t.isBuy) {
                                if (t.usdValue > t.marketPrice) {
                                    var confirmMessage = t.getString(R.string.limit_price_above_buy_price_title)
                                    var toastMessage = t.getString(R.string.stock_price_above_market_price_desc)
                                    t.showConfirmDialog(confirmMessage, toastMessage)
                                    t.trackOrderEvent(toastMessage, false)
                                    return
                                }
                            } else if (!t.isBuy) {
                                // A sell is compared with limitPrice, not marketPrice; a lower
                                // amount gets the matching confirmation and stops here.
                                if (t.usdValue < t.limitPrice) {
                                    var confirmMessage = t.getString(R.string.limit_price_below_sell_price_title)
                                    var toastMessage = t.getString(R.string.stock_price_below_market_price_desc)
                                    t.showConfirmDialog(confirmMessage, toastMessage)
                                    t.trackOrderEvent(toastMessage, false)
                                    return
                                }
                            }
                        }
                        // Reached when every check passes or the price is on the expected side of
                        // the market.
                        t.submitLimitOrder()
                    }
                }
            }
            2 -> {
                // Checks a stop price against the current price range and then navigates by the
                // order type in the view model. Nothing runs unless the fragment is added.
                val t = target as GlobalStockStopOrderFragment
                if (t.isAdded) {
                    // Buy stops are compared with minPrice and sell stops with maxPrice, each with
                    // a gap of minHigherStopPrice.
                    var adjustedPrice = if (t.isBuyMode) t.minPrice else t.maxPrice

                    // Example: minPrice 100.0 and minHigherStopPrice 0.5 reject any buy stop at or
                    // below 100.5; 100.6 goes on to the else branch.
                    if (t.isBuyMode && t.usdValue <= adjustedPrice + t.minHigherStopPrice) {
                        // This test passes when activity is null, but the let below then skips the
                        // dialog, so a detached fragment shows nothing.
                        if (t.isAdded &&
                            (t.activity == null || !t.requireActivity().isFinishing)) {
                            var toastMessage = t.getString(R.string.stop_price_below_market_price_desc)
                            t.activity?.let {
                                var headerMessage = t.getString(R.string.stop_price_below_market_price)
                                BaseSingleButtonBottomSheetDialog(it, headerMessage, toastMessage, t.getString(R.string.edit_price))
                                    .show()
                                t.trackOrderEvent(t.getString(R.string.stop_price_below_market_price), false)
                            }
                        }
                    } else if (!t.isBuyMode && t.usdValue >= adjustedPrice - t.minHigherStopPrice) {
                        // Sell mirror of the buy check: with maxPrice 100.0 and a gap of 0.5, any
                        // stop at or above 99.5 is rejected.
                        var message = t.getString(R.string.stop_price_above_market_price_desc)
                        if (t.isAdded &&
                            (t.activity == null || !t.requireActivity().isFinishing)) {
                            t.activity?.let {
                                var title = t.getString(R.string.stop_price_above_market_price)
                                BaseSingleButtonBottomSheetDialog(it, title, message, t.getString(R.string.understood_text))
                                    .show()
                                t.trackOrderEvent(t.getString(R.string.stop_price_above_market_price), false)
                            }
                        }
                    } else {
                        // The accepted stop amount is stored in the view model before either
                        // navigation below runs; with no view model the write is skipped.
                        t.viewModel?.amountDouble = t.usdValue

                        // String?.equals returns false on null, so with no view model or no order
                        // type value neither branch runs.
                        if (t.viewModel?.orderTypes?.value.equals("STOP_LIMIT")) {
                            t.trackOrderEvent(null, true)
                            // Navigation needs a GlobalStockBuySellActivity host; with any other
                            // host the event is tracked and nothing else happens.
                            var activity = t.getActivity() as? GlobalStockBuySellActivity
                            activity?.let {
                                var t2 = t.usdValue
                                var g = it.viewModel.orderTypes?.value
                                var globalStockMode = it.mode
                                var assetName = it.stockSymbol ?: ""
                                var marketPrice = it.previousLimitPrice
                                var assetType = it.viewModel.stockType.name
                                var fullName = it.stockName
                                // The balance passed on follows the host's mode: buyBalance when
                                // buying, sellBalance otherwise.
                                var bVar = if (it.isBuyMode) it.buyBalance else it.sellBalance
                                // The stop price t2 and values read from the host go into a new
                                // limit order fragment, which replaces the content of
                                // fragment_container under the given tag.
                                replaceFragmentWithAnimation(it, R.id.fragment_container,
                                GlobalStockNewLimitOrderFragment.newInstance(g, globalStockMode, t2, assetName, false, marketPrice, assetType, fullName, bVar),
                                "GlobalStockNewLimitOrderFragment", true, true
                                )
                            }
                        } else if (t.viewModel?.orderTypes?.value.equals("STOP")) {
                            t.trackOrderEvent(null, true)
                            var activity = t.getActivity() as? GlobalStockBuySellActivity
                            // A plain stop order passes 0.0 and the stop price to
                            // openFragmentWithPrices instead of building a fragment here.
                            activity?.let { GlobalStockBuySellActivity.openFragmentWithPrices(it, 0.0, t.usdValue) }
                        }
                    }
                }
            }
            3 -> {
                val t = target as NewGlobalStockBuySellActivity
                // Opens the URL held by eventHelper in a web view built by createAuthIntent.
                t.startActivity(
                    WebViewActivity.createAuthIntent(
                        t,
                        t.eventHelper.url, "", true
                    )
                )
            }
            4 -> {
                val t = target as StockIndexBuySellCompletedActivity
                t.onBackPressed()
            }
            5 -> {
                val t = target as TopHoldingsDialog
                // A null dialog is skipped, so a click after the dialog is gone does nothing.
                t.dialog.let { d -> d?.dismiss() ?: Unit }
            }
            6 -> {
                val t = target as SearchBankListAdapter.MyViewHolder
                // Clicks on a holder that is not bound to a position are ignored.
                if (t.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    var i = t.bindingAdapterPosition
                    var adapter = t.adapter
                    // banks is the list on screen and allBanks the full list; the listener is
                    // given an index into allBanks.
                    var name = adapter.banks.get(i).bankName
                    // If no name matches below, the on-screen index is reported unchanged.
                    var cmpPosition = i

                    // Map the position in the shown list to the position in the full bank list
                    for (i2 in 0 until adapter.allBanks.size) {
                        // Matching is by bank name and the first match wins, so duplicate names
                        // map to the earlier entry. Example: banks [B, C] shown out of allBanks
                        // [A, B, C]; clicking position 1 (C) reports 2.
                        if (name.equals(adapter.allBanks.get(i2).bankName)) {
                            cmpPosition = i2
                            break
                        }
                    }
                    if (cmpPosition != RecyclerView.NO_POSITION) {
                        adapter.listener.onBankClicked(cmpPosition)
                    }
                }
            }
            7 -> {
                val t = target as ExploreAssetAdapter
                // Kinds 7 and 8 forward the click to a listener held by the adapter, with no
                // position involved.
                t.clickListener.onSeparatorClick()
            }
            8 -> {
                val t = target as ExplorePocketsAdapter
                t.pocketInfoClickListener.invoke(Unit)
            }
            9 -> {
                val t = target as MFProductListAdapter.MyViewHolder
                var adapter = t.adapter
                var partner = adapter.fragment
                // The product at the holder's absolute position supplies fundCode, name and
                // fundCurrency for the funds screen.
                var absoluteAdapterPosition = t.absoluteAdapterPosition
                val products = adapter.products
                var cIndex = products.get(absoluteAdapterPosition).fundCode

                var absoluteAdapterPosition2 = t.absoluteAdapterPosition
                var setViewIndex = products.get(absoluteAdapterPosition2).name

                var adapter2 = products.get(t.absoluteAdapterPosition).fundCurrency

                // A null fundCurrency falls back to "IDR", so the funds screen always receives a
                // currency.
                if (adapter2 != null) {
                    adapter2.let {
                        // The activity is started from the fragment held by the adapter, with that
                        // fragment's activity as the intent context.
                        partner.startActivity(FundsHomeActivity.createIntent(partner.activity, cIndex, setViewIndex, it))
                    }
                } else {
                    partner.startActivity(
                        FundsHomeActivity.createIntent(
                            partner.activity, cIndex,
                            setViewIndex, "IDR"
                        )
                    )
                }
            }
            10 -> {
                val t = target as MissionsDetailsActivity
                t.onBackPressed()
            }
            11 -> {
                val t = target as MissionsRewardHistoryActivity
                t.onBackPressed()
            }
            12 -> {
                val t = target as MissionsFragment
                if (t.activity != null && t.isAdded) {
                    // A new dialog is built on every click and stored in secretCodeDialog,
                    // replacing any earlier one.
                    t.secretCodeDialog = t.activity?.let { activity ->
                            BaseMissionsSingleButtonEditTextBottomSheetDialog(
                                activity,
                                t.getString(R.string.mission_code),
                                t.getString(R.string.continue_button)
                            )
                        }

                    // The sheet's design_bottom_sheet frame is set to STATE_EXPANDED, so the
                    // dialog opens fully expanded.
                    var direction = t.secretCodeDialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                    direction?.let { layout -> BottomSheetBehavior.from(layout).state = BottomSheetBehavior.STATE_EXPANDED }

                    // These non-null casts require the dialog layout to contain ok_btn, tv_error
                    // and et_dialog with these widget types.
                    var view = t.secretCodeDialog?.findViewById<View>(R.id.ok_btn) as AppCompatButton
                    // headerView and gradientBackground are stored on the fragment, so they
                    // outlive this click.
                    t.headerView = t.secretCodeDialog?.findViewById<View>(R.id.tv_error) as AppCompatTextView
                    val editText = t.secretCodeDialog?.findViewById<View>(R.id.et_dialog) as AppCompatEditText
                    t.gradientBackground = editText.background as GradientDrawable
                    t.context?.run {
                        // The edit text border starts green, drawn 3 pixels wide by setStroke.
                        t.gradientBackground?.setStroke(3, ContextCompat.getColor(this, R.color.green5166))
                    }
                    // Submitting the code is handled by a separate listener built with kind 26,
                    // the fragment and the edit text.
                    view.setOnClickListener(MissionCodeSubmitClickListener(26, t, editText))
                    t.secretCodeDialog?.show()
                    // SOFT_INPUT_ADJUST_RESIZE makes the dialog window resize when the keyboard
                    // opens.
                    t.secretCodeDialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                }
            }
            13 -> {
                val t = target as GojekActivity
                // Back handling goes through the static invokeBackPressed, which takes the
                // activity as its argument.
                GojekActivity.invokeBackPressed(t)
            }
            14 -> {
                val t = target as PockeSellAssetListFragment
                // Only a PocketSellActivity host is sent back; any other host ignores the click.
                if (t.isAdded && t.activity != null) {
                    var activity = t.activity as? PocketSellActivity
                    activity?.onBackPressed()
                }
            }
            15 -> {
                val t = target as PocketCompletedFragment
                if (t.isAdded && t.activity != null) {
                    // Records whether a branch below acted; if none did, the transaction history
                    // screen opens as a fallback.
                    var handled = false
                    val buyType = t.buyType
                    if (buyType != null) {
                        // One-time buys of a pocket open transaction history; one-time buys of
                        // other assets go back only when hosted by OneTimePocketBuyActivty.
                        if (buyType == "one-time") {
                            if (t.assetEnumType === AssetEnumType.POCKET) {
                                t.startActivity(
                                    NewTransactionActivity.createIntent(
                                        t.activity, "asset", null, null,
                                        null, true, null, null, null
                                    )
                                )
                                handled = true
                            } else {
                                var activity = t.activity as? OneTimePocketBuyActivty
                                if (activity != null) {
                                    activity.onBackPressed()
                                    handled = true
                                }
                            }
                        } else if (t.assetEnumType === AssetEnumType.POCKET) {
                            // Any buyType other than one-time is handled here: pockets open the
                            // recurring order list with the CLEAR_TOP and NEW_TASK flags.
                            t.activity?.let {
                                var varDefaultState = t.assetEnumType
                                t.startActivity(
                                    RecurringOrderListActivity.createIntent(
                                        it, varDefaultState,
                                        true
                                    ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                                )
                            }
                            // handled is set even when activity is null and nothing starts, so the
                            // fallback is skipped too.
                            handled = true
                        } else if (t.assetEnumType === AssetEnumType.GOLD) {
                            // Gold opens GoldHomeActivity with the same flags and then finishes
                            // the current host.
                            t.activity?.let {
                                var intent = Intent(it, GoldHomeActivity::class.java)
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                                t.startActivity(intent)
                                it.finish()
                            }
                            handled = true
                        } else {
                            // Other asset types go back only inside PocketRecurringBuyActivity.
                            var activity = t.activity as? PocketRecurringBuyActivity
                            if (activity != null) {
                                activity.onBackPressed()
                                handled = true
                            }
                        }
                    }

                    // Reached when buyType is null or the host was not the expected activity;
                    // opens the same transaction history intent as the one-time pocket case.
                    if (!handled) {
                        t.startActivity(
                            NewTransactionActivity.createIntent(
                                t.activity,
                                "asset",
                                null,
                                null,
                                null,
                                true,
                                null,
                                null,
                                null
                            )
                        )
                    }
                }
            }
            16 -> {
                // Unlike kind 14 there is no isAdded check; a null or different host makes the
                // cast give null, and nothing happens.
                val t = target as PocketSellInputFragment
                var BalanceData = t.activity
                (BalanceData as? PocketSellActivity)?.onBackPressed()
            }
            17 -> {
                val t = target as SortByViewHolder

                // The sort index passed is always 1, whichever bound holder is clicked.
                if (t.absoluteAdapterPosition != RecyclerView.NO_POSITION) {
                    var elapsedWhenDone = 1
                    t.onSortSelected(elapsedWhenDone)
                }
            }
            18 -> {
                // target is a Ref.ObjectRef holder, so element is read at click time and must
                // already hold the dialog by then.
                val t = target as Ref.ObjectRef<BaseFullScreenDialog>
                t.element.dismiss()
            }
            19 -> {
                val t = target as LanguageDialog
                t.dismiss()
            }
            20 -> {
                val t = target as LanguageSelectionAdapter
                // Passes true when the stored language is anything other than "in" (case ignored)
                // and false when it is. Example: a stored "IN" gives false and "en" gives true.
                t.onClick.onLanguageSelected(!t.sharedPreferences.preferenceStore.getLanguage().equals("in", true))
            }
            21 -> {
                val t = target as DisclosureWebViewFragment
                var binding = t.binding
                // Back goes through the web view's history first and leaves the screen only when
                // there is nothing left to go back to.
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack()
                } else {
                    t.activity?.onBackPressed()
                }
            }
            22 -> {
                val t = target as CitySubDistrictDialog
                t.dialog?.let {
                    it.dismiss()
                }
            }
            23 -> {
                val t = target as DialogCitySubDistrictBinding
                // Clears the search field and hides its close icon together.
                t.searchInput.setText("")
                t.closeImage.visibility = View.GONE
            }
            24 -> {
                val t = target as VerificationProcessFragment
                // The clicked view's id picks the action, so several views of the fragment share
                // this listener.
                var js = view.id
                var runMain = t.binding

                // Each question icon toggles one text block. A visible block collapses with a down
                // arrow and the body background, and a hidden one expands with an up arrow and the
                // other background.
                if (js == R.id.question_one_iv) {
                    if (runMain.titleText.visibility == View.VISIBLE) {
                        runMain.stepOneIcon.setImageResource(R.drawable.ic_black_arrow_down)
                        runMain.titleText.visibility = View.GONE
                        runMain.stepOneLayout.setBackground(t.context?.let { ContextCompat.getDrawable(it, R.drawable.background_rect_white_16_solid_body) })
                    } else {
                        runMain.stepOneIcon.setImageResource(R.drawable.ic_black_arrow_up)
                        runMain.titleText.visibility = View.VISIBLE
                        runMain.stepOneLayout.setBackground(t.context?.let { ContextCompat.getDrawable(it, R.drawable.background_rect_white_coner_16_top_0_bottom_solid_body) })
                    }
                } else if (js == R.id.question_two_iv) {
                    // question_two_iv drives labelText and the step three views, while
                    // question_three_iv below drives descriptionText and the step two views.
                    if (runMain.labelText.visibility == View.VISIBLE) {
                        runMain.stepThreeIcon.setImageResource(R.drawable.ic_black_arrow_down)
                        runMain.labelText.visibility = View.GONE
                        runMain.stepThreeLayout.setBackground(t.context?.let { ContextCompat.getDrawable(it, R.drawable.background_rect_white_16_solid_body) })
                    } else {
                        runMain.stepThreeIcon.setImageResource(R.drawable.ic_black_arrow_up)
                        runMain.labelText.visibility = View.VISIBLE
                        runMain.stepThreeLayout.setBackground(t.context?.let { ContextCompat.getDrawable(it, R.drawable.background_rect_white_coner_16_top_0_bottom_solid_body) })
                    }
                } else if (js == R.id.question_three_iv) {
                    if (runMain.descriptionText.visibility == View.VISIBLE) {
                        runMain.stepTwoIcon.setImageResource(R.drawable.ic_black_arrow_down)
                        runMain.descriptionText.visibility = View.GONE
                        runMain.stepTwoLayout.setBackground(t.context?.let { ContextCompat.getDrawable(it, R.drawable.background_rect_white_16_solid_body) })
                    } else {
                        runMain.stepTwoIcon.setImageResource(R.drawable.ic_black_arrow_up)
                        runMain.descriptionText.visibility = View.VISIBLE
                        runMain.stepTwoLayout.setBackground(t.context?.let { ContextCompat.getDrawable(it, R.drawable.background_rect_white_coner_16_top_0_bottom_solid_body) })
                    }
                } else if (js == R.id.proceed_btn) {
                    // If email is not yet verified, the email step is shown first; otherwise the
                    // parental letter screen opens. Both need a KycLevelOneActivity host.
                    if (t.isAdded) {
                        if (!t.emailVerified) {
                            val instance = t.activity as? KycLevelOneActivity
                            instance?.showFragmentWithDefaults(EmailVerificationFragment(), true)
                        } else {
                            var activity = t.activity as? KycLevelOneActivity
                            activity?.showParentalLetterScreen(false)
                        }
                    }
                } else if (js == runMain.statusImageOne.id) {
                    // statusImageOne is matched through its binding id and closes the whole
                    // activity.
                    t.activity?.finish()
                }
            }
            25 -> {
                val t = target as VerificationSuccessFragment
                // Needs a user session and an attached activity; the URL comes from the remote
                // config key FAQ_CRYPTO_WALLET.
                if (t.hasUserSession() && t.activity != null) {
                    var faqUrl = t.remoteConfigHelper.configSource.getString("FAQ_CRYPTO_WALLET")
                    t.startActivity(WebViewActivity.createHeaderIntent(t.activity, faqUrl, false))
                }
            }
            28 -> {
                val t = target as InvestorsProfileResultFragment
                // view.id picks the action, as in kind 24.
                var checkbox = view.id
                val binding = t.binding
                if (checkbox == binding.actionButton.id) {
                    if (t.isAdded) {
                        var channel = t.getActivity()
                        if (channel is BaseAppCompatActivity) {
                            // Loading is shown only on a BaseAppCompatActivity host, and before
                            // the request is posted.
                            channel.showLoading()
                        }
                        val viewModel = t.getViewModel()
                        val request = t.brateRoRequest
                        val callback = SaveUserScoreCallback(viewModel)
                        val params = PostBrateRoUseCase.Params(request)
                        // Posts the fragment's stored brateRoRequest, and the result goes to a
                        // SaveUserScoreCallback wrapping the view model.
                        viewModel.postProfileUseCase.execute(callback, params)
                    }
                } else if (checkbox == binding.titleText.id) {
                    if (t.isAdded) {
                        var currentOperation = t.getActivity()
                        if (currentOperation != null) {
                            var activity = currentOperation
                            // The repeat event is tracked before either navigation.
                            t.eventTracker.trackEvent("ip_repeat")
                            // A BrateRoActivity host returns to the questions with the current
                            // riskProfile; any other host just goes back.
                            if (activity is BrateRoActivity) {
                                (activity as BrateRoActivity)
                                    .showQuestionsFragment(t.riskProfile)
                            } else {
                                activity.onBackPressed()
                            }
                        }
                    }
                } else if (checkbox == binding.headerSection.backIv.id) {
                    t.getActivity()?.onBackPressed()
                }
            }
            else -> {
                val t = target as SelectBrateRoFragment
                var id1 = view.id
                var bindingRoot = t.binding

                // Tapping a question's answer layout or its check mark opens the same bottom sheet
                // with that question's text and answer list.
                if (id1 == bindingRoot.clQuestion.firstAnswerLayout.id) {
                    t.showAnswersBottomSheet(bindingRoot.clQuestion.questionOneText.text.toString(),
                        t.questionOneAnswers)
                } else if (id1 == bindingRoot.clQuestion.firstAnswerCheck.id) {
                    t.showAnswersBottomSheet(bindingRoot.clQuestion.questionOneText.text.toString(),
                        t.questionOneAnswers)
                } else if (id1 == bindingRoot.clQuestion.secondAnswerLayout.id) {
                    t.showAnswersBottomSheet(bindingRoot.clQuestion.questionTwoText.text.toString(),
                        t.questionTwoAnswers)
                } else if (id1 == bindingRoot.clQuestion.secondAnswerCheck.id) {
                    t.showAnswersBottomSheet(bindingRoot.clQuestion.questionTwoText.text.toString(),
                        t.questionTwoAnswers)
                } else if (id1 == bindingRoot.clQuestion.thirdAnswerLayout.id) {
                    t.showAnswersBottomSheet(bindingRoot.clQuestion.questionThreeText.text.toString(),
                        t.questionThreeAnswers)
                } else if (id1 == bindingRoot.clQuestion.thirdAnswerCheck.id) {
                    t.showAnswersBottomSheet(bindingRoot.clQuestion.questionThreeText.text.toString(),
                        t.questionThreeAnswers)
                } else if (id1 == bindingRoot.thirdOptionLayout.id) {
                    // true.xor(x) equals !x, so each option row flips its own checkbox.
                    bindingRoot.thirdOptionCheckBox.isChecked = true.xor(bindingRoot.thirdOptionCheckBox.isChecked)
                } else if (id1 == bindingRoot.secondOptionLayout.id) {
                    bindingRoot.secondOptionCheckBox.isChecked = true.xor(bindingRoot.secondOptionCheckBox.isChecked)
                } else if (id1 == bindingRoot.fourthOptionLayout.id) {
                    bindingRoot.fourthOptionCheckBox.isChecked = true.xor(bindingRoot.fourthOptionCheckBox.isChecked)
                } else if (id1 == bindingRoot.firstOptionLayout.id) {
                    bindingRoot.firstOptionCheckBox.isChecked = true.xor(bindingRoot.firstOptionCheckBox.isChecked)
                } else {
                    // Assigned only on the submit path below.
                    var riskCategory: String
                    if (id1 == bindingRoot.headerLayout.backIv.id) {
                        // In the SELECTED state, back clears every choice instead of leaving the
                        // screen.
                        if (t.selectionState.equals("SELECTED")) {
                            var valueVar = t.binding

                            // Resets the whole form: every answer is unselected, every checkbox
                            // unchecked, every option row made clickable and shown, and the
                            // question block hidden.
                            t.isFirstSelection = true

                            for (questionOneAnswer in t.questionOneAnswers) {
                                questionOneAnswer.selected = false
                            }

                            for (bladeModifier in t.questionTwoAnswers) {
                                bladeModifier.selected = false
                            }

                            for (questionThreeAnswer in t.questionThreeAnswers) {
                                questionThreeAnswer.selected = false
                            }

                            valueVar.firstOptionCheckBox.isChecked = false

                            var chaine = valueVar.firstOptionLayout
                            chaine.isClickable = true
                            showView(chaine)

                            valueVar.secondOptionCheckBox.isChecked = false

                            chaine = valueVar.secondOptionLayout
                            chaine.isClickable = true
                            showView(chaine)

                            valueVar.thirdOptionCheckBox.isChecked = false

                            chaine = valueVar.thirdOptionLayout
                            chaine.isClickable = true
                            showView(chaine)

                            valueVar.fourthOptionCheckBox.isChecked = false

                            chaine = valueVar.fourthOptionLayout
                            chaine.isClickable = true
                            showView(chaine)

                            chaine = valueVar.clQuestion.root
                            hideView(chaine)

                            // With score 0, the UN_SELECTED state and a null category, the next
                            // back press leaves the screen instead of resetting.
                            t.totalScore = 0
                            t.selectionState = "UN_SELECTED"
                            t.riskCategory = null
                        } else {
                            // Any other state leaves through the host's back handling.
                            var valueField = t.activity
                            if (valueField != null) {
                                valueField.onBackPressed()
                            }
                        }
                    } else if (id1 == bindingRoot.submitButton.id) {
                        // With no activity, submit does nothing.
                        var valueInvokeSuspend = t.getActivity()
                        if (valueInvokeSuspend != null)
                            // When the host is BrateRoActivity, nothing is posted and the
                            // questions screen is shown with selectedRiskProfile.
                            if (valueInvokeSuspend is BrateRoActivity) {
                                (valueInvokeSuspend as BrateRoActivity)
                                    .showQuestionsFragment(t.selectedRiskProfile)
                            } else {
                                // riskCategory maps 0, 1 and 2 to names, and null or any other
                                // value gives an empty string. Example: riskCategory 1 and
                                // totalScore 14 post BrateRoRequest(14, "BALANCED").
                                var open = t.riskCategory

                                if (open == 0) {
                                    riskCategory = "CONSERVATIVE"
                                } else if (open == 1) {
                                    riskCategory = "BALANCED"
                                } else if (open == 2) {
                                    riskCategory = "AGGRESSIVE"
                                } else {
                                    riskCategory = ""
                                }

                                // resetActivityState runs before totalScore is read for the
                                // request.
                                t.resetActivityState()
                                val valueField = t.getViewModel()

                                var s = BrateRoRequest(t.totalScore, riskCategory)
                                val js = SaveUserScoreCallback(valueField)
                                val element = PostBrateRoUseCase.Params(s)

                                // Same posting path as kind 28's action button, but the score and
                                // category are built here instead of coming from a stored request.
                                valueField.postProfileUseCase.execute(js, element)
                            }
                    }
                }
            }
        }
    }
}
