/*
 * One click listener that picks its action by optionNumber and casts element to the screen that
 * action needs. Options 0 to 2 expect an ExploreCategoryDetailsActivity and open the sort dialog,
 * go back, or open the time-frame dialog. Any other value expects a MasterExploreFragment and
 * submits its current search query. A mismatched element throws ClassCastException at click time,
 * not at construction.
 */
package explore.listeners

import android.os.Bundle
import android.view.View
import com.pellator.Pluang.ui.explore.ExploreCategoryDetailsActivity
import com.pellator.Pluang.ui.explore.MasterExploreFragment
import com.pellator.Pluang.utils.events.EventTracker
import com.pellator.domain.model.explore.SubmitSearchSuggestionRequest

class ExploreClickListener(
    private val element: Any,
    private val optionNumber: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (optionNumber) {
            SortDialogListener -> (element as ExploreCategoryDetailsActivity).also {
                it.exploreDialogHelper.showSortDialog(
                    it.marketCapKey,
                    it.sortKey,
                    it.buttonState
                )
            }
            BackClickListener -> (element as ExploreCategoryDetailsActivity).onBackPressed()

            TimeFrameDialogListener -> (element as ExploreCategoryDetailsActivity).also {
                // Seeds the dialog with the time frame stored in shared preferences.
                it.exploreDialogHelper.showTimeFrameDialog(
                    it.sharedPreferenceHelper.samplePreference.exploreTimeframe
                )
            }

            else -> (element as MasterExploreFragment).apply {
                // Nothing is submitted or tracked when searchQuery is null.
                searchQuery?.also {
                    exploreViewModel.submitSearchRequest(SubmitSearchSuggestionRequest(it))
                    // Logs the same query under KEY_INPUT both in a map and in a Bundle.
                    eventHelper.trackEventWithParamsAndBundle(
                        "explore_search_request_submit",
                        HashMap<String, Any>().also { map -> map[EventTracker.KEY_INPUT] = it },
                        Bundle().apply {
                            putString(EventTracker.KEY_INPUT, searchQuery)
                        }
                    )
                }
            }
        }
    }

    companion object {
        const val SortDialogListener = 0
        const val BackClickListener = 1
        const val TimeFrameDialogListener = 2
    }
}
