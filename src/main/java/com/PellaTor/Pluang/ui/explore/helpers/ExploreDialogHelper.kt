/*
 * Drives three bottom sheets for the explore screen: a sort-and-view sheet, a top movers filter
 * picker and a time frame picker. The sort sheet is a single dialog, and its views are looked up
 * once as properties. showSortDialog first sets the view-by toggle. It then calls selectSortOption
 * to clear the option named by sortBy, and updateSortButton to highlight the requested option,
 * storing the ButtonState that call returns. Taps are handled by listener classes built with this
 * helper and a numeric code, and the filter picker reports back through filterLiveData. The time
 * frame picker builds a new dialog on each call, styles the current choice with
 * styleTimeFrameSelection and wires each row to its index.
 */
package com.pellator.Pluang.ui.explore.helpers

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.PellaTor.R
import com.pellator.Pluang.utils.events.EventHelper
import com.pellator.Pluang.ui.synoRio.adapters.BaseBottomSheetChooseFilterAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleSelectorBottomSheetDialogRadioButton
import com.pellator.Pluang.ui.explore.ExploreCategoryDetailsActivity
import com.pellator.Pluang.utils.dpToPx
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setBackgroundOnViews
import com.pellator.Pluang.utils.setRadioButtonDrawables
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.synoRio.feed.MasterExploreTopMoversResponse
import ui.explore.listeners.ExploreFilterClickListener
import ui.explore.listeners.ExploreTimeRangeClickListener
import ui.explore.listeners.RadioItemClickListener

/**
 * One instance keeps sortBy, viewBy, buttonState and selectedIndex between shows, because the sort
 * sheet and its views live as long as the helper does.
 */
class ExploreDialogHelper(
    val context: Context?,
    activity: FragmentActivity?
) {
    val activity: Activity? = activity
    /**
     * Carries a top movers pick as (filter index, filter id, whole response).
     * HomeChooseTopMoversClickListener posts it with postValue, so observers receive it on the
     * main thread.
     */
    val filterLiveData: MutableLiveData<Triple<Int, String, MasterExploreTopMoversResponse>> =
        MutableLiveData()
    /**
     * Starts as DESCENDING. It is replaced by the value updateSortButton returns whenever
     * showSortDialog gets one of the four known sort keys.
     */
    var buttonState: ExploreCategoryDetailsActivity.ButtonState =
        ExploreCategoryDetailsActivity.ButtonState.DESCENDING

    /**
     * These two keys are compared in selectSortOption and showSortDialog, where price and
     * market_cap are written as literals instead.
     */
    val pricePercentageKey = "price_percentage"
    val alphabeticalKey = "alphabetical"
    /**
     * Key of the sort option currently drawn as selected. selectSortOption reads it to find the
     * views to clear and then overwrites it, so a first showSortDialog with market_cap clears
     * nothing and only highlights.
     */
    var sortBy: String = "market_cap"
    /**
     * Set by showSortDialog to the key it was asked to highlight. selectSortOption never changes
     * it, unlike sortBy.
     */
    var currentSortKey: String = "market_cap"
    /**
     * Switched between price and market_cap by selectPriceView and selectMarketCapView, and only
     * when context is non-null.
     */
    var viewBy: String = "price"
    val filterStatesLiveData = MutableLiveData<FilterStates>()
    val selectedTimeFrame = MutableLiveData<String>()

    /**
     * Built on first access, but the view properties below read it in their initializers. The
     * sheet is therefore created while the helper is constructed, and every showSortDialog reuses
     * the same sheet and views.
     */
    val baseBottomSheetDialog: BaseBottomSheetDialog by lazy {
        BaseBottomSheetDialog(context, R.layout.bottom_dialog_explore_filter)
    }

    /**
     * Index of the last tapped top movers filter, written by HomeChooseTopMoversClickListener. It
     * starts at DEFAULT_MARKER.
     */
    var selectedIndex = DEFAULT_MARKER


    /**
     * Any of these lookups may be null if the layout lacks the id. Every use below goes through ?.
     * or a null check, so a missing view is skipped instead of failing.
     */
    val alphabeticalSortIcon =
        baseBottomSheetDialog.findViewById<AppCompatImageView>(R.id.iv_sort_alphabetical)
    val priceSortIcon =
        baseBottomSheetDialog.findViewById<AppCompatImageView>(R.id.iv_sort_price)
    val pricePercentageSortIcon =
        baseBottomSheetDialog.findViewById<AppCompatImageView>(R.id.iv_sort_price_percentage)
    val marketCapSortIcon =
        baseBottomSheetDialog.findViewById<AppCompatImageView>(R.id.iv_sort_market_Cap)

    val alphabeticalSortLayout =
        baseBottomSheetDialog.findViewById<ConstraintLayout>(R.id.cl_sort_alphabetical)
    val priceSortLayout = baseBottomSheetDialog.findViewById<ConstraintLayout>(R.id.cl_sort_price)
    val pricePercentageSortLayout =
        baseBottomSheetDialog.findViewById<ConstraintLayout>(R.id.cl_sort_price_percentage)
    val marketCapSortLayout =
        baseBottomSheetDialog.findViewById<ConstraintLayout>(R.id.cl_sort_market_Cap)

    val alphabeticalSortText =
        baseBottomSheetDialog.findViewById<AppCompatTextView>(R.id.tv_alphabetical)
    val priceSortText =
        baseBottomSheetDialog.findViewById<AppCompatTextView>(R.id.tv_sort_price)
    val pricePercentageSortText =
        baseBottomSheetDialog.findViewById<AppCompatTextView>(R.id.tv_price_percentage)
    val marketCapSortText =
        baseBottomSheetDialog.findViewById<AppCompatTextView>(R.id.tv_sort_market_Cap)
    /**
     * These are the two view-by toggles, as distinct from the four sort options above.
     */
    val lastPriceText =
        baseBottomSheetDialog.findViewById<AppCompatTextView>(R.id.tv_last_price)
    val marketCapText =
        baseBottomSheetDialog.findViewById<AppCompatTextView>(R.id.tv_market_cap)

    /**
     * Draws one sort option as selected and returns the state to store next. INITIAL sets an 8dp
     * end padding (a cleared option has 16dp), the primary text color and a down arrow, and
     * returns ASCENDING. ASCENDING sets an up arrow and returns DESCENDING, and DESCENDING sets a
     * down arrow and returns ASCENDING. A null context, layout or icon returns INITIAL and draws
     * nothing.
     */
    fun updateSortButton(
        sortText: AppCompatTextView?, sortLayout: ConstraintLayout?, sortIcon: AppCompatImageView?,
        buttonState: ExploreCategoryDetailsActivity.ButtonState
    ): ExploreCategoryDetailsActivity.ButtonState {
        val context = context ?: return ExploreCategoryDetailsActivity.ButtonState.INITIAL

        val arrowDownGreen = ContextCompat.getDrawable(
            context,
            R.drawable.ic_blue_arrow_down_24
        )
        val arrowUpGreen = ContextCompat.getDrawable(context, R.drawable.ic_blue_arrow_up)

        return if (sortLayout != null && sortIcon != null) {

            sortLayout.isSelected = true
            sortIcon.showView()

            when (buttonState) {
                ExploreCategoryDetailsActivity.ButtonState.INITIAL -> {
                    sortText?.setPadding(
                        context.dpToPx(16f),
                        context.dpToPx(11f),
                        context.dpToPx(8f),
                        context.dpToPx(11f)
                    )
                    sortText?.setTextColor(ContextCompat.getColor(context, R.color.primaryColor))
                    sortIcon.setImageDrawable(arrowDownGreen)

                    ExploreCategoryDetailsActivity.ButtonState.ASCENDING
                }

                ExploreCategoryDetailsActivity.ButtonState.ASCENDING -> {
                    sortText?.setTextColor(ContextCompat.getColor(context, R.color.primaryColor))
                    sortIcon.setImageDrawable(arrowUpGreen)

                    ExploreCategoryDetailsActivity.ButtonState.DESCENDING
                }

                // This branch changes only the icon, so the text keeps the color and padding it
                // already has.
                ExploreCategoryDetailsActivity.ButtonState.DESCENDING -> {
                    sortIcon.setImageDrawable(arrowDownGreen)

                    ExploreCategoryDetailsActivity.ButtonState.ASCENDING
                }

                else -> ExploreCategoryDetailsActivity.ButtonState.INITIAL
            }
        } else {
            ExploreCategoryDetailsActivity.ButtonState.INITIAL

        }
    }

    fun isTextHighlighted(textView: AppCompatTextView?): Boolean {
        val selectedColor = context?.let { ContextCompat.getColor(it, R.color.primaryColor) } ?: return false
        return textView?.currentTextColor != selectedColor

    }

    /**
     * Resets backgroundView and the three other rows to the grey border and all four radio buttons
     * to the unchecked icon. It then gives backgroundView the purple border and checkedRadioButton
     * the filled check. The reset has to come first because the highlighted row and button are
     * among those being reset. With a null context nothing changes.
     */
    fun styleTimeFrameSelection(
        backgroundView: View,
        viewOne: View, viewTwo: View, viewThree: View,
        checkedRadioButton: RadioButton,
        radioButtonOne: RadioButton, radioButtonTwo: RadioButton, radioButtonThree: RadioButton
    ) {
        context?.let {
            ResourcesCompat.getDrawable(
                it.resources,
                R.drawable.grey_border_corner_12dp_background,
                null
            )?.let { background ->
                setBackgroundOnViews(background, backgroundView, viewOne, viewTwo, viewThree)
            }
            backgroundView.background = ResourcesCompat.getDrawable(
                it.resources,
                R.drawable.purple_border_corner_12dp_background,
                null
            )
            ResourcesCompat.getDrawable(
                it.resources,
                R.drawable.ic_radio_unchecked, null
            )?.let { buttonDrawable ->
                setRadioButtonDrawables(
                    buttonDrawable, checkedRadioButton, radioButtonOne, radioButtonTwo,
                    radioButtonThree
                )
            }
            checkedRadioButton.buttonDrawable =
                ResourcesCompat.getDrawable(
                    it.resources,
                    R.drawable.ic_check_blue_circle_filled, null
                )
        }
    }

    /**
     * Clears the option named by sortBy when it differs from sortType, and sets sortBy to sortType
     * in every branch. Example: with sortBy market_cap and sortType price, the market cap layout
     * is unselected, its arrow hidden, its padding set to 16dp on both sides and its color to
     * textColor, and sortBy becomes price. Equal keys, or a sortBy outside the four keys, clear
     * nothing. A null context leaves sortBy unchanged.
     */
    fun selectSortOption(sortType: String) {


        context?.let {
            // Holds the old option's layout, icon and text. A null value means there is nothing to
            // clear.
            val sortTypeToViewsMap = if (sortBy != sortType) {
                when (sortBy) {
                    alphabeticalKey -> {
                        sortBy = sortType
                        Triple(
                            alphabeticalSortLayout,
                            alphabeticalSortIcon,
                            alphabeticalSortText
                        )
                    }

                    pricePercentageKey -> {
                        sortBy = sortType
                        Triple(
                            pricePercentageSortLayout,
                            pricePercentageSortIcon,
                            pricePercentageSortText
                        )
                    }

                    "price" -> {
                        sortBy = sortType
                        Triple(priceSortLayout, priceSortIcon, priceSortText)
                    }

                    "market_cap" -> {
                        sortBy = sortType
                        Triple(marketCapSortLayout, marketCapSortIcon, marketCapSortText)
                    }

                    else -> {
                        sortBy = sortType
                        null
                    }

                }
            } else {
                sortBy = sortType
                null
            }

            sortTypeToViewsMap?.let { (layout, icon, text) ->
                layout?.isSelected = false
                icon?.hideView()
                text?.setPadding(
                    it.dpToPx(16f),
                    it.dpToPx(11f),
                    it.dpToPx(16f),
                    it.dpToPx(11f)
                )
                text?.setTextColor(ContextCompat.getColor(it, R.color.textColor))
            }

        }
    }


    /**
     * Marks last price as the chosen view-by toggle and market cap as not chosen, then records
     * price in viewBy. selectMarketCapView does the reverse.
     */
    fun selectPriceView() {
        context?.let {
            lastPriceText?.apply {
                isSelected = true
                setTextColor(ContextCompat.getColor(it, R.color.primaryColor))
            }

            marketCapText?.apply {
                isSelected = false
                setTextColor(ContextCompat.getColor(it, R.color.textColor))
            }
            viewBy = "price"
        }
    }

    fun selectMarketCapView() {
        context?.let {
            marketCapText?.apply {
                isSelected = true
                setTextColor(ContextCompat.getColor(it, R.color.primaryColor))
            }

            lastPriceText?.apply {
                isSelected = false
                setTextColor(ContextCompat.getColor(it, R.color.textColor))
            }
            viewBy = "market_cap"
        }
    }

    /**
     * Prepares the shared sort sheet from the caller's keys and shows it. A null or unknown
     * viewByKey or sortByKey leaves that part of the sheet as it was, and buttonState keeps its
     * value. Listeners are set again on every call, and setOnClickListener replaces the earlier
     * one, so repeated shows do not stack handlers.
     */
    fun showSortDialog(
        sortByKey: String?,
        viewByKey: String?,
        buttonState: ExploreCategoryDetailsActivity.ButtonState?
    ) {
        context?.let {
            when (viewByKey) {
                "market_cap" -> {
                    selectMarketCapView()
                }

                "price" -> {
                    selectPriceView()
                }
            }

            // Invert the current state; updateSortButton flips it back while drawing the arrow
            val newState = when (buttonState) {
                // Example: ASCENDING comes in as DESCENDING, so updateSortButton draws a down
                // arrow and ASCENDING is stored. A null or INITIAL value becomes INITIAL, which
                // also sets the padding.
                ExploreCategoryDetailsActivity.ButtonState.ASCENDING -> ExploreCategoryDetailsActivity.ButtonState.DESCENDING
                ExploreCategoryDetailsActivity.ButtonState.DESCENDING -> ExploreCategoryDetailsActivity.ButtonState.ASCENDING
                else -> ExploreCategoryDetailsActivity.ButtonState.INITIAL
            }

            // selectSortOption must run before updateSortButton because it clears the previously
            // selected option. When the keys match it clears nothing, and the highlight is redrawn
            // on the same views.
            when (sortByKey) {
                "market_cap" -> {
                    currentSortKey = "market_cap"
                    selectSortOption(currentSortKey)
                    this.buttonState =
                        updateSortButton(marketCapSortText, marketCapSortLayout, marketCapSortIcon, newState)
                }

                pricePercentageKey -> {
                    currentSortKey = pricePercentageKey
                    selectSortOption(currentSortKey)
                    this.buttonState =
                        updateSortButton(
                            pricePercentageSortText,
                            pricePercentageSortLayout,
                            pricePercentageSortIcon,
                            newState
                        )
                }

                "price" -> {
                    currentSortKey = "price"
                    selectSortOption(currentSortKey)
                    this.buttonState = updateSortButton(priceSortText, priceSortLayout, priceSortIcon, newState)
                }

                alphabeticalKey -> {
                    currentSortKey = alphabeticalKey
                    selectSortOption(currentSortKey)
                    this.buttonState =
                        updateSortButton(
                            alphabeticalSortText,
                            alphabeticalSortLayout,
                            alphabeticalSortIcon,
                            newState
                        )
                }
            }

            // Codes 0 and 1 are the view-by toggles, 2 to 5 the sort options and 6 the apply
            // button. Each control gets its own ExploreFilterClickListener holding this helper and
            // its code.
            marketCapText?.setOnClickListener(
                ExploreFilterClickListener(
                    this,
                    0
                )
            )


            lastPriceText?.setOnClickListener(
                ExploreFilterClickListener(
                    this,
                    1

                )
            )


            alphabeticalSortLayout?.setOnClickListener(
                ExploreFilterClickListener(
                    this,
                    2
                )
            )

            priceSortLayout?.setOnClickListener(
                ExploreFilterClickListener(
                    this,
                    3

                )
            )

            marketCapSortLayout?.setOnClickListener(
                ExploreFilterClickListener(
                    this,
                    4
                )
            )

            pricePercentageSortLayout?.setOnClickListener(
                ExploreFilterClickListener(
                    this,
                    5

                )
            )


            // The apply button is looked up on each call rather than kept as a property, and a
            // missing button is skipped.
            baseBottomSheetDialog.findViewById<AppCompatButton>(R.id.btn_apply)?.setOnClickListener(
                ExploreFilterClickListener(this, 6)
            )

            // Shown only after the toggles, highlight and listeners are set, and only when context
            // is non-null.
            baseBottomSheetDialog.show()
        }
    }

    /**
     * The top movers' filter picker: a sheet listing the response's filters, the selected one
     * marked; a pick is posted to filterLiveData by HomeChooseTopMoversClickListener.
     */
    fun showTopMoverChooseDialog(response: MasterExploreTopMoversResponse, selected: Int, eventHelper: EventHelper) {
        context?.let {
            // Unlike the sort sheet, a new dialog is built on each call. It is handed to the
            // listener so the listener can dismiss this instance.
            val dialog = BaseBottomSheetDialog(it, R.layout.bottom_dialog_choose_assets)
            dialog.findViewById<RecyclerView>(R.id.rv_items)?.apply {
                layoutManager = LinearLayoutManager(it)
                // The same response object is passed both as the list searched for the id and as
                // the payload posted with it.
                adapter = BaseBottomSheetChooseFilterAdapter(response.filters, HomeChooseTopMoversClickListener(this@ExploreDialogHelper, response, response, dialog), selected)
            }
            dialog.show()
        }
    }

    /**
     * timeFrame is matched against ONE_DAY, ONE_WEEK, ONE_MONTH and ONE_YEAR. Any other value
     * shows the sheet without calling styleTimeFrameSelection.
     */
    fun showTimeFrameDialog(timeFrame: String) {
        context?.let {
            // The code treats child i of layout_items as the row for titleItems[i]. The indexes 0
            // to 3 given to the listeners below follow the same order.
            val titleItems = arrayListOf(
                it.resources.getString(R.string.one_day),
                it.resources.getString(R.string.one_week),
                it.resources.getString(R.string.one_month),
                it.resources.getString(R.string.one_year),
            )
            val baseBottomSheetDialogRadioButton =
                BaseSingleSelectorBottomSheetDialogRadioButton(
                    it,
                    it.resources.getString(R.string.select_timeframe),
                    titleItems
                )

            // Assumes layout_items holds at least four CoordinatorLayout children, each wrapping a
            // row that contains an rb_first button. A missing or differently typed child makes
            // these casts throw.
            val radioButtonLayout =
                baseBottomSheetDialogRadioButton.findViewById<View>(R.id.layout_items) as LinearLayout
            val oneDayView = (radioButtonLayout.getChildAt(0) as CoordinatorLayout).getChildAt(0)
            val dailyRadioButton = oneDayView.findViewById<View>(R.id.rb_first) as RadioButton

            val oneWeekView = (radioButtonLayout.getChildAt(1) as CoordinatorLayout).getChildAt(0)
            val weeklyRadioButton = oneWeekView.findViewById<View>(R.id.rb_first) as RadioButton

            val oneMonthView = (radioButtonLayout.getChildAt(2) as CoordinatorLayout).getChildAt(0)
            val monthlyRadioButton = oneMonthView.findViewById<View>(R.id.rb_first) as RadioButton

            val oneYearView = (radioButtonLayout.getChildAt(3) as CoordinatorLayout).getChildAt(0)
            val yearlyRadioButton = oneYearView.findViewById<View>(R.id.rb_first) as RadioButton


            when (timeFrame) {
                "ONE_DAY" -> {
                    // The first view and first button are the ones highlighted. The remaining
                    // arguments are reset together with them.
                    styleTimeFrameSelection(
                        oneDayView, oneWeekView, oneMonthView, oneYearView,
                        dailyRadioButton, weeklyRadioButton, monthlyRadioButton, yearlyRadioButton
                    )
                }

                "ONE_WEEK" -> {

                    styleTimeFrameSelection(
                        oneWeekView, oneWeekView, oneMonthView, oneYearView,
                        weeklyRadioButton, weeklyRadioButton, monthlyRadioButton, yearlyRadioButton
                    )
                }

                "ONE_MONTH" -> {

                    styleTimeFrameSelection(
                        oneMonthView, oneWeekView, oneMonthView, oneYearView,
                        monthlyRadioButton, weeklyRadioButton, monthlyRadioButton, yearlyRadioButton
                    )
                }

                "ONE_YEAR" -> {

                    styleTimeFrameSelection(
                        oneYearView, oneWeekView, oneMonthView, oneYearView,
                        yearlyRadioButton, weeklyRadioButton, monthlyRadioButton, yearlyRadioButton
                    )
                }
            }

            // Each row's ExploreTimeRangeClickListener gets the tapped row and its button first,
            // then the other three, then the sheet and the row's index. The radio button itself
            // gets a RadioItemClickListener with the same row and index.
            oneDayView.setOnClickListener(
                ExploreTimeRangeClickListener(
                    this,
                    oneDayView,
                    oneWeekView,
                    oneMonthView,
                    oneYearView,
                    dailyRadioButton,
                    weeklyRadioButton,
                    monthlyRadioButton,
                    yearlyRadioButton,
                    baseBottomSheetDialogRadioButton,
                    0
                )
            )
            dailyRadioButton.setOnClickListener(
                RadioItemClickListener(
                    oneDayView,
                    0
                )
            )

            oneWeekView.setOnClickListener(
                ExploreTimeRangeClickListener(
                    this,
                    oneWeekView,
                    oneDayView,
                    oneMonthView,
                    oneYearView,
                    weeklyRadioButton,
                    dailyRadioButton,
                    monthlyRadioButton,
                    yearlyRadioButton,
                    baseBottomSheetDialogRadioButton,
                    1
                )
            )

            weeklyRadioButton.setOnClickListener(
                RadioItemClickListener(
                    oneWeekView,
                    1
                )
            )

            oneMonthView.setOnClickListener(
                ExploreTimeRangeClickListener(
                    this,
                    oneMonthView,
                    oneWeekView,
                    oneDayView,
                    oneYearView,
                    monthlyRadioButton,
                    dailyRadioButton,
                    weeklyRadioButton,
                    yearlyRadioButton,
                    baseBottomSheetDialogRadioButton,
                    2
                )
            )

            monthlyRadioButton.setOnClickListener(
                RadioItemClickListener(
                    oneMonthView,
                    2
                )
            )

            oneYearView.setOnClickListener(
                ExploreTimeRangeClickListener(
                    this,
                    oneYearView,
                    oneMonthView,
                    oneWeekView,
                    oneDayView,
                    yearlyRadioButton,
                    monthlyRadioButton,
                    dailyRadioButton,
                    weeklyRadioButton,
                    baseBottomSheetDialogRadioButton,
                    3
                )
            )

            yearlyRadioButton.setOnClickListener(
                RadioItemClickListener(
                    oneYearView,
                    3
                )
            )

            // Shown only once all four rows are styled and wired.
            baseBottomSheetDialogRadioButton.show()
        }

    }

    /**
     * Snapshot of the sort sheet's choices, with only buttonState non-null. As a data class it
     * gets value equality and copy over all four fields.
     */
    data class FilterStates(
        val sortBy: String?,
        val viewBy: String?,
        val buttonState: ExploreCategoryDetailsActivity.ButtonState,
        val finalState: String?
    )

    companion object {
        /**
         * Starting value of selectedIndex, which is index 0 of the filters list.
         */
        const val DEFAULT_MARKER = 0
    }
}
