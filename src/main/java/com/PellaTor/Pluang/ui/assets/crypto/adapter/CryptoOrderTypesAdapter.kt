/*
 * Lists order types mixed with heading rows, using one RecyclerView with two kinds of holder.
 * getItemViewType, onCreateViewHolder and onBindViewHolder all choose the kind from the same
 * isHeading flag, and the casts in onBindViewHolder depend on that. Headings show a name, an
 * optional trading-halt chip and an optional "new" animation. Item rows add an icon, a radio mark
 * for selection, dimming when inactive and an info button. Taps go to OnItemClick, which receives
 * the adapter position at the moment of the tap.
 */
package com.pellator.Pluang.ui.assets.crypto.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemCryptoOrderTypesBinding
import com.PellaTor.databinding.ItemOrderTypeTitleBinding
import com.airbnb.lottie.LottieAnimationView
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setInvisible
import com.pellator.Pluang.utils.setNewLabelAnimation
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.Pluang.utils.uiUtils.UiComponents.ChipIconState
import com.pellator.Pluang.utils.uiUtils.UiComponents.LabelState
import com.pellator.Pluang.utils.uiUtils.UiComponents.createLabelView
import com.pellator.domain.model.assets.crypto.OrderTypesModel

class CryptoOrderTypesAdapter(
    val context: Activity, val orderTypes: List<OrderTypesModel>,
    val clickListener: OnItemClick
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This uses the same test as getItemViewType, so the cast matches the holder that
        // onCreateViewHolder built for this position.
        if (orderTypes[position].isHeading) {
            (holder as ViewHolderTitle).run {
                val model = orderTypes[position]
                titleView.text = model.name

                val tradingHalt = model.tradingHalt
                // Existing children are removed before the new chip is added, because a recycled
                // holder may already contain a chip; without this, chips would pile up.
                betaLabel.run {
                    if (tradingHalt != null) {
                        showView(betaLabel)
                        removeAllViews()
                        val viewHalted = createLabelView(
                            this@CryptoOrderTypesAdapter.context, LabelState.SECONDARY_ERROR, ChipIconState.NO_ICON
                        )
                        // The halt text is written into the chip's tv_name_one view.
                        viewHalted.findViewById<AppCompatTextView>(R.id.tv_name_one).text =
                            tradingHalt.labelText
                        addView(viewHalted)
                    } else {
                        hideView(this)
                    }
                }
                val isNew = model.isNewLabel
                newAnimation.run {
                    if (isNew) {
                        showView(this)
                        setNewLabelAnimation(this)
                    } else {
                        hideView(this)
                    }
                }

                // The listener is set even when the label is hidden. It reports only when the
                // captured model has a tradingHalt, and null texts are sent as empty strings.
                betaLabel.setOnClickListener {
                    model.tradingHalt?.let {
                        clickListener.onLabelClick(it.labelText.orEmpty(), model.name.orEmpty())
                    }
                }
            }
        } else {
            holder as OrderTypeItemViewHolder
            val model = orderTypes[position]
            val name = model.name
            with(holder.binding) {
                name?.let {
                    this.tvName.text = it
                }
                model.description?.let {
                    this.tvDescription.text = it
                }
                if (!model.icon.isNullOrEmpty()) {
                    ImageHelper.loadImage(
                        context, model.icon, ivIcon, R.color.graycc
                    )
                }

                // The last position shows no divider view. This uses bindingAdapterPosition, not
                // the position parameter.
                if (holder.bindingAdapterPosition == orderTypes.size - 1) {
                    setInvisible(this.view)
                } else {
                    showView(this.view)
                }

                // The radio image is set in both branches, so a recycled row never shows a stale
                // selection.
                if (model.isSelected) {
                    this.ivRadio.setImageDrawable(
                        ContextCompat
                            .getDrawable(
                                context, R.drawable.ic_radio_blue
                            )
                    )
                } else {
                    this.ivRadio.setImageDrawable(
                        ContextCompat
                            .getDrawable(
                                context, R.drawable.ic_radio_grey
                            )
                    )
                }

                val tradingHalt = model.tradingHalt
                betaLabel.run {
                    if (tradingHalt != null) {
                        showView(this)
                        removeAllViews()
                        val viewHalted = createLabelView(
                            this@CryptoOrderTypesAdapter.context, LabelState.SECONDARY_ERROR, ChipIconState.NO_ICON
                        )
                        viewHalted.findViewById<AppCompatTextView>(R.id.tv_name_one).text =
                            tradingHalt.labelText
                        this.addView(viewHalted)
                    } else {
                        hideView(this)
                    }
                }

                // An inactive row is only dimmed. Its container still accepts taps and calls
                // onOrderTypeClick.
                if (!model.isActive) {
                    container.alpha = 0.5f
                } else {
                    container.alpha = 1f
                }

                // A null onboardingPages list counts as empty, which hides the info icon.
                val pageCount = model.onboardingPages.orEmpty().size
                if (pageCount == 0) {
                    hideView(ivInfo)
                } else {
                    showView(ivInfo)
                }

                // The position is read when the tap happens, so it stays correct after items move.
                // RecyclerView gives NO_POSITION (-1) if the holder is no longer bound.
                ivInfo.setOnClickListener {
                    clickListener.onInfoClick(holder.bindingAdapterPosition)
                }

                betaLabel.setOnClickListener {
                    model.tradingHalt?.let {
                        clickListener.onLabelClick(it.labelText.orEmpty(), model.name.orEmpty())
                    }
                }

                // The model's name and description are sent in that order, into parameters named
                // item and title. Nulls become empty strings.
                container.setOnClickListener {
                    clickListener.onOrderTypeClick(
                        holder.bindingAdapterPosition, model.name.orEmpty(), model.description.orEmpty()
                    )
                }
            }
        }
    }

    /**
     * These are view-type codes returned by getItemViewType and matched in onCreateViewHolder.
     */
    companion object {
        private const val TITLE = 1
        private const val ITEM_MARGIN = 2
    }

    /**
     * Any type other than ITEM_MARGIN, including unexpected values, produces a title holder.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder = when (viewType) {
        ITEM_MARGIN -> {
            OrderTypeItemViewHolder(
                ItemCryptoOrderTypesBinding.bind(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_crypto_order_types, parent, false
                    )
                )
            ).apply {
                // The root's layout params are replaced so the row fills the width and wraps its
                // content height.
                this.binding.root.layoutParams =
                    RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT
                    )
            }
        }
        else -> {
            ViewHolderTitle(
                ItemOrderTypeTitleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun getItemViewType(position: Int): Int = if (orderTypes[position].isHeading) TITLE
    else ITEM_MARGIN

    override fun getItemCount() = orderTypes.size

    inner class OrderTypeItemViewHolder(itemOrderTypeBinding: ItemCryptoOrderTypesBinding) :
        RecyclerView.ViewHolder(itemOrderTypeBinding.root) {
        /**
         * The binding is created again from itemView instead of keeping the constructor argument,
         * and both refer to the same views.
         */
        val binding: ItemCryptoOrderTypesBinding = ItemCryptoOrderTypesBinding.bind(itemView)
    }

    /**
     * Only the three views that the heading bind needs are exposed.
     */
    inner class ViewHolderTitle(itemView: ItemOrderTypeTitleBinding) : RecyclerView.ViewHolder(itemView.root) {
        val titleView: AppCompatTextView = itemView.tvTitle
        val betaLabel: LinearLayoutCompat = itemView.betaLabel
        val newAnimation: LottieAnimationView = itemView.animNew
    }

    interface OnItemClick {
        fun onOrderTypeClick(position: Int, item: String, title: String)

        fun onInfoClick(position: Int)

        fun onLabelClick(labelText: String, labelValue: String)
    }
}
