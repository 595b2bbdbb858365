/*
 * Shows the user's watchlist groups so they can be reordered by dragging and removed, then saves
 * the new order when the user leaves. The list arrives as a JSON argument and is parsed into
 * watchlistData. The adapter and the drag callback both work on that same list object, so a drag
 * changes the order that is later sent. hasChanges and selectedNames are filled by the adapter
 * callbacks and read by handleOnBackPress. That method either starts the order request or just
 * goes back, and the collector of customWatchlistOrderState closes the screen once the request
 * ends.
 */
package com.pellator.Pluang.ui.watchlist.watchlistGroup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.FragmentEditWatchlistGroupBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.ui.watchlist.WatchlistViewModel
import com.pellator.Pluang.utils.uiUtils.UiComponents.SnackbarIconState
import com.pellator.Pluang.utils.uiUtils.UiComponents.SnackbarState
import com.pellator.Pluang.utils.uiUtils.UiComponents.getCustomSnackbar
import com.pellator.domain.base.uiStates.NetworkUIState
import com.pellator.domain.model.synoRio.watchlistHome.CustomOrderWatchlistRequest
import com.pellator.domain.model.synoRio.watchlistHome.CustomWatchlistData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Collections
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class EditWatchlistGroupFragment: BaseAndroidFragment()  {

    private var _binding: FragmentEditWatchlistGroupBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    private lateinit var viewModel: WatchlistViewModel
    private val gson = Gson()
    private var itemTouchHelper: ItemTouchHelper? = null
    /**
     * Decides in handleOnBackPress whether to send the order or just leave.
     */
    private var hasChanges = false
    private var watchlistData: List<CustomWatchlistData>?=null
    /**
     * Reused for each save and cleared before it is filled again.
     */
    private val watchlistIds = arrayListOf<Int>()
     /**
      * Collects the names reported by the remove callback, sent to analytics as a list string such
      * as "[A, B]".
      */
     val selectedNames = arrayListOf<String>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View
    {
        val rootView = inflater.inflate(R.layout.fragment_edit_watchlist_group, container, false)
        _binding = FragmentEditWatchlistGroupBinding.bind(rootView)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        val appContext = requireActivity().applicationContext as MainApplication
        appContext.component.inject(this)

        // Scoped to the activity, so canExitEditGroup and the order state are shared beyond this
        // fragment.
        viewModel = ViewModelProvider(requireActivity()).get(WatchlistViewModel::class.java)

        arguments?.getString("dataList")?.let {
            // The TypeToken keeps the element type, so Gson builds CustomWatchlistData objects
            // rather than maps.
            val typeToken = object : TypeToken<List<CustomWatchlistData>>() {}.type
            watchlistData = gson.fromJson(it, typeToken)
        }

        val headerBinding = binding.header
        headerBinding.headerText.text = getString(R.string.edit_watchlist)
        headerBinding.backButton.setOnClickListener {
            handleOnBackPress()
        }

        // The cast gives the adapter the same list instance that onMove swaps and
        // handleOnBackPress reads.
        val adapter = EditWatchlistGroupDraggableAdapter(
            watchlistData as MutableList<CustomWatchlistData>,
            onStartDrag = { holder ->
                itemTouchHelper?.let {
                    // Long-press drag is disabled, so any drag starts here, and starting one
                    // counts as a change.
                    hasChanges = true
                    it.startDrag(holder)
                }
            }, onRemoveItemClick = { name, hasData, isRemoved ->
                name?.let {
                    selectedNames.add(it)
                }
                hasChanges = hasData
                if (isRemoved){
                    activity?.getCustomSnackbar(
                        SnackbarState.POSITIVE,
                        SnackbarIconState.ICON_INFO,
                        message = getString(R.string.you_have_keep_atlest_one_watchlist)
                    )
                }
            }
        )

        binding.rvAsset.adapter = adapter
        binding.rvAsset.layoutManager = LinearLayoutManager(binding.rvAsset.context)

        // Only up and down drags are allowed, and 0 turns off swipe directions.
        val dragCallback = object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                val fromPos = viewHolder.bindingAdapterPosition
                val toPos = target.bindingAdapterPosition
                watchlistData?.let{
                    // Each call swaps one pair, so moving A down two places turns [A,B,C] into
                    // [B,A,C] and then [B,C,A].
                    Collections.swap(it, fromPos, toPos)
                }
                recyclerView.adapter?.notifyItemMoved(fromPos, toPos)
                return false
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) { /* No swipe action */ }

            // Drags start only through the onStartDrag callback above.
            override fun isLongPressDragEnabled(): Boolean = false
        }

        itemTouchHelper = ItemTouchHelper(dragCallback)
        itemTouchHelper?.attachToRecyclerView(binding.rvAsset)

        viewModel.isLoadingGroups.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading == true) resetActivityState() else dismissActivityDialog()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collected in the view lifecycle scope, so collection stops when the view is
            // destroyed.
            viewModel.customWatchlistOrderState.collectLatest {
                when (it) {
                    is NetworkUIState.Loading -> {
                        resetActivityState()
                    }
                    is NetworkUIState.Success -> {
                        dismissActivityDialog()
                        // Set before onBackPressed, the same way as the no-change path in
                        // handleOnBackPress.
                        viewModel.canExitEditGroup = true
                        // Resetting the shared state stops a later collector from seeing Success
                        // again and closing the screen at once.
                        viewModel.customWatchlistOrderState.value = NetworkUIState.Uninitialised()
                        activity?.onBackPressed()
                    }
                    is NetworkUIState.Error -> {
                        // On error the screen also closes, but canExitEditGroup is not set here.
                        viewModel.customWatchlistOrderState.value = NetworkUIState.Uninitialised()
                        dismissActivityDialog()
                        activity?.onBackPressed()
                    }

                    is NetworkUIState.Uninitialised -> {}
                }
            }

        }

    }

    // Saves the new group order when something changed, otherwise just goes back.
    fun handleOnBackPress() {
        // Skipped when the fragment is not attached, because viewLifecycleOwner and activity are
        // needed below.
        if (isAdded){
            if (hasChanges){
                watchlistData?.let { data ->
                    watchlistIds.clear()
                    // IDs follow the current list order, so [B,C,A] with ids 2, 3, 1 sends
                    // [2,3,1].
                    if (data.isNotEmpty()){
                        data.forEach {
                            watchlistIds.add(it.id)
                        }
                    }
                }
                // The request runs asynchronously, and the screen closes only when the state
                // collector sees Success or Error.
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.customWatchlistOrder(
                        CustomOrderWatchlistRequest(watchlistIds)
                )
                }
                // Fires on every save, even one that only reordered, in which case the name list
                // is "[]".
                eventHelper.trackEventWithParamsAndBundle("delete_watchlist_group_clicked", hashMapOf(
                    "watchlist_group_name" to selectedNames.toString()
                ),
                    Bundle().apply{
                        putString("watchlist_group_name" , selectedNames.toString())
                    })
            }else{
                viewModel.canExitEditGroup = true
                activity?.onBackPressed()
            }

        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the destroyed view is not kept in memory.
        _binding = null
    }

    companion object

}
