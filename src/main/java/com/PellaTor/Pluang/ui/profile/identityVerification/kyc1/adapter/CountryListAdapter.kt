/*
 * Shows a list of countries, each with its name and flag, and reports a tapped country through the
 * `OnItemClick` callback. The adapter keeps the list it was built with and a displayed list that
 * `updateCountryList` can swap for a filtered one. Item count, binding and clicks all read the
 * displayed list. A flag image is reloaded only when its URL differs from the one stored in the
 * image view's tag.
 */
package com.pellator.Pluang.ui.profile.identityVerification.kyc1.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemCountryListBinding
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.onBoarding.login.CountryCodeData

class CountryListAdapter(
    private val context: Context,
    private val countryList: ArrayList<CountryCodeData>,
    private val callback: OnItemClick,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts as the constructor list and is replaced whole by `updateCountryList`, so item count,
     * binding and click lookup always agree on the same list.
     */
    private var displayedCountryList: List<CountryCodeData> = countryList

    interface OnItemClick {
        fun onCountryClick(countryData: CountryCodeData)
    }

    fun updateCountryList(filteredCountryList: ArrayList<CountryCodeData>) {
        displayedCountryList = filteredCountryList
        // Refreshes every row, because no difference is computed between the old and new lists.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = displayedCountryList.size

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        bindViewForCountryViewHolder(holder as CountryViewHolder, displayedCountryList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // With a null parent, the layout params in the item layout's root are not applied.
        val binding =
            ItemCountryListBinding.inflate(LayoutInflater.from(parent.context), null, false)
        return CountryViewHolder(binding)
    }

    inner class CountryViewHolder(val binding: ItemCountryListBinding) :
        RecyclerView.ViewHolder(binding.root)

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    private fun bindViewForCountryViewHolder(
        holder: CountryViewHolder,
        countryData: CountryCodeData,
    ) {
        holder.binding.apply {
            countryNameTv.text = countryData.countryName
            if (!TextUtils.isEmpty(countryData.flagUrl)) {
                // The tag keeps the last loaded URL so the same flag is not loaded again
                if (countryFlagIv.tag == null || countryFlagIv.tag != countryData.flagUrl) {
                    ImageHelper.loadImage(
                        context,
                        countryData.flagUrl,
                        countryFlagIv,
                        R.drawable.circle_whitef2
                    )
                    countryFlagIv.tag = countryData.flagUrl
                }
            } else {
                // Clearing the tag makes a recycled view reload its flag later. For example, a
                // view bound to URL A, then to an empty URL, then to A again loads A once more,
                // because the tag is null rather than A.
                countryFlagIv.setImageResource(R.drawable.circle_whitef2)
                countryFlagIv.tag = null
            }
        }

        holder.binding.root.setOnClickListener {
            // The position is read when the click happens rather than at bind time. A click during
            // removal or layout (`NO_POSITION`) is ignored instead of indexing the list with -1.
            if (holder.absoluteAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            callback.onCountryClick(displayedCountryList[holder.absoluteAdapterPosition])
        }
    }
}
