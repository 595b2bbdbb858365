package com.pellator.Pluang.ui.assets.mutualFunds.home

import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.WindowInsets
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import com.PellaTor.R
import com.PellaTor.databinding.ItemFundOverviewAllocationBinding
import com.PellaTor.databinding.ItemMoneyMarketTopHoldingBinding
import com.pellator.Pluang.ui.assets.adapters.AssetQuestionsAdapter
import com.pellator.Pluang.ui.assets.gold.goldHome.adapter.GoldPeopleAlsoReadAdapter
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.utils.addPagerTouchGuard
import com.pellator.Pluang.utils.dpToPxApp
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.parseHexColor
import com.pellator.Pluang.utils.setInvisible
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.assets.AssetHomeConstData

/**
 * The fund's details on the overview tab (about, custodian bank, minimums, fees, allocation, top
 * holdings, the documents' links, news and questions), from the fund's constant data.
 * Its lines are kind 0 of FundHomeOverviewObserver2 (merged by kind; its GoPay banner and country
 * code kinds wait for the fragment's GoPay linking), unchanged but for calls mended to their real
 * members (the shimmer's start/stop, setValueText, the image loader's arguments by position).
 */
class FundHomeDetailsObserver(
    private val fragment: FundHomeOverviewFragment
) : Observer<UIState<*>> {

    override fun onChanged(uiState: UIState<*>) {
        // Fund overview details
        val detailsBinding = fragment.binding!!.fundDetails
        when (uiState) {
            is UIState.Loading -> {
                detailsBinding.shimmerLayout.startShimmer()
                detailsBinding.shimmerLayout.showView()
                detailsBinding.detailsContainer.hideView()
            }

            is UIState.Success -> {
                // A null value leaves the loading views as they are, because every update
                // below is skipped.
                val response = uiState.value as AssetHomeConstData?
                if (fragment.isAdded) {
                    fragment.binding!!
                    if (response != null) {
                    fragment.run {
                        if (isAdded) {
                            binding!!.fundDetails.let { detailsBinding ->
                                detailsBinding.shimmerLayout.stopShimmer()
                                detailsBinding.shimmerLayout.hideView()
                                detailsBinding.detailsContainer.showView()

                                // About
                                detailsBinding.titleText.text =
                                    getString(R.string.about_crypto, response.fundName)

                                detailsBinding.subtitleText.text = response.description?.text

                                // Custodian Bank
                                detailsBinding.secondKeyValue.apply {
                                    keyLeft.text = getString(R.string.custodian_bank)
                                    keyRight.text = getString(R.string.bank_holder_text)
                                    valueLeft.text = response.custodianBank?:"-"
                                    rightValue.text = response.bankHolder ?: "-"
                                }
                                ImageHelper.loadImage(
                                    context,
                                    response.managerIcon,
                                    detailsBinding.iconImage,
                                    R.drawable.ic_pluang_logo_circle
                                )
                                // One format is chosen here and used for every money value
                                // in the details card, so the card shows either all IDR or
                                // all USD values.
                                val fundTextType = if (isIdrMode) FundTextType.IDR_FORMAT else FundTextType.USD_FORMAT
                                // Min Investment
                                detailsBinding.thirdKeyValue.apply {
                                    keyLeft.text = getString(R.string.min_first_buy)
                                    valueLeft.setValueText(fundTextType,response.minFirstInvestment.toString())

                                    keyRight.text = getString(R.string.min_next_buy)
                                    rightValue.setValueText(fundTextType,response.minInvestment.toString())
                                }

                                // Min Transaction
                                detailsBinding.fourthKeyValue.apply {
                                    keyLeft.text = getString(R.string.min_sell)

                                    valueLeft.setValueText(fundTextType,response.minRedemption.toString())

                                    keyRight.text = getString(R.string.min_holding)
                                    rightValue.setValueText(fundTextType,response.minAfterWithdrawal.toString())
                                }

                                // Fees
                                detailsBinding.firstKeyValue.apply {
                                    keyLeft.text = getString(R.string.buy_fee)
                                    // Only the exact string "0" is shown as free. Any
                                    // other value, including "0.0", goes through the
                                    // formatter. A null fee shows "-".
                                    response.buyFee?.let {
                                        if (it == "0") valueLeft.text = getString(R.string.free_text)
                                        else
                                            valueLeft.setValueText(fundTextType, it, true, true)
                                    } ?: run { valueLeft.text = "-" }
                                    keyRight.text = getString(R.string.sell_fee)
                                    response.sellFee?.let {
                                        if (it == "0") rightValue.text = getString(R.string.free_text)
                                        else rightValue.setValueText(fundTextType, it, true)
                                    } ?: run { rightValue.text = "-" }
                                }

                                detailsBinding.sixthKeyValue.apply {
                                    keyLeft.text = getString(R.string.switching_fee)
                                    response.switchingFee?.let {
                                        if (it == "0") valueLeft.text = getString(R.string.free_text)
                                        else valueLeft.setValueText(fundTextType, it, true)
                                    } ?: run { valueLeft.text = "-" }
                                    keyRight.text = getString(R.string.expense_ratio)
                                    rightValue.text =
                                        getString(
                                            R.string.percentage_format,
                                            NumberFormatHelper.toCommaDecimal(response.expenseRatio)
                                        )
                                }

                                detailsBinding.fifthKeyValue.apply {
                                    keyLeft.text = getString(R.string.service_fee)
                                    // Service and custody fees treat both "0" and an empty
                                    // string as free. Any other value is shown as
                                    // received, without formatting.
                                    response.serviceFee?.let {
                                        valueLeft.text =
                                            if (it == "0" || it == "") getString(R.string.free_text) else it
                                    } ?: run { valueLeft.text = "-" }
                                    keyRight.text = getString(R.string.custodian_fee)
                                    response.custodyFee?.let {
                                        rightValue.text =
                                            if (it == "0" || it == "") getString(R.string.free_text) else it
                                    } ?: run { rightValue.text = "-" }
                                }

                            }
                        }

                        if (isAdded) {
                            binding!!.apply {
                                val allocations = response.allocations
                                // A null or empty allocation list hides the whole
                                // allocation group.
                                allocations?.takeIf { it.isNotEmpty() }?.let { allocations ->
                                    groupAllocation.showView()
                                    if (isAdded && activity != null) {
                                        // Both containers are cleared before rebuilding.
                                        // Otherwise every repeated Success emission would
                                        // append another full set of segments and legend
                                        // rows.
                                        allocationBar.removeAllViews()
                                        allocationLegend.removeAllViews()
                                        for (index in allocations.indices) {
                                            val segmentView =
                                                AppCompatTextView(binding!!.root.context)
                                            val drawable = GradientDrawable()
                                            // Segments are plain text views used only as colored
                                            // blocks, so the press-state animation is removed.
                                            segmentView.stateListAnimator = null // No state list animator on the segment

                                            // Set color from allocation data
                                            drawable.setColor(parseHexColor(allocations[index]?.color)) // Allocation color
                                            // Middle segments get no corner radii, so only the
                                            // outer ends of the bar are rounded. A single
                                            // allocation is rounded on every corner because it
                                            // is both first and last.
                                            if (allocations.size == 1) {
                                                // Only one element, all corners rounded
                                                setDrawableCornerRadii(
                                                    drawable, 20f, 20f, 20f, 20f
                                                )
                                            } else if (index == 0) {
                                                // First element: round left corners only
                                                setDrawableCornerRadii(
                                                    drawable, 20f, 0f, 0f, 20f
                                                )
                                            } else if (index == allocations.size - 1) {
                                                // Last element: round right corners only
                                                setDrawableCornerRadii(
                                                    drawable, 0f, 20f, 20f, 0f
                                                )
                                            }
                                            segmentView.background = drawable
                                            val params = LinearLayout.LayoutParams(
                                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                                LinearLayout.LayoutParams.WRAP_CONTENT
                                            )
                                            // On API 30 and above, the width comes from the
                                            // current window bounds minus the system-bar insets.
                                            // getInsetsIgnoringVisibility is used, so the result
                                            // is the same whether the bars are shown or hidden.
                                            // Older releases fall back to the deprecated display
                                            // metrics.
                                            val windowWidth: Int =
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                                    val windowMetrics =
                                                        requireActivity().windowManager.currentWindowMetrics

                                                    val windowInsets = windowMetrics.windowInsets.getInsetsIgnoringVisibility(
                                                        WindowInsets.Type.systemBars()
                                                    )

                                                    windowMetrics.bounds.width() - windowInsets.left - windowInsets.right
                                                } else {
                                                    val displayMetrics = DisplayMetrics()
                                                    @Suppress("DEPRECATION")
                                                    requireActivity().windowManager.defaultDisplay.getMetrics(
                                                        displayMetrics
                                                    )
                                                    displayMetrics.widthPixels
                                                }
                                            // Each segment's width is its share of the window
                                            // width less 48dp of horizontal space. With a 1080px
                                            // window at density 3, 48dp is 144px, so a 25%
                                            // allocation gets (1080 - 144) * 25 / 100 = 234px. A
                                            // null percentage gives a zero-width segment.
                                            // Because segments are sized this way, the bar only
                                            // fills its row when the percentages add up to 100.
                                            params.width =
                                                ((windowWidth - dpToPxApp(48f)) * (allocations[index]?.percentage
                                                    ?: 0f) / 100).toInt() // Width proportional to percentage. Convert dp to px
                                            // At density 3 this gives 36px.
                                            params.height = (12 * resources.displayMetrics.density).toInt() // Convert 12dp to px
                                            segmentView.layoutParams = params
                                            allocationBar.addView(segmentView)
                                            val allocation = allocations[index]
                                            val isLast = index == allocations.lastIndex

                                            if (this@run.isAdded) {
                                                val binding2 =
                                                    ItemFundOverviewAllocationBinding.inflate(
                                                        LayoutInflater.from(binding!!.root.context),
                                                        null,
                                                        false
                                                    )

                                                binding2.ivColor.setColorFilter(
                                                    parseHexColor(allocation?.color),
                                                    PorterDuff.Mode.SRC_IN
                                                )
                                                binding2.tvName.text = allocation?.name ?: ""
                                                binding2.tvPercentage.text =
                                                    getString(
                                                        R.string.percentage_format,
                                                        allocation?.percentageToDisplay
                                                    )

                                                // Same rule as the holdings list: the last legend
                                                // row keeps its space but hides its separator.
                                                if (isLast) binding2.viewSeprator.setInvisible() else binding2.viewSeprator.showView()
                                                allocationLegend.addView(binding2.root)
                                            }
                                        }
                                    }
                                } ?: run {
                                    groupAllocation.hideView()
                                }
                            }
                        }

                        // Holdings
                        if (isAdded) {
                            binding!!.apply {
                                val holdings = response.holdings
                                holdings?.let {
                                    // The whole list is kept on the fragment, not just the
                                    // rows shown here.
                                    holdingsList = it
                                    groupHoldings.showView()
                                    // A non-null but empty holdings list hides the
                                    // section, the same as a null list.
                                    if (it.isNotEmpty()) {
                                        // Cleared before adding rows, so repeated Success
                                        // emissions do not stack duplicate holdings.
                                        holdingsContainer.removeAllViews()
                                        // At most three holdings are listed. With five
                                        // holdings, three rows are added and "view more" is
                                        // shown. With three or fewer, every holding is
                                        // listed and "view more" is hidden.
                                        val maxHoldings = 3
                                        val visibleItemsCount =
                                            if (it.size <= maxHoldings) it.size else maxHoldings

                                        // Inflate and add required number of holding items dynamically
                                        if (it.size > maxHoldings) {
                                            tvHoldingsViewMore.showView()
                                        } else tvHoldingsViewMore.hideView()
                                        for (index in 0..<visibleItemsCount) {
                                            val holdingValue = it[index]
                                            // The separator under the last visible row is made
                                            // invisible rather than gone, so the row keeps its
                                            // height.
                                            val isLast = index == visibleItemsCount - 1
                                            if (isAdded) {
                                                val holdingItemBinding = ItemMoneyMarketTopHoldingBinding.inflate(
                                                    LayoutInflater.from(binding!!.root.context)
                                                )
                                                holdingItemBinding.holdingTv.text =
                                                    holdingValue ?: ""
                                                if (isLast) holdingItemBinding.holdingView.setInvisible() else holdingItemBinding.holdingView.showView()
                                                // Add the created item view to the holdingsContainer
                                                holdingsContainer.addView(holdingItemBinding.root)
                                            }
                                        }
                                    } else groupHoldings.hideView()
                                } ?: groupHoldings.hideView()
                            }

                        }

                        // Prospectus and fund sheet are stored even when null, replacing
                        // any earlier values.
                        prospectus = response.prospectus

                        fundSheet = response.fundSheet

                        // News Section
                        if (isAdded) {
                            response.news?.let { assetNews ->
                                if (!assetNews.values.isNullOrEmpty()) {
                                    binding!!.newsLayout.rvAssetNews.adapter =
                                        GoldPeopleAlsoReadAdapter(
                                            assetNews.values,
                                            FundHomeOverviewNewsListener(this@run)
                                        )
                                    binding!!.newsLayout.rvAssetNews.addPagerTouchGuard(
                                        viewPager
                                    )
                                } else
                                    binding!!.newsLayout.root.hideView()
                            }
                        }

                        // Questions Section
                        if (isAdded) {
                            binding!!.apply {
                                // A null or empty question list hides only the list view,
                                // not the surrounding questions layout.
                                val questions = response.questions
                                questions?.let {
                                    if (!it.values.isNullOrEmpty()) {
                                        questionsLayout.rvQuestions.adapter =
                                            AssetQuestionsAdapter(
                                                it.values, this@run, true, false
                                            )
                                    } else questionsLayout.rvQuestions.hideView()
                                } ?: questionsLayout.rvQuestions.hideView()
                            }
                        }
                    }
                    }
                }
            }

            is UIState.Error -> {
                detailsBinding.shimmerLayout.stopShimmer()
                detailsBinding.shimmerLayout.showView()
                detailsBinding.detailsContainer.hideView()
            }

            else -> Unit // Other states are ignored
        }
    }
}
