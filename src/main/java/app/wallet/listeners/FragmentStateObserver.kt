/*
 * Observes a value for one of two fragments, chosen by mode. Mode 0 treats the fragment as a
 * UsdYieldFaqsFragment and the value as a UIState, driving the shimmer and the FAQ list. Any other
 * mode treats the fragment as an EditWatchlistGroupFragment and the value as a Boolean. If the
 * mode does not match the fragment that was passed in, the casts throw. On success, the fragment's
 * adapter field is created once and then reused, so state carries over between emissions.
 */
package app.wallet.listeners

import androidx.lifecycle.Observer
import app.crypto.overview.ViewUtils
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.ui.assets.adapters.AssetQuestionsAdapter
import com.pellator.Pluang.ui.pockets.showFragmentError
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.ui.wallet.usd.yeild.UsdYieldFaqsFragment
import com.pellator.Pluang.ui.watchlist.watchlistGroup.EditWatchlistGroupFragment
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.wallet.usd.yield.UsdYieldOnBoardingResponse

class FragmentStateObserver(
    val fragment: BaseAndroidFragment,
    val mode: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> {
                val fragment = this.fragment as UsdYieldFaqsFragment
                val state = value as UIState<*>?
                val shimmer = fragment.binding!!.shimmerLayout
                when (state) {
                    is UIState.Loading -> {
                        ViewUtils.checkAndStopShimmer(
                            shimmer,
                            shimmer,
                            "",
                            shimmer
                        )
                    }
                    is UIState.Success -> {
                        com.pellator.Pluang.utils.CommonHelpers.stopShimmerAndHide(
                            shimmer,
                            shimmer,
                            "",
                            shimmer
                        )
                        // A null response or a missing faq skips this whole block, leaving the
                        // shimmer stopped but rvFaqs and questions unchanged.
                        val data = state.value as UsdYieldOnBoardingResponse?
                        data?.faq?.let { faq ->

                            if (fragment.isAdded) {
                                val faqList = faq.values
                                // isNullOrEmpty covers both a null list and an empty list, and
                                // both hide the recycler.
                                val shouldHideRecycler = faqList.isNullOrEmpty()
                                fragment.binding!!.apply {
                                    if (shouldHideRecycler) {
                                        hideView(rvFaqs)
                                        com.pellator.Pluang.utils.CommonHelpers.stopShimmerAndHide(shimmerLayout, shimmerLayout, "shimmerLayout", shimmerLayout)
                                    } else {
                                        showView(rvFaqs)
                                        headerLayout.headerText.text = faq.title

                                        // This check repeats the outer isAdded check and is always
                                        // true at this point.
                                        if (fragment.isAdded) {
                                            val mAdapter = fragment.adapter
                                            // The first non-empty success builds the adapter and
                                            // stores it on both the fragment and the recycler.
                                            // Later successes swap in the items and call
                                            // notifyDataSetChanged, which redraws every row.
                                            if (mAdapter == null) {
                                                val adapter = AssetQuestionsAdapter(faqList, fragment, fragment)
                                                fragment.adapter = adapter
                                                fragment.binding!!.rvFaqs.adapter = adapter
                                            } else {
                                                mAdapter.items = faqList
                                                mAdapter.notifyDataSetChanged()
                                            }
                                        }
                                    }
                                }

                            }
                            // This assignment sits outside the isAdded check, so questions is
                            // updated even when the fragment is detached, and it may be set to
                            // null.
                            fragment.questions = faq.values

                        }
                    }
                    is UIState.Error -> {
                        com.pellator.Pluang.utils.CommonHelpers.stopShimmerAndHide(
                            shimmer,
                            shimmer,
                            "",
                            shimmer
                        )
                        // An error hides the list as well as the shimmer, so stale FAQs are not
                        // left showing behind the error.
                        hideView(fragment.binding!!.rvFaqs)
                        fragment.showFragmentError(state.error)
                    }
                    else -> {

                    }
                }
            }
            else -> {
                val fragment = this.fragment as EditWatchlistGroupFragment
                // A true value triggers back handling and a false value does nothing. A null value
                // throws on this cast.
                if (value as Boolean) {
                    fragment.handleOnBackPress()
                }
            }
        }
    }
}
