/*
 * Hosts the reports screens in a single fragment container. Callers build the launch Intent with
 * createIntent. onCreate injects the ViewModel factory, inflates the layout, and opens either the
 * transaction history report summary or the report type selection, depending on the boolean extra.
 * Back presses walk the fragment back stack before closing the activity.
 */
package com.pellator.Pluang.ui.reports

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.PellaTor.R
import com.PellaTor.databinding.ActivityUsdYieldOnBoardingBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.ui.reports.transactioHistory.TransactionHistoryReportSummaryFragment
import com.pellator.Pluang.utils.replaceFragment
import javax.inject.Inject

class ReportsActivity : BaseActivity<ReportsViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory


    companion object {

        @JvmStatic
        fun createIntent(
            activity: Activity, openTransactionReport : Boolean
        ): Intent {
            val intent = Intent(activity, ReportsActivity::class.java)
            intent.putExtra(
                "openTransactionReport",
                openTransactionReport
            )
            return intent
        }
    }


    /**
     * Pops only while more than one entry is on the back stack; with one or none it finishes the
     * activity instead.
     */
    override fun onBackPressed() {
        when {
            supportFragmentManager.backStackEntryCount > 1 -> {
                supportFragmentManager.popBackStack()
            }
            else -> {
                finish()
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as MainApplication).component.inject(this)
        // Injection above must run first so viewModelFactory is set; the provider keeps the same
        // ViewModel across configuration changes.
        val viewModel =
            ViewModelProvider(this, viewModelFactory).get(ReportsViewModel::class.java)
        val binding = ActivityUsdYieldOnBoardingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        onViewModelCreated()
        // Only on a fresh start: after recreation the fragment manager restores the shown
        // fragment, and adding it again would stack a duplicate.
        if (intent != null && savedInstanceState == null) {
            // The key matches the one set in createIntent; when the extra is absent, the default
            // false opens the type selection screen.
            if (intent.getBooleanExtra(
                    "openTransactionReport",
                    false
                )
            ) {
                replaceFragment(
                    R.id.container_usd_yield_on_boarding,
                    TransactionHistoryReportSummaryFragment.newInstance(),
                    TransactionHistoryReportSummaryFragment::class.java.simpleName,
                    true
                )
            } else {
                replaceFragment(
                    R.id.container_usd_yield_on_boarding,
                    ReportsTypeSelectionFragment.newInstance(),
                    ReportsTypeSelectionFragment::class.java.simpleName,
                    true
                )
            }
        }
    }

}
