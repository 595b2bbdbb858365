/*
 * Lists sub-districts by their full-detail text in a prediction-places row whose second line is
 * hidden. A tap passes the item at the tapped position to a function reference. `assetList` is
 * public and mutable so that `CitySubDistrictDialog` can replace it and then notify.
 */
package com.pellator.Pluang.ui.profile.identityVerification.map

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.databinding.ItemPredictionPlacesBinding
import com.pellator.domain.model.userProfile.idss.SubDistrictData
import kotlin.reflect.KFunction

class CitySubdistrictListAdapter(
    assetList: ArrayList<SubDistrictData>,
    private val onItemSelected: KFunction<Unit>,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var assetList: List<SubDistrictData> = assetList

    override fun getItemCount(): Int = assetList.size

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        bindViewForSubdistrictViewHolder(holder as CitySubdistrictItemViewHolder, assetList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemPredictionPlacesBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CitySubdistrictItemViewHolder(binding)

    }

    inner class CitySubdistrictItemViewHolder(val binding: ItemPredictionPlacesBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // Set once per holder, so recycled rows keep the second line hidden without rebinding
            // it.
            binding.secondAddressText.visibility = View.GONE

            // Set once in `init`, this listener reads the position at click time, so a recycled
            // holder reports its current item.
            itemView.rootView.setOnClickListener {
                // The selection handler is a function reference taking the selected item
                (onItemSelected as (SubDistrictData) -> Unit)(assetList[absoluteAdapterPosition])
            }
        }
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    private fun bindViewForSubdistrictViewHolder(
        holder: CitySubdistrictItemViewHolder,
        subdistrictData: SubDistrictData,
    ) {
        holder.binding.apply {
            primaryAddressText.text = subdistrictData.subDistrictFullDetail
        }
    }
}
