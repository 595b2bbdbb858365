/*
 * Renders the fund overview screen's sections from LiveData-style UIState emissions, one observer
 * instance per section as chosen by branch. Each emission is cast to the UIState type that section
 * expects, then Loading, Success and Error each set which shimmer placeholder, content group and
 * divider are visible. Success paths check the fragment's isAdded before touching views, then
 * rebuild their rows or adapter from scratch so repeated emissions replace rather than append
 * content. Key stats and risk metrics share the same row builder, fragment.addKeyStatsRow, and
 * differ only in divider and pointer flag, while recommendations attach a GoldSimilarAssetsAdapter
 * to a RecyclerView.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.home

import app.crypto.overview.ViewUtils
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import com.PellaTor.R
import com.PellaTor.databinding.FragmentFundHomeOverviewBinding
import com.PellaTor.databinding.ItemFundReturnTimelineBinding
import com.PellaTor.databinding.ItemGoldUserPositionBinding
import com.pellator.Pluang.ui.assets.gold.goldHome.adapter.GoldSimilarAssetsAdapter
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.utils.addPagerTouchGuard
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.parseHexColor
import com.pellator.Pluang.utils.pxToSp
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.assets.AssetUserPosition
import com.pellator.domain.model.assets.gold.goldHome.AssetKeyStatsResponse
import com.pellator.domain.model.assets.gold.goldHome.GoldSimilarAssetsResponse
import com.pellator.domain.model.assets.mutualFunds.FundReturnsTimeLineResponse

/**
 * Observes the UI states of the fund overview screen; [branch] selects the section that is updated:
 * 0 user position, 1 returns timeline, 2 key stats, 3 risk metrics, anything else recommendations.
 */
class FundHomeOverviewObserver(
    private val binding: FragmentFundHomeOverviewBinding,
    private val fragment: FundHomeOverviewFragment,
    private val branch: Int,
) : Observer<Any?> {

    /**
     * Dispatches on the fixed branch, so the same emission type is always read the same way for a
     * given observer; every inner return exits onChanged itself because with, run and forEach are
     * inline.
     */
    override fun onChanged(value: Any?) {
        when (branch) {
            0 -> {
                // The generic argument is erased, so the cast only checks that the value is a
                // UIState or null; a null emission is ignored by the elvis return, and a
                // non-UIState value would throw ClassCastException.
                val state = value as UIState<AssetUserPosition>? ?: return
                // Inside with(fragment), unqualified names such as isAdded, _binding and
                // resources-based helpers resolve against the fragment.
                with(fragment) {
                    binding.userPositionLayout.run {
                        when (state) {
                            is UIState.Loading -> {
                                // Loading shows and animates the placeholder and hides the real
                                // position rows until data arrives.
                                showView(shimmerLayoutAssetUserPosition)
                                shimmerLayoutAssetUserPosition.startShimmer()
                                hideView(groupUserPosition)
                            }

                            is UIState.Success -> {
                                val data = state.value
                                // Returns before touching views when the fragment is not added,
                                // leaving whatever the previous Loading emission displayed.
                                if (!isAdded) return

                                _binding!!.userPositionLayout.run {
                                    // hasAssetBalance is compared to false, so null counts as
                                    // having a balance; for example hasAssetBalance null with two
                                    // positions still draws both rows, while an empty or null
                                    // position list hides the whole section.
                                    if (data == null || data.hasAssetBalance == false || data.position.isNullOrEmpty()) {
                                        hideView(shimmerLayoutAssetUserPosition)
                                        shimmerLayoutAssetUserPosition.stopShimmer()
                                        hideView(groupUserPosition)
                                        return
                                    }

                                    // Clears rows from any earlier Success so a second emission
                                    // with three positions shows three rows, not six.
                                    positionContainer.removeAllViews()
                                    data.position?.forEach { item ->
                                        if (!isAdded) return@forEach
                                        // Inflated without a parent; the row is attached later
                                        // through addView on positionContainer.
                                        val rowBinding = ItemGoldUserPositionBinding.inflate(
                                            LayoutInflater.from(
                                                _binding!!.root.context,
                                            ),
                                        )
                                        rowBinding.parent.run {
                                            // getDimension returns pixels while
                                            // TextView.setTextSize(float) expects sp, hence the
                                            // pxToSp conversion for both labels.
                                            key.textSize = pxToSp(
                                                fragment.resources.getDimension(
                                                    R.dimen.text_16,
                                                ),
                                            )

                                            // this. is required because a bare value would resolve
                                            // to the onChanged parameter rather than the row's
                                            // value view.
                                            this.value.textSize = pxToSp(
                                                fragment.resources.getDimension(
                                                    R.dimen.text_16,
                                                ),
                                            )

                                            // Fills the key and value views of this row from the
                                            // position item.
                                            bindUserPosition(this, rowBinding, item)
                                        }
                                        _binding!!.userPositionLayout.positionContainer.addView(rowBinding.root)
                                    }
                                    ViewUtils.startShimmer(shimmerLayoutAssetUserPosition, "shimmerLayoutAssetUserPosition", shimmerLayoutAssetUserPosition)
                                    // The group is shown only after every row has been added, so
                                    // the section appears fully populated.
                                    showView(groupUserPosition)
                                }
                            }

                            is UIState.Error -> {
                                // Error leaves the placeholder visible but not animating, with the
                                // position group hidden.
                                showView(shimmerLayoutAssetUserPosition)
                                shimmerLayoutAssetUserPosition.stopShimmer()
                                hideView(groupUserPosition)
                            }
                        }
                    }
                }
            }

            1 -> {
                // Same erased cast as above; null emissions are ignored.
                val state = value as UIState<FundReturnsTimeLineResponse>? ?: return
                with(fragment) {
                    binding.layoutMfReturnsTimeline.run {
                        when (state) {
                            is UIState.Loading -> {
                                hideView(groupReturnTimeline)
                                showView(shimmerReturnsTimeline)
                                shimmerReturnsTimeline.startShimmer()
                            }

                            is UIState.Success -> {
                                // The shimmer is stopped and hidden before the isAdded check, so
                                // it disappears even when no rows are drawn.
                                hideView(shimmerReturnsTimeline)
                                shimmerReturnsTimeline.stopShimmer()
                                val returnHistory = state.value?.returnHistory
                                if (!isAdded) return
                                _binding!!.layoutMfReturnsTimeline.run {
                                    // A null history hides the timeline; an empty list instead
                                    // clears the container and still shows the group with no rows.
                                    if (returnHistory == null) {
                                        hideView(groupReturnTimeline)
                                        return
                                    }
                                    // Removing previous rows keeps the timeline from accumulating
                                    // entries across emissions.
                                    container.removeAllViews()
                                    returnHistory.forEach { item ->
                                        if (!isAdded) return@forEach
                                        ItemFundReturnTimelineBinding.inflate(
                                            LayoutInflater.from(
                                                _binding!!.root.context,
                                            ),
                                        ).run {
                                            // Null time frame or percentage text is shown as an
                                            // empty string rather than the text null.
                                            tvKey.text = item.timeFrame ?: ""
                                            tvValue.text = item.percentage ?: ""
                                            // Each percentage is tinted with its own colour from
                                            // the response.
                                            tvValue.setTextColor(parseHexColor(item.percentageColor))
                                            // Rows are appended in the order of returnHistory, so
                                            // the server's ordering is the display ordering.
                                            _binding!!.layoutMfReturnsTimeline.container.addView(this.root)
                                        }
                                    }
                                    showView(groupReturnTimeline)
                                }
                            }

                            is UIState.Error -> {
                                hideView(groupReturnTimeline)
                                showView(shimmerReturnsTimeline)
                                shimmerReturnsTimeline.stopShimmer()
                            }
                        }
                    }
                }
            }

            2 -> {
                val state = value as UIState<AssetKeyStatsResponse>? ?: return
                with(fragment) {
                    binding.layoutKeyStats.run {
                        when (state) {
                            is UIState.Loading -> {
                                // The placeholder animates while both the stats layout and its
                                // divider are gone.
                                assetKeyStatsShimmerLayout.startShimmer()
                                showView(assetKeyStatsShimmerLayout)
                                setVisibilityOnViews(
                                    View.GONE,
                                    assetKeyStatsLayout,
                                    _binding!!.viewKeyStatsDivider,
                                )
                            }

                            is UIState.Success -> {
                                val data = state.value
                                if (!isAdded) return
                                _binding!!.layoutKeyStats.run {
                                    // With no stats the fragment is told through
                                    // setKeyStatsLoading(true), and the early return leaves the
                                    // old title and rows untouched.
                                    if (data == null || data.stats.isNullOrEmpty()) {
                                        fragment.setKeyStatsLoading(true)
                                        return
                                    }
                                    titleText.text = data.title ?: ""
                                    keyStatsContainer.removeAllViews()
                                    // For three stats the indices are 0..2, so lastIndex is 2 and
                                    // only the third row is built with isLast true; stats is known
                                    // non-empty here because of the check above.
                                    val lastIndex = data.stats?.indices?.last
                                    for (index in data.stats!!.indices) {
                                        // Key stats rows are built with showPointer true, unlike
                                        // the risk metrics rows below.
                                        fragment.addKeyStatsRow(
                                            stat = data.stats!![index],
                                            isLast = (index == lastIndex),
                                            showPointer = true,
                                        )
                                    }
                                }
                            }

                            is UIState.Error -> {
                                // Error hides the stats content and its divider and hands the
                                // placeholder to ViewUtils.startShimmer.
                                setVisibilityOnViews(
                                    View.GONE,
                                    assetKeyStatsLayout,
                                    _binding!!.viewKeyStatsDivider,
                                )
                                ViewUtils.startShimmer(assetKeyStatsShimmerLayout, "assetKeyStatsShimmerLayout", assetKeyStatsShimmerLayout)
                            }
                        }
                    }
                }
            }

            3 -> {
                // Risk metrics use the same response type and child view names as key stats; only
                // the divider, loading callback and pointer flag differ.
                val state = value as UIState<AssetKeyStatsResponse>? ?: return
                with(fragment) {
                    binding.layoutRiskMetrics.run {
                        when (state) {
                            is UIState.Loading -> {
                                assetKeyStatsShimmerLayout.startShimmer()
                                showView(assetKeyStatsShimmerLayout)
                                setVisibilityOnViews(
                                    View.GONE,
                                    assetKeyStatsLayout,
                                    _binding!!.viewRiskMetricsDivider,
                                )
                            }

                            is UIState.Success -> {
                                val data = state.value
                                if (!isAdded) return
                                _binding!!.layoutRiskMetrics.run {
                                    if (data == null || data.stats.isNullOrEmpty()) {
                                        // Empty or missing risk metrics go to
                                        // setRiskMetricsLoading(true) and leave existing rows in
                                        // place.
                                        fragment.setRiskMetricsLoading(true)
                                        return
                                    }
                                    titleText.text = data.title ?: ""
                                    keyStatsContainer.removeAllViews()
                                    // lastIndex is read on each pass, giving the same result as
                                    // the precomputed value in the key stats branch, for example
                                    // isLast true only at index 4 of five stats.
                                    for (index in data.stats!!.indices) {
                                        fragment.addKeyStatsRow(
                                            stat = data.stats!![index],
                                            isLast = (index == data.stats!!.lastIndex),
                                            showPointer = false,
                                        )
                                    }
                                }
                            }

                            is UIState.Error -> {
                                // Error hides the risk divider and content, leaving the
                                // placeholder to ViewUtils.startShimmer.
                                hideView(binding.viewRiskMetricsDivider)
                                hideView(assetKeyStatsLayout)
                                ViewUtils.startShimmer(assetKeyStatsShimmerLayout, "assetKeyStatsShimmerLayout", assetKeyStatsShimmerLayout)
                            }
                        }
                    }
                }
            }

            else -> {
                // Any branch other than 0 to 3, such as 4 or -1, is treated as the recommendations
                // section.
                val state = value as UIState<GoldSimilarAssetsResponse>? ?: return
                with(fragment) {
                    binding.layoutAssetRecommendation.run {
                        when (state) {
                            is UIState.Loading -> {
                                shimmerLayoutRecommendationFeed.startShimmer()
                                showView(shimmerLayoutRecommendationFeed)
                                // The root is made visible again here because a Success with no
                                // assets hides the whole root, and a later Loading must bring it
                                // back.
                                showView(root)
                                // While loading, the recommendation root stays visible while its
                                // content and divider are hidden; only the shimmer is shown.
                                setVisibilityOnViews(
                                    View.GONE,
                                    layoutRecommendation,
                                    binding.viewRecommendationDivider,
                                )
                            }

                            is UIState.Success -> {
                                val data = state.value
                                if (!isAdded) return
                                _binding!!.layoutAssetRecommendation.run {
                                    // Only a null asset list hides the entire section including
                                    // root; a non-null empty list still shows the section with an
                                    // adapter of zero items.
                                    if (data?.assets == null) {
                                        setVisibilityOnViews(
                                            View.GONE,
                                            layoutRecommendation,
                                            _binding!!.viewRecommendationDivider,
                                            root,
                                        )
                                        // The shimmer is stopped after the section is hidden so no
                                        // animation keeps running on a gone view.
                                        shimmerLayoutRecommendationFeed.stopShimmer()
                                        return
                                    }
                                    shimmerLayoutRecommendationFeed.stopShimmer()
                                    shimmerLayoutRecommendationFeed.visibility = View.GONE
                                    // Content, divider and root are shown together once the
                                    // placeholder is gone, so the section never appears half
                                    // built.
                                    setVisibilityOnViews(
                                        View.VISIBLE,
                                        root,
                                        layoutRecommendation,
                                        _binding!!.viewRecommendationDivider,
                                    )
                                    // A new adapter is built on each Success, replacing the
                                    // previous list with the latest assets rather than merging
                                    // them.
                                    val adapter =
                                        GoldSimilarAssetsAdapter(
                                            items = data?.assets,
                                            onAssetSelected = createSimilarAssetsListener(fragment),
                                            showFullName = true,
                                        )
                                    rvRecommendationSection.adapter = adapter
                                    // The recommendation list is linked to viewPager through
                                    // addPagerTouchGuard once its adapter is set.
                                    rvRecommendationSection.addPagerTouchGuard(viewPager)
                                }
                            }

                            is UIState.Error -> {
                                // Error hides the recommendation content and divider but leaves
                                // root visible, with the placeholder passed to
                                // ViewUtils.startShimmer.
                                hideView(layoutRecommendation)
                                hideView(binding.viewRecommendationDivider)
                                ViewUtils.startShimmer(shimmerLayoutRecommendationFeed, "shimmerLayoutRecommendationFeed", shimmerLayoutRecommendationFeed)
                            }
                        }
                    }
                }
            }
        }
    }
}
