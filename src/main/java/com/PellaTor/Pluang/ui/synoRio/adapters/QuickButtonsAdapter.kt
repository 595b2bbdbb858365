package com.pellator.Pluang.ui.synoRio.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemQuickButtonsBinding
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.synoRio.ClickAction
import com.pellator.domain.model.synoRio.QuickButtons

/**
 * The home screen's quick buttons: each shows its icon and name, a badge and a "new" mark when it
 * has them. The home row holds the first four buttons; the dialog holds all it is given. A tap
 * goes to the listener with the button's click action, whether a guest may use it, and its code.
 */
class QuickButtonsAdapter(
    private val context: Context,
    private val quickButtons: List<QuickButtons>?,
    private val listener: onItemClick,
    private val isDialog: Boolean
) : RecyclerView.Adapter<QuickButtonsAdapter.QuickButtonsViewHolder>() {

    interface onItemClick {
        fun onButtonClicked(clickAction: ClickAction?, isEnable: Boolean, button: String?, position: Int)
    }

    class QuickButtonsViewHolder(val binding: ItemQuickButtonsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        val size = quickButtons?.size ?: 0
        return if (isDialog) size else minOf(size, HOME_BUTTON_COUNT)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickButtonsViewHolder {
        return QuickButtonsViewHolder(ItemQuickButtonsBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: QuickButtonsViewHolder, position: Int) {
        val button = quickButtons!![position]
        holder.binding.apply {
            secondText.text = button.name
            ImageHelper.loadImageWithFade(context, button.icon, firstIcon, R.color.greyF0)
            secondIcon.visibility = if (button.hasBadge) View.VISIBLE else View.GONE
            animationView.visibility = if (button.isNew) View.VISIBLE else View.GONE
            root.setOnClickListener(QuickButtonClickListener(holder, listener, button))
        }
    }

    companion object {
        const val HOME_BUTTON_COUNT = 4
    }
}
