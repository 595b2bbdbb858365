/*
 * Reacts to UIState emissions for the crypto send/receive screen, with one observer instance per
 * stream. The integer type chooses how each value is read: 0 is deposit address details, 1 is
 * address validation, 2 is the internal-address check, 3 is tutorials, and any other value is a
 * recipient name. Each branch handles Success, Error and Loading by updating the activity's
 * binding views and fields. Several branches write shared activity state (depositResponse,
 * custodianAssetId, networkName, isPaused) that other emissions and the click listener read. The
 * internal-address branch can therefore only fall back to a network after the type 0 result has
 * stored depositResponse.
 */
package app.callbacks

import android.view.View
import androidx.lifecycle.Observer
import com.pellator.Pluang.ui.assets.crypto.cryptoWallet.SendReceiveTutorialClickListener
import com.PellaTor.R
import com.pellator.Pluang.ui.assets.crypto.cryptoWallet.CryptoSendReceiveActivity
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showCustomToast
import com.pellator.Pluang.utils.showView
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.base.uiStates.UIState.Error
import com.pellator.domain.base.uiStates.UIState.Loading
import com.pellator.domain.base.uiStates.UIState.Success
import com.pellator.domain.model.assets.crypto.CryptoDepositAddressResponse
import com.pellator.domain.model.assets.crypto.cryptoWallet.CryptoSendReceiveTutorialResponse
import com.pellator.domain.model.assets.crypto.cryptoWallet.CryptoValidateAddressResponse
import com.pellator.domain.model.assets.crypto.cryptoWallet.CryptoWithdrawalSenderNameResponse
import com.pellator.domain.model.assets.crypto.cryptoWallet.ValidateInternalAddressResponse

/**
 * Observing Any? lets one class serve every stream. Because type arguments are erased, the as?
 * casts only check that the value is a UIState, so the payload type relies on each instance being
 * registered with the matching type. A null or non-UIState value is ignored.
 */
class CryptoSendReceiveObserver(private val activity: CryptoSendReceiveActivity, private val type: Int) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        when (type) {
            0 -> (t as? UIState<CryptoDepositAddressResponse>)?.let {
                if (it is Success) {
                    // Success with null data skips all setup and reaches hideContentViews below.
                    it.data?.run {
                        activity.binding.apply {
                            layoutCryptoSendReceiveShimmer.hideView()
                            setVisibilityOnViews(View.VISIBLE, mainLayout, btnSave, btnShare)
                        }
                        // Stored so that later COPY_ROOT clicks and the type 2 network fallback
                        // can read this response.
                        activity.depositResponse = this
                        if (isBetaEnabled) activity.binding.tvBeta.showView() else activity.binding.tvBeta.hideView()
                        // A suspended asset stops here with a status dialog keyed by mode, and no
                        // deposit or withdraw views are set up.
                        if (isSuspended) activity.run {
                            if (isDepositMode()) showStatusDialog("suspendedError")
                            else showStatusDialog("generalError")
                        } else activity.run {
                            // Deposit mode hides the address copy, save and tag views, turns the
                            // share button into a choose-network button, and then opens the
                            // chooser.
                            if (isDepositMode()) {
                                binding.depositBinding.apply {
                                    setVisibilityOnViews(View.GONE, llCopyAddress, binding.btnSave, clTag)
                                    setVisibilityOnViews(
                                        View.VISIBLE,
                                        tvChooseNetwork,
                                        tvChooseNetworkDesc,
                                        ivToken,
                                        binding.btnShare
                                    )
                                    binding.btnShare.run {
                                        text = getString(R.string.choose_network)
                                        activity.enableSubmitButton()
                                    }
                                    ImageHelper.loadImage(activity, activity.logo, ivToken, R.color.graycc)
                                    tvWalletNetwork.text = getString(R.string.wallet_network)
                                    activity.showNetworkChooser()
                                }
                            } else {
                                binding.btnSave.hideView()
                                binding.withdrawBinding.run {
                                    ImageHelper.loadImage(activity, activity.logo, ivToken, R.color.graycc)
                                    tvCryptoSymbol.text = activity.cryptoCurrency
                                    tvCryptoName.text = activity.cryptoCurrencyName
                                    binding.withdrawBinding.run {
                                        // tilTags and llPasteTag are shown when tagTitle is
                                        // non-null and hidden when it is null.
                                        tagTitle?.run {
                                            tilTags.showView()
                                            llPasteTag.showView()
                                        }
                                            ?: activity.run {
                                                tilTags.hideView()
                                                llPasteTag.hideView()
                                            }
                                    }
                                    // The hint follows the tag title case-insensitively. For
                                    // example "Memo" gives the memo_text string, while null or an
                                    // unrecognised title gives an empty hint.
                                    tilTags.hint = when {
                                        tagTitle.equals(
                                            "TAG",
                                            true
                                        ) -> activity.getString(
                                            R.string.tag_text
                                        )
                                        tagTitle.equals(
                                            "MEMO",
                                            true
                                        ) -> activity.getString(
                                            R.string.memo_text
                                        )
                                        tagTitle.equals(
                                            "NOTE",
                                            true
                                        ) -> activity.getString(
                                            R.string.note_text
                                        )
                                        else -> ""
                                    }
                                    activity.showNetworkChooser()
                                }
                            }
                        }
                    } ?: activity.hideContentViews()
                } else if (it is Error) {
                    activity.hideContentViews()
                    // The status dialog appears only for a non-zero mapped status code; with code
                    // 0 the content simply stays hidden.
                    ErrorHelper.fromThrowable(it.error).run {
                        if (statusCode != 0) activity.showStatusDialog("generalError")
                    }
                    // The wallet creation failure event is logged only in deposit mode.
                    if (activity.isDepositMode()) activity.trackEvent(
                        "crypto_wallet_receive_interaction", "token_selected", "wallet_creation_failure", false
                    )
                } else if (it is Loading) {
                    activity.binding.apply {
                        layoutCryptoSendReceiveShimmer.showView()
                        setVisibilityOnViews(View.GONE, mainLayout, btnSave, btnShare)
                    }
                }
            }

            1 -> (t as? UIState<CryptoValidateAddressResponse>)?.run {
                if (this is Success) {
                    data?.run {
                        activity.hideLoading()
                        // A valid address goes straight to the tag inclusion dialog. An invalid
                        // one shows the server's popup when present; with no popup, the tag
                        // inclusion dialog opens anyway.
                        if (isValid) activity.showTagInclusionDialog() else invalidAddressPopup?.run {
                            activity.showSingleButtonBottomSheet(
                                title,
                                description,
                                activity.resources.getString(R.string.okay_text)
                            )
                        } ?: activity.showTagInclusionDialog()
                    }
                } else if (this is Error) {
                    activity.hideLoading()
                    showCustomToast(
                        100,
                        activity,
                        activity.getString(R.string.oops_message)
                    )
                }
                else if (this is Loading) {
                    activity.showLoading()
                }
            }

            2 -> {
                (t as? UIState<ValidateInternalAddressResponse>)?.run {
                    if (this is Success) {
                        data?.run {
                            // For an internal recipient, isPaused becomes true and the message is
                            // shown only when non-empty. A non-internal result or an Error hides
                            // the message and clears isPaused, while Loading changes nothing.
                            if (isInternal) {
                                activity.isPaused = true
                                if (!isInternalUserMessage.isNullOrEmpty()) {
                                    activity.binding.withdrawBinding.tvInternalUser.run {
                                        showView()
                                        text = isInternalUserMessage
                                    }
                                }
                                // fall back to the first network that is not suspended
                                if (activity.custodianAssetId == null && !activity.depositResponse?.networks.isNullOrEmpty()) {
                                    activity.depositResponse?.networks?.run {
                                        // This loop runs only when no network has been chosen yet.
                                        // If every network is suspended, custodianAssetId stays
                                        // null and the submit check below turns the button off.
                                        for (item in this) {
                                            if (!item.isAssetSuspended) {
                                                activity.custodianAssetId = item.custodianAssetId
                                                activity.networkName = item.networkName
                                                break
                                            }
                                        }
                                    }
                                }
                                // Submit is enabled only with a non-empty address, a chosen
                                // network, and either self-transfer flag 0 set or a recipient name
                                // present. For example, a filled address with a set network, the
                                // flag false and an empty name gives false. Tag validity is passed
                                // separately as the second argument.
                                if ((!activity.binding.withdrawBinding.etAddress.text.isNullOrEmpty() &&
                                            activity.custodianAssetId != null) && (
                                            (activity.selfTransferFlags[0] || !activity.binding.withdrawBinding.tvRecipientName.text.isNullOrEmpty()) ))
                                    activity.updateSubmitState(true, activity.isTagValid())
                                else
                                    activity.updateSubmitState(false, activity.isTagValid())
                            } else {
                                activity.binding.withdrawBinding.tvInternalUser.hideView()
                                activity.isPaused=false
                            }
                        }

                    }
                    else if(this is Error) {
                        activity.binding.withdrawBinding.tvInternalUser.hideView()
                        activity.isPaused=false
                    }
                }

            }

            3 -> {
                (t as? UIState<CryptoSendReceiveTutorialResponse>)?.run {
                    if (this is Success) {
                        data?.let { tutorialResponse ->
                            activity.binding.run {
                                // A null or empty tutorial list hides the icon; otherwise the icon
                                // is shown with a listener that holds this tutorial response.
                                val hideInfo = tutorialResponse.tutorials.isNullOrEmpty()
                                ivTutorial.run {
                                    if (!hideInfo) {
                                        showView()
                                        setOnClickListener(
                                            SendReceiveTutorialClickListener(
                                                activity,
                                                tutorialResponse
                                            )
                                        )
                                    } else hideView()
                                }
                            }
                        }
                    } else if (this is Error) {
                        // On Error the icon is hidden, while Loading leaves it as it was.
                        activity.binding.ivTutorial.run { hideView() }
                    }
                }
            }
            else -> (t as? UIState<CryptoWithdrawalSenderNameResponse>)?.run {
                // Any type outside 0 to 3 lands here and is read as a recipient name result.
                if (this is Success) {
                    activity.hideLoading()
                    data?.let {
                        // A null name clears the field, which the type 2 submit check then treats
                        // as having no recipient.
                        activity.binding.withdrawBinding.tvRecipientName.text = it.recipientName ?: ""
                    }
                } else if (this is Error) {
                    activity.hideLoading()
                    // A toast with the mapped message appears only for a non-zero status code;
                    // either way the save-address box is unchecked afterwards.
                    ErrorHelper.fromThrowable(error).let {
                        if (it.statusCode != 0) showCustomToast(
                            100,
                            activity,
                            it.errorMessage
                        )
                    }
                    activity.binding.withdrawBinding.cbSaveAddress.isChecked = false
                } else if (this is Loading) {
                    activity.showLoading()
                }
            }
        }
    }


}
