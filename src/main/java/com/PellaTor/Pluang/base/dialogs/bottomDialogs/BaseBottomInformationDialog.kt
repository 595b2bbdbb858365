/*
 * Bottom sheet that lists info items under an optional heading, with a cross icon that closes it
 * through a shared dismiss listener. The context is passed to the superclass with !!, so a null
 * context throws before anything else runs.
 */
package com.pellator.Pluang.base.dialogs.bottomDialogs

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.draverel.DismissDialogClickListener
import com.PellaTor.R
import com.pellator.Pluang.ui.portfolio.adapter.overview.InformationDialogAdapter
import com.pellator.domain.model.portfolio.Info

internal class BaseBottomInformationDialog(
    context: Context?,
    infoList: List<Info>?,
    itemHeading: String?
) : BaseBottomSheetDialog(context!!, R.layout.dialog_information_layout, true) {
    init {
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val rvInfo: RecyclerView? = findViewById(R.id.rv_info)
        val tvHeading: AppCompatTextView? = findViewById(R.id.tv_heading)
        val ivCross: AppCompatImageView? = findViewById(R.id.iv_cross)
        // A null list leaves the RecyclerView with no layout manager or adapter, so it shows
        // nothing. A null heading keeps the layout's own text.
        if (infoList != null) {
            rvInfo?.layoutManager = linearLayoutManager
            val informationDialogAdapter = InformationDialogAdapter(infoList)
            rvInfo?.adapter = informationDialogAdapter
        }
        if (itemHeading != null) {
            tvHeading?.text = itemHeading
        }
        ivCross?.setOnClickListener(DismissDialogClickListener(this, 2))
    }
}
