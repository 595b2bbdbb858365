/*
 * Lists avatar image URLs in a RecyclerView and keeps a single selection, drawn with a blue ring
 * while every other row gets a grey one. Each bind loads the image and picks the ring from
 * selectedPosition and hasSelection. A tap moves the selection, rebinds the old and new rows, then
 * passes the tapped URL to AvatarItemClick.
 */
package com.pellator.Pluang.ui.portfolio.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemAvatarBinding
import com.pellator.Pluang.utils.image.ImageHelper

class AvatarAdapter(
    private val context: Context,
    val dataList: ArrayList<String>,
    val onAvatarItemClickListener: AvatarItemClick,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * selectedPosition starts at 0, but hasSelection stays false until the first tap, so no row is
     * ringed blue before that.
     */
    var selectedPosition = 0
    var hasSelection = false

    interface AvatarItemClick {
        fun onItemClick(profilePicture: String)
    }

    override fun getItemCount(): Int {
        return if (dataList.isNotEmpty())
            dataList.size
        else
            0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(dataList[position]) {
            (holder as MyViewHolder).binding.apply {
                // Empty strings skip the load, so ivAvatar gets no new image for that row.
                if (this@with.isNotEmpty()) {
                    ImageHelper.loadImageWithFade(context, this@with, ivAvatar, R.drawable.ic_profile)
                }
                ivBorder.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        context.resources,
                        when {
                            selectedPosition == position && hasSelection -> R.drawable.background_circle_blue_blue463_empty_body
                            else -> R.drawable.background_circle_grey2022_empty_body
                        },
                        null
                    )
                )
            }
            // Example: with row 1 selected, tapping row 3 sets selectedPosition to 3 and rebinds
            // rows 1 and 3, so row 1 turns grey and row 3 blue. On the very first tap
            // previousPosition is the default 0, so row 0 is rebound and stays grey.
            holder.itemView.setOnClickListener {
                // Move the selection border to the tapped avatar and report it
                val previousPosition = selectedPosition
                selectedPosition = position
                hasSelection = true
                notifyItemChanged(previousPosition)
                notifyItemChanged(position)
                onAvatarItemClickListener.onItemClick(this@with)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemAvatarBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return MyViewHolder(binding)
    }

    inner class MyViewHolder(val binding: ItemAvatarBinding) : RecyclerView.ViewHolder(binding.root)
}
