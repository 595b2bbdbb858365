package app.mutualfunds

import android.widget.CompoundButton
import com.PellaTor.databinding.ActivityFundsBuyConfirmationBinding
import com.PellaTor.databinding.ActivityFundsSellConfirmationBinding
import com.pellator.Pluang.ui.assets.mutualFunds.buy.FundsBuyBankActivity
import com.pellator.Pluang.ui.assets.mutualFunds.sell.FundsSellAmountActivity

/**
 * The checkboxes of the fund screens (the fund cases of the merged
 * app.crypto.overview.CheckedChangeDispatcher, lines unchanged but the preference store's name);
 * [kind] selects the screen's handler as there.
 */
class FundsCheckedChangeDispatcher(
    val target: Any,
    val kind: Int,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (kind) {
            2 -> with(target as ActivityFundsBuyConfirmationBinding) {
                // The buy slider can be swiped only while the box is checked.
                swipeSlider.setSwipeEnabled(isChecked)
            }

            3 -> with(target as FundsBuyBankActivity) {
                val preference = sharedPreferenceHelper.samplePreference
                val editor = preference.sharedPreferences.edit()
                preference.editor = editor
                editor.putBoolean("upload_payment_proof_dialog_dont_show_checked", isChecked).apply()
            }

            4 -> with(target as FundsSellAmountActivity) {
                val preference = sharedPreferenceHelper.samplePreference
                val editor = preference.sharedPreferences.edit()
                preference.editor = editor
                editor.putBoolean("mf_sell_cut_of_dialog_dont_show_checked", isChecked).apply()
            }

            5 -> with(target as ActivityFundsSellConfirmationBinding) {
                // The sell slider can be swiped only while the box is checked.
                swipeSlider.setSwipeEnabled(isChecked)
            }
        }
    }
}
