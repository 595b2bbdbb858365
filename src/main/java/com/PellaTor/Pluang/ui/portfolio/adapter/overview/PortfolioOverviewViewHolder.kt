/*
 * Binds one PortfolioSpreadData to a row holding two alternative layouts: an asset layout when
 * isAssetDetails is true and a position layout otherwise, with one shown and the other hidden. In
 * either branch, a non-empty spread list gets an arrow. When its extended flag is set, it also
 * gets a nested vertical list backed by a new PortfolioSubAssetAllocationAdapter; a collapsed or
 * empty list is hidden. After the branch, the value, title and pocket value are written into both
 * layouts. Click handlers on the arrows and info icon forward data to the onSpreadClick listener
 * that is passed in.
 */
package com.pellator.Pluang.ui.portfolio.adapter.overview

import android.content.res.ColorStateList
import android.view.View
import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemPortfolioAssetAllocationBinding
import com.pellator.Pluang.utils.dpToPxApp
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.parseHexColor
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.portfolio.PortfolioSpreadData

class PortfolioOverviewViewHolder(bindView: ItemPortfolioAssetAllocationBinding) :
    RecyclerView.ViewHolder(bindView.root) {
    private val binding: ItemPortfolioAssetAllocationBinding = bindView
    /**
     * This is the same binding as the private field; it is public so the adapter can attach click
     * listeners to the asset layout.
     */
    val rowBinding: ItemPortfolioAssetAllocationBinding = bindView

    fun bindData( data: PortfolioSpreadData?, listener: PortfolioAssetAllocationAdapter.onSpreadClick) {
        val spread = data?.spread
        val pocketSpread = data?.pocketSpread
        // A null entry returns before any view is touched, so the row keeps whatever the previous
        // bind left on it, including click listeners.
        if (data == null) return
        if (data.isAssetDetails) {
            // Show asset section, hide position section
          with(binding){
              assetLayout.apply {
                  positionLayout.positionCl.hideView()
                  assetLayout.assetCl.showView()
                  assetNameTv.text = data.asset
                  percentageTv.text = data.formattedPercentage
                  // The color is applied only when it is non-null, so a recycled row otherwise
                  // keeps its earlier tint. toColorInt throws IllegalArgumentException for a
                  // string it cannot parse.
                  data.color?.let {
                      percentageTv.setTextColor(it.toColorInt())
                      colorIndicatorIv.imageTintList =
                          ColorStateList.valueOf(it.toColorInt())
                  }
                  // Show/hide spread list
                  val assetView = root
                  val headerView = assetHeader
                  val spreadIcon = ivArrow
                  val recyclerView = subAssetRv
                  // With no sub-assets, the header gets 18dp of bottom padding and no arrow.
                  // Expanded sets 10dp and collapsed sets 18dp again.
                  if (spread.isNullOrEmpty())
                  {
                      headerView.setPadding(0, 0, 0, dpToPxApp(18F))
                      spreadIcon.hideView()
                      recyclerView.hideView()
                  }
                  else {
                      spreadIcon.showView()
                    // Expanded state shows the list and an up arrow
                      if (data.isExtended) {
                          recyclerView.apply {
                              layoutManager = LinearLayoutManager(assetView.context, RecyclerView.VERTICAL, false)
                              val adapter = PortfolioSubAssetAllocationAdapter(
                                  absoluteAdapterPosition,
                                  spread,false
                              )
                              isNestedScrollingEnabled = false
                              this.adapter = adapter
                          }
                          recyclerView.showView()
                          headerView.setPadding(0, 0, 0, dpToPxApp(10F))
                          spreadIcon.setImageResource(R.drawable.ic_black_arrow_up)
                      } else {
                          headerView.setPadding(0, 0, 0, dpToPxApp(18F))
                          recyclerView.hideView()
                          spreadIcon.setImageResource(R.drawable.ic_black_arrow_down)
                      }
                  }

                  // Show/hide pocket spread list
                  val pocketSpreadIcon = ivArrowPocket
                  val pocketRecyclerView = rvPocketSubAsset
                  // The pocket list follows the spread list's pattern but leaves the header
                  // padding unchanged.
                  if (pocketSpread.isNullOrEmpty())
                  {
                      pocketSpreadIcon.hideView()
                      pocketRecyclerView.hideView()
                  } else {
                      pocketSpreadIcon.showView()
                      if (data.pocketIsExtended) {
                          pocketRecyclerView.apply {
                              layoutManager = LinearLayoutManager(assetView.context, RecyclerView.VERTICAL, false)
                              val adapter = PortfolioSubAssetAllocationAdapter(
                                  absoluteAdapterPosition,
                                  pocketSpread,false
                              )
                              isNestedScrollingEnabled = false
                              this.adapter = adapter
                          }
                          pocketRecyclerView.showView()
                          pocketSpreadIcon.setImageResource(R.drawable.ic_black_arrow_up)
                      } else {
                          pocketRecyclerView.hideView()
                          pocketSpreadIcon.setImageResource(R.drawable.ic_black_arrow_down)
                      }
                  }
              }
          }
        }
        else {
            // Show position section, hide asset section
            val positionBinding = binding.positionLayout
            positionBinding.positionCl.showView()
            binding.assetLayout.assetCl.hideView()

            // Show/hide currency toggle
            if (data.showCurrencyToggle) {
                setVisibilityOnViews(View.VISIBLE, positionBinding.tvPnlType, positionBinding.ivSwitch)
            } else {
                setVisibilityOnViews(View.GONE, positionBinding.tvPnlType, positionBinding.ivSwitch)
            }

            positionBinding.tvPnlType.text = data.currency

            // Both views send the same currency, with null sent as an empty string.
            positionBinding.tvPnlType.setOnClickListener { data.let { listener.onCurrencyToggle(it.currency.orEmpty()) } }
            positionBinding.ivSwitch.setOnClickListener { data.let { listener.onCurrencyToggle(it.currency.orEmpty()) } }

            if (data.showInfoIcon) {
                positionBinding.positionInfoIv.showView()
            } else {
                positionBinding.positionInfoIv.hideView()
            }
            val recyclerView = positionBinding.positionRv
            val arrowIcon = positionBinding.positionIvArrow
            // Show/hide spread list
            if (spread.isNullOrEmpty()) {
                arrowIcon.hideView()
                recyclerView.hideView()
            } else {
                arrowIcon.showView()
                // Expanded shows the list with an up arrow, and collapsed hides it with a down
                // arrow. Unlike the asset branch, no padding changes.
                if (data.isExtended) {
                    recyclerView.apply {
                        layoutManager = LinearLayoutManager(positionBinding.root.context, RecyclerView.VERTICAL, false)
                        val adapter = PortfolioSubAssetAllocationAdapter(
                            absoluteAdapterPosition,
                            spread,false
                        )
                        isNestedScrollingEnabled = false
                        this.adapter = adapter
                    }
                    recyclerView.showView()
                    arrowIcon.setImageResource(R.drawable.ic_black_arrow_up)
                } else {
                    recyclerView.hideView()
                    arrowIcon.setImageResource(R.drawable.ic_black_arrow_down)
                }
            }

            // The tap does nothing when the description is null.
            binding.positionLayout.positionInfoIv.setOnClickListener {   data.let { it1 -> it1.description?.let { it2 -> listener.onInfoIconClick(it2) } } }
        }

        // With a value, the position total is shown and both layouts get the text. Without one,
        // the position total is hidden, but the asset total view only has its text cleared and
        // stays visible.
        data.formattedValue?.let { it1 ->
            binding.positionLayout.positionTotalValue.showView()
            binding.assetLayout.totalValueTv.text = it1
            binding.positionLayout.positionTotalValue.text = it1
        }?: run {
            binding.positionLayout.positionTotalValue.hideView()
            binding.assetLayout.totalValueTv.text = null
        }

        // parseHexColor is applied only when textColor is non-null; otherwise the position total
        // keeps the color from an earlier bind.
        data.textColor?.let { it1 ->
            binding.positionLayout.positionTotalValue.setTextColor(it1.parseHexColor())
        }
        data.textColor?.let { it1 ->
            binding.positionLayout.positionTotalValue.setTextColor(it1.parseHexColor())
        }

        // The pocket value row appears only when pocketFormattedValue is non-null, which also
        // decides whether its AssetAllocationClickListener can be tapped.
        data.pocketFormattedValue?.let { it1 ->
            binding.assetLayout.pocketValueCl.showView()
            binding.assetLayout.pocketValueTv.text = it1
        }?: binding.assetLayout.pocketValueCl.hideView()


        // A present title is shown in the position layout and copied into the asset layout. A null
        // title hides the position title and clears the asset title text.
        data.title?.let { it1 ->
            binding.positionLayout.positionTitleTv.showView()
            binding.positionLayout.positionTitleTv.text = it1
            binding.assetLayout.assetTitleTv.text = it1
        }?: run {
            binding.positionLayout.positionTitleTv.hideView()
            binding.assetLayout.assetTitleTv.text = null
        }

        if (data.showDetails) {
            binding.assetLayout.ivDetailsArrow.showView()
        } else {
            binding.assetLayout.ivDetailsArrow.hideView()
        }
        // Pocket balance visibility
        if (pocketSpread.isNullOrEmpty()) {
            binding.assetLayout.ivDetailsArrowPocket.hideView()
        } else {
            binding.assetLayout.ivDetailsArrowPocket.showView()
            if (data.pocketValue > 0.0) {
                binding.assetLayout.ivDetailsArrowPocket.showView()
            }
        }

        // Clicking this arrow passes the title. Nothing is sent when the title
        // is null.
        binding.assetLayout.ivDetailsArrow.setOnClickListener {
            data.title?.let { it1 ->
                listener.onAssetClick(
                    it1
                )
            }
        }
        // The pocketSpread list captured at bind time is sent together with data.asset. A null
        // list sends nothing, but an empty list would still be forwarded, though its arrow is
        // hidden.
        binding.assetLayout.ivDetailsArrowPocket.setOnClickListener { pocketSpread?.let { it1 -> listener.onSubAssetsExpanded(data.asset, it1) } }
    }
    companion object {
        const val defaultIndex: Int = 0
    }
}
