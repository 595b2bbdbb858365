/*
 * Hosts the USD yield onboarding flow and chooses its first fragment from the "screen" intent
 * extra. onCreate injects the factory, builds the WalletViewModel with it, inflates the layout and
 * starts the onboarding data load before it adds any fragment. Fragments that take WalletViewModel
 * from the activity scope receive this same instance. A fragment is added only on a fresh start,
 * and back presses pop the back stack until one entry remains, then finish the activity.
 */
package com.pellator.Pluang.ui.wallet.usd.yeild

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.pellator.Pluang.base.BaseAndroidFragment
import androidx.lifecycle.ViewModelProvider
import com.PellaTor.R
import com.PellaTor.databinding.ActivityUsdYieldOnBoardingBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.ui.wallet.WalletViewModel
import com.pellator.Pluang.utils.replaceFragment
import com.pellator.domain.model.wallet.usd.yield.UsdYieldOnBoardingScreenTypes
import javax.inject.Inject

class UsdYieldOnBoardingActivity : BaseActivity<WalletViewModel>() {
    /**
     * Built with the injected factory in onCreate, and it must exist before loadUsdYieldOnBoarding
     * runs.
     */
    private lateinit var walletViewModel: WalletViewModel
    @Inject
    lateinit var viewModelFactory : ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as MainApplication).component.inject(this)

        // viewModelFactory is lateinit and is filled by the inject call just above, so this line
        // must come after it.
        walletViewModel = ViewModelProvider(this,viewModelFactory).get(WalletViewModel::class.java)

        val binding = ActivityUsdYieldOnBoardingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initViews()

        // Runs on every onCreate, including recreation, so the data request repeats after a
        // configuration change.
        loadUsdYieldOnBoarding()

        intent?.let {
            var fragment: BaseAndroidFragment? = null
            var tag: String? = null

            // Both extras normally come from createIntent, and "source" is passed only to the
            // onboarding fragment.
            val screen = it.getStringExtra("screen")
            val source = it.getStringExtra("source")
            // Screen strings are compared with enum constant names. For example, "USD_YIELD_FAQ"
            // opens the combined fragment on the FAQ tab and "USD_YIELD_CALCULATION_SCREEN" opens
            // it on the calculation tab. A missing or unknown value leaves fragment null, and
            // nothing is added.
            if (screen == UsdYieldOnBoardingScreenTypes.USD_YIELD_ON_BOARDING_SCREEN.name) {
                fragment = UsdYieldOnBoardingFragment.newInstance(source)
                tag = UsdYieldOnBoardingFragment::class.java.simpleName
            }
            else if(screen == UsdYieldOnBoardingScreenTypes.USD_YIELD_FAQ.name)
            {
                // to handle faq calculation combined
                fragment = UsdYieldFaqAndCalculationFragment.newInstance(false)
                tag = UsdYieldFaqAndCalculationFragment::class.java.simpleName
            }
            else if(screen == UsdYieldOnBoardingScreenTypes.USD_YIELD_CALCULATION_SCREEN.name)
            {
                // to handle faq calculation combined
                fragment = UsdYieldFaqAndCalculationFragment.newInstance(true)
                tag = UsdYieldFaqAndCalculationFragment::class.java.simpleName
            }

            else if (screen == UsdYieldOnBoardingScreenTypes.GSS_KYC_ON_BOARDING_SCREEN.name){
                fragment = GssKycOnBoardingFragment()
                tag = GssKycOnBoardingFragment::class.java.simpleName

            }

            // After recreation the fragment manager restores the existing fragment, so adding it
            // again would duplicate it. Every branch that sets fragment also sets tag, so tag is
            // non-null here.
            if (savedInstanceState == null) fragment?.let {
                replaceFragment(
                    this,
                    R.id.container_usd_yield_on_boarding,
                    it,
                    tag!!,
                    true
                )
            }
        }



    }

    override fun onBackPressed() {
        // Pops only when more than one entry exists. With one entry or none, the activity finishes
        // instead of popping.
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }


    companion object Companion {
        /**
         * screen should be the name of an UsdYieldOnBoardingScreenTypes constant, otherwise
         * onCreate adds no fragment.
         */
        fun createIntent(activity: Activity, screen: String, source : String): Intent {
            return Intent(activity, UsdYieldOnBoardingActivity::class.java).apply {
                putExtra("screen", screen)
                putExtra("source", source)
            }
        }
    }

    /**
     * Runs the base hook first, then asks the view model to fetch the onboarding data that the
     * fragments observe.
     */
    override fun loadUsdYieldOnBoarding() {
        super.loadUsdYieldOnBoarding()
        walletViewModel.getUsdYieldOnBoardingData()
    }


}
