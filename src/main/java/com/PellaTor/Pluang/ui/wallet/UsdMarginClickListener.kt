/*
 * A click handler for the wallet balance fragment that picks its behaviour from an integer fixed
 * when it is built. Action 0 sets the view model's leverage onboarding state to loading, then runs
 * a single that fetches the leverage-ineligible onboarding pages and delivers them to
 * GetLeverageOnboardingDataObserver. Every other action opens a margin dialog through the
 * fragment's conversionDialogHelper, either on the move path or on the add path, and then records
 * a click event. The dialog paths read only data the fragment already holds, so they do nothing
 * until the leverage balance response carries a USD margin tile.
 */
package com.pellator.Pluang.ui.wallet

import android.view.View
import com.PellaTor.R
import com.pellator.Pluang.ui.wallet.usd.UsdMarginDialogHelper
import com.pellator.domain.model.wallet.usd.LeverageTransactionType

class UsdMarginClickListener : View.OnClickListener {
    /**
     * Set once in the constructor and never changed. onClick compares it with 0 and 1 and sends
     * every other value, negatives included, to the add path.
     */
    val action: Int
    val fragment: WalletBalanceFragment

    constructor(fragment: WalletBalanceFragment, action: Int) {
        this.fragment = fragment
        this.action = action
    }

    // 0: load leverage onboarding pages, 1: move USD cash, anything else: add USD cash
    override fun onClick(v: View?) {
        if (action == 0) {
            val viewModel = fragment.viewModel
            // If the fragment has no view model yet, the click is dropped without any feedback.
            if (viewModel != null) {
                // The state is set to loading before the request starts, so observers of
                // leverageOnboardingState see loading ahead of any result.
                com.pellator.Pluang.utils.CommonHelpers.setLoading(viewModel.leverageOnboardingState)
                val useCase = viewModel.leverageWalletUseCase
                // The repository call supplies the source, and buildSingle wraps it. execute then
                // subscribes with an observer that holds the view model and handles the result.
                val single = useCase.buildSingle(useCase.walletRepository.getLeverageIneligibleOnboardingPages())
                useCase.execute(single, GetLeverageOnboardingDataObserver(viewModel))
            }
        } else if (action == 1) {
            // isAdded guards requireContext and getString, because both throw when the fragment is
            // detached; a detached fragment ignores the click.
            if (fragment.isAdded) {
                val helper = fragment.conversionDialogHelper
                val context = fragment.requireContext()
                val convertTitle = fragment.getString(R.string.convert_to_idr_cash)
                val transferTitle = fragment.getString(R.string.transfer_to_usd_margin)
                val dialogTitle = fragment.getString(R.string.move_usd_cash)
                // Moving out of USD cash pairs withdraw as the from type with deposit as the to
                // type. The add path swaps the two.
                val fromType = LeverageTransactionType.WITHDRAW.lower
                val toType = LeverageTransactionType.DEPOSIT.lower
                val combinedBalance = fragment.getCombinedBalance()
                val usdMarginTile = fragment.leverageBalanceResponse?.usdMarginTile
                // Without a margin tile, neither the dialog nor the click event happens, even
                // though the titles have already been built.
                if (usdMarginTile != null) {
                    val withdrawableBalance = usdMarginTile.withdrawableBalance
                    val usdBalance = fragment.usdBalance
                    // Passed as kycStatus. It is null if any link in the wallet response chain is
                    // missing.
                    val convertToIdrCash = fragment.walletBalanceResponse?.usdCash?.moveCTA?.convertToIDRCash
                    val trackConversion = UsdCashMoveTrackConversion(fragment)
                    val navigate = UsdCashMoveNavigate(fragment)
                    // A missing interest value anywhere in the chain becomes 0.0 and is passed as
                    // fees.
                    val interestValue = fragment.walletBalanceResponse?.usdCash?.interest?.value ?: 0.0
                    helper.showMarginDialogWithNavigation(
                        context,
                        convertTitle,
                        transferTitle,
                        dialogTitle,
                        fromType,
                        toType,
                        idrBalance = combinedBalance,
                        amount = withdrawableBalance,
                        usdBalance = usdBalance,
                        kycStatus = convertToIdrCash,
                        trackConversionEvent = trackConversion,
                        navigateToUsdScreen = navigate,
                        fees = interestValue,
                        details = fragment.walletBalanceResponse?.forexFeeDetails
                    )

                    // This runs only after the dialog request has been made, and only when a tile
                    // exists; the final argument marks the Move action.
                    fragment.eventHelper.trackBalanceConvertClicked(
                        "Balance page",
                        "USD Cash",
                        "Move"
                    )
                }
            }
        } else {
            // Reached for any action other than 0 or 1. It mirrors the move path, with different
            // titles, swapped direction, the add CTA flag and the UsdCashAdd callbacks.
            if (fragment.isAdded) {
                val helper = fragment.conversionDialogHelper
                val context = fragment.requireContext()
                val convertTitle = fragment.getString(R.string.convert_from_idr_cash)
                val transferTitle = fragment.getString(R.string.transfer_from_usd_margin)
                val dialogTitle = fragment.getString(R.string.add_usd_cash)
                val fromType = LeverageTransactionType.DEPOSIT.lower
                val toType = LeverageTransactionType.WITHDRAW.lower
                val combinedBalance = fragment.getCombinedBalance()
                val usdMarginTile = fragment.leverageBalanceResponse?.usdMarginTile
                if (usdMarginTile != null) {
                    val withdrawableBalance = usdMarginTile.withdrawableBalance
                    val usdBalance = fragment.usdBalance
                    // Taken from the add CTA rather than the move CTA, and null if any link is
                    // missing.
                    val convertFromIdrCash = fragment.walletBalanceResponse?.usdCash?.addCTA?.convertFromIDRCash
                    val trackConversion = UsdCashAddTrackConversion(fragment)
                    val navigate = UsdCashAddNavigate(fragment)
                    val interestValue = fragment.walletBalanceResponse?.usdCash?.interest?.value ?: 0.0
                    helper.showMarginDialogWithNavigation(
                        context,
                        convertTitle,
                        transferTitle,
                        dialogTitle,
                        fromType,
                        toType,
                        idrBalance = combinedBalance,
                        amount = withdrawableBalance,
                        usdBalance = usdBalance,
                        kycStatus = convertFromIdrCash,
                        trackConversionEvent = trackConversion,
                        navigateToUsdScreen = navigate,
                        fees = interestValue,
                        details = fragment.walletBalanceResponse?.forexFeeDetails
                    )

                    // Same tracking as the move path, but labelled Add.
                    fragment.eventHelper.trackBalanceConvertClicked(
                        "Balance page",
                        "USD Cash",
                        "Add"
                    )
                }
            }
        }
    }
}
