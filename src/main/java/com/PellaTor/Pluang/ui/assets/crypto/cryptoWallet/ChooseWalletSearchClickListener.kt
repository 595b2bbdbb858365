package com.pellator.Pluang.ui.assets.crypto.cryptoWallet

import android.view.View
import com.PellaTor.databinding.ActivityChooseWalletBinding

/**
 * A tap on the choose-wallet screen's search field shows its clear icon: case 0 of the merged
 * app.callbacks.ClickHandler, whose other cases stay there.
 */
class ChooseWalletSearchClickListener(
    val target: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
                val binding = target as ActivityChooseWalletBinding
                binding.iconImage.visibility = View.VISIBLE
    }
}
