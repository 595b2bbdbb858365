/*
 * RecyclerView holder for log rows, exposing only a default view-type constant.
 */
package com.pellator.Pluang.utils.events

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LogViewHolder protected constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
    companion object {
        const val VIEW_TYPE_DEFAULT = 0
    }
}
