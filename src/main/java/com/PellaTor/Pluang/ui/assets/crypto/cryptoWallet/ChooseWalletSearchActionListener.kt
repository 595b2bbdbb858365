package com.pellator.Pluang.ui.assets.crypto.cryptoWallet

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.PellaTor.databinding.ActivityChooseWalletBinding
import com.pellator.Pluang.utils.hideSoftKeyboard

/**
 * The coin search's editor action on the choose-wallet screen: case 0 of the merged
 * app.callbacks.EditorActionHandler, whose other cases stay there. Returning false lets the
 * default IME handling run as well.
 */
class ChooseWalletSearchActionListener(
    val target: Any,
    val extra: Any
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                val binding = target as ActivityChooseWalletBinding
                val activity = extra as CryptoChooseWalletActivity
                if (actionId == EditorInfo.IME_ACTION_SEARCH && binding.etSearch.text != null) {
                    hideSoftKeyboard(activity, binding.etSearch)
                }
                return false
    }
}
