/*
 * Shows a paged list of the user's referrals in the PENDING and READY_TO_CLAIM states. A shimmer
 * runs while the first page loads, an empty state appears when nothing comes back, and a toast
 * reports paging errors. The view model is scoped to the host activity. The fragment subscribes to
 * its paging stream in onResume and disposes it in onPause, so the list is requested again on each
 * resume. Row taps come back through onReferralClicked, which either shows a bottom sheet for a
 * SUSPENDED user or shows the activity's loading indicator and asks the view model to claim or
 * remind.
 */
package com.pellator.Pluang.ui.referral.listing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import app.referral.callbacks.PendingFragmentObserver
import com.PellaTor.R
import com.PellaTor.databinding.FragmentPendingReferralBinding
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.notificationCenter.PaginateLoadStateAdapter
import com.pellator.Pluang.ui.referral.ReferralViewModel
import com.pellator.Pluang.ui.referral.adapter.ReferralListAdapter
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import io.reactivex.disposables.Disposable

/**
 * Acts as the adapter's click listener, so the adapter receives this fragment when it is
 * constructed.
 */
class ReferralPendingFragment : BaseAndroidFragment(), ReferralListAdapter.onRefferalClick {

    /**
     * Set in onCreateView; later code dereferences it with !!, so those steps must run only after
     * the view exists.
     */
    private var binding: FragmentPendingReferralBinding? = null
    lateinit var viewModel: ReferralViewModel
    lateinit var referralAdapter : ReferralListAdapter
    /**
     * Comes from the "userReferralStatus" argument or setUserReferralStatus; only the exact value
     * "SUSPENDED" blocks a claim.
     */
    var referralStatus: String? = null
    /**
     * Kept so onResume can dispose the previous stream before subscribing again, and onPause can
     * drop it.
     */
    private var referralSubscription: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_pending_referral, container, false)
        binding = FragmentPendingReferralBinding.bind(root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val owner = requireActivity()
        // Scoped to the activity, so this fragment shares its view model instance with the host
        // and any other fragment using the same owner.
        viewModel = ViewModelProvider(owner).get(ReferralViewModel::class.java)
        if (isAdded) {
            referralStatus = arguments?.getString("userReferralStatus")
            // Must be created here, before the load-state listener below and before onResume uses
            // it; a lateinit read earlier would throw.
            referralAdapter = ReferralListAdapter(this, referralStatus)
            val layoutManager = LinearLayoutManager(context)
            binding!!.apply {
                rvOngoingReferral.apply {
                    setHasFixedSize(true)
                    this.layoutManager = layoutManager
                    // The footer shows the paging state of further pages below the last row.
                    adapter = referralAdapter.withLoadStateFooter(
                        footer = PaginateLoadStateAdapter())
                }
            }
        }
        if (activity != null && isAdded) {
            binding!!.let { binding ->
                // Switches between shimmer, list and empty state, and reports paging errors
                referralAdapter.addLoadStateListener { loadState ->
                    val shimmerLayout = binding.referralShimmerLayout
                    val referralLayout = binding.rvOngoingReferral
                    val emptyStateLayout = binding.clEmptyState
                    // Example: refresh finishes with 0 items, so the empty state shows; with 5
                    // items the list shows instead.
                    when {
                        loadState.refresh is LoadState.Loading -> {
                            shimmerLayout.showView()
                            shimmerLayout.startShimmer()
                            referralLayout.hideView()
                            emptyStateLayout.hideView()
                        }
                        loadState.refresh is LoadState.NotLoading && referralAdapter.itemCount < 1 -> {
                            shimmerLayout.stopShimmer()
                            shimmerLayout.visibility = View.GONE
                            referralLayout.hideView()
                            emptyStateLayout.showView()
                        }
                        else -> {
                            shimmerLayout.stopShimmer()
                            shimmerLayout.visibility = View.GONE
                            referralLayout.showView()
                            emptyStateLayout.hideView()
                        }
                    }
                    // Redraws every row on each load-state change.
                    referralAdapter.notifyDataSetChanged()
                    // Prepend is checked first, then append, then refresh, so one change gives at
                    // most one toast; if append and refresh both fail, only the append message is
                    // shown.
                    val errorState = when {
                        loadState.prepend is LoadState.Error -> loadState.prepend as LoadState.Error
                        loadState.append is LoadState.Error -> loadState.append as LoadState.Error
                        loadState.refresh is LoadState.Error -> loadState.refresh as LoadState.Error
                        else -> null
                    }
                    errorState?.let {
                        shimmerLayout.stopShimmer()
                        shimmerLayout.visibility = View.GONE
                        Toast.makeText(
                            context,
                            it.error.message,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        }
        if (isAdded) {
            // The numbers 0, 1 and 2 tell the observer which of the three live data it is attached
            // to.
            viewModel.referralRewardLiveData.observe(viewLifecycleOwner, PendingFragmentObserver(this, 0))
            viewModel.referralRemindLiveData.observe(viewLifecycleOwner, PendingFragmentObserver(this, 1))
            viewModel.errorLiveData.observe(viewLifecycleOwner, PendingFragmentObserver(this, 2))
        }
    }

    override fun onResume() {
        super.onResume()
        if (isAdded) {
            // The literals are already upper case, so uppercase() leaves them unchanged.
            val referralStatus = listOf(
                "PENDING".uppercase(), "READY_TO_CLAIM".uppercase())
            // Without this, a second resume would leave two streams submitting to the same
            // adapter.
            referralSubscription?.dispose()
            referralSubscription = viewModel.getReferralListData(referralStatus)
                .subscribe {
                    // Passing the fragment lifecycle ties the submitted paging data to this
                    // fragment.
                    referralAdapter.submitData(lifecycle, it)
                }
        }
    }

    override fun onPause() {
        referralSubscription?.dispose()
        referralSubscription = null
        super.onPause()
    }

    override fun onReferralClicked(id: Int, status: String) {

        if (isAdded) {
            when {
                // Statuses other than "claim" and "remind" fall through and do nothing.
                status == "claim" -> {
                    if(!referralStatus.isNullOrEmpty() && referralStatus == "SUSPENDED") {
                        val title = resources.getString(R.string.claim_limit_pass_title)
                        val desc = resources.getString(R.string.claim_limit_pass_description)
                        val bottomSheetDialog =
                            BaseSingleButtonBottomSheetDialog(activity, title, desc, "")
                        bottomSheetDialog.show()
                    }
                    else {
                        (activity as ReferralListActivity).showLoading()
                        // The claim call takes the row id widened to Long, while the reminder call
                        // below takes it as Int.
                        viewModel.referralRewardById(false, id.toLong())
                    }
                }
                status == "remind" -> {
                    (activity as ReferralListActivity).showLoading()
                    viewModel.sendReferralReminder(id)
                }
            }
        }
    }

    /**
     * The user's status, which comes with the activity's summary after the list is set up: the
     * claim check and the rows read it from then on.
     */
    fun setUserReferralStatus(status: String?) {
        // With no arguments bundle nothing is stored, and a later onViewCreated would read a null
        // status.
        arguments?.putString("userReferralStatus", status)
        referralStatus = status
        // The adapter may not exist yet; then the status waits in the field and the arguments
        // until onViewCreated builds the adapter with it.
        if (::referralAdapter.isInitialized) {
            referralAdapter.source = status
            referralAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Ignores its argument and reloads the paging data from the start.
     */
    private fun handleRefreshState(state: Any?) {
        referralAdapter.refresh()
    }

    /**
     * Shows the error's text as a short toast.
     */
    private fun handleError(error: Any?) {
        Toast.makeText(context, error?.toString(), Toast.LENGTH_SHORT).show()
    }

    /**
     * Only reveals the empty state; the list and shimmer keep whatever visibility they had.
     */
    private fun handleEmpty(state: Any?) {
        binding?.clEmptyState?.showView()
    }

    /**
     * Shows the same claim-limit bottom sheet as a claim by a SUSPENDED user.
     */
    override fun onRefreshRequested() {
        val title = resources.getString(R.string.claim_limit_pass_title)
        val desc = resources.getString(R.string.claim_limit_pass_description)
        val bottomSheetDialog = BaseSingleButtonBottomSheetDialog(activity, title, desc, "")
        bottomSheetDialog.show()

    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
