/*
 * Reacts to typing in the amount field, but only for the two 24-hour percentage alert types. For
 * those it revalidates the target and switches the amount field's suffix and hint and the target
 * field's sign prefix. The before and after callbacks do nothing.
 */
package com.pellator.Pluang.ui.priceAlert

import android.text.Editable
import android.text.TextWatcher

class PercentageTextWatcher(private val activity: CreatePriceAlertsActivity) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val binding = activity.binding
        if (activity.alertData?.priceAlertType == "TWENTY_FOUR_HOUR_PERCENTAGE_CHANGE_BELOW"
            || activity.alertData?.priceAlertType == "TWENTY_FOUR_HOUR_PERCENTAGE_CHANGE_OVER") {
            activity.validateTargetValue()
            // Non-empty input moves % from the hint into the suffix, and the target gets a sign by
            // direction: "+" for the over type and "-" for the below type.
            if (binding.etAmountValue.text?.isNotEmpty() == true) {
                binding.etAmountValue.suffix = "%"
                binding.etAmountValue.setHint("")

                if (activity.alertData?.priceAlertType == "TWENTY_FOUR_HOUR_PERCENTAGE_CHANGE_OVER") {
                    binding.etTargetValue.setPrefixText("+")
                } else if (activity.alertData?.priceAlertType == "TWENTY_FOUR_HOUR_PERCENTAGE_CHANGE_BELOW") {
                    binding.etTargetValue.setPrefixText("-")
                }
            } else {
                // Cleared input drops the sign prefix and shows % as the hint again instead of as
                // a suffix.
                binding.etTargetValue.setPrefixText("")
                binding.etAmountValue.setHint("%")
                binding.etAmountValue.suffix = ""
            }
        }
    }

    override fun afterTextChanged(editable: Editable) {
    }
}
