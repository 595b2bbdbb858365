/*
 * Runs the default change animation setup, then puts both item views back at full opacity,
 * overriding any alpha that setup applied to them.
 */
package com.pellator.Pluang.utils

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

class NoFadeItemAnimator : DefaultItemAnimator() {
    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder?,
        newHolder: RecyclerView.ViewHolder?,
        fromX: Int,
        fromY: Int,
        toX: Int,
        toY: Int
    ): Boolean {
        val result = super.animateChange(oldHolder, newHolder, fromX, fromY, toX, toY)
        oldHolder?.itemView?.alpha = 1f
        newHolder?.itemView?.alpha = 1f
        return result
    }
}
