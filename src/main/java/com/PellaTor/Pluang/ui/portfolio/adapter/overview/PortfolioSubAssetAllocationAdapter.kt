/*
 * Shows a tree of asset categories, where a row can host its own list of sub-categories built by a
 * new instance of this same adapter. Binding fills in the title, the value, an optional USD value
 * and an optional colour, then uses innerSpread, isExtended and level to decide whether the arrow,
 * the value and the child list are visible. Child adapters get nested = true, which indents their
 * titles, and keep the parent's level. Arrow taps go to an AdapterItemClickListener with the
 * position and the constant 1.
 */
package com.pellator.Pluang.ui.portfolio.adapter.overview

import app.adapters.click.AdapterItemClickListener
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemPortfolioAssetAllocationItemBinding
import com.pellator.Pluang.utils.dpToPxApp
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.parseHexColor
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.portfolio.PortfolioAssetCategoryData

class PortfolioSubAssetAllocationAdapter(
    private val level: Int,
    val categories: List<PortfolioAssetCategoryData?>?,
    private val nested: Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class PortfolioSubAssetAllocationViewHolder(val binding: ItemPortfolioAssetAllocationItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The layout's original colour lists are captured once per holder, so a recycled row whose
         * category has no textColor is reset instead of keeping the previous row's custom colour.
         */
        val defaultValueColors = binding.subAssetValueTv.textColors
        val defaultUsdValueColors = binding.subAssetUsdValueTv.textColors
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemPortfolioAssetAllocationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PortfolioSubAssetAllocationViewHolder(binding)
    }

    override fun getItemCount(): Int = categories?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        with(holder as PortfolioSubAssetAllocationViewHolder) {
            categories?.get(position)?.let { category ->
                with(binding) {
                    // Because nested is fixed per adapter, every row of a child list gets the 15dp
                    // indent and top-level rows never do.
                    if (nested) {
                        subAssetTv.setPadding(15f.dpToPxApp(), 0, 0, 0)
                    }
                    subAssetTv.text = category.title.orEmpty()

                    subAssetValueTv.text = category.formattedValue.orEmpty()

                    // With no formattedValueUSD, the USD text and the view beside it are hidden
                    // together; otherwise both are shown.
                    category.formattedValueUSD?.let {
                        view.showView()
                        subAssetUsdValueTv.showView()
                        subAssetUsdValueTv.text = it
                    } ?: run {
                        subAssetUsdValueTv.hideView()
                        view.hideView()
                    }
                    category.textColor?.let {
                        subAssetValueTv.setTextColor(it.parseHexColor())
                        subAssetUsdValueTv.setTextColor(it.parseHexColor())
                    } ?: run {
                        subAssetValueTv.setTextColor(defaultValueColors)
                        subAssetUsdValueTv.setTextColor(defaultUsdValueColors)
                    }
                    //if inner spread is not empty, list it in a nested recycler view
                    if (!category.innerSpread.isNullOrEmpty()) {
                        // Children keep the same level, so under a level-0 parent even nested rows
                        // with inner entries show the arrow, while any other level shows none.
                        if (level == 0) {
                            ivPositionArrow.showView()
                        } else {
                            ivPositionArrow.hideView()
                        }
                        // A false isExtended is the state that shows the child list with the up
                        // arrow and, at level 0, hides the row's own value. For example, a level-0
                        // row with isExtended false and two inner entries shows its title, an up
                        // arrow and two indented child rows. A true value brings the value back,
                        // shows the down arrow and hides the list.
                        if (category.isExtended.not()) {
                            if (level == 0) subAssetValueTv.hideView()
                            ivPositionArrow.setImageResource(R.drawable.ic_black_arrow_up)
                            rvInnerSpread.layoutManager =
                                LinearLayoutManager(root.context, LinearLayoutManager.VERTICAL, false)
                            // A fresh adapter and layout manager are made on each bind, so the
                            // child list always matches the current category's innerSpread.
                            val adapter =
                                PortfolioSubAssetAllocationAdapter(level, category.innerSpread, true)
                            rvInnerSpread.isNestedScrollingEnabled = false
                            rvInnerSpread.adapter = adapter
                            rvInnerSpread.showView()

                        } else {
                            subAssetValueTv.showView()
                            ivPositionArrow.setImageResource(R.drawable.ic_black_arrow_down)
                            rvInnerSpread.hideView()
                        }
                    } else {
                        // A recycled holder may have had its value hidden or its list shown, so a
                        // row with no inner entries is reset to the plain state.
                        subAssetValueTv.showView()
                        ivPositionArrow.hideView()
                        ivPositionArrow.setImageResource(R.drawable.ic_black_arrow_down)
                        rvInnerSpread.hideView()
                    }
                }
            }
            // The listener is set even when the category is null or the arrow is hidden, and it
            // carries the position from bind time.
            binding.ivPositionArrow.setOnClickListener(
                AdapterItemClickListener(this@PortfolioSubAssetAllocationAdapter, position, 1)
            )

        }
    }
}
