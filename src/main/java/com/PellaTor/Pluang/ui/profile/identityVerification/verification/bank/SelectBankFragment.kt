/*
 * Shows a bank-account picker inside the KYC flow and hands the chosen account to an add/edit bank
 * screen. Fragment arguments set the use case, the step counter and the header visibility. The
 * view model then loads bank accounts, user data and mutual fund accounts. Results come back
 * through observers, and taps come through listeners, each built with this fragment and a distinct
 * integer. Picking an account in edit mode, or any mutual fund bank, packs its fields into a
 * Bundle and replaces the flow container with AddBankFragment. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.bank

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.addbank.observer.SelectBankClickListener
import app.addbank.observer.SelectBankObserver
import com.PellaTor.R
import com.PellaTor.databinding.FragmentSelectBankBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.base.BaseAppCompatActivity
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.bank.bankAccountList.BankAccountListAdapter
import com.pellator.Pluang.ui.bank.bankAccountList.MutualFundBankAccountListAdapter
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.isDarkMode
import com.pellator.domain.model.userBankAccount.UserBank
import com.pellator.domain.model.userProfile.User
import javax.inject.Inject

class SelectBankFragment : BaseAndroidFragment(), BankAccountListAdapter.OnItemClick, MutualFundBankAccountListAdapter.OnItemClick{

    lateinit var viewModel: BankListViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity?.applicationContext as MainApplication).component.inject(this)
        // The view model is scoped to the fragment rather than its view, so it is shared across
        // view recreations within this fragment.
        viewModel = ViewModelProvider(this, viewModelFactory).get(
            BankListViewModel::class.java
        )
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    var bankAccountAdapter: BankAccountListAdapter? = null
    var mutualFundAdapter: MutualFundBankAccountListAdapter? = null
    var binding: FragmentSelectBankBinding? = null
    var user: User? = null
    /**
     * The "USE_CASE" argument overrides this. Only the value equal to editMode ("Edit") makes an
     * account tap open the edit screen.
     */
    var useCase: String = "KYC"
    private var step = 0
    private var totalSteps = 0
    val editMode = "Edit"
    private val useCaseKey = "USE_CASE"
    private val defaultUseCase = "KYC"
    /**
     * The value -1 means no account has been picked yet. onAccountClicked sets it to the tapped
     * position.
     */
    var selectedIndex = -1
    var isSelectionLocked = false
    var bankAccounts: MutableList<UserBank> = emptyList<UserBank>().toMutableList()
    var isIndonesian: Boolean = true
    /**
     * When false, the header text and progress bar are hidden and the redemption-account
     * description is shown. The flag is also forwarded to AddBankFragment.
     */
    private var toShow = true
    var mutualFundBanks: MutableList<UserBank> = emptyList<UserBank>().toMutableList()

    companion object {
        const val DEFAULT_INDEX = 0
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = FragmentSelectBankBinding.bind(
            layoutInflater.inflate(R.layout.fragment_select_bank, container, false)
        )
        // The heading is HTML-formatted, with a separate string resource for dark mode.
        if(isDarkMode()) {
            val selectBankTextDark = Html.fromHtml(getString(R.string.select_a_bank_account_dark))
            binding!!.headingTv.text = selectBankTextDark
        } else {
            val selectBankText = Html.fromHtml(getString(R.string.select_a_bank_account))
            binding!!.headingTv.text = selectBankText
        }
        arguments?.let {
            useCase = it.getString(useCaseKey, defaultUseCase)
            it.getInt("imageType")
            step = it.getInt("step", 0)
            totalSteps = it.getInt("totalSteps", 0)
            // getBoolean returns false for a missing key. So whenever arguments exist but lack
            // this key, isIndonesian becomes false despite its default of true.
            isIndonesian = it.getBoolean("isIndonesian")
            isErrorMode = it.getBoolean("isErrorMode")
            toShow = it.getBoolean("to_show", true)
        }

        if (!toShow) {
            binding!!.headerLayout.headerText.hideView()
            binding!!.headerLayout.progressBar.hideView()
            binding!!.headingDataDescTv.text = getString(R.string.this_will_be_mf_redemtion_bank_acc)
        } else {
            binding!!.headerLayout.headerText.text = String.format(getString(R.string.step_progress_text), step, totalSteps)
            // The guard skips the progress update when totalSteps is 0. Example: step 2 of 3 gives
            // 2f / 3 * 100 = 66.67, which truncates to 66.
            if (totalSteps > 0) {
                val percentage = (step.toFloat() / totalSteps * 100).toInt()
                binding!!.headerLayout.progressBar.progress = percentage
            }
        }

        // Observers are bound to viewLifecycleOwner so they stop delivering once the view is
        // destroyed and the binding is null.
        viewModel.errors.observe(viewLifecycleOwner, SelectBankObserver(this, 0))
        viewModel.addedMutualFundBanks.observe(viewLifecycleOwner, SelectBankObserver(this, 1))
        viewModel.userMutualFundAccounts.observe(viewLifecycleOwner, SelectBankObserver(this, 2))
        viewModel.userBankAccountResponse.observe(viewLifecycleOwner, SelectBankObserver(this, 3))
        viewModel.userKyc1And2.observe(viewLifecycleOwner, SelectBankObserver(this, 4))

        binding!!.btnProceed.setOnClickListener(SelectBankClickListener(this, 0))
        binding!!.addBankLayout.setOnClickListener(SelectBankClickListener(this, 1))

        binding!!.headerLayout.backIv.setOnClickListener(SelectBankClickListener(this, 2))

        // Called after the observers are registered so that the loaded results reach them.
        onDataRefresh()

        return binding!!.root
    }

    var isErrorMode = false

    /**
     * Does nothing when the fragment is detached from an activity. The caller's extras are reused,
     * or a new Bundle is created, and the flow keys are written on top of them. The back stack
     * entry lets the user return here. commitAllowingStateLoss lets the commit go through after
     * state is saved, but the transaction can then be lost on restore.
     */
    fun navigateToAddBank(extras: Bundle?, mode: String) {
        activity?.let {
            val bundle = extras ?: Bundle()
            bundle.putBoolean("isIndonesian", this@SelectBankFragment.isIndonesian)
            bundle.putBoolean("isErrorMode", isErrorMode)
            // In error mode the add-bank screen is shown as a single step
            if (isErrorMode) {
                bundle.putInt("step", 1)
                bundle.putInt("totalSteps", 1)
            } else {
                bundle.putInt("step", step)
                bundle.putInt("totalSteps", totalSteps)
            }
            bundle.putString("mode", mode)
            // Both click handlers here call this only when user is non-null, so these fields
            // reflect the loaded profile.
            bundle.putString("ojkStatus", user?.ojkKycStatus)
            bundle.putString("userName", user?.name)
            bundle.putBoolean("to_show", toShow)
            val accName = user?.kycDocument?.nameOnIdentityCard
            bundle.putString("ACCOUNT_NAME", accName)
            val transaction = it.supportFragmentManager.beginTransaction()
            val addBankFragment = AddBankFragment()
            addBankFragment.arguments  = bundle
            transaction.replace(R.id.activity_kyc_flow_frame, addBankFragment)
            transaction.addToBackStack(null)
            transaction.commitAllowingStateLoss()
        }
    }


    /**
     * Runs in two stages. In edit mode it first opens the edit screen for the tapped account.
     * Then, in every mode, it marks that account as selected. Example: a tap on position 1 of 3
     * accounts sets items 0 and 2 unselected, item 1 selected, and selectedIndex to 1.
     */
    override fun onAccountClicked(position: Int, accountNumber: String) {
        if (useCase == editMode) {
            if (bankAccounts.size > 0) {
                if (position in bankAccounts.indices) {
                    val extras = Bundle().apply {
                        putLong("bankId", bankAccounts[position].bankId)
                        putLong("userBankId", bankAccounts[position].id)
                        putString("accountName", bankAccounts[position].accountName)
                        putString("accountNumber", bankAccounts[position].accountNumber)
                        putString("status", bankAccounts[position].status)
                        putBoolean("isDefaultBank", bankAccounts[position].defaultUserBank)
                        putString("rejectionReason", bankAccounts[position].rejectionReason)
                        putString("kseiStatus", bankAccounts[position].kseiStatus)
                    }
                    user?.let { navigateToAddBank(extras, editMode) }
                }
            }
        }




        if (bankAccounts.size > 0) {
            for (index in bankAccounts.indices) {
                bankAccounts[index].isSelected = index == position
            }

            // A full refresh is needed because the previously selected row also changes.
            bankAccountAdapter?.notifyDataSetChanged()

            selectedIndex = position

            // Activating the proceed button with white text gives it its enabled look once a
            // choice exists.
            binding!!.btnProceed.isActivated = true
            val textColor = resources.getColor(R.color.white)
            binding!!.btnProceed.setTextColor(textColor)
        }
    }


    /**
     * Mutual fund banks always open in edit mode, whatever useCase holds.
     */
    override fun onItemClick(position: Int) {
        if (mutualFundBanks.isNotEmpty()) {
            if (position in mutualFundBanks.indices) {
                val extras = Bundle().apply {
                    putLong("bankId", mutualFundBanks[position].bankId)
                    putLong("userBankId", mutualFundBanks[position].id)
                    putString("accountName", mutualFundBanks[position].accountName)
                    putString("accountNumber", mutualFundBanks[position].accountNumber)
                    putString("status", mutualFundBanks[position].status)
                    putBoolean("isDefaultBank", mutualFundBanks[position].defaultUserBank)
                    putString("rejectionReason", mutualFundBanks[position].rejectionReason)
                    putString("kseiStatus", mutualFundBanks[position].kseiStatus)
                }
                user?.let { navigateToAddBank(extras, editMode) }
            }
        }
    }

    /**
     * Needs a context to build the dialog. Without one, nothing is shown.
     */
    override fun onAddAccount() {
        context?.let {
            BaseSingleButtonBottomSheetDialog(
                it,
                getString(R.string.bank_not_verified_title),
                getString(R.string.bank_not_verified_desc),
                getString(R.string.ok_text)
            ).show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this point the binding is null, so any binding!! access throws until onCreateView
        // runs again.
        binding = null
    }

    /**
     * The loading indicator appears only if the host is a BaseAppCompatActivity. Three loads are
     * requested in order: bank accounts, user data, then mutual fund accounts.
     */
    override fun onDataRefresh() {
        (activity as? BaseAppCompatActivity)?.showLoading()
        viewModel.getUserBankAccounts()
        viewModel.getData()
        viewModel.getUserMutualFundAccount()
    }

}
