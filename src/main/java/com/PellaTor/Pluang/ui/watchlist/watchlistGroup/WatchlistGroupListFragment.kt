/*
 * Lists the user's watchlist groups and creates new ones through a bottom sheet. Two flows from
 * the shared WatchlistViewModel drive the screen. watchlistGroupState toggles the shimmer, draws
 * the rows or shows an error snackbar. createWatchlistState turns a finished create into a fresh
 * load of the groups. Both collectors start in onViewCreated before the first getWatchlistGroup
 * call. binding exists only between onCreateView and onDestroyView, so the collectors read it
 * through a null check.
 */
package com.pellator.Pluang.ui.watchlist.watchlistGroup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.PellaTor.R
import com.PellaTor.databinding.FragmentWatchlistGroupListBinding
import com.google.android.material.textfield.TextInputEditText
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.watchlist.CreateWatchlistTextWatcher
import com.pellator.Pluang.ui.watchlist.WatchlistDialogUtil
import com.pellator.Pluang.ui.watchlist.WatchlistViewModel
import com.pellator.Pluang.ui.watchlist.watchlistListing.WatchlistAssetListingFragment
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.replaceWatchlistFragment
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.uiUtils.UiComponents.SnackbarIconState
import com.pellator.Pluang.utils.uiUtils.UiComponents.SnackbarState
import com.pellator.Pluang.utils.uiUtils.UiComponents.getCustomSnackbar
import com.pellator.domain.base.uiStates.NetworkUIState
import com.pellator.domain.model.synoRio.watchlistHome.CustomWatchlistData
import com.pellator.domain.model.synoRio.watchlistHome.WatchlistGroupRequest
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import watchlist.WatchlistGroupClickListener

/**
 * The user's watchlist groups, under a row that creates a new one (name and emoji); the edit icon
 * opens the groups for reordering (WatchlistGroupClickListener), back leaves the screen.
 */
class WatchlistGroupListFragment : BaseAndroidFragment() {

    /**
     * Null outside the view's lifetime: it is set in onCreateView and cleared in onDestroyView, so
     * the fragment keeps no destroyed view.
     */
    var binding: FragmentWatchlistGroupListBinding? = null
    /**
     * Scoped to the activity, so any fragment of that activity that asks for WatchlistViewModel
     * gets the same instance, including its createWatchlist flag.
     */
    lateinit var viewModel: WatchlistViewModel

    /** The rows shown: the create row first, then the groups. */
    var watchlists: MutableList<CustomWatchlistData>? = null
    var requestKey: String? = null
    /**
     * One helper serves every create sheet: it sets the confirm button's state, opens the emoji
     * picker and holds the picked emoji that the request sends.
     */
    private val dialogUtil = WatchlistDialogUtil()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_watchlist_group_list, container, false)
        binding = FragmentWatchlistGroupListBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity().applicationContext as MainApplication).component.inject(this)
        viewModel = ViewModelProvider(requireActivity())[WatchlistViewModel::class.java]
        binding?.backIcon?.setOnClickListener(WatchlistGroupClickListener(this, 0))
        binding?.addIcon?.setOnClickListener(WatchlistGroupClickListener(this, 1))

        // collectLatest in the view's lifecycle scope stops when the view is destroyed, and a
        // newer state cancels the handling of an older one.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.watchlistGroupState.collectLatest { state ->
                val binding = binding ?: return@collectLatest
                when (state) {
                    is NetworkUIState.Loading -> showView(binding.shimmerLayout)
                    is NetworkUIState.Success -> {
                        hideView(binding.shimmerLayout)
                        // A null watchlists list still draws the create row on its own.
                        showGroups(state.data.watchlists)
                    }
                    is NetworkUIState.Error -> {
                        hideView(binding.shimmerLayout)
                        showError(state)
                    }
                    is NetworkUIState.Uninitialised -> {}
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.createWatchlistState.collectLatest { state ->
                when (state) {
                    is NetworkUIState.Success -> {
                        // Launched apart so the reset below does not wait for the reload to
                        // finish.
                        viewLifecycleOwner.lifecycleScope.launch { viewModel.getWatchlistGroup() }
                        // Resetting means a collector started later, as after the view is
                        // recreated, does not reload or show the same error again; the reset value
                        // itself falls to the else branch.
                        viewModel.createWatchlistState.value = NetworkUIState.Uninitialised()
                    }
                    is NetworkUIState.Error -> {
                        showError(state)
                        viewModel.createWatchlistState.value = NetworkUIState.Uninitialised()
                    }
                    else -> {}
                }
            }
        }
        // First load for this view; its Loading, Success or Error state reaches the collector
        // above.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.getWatchlistGroup() }
        // Opened to create a watchlist: the create sheet shows at once.
        if (viewModel.createWatchlist) {
            // Cleared before the sheet opens, so recreating the view does not open it a second
            // time.
            viewModel.createWatchlist = false
            showCreateWatchlistDialog()
        }
    }

    /** Reloads the groups, as when the screen that changed them hands back its request key. */
    suspend fun initObserverCoroutine(key: String) {
        // The reload's result arrives through watchlistGroupState like any other load.
        requestKey = key
        viewModel.getWatchlistGroup()
    }

    private fun showGroups(groups: List<CustomWatchlistData>?) {
        // The placeholder row with null fields is the create row, whose callback is
        // showCreateWatchlistDialog; with two groups, rows holds three items.
        val rows = mutableListOf(CustomWatchlistData(null, 0, false, null, false, null, 0, false, 1, 0))
        groups?.let { rows.addAll(it) }
        watchlists = rows
        binding?.recyclerView?.apply {
            // A new layout manager and adapter are set on every Success, so the list is rebuilt
            // from the latest rows.
            layoutManager = LinearLayoutManager(context)
            // A group's row opens its listing, told how many groups the user has (its delete keeps one).
            adapter = WatchlistGroupListAdapter(rows, { _, id, _ ->
                activity?.replaceWatchlistFragment(
                    WatchlistAssetListingFragment.newInstance(id.toInt(), groups?.size ?: 0), "WatchlistAssetListingFragment"
                )
            }, ::showCreateWatchlistDialog, false)
        }
    }

    /** The create sheet: a name of 1 to 24 characters and an optional emoji. */
    fun showCreateWatchlistDialog() {
        // With no context the fragment is detached, so no sheet opens and no event is tracked.
        val context = context ?: return
        eventHelper.trackEvent("create_new_watchlist_clicked")
        val dialog = BaseBottomSheetDialog(context, R.layout.bottom_dialog_create_watchlist_edit_text_button)
        val confirm = dialog.findViewById<AppCompatButton>(R.id.second_btn)
        val name = dialog.findViewById<TextInputEditText>(R.id.et_watchlist_name)
        // Confirm starts disabled; the text watcher then sets it as the name changes.
        dialogUtil.setButtonEnabledState(confirm, false)
        name?.addTextChangedListener(CreateWatchlistTextWatcher(dialogUtil, confirm))
        // The emoji picked on the emoji sheet shows in the create sheet's emoji.
        dialogUtil.emojiTextView = dialog.findViewById(R.id.tv_emoji)
        dialog.findViewById<ConstraintLayout>(R.id.cl_emoji)?.setOnClickListener { dialogUtil.openEmojiDialog(context) }
        dialog.findViewById<AppCompatButton>(R.id.first_btn)?.setOnClickListener { dialog.dismiss() }
        confirm?.setOnClickListener {
            // The name is trimmed, so leading and trailing spaces are not sent.
            val request = WatchlistGroupRequest(dialogUtil.selectedEmojiLiveData.value, name?.text?.toString()?.trim(), null)
            // The sheet closes at once; the result comes back through createWatchlistState, which
            // reloads the groups or shows the error.
            viewLifecycleOwner.lifecycleScope.launch { viewModel.createWatchlist(request) }
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun showError(state: NetworkUIState.Error) {
        // The snackbar text is the message ErrorHelper derives from the coroutine error.
        activity?.getCustomSnackbar(SnackbarState.NEGATIVE, SnackbarIconState.ICON_INFO,
            message = ErrorHelper.fromCoroutinesError(state.error).message)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object
}
