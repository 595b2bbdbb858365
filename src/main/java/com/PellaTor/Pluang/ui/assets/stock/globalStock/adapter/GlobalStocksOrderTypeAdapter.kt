/*
 * Renders a mixed list of order-type headings and selectable order-type rows in a RecyclerView,
 * picking each row's layout from the item's isHeading flag. getItemViewType maps headings to 1 and
 * other items to 2, onCreateViewHolder inflates the matching binding, and onBindViewHolder casts
 * the holder back by the same flag, so the flag and the type codes must stay in step. The adapter
 * keeps no selection state of its own: it draws the radio icon from each item's isSelected and
 * forwards row and info taps, by position, to the optional OnItemClick listener.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemOrderTypeTitleBinding
import com.PellaTor.databinding.ItemPalnGlobalStockOrderTypeBinding
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.assets.crypto.OrderTypesModel

class GlobalStocksOrderTypeAdapter(
    context: FragmentActivity,
    private val items: List<OrderTypesModel>,
    val itemClickListener: OnItemClick?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val context: Context = context

    /**
     * Both callbacks receive the adapter position captured when the row was bound, not the item
     * itself.
     */
    interface OnItemClick {
        fun onItemSelected(position: Int)
        fun onInfoClick(position: Int)
    }

    companion object {}

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // 1 selects the title layout and 2 the order-type row; onCreateViewHolder treats any value
        // other than 2 as a title.
        return if (items[position].isHeading) 1 else 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Tests the same flag as getItemViewType, so each cast matches the holder type created for
        // that position.
        if (items[position].isHeading) {
            (holder as ViewHolderTitle).apply {
                val item = items[position]
                titleText.text = item.title
            }
        } else {
            (holder as OrderTypeItemViewHolder).apply {
                val item = items[position]

                titleText.text = item.title
                descriptionText.text = item.description
                // Null or empty icon URLs clear the image, so a reused holder does not keep the
                // previous row's icon.
                if (!item.icon.isNullOrEmpty()) {
                    ImageHelper.loadImage(
                        context,
                        item.icon,
                        iconImage,
                        R.color.graycc
                    )
                } else {
                    iconImage.setImageDrawable(null)
                }
                // The radio image only mirrors isSelected, so a new selection shows only after the
                // list is updated and the row rebound.
                tickIcon.setImageDrawable(
                    if (item.isSelected) ContextCompat.getDrawable(context, R.drawable.ic_radio_blue)
                    else ContextCompat.getDrawable(context, R.drawable.ic_radio_grey)
                )

                // A tag with non-empty text shows the label and hides the info icon; a missing tag
                // or empty text does the reverse. Every branch sets both views because holders are
                // reused.
                if (item.tag != null) {
                    if (!item.tag?.text.isNullOrEmpty()) {
                        betaLabel.showView()
                        betaLabel.text = item.tag?.text
                        // The background tint is set from the given colour, or restored to the
                        // layout's own tint when no colour is given.
                        if (item.tag?.backgroundColor != null) {
                            ViewCompat.setBackgroundTintList(
                                betaLabel,
                                ColorStateList.valueOf(Color.parseColor(item.tag?.backgroundColor))
                            )
                        } else {
                            ViewCompat.setBackgroundTintList(betaLabel, defaultBetaTint)
                        }
                        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB.
                        betaLabel.setTextColor(Color.parseColor(item.tag?.textColor))
                        infoIcon.hideView()
                    } else {
                        betaLabel.hideView()
                        infoIcon.showView()
                    }
                } else {
                    betaLabel.hideView()
                    infoIcon.showView()
                }

                // Inactive rows are drawn at half opacity and still bound, but their row taps are
                // ignored below.
                if (!item.isActive) displayLayout.alpha = .5f
                else displayLayout.alpha = 1f

                // Info taps are forwarded whether or not the item is active.
                infoIcon.setOnClickListener {
                    itemClickListener?.onInfoClick(position)
                }

                // The item and position are those captured at bind time; selection is reported
                // only for active items.
                displayLayout.setOnClickListener {
                    if (item.isActive) {
                        itemClickListener?.onItemSelected(position)
                    }
                }

                // Hide the divider below the last item
                val floatInstance = items.size - 1
                // With 5 items, only position 4 hides its divider; INVISIBLE keeps the divider's
                // space so the last row's height matches the others.
                if (floatInstance == position) {
                    divider.visibility = View.INVISIBLE
                } else {
                    divider.visibility = View.VISIBLE
                }
            }
        }
    }

    inner class OrderTypeItemViewHolder(
        orderTypeItemView: ItemPalnGlobalStockOrderTypeBinding,
    ) : RecyclerView.ViewHolder(orderTypeItemView.root) {

        val titleText: AppCompatTextView = orderTypeItemView.tvTitle
        val descriptionText: AppCompatTextView = orderTypeItemView.tvDesc
        val tickIcon: AppCompatImageView = orderTypeItemView.ivTick
        val iconImage: AppCompatImageView = orderTypeItemView.ivIcon
        val displayLayout: ConstraintLayout = orderTypeItemView.clDisplayItem
        val betaLabel: AppCompatTextView = orderTypeItemView.tvBetaLabel
        /**
         * Read once when the holder is created, before any bind has changed it, so it holds the
         * layout's own tint for the fallback in onBindViewHolder.
         */
        val defaultBetaTint: ColorStateList? = ViewCompat.getBackgroundTintList(orderTypeItemView.tvBetaLabel)
        val divider: View = orderTypeItemView.view
        val infoIcon: AppCompatImageView = orderTypeItemView.ivInfo
    }

    inner class ViewHolderTitle(
        orderTypeItemView: ItemOrderTypeTitleBinding) : RecyclerView.ViewHolder(orderTypeItemView.root) {

        val titleText: AppCompatTextView = orderTypeItemView.tvTitle
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Only view type 2 gets the order-type row; every other value falls through to the title
        // layout.
        if (viewType == 2) {
            val binding = ItemPalnGlobalStockOrderTypeBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ).apply {
                // Replaces the inflated root's layout params so each row spans the list's full
                // width and wraps its content height.
                root.layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
            }
            return OrderTypeItemViewHolder(binding)
        }
        val binding = ItemOrderTypeTitleBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolderTitle(binding)
    }
}
