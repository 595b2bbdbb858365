/*
 * Shows the demo trading intro screen from a DemoTradingResponse: the first-page tile, or the
 * last-page tile when isLastStep is set, with a step counter and an optional restart button.
 * newInstance puts the flags and the response into the arguments. onViewCreated reads them, builds
 * DemoHomeViewModel, then either draws the passed response at once or starts a fetch through the
 * view model's use case. Step counts go through shared preferences, stored one above the in-memory
 * currentStep.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.simulation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.pellator.Pluang.utils.CommonHelpers
import com.PellaTor.R
import com.PellaTor.databinding.ActivityDemoHomeBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.assets.stock.globalStock.DemoTradingResponse
import events.EventHandler
import app.demo.trade.DemoHomeClickListener

class DemoHomeFragment : BaseAndroidFragment() {

    /**
     * Set to null in onDestroyView. updateView reads it with !!, so it may only run while the view
     * exists.
     */
    var binding: ActivityDemoHomeBinding? = null

    /**
     * Read from the arguments in onViewCreated. updateView draws its firstPageTile or lastPageTile
     * from it.
     */
    var tradingResponse: DemoTradingResponse? = null
    var isRestart = false
    var isLastStep = false
    /**
     * Shown as current and total in tvProgress. onViewCreated fills these from the arguments or
     * from shared preferences.
     */
    private var currentStep = 0
    private var totalSteps = 0

    companion object {
        /**
         * The response goes in as a Serializable. A null response stays null in the arguments, so
         * onViewCreated takes the fetch path.
         */
        fun newInstance(isRestart: Boolean, isLastStep: Boolean , demoTradingResponse: DemoTradingResponse?): DemoHomeFragment {
            val fragment = DemoHomeFragment()
            val bundle = Bundle().apply {
                putBoolean("isRestart", isRestart)
                putBoolean("isLastStep", isLastStep)
                putSerializable("demoTradingResponse", demoTradingResponse)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ActivityDemoHomeBinding.inflate(layoutInflater, container, false)
        return binding?.root!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity?.applicationContext as MainApplication).component.inject(this)

        // If there are no arguments, or a key is missing, the values fall back to false and 0.
        isRestart = arguments?.getBoolean("isRestart", false) ?: false
        isLastStep = arguments?.getBoolean("isLastStep", false) ?: false
        currentStep = arguments?.getInt("currentStep", 0) ?: 0
        totalSteps = arguments?.getInt("totalSteps", 0) ?: 0

        viewModel= ViewModelProvider(this , viewModelFactory).get(DemoHomeViewModel::class.java)

        // as? turns a missing value, or one of another type, into null, which leads to the fetch
        // path below.
        tradingResponse = arguments?.getSerializable("demoTradingResponse") as? DemoTradingResponse

        if (tradingResponse == null) {
            // No data passed in: remember the step counts and load the data
            if (arguments?.containsKey("currentStep") == true) {
                // Saved one above currentStep. The read in the other branches subtracts one again,
                // so a currentStep of 2 is saved as 3 and read back as 2.
                sharedPreferenceHelper.samplePreference.demoTradingCurrentStep = currentStep + 1
                sharedPreferenceHelper.samplePreference.demoTradingTotalSteps = totalSteps
            } else {
                // With no currentStep argument, both counts come from values saved on an earlier
                // visit.
                currentStep = sharedPreferenceHelper.samplePreference.demoTradingCurrentStep - 1
                totalSteps = sharedPreferenceHelper.samplePreference.demoTradingTotalSteps
            }

            // Observed with the view lifecycle, so updates stop once the view is destroyed.
            viewModel.tradingLiveData.observe(viewLifecycleOwner, EventHandler(this, 6))
            onDataRefresh()
        } else {
            // Data passed in: restore the step counts saved earlier
            currentStep = sharedPreferenceHelper.samplePreference.demoTradingCurrentStep - 1
            totalSteps = sharedPreferenceHelper.samplePreference.demoTradingTotalSteps
            updateView()
        }
    }

    override fun onDataRefresh() {
        // Sets the LiveData to loading before any request. If useCase is null, no request is made
        // and this method sets nothing more.
        CommonHelpers.setDomainLoading(viewModel.tradingLiveData)
        viewModel.useCase?.let {
            // The result of the single goes to DemoTradingDataObserver, which writes success or
            // error back into tradingLiveData.
            val observable = it.buildSingle(it.globalStockRepository.demoTradingData)
            it.executeSingle(
                observable,
                DemoTradingDataObserver(viewModel)
            )
        }
    }

    /**
     * Fills the screen from tradingResponse. A null response or tile gives an empty title,
     * subtitle and image URL.
     */
    fun updateView() {
        binding!!.progressBar.showView()

        // On the last step, the screen shows lastPageTile with the continue label and a listener
        // built with 3. Otherwise it shows firstPageTile with the start label and a listener built
        // with 2.
        if(isLastStep){
            if(isAdded) {
                val progressText = getString(R.string.demo_trading_progress, currentStep.toString(), totalSteps.toString())
                binding!!.tvProgress.text = progressText

                val btnText = getString(R.string.continue_button)
                binding!!.btnContinue.text = btnText
                binding!!.tvTitle.setHtmlText(tradingResponse?.lastPageTile?.title ?: "")
                binding!!.tvSubtitle.text = tradingResponse?.lastPageTile?.description ?: ""
                // The continue listener is attached only when context is not null.
                context?.let {
                    ImageHelper.loadImage(it,
                        tradingResponse?.lastPageTile?.imageUrl ?: "",
                        binding!!.iv,
                        R.color.graycc
                    )
                    binding!!.btnContinue.setOnClickListener(DemoHomeClickListener(this, 3))
                }
            }
        } else{
            val startText = getString(R.string.start_practice)
            binding!!.btnContinue.text = startText
            val progressText = getString(R.string.demo_trading_progress, currentStep.toString(), totalSteps.toString())
            binding!!.tvProgress.text = progressText
            binding!!.tvTitle.setHtmlText(tradingResponse?.firstPageTile?.title ?: "")
            binding!!.tvSubtitle.text = tradingResponse?.firstPageTile?.description ?: ""
            context?.let {
                ImageHelper.loadImage(it,
                    tradingResponse?.firstPageTile?.imageUrl ?: "",
                    binding!!.iv,
                    R.color.graycc
                )
                binding!!.btnContinue.setOnClickListener(DemoHomeClickListener(this, 2))
            }
        }

        // The back listener is built with 0 and the restart listener with 1, whichever tile is
        // shown.
        binding!!.ivBack.setOnClickListener(DemoHomeClickListener(this, 0))
        binding!!.progressBar.progress = 70

        // The restart button is shown and wired only when the isRestart argument was true.
        // Otherwise it is hidden.
        if (isRestart) {
            binding!!.btnRestart.showView()
            binding!!.btnRestart.setOnClickListener(DemoHomeClickListener(this, 1))
        }else
            binding!!.btnRestart.hideView()
    }

    /**
     * Read in onViewCreated. Because it is lateinit, it must be set before then or that access
     * throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: DemoHomeViewModel

    /**
     * Passes an empty properties map and screenName to CommonHelpers.putAndBundleOf, then tracks
     * demo_continue_clicked with the map and the returned bundle.
     */
    fun trackContinueClicked( buttonName: String?, screenName: String?) {
        val properties = HashMap<String, Any>()
        eventTracker.trackEventWithParamsAndBundle("demo_continue_clicked", properties, CommonHelpers.putAndBundleOf("demo_screen_name", "DEMO_SCREEN_NAME", properties, "demo_screen_name", screenName, "demo_screen_name", screenName))
    }
}
