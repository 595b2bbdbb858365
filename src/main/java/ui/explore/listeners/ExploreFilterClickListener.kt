/*
 * Handles clicks in an explore filter bottom sheet, with the mode given at construction choosing
 * the action. Modes 0 and 1 switch the view-by selection. Modes 2 to 5 set a sort key and move its
 * button state forward through the helper. Any other mode applies the current choice. All branches
 * read and write shared state on ExploreDialogHelper (currentSortKey, buttonState, viewBy). The
 * apply click posts a FilterStates only once the sort key and view-by have been set.
 */
package ui.explore.listeners

import android.view.View
import com.pellator.Pluang.ui.explore.ExploreCategoryDetailsActivity
import com.pellator.Pluang.ui.explore.helpers.ExploreDialogHelper

class ExploreFilterClickListener(
    val helper: ExploreDialogHelper,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                helper.selectMarketCapView()
            }

            1 -> {
                helper.selectPriceView()

            }

            2 -> {
                helper.apply {
                    // When this option's text is highlighted, the state is reset to INITIAL first.
                    // updateSortButton then receives INITIAL as the previous state, not the state
                    // left by an earlier sort click.
                    if (helper.isTextHighlighted(alphabeticalSortText)) {
                        helper.buttonState = ExploreCategoryDetailsActivity.ButtonState.INITIAL
                    }
                    val previousState = helper.buttonState
                    helper.currentSortKey = alphabeticalKey
                    helper.selectSortOption(alphabeticalKey)

                    val selectedImageView = alphabeticalSortIcon

                    // updateSortButton derives the new state from the state captured before the
                    // key changed. Its result replaces buttonState, so repeated clicks on one
                    // option carry the state from click to click.
                    val updatedState = helper.updateSortButton(
                        alphabeticalSortText, alphabeticalSortLayout, selectedImageView, previousState
                    )

                    helper.buttonState = updatedState
                }
            }

            3 -> {
                if (helper.isTextHighlighted(helper.priceSortText)) {
                    helper.buttonState = ExploreCategoryDetailsActivity.ButtonState.INITIAL
                }
                val previousState = helper.buttonState
                // Same steps as mode 2, but the key is the literal "price" rather than a helper
                // property.
                helper.currentSortKey = "price"

                helper.selectSortOption("price")

                val selectedImageView = helper.priceSortIcon

                helper.buttonState = helper.updateSortButton(
                    helper.priceSortText,
                    helper.priceSortLayout,
                    selectedImageView,
                    previousState
                )
            }

            4 -> {
                helper.apply {
                    if (isTextHighlighted(marketCapSortText)) {
                        buttonState = ExploreCategoryDetailsActivity.ButtonState.INITIAL
                    }
                    val previousState = buttonState
                    // Same steps as mode 2, with the literal key "market_cap".
                    currentSortKey = "market_cap"
                    selectSortOption("market_cap")

                    val selectedImageView = marketCapSortIcon
                    buttonState = updateSortButton(
                        marketCapSortText,
                        marketCapSortLayout,
                        selectedImageView,
                        previousState
                    )
                }
            }

            5 -> {
                helper.apply {
                    if (isTextHighlighted(pricePercentageSortText)) {
                        buttonState = ExploreCategoryDetailsActivity.ButtonState.INITIAL
                    }
                    val previousState = buttonState
                    // Same steps as mode 2, with the helper's pricePercentageKey as the key.
                    currentSortKey = pricePercentageKey
                    selectSortOption(pricePercentageKey)

                    val selectedImageView = pricePercentageSortIcon
                    buttonState = updateSortButton(
                        pricePercentageSortText,
                        pricePercentageSortLayout,
                        selectedImageView,
                        previousState
                    )
                }
            }

            else -> {
                // Builds the final key from the sort key and the state. For example,
                // currentSortKey "price" with ASCENDING gives "price_asc", and any other state
                // gives null. A null currentSortKey still yields "null_asc" here, but the check
                // below keeps it from being posted.
                val buttonSortString = when (helper.buttonState) {
                    ExploreCategoryDetailsActivity.ButtonState.INITIAL -> "${helper.currentSortKey}_initial"
                    ExploreCategoryDetailsActivity.ButtonState.ASCENDING -> "${helper.currentSortKey}_asc"
                    ExploreCategoryDetailsActivity.ButtonState.DESCENDING -> "${helper.currentSortKey}_desc"
                    else -> null
                }

                val marketPriceString = helper.viewBy
                val sortKey = helper.currentSortKey

                // If viewBy, the final key or the sort key is null, nothing is posted and the
                // dialog stays open.
                if (marketPriceString != null && buttonSortString != null && sortKey != null) {
                    val filterStates = ExploreDialogHelper.FilterStates(
                        sortBy = sortKey,
                        viewBy = marketPriceString,
                        buttonState = helper.buttonState,
                        finalState = buttonSortString
                    )
                    // postValue hands the value to observers on a later main-thread pass. The
                    // dialog is dismissed right after, without waiting for delivery.
                    helper.filterStatesLiveData.postValue(filterStates)
                    helper.baseBottomSheetDialog.dismiss()
                }
            }
        }
    }

}
