/*
 * Applies LiveData emissions to a StockIndexAboutFragment, with kind choosing among profile,
 * questions, news and facilitator text. It follows the same pattern as StockAboutObserver. UIState
 * Loading and Error control the fragment's about and news shimmers, and Success writes into the
 * fragment's binding and stores the new adapters on the fragment. Unlike StockAboutObserver, it
 * reads no collapse flags from a view model, makes no title or margin changes to the question
 * block, and receives the facilitator text as a plain String.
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
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showView
import com.pellator.domain.base.uiStates.ShimmerState
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.stock.QuestionsResponse
import com.pellator.domain.model.assets.stock.StockNewsResponse
import com.pellator.domain.model.assets.stock.StockProfileResponse

/**
 * kind 0 handles the profile, 1 the questions, 2 the news, and every other value is treated as the
 * facilitator String.
 */
class StockIndexAboutObserver (
    val fragment: StockIndexAboutFragment,
    val kind: Int,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // kind selects the observed data: profile, questions, news or facilitator text
        when (kind) {
            0 -> {
                // The cast checks only for UIState, because the type argument is erased. A
                // different non-null object throws ClassCastException, and null returns with no
                // view changes.
                val state = value as UIState<StockProfileResponse>? ?: return
                when (state) {
                    is UIState.Success -> {
                        // Hiding the shimmer before the null check means a Success with null data
                        // still stops the loading animation.
                        fragment.updateAboutShimmer(ShimmerState.HIDE)
                        val data = state.data
                        // Null data leaves the previously stored profile and its views untouched.
                        if(data != null){
                            fragment.stockProfile = data
                            if (fragment.isAdded) {
                                val profile = fragment.stockProfile ?: return
                                // binding is read with no null check, so its type on this fragment
                                // is non-null.
                                val fragmentBinding = fragment.binding

                                if (fragment.isAdded) {
                                    val pd = fragment.stockProfile?.description
                                    // Only the description view is hidden when the text is null or
                                    // empty. The title is set only alongside a non-empty
                                    // description.
                                    if (pd.isNullOrEmpty()) {
                                        fragmentBinding.tvDescriptionLayoutDesc.hideView()
                                    } else {
                                        fragmentBinding.tvDescriptionLayoutTitle.text = fragment.stockProfile?.title
                                        fragmentBinding.tvDescriptionLayoutDesc.text = fragment.stockProfile?.description
                                    }
                                }



                                val resources = profile.resources
                                val resourcesEmpty = resources.isNullOrEmpty()
                                val rv = fragmentBinding.rvResources
                                val resourcesHeader = fragmentBinding.tvTitleResource
                                // The resource list is attached with no collapse state applied
                                // afterwards.
                                if (!resourcesEmpty) {
                                    fragment.resourcesAdapter =
                                        CryptoAboutResourceAdapter(fragment, profile.resources ?: emptyList())
                                    fragment.binding.rvResources.adapter = fragment.resourcesAdapter
                                    setVisibilityOnViews(
                                        View.VISIBLE,
                                        resourcesHeader,
                                        rv
                                    )
                                } else {
                                    // An empty or null resource list hides both the header and the
                                    // list.
                                    setVisibilityOnViews(
                                        View.GONE,
                                        resourcesHeader,
                                        rv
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

                        with(fragment.binding.questionAnswerLayout) {
                            // True for null questions, null values or an empty list. Each of these
                            // hides the question block.
                            if (questions?.values.isNullOrEmpty()) {
                                root.hideView()
                                // Because with is inline, this bare return exits onChanged itself.
                                // Nothing else in the branch follows the block, so it ends the
                                // branch either way.
                                return
                            }

                            root.showView()
                            val layoutManager =
                                LinearLayoutManager(fragment.context, RecyclerView.VERTICAL, false)
                            // questions is non-null here, because the empty check above returned
                            // otherwise. Every non-empty Success builds a new adapter, and in this
                            // layout the list view is called rvQuestions.
                            fragment.questionsAdapter =
                                AssetQuestionsAdapter(fragment, questions!!.values)
                            rvQuestions.layoutManager = layoutManager
                            rvQuestions.itemAnimator = DefaultItemAnimator()
                            rvQuestions.adapter = fragment.questionsAdapter
                        }
                    }

                    is UIState.Error -> {
                        // An error hides the question block, and Loading leaves it as it is.
                        fragment.binding.questionAnswerLayout.root.hideView()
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
                        // The shimmer is hidden even when the data that follows turns out to be
                        // null.
                        fragment.updateNewsShimmer(ShimmerState.HIDE)
                        val data: StockNewsResponse? = state.data
                        if (data == null) {
                            return
                        }
                        with(fragment) {
                            // When the fragment is not added the news result is ignored.
                            if(isAdded){
                                val newsLayout = binding.newsLayout
                                val peopleAlsoReadAdapter: GoldPeopleAlsoReadAdapter?
                                val items = data.items
                                // An empty result hides the news root, and a non-empty result
                                // shows it again.
                                if (items.isNullOrEmpty()) {
                                    newsLayout.root.hideView()
                                } else {
                                    newsLayout.root.showView()
                                    // Conversion goes through stockIndexHomeViewModel instead of
                                    // the global stock view model, producing the list that
                                    // GoldPeopleAlsoReadAdapter takes.
                                    val newsList = stockIndexHomeViewModel.convertToInvestNewsValue(
                                        data.items
                                    )
                                    // The horizontal, non-reversed layout places the news cards
                                    // left to right.
                                    newsLayout.rvAssetNews.layoutManager = LinearLayoutManager(
                                        newsLayout.rvAssetNews.context,
                                        LinearLayoutManager.HORIZONTAL,
                                        false
                                    )
                                    // StockIndexInsightsLoadedListener wraps this fragment as the
                                    // adapter's listener.
                                    peopleAlsoReadAdapter =
                                        GoldPeopleAlsoReadAdapter(
                                            newsList,
                                            StockIndexInsightsLoadedListener(fragment)
                                        )
                                    newsLayout.rvAssetNews.adapter = peopleAlsoReadAdapter
                                    binding.newsLayout.rvAssetNews.addPagerTouchGuard(fragment.viewPager)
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
                // The value is the facilitator HTML itself. A non-null value that is not a String
                // throws ClassCastException.
                val pair = value as String?
                if (pair != null) {
                    with(fragment.binding) {
                        tvFacilitatedBy.showView()
                        tvFacilitatedBy.setHtmlText(pair)
                    }
                    return
                }
                else  with(fragment.binding.tvFacilitatedBy) {
                    // A null emission hides the facilitator line and keeps its previous text.
                    hideView()
                }
            }
        }
    }
}
