/*
 * Handles clicks on the recurring-buy input screen, with the integer action fixed at construction
 * choosing the behaviour: back, submit, or open the date picker. Submitting checks the amount and
 * the selected keys held on the RecurringInputFragment, and shows a toast when a check fails. In
 * the amend flow it compares the current entries with the fragment's stored originals and builds a
 * PocketRecurringAmendReviewRequest. The request is stored back on the fragment and handed to
 * PocketConfirmationFragment as JSON. In the new-plan flow it logs a "recurring_setup" event and
 * opens the confirmation screen via newOneTimeInstance, then clears the amount field.
 */
package app.pocket

import android.os.Bundle
import android.view.View
import com.PellaTor.R
import com.pellator.Pluang.ui.pocket.AssetEnumType
import com.pellator.Pluang.ui.pocket.PocketConfirmationFragment
import com.pellator.Pluang.ui.pocket.PocketRecurringBuyActivity
import com.pellator.Pluang.ui.pocket.RecurringInputFragment
import com.pellator.Pluang.utils.replaceFragment
import com.pellator.Pluang.utils.toBooleanOrFalse
import com.pellator.domain.model.pocket.PocketRecurringAmendReviewRequest
import java.util.HashMap

/**
 * Each button gets its own instance; action 0 is back, 1 is submit, and 2 or any other value opens
 * the date picker.
 */
class RecurringInputClickListener(
    private val fragment: RecurringInputFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            // The cast uses as?, so if the host activity is some other type, the back press is
            // skipped.
            0 -> {
                (fragment.activity as? PocketRecurringBuyActivity)?.onBackPressed()
            }

            1 -> {
                // Return before any getString or toast call, since getString on a fragment with no
                // host throws IllegalStateException.
                if (!fragment.isAdded || fragment.activity == null) return

                val isErrorFree: Boolean
                if (fragment.isAmendFlow) {
                    // Amend flow: unchanged values are sent as null
                    val tempInvestmentAmount =
                        if (fragment.fillMode?.equals("FILL_BY_QUANTITY")
                                .toBooleanOrFalse() ||
                            fragment.investmentAmount == fragment.getInvestmentAmount()
                        ) null
                        else fragment.getInvestmentAmount()
                    // Only the first failing check shows its toast, and a failed
                    // validateAmount(true) adds none here. Example: with duration unchanged and
                    // 100.0 entered against a stored 100.0, the "nothing changed" toast wins even
                    // though the amount is valid.
                    isErrorFree = if (fragment.selectedKey == fragment.durationKey &&
                        fragment.getInvestmentAmount() == fragment.investmentAmount) {
                        fragment.showToast(fragment.getString(R.string.error_msg_input_values))
                        false
                    } else if (fragment.getInvestmentAmount() == 0.0) {
                        fragment.showToast(
                            fragment.getString(R.string.error_msg_investment_amount)
                        )
                        false
                    } else if (!fragment.validateAmount(true)) false
                    else if (fragment.durationKey != null) true
                    else {
                        fragment.showToast(fragment.getString(R.string.error_msg_duration))
                        false
                    }
                    if (isErrorFree) {
                        // Arguments are orderId, amount, assetId, duration and quantity. A
                        // duration equal to selectedKey goes as null. Example: in FILL_BY_QUANTITY
                        // mode with 2.5 entered, the amount slot is null and 2.5 goes in the last
                        // slot.
                        fragment.amendReviewRequest = PocketRecurringAmendReviewRequest(
                            fragment.orderId, tempInvestmentAmount, fragment.assetId,
                            if (fragment.selectedKey == fragment.durationKey) null else
                                fragment.durationKey, if (fragment.fillMode?.equals(
                                    "FILL_BY_QUANTITY").toBooleanOrFalse())
                                fragment.getInvestmentAmount() else null
                        )
                        // The request is already stored on the fragment, so a missing buyType or
                        // assetType ends the click silently with the request still set.
                        val activity = fragment.activity as? PocketRecurringBuyActivity
                        val buyType = fragment.buyType ?: return
                        val assetType = fragment.assetType ?: return
                        val amendReviewRequest = fragment.amendReviewRequest ?: return
                        activity?.replaceFragment(
                            R.id.pocket_container,
                            PocketConfirmationFragment().apply {
                                // The amend request travels as a JSON string made by
                                // PocketConfirmationFragment.gson, with IS_AMEND_FLOW set to true.
                                arguments = Bundle().apply {
                                    putString("buyType", buyType)
                                    putSerializable("assetEnumValue", assetType)
                                    putBoolean("IS_AMEND_FLOW", true)
                                    putString(
                                        "pocketRecurringAmendReviewRequest",
                                        PocketConfirmationFragment.gson.toJson(amendReviewRequest)
                                    )
                                    // The fill mode is passed only for GOLD; any other asset type
                                    // gets a null orderFillType.
                                    putString(
                                        "orderFillType",
                                        if (assetType == AssetEnumType.GOLD) fragment.fillMode
                                        else null
                                    )
                                }
                            }, "PocketSwipeFragment", true
                        )
                    }
                } else {
                    // Order of checks for a new plan: zero amount, then validateAmount(false),
                    // then one generic toast if any of max price, duration or frequency is unset.
                    isErrorFree = if (fragment.getInvestmentAmount() == 0.0) {
                        fragment.showToast(
                            fragment.getString(R.string.error_msg_investment_amount)
                        )
                        false
                    } else if (!fragment.validateAmount(false)) false
                    else if (fragment.maxPriceKey == null
                        || fragment.durationKey == null
                        || fragment.frequencyKey == null
                    ) {
                        fragment.showToast(fragment.getString(R.string.error_msg_details))
                        false
                    } else true
                    if (isErrorFree) {
                        if (fragment.isAdded) {
                            // The map and the Bundle are filled side by side with the same keys,
                            // because trackEventWithParamsAndBundle takes both.
                            val params: HashMap<String, Any> = HashMap()
                            val paramsFA: Bundle = com.pellator.Pluang.utils.CommonHelpers.putAndBundleOf("recurring_type", "CT_RECURRING_TYPE", params, "recurring_type", "frequency", "recurring_type", "frequency")
                            paramsFA.putString("amount", fragment.getInvestmentAmount().toString())
                            params.put("amount", fragment.getInvestmentAmount().toString())
                            // GOLD becomes "gold". If assetType is null, the Bundle gets a null
                            // value while the map gets the text "null", because toString on null
                            // yields "null".
                            paramsFA.putString("type", fragment.assetType?.name?.lowercase())
                            params["type"] = fragment.assetType?.name.toString().lowercase()
                            // Optional fields are added only when set, so an unset field is absent
                            // from the event rather than blank.
                            if (fragment.pocketViewModel.pendingKey != null) {
                                paramsFA.putString("product_symbol", fragment.pocketViewModel.pendingKey)
                                params["product_symbol"] = fragment.pocketViewModel.pendingKey.toString()
                            }
                            if (fragment.maxPriceKey != null) {
                                params["max_price"] = fragment.maxPriceKey.toString()
                                paramsFA.putString("max_price", fragment.maxPriceKey.toString())
                            }
                            if (fragment.formattedStartDate != null) {
                                params["start_date"] = fragment.formattedStartDate.toString()
                                paramsFA.putString("start_date", fragment.formattedStartDate.toString())
                            }
                            if (fragment.durationKey != null) {
                                params["Duration"] = fragment.durationKey.toString()
                                paramsFA.putString("Duration", fragment.durationKey.toString())
                            }
                            if (fragment.frequencyKey != null) {
                                params["frequency"] = fragment.frequencyKey.toString()
                                paramsFA.putString("frequency", fragment.frequencyKey.toString())
                            }
                            fragment.eventHelper.trackEventWithParamsAndBundle("recurring_setup", params, paramsFA)
                        }
                        // Navigation is skipped when assetType is null or the activity is another
                        // type, and a null buyType returns before the field is cleared.
                        val assetType = fragment.assetType
                        if (assetType != null) {
                            val activity = fragment.activity as? PocketRecurringBuyActivity
                            if (activity != null) {
                                val buyType = fragment.buyType ?: return
                                // As in the amend flow, the fill mode is forwarded only for GOLD.
                                activity.replaceFragment(
                                    R.id.pocket_container,
                                    PocketConfirmationFragment.newOneTimeInstance(
                                        buyType, fragment.pocketInputRequest, fragment.pocketName,
                                        fragment.pocketIcon, fragment.frequencyKey,
                                        fragment.formattedStartDate, fragment.durationKey,
                                        fragment.getInvestmentAmount(), assetType, fragment.maxPriceKey,
                                        if (assetType == AssetEnumType.GOLD) fragment.fillMode else null,
                                        fragment.getInvestmentAmount()
                                    ), "PocketSwipeFragment", true
                                )
                            }
                        }
                        // The amount field is cleared after the confirmation screen is requested.
                        // The !! throws if binding is null.
                        fragment.binding!!.etInvestmentAmount.text?.clear()
                    }
                }
            }

            // Action 2 and every unlisted action behave the same.
            2 -> {
                fragment.showDatePicker()
            }

            else -> {
                fragment.showDatePicker()
            }

        }
    }
}
