/*
 * Renders the asynchronous results for the BCA top-up confirmation screen through one Observer
 * class, where the index chosen at construction decides how the emitted value is read. Indexes 0
 * to 2 expect a UIState: Loading shows the activity's loading indicator, Error hides it and shows
 * the message when the status code is nonzero, and Success hides it and acts on the payload. Index
 * 0 handles the top-up confirmation result and index 1 handles the master bank list. Index 2
 * handles the sender account-name lookup, whose outcome sets the unusedFlag that
 * BcaTopUpClickListener requires before submitting. Any higher index expects a Boolean that
 * controls the loading indicator and the upload hint.
 */
package app.topup.click

import android.app.Activity
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.crypto.overview.SortComparator
import app.elnolix.DialogDismissClickListener
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.ui.bank.addBankAccount.ConvertedDataBank
import com.pellator.Pluang.ui.bank.addBankAccount.SearchBankListAdapter
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.ui.wallet.cashOut.CashOutWithStateTransitionActivity
import com.pellator.Pluang.ui.wallet.topUp.BankSearchTextWatcher
import com.pellator.Pluang.ui.wallet.topUp.BcaTopUpPaymentConfirmationActivity
import com.pellator.Pluang.utils.ErrorLogger
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showCustomToast
import com.pellator.domain.model.userBankAccount.AccountName
import com.pellator.domain.model.userBankAccount.Bank
import com.pellator.domain.model.wallet.topUp.virtualAccount.CreateBcaTopUpResponse
import java.util.ArrayList
import java.util.Collections
import org.json.JSONException
import org.json.JSONObject

/**
 * The value is cast without a type check, so emitting the wrong type for an index throws
 * ClassCastException.
 */
class BcaTopUpObserver(val activity: BcaTopUpPaymentConfirmationActivity, val index: Int) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        when (index) {
            0 -> {
                val state = o as UIState<*>
                if (state is UIState.Error) {
                    activity.hideLoading()
                    val error =
                        ErrorHelper.fromThrowable(state.error)
                    // A zero status code suppresses the toast, so such errors only hide the
                    // loading indicator.
                    if (error.statusCode != 0) {
                        showCustomToast(100, activity, error.errorMessage)
                    }
                } else if (state is UIState.Loading) {
                    activity.showLoading()
                } else if (state is UIState.Success) {
                    activity.hideLoading()
                    // With refundEnabled set, the screen returns RESULT_OK to its caller and
                    // closes. Otherwise it stays open and starts the state-transition screen,
                    // passing the response status, which is null when the payload is null.
                    if (activity.refundEnabled) {
                        activity.setResult(Activity.RESULT_OK)
                        activity.finish()
                    } else {
                        val statusData =
                            (state.value as CreateBcaTopUpResponse?)?.status
                        activity.startActivity(
                            CashOutWithStateTransitionActivity.createIntent(
                                activity,
                                null,
                                "wallet",
                                "bca",
                                activity.topUpId,
                                statusData,
                                activity.isFromTopUpActivity
                            )
                        )
                    }
                }
            }
            1 -> {
                val state = o as UIState<*>
                if (state is UIState.Error) {
                    activity.hideLoading()
                    val error =
                        ErrorHelper.fromThrowable(state.error)
                    if (error.statusCode != 0) {
                        showCustomToast(100, activity, error.errorMessage)
                    }
                } else if (state is UIState.Loading) {
                    activity.showLoading()
                } else if (state is UIState.Success) {
                    activity.hideLoading()
                    val banksList = state.value as List<Bank>?

                    if (banksList != null) {

                        // The list is stored on the activity first and then read back below, so
                        // the adapter and search watcher can reach the same data.
                        activity.banks = banksList

                        val dialog = BaseFullScreenDialog(activity, R.layout.dialog_for_item_list)
                        activity.bankListDialog = dialog
                        dialog.setCancelable(true)

                        val searchView = dialog.findViewById<AppCompatEditText>(R.id.search_item)
                        val backBtn = dialog.findViewById<AppCompatImageView>(R.id.back_iv)
                        val dialogHeader = dialog.findViewById<AppCompatTextView>(R.id.header_tv)
                        dialogHeader.text = activity.getString(R.string.select_bank_text)
                        searchView.hint = activity.getString(R.string.search_bank_name_text)
                        val recyclerList = dialog.findViewById<RecyclerView>(R.id.list_items)
                        val noResults = dialog.findViewById<AppCompatTextView>(R.id.tv_no_result)
                        val layoutManager = LinearLayoutManager(activity)
                        recyclerList.isNestedScrollingEnabled = false
                        recyclerList.layoutManager = layoutManager
                        recyclerList.itemAnimator = DefaultItemAnimator()

                        val banks = activity.banks
                        if (banks != null) {
                            // selectedBankIndex starts at 0 and grows by one per top-priority bank
                            // added. For example, 3 top-priority banks out of 10 leave it at 3
                            // when it is passed to the adapter.
                            activity.selectedBankIndex = 0
                            activity.bankList = ArrayList()
                            try {
                                // If sorting fails, the exception is logged and tracked and a
                                // toast is shown, but the dialog is still built in whatever order
                                // the list is left.
                                Collections.sort(banks, SortComparator(26))
                            } catch (e: java.lang.Exception) {
                                com.pellator.Pluang.utils.CommonHelpers.logException(ErrorLogger.Companion, e)
                                activity.analyticsHelper.trackException("exception_collection_sort", activity.localClassName + e.localizedMessage)
                                Toast.makeText(activity, activity.getString(R.string.oops_message), Toast.LENGTH_SHORT).show()
                            }
                            // Top-priority banks go first, the rest follow in a second pass
                            for (i in banks.indices) {
                                val details = ConvertedDataBank()
                                try {
                                    // Backslashes are stripped from meta before parsing. A null
                                    // meta becomes an empty string, which JSONObject rejects with
                                    // JSONException, so that bank is skipped.
                                    val jsonStr = banks[i].meta?.replace("""\\""".toRegex(), "") ?: ""
                                    val json2 = JSONObject(jsonStr)

                                    // If topPriority or displayName is missing, getBoolean or
                                    // getString throws before the add, so the entry and the
                                    // counter stay unchanged.
                                    if (json2.getBoolean("topPriority")) {
                                        details.logoUrl = banks[i].bankLogo
                                        details.bankName = json2.getString("displayName")
                                        // bankCode takes the bank's name and bankId takes its
                                        // code.
                                        details.bankCode = banks[i].name
                                        details.bankId = banks[i].code
                                        banks[i].id
                                        activity.bankList?.add(details)
                                        activity.selectedBankIndex += 1
                                    }
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }
                            }
                            // The second pass adds the remaining banks in sorted order, so
                            // top-priority banks always come before the rest. A bank whose meta
                            // fails to parse is left out of both passes.
                            for (i in banks.indices) {
                                try {
                                    val details = ConvertedDataBank()
                                    val jsonStr = banks[i].meta?.replace("""\\""".toRegex(), "") ?: ""
                                    val json2 = JSONObject(jsonStr)
                                    if (!json2.getBoolean("topPriority")) {
                                        details.logoUrl = banks[i].bankLogo
                                        details.bankName = json2.getString("displayName")
                                        details.bankCode = banks[i].name
                                        details.bankId = banks[i].code
                                        banks[i].id
                                        activity.bankList?.add(details)
                                    }
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }
                            }
                        }
                        // The adapter receives the combined list and the top-priority count, with
                        // the activity passed twice.
                        activity.bankListAdapter = SearchBankListAdapter(
                            activity,
                            activity.bankList,
                            activity.selectedBankIndex,
                            activity
                        )
                        recyclerList.adapter = activity.bankListAdapter
                        backBtn.setOnClickListener(DialogDismissClickListener(dialog, 1))
                        // The search watcher gets the list view and the no-result label so it can
                        // filter the list and show the empty state.
                        searchView.addTextChangedListener(
                            BankSearchTextWatcher(
                                activity,
                                recyclerList,
                                noResults
                            )
                        )
                        Bank()
                        dialog.show()
                    }
                }
            }
            2 -> {
                val state = o as UIState<*>
                if (state is UIState.Error) {
                    activity.hideLoading()
                    // A failed lookup clears unusedFlag, so submitting stays blocked until a later
                    // lookup succeeds.
                    activity.unusedFlag = false
                    val error =
                        ErrorHelper.fromThrowable(state.error)
                    if (error.statusCode != 0) {
                        showCustomToast(100, activity, error.errorMessage)
                        // The inline error under the account-name field appears only in the same
                        // nonzero-status case as the toast.
                        activity.binding.tvAccountNameError.visibility = View.VISIBLE
                        activity.binding.tvAccountNameError.text = error.errorMessage
                    }
                } else if (state is UIState.Loading) {
                    activity.showLoading()
                } else if (state is UIState.Success) {
                    activity.hideLoading()
                    val data = state.value as AccountName?
                    if (data != null) {
                        // A successful lookup fills the sender name field and hides its error. A
                        // null payload leaves the flag, the field and the error untouched.
                        activity.unusedFlag = true
                        activity.binding.tvAccountNameError.hideView()
                        activity.binding.etSenderBankAccountName.setText(data.accountName)
                    }
                }
            }
            // Both branches hide the loading indicator; only true also hides binding.tvUploadProofHint. The else
            // branch below behaves the same.
            3 -> if (o as Boolean) {
                activity.hideLoading()
                activity.binding.tvUploadProofHint.hideView()
            } else {
                activity.hideLoading()
            }
            else -> if (o as Boolean) {
                activity.hideLoading()
                activity.binding.tvUploadProofHint.hideView()
            } else {
                activity.hideLoading()
            }
        }
    }
}
