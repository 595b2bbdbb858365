package com.pellator.Pluang.ui.assets.crypto.cryptoWallet

import android.view.View
import com.PellaTor.databinding.ActivityChooseWalletBinding
import com.pellator.Pluang.base.BaseAppCompatActivity

/**
 * The choose-wallet screen's clear-search icon: case 12 of the merged app.dialogs.ClickDispatcher2,
 * whose other cases stay there.
 */
class ChooseWalletClearSearchClickListener(
    val target: Any?,
    val argument: Any?
) : View.OnClickListener {
    override fun onClick(v: View) {
                val activity = target as CryptoChooseWalletActivity
                val binding = argument as ActivityChooseWalletBinding
                // Hiding the keyboard and clearing the query resets the search. The clear icon is
                // hidden because the field is now empty.
                BaseAppCompatActivity.hideKeyboard(activity)
                binding.iconImage.visibility = View.GONE
                binding.searchInput.setText("")
    }
}
