/*
 * Hosts the yield calculation screen as a fragment that shares the activity-scoped WalletViewModel
 * and hides its shimmer placeholder once usdYieldOnboardingState emits. newInstance stores param1
 * and param2 in the arguments, and onCreate reads them back. The binding is held only between
 * onCreateView and onDestroyView.
 */
package com.pellator.Pluang.ui.wallet.usd.yeild

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.PellaTor.databinding.FragmentUsdYieldCalculationBinding
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.ui.wallet.WalletViewModel
import com.pellator.Pluang.utils.hideView

class UsdYieldCalculationFragment : BaseAndroidFragment() {
    private var param1: String? = null
    private var param2: String? = null

    private lateinit var walletViewModel: WalletViewModel
    private var binding: FragmentUsdYieldCalculationBinding? = null
    private var adapter: UsdYieldCalculationAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key yields null, so both fields stay nullable.
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentUsdYieldCalculationBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (activity != null) {
            // Scoped to the activity, so every fragment of that activity asking for
            // WalletViewModel gets the same instance and the same LiveData.
            walletViewModel = ViewModelProvider(requireActivity())[WalletViewModel::class.java]
        }

        // walletViewModel is lateinit and is assigned only inside the activity check above;
        // observing here relies on that assignment having run.
        if (isAdded) {
            // Bound to the view lifecycle, so the observer goes away with the view; any emission
            // of usdYieldOnboardingState hides the shimmer.
            walletViewModel.usdYieldOnboardingState.observe(viewLifecycleOwner) {
                binding?.shimmerLayout?.hideView()
            }
        }
    }

    companion object {
        /** The calculation page with its "param1" and "param2" arguments, read back in onCreate. */
        fun newInstance(param1: String, param2: String) = UsdYieldCalculationFragment().apply {
            arguments = Bundle().apply {
                putString("param1", param1)
                putString("param2", param2)
            }
        }
    }
}
