package com.pellator.Pluang.ui.synoRio.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pellator.domain.model.synoRio.QuickButtons

// Case 14 of the merged app.click.ClickDispatcher (first: the holder, second: the listener,
// third: the button), moved here with its lines unchanged so that the home screen's quick buttons
// do not wait for the screens of the dispatcher's other cases.
class QuickButtonClickListener(val first: Any?, val second: Any?, val third: Any?) : View.OnClickListener {
    override fun onClick(v: View) {
                val holder = first as QuickButtonsAdapter.QuickButtonsViewHolder
                val listener = second as QuickButtonsAdapter.onItemClick
                val buttons = third as QuickButtons
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    listener.onButtonClicked(
                        buttons.clickAction, buttons.showToGuestUser, buttons.code,
                        holder.bindingAdapterPosition)
                }
    }
}
