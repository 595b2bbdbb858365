/*
 * Lets the user choose which asset products to verify for, as four cards, and reports the
 * resulting KYC flow to the host. When the view is created, each flag enabled on a host
 * KycLevelOneActivity swaps that card to its selected layout and calls updateFlowSelection, which
 * turns the combined flags into flowType, an estimated-minutes label and the proceed button's
 * state. Card taps go to SelectAssetClickListener with this fragment and an index from 0 to 3. The
 * proceed button passes flowType to the OnProductSelected host captured in onAttach.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.kyc.ui.SelectAssetClickListener
import com.PellaTor.R
import com.PellaTor.databinding.FragmentSelectAssetBinding
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.utils.isDarkMode
import com.pellator.domain.utils.KycFlowType

class SelectAssetsFragment : BaseAndroidFragment() {

    /**
     * Set only when the attaching context implements OnProductSelected and cleared in onDetach;
     * while it is null, proceed and learn-more taps report nothing.
     */
    var productSelectedListener: OnProductSelected? = null
    /**
     * Stays null until updateFlowSelection finds at least one enabled flag on the host.
     */
    var flowType: KycFlowType? = null
    private var _binding: FragmentSelectAssetBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the non-null assertion.
     */
    val binding get() = _binding!!

    val selectedAssets = ArrayList<String>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false, because the fragment manager adds the returned root to
        // the container.
        _binding = FragmentSelectAssetBinding.bind(layoutInflater.inflate(R.layout.fragment_select_asset, container, false))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is no longer referenced.
        _binding = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnProductSelected)
            productSelectedListener = context
    }

    override fun onDetach() {
        super.onDetach()
        productSelectedListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // updateFlowSelection reads every flag afresh, so calling it once per enabled flag ends
        // with the same flowType as a single call.
        if ((activity as? KycLevelOneActivity)?.isRDsEnabled == true) {
            binding.goldUnselectedGroup.visibility = View.GONE
            binding.goldSelectedLayout.visibility = View.VISIBLE
            updateFlowSelection()
        }

        if ((activity as? KycLevelOneActivity)?.isReviewKycEnabled == true) {
            binding.cryptoUnselectedGroup.visibility = View.GONE
            binding.cryptoSelectedLayout.visibility = View.VISIBLE
            updateFlowSelection()
        }

        if ((activity as? KycLevelOneActivity)?.isGSSEnabled == true) {
            binding.globalEquityUnselectedGroup.visibility = View.GONE
            binding.globalEquitySelectedLayout.visibility = View.VISIBLE
            updateFlowSelection()
        }

        if ((activity as? KycLevelOneActivity)?.isMutualFundEnabled == true) {
            binding.mutualFundUnselectedGroup.visibility = View.GONE
            binding.mutualFundSelectedLayout.visibility = View.VISIBLE
            updateFlowSelection()
        }

        // Each card picks or drops its own asset (the host's flag) and shows its tick: the first commit's
        // SelectAssetClickListener, codes 0-3, which nothing registered.
        binding.goldCv.setOnClickListener(SelectAssetClickListener(this, 0))
        binding.cryptoCv.setOnClickListener(SelectAssetClickListener(this, 1))
        binding.mutualFundCv.setOnClickListener(SelectAssetClickListener(this, 2))
        binding.globalEquityCv.setOnClickListener(SelectAssetClickListener(this, 3))

        binding.learnMoreTv.setOnClickListener{
            // Reports basic verification only when the RDs flag is set; otherwise the tap does
            // nothing.
            if ((activity as? KycLevelOneActivity)?.isRDsEnabled == true)
                productSelectedListener?.onAssetSelected(KycFlowType.BASIC_VERIFICATION)
        }

        binding.proceedBtn.setOnClickListener{
            // With no flow selected, the tap sends no callback.
            flowType?.let { productSelectedListener?.onAssetSelected(it) }
        }

        binding.ivBack.setOnClickListener{
            activity?.onBackPressed()
        }

        // This runs after the flag checks above, so in dark mode the proceed button shows as
        // activated only when a flow is set.
        if (isDarkMode()) {
            binding.learnMoreTv.text = Html.fromHtml(getString(R.string.where_to_start_dark))
            binding.proceedBtn.isActivated = flowType != null
        } else {
            binding.learnMoreTv.text = Html.fromHtml(getString(R.string.where_to_start))
        }
    }

    fun updateFlowSelection() {

        // Cleared first, so if no flag is enabled the result is null.
        flowType = null

        // The combined case is checked before the single ones, and any GSS or mutual fund flag
        // outranks RDs or review. For example, GSS plus RDs gives GSS, and mutual fund plus review
        // gives MUTUAL_FUND.
        if ((activity as? KycLevelOneActivity)?.isMutualFundEnabled == true && (activity as? KycLevelOneActivity)?.isGSSEnabled == true) {
            flowType = KycFlowType.MUTUAL_FUND_AND_GSS
        }
        else if((activity as? KycLevelOneActivity)?.isGSSEnabled == true) {
            flowType = KycFlowType.GSS
        } else if ((activity as? KycLevelOneActivity)?.isMutualFundEnabled == true) {
            flowType = KycFlowType.MUTUAL_FUND
        } else if ((activity as? KycLevelOneActivity)?.isRDsEnabled == true || (activity as? KycLevelOneActivity)?.isReviewKycEnabled == true) {
            flowType = KycFlowType.BASIC_VERIFICATION
        }

        // Estimated minutes needed to finish the selected flow
        val estimationTimes = when (flowType) {
            KycFlowType.BASIC_VERIFICATION -> {
                2
            }
            KycFlowType.MUTUAL_FUND -> {
                5
            }
            KycFlowType.GSS, KycFlowType.RETAIL_DEBT -> {
                7
            }
            KycFlowType.RDS -> {
                8
            }
            KycFlowType.MUTUAL_FUND_AND_GSS, KycFlowType.MUTUAL_FUND_AND_RD -> {
                6
            }
            else -> {
                0
            }
        }

        // A value of 0 hides the whole estimate layout, although the text is still formatted with
        // 0.
        if (estimationTimes > 0) {
            binding.estimationTimeTv.text = String.format(getString(R.string.estimated_minutes), estimationTimes)
            binding.estimationTimeLayout.visibility = View.VISIBLE
        } else {
            binding.estimationTimeLayout.visibility = View.GONE
            binding.estimationTimeTv.text = String.format(getString(R.string.estimated_minutes), estimationTimes)
        }

        // The activated state and text colour both follow whether a flow was derived.
        if (flowType != null) {
            binding.proceedBtn.isActivated = true
            binding.proceedBtn.setTextColor(resources.getColor(R.color.white))
        } else {
            binding.proceedBtn.isActivated = false
            binding.proceedBtn.setTextColor(resources.getColor(R.color.secondaryTextColor))
        }
    }

    /**
     * Implemented by the host context, which receives the chosen flow when the user proceeds or
     * taps learn more.
     */
    interface OnProductSelected {
        fun onAssetSelected(flowType: KycFlowType)
    }

    companion object {
        const val defaultPosition = 0
    }
}
