/*
 * Edits one watchlist in a bottom sheet built from its fragment arguments. onViewCreated parses
 * the rows from JSON with Gson into watchlistItems and appends a single add-section row. It then
 * wires a draggable adapter, a swipe helper, four action buttons and WatchlistDialogUtil's live
 * data to the fragment's state. Edits change the fragment's own fields, such as watchlistItems,
 * removedAssets, watchlistIcon and hasChanges. Save starts disabled. Arguments must be set, as
 * newInstance does, because onViewCreated calls requireArguments.
 */
package com.pellator.Pluang.ui.watchlist.watchlistListing.editAssetListing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.watchlist.WatchlistEditObserver
import com.PellaTor.databinding.FragmentEditWatchlistBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseAppCompatActivity
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialogFragment
import com.pellator.Pluang.ui.watchlist.WatchlistDialogUtil
import com.pellator.Pluang.ui.watchlist.WatchlistViewModel
import com.pellator.Pluang.utils.unicodeToEmoji
import com.pellator.domain.model.synoRio.watchlistHome.AssetInfo
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Edits one custom watchlist: its name and icon, its sections (add, rename) and the order and
 * removal of its rows. Save sends the watchlist's rows in their on-screen order, sections as
 * "###name", and closes the sheet; the screen that opened it shows the saved watchlist.
 */
class EditWatchlistFragment : BaseBottomSheetDialogFragment() {

    /**
     * Must be injected before onViewCreated builds the ViewModel from it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: WatchlistViewModel
    lateinit var binding: FragmentEditWatchlistBinding

    /** The watchlist's rows (sections and assets), ending with the "add section" row. */
    val watchlistItems = ArrayList<AssetInfo>()
    var adapter: DraggableWatchlistAdapter? = null
    var itemTouchHelper: ItemTouchHelper? = null
    /**
     * Created with the fragment; onViewCreated observes its live data for emoji picks and new
     * section names.
     */
    val watchlistDialogUtil: WatchlistDialogUtil = watchlistUtilInitializer()

    var watchlistId = 0
    var watchlistIcon: String? = null
    var originalName: String? = null
    var currentName: String? = null
    var newSectionName: String? = null
    /**
     * The most sections the watchlist may hold, read from MAX_COUNT; it is 0 if the argument is
     * missing.
     */
    var maxSections = 0
    var fromSynoRio = false
    /**
     * Set when the icon changes; isEditMode reads it.
     */
    var hasChanges = false
    var sectionAdded = false
    val isEditMode get() = hasChanges
    /**
     * Watchlist codes of the assets that removeRow took out, in the order they were removed.
     */
    val removedAssets = ArrayList<String>()
    val pendingSelections = ArrayList<Int>()
    val watchlistAssetCodes = ArrayList<String?>()

    /** The names of the watchlist's sections, which a new or renamed section may not repeat. */
    val sectionNames: ArrayList<String>
        get() = ArrayList(watchlistItems.filter { it.type == "section" }.mapNotNull { it.sectionInfo?.name })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEditWatchlistBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity().applicationContext as MainApplication).component.inject(this)
        // The screen's own ViewModel: the screen underneath hears of the save (isCreatingGroup).
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[WatchlistViewModel::class.java]

        val arguments = requireArguments()
        // Missing keys give 0 or null, and requireArguments throws if the fragment was given no
        // arguments.
        watchlistId = arguments.getInt(WATCHLIST_ID)
        watchlistIcon = arguments.getString(WATCHLIST_ICON)
        originalName = arguments.getString(WATCHLIST_NAME)
        currentName = originalName
        maxSections = arguments.getInt(MAX_COUNT)
        // handleWatchlistState refreshes the home's dashboard unless this is set: opened from the watchlist screen.
        fromSynoRio = arguments.getBoolean(FROM_WATCHLIST_SCREEN)
        // A null ASSETS string gives no rows. Any add_section rows in the JSON are dropped, so
        // only the one appended below remains.
        Gson().fromJson(arguments.getString(ASSETS), Array<AssetInfo>::class.java)?.let { rows ->
            watchlistItems.addAll(rows.filter { it.type != "add_section" })
        }
        // The add-section row sits last, and its last constructor argument equals its index: after
        // three parsed rows it is 3.
        watchlistItems.add(AssetInfo("add_section", null, null, null, null, 0.0, watchlistItems.size))

        // A null icon leaves the title empty.
        binding.titleText.text = watchlistIcon?.let { unicodeToEmoji(it) }
        binding.etWatchlistName.setText(originalName)
        binding.etWatchlistName.addTextChangedListener(EditWatchlistTextWatcher(this))
        // Save stays off until the name watcher or an emoji pick enables it.
        setSaveEnabled(false)

        adapter = DraggableWatchlistAdapter(
            watchlistItems,
            itemDragCallback(),
            sectionNameCallback(),
            { id, isAsset -> removeRow(id, isAsset) },
            addSectionCallback(),
            requireContext()
        )
        itemTouchHelper = ItemTouchHelper(EditWatchlistSwipeCallback(this))
        binding.watchlistRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.watchlistRecycler.adapter = adapter
        // Attached after the adapter is set, so swipes reach EditWatchlistSwipeCallback.
        itemTouchHelper?.attachToRecyclerView(binding.watchlistRecycler)

        binding.saveButton.setOnClickListener(EditWatchlistActionListener(this, 0))
        binding.cancelButton.setOnClickListener(EditWatchlistActionListener(this, 1))
        binding.titleText.setOnClickListener(EditWatchlistActionListener(this, 2))
        binding.closeIcon.setOnClickListener(EditWatchlistActionListener(this, 3))

        watchlistDialogUtil.tripleLiveData.observe(viewLifecycleOwner, WatchlistEditObserver(this, 1))
        // A new section name goes through the same observer case as tripleLiveData, aimed at the
        // last index, which is the add-section row.
        watchlistDialogUtil.nameLiveData.observe(viewLifecycleOwner) { name ->
            WatchlistEditObserver(this, 1).onChanged(Triple(watchlistItems.lastIndex, "AddSection", name))
        }
        watchlistDialogUtil.selectedEmojiLiveData.observe(viewLifecycleOwner) { emoji ->
            watchlistIcon = emoji
            binding.titleText.text = unicodeToEmoji(emoji)
            // Picking an emoji counts as a change, so Save enables even when the name is
            // untouched.
            hasChanges = true
            setSaveEnabled(true)
        }
        viewLifecycleOwner.lifecycleScope.launch { observeWatchlistState() }
    }

    /** Removes a row: an asset by its watchlist code, a section by its name. */
    private fun removeRow(id: String, isAsset: Boolean) {
        // Only asset rows count; sections and the add-section row are left out.
        val assetCount = watchlistItems.count { it.type == "asset" }
        // The last asset cannot be removed: the callback gets true and the list stays as it is.
        // For example, one asset under two sections stays.
        if (isAsset && assetCount <= 1) {
            deleteClickCallback()("asset", true)
            return
        }
        // Assets match by watchlist code and sections by name; with duplicates, only the first
        // match is removed.
        val index = watchlistItems.indexOfFirst {
            if (isAsset) it.assetInfo?.watchlistAssetCode == id else it.type == "section" && it.sectionInfo?.name == id
        }
        // An id that matches no row removes nothing, but the callback below still runs.
        if (index >= 0) {
            watchlistItems.removeAt(index)
            // Only assets are recorded; a removed section leaves no trace besides its missing row.
            if (isAsset) removedAssets.add(id)
            adapter?.notifyItemRemoved(index)
        }
        deleteClickCallback()(if (isAsset) "section" else "asset", false)
    }

    fun setSaveEnabled(enabled: Boolean) {
        binding.saveButton.isActivated = enabled
        binding.saveButton.isEnabled = enabled
    }

    fun showProgress() {
        binding.progressLayout.root.visibility = View.VISIBLE
    }

    fun hideProgress() {
        binding.progressLayout.root.visibility = View.GONE
    }

    /** Closes the loading dialog of the screen underneath, if it shows one. */
    fun dismissActivityDialog() {
        (activity as? BaseAppCompatActivity)?.hideLoading()
    }

    companion object {
        private const val ASSETS = "assets"
        private const val WATCHLIST_NAME = "watchlistName"
        private const val FROM_WATCHLIST_SCREEN = "fromWatchlistScreen"
        private const val WATCHLIST_ID = "watchlistId"
        private const val WATCHLIST_ICON = "watchlistIcon"
        private const val MAX_COUNT = "maxCount"

        /** The sheet for a watchlist's rows (as JSON), name, id, icon and its most sections. */
        @JvmStatic
        fun newInstance(
            assetsJson: String?,
            watchlistName: String?,
            fromWatchlistScreen: Boolean,
            watchlistId: Int,
            watchlistIcon: String?,
            maxCount: Int
        ) = EditWatchlistFragment().apply {
            // Every value goes into the arguments, so it survives recreation of the fragment.
            arguments = Bundle().apply {
                putString(ASSETS, assetsJson)
                putString(WATCHLIST_NAME, watchlistName)
                putBoolean(FROM_WATCHLIST_SCREEN, fromWatchlistScreen)
                putInt(WATCHLIST_ID, watchlistId)
                putString(WATCHLIST_ICON, watchlistIcon)
                putInt(MAX_COUNT, maxCount)
            }
        }
    }
}
