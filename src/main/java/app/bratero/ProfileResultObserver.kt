/*
 * Reacts to values for an investor profile result fragment, with the constructor's eventType
 * deciding how each value is read. Type 1 stores the KYC record on the fragment, and any other
 * number stores the bank account list there. Type 2 then reads both to choose between closing the
 * host activity and replacing the KYC frame with a bank step, so it routes on whatever KYC and
 * bank list arrived before it. Type 0 shows an API error as a long toast. Each branch casts the
 * value to the type its eventType expects, so a value of another type throws ClassCastException.
 */
package app.bratero

import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.PellaTor.R
import com.pellator.Pluang.base.BaseAppCompatActivity
import com.pellator.Pluang.ui.profile.identityVerification.BrateRo.BrateRoActivity
import com.pellator.Pluang.ui.profile.identityVerification.verification.bank.AddBankFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.bank.SelectBankFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.brateRo.InvestorsProfileResultFragment
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.domain.model.brateRo.BrateRoScoreResponse
import com.pellator.domain.model.userBankAccount.UserBank
import com.pellator.domain.model.userBankAccount.UserBankAccountResponse
import com.pellator.domain.model.userProfile.UserKyc2

/**
 * eventType never changes, so an instance handles one kind of value: 0, 1 and 2 select their own
 * branches, and every other number, negative included, reaches the bank account branch.
 */
class ProfileResultObserver(
    val resultFragment: InvestorsProfileResultFragment,
    val eventType: Int
): Observer<Any?> {
    override fun onChanged(value: Any?) {
        when(eventType){
            0 -> {
                // The non-null cast runs before the isAdded check, so a null value throws even
                // when the fragment is detached.
                val errorModel = value as ErrorModel
                if (resultFragment.isAdded) {
                    // activity is null when the host is not a BaseAppCompatActivity, and then the
                    // loading indicator is left as it is.
                    val activity =
                        if (resultFragment.activity is BaseAppCompatActivity) resultFragment.activity as BaseAppCompatActivity? else null
                    activity?.hideLoading()
                    Toast.makeText(resultFragment.context, "Api Error : " + errorModel.message, Toast.LENGTH_LONG).show()
                }
            }
            1 -> {
                val kyc: UserKyc2? = value as UserKyc2?
                if (resultFragment.isAdded) {
                    if (resultFragment.isAdded) {
                        val activity =
                            if (resultFragment.activity is BaseAppCompatActivity) resultFragment.activity as BaseAppCompatActivity? else null
                        activity?.hideLoading()
                        // The score branch later routes on this stored KYC.
                        resultFragment.userKyc =  kyc
                    }
                }
            }

            2 -> {
                // Routing runs only while the fragment view is RESUMED; a score that arrives in
                // any other state changes nothing in this call.
                val brateRoScoreResponse: BrateRoScoreResponse? = value as BrateRoScoreResponse?
                if (
                    resultFragment.isAdded &&
                    resultFragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED
                ) {
                    // Inside apply, this is the host activity, so finish() closes it.
                    resultFragment.activity?.takeIf { resultFragment.isAdded }?.apply {
                        val activity =
                            if (this is BaseAppCompatActivity) this else null
                        activity?.hideLoading()
                        // Inside BrateRoActivity the flow simply closes. Other hosts route
                        // by the stored KYC.
                        if (this is BrateRoActivity)
                            finish()
                        else {
                            // Example: with status set and defaultUserBankId 12 the activity
                            // finishes; with status set and defaultUserBankId null the user goes
                            // to the bank step.
                            val kyc = resultFragment.userKyc
                            if(kyc != null && kyc.status != null ){
                                val isBank = kyc.defaultUserBankId != null
                                if (isBank){
                                    finish()
                                }
                                else{
                                    // userBanks is the list the fallback branch last stored; an
                                    // empty list leads to AddBankFragment, and any entry leads to
                                    // SelectBankFragment.
                                    val isUserBankAccountsListEmpty = resultFragment.userBanks.isEmpty()
                                    resultFragment.activity?.apply {
                                        // Passing null with POP_BACK_STACK_INCLUSIVE pops every
                                        // back stack entry before the new step replaces the frame.
                                        supportFragmentManager.popBackStackImmediate(
                                            null, FragmentManager.POP_BACK_STACK_INCLUSIVE
                                        )
                                        val args = Bundle().apply {
                                            putBoolean("isIndonesian", resultFragment.isIndonesian)
                                            // The bank step is numbered one past this screen, e.g.
                                            // step 3 of 5 passes step 4 and totalSteps 5.
                                            putInt("step", resultFragment.step + 1)
                                            putInt("totalSteps", resultFragment.totalSteps)
                                            putString("profile", resultFragment.riskProfile)
                                        }
                                        val transaction = supportFragmentManager.beginTransaction()

                                        val bankFragment =
                                            if (isUserBankAccountsListEmpty) {
                                                //user doesn't have a bank account
                                                AddBankFragment().also {
                                                    bankFragment -> bankFragment.arguments= args
                                                }
                                            }else {
                                                //user has a bank account but default account isn't set.
                                                SelectBankFragment().also {
                                                    bankFragment -> bankFragment.arguments = args
                                                }
                                            }

                                        transaction.replace(R.id.activity_kyc_flow_frame, bankFragment)
                                        // The replace is not added to the back stack, and
                                        // commitAllowingStateLoss lets it commit even after the
                                        // activity state is saved.
                                        transaction.commitAllowingStateLoss()
                                    }
                                }
                            }
                            // This runs after the block above; a KYC whose status is null matches
                            // neither check and leaves the screen open.
                            if (resultFragment.userKyc == null) {
                                finish()
                            }
                        }
                    }
                }
            }
            else -> {
                val userBankAccountResponse = value as UserBankAccountResponse?
                if (
                    resultFragment.isAdded &&
                    resultFragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED
                ) {
                    val userBanks = userBankAccountResponse?.userBanks
                    // This list replaces the one the score branch reads when choosing between
                    // adding and selecting a bank.
                    resultFragment.userBanks = userBanks as MutableList<UserBank>
                }
            }
        }
    }
}
