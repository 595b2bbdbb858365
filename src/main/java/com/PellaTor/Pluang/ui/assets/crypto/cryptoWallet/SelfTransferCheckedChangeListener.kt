package com.pellator.Pluang.ui.assets.crypto.cryptoWallet

import android.widget.CompoundButton
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import app.mapper.ViewUtils
import com.PellaTor.R
import com.PellaTor.databinding.ActivityCryptoSendReceiveBinding
import com.pellator.Pluang.utils.isDarkMode

/**
 * The send screen's "to my own wallet" box: the address and network checks follow it. Case 2 of
 * the merged app.weldafen.observers.CheckedChangeDispatcher, whose other cases stay there.
 */
class SelfTransferCheckedChangeListener(
    val firstRef: Any,
    val secondRef: Any,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                val activity = firstRef as CryptoSendReceiveActivity
                val binding = secondRef as ActivityCryptoSendReceiveBinding
                // The self-transfer flag is recorded first, before either branch runs.
                activity.selfTransferFlags[0] = isChecked
                if (isChecked) {
                    // An address that is empty or only whitespace is sent as null. Otherwise it is
                    // sent trimmed, so "  abc " becomes "abc".
                    val hasNoSavedAddress = ViewUtils.getTrimmedLength(binding.withdrawBinding.addressInput) == 0
                    val walletText = binding.withdrawBinding.addressInput.text
                    if (hasNoSavedAddress) {
                        activity.cryptoViewModel.updateAddress(null)
                    } else {
                        activity.cryptoViewModel.updateAddress(walletText.toString().trim())
                    }
                    // While self-transfer is on, only the address text and networkName are
                    // checked. The network field's text is not required here, unlike in the
                    // unchecked branch.
                    activity.updateSubmitState(
                        !(walletText.isNullOrEmpty()) && (activity.networkName != null),
                        activity.isTagValid(),
                    )
                    val disabledColor = ContextCompat.getColor(activity, R.color.gray9BA)
                    val disabledBg = ContextCompat.getDrawable(
                        activity,
                        R.drawable.background_graye8_4_corner_graye8_body,
                    )
                    // Dark mode uses a different end-icon tint for the disabled network field.
                    val disabledStroke = if (isDarkMode()) {
                        ColorStateList.valueOf(Color.parseColor("#808080"))
                    } else {
                        ColorStateList.valueOf(Color.parseColor("#9BA8A4"))
                    }
                    // The network field cannot be edited while self-transfer is on. The unchecked
                    // branch re-enables it and restores activity.editTextBackground.
                    activity.binding.withdrawBinding.run {
                        networkInput.isEnabled = false
                        networkInput.background = disabledBg
                        networkInput.setTextColor(disabledColor)
                        networkInputLayout.setEndIconTintList(disabledStroke)
                    }
                } else {
                    val walletText = binding.withdrawBinding.addressInput.text
                    // With self-transfer off, the network field must also hold text before submit
                    // is enabled.
                    activity.updateSubmitState(
                        !(walletText.isNullOrEmpty()) &&
                            (activity.networkName != null) &&
                            !(binding.withdrawBinding.networkInput.text.isNullOrEmpty()),
                        activity.isTagValid(),
                    )
                    val enabledColor = ContextCompat.getColor(activity, R.color.green06)
                    val enabledStroke = ColorStateList.valueOf(
                        Color.parseColor(if (isDarkMode()) "#CEFE06" else "#463CFF"),
                    )
                    activity.binding.withdrawBinding.run {
                        networkInput.isEnabled = true
                        networkInput.background = activity.editTextBackground
                        networkInput.setTextColor(enabledColor)
                        networkInputLayout.setEndIconTintList(enabledStroke)
                    }
                }
    }
}
