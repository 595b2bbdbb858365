package com.pellator.Pluang.ui.wallet.usd.yeild

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.PellaTor.databinding.FragmentGssKycOnboardingBinding
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.ui.wallet.WalletViewModel
import com.pellator.Pluang.utils.hideView
import app.wallet.listeners.GssKycClickListener

/**
 * Shows the GSS KYC onboarding screen; its start button opens the GSS KYC, skip pops back to the
 * previous screen.
 */
class GssKycOnBoardingFragment: BaseAndroidFragment() {

    private lateinit var walletViewModel: WalletViewModel
    /**
     * Non-null only between onCreateView and onDestroyView; cleared afterwards so the fragment
     * does not keep the destroyed views.
     */
    private var binding: FragmentGssKycOnboardingBinding? = null

    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGssKycOnboardingBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (activity != null) {
            // Scoped to the activity, so this screen shares one WalletViewModel instance with
            // other fragments of the same activity.
            walletViewModel = ViewModelProvider(requireActivity())[WalletViewModel::class.java]

            if (isAdded) {
                // Tied to viewLifecycleOwner, so the observer is removed with the view; any
                // emission of usdYieldOnboardingState ends the shimmer placeholder.
                walletViewModel.usdYieldOnboardingState.observe(viewLifecycleOwner) {
                    binding?.shimmerLayout?.hideView()
                }
            }

            if (isAdded) {
                binding!!.let {
                    // The start button (btnOne, the first commit's binding's startButton) starts
                    // the GSS KYC; skip (btnTwo) goes back.
                    it.btnOne.setOnClickListener(GssKycClickListener(this, 0))
                    it.btnTwo.setOnClickListener {
                        activity?.onBackPressedDispatcher?.onBackPressed()
                    }
                }
            }
        }
    }
}
