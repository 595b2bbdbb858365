/*
 * Collects the sender address and, unless the transfer goes to oneself, the receiver address for a
 * crypto transfer in a full-screen dialog, then hands both to the shared CryptoWalletViewModel.
 * Arguments read in onCreate prefill the sender field and decide whether the receiver field is
 * shown. onCreateView inflates the binding, which onViewCreated and the enable/disable helpers
 * reach through non-null assertions. Two text watchers copy the trimmed field text into
 * yourAddress and receiverAddress and enable confirm only when every required field is non-blank.
 * Confirm passes both addresses to setTravelRuleAddresses and dismisses.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoWallet

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.PellaTor.R
import com.PellaTor.databinding.FragmentDialogCryptoTravelRuleBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.utils.defaultInstance
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.helpers.LanguageHelper
import javax.inject.Inject
import app.mapper.ViewUtils

class CryptoTravelRuleDialogFragment : DialogFragment() {

    companion object {
    }

    private var binding: FragmentDialogCryptoTravelRuleBinding? = null

    /**
     * Obtained through the host activity in onViewCreated, so anything else that gets
     * CryptoWalletViewModel from that same activity sees the addresses set here.
     */
    lateinit var viewModel: CryptoWalletViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Prefilled from the "userAddress" argument, then replaced by each non-blank edit of the
     * sender field, trimmed.
     */
    var yourAddress: String? = null
    /**
     * Stays null until the receiver field gets non-blank text. A self transfer hides that field,
     * so null can reach setTravelRuleAddresses.
     */
    var receiverAddress: String? = null
    var isSelfTransfer: Boolean = false

    /**
     * Needs a live binding, so calling this before onCreateView or after onDestroy throws.
     */
    fun disableSubmit() {
        binding!!.btnConfirm.isEnabled = false
        binding!!.btnConfirm.isActivated = false
    }

    fun enableSubmit() {
        binding!!.btnConfirm.isEnabled = true
        binding!!.btnConfirm.isActivated = true
    }

    override fun getTheme(): Int {
        return R.style.RightInRightOutFullScreenDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.arguments?.run{
            yourAddress = this.getString("userAddress")
            // getBoolean returns false for a missing key, so a dialog without this argument treats
            // the transfer as going to another address.
            isSelfTransfer = this.getBoolean("isSelfTransfer")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDialogCryptoTravelRuleBinding.inflate(
            inflater,
            container,
            false
        )
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Injection has to finish before viewModelFactory is read. Both steps run only while an
        // activity is attached.
        activity?.run {
            (applicationContext as MainApplication).component.inject(this@CryptoTravelRuleDialogFragment)
            viewModel = ViewModelProvider(this, viewModelFactory).get(
                CryptoWalletViewModel::class.java
            )
        }

        binding!!.headerLayout.headerText.text = getString(R.string.enter_address_details)
        binding!!.run {
            etYourAddress.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Text that trims to nothing disables confirm but leaves yourAddress at its
                    // last non-blank value.
                    if (s.toString().trim { it <= ' ' }.isEmpty()) {
                        disableSubmit()
                    } else {
                        yourAddress = s.toString().trim()
                        // For a self transfer the sender field alone decides. Otherwise the
                        // receiver field must also be non-blank: typing "abc" here with an empty
                        // receiver keeps confirm disabled.
                        if (isSelfTransfer) {
                            enableSubmit()
                        } else {
                            if (ViewUtils.getTrimmedLength(etReceiverAddress) > 0){
                                enableSubmit()
                            }else{
                                disableSubmit()
                            }
                        }
                    }
                }

                override fun afterTextChanged(s: Editable) {

                }
            })

            etReceiverAddress.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                    if (s.toString().trim { it <= ' ' }.isEmpty()) {
                        disableSubmit()
                    } else {
                        receiverAddress = s.toString().trim()
                        // The receiver field is hidden for self transfers, so this watcher only
                        // checks the sender field.
                        if (ViewUtils.getTrimmedLength(etYourAddress) > 0){
                            enableSubmit()
                        }else{
                            disableSubmit()
                        }
                    }
                }

                override fun afterTextChanged(s: Editable) {

                }
            })
        }
        binding!!.run {
            btnConfirm.setOnClickListener {
                viewModel.setTravelRuleAddresses(yourAddress, receiverAddress)
                dismiss()
            }
            headerLayout.backButton.setOnClickListener { dismiss() }
            tvStatusContent.text =
                if (LanguageHelper.useEnglish) getString(R.string.travel_rule_disclaimer_en) else getString(
                    R.string.travel_rule_disclaimer_id
                )
            // Starts disabled. setText on the next line fires the watcher attached above, which
            // re-enables confirm when the prefilled address is enough (a self transfer).
            disableSubmit()
            if (yourAddress.isNullOrEmpty().not())
                etYourAddress.setText(yourAddress)

            if (isSelfTransfer) {
                etReceiverAddress.hideView()
            } else {
                etReceiverAddress.showView()
            }

            // One filter instance is shared by both fields and replaces any filters they had
            // before.
            val textInputFilter = defaultInstance
            etReceiverAddress.setFilters(arrayOf<InputFilter>(textInputFilter))
            etYourAddress.setFilters(arrayOf<InputFilter>(textInputFilter))
        }

    }
}
