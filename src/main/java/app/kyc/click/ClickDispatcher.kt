/*
 * Routes every click handled by one shared View.OnClickListener to a per-screen behaviour, chosen
 * by the integer caseId fixed at construction. Each branch casts the untyped host and extra to the
 * concrete activity, fragment, dialog, binding, adapter, model or callback it expects. It then
 * dismisses dialogs, starts activities, toggles view visibility or calls into view models and
 * listeners. No state is kept between clicks beyond the three constructor values, and the runtime
 * types of host and extra must match what the branch for caseId expects, or the cast throws
 * ClassCastException at click time. Any caseId without its own branch falls into the else branch.
 */
package app.kyc.click

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.drawable.toBitmap
import com.PellaTor.R
import com.PellaTor.databinding.ActivityRecurringAssetListBinding
import com.PellaTor.databinding.ActivityReferralPosterBinding
import com.PellaTor.databinding.ItemReferralCardBinding
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome.GlobalStockHomeActivity
import com.pellator.Pluang.ui.pockets.showInfoBottomSheet
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.ui.profile.identityVerification.IdentityVerificationActivity
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.ui.profile.identityVerification.verification.basic.KycPictureFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.basic.SelectNationalityFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.emailverification.EmailVerificationFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.imageChecking.ImageCheckingFragment
import com.pellator.Pluang.ui.profile.notification.PushNotificationPreferenceFragment
import com.pellator.Pluang.ui.profile.pinPreferences.PinPreferencesActivity
import com.pellator.Pluang.ui.profile.userprofile.UpdateUserProfileActivity
import com.pellator.Pluang.ui.profile.userprofile.UserProfileActivity
import com.pellator.Pluang.ui.recurring.RecurringAssetListActivity
import com.pellator.Pluang.ui.recurring.RecurringMoreOptionsFragment
import com.pellator.Pluang.ui.recurring.RecurringOrderDetailActivity
import com.pellator.Pluang.ui.recurring.RecurringOrderListActivity
import com.pellator.Pluang.ui.referral.ReferralActivity
import com.pellator.Pluang.ui.referral.ReferralCardsActivity
import com.pellator.Pluang.ui.referral.ReferralPosterActivity
import com.pellator.Pluang.ui.referral.adapter.ReferralHomeListAdapter
import com.pellator.Pluang.ui.referral.adapter.ReferralListAdapter
import com.pellator.Pluang.ui.referral.adapter.ScratchCardAdapter
import com.pellator.Pluang.ui.signals.SignalsFragment
import com.pellator.Pluang.ui.signals.adapter.SignalsPagingAdapter
import com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory.TransactionModel
import com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory.adapter.TransactionStopLossTakeProfitViewHolder
import com.pellator.Pluang.ui.transactionHistory.orderDetail.BalanceMovementDetailActivity
import com.pellator.Pluang.ui.transactionHistory.orderDetail.LocalProductTransactionDescriptionFragment
import com.pellator.Pluang.ui.transactionHistory.orderDetail.OrderDetailActivity
import com.pellator.Pluang.ui.transactionHistory.orderDetail.TransactionStatusTimelineActivity
import com.pellator.Pluang.utils.hideSoftKeyboard
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showToast
import com.pellator.domain.model.assets.stock.globalStock.InfoDetails
import com.pellator.domain.model.missions.TncDataMission
import com.pellator.domain.model.recurring.RecurringOrderToggleRequest
import com.pellator.domain.model.referral.ReferralHomeResponse
import com.pellator.domain.model.referral.ReferralItemDataResponse
import com.pellator.domain.model.signals.SignalsAssetItem
import com.pellator.domain.model.wallet.transactionHistory.BalanceMovementResponse
import com.pellator.domain.model.wallet.transactionHistory.InfoPopup
import com.pellator.domain.model.wallet.transactionHistory.InvoiceDetail
import com.pellator.domain.model.wallet.transactionHistory.TransactionDetailsResponse
import com.pellator.domain.utils.DateHelper
import com.pellator.domain.utils.KycFlowType
import com.google.android.material.textfield.TextInputEditText
import java.sql.Timestamp
import java.util.Calendar

/**
 * Shared click listener; [caseId] selects which handler runs with the captured [host] and [extra].
 */
class ClickDispatcher(val caseId: Int, val host: Any?, val extra: Any?) :
    View.OnClickListener {

    /**
     * Takes the dialog first and caseId last, then stores the dialog as extra, so it suits
     * branches that read extra as a BaseSingleButtonBottomSheetDialog, such as case 9.
     */
    constructor(dialog: BaseSingleButtonBottomSheetDialog, host: Any?, caseId: Int) : this(
        caseId,
        host,
        dialog
    )

    /**
     * Only case 8 uses the clicked view v; every other branch works purely from host and extra.
     */
    override fun onClick(v: View) {
        when (caseId) {




            // Dismisses the two-button sheet before starting KYC level one in the
            // BASIC_VERIFICATION flow, with the activity as host and the dialog as extra.
            5 -> {
                val instance = host as PinPreferencesActivity
                val dialog = extra as BaseTwoButtonBottomSheetDialog

                dialog.dismiss()
                instance.startActivity(
                    KycLevelOneActivity.createIntent(instance, KycFlowType.BASIC_VERIFICATION, false, true)
                )
            }

            // Trims the field's text and stores it on the activity before saveProfile(true) runs,
            // so the value is in place for that call.
            6 -> {
                val instance = host as UpdateUserProfileActivity
                val text = extra as TextInputEditText?

                instance.inputValue = text?.text.toString().trim()
                instance.saveProfile(true)
            }

            // Here the dialog is host and the activity is extra. imageChanged is set even if
            // nothing is uploaded. A non-empty avatarUrl wins over the cropped file, and the
            // upload is skipped when the URL is empty and croppedImageFile is null.
            7 -> {
                val dialog = host as BaseBottomSheetDialog
                val instance = extra as UserProfileActivity

                dialog.dismiss()
                instance.imageChanged = true
                if (instance.avatarUrl.length != 0) {
                    instance.updateUserImageOfSocialProfile(instance.avatarUrl)
                } else {
                    val imageFile = instance.croppedImageFile
                    if (imageFile != null) {
                        instance.mUserProfileViewModel.updateProfileImage(imageFile)
                    }
                }
            }

            // Leaves search mode on the recurring asset list. The local host shadows the property
            // and refers to the activity. The motion layout returns to its start state, the
            // clicked view is hidden, the main group, asset list and tabs are shown, and the
            // search history and no-result views are hidden. Both search flags are cleared, the
            // keyboard is hidden, the query is emptied and the first tab is selected.
            8 -> {
                val instance = host as ActivityRecurringAssetListBinding
                val host = extra as RecurringAssetListActivity

                instance.motionLayout.transitionToStart()
                hideView(v)
                val contentGroup = instance.groupMain
                val assetList = instance.rvAsset
                val chipTabs = instance.tabLayout
                setVisibilityOnViews(View.VISIBLE, contentGroup, assetList, chipTabs)
                val assetLayout = instance.clSearchHistory
                val totalText = instance.tvNoResult
                val amountText = instance.tvNoResultDesc
                setVisibilityOnViews(View.GONE, assetLayout, totalText, amountText)
                host.isSearching = false
                host.isSearchSubmitted = false
                val inputSearch = instance.etSearch
                hideSoftKeyboard(host, inputSearch)
                inputSearch.setText("")
                chipTabs.selectTab(chipTabs.getTabAt(0))
            }

            // The dialog is read from extra and the activity from host, the reverse of case 5. The
            // GSS flow is passed to KycLevelOneActivity.
            9 -> {
                val dialog = extra as BaseSingleButtonBottomSheetDialog
                val instance = host as RecurringAssetListActivity

                dialog.dismiss()
                instance.startActivity(
                    KycLevelOneActivity.createIntent(
                        instance,
                        KycFlowType.GSS
                    )
                )
            }

            // optionsClickListener is nullable, so when it is unset the click only dismisses the
            // dialog.
            10 -> {
                val dialog = host as BaseTwoButtonBottomSheetDialog
                val host = extra as RecurringMoreOptionsFragment

                dialog.dismiss()
                host.optionsClickListener?.onCancelClicked()
            }

            // Dismisses the confirmation, then asks the view model to change the order's status
            // with a "PAUSE" toggle request built from the activity's orderId, passing its
            // orderType.
            11 -> {
                val dialog = host as BaseTwoButtonBottomSheetDialog
                val instance = extra as RecurringOrderDetailActivity

                dialog.dismiss()
                val request = RecurringOrderToggleRequest(instance.orderId, "PAUSE")
                instance.recurringDetailViewModel.changeOrderStatus(instance.orderType, request)
            }


            // host is an unchecked (String) -> Unit callback. A null click target becomes an empty
            // string, so the callback is always invoked.
            13 -> {
                val function = host as (String) -> Unit
                val instanceKt = extra as TncDataMission

                val target: String =
                    instanceKt.clickAction.target ?: ""
                function(target)
            }

            // Opens the terms link from extra in WebViewActivity, titled with the
            // term_and_condition_text string.
            14 -> {
                val instance = host as ReferralActivity
                val tncLink = extra as String

                val intent = WebViewActivity.createIntent(
                    instance,
                    tncLink,
                    instance.getString(R.string.term_and_condition_text)
                )
                instance.startActivity(intent)
            }

            // The local host shadows the property and is the activity. The loading indicator and
            // the claimReward call happen only when the response id is non-null, with the id
            // widened to Long. The "claim rewards" tab click is tracked in either case.
            15 -> {
                val instance = host as ReferralHomeResponse
                val host = extra as ReferralActivity

                instance.id?.let { id ->
                    host.showLoading()
                    host.viewModel.claimReward(false, id.toLong())
                }
                host.trackTabClick("claim rewards")
            }

            // Converts the poster's current drawable to a bitmap and saves it through
            // imageDrawHelper. It then shows the downloaded toast and hides loading, all in
            // sequence within this click.
            16 -> {
                val instance = host as ReferralPosterActivity
                val bindingInstance = extra as ActivityReferralPosterBinding

                instance.showLoading()
                val bitmap = bindingInstance.ivPoster.drawable.toBitmap()
                instance.imageDrawHelper.saveImageToGallery(instance, bitmap)
                showToast(instance, 0, instance.getString(R.string.poster_downloaded))
                instance.hideLoading()
            }

            // A null rewardCriteria ends the click. Claim needs kyc plus minTransaction == true,
            // so a null minTransaction counts as unmet. Otherwise a reminder is offered, and it is
            // clickable unless lastReminder falls on the same day as now. For example, a reminder
            // sent earlier today gives onRemindClick(id, false). When meta or lastReminder is
            // null, the elvis fallbacks call onRemindClick with true.
            17 -> {
                val aData = host as ReferralItemDataResponse
                val aListener = extra as ReferralHomeListAdapter

                val criteria =
                    aData.rewardCriteria ?: return
                if (criteria.kyc && criteria.minTransaction == true) {
                    aListener.listener.onActionClick(aData.id, "claim")
                } else {
                    aData.meta?.let { meta ->
                        meta.lastReminder?.let { lastReminder ->
                            val remindClickable =
                                !DateHelper.isSameDay(lastReminder, Timestamp(Calendar.getInstance().time.time))
                            aListener.listener.onRemindClick(aData.id, remindClickable)
                        } ?: aListener.listener.onRemindClick(aData.id, true)
                    } ?: aListener.listener.onRemindClick(aData.id, true)
                }
            }

            // Stricter than case 17: claiming also needs assetLocking == true, and null Boolean
            // criteria count as unmet. Both outcomes go through onActionClick, with "claim" or
            // "remind". A null item or rewardCriteria ends the click.
            18 -> {
                val aData = host as ReferralItemDataResponse?
                val aListener = extra as ReferralListAdapter

                val criteria =
                    aData?.rewardCriteria ?: return
                if (criteria.kyc && criteria.minTransaction == true && criteria.assetLocking == true) {
                    aListener.listener.onActionClick(aData.id, "claim")
                } else {
                    aListener.listener.onActionClick(aData.id, "remind")
                }
            }

            // The adapter's listener must be a ReferralCardsActivity. A missing card image returns
            // before the analytics event is logged. The chosen card's drawable becomes the scratch
            // overlay with a scratch width of 70f, the card grid and prompt are hidden, and the
            // scratch layout is shown with a zoom-in animation.
            19 -> {
                val aListener = host as ScratchCardAdapter
                val bindingInstance = extra as ItemReferralCardBinding

                val ItemReferralCard = aListener.listener as ReferralCardsActivity
                val drawable = bindingInstance.imageView?.drawable ?: return
                ItemReferralCard.analyticsHelper.logEvent("referral_claim_choose_card")
                ItemReferralCard.binding.cardsContainer.visibility = View.GONE
                ItemReferralCard.binding.tvChooseCard.visibility = View.GONE
                ItemReferralCard.binding.scratchLayout.visibility = View.VISIBLE
                ItemReferralCard.binding.tvScratchTitle.setText(ItemReferralCard.getString(R.string.scratch_to_reveal_your_reward))
                ItemReferralCard.binding.scratchView.setScratchDrawable(drawable)
                ItemReferralCard.binding.scratchView.setScratchWidth(70f)
                ItemReferralCard.binding.scratchLayout.visibility = View.VISIBLE
                AnimationUtils.loadAnimation(ItemReferralCard, R.anim.zoom_in).also {
                    ItemReferralCard.binding.scratchLayout.startAnimation(it)
                }
            }

            // Opens the global stock home for the fragment's asset, with NEW_TASK and CLEAR_TOP.
            // If that activity already exists in the task, the activities above it are cleared.
            // The dialog is dismissed only after the launch call.
            20 -> {
                val instance = host as SignalsFragment
                val dialog = extra as BaseTwoButtonBottomSheetDialog

                instance.startActivity(
                    GlobalStockHomeActivity.createIntentWithDefaults(
                        instance.activity,
                        instance.assetId,
                        instance.assetSymbol,
                        instance.assetName,
                        false,
                        instance.entrySource
                    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                )
                dialog.dismiss()
            }

            // The local host is the fragment. The URL is the first value of disclaimerCta in the
            // map's iteration order. A null or empty value ends the click, and a detached fragment
            // with no activity opens nothing. ctaUrl is a var captured by a lambda, so it cannot
            // be smart-cast, hence the second null fallback.
            21 -> {
                val instance = host as InfoDetails
                val host = extra as SignalsFragment

                var ctaUrl: String? = null
                instance.disclaimerCta?.let { map ->
                    ctaUrl = map.values.firstOrNull()
                }
                if (ctaUrl.isNullOrEmpty()) return
                host.activity
                    ?.let { activity ->
                        val intent = WebViewActivity.createIntent(activity, ctaUrl ?: "", instance.title.orEmpty())
                        host.startActivity(intent)
                    }
            }

            // Runs the price alert callback before dismissing the sheet.
            22 -> {
                val onPriceAlertClick = host as () -> Unit
                val dialog = extra as BaseBottomSheetDialog

                onPriceAlertClick()
                dialog.dismiss()
            }

            // Passes the item's analystsInfo to the adapter's info listener, or null when the item
            // itself is null.
            23 -> {
                val instance = host as SignalsPagingAdapter
                val aItem = extra as SignalsAssetItem?

                instance.onAnalystClick.onInfoClicked(aItem?.analystsInfo)
            }

            // Forwards the model's transactionsListData to the holder's click listener only when
            // it is non-null. The return simply ends onClick.
            24 -> {
                val instance = host as TransactionModel
                val holder = extra as TransactionStopLossTakeProfitViewHolder

                instance.transactionsListData?.let {
                    holder.onItemClick.onTransactionClick(it)
                }
                return
            }

            // Shows a one-button sheet with the response's bannerMessage title and description,
            // both null when bannerMessage is absent, and the okay_text button.
            25 -> {
                val instance = host as BalanceMovementDetailActivity
                val aData = extra as BalanceMovementResponse

                BaseSingleButtonBottomSheetDialog(
                    instance, aData.bannerMessage?.title,
                    aData.bannerMessage?.description,
                    instance.getString(R.string.okay_text)
                ).show()
            }

            // Copies the order number view's current text to the clipboard as plain text under the
            // label "label", then confirms with a toast.
            26 -> {
                val instance = host as BalanceMovementDetailActivity
                val txtOrderNo = extra as AppCompatTextView

                val orderId = txtOrderNo.text.toString()
                val clipboardManager = instance.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val data = ClipData.newPlainText("label", orderId)
                clipboardManager.setPrimaryClip(data)
                showToast(instance, 0, instance.getString(R.string.order_no_copied_text))
            }

            // Builds the sheet's title and description from the invoice's infoPopup, passing null
            // for both when infoPopup is absent.
            27 -> {
                val instance = host as BalanceMovementDetailActivity
                val aData = extra as InvoiceDetail

                BaseSingleButtonBottomSheetDialog(
                    instance,
                    aData.infoPopup?.title,
                    aData.infoPopup?.description,
                    ""
                ).show()
            }

            // Returns when the fragment has no context, such as when it is detached. A null popup
            // title is shown as an empty string.
            28 -> {
                val instance = host as LocalProductTransactionDescriptionFragment
                val infoPopup = extra as InfoPopup

                val context = instance.context ?: return
                showInfoBottomSheet(
                    context, infoPopup.title ?: "", infoPopup.description,""
                )
            }

            else -> {
                // Reached for every caseId not matched above. A "wallet" transaction type,
                // compared case-insensitively, with a non-zero cashoutId opens the timeline as
                // "cashout". Otherwise a non-zero quataRelId opens it as "quataRel", and when both
                // checks fail nothing happens. For example, transactionType "WALLET" with
                // cashoutId 0 and quataRelId 42 opens the "quataRel" timeline with id 42.
                val instance = host as OrderDetailActivity
                val aData = extra as TransactionDetailsResponse

                if (instance.transactionType.equals(
                        "wallet",
                        true
                    ) && aData.data.cashoutId != 0L
                ) {
                    val cashoutId = aData.data.cashoutId

                    Intent(instance, TransactionStatusTimelineActivity::class.java)
                        .apply {
                            putExtra("type", "cashout")
                            putExtra("id", cashoutId)
                        }.let {
                            instance.startActivity(it)
                        }
                } else if (aData.data.quataRelId != 0L) {
                    val quataRelId = aData.data.quataRelId

                    Intent(instance, TransactionStatusTimelineActivity::class.java)
                        .apply {
                            putExtra("type", "quataRel")
                            putExtra("id", quataRelId)
                        }.let {
                            instance.startActivity(it)
                        }
                }
            }
        }
    }
}
