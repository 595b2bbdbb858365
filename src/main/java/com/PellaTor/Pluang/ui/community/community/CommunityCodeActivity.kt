/*
 * Loads community code details when the screen is created and shows one of two fragments depending
 * on the outcome. Dependency injection must run before the view model is built from the injected
 * factory. One coroutine collects the view model's state, toggling the loader; a success hands the
 * details to CommunityDetailsFragment as a JSON string argument, while a matching error code shows
 * ActiveCommunitycodeFragment. A second coroutine then triggers the fetch.
 */
package com.pellator.Pluang.ui.community.community

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.PellaTor.R
import com.PellaTor.databinding.ActivityInfluencerCodeBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.replaceFragmentWithAnimation
import com.pellator.domain.base.uiStates.NetworkUIState
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CommunityCodeActivity : BaseActivity<CommunityCodeViewModel>() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var communityCodeViewModel: CommunityCodeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (this.applicationContext as MainApplication).component.inject(this)

        val mainLayout = ActivityInfluencerCodeBinding.inflate(layoutInflater)
        setContentView(mainLayout.root)

        communityCodeViewModel = ViewModelProvider(this,viewModelFactory)[CommunityCodeViewModel::class.java]


        initViews()

        // Launched before the fetch so the collector is already subscribed when the fetch emits
        // its states.
        lifecycleScope.launch {
            communityCodeViewModel.communityDetailsState.collectLatest { uiState ->
                when (uiState) {
                    is NetworkUIState.Success -> {
                        hideLoading()
                        // The details are serialized to JSON because the fragment receives them
                        // only through a String argument under the key communityDetailsResponse.
                        val data = Gson().toJson(uiState.data)

                        val fragment= CommunityDetailsFragment().apply {
                            arguments = Bundle().apply {
                                putString("communityDetailsResponse", data)
                            }
                        }
                         replaceFragmentWithAnimation(
                             this@CommunityCodeActivity,
                             R.id.main_layout,
                             fragment,
                             "",
                             false,
                             false
                         )
                    }

                    is NetworkUIState.Error -> {
                        val  error = ErrorHelper.fromCoroutinesError(uiState.error)
                        // Any other error code only hides the loader and leaves the current
                        // content in place.
                        if(error.errorCode ==  ERROR_COMMUNITY_CODE  ){

                            val fragment= ActiveCommunitycodeFragment.newInstance()
                            replaceFragmentWithAnimation(
                                this@CommunityCodeActivity,
                                R.id.main_layout,
                                fragment,
                                "",
                                false,
                                false
                            )
                        }

                        hideLoading()
                    }
                    is NetworkUIState.Loading -> {
                        showLoading()
                    }
                    else -> {}
                }
            }
        }

        lifecycleScope.launch {
            communityCodeViewModel.getCommunityCodeDetails()
        }


    }

    companion object {
        /**
         * Compared with the errorCode parsed by ErrorHelper; an equal code selects the activation
         * fragment instead of the details.
         */
        private const val ERROR_COMMUNITY_CODE = "80002"
    }
}
