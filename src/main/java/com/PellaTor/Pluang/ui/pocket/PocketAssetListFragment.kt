/*
 * Shows a vertical list of the assets in one pocket, with the asset count in the title. The pocket
 * arrives as a JSON string in the fragment arguments, and onCreate parses it back with Gson.
 * onViewCreated builds PocketsAssetAdapter from the parsed assetDetails. updateData later swaps in
 * a new list, so it may be called only after onViewCreated has assigned the adapter.
 */
package com.pellator.Pluang.ui.pocket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.FragmentPocketAssetListBinding
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.ui.pocket.adapter.PocketsAssetAdapter
import com.pellator.domain.model.pocket.PocketAsset
import com.pellator.domain.model.pocket.PocketAssetItem
import com.google.gson.Gson

class PocketAssetListFragment : BaseAndroidFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no views after they
     * are destroyed.
     */
    private var binding: FragmentPocketAssetListBinding? = null
    /**
     * Assigned only in onViewCreated; reading it earlier, as updateData does, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: PocketsAssetAdapter
    private var pocketAsset: PocketAsset? = null

    companion object {
        private val gson = Gson()

        /** The asset list travels as JSON under "response", as onCreate reads it. */
        fun newInstance(pocketAsset: PocketAsset) = PocketAssetListFragment().apply {
            arguments = Bundle().apply { putString("response", gson.toJson(pocketAsset)) }
        }
    }

    /** Shows a later emission's assets in the list already on screen. */
    fun updateData(assetDetails: List<PocketAssetItem>?) {
        // A null list stays null; otherwise toMutableList hands the adapter a new list rather than
        // the caller's.
        adapter.assets = assetDetails?.toMutableList()
        // No diff is computed, so every row is rebound.
        adapter.notifyDataSetChanged()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val response = it.getString("response")
            // A missing key gives a null string, and Gson returns null for it, leaving pocketAsset
            // null.
            pocketAsset = gson.fromJson(response, PocketAsset::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_pocket_asset_list,
            container,
            false
        ).apply {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container.
            binding = FragmentPocketAssetListBinding.bind(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isAdded)
            return
        if (isAdded) {
            val linearLayoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            binding!!.rvAsset.apply {
                layoutManager = linearLayoutManager
                itemAnimator = DefaultItemAnimator()
            }
        }
        // A missing pocket or asset list gives the adapter null instead of an empty list.
        adapter = PocketsAssetAdapter(pocketAsset?.assetDetails?.toMutableList())
        binding!!.rvAsset.adapter = adapter
        // The count is passed as text, so 3 assets format as "3"; a null list formats as "null".
        binding!!.tvTitle.text=  getString(
            R.string.assets_in_this_pocket_title, pocketAsset?.assetDetails?.size.toString())

    }

}
