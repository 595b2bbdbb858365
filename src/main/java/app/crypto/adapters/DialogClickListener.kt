/*
 * Routes clicks from many unrelated dialogs and list rows through one View.OnClickListener.
 * Whoever builds the listener packs up to four context objects and an integer selector into it,
 * and onClick casts those objects back by position and runs the matching branch. A typical branch
 * saves a checkbox flag or updates selection state, calls into the owning fragment, activity,
 * adapter or view model, and then dismisses the dialog it was given. Apart from the package-level
 * selectedIndex used by the watchlist tab branch, the listener keeps no state beyond the values
 * captured at construction.
 */
package app.crypto.adapters

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.PellaTor.R
import com.PellaTor.databinding.BottomDialogUserReactionFeedbackBinding
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.crypto.adapter.CryptoNewsPaginationAdapter
import com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoBuySellFragment
import com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoBuySellLimitFragment
import com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoBuySellNewFragment
import com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoBuySellProFragment
import com.pellator.Pluang.ui.assets.crypto.cryptoOrderDetails.CryptoOrderDetailActivity
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockBuySellDialogHelper
import com.pellator.Pluang.ui.bank.addBankAccount.AddBankAccountActivity
import com.pellator.Pluang.ui.bank.bankAccountList.BankAccountListActivity
import com.pellator.Pluang.ui.feedsScreen.FeedUserReactionFragment
import com.pellator.Pluang.ui.feedsScreen.FeedUserReactionViewModel
import com.pellator.Pluang.ui.synoRio.watchlist.CustomWatchlistTabAdapter
import com.pellator.Pluang.ui.synoRio.watchlist.selectedIndex
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.ui.profile.identityVerification.verification.basic.KycPictureFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.additionalDocuments.AdditionalDocumentsFragment
import com.pellator.Pluang.ui.profile.userprofile.UserProfileActivity
import com.pellator.Pluang.ui.signals.adapter.SignalsSortByAdapter
import com.pellator.Pluang.ui.watchlist.WatchlistDialogUtil
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.events.EventHelper
import com.pellator.Pluang.utils.events.EventTracker
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.data.remoteConfig.FirebaseRemoteConfigHelper
import com.pellator.data.sharedpreference.SharedPreferenceHelper
import com.pellator.domain.model.assets.crypto.CryptoNewsData
import com.pellator.domain.model.assets.crypto.EstimateCryptoBuySellProResponse
import com.pellator.domain.model.assets.crypto.TransactionCancelOrderRequest
import com.pellator.domain.model.assets.crypto.cryptoWallet.EstimateCryptoBuySellResponse
import com.pellator.domain.model.synoRio.feed.FeedbackQuestions
import com.pellator.domain.model.synoRio.watchlistHome.CustomWatchlistData
import com.pellator.domain.model.signals.ButtonState
import com.pellator.domain.model.signals.SortFilters
import com.pellator.domain.model.userProfile.User
import com.google.android.material.textfield.TextInputEditText

import java.io.File

import kotlin.jvm.internal.Ref

/**
 * Click listener shared by several dialogs and list items; [id] selects the handler
 * and the captured values are read according to it.
 */
class DialogClickListener : View.OnClickListener {
    /**
     * Picks the branch in onClick. The typed news constructor always sets 0. Any value other than
     * 0 through 15, including negatives, falls through to the watchlist cancel branch.
     */
    val id: Int
    /**
     * The four captured values are untyped, and each branch casts them to the types it expects for
     * its selector. If a caller passes the wrong type or order for an id, the click throws
     * ClassCastException instead of failing at construction time.
     */
    val first: Any?
    val second: Any?
    val fourth: Any?
    val third: Any?

    constructor(holder: CryptoNewsPaginationAdapter.NewsViewHolder, data: CryptoNewsData, adapter: CryptoNewsPaginationAdapter, newsData: CryptoNewsData) {
        // The argument order differs from the storage order: adapter goes to fourth and newsData
        // goes to third. This matches what branch 0 reads, so a swap here would break the casts
        // there.
        this.id = 0
        this.first = holder
        this.second = data
        this.fourth = adapter
        this.third = newsData
    }

    /**
     * The general form used by every branch. Callers must put each object in the slot the branch
     * for that id casts from, because onClick checks nothing before casting.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, id: Int) {
        this.id = id
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Each branch returns right after its work, so nothing runs after the when block. Casts happen
     * at click time, so a captured object that is stale or of the wrong type only fails when the
     * user taps.
     */
    override fun onClick(view: View) {
        when (id) {
            0 -> {
                val holder: CryptoNewsPaginationAdapter.NewsViewHolder = first as CryptoNewsPaginationAdapter.NewsViewHolder
                val data: CryptoNewsData = second as CryptoNewsData
                val adapter: CryptoNewsPaginationAdapter = fourth as CryptoNewsPaginationAdapter
                val newsData: CryptoNewsData = third as CryptoNewsData
                // The position is checked because a holder being recycled or removed reports
                // NO_POSITION. A news item with a null link is ignored. The callback gets
                // newsData, not data, even though data is the value checked for the link.
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION && data.link != null) {
                    // The current binding position is passed rather than a position captured
                    // earlier, so an item that moved since binding still reports its present
                    // index.
                    adapter.clickListener.onNewsItemClicked(
                        newsData,
                        holder.bindingAdapterPosition
                    )
                }
                return
            }
            1 -> {
                val fragment: CryptoBuySellFragment = first as CryptoBuySellFragment
                // The checkbox state sits in a one-element array that is read when the click
                // happens, so the dialog's latest checkbox value is what gets saved, not the value
                // at the time the listener was built.
                val isCheckBoxChecked: BooleanArray = second as BooleanArray
                val response: EstimateCryptoBuySellResponse? =
                    third as EstimateCryptoBuySellResponse?
                val bottomSheetDialog: BaseBottomSheetDialog = fourth as BaseBottomSheetDialog
                // Saves the checkbox under the estimated-amount key before navigating. Whichever
                // code decides whether to show this dialog again reads the flag, so the write must
                // happen on confirm.
                fragment.sharedPreferenceHelper.samplePreference.setBooleanValue(
                    "is_show_estimated_amount_dialog_crypto",
                    isCheckBoxChecked[0]
                )
                // The response may be null here, and it is passed on unchanged.
                fragment.navigateToConfirmation(response)
                // The dialog is dismissed only after navigation has been started.
                bottomSheetDialog.dismiss()
                return
            }
            2 -> {
                val fragment: CryptoBuySellLimitFragment = first as CryptoBuySellLimitFragment
                val isCheckBoxChecked: BooleanArray = second as BooleanArray
                val response: EstimateCryptoBuySellResponse =
                    third as EstimateCryptoBuySellResponse
                val bottomSheetDialog: BaseBottomSheetDialog = fourth as BaseBottomSheetDialog
                // The limit and stop order types keep separate "risk popup shown" flags. A
                // non-limit order in this fragment writes the stop key.
                if (fragment.isLimitOrder()) {
                    fragment.sharedPreferenceHelper.samplePreference.setBooleanValue(
                        "is_crypto_limit_order_risk_popup_shown",
                        isCheckBoxChecked[0]
                    )
                } else {
                    fragment.sharedPreferenceHelper.samplePreference.setBooleanValue(
                        "is_crypto_stop_order_risk_popup_shown",
                        isCheckBoxChecked[0]
                    )
                }
                // The buy side confirms by rupiah amount and the sell side by coin quantity, using
                // the same estimate response.
                if (fragment.isBuy) {
                    fragment.openConfirmationForRupiah(
                        response
                    )
                } else {
                    fragment.openConfirmationForQuantity(
                        response
                    )
                }
                bottomSheetDialog.dismiss()
                return
            }
            3 -> {
                val fragment: CryptoBuySellNewFragment = first as CryptoBuySellNewFragment
                val isCheckBoxChecked: BooleanArray = second as BooleanArray
                val response: EstimateCryptoBuySellResponse? =
                    third as EstimateCryptoBuySellResponse?
                val bottomSheetDialog: BaseBottomSheetDialog = fourth as BaseBottomSheetDialog
                // Uses the same preference key as branch 1, so confirming in either buy/sell
                // screen sets one shared flag.
                fragment.sharedPreferenceHelper.samplePreference.setBooleanValue(
                    "is_show_estimated_amount_dialog_crypto",
                    isCheckBoxChecked[0]
                )
                fragment.openConfirmationScreen(
                    response
                )
                bottomSheetDialog.dismiss()
                return
            }
            4 -> {
                val fragment: CryptoBuySellProFragment = first as CryptoBuySellProFragment
                val isCheckBoxChecked: BooleanArray = second as BooleanArray
                val response: EstimateCryptoBuySellProResponse =
                    third as EstimateCryptoBuySellProResponse
                val bottomSheetDialog: BaseBottomSheetDialog = fourth as BaseBottomSheetDialog
                // Three order kinds map to three flags, checked in this order: market first, then
                // limit, otherwise stop. For example, a limit order that also reports market
                // writes only the market key.
                if (fragment.isMarketOrder()) {
                    fragment.sharedPreferenceHelper.samplePreference.setBooleanValue(
                        "is_market_order_risk_popup_shown",
                        isCheckBoxChecked[0]
                    )
                } else {
                    if (fragment.isLimitOrder()) {
                        fragment.sharedPreferenceHelper.samplePreference.setBooleanValue(
                            "is_crypto_limit_order_risk_popup_shown",
                            isCheckBoxChecked[0]
                        )
                    } else {
                        fragment.sharedPreferenceHelper.samplePreference.setBooleanValue(
                            "is_crypto_stop_order_risk_popup_shown",
                            isCheckBoxChecked[0]
                        )
                    }
                }
                // Unlike the other buy/sell branches, this opens a confirmation dialog rather than
                // a confirmation screen, and it takes the pro estimate type.
                fragment.showConfirmationDialog(
                    response
                )
                bottomSheetDialog.dismiss()
                return
            }
            5 -> {
                val dialog: BaseTwoButtonBottomSheetDialog =
                    first as BaseTwoButtonBottomSheetDialog
                val cryptocurrency: String? = second as String?
                val activity: CryptoOrderDetailActivity = third as CryptoOrderDetailActivity
                val orderId: String? = fourth as String?
                dialog.dismiss()
                val request: TransactionCancelOrderRequest =
                    TransactionCancelOrderRequest()
                request.cryptocurrency = cryptocurrency
                // A null order id is sent as an empty string rather than skipped, so the view
                // model always receives a call.
                activity.orderDetailViewModel.cancelOrder(orderId.orEmpty(), request)
                // The cancel event is tracked right after the request is issued, so it is recorded
                // whether or not the cancellation later succeeds.
                activity.trackEvent("advanceorder_cancelled")
                return
            }
            6 -> {
                val bottomDialog: BaseBottomSheetDialog = first as BaseBottomSheetDialog
                val sharedPreferenceHelper: SharedPreferenceHelper = second as SharedPreferenceHelper
                val isCheckBoxChecked: BooleanArray = third as BooleanArray
                val dialogHelper: GlobalStockBuySellDialogHelper =
                    fourth as GlobalStockBuySellDialogHelper
                // The dialog closes first, then the checkbox is saved, then the listener is
                // notified. The notification goes out even if the flag is false.
                bottomDialog.dismiss()
                sharedPreferenceHelper.samplePreference.setBooleanValue("is_show_action_needed_for_balance_gss", isCheckBoxChecked[0])
                // The helper's listener is optional, so with no listener set only the dismissal
                // and the preference write happen.
                val dialogListener: GlobalStockBuySellDialogHelper.DialogListener? = dialogHelper.dialogListener
                if (dialogListener != null) {
                    // No bundle is sent; the action string alone tells the receiver that the
                    // conversion should proceed.
                    dialogListener.onActionWithBundle(null, "id_conversion_proceed")
                }
                return
            }
            7 -> {
                val activity: BankAccountListActivity = first as BankAccountListActivity
                val firstImage: AppCompatImageView = second as AppCompatImageView
                val secondImage: AppCompatImageView = third as AppCompatImageView
                val bottomSheetDialog: BaseBottomSheetDialog = fourth as BaseBottomSheetDialog
                // A bank type must be chosen first. A null filter and an empty filter both count
                // as not chosen; the ignore-case compare against an empty string is just an
                // emptiness test.
                val bankFilter: String? = activity.bankFilter
                if (bankFilter != null && !bankFilter.equals(
                        "",
                        ignoreCase = true
                    )
                ) {
                    // With no loaded user, nothing is opened, but the selection below is still
                    // reset and the dialog still closes.
                    val user: User? = activity.user
                    if (user != null) {
                        // Opens the add-account screen in "add" mode with the chosen bank filter
                        // and the user's KYC status. The filter is read here, before it is cleared
                        // below.
                        activity.startActivity(
                            AddBankAccountActivity.newIntent(
                                activity,
                                "add",
                                null,
                                user.ojkKycStatus,
                                "",
                                activity.identityName,
                                activity.bankFilter
                            )
                        )
                    }
                    // Both radio-style images go back to the unselected circle so the sheet starts
                    // clean if it is shown again.
                    firstImage.setImageDrawable(activity.getDrawable(R.drawable.ic_unselected_circle))
                    secondImage.setImageDrawable(activity.getDrawable(R.drawable.ic_unselected_circle))
                    // Clearing the filter and the flag after starting the activity means a new add
                    // flow needs a fresh selection.
                    activity.bankFilter = ""
                    activity.isBankTypeSelected = false
                    bottomSheetDialog.dismiss()
                } else {
                    // Without a selection the dialog stays open and only a toast is shown.
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.please_select_bank_account_type),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                return
            }
            8 -> {
                val dialog: BaseBottomSheetDialog = first as BaseBottomSheetDialog
                val binding: BottomDialogUserReactionFeedbackBinding =
                    second as BottomDialogUserReactionFeedbackBinding
                val fragment: FeedUserReactionFragment = third as FeedUserReactionFragment
                val feedbackQuestions: FeedbackQuestions = fourth as FeedbackQuestions
                // A click that arrives after the dialog has closed does nothing.
                if (dialog.isShowing) {
                    val radioGroup: RadioGroup = binding.rgQuestions
                    // With nothing checked, checkedRadioButtonId is -1 and the lookup returns
                    // null, so the click is ignored and the dialog stays open.
                    val selectedOption: TextView? =
                        radioGroup.findViewById<AppCompatRadioButton>(radioGroup.checkedRadioButtonId)
                    if (selectedOption != null) {
                        val optionSelected: String
                        // The choice is matched by its displayed text against the localized
                        // "others" string, not by view id. An option whose label equals that
                        // string therefore takes the free-text path.
                        if (selectedOption.text == fragment.resources.getString(R.string.others)) {
                            optionSelected = binding.editText.text.toString()
                            // Empty free text blocks submission. Text made only of spaces is not
                            // empty and is submitted as typed.
                            if (optionSelected.length == 0) {
                                // The hint swap is
                                // shown and the dialog stays open.
                                binding.thirdTextView.visibility = View.VISIBLE
                                // The two text views swap so the error view shows in place of the
                                // normal one. The early return skips both submission and
                                // dismissal.
                                binding.firstTextView.visibility = View.GONE
                                return
                            }
                        } else {
                            // For a predefined option, the answer sent is the radio button's
                            // label.
                            optionSelected = selectedOption.text.toString()
                        }
                        val feedUserReactionViewModel: FeedUserReactionViewModel =
                            fragment.viewModel
                        val question: String? = feedbackQuestions.question
                        val type: String? = feedbackQuestions.type
                        val feedId: String? = fragment.feedId
                        val selectedReaction: String? = fragment.selectedReaction
                        val lang: String = fragment.lang
                        // Sends the question and type from the captured questions object together
                        // with the answer, feed id, reaction and language from the fragment. The
                        // dialog closes right after the call is made, without waiting for a
                        // result.
                        feedUserReactionViewModel.submitFeedbackQuestions(
                            question,
                            type,
                            optionSelected,
                            feedId,
                            selectedReaction,
                            lang
                        )
                        dialog.dismiss()
                    }
                }
                return
            }
            9 -> {
                val onCustomWatchlistTabClicked: (Int) -> Unit = first as (Int) -> Unit
                val holder: CustomWatchlistTabAdapter.CustomWatchlistTabViewHolder =
                    second as CustomWatchlistTabAdapter.CustomWatchlistTabViewHolder
                val list: List<CustomWatchlistData> =
                    third as List<CustomWatchlistData>
                val data: CustomWatchlistData = fourth as CustomWatchlistData
                // The tab callback runs before the selection state changes, with the
                // binding-adapter position of the tapped row.
                onCustomWatchlistTabClicked.invoke(holder.bindingAdapterPosition)
                // selectedIndex is a package-level variable shared with the tab adapter, where -1
                // means no tab is selected. The old tab is cleared through the list by that index.
                val previousIndex: Int = selectedIndex
                if (previousIndex != -1) {
                    list.get(previousIndex).isSelected = false
                }
                // The stored index uses the absolute adapter position, while the callback above
                // received the binding-adapter position. The two match only when this adapter is
                // not nested inside a concatenated adapter.
                selectedIndex = holder.absoluteAdapterPosition
                // The data flag and the container's selected state are both set, so the row looks
                // selected right away, even before the full rebind below redraws it.
                data.isSelected = true
                holder.binding.tabContainer.isSelected = true
                val bindingAdapter: RecyclerView.Adapter<*>? = holder.bindingAdapter
                if (bindingAdapter != null) {
                    // A full refresh redraws both the old and the new tab, since only their
                    // indexes are known rather than their holders.
                    bindingAdapter.notifyDataSetChanged()
                }
                return
            }
            10 -> {
                val documentType: String? = first as String?
                val fragment: KycPictureFragment = second as KycPictureFragment
                val imagePath: String = third as String
                val dialog: BaseFullScreenDialog = fourth as BaseFullScreenDialog
                // The matching is case-insensitive and by substring, and "NationalID" is checked
                // first. A type containing both "NationalID" and "Selfie" takes the ID path, and a
                // type with neither only dismisses the dialog.
                if (documentType != null && documentType.contains(
                        "NationalID",
                        ignoreCase = true
                    )
                ) {
                    // The same ID upload is tracked under a different field name depending on
                    // whether the user is Indonesian.
                    if (fragment.isIndonesian) {
                        fragment.trackFieldClick("ktp_upload")
                    } else {
                        fragment.trackFieldClick("passport_upload")
                    }
                    val file: File = File(imagePath)
                    // The file is stored on the fragment before compression, and the later steps
                    // read it back from the fragment, so they see whatever compressFileWithConfig
                    // left at that path.
                    fragment.nationalIdImageFile = file
                    // The size is tracked before and after compression so the two events can be
                    // compared for the same file.
                    fragment.trackImageSize(
                        KycPictureFragment.getFileSizeKb(file),
                        "KTP",
                        "before_compression"
                    )
                    ImageHelper.compressFileWithConfig(
                        fragment.nationalIdImageFile,
                        fragment.remoteConfigHelper
                    )
                    fragment.trackImageSize(
                        KycPictureFragment.getFileSizeKb(fragment.nationalIdImageFile),
                        "KTP",
                        "after_compression"
                    )
                    // The compressed file is passed to the image check along with the original
                    // document type string.
                    fragment.openImageChecking(
                        fragment.nationalIdImageFile,
                        documentType
                    )
                } else if (documentType != null && documentType.contains(
                        "Selfie",
                        ignoreCase = true
                    )
                ) {
                    fragment.trackFieldClick("selfie_upload")
                    val file: File = File(imagePath)
                    fragment.selfieImageFile = file
                    fragment.trackImageSize(
                        KycPictureFragment.getFileSizeKb(file),
                        "selfie",
                        "before_compression"
                    )
                    ImageHelper.compressFileWithConfig(
                        fragment.selfieImageFile,
                        fragment.remoteConfigHelper
                    )
                    fragment.trackImageSize(
                        KycPictureFragment.getFileSizeKb(fragment.selfieImageFile),
                        "selfie",
                        "after_compression"
                    )
                    fragment.openImageChecking(
                        fragment.selfieImageFile,
                        documentType
                    )
                }
                // The dialog closes in every case, including when the type matched neither branch.
                dialog.dismiss()
                return
            }
            11 -> {
                val documentType: String? = first as String?
                val fragment: AdditionalDocumentsFragment = second as AdditionalDocumentsFragment
                val imagePath: String = third as String
                val dialog: BaseFullScreenDialog = fourth as BaseFullScreenDialog
                if (documentType != null && documentType.contains(
                        "parentalForm",
                        ignoreCase = true
                    )
                ) {
                    // Same substring, case-insensitive matching as branch 10, with "parentalForm"
                    // checked before "familyCertificate".
                    val file: File = File(imagePath)
                    fragment.parentalLetter = file
                    // Uses plain compression with no remote config, unlike the KYC picture branch.
                    ImageHelper.compressFile(file)
                    // After the parental letter, the tips dialog for the family certificate
                    // appears only while that certificate is still missing. If it was already
                    // captured, nothing further is triggered here.
                    if (fragment.parentalLetter != null && fragment.familyCertificate == null) {
                        // The final argument is the document type that the next capture will
                        // carry, and it matches the second check below.
                        fragment.showPhotoTipsDialog(
                            fragment.getString(R.string.photo_should_be_readable),
                            R.drawable.ic_family_certificate,
                            fragment.getString(R.string.take_picture_in_good_light),
                            fragment.getString(R.string.form_must_be_valid),
                            "familyCertificate"
                        )
                    }
                } else if (documentType != null && documentType.contains(
                        "familyCertificate",
                        ignoreCase = true
                    )
                ) {
                    val file2: File = File(imagePath)
                    fragment.familyCertificate = file2
                    ImageHelper.compressFile(file2)
                    // Submission is triggered only by capturing the family certificate. This
                    // assumes the parental letter was taken first, as the flow above arranges.
                    fragment.submitAdditionalDocuments()
                }
                dialog.dismiss()
                return
            }
            12 -> {
                val activity: UserProfileActivity = first as UserProfileActivity
                val button: AppCompatButton? = second as AppCompatButton?
                val profileImage: AppCompatImageView? = third as AppCompatImageView?
                val removeImage: AppCompatImageView? = fourth as AppCompatImageView?
                activity.avatarUrl = ""
                activity.updateSaveButtonState(button)
                // All three views are optional. Null views are skipped, while the state change
                // above still applies.
                if (profileImage != null) {
                    profileImage.isEnabled = true
                    profileImage.setImageDrawable(
                        ContextCompat.getDrawable(
                            activity,
                            R.drawable.ic_profile_with_camera
                        )
                    )
                }
                // The remove icon is hidden because there is no longer a picture to remove.
                removeImage?.hideView()
                return
            }
            13 -> {
                // The dialog is wrapped in a reference holder whose element is read only at click
                // time, so the dialog can be assigned after this listener is created, as long as
                // that happens before the tap.
                val onbaordingDialog: Ref.ObjectRef<BaseFullScreenDialog> =
                    first as Ref.ObjectRef<BaseFullScreenDialog>
                val context: Context = second as Context
                val activity: FragmentActivity = third as FragmentActivity
                val remoteConfigHelper: FirebaseRemoteConfigHelper =
                    fourth as FirebaseRemoteConfigHelper
                onbaordingDialog.element.dismiss()
                // The URL comes from remote config at click time, so a change in config takes
                // effect without rebuilding the listener. The intent is started from the given
                // context, while the activity is used to build it.
                context.startActivity(
                    WebViewActivity.createChatIntent(
                        activity,
                        remoteConfigHelper.remoteConfig.getString("SIGNALS_ONBOARDING_LEARN_MORE"),
                        true,
                        false
                    )
                )
                return
            }
            14 -> {
                val adapter: SignalsSortByAdapter = first as SignalsSortByAdapter
                val holder: SignalsSortByAdapter.SignalsBottomSheetItemsViewHolder =
                    second as SignalsSortByAdapter.SignalsBottomSheetItemsViewHolder
                val filterDetail: Ref.ObjectRef<SortFilters> = third as Ref.ObjectRef<SortFilters>
                val clickAction: SignalsSortByAdapter.ChooseClickListener =
                    fourth as SignalsSortByAdapter.ChooseClickListener
                // Every row except the tapped one is reset to unselected and INITIAL and redrawn,
                // so at most one sort option stays active.
                val size: Int = adapter.filters.size
                // Reset every other sort option
                for (index in 0 until size) {
                    if (holder.bindingAdapterPosition != index) {
                        adapter.filters.get(index).isSelected = false
                        adapter.filters.get(index).buttonStates = ButtonState.INITIAL
                        adapter.notifyItemChanged(index)
                    }
                }
                val filters: List<SortFilters> = adapter.filters
                // A missing state is treated as INITIAL so the when block below always matches a
                // known state.
                if (filterDetail.element.buttonStates == null) {
                    filterDetail.element.buttonStates = ButtonState.INITIAL
                }
                // Cycle example: INITIAL becomes DESCENDING without setting an order; DESCENDING
                // sets order "desc" and becomes ASCENDING; ASCENDING sets order "asc" and becomes
                // DESCENDING. Any other state is left unchanged.
                when (filterDetail.element.buttonStates) {
                    ButtonState.INITIAL -> {
                        filterDetail.element.buttonStates = ButtonState.DESCENDING
                    }
                    ButtonState.ASCENDING -> {
                        filterDetail.element.order = "asc"
                        filterDetail.element.buttonStates = ButtonState.DESCENDING
                    }
                    ButtonState.DESCENDING -> {
                        filterDetail.element.order = "desc"
                        filterDetail.element.buttonStates = ButtonState.ASCENDING
                    }
                    else -> {
                    }
                }
                // An unselected option always becomes selected. An already selected one is turned
                // off and reset to INITIAL only when its new state is not DESCENDING and the
                // adapter's entry at the tapped position is not ASCENDING.
                if (filterDetail.element.isSelected) {
                    if (filterDetail.element.buttonStates != ButtonState.DESCENDING &&
                        filters.get(holder.bindingAdapterPosition).buttonStates != ButtonState.ASCENDING
                    ) {
                        filterDetail.element.isSelected = false
                        filterDetail.element.buttonStates = ButtonState.INITIAL
                    }
                } else {
                    filterDetail.element.isSelected = true
                }
                // The tapped row is redrawn after its state is settled, and the listener gets the
                // final selection flag, the button state and the position.
                adapter.notifyItemChanged(holder.bindingAdapterPosition)
                clickAction.onSortSelected(
                    filterDetail.element.isSelected,
                    filterDetail.element.buttonStates,
                    holder.bindingAdapterPosition
                )
                return
            }
            15 -> {
                val eventHelper: EventTracker = first as EventHelper
                val watchlistDialogUtil: WatchlistDialogUtil = second as WatchlistDialogUtil
                val editText: AppCompatEditText? = third as TextInputEditText?
                val dialog: BaseBottomSheetDialog = fourth as BaseBottomSheetDialog
                // The same "save" value is sent twice, once as a map and once as a bundle keyed by
                // the shared CTA key, to a single tracking call.
                val hashMap: HashMap<String, Any> = HashMap()
                val cta: String = EventTracker.keyCta
                hashMap.put(cta, "save")
                val bundle: Bundle = Bundle()
                bundle.putString(cta, "save")
                eventHelper.trackEventWithParamsAndBundle("create_watchlist_popup_clicked", hashMap, bundle)
                // postValue delivers the trimmed name to observers asynchronously, so they may see
                // it after the dialog has closed.
                watchlistDialogUtil.nameLiveData.postValue(editText?.text.toString().trim())
                dialog.dismiss()
                return
            }
            else -> {
                // The fallback branch handles every selector not listed above. Only the exact,
                // case-sensitive "AddSection" type gets the add-section event; every other type is
                // tracked as a section rename.
                val type: String = first as String
                val watchlistDialogUtil: WatchlistDialogUtil = second as WatchlistDialogUtil
                val eventHelper: EventHelper = third as EventHelper
                val dialog: BaseBottomSheetDialog = fourth as BaseBottomSheetDialog
                if (type == "AddSection") {
                    // Both events record the "cancel" CTA, so this branch only tracks the tap and
                    // closes the dialog without changing the watchlist.
                    WatchlistDialogUtil.trackCtaEvent(
                        "edit_watchlist_add_section_popup_clicked",
                        eventHelper,
                        "cancel"
                    )
                } else {
                    WatchlistDialogUtil.trackCtaEvent(
                        "edit_section_name_popup_clicked",
                        eventHelper,
                        "cancel"
                    )
                }
                dialog.dismiss()
                return
            }
        }
    }
}
