package com.pellator.Pluang.ui.assets.crypto.cryptoWallet

import android.text.Editable
import android.text.TextWatcher
import com.PellaTor.databinding.LayoutWalletWithdrawBinding

/**
 * The send screen's field for the tag (memo): each change checks the form again, as the network choice
 * does: an address, a recipient's name unless the wallet is the user's own, and a valid tag.
 */
class TagTextWatcher(
    private val activity: CryptoSendReceiveActivity,
    private val binding: LayoutWalletWithdrawBinding
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val addressInputValid = !binding.etAddress.text.isNullOrEmpty() &&
            (activity.selfTransferFlags[0] || !binding.etRecipientName.text.isNullOrEmpty())
        activity.updateSubmitState(addressInputValid, activity.isTagValid())
    }
}
