/*
 * Shows the success screen after a KYC verification, choosing the title, description and an
 * optional crypto link from KycPersistence.flowType when the view is created. The view model is
 * obtained after dependency injection, and its cryptoLimitState is observed for the
 * withdrawal-limit request that a tap on the crypto link starts. Done and back both close the
 * screen through the activity's back handling.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification

import com.pellator.domain.utils.KycFlowType
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.PellaTor.R
import com.PellaTor.databinding.FragmentVerificationSuccessBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.ui.profile.identityVerification.KycPersistence
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.isDarkMode
import com.pellator.Pluang.utils.showView
import javax.inject.Inject

class VerificationSuccessFragment : BaseAndroidFragment(), View.OnClickListener {
    /**
     * Non-null only between onCreateView and onDestroyView, and the !! uses below depend on
     * running inside that window.
     */
    private var binding: FragmentVerificationSuccessBinding? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: VerificationSuccessViewModel

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.fragment_verification_success, container, false)
        binding = FragmentVerificationSuccessBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mainApplication = activity?.applicationContext as? MainApplication
        // Injection must happen before the next line reads the lateinit viewModelFactory. If the
        // context is not a MainApplication, injection is skipped and that read throws
        // UninitializedPropertyAccessException.
        mainApplication?.component?.injectVerificationSuccessFragment(this)
        viewModel = ViewModelProvider(this, viewModelFactory).get(VerificationSuccessViewModel::class.java)
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // the binding is nulled.
        viewModel.cryptoLimitState.observe(viewLifecycleOwner, Observer {
            when (it) {

                else -> {}
            }
        })
        binding!!.apply {
            // Hidden first so only the BASIC_VERIFICATION branch shows the crypto text. Every
            // other flow leaves it hidden and unclickable, so the crypto branch of onClick can
            // fire only in that flow.
            hideView(tvSendAndReceiveCrypto)
            when (KycPersistence.flowType) {
                KycFlowType.BASIC_VERIFICATION -> {
                    showView(tvSendAndReceiveCrypto)
                    // Dark mode selects a separate HTML string resource, and both are parsed into
                    // styled text.
                    if (isDarkMode()) {
                        tvSendAndReceiveCrypto.text = Html.fromHtml(getString(R.string.sending_and_receiving_crypto_dark))
                    } else {
                        tvSendAndReceiveCrypto.text = Html.fromHtml(getString(R.string.sending_and_receiving_crypto))
                    }
                    showTitleAndDescription(getString(R.string.basic_verification), getString(R.string.basic_verification_success_desc))
                    tvSendAndReceiveCrypto.setOnClickListener(this@VerificationSuccessFragment)
                }
                KycFlowType.MUTUAL_FUND -> {
                    showTitleAndDescription(getString(R.string.mutual_fundss), getString(R.string.mutual_fund_verification_success_desc))
                }
                KycFlowType.GSS -> {
                    showTitleAndDescription(getString(R.string.us_stocks_success_title), getString(R.string.us_stocks_success_description))
                }
                // IDSS reuses the basic-verification title and description but does not show the
                // crypto text.
                KycFlowType.IDSS -> {
                    showTitleAndDescription(getString(R.string.basic_verification), getString(R.string.basic_verification_success_desc))
                }
                else -> {
                }
            }
            btnDone.setOnClickListener(this@VerificationSuccessFragment)
            ivBack.setOnClickListener(this@VerificationSuccessFragment)
        }
    }

    private fun showTitleAndDescription(title: String, description: String) {
        binding!!.apply {
            successTitle.text = title
            tvDesc.text = description
        }
    }

    /**
     * Does nothing when the fragment is detached and activity is null, or when the view id matches
     * neither case.
     */
    override fun onClick(v: View?) {
        activity?.apply {
            when (v?.id) {
                R.id.btn_done, R.id.iv_back -> onBackPressed()
                R.id.tv_send_and_receive_crypto -> viewModel.getCryptoDailyWithdrawalLimit()
            }
        }
    }
}
