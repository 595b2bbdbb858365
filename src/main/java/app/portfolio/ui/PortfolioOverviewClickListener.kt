/*
 * Reacts to taps on the portfolio overview screen by running one of several fragment actions,
 * chosen by the action number fixed when the listener is built. Actions 0 to 2 only log an
 * interaction, 3 wires up and shows the fragment's full-screen dialog, 4 switches the home menu to
 * the wallet, 5 fills and shows a time-frame picker, 6 and 7 flip the value type, and any other
 * number shows asset allocation info. Every branch reads or changes state held on the fragment, so
 * it acts on whatever that fragment holds at tap time.
 */
package app.portfolio.ui

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.weldafen.observers.DialogDismissClickListener
import app.portfolio.PortfolioButtonClickListener
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.explore.BottomDialogOptionPickerAdapterV5
import com.pellator.Pluang.ui.home.HomeActivity
import com.pellator.Pluang.ui.portfolio.fragment.PortfolioOverViewFragment
import com.pellator.domain.model.synoRio.BottomDialogModel

// Handles the portfolio overview clicks; the action index selects which one.
class PortfolioOverviewClickListener(
    private val fragment: PortfolioOverViewFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The action is constant per instance, so one listener object always takes the same
        // branch; for example, an instance built with 5 opens the time-frame picker on every tap.
        when (action) {
            0 -> {
                // Actions 0, 1 and 2 differ only in the label passed to the tracker.
                fragment.trackPortfolioInteraction("position_graph", null)
            }

            1 -> {
                fragment.trackPortfolioInteraction("performance_graph", null)
            }

            2 -> {
                fragment.trackPortfolioInteraction("asset_chart", null)
            }

            3 -> {
                fragment.apply {
                    // All three must hold, so a tap that arrives while the fragment is detached
                    // does nothing.
                    if (isAdded && activity != null && context != null) {
                        val portfolioHelper = portfolioDialogHandler
                        // This local shadows the fragment's context with its activity, so the
                        // listeners below receive the activity.
                        val context = activity
                        val remoteConfigHelper = remoteConfigHelper
                        val fullScreenDialog = this.fullScreenDialog

                        // The second check also requires the dialog handler to have a context
                        // before anything is wired.
                        if (context != null && portfolioHelper.context != null) {
                            fullScreenDialog.setCancelable(true)

                            val ivBack =
                                fullScreenDialog.findViewById<AppCompatImageView>(R.id.iv_back)

                            // Listeners are set again on each tap, replacing any set by an earlier
                            // tap on the same dialog views, because a view keeps only one click
                            // listener.
                            ivBack.setOnClickListener(DialogDismissClickListener(fullScreenDialog, 14))

                            val ivDiversifyRightOne = fullScreenDialog.findViewById<AppCompatImageView>(R.id.iv_diversify_right_one)
                            val tvDiversifyRightOne = fullScreenDialog.findViewById<AppCompatTextView>(R.id.tv_diversify_right_one)
                            // Each of the six targets gets its own index from 0 to 5: icon then
                            // text for each of the two diversify rows, then the see-all text and
                            // button.
                            ivDiversifyRightOne.setOnClickListener(PortfolioButtonClickListener(portfolioHelper, remoteConfigHelper, context, 0))
                            tvDiversifyRightOne.setOnClickListener(PortfolioButtonClickListener(portfolioHelper, remoteConfigHelper, context, 1))
                            val ivDiversifyRightTwo = fullScreenDialog.findViewById<AppCompatImageView>(R.id.iv_diversify_right_two)
                            val tvDiversifyRightTwo = fullScreenDialog.findViewById<AppCompatTextView>(R.id.tv_diversify_right_two)
                            ivDiversifyRightTwo.setOnClickListener(PortfolioButtonClickListener(portfolioHelper, remoteConfigHelper, context, 2))
                            tvDiversifyRightTwo.setOnClickListener(PortfolioButtonClickListener(portfolioHelper, remoteConfigHelper, context, 3))
                            val tvSeeAllDesc = fullScreenDialog.findViewById<AppCompatTextView>(R.id.tv_see_all_desc)
                            val btnSeeAll = fullScreenDialog.findViewById<AppCompatButton>(R.id.btn_see_all)
                            tvSeeAllDesc.setOnClickListener(PortfolioButtonClickListener(portfolioHelper, remoteConfigHelper, context, 4))
                            btnSeeAll.setOnClickListener(PortfolioButtonClickListener(portfolioHelper, remoteConfigHelper, context, 5))

                            // The dialog is shown only after every listener above is attached.
                            fullScreenDialog.show()
                        }
                    }
                }
            }

            4 -> {
                fragment.apply {
                    // Any other host activity makes this branch a no-op.
                    if (activity is HomeActivity) {
                        (activity as HomeActivity).selectMenuItem(R.id.menu_wallet)
                    }
                }
            }

            5 -> {
                fragment.apply {
                    // Only attachment and context are checked here; the views looked up below may
                    // be null and are reached through safe calls, but the sheet is shown either
                    // way.
                    if (isAdded && isAdded && context != null) {
                        val bottomSheetDialog = this.bottomSheetDialog
                        val rv = bottomSheetDialog.findViewById<RecyclerView>(R.id.rv)
                        val cancelIv = bottomSheetDialog.findViewById<AppCompatImageView>(R.id.cancel_iv)
                        val title = bottomSheetDialog.findViewById<AppCompatTextView>(R.id.title_tv)
                        title?.setText(R.string.select_time_frame)
                        cancelIv?.setOnClickListener(PortfolioClickListener(bottomSheetDialog, 1))

                        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                        rv?.setLayoutManager(layoutManager)
                        rv?.setItemAnimator(DefaultItemAnimator())

                        // Clearing first keeps the list at exactly six entries however many times
                        // the picker is opened.
                        filterOptions.clear()
                        filterOptions.add(
                            BottomDialogModel(
                                "1W",
                                resources.getString(R.string.one_week), false
                            )
                        )
                        filterOptions.add(
                            BottomDialogModel(
                                "1M",
                                resources.getString(R.string.one_month), false
                            )
                        )
                        filterOptions.add(
                            BottomDialogModel(
                                "3M",
                                resources.getString(R.string.three_month), false
                            )
                        )
                        filterOptions.add(
                            BottomDialogModel(
                                "1Y",
                                resources.getString(R.string.one_year), false
                            )
                        )
                        filterOptions.add(
                            BottomDialogModel(
                                "YTD",
                                resources.getString(R.string.year_to_date), false
                            )
                        )
                        filterOptions.add(
                            BottomDialogModel(
                                "ALL",
                                resources.getString(R.string.all_time), false
                            )
                        )

                        // Only the entry at selectedFilterIndex is marked; for example, index 2
                        // selects "3M", while an index outside 0 to 5 leaves all six unselected.
                        for (i in filterOptions.indices) {
                            filterOptions[i].isSelected = i == selectedFilterIndex
                        }

                        // this@apply passes the fragment itself to the adapter, together with the
                        // fragment's shared filterOptions list.
                        val filterOptionAdapter = BottomDialogOptionPickerAdapterV5(
                            filterOptions,
                            this@apply
                        )
                        // Stored on the fragment so the same adapter instance stays reachable
                        // after the sheet is shown.
                        optionPickerAdapter = filterOptionAdapter
                        rv?.setAdapter(filterOptionAdapter)

                        bottomSheetDialog.show()
                        // Tracking happens only after the sheet is shown, and only when the guard
                        // passed.
                        trackPortfolioInteraction("time_filter", null)
                    }
                }
            }

            6 -> {
                // Any value other than "%" becomes "%", and "%" becomes "rp", so repeated taps
                // alternate "rp", "%", "rp".
                fragment.valueType = if ("%" != fragment.valueType) "%" else "rp"
                fragment.apply {
                    // The field is already flipped when toggleValueType runs.
                    toggleValueType()
                    trackPortfolioInteraction("graph_switch", null)
                }
            }

            7 -> {
                // Identical to action 6, so both views toggle the same value on the fragment.
                fragment.valueType = if ("%" != fragment.valueType) "%" else "rp"
                fragment.apply {
                    toggleValueType()
                    trackPortfolioInteraction("graph_switch", null)
                }
            }

            else -> {
                // Reached for any action not matched above, including negative numbers; nothing
                // happens without a context.
                fragment.apply {
                    context?.let { context ->
                        val portfolioHelper = portfolioDialogHandler
                        if (assetAllocationInfo != null) {
                            // A null title or description shows as an empty string, and the button
                            // text passed is empty.
                            val title: String = assetAllocationInfo?.title ?: ""
                            val stringBuilder: String = assetAllocationInfo?.description ?: ""
                            val bottomSheetDialog = BaseSingleButtonBottomSheetDialog(
                                context,
                                title,
                                stringBuilder,
                                ""
                            )
                            bottomSheetDialog.setCancelable(true)
                            bottomSheetDialog.show()
                        }
                        // Logged whenever a context exists, even when no sheet was shown because
                        // assetAllocationInfo was null.
                        trackPortfolioInteraction("asset_info", null)
                    }
                }
            }
        }
    }
}
