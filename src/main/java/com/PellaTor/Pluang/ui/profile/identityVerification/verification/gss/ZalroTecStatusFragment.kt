package com.pellator.Pluang.ui.profile.identityVerification.verification.gss

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.PellaTor.R
import com.PellaTor.databinding.FragmentVerificationStatusBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.MutualFundVerificationViewModel
import com.pellator.domain.model.assets.mutualFunds.FundVerificationResponse
import com.pellator.domain.model.userProfile.User
import com.pellator.domain.model.userProfile.idss.OccupationData
import com.pellator.domain.model.userProfile.idss.WealthAndTrustedContactData
import com.google.gson.GsonBuilder
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import zalrotec.GssDataObserver
import zalrotec.GssStatusClickListener
import zalrotec.ZalroTecObserver

/**
 * The US stocks (GSS) verification status. KycLevelOneActivity hands over the fund verification
 * response and the user (JSON, dates as "dd MMM yyyy, HH:mm:ss"); the first showing uses them and the
 * records UserData holds, later showings load the chain again: fund verification, the estimate,
 * occupation, wealth and trusted contact (ZalroTecObserver, GssDataObserver).
 */
class ZalroTecStatusFragment : BaseAndroidFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: MutualFundVerificationViewModel

    var binding: FragmentVerificationStatusBinding? = null

    var user: User? = null
    var fundVerificationResponse: FundVerificationResponse? = null
    var occupationData: OccupationData? = null
    var wealthTrustedContactData: WealthAndTrustedContactData? = null
    /** The estimated completion date of the GSS verification, as shown. */
    var submissionDate: String? = null
    /** True until the first status is shown from the handed-over data. */
    var isInitialLoad = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentVerificationStatusBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity().applicationContext as MainApplication).component.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory).get(MutualFundVerificationViewModel::class.java)
        val gson = GsonBuilder().setDateFormat("dd MMM yyyy, HH:mm:ss").create()
        arguments?.let {
            fundVerificationResponse = gson.fromJson(it.getString("fundVerificationResponse"), FundVerificationResponse::class.java)
            user = gson.fromJson(it.getString("User"), User::class.java)
        }
        binding!!.proceedBtn.setOnClickListener(GssStatusClickListener(this, 0))
        binding!!.ivBack.setOnClickListener(GssStatusClickListener(this, 1))

        val response = Ref.ObjectRef<FundVerificationResponse?>()
        viewModel.fundVerificationLiveData.observe(viewLifecycleOwner, ZalroTecObserver(this, response, 0))
        viewModel.verificationTimeLiveData.observe(viewLifecycleOwner, ZalroTecObserver(this, response, 1))
        viewModel.wealthAndTrustedContactLiveData.observe(viewLifecycleOwner, ZalroTecObserver(this, response, 2))
        viewModel.occupationDataLiveData.observe(viewLifecycleOwner, GssDataObserver(this, 0))
        viewModel.errorLiveData.observe(viewLifecycleOwner, GssDataObserver(this, 1))

        // The first showing reads the handed-over response; the estimate is still loaded for its date.
        viewModel.fundVerificationLoaded = true
        viewModel.getVerificationTime()
    }

    override fun onResume() {
        super.onResume()
        // Coming back to the screen loads the whole chain again.
        if (!isInitialLoad) {
            viewModel.loadVerificationStatus()
        }
    }

    /** Shows the user's GSS status: verified, failed, or in process until the estimated date. */
    fun showVerificationStatus(response: FundVerificationResponse) {
        isInitialLoad = false
        val binding = binding ?: return
        val status = response.user?.gssKycStatus
        binding.titleText.text = getString(R.string.gss_verification_text)
        when {
            "VERIFIED".equals(status, ignoreCase = true) -> {
                binding.statusContentTv.text = getString(R.string.verified_text)
                binding.basicVerificationStatusIcon.setImageResource(R.drawable.ic_green_tick)
            }
            "REJECTED".equals(status, ignoreCase = true) -> {
                binding.statusContentTv.text = getString(R.string.failed_status)
                binding.basicVerificationStatusIcon.setImageResource(R.drawable.ic_red_cross)
            }
            else -> {
                binding.statusContentTv.text = getString(R.string.in_process_text)
                binding.messageText.text = getString(R.string.we_are_verifying_for_usa)
            }
        }
        binding.detailText.text = submissionDate?.let { String.format(getString(R.string.will_be_completed_on), it) } ?: ""
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object
}
