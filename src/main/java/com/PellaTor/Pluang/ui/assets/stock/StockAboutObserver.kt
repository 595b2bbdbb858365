/*
 * Routes LiveData emissions into a GlobalStockAboutFragment, one observer instance per data
 * stream, with kind choosing which branch of onChanged runs. Profile, questions and news arrive
 * wrapped in UIState. Loading and Error drive the fragment's shimmer helpers, while Success fills
 * views in the fragment's binding and stores new adapters in fragment fields, which the questions
 * branch then reads back. Expanded or collapsed state is not kept here: it is read from flags on
 * globalStockHomeViewModel, so a rebuilt list takes the state the view model holds. The last
 * stream carries a Pair whose first element is HTML for the facilitator line.
 */
package com.pellator.Pluang.ui.assets.stock

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pellator.Pluang.ui.assets.adapters.AssetQuestionsAdapter
import com.pellator.Pluang.ui.assets.crypto.adapter.CryptoAboutResourceAdapter
import com.pellator.Pluang.ui.assets.gold.goldHome.adapter.GoldPeopleAlsoReadAdapter
import com.pellator.Pluang.utils.addPagerTouchGuard
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.setMarginsInDp
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showView
import com.pellator.domain.base.uiStates.ShimmerState
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.stock.QuestionsResponse
import com.pellator.domain.model.assets.stock.StockNewsResponse
import com.pellator.domain.model.assets.stock.StockProfileResponse

/**
 * kind 0 handles the profile, 1 the questions, 2 the news, and every other value falls into the
 * Pair branch. The only state held is the target fragment and kind.
 */
class StockAboutObserver(
    val fragment: GlobalStockAboutFragment,
    val kind: Int,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // kind selects the observed data: profile, questions, news or facilitator text
        when (kind) {
            0 -> {
                // Because the type argument is erased, the cast checks only that value is a
                // UIState. Any other non-null object throws ClassCastException, and null returns
                // without touching any view.
                val state = value as UIState<StockProfileResponse>? ?: return
                when (state) {
                    is UIState.Success -> {
                        // The shimmer is hidden before the null check, so a Success with null data
                        // still ends the loading animation.
                        fragment.updateAboutShimmer(ShimmerState.HIDE)
                        val data: StockProfileResponse? = state.data
                        // A Success carrying null data leaves the stored profile and all views as
                        // they were.
                        if (data != null) {
                            fragment.stockProfile = data
                            if (fragment.isAdded) {
                                val profile = fragment.stockProfile ?: return
                                val fragmentBinding = fragment.binding!!

                                if (fragment.isAdded) {
                                    val pd = fragment.stockProfile?.description
                                    // A null or empty description hides only the description view.
                                    // The title is written only in the else branch, so in that
                                    // case it keeps whatever text it had.
                                    if (pd.isNullOrEmpty()) {
                                        fragmentBinding.tvDescriptionLayoutDesc.hideView()
                                    } else {
                                        fragmentBinding.tvDescriptionLayoutTitle.text = fragment.stockProfile?.title
                                        fragmentBinding.tvDescriptionLayoutDesc.text = fragment.stockProfile?.description
                                    }
                                }
                                // Passes the inverse of the collapsed flag, so isAboutCollapsed =
                                // true gives updateAboutSection(false).
                                fragment.updateAboutSection(!fragment.globalStockHomeViewModel.isAboutCollapsed)

                                val resources = profile.resources
                                val resourcesEmpty = resources.isNullOrEmpty()
                                val rv = fragmentBinding.rvResources
                                val resourcesHeader = fragmentBinding.tvTitleResource
                                if (!resourcesEmpty) {
                                    fragment.resourcesAdapter =
                                        CryptoAboutResourceAdapter(fragment, profile.resources ?: emptyList())
                                    fragment.binding!!.rvResources.adapter = fragment.resourcesAdapter
                                    setVisibilityOnViews(
                                        View.VISIBLE,
                                        resourcesHeader,
                                        rv,
                                    )
                                    // Collapse state is reapplied after each new adapter is
                                    // attached. With isResourcesCollapsed = false the section
                                    // receives true.
                                    fragment.updateResourcesSection(!fragment.globalStockHomeViewModel.isResourcesCollapsed)
                                } else {
                                    // Header and list are hidden together, so an empty or null
                                    // resource list leaves no title without a list.
                                    setVisibilityOnViews(
                                        View.GONE,
                                        resourcesHeader,
                                        rv,
                                    )
                                }
                            }
                        }
                    }
                    is UIState.Error -> {
                        fragment.updateAboutShimmer(ShimmerState.STOP)
                    }
                    is UIState.Loading -> {
                        fragment.updateAboutShimmer(ShimmerState.SHOW)
                    }
                    else -> {}
                }
            }

            1 -> {
                val state = value as UIState<QuestionsResponse>? ?: return

                when (state) {
                    is UIState.Success -> {
                        val data: QuestionsResponse? = state.data
                        if (data == null) return
                        val questions = data.questions

                        with(fragment.binding!!.questionAnswerLayout) {
                            // True for a null questions object, a null values list or an empty
                            // one. Any of these hides the whole question block.
                            if (questions?.values.isNullOrEmpty()) {
                                root.hideView()
                                // return@with leaves only the with block, so the setAllExpanded
                                // call below still runs on whatever questionsAdapter the fragment
                                // already holds, or is skipped if there is none.
                                return@with
                            }

                            root.showView()
                            questionsTitleText.hideView()
                            questionsTitleText.isNestedScrollingEnabled = false
                            // All four margins are set to 0 dp, together with the hidden title and
                            // disabled nested scrolling, on every non-empty Success.
                            clQuestion.setMarginsInDp(
                                left = 0f, top = 0f, right = 0f, bottom = 0f
                            )

                            val layoutManager = LinearLayoutManager(fragment.context, RecyclerView.VERTICAL, false)
                            // A fresh adapter replaces any earlier one on each non-empty Success.
                            // The !! cannot fail here, because the empty check above returns when
                            // questions is null.
                            fragment.questionsAdapter = AssetQuestionsAdapter(
                                fragment,
                                questions!!.values
                            )
                            questionsRecyclerView.layoutManager = layoutManager
                            questionsRecyclerView.itemAnimator = DefaultItemAnimator()
                            questionsRecyclerView.adapter = fragment.questionsAdapter
                        }
                        // Expands all answers when isQuestionsCollapsed is false and collapses
                        // them when it is true. The safe call does nothing while no adapter
                        // exists.
                        fragment.questionsAdapter?.setAllExpanded(!fragment.globalStockHomeViewModel.isQuestionsCollapsed)
                    }

                    is UIState.Error -> {
                        // An error hides the question block instead of showing a message, and
                        // Loading leaves it unchanged.
                        fragment.binding!!.questionAnswerLayout.root.hideView()
                    }

                    is UIState.Loading -> {
                    }

                    else -> {}
                }
            }

            2 -> {
                val state = value as UIState<StockNewsResponse>? ?: return

                when (state) {
                    is UIState.Success -> {
                        fragment.updateNewsShimmer(ShimmerState.HIDE)
                        val data: StockNewsResponse? = state.data
                        if (data == null) {
                            return
                        }
                        with(fragment) {
                            // When the fragment is not added the news result is dropped, but the
                            // shimmer has already been hidden.
                            if(isAdded){
                                val newsLayout = binding!!.newsLayout
                                val peopleAlsoReadAdapter: GoldPeopleAlsoReadAdapter
                                val items = data.items
                                // An empty result hides the news root, and a non-empty result
                                // shows it again.
                                if (items.isNullOrEmpty()) {
                                    newsLayout.root.hideView()
                                } else {
                                    newsLayout.root.showView()
                                    // The view model converts the response items into the list
                                    // type that GoldPeopleAlsoReadAdapter accepts.
                                    val newsList = globalStockHomeViewModel.convertToInvestNewsValue(
                                        data.items
                                    )
                                    // A horizontal orientation with reverseLayout false lays the
                                    // news cards out left to right.
                                    newsLayout.rvAssetNews.layoutManager = LinearLayoutManager(
                                        newsLayout.rvAssetNews.context,
                                        LinearLayoutManager.HORIZONTAL,
                                        false
                                    )
                                    peopleAlsoReadAdapter =
                                        GoldPeopleAlsoReadAdapter(
                                            newsList,
                                            GlobalStockInsightsLoadedListener(fragment)
                                        )
                                    newsLayout.rvAssetNews.adapter = peopleAlsoReadAdapter
                                    binding!!.newsLayout.rvAssetNews.addPagerTouchGuard(fragment.viewPager)
                                }
                            }

                        }

                    }
                    is UIState.Error -> {
                        fragment.updateNewsShimmer(ShimmerState.STOP)
                    }
                    is UIState.Loading -> {
                        fragment.updateNewsShimmer(ShimmerState.SHOW)
                    }
                    else -> {}

                }
            }

            else -> {
                // Any other kind expects a Pair or null. The first element must be a String,
                // because the cast throws for any other type or for null.
                val pair = value as Pair<*, *>?
                if (pair != null) {
                    with(fragment.binding!!) {
                        tvFacilitatedBy.showView()
                        tvFacilitatedBy.setHtmlText(pair.first as String)
                    }
                    return
                }
                else  with(fragment.binding!!.tvFacilitatedBy) {
                    // A null emission hides the facilitator line and leaves its old text in place.
                    hideView()
                }
            }
        }
    }
}
