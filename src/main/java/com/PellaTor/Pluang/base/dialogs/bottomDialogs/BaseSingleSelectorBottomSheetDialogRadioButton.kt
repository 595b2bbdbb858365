/*
 * Builds a bottom sheet showing a title and one inflated row per string in the list, in list
 * order. The content is set first, so the dialog lookups below can find the title and container
 * views.
 */
package com.pellator.Pluang.base.dialogs.bottomDialogs

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.PellaTor.R

class BaseSingleSelectorBottomSheetDialogRadioButton(
    context: Context?,
    title: String?,
    list: ArrayList<String>
) :
    BaseBottomSheetDialog(context, R.layout.bottom_dialog_single_select_radio) {

    init {
        val view = View.inflate(this.context, R.layout.bottom_dialog_single_select_radio, null)
        setContentView(view)
        window?.setBackgroundDrawableResource(R.drawable.dialog_base_background)
        val txt = findViewById<AppCompatTextView>(R.id.tv_title)
        val parentLayout = findViewById<LinearLayout>(R.id.layout_items)
        val layout_button_container = findViewById<ConstraintLayout>(R.id.cl_button_layout)

        txt?.text = title

        // With an empty list no rows are added and the parent background is left as it was.
        if (list.isNotEmpty()) {
            for (i in list.indices) {
                // Inflating without a parent drops the row root's layout attributes; each row's
                // tv_idr label gets one list entry.
                val child = layoutInflater.inflate(R.layout.item_child_bottom_sheet, null)
                val text1 = child.findViewById<AppCompatTextView>(R.id.tv_idr)
                text1.text = list[i]
                parentLayout?.let { it.addView(child) }
            }
            (view.parent as View).setBackgroundColor(
                ContextCompat.getColor(
                    view.context,
                    android.R.color.transparent
                )
            )
        }
    }
}
