/*
 * Serves as a single click listener for many screens. kind picks one branch of onClick, while
 * target and arg carry that branch's screen, adapter, dialog or data, cast on each click. Most
 * branches either close a dialog and then navigate or change state, or pass the click on to a
 * listener held by an adapter. The secondary constructor fixes kind 5 for the help link on the
 * stock index confirmation screen. Kinds 7, 8, 10 and 12 have no branch and do nothing.
 */
package app.stock.buysell

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.PellaTor.R
import com.PellaTor.databinding.ActivityExploreCategoryDetailsBinding
import com.PellaTor.databinding.FragmentExploreBinding
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.base.dialogs.BaseTwoButtonDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockInputFragment
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockNewLimitOrderFragment
import com.pellator.Pluang.ui.assets.stock.globalStock.simulation.DemoExploreAssetAdapter
import com.pellator.Pluang.ui.assets.stock.globalStock.simulation.DemoGlobalStockBuySellFragment
import com.pellator.Pluang.ui.assets.stockIndex.buySellScreen.StockIndexBuySellActivity
import com.pellator.Pluang.ui.assets.stockIndex.buySellScreen.StockIndexBuySellConfirmationActivity
import com.pellator.Pluang.ui.assets.stockIndex.stockIndexHome.StockIndexHomeActivity
import com.pellator.Pluang.ui.bank.bankAccountList.BankAccountListActivity
import com.pellator.Pluang.ui.bank.bankAccountList.MutualFundBankAccountListAdapter
import com.pellator.Pluang.ui.explore.discover.adapter.ExploreDiscoverAdapter
import com.pellator.Pluang.ui.explore.exploreListing.ExploreFragment
import com.pellator.Pluang.ui.explore.pockets.adapter.ExplorePocketsAdapter
import com.pellator.Pluang.ui.home.HomeActivity
import com.pellator.Pluang.ui.synoRio.SynoRioFragment
import com.pellator.Pluang.ui.synoRio.adapters.HomeTopMoversAdapter
import com.pellator.Pluang.ui.synoRio.adapters.InboxCardsViewPager.CustomSwipeViewPagerAdapter
import com.pellator.Pluang.ui.synoRio.helpers.DialogHelper
import com.pellator.Pluang.ui.synoRio.helpers.InboxCardClickDialogs
import com.pellator.Pluang.ui.synoRio.watchlist.selectedIndex
import com.pellator.Pluang.ui.missions.MissionsActivity
import com.pellator.Pluang.ui.missions.adapter.MissionsCompletedListViewHolder
import com.pellator.Pluang.ui.missions.listing.MissionsFragment
import com.pellator.Pluang.ui.notificationCenter.NotificationCenterFragment
import com.pellator.Pluang.ui.onBoardingProcess.login.LoginActivity
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.utils.copyToClipboard
import com.pellator.Pluang.utils.dpToPx
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.isNotEmpty
import com.pellator.Pluang.utils.setMarginsInDp
import com.pellator.Pluang.utils.helpers.NavigationHelper
import com.pellator.domain.model.explore.PocketBanner
import com.pellator.domain.model.explore.PocketItem
import com.pellator.domain.model.explore.Sentiment
import com.pellator.domain.model.synoRio.ClickAction
import com.pellator.domain.model.synoRio.SynoRioInbox
import com.pellator.domain.model.synoRio.SynoRioUserBoardingResponse
import com.pellator.domain.model.synoRio.feed.TopMoverItem
import com.pellator.domain.model.missions.MissionsItemResponse
import com.pellator.domain.model.missions.MissionsSecretCodeRequest
import com.pellator.domain.model.assets.stock.globalStock.DemoSubAssetItem
import com.pellator.domain.utils.KycFlowType
import java.util.HashMap

/**
 * Shared click listener: [kind] selects which screen's handler runs,
 * using [target] and [arg] as the captured values.
 */
class ClickDispatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val arg: Any?
) : View.OnClickListener {

    /**
     * The arguments are reordered into the primary constructor: the activity becomes target and
     * the URL becomes arg, matching kind 5's casts.
     */
    constructor(url: String, activity: StockIndexBuySellConfirmationActivity) : this(5, activity, url)

    /**
     * Each kind casts target and arg to fixed types, so a listener built with the wrong pair fails
     * with ClassCastException only when clicked. Kinds above 28 and negative kinds do nothing (the
     * registration branch stands in RegisteredAccountClickListener).
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val fragment = target as GlobalStockInputFragment
                val tncUrl = arg as String
                // The disclaimer dialog wins only when the view model flags it and the screen is
                // in buy flow. Otherwise, including a null view model, the terms URL opens in the
                // web view.
                if (fragment.viewModel?.showDisclaimer == true && fragment.isBuyFlow()) {
                    fragment.dialogHelper?.showDisclaimerDialog(
                        fragment.priceCalculateResponse?.disclaimer?.readMore,
                        fragment.remoteConfigHelper,
                        false
                    )
                } else {
                    // With no activity attached, the click does nothing.
                    fragment.activity?.let { activity ->
                        fragment.startActivity(
                            WebViewActivity.createIntent(
                                activity,
                                tncUrl,
                                fragment.getString(R.string.term_and_condition_text)
                            )
                        )
                    }
                }
            }
            1 -> {
                val dialog = target as BaseTwoButtonBottomSheetDialog
                val fragment = arg as GlobalStockNewLimitOrderFragment
                // The sheet is closed before onDialogConfirmed runs, so the confirmation proceeds
                // with it gone.
                dialog.dismiss()
                fragment.onDialogConfirmed()
            }
            2 -> {
                val adapter = target as DemoExploreAssetAdapter
                val item = arg as DemoSubAssetItem
                // Only item.info is passed on, not the whole item.
                adapter.assetClickListener.onAssetClicked(item.info)
            }
            3 -> {
                val fragment = target as DemoGlobalStockBuySellFragment
                val dialog = arg as BaseSingleButtonBottomSheetDialog
                // The dialog is dismissed only while the fragment is added or still has an
                // activity; otherwise it stays as it is.
                if (fragment.isAdded || fragment.activity != null) {
                    dialog.dismiss()
                }
            }
            4 -> {
                val activity = target as StockIndexBuySellActivity
                val dialog = arg as BaseTwoButtonBottomSheetDialog
                dialog.dismiss()
                // Both paths open the wallet tab of home. Non-IDR mode also passes walletMode
                // "usd" as a plain extra, and the current screen finishes either way.
                if (activity.isIdrMode()) {
                    activity.startActivity(HomeActivity.newIntent(activity, R.id.menu_wallet))
                } else {
                    val intent = Intent(activity, HomeActivity::class.java)
                    intent.putExtra("layoutId", R.id.menu_wallet)
                    intent.putExtra("walletMode", "usd")
                    activity.startActivity(intent)
                }
                activity.finish()
            }
            5 -> {
                val url = arg as String
                val activity = target as StockIndexBuySellConfirmationActivity
                // An empty URL makes the click do nothing.
                if (url.length != 0) {
                    activity.startActivity(
                        WebViewActivity.createIntent(activity, url, activity.getString(R.string.help_centre_text))
                    )
                }
            }
            6 -> {
                val dialog = target as BaseTwoButtonBottomSheetDialog
                val activity = arg as StockIndexHomeActivity
                dialog.dismiss()
                // The KYC entry event is sent only while the activity is not finishing, but the
                // second analytics event and the KYC launch run regardless.
                if (!activity.isFinishing && !TextUtils.isEmpty("id_kyc_gss_clicked")) {
                    val properties = HashMap<String, Any>()
                    properties["id_kyc_gss_clicked"] = "product_entry_point"
                    val bundle = Bundle()
                    bundle.putString("id_kyc_gss_clicked", "product_entry_point")
                    activity.eventTracker.trackEvent("id_kyc_gss_clicked", properties, bundle)
                }
                activity.sendAnalyticsEvent("stock_index_kyc_verify_now_click")
                activity.startActivity(
                    KycLevelOneActivity.newIntent(activity, KycFlowType.GSS, source = "ADP")
                )
            }
            9 -> {
                val adapter = target as MutualFundBankAccountListAdapter
                val holder = arg as MutualFundBankAccountListAdapter.MyViewHolder
                // adapterPosition is read at click time, so it reflects the row's current place
                // and can be RecyclerView.NO_POSITION if the row is no longer bound.
                adapter.itemClickListener.onItemClick(holder.adapterPosition)
            }
            11 -> {
                val adapter = target as ExploreDiscoverAdapter
                val sentiment = arg as Sentiment
                // The sentiment is unpacked into five separate fields instead of being passed as
                // one object.
                adapter.sentimentClickListener.onSentimentClick(
                    sentiment.label,
                    sentiment.image,
                    sentiment.title,
                    sentiment.description,
                    sentiment.buttonText
                )
            }
            13 -> {
                val adapter = target as ExplorePocketsAdapter
                // Kinds 13 to 15 pass nullable values straight through; in kind 15 a null banner
                // sends a null click action.
                val action = arg as ClickAction?
                adapter.createNewPocketClickListener.invoke(action)
            }
            14 -> {
                val adapter = target as ExplorePocketsAdapter
                val item = arg as PocketItem?
                adapter.itemClickListener.invoke(item)
            }
            15 -> {
                val adapter = target as ExplorePocketsAdapter
                val banner = arg as PocketBanner?
                adapter.disclaimerClickListener.invoke(banner?.clickAction)
            }
            16 -> {
                val fragment = target as SynoRioFragment
                val dialog = arg as BaseBottomSheetDialog
                // The beta dialog flag is saved with apply, which writes asynchronously, and then
                // the dialog closes.
                fragment.preferenceHelper.sharedPreferences.edit()
                    .putBoolean("show_beta_program_dialog", false).apply()
                dialog.dismiss()
            }
            17 -> {
                val fragment = target as SynoRioFragment
                fragment.watchlistTabAdapter?.let { adapter ->
                    val index = selectedIndex
                    // selectedIndex is a top-level shared value. For example, 2 unselects tabs[2]
                    // and resets to -1 before the adapter redraws; with no adapter this reset is
                    // skipped.
                    if (index != -1) {
                        adapter.tabs[index].isSelected = false
                        selectedIndex = -1
                    }
                    adapter.notifyDataSetChanged()
                }
                // When the predefined watchlist is not yet selected, it is marked selected in both
                // the fragment and preferences, and a filter is chosen and loaded. Otherwise the
                // filter dialog opens at the current position.
                if (!fragment.preferenceHelper.isPredefinedWatchlistSelected()) {
                    fragment.setPredefinedWatchlistSelected(true)
                    fragment.preferenceHelper.sharedPreferences.edit()
                        .putBoolean("is_predefined_watchlist_selected", true).apply()
                    fragment.selectedFilterPosition = fragment.findSelectedFilterPosition()
                    // A saved filter id wins, then the first filter's id; with neither,
                    // selectedFilterId keeps its earlier value.
                    val savedFilterId = fragment.preferenceHelper.getSavedFilter().second as String?
                    if (savedFilterId != null) {
                        fragment.selectedFilterId = savedFilterId
                    } else if (isNotEmpty(fragment.filters)) {
                        // Fall back to the first filter when none was saved
                        fragment.selectedFilterId = fragment.filters?.get(0)?.id
                    }
                    // The title and the load both use selectedFilterPosition, even when the id
                    // came from the fallback.
                    fragment.updateWatchlistTitle(fragment.filters?.get(fragment.selectedFilterPosition)?.text)
                    fragment.loadWatchlist(fragment.selectedFilterPosition, fragment.selectedFilterId)
                } else {
                    fragment.selectedFilterPosition = fragment.findSelectedFilterPosition()
                    fragment.dialogHelper.showAssetFilterDialog(fragment.selectedFilterPosition, fragment.filters)
                    fragment.preferenceHelper.sharedPreferences.edit()
                        .putBoolean("is_predefined_watchlist_selected", true).apply()
                }
            }
            18 -> {
                val fragment = target as SynoRioFragment
                val dialog = arg as BaseSingleButtonBottomSheetDialog
                SynoRioFragment.onSingleButtonDialogClick(
                    fragment,
                    dialog
                )
            }
            19 -> {
                val response = target as SynoRioUserBoardingResponse
                val fragment = arg as SynoRioFragment
                val tncLink = response.tncLink
                // A null or empty terms link makes the click do nothing; the web view is opened
                // with an empty title.
                if (tncLink != null && tncLink.length > 0) {
                    fragment.startActivity(WebViewActivity.createIntent(fragment.activity, response.tncLink, ""))
                }
            }
            20 -> {
                // Kinds 20 to 22 hand the click to listener interfaces; kind 22 needs no arg.
                val click = target as HomeTopMoversAdapter.onTopMoverItemClick
                val item = arg as TopMoverItem
                click.onItemClick(item)
            }
            21 -> {
                val click = target as CustomSwipeViewPagerAdapter.OnInboxCardClick
                val card = arg as SynoRioInbox?
                click.onInboxCardClickListener(card)
            }
            22 -> {
                val click = target as CustomSwipeViewPagerAdapter.OnInboxCardClick
                click.onDismissAllButtonClickListener()
            }
            23 -> {
                val dialog = target as BaseBottomSheetDialog
                val helper = arg as DialogHelper
                dialog.dismiss()
                // The activity is started through helper.context, with the intent built from
                // helper.activity.
                helper.context.startActivity(MissionsActivity.createIntent(helper.activity))
            }
            24 -> {
                val dialog = target as BaseFullScreenDialog
                val dialogs = arg as InboxCardClickDialogs
                dialog.dismiss()
                // This branch needs the dialogs' activity to be a HomeActivity to switch to the
                // explore tab; any other type fails the cast.
                val homeActivity = dialogs.activity as HomeActivity?
                homeActivity!!.openTab(R.id.menu_explore)
            }
            25 -> {
                val response = target as MissionsItemResponse
                val holder = arg as MissionsCompletedListViewHolder
                val voucherCode = response.voucherCode
                // The copy confirmation text is read from the holder's view context.
                val copiedText = holder.binding.root.context.getString(R.string.copied_text)
                copyToClipboard(voucherCode, copiedText)
            }
            26 -> {
                val fragment = target as MissionsFragment
                val text = arg as AppCompatEditText
                val viewModel = fragment.viewModel
                // The code is trimmed before submitting, and the same trimmed text is tracked as
                // mission_code; an empty field is submitted as an empty code.
                viewModel.submitMissionSecretCode(MissionsSecretCodeRequest(text.text.toString().trim()))
                val eventTracker = fragment.eventTracker
                val properties = HashMap<String, Any>()
                properties["mission_code"] = text.text?.toString()?.trim() ?: ""
                val bundle = Bundle()
                bundle.putString("mission_code", text.text?.toString()?.trim())
                eventTracker.trackEvent("mission_code_submit", properties, bundle)
            }
            27 -> {
                val dialog = target as BaseSingleButtonBottomSheetDialog
                val fragment = arg as NotificationCenterFragment
                dialog.dismiss()
                // The system notification settings open through the helper after the sheet is
                // closed.
                NavigationHelper.openNotificationSettings(fragment.activity)
            }
            28 -> {
                val activity = target as LoginActivity
                val dialog = arg as BaseTwoButtonDialog
                // Signing out first clears the last chosen Google account, so the sign-in intent
                // asks for an account again; a null client launches nothing.
                activity.googleSignInClient?.signOut()
                dialog.dismiss()
                val signInIntent = activity.googleSignInClient?.signInIntent
                if (signInIntent != null) {
                    // The result comes back to LoginActivity tagged with
                    // googleSignInRequestCode.
                    activity.startActivityForResult(signInIntent, LoginActivity.googleSignInRequestCode)
                }
            }
        }
    }
}
