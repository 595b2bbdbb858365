/*
 * Routes UI states into the pocket allocation activity, with the handling chosen by the type given
 * at construction. In every case Loading is ignored and Error shows a toast. Historical price
 * change successes compute a weighted return of the selected items. Allocation successes rebuild
 * the activity's PocketAllocation, update the selection and stepper, and may request KYC. KYC
 * successes store the response and show or hide the KYC panel. All state lives on the activity, so
 * the order in which results arrive changes what the price change and allocation branches see.
 */
package app.pocket

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.PellaTor.R
import com.pellator.Pluang.ui.pocket.NewCreatePocketAllocationActivity
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.ui.pockets.showErrorToast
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
     * Typed as Observer<Any> so one class can observe payloads of different types; the type field,
     * not the argument, decides how the value is cast.
     */
    override fun onChanged(uiState: Any) {
        // Throws ClassCastException for anything that is not a UIState; after the cast, the when
        // blocks below can match its subclasses.
        uiState as UIState<*>

        when (type) {
            0 -> activity.run {
                when (uiState) {
                    is UIState.Loading<*> -> Unit
                    is UIState.Success<*> -> {
                        // A null value sets the label text to null, clearing it.
                        val response = uiState.value as PocketMinBuyPriceResponse?
                        binding.tvMinPurchaseAmount.text = response?.minimumBuyAmountFormatted
                    }

                    is UIState.Error<*> -> showErrorToast(uiState.error)
                }
            }

            1 -> activity.run {
                when (uiState) {
                    is UIState.Loading<*> -> Unit
                    is UIState.Success<*> -> {
                        val response =
                            uiState.value as PocketHistoricalPriceChangeResponse?

                        response
                            ?.let {
                                // The response is kept on the activity for the title below;
                                // percentages accumulates by asset id, so entries from earlier
                                // responses stay and matching ids are overwritten.
                                historicalPriceChangeResponse = it
                                it.priceChange?.forEach { price ->
                                    percentages[price.id] = price.percentage
                                }
                            }

                        // Each item contributes weight times percentage, rounded to a whole number
                        // and then divided by 100. For example, weight 40 at 12.5 gives
                        // round(500.0)/100 = 5.0, and weight 60 at -3.27 gives round(-196.2)/100 =
                        // -1.96, for a sum of 3.04. A missing percentage, a missing weight and a
                        // null selection all count as 0.
                        val priceChange =
                            selectedItems?.sumOf { detail ->
                                val percentage =
                                    percentages[detail.assetId] ?: 0.0

                                val weight = detail.percentage ?: 0

                                if (percentage != 0.0 && weight != 0) {
                                    kotlin.math.round(weight * percentage) / 100
                                } else {
                                    0.0
                                }
                            } ?: 0.0

                        binding.apply {
                            // The title is read from the stored field, so a null response leaves
                            // the previous title in place.
                            tvLast1yReturn.text = historicalPriceChangeResponse?.title

                            val formatted =
                                getString(
                                    R.string.percentage_format,
                                    NumberFormatHelper.formatTwoDecimalsFloat(priceChange)
                                )

                            tvLast1yReturnAmount.text = formatted

                            tvLast1yReturnAmount.setTextColor(
                                ContextCompat.getColor(
                                    this@run,
                                    when {
                                        // A negative value is shown in red, a positive one in
                                        // green, and exactly 0.0 in the normal text colour.
                                        priceChange < 0 -> R.color.redFF4
                                        priceChange > 0 -> R.color.green1FC
                                        else -> R.color.textColor
                                    }
                                )
                            )
                        }
                    }

                    is UIState.Error<*> -> showErrorToast(uiState.error)
                }
            }

            2 -> activity.run {
                when (uiState) {
                    is UIState.Loading<*> -> Unit
                    is UIState.Success<*> -> {
                        val response =
                            uiState.value as PocketAllocationResponse?

                        // ordinal 0: equal, 1: market cap, otherwise custom allocation
                        when (allocationType.ordinal) {
                            0 -> {
                                // The previous market cap and custom lists are kept, and the new
                                // response list goes into the equal slot read just below.
                                allocation =
                                    PocketAllocation(
                                        allocation?.marketCapAllocation,
                                        response?.allocation,
                                        allocation?.customAllocation
                                    )

                                selectedItems =
                                    allocation?.equalAllocation

                                // Because run is inline, this return leaves onChanged entirely. A
                                // null equal list therefore also skips the KYC request, the
                                // stepper and the info fields set after this when.
                                val equalAllocation =
                                    allocation?.equalAllocation ?: return

                                updateAllocation("EQUAL", equalAllocation)

                                // KYC is submitted only while no KYC result is stored; the KYC
                                // branch of this observer fills pocketKycResponse, so later
                                // equal-allocation results do not submit again.
                                if (pocketKycResponse == null) {
                                    viewModel().submitPocketKyc(
                                        PocketKycRequest(
                                            allocation?.equalAllocation,
                                            pocketDetailRequest?.pocketId,
                                            "POCKET".lowercase()
                                        )
                                    )
                                }

                                updateStepper()
                            }

                            1 -> {
                                // The response list fills the market cap slot read just below.
                                allocation =
                                    PocketAllocation(
                                        response?.allocation,
                                        allocation?.equalAllocation,
                                        allocation?.equalAllocation
                                    )

                                selectedItems =
                                    allocation?.marketCapAllocation

                                // As in the equal branch, a null list returns from onChanged
                                // before the stepper and info fields are updated.
                                val marketCapAllocation =
                                    allocation?.marketCapAllocation ?: return

                                updateAllocation("MARKET_CAP", marketCapAllocation)

                                updateStepper()
                            }

                            else -> {
                                    // The response list goes into the custom slot. Unlike the
                                    // other branches, there is no early return, and a null list is
                                    // passed to updateAllocation as empty.
                                    allocation =
                                        PocketAllocation(
                                            allocation?.marketCapAllocation,
                                            allocation?.equalAllocation,
                                            response?.allocation
                                        )
                                    updateAllocation(
                                        "CUSTOM",
                                        response?.allocation ?: emptyList()
                                    )

                                selectedItems =
                                    allocation?.customAllocation

                                // as? yields null when the stored list is not a MutableList at
                                // runtime, which leaves items null.
                                items =
                                    allocation
                                        ?.customAllocation as? MutableList<PocketAllocationItem>

                                updateStepper()
                            }
                        }

                        // This is reached for every allocation type unless an early return fired;
                        // a null response clears the disclaimer and turns info off.
                        infoPopUp =
                            response?.advicedPocketDisclaimer

                        isInfoEnabled =
                            response?.isPocketAdviced ?: false
                    }

                    is UIState.Error<*> -> showErrorToast(uiState.error)
                }
            }

            else -> activity.run {
                // The binding is held in a local so the activity root can be named inside
                // kycLayout.run, where a bare root means the KYC layout's root.
                val activityBinding = binding

                when (uiState) {
                    is UIState.Loading<*> -> Unit

                    is UIState.Success<*> -> {
                        // The response is stored even when it is null, which lets the
                        // equal-allocation branch submit KYC again.
                        val response =
                            uiState.value as PocketKycResponse?

                        pocketKycResponse = response

                        activityBinding.kycLayout.run {

                            tvKycDesc.text =
                                response?.description

                            ImageHelper.loadImageWithFade(
                                activityBinding.root.context,
                                response?.icon,
                                ivKyc,
                                R.color.graycc
                            )

                            // The KYC panel is hidden only for a non-null, verified response; a
                            // null response or an unverified one keeps it visible.
                            if (response != null && response.kycVerified) {
                                root.hideView()
                            } else {
                                root.showView()
                            }
                        }
                    }

                    is UIState.Error<*> -> showErrorToast(uiState.error)
                }
            }
        }
    }
}
