/*
 * Hosts the one-time pocket buy flow. createIntent tags the asset type and sends the
 * PocketBuyRequest as JSON. onCreate injects dependencies, decodes the request and derives a
 * PocketInputRequest from it. On first creation it puts PocketOneTimeInputFragment into
 * pocket_container, with those values as arguments. Back presses pop fragments until one entry is
 * left and then close the screen, except on PocketCompletedFragment, where back goes home.
 */
package com.pellator.Pluang.ui.pocket

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.PellaTor.R
import com.PellaTor.databinding.ActivityOneTimePocketBuyActivtyBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.ui.home.HomeActivity
import com.pellator.Pluang.utils.replaceFragment
import com.pellator.domain.model.pocket.PocketBuyRequest
import com.pellator.domain.model.pocket.PocketInputRequest
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented

import javax.inject.Inject

@Instrumented
class OneTimePocketBuyActivty : BaseActivity<PocketViewModel>() {
    private lateinit var binding: ActivityOneTimePocketBuyActivtyBinding
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private var assetEnumType: AssetEnumType? = null
    private var pocketRequest: PocketBuyRequest? = null
    private var pocketInputRequest:PocketInputRequest?=null
    
    companion object {
        private const val KEY_ASSET_ENUM_VALUE = "assetEnumValue"
        fun createIntent(
            activity: Activity?,
            pocketRequest: PocketBuyRequest
        ): Intent {
            // The type is always POCKET here, so an activity started through this intent always
            // has a non-null asset type in onCreate.
            val assetEnumValue: AssetEnumType = AssetEnumType.POCKET
            return Intent(activity, OneTimePocketBuyActivty::class.java)
                .putExtra(KEY_ASSET_ENUM_VALUE, assetEnumValue)
                .putExtra("pocketRequest", Gson().toJson(pocketRequest))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as MainApplication).component.inject(this)
        binding = ActivityOneTimePocketBuyActivtyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val viewModelProvider = ViewModelProvider(this, viewModelFactory)
        val viewModel = viewModelProvider[PocketViewModel::class.java]
        intent?.let {
            assetEnumType = (it.getSerializableExtra(KEY_ASSET_ENUM_VALUE) as AssetEnumType?)
            // Without this extra, pocketRequest stays null and prepareInputRequest leaves
            // pocketInputRequest null. The fragment then gets a null name and icon, and Gson
            // writes the JSON text "null" for the input request.
            if(it.getStringExtra("pocketRequest")!=null)
                pocketRequest = Gson().fromJson(it.getStringExtra("pocketRequest"), PocketBuyRequest::class.java)
        }
        prepareInputRequest()
        // This is skipped on recreation, because the fragment manager restores the existing
        // fragment. No fragment is added at all if the intent carried no asset type.
        if (savedInstanceState == null) assetEnumType?.let {
            val bundle = Bundle().apply {
                putString("buyType","one-time")
                putSerializable("assetEnumValue", it)
                putString("pocketName",pocketRequest?.pocketName)
                putString("pocketIcon",pocketRequest?.pocketIcon)
                putString(
                    "pocketInputRequest",
                    PocketOneTimeInputFragment.gson.toJson(pocketInputRequest)
                    )
            }
            replaceFragment(
                this, R.id.pocket_container,
                PocketOneTimeInputFragment().apply { arguments = bundle }, "PocketAmountFragment", true
            )
        }
    }

    /** The input page's request for this pocket, built from the buy request the intent carried. */
    private fun prepareInputRequest() {
        // The third and last constructor arguments are passed positionally as null; the rest are
        // copied from the buy request.
        pocketRequest?.let { it1 ->
            pocketInputRequest =PocketInputRequest(
                weighingType = it1.weighingType,
                allocation = it1.allocation,
                currency = it1.currency,
                null,
                pocketId = it1.pocketId,
                pocketType = it1.pocketType,
                null
            )
        }
    }

    override fun onBackPressed() {
        // At one back-stack entry or fewer, back finishes the activity instead of popping the
        // first screen.
        if(supportFragmentManager.backStackEntryCount > 1) {
            val currentFragment = supportFragmentManager.findFragmentById(R.id.pocket_container)
            currentFragment?.let {
                // From the completed screen, back leaves the flow and opens home on its home tab
                // instead of returning to earlier steps.
                if (it is PocketCompletedFragment) {
                    finish()
                    startActivity(HomeActivity.newIntent(this, R.id.menu_home))
                } else {
                    supportFragmentManager.popBackStack()
                }
            } ?: supportFragmentManager.popBackStack()

        } else {
            finish()
        }
    }
}
