/*
 * Runs the click handling for many screens through one View.OnClickListener. The constructor
 * captures three untyped values and an integer code, and onClick casts the values to the types
 * that code expects, then calls into the adapter, fragment, activity or dialog that owns the
 * click. The caller must pass the values in the exact order and types its code expects, because a
 * mismatch surfaces as a cast failure only when the view is tapped, not when the listener is
 * built. Many list cases first check that the view holder still has an adapter position, so a tap
 * on a row being removed or rebound is dropped. Any code outside 9 to 27 falls through to the
 * draggable watchlist header case.
 */
package app.kyc.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.FragmentUsdYeildOnBoardingBinding
import com.PellaTor.databinding.ItemAssetTransactionDetailBinding
import com.PellaTor.databinding.ItemAssetTransactionHistoryBinding
import com.pellator.Pluang.base.BaseAppCompatActivity
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.onBoardingProcess.verifyOtp.VerifyOtpActivity
import com.pellator.Pluang.ui.pockets.startBondsInfoActivity
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.ui.profile.identityVerification.verification.bank.AddBankFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.bank.SelectBankFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.basic.KycForeignerFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.basic.KycIndonesianFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.additionalDocuments.AdditionalDocumentsFragment
import com.pellator.Pluang.ui.profile.notification.NotificationPreferencesFragment
import com.pellator.Pluang.ui.profile.pinPreferences.PinPreferencesActivity
import com.pellator.Pluang.ui.recurring.adapter.RecurringAssetListAdapter
import com.pellator.Pluang.ui.recurring.adapter.RecurringOrderListAdapter
import com.pellator.Pluang.ui.recurring.adapter.RecurringTransactionHistoryAdapter
import com.pellator.Pluang.ui.signals.SignalsFragment
import com.pellator.Pluang.ui.signals.adapter.SignalsFilterAdapter
import com.pellator.Pluang.ui.technicalIndicators.adapter.TechnicalsAdapter
import com.pellator.Pluang.ui.technicalIndicators.adapter.TechnicalsTimeFramesAdapter
import com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory.TransactionModel
import com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory.adapter.TransactionFilterAdapter
import com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory.adapter.TransactionViewHolder
import com.pellator.Pluang.ui.wallet.WalletBalanceFragment
import com.pellator.Pluang.ui.wallet.crypto.SpotAccountHoldingsAdpater
import com.pellator.Pluang.ui.wallet.usd.yeild.UsdYieldOnBoardingFragment
import com.pellator.Pluang.ui.watchlist.watchlistGroup.EditWatchlistGroupDraggableAdapter
import com.pellator.Pluang.ui.watchlist.watchlistGroup.WatchlistGroupListAdapter
import com.pellator.Pluang.ui.watchlist.watchlistListing.editAssetListing.DraggableWatchlistAdapter
import com.pellator.Pluang.utils.ErrorLogger
import com.pellator.Pluang.utils.PluangSingletonClass
import com.pellator.Pluang.utils.helpers.AssetClickHelper
import com.pellator.Pluang.utils.toIntOrZero
import com.pellator.domain.model.accountBalance.YieldSuccessPopup
import com.pellator.domain.model.assets.mutualFunds.FundDefaultBankAddRequest
import com.pellator.domain.model.synoRio.ClickAction
import com.pellator.domain.model.synoRio.watchlistHome.AssetInfo
import com.pellator.domain.model.synoRio.watchlistHome.CustomWatchlistData
import com.pellator.domain.model.onBoarding.login.LoginResponse
import com.pellator.domain.model.recurring.RecurringAsset
import com.pellator.domain.model.recurring.RecurringOrder
import com.pellator.domain.model.recurring.RecurringOrderHistory
import com.pellator.domain.model.signals.BottomSheetInfoResponse
import com.pellator.domain.model.technicalIndicators.Indicator
import com.pellator.domain.model.technicalIndicators.TimeFrame
import com.pellator.domain.model.userBankAccount.AccountNameValidationResponse
import com.pellator.domain.model.userProfile.UserProfileUpdateRequest
import com.pellator.domain.model.wallet.transactionHistory.FilterItem
import com.pellator.domain.model.wallet.transactionHistory.FilterItemTransactionHistory
import com.pellator.domain.model.wallet.usd.yield.OnBoardingDialogButton
import com.pellator.domain.model.wallet.crypto.ElnoLixResponse
import kotlin.jvm.internal.Ref
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Shared click listener; [type] selects which click action runs on the three captured values.
 */
class MultiClickListener(val first: Any?, val second: Any?, val third: Any?, val type: Int) : View.OnClickListener {
    /**
     * Picks a branch from type and casts first, second and third for that branch. Casts written as
     * a nullable type (cases 10, 11, 12, 24 and 27) accept null. Every other cast fails on null or
     * on a value of the wrong class.
     */
    override fun onClick(v: View) {
        when (type) {
            9 -> {
                val pinPreferencesActivity = first as PinPreferencesActivity
                val dialog = second as BaseSingleButtonBottomSheetDialog
                val result = third as LoginResponse
                // The sheet is dismissed before the OTP screen starts. The forget-PIN intent gets
                // the response's email-verified flag and both helper texts, with
                // PinPreferencesActivity's class as its final argument.
                dialog.dismiss()
                val phoneHelperText = result.data.phoneHelperText
                val emailHelperText = result.data.emailHelperText
                pinPreferencesActivity.startActivity(
                    VerifyOtpActivity.createForgetPinIntent(
                        pinPreferencesActivity, result.data.emailVerified,
                        phoneHelperText, emailHelperText, PinPreferencesActivity::class.java
                    )
                )
            }
            10 -> {
                val viewHolder = first as RecurringAssetListAdapter.RecurringAssetViewHolder
                val adapter = second as RecurringAssetListAdapter
                val recurringAsset = third as RecurringAsset?
                if (viewHolder.bindingAdapterPosition != RecyclerView.NO_POSITION)
                    // The click is skipped when the holder's bindingAdapterPosition is
                    // RecyclerView.NO_POSITION, which RecyclerView reports while a holder is being
                    // removed or is not yet laid out. The listener is optional, so a null
                    // itemClickListener drops the click. A null asset sends null for every field
                    // and runs toIntOrZero on a null id.
                    adapter.itemClickListener
                        ?.onAssetClick(
                            recurringAsset?.assetType,
                            recurringAsset?.assetId.toIntOrZero(),
                            recurringAsset?.assetSymbol,
                            recurringAsset?.assetName
                        )
            }
            11 -> {
                val viewHolder = first as RecurringOrderListAdapter.RecurringOrderListViewHolder
                val adapter = second as RecurringOrderListAdapter
                val recurringOrder = third as RecurringOrder?
                if (viewHolder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    // This uses the same position and null-listener guard as case 10. It reports
                    // the order id together with the asset id, category, type and currency read
                    // from the captured order.
                    adapter.itemClickListener?.onOrderClick(
                        recurringOrder?.orderId,
                        recurringOrder?.assetId.toIntOrZero(),
                        recurringOrder?.assetCategory,
                        recurringOrder?.assetType,
                        recurringOrder?.currency
                    )
                }
            }
            12 -> {
                val viewHolder = first as RecurringTransactionHistoryAdapter.RecurringTransactionHistoryViewHolder
                val adapter = second as RecurringTransactionHistoryAdapter
                val recurringOrderHistory = third as RecurringOrderHistory?
                if (viewHolder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    // Only the transaction id is reported, and a null history item sends a null
                    // id.
                    adapter.clickListener?.onHistoryClick(recurringOrderHistory?.transactionId)
                }
            }
            13 -> {
                val dialog = first as BaseTwoButtonBottomSheetDialog
                val signalsFragment = second as SignalsFragment
                val ctaButtonTitle = third as String
                dialog.dismiss()
                // Only an exact, case-sensitive match on "cryptocurrency" opens the crypto signal.
                // Every other category goes to openSignal. Both calls take the asset id and symbol
                // from the fragment itself, with the button title captured as third.
                if (signalsFragment.assetCategory == "cryptocurrency") {
                    signalsFragment.openCryptoSignal(signalsFragment.assetId, ctaButtonTitle, signalsFragment.assetSymbol)
                } else {
                    signalsFragment.openSignal(signalsFragment.assetId, ctaButtonTitle, signalsFragment.assetSymbol)
                }
            }
            14 -> {
                val infoResponse = first as BottomSheetInfoResponse
                val context = second as Context
                val activity = third as Activity
                // The page opens only when the response has a click action with a non-null target.
                // Otherwise the tap does nothing. The web page title is always the
                // terms-and-conditions string, whatever the target is.
                val assetPageTargetId = infoResponse.clickAction?.target
                if (assetPageTargetId != null) {
                    // The intent is built from the captured Activity but started from the Context,
                    // so both must be passed even when they are the same object.
                    context.startActivity(
                        WebViewActivity.createIntent(
                            activity, assetPageTargetId,
                            context.getString(R.string.term_and_condition_text)
                        )
                    )
                }
            }
            15 -> {
                val context = first as Context
                val activity = second as Activity
                val url = third as String
                // Unlike case 14, there is no null check here. third must be a non-null String, or
                // the cast fails.
                context.startActivity(
                    WebViewActivity.createIntent(
                        activity, url,
                        context.getString(R.string.term_and_condition_text)
                    )
                )
            }
            16 -> {
                val viewHolder = first as SignalsFilterAdapter.SignalsFilterViewHolder
                val adapter = second as SignalsFilterAdapter
                val filterItem = third as FilterItem
                if (viewHolder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    viewHolder.bindingAdapterPosition
                    // onChipClicked is a non-null function property, so it is invoked directly
                    // with the chip's title and its current adapter position.
                    adapter.onChipClicked.invoke(
                        filterItem.title,
                        viewHolder.bindingAdapterPosition
                    )
                }
            }
            17 -> {
                val viewHolder = first as TechnicalsAdapter.ResourceViewHolder
                val technicalsAdapter = second as TechnicalsAdapter
                val indicatorModel = third as Indicator
                if (viewHolder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    // Only the indicator's popup title and description are sent. The position is
                    // checked but not forwarded.
                    technicalsAdapter.itemClickListener?.onInfoClick(
                        indicatorModel.popUpTitle,
                        indicatorModel.popUpDescription
                    )
                }
            }
            18 -> {
                val viewHolder = first as TechnicalsTimeFramesAdapter.TransactionBucketViewHolder
                val technicalsAdapter = second as TechnicalsTimeFramesAdapter
                val timeFrame = third as TimeFrame
                if (viewHolder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    viewHolder.bindingAdapterPosition
                    // The time frame's value goes out with the position, and a null
                    // onTimeFrameItemClickListener drops the click.
                    technicalsAdapter.onTimeFrameItemClickListener
                        ?.onTimeFrameClick(
                            viewHolder.bindingAdapterPosition,
                            timeFrame.value
                        )
                }
            }
            19 -> {
                val viewHolder = first as TransactionFilterAdapter.TransactionBucketViewHolder
                val filterAdapter = second as TransactionFilterAdapter
                val filterItem = third as FilterItemTransactionHistory
                if (viewHolder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    viewHolder.bindingAdapterPosition
                    // This mirrors case 16, but it reports the filter's category rather than a
                    // title.
                    filterAdapter.onChipClicked.invoke(
                        filterItem.category,
                        viewHolder.bindingAdapterPosition
                    )
                }
            }
            20 -> {
                val assetTransactionModel = first as TransactionModel
                val viewHolder = second as TransactionViewHolder
                val binding = third as ItemAssetTransactionHistoryBinding
                // The transaction is reported only when transactionsListData is non-null, so a
                // model without data produces no callback.
                assetTransactionModel.transactionsListData?.let {
                    viewHolder.onItemClick.onTransactionSelected(it)
                }
                // The divider step runs on every click, whether or not the callback fired.
                // INVISIBLE keeps the divider's space in the layout, which GONE would not.
                if (!viewHolder.hasDivider) binding.divider.visibility = View.INVISIBLE
            }
            21 -> {
                val rowBinding = first as ItemAssetTransactionDetailBinding
                // Kotlin uses Ref.ObjectRef to box a captured var. Reading element at click time
                // gives the latest value assigned to that var, not the value it held when the
                // listener was created. A null element passes through as a null String.
                val title = second as Ref.ObjectRef<*>
                val info = third as Ref.ObjectRef<*>
                rowBinding.root.context.startBondsInfoActivity(
                    title.element as String?,
                    info.element as String?,
                    null
                )
            }
            22 -> {
                val walletFragment = first as WalletBalanceFragment
                val yieldOnBoardingDialogButton = second as YieldSuccessPopup
                val bottomSheetDialog = third as BaseBottomSheetDialog
                // Cases 22 and 23 share handleOnBoardingButton. Here the button is unwrapped from
                // the YieldSuccessPopup, while case 23 receives the button directly.
                walletFragment.handleOnBoardingButton(yieldOnBoardingDialogButton.button, bottomSheetDialog)
            }
            23 -> {
                val walletFragment = first as WalletBalanceFragment
                val yieldOnBoardingDialogButton = second as OnBoardingDialogButton
                val bottomSheetDialog = third as BaseBottomSheetDialog
                walletFragment.handleOnBoardingButton(yieldOnBoardingDialogButton, bottomSheetDialog)
            }
            24 -> {
                val viewHolder = first as SpotAccountHoldingsAdpater.ItemViewHolder
                val holdings = second as ElnoLixResponse?
                val adapter = third as SpotAccountHoldingsAdpater
                // Both conditions must hold: a valid position and non-null holdings. With either
                // missing, the click is ignored.
                if (viewHolder.bindingAdapterPosition != RecyclerView.NO_POSITION && holdings != null) {
                    adapter.clickListener.onHoldingClick(holdings)
                }
            }
            25 -> {
                val onBoardingFragment = first as UsdYieldOnBoardingFragment
                val clickButton = second as OnBoardingDialogButton
                val binding = third as FragmentUsdYeildOnBoardingBinding
                // The isAdded guard keeps requireActivity from throwing when the fragment is
                // detached. A tap after detach does nothing.
                if (onBoardingFragment.isAdded) {
                    // A target of exactly "API_OPT_IN" triggers the opt-in through the view model
                    // and leaves the screen open. Any other target, or a missing click action,
                    // takes the else path.
                    val isApiOptIn = clickButton.clickAction?.target == "API_OPT_IN"
                    if (isApiOptIn) {
                        onBoardingFragment.walletViewModel.optInUsdYield()
                    } else {
                        // A null click action is replaced with a default ClickAction(), so the
                        // helper always receives a non-null action. The call passes a fixed
                        // "UsdYieldOnBoardingActivity" label and isLoggedIn = true.
                        AssetClickHelper.handleAssetClick(
                            onBoardingFragment.requireActivity(),
                            onBoardingFragment.eventHelper,
                            binding.root.context,
                            clickButton.clickAction ?: ClickAction(),
                            null,
                            "UsdYieldOnBoardingActivity",
                            onBoardingFragment.currentScreenName,
                            isLoggedIn = true
                        )
                        // A missing current user compares unequal to "VERIFIED", so a null user
                        // counts as unverified and triggers the Complete_KYC event.
                        val currentUserGssKycStatus =
                            PluangSingletonClass.currentUser?.gssKycStatus == "VERIFIED"
                        if (!currentUserGssKycStatus) {
                            onBoardingFragment.trackEvent("Complete_KYC")
                        }
                        // The host activity is closed after routing, so this screen ends on every
                        // non-opt-in button.
                        onBoardingFragment.activity?.finish()
                    }
                }
            }
            26 -> {
                val viewHolder = first as EditWatchlistGroupDraggableAdapter.EditWatchlistGroupViewHolder
                val adapter = second as EditWatchlistGroupDraggableAdapter
                val data = third as CustomWatchlistData
                // The exit animation is loaded and started before the position check, so it plays
                // even when the removal below is skipped.
                val anim = AnimationUtils.loadAnimation(viewHolder.itemView.context, R.anim.exit_to_left)
                anim.interpolator = AccelerateDecelerateInterpolator()
                viewHolder.binding.root.animation = anim
                anim.start()
                if (viewHolder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    // At least one group always stays in the list. With three groups, a tap at
                    // position 1 removes index 1, leaves two groups, notifies removal at 1 and
                    // reports (name, true, false). With one group, nothing is removed and the last
                    // flag is true. The list is changed before notifyItemRemoved, which is the
                    // order RecyclerView expects.
                    if (adapter.watchlists!!.size > 1) {
                        adapter.watchlists?.removeAt(viewHolder.bindingAdapterPosition)
                        adapter.notifyItemRemoved(viewHolder.bindingAdapterPosition)
                        adapter.onRemoveItemClick(data.name, true, false)
                    } else {
                        adapter.onRemoveItemClick(data.name, true, true)
                    }
                }
            }
            27 -> {
                val adapter = first as WatchlistGroupListAdapter
                val data = second as CustomWatchlistData?
                val viewHolder = third as WatchlistGroupListAdapter.WatchlistGroupViewHolder
                // In selection mode, assetPresent toggles only while assetCount is below
                // assetMaxCount, and the count itself is not changed here. For example, count 9
                // with max 10 toggles the row and reports false, while count 10 with max 10 leaves
                // it unchanged and reports true.
                if (adapter.selectionEnabled) {
                    val assetCount = data?.assetCount
                    if (assetCount!! < data!!.assetMaxCount) {
                        data.assetPresent = !data.assetPresent
                        // absoluteAdapterPosition is used for the refresh. The onItemClick
                        // callback still fires when the row cannot be refreshed.
                        if (viewHolder.absoluteAdapterPosition != RecyclerView.NO_POSITION)
                            adapter.notifyItemChanged(viewHolder.absoluteAdapterPosition)
                        adapter.onItemClick(data.id, data.name, false)
                    } else {
                        adapter.onItemClick(data.id, data.name, true)
                    }
                } else {
                    // Outside selection mode, nothing is toggled. A null data falls back to id 0
                    // and a null name.
                    adapter.onItemClick(data?.id ?: 0, data?.name, false)
                }
            }
            else -> {
                // This branch handles type values below 9 and above 27. Unlike the other list
                // cases, the holder's position is forwarded as is, with no NO_POSITION check,
                // together with the section name, which may be null.
                val adapter = first as DraggableWatchlistAdapter
                val viewHolder = second as DraggableWatchlistAdapter.DraggableWatchHeaderViewHolder
                val item = third as AssetInfo
                adapter.onEditSectionClick
                    .invoke(viewHolder.bindingAdapterPosition, item.sectionInfo?.name)
            }
        }

    }
}
