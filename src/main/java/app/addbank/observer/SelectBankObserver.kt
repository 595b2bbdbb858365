/*
 * Receives emitted results for SelectBankFragment, with the integer type choosing which result
 * this instance handles: an error, a successful default-bank update, the mutual fund bank list,
 * the user's bank accounts, or KYC user data. Each branch first checks that the fragment is still
 * added, then hides the activity's loading indicator. Types 2 and 3 share state through the
 * fragment: type 2 sets isSelectionLocked, and type 3 reads it in edit mode to show or hide
 * listContainer. So the order in which these results arrive decides what type 3 shows.
 */
package app.addbank.observer

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.PellaTor.R
import com.pellator.Pluang.base.BaseAppCompatActivity
import com.pellator.Pluang.ui.bank.bankAccountList.BankAccountListAdapter
import com.pellator.Pluang.ui.bank.bankAccountList.MutualFundBankAccountListAdapter
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.ui.profile.identityVerification.verification.bank.SelectBankFragment
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.domain.model.userBankAccount.UserBank
import com.pellator.domain.model.userBankAccount.UserBankAccountResponse
import com.pellator.domain.model.userProfile.UserKyc1And2

/**
 * data is untyped, and each branch casts it to the type it expects. A non-null emission of another
 * type throws ClassCastException at that cast.
 */
class SelectBankObserver(val fragment: SelectBankFragment, val type: Int) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        when (type) {
            0 -> {
                if (fragment.isAdded) {
                    (fragment.activity as? BaseAppCompatActivity)?.hideLoading()
                    data?.apply {
                        val err = data as ErrorModel
                        // A statusCode of 0 counts as no error and shows nothing, while any other
                        // code shows the message as a short toast.
                        if (err.statusCode != 0) {
                            Toast.makeText(fragment.context, err.message, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }

            1 -> {
                if (fragment.isAdded) {
                    (fragment.activity as? BaseAppCompatActivity)?.hideLoading()
                    fragment.eventTracker.trackEvent("mf_default_bank_set")
                    // The submitted dialog appears only when the host is KycLevelOneActivity. In
                    // any other host the result only hides loading and records the event.
                    if (fragment.activity is KycLevelOneActivity) {
                        (fragment.activity as KycLevelOneActivity).showKycSubmittedDialog(fragment.getString(R.string.mutual_fund_kyc_submission_text), fragment.isErrorMode)
                    }
                }
            }

            2 -> {
                if (fragment.isAdded) {
                    (fragment.activity as? BaseAppCompatActivity)?.hideLoading()
                    data?.apply {
                        // This cast smart-casts data to List<UserBank> for the rest of the block.
                        // Because of type erasure, only List itself is checked at runtime, not the
                        // element type.
                        data as List<UserBank>
                        // The list is shown and selection is locked only in edit mode with at
                        // least one bank. An empty list or any other use case unlocks selection
                        // and hides the container.
                        if (fragment.useCase == fragment.editMode && data.isNotEmpty()) {
                            fragment.binding!!.listContainer.visibility = View.VISIBLE
                            fragment.isSelectionLocked = true
                            fragment.mutualFundBanks = ArrayList()
                            // A fresh mutable copy of the emitted list replaces the empty list
                            // assigned just before.
                            fragment.mutualFundBanks = data.toMutableList()
                            val mLayoutManager = LinearLayoutManager(fragment.context, LinearLayoutManager.VERTICAL, false)
                            fragment.binding!!.bankList.layoutManager = mLayoutManager
                            fragment.binding!!.bankList.itemAnimator = DefaultItemAnimator()
                            fragment.binding!!.bankList.visibility = View.VISIBLE
                            // The adapter is rebuilt on every emission over the new
                            // mutualFundBanks list.
                            fragment.mutualFundAdapter = MutualFundBankAccountListAdapter(fragment.mutualFundBanks, this@SelectBankObserver.fragment, fragment.useCase, fragment.context)
                            fragment.binding!!.bankList.adapter = fragment.mutualFundAdapter
                        } else {
                            fragment.isSelectionLocked = false
                            fragment.binding!!.listContainer.visibility = View.GONE
                        }
                    }
                }
            }
            3 -> {
                if (fragment.isAdded) {
                    (fragment.activity as? BaseAppCompatActivity)?.hideLoading()
                    data?.apply {
                        data as UserBankAccountResponse
                        // A null or empty userBanks leaves bankAccounts, popularBankList and its
                        // adapter as they were.
                        if (data.userBanks != null) {
                            if (data.userBanks?.isEmpty() != true) {
                                // The cast makes no copy, so the iterator removals below act on
                                // the response's own list.
                                fragment.bankAccounts = data.userBanks as MutableList<UserBank>
                                // In edit mode every account is kept, REJECTED ones included, and
                                // listContainer visibility follows the isSelectionLocked value
                                // last set by a type 2 result.
                                if (fragment.useCase == fragment.editMode) {
                                    if (fragment.isSelectionLocked) {
                                        fragment.binding!!.listContainer.visibility = View.VISIBLE
                                    } else {
                                        fragment.binding!!.listContainer.visibility = View.GONE
                                    }
                                } else {
                                    // Outside edit mode, accounts whose status equals REJECTED in
                                    // any letter case are removed in place. An explicit iterator
                                    // is used because removing inside a for-each loop would throw
                                    // ConcurrentModificationException.
                                    val iterator = fragment.bankAccounts.iterator()
                                    while (iterator.hasNext()) {

                                        if (iterator.next().status.equals("REJECTED", ignoreCase = true)) {
                                            iterator.remove()
                                        }
                                    }
                                }
                                // Filtering can leave nothing. In that case the adapter is
                                // removed, so popularBankList shows no banks.
                                if (fragment.bankAccounts.size != 0) {
                                    val mLayoutManager = LinearLayoutManager(fragment.context, LinearLayoutManager.VERTICAL, false)
                                    fragment.binding!!.popularBankList.layoutManager = mLayoutManager
                                    fragment.binding!!.popularBankList.itemAnimator = DefaultItemAnimator()
                                    // A new layout manager and adapter are set on each emission,
                                    // and nested scrolling is turned off for this list.
                                    fragment.binding!!.popularBankList.isNestedScrollingEnabled = false
                                    fragment.bankAccountAdapter = BankAccountListAdapter(fragment.bankAccounts, this@SelectBankObserver.fragment, fragment.useCase, fragment.context, "")
                                    fragment.binding!!.popularBankList.adapter = fragment.bankAccountAdapter
                                } else {
                                    fragment.binding!!.popularBankList.adapter = null
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                if (fragment.isAdded) {
                    (fragment.activity as? BaseAppCompatActivity)?.hideLoading()
                    data?.apply {
                        // Reached by every type other than 0 to 3. Non-null data must be
                        // UserKyc1And2, and its user is stored on the fragment.
                        data as UserKyc1And2
                        fragment.user = data.user
                        data.userKyc2
                    }
                }
            }
        }
    }
}
