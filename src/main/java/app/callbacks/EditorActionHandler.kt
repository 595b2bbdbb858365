package app.callbacks

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.PellaTor.databinding.ActivityAddPriceAlertListBinding
import com.PellaTor.databinding.ActivityChooseWalletBinding
import com.pellator.Pluang.ui.assets.crypto.cryptoWallet.CryptoChooseWalletActivity
import com.pellator.Pluang.ui.priceAlert.PriceAlertAssetsListActivity
import com.pellator.Pluang.ui.profile.userprofile.UpdateUserProfileActivity
import com.pellator.Pluang.utils.hideSoftKeyboard
import com.google.android.material.textfield.TextInputEditText

/**
 * One listener serves several screens. The mode value decides how target and extra are cast, so a
 * mismatched pair throws ClassCastException on the first editor action.
 * (Case 0, of the choose-wallet screen, stands in ui.assets.crypto.cryptoWallet.ChooseWalletSearchActionListener;
 * case 1, of the explore search, in ui.explore.ExploreSearchEditorActionListener.)
 */
class EditorActionHandler(
    val mode: Int,
    val target: Any,
    val extra: Any
) : TextView.OnEditorActionListener {
    /**
     * Returning false lets the default IME handling run as well. Only the profile branch consumes
     * its action.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return when (mode) {
            3 -> {
                val binding = target as ActivityAddPriceAlertListBinding
                val activity = extra as PriceAlertAssetsListActivity
                if (actionId == EditorInfo.IME_ACTION_SEARCH && binding.etSearch.text != null) {
                    hideSoftKeyboard(activity, binding.etSearch)
                }
                false
            }
            else -> {
                val activity = target as UpdateUserProfileActivity
                // This cast is nullable. With a null extra, the template yields the text "null",
                // and that text is what gets saved.
                val editText = extra as TextInputEditText?
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    activity.enteredText = "${editText?.text}".trim()
                    activity.saveProfile(true)
                    // Returning true consumes DONE, so the default IME action does not also run.
                    true
                } else {
                    false
                }
            }
        }
    }
}
