/*
 * A bottom sheet that lists order types from a CryptoOrderTypesResponse. The response arrives as a
 * JSON string under "orderTypeResponse" in arguments and is parsed with Gson in onViewCreated. The
 * dialog window is then styled, and a vertical RecyclerView gets a GlobalStocksOrderTypeAdapter
 * whose click target comes from the host activity.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.DialogPalnOrderTypesBinding
import com.pellator.Pluang.ui.assets.stock.globalStock.adapter.GlobalStocksOrderTypeAdapter
import com.pellator.domain.model.assets.crypto.CryptoOrderTypesResponse
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson

class GlobalStockOrderTypeFragment : BottomSheetDialogFragment() {
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    var binding: DialogPalnOrderTypesBinding? = null
    var orderTypesResponse: CryptoOrderTypesResponse? = null

    companion object {
        /**
         * No arguments are set here. The caller must add the "orderTypeResponse" JSON before
         * showing, or no list is built.
         */
        fun getInstance() = GlobalStockOrderTypeFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogPalnOrderTypesBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing key leaves orderTypesResponse null. Malformed JSON makes Gson throw.
        if (arguments?.getString("orderTypeResponse") != null) {
            orderTypesResponse =
                Gson().fromJson (arguments?.getString("orderTypeResponse"), CryptoOrderTypesResponse::class.java
                )
        }

        // Parsing runs before this check, so it happens even when the fragment is not added.
        if (!isAdded) return
        binding!!.apply {
            // Both window calls are skipped when the dialog is null.
            dialog?.window?.statusBarColor =
                ResourcesCompat.getColor(resources, R.color.statusBarColor, null)
            dialog?.window?.setBackgroundDrawableResource(R.drawable.dialog_base_background)
            // Top-to-bottom list that is not reversed.
            val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            activity?.apply {
                // The click target is the fragment tagged "GlobalStockInputFragment" (the pro form), else
                // the activity (the simple form, GlobalStockBuySellActivity). If it doesn't implement
                // OnItemClick, null is passed. With no orderTypes, the ?: return leaves onViewCreated
                // and no adapter is set.
                val adapter = GlobalStocksOrderTypeAdapter(
                    this,
                    orderTypesResponse?.orderTypes ?: return,
                    (supportFragmentManager.findFragmentByTag("GlobalStockInputFragment") ?: this) as? GlobalStocksOrderTypeAdapter.OnItemClick
                )
                recyclerView.apply {
                    setLayoutManager(layoutManager)
                    itemAnimator = DefaultItemAnimator()
                    // this.adapter is needed because the local adapter val shadows RecyclerView's
                    // property.
                    this.adapter = adapter
                }
            }
        }
    }

}
