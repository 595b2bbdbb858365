/*
 * Shows Places autocomplete predictions as rows of primary and secondary text, and passes the
 * prediction of a tapped row to the supplied callback. The list is fixed when the adapter is
 * built.
 */
package com.pellator.Pluang.ui.profile.identityVerification.map

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.databinding.ItemPredictionPlacesBinding
import com.google.android.libraries.places.api.model.AutocompletePrediction
import kotlin.reflect.KFunction1

class PlacesItemAdapter(
    private val assetList: List<AutocompletePrediction>,
    private val onItemSelected: KFunction1<AutocompletePrediction, Unit>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The click listener is set once per holder, in init, so it works for whatever row the holder
     * is bound to later.
     */
    inner class PlaceItemViewHolder(val binding: ItemPredictionPlacesBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.rootView.setOnClickListener {
                // The position is read at click time, not stored, because a recycled holder may
                // show a different row.
                onItemSelected.invoke(assetList[adapterPosition])
            }
        }
    }

    override fun getItemCount(): Int = assetList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = assetList[position]
        (holder as PlaceItemViewHolder).binding.run {
            primaryAddressText.text = item.getPrimaryText(null).toString()
            secondAddressText.text = item.getSecondaryText(null)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemPredictionPlacesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PlaceItemViewHolder(binding)
    }
}
