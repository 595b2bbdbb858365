package app.pocket

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.PellaTor.R
import com.pellator.Pluang.ui.pocket.NewCreatePocketAllocationActivity
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.ui.pockets.showPocketError
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.pocket.PocketAllocation
import com.pellator.domain.model.pocket.PocketAllocationItem
import com.pellator.domain.model.pocket.PocketAllocationResponse
import com.pellator.domain.model.pocket.PocketHistoricalPriceChangeResponse
import com.pellator.domain.model.pocket.PocketKycRequest
import com.pellator.domain.model.pocket.PocketKycResponse
import com.pellator.domain.model.pocket.PocketMinBuyPriceResponse

// type 0: minimum buy price, 1: historical price change, 2: allocation, otherwise: KYC
class PocketAllocationObserver(
    val activity: NewCreatePocketAllocationActivity,
    val type: Int
) : Observer<Any> {

    /**
     * One instance serves one type. Each branch casts the value to that type's response, so a
     * mismatched value throws ClassCastException.
     */
    override fun onChanged(uiState: Any) {
        // A value that is not a UIState throws here, before any branch runs.
        uiState as UIState<*>

        when (type) {
            0 -> activity.run {
                when (uiState) {
                    is UIState.Loading -> Unit
                    is UIState.Success<*> -> {
                        // A null value sets null text, which clears the label.
                        val response = uiState.value as PocketMinBuyPriceResponse?
                        binding.textMinimumBuyAmount.text = response?.minimumBuyAmountFormatted
                    }

                    is UIState.Error -> showPocketError(uiState.error)
                }
            }

            1 -> activity.run {
                when (uiState) {
                    is UIState.Loading -> Unit
                    is UIState.Success<*> -> {
                        val response =
                            uiState.value as PocketHistoricalPriceChangeResponse?

                        response
                            ?.let {
                                // Entries are only added or overwritten and never removed, so ids
                                // missing from this response keep their earlier percentages.
                                priceChangeResponse = it
                                it.priceChange?.forEach { price ->
                                    percentageMap[price.id] = price.percentage
                                }
                            }

                        // Each term is rounded to two decimals before summing. For example, weight
                        // 40 and change 2.53 give round(101.2) / 100 = 1.01. Ties round to even. A
                        // null selection gives 0.0.
                        val priceChange =
                            selectedAllocation?.sumOf { detail ->
                                val percentage =
                                    percentageMap[detail.assetId] ?: 0.0

                                val weight = detail.percentage ?: 0

                                // A missing price or weight adds nothing to the sum.
                                if (percentage != 0.0 && weight != 0) {
                                    kotlin.math.round(weight * percentage) / 100
                                } else {
                                    0.0
                                }
                            } ?: 0.0

                        binding.apply {
                            textPriceChangeTitle.text = priceChangeResponse?.title

                            val formatted =
                                getString(
                                    R.string.percentage_format,
                                    NumberFormatHelper.formatTwoDecimalsFloat(priceChange)
                                )

                            tickerPriceChange.text = formatted

                            // Exactly zero, including the no-selection case, uses the neutral
                            // colour.
                            tickerPriceChange.setTextColor(
                                ContextCompat.getColor(
                                    this@run,
                                    when {
                                        priceChange < 0 -> R.color.redFF4
                                        priceChange > 0 -> R.color.green1FC
                                        else -> R.color.textColor
                                    }
                                )
                            )
                        }
                    }

                    is UIState.Error -> showPocketError(uiState.error)
                }
            }

            2 -> activity.run {
                when (uiState) {
                    is UIState.Loading -> Unit
                    is UIState.Success<*> -> {
                        val response =
                            uiState.value as PocketAllocationResponse?

                        // ordinal 0: equal, 1: market cap, otherwise custom allocation
                        when (allocationType.ordinal) {
                            // The match is by ordinal, so reordering the enum constants changes
                            // which branch runs.
                            0 -> {
                                // Arguments are positional: market cap, equal, custom. Only the
                                // equal slot takes the response.
                                allocationData =
                                    PocketAllocation(
                                        allocationData?.marketCapAllocation,
                                        response?.allocation,
                                        allocationData?.customAllocation
                                    )

                                // This runs before selectedAllocation is read, so the selection
                                // sees whatever it changes.
                                if (isAllocationLocked()) applyLockedAllocation()

                                selectedAllocation =
                                    allocationData?.equalAllocation

                                // This return leaves onChanged entirely. KYC submission, the UI
                                // refresh and the disclaimer and advice flags below are then
                                // skipped.
                                val equalAllocation =
                                    allocationData?.equalAllocation ?: return

                                setAllocationFor("EQUAL", equalAllocation)

                                // This submits only while no KYC response is stored. A null KYC
                                // response leaves it null, so a later allocation can submit again.
                                if (pocketKycResponse == null && isPocketKycRequired()) {
                                    pocketViewModel().submitPocketKyc(
                                        PocketKycRequest(
                                            allocationData?.equalAllocation,
                                            pocketDetailRequest?.pocketId,
                                            "POCKET".lowercase()
                                        )
                                    )
                                }

                                refreshAllocationUi()
                            }

                            1 -> {
                                // The custom slot is seeded from the equal allocation here.
                                allocationData =
                                    PocketAllocation(
                                        response?.allocation,
                                        allocationData?.equalAllocation,
                                        allocationData?.equalAllocation
                                    )

                                if (isAllocationLocked()) applyLockedAllocation()

                                selectedAllocation =
                                    allocationData?.marketCapAllocation

                                // A null list returns here, skipping the disclaimer and advice
                                // updates.
                                val marketCapAllocation =
                                    allocationData?.marketCapAllocation ?: return

                                setAllocationFor("MARKET_CAP", marketCapAllocation)

                                refreshAllocationUi()
                            }

                            else -> {
                                if (isAllocationLocked()) {
                                    // While locked, the response allocation is ignored and custom
                                    // is taken from the equal allocation.
                                    allocationData =
                                        PocketAllocation(
                                            allocationData?.marketCapAllocation,
                                            allocationData?.equalAllocation,
                                            allocationData?.equalAllocation
                                        )
                                    applyLockedAllocation()
                                } else {
                                    allocationData =
                                        PocketAllocation(
                                            allocationData?.marketCapAllocation,
                                            allocationData?.equalAllocation,
                                            response?.allocation
                                        )
                                    // A null allocation is passed on as an empty list.
                                    setAllocationFor(
                                        "CUSTOM",
                                        response?.allocation ?: emptyList()
                                    )
                                }

                                selectedAllocation =
                                    allocationData?.customAllocation

                                // The cast succeeds for any List, because List and MutableList
                                // share one JVM type. It gives null only when customAllocation is
                                // null.
                                customAllocationList =
                                    allocationData
                                        ?.customAllocation as? MutableList<PocketAllocationItem>

                                refreshAllocationUi()
                            }
                        }

                        // This is reached only when no early return fired above.
                        advicedPocketDisclaimer =
                            response?.advicedPocketDisclaimer

                        isAdviced =
                            response?.isPocketAdviced ?: false
                    }

                    is UIState.Error -> showPocketError(uiState.error)
                }
            }

            else -> activity.run {
                val activityBinding = binding

                when (uiState) {
                    is UIState.Loading -> Unit

                    is UIState.Success<*> -> {
                        val response =
                            uiState.value as PocketKycResponse?

                        pocketKycResponse = response

                        activityBinding.layoutKyc.run {

                            descriptionText.text =
                                response?.description

                            ImageHelper.loadImageWithFade(
                                activityBinding.root.context,
                                response?.icon,
                                iconImage,
                                R.color.graycc
                            )

                            // A null response counts as unverified and keeps the KYC layout
                            // visible.
                            if (response != null && response.kycVerified) {
                                updateKycState(true)
                                root.hideView()
                            } else {
                                updateKycState(false)
                                root.showView()
                            }
                        }
                    }

                    is UIState.Error -> showPocketError(uiState.error)
                }
            }
        }
    }
}
