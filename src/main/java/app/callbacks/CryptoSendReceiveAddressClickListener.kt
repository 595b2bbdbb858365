/*
 * Routes clicks on the crypto send/receive screen by an integer action code. Codes 1 and 3 copy
 * the shown tag or deposit address to the clipboard. Codes 2 and 4 paste into the withdrawal tag
 * or address field and may start address validation. Any other code either shares the deposit
 * address or submits the withdrawal address for validation. All state lives on the activity and
 * its view binding: the listener reads flags and the deposit response there and calls the
 * activity's helpers. Tag rules and the length check apply only once a deposit response is loaded.
 */
package app.callbacks

import app.mapper.ViewUtils
import android.content.Intent
import android.view.View
import com.PellaTor.R
import com.PellaTor.databinding.ActivityCryptoSendReceiveBinding
import com.pellator.Pluang.ui.assets.crypto.cryptoWallet.CryptoSendReceiveActivity
import com.pellator.domain.model.assets.crypto.cryptoWallet.CryptoValidateAddressRequest

class CryptoSendReceiveAddressClickListener(
    val binding: ActivityCryptoSendReceiveBinding,
    val activity: CryptoSendReceiveActivity,
    val action: Int,
) : View.OnClickListener {

    /**
     * Secondary constructor with the activity first, so call sites can pass the two references in
     * either order.
     */
    constructor(
        activity: CryptoSendReceiveActivity,
        binding: ActivityCryptoSendReceiveBinding,
        action: Int,
    ) : this(binding, activity, action)

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // The tax sheet opens only while the tax button is enabled and a deposit response
                // carrying tax info exists.
                if (binding.withdrawBinding.taxInfoButton.isEnabled) {
                    activity.depositResponse?.taxInfo?.also {
                        activity.showSingleButtonBottomSheet(it.title, it.description, "")
                    }
                }
            }
            1 -> {
                binding.depositBinding.run {
                    // An empty tag label is not copied, so the clipboard is left untouched when no
                    // tag is shown.
                    if (!tvTagValue.text.isNullOrEmpty()) {
                        activity.copyToClipboard("Tag Copied", tvTagValue.text.toString())
                    }
                }
            }
            2 -> {
                val tagField = binding.withdrawBinding.etTags
                activity.pasteFromClipboard(tagField)
                // After a tag paste, validation runs only when the asset has a mandatory tag and
                // the address field already holds text. An empty address leaves validation to the
                // address paste in code 4.
                activity.depositResponse?.also {
                    if (it.tagTitle != null && it.isTagMandatory) {
                        if (!binding.withdrawBinding.etAddress.text.isNullOrEmpty()) {
                            activity.validateInternalAddress()
                        }
                    }
                }
            }
            3 -> {
                binding.depositBinding.run {
                    if (!tvAddress.text.isNullOrEmpty()) {
                        activity.copyToClipboard("Address Copied", tvAddress.text.toString())
                        activity.trackEvent("crypto_wallet_receive_interaction", "wallet_address_copied", null, false)
                    }
                }
            }
            4 -> {
                val addressField = binding.withdrawBinding.etAddress
                activity.pasteFromClipboard(addressField)
                activity.depositResponse?.also {
                    when {
                        // After an address paste, validation runs at once when no tag is needed.
                        // With a mandatory tag, it runs only if the tag field already has text.
                        // Otherwise no branch matches and nothing happens.
                        it.tagTitle == null || !it.isTagMandatory -> activity.validateInternalAddress()
                        !activity.binding.withdrawBinding.etTags.text.isNullOrEmpty() -> activity.validateInternalAddress()
                    }
                }
            }
            else -> {
                // In deposit mode this fallback shares the address, or opens the network chooser
                // while no deposit address is set yet.
                if (activity.isDepositMode()) {
                    if (activity.depositAddress != null) {
                        // The share text fills the string resource with the currency name, symbol,
                        // network and the address as currently displayed.
                        val shareText = String.format(
                            activity.getString(R.string.share_crypto_wallet_address),
                            activity.cryptoCurrencyName,
                            activity.cryptoCurrency,
                            activity.networkName,
                            activity.binding.depositBinding.tvAddress.text
                        )
                        val intent = Intent(Intent.ACTION_SEND)
                        intent.type = "text/plain"
                        intent.putExtra(Intent.EXTRA_TEXT, shareText)
                        activity.startActivity(Intent.createChooser(intent, "Share"))
                        activity.trackEvent("crypto_wallet_receive_interaction", "wallet_address_shared", null, true)
                    } else {
                        activity.showNetworkChooser()
                    }
                } else {
                    // Sending proceeds only with a non-blank address and a known custodian asset
                    // id; otherwise the click does nothing.
                    if (ViewUtils.getTrimmedLength(activity.binding.withdrawBinding.etAddress) > 0 && activity.custodianAssetId != null) {
                        activity.trackEvent("crypto_wallet_send_interaction", "wallet_info_confirmed", null, false)

                        // Checks run in order. First, paused with the first self-transfer flag set
                        // shows the other-user warning. Next, an over-long address shows the
                        // invalid-address sheet. Then paused alone shows the tag inclusion dialog.
                        // Only after all three is the request sent.
                        if (activity.isPaused && activity.selfTransferFlags[0]) {
                            val tagName = activity.getString(R.string.recipients_name_required)
                            val desc = activity.getString(R.string.address_belong_another_user)
                            val buttonText = activity.resources.getString(R.string.okay_text)
                            activity.showSingleButtonBottomSheet(tagName, desc, buttonText)
                        } else if (activity.depositResponse != null && activity.binding.withdrawBinding.etAddress.text.toString().length > activity.depositResponse?.cryptoWalletAddressMaxLength!!) {
                            activity.showSingleButtonBottomSheet(activity.getString(R.string.invalid_wallet_address), activity.getString(R.string.invalid_wallet_address_desc), activity.getString(R.string.try_again_text))
                        } else if (activity.isPaused) {
                            activity.showTagInclusionDialog()
                        } else {
                            // The tag is only sent when one was entered
                            val tagText: String?
                            if (ViewUtils.getTrimmedLength(activity.binding.withdrawBinding.etTags) > 0) {
                                tagText = com.pellator.Pluang.utils.CommonHelpers.trimmedText(activity.binding.withdrawBinding.etTags)
                            } else {
                                tagText = null
                            }

                            // Both address and tag are trimmed before the request is built; a
                            // blank tag is sent as null.
                            val request = CryptoValidateAddressRequest(
                                activity.custodianAssetId,
                                com.pellator.Pluang.utils.CommonHelpers.trimmedText(activity.binding.withdrawBinding.etAddress),
                                tagText
                            )
                            activity.cryptoViewModel.validateAddress(request)
                        }
                    }
                }
            }
        }
    }

}
