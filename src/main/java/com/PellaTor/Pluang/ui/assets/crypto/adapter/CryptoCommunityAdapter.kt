/*
 * Lists community links for a crypto asset, each row showing an icon and an optional follower
 * count, and forwards taps to the fragment passed in. The fragment is stored as the OnItemClick
 * listener, onCreateViewHolder inflates ResourceViewHolder rows, and bindItems fills each one. A
 * null list yields no rows, and a null fragment means taps are ignored.
 */
package com.pellator.Pluang.ui.assets.crypto.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemAssetCommunityBinding
import com.pellator.Pluang.ui.assets.crypto.cryptoHome.CryptoAssetAboutFragment
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.assets.crypto.CommunityItem

class CryptoCommunityAdapter(
    fragment: CryptoAssetAboutFragment?,
    private val communities: List<CommunityItem>?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The fragment is accepted here as an OnItemClick, so its class must implement that interface.
     */
    private val itemClickListener: OnItemClick? =
        fragment

    /**
     * A null list gives zero rows.
     */
    override fun getItemCount() = communities?.count() ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // ResourceViewHolder is the only holder type this adapter creates.
        val viewHolder = holder as ResourceViewHolder
        communities?.also { list ->
            viewHolder.bindItems(list[position])
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int,
    ): RecyclerView.ViewHolder {
        return ResourceViewHolder(
            ItemAssetCommunityBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    interface OnItemClick {
        fun onCommunityClick(communityItem: CommunityItem?)
    }

    inner class ResourceViewHolder(val binding: ItemAssetCommunityBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindItems(data: CommunityItem?) {
            // Null entries are skipped without binding anything.
            if (data == null) return

            // Follower text is shown only when present; otherwise the view is hidden, which also
            // clears a count left on a recycled row.
            data.followers?.let { followers ->
                binding.tvFollowers.showView()
                binding.tvFollowers.text = followers
            } ?: binding.tvFollowers.hideView()

            ImageHelper.loadImage(
                binding.ivLogo.context,
                data.icon,
                binding.ivLogo,
                R.drawable.ic_pluang_logo_circle,
            )

            binding.root.setOnClickListener {
                // With a null listener the tap is ignored.
                itemClickListener?.onCommunityClick(data)
            }
        }
    }
}
