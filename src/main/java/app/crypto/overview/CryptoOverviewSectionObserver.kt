/*
 * Draws one section of a crypto asset overview screen from the values a LiveData stream emits, and
 * the fixed caseId picks the section. Each branch casts the untyped value, usually to UIState or a
 * nullable response model. It then switches shimmer placeholders, content layouts, dividers and
 * enabled flags on the fragment's binding, mostly only while fragment.isAdded is true. Several
 * branches first store the response on a fragment field, such as recurringBuyResponse,
 * technicalsResponse, timeFrames, assetPerformance, cryptoPosition or assetConstData, and then
 * call fragment helpers. Each instance serves exactly one caseId.
 */
package app.crypto.overview

import android.graphics.Color
import android.text.Html
import android.util.Pair
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.PellaTor.R
import com.PellaTor.databinding.ItemRecurringOrderBinding
import com.pellator.Pluang.ui.assets.crypto.adapter.CryptoKeyStatsAdapter
import com.pellator.Pluang.ui.assets.crypto.adapter.CryptoNewsAdapter
import com.pellator.Pluang.ui.assets.crypto.adapter.CryptoRecommendationAdapter
import com.pellator.Pluang.ui.assets.crypto.cryptoHome.CryptoAssetOverviewFragment
import com.pellator.Pluang.ui.technicalIndicators.adapter.TechnicalsTimeFramesAdapter
import com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory.TransactionModel
import com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory.adapter.PendingTransactionsAdapter
import com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory.adapter.TransactionHistoryModel
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.Pluang.utils.uiUtils.UiComponents.BannerState
import com.pellator.Pluang.utils.clearTypefaceStyle
import com.pellator.Pluang.utils.addPagerTouchGuard
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.isDarkMode
import com.pellator.Pluang.utils.setFakeBold
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showView
import com.pellator.domain.base.uiStates.ShimmerState
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.AssetHomeConstData
import com.pellator.domain.model.assets.crypto.AssetAboutResponse
import com.pellator.domain.model.assets.crypto.AssetKeyStatsResponse
import com.pellator.domain.model.assets.crypto.AssetRecommendationResponse
import com.pellator.domain.model.assets.crypto.AssetPerformanceResponse
import com.pellator.domain.model.assets.crypto.Crypto3pNewsResponse
import com.pellator.domain.model.assets.crypto.CryptoPositionResponse
import com.pellator.domain.model.assets.crypto.CryptoRecurringBuyResponse
import com.pellator.domain.model.technicalIndicators.TechnicalsResponse
import com.pellator.domain.model.technicalIndicators.TimeFrames
import com.pellator.domain.model.userProfile.User
import com.pellator.domain.model.wallet.transactionHistory.TransactionsListData
import com.pellator.domain.model.wallet.transactionHistory.TransactionsResponseData
import com.pellator.domain.utils.DateHelper
import com.pellator.Pluang.ui.assets.crypto.cryptoHome.CryptoOverviewClickListener

/**
 * Holds the fragment whose binding every branch draws into and a caseId fixed at construction. Ids
 * 0 to 13 have their own branches, and any other number falls into the open-orders branch. Each
 * instance must therefore be attached to a stream whose value type matches its id, or the first
 * cast in onChanged fails.
 */
class CryptoOverviewSectionObserver(
    private val fragment: CryptoAssetOverviewFragment,
    private val caseId: Int,
) : Observer<Any?> {
    /**
     * Dispatches on caseId, not on the runtime type of value, so the cast at the top of each
     * branch is the only type check. A value of another type throws ClassCastException. Null also
     * throws in the branches that cast to a non-null type: 0, 4, 5, 6, 7, 8, 11, 12, 13 and the
     * default. Null is accepted only by cases 1, 3 and 9, which test it explicitly, and by 2 and
     * 10, which ignore the value.
     */
    override fun onChanged(value: Any?) {
        when (caseId) {
                
                // News section: Loading shows a running shimmer. Success with at least one item
                // swaps the shimmer for a vertical list. Success with a null or empty item list
                // hides the shimmer and the content together, so an asset with no news leaves no
                // empty block behind.
                0 -> {
                    val state = value as UIState<*>
                    when (state) {
                        is UIState.Success<*> -> {
                            // A Success that carries null data, or arrives after the fragment is
                            // detached, changes nothing. Whatever Loading set up stays in place,
                            // including a still-running shimmer.
                            val newsResponse = state.data as Crypto3pNewsResponse?
                            if (newsResponse != null && fragment.isAdded) {
                                val binding = fragment.binding
                                val newsSection = binding.cryptoNewsSection

                                // isNullOrEmpty sends both a null items list and an empty one to
                                // the hide branch. For example, items = [] hides the section,
                                // while a list of one article shows it.
                                if (!newsResponse.items.isNullOrEmpty()) {
                                    // Visibility is set to GONE before stopShimmer, so the
                                    // animation is never seen freezing on screen.
                                    newsSection.assetNewsShimmerLayout.visibility = View.GONE
                                    newsSection.assetNewsShimmerLayout.stopShimmer()
                                    newsSection.clNews.visibility = View.VISIBLE

                                    // A new LayoutManager and a new CryptoNewsAdapter are built on
                                    // every Success, so each emission replaces the whole list
                                    // instead of updating rows in place.
                                    val linearLayoutManager = LinearLayoutManager(fragment.activity, LinearLayoutManager.VERTICAL, false)

                                    val adapter = CryptoNewsAdapter(fragment, newsResponse.items)
                                    newsSection.recyclerView.apply {
                                        layoutManager = linearLayoutManager
                                        itemAnimator = DefaultItemAnimator()
                                        // With nested scrolling off, the list does not run its own
                                        // nested scroll with the enclosing scrolling parent.
                                        isNestedScrollingEnabled = false
                                        this.adapter = adapter
                                    }
                                } else {
                                    // Hide news section if no data
                                    newsSection.assetNewsShimmerLayout.visibility = View.GONE
                                    newsSection.assetNewsShimmerLayout.stopShimmer()
                                    newsSection.clNews.visibility = View.GONE
                                }
                            }
                        }
                        is UIState.Error -> {
                            // Hide news content on error
                            val newsSection = fragment.binding.cryptoNewsSection
                            // The shimmer block is left visible but with its animation stopped, so
                            // a static grey placeholder stands where the news list would be.
                            newsSection.assetNewsShimmerLayout.visibility = View.VISIBLE
                            newsSection.assetNewsShimmerLayout.stopShimmer()
                            newsSection.clNews.visibility = View.GONE
                        }
                        is UIState.Loading -> {
                            // Only while attached. The content is hidden before the shimmer is
                            // shown and started, so a reload after an earlier Success returns the
                            // section to its placeholder.
                            if (fragment.isAdded) {
                            val newsSection = fragment.binding.cryptoNewsSection
                                newsSection.clNews.hideView()
                            newsSection.assetNewsShimmerLayout.showView()
                            newsSection.assetNewsShimmerLayout.startShimmer()
                            }
                        }
                    }
                }
                // About section: a null response changes nothing. A non-null one shows the block
                // and its dropdown icon, fills the heading, and fills the description.
                1 -> {
                    val aboutResponse = value as AssetAboutResponse?
                    val binding = fragment.binding
                    if (aboutResponse != null) {
                        // The root and the dropdown icon are shown on every non-null emission,
                        // which also undoes the GONE that case 2 sets on error.
                        val aboutSection = binding.layoutAbout
                        aboutSection.root.showView()
                        aboutSection.ivDropDownAbout.showView()

                        // Set about crypto text with proper formatting
                        val aboutFormatted = fragment.getString(R.string.about_crypto)
                        // The about_crypto resource is used as a format template, and
                        // fragment.assetName fills its argument through Kotlin's String.format.
                        aboutSection.bodyText.text = aboutFormatted.format(fragment.assetName)

                        // Set about description with read more functionality
                        val aboutDescription = aboutResponse.about
                        // The full description is set at once. The posted runnable then receives
                        // the same text, the read-more label and 0 as its arguments.
                        aboutSection.descriptionLayoutDescTv.text = aboutDescription
                        val readMoreText = fragment.getString(R.string.read_more)
                        // post only queues the runnable on the view's message queue, so it runs
                        // after onChanged returns. This catch covers only exceptions thrown while
                        // queuing, not anything the runnable throws later when it runs.
                        try {
                            aboutSection.descriptionLayoutDescTv.post(
                                FullTextRunnable(aboutSection.descriptionLayoutDescTv, aboutResponse.about, readMoreText, 0)
                            )
                        } catch (ex: Exception) {
                            // A failure here is printed and swallowed, which leaves the plain
                            // description already set on the view.
                            ex.printStackTrace()
                        }
                    }
                }
                // Paired with case 1 for the error path: the whole about block is removed from
                // layout, whatever value arrives.
                2 -> {
                    // Hide about section on error
                    val aboutSection = fragment.binding.layoutAbout
                    aboutSection.root.visibility = View.GONE
                }
                3 -> {
                    // The cast accepts null, and null is ignored, so the fragment keeps the last
                    // non-null User it received.
                    val user = value as User?
                    if (user != null) {
                        // Only stored here. The recurring-buy branches of case 4 do not read
                        // fragment.user.
                        fragment.user = user
                    }
                }
                // Recurring buy section: Success with recurringEnabled shows either the list of
                // active orders or the add prompt. Success with it disabled and any Error both
                // call hideRecurringSection. Loading does nothing, so the section keeps whatever
                // the previous state drew.
                4 -> {
                    val recurringState = value as UIState<*>
                    when (recurringState) {
                        is UIState.Success<*> -> {
                            // Null data ignores the emission entirely, leaving the previous
                            // response and views untouched.
                            val recurringResponse = recurringState.data as CryptoRecurringBuyResponse?
                            if (recurringResponse != null) {
                                // Stored even when the fragment is detached. Later reads of
                                // fragment.recurringBuyResponse below, and anywhere else, then see
                                // this response.
                                fragment.recurringBuyResponse = recurringResponse

                                // When recurringEnabled is false the response is still kept on the
                                // fragment, and only the views are hidden.
                                if (recurringResponse.recurringEnabled) {
                                    // Show recurring section
                                    if (fragment.isAdded) {
                                        val binding = fragment.binding
                                        // The divider is shown for both sub-layouts, because one
                                        // of them is always visible when recurring is enabled.
                                        val recurringDivider = binding.viewRecurringDivider
                                        recurringDivider.showView()

                                        // Check if user has active recurring orders
                                        val hasActiveOrder = fragment.recurringBuyResponse?.hasRecurringOrder == true

                                        // Setup recurring view components
                                        val addSection = binding.addRecurringLayout
                                        // Exactly one of the two layouts ends up visible: the
                                        // transaction list when hasActiveOrder is true, otherwise
                                        // the add card.
                                        val transactionSection = binding.recurringTransactionLayout

                                        // For example, hasRecurringOrder = true with two order
                                        // details shows two key/value rows and hides the add card.
                                        if (hasActiveOrder) {
                                            // Show transaction section (has active orders)
                                            transactionSection.root.showView()
                                            // Hiding the add card here also drops its click
                                            // listener from view, so only tvRipDetails leads
                                            // onward in this state.
                                            addSection.root.hideView()

                                            // Setup transaction view details
                                            val transactionBinding = fragment.binding.recurringTransactionLayout
                                            // Clearing first keeps rows from stacking up across
                                            // emissions. Without it, a second Success carrying two
                                            // orders would leave four rows in the container.
                                            transactionBinding.layoutTransaction.removeAllViews()

                                            // A null details list skips the loop, leaving the
                                            // container empty under its header.
                                            val recurringOrderDetails = fragment.recurringBuyResponse?.recurringOrderDetails
                                            recurringOrderDetails?.forEach { order ->
                                                val orderBinding = ItemRecurringOrderBinding.inflate(fragment.layoutInflater)
                                                val rootView = orderBinding.root

                                                // Populate transaction item details
                                                val keyTextView = rootView.findViewById<AppCompatTextView>(R.id.tv_key)
                                                // Both text views are found by id on the row root
                                                // instead of through the generated binding's fields.
                                                val valueTextView = rootView.findViewById<AppCompatTextView>(R.id.tv_value)

                                                // Each detail entry maps key to the left label and
                                                // value to the right label, for example key "Amount"
                                                // and its value.
                                                keyTextView.text = order.key
                                                valueTextView.text = order.value

                                                // Rows are appended in the order of
                                                // recurringOrderDetails, so the server's list order
                                                // is the on-screen order.
                                                transactionBinding.layoutTransaction.addView(rootView)
                                            }

                                            // Setup click listener for details button
                                            transactionBinding.tvRipDetails.setOnClickListener {
                                                // setOnClickListener replaces any earlier listener,
                                                // so repeated emissions never stack several
                                                // navigations on one tap.
                                                fragment.goToManageRecurringOrders()
                                            }
                                        } else {
                                            // Show add section (no active orders)
                                            transactionSection.root.hideView()
                                            // Shown when there is no active order, including when
                                            // hasRecurringOrder is null.
                                            addSection.root.showView()

                                            // Setup add section info
                                            if (fragment.isAdded) {
                                                val addBinding = fragment.binding
                                                // A null recurringInfo makes the title and subtitle
                                                // null, which leaves both text views empty. The
                                                // image call then receives a null icon and is also
                                                // given R.drawable.ic_gold.
                                                val recurringInfo = fragment.recurringBuyResponse?.recurringInfo
                                                val addSectionBinding = addBinding.addRecurringLayout

                                                // Set title
                                                addSectionBinding.tvTitle.text = recurringInfo?.title
                                                // Set subtitle
                                                addSectionBinding.subtitleText.text = recurringInfo?.description
                                                // Load icon
                                                ImageHelper.loadImageWithFade(
                                                    fragment.context,
                                                    recurringInfo?.icon,
                                                    addSectionBinding.recurringIcon,
                                                    R.drawable.ic_gold,
                                                )

                                                // Setup click listener
                                                addSectionBinding.root.setOnClickListener {
                                                    // A tap anywhere on the add card calls
                                                    // showRrBottomSheet on the fragment.
                                                    fragment.showRrBottomSheet()
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // Hide recurring section
                                    fragment.hideRecurringSection()
                                }
                            }
                        }
                        is UIState.Error -> {
                            // Hide recurring section on error
                            fragment.hideRecurringSection()
                        }

                        is UIState.Loading -> {
                        }
                    }
                }
                // Technical indicators summary: Success enables the section and fills the sell,
                // buy and neutral counts, highlighting the label that matches the signal. Error
                // shows the no-data block and disables the dropdown and title. Loading hides the
                // summary and no-data views.
                5 -> {
                    val state = value as UIState<*>

                    // Read before the state check, so Error and Loading use this binding without
                    // an isAdded check.
                    val binding = fragment.binding

                    // Success first shows and enables everything as if content exists. The
                    // branches below then hide the parts the data cannot fill.
                    if (state is UIState.Success<*>) {
                        setVisibilityOnViews(
                            View.VISIBLE,
                            binding.technicalIndicatorsSection.layoutOverallSummary,
                            binding.technicalIndicatorsSection.layoutTechnicalsContentParent,
                            binding.viewTechnicals, binding.technicalIndicatorsSection.ivTechnicalsDropdown
                        )
                        // Success calls showTechnicalsShimmer and Loading calls
                        // hideTechnicalsShimmer. Both are fragment methods and are used here
                        // exactly as named.
                        fragment.showTechnicalsShimmer()
                        binding.technicalIndicatorsSection.clNoData.hideView()
                        // Re-enables the dropdown and the title row that an earlier Error in case
                        // 5 or 6 disabled.
                        binding.technicalIndicatorsSection.ivTechnicalsDropdown.isEnabled = true
                        binding.technicalIndicatorsSection.technicalsTitleLayout.isEnabled = true

                        // Null data is allowed and is handled by the first when branch below.
                        val technicalsResponse = state.data as TechnicalsResponse?
                        fragment.activity?.let {
                            if (fragment.isAdded) {
                                // Stored first, so the summary read on the next lines goes through
                                // the fragment field and sees this response.
                                fragment.technicalsResponse = technicalsResponse
                                val binding = fragment.binding
                                val summary = fragment.technicalsResponse?.overallSummary
                                // A summary without a title hides the info icon next to it. This
                                // branch never shows the icon again.
                                if (summary?.title == null) {
                                    binding.technicalIndicatorsSection.ivOverallSummaryInfo.hideView()
                                }
                                when {
                                    // A null response also lands here, because
                                    // null?.overallSummary is null. For example, data = null shows
                                    // the no-data block and hides only the summary layout.
                                    technicalsResponse?.overallSummary == null -> {
                                        setVisibilityOnViews(View.GONE, binding.technicalIndicatorsSection.layoutOverallSummary)
                                        binding.technicalIndicatorsSection.clNoData.showView()
                                    }
                                    // Reached only with a non-null response and a non-null
                                    // summary, so the inner null check and the summaryCounts let
                                    // block always pass here.
                                    technicalsResponse != null -> {
                                        val overallSummary = technicalsResponse.overallSummary
                                        if (overallSummary != null) {
                                            ImageHelper.loadImage(
                                                fragment.activity,
                                                technicalsResponse.overallSummary?.icon,
                                                binding.technicalIndicatorsSection.ivOverallSummary,
                                                R.color.graycc
                                            )

                                            // The highlight colour is resolved only when a context
                                            // exists. If it is null, every signal case below skips
                                            // its highlight and all three labels stay light.
                                            val textColor: Int? = fragment.context?.let { context ->
                                                ContextCompat.getColor(context, R.color.green06)
                                            }
                                            // The localized labels are combined with the counts.
                                            // For example, sellCount 3 turns the bearish label
                                            // into "<bearish label> (3)".
                                            val bearish = fragment.resources.getString(R.string.bearish)
                                            val bullish = fragment.resources.getString(R.string.bullish)
                                            val neutral = fragment.resources.getString(R.string.neutral)

                                            val summaryCounts = technicalsResponse.overallSummary

                                            val neutral_text = binding.technicalIndicatorsSection.tvNeutral
                                            val bullish_text = binding.technicalIndicatorsSection.tvBullish
                                            val bearish_text = binding.technicalIndicatorsSection.tvBearish

                                            summaryCounts?.let { summary ->
                                                bearish_text.text = "$bearish (${summary.sellCount})"
                                                // All three labels are reset to the light style
                                                // before any is emphasized, so medium weight from an
                                                // earlier emission does not stay on a label that no
                                                // longer matches the signal.
                                                bearish_text.clearTypefaceStyle()
                                                TextViewCompat.setTextAppearance(bearish_text, R.style.TextViewFoundersGroteskProLight)

                                                bullish_text.text = "$bullish (${summary.buyCount})"
                                                bullish_text.clearTypefaceStyle()
                                                TextViewCompat.setTextAppearance(bullish_text, R.style.TextViewFoundersGroteskProLight)

                                                neutral_text.text = "$neutral (${summary.neutralCount})"
                                                neutral_text.clearTypefaceStyle()
                                                TextViewCompat.setTextAppearance(neutral_text, R.style.TextViewFoundersGroteskProLight)
                                            }

                                            // Compared with exact uppercase strings. Any other
                                            // value, such as lowercase "bullish" or null, leaves
                                            // all three labels light with no colour change.
                                            when (overallSummary.signal) {
                                                "BEARISH" -> if (textColor != null) {
                                                    // The text colour is set after setTextAppearance
                                                    // because applying a style can overwrite the colour
                                                    // when the style defines one. The same green06
                                                    // colour is used for whichever signal matches,
                                                    // including bearish.
                                                    bearish_text.setFakeBold()
                                                    TextViewCompat.setTextAppearance(bearish_text, R.style.TextViewFoundersGroteskProMedium)
                                                    bearish_text.setTextColor(textColor)
                                                }

                                                "NEUTRAL" -> if (textColor != null) {
                                                    neutral_text.setFakeBold()
                                                    TextViewCompat.setTextAppearance(neutral_text, R.style.TextViewFoundersGroteskProMedium)
                                                    neutral_text.setTextColor(textColor)
                                                }

                                                "BULLISH" -> if (textColor != null) {
                                                    bullish_text.setFakeBold()
                                                    TextViewCompat.setTextAppearance(bullish_text, R.style.TextViewFoundersGroteskProMedium)
                                                    bullish_text.setTextColor(textColor)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else if (state is UIState.Error) {
                        // Error keeps layoutTechnicalsContentParent and rvTimeFrames as they were,
                        // hides the summary, divider and dropdown, and puts the no-data block in
                        // their place.
                        setVisibilityOnViews(
                            View.GONE,
                            binding.technicalIndicatorsSection.layoutOverallSummary,
                            binding.viewTechnicals, binding.technicalIndicatorsSection.ivTechnicalsDropdown
                        )
                        fragment.showTechnicalsShimmer()
                        binding.technicalIndicatorsSection.clNoData.showView()
                        // Disabled views do not fire their click listeners, so the section cannot
                        // be expanded while in error.
                        binding.technicalIndicatorsSection.ivTechnicalsDropdown.isEnabled = false
                        binding.technicalIndicatorsSection.technicalsTitleLayout.isEnabled = false
                    } else if (state is UIState.Loading) {
                        // Loading hides both the summary and the no-data block, so neither stale
                        // content nor an old error shows while the fetch is running.
                        setVisibilityOnViews(
                            View.GONE,
                            binding.technicalIndicatorsSection.layoutOverallSummary,
                            binding.technicalIndicatorsSection.clNoData
                        )
                        fragment.hideTechnicalsShimmer()
                    }
                }
                // Time-frame chips for the technicals section: Loading hides the chips along with
                // the summary, Success builds a new TechnicalsTimeFramesAdapter, and Error mirrors
                // the error handling of case 5.
                6 -> {
                    val state = value as UIState<*>
                    when (state) {
                        is UIState.Loading -> {
                            val binding = fragment.binding
                            setVisibilityOnViews(
                                View.GONE,
                                binding.technicalIndicatorsSection.layoutOverallSummary,
                                binding.technicalIndicatorsSection.rvTimeFrames,
                                binding.technicalIndicatorsSection.clNoData
                            )
                            fragment.hideTechnicalsShimmer()
                        }
                        is UIState.Success<*> -> {
                            // timeFrames is stored even when the fragment is detached.
                            // updateTimeFrameSelection runs in both cases, after timeFramesAdapter
                            // has been replaced when attached, or with the previous adapter when
                            // not.
                            fragment.showTechnicalsShimmer()
                            val timeFramesData = state.data as TimeFrames?
                            fragment.timeFrames = timeFramesData
                            if (fragment.isAdded) {
                                fragment.binding.technicalIndicatorsSection.rvTimeFrames.showView()
                                // A null TimeFrames passes a null list to the adapter. A new
                                // adapter is made each time, and fragment.timeFramesAdapter keeps
                                // a reference to it.
                                val adapter = TechnicalsTimeFramesAdapter(timeFramesData?.timeFrames, fragment)
                                fragment.timeFramesAdapter = adapter
                                fragment.binding.technicalIndicatorsSection.rvTimeFrames.adapter = adapter
                            }
                            fragment.updateTimeFrameSelection()
                        }
                        is UIState.Error -> {
                            val binding = fragment.binding
                            // Unlike the Error branch of case 5, this also hides rvTimeFrames, so
                            // the chips disappear together with the summary.
                            setVisibilityOnViews(
                                View.GONE,
                                binding.technicalIndicatorsSection.layoutOverallSummary,
                                binding.viewTechnicals, binding.technicalIndicatorsSection.rvTimeFrames,
                                binding.technicalIndicatorsSection.ivTechnicalsDropdown
                            )
                            fragment.showTechnicalsShimmer()
                            binding.technicalIndicatorsSection.clNoData.showView()
                            binding.technicalIndicatorsSection.ivTechnicalsDropdown.isEnabled = false
                            binding.technicalIndicatorsSection.technicalsTitleLayout.isEnabled = false
                        }
                        else -> {}
                    }
                }
                // Key statistics: a non-empty list shows the stats grid with its divider. An empty
                // list removes the whole block. Error leaves a frozen shimmer, and Loading shows a
                // running one.
                7 -> {
                    val state = value as UIState<*>
                    when (state) {
                        is UIState.Success<*> -> {
                            // Cast only to List<*>. Element types are not checked here, and null
                            // data skips the Success branch entirely.
                            val keyStats = state.data as List<*>?
                            keyStats?.let {
                                if (fragment.isAdded) {
                                    val binding = fragment.binding.keyStatsLayout
                                    // For example, three stats show the root, the content and the
                                    // cuan divider. Zero stats hide all of them, including the
                                    // shimmer, so no space is reserved.
                                    if (keyStats.isNotEmpty()) {
                                        binding.assetKeyStatsShimmerLayout.stopShimmer()
                                        binding.assetKeyStatsShimmerLayout.visibility = View.GONE
                                        setVisibilityOnViews(
                                            View.VISIBLE,
                                            fragment.binding.keyStatsLayout.root, binding.assetKeyStatsLayout,
                                            fragment.binding.viewCuanDivider
                                        )
                                        // Because of type erasure this cast is unchecked at
                                        // runtime. An element of another type fails only when the
                                        // adapter reads it.
                                        val mAdapter = CryptoKeyStatsAdapter(fragment, keyStats as List<AssetKeyStatsResponse?>)
                                        binding.statsRecyclerView.adapter = mAdapter
                                    } else {
                                        setVisibilityOnViews(
                                            View.GONE,
                                            binding.assetKeyStatsShimmerLayout,
                                            binding.assetKeyStatsLayout,
                                            fragment.binding.keyStatsLayout.root, fragment.binding.viewCuanDivider
                                        )
                                        // stopShimmer comes after the shimmer is already GONE, so
                                        // the stop is never visible.
                                        binding.assetKeyStatsShimmerLayout.stopShimmer()
                                    }
                                }
                            }
                        }
                        is UIState.Error -> {
                            // On error the content is hidden and the shimmer stays on screen,
                            // stopped, as a static placeholder.
                            if (fragment.isAdded) {
                                val binding = fragment.binding.keyStatsLayout
                                binding.assetKeyStatsLayout.visibility = View.GONE
                                binding.assetKeyStatsShimmerLayout.visibility = View.VISIBLE
                                binding.assetKeyStatsShimmerLayout.stopShimmer()
                            }
                        }
                        is UIState.Loading -> {
                            // Content is hidden before the shimmer starts, so a reload after
                            // Success does not show old stats under the placeholder.
                            if (fragment.isAdded) {
                                fragment.binding.keyStatsLayout.assetKeyStatsLayout.hideView()
                                val shimmerLayout = fragment.binding.keyStatsLayout.assetKeyStatsShimmerLayout
                                shimmerLayout.showView()
                                shimmerLayout.startShimmer()
                            }
                        }
                    }
                }
                // Recommendation carousel: it follows the key-stats pattern of content or removal
                // on Success, a frozen shimmer on Error and a running shimmer on Loading. It also
                // stores the adapter on the fragment.
                8 -> {
                    val state = value as UIState<*>
                    when (state) {
                        is UIState.Success<*> -> {
                            val recommendations = state.data as List<*>?
                            recommendations?.let {
                                if (fragment.isAdded) {
                                    val binding = fragment.binding.recommendationSection
                                    // An empty list removes the whole section, including its root.
                                    // A non-empty one also shows the dropdown icon.
                                    if (recommendations.isNotEmpty()) {
                                        binding.shimmerLayoutRecommendationFeed.stopShimmer()
                                        binding.shimmerLayoutRecommendationFeed.visibility = View.GONE
                                        setVisibilityOnViews(
                                            View.VISIBLE,
                                            binding.root,
                                            binding.layoutRecommendation, binding.dropDownIcon
                                        )
                                        // Create adapter
                                        val recommendationAdapter = CryptoRecommendationAdapter(fragment, recommendations as List<AssetRecommendationResponse>)
                                        // Kept on the fragment so other fragment code can reach
                                        // the current adapter. It is replaced on every non-empty
                                        // Success.
                                        fragment.recommendationAdapter = recommendationAdapter
                                        // After the adapter is set, addPagerTouchGuard is attached
                                        // using fragment.viewPager.
                                        binding.rvRecommendationSection.adapter = recommendationAdapter
                                        // Add touch guard for scrolling
                                        binding.rvRecommendationSection.addPagerTouchGuard(fragment.viewPager)
                                    } else {
                                        setVisibilityOnViews(
                                            View.GONE,
                                            binding.layoutRecommendation, binding.root
                                        )
                                        binding.shimmerLayoutRecommendationFeed.stopShimmer()
                                    }
                                }
                            }
                        }
                        is UIState.Error -> {
                            // Error hides the carousel and leaves the stopped shimmer visible in
                            // its place.
                            if (fragment.isAdded) {
                                val binding = fragment.binding.recommendationSection
                                binding.layoutRecommendation.visibility = View.GONE
                                binding.shimmerLayoutRecommendationFeed.visibility = View.VISIBLE
                                binding.shimmerLayoutRecommendationFeed.stopShimmer()
                            }
                        }
                        is UIState.Loading -> {
                            // Loading hides the carousel and restarts the shimmer, so a refresh
                            // shows the placeholder again.
                            if (fragment.isAdded) {
                                fragment.binding.recommendationSection.layoutRecommendation.hideView()
                                val shimmerLayout = fragment.binding.recommendationSection.shimmerLayoutRecommendationFeed
                                shimmerLayout.showView()
                                shimmerLayout.startShimmer()
                            }
                        }
                    }
                }
                // Performance section: a null response, or one with hidePerformanceSection set,
                // hides the section and its divider. Otherwise the data is stored, the price bar
                // and range are updated, and the ROI, market, date and period values are filled
                // in.
                9 -> {
                    val performanceResponse = value as AssetPerformanceResponse?
                    if (fragment.isAdded) {
                        val performanceSection = fragment.binding.performanceSection

                        // Nothing happens while the fragment is detached, and in that case
                        // assetPerformance is not stored either.
                        if (performanceResponse != null) {
                            // The hide flag wins over any data in the response. Neither the stored
                            // fields nor the views are updated in that case.
                            if (performanceResponse.hidePerformanceSection) {
                                // Hide performance section if flag is true
                                performanceSection.root.hideView()
                                fragment.binding.viewPerformanceDivider.hideView()
                            } else {
                                // Show performance section
                                performanceSection.root.showView()

                                // Store performance data
                                fragment.assetPerformance = performanceResponse

                                // Update price progress with high, low, and current values
                                fragment.highPrice = performanceResponse.allTimeHigh
                                fragment.lowPrice = performanceResponse.allTimeLow
                                fragment.currentPrice = performanceResponse.currentMidPrice
                                // Runs after highPrice, lowPrice and currentPrice have all been
                                // written from this same response, so it never mixes new values
                                // with old ones.
                                fragment.updatePriceProgress()

                                // Show divider
                                fragment.binding.viewPerformanceDivider.showView()

                                // Hide shimmer and show content
                                performanceSection.shimmerLayoutAssetPerformance.hideView()
                                // Below, ROI and market both fall back to hiding the same
                                // layoutRoiMarket. A missing value in either one hides the shared
                                // row, even when the other is present.
                                performanceSection.layoutPerformanceContentParent.showView()

                                // Setup ROI if available
                                performanceResponse.roi?.let { roi ->
                                    fragment.bindMarketValue(
                                        roi,
                                        performanceSection.tvBitcoinRio, performanceSection.tvBitcoinRioValue,
                                    )
                                } ?: performanceSection.layoutRoiMarket.hideView()

                                // Update performance range
                                fragment.updatePerformanceRange()

                                // Setup Market if available
                                performanceResponse.market?.let { market ->
                                    fragment.bindMarketValue(
                                        market,
                                        performanceSection.tvMarket, performanceSection.tvMarketValue,
                                    )
                                } ?: performanceSection.layoutRoiMarket.hideView()

                                // Set low date
                                performanceSection.lowDateText.text = DateHelper.formatDate(
                                    performanceResponse.allTimeLowDate,
                                    fragment.resources.configuration.locale.language
                                )

                                // Set high date
                                performanceSection.highDateText.text = DateHelper.formatDate(
                                    performanceResponse.allTimeHighDate,
                                    fragment.resources.configuration.locale.language
                                )

                                // Set time period percentage
                                val timePeriodPercentage = performanceResponse.timePeriodPercentage
                                // The period percentage is shown exactly as the response formats
                                // it.
                                performanceSection.timePeriodText.text = timePeriodPercentage
                                // Colour is applied only when a value is given. Otherwise the text
                                // keeps the colour from an earlier emission or from the layout.
                                performanceResponse.timePeriodPercentageColor?.let { colorValue ->
                                    performanceSection.timePeriodText.setTextColor(Color.parseColor(colorValue))
                                }
                            }
                        } else {
                            // Hide performance section if data is null
                            performanceSection.root.hideView()
                            // Null data hides the same views as the hide flag does.
                            fragment.binding.viewPerformanceDivider.hideView()
                        }
                    }
                }
                // Performance error path: the content is hidden and the shimmer is left visible
                // but not animating. The emitted value is ignored.
                10 -> {
                    if (fragment.isAdded) {
                        val performanceSection = fragment.binding.performanceSection
                        performanceSection.layoutPerformanceContentParent.visibility = View.GONE
                        performanceSection.shimmerLayoutAssetPerformance.visibility = View.VISIBLE
                        performanceSection.shimmerLayoutAssetPerformance.stopShimmer()
                    }
                }
                11 -> {
                    // Expects a Pair whose first element is a string error key and whose second
                    // element is an ErrorModel.
                    val pair = value as Pair<*, *>
                    if (fragment.isAdded) {
                        fragment.activity?.let {
                            // Cast inside the activity check, so a detached fragment or a missing
                            // activity skips it and no toast is shown.
                            val second = pair.second as ErrorModel
                            // A statusCode of 0 suppresses the toast. Any other code, positive or
                            // negative, shows message for a short duration.
                            if (second.statusCode != 0) {
                                Toast.makeText(it, second.message, Toast.LENGTH_SHORT).show()
                            }
                        }
                        val binding = fragment.binding
                        // Only the position error key changes views. Every other key results in at
                        // most the toast.
                        if ("cryptoAssetPositionError" == pair.first) {
                            val balanceSection = binding.userPositionLayout
                            balanceSection.balanceLayout.visibility = View.GONE
                            balanceSection.shimmerLayout.visibility = View.VISIBLE
                            balanceSection.shimmerLayout.stopShimmer()
                        }
                    }
                }
                // User position card: it shows the in-review banner and the divider, and when a
                // balance exists it fills the total, average price, today's return, units, the
                // optional sub-balances and the unrealised gain. Without a balance it hides both
                // the shimmer and the balance layout.
                12 -> {
                    val position = value as CryptoPositionResponse
                    if (fragment.isAdded) {
                        // Stored only while the fragment is attached, unlike case 13, which stores
                        // before checking.
                        fragment.cryptoPosition = position
                        // Keep the price precision used to format the average buy price
                        val pricePrecision = position.pricePrecision
                        // isAdded is checked again inside run. Here it reads the fragment's own
                        // property, which the outer check also tested.
                        fragment.run {
                            if (isAdded) {
                                binding.userPositionLayout.apply {

                                    // Show transactions in review banner if flag is true
                                    bannerLayout.apply {
                                        // The banner is hidden whenever showInReviewPage is false,
                                        // so it appears only for positions with transactions in
                                        // review.
                                        if (position.showInReviewPage) {
                                            showView()
                                            // The banner is set to NEUTRAL, its right icon is
                                            // hidden, and its left icon is set to ic_info_black
                                            // each time it is shown, so earlier styling does not
                                            // carry over.
                                            setBackground(BannerState.NEUTRAL)
                                            findViewById<AppCompatTextView>(R.id.tv_desc).text =
                                                getString(R.string.transactions_in_review_banner_data)
                                            findViewById<View>(R.id.iv_banner_right)
                                                .hideView()
                                            findViewById<AppCompatImageView>(R.id.iv_banner).setImageDrawable(
                                                ContextCompat.getDrawable(context, R.drawable.ic_info_black)
                                            )
                                        } else {
                                            hideView()
                                        }
                                    }

                                    // Show divider if transaction history is available or asset balance exists
                                    if (position.showTransactionHistory || position.hasAssetBalance) {
                                        // Shown when either a history link or a balance exists,
                                        // and hidden only when both are false.
                                        binding.viewMyPositionDivider.showView()
                                    } else {
                                        binding.viewMyPositionDivider.hideView()
                                    }

                                    // Without a balance, the else branch hides the shimmer and the
                                    // balance layout but leaves the banner and the divider decided
                                    // above.
                                    if (position.hasAssetBalance) {
                                        // Stop shimmer and show balance section
                                        shimmerLayout.visibility = View.GONE
                                        shimmerLayout.stopShimmer()
                                        // The balance layout is shown only after the shimmer has
                                        // been hidden and stopped. The texts below are filled on
                                        // this visible layout.
                                        balanceLayout.visibility = View.VISIBLE

                                        // Set total value as balance - using string format
                                        balanceText.text = getString(R.string.rupiah_balance_format).format(
                                            NumberFormatHelper.formatGroupedText(position.totalValue.toLong().toString()))
                                        // Set average buy price - using string format
                                        averageBuyPriceText.text = getString(R.string.rupiah_balance_format).format(
                                            NumberFormatHelper.formatAmountForLocale(
                                                NumberFormatHelper.formatWithPrecision(position.averageBuyPrice, pricePrecision)))

                                        // Set today's return with color
                                        position.todaysReturn.toLong().toString().let { todayReturn ->
                                            val todayReturnText: String
                                            // toLong truncates toward zero before the sign test.
                                            // For example, -1234.7 becomes "-1234", which shows as
                                            // "-Rp" plus the grouped digits of 1234 in red, and
                                            // -0.4 becomes "0", which shows as "+Rp0" in green.
                                            if (todayReturn.startsWith("-")) {
                                                // substring(1) strips the minus sign so that only
                                                // digits go to formatGroupedText, and the sign is
                                                // added back in front of Rp.
                                                todayReturnText = "-Rp" + NumberFormatHelper.formatGroupedText(todayReturn.substring(1))
                                                todaysReturnText.setTextColor(resources.getColor(R.color.redFF5))
                                            } else {
                                                todayReturnText = "+Rp" + NumberFormatHelper.formatGroupedText(todayReturn)
                                                // Zero and positive returns share the green colour
                                                // and the plus sign.
                                                todaysReturnText.setTextColor(resources.getColor(R.color.green1FC))
                                            }
                                            // The text is set after the colour, and both come from
                                            // the same branch, so they always agree.
                                            todaysReturnText.text = todayReturnText
                                        }

                                        // Set units owned - using string format
                                        unitsOwnedText.text = getString(R.string.crypto_units_holder).format(NumberFormatHelper.formatAmountForLocale(position.quantityOwned.toBigDecimal().toPlainString()), fragment.assetSymbol)

                                        // Set available for sale - using string format
                                        availableForSaleText.text = getString(R.string.crypto_units_holder).format(NumberFormatHelper.formatAmountForLocale(position.availableForSale.toBigDecimal().toPlainString()), fragment.assetSymbol)

                                        // Check if rewards quantity is zero
                                        val isRewardsZero = (position.rewardQuantity == 0.0)
                                        // An exact double comparison. Only 0.0 hides the row,
                                        // while a value such as 0.00000001 shows it with its full
                                        // plain-decimal form.
                                        if (!isRewardsZero) {
                                            // Show rewards section
                                            setVisibilityOnViews(View.VISIBLE, tvRewards, tvRewardsValue)
                                            tvRewardsValue.text = fragment.getString(R.string.crypto_units_holder).format(NumberFormatHelper.formatAmountForLocale(position.rewardQuantity.toBigDecimal().toPlainString()), fragment.assetSymbol)
                                        } else {
                                            // Hide rewards section
                                            setVisibilityOnViews(View.GONE, tvRewards, tvRewardsValue)
                                        }

                                        // Check if in review quantity is zero
                                        val isInReviewZero = (position.inReviewQuantity == 0.0)
                                        // The same rule applies to the in-review quantity: any
                                        // non-zero value, even a tiny one, shows its pair of text
                                        // views.
                                        if (!isInReviewZero) {
                                            // Show in review section
                                            setVisibilityOnViews(View.VISIBLE, tvInReview, tvInReviewValue)
                                            tvInReviewValue.text = fragment.getString(R.string.crypto_units_holder).format(NumberFormatHelper.formatAmountForLocale(position.inReviewQuantity.toBigDecimal().toPlainString()), fragment.assetSymbol)
                                        } else {
                                            // Hide in review section
                                            setVisibilityOnViews(View.GONE, tvInReview, tvInReviewValue)
                                        }

                                        // Check if pending balance is zero
                                        val isPendingBalanceZero = (position.pendingBalance == 0.0)
                                        // Pending balance uses the same exact-zero test.
                                        // toPlainString avoids scientific notation for very small
                                        // amounts.
                                        if (!isPendingBalanceZero) {
                                            // Show pending balance section
                                            setVisibilityOnViews(View.VISIBLE, tvPendingBalance, tvPendingBalanceValue)
                                            tvPendingBalanceValue.text = fragment.getString(R.string.crypto_units_holder).format(NumberFormatHelper.formatAmountForLocale(position.pendingBalance.toBigDecimal().toPlainString()), fragment.assetSymbol)
                                        } else {
                                            // Hide pending balance section
                                            setVisibilityOnViews(View.GONE, tvPendingBalance, tvPendingBalanceValue)
                                        }

                                        // Check if pocket balance is zero
                                        val isPocketBalanceZero = (position.pocketBalance == 0.0)
                                        // Pocket balance follows the same show-or-hide rule as the
                                        // three rows above it.
                                        if (!isPocketBalanceZero) {
                                            // Show pocket balance section
                                            setVisibilityOnViews(View.VISIBLE, tvPocketBalance, tvPocketBalanceValue)
                                            tvPocketBalanceValue.text = fragment.getString(R.string.crypto_units_holder).format(NumberFormatHelper.formatAmountForLocale(position.pocketBalance.toBigDecimal().toPlainString()), fragment.assetSymbol)
                                        } else {
                                            // Hide pocket balance section
                                            setVisibilityOnViews(View.GONE, tvPocketBalance, tvPocketBalanceValue)
                                        }

                                        // Set position button click listener
                                        positionButton.setOnClickListener(CryptoOverviewClickListener(6, fragment, position))

                                        // Hide dropdown and available balance layout if all balances are zero
                                        val hasNoRewards = (position.rewardQuantity == 0.0)
                                        // These four flags repeat the exact-zero tests above. The
                                        // arrow is hidden only when all four are 0.0.
                                        val hasNoInReview = (position.inReviewQuantity == 0.0)
                                        val hasNoPocket = (position.pocketBalance == 0.0)
                                        val hasNoPending = (position.pendingBalance == 0.0)
                                        // For example, rewards 0.0, in-review 0.0, pocket 0.0 and
                                        // pending 2.5 keep the arrow visible, because one row
                                        // still has something to expand.
                                        if (hasNoRewards && hasNoInReview && hasNoPocket && hasNoPending) {
                                            // Hide dropdown icon and related views
                                            ivBalanceArrow.visibility = View.GONE
                                            // Resets the arrow to the down icon while hiding it,
                                            // so it does not come back pointing up when a later
                                            // emission shows it.
                                            ivBalanceArrow.setImageDrawable(resources.getDrawable(R.drawable.ic_arrow_black_down))
                                            setVisibilityOnViews(View.GONE, llAvailableBalance)
                                        } else {
                                            // Show dropdown icon
                                            ivBalanceArrow.visibility = View.VISIBLE
                                        }

                                        // Set unrealized gain with color
                                        val unrealisedGain = position.unrealisedGain
                                        // Zero counts as a gain and is coloured green. Only a
                                        // strictly negative value is red.
                                        if (unrealisedGain < 0.0) {
                                            unrealisedGainText.setTextColor(resources.getColor(R.color.redFF5))
                                        } else {
                                            unrealisedGainText.setTextColor(resources.getColor(R.color.green1FC))
                                        }
                                        // The text comes from the fragment's formatPnlText, which
                                        // receives both the absolute gain and its percentage.
                                        unrealisedGainText.text = fragment.formatPnlText(position.unrealisedGain, position.unrealisedGainPercentage)
                                    } else {
                                        // No balance: the shimmer and the balance layout are both
                                        // hidden, so the card shows at most the banner.
                                        shimmerLayout.visibility = View.GONE
                                        shimmerLayout.stopShimmer()
                                        balanceLayout.visibility = View.GONE
                                    }
                                }
                            }
                        }
                    }
                }
                // Static asset-page data: the powered-by logo and the licence disclaimer with its
                // terms link are set while attached and with an activity. The cuan banner, which
                // also sets isRecurringEnabled, is set while attached.
                13 -> {
                    val assetHomeConstData = value as AssetHomeConstData
                    // Stored even when the fragment is detached, before either isAdded check.
                    fragment.assetConstData = assetHomeConstData
                    if (fragment.activity != null && fragment.isAdded) {
                        // Show the powered-by logo only when one is provided
                        if (!assetHomeConstData.disclaimerLogo.isNullOrEmpty()) {
                            // The logo view is shown only when disclaimerLogo is non-empty. This
                            // branch does not load the image.
                            fragment.binding.ivPoweredBy.showView()
                        } else {
                            fragment.binding.ivPoweredBy.hideView()
                        }
                        // Show the licence disclaimer followed by the terms link
                        if (assetHomeConstData.disclaimer != null) {
                            fragment.binding.tvLicencedByDesc.showView()
                            // The dark-mode variant of the terms text is picked when isDarkMode()
                            // is true.
                            val disclaimerText = if (isDarkMode()) fragment.getString(R.string.view_read_tnc_dark)
                                else fragment.getString(R.string.view_read_tnc)
                            // The disclaimer and the terms text are joined with a single space and
                            // then rendered with Html.fromHtml, so HTML markup in either part is
                            // shown as formatting.
                            val disclaimerString = String.format("%s %s", assetHomeConstData.disclaimer, disclaimerText)
                            fragment.binding.tvLicencedByDesc.text = Html.fromHtml(disclaimerString)
                        } else {
                            // A null disclaimer removes the text view from layout. An empty string
                            // still shows it with just the terms text.
                            setVisibilityOnViews(View.GONE, fragment.binding.tvLicencedByDesc)
                        }
                    }
                    if (fragment.isAdded) {
                        // isRecurringEnabled follows whether a banner exists, not the
                        // recurringEnabled flag handled in case 4.
                        assetHomeConstData.banner?.let { banner ->
                            fragment.isRecurringEnabled = true
                            val cuanSection = fragment.binding.cryptoCuanLayout
                            cuanSection.root.visibility = View.VISIBLE
                            cuanSection.bannerTitleText.text =
                                assetHomeConstData.banner?.title
                            fragment.binding.cryptoCuanLayout.bannerDescText.text =
                                assetHomeConstData.banner?.description
                            fragment.binding.cryptoCuanLayout.ivDesc.showView()
                            fragment.activity?.let { activity ->
                                ImageHelper.loadImage(
                                    activity,
                                    assetHomeConstData.banner?.icon,
                                    cuanSection.bannerImage, R.color.graycc
                                )
                            }
                            // The cuan-active flag is saved to preferences only when a banner
                            // exists. Without one, the stored value is left as it was.
                            fragment.sharedPreferenceHelper.samplePreference.setCuanActive(assetHomeConstData.isPluangCuanActive)
                            // The click listener receives the whole constant data, with 8 as its
                            // first argument.
                            cuanSection.root.setOnClickListener(CryptoOverviewClickListener(8, fragment, assetHomeConstData))
                        } ?: run {
                            // Without a banner, both the flag and the cuan card are turned off.
                            fragment.isRecurringEnabled = false
                            fragment.binding.cryptoCuanLayout.root.visibility = View.GONE
                        }
                    }
                }
                else -> {
                    // Open orders, used for every caseId not matched above: Success fills a list
                    // of pending transactions, while Error and Loading only change the shimmer
                    // state on the fragment.
                    val state = value as UIState<*>
                    when (state) {
                        is UIState.Success<*> -> {
                            // The shimmer is hidden first on every Success, even when the data
                            // turns out to be null and nothing else changes.
                            fragment.updateOpenOrdersShimmer(ShimmerState.HIDE)
                            val transactionsData = state.data as TransactionsResponseData?
                            if (transactionsData != null) {
                                // A null or empty transaction list hides both the section and its
                                // divider.
                                if (transactionsData.transactions.isNullOrEmpty()) {
                                    // No open orders: hide the section and its divider
                                    fragment.binding.openOrdersLayout.root.hideView()
                                    fragment.binding.viewOpenOrderDivider.hideView()
                                } else {
                                    // The cast is unchecked because of erasure, and the list is
                                    // only iterated below.
                                    val transactions = transactionsData.transactions as MutableList<TransactionsListData>
                                    val totalElements = transactionsData.totalElements
                                    val binding = fragment.binding
                                    val openOrders = binding.openOrdersLayout
                                    // Content is shown only when the user has not collapsed the
                                    // section. A collapsed section stays collapsed while its count
                                    // updates.
                                    if (!fragment.isOpenOrdersCollapsed) {
                                        openOrders.contentLayout.showView()
                                    }
                                    // The count comes from totalElements, not the list size. For
                                    // example, 12 renders "(12)".
                                    openOrders.openOrderCountText.text = String.format("(%s)", totalElements.toString())
                                    if (fragment.activity != null) {
                                        // A new adapter is built for every emission, and then
                                        // assigned to the list below, replacing the previous one.
                                        val adapter = PendingTransactionsAdapter(fragment)
                                        val transactionList = ArrayList<TransactionHistoryModel>()
                                        // Map each pending transaction to a list row
                                        for (item in transactions) {
                                            // Each transaction becomes one TransactionResponse
                                            // row. Its date is formatted for the current locale's
                                            // language, and the raw item is kept on the model.
                                            transactionList.add(
                                                TransactionHistoryModel.TransactionResponse(
                                                    TransactionModel(
                                                        item.id,
                                                        item.icon,
                                                        item.title,
                                                        DateHelper.formatDateTime(
                                                            item.date,
                                                            fragment.resources.configuration.locale.language
                                                        ),
                                                        item.topRightPlaceHolder,
                                                        item.status,
                                                        item
                                                    )
                                                )
                                            )
                                        }
                                        // Items are set and notifyDataSetChanged is called before
                                        // the adapter is attached. The attach itself then makes
                                        // the list read the full data.
                                        adapter.items = transactionList
                                        adapter.notifyDataSetChanged()
                                        fragment.binding.openOrdersLayout.ordersList.adapter = adapter
                                    }
                                }
                            }
                        }
                        is UIState.Error -> {
                            // Error only stops the shimmer through the fragment. The list and its
                            // count keep whatever was drawn before.
                            fragment.updateOpenOrdersShimmer(ShimmerState.STOP)
                        }
                        is UIState.Loading -> {
                            // Loading shows the shimmer through the fragment and leaves the
                            // current list in place.
                            fragment.updateOpenOrdersShimmer(ShimmerState.SHOW)
                        }
                    }
                }
            }
    }
}
