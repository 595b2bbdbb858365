/*
 * Handles the single button of a wallet bottom sheet in one of two ways, picked by which public
 * constructor built it. The order of the dialog and fragment arguments sets the private action.
 */
package app.wallet.listeners

import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.ui.wallet.WalletBalanceFragment
import com.pellator.Pluang.ui.wallet.usd.yeild.UsdYieldOnBoardingActivity
import com.pellator.domain.model.wallet.usd.yield.UsdYieldOnBoardingScreenTypes
import com.pellator.domain.utils.KycFlowType

/**
 * The private constructor keeps the action value out of callers' hands, so only 0 and 1 can be
 * produced.
 */
class WalletDialogClickListener private constructor(private val dialog : BaseSingleButtonBottomSheetDialog,
                                private val fragment : WalletBalanceFragment, private val action : Int
)  : View.OnClickListener{

    // Dialog first: opens the GSS KYC flow
    constructor(dialog: BaseSingleButtonBottomSheetDialog, fragment: WalletBalanceFragment) : this(dialog, fragment, 0)

    // Fragment first: opens the USD yield FAQ
    constructor(fragment: WalletBalanceFragment, dialog: BaseSingleButtonBottomSheetDialog) : this(dialog, fragment, 1)

    override fun onClick(v: View?) {
        when(action){
            0->{
                dialog.dismiss()
                fragment.startActivity(KycLevelOneActivity.newIntent(fragment.requireActivity(), KycFlowType.GSS))
            }
            else->{
                // With no attached activity nothing happens and the sheet stays open. Otherwise
                // the FAQ screen opens with banner_balance as its source before the sheet is
                // dismissed.
                fragment.activity?.let { context ->
                    fragment.startActivity(UsdYieldOnBoardingActivity.createIntent(context, UsdYieldOnBoardingScreenTypes.USD_YIELD_FAQ.name, "banner_balance"))
                    dialog.dismiss()
                }
            }
        }
    }
}
