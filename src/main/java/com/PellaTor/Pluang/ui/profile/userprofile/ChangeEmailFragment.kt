/*
 * Collects a new email address plus an identity number and posts them as an email-change request
 * through ChangeEmailViewModel. Indonesian users give a KTP number; other users give a passport
 * number and a country. onViewCreated picks which fields to show from the User passed in the
 * arguments and observes the view model's country-code and email-change states. It also attaches
 * debounced text listeners that clear a field's error and recompute the Continue button.
 * isFormValid is the one check shared by those listeners, the country pick and the Continue click,
 * while the email format is checked only on submit.
 */
package com.pellator.Pluang.ui.profile.userprofile

import android.content.Context
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.PellaTor.R
import com.PellaTor.databinding.FragmentChangeEmailBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.adapter.CountryListAdapter
import com.pellator.Pluang.utils.DebounceEditTextListener
import com.pellator.Pluang.utils.argumentsBundle
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setInvisible
import com.pellator.Pluang.utils.shakeView
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.onBoarding.login.CountryCodeData
import com.pellator.domain.model.userProfile.EmailChangeModuleRequest
import com.pellator.domain.model.userProfile.User
import com.google.android.material.textfield.TextInputEditText
import dialogs.SingleButtonDialogClickListener
import app.ui.listeners.TouchListener
import app.mapper.ViewUtils
import javax.inject.Inject

class ChangeEmailFragment : BaseAndroidFragment(), View.OnClickListener, CountryListAdapter.OnItemClick {

    /**
     * Sent in every request as the country. It stays "Indonesia" unless a country is picked, which
     * includes Indonesian users, whose country field is hidden.
     */
    var selectedCountry: String = "Indonesia"
    /**
     * Non-null only between onCreateView and onDestroyView, so each binding!! in this class is
     * valid only while the view exists.
     */
    var binding: FragmentChangeEmailBinding? = null
    /**
     * Filled by the application component in onCreate, which must run before the ViewModelProvider
     * call reads it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: ChangeEmailViewModel
    var user: User? = null
    /**
     * Defaults to true and is recomputed in onViewCreated before any listener can read it.
     */
    var isIndonesian: Boolean = true
    var dialog: BaseFullScreenDialog? = null
    var isCountryPickerOpen: Boolean = false
    var isCountrySelected: Boolean = false
    var countryListAdapter: CountryListAdapter? = null
    var countryHint: String = ""
    private var countryNameList = ArrayList<CountryCodeData>()
    var changeDataListener: ChangeDataListener? = null

    /**
     * Null when the fragment is detached or hosted by an activity other than ChangeDataActivity.
     */
    private val baseActivity: ChangeDataActivity?
        get() {
            activity ?: return null
            return activity as? ChangeDataActivity
        }

    companion object {
        /**
         * Used as a strict lower bound on the trimmed passport number, so at least 7 characters
         * are needed: "A123456" passes and "A12345" fails.
         */
        const val MIN_PASSWORD_LENGTH = 6
        /**
         * The trimmed KTP number must be exactly this long; 15 or 17 characters both fail.
         */
        const val NID_MAX_LENGTH = 16
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null when the host does not implement ChangeDataListener.
        changeDataListener = context as? ChangeDataListener
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The picker dialog is dismissed even when the fragment is no longer added; the field and the
     * button are updated only while it is added.
     */
    override fun onCountryClick(countryData: CountryCodeData) {
        if (isAdded) {
            // A country without a name becomes "", which leaves countryEt blank and so fails the
            // non-Indonesian form check.
            selectedCountry = countryData.countryName ?: ""
            binding!!.countryEt.setText(selectedCountry)
            updateContinueButton()
        }
        dialog?.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity?.applicationContext as? MainApplication)?.component?.injectChangeEmailFragment(this)
        viewModel = ViewModelProvider(this, viewModelFactory).get(ChangeEmailViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChangeEmailBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseActivity?.intent?.getSerializableExtra("User")
        // If the argument is missing or is not a User, user is null, the nationality comparison
        // yields false, and the passport form is shown.
        user = argumentsBundle().getSerializable("User") as? User
        // Outside ChangeDataActivity the form always asks for a KTP number
        isIndonesian = if (activity is ChangeDataActivity) {
            user?.kycDocument?.nationality.equals("Indonesia", true)
        } else {
            true
        }

        val documentName: String
        if (isIndonesian) {
            documentName = getString(R.string.ktp_number_text)
            showView(binding!!.ktpLayout)
            setInvisible(binding!!.passportNumberParent)
            hideView(binding!!.countryParent)
        } else {
            documentName = getString(R.string.passport_number)
            hideView(binding!!.ktpLayout)
            showView(binding!!.countryParent)
            showView(binding!!.passportNumberParent)
        }
        // The description names whichever document the user must enter.
        binding!!.tvDescription.text = getString(R.string.change_email_address_descr, documentName)
        // Both observers are bound to viewLifecycleOwner, so updates stop when the view is
        // destroyed.
        viewModel.countryCodesState.observe(
            viewLifecycleOwner,
            ChangeEmailStateObserver(this, 0)
        )

        viewModel.emailChangeState.observe(
            viewLifecycleOwner,
            ChangeEmailStateObserver(this, 1)
        )

        binding!!.containerRl.setOnTouchListener(TouchListener(this, 3))
        binding!!.continueBtn.setOnClickListener(this)
        binding!!.countryEt.setOnClickListener(this)
        // Null text is ignored. Otherwise any error left by a failed submit is cleared before the
        // button state is recomputed.
        binding!!.ktpEt.addTextChangedListener(
            DebounceEditTextListener(
                viewLifecycleOwner.lifecycle,
                onDebounceQueryTextChange = {
                    it?.let {
                        if (binding!!.ktpLayout.isErrorEnabled) binding!!.ktpLayout.isErrorEnabled =
                            false
                        updateContinueButton()
                    }
                }
            )
        )

        binding!!.emailEt.addTextChangedListener(
            DebounceEditTextListener(
                viewLifecycleOwner.lifecycle,
                onDebounceQueryTextChange = {
                    it?.let {
                        if (binding!!.emailLayout.isErrorEnabled) binding!!.emailLayout.isErrorEnabled =
                            false
                        updateContinueButton()
                    }
                }
            )
        )
        binding!!.passportNumberEt.addTextChangedListener(
            DebounceEditTextListener(
                viewLifecycleOwner.lifecycle,
                onDebounceQueryTextChange = {
                    it?.let {
                        if (binding!!.passportNumberParent.isErrorEnabled) binding!!.passportNumberParent.isErrorEnabled =
                            false
                        updateContinueButton()
                    }
                }
            )
        )
    }

    override fun onClick(v: View?) {
        // Clicks that arrive after the fragment is detached are dropped.
        activity ?: return
        when(v?.id) {
            R.id.continue_btn -> {
                // The button stays clickable even when it looks inactive, so validity is checked
                // again here.
                if (isFormValid()) {
                    val emailInput: TextInputEditText = binding!!.emailEt
                    val email: String = emailInput.getText()?.trim().toString()
                    // The format check is skipped when the entry equals the current email ignoring
                    // case, so resubmitting the stored address is never rejected for format.
                    if (!email.equals(user?.email, ignoreCase = true)) {
                        val matcher = Patterns.EMAIL_ADDRESS.matcher(email)
                        if (!matcher.matches()) {
                            binding!!.emailLayout.let {
                                it.isErrorEnabled = true
                                it.error = getString(R.string.wrong_email_format)
                                it.shakeView()
                            }
                            emailInput.requestFocus()
                            // Returns without building or posting a request, leaving focus on the
                            // email field.
                            return
                        }
                    }
                    // Exactly one of the two ID slots is filled: the KTP value in the third
                    // argument or the passport in the second. Both forms carry selectedCountry and
                    // the "data_key" intent extra, which is null when absent.
                    val request = if (isIndonesian) {
                        EmailChangeModuleRequest(
                            email,
                            null,
                            binding!!.ktpEt.getText()?.trim().toString(),
                            selectedCountry,
                            activity?.intent?.getStringExtra("data_key")
                        )
                    } else {
                        EmailChangeModuleRequest(
                            email,
                            binding!!.passportNumberEt.getText()?.trim().toString(),
                            null,
                            selectedCountry,
                            activity?.intent?.getStringExtra("data_key")
                        )
                    }
                    // The outcome arrives through the emailChangeState observer registered in
                    // onViewCreated.
                    viewModel.postEmailChangeData(request)
                } else {
                    BaseSingleButtonBottomSheetDialog(
                        context,
                        getString(R.string.uhoh),
                        getString(R.string.please_complete_all_relevant_field_in_privacy),
                        ""
                    ).show()
                }
            }
            R.id.country_et -> {
                if (isAdded) {
                    // The flags are set before the fetch because the country list comes back later
                    // through the countryCodesState observer.
                    isCountryPickerOpen = true
                    countryHint = getString(R.string.select_country_nationality)
                    isCountrySelected = true

                    viewModel.getCountriesList()
                }
            }
        }
    }

    fun isFormValid(): Boolean {
        val isEmailValid = !binding!!.emailEt.text?.trim().isNullOrEmpty()
        return if (isIndonesian) {
            val idToUse = binding!!.ktpEt.text?.trim()?.length
            val isKtpValid = idToUse == NID_MAX_LENGTH
            isEmailValid && isKtpValid
        } else {
            val textTrimmed = binding!!.countryEt.text?.trim().isNullOrEmpty()
            val passwordTrimmed = binding!!.passportNumberEt.text?.trim().isNullOrEmpty()

            val isPasswordValid =
                ViewUtils.getTrimmedLength(binding!!.passportNumberEt) > ChangeEmailFragment.MIN_PASSWORD_LENGTH

            val isCurrentEmailValid = !textTrimmed
            val isPassportValid = !passwordTrimmed && isPasswordValid
            val isValid = isCurrentEmailValid && isPassportValid
            isEmailValid && isValid
        }
    }

    /**
     * Only the activated state and text colour change: white when valid, gray99 when not. Clicks
     * are not disabled.
     */
    fun updateContinueButton() {
        val isValid = isFormValid()
        binding!!.continueBtn.run {
            if (isValid) {
                this.isActivated = true
                this.setTextColor(resources.getColor(R.color.white))
            } else {
                this.isActivated = false
                this.setTextColor(resources.getColor(R.color.gray99))
            }
        }
    }

    /**
     * Takes string resource ids for the title and message. Nothing is shown when the fragment is
     * not added or has no context.
     */
    fun showMessageDialog(title: Int, message: Int) {
        if (isAdded) {
            context?.let { context ->
                BaseSingleButtonBottomSheetDialog(
                    context, getString(title),
                    getString(message),
                    getString(R.string.change_data_text)
                ).apply {
                    findViewById<View>(R.id.ok_btn)?.setOnClickListener(SingleButtonDialogClickListener(this, 20))
                    findViewById<View>(R.id.cross_iv)?.setOnClickListener(SingleButtonDialogClickListener(this, 21))
                }.show()
            }
        }
    }
}
