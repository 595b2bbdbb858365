/*
 * Dispatches clicks for four kinds of control, picked by which constructor built the instance:
 * single-choice filter rows, chip items, multi-choice transaction types and the done button of a
 * watchlist name dialog. Filter rows share the top-level selectedPosition and initialPosition and
 * the adapter's applyEnabled flag, and they rebind the adapter's last row whenever apply should
 * change. Transaction types edit a caller-owned list in place and swap the cancel and apply
 * buttons by its size. The watchlist branch logs an event, posts the entry to shared LiveData and
 * closes the dialog.
 */
package app.ui.listeners

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import com.PellaTor.databinding.ItemHomeChooseAssetBinding
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.synoRio.adapters.BottomDialogAssetFilterAdapter
import com.pellator.Pluang.ui.synoRio.adapters.selectedPosition
import com.pellator.Pluang.ui.synoRio.adapters.initialPosition
import com.pellator.Pluang.ui.watchlist.WatchlistDialogUtil
import com.pellator.Pluang.utils.hide
import com.pellator.Pluang.utils.show
import com.pellator.Pluang.utils.events.EventHelper
import com.pellator.domain.model.synoRio.feed.Filters
import com.google.android.material.textfield.TextInputEditText

class FilterClickListener : View.OnClickListener {
    // 0 = filter item, 1 = chip item, 2 = transaction type, 3 = watchlist section
    private val clickType: Int
    /**
     * Each constructor fills only the fields its own onClick branch reads; the rest stay null and
     * are force-unwrapped only in that branch.
     */
    private var position: Int? = null
    private var filters: Filters? = null
    private var holder: BottomDialogAssetFilterAdapter.ChooseFilterViewHolder? = null
    private var adapter: BottomDialogAssetFilterAdapter? = null
    private var listener: BottomDialogAssetFilterAdapter.ChooseClickListener? = null
    private var binding: ItemHomeChooseAssetBinding? = null

    // chip item callback
    private var onChipItemClickListener: ((View, AppCompatImageView, AppCompatImageView, Int, String?) -> Unit)? = null
    private var chipItem: View? = null
    private var iconUnchecked: AppCompatImageView? = null
    private var iconChecked: AppCompatImageView? = null
    private var chipLabel: String? = null

    // transaction bottom sheet on select & cancel
    private var listFilterTransactionType: MutableList<Int>? = null
    private var iv_tick: AppCompatImageView? = null
    private var cl_filter: View? = null
    private var button_cancel: AppCompatButton? = null
    private var button_apply: AppCompatButton? = null

    //watchlist edit & Add
    private var viewId: String? = null
    private var watchlistDialogUtil: WatchlistDialogUtil? = null
    private var eventHelper: EventHelper? = null
    private var edit_name: TextInputEditText? = null
    private var dialog1: BaseBottomSheetDialog? = null

    constructor(
        position: Int,
        holder: BottomDialogAssetFilterAdapter.ChooseFilterViewHolder,
        adapter: BottomDialogAssetFilterAdapter,
        listener: BottomDialogAssetFilterAdapter.ChooseClickListener,
        filters: Filters,
        binding: ItemHomeChooseAssetBinding
    ) {
        this.clickType = 0
        this.position = position
        this.holder = holder
        this.adapter = adapter
        this.listener = listener
        this.filters = filters
        this.binding = binding
    }

    constructor(
        onChipItemClickListener: (View, AppCompatImageView, AppCompatImageView, Int, String?) -> Unit,
        item: View,
        iconUnchecked: AppCompatImageView,
        iconChecked: AppCompatImageView,
        position: Int,
        label: String?
    ) {
        this.clickType = 1
        this.onChipItemClickListener = onChipItemClickListener
        this.chipItem = item
        this.iconUnchecked = iconUnchecked
        this.iconChecked = iconChecked
        this.position = position
        this.chipLabel = label
    }

    constructor(
        watchlistOperation: String,
        watchlistDialogUtil: WatchlistDialogUtil,
        eventHelper: EventHelper,
        position: Int,
        edit_name: TextInputEditText?,
        dialog: BaseBottomSheetDialog
    ) {
        // This constructor sets type 3, while the transaction constructor below sets 2, so
        // onClick's else branch handles this one.
        this.clickType = 3
        this.viewId = watchlistOperation
        this.watchlistDialogUtil = watchlistDialogUtil
        this.eventHelper = eventHelper
        this.position = position
        this.edit_name = edit_name
        this.dialog1 = dialog
    }

    constructor(
        iv_tick: AppCompatImageView,
        listFilterTransactionType: ArrayList<Int>,
        position: Int,
        cl_filter: View,
        button_cancel: AppCompatButton?,
        button_apply: AppCompatButton?
    ) {
        this.clickType = 2
        this.iv_tick = iv_tick
        this.listFilterTransactionType = listFilterTransactionType
        this.position = position
        this.cl_filter = cl_filter
        this.button_cancel = button_cancel
        this.button_apply = button_apply
    }

    override fun onClick(v: View?) {
        when (clickType) {
            0 -> {
                with(binding!!) {
                    // A click on a new row selects it, and a click on the selected row clears the
                    // selection to -1. For example, with 2 selected, a click on 5 rebinds row 2
                    // and sets selectedPosition to 5. Clicking 5 again rebinds row 5 and the last
                    // row and sets applyEnabled to true.
                    if (selectedPosition != position) {
                        holder!!.bindingAdapter?.notifyItemChanged(selectedPosition)
                        selectedPosition = position!!
                        // Landing back on initialPosition rebinds the last row, as does a pending
                        // applyEnabled, which is then cleared.
                        if (position == initialPosition) {
                            adapter?.filters?.lastIndex?.let { holder!!.bindingAdapter?.notifyItemChanged(it) }
                        }
                        if (adapter!!.applyEnabled) {
                            adapter?.filters?.lastIndex?.let { holder!!.bindingAdapter?.notifyItemChanged(it) }
                            adapter!!.applyEnabled = false
                        }
                        // The listener gets the same filters whether the row was selected or
                        // cleared.
                        listener!!.onFilterClick(filters!!)

                    } else if (selectedPosition == position) {
                        selectedPosition = -1
                        holder!!.bindingAdapter?.notifyItemChanged(position!!)
                        adapter?.filters?.lastIndex?.let { holder!!.bindingAdapter?.notifyItemChanged(it) }
                        adapter!!.applyEnabled = true
                        listener!!.onFilterClick(filters!!)
                    }
                    clIcon.isSelected = true
                    iconTick.visibility = View.VISIBLE
                }
            }
            1 -> {
                // Chip clicks carry no logic here; the callback receives the views, position and
                // label and does the update itself.
                onChipItemClickListener!!.invoke(chipItem!!, iconUnchecked!!, iconChecked!!, position!!, chipLabel)
            }
            2 -> {
                val list = listFilterTransactionType!!
                // The tick's visibility decides whether this click adds the type or removes it.
                if (iv_tick!!.visibility != View.VISIBLE) {
                    list.add(position!!)
                    cl_filter!!.isSelected = true
                    iv_tick!!.show()
                } else {
                    if (list.isNotEmpty()) {
                        // Scans for the position value and then removes its first occurrence by
                        // value, not by index; an absent value leaves the list unchanged. For
                        // example, with [1, 3], a click on 3 leaves [1].
                        for (index in 0 until list.size) {
                            if (list[index] == position) {
                                list.remove(position!!)
                                break
                            }
                        }
                    }
                    cl_filter!!.isSelected = false
                    iv_tick!!.hide()
                }
                // no type selected: swap which button is shown
                if (list.size == 0) {
                    button_cancel?.hide()
                    button_apply?.show()
                } else {
                    button_cancel?.show()
                    button_apply?.hide()
                }
            }
            else -> {
                // Only the exact string AddSection picks the add-section event name, and any other
                // operation is logged as a section rename.
                if (viewId == "AddSection") {
                    WatchlistDialogUtil.trackCtaEvent("edit_watchlist_add_section_popup_clicked", eventHelper!!, "done")
                } else {
                    WatchlistDialogUtil.trackCtaEvent("edit_section_name_popup_clicked", eventHelper!!, "done")
                }
                // A null edit_name yields the text "null" here, because toString is called on the
                // null result. postValue hands the triple to observers on the main thread rather
                // than synchronously.
                watchlistDialogUtil!!.tripleLiveData.postValue(Triple(position!!, viewId!!, edit_name?.text.toString()))
                dialog1!!.dismiss()
            }
        }
    }
}
