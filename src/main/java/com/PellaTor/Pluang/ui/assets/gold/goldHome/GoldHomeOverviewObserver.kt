/*
 * Turns the gold home overview's data streams into views: one instance is registered per stream,
 * and its caseIndex fixes which section of the fragment it drives and which payload type it casts
 * each value to. Every emission is handled as a UIState. Success fills a section of
 * fragment.binding, Error hides that section or starts its shimmer, and Loading changes nothing.
 * The observer shares state with the fragment in both directions. It reads goldHomeClickListener,
 * similarAssetSelectedListener and viewPager, and writes pendingFilter, pendingSource,
 * clickAction, goldPerformance, isRecurringEnabled and recurringBuyResponse. It can only be fed
 * while fragment.binding is non-null, because most paths dereference it with !!.
 */
package com.pellator.Pluang.ui.assets.gold.goldHome

import com.pellator.Pluang.utils.CommonHelpers
import app.crypto.overview.ViewUtils
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import app.gold.listeners.GoldHomeOverviewClickListener
import com.PellaTor.R
import com.PellaTor.databinding.ItemGoldKeyStatsBinding
import com.PellaTor.databinding.ItemGoldUserPositionBinding
import com.PellaTor.databinding.ItemRecurringOrderBinding
import com.pellator.Pluang.ui.assets.gold.goldHome.adapter.GoldSimilarAssetsAdapter
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.utils.setupPagerTouchGuard
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.removeLinksUnderline
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.setInvisible
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.assets.AssetHomeConstData
import com.pellator.domain.model.assets.AssetUserPosition
import com.pellator.domain.model.assets.crypto.CryptoRecurringBuyResponse
import com.pellator.domain.model.assets.gold.goldHome.AssetKeyStatsResponse
import com.pellator.domain.model.assets.gold.goldHome.GoldCardResponse
import com.pellator.domain.model.assets.gold.goldHome.GoldPerformance
import com.pellator.domain.model.assets.gold.goldHome.GoldSimilarAssetsResponse
import com.pellator.domain.model.pocket.PocketKycResponse

/**
 * Observes the gold home overview data streams; [caseIndex] selects which section is updated.
 */
class GoldHomeOverviewObserver(private val fragment: GoldHomeOverviewFragment,private val caseIndex: Int) :
    Observer<Any> {

    /**
     * Dispatches on the fixed caseIndex, and any index other than 0 to 6 falls into the
     * recurring-buy branch. Each branch casts value to UIState<*> and then casts the Success
     * payload to one nullable model type. A stream that emits another type throws
     * ClassCastException at one of these casts. A null payload passes the cast and reaches that
     * branch's null handling.
     */
    override fun onChanged(value: Any) {
        when (caseIndex) {
            0 -> {
                // Case 0 builds the user's position rows. Each row shows a key, a value and an
                // optional value colour.
                val result = value as UIState<*>
                when (result) {
                    is UIState.Success -> {
                        // The cast is nullable, so a Success carrying null reaches the else branch
                        // below and hides the section.
                        val data = result.value as AssetUserPosition?
                        if (fragment.isAdded) {
                            // binding!! throws NullPointerException if the view binding has been
                            // cleared. The isAdded check just above is the only guard before it.
                            with(fragment.binding!!.userPositionLayout) {
                                val position = data?.position
                                // All three conditions must hold for the section to show. For
                                // example, a position with hasAssetBalance = false goes to the
                                // else branch even when its list is filled. An empty but non-null
                                // list passes and shows positionGroup with no rows.
                                if (data != null && data.hasAssetBalance && position != null) {
                                    // Clearing the container first means a repeated emission
                                    // replaces the rows instead of appending a second copy.
                                    positionContainer.removeAllViews()
                                    for (item in position) {
                                        // isAdded is checked again for each row, so a fragment
                                        // that detaches part-way through stops adding rows. The
                                        // rows already added stay in place.
                                        if (fragment.isAdded) {
                                            // The single-argument view-binding inflate creates the
                                            // row without a parent, so the row only gets layout
                                            // params from the container when addView runs.
                                            val inflater = ItemGoldUserPositionBinding.inflate(
                                                LayoutInflater.from(fragment.binding!!.overviewLayout.context)
                                            )
                                            // parent is a nested binding inside the row layout,
                                            // and the key and value views are reached through it.
                                            val binding = inflater.parent
                                            // item is nullable, so a null entry in the list still
                                            // adds a row, with null key and value text.
                                            binding.key.text = item?.item
                                            binding.value.text = item?.value
                                            item?.color?.let {
                                                // Empty colour strings are skipped, so the default
                                                // text colour stays. A non-empty string must be a
                                                // format that Color.parseColor accepts, such as
                                                // "#1A1A1A", or it throws IllegalArgumentException.
                                                if (it.isNotEmpty()) {
                                                    binding.value.setTextColor(
                                                        Color.parseColor(
                                                            it
                                                        )
                                                    )
                                                }
                                            }
                                            val info = item?.fieldDescription
                                            val view = inflater.root
                                            // A row only becomes tappable when its
                                            // fieldDescription is non-empty. The click itself
                                            // carries clickAction and the whole item, not the
                                            // description text.
                                            if (!info.isNullOrEmpty()) {
                                                view.setOnClickListener {
                                                    // isUserPosition = true lets the shared click
                                                    // listener tell this row apart from the key-stats
                                                    // rows, which send false.
                                                    fragment.goldHomeClickListener.onClick(
                                                        GoldClickDataClass(
                                                            clickDestinations = item?.clickAction,
                                                            isUserPosition = true,
                                                            userPosition = item
                                                        )
                                                    )
                                                }
                                            }
                                            // This is the same positionContainer that was cleared
                                            // at the start of the block, reached again through the
                                            // fragment binding.
                                            fragment.binding!!.userPositionLayout.positionContainer.addView(
                                                view
                                            )
                                        }
                                    }
                                    ViewUtils.startShimmer(
                                        this.shimmerLayout,
                                        "userPositionLayout.shimmerLayoutAssetUserPosition",
                                        this.shimmerLayout
                                    )
                                    positionGroup.showView()
                                } else {
                                    // Covers a null payload, a zero balance and a null position
                                    // list. The shimmer is hidden and stopped, and the whole group
                                    // is removed.
                                    this.shimmerLayout.hideView()
                                    this.shimmerLayout.stopShimmer()
                                    positionGroup.hideView()
                                }
                            }
                        }
                    }

                    is UIState.Error -> {
                        // This error path dereferences the binding without an isAdded check,
                        // unlike the success path.
                        with(fragment.binding!!.userPositionLayout) {
                            // The rows are hidden and the shimmer placeholder is started in their
                            // place, so the section reads as loading rather than vanishing.
                            this.positionGroup.hideView()
                            ViewUtils.startShimmer(
                                this.shimmerLayout,
                                "userPositionLayout.shimmerLayoutAssetUserPosition",
                                this.shimmerLayout
                            )
                        }
                    }

                    is UIState.Loading -> {}
                }
            }

            1 -> {
                // Case 1 fills the about section from AssetHomeConstData: a footer label, the
                // description and an HTML disclaimer.
                val result = value as UIState<*>
                when (result) {
                    is UIState.Success -> {
                        val aboutHomeData = result.value as AssetHomeConstData?
                        if (aboutHomeData != null) {
                            if (fragment.isAdded) {
                                fragment.binding!!.aboutSection.apply {
                                    // The footer reuses the about_crypto format string and inserts
                                    // the gold label into it.
                                    this.footerText.text = fragment.getString(R.string.about_crypto)
                                        .format(fragment.getString(R.string.gold))
                                    aboutHomeData.description?.let { string ->
                                        string.text?.let {
                                            // pendingFilter keeps the raw description text, while
                                            // pendingSource keeps the formatted version actually
                                            // shown. Both are stored on the fragment for later
                                            // use.
                                            fragment.pendingFilter = it
                                            // Lifts any line limit so the whole description fits
                                            // when it is set.
                                            this.titleText.maxLines = Int.MAX_VALUE
                                            // removeSuffix strips only one trailing period before
                                            // the text goes into text_and_dot. For example, "Gold
                                            // is stable." becomes "Gold is stable", and "Ends.."
                                            // becomes "Ends.".
                                            fragment.pendingSource =
                                                fragment.getString(R.string.text_and_dot).format(
                                                    it.removeSuffix(".")
                                                )
                                            this.titleText.text = fragment.pendingSource
                                        }
                                    }

                                    // The disclaimer is handled on its own, so a payload with a
                                    // description but no disclaimer still shows the description
                                    // and hides tvItem.
                                    val disclaimerText = aboutHomeData.disclaimer
                                    // This is the top-level binding's tvItem, under the about
                                    // section. The disclaimer goes to a separate view from the
                                    // description.
                                    with(fragment.binding!!.tvItem) {
                                        // A non-null disclaimer is rendered as HTML, its link
                                        // underlines are removed, and then the view is shown.
                                        if (disclaimerText != null) {
                                            setHtmlText(disclaimerText)
                                            removeLinksUnderline()
                                            showView()
                                        } else {
                                            hideView()
                                        }
                                    }
                                }
                            }

                        } else {
                            // A null payload hides the about section, its heading and the disclaimer view.
                            fragment.binding!!.aboutSection.root.hideView()
                            fragment.binding!!.titleText.hideView()
                            fragment.binding!!.tvItem.hideView()
                        }
                    }

                    is UIState.Error -> {
                        // An error hides the same three views as a null payload, so the two cases
                        // leave the screen looking the same.
                        fragment.binding!!.aboutSection.root.hideView()
                        fragment.binding!!.titleText.hideView()
                        fragment.binding!!.tvItem.hideView()
                    }

                    is UIState.Loading -> {}
                }
            }

            2 -> {
                // Case 2 builds the key-stats list. Each stat gets a key, an HTML value, an icon,
                // an info marker and a separator.
                val result = value as UIState<*>
                when (result) {
                    is UIState.Success -> {
                        val keyStatsResponse = result.value as AssetKeyStatsResponse?
                        if (fragment.isAdded) {
                            fragment.binding!!.apply {
                                // A null payload falls through the apply block with no change, so
                                // the section keeps whatever state it already had.
                                if (keyStatsResponse != null) {
                                    with(keyStatsLayout) {
                                        // A missing title is shown as empty text rather than left
                                        // at its old value.
                                        val title = keyStatsResponse.title ?: ""
                                        tvKeyStatsTitle.text = title
                                        val keyStatsList = keyStatsResponse.stats
                                        // A null stats list hides the shimmer, the content and the
                                        // root, then stops the shimmer.
                                        if (keyStatsList != null) {
                                            // Clearing first keeps repeated emissions from
                                            // stacking duplicate rows.
                                            llKeyStats.removeAllViews()
                                            for ((index, keyStats) in keyStatsList.withIndex()) {
                                                // Marks the final row. For example, with 3 stats the
                                                // indexes are 0, 1 and 2 and lastIndex is 2, so only
                                                // the third row's separator is made invisible.
                                                val isLast = index == keyStatsList.lastIndex
                                                if (fragment.isAdded) {
                                                    val inflater =
                                                        ItemGoldKeyStatsBinding.inflate(
                                                            LayoutInflater.from(
                                                                fragment.binding!!.overviewLayout.context
                                                            )
                                                        )
                                                    val binding = inflater.parent
                                                    // The key falls back to empty text. The value goes
                                                    // through setHtmlText, so markup in the value is
                                                    // rendered.
                                                    binding.keyText.text = keyStats?.key ?: ""
                                                    binding.valueText.setHtmlText(keyStats?.value)
                                                    binding.iconImage.let {
                                                        // The logo drawable passed as the last argument is
                                                        // given to ImageHelper for use when no icon is
                                                        // shown.
                                                        ImageHelper.loadImage(
                                                            it.context,
                                                            keyStats?.icon,
                                                            it,
                                                            R.drawable.ic_pluang_logo_circle
                                                        )
                                                    }
                                                    val info = keyStats?.description
                                                    val view = inflater.root
                                                    binding.infoIcon.let {
                                                        // The info icon appears exactly when description is
                                                        // non-empty. This is the same test that decides at
                                                        // the end of the row whether the row gets a click
                                                        // listener, so the icon marks the tappable rows.
                                                        if (!info.isNullOrEmpty()) {
                                                            it.showView()
                                                        } else {
                                                            it.hideView()
                                                        }
                                                    }
                                                    binding.separator.let {
                                                        if (isLast) {
                                                            it.setInvisible()
                                                        } else {
                                                            it.showView()
                                                        }
                                                    }
                                                    fragment.binding!!.keyStatsLayout.llKeyStats.addView(
                                                        view
                                                    )
                                                    // The shimmer stop and the visibility change sit
                                                    // inside the loop, so they run once per row. With an
                                                    // empty stats list the loop never runs, and neither
                                                    // of them happens: the shimmer stays up and the
                                                    // content is not shown.
                                                    CommonHelpers.stopShimmerAndHide(
                                                        this.shimmerLayout,
                                                        this.shimmerLayout,
                                                        "assetKeyStatsShimmerLayout",
                                                        this.shimmerLayout
                                                    )
                                                    // Both root and assetKeyStatsLayout are made
                                                    // visible, since the null-list and error paths may
                                                    // have hidden either one.
                                                    setVisibilityOnViews(
                                                        View.VISIBLE,
                                                        root, assetKeyStatsLayout
                                                    )
                                                    if (!keyStats?.description.isNullOrEmpty()) {
                                                        view.setOnClickListener {
                                                            // The click sends destinationLink and the stat with
                                                            // isUserPosition = false, so the shared listener
                                                            // takes the key-stats path.
                                                            fragment.goldHomeClickListener.onClick(
                                                                GoldClickDataClass(
                                                                    clickDestinations = keyStats?.destinationLink,
                                                                    isUserPosition = false,
                                                                    keyStats = keyStats
                                                                )
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        } else {
                                            setVisibilityOnViews(
                                                View.GONE, shimmerLayout,
                                                assetKeyStatsLayout, root
                                            )
                                            shimmerLayout.stopShimmer()
                                        }
                                    }
                                }
                            }

                        }
                    }

                    is UIState.Error -> {
                        // On error the content and the root are hidden and the shimmer is started,
                        // with no isAdded check before the binding is used.
                        with(fragment.binding!!.keyStatsLayout) {
                            this.assetKeyStatsLayout.hideView()
                            this.root.hideView()
                            ViewUtils.startShimmer(
                                this.shimmerLayout,
                                "keyStatsLayout.assetKeyStatsShimmerLayout",
                                this.shimmerLayout
                            )
                        }
                    }

                    is UIState.Loading -> {}
                }
            }

            3 -> {
                // Case 3 shows the similar-assets recommendation list through
                // GoldSimilarAssetsAdapter.
                val result = value as UIState<*>
                when (result) {
                    is UIState.Success -> {
                        val response = result.value as GoldSimilarAssetsResponse?
                        if (fragment.isAdded) {
                            with(fragment.binding!!.recommendationLayout) {
                                val assets = response?.assets
                                // Needs both a response and a non-null assets list. An empty list
                                // still shows the section, with an adapter holding no items.
                                if (response != null && assets != null) {
                                    this.shimmerLayoutRecommendationFeed.stopShimmer()
                                    shimmerLayoutRecommendationFeed.setVisibility(View.GONE)
                                    // middleDivider sits outside recommendationLayout, but it is
                                    // shown and hidden together with this section.
                                    setVisibilityOnViews(
                                        View.VISIBLE, this.root,
                                        layoutRecommendation, fragment.binding!!.middleDivider
                                    )
                                    // A new adapter is built on every successful emission and
                                    // replaces the old one. Taps are passed to the fragment's
                                    // similarAssetSelectedListener, and showFullName = false is
                                    // set.
                                    val adapter = GoldSimilarAssetsAdapter(
                                        items = assets,
                                        onAssetSelected = fragment.similarAssetSelectedListener,
                                        showFullName = false
                                    )
                                    this.rvRecommendationSection.adapter = adapter
                                    // Links this list's touch handling to the fragment's
                                    // viewPager. It runs again after each new adapter is set.
                                    setupPagerTouchGuard(this.rvRecommendationSection, fragment.viewPager)
                                } else {
                                    // A missing response or asset list hides the list, the divider
                                    // and the root, then stops the shimmer.
                                    setVisibilityOnViews(
                                        View.GONE,
                                        this.layoutRecommendation, fragment.binding!!.middleDivider, this.root
                                    )
                                    this.shimmerLayoutRecommendationFeed.stopShimmer()
                                }
                            }
                        }
                    }

                    is UIState.Error -> {
                        with(fragment.binding!!.recommendationLayout) {
                            // The error path hides only the list, not the root or the divider, and
                            // starts the shimmer in its place.
                            this.layoutRecommendation.hideView()
                            ViewUtils.startShimmer(
                                this.shimmerLayoutRecommendationFeed,
                                "shimmerLayoutRecommendationFeed",
                                this.shimmerLayoutRecommendationFeed
                            )
                        }
                    }

                    is UIState.Loading -> {}
                }
            }

            4 -> {
                // Case 4 shows one promotional card in insuranceLayout, built only from the first
                // entry of cards. Any further cards are ignored.
                val result = value as UIState<*>
                when (result) {
                    is UIState.Success -> {
                        val response = result.value as GoldCardResponse?
                        if (fragment.isAdded) {
                            with(fragment.binding!!.insuranceLayout) {
                                val cards = response?.cards
                                // A null response, a null card list or an empty card list all lead
                                // to the same result: the card layout is hidden.
                                if (response != null && cards != null) {
                                    if (cards.isNotEmpty()) {
                                        val card = cards[0]

// Set background color filter
                                        this.layout.background.colorFilter =
                                            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                                                Color.parseColor(card.backgroundColor),
                                                BlendModeCompat.SRC_ATOP
                                            )

// Set texts and colors
                                        this.titleText.text = card.title
                                        // descText shows the card's buttonText and uses
                                        // buttonColor, not a description field.
                                        this.descText.text = card.buttonText
                                        this.titleText.setTextColor(Color.parseColor(card.titleColor))
                                        this.descText.setTextColor(Color.parseColor(card.buttonColor))

// Store click action
                                        card.clickAction?.let { action ->
                                            fragment.clickAction = action
                                        }

// Load image
                                        this.iconImage.let {
                                            // Loads the card image with the logo drawable passed
                                            // as the fallback argument.
                                            ImageHelper.loadImage(
                                                it.context,
                                                card.image,
                                                it,
                                                R.drawable.ic_pluang_logo_circle
                                            )
                                        }

                                        // The layout is shown only after every field has been set.
                                        this.layout.showView()
                                    } else {
                                        this.layout.hideView()
                                    }
                                } else {
                                    this.layout.hideView()
                                }
                            }
                        }
                    }

                    is UIState.Error -> {
                        // An error hides the card and starts no shimmer.
                        fragment.binding!!.insuranceLayout.layout.hideView()
                    }

                    is UIState.Loading -> {}

                }
            }

            5 -> {
                // Case 5 passes the performance data to the fragment, which renders it itself.
                val result = value as UIState<*>
                when (result) {
                    is UIState.Success -> {
                        // updatePerformance runs before goldPerformance is assigned, so while it
                        // runs the field still holds the previous emission's value.
                        // goldPerformance then receives the value straight from the state, which
                        // can be null.
                        val displayData = result.value as GoldPerformance?
                        fragment.updatePerformance(displayData)
                        fragment.goldPerformance = result.value
                    }

                    is UIState.Error -> {
                        // An error hides the performance content and starts its shimmer.
                        with(fragment.binding!!.performanceLayout) {
                            this.contentParent.hideView()
                            ViewUtils.startShimmer(
                                this.shimmerLayout,
                                "shimmerLayoutAssetPerformance",
                                this.shimmerLayout
                            )
                        }
                    }

                    is UIState.Loading -> {}
                }
            }

            6 -> {
                // Case 6 only records KYC status. It touches no views.
                val result = value as UIState<*>
                when (result) {
                    is UIState.Success -> {
                        val kycResponse = result.value as PocketKycResponse?
                        if (kycResponse != null) {
                            // isRecurringEnabled changes only when a response arrives. A null
                            // payload or an Error keeps the last known value.
                            fragment.isRecurringEnabled = kycResponse.kycVerified
                        }
                    }

                    is UIState.Error -> {

                    }

                    is UIState.Loading -> {}
                }
            }

            else -> {
                // Any caseIndex other than 0 to 6 handles the recurring-buy response. It shows
                // either the active recurring orders or the prompt to add one.
                val result = value as UIState<*>
                when (result) {
                    is UIState.Success -> {
                        (result.value as CryptoRecurringBuyResponse?)?.let {
                            // The response is stored on the fragment before recurringEnabled is
                            // checked, so the fragment keeps it even when the views end up hidden.
                            // A null payload changes nothing.
                            fragment.recurringBuyResponse = it

                            // A disabled recurring feature goes to fragment.hideRecurringViews().
                            // The success-with-disabled case and the Error case give the same
                            // result.
                            if (it.recurringEnabled) {
                                if (fragment.isAdded) {  // Ensures the fragment is attached
                                    with(fragment.binding!!) {
                                        // The divider is shown whenever recurring is enabled,
                                        // whichever of the two layouts follows.
                                        viewRecurringDivider.showView()

                                        // Read back from the field set above. A null
                                        // hasRecurringOrder counts as false and leads to the
                                        // add-recurring prompt.
                                        val hasOrder =
                                            fragment.recurringBuyResponse?.hasRecurringOrder == true

                                        // Exactly one of the two recurring layouts is shown: the
                                        // order list when an order exists, otherwise the add
                                        // prompt.
                                        if (hasOrder) {
                                            recurringTransactionLayout.root.showView()
                                            addRecurringLayout.root.hideView()

                                            if (fragment.isAdded) {

                                                with(fragment.binding!!.recurringTransactionLayout) {

                                                    // Clearing the old rows keeps repeated emissions
                                                    // from stacking duplicate order rows.
                                                    layoutTransaction.removeAllViews() // Remove old views first

                                                    // A null recurringOrderDetails list adds no rows and
                                                    // leaves the container empty.
                                                    fragment.recurringBuyResponse?.recurringOrderDetails?.forEach { order ->

                                                        val binding = ItemRecurringOrderBinding.inflate(fragment.layoutInflater)
                                                        // The key and value views are looked up by id on the
                                                        // inflated root rather than through the binding's
                                                        // own fields.
                                                        val rootLayout = binding.root

                                                        val keyView = rootLayout.findViewById<AppCompatTextView>(R.id.tv_key)
                                                        val valueView = rootLayout.findViewById<AppCompatTextView>(R.id.tv_value)

                                                        // Set text values
                                                        keyView.text = order.key
                                                        // Each order adds one key-value row to
                                                        // layoutTransaction, in list order.
                                                        valueView.text = order.value

                                                        // Add to parent layout
                                                        layoutTransaction.addView(rootLayout)
                                                    }

                                                    // GoldHomeOverviewClickListener takes its own index
                                                    // argument, 6 here and 5 for the add prompt below.
                                                    // It is set on every successful emission that has an
                                                    // order.
                                                    tvRipDetails.setOnClickListener(
                                                        GoldHomeOverviewClickListener(fragment, 6)
                                                    )
                                                }
                                            }
                                        } else {
                                            // With no order, the order list is hidden and the
                                            // prompt for setting up a recurring buy is shown
                                            // instead.
                                            recurringTransactionLayout.root.hideView()
                                            addRecurringLayout.root.showView()

                                            if (fragment.isAdded) { // Ensure the fragment is attached
                                                with(fragment.binding!!) {
                                                    // A null recurringInfo leaves the title and subtitle
                                                    // text null.
                                                    val recurringInfo =
                                                        fragment.recurringBuyResponse?.recurringInfo

                                                    addRecurringLayout.tvTitle.text =
                                                        recurringInfo?.title
                                                    addRecurringLayout.subtitleText.text =
                                                        recurringInfo?.description

                                                    // The icon is loaded with a fade, using the
                                                    // fragment's context, with the gold drawable passed
                                                    // as the fallback argument.
                                                    ImageHelper.loadImageWithFade(
                                                        fragment.context,
                                                        recurringInfo?.icon,
                                                        addRecurringLayout.recurringIcon,
                                                        R.drawable.ic_gold
                                                    )

                                                    // The whole prompt row is clickable, not only its
                                                    // icon or its text.
                                                    addRecurringLayout.root.setOnClickListener(
                                                        GoldHomeOverviewClickListener(fragment, 5)
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Recurring is disabled, hide the views
                                fragment.hideRecurringViews()
                            }
                        }
                    }

                    is UIState.Error -> {
                        // An error hides all recurring views and does not change the stored
                        // recurringBuyResponse.
                        fragment.hideRecurringViews()
                    }

                    is UIState.Loading -> {}
                }
            }
        }
    }
}
