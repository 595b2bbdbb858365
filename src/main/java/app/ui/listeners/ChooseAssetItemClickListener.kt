/*
 * Handles clicks for asset picker rows and for the apply action of a multi-selector sheet, chosen
 * by which constructor built the instance. Row clicks move a single selection kept in the shared
 * top-level selectedAssetIndex, rebind the previously selected row and report the chosen filter.
 * Apply clicks pass the referenced value, the title and the position to a callback and then close
 * the dialog.
 */
package app.ui.listeners

import android.view.View
import com.PellaTor.databinding.ItemHomeChooseAssetBinding
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseMultiSelectorBottomSheetDialog
import com.pellator.Pluang.ui.synoRio.adapters.BaseBottomSheetChooseFilterAdapter
import com.pellator.Pluang.ui.synoRio.adapters.assetAdapter.selectedAssetIndex
import com.pellator.domain.model.synoRio.feed.Filters
import kotlin.jvm.internal.Ref

class ChooseAssetItemClickListener : View.OnClickListener {
    // 0 = asset item selection, 1 = multi-selector apply
    private val clickType: Int
    /**
     * Fields are nullable because each constructor fills only the ones its own branch of onClick
     * reads, and the other branch's fields stay null.
     */
    private var position: Int? = null
    private var filters: Filters? = null
    private var holder: BaseBottomSheetChooseFilterAdapter.ChooseFilterViewHolder? = null
    private var binding: ItemHomeChooseAssetBinding? = null
    private var listener: BaseBottomSheetChooseFilterAdapter.ChooseAssetClickListener? = null

    // multi-selector apply callback
    private var onLocalAssetAplyClickListener: ((Any?, String, Int) -> Unit)? = null
    /**
     * Read through element at click time, so the callback gets whatever the ref holds then rather
     * than what it held at construction.
     */
    private var localAssetRef: Ref.ObjectRef<*>? = null
    private var title: String? = null
    private var dialog: BaseMultiSelectorBottomSheetDialog? = null

    constructor(
        position: Int,
        holder: BaseBottomSheetChooseFilterAdapter.ChooseFilterViewHolder,
        binding: ItemHomeChooseAssetBinding,
        listener: BaseBottomSheetChooseFilterAdapter.ChooseAssetClickListener,
        filters: Filters
    ) {
        this.clickType = 0
        this.position = position
        this.holder = holder
        this.binding = binding
        this.listener = listener
        this.filters = filters
    }

    constructor(
        onTagsAssetAplyClickListener: (Any?, String, Int) -> Unit,
        localAssetRef: Ref.ObjectRef<*>,
        title: String,
        position: Int,
        dialog: BaseMultiSelectorBottomSheetDialog
    ) {
        this.clickType = 1
        this.onLocalAssetAplyClickListener = onTagsAssetAplyClickListener
        this.localAssetRef = localAssetRef
        this.title = title
        this.position = position
        this.dialog = dialog
    }

    override fun onClick(v: View?) {
        when (clickType) {
            0 -> {
                with(binding!!) {
                    run {
                        // The old row is rebound only when the selection moves. For example, with
                        // 2 selected, a click on 5 notifies row 2 and sets the index to 5.
                        // Clicking the already selected row skips this and just re-marks it.
                        if (selectedAssetIndex != position) {
                            holder!!.bindingAdapter?.notifyItemChanged(selectedAssetIndex)
                            selectedAssetIndex = position!!
                        }
                        clIcon.isSelected = true
                        iconTick.visibility = View.VISIBLE
                        listener!!.onItemClick(filters!!, position!!)
                    }
                }
            }
            else -> {
                onLocalAssetAplyClickListener!!.invoke(localAssetRef!!.element, title!!, position!!)
                dialog!!.dismiss()
            }
        }
    }
}
