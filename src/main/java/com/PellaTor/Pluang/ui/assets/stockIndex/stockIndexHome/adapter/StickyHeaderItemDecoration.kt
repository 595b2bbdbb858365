/*
 * On every frame, draws a copy of the nearest header row over the top of the list, so the header
 * stays visible while the rows below it scroll.
 */
package com.pellator.Pluang.ui.assets.stockIndex.stockIndexHome.adapter

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the top holdings list's header row (view type 2) drawn at the top of the list once the
 * list has scrolled past it.
 */
class StickyHeaderItemDecoration : RecyclerView.ItemDecoration() {
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter ?: return
        val top = parent.getChildAt(0) ?: return
        val position = parent.getChildAdapterPosition(top)
        if (position == RecyclerView.NO_POSITION) return
        // Walks back from the first visible row to the header that owns it. For example, if the
        // first visible position is 7 and the last header at or before it is at 3, header 3 is
        // drawn. With no header at or above, nothing is drawn.
        val headerPosition = (position downTo 0).firstOrNull { adapter.getItemViewType(it) == 2 } ?: return
        // When the header itself is the top child and not scrolled up, the real row is already
        // fully visible, so no copy is drawn.
        if (headerPosition == position && top.top >= 0) return
        // A fresh view holder is created and bound on each draw, measured to the list's width at
        // its natural height, and drawn at the canvas origin.
        val holder = adapter.createViewHolder(parent, 2)
        adapter.bindViewHolder(holder, headerPosition)
        val header = holder.itemView
        header.measure(
            View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        header.layout(0, 0, header.measuredWidth, header.measuredHeight)
        header.draw(c)
    }
}
