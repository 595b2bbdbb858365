/*
 * Routes view clicks for many screens through one View.OnClickListener: each instance holds an
 * integer kind and up to three captured values, and onClick casts those values back to the types
 * that kind expects and runs the matching handler. The first constructor fixes kind 1 with helper,
 * source and page. The general constructor takes the slots and kind directly, so the caller must
 * put objects of the right types in the right slots or the casts fail when the view is clicked. A
 * kind with no branch in onClick does nothing. List-row handlers skip their work when the holder's
 * binding adapter position is RecyclerView.NO_POSITION.
 */
package app.click

import app.dispatch.StartDispatchRunnable

import android.app.Activity
import android.app.Dialog
import android.os.AsyncTask
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ActivityExploreCategoryDetailsBinding
import com.PellaTor.databinding.LayoutSynoRioNuxBinding
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.base.dialogs.BaseTwoButtonDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome.GlobalStockOnboardingPagesHelper
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome.GlobalStockOnboardingPagesHelper.Companion.LeverageEducationAction
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome.GlobalStockOnboardingPagesHelper.Companion.LeverageEducationSource
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome.GlobalStockOnboardingPagesHelper.Companion.OnboardingEventAction
import com.pellator.Pluang.ui.bank.addBankAccount.AddBankAccountActivity
import com.pellator.Pluang.ui.bank.bankAccountList.BankAccountListActivity
import com.pellator.Pluang.ui.bank.bankAccountList.BankAccountListAdapter
import com.pellator.Pluang.ui.explore.BottomDialogOptionPickerAdapterV5
import com.pellator.Pluang.ui.explore.ExploreCategoryDetailsActivity
import com.pellator.Pluang.ui.explore.discover.adapter.ExploreCategoryAdapter
import com.pellator.Pluang.ui.explore.discover.adapter.ExploreNewsAdapter
import com.pellator.Pluang.ui.explore.exploreListing.ExploreBucketAdapter
import com.pellator.Pluang.ui.explore.exploreListing.adapter.ExploreAssetAdapter
import com.pellator.Pluang.ui.explore.exploreListing.adapter.SearchHistoryAdapter
import com.pellator.Pluang.ui.home.HomeActivity
import com.pellator.Pluang.ui.synoRio.SynoRioFragment
import com.pellator.Pluang.ui.synoRio.adapters.QuickButtonsAdapter
import com.pellator.Pluang.ui.synoRio.adapters.feedAdapters.HomeFeedNewsAdapter
import com.pellator.Pluang.ui.synoRio.helpers.DialogHelper
import com.pellator.Pluang.ui.missions.MissionsDetailsActivity
import com.pellator.Pluang.ui.notificationCenter.NotificationAdapter
import com.pellator.Pluang.ui.onBoardingProcess.login.LoginActivity
import com.pellator.Pluang.ui.oblaLix.adapter.viewholders.OblaLixBannerViewHolder
import com.pellator.Pluang.ui.oblaLix.adapter.viewholders.OblaLixListViewHolder
import com.pellator.Pluang.ui.pocket.PockeSellAssetListFragment
import com.pellator.Pluang.ui.pocket.PocketSellActivity
import com.pellator.Pluang.ui.pocket.PocketSellInputFragment
import com.pellator.Pluang.ui.pockets.showPocketInfoDialog
import com.pellator.Pluang.ui.portfolio.Utills.PortfolioHelper
import com.pellator.Pluang.ui.portfolio.adapter.overview.PortfolioAssetAllocationAdapter
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.ui.profile.identityVerification.AdditionalVerification
import com.pellator.Pluang.ui.profile.identityVerification.IdentityVerificationActivity
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.ui.transactionHistory.NewTransactionActivity
import com.pellator.Pluang.utils.isDarkMode
import com.pellator.Pluang.utils.orZero
import com.pellator.Pluang.utils.replaceFragment
import com.pellator.Pluang.utils.events.EventHelper
import com.pellator.Pluang.utils.events.EventTracker
import com.pellator.data.sharedpreference.SharedPreferenceHelper
import com.pellator.domain.model.Values
import com.pellator.domain.model.assets.mutualFunds.FundDefaultBankAddRequest
import com.pellator.domain.model.assets.stock.globalStock.LeverageOnboardingPages
import com.pellator.domain.model.explore.AssetCategoriesData
import com.pellator.domain.model.explore.BucketItem
import com.pellator.domain.model.explore.SubAssetItem
import com.pellator.domain.model.synoRio.BottomDialogModel
import com.pellator.domain.model.synoRio.ClickAction
import com.pellator.domain.model.synoRio.SynoRioUserBoardingResponse
import com.pellator.domain.model.synoRio.QuickButtons
import com.pellator.domain.model.synoRio.feed.SynoRioFeedNewsItem
import com.pellator.domain.model.synoRio.nux.ClaimRewardRequest
import com.pellator.domain.model.synoRio.nux.ClaimRewardResponse
import com.pellator.domain.model.synoRio.nux.SynoRioNuxEventRequest
import com.pellator.domain.model.notifications.Notification
import com.pellator.domain.model.pocket.AssetWiseSellDetail
import com.pellator.domain.model.portfolio.PortfolioSpreadData
import com.pellator.domain.model.userBankAccount.AccountNameValidationResponse
import com.pellator.domain.model.userBankAccount.UserBank
import com.pellator.domain.utils.KycFlowType
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import java.util.HashMap

class ClickDispatcher : View.OnClickListener {
    // Selects which click handler runs; the other fields hold the values that handler captured.
    @JvmField
    val kind: Int

    /**
     * What each slot holds depends on kind; for example, kind 3 puts the activity here, kind 13
     * the boarding response and kind 25 the spread data.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    constructor(
        page: LeverageOnboardingPages,
        helper: GlobalStockOnboardingPagesHelper,
        source: LeverageEducationSource,
    ) {
        // The slots are filled as helper, source, page because the kind 1 branch in onClick casts
        // first, second and third in exactly that order.
        kind = 1
        first = helper; second = source; third = page
    }

    /**
     * Nothing here ties kind to the slot types, so a mismatch only shows up as a failed cast
     * inside onClick on the first click.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Each branch casts its slots on every click, so a null left in a slot that is cast to a
     * non-null type fails at the cast.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // Kind 0 logs the CLOSE leverage education event for the stored source first and
                // then dismisses the dialog held in third.
                val h = first as GlobalStockOnboardingPagesHelper
                val src = second as LeverageEducationSource
                (third as Dialog).let { dlg ->
                    h.trackLeverageEducationEvent(src, LeverageEducationAction.CLOSE)
                    dlg.dismiss()
                }
            }
            1 -> {
                val page = third as LeverageOnboardingPages
                val h = first as GlobalStockOnboardingPagesHelper
                val src = second as LeverageEducationSource
                // Kind 1 is filtered by takeIf, so a null or empty learnMoreUrl makes the click do
                // nothing: no LEARN_MORE event is logged and no web view opens.
                page.learnMoreUrl?.takeIf { it.isNotEmpty() }?.let {
                    h.trackLeverageEducationEvent(src, LeverageEducationAction.LEARN_MORE)
                    // The helper's context starts the screen rather than v.context; the safe cast
                    // hands createIntent null when that context is not an Activity.
                    val context = h.context
                    context.startActivity(
                        WebViewActivity.createIntent(
                            context as? Activity, page.learnMoreUrl, true, false))
                }
            }
            2 -> {
                // In kind 2 the CLOSE onboarding event is logged and the dialog dismissed before
                // the optional callback in third runs, so the callback sees the dialog already
                // closed; a null callback just ends the handler.
                val helper = first as GlobalStockOnboardingPagesHelper

                val dialog = second as BaseFullScreenDialog
                val click = third as Function0<Unit>?

                helper.trackOnboardingEvent(OnboardingEventAction.CLOSE)
                dialog.dismiss()

                click?.invoke()
            }
            3 -> {
                // Kind 3 closes the confirmation sheet, then fills the activity with the account
                // name and number from the response's irisResult.
                val activity = first as AddBankAccountActivity
                val dialog = second as BaseTwoButtonBottomSheetDialog
                val response = third as AccountNameValidationResponse
                dialog.dismiss()
                activity.setAccountDetails(response.irisResult.accountName, response.irisResult.accountNo)
            }
            // Kind 4 hands the activity, sheet and default-bank request to the static
            // confirmDefaultBank, which holds all the logic for this click.
            4 -> BankAccountListActivity.confirmDefaultBank(
                first as BankAccountListActivity,
                second as BaseTwoButtonBottomSheetDialog,
                third as FundDefaultBankAddRequest,
            )
            6 -> {
                // In kind 6, an option row reports its key when the model has one and only its
                // position when the key is null.
                val adapter = first as BottomDialogOptionPickerAdapterV5
                val holder = second as BottomDialogOptionPickerAdapterV5.MyViewHolder
                val model = third as BottomDialogModel
                // A holder that is no longer bound reports NO_POSITION, so the click is dropped
                // instead of being passed on as -1.
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    val key = model.key
                    val listener = adapter.itemClickListener
                    if (key != null) {
                        listener.onKeySelected(holder.bindingAdapterPosition, key)
                    } else {
                        listener.onPositionSelected(holder.bindingAdapterPosition)
                    }
                }
            }
            8 -> {
                // Kind 8 checks the row is still bound but forwards only the bucket code to the
                // category callback, not the position.
                val holder = first as ExploreCategoryAdapter.CategoryViewHolder
                val adapter = second as ExploreCategoryAdapter
                val item = third as BucketItem
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    adapter.onCategoryClick.invoke(item.bucketCode)
                }
            }
            9 -> {
                // Kind 9 forwards the captured news item to the listener only while the row is
                // still bound.
                val holder = first as ExploreNewsAdapter.ExploreNewsViewHolder
                val listener = second as HomeFeedNewsAdapter.NewsClickListener
                val item = third as SynoRioFeedNewsItem
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    holder.bindingAdapterPosition
                    listener.onNewsClick(item)
                }
            }
            10 -> {
                // Kind 10 keeps a single selection. The row at previousPosition is cleared and
                // redrawn, the clicked row is marked and redrawn, and previousPosition becomes the
                // new selection. For example, moving from row 2 to row 5 sets
                // buckets[2].isSelected false and buckets[5] true, notifies both rows and leaves
                // previousPosition at 5.
                val holder = first as ExploreBucketAdapter.ExploreBucketViewHolder
                val adapter = second as ExploreBucketAdapter
                val bucket = third as BucketItem
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    adapter.selectedPosition = holder.bindingAdapterPosition
                    val buckets = adapter.buckets
                    // A previousPosition of -1 means no row was selected before, so on the first
                    // click only the new row is updated.
                    if (adapter.previousPosition != -1) {
                        // A null buckets list skips the flag change, but the row is still
                        // notified.
                        buckets?.get(adapter.previousPosition)?.isSelected = false
                        adapter.notifyItemChanged(adapter.previousPosition)
                    }
                    // NO_POSITION is -1 and was excluded above, so this branch runs for every
                    // click that gets this far.
                    if (adapter.selectedPosition != -1) {
                        buckets?.get(adapter.selectedPosition)?.isSelected = true
                        adapter.notifyItemChanged(adapter.selectedPosition)
                        adapter.previousPosition = adapter.selectedPosition
                    }
                    // The callback receives the bucket code and the clicked position after the
                    // selection flags and redraws are done.
                    adapter.onBucketClick.invoke(bucket.bucketCode, holder.bindingAdapterPosition)
                }
            }
            11 -> {
                // Kind 11 uses a different slot order from the other row handlers: the asset item
                // is second and the adapter third. The listener gets the item's clickAction and
                // info.
                val holder = first as ExploreAssetAdapter.ExploreAssetViewHolder
                val assetItem = second as SubAssetItem
                val adapter = third as ExploreAssetAdapter
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    val listener = adapter.clickListener
                    val clickAction = assetItem.clickAction
                    val info = assetItem.info
                    assetItem.assetCategory
                    listener.onAssetClick(clickAction, info)
                }
            }
            12 -> {
                // In kind 12, third may be null, and the callback then gets null for both info and
                // clickAction. The callback is cast to an untyped two-argument function so both
                // nullable values can be passed.
                val holder = first as SearchHistoryAdapter.SearchHistoryViewHolder
                val adapter = second as SearchHistoryAdapter
                val data = third as AssetCategoriesData?
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    (adapter.onHistoryItemClick as Function2<Any?, Any?, Any?>)
                        .invoke(data?.info, data?.clickAction)
                }
            }
            13 -> {
                // Kind 13 routes the NUX button by its click action target; a null or empty
                // target, or any string other than the five matched below, does nothing.
                val response = first as SynoRioUserBoardingResponse
                val fragment = second as SynoRioFragment
                val binding = third as LayoutSynoRioNuxBinding
                val target = response.button?.clickAction?.target
                if (!target.isNullOrEmpty()) {
                    when (target) {
                        "EXPLORE_SCREEN" -> {
                            // EXPLORE_SCREEN writes the fragment's selectedTab into the activity
                            // intent's selectedTab extra before switching the bottom navigation to
                            // the explore item; nothing happens if the host activity is null.
                            val activity = fragment.activity as HomeActivity?
                            if (activity != null) {
                                activity.intent.putExtra("selectedTab", fragment.selectedTab)
                                activity.binding.activityHomeBnv.selectedItemId = R.id.menu_explore
                            }
                        }
                        "wallet_screen" -> {
                            // The wallet event and tab switch need an attached fragment, but
                            // trackNuxCtaClick below runs whether or not that check passes.
                            if (fragment.activity != null && fragment.isAdded) {
                                fragment.eventHelper.logEvent("home_wallet_shortcut_clicked")
                                (fragment.activity as HomeActivity?)?.selectBottomTab(R.id.menu_wallet)
                            }
                            fragment.trackNuxCtaClick("top_up_wallet")
                        }
                        "CLAIM_SCREEN" -> {
                            // CLAIM_SCREEN turns off clicks on the NUX button before asking the
                            // view model to claim the reward for response.missionId.
                            binding.btnNuxAction.isClickable = false
                            val request = ClaimRewardRequest(response.missionId)
                            fragment.viewModel.claimReward(request)
                        }
                        "KYC1_SCREEN" -> {
                            // requireActivity throws if the fragment has no activity, unlike the
                            // null-checked branches above.
                            val activity = fragment.requireActivity()
                            fragment.startActivity(
                                KycLevelOneActivity.createIntent(activity, KycFlowType.BASIC_VERIFICATION, true))
                            fragment.trackNuxCtaClick("submit_kyc")
                        }
                        "KYC_COMPLETED" -> if (fragment.context != null) {
                            // KYC_COMPLETED acts only while the fragment has a context. It greys
                            // the button out (not clickable, not activated, secondary text color)
                            // before sending the kycCompleted event and tracking the click.
                            val request = SynoRioNuxEventRequest("kycCompleted")
                            val button = binding.btnNuxAction
                            button.isClickable = false
                            button.isActivated = false
                            button.setTextColor(ContextCompat.getColor(button.context, R.color.secondaryTextColor))
                            fragment.viewModel.sendNuxEvent(request)
                            fragment.trackNuxCtaClick("kyc_complete")
                        }
                    }
                }
            }
            15 -> {

                // Kind 15 posts the reward amount to showAccounts and closes the sheet only when
                // amount is non-null and non-empty; otherwise the sheet stays open.
                val claimRewardResponse = first as ClaimRewardResponse
                val dialog = second as DialogHelper
                val mBottomSheet = third as BaseBottomSheetDialog

                if (claimRewardResponse.amount != null) {
                    val amount = claimRewardResponse.amount!!
                    if (amount.isNotEmpty()) {
                        dialog.showAccounts.postValue(claimRewardResponse.amount)
                        mBottomSheet.dismiss()
                    }
                }
            }
            16 -> {
                // Kind 16 gives the adapter's listener the notification together with the holder's
                // position at click time.
                val adapter = first as NotificationAdapter
                val notification = second as Notification
                val holder = third as NotificationAdapter.NotificationViewHolder
                adapter.listener.onNotificationClick(notification, holder.position)
            }
            17 -> {
                // Kind 17 closes the dialog, then runs StartDispatchRunnable kind 7 with the
                // Google account and activity on AsyncTask's serial background executor, off the
                // main thread.
                val dialog = first as BaseTwoButtonDialog
                val activity = second as LoginActivity
                val account = third as GoogleSignInAccount
                dialog.dismiss()
                AsyncTask.execute(StartDispatchRunnable(7, account, activity))
            }
            20 -> {
                // Kind 20 needs a bound row, a non-null banner and a non-null clickAction before
                // it calls the callback.
                val viewHolder = first as OblaLixBannerViewHolder
                val banner = second as Values?
                val onClick = third as Function1<ClickAction, Unit>
                if (viewHolder.bindingAdapterPosition != RecyclerView.NO_POSITION && banner != null) {
                    val clickAction = banner.clickAction
                    if (clickAction != null) {
                        onClick.invoke(clickAction)
                    }
                }
            }
            21 -> {
                // Kind 21 ignores a row with no link. The title falls back to an empty string, and
                // isShareable is true only when shareableLink is non-null and non-empty.
                val viewHolder = first as OblaLixListViewHolder
                val values = second as Values?
                val onClick = third as Function4<String, Any?, String, Boolean, Unit>
                if (viewHolder.bindingAdapterPosition != RecyclerView.NO_POSITION && values != null) {
                    val link = values.link
                    if (link != null) {
                        val isShareable = !values.shareableLink.isNullOrEmpty()
                        val description = viewHolder.getDescription(values)
                        onClick.invoke(link, description, values.title ?: "", isShareable)
                    }
                }
            }
            22 -> {
                // Kind 22 calls the share callback only when both shareableLink and title are
                // non-empty. A null values object fails the first check, so the safe-call
                // arguments never reach the callback as nulls.
                val viewHolder = first as OblaLixListViewHolder
                val values = second as Values?
                val onClick = third as Function3<String?, String?, Any?, Unit>
                if (viewHolder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    if (!values?.shareableLink.isNullOrEmpty()) {
                        if (!values?.title.isNullOrEmpty()) {
                            onClick.invoke(values?.shareableLink, values?.title, viewHolder.getDescription(values))
                        }
                    }
                }
            }
            23 -> {
                // In kind 23, a sellable asset opens an input fragment, built from the pocket and
                // asset identifiers, in pocket_container; an unsellable one shows an info dialog
                // with the reason.
                val fragment = first as PockeSellAssetListFragment
                val detail = second as AssetWiseSellDetail
                val view = third as LinearLayout
                if (fragment.isAdded && fragment.activity != null) {
                    // An enabledSell of null counts as not enabled and leads to the info dialog.
                    if (detail.enabledSell == true) {
                        // If the host is not a PocketSellActivity, nothing happens, even for a
                        // sellable asset.
                        val activity = fragment.activity as? PocketSellActivity
                        if (activity != null) {
                            val inputFragment = PocketSellInputFragment()
                            val bundle = Bundle()
                            bundle.putLong("userPocketId", fragment.userPocketId.orZero())
                            bundle.putLong("assetId", detail.assetId.orZero())
                            bundle.putString("assetCategory", detail.assetCategory)
                            bundle.putString("pocketType", fragment.pocketType)
                            bundle.putString("currency", detail.currency)
                            inputFragment.arguments = bundle
                            replaceFragment(activity, R.id.pocket_container, inputFragment, "pocketSellInputFragment", true)
                        }
                    } else {
                        val context = view.context
                        // Title and information are both null when sellDisabledReason is null.
                        showPocketInfoDialog(
                            context,
                            detail.sellDisabledReason?.title,
                            detail.sellDisabledReason?.information,
                            null)
                    }
                }
            }
            24 -> {
                // Kind 24 puts the portfolio source into both the properties map and the Bundle
                // for one trackEvent call. It then opens the transaction screen with Wallet,
                // starting it from the portfolio helper's context.
                val tracker: EventTracker = first as EventHelper
                val helper = second as PortfolioHelper
                val activity = third as FragmentActivity
                val properties = HashMap<String, Any>()
                val bundle = Bundle()
                properties[EventTracker.keySource] = "portfolio"
                bundle.putString(EventTracker.keySource, "portfolio")
                tracker.trackEvent("transactions_button_clicked", properties, bundle)
                helper.context.startActivity(NewTransactionActivity.createIntent(activity, "Wallet"))
            }
            25 -> {
                // In kind 25, first and third are separate slots although both hold
                // PortfolioSpreadData. The gate reads isAssetDetails from first, while the group
                // name comes from third and falls back to an empty string.
                val data = first as PortfolioSpreadData
                val listener = second as PortfolioAssetAllocationAdapter.onSpreadClick?
                val spreadData = third as PortfolioSpreadData
                if (data.isAssetDetails && listener != null) {
                    listener.onAssetGroupClick(spreadData.assetGroup ?: "")
                }
            }
            26 -> {
                // Kind 26 acts only with a non-empty list in first and a non-null listener; it
                // sends the pocket asset group, or an empty string when that is null.
                val items = first as List<*>?
                val listener = second as PortfolioAssetAllocationAdapter.onSpreadClick?
                val data = third as PortfolioSpreadData
                if (!items.isNullOrEmpty() && listener != null) {
                    listener.onPocketAssetGroupClick(data.pocketAssetGroup ?: "")
                }
            }
            27 -> {
                // Kind 27 launches additional verification only when both the activity and the
                // preference helper are present, but it dismisses the sheet in every case.
                val activity = first as Activity?
                val dialog = second as BaseTwoButtonBottomSheetDialog
                val preferenceHelper = third as SharedPreferenceHelper?
                if (activity != null && preferenceHelper != null) {
                    AdditionalVerification.launch(activity, preferenceHelper, null)
                }
                dialog.dismiss()
            }
        }
    }
}
