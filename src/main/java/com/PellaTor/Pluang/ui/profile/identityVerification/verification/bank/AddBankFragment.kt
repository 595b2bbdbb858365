/*
 * Collects a user's bank account during the KYC flow and saves it as a new account or as an update
 * to an existing one. The master bank list comes from the view model and is shown in a searchable
 * full-screen dialog, with top-priority banks listed first. Text watchers keep validity flags that
 * decide how the submit button looks. After a save, the flow moves to the next KYC screen based on
 * the flow type and the statuses in UserData. onCreate must build the view model before
 * onViewCreated registers observers, and binding exists only between onCreateView and
 * onDestroyView.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.bank

import app.kyc.dialogs.KycMultiClickListener
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.kyc.click.KycViewClickDispatcher
import com.PellaTor.R
import com.PellaTor.databinding.FragmentAddBankBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.bank.addBankAccount.ConvertedDataBank
import com.pellator.Pluang.ui.bank.addBankAccount.SearchBankListAdapter
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.ui.profile.identityVerification.KycPersistence
import com.pellator.Pluang.ui.profile.identityVerification.UserData
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.ui.profile.identityVerification.verification.PrepareDocumentFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.gss.ZalroTecStatusFragment
import com.pellator.Pluang.utils.ErrorLogger
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.removeLinksUnderline
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.assets.mutualFunds.FundDefaultBankAddRequest
import com.pellator.domain.model.userBankAccount.Bank
import com.pellator.domain.model.userBankAccount.CreateUserBankAccountRequest
import dialogs.SingleButtonDialogClickListener
import app.callbacks.DialogDismissClickListener
import app.mapper.ViewUtils
import app.addbank.observer.AddBankObserver
import observers.CsSupportClickListener
import org.json.JSONException
import org.json.JSONObject
import app.crypto.overview.SortComparator
import java.util.Collections
import java.util.Locale
import javax.inject.Inject

class AddBankFragment : BaseAndroidFragment(), SearchBankListAdapter.onItemClick {

    /**
     * Raw bank list. showBankListDialog sorts it in place and converts it again each time the
     * dialog opens.
     */
    val banks = ArrayList<Bank>()
    /**
     * Rebuilt on every dialog open with top-priority banks first. onItemClicked reads from it by
     * position.
     */
    val convertedBanks = ArrayList<ConvertedDataBank>()
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: AddBankViewModel
    /**
     * One dispatcher is shared by every clickable view registered in onViewCreated.
     */
    val clickListener = KycViewClickDispatcher(this, 26)
    /**
     * Set in onCreateView and cleared in onDestroyView. Every binding!! access assumes the view
     * currently exists.
     */
    var binding: FragmentAddBankBinding? = null
    /**
     * Replaced with a new dialog each time showBankListDialog runs. onItemClicked dismisses it
     * after a pick.
     */
    var bankDialog: BaseFullScreenDialog? = null
    var bankListAdapter: SearchBankListAdapter? = null
    /**
     * Number of top-priority banks at the head of convertedBanks. With 3 priority banks out of 10,
     * indices 0 to 2 are priority banks and this is 3.
     */
    var topPriorityCount: Int = 0
    /**
     * Holds the picked bank's bankId, which showBankListDialog fills from the bank's code. It
     * stays empty until a bank is picked.
     */
    var selectedBankCode: String = ""
    /**
     * Current step number, read from arguments. It drives the progress bar, and step + 1 is passed
     * to the next KYC screen.
     */
    var step: Int = 0
    var totalSteps: Int = 0
    var isIndonesian: Boolean = false
    /**
     * When arguments exist, getBoolean without a default overwrites these with false for a missing
     * key. The true defaults survive only when arguments is null.
     */
    var isPendingOrVerifiedBankPresent: Boolean = true
    var isErrorMode: Boolean = true
    var showStepProgress: Boolean = true
    /**
     * Sent with update requests and with the mutual fund bank request. It stays 0 unless set.
     */
    var userBankId: Long = 0
    /**
     * Baseline that the edit-mode account number watcher compares typed text against.
     */
    var accountNumber: String = ""
    var isAccountNameValid: Boolean = false
    var isAccountNumberValid: Boolean = false
    var bankLogo: String = ""
    /**
     * Only "add", compared case-insensitively, selects add mode. Any other value is treated as
     * update.
     */
    var mode: String = ""
    var ojkStatus: String = ""
    /**
     * Required in both modes by updateSubmitButton. The edit-mode text watchers reset it to false
     * when a field changes.
     */
    var isNameMatched: Boolean = false
    /**
     * Baseline that the edit-mode bankName watcher compares against.
     */
    var accountName: String = ""
    var userName: String = ""
    /**
     * Read from the ACCOUNT_NAME argument. When it is non-empty, the user name row is shown and
     * filled with it.
     */
    var prefilledAccountName: String? = null

    companion object {
        private val TAG = AddBankFragment::class.java.name
        /**
         * Adapter selectedIndex used whenever the search filter narrows the list.
         */
        private const val BIMA_INDEX: Int = 0
        const val defaultIndex: Int = 0
    }

    /**
     * Resets state first, then requests the master bank list. The result arrives through the banks
     * observer.
     */
    override fun onDataRefresh() {
        resetActivityState()
        getViewModel().getMasterBanksList()
    }

    /**
     * Add mode needs all three flags true. Edit mode needs a name match plus either a changed
     * number or a changed name. For example, in edit mode with isNameMatched and
     * isAccountNumberValid both true, the button turns active. Only isActivated changes, so the
     * button stays clickable and just its look and text colour switch.
     */
    fun updateSubmitButton() {
        val isEnabled: Boolean

        if (isAddMode()) {
            isEnabled = isNameMatched && isAccountNumberValid && isAccountNameValid
        } else {
            isEnabled = (isNameMatched && isAccountNumberValid) || (isNameMatched && isAccountNameValid)
        }
        binding!!.addBtn.isActivated = isEnabled

        if (binding!!.addBtn.isActivated) {
            binding!!.addBtn.setTextColor(resources.getColor(R.color.white))
        } else {
            binding!!.addBtn.setTextColor(resources.getColor(R.color.secondaryTextColor))
        }

    }

    /**
     * Builds one request for both paths and resets state before the call. Add mode creates a new
     * account; otherwise the request updates the account with userBankId. Results come back
     * through the create or update response observers.
     */
    fun createOrUpdateBankAccount(accountName: String?, accNumber: String?, bankCode: String) {
        val createUserBankAccountRequest = CreateUserBankAccountRequest()
        createUserBankAccountRequest.accountHolderName = accountName
        createUserBankAccountRequest.accountNumber = accNumber
        createUserBankAccountRequest.bankCode = bankCode

        resetActivityState()

        if (isAddMode()) {
            getViewModel().createUserBankAccount(createUserBankAccountRequest)
        } else {
            getViewModel().updateUserBankAccount(userBankId, createUserBankAccountRequest)
        }
    }

    /**
     * position indexes convertedBanks. Setting bankName's text also fires the bankName
     * TextWatcher, which clears the name-found UI and recomputes validity.
     */
    override fun onItemClicked(position: Int) {
        val selectedBank = convertedBanks[position]
        selectedBankCode = selectedBank.bankId
        bankLogo = selectedBank.logoUrl
        binding!!.bankLogo.visibility = View.VISIBLE
        binding!!.selectBankName.visibility = View.VISIBLE
        binding!!.bankName.text = selectedBank.bankName
        ImageHelper.loadImage(
            requireContext(),
            bankLogo,
            binding!!.bankLogo,
            R.drawable.ic_bank_default
        )
        bankDialog?.dismiss()
    }

    /**
     * Accessor for the lateinit view model. Calling it before onCreate has run throws.
     */
    @JvmName("addBankViewModel")
    fun getViewModel(): AddBankViewModel {
        return this.viewModel
    }

    /**
     * Injection must run before ViewModelProvider, because viewModelFactory is lateinit. The
     * application context is expected to be MainApplication.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity?.applicationContext as MainApplication).component.inject(this)
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(AddBankViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentAddBankBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references. Any later callback that touches binding!! would throw.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Unknown or missing keys fall back to the defaults given here, or to false or 0 where no
        // default is passed.
        arguments?.let { bundle ->
            mode = bundle.getString("mode", "add")
            bundle.getString("ojkStatus", "")
            userName = bundle.getString("userName", "")
            bundle.getInt("imageType")
            step = bundle.getInt("step", 0)
            totalSteps = bundle.getInt("totalSteps", 0)
            isIndonesian = bundle.getBoolean("isIndonesian")
            isPendingOrVerifiedBankPresent = bundle.getBoolean("isPendingOrVerifiedBankPresent")
            isErrorMode = bundle.getBoolean("isErrorMode")
            showStepProgress = bundle.getBoolean("to_show", true)
            prefilledAccountName = bundle.getString("ACCOUNT_NAME")

        }
        // When hidden, both the step header and the progress bar disappear. Otherwise the text is
        // formatted from step and totalSteps.
        if (!showStepProgress) {
            binding!!.headerLayout.headerText.hideView()
            binding!!.headerLayout.progressBar.hideView()
        } else {
            val progressText = getString(R.string.step_progress_text)
            ViewUtils.setFormattedText(
                arrayOf<Any?>(step, totalSteps),
                2,
                progressText,
                "format(format, *args)",
                binding!!.headerLayout.headerText,
            )
            if (totalSteps > 0) {
                // Example: step 2 of 5 gives (2 / 5) × 100 = 40. The totalSteps > 0 guard avoids
                // dividing by zero.
                val progress = ((step.toFloat() / totalSteps) * 100).toInt()
                binding!!.headerLayout.progressBar.progress = progress
            }
        }

        // Starts in the add layout with the edit group, name result and status content hidden,
        // whatever the mode is.
        binding!!.addDelButton.visibility = View.VISIBLE
        binding!!.editBankGroup.visibility = View.GONE
        binding!!.addBankGroup.visibility = View.VISIBLE
        binding!!.accountNameLayout.visibility = View.GONE
        binding!!.tvBankAccountNameFound.visibility = View.GONE
        binding!!.statusContent.visibility = View.GONE
        binding!!.useExistingBankTv.removeLinksUnderline()

        // Shows the user name row only when a prefilled name was passed.
        if (!prefilledAccountName.isNullOrEmpty()) {
            binding!!.clUserName.showView()
            binding!!.userNameEt.setText(prefilledAccountName)
        } else {
            binding!!.clUserName.hideView()
        }
        // Each LiveData gets its own AddBankObserver with a distinct index. Using
        // viewLifecycleOwner stops delivery after onDestroyView, while binding is null.
        getViewModel().errors.observe(viewLifecycleOwner, AddBankObserver(this, 0))
        getViewModel().accountName.observe(viewLifecycleOwner, AddBankObserver(this, 1))
        getViewModel().suspectedEWalletTicketResponse.observe(viewLifecycleOwner, AddBankObserver(this, 2))
        getViewModel().accountNameMismatchTicketResponse.observe(viewLifecycleOwner, AddBankObserver(this, 3))
        getViewModel().banks.observe(viewLifecycleOwner, AddBankObserver(this, 4))
        getViewModel().accountNameValidationResponse.observe(viewLifecycleOwner, AddBankObserver(this, 5))
        getViewModel().createBankAccountResponse.observe(viewLifecycleOwner, AddBankObserver(this, 6))
        getViewModel().userBanks.observe(viewLifecycleOwner, AddBankObserver(this, 7))
        getViewModel().updateBankAccountResponse.observe(viewLifecycleOwner, AddBankObserver(this, 8))

        // All these views route their clicks through the same dispatcher instance.
        binding!!.bankName.setOnClickListener(clickListener)
        binding!!.addBtn.setOnClickListener(clickListener)
        binding!!.updateBtn.setOnClickListener(clickListener)
        binding!!.deleteBtn.setOnClickListener(clickListener)
        binding!!.verifyTv.setOnClickListener(clickListener)
        binding!!.bankDetailCons.setOnClickListener(clickListener)
        binding!!.arrowIconDown.setOnClickListener(clickListener)
        binding!!.headerLayout.backIv.setOnClickListener(clickListener)
        binding!!.useExistingBankTv.setOnClickListener(clickListener)
        // The watchers are attached before onDataRefresh triggers any loading.
        initTextWatchers()
        onDataRefresh()
    }

    fun initTextWatchers() {
        // Recomputes account number validity on every keystroke.
        binding!!.accountNumberEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Any edit invalidates the previously found account name.
                binding!!.nameTv.text = ""
                binding!!.accountNameLayout.visibility = View.GONE
                binding!!.tvBankAccountNameFound.visibility = View.GONE

                // Edit mode: the number counts as valid only when a stored number exists and the
                // text differs from it, ignoring case. For example, with "123" stored, typing
                // "1234" makes it valid, clears the name match and shows verify. Typing "123"
                // again hides verify.
                if (!isAddMode() && s.length >= 0) {
                    if (accountNumber.trim().isNotEmpty() && !accountNumber.equals(s.toString(), ignoreCase = true)) {
                        isAccountNumberValid = true
                        isNameMatched = false
                        binding!!.verifyTv.visibility = View.VISIBLE
                    } else {
                        isAccountNumberValid = false
                        binding!!.verifyTv.visibility = View.GONE
                    }
                    binding!!.accountNumberText.visibility = View.VISIBLE
                } else {
                    // Add mode: valid means non-blank after trimming. Verify shows for any
                    // non-empty text, so "  " shows verify while staying invalid.
                    isAccountNumberValid = s.toString().trim().isNotEmpty()
                    if (s.isNotEmpty()) {
                        binding!!.verifyTv.visibility = View.VISIBLE
                        binding!!.accountNumberText.visibility = View.VISIBLE
                    } else {
                        binding!!.verifyTv.visibility = View.GONE
                        binding!!.accountNumberText.visibility = View.INVISIBLE
                    }
                }
                // Re-evaluates the button after each change.
                updateSubmitButton()
            }
        })
        // Also fires on the programmatic setText in onItemClicked, not only on typing.
        binding!!.bankName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding!!.nameTv.text = ""
                binding!!.accountNameLayout.visibility = View.GONE
                binding!!.tvBankAccountNameFound.visibility = View.GONE
                binding!!.errorTextTv.visibility = View.GONE

                if (!isAddMode() && s.length >= 0) {
                    // In edit mode, the typed bank name text is compared with the stored
                    // accountName, ignoring case. A difference marks it valid and clears the name
                    // match.
                    if (accountName.trim().isNotEmpty() && !accountName.equals(s.toString(), ignoreCase = true)) {
                        isAccountNameValid = true
                        isNameMatched = false
                        binding!!.verifyTv.visibility = View.VISIBLE
                    } else {
                        isAccountNameValid = false
                        binding!!.verifyTv.visibility = View.GONE
                    }
                } else {
                    // Add mode: valid whenever the trimmed text is non-blank.
                    isAccountNameValid = s.toString().trim().isNotEmpty()
                }
                updateSubmitButton()
            }
        })
    }

    fun isAddMode(): Boolean = mode.equals("add", ignoreCase = true)

    /**
     * Passes the current activity, which may be null, to createIntent and starts the web view.
     */
    fun openWebView(url: String) {
        val context = activity
        val intent = WebViewActivity.createIntent(context, url, null)
        startActivity(intent)
    }

    /**
     * Marks level one done and sets the user bank status locally before navigating. popBackStack
     * with flag 0 pops back to the named entry and keeps that entry itself. The next screen is
     * occupation unless its status is UPLOADED or VERIFIED, then wealth under the same rule, then
     * the disclosure screen only when disclosureTnc is empty. A null status counts as not done.
     */
    fun navigateAfterSave() {
        UserData.isLevelOneDone = true
        with(UserData) {
            userBank?.status = "DUMMPY_PENDING"
        }

        // In error mode, a missing activity or a null hasNoKycStatus defaults to
        // PrepareDocumentFragment.
        val fragmentTag = if (isErrorMode) {
            val shouldNavigateToPrepare =
                (activity as? KycLevelOneActivity)?.hasNoKycStatus ?: true
            if (shouldNavigateToPrepare) PrepareDocumentFragment::class.java.name
            else ZalroTecStatusFragment::class.java.name
        } else PrepareDocumentFragment::class.java.name
        (activity as? KycLevelOneActivity)?.supportFragmentManager?.popBackStack(
            fragmentTag, 0
        )


        if (UserData.occupationData?.status == "UPLOADED" || UserData.occupationData?.status == "VERIFIED") {
            if (UserData.wealthAndTrustedContactData?.status == "UPLOADED" || UserData.wealthAndTrustedContactData?.status == "VERIFIED") {
                if (UserData.user?.disclosureTnc.isNullOrEmpty()) {
                    (activity as? KycLevelOneActivity)?.showDisclosureScreen(step + 1, totalSteps)
                }
            } else {
                (activity as? KycLevelOneActivity)?.let { kycActivity ->
                    kycActivity.showWealthScreen(
                        step = (step + 1),
                        totalSteps = totalSteps,
                        isIndonesian = isIndonesian,
                        isErrorMode = isErrorMode &&
                                (activity as? KycLevelOneActivity)?.hasNoKycStatus == false
                    )
                }
            }
        } else {
            (activity as? KycLevelOneActivity)?.showOccupationScreen(
                step = (step + 1),
                totalSteps = totalSteps,
                isErrorMode = UserData.occupationData?.status == "REJECTED"
            )
        }
    }

    /**
     * Branches on the enum ordinal, so reordering the flow type constants changes which branch
     * runs. Ordinals 2, 5 and 6 do nothing. Ordinal 3 either navigates or shows the per-country
     * submitted dialog. Ordinal 4 navigates and registers the fund bank for Indonesian users and
     * shows the fund dialog otherwise. Any other ordinal shows the fund dialog.
     */
    fun handleKycState() {
        // Cases follow the ordinal of the current KYC flow type
        when (KycPersistence.flowType.ordinal) {
            1 -> showMutualFundBankDialog()
            2, 5, 6 -> {
            }

            3 -> {
                if (isIndonesian) {
                    navigateAfterSave()
                } else {
                    (activity as? KycLevelOneActivity)?.let { it.showSubmittedDialogForCountry(it.nationality, isErrorMode) }
                }
            }

            4 -> {
                if (isIndonesian) {
                    navigateAfterSave()
                    // Sent after navigation starts, using the current userBankId.
                    getViewModel().addUserFundBank(
                        FundDefaultBankAddRequest().apply {
                            userBankId = this@AddBankFragment.userBankId
                        }
                    )
                } else {
                    showMutualFundBankDialog()
                }
            }

            else -> showMutualFundBankDialog()
        }
    }

    /**
     * Builds the request up front with the current userBankId and hands it to the OK button
     * listener. Nothing is shown when the fragment has no context.
     */
    fun showMutualFundBankDialog() {
        val fundDefaultBankRequest = FundDefaultBankAddRequest()
        fundDefaultBankRequest.userBankId = userBankId
        context?.let { context ->
            val currentDialog = BaseSingleButtonBottomSheetDialog(context, getString(R.string.mutual_fund_bank_destination), getString(R.string.add_mutual_fund_bank_description), getString(R.string.understood_text))
            currentDialog.findViewById<View>(R.id.cross_iv)?.setOnClickListener(SingleButtonDialogClickListener(currentDialog, 14))
            currentDialog.findViewById<View>(R.id.ok_btn)?.setOnClickListener(KycMultiClickListener(this, currentDialog, fundDefaultBankRequest, 2))
            currentDialog.show()
        }
    }

    /**
     * The buttons always switch to add. The group visibilities change only when the add group is
     * currently hidden.
     */
    fun showBankDetails() {
        binding!!.updateBtn.visibility = View.GONE
        binding!!.addBtn.visibility = View.VISIBLE
        if (binding!!.addBankGroup.visibility == View.GONE) {
            binding!!.addBankGroup.visibility = View.VISIBLE
            binding!!.editBankGroup.visibility = View.GONE
            binding!!.deleteBtn.visibility = View.GONE
            binding!!.selectBankName.visibility = View.VISIBLE
            binding!!.accountNumberText.visibility = View.VISIBLE
        }
    }

    /**
     * Rebuilds the converted list from banks and shows a searchable picker.
     */
    fun showBankListDialog() {
        val context = context
        bankDialog = BaseFullScreenDialog(context, R.layout.dialog_for_item_list)
        // Resets both values so repeated opens do not duplicate entries or inflate the count.
        topPriorityCount = 0
        convertedBanks.clear()
        try {
            // If sorting throws, the error is logged, tracked and toasted, and the list keeps its
            // existing order.
            Collections.sort(banks, SortComparator(25))
        } catch (e: Exception) {

            com.pellator.Pluang.utils.CommonHelpers.logException(ErrorLogger.Companion, e)
            eventTracker.trackEvent("exception_collection_sort")
            Toast.makeText(context, getString(R.string.oops_message), Toast.LENGTH_SHORT).show()
        }
        // First pass collects top-priority banks and the second pass collects the rest, so both
        // groups keep the sorted order. A bank whose meta is null, is not valid JSON, or lacks
        // topPriority or displayName throws JSONException and is skipped in both passes.
        for (i in 0 until banks.size) {
            var convertedDataBank: ConvertedDataBank
            try {
                convertedDataBank = ConvertedDataBank()
                // Backslashes are stripped before parsing. Null meta becomes an empty string,
                // which fails to parse.
                val meta = banks[i].meta?.replace("\\", "") ?: ""
                val json = JSONObject(meta)
                val priority = json.getBoolean("topPriority")
                if (priority) {
                    convertedDataBank.logoUrl = banks[i].bankLogo
                    convertedDataBank.bankName = json.getString("displayName")
                    // name goes into bankCode and code goes into bankId. onItemClicked later reads
                    // bankId.
                    convertedDataBank.bankCode = banks[i].name
                    convertedDataBank.bankId = banks[i].code
                    banks[i].id
                    convertedBanks.add(convertedDataBank)
                    topPriorityCount++
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        for (i in 0 until banks.size) {
            try {
                val convertedDataBank = ConvertedDataBank()
                val meta = banks[i].meta?.replace("\\", "") ?: ""
                val json = JSONObject(meta)
                val priority = json.getBoolean("topPriority")
                if (!priority) {
                    convertedDataBank.logoUrl = banks[i].bankLogo
                    convertedDataBank.bankName = json.getString("displayName")
                    convertedDataBank.bankCode = banks[i].name
                    convertedDataBank.bankId = banks[i].code
                    banks[i].id
                    convertedBanks.add(convertedDataBank)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        bankListAdapter = SearchBankListAdapter(context, convertedBanks, topPriorityCount, this)

        // Copies the property into a local non-null value for the setup below.
        val dialog = bankDialog ?: return
        dialog.setCancelable(true)
        dialog.findViewById<AppCompatTextView>(R.id.header_tv)!!.text = getString(R.string.select_bank_text)
        dialog.findViewById<AppCompatEditText>(R.id.search_item)!!.hint = getString(R.string.search_bank_name_text)
        val recyclerView = dialog.findViewById<RecyclerView>(R.id.list_items)!!
        // Vertical list with a default animator, showing the adapter's current banks.
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager =
            LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.adapter = bankListAdapter

        dialog.findViewById<AppCompatImageView>(R.id.back_iv)!!
            .setOnClickListener(DialogDismissClickListener(dialog, 16))
        // Filters by case-insensitive substring on bankName using the default locale, and an empty
        // query matches every bank. When nothing is filtered out, selectedIndex becomes
        // topPriorityCount; otherwise it becomes BIMA_INDEX. For example, with 10 banks and 3
        // priority banks, an empty query sets it to 3. Only the adapter's list is replaced, so
        // convertedBanks stays whole for the next query.
        dialog.findViewById<AppCompatEditText>(R.id.search_item)!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                val charString = editable.toString()
                val filteredList = ArrayList<ConvertedDataBank>()
                for (item in convertedBanks) {
                    if (item.bankName.lowercase(Locale.getDefault()) .contains(charString.lowercase(Locale.getDefault()) )
                    ) {
                        filteredList.add(item)
                    }
                }
                if (filteredList.size == convertedBanks.size)
                    bankListAdapter?.selectedIndex = topPriorityCount
                else
                    bankListAdapter?.selectedIndex = BIMA_INDEX
                bankListAdapter?.banks = filteredList
                bankListAdapter?.notifyDataSetChanged()
            }

            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        })
        // The dialog is cancelable, so back or outside touch closes it without a pick.
        dialog.show()
    }

    /**
     * Support bottom sheet whose bottom sheet container background is recoloured. The cross and
     * done buttons share a listener type with different indices.
     */
    fun showCsSupportDialog() {
        val currentDialog = BaseBottomSheetDialog(context, R.layout.layout_cs_support)
        currentDialog.window?.let { window ->
            val dl = window.findViewById<View>(R.id.design_bottom_sheet)
            dl?.setBackgroundResource(R.color.Orange14FFAF) // For background
        }
        val btnCross = currentDialog.findViewById<AppCompatImageView>(R.id.cross_iv)
        val btnDone = currentDialog.findViewById<AppCompatButton>(R.id.done_btn)
        btnCross?.setOnClickListener(CsSupportClickListener(currentDialog, this, 0))
        btnDone?.setOnClickListener(CsSupportClickListener(currentDialog, this, 1))

        currentDialog.show()
    }
}
