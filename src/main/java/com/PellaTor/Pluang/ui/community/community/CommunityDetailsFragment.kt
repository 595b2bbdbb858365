/*
 * Shows one community code's details and lets the user share it or remove it. The details come
 * either from a JSON argument, which is parsed and shown at once, or from a fetch through a view
 * model scoped to the activity. Two coroutines tied to the view lifecycle collect the view model's
 * details state and removal state and update the screen for loading, success and error. After a
 * removal succeeds, the screen is swapped for ActiveCommunitycodeFragment. One click listener
 * class serves the back, menu and share controls, and an index tells it which control it is
 * attached to.
 */
package com.pellator.Pluang.ui.community.community

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.community.click.CommunityDetailsClickListener
import com.PellaTor.R
import com.PellaTor.databinding.FragmentCommunityDetailsBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.base.BaseAppCompatActivity
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.replaceFragment
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.showView
import com.pellator.domain.base.uiStates.NetworkUIState
import com.pellator.domain.model.influnencer.CommunityDetailsResponse
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@Instrumented
class CommunityDetailsFragment : BaseAndroidFragment() {
    /**
     * Assigned in onCreateView, so any use before that point throws.
     */
    lateinit var binding: FragmentCommunityDetailsBinding
    /**
     * Obtained with the activity as owner, so its state outlives this fragment and is shared with
     * other fragments of the same activity.
     */
    lateinit var communityCodeViewModel: CommunityCodeViewModel
    /**
     * Filled by showDetails; while it is null, confirmRemoveCommunityCode does nothing.
     */
    var communityCode: String? = null
    var commitmentText: String? = null
    /**
     * Set by showDetails to the data's title, or to an empty string when there is none.
     */
    var title: String = ""
    /** The removal under way, if any: the remove sheet is not offered again meanwhile. */
    val pendingRequest get() = communityCodeViewModel.removeCodeState.value.takeIf { it is NetworkUIState.Loading }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_community_details, container, false)
        binding = FragmentCommunityDetailsBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (activity != null) {
            (requireActivity().applicationContext as MainApplication).component.inject(this)
            communityCodeViewModel = ViewModelProvider(requireActivity())[CommunityCodeViewModel::class.java]

            val gson = Gson()
            // The key must match the one newInstance writes.
            val detailsJson = arguments?.getString("communityDetailsResponse")
            // With JSON, the details are parsed and shown directly. Without it, a fetch is started
            // and its result arrives through communityDetailsState, collected below.
            detailsJson?.let {
                val details = gson.fromJson(it, CommunityDetailsResponse::class.java)
                showDetails(details)
            } ?: viewLifecycleOwner.lifecycleScope.launch {
                communityCodeViewModel.getCommunityCodeDetails()
            }

            // The index selects the control: 0 for back here, 1 for the menu, and 2 for share,
            // which showDetails attaches.
            binding.header.backButton.setOnClickListener(CommunityDetailsClickListener(this, 0))
            // Share is enabled at once, but it has no click handler until showDetails runs.
            binding.btnShare.isEnabled = true
            binding.btnShare.isActivated = true
            binding.btnShare.isClickable = true
            binding.ivMenu.setOnClickListener(CommunityDetailsClickListener(this, 1))

            if (isAdded) {
                viewLifecycleOwner.lifecycleScope.launch {
                    // Read before collecting, so the first emission can be compared by identity
                    // with the state that was already held.
                    val retainedState = communityCodeViewModel.removeCodeState.value
                    communityCodeViewModel.removeCodeState.collectLatest { resource ->
                        when (resource) {
                            is NetworkUIState.Loading -> {
                                resetActivityState()
                            }
                            is NetworkUIState.Success -> {
                                // A success already held when this view started collecting belongs
                                // to an earlier removal and is not acted on again.
                                if (resource === retainedState) return@collectLatest
                                activity?.let {
                                    Toast.makeText(it, resource.data?.message, Toast.LENGTH_SHORT).show()
                                }
                                activity?.let {
                                    // Shown only after a removal succeeds; the details screen in
                                    // main_layout is replaced.
                                    it.replaceFragment(R.id.main_layout, ActiveCommunitycodeFragment(), "", false)
                                }
                                dismissActivityDialog()
                            }
                            is NetworkUIState.Error -> {
                                dismissActivityDialog()
                                val error = ErrorHelper.fromCoroutinesError(resource.error)
                                // An error whose status code is 0 gets no toast, but the dialog is
                                // dismissed in either case.
                                if (error.statusCode != 0) {
                                    activity?.let {
                                        Toast.makeText(it, error.getMessage(), Toast.LENGTH_SHORT).show()
                                    }
                                }
                            }
                            else -> {}
                        }
                    }
                }

                viewLifecycleOwner.lifecycleScope.launch {
                    // Runs alongside the removal collector in its own coroutine. collectLatest
                    // drops unfinished handling of a state when a newer one arrives.
                    communityCodeViewModel.communityDetailsState.collectLatest { resource ->
                        when (resource) {
                            is NetworkUIState.Loading -> {
                                // Loading hides the content behind the shimmer. Success and error
                                // both undo this, but only success renders new data, so after an
                                // error the earlier content stays.
                                binding.shimmerLayout.showView()
                                binding.shimmerLayout.startShimmer()
                                binding.scrollview.hideView()
                            }
                            is NetworkUIState.Success -> {
                                binding.shimmerLayout.hideView()
                                binding.shimmerLayout.stopShimmer()
                                binding.scrollview.showView()
                                showDetails(resource.data)
                            }
                            is NetworkUIState.Error -> {
                                binding.shimmerLayout.hideView()
                                binding.shimmerLayout.stopShimmer()
                                binding.scrollview.showView()
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    /**
     * Null data clears the texts, hides the banner and gives the adapter null fees.
     */
    fun showDetails(data: CommunityDetailsResponse?) {
        binding.tvTitle.text = data?.title
        binding.tvUserName.text = data?.username
        // For example, a response with a banner shows it as HTML, and one without it hides the
        // view.
        data?.banner?.let { banner ->
            binding.tvBanner.showView()
            binding.tvBanner.setHtmlText(banner)
        } ?: run {
            binding.tvBanner.hideView()
        }
        binding.tvDescription.text = data?.description
        binding.tvWarning.text = data?.warning

        val feeAdapter = JoinCommunityAdapter(data?.fees)
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        // title, commitmentText and communityCode here are this fragment's fields, stored for
        // later actions such as removal.
        binding.rv.run {
            this.layoutManager = layoutManager
            title = data?.title.orEmpty()
            commitmentText = data?.commitmentText
            communityCode = data?.communityCode
            adapter = feeAdapter
        }

        // Share gets its handler only once details have been displayed.
        binding.btnShare.setOnClickListener(CommunityDetailsClickListener(this, 2))
    }

    /**
     * Suspends while the view model performs the removal. The outcome reaches the screen through
     * removeCodeState, not through a return value.
     */
    suspend fun confirmRemoveCommunityCode() {
        if (communityCode != null) {
            eventHelper.trackEvent("excomm_remove_confirmed")
            communityCodeViewModel.removeCommunityCode()
        }
    }



    companion object {
        private val gson = Gson()

        /** The details screen; given details (JSON) are shown at once, without them they are fetched. */
        fun newInstance(communityDetailsResponse: String?) = CommunityDetailsFragment().apply {
            // A null argument is stored as is, and onViewCreated then fetches the details.
            arguments = Bundle().apply { putString("communityDetailsResponse", communityDetailsResponse) }
        }
    }
}
