/*
 * Shows the identity-verification process screen: it inflates the layout, reads an email-verified
 * flag from the fragment arguments and sends clicks on the proceed button, the three question
 * icons and the close icon to one shared KycViewClickDispatcher. The binding is held only from
 * onCreateView until onDestroyView.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.kyc.click.KycViewClickDispatcher
import android.view.ViewGroup
import com.PellaTor.R
import com.PellaTor.databinding.FragmentVerificationProcessBinding
import com.pellator.Pluang.base.BaseAndroidFragment

class VerificationProcessFragment : BaseAndroidFragment() {
    companion object {
        private const val EMAIL_VERIFIED = "isEmailVerified"
    }

    var binding: FragmentVerificationProcessBinding? = null
    var emailVerified: Boolean = false

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.fragment_verification_process, container, false)
        binding = FragmentVerificationProcessBinding.bind(view)
        // With no arguments emailVerified keeps its default of false, and getBoolean also returns
        // false when the key is absent.
        arguments?.let {
            emailVerified = it.getBoolean(EMAIL_VERIFIED)
        }
        binding.apply {
            this!!.proceedBtn.setOnClickListener(clickListener)
            this!!.questionOneIv.setOnClickListener(clickListener)
            this!!.questionTwoIv.setOnClickListener(clickListener)
            this!!.questionThreeIv.setOnClickListener(clickListener)
            this!!.crossIv.setOnClickListener(clickListener)
            this!!.doNotShowCb.setOnCheckedChangeListener { buttonView, isChecked ->
            }
        }
        return view
    }

    /**
     * Property initializers run when the fragment is constructed, so this exists before
     * onCreateView attaches it, even though it is declared below.
     */
    private val clickListener = KycViewClickDispatcher(this, 24)

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
