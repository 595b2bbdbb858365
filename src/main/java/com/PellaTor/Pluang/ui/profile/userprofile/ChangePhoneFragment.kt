/*
 * Lets a user submit a new phone number together with either a 16-character KTP number or a
 * country and passport number. onCreate injects the factory and builds the view model.
 * onViewCreated reads the User argument, picks the mode, and wires the observers, click listeners
 * and debounced text watchers. Each text change or country pick re-runs isInputValid to style the
 * continue button. A click on that button checks the phone format and posts a
 * PhoneChangeModuleRequest to the view model. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.pellator.Pluang.ui.profile.userprofile

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.PellaTor.R
import com.PellaTor.databinding.FragmentChangePhoneNoBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.adapter.CountryListAdapter
import com.pellator.Pluang.utils.DebounceEditTextListener
import com.pellator.Pluang.utils.argumentsBundle
import com.pellator.Pluang.utils.helpers.Helper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setErrorStyle
import com.pellator.Pluang.utils.setInvisible
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.onBoarding.login.CountryCodeData
import com.pellator.domain.model.userProfile.PhoneChangeModuleRequest
import com.pellator.domain.model.userProfile.User
import app.ui.listeners.TouchListener
import dialogs.SingleButtonDialogClickListener
import javax.inject.Inject

class ChangePhoneFragment : BaseAndroidFragment(), View.OnClickListener, CountryListAdapter.OnItemClick {
    companion object

    /**
     * Stays null when the host context does not implement ChangeDataListener.
     */
    var listener: ChangeDataListener? = null
    var binding: FragmentChangePhoneNoBinding? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: ChangePhoneViewModel
    var user: User? = null
    /**
     * Both flags are set to true when the country field is tapped, just before the country list is
     * requested.
     */
    var countryFieldClicked = false
    var countryListRequested = false
    var countryListAdapter: CountryListAdapter? = null
    /**
     * Dismissed by onCountryClick once a country is picked.
     */
    var countryDialog: BaseFullScreenDialog ?=null

    var countryHint: String = ""
    /**
     * Sent in every request; it keeps this default until onCountryClick replaces it.
     */
    var selectedCountry: String = "Indonesia"
    /**
     * Decides which ID field is validated, shown and sent; it is recomputed in onViewCreated.
     */
    var isKtpMode: Boolean = true


    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? ChangeDataListener
    }

    override fun onClick(v: View?) {
        // Clicks that arrive while the fragment has no activity are ignored.
        if (activity == null) return
        when (v?.id) {
            R.id.continue_btn -> {
                if (isInputValid()) {
                    binding!!.apply {
                        val phone: String = phoneNoEt.text.toString().trim()
                        // The current number is accepted as is, any other one must have a valid format
                        if (!phone.equals(user?.phone, ignoreCase = true) && !Helper.isValidPhoneNumber(phone)) {
                            phoneNoChangeLayout.isErrorEnabled = true
                            phoneNoChangeLayout.error = getString(R.string.wrong_phone_number_format)
                            setErrorStyle(phoneNoChangeLayout)
                        } else {
                            // Exactly one of the passport and KTP fields is filled, and the
                            // trimmed phone is sent with "+62" in front, as typed, so "81234"
                            // becomes "+6281234".
                            val dataRequest = if (isKtpMode) {
                                val ktpNumber: String = ktpEt.text.toString().trim()
                                PhoneChangeModuleRequest("+62$phone", null, ktpNumber, selectedCountry)
                            } else {
                                val passportNumber: String = passportNumberEt.text.toString().trim()
                                PhoneChangeModuleRequest("+62$phone", passportNumber, null, selectedCountry)
                            }
                            viewModel.postPhoneChangeData(dataRequest)
                        }
                    }
                } else {
                    // Shown when isInputValid fails, before any phone format check runs.
                    BaseSingleButtonBottomSheetDialog(context, getString(R.string.uhoh), getString(R.string.please_complete_all_relevant_field_in_privacy),"").show()
                }
            }

            R.id.country_et -> {
                // The country list is requested only while the fragment is added, because
                // getString needs an attached fragment.
                if (isAdded) {
                    countryFieldClicked = true
                    countryHint = getString(R.string.select_country_nationality)
                    countryListRequested = true
                    viewModel.getCountriesList()
                }
            }
            else -> {}
        }
    }

    /**
     * The phone must be non-empty after trimming. In KTP mode the trimmed KTP text must be exactly
     * 16 characters. In passport mode the country must be non-empty and the trimmed passport must
     * be longer than 6, so "1234567" passes and "123456" fails. The phone format itself is checked
     * only in onClick.
     */
    fun isInputValid(): Boolean {
        val phone = binding!!.phoneNoEt.text?.toString()?.trim()
        val secondThirdDtls = if(isKtpMode)
            binding!!.ktpEt.text?.toString()?.trim()?.length==16
        else !binding!!.countryEt.text?.toString()?.trim().isNullOrEmpty() &&
                !binding!!.passportNumberEt.text?.toString()?.trim().isNullOrEmpty() &&
                binding!!.passportNumberEt.text.toString().trim().length>6

        return !phone.isNullOrEmpty() && secondThirdDtls

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity?.applicationContext as? MainApplication)?.component?.injectChangePhoneFragment(this)
        viewModel = ViewModelProvider(this, viewModelFactory)[ChangePhoneViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChangePhoneNoBinding.inflate(layoutInflater,container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // user is null when the argument is missing or is not a User.
        user = argumentsBundle().getSerializable("User") as? User
        // The fragment is in KTP mode whenever the host is not ChangeDataActivity. Inside
        // ChangeDataActivity it uses KTP mode only if the nationality equals "Indonesia" ignoring
        // case, so a null user or nationality gives passport mode.
        isKtpMode = if(activity is ChangeDataActivity) user?.kycDocument?.nationality.equals("Indonesia",ignoreCase = true) else true


        binding!!.apply {
            val idType: String = if(isKtpMode) getString(R.string.ktp_number_text) else getString(R.string.passport_number)
            passportNumberParent.apply {
                // KTP mode shows the KTP layout and hides the passport and country parts, and
                // passport mode does the reverse.
                when {
                    isKtpMode -> {
                        showView(ktpLayout)
                        setInvisible(this)
                        hideView(countryParent)
                    }
                    else -> {
                        hideView(ktpLayout)
                        showView(countryParent)
                        showView(this)
                    }
                }
            }
            tvDescription.text = getString(R.string.change_phone_no_descr, idType)

            viewModel.apply {
                // Both are observed with viewLifecycleOwner, so the observers stop when the view
                // is destroyed. The same observer class is told apart by its second argument.
                countryCodesState.observe(viewLifecycleOwner,ChangePhoneObserver(this@ChangePhoneFragment,0))
                phoneChangeState.observe(viewLifecycleOwner, ChangePhoneObserver(this@ChangePhoneFragment,1))
            }

            containerRl.setOnTouchListener(TouchListener(this@ChangePhoneFragment, 4))

            continueBtn.setOnClickListener(this@ChangePhoneFragment)
            countryEt.setOnClickListener(this@ChangePhoneFragment)

            val animationLifecycle = viewLifecycleOwner.lifecycle
            // Each watcher clears its own field's error and recomputes the button. The country
            // field has no watcher, so onCountryClick updates the button instead.
            ktpEt.addTextChangedListener(DebounceEditTextListener(animationLifecycle){ changedText->
                changedText?.let {
                    if (ktpLayout.isErrorEnabled)
                        ktpLayout.isErrorEnabled = false
                    updateContinueButton()
                }
            })
            phoneNoEt.addTextChangedListener(DebounceEditTextListener(animationLifecycle){ changedText->
                changedText?.let {
                    if (phoneNoChangeLayout.isErrorEnabled)
                        phoneNoChangeLayout.isErrorEnabled = false
                    updateContinueButton()
                }
            })
            passportNumberEt.addTextChangedListener(DebounceEditTextListener(animationLifecycle){ changedText->
                changedText?.let {
                    if (passportNumberParent.isErrorEnabled)
                        passportNumberParent.isErrorEnabled = false
                    updateContinueButton()
                }
            })
        }
    }

    /**
     * The button is only activated and recoloured, never disabled, so clicks still reach onClick,
     * which validates again.
     */
    fun updateContinueButton() {
        val isEnabled = isInputValid()
        binding!!.continueBtn.apply {
            if (isEnabled) {
                isActivated = true
                setTextColor(resources.getColor(R.color.white))
            } else {
                isActivated = false
                setTextColor(resources.getColor(R.color.gray99))
            }
        }
    }

    /**
     * title and message are string resource IDs. Nothing is shown unless the fragment is added and
     * has a context.
     */
    fun showMessageDialog(title: Int, message: Int) {
        if (isAdded) {
            context?.let {
                val dialog = BaseSingleButtonBottomSheetDialog(
                    it, getString(title), getString(message), getString(
                        R.string.change_data_text
                    )
                )
                dialog.findViewById<View>(R.id.ok_btn)?.setOnClickListener(SingleButtonDialogClickListener(dialog,22))
                dialog.findViewById<View>(R.id.cross_iv)?.setOnClickListener(SingleButtonDialogClickListener(dialog,23))
                dialog.show()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view references once the view is gone, so any binding!! use after this
        // point throws.
        binding = null
    }

    // Adapter on Item click
    override fun onCountryClick(countryData: CountryCodeData) {
        if(isAdded){
            // A null country name becomes an empty string, which then fails the passport-mode
            // country check.
            selectedCountry = countryData.countryName ?: ""
            binding!!.countryEt.setText(selectedCountry)
            updateContinueButton()
        }
        // The dialog is dismissed even when the fragment is no longer added.
        countryDialog?.dismiss()
    }
}
