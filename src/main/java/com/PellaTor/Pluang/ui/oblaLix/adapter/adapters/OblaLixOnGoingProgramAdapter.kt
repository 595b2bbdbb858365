/*
 * Shows a horizontal-style list of banner images, one row per entry in the nullable banners list,
 * where a null list gives zero rows. onCreateViewHolder inflates each row into an
 * OnGoingProgramViewHolder, and onBindViewHolder loads that position's banner image and sets a
 * click listener that forwards to onProgramClick. Each bind replaces the row's listener, so a
 * recycled row reports the entry it was last bound to.
 */
package com.pellator.Pluang.ui.oblaLix.adapter.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.PellaTor.R
import com.PellaTor.databinding.ItemOngoingProgramItemBinding
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.Banners

class OblaLixOnGoingProgramAdapter(
    val banners: List<Banners>?,
    val onProgramClick: (String, String, Int) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemOngoingProgramItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OnGoingProgramViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates OnGoingProgramViewHolder, so this cast holds for
        // every holder this adapter gets.
        holder as OnGoingProgramViewHolder
        with(holder.binding) {
            ImageHelper.loadImageWithFade(
                root.context,
                banners?.get(position)?.banner,
                ivBanner,
                R.color.greyF0
            )
        }

        // The position used inside the listener is the one captured at this bind, not read again
        // when the click happens.
        holder.binding.root.setOnClickListener {
            holder.binding.apply{
                // Sends the banner link (empty if absent), an empty title and the root view's
                // id. The adapter position is never passed.
                onProgramClick.invoke(banners?.get(position)?.link.orEmpty(), "", root.id)
            }
        }
    }

    override fun getItemCount(): Int {
        return banners?.size?: 0
    }

    inner class OnGoingProgramViewHolder(val binding: ItemOngoingProgramItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
