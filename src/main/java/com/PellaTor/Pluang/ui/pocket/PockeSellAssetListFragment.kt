/*
 * Lists a user's pocket assets that can be sold one at a time. newInstance packs the pocket id,
 * the assets' JSON and the pocket type into arguments, and onCreate decodes them with Gson.
 * onCreateView builds the view binding by hand and fails fast on a missing child view.
 * onViewCreated sets the header, then inflates one clickable row per asset into llTransactions.
 * The binding exists only between onCreateView and onDestroyView.
 */
package com.pellator.Pluang.ui.pocket

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings

import com.PellaTor.R
import com.PellaTor.databinding.FragmentPocketListBinding
import com.PellaTor.databinding.HeaderLayoutBackButtonTextCenterBinding
import com.PellaTor.databinding.ItemPocketDetailAssetBinding
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.parseHexColor
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.pocket.AssetWiseSellDetail
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented
import app.pocket.PocketSellAssetClickListener

@Instrumented
class PockeSellAssetListFragment : BaseAndroidFragment() {

    var userPocketId: Long?= null
    private var assetWiseSellDetails: List<AssetWiseSellDetail>? = null
    var pocketType: String? = null

    private var _binding: FragmentPocketListBinding? = null
    /**
     * This throws outside the view's lifetime, since _binding is null before onCreateView and
     * after onDestroyView.
     */
    private val binding get() = _binding!!

    companion object {
        /**
         * One Gson instance is shared by all instances of this fragment.
         */
        val gson = Gson()

        /** The arguments onCreate reads: the user's pocket, its assets (as the sell-validate response's JSON) and its type. */
        fun newInstance(userPocketId: Long, pocketAssetWiseList: String?, pocketType: String?) =
            PockeSellAssetListFragment().apply {
                arguments = Bundle().apply {
                    putLong("userPocketId", userPocketId)
                    putString("pocketAssetWiseList", pocketAssetWiseList)
                    putString("pocketType", pocketType)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getLong gives 0 when the key is absent, so a missing id reads as 0, not null.
            userPocketId = it.getLong("userPocketId")
            // The JSON is decoded as a list through a TypeToken. A null string makes Gson return
            // null, which leaves the list unset so no rows are drawn.
            assetWiseSellDetails = gson.fromJson(
                it.getString("pocketAssetWiseList"),
                object : TypeToken<List<AssetWiseSellDetail>>() {}.type
            )
            pocketType = it.getString("pocketType")
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep references to destroyed views.
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated without the container; the fragment manager attaches the returned
        // root.
        val view = layoutInflater.inflate(R.layout.fragment_pocket_list, null, false)
        val headerLayout =
            ViewBindings.findChildViewById<View>(view, R.id.header_layout)
        // Each required child view is looked up, and a missing one throws with its resource name
        // instead of failing later on first use.
        if (headerLayout == null) {
            val missingId = view.resources.getResourceName(R.id.header_layout)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val headerLayoutBackButtonTextCenterBinding =
            HeaderLayoutBackButtonTextCenterBinding.bind(headerLayout)
        val llTransactions =
            ViewBindings.findChildViewById<LinearLayout>(
                view,
                R.id.ll_transactions
            )
        if (llTransactions == null) {
            val missingId = view.resources.getResourceName(R.id.ll_transactions)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val scrollView = ViewBindings.findChildViewById<NestedScrollView>(
            view,
            R.id.scroll_view
        )
        if (scrollView == null) {
            val missingId = view.resources.getResourceName(R.id.scroll_view)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        // The cast assumes the layout's root is a ConstraintLayout; any other root throws
        // ClassCastException.
        val rootView = view as (ConstraintLayout)
        _binding = FragmentPocketListBinding(
            rootView, headerLayoutBackButtonTextCenterBinding,llTransactions
        )
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isAdded && activity != null) {
            if (isAdded && activity != null) {
                binding.headerLayout.headerText.text = getString(R.string.sell_individual_asset)
            }

            if (isAdded && activity != null) {
                binding.headerLayout.backButton.setOnClickListener {
                    // The back button delegates to the host activity's own back handling.
                    activity?.onBackPressed()
                }
            }
        }

        assetWiseSellDetails?.let { assetWiseSellDetailsList ->
            binding.llTransactions.run {
                // Rows are cleared first so that a recreated view does not stack duplicate rows.
                removeAllViews()
                for(assetWiseSellDetails in assetWiseSellDetailsList) {
                    // Each row is inflated without a parent and is appended to llTransactions at
                    // the end of the loop.
                    val assetLayoutBinding =
                        ItemPocketDetailAssetBinding.inflate(
                            LayoutInflater.from(binding.llTransactions.context)
                        )
                    assetLayoutBinding.run {
                        // These rows show an arrow and a divider in place of the sparkline.
                        ivSparkline.hideView()
                        ivArrow.showView()
                        viewLine.showView()
                        // Only a halted asset shows the halt badge, in colors taken from the data.
                        // The name's minimum width drops to 0 so the badge fits beside it.
                        // Color.parseColor throws on a malformed color string.
                        assetWiseSellDetails.tradingHalt?.let {tradingHalt->
                            tvAssetName.minWidth = 0
                            tvAssetName.minimumWidth = 0
                            tvHalt.showView()
                            tvHalt.text = tradingHalt.name
                            tvHalt.setTextColor(Color.parseColor(tradingHalt.textColor))
                            ViewCompat.setBackgroundTintList(
                                tvHalt, ColorStateList.valueOf(
                                    parseHexColor(
                                        tradingHalt.backgroundColor
                                    )
                                )
                            )
                        }
                        ImageHelper.loadImage(
                            ivAsset.context, assetWiseSellDetails.assetIcon,
                            ivAsset, R.color.graycc
                        )
                        tvAssetName.text = assetWiseSellDetails.assetCode
                        tvAssetDesc.text = assetWiseSellDetails.percentage
                        tvAssetValue.text = assetWiseSellDetails.currentPrice

                        val priceChangeText =
                            assetWiseSellDetails.oneDayPriceChange.toString()
                        tvAssetPercentage.text = priceChangeText
                        // The color is set only when one is given; otherwise the layout's default
                        // text color stays.
                        assetWiseSellDetails.oneDayPriceChangeColor?.let {
                            tvAssetPercentage.setTextColor(parseHexColor(it)) }
                        // The row's click: the sell input of its asset.
                        val clickListener = PocketSellAssetClickListener(this@PockeSellAssetListFragment, assetWiseSellDetails, binding.llTransactions)
                        root.setOnClickListener(clickListener)
                        // Rows are appended in list order, so the screen keeps the order of the
                        // decoded list.
                        addView(root)
                    }
                }
            }
        }
    }
}
