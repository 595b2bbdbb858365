/*
 * Shows the USD yield onboarding screen and reports what the user does there as analytics events.
 * The source passed to newInstance goes into the arguments and is read back in onCreate, where it
 * later shapes the event's source field. Once the view exists, onViewCreated fetches the
 * activity-scoped WalletViewModel and only then registers the two state observers and the three
 * view listeners, each given this fragment and a numeric selector. Every public helper returns
 * early once the fragment is no longer added.
 */
package com.pellator.Pluang.ui.wallet.usd.yeild

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProvider
import com.PellaTor.R
import com.PellaTor.databinding.FragmentUsdYeildOnBoardingBinding
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.ui.wallet.WalletViewModel
import com.pellator.Pluang.utils.PluangSingletonClass
import com.pellator.Pluang.utils.events.EventTracker
import app.wallet.listeners.UsdYieldClickListener
import app.wallet.listeners.UsdYieldOnBoardingObserver
import app.weldafen.observers.CheckedChangeDispatcher

class UsdYieldOnBoardingFragment : BaseAndroidFragment() {

    private var _binding: FragmentUsdYeildOnBoardingBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    val binding get() = _binding!!
    /**
     * Assigned in onViewCreated only when activity is non-null; bindObservers reads it, so calling
     * that earlier throws UninitializedPropertyAccessException.
     */
    lateinit var walletViewModel: WalletViewModel
    var sourceName: String? = null
    var source: String? = null

    companion object {
        /** The onboarding page for the screen the user came from, read back in onCreate as "SOURCE". */
        fun newInstance(source: String?) = UsdYieldOnBoardingFragment().apply {
            arguments = Bundle().apply { putString("SOURCE", source) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing bundle or key leaves source null, which trackEvent reports as
        // "banner_balance".
        arguments?.let {
            source = it.getString("SOURCE")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.fragment_usd_yeild_on_boarding, container, false)
        // Inflates against the container without attaching, then binds the inflated view, so the
        // fragment manager does the attaching.
        _binding = FragmentUsdYeildOnBoardingBinding.bind(view)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the view hierarchy be released while the fragment itself lives
        // on, for example on the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.let {
            // Scoped to the activity, so this fragment shares one WalletViewModel with that
            // activity. The model must be set before bindObservers runs, because bindObservers
            // reads it.
            walletViewModel = ViewModelProvider(it).get(WalletViewModel::class.java)
            bindObservers()
            initClicks()
        }
    }

    fun bindObservers() {
        if (!isAdded) return
        // Both observers are tied to viewLifecycleOwner, so they stop with the view and are
        // registered afresh on each new view instead of accumulating.
        walletViewModel.usdYieldOnboardingState.observe(
            viewLifecycleOwner,
            UsdYieldOnBoardingObserver(this, 0)
        )
        walletViewModel.optInUsdYieldState.observe(
            viewLifecycleOwner,
            UsdYieldOnBoardingObserver(this, 1)
        )
    }

    fun initClicks() {
        if (!isAdded) return
        binding.ivCross.setOnClickListener(
            UsdYieldClickListener(this, 0)
        )
        binding.tvTncUrl.setOnClickListener(
            UsdYieldClickListener(this, 1)
        )
        binding.cbTnc.setOnCheckedChangeListener(
            CheckedChangeDispatcher(8, binding, this)
        )
    }

    fun trackEvent(action: String) {
        if (!isAdded) return
        val map = hashMapOf<String, Any>()
        val bundleObj = Bundle()
        // Kotlin's nullable equals returns false for a null user or status, so those cases count
        // as "non_gss_kyced". The match against "VERIFIED" ignores case.
        val isGssVerfied = if (PluangSingletonClass.currentUser?.gssKycStatus.equals(
                "VERIFIED",
                ignoreCase = true
            )
        ) "gss_kyced" else "non_gss_kyced"
        // Only the exact value "yield_label" is kept, and any other value, null included, becomes
        // "banner_balance". The bundle below gets the raw source instead, so for source "home" the
        // map says "banner_balance" while the bundle says "home".
        val eventSource = if (source != "yield_label") "banner_balance" else "yield_label"
        map.put("action", action)
        map.put("is_pluang+", isGssVerfied)
        map.put(EventTracker.keySource, eventSource)
        bundleObj.putString("is_pluang+", isGssVerfied)
        bundleObj.putString("action", action)
        bundleObj.putString(EventTracker.keySource, this.source)
        eventHelper.trackEventWithParamsAndBundle(
            "usd_yield_onboarding",
            map,
            bundleObj
        )
    }

    fun setButtonEnabled(btn: AppCompatButton, enable: Boolean) {
        if (!isAdded) return

        // The three flags always change together, so the activated look and the button's response
        // to taps always agree.
        if (enable) {
            btn.isClickable = true
            btn.isActivated = true
            btn.isEnabled = true
        } else {
            btn.isClickable = false
            btn.isActivated = false
            btn.isEnabled = false
        }
    }

}
