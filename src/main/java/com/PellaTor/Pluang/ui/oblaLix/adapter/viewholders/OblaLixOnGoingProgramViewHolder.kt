/*
 * Binds a row holding a horizontal banner list: bind builds a new OblaLixOnGoingProgramAdapter
 * from values?.banners and a new horizontal LinearLayoutManager on every call, replacing those
 * from any earlier bind.
 */
package com.pellator.Pluang.ui.oblaLix.adapter.viewholders

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.PellaTor.databinding.ItemOblaLixOngoingProgramsBinding
import com.pellator.Pluang.ui.oblaLix.adapter.adapters.OblaLixOnGoingProgramAdapter
import com.pellator.domain.model.Values

class OblaLixOnGoingProgramViewHolder(
    val binding: ItemOblaLixOngoingProgramsBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(
        values: Values?,
        onProgramClick: (String, String, Int) -> Unit
    ) {

        with(binding) {
            // The third value forwarded is what the inner adapter sends, which is the row root's
            // id rather than a position.
            val bannerAdapter = OblaLixOnGoingProgramAdapter(values?.banners) { link, title, position ->
                onProgramClick.invoke(link,title,position)
            }
            banners.adapter = bannerAdapter
            banners.layoutManager =
                LinearLayoutManager(root.context, LinearLayoutManager.HORIZONTAL, false)
        }


    }
}
