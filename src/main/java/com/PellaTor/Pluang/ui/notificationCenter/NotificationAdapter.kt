package com.pellator.Pluang.ui.notificationCenter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemNotificationCenterBinding
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.notifications.Notification
import com.pellator.domain.utils.DateHelper

class NotificationAdapter(val clickListener: onClickListener) :
    PagingDataAdapter<Notification, RecyclerView.ViewHolder>(COMPARATOR) {

    companion object {
        /**
         * Rows are matched by notificationId. Any other change, such as readStatus flipping, fails
         * the equals check below and rebinds the row in place instead of replacing it.
         */
        val COMPARATOR = object : DiffUtil.ItemCallback<Notification>() {
            override fun areItemsTheSame(
                oldItem: Notification,
                newItem: Notification
            ): Boolean =
                oldItem.notificationId == newItem.notificationId

            override fun areContentsTheSame(
                oldItem: Notification,
                newItem: Notification
            ): Boolean =
                oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemNotificationCenterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return NotificationViewHolder(binding)
    }

    class NotificationViewHolder(val itemNotificationCenterBinding: ItemNotificationCenterBinding) :
        RecyclerView.ViewHolder(itemNotificationCenterBinding.root)

    /**
     * The cast holds because onCreateViewHolder only ever creates NotificationViewHolder. getItem
     * returns null for placeholders that are not yet loaded, and such rows are left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as NotificationViewHolder).itemNotificationCenterBinding.apply {
            val context = root.context
            val data = getItem(position)
            data?.let {
                data.icon?.let {
                    ImageHelper.loadImageWithFade(
                        root.context,
                        it,
                        icNotification,
                        R.drawable.ic_gold
                    )
                }

                data.title?.let { tvNotificationTitle.text = it }
                data.description?.let { tvNotificationDescription.text = it }
                data.createdAt?.let {
                    tvNotificationDate.text =
                        DateHelper.formatDateTime(
                            it,
                            context.resources.configuration.locale.language
                        )
                }

                // bindingAdapterPosition is read when the click happens, not at bind time, so the
                // position stays current if items shift later.
                holder.itemView.setOnClickListener {
                    clickListener.onItemClick(data, holder.bindingAdapterPosition)
                }

                // Both branches set the background, so a recycled view never keeps the unread
                // color. onUnreadItemBound fires on every bind, so it can fire again for the same
                // item when it is scrolled back into view or rebound.
                if (!data.readStatus) {
                    root.setBackgroundColor(context.resources.getColor(R.color.blue1e))
                    clickListener.onUnreadItemBound()
                } else
                    root.background =
                        ResourcesCompat.getDrawable(
                            context.resources,
                            R.drawable.ripple_whitef2f5,
                            null
                        )
            }
        }
    }

    interface onClickListener {
        fun onItemClick(notification: Notification, position: Int)
        fun onUnreadItemBound()
    }
}
