/*
 * Handles the buttons of a two-button wallet bottom sheet, chosen by the action given at
 * construction: 0 opens the home screen on the portfolio menu with tab 1, 1 opens the
 * add-USD-margin dialog, and any other value starts basic KYC verification. Each branch dismisses
 * the sheet before doing anything else.
 */
package app.wallet.listeners

import android.content.Intent
import android.view.View
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.home.HomeActivity
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.ui.wallet.WalletBalanceFragment
import com.pellator.Pluang.ui.wallet.usd.UsdMarginDialogHelper
import com.pellator.domain.model.wallet.usd.LeverageTransactionType
import com.pellator.domain.utils.KycFlowType

class WalletBalanceClickListener(private val dialog : BaseTwoButtonBottomSheetDialog,
                                 private val fragment : WalletBalanceFragment, private val action : Int
)  : View.OnClickListener{
    override fun onClick(v: View?) {
        when(action){
            0->{
                dialog.dismiss()
                val intent = Intent(fragment.activity, HomeActivity::class.java)
                intent.putExtra("layoutId", R.id.menu_portfolio)
                intent.putExtra("TAB", 1)
                fragment.startActivity(intent)
            }
            1->{
                // The sheet is dismissed before the early returns below, so when the forex price
                // or margin tile data is missing, the sheet closes and no dialog appears.
                dialog.dismiss()
                val helper = fragment.conversionDialogHelper
                val context = fragment.requireContext()
                val fromIdr = fragment.getString(R.string.convert_from_idr_cash)
                val fromUsd = fragment.getString(R.string.transfer_from_usd_cash)
                val addToMargin = fragment.getString(R.string.add_usd_margin)
                // This entry always opens the dialog as a deposit, using the IDR and USD transfer
                // row titles and the add-margin heading.
                val transactionType = LeverageTransactionType.DEPOSIT.lower
                // The dialog is only shown once the exchange rate and the margin tile are loaded
                val forexPrice = fragment.walletBalance?.forexPrice ?: return
                // The sell price of the forex quote is what is passed as the dialog's amount.
                val currentExchangeRate = forexPrice.sellPrice
                val idrBalance = fragment.getCombinedBalance()
                val usdMarginTile = fragment.leverageBalanceResponse?.usdMarginTile ?: return
                helper.showMarginDialog(
                    context = context,
                    firstRowTitle = fromIdr,
                    secondRowTitle = fromUsd,
                    heading = addToMargin,
                    transactionType = transactionType,
                    amount = currentExchangeRate.toDouble(),
                    idrBalance = idrBalance,
                    conversionRate = usdMarginTile.withdrawableBalance,
                    usdBalance = fragment.usdBalance,
                    details = fragment.walletBalanceResponse?.forexFeeDetails
                )
            }
            else->{
                dialog.dismiss()
                // Wallet is passed as the source of the basic verification flow.
                fragment.startActivity(
                    KycLevelOneActivity.newIntent(
                        fragment.requireActivity(),
                        KycFlowType.BASIC_VERIFICATION,
                        source = "Wallet"
                    )
                )
            }
        }
    }

}
