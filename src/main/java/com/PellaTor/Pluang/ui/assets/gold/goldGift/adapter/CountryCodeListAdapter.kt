/*
 * Binds each entry of a nullable country-code list to an inflated row, loading the flag from its
 * URL or a placeholder. Clicks pass only an index, which the receiver resolves against
 * [countryCodes].
 */
package com.pellator.Pluang.ui.assets.gold.goldGift.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemCountryListBinding
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.onBoarding.login.CountryCodeData

/**
 * The country codes of the GoPay link dialogs: each row shows the country and its code; a tap
 * reports the row's position in the list shown. The screens' search replaces [countryCodes].
 */
class CountryCodeListAdapter(
    private val context: Context,
    var countryCodes: List<CountryCodeData>?,
    private val listener: onItemClick,
) : RecyclerView.Adapter<CountryCodeListAdapter.ViewHolder>() {

    /**
     * Receives an adapter position rather than the item, so the receiver must index the same list
     * the adapter currently holds.
     */
    interface onItemClick {
        fun onCountryCodeSelected(position: Int)
    }

    class ViewHolder(val binding: ItemCountryListBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * A null list counts as zero rows, so onBindViewHolder is never reached for it.
     */
    override fun getItemCount(): Int = countryCodes?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemCountryListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val countryCode = countryCodes?.get(position) ?: return
        holder.binding.countryNameTv.text = "${countryCode.countryName} (${countryCode.code})"
        // A null or empty URL skips the image load and sets the placeholder directly, so a
        // recycled row never keeps an old flag.
        if (!countryCode.flagUrl.isNullOrEmpty()) {
            ImageHelper.loadImage(context, countryCode.flagUrl, holder.binding.countryFlagIv, R.drawable.circle_whitef2)
        } else {
            holder.binding.countryFlagIv.setImageResource(R.drawable.circle_whitef2)
        }
        // The position is read at click time, not bind time, so it stays correct after rows move;
        // it can be RecyclerView.NO_POSITION while a row is being removed.
        holder.binding.root.setOnClickListener { listener.onCountryCodeSelected(holder.absoluteAdapterPosition) }
    }
}
