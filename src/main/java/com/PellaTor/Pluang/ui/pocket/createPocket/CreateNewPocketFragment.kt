/*
 * Drives the screen for creating a new pocket or reusing an existing one. It reads pocket data
 * from an activity-scoped CreateNewPocketViewModel, shows the chosen assets in a list, and hands
 * off to the asset selector fragment or to the allocation activity. The selected-asset LiveData is
 * the shared state, and every change to it redraws the list, the add-asset controls and the
 * Continue button. A pocket id in pocketData switches the screen into reuse mode. Reuse mode skips
 * fetching the asset limit and never shows the small add-asset button. PocketNameWatcher stores
 * the typed name in the view model's emojiUnicode, and updateContinueButton and
 * openCreateAllocation read it back from there.
 */
package com.pellator.Pluang.ui.pocket.createPocket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.PellaTor.R
import com.PellaTor.databinding.FragmentCreateNewPocketBinding
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.ui.pocket.NewCreatePocketAllocationActivity
import com.pellator.Pluang.ui.pockets.toAllocationItems
import pocket.CreateNewPocketClickListener
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.replaceFragment
import com.pellator.Pluang.utils.setButtonEnabled
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.synoRio.synoRioTiles.TileInfo
import com.pellator.domain.model.pocket.CreateNewPocketData
import com.pellator.domain.model.pocket.PocketDetailRequest
import com.pellator.domain.model.pocket.PocketInputRequest
import com.pellator.domain.model.pocket.PocketSearchAssetItem
import com.pellator.domain.model.pocket.PocketTradingStatusResponse
import java.util.Locale

class CreateNewPocketFragment : BaseAndroidFragment(), ImojiClickListener, PocketDeleteAssetListListener {

    companion object {
        /**
         * Bundle key under which the asset limit is passed to SelectPocketAssetListFragment.
         */
        private const val MAX_POCKET_ASSET_COUNT = "max_pocket_asset_count"
    }

    var binding: FragmentCreateNewPocketBinding? = null
    var viewModel: CreateNewPocketViewModel? = null
    var emojiSheet: SelectEmojiDialogBottomSheetFragment? = null
    var assetListAdapter: PocketDeleteAssetListAdapter? = null
    var pocketData: CreateNewPocketData? = null
    /**
     * Set in initView when pocketData carries a pocket id. It gates the limit fetch and the small
     * add button, and it is also handed to the list adapter.
     */
    var isReusePocket: Boolean = false
    var tradingStatus: PocketTradingStatusResponse? = null
    /**
     * Limit used to dim the small add button and passed to the selector; it stays 5 until
     * something assigns another value.
     */
    var maxAssetCount: Int = 5

    /**
     * Reused pockets skip the limit request, so maxAssetCount keeps its default for them.
     */
    override fun onDataRefresh() {
        if (!isReusePocket) {
            viewModel?.getPocketMaxAssetCount()
        }
    }

    fun isActivityReady(): Boolean = isAdded && activity != null

    /**
     * Builds a PocketDetailRequest from view model state and starts the allocation activity with
     * the selected assets converted by toAllocationItems. The pocket type falls back to
     * "userdefined" when pocketData or its type is null. emojiUnicode, which PocketNameWatcher
     * fills with the typed name, is passed along.
     */
    fun openCreateAllocation() {
        if (!isActivityReady()) return
        activity?.let { activity ->
            viewModel?.let {
                val pocketRequest = PocketDetailRequest(
                    null,
                    it.currency,
                    pocketData?.pocketId,
                    pocketData?.pocketType ?: "USERDEFINED".lowercase(Locale.ROOT),
                    it.emojiUnicode,
                    it.getIconUrlOrDefault()
                )
                val pocketList = viewModel?.selectedAssets?.value.toAllocationItems()
                val defaultAllocationType = pocketData?.defaultAllocationType
                startActivity(
                    NewCreatePocketAllocationActivity.createIntent(
                        activity,
                        pocketRequest,
                        pocketList,
                        defaultAllocationType
                    )
                )
            }
        }
    }

    fun openAssetSelector() {
        if (!isActivityReady()) return
        // Only a CreateNewPocketActivity host can take the fragment replacement; with any other
        // host the call does nothing.
        val activity = activity as? CreateNewPocketActivity ?: return
        replaceFragment(
            activity,
            R.id.content_main,
            SelectPocketAssetListFragment().apply {
                arguments = Bundle().apply {
                    putInt(MAX_POCKET_ASSET_COUNT, maxAssetCount)
                }
            },
            "pocket",
            true
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_create_new_pocket, container, false)
        val binding = FragmentCreateNewPocketBinding.bind(view)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isActivityReady()) return

        // The view model is scoped to the activity, so fragments of the same activity that request
        // it get the same instance. It must be set before initView, which reads pocketData and the
        // selected assets.
        val activity = this.requireActivity()
        viewModel = ViewModelProvider(activity).get(CreateNewPocketViewModel::class.java)
        pocketData = viewModel?.pocketData

        initView()
        setupRecyclerView()
        initObservers()
        // Runs after the observers are registered, so the limit fetched here reaches
        // PocketFragmentObserver.
        onDataRefresh()
    }

    private fun initView() {
        if (!isActivityReady()) return
        val binding = this.binding!!

        // A non-null pocket id means an existing pocket is being reused, so its icon and assets
        // are copied into the view model.
        pocketData?.pocketId?.let {
            if (isActivityReady()) {
                isReusePocket = true
                binding.header.headerText.text = getString(R.string.resue_pocket)
                binding.tvSelectAsset.text = getString(R.string.selected_assets)
                viewModel?.iconUrl = pocketData?.pocketIcon
                ImageHelper.loadImageWithFade(context, pocketData?.pocketIcon, binding.ivPocket, R.color.graycc)
                viewModel?.let { viewModel ->
                    val selectedAssets = ArrayList<PocketSearchAssetItem>()
                    // Each stored asset becomes a search item carrying only TileInfo and category.
                    // An asset without an id gets a null TileInfo rather than being dropped.
                    pocketData?.selectedAssetList?.forEach { assetItem ->
                        val info = assetItem.assetId?.let { assetId ->
                            TileInfo(
                                assetId = assetId.toInt(),
                                assetCode = assetItem.assetCode,
                                icon = assetItem.assetIcon,
                                name = assetItem.assetName
                            )
                        }
                        selectedAssets.add(
                            PocketSearchAssetItem(
                                info, null, null, null, null, null,
                                assetItem.assetCategory, null, null, false, null, false, null
                            )
                        )
                    }
                    viewModel.setSelectedAssets(selectedAssets)
                }
                refreshAssetList()
            }
        } ?: run {
            binding.header.headerText.text = getString(R.string.create_new_pocket)
            ImageHelper.loadImageWithFade(context, viewModel?.getIconUrlOrDefault(), binding.ivPocket, R.color.graycc)
        }

        // Initial add-asset controls: the large prompt when nothing is selected, otherwise the
        // small button, which only new pockets show.
        if (isActivityReady()) {
            val noSelectedAssets = viewModel?.selectedAssets?.value.isNullOrEmpty()
            if (noSelectedAssets) {
                showView(binding.tvAddAsset)
                hideView(binding.clAddAssetSmall)
            } else {
                if (!isReusePocket) {
                    showView(binding.clAddAssetSmall)
                }
                hideView(binding.tvAddAsset)
            }
        }

        binding.header.backButton.setOnClickListener {
            activity?.finish()
        }

        binding.btnContinue.setButtonEnabled(false)
        binding.tvAddAsset.setOnClickListener { openAssetSelector() }
        binding.clAddAssetSmall.setOnClickListener { openAssetSelector() }
        binding.ivPocketImageEdit.setOnClickListener {
            emojiSheet = SelectEmojiDialogBottomSheetFragment().apply { listener = this@CreateNewPocketFragment }
            emojiSheet?.show(childFragmentManager, emojiSheet?.tag)
        }
        binding.etPocketName.addTextChangedListener(PocketNameWatcher(this, binding))
        binding.btnContinue.setOnClickListener(CreateNewPocketClickListener(this, 4))
    }

    private fun setupRecyclerView() {
        if (!isAdded) return
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding!!.rvAsset.apply {
            this.layoutManager = layoutManager
            itemAnimator = DefaultItemAnimator()
        }
    }

    private fun initObservers() {
        // Any change to the selected list, including the reassignment in onDelete, redraws the
        // list and rechecks Continue.
        viewModel?.selectedAssets?.observe(viewLifecycleOwner) {
            refreshAssetList()
        }
        // The limit, the trading status and the name check, each handled by its PocketFragmentObserver mode.
        viewModel?.maxAssetCount?.observe(viewLifecycleOwner, PocketFragmentObserver(this, 1))
        viewModel?.tradingStatus?.observe(viewLifecycleOwner, PocketFragmentObserver(this, 2))
        viewModel?.nameExistState?.observe(viewLifecycleOwner, PocketFragmentObserver(this, 3))
    }

    /** No limit came: the limit hint is hidden and the default maxAssetCount stays. */
    fun setPocketMaxCountView() = hideView(binding!!.tvMaxAssetCount)

    override fun onEmojiClick(emojiUrl: String) {
        if (!isActivityReady()) return
        viewModel?.iconUrl = emojiUrl
        val iconUrl = viewModel?.getIconUrlOrDefault()
        val binding = this.binding!!
        ImageHelper.loadImageWithFade(context, iconUrl, binding.ivPocket, R.color.graycc)
        emojiSheet?.dismiss()
        updateContinueButton()
    }

    fun refreshAssetList() {
        if (!isActivityReady()) return
        val binding = this.binding!!
        val assets = viewModel?.selectedAssets?.value
        val assetCount = assets?.size ?: 0

        // The adapter is created once; after that only its items are swapped, followed by a full
        // refresh. It is reattached to the RecyclerView on every call.
        assetListAdapter?.apply {
            this.items = assets
            notifyDataSetChanged()
        } ?: run {
            assetListAdapter = PocketDeleteAssetListAdapter(
                requireContext(),
                this@CreateNewPocketFragment,
                isReusePocket,
                assets
            )
        }
        binding.rvAsset.adapter = assetListAdapter

        if (assetCount > 0) {
            hideView(binding.tvAddAsset)
            if (!isReusePocket) {
                binding.clAddAssetSmall.apply {
                    // At or above the limit the small button is only dimmed, and its click
                    // listener stays set. For example, 5 of 5 assets gives alpha 0.3, while 4 of 5
                    // gives 1.
                    alpha = if (assetCount >= maxAssetCount) 0.3f else 1f
                }
                showView(binding.clAddAssetSmall)
            }
        } else {
            showView(binding.tvAddAsset)
            hideView(binding.clAddAssetSmall)
        }

        updateContinueButton()
    }

    fun updateContinueButton() {
        if (!isActivityReady()) return
        val binding = this.binding!!
        val assets = viewModel?.selectedAssets?.value ?: emptyList()
        val assetCount = assets.size
        val hasValidName = viewModel?.emojiUnicode?.isNotEmpty() == true

        // Continue needs at least two assets and a non-empty name in emojiUnicode. Two assets with
        // the name "Savings" enables it; one asset or a blank name keeps it disabled.
        val shouldEnable = assetCount > 1 && hasValidName
        binding.btnContinue.setButtonEnabled(shouldEnable)
    }

    /**
     * Removes the entry whose asset id matches the deleted item. The list is then reassigned to
     * the LiveData so its observers refresh.
     */
    override fun onDelete(item: PocketSearchAssetItem) {
        val currentAssets = viewModel?.selectedAssets?.value
        viewModel?.apply {
            // The list is changed in place, so currentAssets reflects the removal below.
            val assets = selectedAssets.value as MutableList<PocketSearchAssetItem>
            val itemToRemove = assets.find { it.info?.assetId == item.info?.assetId }
            if (itemToRemove != null) {
                assets.remove(itemToRemove)
                selectedAssets.value = assets
            }
        }

        // Counts what remains after the removal. Deleting one of 3 assets leaves 2, which requests
        // a trading status check for the remaining assets; leaving 1 or 0 skips the check.
        val assetCount = currentAssets?.size ?: 0
        if (assetCount > 1) {
            val assetList = viewModel?.selectedAssets?.value.toAllocationItems()
            if (isActivityReady()) {
                viewModel?.checkTradingStatus(
                    PocketInputRequest(null, assetList, null, null, null, null, null)
                )
            }
        }

        // Emptying the list also clears the stored pocketName.
        if (currentAssets?.isEmpty() == true) {
            viewModel?.pocketName = null
        }
    }
}
