/*
 * Turns a tap in the top-up bottom sheet into one of two actions, chosen by the constructor's
 * action code. Code 0 sends a ShopeePay account-link request through the activity's
 * WalletViewModel, and GetShopeePayAccountLinkInitiatedObserver handles the reply. Any other code
 * hands over to the activity's own proceedTopUp path. Both branches show the loading indicator
 * first and dismiss the sheet last.
 */
package app.topup.click

import android.view.View
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.wallet.GetShopeePayAccountLinkInitiatedObserver
import com.pellator.Pluang.ui.wallet.WalletViewModel
import com.pellator.Pluang.ui.wallet.topUp.TopUpActivity
import com.pellator.domain.model.wallet.topUp.shopeePayTopUp.ShopeePayAccountLinkInitiatedRequest

/**
 * Click handler for the top-up bottom sheet: [action] 0 starts ShopeePay account linking,
 * any other value continues with the top-up flow.
 */
class ShopeePayLinkClickListener(
    private val activity: TopUpActivity,
    private val dialog: BaseBottomSheetDialog,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        TopUpActivity.defaultIndex
        when (action) {
            0 -> {
                activity.showLoading()
                val request = ShopeePayAccountLinkInitiatedRequest()
                // The return URL is the app's deep-link scheme from a string resource followed by
                // "://topup_amount".
                request.returnUrl = this.activity.getString(R.string.appsflyer_deeplink_scheme) + "://topup_amount"
                val viewModel: WalletViewModel = this.activity.viewModel
                // The link state goes through setLoading before the request is sent.
                com.pellator.Pluang.utils.CommonHelpers.setLoading(viewModel.shopeePayLinkInitiatedState)
                val useCase = viewModel.getShopeePayUseCase
                with(useCase) {
                    executeSingle(
                        buildSingle(walletRepository.shopeePayAccountLinkInitiated(request)),
                        GetShopeePayAccountLinkInitiatedObserver(viewModel)
                    )
                }
                dialog.dismiss()
            }
            else -> {
                activity.showLoading()
                activity.proceedTopUp()
                // The flag is set only after proceedTopUp has been called.
                activity.isGopayPending = true
                dialog.dismiss()
            }
        }
    }
}
