/*
 * Routes UIState updates for a mutual fund overview screen into the views and fields of a
 * FundHomeOverviewFragment, picking one of four handlers by the integer kind fixed at
 * construction. Kind 0 fills the details card, allocation bar and legend, top holdings, news and
 * questions from an AssetHomeConstData; kind 1 reads a FundVerificationResponse and, for an
 * approved KYC in IDR mode, shows the GoPay banner and may start a link status request; kind 2
 * renders a GopayLinkResponse on that banner; any other kind opens the country code picker. All
 * shared state lives on the fragment: its binding, isIdrMode, samplePreference and viewModel, plus
 * fields written here such as holdingsList, prospectus, fundSheet, isGopayLinkPending,
 * countryCodes and countryCodeAdapter.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.home

import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.WindowInsets
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemFundOverviewAllocationBinding
import com.PellaTor.databinding.ItemMoneyMarketTopHoldingBinding
import app.mutualfunds.home.FundHomeClickListener
import com.pellator.Pluang.ui.assets.adapters.AssetQuestionsAdapter
import com.pellator.Pluang.ui.assets.gold.goldGift.adapter.CountryCodeListAdapter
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
import com.pellator.domain.model.assets.mutualFunds.FundVerificationResponse
import com.pellator.domain.model.onBoarding.login.CountryCodeData
import com.pellator.domain.model.wallet.topUp.goPayTopUp.GopayLinkResponse
import com.pellator.domain.model.wallet.topUp.goPayTopUp.GopayPartner
import com.pellator.domain.model.wallet.topUp.goPayTopUp.GopayTopUpLinkRequest
import com.pellator.domain.usecases.wallet.topup.GopayLinkStatusUseCase

/**
 * Each instance handles one kind of data: 0 for fund details, 1 for KYC verification, 2 for GoPay
 * link status, and any other value for the country code list. In kinds 0 to 2 the value is cast to
 * the expected type, so a kind that does not match the posted value makes the cast throw.
 */
class FundHomeDetailsAndGopayObserver(
    private val fragment: FundHomeOverviewFragment,
    private val kind: Int
) : Observer<UIState<*>> {

    /**
     * The kind is checked before the state, so a UIState is only read by this instance's branch.
     * In every branch, states other than Loading, Success and Error are ignored; kinds 1 and 2
     * also ignore Loading.
     */
    override fun onChanged(uiState: UIState<*>) {
        when (kind) {
            0 -> {
                // Fund overview details
                val detailsBinding = fragment.binding!!.fundDetails
                when (uiState) {
                    is UIState.Loading -> {
                        // Loading starts the shimmer placeholder and hides the real details
                        // container until a Success or Error replaces it.
                        detailsBinding.shimmerLayout.startShimmer()
                        detailsBinding.shimmerLayout.showView()
                        detailsBinding.detailsContainer.hideView()
                    }

                    is UIState.Success -> {
                        // The nullable cast lets a null value through, and null skips all
                        // rendering below, leaving the shimmer running. A value of any other type
                        // throws here.
                        val response = uiState.value as AssetHomeConstData?
                        if (fragment.isAdded) {
                            fragment.binding!!
                            // Every section below depends on a non-null response. Each section is
                            // wrapped in its own isAdded check, so a section only runs while the
                            // fragment is attached.
                            if (response != null) {
                            fragment.run {
                                if (isAdded) {
                                    // First section: swap the shimmer for the details container,
                                    // then fill the key/value rows of the details card with texts
                                    // from the response.
                                    binding!!.fundDetails.let { detailsBinding ->
                                        detailsBinding.shimmerLayout.stopShimmer()
                                        detailsBinding.shimmerLayout.hideView()
                                        detailsBinding.detailsContainer.showView()

                                        // About
                                        detailsBinding.titleText.text =
                                            getString(R.string.about_crypto, response.fundName)

                                        // A null description is passed straight to the TextView,
                                        // which shows it as empty text.
                                        detailsBinding.subtitleText.text = response.description?.text

                                        // Custodian Bank
                                        detailsBinding.secondKeyValue.apply {
                                            keyLeft.text = getString(R.string.custodian_bank)
                                            keyRight.text = getString(R.string.bank_holder_text)
                                            // A missing custodian bank or bank holder is shown as
                                            // a dash rather than left blank.
                                            valueLeft.text = response.custodianBank?:"-"
                                            rightValue.text = response.bankHolder ?: "-"
                                        }
                                        ImageHelper.loadImage(
                                            context,
                                            response.managerIcon,
                                            detailsBinding.iconImage,
                                            R.drawable.ic_pluang_logo_circle
                                        )
                                        // The currency format is decided once from the fragment's
                                        // isIdrMode and reused for every amount and fee row below.
                                        // IDR and USD funds therefore share one layout and differ
                                        // only in the format type given to setValueText.
                                        val fundTextType = if (isIdrMode) FundTextType.IDR_FORMAT else FundTextType.USD_FORMAT
                                        // Min Investment
                                        detailsBinding.thirdKeyValue.apply {
                                            keyLeft.text = getString(R.string.min_first_buy)
                                            // Amounts reach setValueText as their toString() text
                                            // together with the format type; this code does no
                                            // rounding of its own.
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
                                            // Fee rule shared by buy, sell and switching fees:
                                            // null shows "-", the exact string "0" shows the free
                                            // label, and any other string goes through
                                            // setValueText. For example "0.5" is formatted, while
                                            // "0.0" is not equal to "0" and so is formatted too
                                            // rather than shown as free. The buy fee passes two
                                            // true flags where the others pass one.
                                            response.buyFee?.let {
                                                if (it == "0") valueLeft.text = getString(R.string.free_text)
                                                else
                                                    valueLeft.setValueText(fundTextType, it, true, true)
                                            } ?: run { valueLeft.text = "-" }
                                            // The sell fee follows the same null / "0" / other
                                            // rule as the buy fee, with the single-flag
                                            // setValueText call.
                                            keyRight.text = getString(R.string.sell_fee)
                                            response.sellFee?.let {
                                                if (it == "0") rightValue.text = getString(R.string.free_text)
                                                else rightValue.setValueText(fundTextType, it, true)
                                            } ?: run { rightValue.text = "-" }
                                        }

                                        detailsBinding.sixthKeyValue.apply {
                                            keyLeft.text = getString(R.string.switching_fee)
                                            // The switching fee follows the same rule and
                                            // single-flag call as the sell fee.
                                            response.switchingFee?.let {
                                                if (it == "0") valueLeft.text = getString(R.string.free_text)
                                                else valueLeft.setValueText(fundTextType, it, true)
                                            } ?: run { valueLeft.text = "-" }
                                            keyRight.text = getString(R.string.expense_ratio)
                                            // The expense ratio has no null or zero case here: it
                                            // is converted to comma-decimal text by
                                            // NumberFormatHelper and inserted into
                                            // percentage_format.
                                            rightValue.text =
                                                getString(
                                                    R.string.percentage_format,
                                                    NumberFormatHelper.toCommaDecimal(response.expenseRatio)
                                                )
                                        }

                                        detailsBinding.fifthKeyValue.apply {
                                            keyLeft.text = getString(R.string.service_fee)
                                            // Service and custodian fees also count an empty
                                            // string as free, and any other value is shown
                                            // verbatim without setValueText. For example "0" and
                                            // "" both show the free label, while "1%" is shown as
                                            // "1%".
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

                                // Second section, the allocation bar. A null or empty allocations
                                // list hides groupAllocation. Otherwise each allocation becomes
                                // one coloured segment in allocationBar plus one row in
                                // allocationLegend, in list order.
                                if (isAdded) {
                                    binding!!.apply {
                                        val allocations = response.allocations
                                        allocations?.takeIf { it.isNotEmpty() }?.let { allocations ->
                                            groupAllocation.showView()
                                            if (isAdded && activity != null) {
                                                // Both containers are cleared first, so a repeated
                                                // Success rebuilds the bar and legend instead of
                                                // appending a second copy.
                                                allocationBar.removeAllViews()
                                                allocationLegend.removeAllViews()
                                                for (index in allocations.indices) {
                                                    val segmentView =
                                                        AppCompatTextView(binding!!.root.context)
                                                    val drawable = GradientDrawable()
                                                    segmentView.stateListAnimator = null // No state list animator on the segment

                                                    // Set color from allocation data
                                                    drawable.setColor(parseHexColor(allocations[index]?.color)) // Allocation color
                                                    // Corner rule: a single segment rounds all four
                                                    // corners, and the first and last segments round
                                                    // only their outer side. Middle segments get no
                                                    // radii at all, so they keep square corners and the
                                                    // segments join into one rounded bar.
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
                                                    // Both sizes start as WRAP_CONTENT and are replaced
                                                    // below with explicit pixel values.
                                                    val params = LinearLayout.LayoutParams(
                                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                                        LinearLayout.LayoutParams.WRAP_CONTENT
                                                    )
                                                    // The usable window width comes from
                                                    // currentWindowMetrics on API 30 and above, and from
                                                    // the deprecated defaultDisplay metrics on older
                                                    // versions. It is measured inside the loop for each
                                                    // segment.
                                                    val windowWidth: Int =
                                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                                            val windowMetrics =
                                                                requireActivity().windowManager.currentWindowMetrics

                                                            val windowInsets = windowMetrics.windowInsets.getInsetsIgnoringVisibility(
                                                                WindowInsets.Type.systemBars()
                                                            )

                                                            // The left and right system bar insets are
                                                            // subtracted, so a side navigation bar, as in
                                                            // landscape, does not count toward the segment
                                                            // widths.
                                                            windowMetrics.bounds.width() - windowInsets.left - windowInsets.right
                                                        } else {
                                                            val displayMetrics = DisplayMetrics()
                                                            @Suppress("DEPRECATION")
                                                            requireActivity().windowManager.defaultDisplay.getMetrics(
                                                                displayMetrics
                                                            )
                                                            displayMetrics.widthPixels
                                                        }
                                                    // Worked example: a window width of 1080 px, with
                                                    // 48dp equal to 144 px at density 3, and a 25
                                                    // percent allocation give (1080 − 144) × 25 / 100 =
                                                    // 234 px. A null percentage or allocation gives
                                                    // width 0, so the segment is added but takes no
                                                    // space. toInt truncates, so the summed widths can
                                                    // fall a few pixels short.
                                                    params.width =
                                                        ((windowWidth - dpToPxApp(48f)) * (allocations[index]?.percentage
                                                            ?: 0f) / 100).toInt() // Width proportional to percentage. Convert dp to px
                                                    params.height = (12 * resources.displayMetrics.density).toInt() // Convert 12dp to px
                                                    segmentView.layoutParams = params
                                                    allocationBar.addView(segmentView)
                                                    // The same allocation element feeds the legend row.
                                                    // isLast marks the final row so that its separator
                                                    // is not drawn.
                                                    val allocation = allocations[index]
                                                    val isLast = index == allocations.lastIndex

                                                    if (this@run.isAdded) {
                                                        // The legend row is inflated without a parent and
                                                        // attached by hand to allocationLegend below.
                                                        val binding2 =
                                                            ItemFundOverviewAllocationBinding.inflate(
                                                                LayoutInflater.from(binding!!.root.context),
                                                                null,
                                                                false
                                                            )

                                                        // SRC_IN tints the legend dot with the same parsed
                                                        // hex colour as its bar segment, so the legend and
                                                        // bar match.
                                                        binding2.ivColor.setColorFilter(
                                                            parseHexColor(allocation?.color),
                                                            PorterDuff.Mode.SRC_IN
                                                        )
                                                        // A null allocation still produces a legend row,
                                                        // with an empty name.
                                                        binding2.tvName.text = allocation?.name ?: ""
                                                        binding2.tvPercentage.text =
                                                            getString(
                                                                R.string.percentage_format,
                                                                allocation?.percentageToDisplay
                                                            )

                                                        // The last row's separator uses setInvisible while
                                                        // every other row uses showView, so no divider
                                                        // follows the final entry.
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
                                    // Third section, holdings. fragment.holdingsList receives the
                                    // full list before any trimming, while the card shows at most
                                    // maxHoldings entries.
                                    binding!!.apply {
                                        val holdings = response.holdings
                                        holdings?.let {
                                            holdingsList = it
                                            groupHoldings.showView()
                                            // groupHoldings was just shown, but an empty list
                                            // hides it again; a null list also hides it through
                                            // the elvis branch below.
                                            if (it.isNotEmpty()) {
                                                holdingsContainer.removeAllViews()
                                                val maxHoldings = 3
                                                // Example: 5 holdings give visibleItemsCount 3 and
                                                // show the view-more link; 2 holdings give 2 rows
                                                // and hide the link.
                                                val visibleItemsCount =
                                                    if (it.size <= maxHoldings) it.size else maxHoldings

                                                // Inflate and add required number of holding items dynamically
                                                if (it.size > maxHoldings) {
                                                    tvHoldingsViewMore.showView()
                                                } else tvHoldingsViewMore.hideView()
                                                for (index in 0..<visibleItemsCount) {
                                                    val holdingValue = it[index]
                                                    // isLast is measured against the visible count, not
                                                    // the list size. With 5 holdings the third row still
                                                    // hides its divider.
                                                    val isLast = index == visibleItemsCount - 1
                                                    if (isAdded) {
                                                        // Each holding row is inflated without a parent and
                                                        // added to holdingsContainer below.
                                                        val holdingItemBinding = ItemMoneyMarketTopHoldingBinding.inflate(
                                                            LayoutInflater.from(binding!!.root.context)
                                                        )
                                                        // A null entry renders as an empty row rather than
                                                        // being skipped.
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

                                // prospectus and fundSheet are copied to the fragment without an
                                // isAdded check. Each Success replaces whatever an earlier one
                                // stored.
                                prospectus = response.prospectus

                                fundSheet = response.fundSheet

                                // News Section
                                if (isAdded) {
                                    // News rules: a non-empty values list sets a new adapter and
                                    // attaches addPagerTouchGuard for the fragment's viewPager. An
                                    // empty or null values list hides the whole news layout. When
                                    // news itself is null neither branch runs, so the layout keeps
                                    // its current visibility.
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
                                    // Questions rules: when the questions or their values are
                                    // missing, only rvQuestions is hidden, not questionsLayout
                                    // itself. Otherwise a new AssetQuestionsAdapter is set with
                                    // the fragment passed in.
                                    binding!!.apply {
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
                        // Error stops the shimmer animation but keeps the shimmer layout visible,
                        // with the details container hidden. The placeholder therefore stays on
                        // screen in a static state.
                        detailsBinding.shimmerLayout.stopShimmer()
                        detailsBinding.shimmerLayout.showView()
                        detailsBinding.detailsContainer.hideView()
                    }

                    else -> Unit // Other states are ignored
                }
            }

            // Kind 1 acts only on a Success with a non-null response while the fragment is
            // attached. The banner changes only when userKyc2.status is non-empty and equals
            // APPROVED; any other status leaves the banner as it was.
            1 -> {
                // KYC verification result
                when (uiState) {
                    is UIState.Success<*> -> {
                        // Handle success response
                        val response = uiState.value as FundVerificationResponse?
                        response?.let {

                            if (fragment.isAdded) {
                                val userKyc2 = it.userKyc2
                                val isStatusAvailable =
                                    (!userKyc2?.status.isNullOrEmpty())

                                if (isStatusAvailable) {
                                    // The comparison ignores case, so "approved" also counts as
                                    // approved.
                                    if (userKyc2?.status.equals("APPROVED", true)) {
                                        // User KYC is Approved
                                        val isIdr = fragment.isIdrMode
                                        // An approved user in IDR mode gets the GoPay banner
                                        // shown. In any other mode the banner is hidden further
                                        // below.
                                        if (isIdr) {
                                            // Show the GoPay linkup option
                                            fragment.binding!!.goPayBanner.layout.showView()
                                            if (fragment.isAdded) {
                                                // The linked flag is read from shared preferences
                                                // under "fund_gopay_tokenisation_linked" with
                                                // default false. A user with no stored value is
                                                // therefore treated as not linked and sees the
                                                // connect prompt without any request.
                                                val samplePreference = fragment.samplePreference
                                                val isGoPayLinked =
                                                    samplePreference.sharedPreferences.getBoolean(
                                                        "fund_gopay_tokenisation_linked",
                                                        false
                                                    )
                                                if (isGoPayLinked) {
                                                    // If GoPay is linked, fetch its status
                                                    val countryCode =
                                                        samplePreference.getMyCountryCode()
                                                    // Without a stored country code the phone number
                                                    // cannot be trimmed below, so the connect prompt is
                                                    // shown and no status request is made.
                                                    if (countryCode.isNullOrEmpty()) {
                                                        fragment.binding!!.goPayBanner.apply {
                                                            titleText.text =
                                                                fragment.getString(R.string.connect_your_gopay)
                                                            descText.text =
                                                                fragment.getString(R.string.link_now_forward_arrow_text)
                                                            iconImage.setImageResource(R.drawable.ic_gopay_not_linked)
                                                        }
                                                    } else {
                                                        val requestParams =
                                                            GopayTopUpLinkRequest()
                                                        requestParams.paymentType = "gopay"
                                                        // The phone number is sent without its country code
                                                        // prefix. If it starts with "+" or "0", one
                                                        // character more than the country code length is
                                                        // cut; otherwise exactly the country code length is
                                                        // cut. For example, with country code "62",
                                                        // "+62812345" becomes substring(3) = "812345", and
                                                        // "62812345" becomes substring(2) = "812345".
                                                        requestParams.gopayPartner =
                                                            GopayPartner(
                                                                countryCode,
                                                                redirectUrl = "exampleapp://gopay-mutual-fund",
                                                                phoneNumber = if (samplePreference.getMyPhoneNumber()
                                                                        .startsWith("+") || samplePreference.getMyPhoneNumber()
                                                                        .startsWith("0")
                                                                ) samplePreference.getMyPhoneNumber()
                                                                    .substring(countryCode.length + 1)
                                                                else samplePreference.getMyPhoneNumber()
                                                                    .substring(
                                                                        countryCode.length
                                                                    )
                                                            )
                                                        // The status LiveData is set to Loading before the
                                                        // use case starts. The use case is run with the
                                                        // "ojk" parameter, the request built above and a
                                                        // GopayLinkDataObserver bound to the same view
                                                        // model.
                                                        fragment.viewModel.goPayLinkStatusLiveData.value = UIState.Loading()
                                                        fragment.viewModel.gopayLinkUseCase.execute(
                                                            GopayLinkDataObserver(
                                                                fragment.viewModel
                                                            ), GopayLinkStatusUseCase.Params(
                                                                "ojk", requestParams
                                                            )
                                                        )
                                                    }
                                                } else {
                                                    // A user marked as not linked gets the same connect
                                                    // texts and not-linked icon as the missing country
                                                    // code case.
                                                    fragment.binding!!.goPayBanner.apply {
                                                        titleText.text =
                                                            fragment.getString(R.string.connect_your_gopay)
                                                        descText.text =
                                                            fragment.getString(R.string.link_now_forward_arrow_text)
                                                        iconImage.setImageResource(R.drawable.ic_gopay_not_linked)
                                                    }
                                                }
                                            }
                                        } else {
                                            // Outside IDR mode the banner is hidden even for an
                                            // approved KYC.
                                            fragment.binding!!.goPayBanner.layout.hideView()
                                        }
                                    }
                                }
                            }
                        }

                    }

                    is UIState.Error -> {
                        // A failed verification hides the GoPay banner entirely.
                        fragment.binding!!.goPayBanner.layout.hideView()
                    }

                    else -> Unit // Other states are ignored
                }
            }

            // Kind 2 rules: an ENABLED account status, compared ignoring case, switches the banner
            // to the connected text and linked icon. Any other status shows the connect prompt. A
            // null response changes nothing.
            2 -> {
                // GoPay link status
                when (uiState) {
                    is UIState.Success<*> -> {
                        // Handle success response
                        val response = uiState.value as GopayLinkResponse?
                        if (fragment.isAdded) {
                            fragment.binding!!
                            response?.let {
                                if (it.accountStatus.equals("ENABLED", true)) {
                                    // GoPay account is enabled
                                    fragment.binding!!.goPayBanner.titleText.text =
                                        fragment.getString(R.string.gopay_is_connected_text)
                                    fragment.binding!!.goPayBanner.descText.text =
                                        fragment.getString(R.string.see_more_info_forward_arrow_text)
                                    fragment.binding!!.goPayBanner.iconImage.setImageResource(R.drawable.ic_gopay_linked)
                                    // isGopayLinkPending is set here to true exactly when this
                                    // branch shows the connected state, and to false below when it
                                    // shows the connect prompt.
                                    fragment.isGopayLinkPending = true
                                } else {
                                    fragment.isGopayLinkPending = false
                                    fragment.binding!!.goPayBanner.apply {
                                        titleText.text =
                                            fragment.getString(R.string.connect_your_gopay)
                                        descText.text =
                                            fragment.getString(R.string.link_now_forward_arrow_text)
                                        iconImage.setImageResource(R.drawable.ic_gopay_not_linked)
                                    }
                                }
                            }
                        }
                    }

                    is UIState.Error -> {
                        // A failed status request hides the banner, even if kind 1 had shown it.
                        fragment.binding!!.goPayBanner.layout.hideView()
                    }

                    else -> Unit // Other states are ignored
                }
            }

            else -> {
                // Country code list
                when (uiState) {
                    is UIState.Success<*> -> {
                        // Because of type erasure, the cast checks only that the value is a List.
                        // Its elements are not checked until the adapter reads them.
                        @Suppress("UNCHECKED_CAST")
                        val userList = uiState.value as List<CountryCodeData>?
                        if (fragment.isAdded) {
                            // dismissActivityDialog runs on every attached Success, even when the
                            // list is empty and no picker opens.
                            fragment.dismissActivityDialog()
                            if (!userList.isNullOrEmpty()) {
                                // The list is stored on the fragment first, and the adapter below
                                // is given fragment.countryCodes, so both hold the same list.
                                fragment.countryCodes = userList
                                if (fragment.isAdded) {
                                    // The dialog from getCountryCodeDialog is set up in place: it
                                    // is cancellable, gets the select_country_code header, and
                                    // gets a vertical list. It is shown only after all setup is
                                    // done.
                                    fragment.getCountryCodeDialog().apply {
                                        setCancelable(true)
                                        val searchEditText = this.findViewById<AppCompatEditText>(R.id.search_item)
                                        val backButton = this.findViewById<AppCompatImageView>(R.id.back_iv)
                                        val headerTextView = this.findViewById<AppCompatTextView>(R.id.header_tv)
                                        headerTextView.text = fragment.getString(R.string.select_country_code)
                                        val dialogRecyclerView = this.findViewById<RecyclerView>(R.id.list_items)
                                        val dialogLayoutManager = LinearLayoutManager(fragment.context)
                                        dialogLayoutManager.orientation = RecyclerView.VERTICAL
                                        dialogRecyclerView.isNestedScrollingEnabled = false
                                        // setHasFixedSize(true) tells RecyclerView that adapter
                                        // changes do not alter its own size. Nested scrolling is
                                        // turned off so the list scrolls only within the dialog.
                                        dialogRecyclerView.setHasFixedSize(true)
                                        dialogRecyclerView.layoutManager = dialogLayoutManager
                                        dialogRecyclerView.itemAnimator = DefaultItemAnimator()
                                        // The new adapter is kept in fragment.countryCodeAdapter
                                        // as well as set on the list, replacing any adapter from
                                        // an earlier Success.
                                        fragment.countryCodeAdapter = CountryCodeListAdapter(
                                            dialogRecyclerView.context, fragment.countryCodes, fragment
                                        )
                                        dialogRecyclerView.adapter = fragment.countryCodeAdapter
                                        // The back button is wired to FundHomeClickListener with
                                        // code 5, and typing in the search box is handled by a
                                        // CountryCodeTextWatcher given the fragment.
                                        backButton.setOnClickListener(FundHomeClickListener(fragment, 5))
                                        searchEditText.addTextChangedListener(CountryCodeTextWatcher(fragment))
                                        this.show()
                                    }
                                }
                            }
                        }
                    }

                    is UIState.Error -> {
                        // A failed country list dismisses the dialog and also hides the GoPay
                        // banner.
                        fragment.dismissActivityDialog()
                        fragment.binding!!.goPayBanner.layout.hideView()
                    }

                    is UIState.Loading -> {
                        // Loading only calls fragment.resetActivityState(); the picker opens only
                        // after a Success.
                        fragment.resetActivityState()
                    }

                    else -> Unit // Other states are ignored
                }
            }
        }
    }
}
