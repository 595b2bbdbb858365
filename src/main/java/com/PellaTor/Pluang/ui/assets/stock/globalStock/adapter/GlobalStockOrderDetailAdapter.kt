/*
 * Shows a flat list of order-detail entries in a RecyclerView, where each entry is drawn either as
 * a section header or as a key/value row. getItemViewType returns 1 for entries with isHeader set
 * and 0 for all others. onCreateViewHolder inflates the matching binding, and onBindViewHolder
 * sends the holder to bindHeader or bindItem. Info taps and link taps go to the
 * OrderDetailClickListener, and the copy icon writes the row's value to the clipboard. Rows are
 * recycled, so most visibility, colour and listener settings are written in both branches of each
 * check.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context.CLIPBOARD_SERVICE
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.HeaderGlobalStockOrderDetailsBinding
import com.PellaTor.databinding.ItemGlobalStockOrderDetailsBinding
import com.pellator.Pluang.utils.ErrorLogger
import com.pellator.Pluang.utils.dpToPxApp
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.image.loadImage
import com.pellator.domain.model.wallet.transactionHistory.TransactionDetailListData

class GlobalStockOrderDetailAdapter(
    private val orderItems: List<TransactionDetailListData>?,
    val clickListener: OrderDetailClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {}

    override fun getItemCount(): Int {
        // A null list counts as empty, so RecyclerView never asks for a position and orderItems is
        // never indexed.
        return orderItems?.size ?: 0
    }

    /**
     * The numbers 1 and 0 must match the checks in onCreateViewHolder and onBindViewHolder. An
     * entry whose isHeader is null or false is drawn as an ordinary row.
     */
    override fun getItemViewType(position: Int): Int {
        val item = orderItems?.get(position)
        return if (item?.isHeader == true) {
            1 // HEADER VIEW TYPE
        } else {
            0 // ITEM VIEW TYPE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        orderItems?.let { orderItems ->
            val item = orderItems[position]
            when (holder.itemViewType) {
                // The safe casts mean a holder whose class does not match its view type is skipped
                // without binding, rather than throwing.
                1 -> (holder as? HeaderViewHolder)?.let { bindHeader(it, item) }
                else -> (holder as? MyViewHolder)?.let { bindItem(it, item, position) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val binding = HeaderGlobalStockOrderDetailsBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            HeaderViewHolder(binding)
        } else {
            val binding = ItemGlobalStockOrderDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            MyViewHolder(binding)
        }
    }

    private fun bindHeader(headerViewHolder: HeaderViewHolder, data: TransactionDetailListData) {
        with(headerViewHolder.binding) {
            tvHeader.text = data.key.orEmpty()
            if (data.showInfo) {
                ivInfo.showView()
                // The entry's infoMessage is passed through as it is, so it may be null.
                ivInfo.setOnClickListener {
                    clickListener.onInfoClicked(data.infoMessage)
                }
            } else ivInfo.hideView()
        }
    }

    private fun bindItem(holder: MyViewHolder, data: TransactionDetailListData, position: Int) {
        with(holder.binding) {
            // isFirstSubItem is true only when the row before has no subValue and this row has
            // one. For example, at position 0 with subValue "x", previousItem is null,
            // null.isNullOrEmpty() is true, and the result is true.
            val previousItem = if (position == 0) null else orderItems?.get(position - 1)
            val isFirstSubItem =
                previousItem?.subValue.isNullOrEmpty() && !data.subValue.isNullOrEmpty()
            orderDetailItemTv.text = data.key
            orderDetailItemValueTv.text = data.value
            // A non-empty link turns the value primaryColor and makes it tappable. Otherwise the
            // colour goes back to textColor and the click listener is set to null, so a recycled
            // row does not keep an earlier row's link.
            if (!data.link.isNullOrEmpty()) {
                orderDetailItemValueTv.setTextColor(
                    ContextCompat.getColor(
                        orderDetailItemValueTv.context,
                        R.color.primaryColor
                    )
                )
                orderDetailItemValueTv.setOnClickListener {
                    clickListener.onLinkClicked(data.link)
                }
            } else {
                orderDetailItemValueTv.setTextColor(
                    ContextCompat.getColor(
                        orderDetailItemValueTv.context,
                        R.color.textColor
                    )
                )
                orderDetailItemValueTv.setOnClickListener(null)
            }

            if (!data.subValue.isNullOrEmpty()) {
                tvOrderDetailItemSubValue.showView()
                tvOrderDetailItemSubValue.text = data.subValue
            } else {
                tvOrderDetailItemSubValue.hideView()
            }
            // A separator row shows only the line and hides both the key and the value. Its line
            // gets margins of 24dp at the sides, 12dp on top and 10dp below. Other rows use 2dp on
            // top and 0 below.
            if (data.showSeparator) {
                lineCenter.showView()
                orderDetailItemTv.hideView()
                orderDetailItemValueTv.hideView()

                val layoutParams = lineCenter.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.setMargins(
                    24f.dpToPxApp(),
                    12f.dpToPxApp(),
                    24f.dpToPxApp(),
                    10f.dpToPxApp()
                )
                lineCenter.layoutParams = layoutParams
            } else {
                lineCenter.hideView()
                orderDetailItemTv.showView()
                orderDetailItemValueTv.showView()
                val layoutParams = lineCenter.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.setMargins(
                    24f.dpToPxApp(), 2f.dpToPxApp(), 24f.dpToPxApp(),
                    0
                )
                lineCenter.layoutParams = layoutParams
            }
            if (data.showCopyButton) {
                ivCopy.showView()
                // The copied text is read from the value view when the icon is tapped, not when
                // the row is bound, and it is labelled "simple text".
                ivCopy.setOnClickListener {
                    (holder.binding.orderDetailItemValueTv.context.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
                        ClipData.newPlainText(
                            "simple text",
                            holder.binding.orderDetailItemValueTv.text
                        )
                    )
                }
            } else {
                ivCopy.hideView()
                // When the copy icon is hidden, the value view gets a 24dp end margin.
                val layoutParams = orderDetailItemValueTv.layoutParams as? ViewGroup.MarginLayoutParams
                layoutParams?.marginEnd = 24f.dpToPxApp()
                orderDetailItemValueTv.layoutParams = layoutParams
            }

            // The chip block is shown only when the chip text is non-empty. Its image is loaded
            // from backgroundImage, with R.color.graycc passed as the second argument.
            if (!data.rightChildChip?.text.isNullOrEmpty()) {
                clOblaLixLabel.showView()
                tvOblaLixLabel.text = data.rightChildChip?.text
                ivOblaLixLabel.loadImage(data.rightChildChip?.backgroundImage, R.color.graycc)
                // A GradientDrawable with a 4dp corner radius, together with clipToOutline, clips
                // the chip image to a rounded rectangle.
                val backgroundDrawable = GradientDrawable().apply {
                    cornerRadius = 4f.dpToPxApp().toFloat()
                }
                ivOblaLixLabel.background = backgroundDrawable
                ivOblaLixLabel.clipToOutline = true
                if (!data.rightChildChip?.animation.isNullOrEmpty()) {
                    anim.showView()

                    // Before the animation plays, the bottom constraint of order_detail_item_tv is
                    // removed. This is done on the root of lineTop's view hierarchy, but only when
                    // that root is a ConstraintLayout. Any exception from this step or from
                    // loading the animation is logged and not rethrown.
                    try {
                        val parent = (lineTop.rootView as? ConstraintLayout)
                        // Update the ConstraintLayout programmatically
                        parent?.let {
                            val constraintSet = ConstraintSet()
                            constraintSet.clone(parent)
                            constraintSet.clear(R.id.order_detail_item_tv, ConstraintSet.BOTTOM)
                            constraintSet.applyTo(parent)
                        }
                        anim.setAnimationFromUrl(data.rightChildChip?.animation)
                        anim.playAnimation()
                    } catch (e: Exception) {
                        ErrorLogger.getInstance().logException(e)
                    }



                } else {
                    anim.hideView()
                }
            } else {
                clOblaLixLabel.hideView()
            }


        }

    }

    /**
     * Holds the item binding so bindItem can reach the row's views without looking them up.
     */
    inner class MyViewHolder(binding: ItemGlobalStockOrderDetailsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val binding: ItemGlobalStockOrderDetailsBinding = binding
    }

    inner class HeaderViewHolder(binding: HeaderGlobalStockOrderDetailsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val binding: HeaderGlobalStockOrderDetailsBinding = binding
    }

    /**
     * Implemented by the screen that owns the adapter. Both callbacks may receive null, because
     * they forward the entry's nullable link and infoMessage.
     */
    interface OrderDetailClickListener {
        fun onLinkClicked(clickableText: String?)
        fun onInfoClicked(infoMessage: TransactionDetailListData.InfoMessage?)
    }

}
