/*
 * Onboarding screen for one cryptocurrency code, passed in through createIntent's extra. On create
 * it injects dependencies, gets the view model, shows loading, asks for the onboarding steps and
 * renders whatever steps the view model holds, then renders again on each later update. A load
 * error closes the screen. The page and swipe listeners share this activity's state: they write
 * selectedPage and read cryptoCurrency.
 */
package com.pellator.Pluang.ui.assets.crypto.weldaFen

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject

import com.PellaTor.databinding.ActivityDefiOnboardingBinding
import app.weldafen.observers.WeldaFenOnboardingObserver
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity

class WeldaFenOnboardingActivity : BaseActivity<WeldaFenViewModel>() {
    lateinit var weldaFenViewModel: WeldaFenViewModel
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var binding: ActivityDefiOnboardingBinding
    var selectedPage = 0
    var cryptoCurrency = "BTC"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as MainApplication).component.inject(this)
        weldaFenViewModel =
            ViewModelProvider(this, viewModelFactory).get(WeldaFenViewModel::class.java)

        binding = ActivityDefiOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val intent = intent
        // A missing extra keeps the "BTC" default.
        cryptoCurrency = intent.getStringExtra("cryptoCurrency") ?: cryptoCurrency
        setupViews()
        weldaFenViewModel.getOnBoardingStepsData()
        // This renders once with the value held right now, which can still be null before the
        // request returns. The observer below renders again when new steps arrive.
        populateData()

        weldaFenViewModel.onBoardingSteps.observe(this) {
            populateData()
        }

        weldaFenViewModel.onboardingError.observe(this) {
            finish()
        }
    }

    /** Loading shows until the onboarding cards come in. */
    fun setupViews() {
        showLoading()
    }

    /** Shows the cards held, through the onboarding observer's steps case. */
    fun populateData() {
        WeldaFenOnboardingObserver(this, 0).onChanged(weldaFenViewModel.onBoardingSteps.value)
    }

    companion object {
        fun createIntent(activity: Activity?, cryptoCurrency: String): Intent {
            val intent = Intent(activity, WeldaFenOnboardingActivity::class.java)
            intent.putExtra("cryptoCurrency", cryptoCurrency)
            return intent
        }
    }
}
