/*
 * Bottom sheet that shows a title and one text row per string in the list, optionally followed by
 * an extra layout given by id. Rows are inflated without a parent, so the layout params on their
 * root are not applied when they are added to the container.
 */
package com.pellator.Pluang.base.dialogs.bottomDialogs

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.PellaTor.R

class BaseMultiSelectorBottomSheetDialog(
    context: Context?,
    titleString: String?,
    arrListItem: ArrayList<String>,
    extraLayoutId: Int,
) : BaseBottomSheetDialog(context, R.layout.bottom_dialog_multi_select) {

    init {
        val view = View.inflate(getContext(), R.layout.bottom_dialog_multi_select, null)
        window?.apply {
            setBackgroundDrawableResource(R.drawable.dialog_base_background)
        }
        setContentView(view)
        val tvTitle: AppCompatTextView? = findViewById(R.id.tv_title)
        val layoutItem: LinearLayout? = findViewById(R.id.layout_items)
        if (tvTitle != null) {
            tvTitle.text = titleString
        }
        // With an empty list no rows are added, and the container's background is left unchanged.
        if (arrListItem.isNotEmpty()) {
            for (i in arrListItem.indices) {
                val child = layoutInflater.inflate(R.layout.item_child_bottom_sheet_multi_select, null)
                child.findViewById<AppCompatTextView>(R.id.tv_item).text = arrListItem[i]
                layoutItem?.addView(child)
            }
            val layout: View = view.parent as View
            layout.setBackgroundColor(ContextCompat.getColor(view.context, android.R.color.transparent))
        }

        // Passing -1 means no extra layout. Any other value must be a valid layout id, or
        // inflation throws.
        if (extraLayoutId != -1) {
            val child = layoutInflater.inflate(extraLayoutId, null)
            layoutItem?.addView(child)
        }

    }


}
