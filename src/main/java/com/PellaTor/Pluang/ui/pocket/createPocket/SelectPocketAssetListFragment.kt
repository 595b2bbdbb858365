/*
 * Lets the user pick assets for a new pocket from a paged, searchable list that is split into
 * category tabs. Typing in the search box or switching tabs updates AddPocketAssetViewModel's
 * keyword or currency code and then calls callPocketAssetSearchApi, which subscribes to a fresh
 * paging stream and drops the previous subscription. The adapter reports selections back through
 * onPocketAssetsSelected, which keeps the fragment's selectedAssets map, locks the tabs to the
 * current category once anything is chosen and colours the Done button. The chosen category is
 * written into the activity-scoped CreateNewPocketViewModel, and that view model's earlier
 * selection seeds the list when the view is created.
 */
package com.pellator.Pluang.ui.pocket.createPocket

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import com.PellaTor.R
import com.PellaTor.databinding.FragmentSelectPocketAssetListBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.ui.explore.exploreListing.adapter.SearchAdapter
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setButtonEnabled
import com.pellator.Pluang.utils.showCustomToast
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.explore.SubAssetItem
import com.pellator.domain.model.synoRio.ClickAction
import com.pellator.domain.model.synoRio.synoRioTiles.TileInfo
import com.pellator.domain.model.pocket.ChipInfo
import com.pellator.domain.model.pocket.PocketSearchAssetItem
import com.google.android.material.tabs.TabLayout
import pocket.PocketPagingDataConsumer
import pocket.SelectPocketAssetClickListener
import app.ui.clicks.PocketSearchClearClickListener
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SelectPocketAssetListFragment : BaseAndroidFragment(), SearchAdapter.SearchClickListener,
    OnPocketAssetClickListener {
    companion object Companion
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to this fragment and built with the injected factory, so it is only usable after
     * onViewCreated has run; it holds the keyword and currency code that are set before each
     * search.
     */
    lateinit var addPocketAssetViewModel: AddPocketAssetViewModel
    /**
     * Scoped to the activity, so other fragments of the same activity see the same instance; here
     * it supplies the earlier selection and receives the pocket name from the chosen tab.
     */
    var createNewPocketViewModel: CreateNewPocketViewModel? = null
    /**
     * Nulled in onDestroyView; code reached from async callbacks checks it for null, while the !!
     * uses assume the view still exists.
     */
    var binding: FragmentSelectPocketAssetListBinding? = null
    var adapter: PocketAssetListAdapter? = null
    /**
     * Current paging subscription; it is replaced on every search and disposed in onDestroy, not
     * in onDestroyView.
     */
    private var searchDisposable: Disposable? = null

    /**
     * Selected assets keyed by assetId, in insertion order; the adapter is given this same
     * instance in onViewCreated, and onPocketAssetsSelected swaps in whatever map the adapter
     * reports.
     */
    var selectedAssets: LinkedHashMap<Int, PocketSearchAssetItem> = LinkedHashMap()
    var chipInfos: List<ChipInfo>? = null
    private var selectedTabPosition: Int = 0
    /**
     * True until the first tab selection, so that first selection keeps the selection restored
     * from CreateNewPocketViewModel instead of clearing it.
     */
    private var isInitialTab: Boolean = true
    /**
     * Maximum number of selectable assets, passed to the adapter.
     */
    private var maxPocketAssetCount: Int = 5

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity?.applicationContext as MainApplication).component.inject(this)
        // getInt returns 0 for a missing key rather than null, so the fallback of 5 applies only
        // when there are no arguments at all; arguments without the key give 0.
        maxPocketAssetCount = arguments?.getInt("max_pocket_asset_count") ?: 5
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSelectPocketAssetListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the paging subscription only when the fragment itself is destroyed, so the
        // subscription survives the view being recreated.
        searchDisposable?.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Returns early if the fragment was detached before its view was set up, since both view
        // models need the activity.
        if (!isAdded || activity == null) return

        createNewPocketViewModel = ViewModelProvider(requireActivity())[CreateNewPocketViewModel::class.java]
        addPocketAssetViewModel = ViewModelProvider(this, viewModelFactory)[AddPocketAssetViewModel::class.java]
        binding!!.let { binding ->

            binding.etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    if (editable == null) return
                    // Each change launches its own coroutine that waits 500 ms and then reads the
                    // Editable, which is the field's live text buffer; every pending coroutine
                    // therefore searches with the text present at that moment, so typing "go"
                    // quickly yields two searches for "go".
                    lifecycleScope.launch {
                        delay(500)
                        val query = editable.toString().trim()
                        addPocketAssetViewModel.searchKeyword = query
                        callPocketAssetSearchApi()
                        // The view may be gone after the delay, so the fragment's nullable binding
                        // is used here rather than the captured one.
                        this@SelectPocketAssetListFragment.binding?.ivCross?.run {
                            if (query.isEmpty()) {
                                hideView()
                            } else {
                                showView()
                            }
                        }
                    }
                }
            })
            binding.headerLayout.doneButton.setOnClickListener(
                SelectPocketAssetClickListener(this, 0)
            )


            binding.headerLayout.apply {
                headerText.text = getString(R.string.add_asset)
                backIv.setOnClickListener(
                    SelectPocketAssetClickListener(this@SelectPocketAssetListFragment, 1)
                )
            }

            // Disable Done button initially
            disableDoneButton()


            binding.ivCross.apply {
                hideView()
                setOnClickListener(PocketSearchClearClickListener(8, binding, this@SelectPocketAssetListFragment))
            }


            binding.tlPocketChips.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab ?: return
                    val chips = addPocketAssetViewModel.chipsState.value
                    selectedTabPosition = tab.position
                    // Only positions that exist in the loaded chip list trigger work; a tab at
                    // position 3 with three chips does nothing.
                    if (chips?.data?.size!! > selectedTabPosition) {
                        chips?.data?.get(selectedTabPosition)?.let { chip ->
                            createNewPocketViewModel?.pocketName = chip.category ?: ""
                            addPocketAssetViewModel.currencyCode = chip.category ?: ""
                            // Reset selection when switching tabs, but not on initial load
                            if (!isInitialTab) {
                                adapter?.clearSelections()
                            } else {
                                isInitialTab = false
                            }
                            // Empties the list before the new search so that items from the
                            // previous category are not shown while the new ones load.
                            adapter?.submitData(lifecycle, PagingData.empty())
                            adapter?.notifyDataSetChanged()
                        }
                        callPocketAssetSearchApi()
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}
                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })

            // Initialize selectedAssets from ViewModel if available
            val viewModelSelectedAssets = createNewPocketViewModel?.selectedAssets?.value
            // Rebuilds the local map from the shared view model so that earlier choices are kept;
            // assets whose info is null are skipped, and a repeated assetId keeps the later asset.
            if (viewModelSelectedAssets != null && viewModelSelectedAssets.isNotEmpty()) {
                selectedAssets.clear()
                for (asset in viewModelSelectedAssets) {
                    asset.info?.let {
                        selectedAssets[it.assetId] = asset
                    }
                }
            }
            
            adapter = PocketAssetListAdapter(activity, maxPocketAssetCount, this@SelectPocketAssetListFragment)
            binding.rvAsset.adapter = adapter
            binding.rvAsset.layoutManager = LinearLayoutManager(context)
            // The adapter and the fragment share this map instance until onPocketAssetsSelected
            // replaces the field.
            adapter?.selectedAssets = selectedAssets
            adapter?.addLoadStateListener { loadState ->
                if (isAdded == false)
                    return@addLoadStateListener
                val currentBinding = this@SelectPocketAssetListFragment.binding
                    ?: return@addLoadStateListener


                // Branch order matters: loading shows the shimmer, a finished refresh with zero
                // items shows tvNoResult, and anything else, including a refresh error, shows the
                // list.
                when {
                    loadState.refresh is LoadState.Loading -> {
                        currentBinding.rvAsset.hideView()
                        currentBinding.tvNoResult.hideView()
                        currentBinding.shimmerLayout.startShimmer()
                        currentBinding.shimmerLayout.showView()
                    }

                    loadState.refresh is LoadState.NotLoading && (adapter?.itemCount ?: 0) < 1 -> {
                        currentBinding.rvAsset.hideView()
                        currentBinding.shimmerLayout.stopShimmer()
                        currentBinding.shimmerLayout.hideView()
                        currentBinding.tvNoResult.showView()
                    }

                    else -> {
                        currentBinding.rvAsset.showView()
                        currentBinding.shimmerLayout.stopShimmer()
                        currentBinding.shimmerLayout.hideView()
                        currentBinding.tvNoResult.hideView()
                    }
                }
                // The first error found is taken in the order prepend, append, refresh; if both
                // append and refresh failed, the append error is reported.
                val errorState = loadState.prepend as? LoadState.Error
                    ?: loadState.append as? LoadState.Error
                    ?: loadState.refresh as? LoadState.Error
                errorState?.let {
                    binding.shimmerLayout.stopShimmer()
                    val errorModel = ErrorHelper.fromThrowable(it.error)
                    // Errors that ErrorHelper maps to status code 0 only stop the shimmer and show
                    // no toast.
                    if (errorModel.statusCode != 0) {
                        activity?.let { showCustomToast(100, it, errorModel.errorMessage) }
                    }
                }

            }

            addPocketAssetViewModel.chipsState.observe(viewLifecycleOwner, PocketFragmentObserver(this, 4))

            // Starts a search right away with the view model's current keyword and currency code,
            // before any tab has been selected.
            callPocketAssetSearchApi()
        }
    }

    private fun callPocketAssetSearchApi() {
        addPocketAssetViewModel.let { viewModel ->
            lifecycleScope.launch {
                // The new stream is fetched before the old subscription is disposed and then
                // swapped in, so only the newest stream stays subscribed.
                val flow = viewModel.getPocketAssetSearchData()
                searchDisposable?.dispose()

                searchDisposable = flow.subscribe(PocketPagingDataConsumer(this@SelectPocketAssetListFragment))
            }
        }

    }

    /** The asset list of the category just chosen (PocketFragmentObserver sets the tabs, then calls this). */
    fun setupAssetList() = callPocketAssetSearchApi()

    override fun onSearchClicked() {

    }

    /**
     * Re-runs the search with the current keyword and category.
     */
    override fun onDataRefresh() {
        callPocketAssetSearchApi()
    }


    private fun updateChipTabStyles() {
        val binding = binding!!
        val chips = addPocketAssetViewModel.chipsState.value?.data ?: return
        // Relies on TabLayout's first child being the strip that holds one view per tab, in tab
        // order; missing tab views are skipped.
        for ((index, _) in chips.withIndex()) {
            val tabLayout = binding.tlPocketChips
            val tabStrip = tabLayout.getChildAt(0) as? ViewGroup
            val tabView = tabStrip?.getChildAt(index)
            tabView?.let { tab ->
                if (selectedAssets.keys.size > 0) {
                    tab.isEnabled = index == selectedTabPosition
                    tab.background = ContextCompat.getDrawable(
                        tabLayout.context,
                        R.drawable.tab_drawable_selector_disabled
                    )
                } else {
                    tab.isEnabled = true
                    tab.background = ContextCompat.getDrawable(
                        tabLayout.context,
                        R.drawable.tab_drawable_selector
                    )
                }
            }
        }
    }

    override fun onPocketAssetsSelected(map: LinkedHashMap<Int, PocketSearchAssetItem>) {
        // Fails fast when the view is already gone
        binding!!
        // Replaces the field with the adapter's map rather than copying it.
        this.selectedAssets = map
        // Update chip styles based on selection state
        updateChipTabStyles()
        // Enable/disable Done button based on selection count
        if (this.selectedAssets.keys.size > 1) {
            // Enable Done button
            val doneButton = binding!!.headerLayout.doneButton
            // Done becomes active only with two or more selected assets; a single selection leaves
            // it in the disabled style.
            setButtonEnabled(doneButton, true)
            val context = doneButton.context
            if (context != null) {
                doneButton.setTextColor(ContextCompat.getColor(context, R.color.primaryColor))
            }
        } else {
            // Disable Done button
            disableDoneButton()
        }
    }

    private fun disableDoneButton() {
        // Changes only the text colour to grey; it is used at start-up and whenever fewer than two
        // assets are selected.
        val doneButton = binding!!.headerLayout.doneButton
        val context = doneButton.context
        if (context != null) {
            doneButton.setTextColor(ContextCompat.getColor(context, R.color.gray9BA))
        }
    }

    override fun onAssetClicked(asset: SubAssetItem?) {

    }

    override fun onTileActionClicked(action: ClickAction?, tileInfo: TileInfo?) {

    }
}
