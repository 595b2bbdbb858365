/*
 * Routes View clicks from asset, wallet and fund screens through one listener class, whose integer
 * action picks a branch of a when expression. Each branch casts the target and argument captured
 * at construction to concrete types. It then dismisses a dialog, opens a web page or another
 * activity, shows an information bottom sheet, logs analytics, or toggles an expand/collapse
 * section. The dispatcher keeps no state of its own: each toggle flag lives on the fragment or
 * activity passed in, so callers must pair each action with objects of exactly the types its
 * branch casts to.
 */
package app.dialogs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.PellaTor.R
import com.PellaTor.databinding.ActivityChooseWalletBinding
import com.PellaTor.databinding.ActivityCryptoWithdrawalAmountBinding
import com.PellaTor.databinding.ActivityFundOrderDetailBinding
import com.PellaTor.databinding.ActivityTradingViewBinding
import com.PellaTor.databinding.FragmentGoldHomeAboutBinding
import com.PellaTor.databinding.FragmentGoldHomeOverviewBinding
import com.PellaTor.databinding.GoldUserPositionLayoutBinding
import com.PellaTor.databinding.LayoutGoldAssetKeyStatsBinding
import com.pellator.Pluang.GoPayTokenization
import com.pellator.Pluang.base.BaseAppCompatActivity
import com.pellator.Pluang.base.dialogs.BaseGopayBalanceDialog
import com.pellator.Pluang.base.dialogs.BaseTwoButtonDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.adapters.OnboardingPagerAdapter
import com.pellator.Pluang.ui.assets.crypto.TradingViewActivity
import com.pellator.Pluang.ui.assets.crypto.adapter.CryptoOrderTypesAdapter
import com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoBuySellConfirmationActivity
import com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoBuySellConfirmationLiteActivity
import com.pellator.Pluang.ui.assets.crypto.weldaFen.WeldaFenDetailActivity
import com.pellator.Pluang.ui.assets.crypto.weldaFen.WeldaFenOnboardingActivity
import com.pellator.Pluang.ui.assets.crypto.cryptoHome.CryptoAssetAboutFragment
import com.pellator.Pluang.ui.assets.crypto.cryptoHome.CryptoAssetOverviewFragment
import com.pellator.Pluang.ui.assets.crypto.cryptoHome.CryptoHomeViewModel
import com.pellator.Pluang.ui.assets.crypto.cryptoOrderDetails.CryptoWalletInReviewDialog
import com.pellator.Pluang.ui.assets.crypto.cryptoOrderDetails.CryptoWalletOrderDetailsActivity
import com.pellator.Pluang.ui.assets.crypto.cryptoWallet.CryptoChooseWalletActivity
import com.pellator.Pluang.ui.assets.crypto.cryptoWallet.CryptoSendReceiveActivity
import com.pellator.Pluang.ui.assets.crypto.cryptoWallet.CryptoSendReceiveTutorialPageListener
import com.pellator.Pluang.ui.assets.crypto.cryptoWallet.CryptoWithdrawalAmountActivity
import com.pellator.Pluang.ui.assets.gold.welbeVex.WelbeVexActivity
import com.pellator.Pluang.ui.assets.gold.goldHome.GoldHomeAboutFragment
import com.pellator.Pluang.ui.assets.gold.goldHome.GoldHomeOverviewFragment
import com.pellator.Pluang.ui.assets.gold.eldaVel.EldaVelCreateInstallmentActivity
import com.pellator.Pluang.ui.assets.gold.eldaVel.adapter.EldaVelInstallmentAdapter
import com.pellator.Pluang.ui.assets.gold.quataRel.views.QuataRelQuantitySelectionFragment
import com.pellator.Pluang.ui.assets.mutualFunds.buy.FundOrderDetailActivity
import com.pellator.Pluang.ui.assets.mutualFunds.buy.FundsBuyAmountConfirmationActivity
import com.pellator.Pluang.ui.home.HomeActivity
import com.pellator.Pluang.ui.synoRio.adapters.WrapContentHeightViewPager
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.ui.profile.identityVerification.IdentityVerificationActivity
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.domain.model.assets.AssetHomeConstData
import com.pellator.domain.model.assets.UserPosition
import com.pellator.domain.model.assets.crypto.AssetKeyStatsResponse
import com.pellator.domain.model.assets.crypto.CryptoPositionResponse
import com.pellator.domain.model.assets.crypto.cryptoWallet.CryptoSendReceiveTutorialResponse
import com.pellator.domain.model.assets.gold.goldHome.KeyStats
import com.pellator.domain.model.wallet.RdnAccountBalanceInformation
import com.pellator.domain.model.wallet.transactionHistory.FullScreenDetails
import com.pellator.domain.utils.KycFlowType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout

/**
 * Click listener shared by several screens; [action] selects the handler,
 * [target] and [argument] are the objects that handler works on.
 * (Case 12, of the choose-wallet screen, stands in ui.assets.crypto.cryptoWallet.ChooseWalletClearSearchClickListener.)
 */
class ClickDispatcher2(
    val action: Int,
    val target: Any?,
    val argument: Any?
) : View.OnClickListener {
    /**
     * Runs as an ordinary click callback; no branch reads the clicked view v, only the three
     * captured fields.
     */
    override fun onClick(v: View) {
        // Nothing checks the types at construction, so an action paired with wrong-typed objects
        // fails with ClassCastException only when the view is tapped. Casts to non-null types also
        // throw on a null value, while casts to nullable types let null through.
        when (action) {
            0 -> {
                // The tokenization is nullable, so if it or its view is null only the dismiss
                // runs; the dialog is closed in every case.
                val tokenization = target as GoPayTokenization?
                val dialog = argument as BaseGopayBalanceDialog
                tokenization?.view?.onDisableFinished()
                
                dialog.dismiss()
            }
            1 -> {
                val viewBinding = target as ActivityTradingViewBinding
                val activity = argument as TradingViewActivity
                // Back walks the WebView history first. For example, after following two links,
                // two taps step back to the first page and a third tap falls through to the
                // activity's back handling.
                if (viewBinding.webView.canGoBack()) {
                    viewBinding.webView.goBack()
                } else {
                    activity.onBackPressed()
                }
            }
            2 -> {
                val adapter = target as CryptoOrderTypesAdapter
                val viewHolder = argument as CryptoOrderTypesAdapter.OrderTypeItemViewHolder
                // Forwards the tapped row's position to the adapter's listener as is.
                // bindingAdapterPosition is read at click time, so it reflects moves made since
                // the row was bound, and RecyclerView reports NO_POSITION (-1) for a holder that
                // is no longer bound.
                val listener = adapter.clickListener
                listener.onOrderTypeClicked(viewHolder.bindingAdapterPosition)
            }
            3 -> {
                val activity = target as CryptoBuySellConfirmationActivity
                // A null url opens nothing; otherwise the url goes to WebViewActivity.createIntent
                // together with an empty third argument.
                val url = argument as String?
                if (url != null) {
                    activity.startActivity(WebViewActivity.createIntent(activity, url, ""))
                }
            }
            4 -> {
                val activity = target as CryptoBuySellConfirmationLiteActivity
                // Same flow as action 3, hosted by the lite confirmation screen.
                val url = argument as String?
                if (url != null) {
                    activity.startActivity(WebViewActivity.createIntent(activity, url, ""))
                }
            }
            5 -> {
                val data = target as AssetKeyStatsResponse
                val fragment = argument as CryptoAssetAboutFragment
                val info = data.info
                // The sheet appears only when a description exists and the fragment is still added
                // with a host activity; a null title still lets the sheet show.
                if (info?.description != null) {
                    val title = data.info?.title
                    val description = data.info?.description
                    if (fragment.isAdded) {
                        fragment.activity?.let { act ->
                            BaseSingleButtonBottomSheetDialog(
                                act,
                                title,
                                description,
                                ""
                            ).show()
                        }
                    }
                }
            }
            6 -> {
                val fragment = target as CryptoAssetOverviewFragment
                val d = argument as CryptoPositionResponse
                val act = fragment.activity
                // A missing reward description or a null activity suppresses the sheet; the title
                // always comes from the rewards_received string.
                val desc = d.rewardQuantityDescription
                if (act != null && desc != null) {
                    BaseSingleButtonBottomSheetDialog(
                        act,
                        fragment.getString(R.string.rewards_received),
                        desc,
                        ""
                    ).show()
                }
            }
            7 -> {
                val fragment = target as CryptoAssetOverviewFragment
                val viewModel = argument as CryptoHomeViewModel
                val symbol = fragment.productSymbol
                // The analytics event is logged only when the fragment has a product symbol, with
                // the same two keys written to both the map and the Bundle. The pager switch below
                // runs either way.
                if (symbol != null) {
                    val params = HashMap<String, Any>()
                    val bundle = Bundle()
                    params["product_symbol"] = symbol
                    params["product_category"] = "Crypto"
                    bundle.putString("product_symbol", symbol)
                    bundle.putString("product_category", "Crypto")
                    fragment.eventHelper.logEventWithBundle("fundementals_more_clicked", params, bundle)
                }
                fragment.viewPager?.apply {
                    // Picks the tab from the load state: with viewModel.isLoaded true the pager
                    // moves to item 2, otherwise to item 1. Nothing moves if viewPager is null.
                    setCurrentItem(if (viewModel.isLoaded) 2 else 1)
                }
            }
            8 -> {
                val fragment = target as CryptoAssetOverviewFragment
                val d = argument as AssetHomeConstData
                var intent: Intent? = null
                val params = HashMap<String, Any?>()
                params["redirection_source"] = "Crypto Asset Page"
                params["crypto_asset_page"] = fragment.assetSymbol
                // Chooses the destination from the feature flag: active opens the detail screen,
                // inactive opens onboarding. Each branch logs its own event first. Navigation is
                // skipped when the activity or assetSymbol is null, but the event still fires.
                if (d.isPluangCuanActive) {
                    val isJoined = fragment.sharedPreferenceHelper.samplePreference.isPluangCuanJoined()
                    params["joined_user"] = isJoined
                    fragment.eventHelper.logEvent("pc_detail_page_opened", params)
                    val act = fragment.activity
                    if (act != null) {
                        val symbol = fragment.assetSymbol
                        if (symbol != null) {
                            intent = WeldaFenDetailActivity.Companion.createIntent(act, symbol)
                            fragment.startActivity(intent)
                        }
                    }
                } else {
                    fragment.eventHelper.logEvent("pc_usp_card_opened", params)
                    val act = fragment.activity
                    if (act != null) {
                        val symbol = fragment.assetSymbol
                        if (symbol != null) {
                            intent = WeldaFenOnboardingActivity.Companion.createIntent(act, symbol)
                            fragment.startActivity(intent)
                        }
                    }
                }
                // This second event is logged after either branch, even when no screen was opened.
                // The joined flag is read again rather than reused, and crypto_asset_type is added
                // only for a non-null symbol.
                val isJoined2 = fragment.sharedPreferenceHelper.samplePreference.isPluangCuanJoined()
                val params2 = HashMap<String, Any>()
                params2["joined_user"] = isJoined2
                val bundle2 = Bundle()
                bundle2.putBoolean("joined_user", isJoined2)
                val assetSymbol = fragment.assetSymbol
                if (assetSymbol != null) {
                    params2["crypto_asset_type"] = assetSymbol
                    bundle2.putString("crypto_asset_type", assetSymbol)
                }
                fragment.eventHelper.logEventWithBundle("pc_entry_clicked", params2, bundle2)
            }
            9 -> {
                val fragment = target as CryptoAssetOverviewFragment
                val url = argument as String?
                if (url != null) {
                    fragment.startActivity(
                        WebViewActivity.createIntent(
                            fragment.activity,
                            url,
                            ""
                        )
                    )
                }
            }
            10 -> {
                val details = target as FullScreenDetails
                val fragment = argument as CryptoWalletInReviewDialog
                val urlVal = details.url
                // Only a non-null, non-empty url opens the web view; for example, "" stops here.
                // The url is read from details a second time before use.
                if (urlVal != null && urlVal.isNotEmpty()) {
                    val url = details.url
                    if (url != null && url.isNotEmpty()) {
                        fragment.startActivity(
                            WebViewActivity.createIntent(
                                fragment.activity,
                                url,
                                ""
                            )
                        )
                    }
                }
            }
            11 -> {
                val activity = target as CryptoWalletOrderDetailsActivity
                val balance = argument as RdnAccountBalanceInformation
                // The balance url is passed to openWebView without any null or empty check here.
                activity.openWebView(balance.url)
            }
            13 -> {
                val activity = target as CryptoSendReceiveActivity
                val response = argument as CryptoSendReceiveTutorialResponse?
                if (!activity.isFinishing) {
                    val dialog = BaseBottomSheetDialog(activity, R.layout.dialog_crypto_send_receive_tutorial)
                    val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                    // design_bottom_sheet is the material library's container for sheet content;
                    // if it is absent, the sheet keeps its default behavior.
                    if (bottomSheet != null) {
                        // Together with skipCollapsed,
                        // the tutorial opens fully expanded and a downward drag hides it instead
                        // of stopping at the collapsed height.
                        BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
                        BottomSheetBehavior.from(bottomSheet).skipCollapsed = true
                    }
                    val viewPager = dialog.findViewById<WrapContentHeightViewPager>(R.id.view_pager)
                    val tabsIndicator = dialog.findViewById<TabLayout>(R.id.tabs_indicator)
                    val views = ArrayList<View>()
                    // The sheet is built and shown only when at least one tutorial exists; a null
                    // response or an empty list shows nothing.
                    val hasTutorials = response?.tutorials?.isNotEmpty() == true
                    if (hasTutorials) {
                        // With exactly one tutorial the indicator becomes INVISIBLE, which hides
                        // it but keeps its space in the layout; with two or more it is shown.
                        if (response?.tutorials?.size == 1) {
                            tabsIndicator?.visibility = View.INVISIBLE
                        } else {
                            tabsIndicator?.visibility = View.VISIBLE
                        }
                        // One page per tutorial entry
                        for (i in response?.tutorials?.indices!!) {
                            // Inflating with a null parent means the item's root layout params are
                            // not resolved against any container; the pager adapter receives these
                            // bare views.
                            val data = response.tutorials?.get(i)
                            val inflatedView = activity.layoutInflater.inflate(
                                R.layout.item_crypto_send_receive_tutorial,
                                null
                            )
                            val descTextView = inflatedView.findViewById<View>(
                                R.id.tv_desc
                            ) as AppCompatTextView
                            val ivTutorial = inflatedView.findViewById<AppCompatImageView?>(
                                R.id.iv_tutorial
                            )
                            val tvTitle = inflatedView.findViewById<AppCompatTextView?>(
                                R.id.tv_title
                            )
                            // Each field is filled independently. A null entry leaves the
                            // description as inflated. A null or empty image url skips the image
                            // load. A null title sets tvTitle's text to null.
                            if (data != null) {
                                data.description?.let { desc ->
                                    setHtmlText(descTextView, desc)
                                }
                            }
                            val url = data?.url
                            if (url != null && url.isNotEmpty()) {
                                ImageHelper.loadImage(activity, data?.url, ivTutorial, R.color.gray1e)
                            }
                            tvTitle?.text = data?.title
                            views.add(inflatedView)
                        }
                        val adapter = OnboardingPagerAdapter(views)
                        // trackTutorialSwipe is called with 1 once all pages are built, before the
                        // pager adapter or page listener is attached.
                        activity.trackTutorialSwipe(1)
                        if (viewPager != null) {
                            // Setting offscreenPageLimit to the page count keeps every tutorial
                            // page attached. For example, three tutorials keep all three pages
                            // alive, so swiping never re-creates them.
                            viewPager.offscreenPageLimit = views.size
                            viewPager.adapter = adapter
                            // Clearing earlier page-change listeners before adding the new one
                            // stops a listener from a previous setup firing as well;
                            // setupWithViewPager then links the tab indicator to the pager.
                            viewPager.clearOnPageChangeListeners()
                            tabsIndicator?.setupWithViewPager(viewPager)
                            val listener = CryptoSendReceiveTutorialPageListener(activity)
                            viewPager.addOnPageChangeListener(listener)
                        }
                        dialog.show()
                    }
                }
                // The event name depends on deposit mode. It fires on every click of this action,
                // including when no sheet was shown.
                if (activity.isDepositMode()) {
                    activity.trackEvent("crypto_wallet_receive_interaction", "tutorial_selected", null, false)
                } else {
                    activity.trackEvent("crypto_wallet_send_interaction", "tutorial_selected", null, false)
                }
            }
            14 -> {
                val activity = target as CryptoSendReceiveActivity
                val dialog = argument as BaseTwoButtonBottomSheetDialog
                // Settings.System.canWrite exists from API 23 (M), so the system write-settings
                // screen opens only on those versions and only while this app lacks write-settings
                // access. The package Uri points that screen at this app. The dialog is dismissed
                // in every case.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(activity)) {
                    val intent = Intent("android.settings.action.MANAGE_WRITE_SETTINGS")
                    intent.data = Uri.parse("package:${activity.application.packageName}")
                    activity.startActivity(intent)
                }
                dialog.dismiss()
            }
            15 -> {
                val activity = target as CryptoWithdrawalAmountActivity
                val binding = argument as ActivityCryptoWithdrawalAmountBinding
                // With no withdrawalData the tap does nothing. Otherwise the full cryptoBalance is
                // formatted to decimalPrecision, then for the locale, and written into the input.
                // The labels are refreshed afterwards and the max tap is logged with the balance.
                if (activity.withdrawalData != null) {
                    val amountInput = binding.amountInput
                    val decimalPrecision = activity.decimalPrecision
                    amountInput.setText(
                        NumberFormatHelper.formatAmountForLocale(
                            NumberFormatHelper.formatWithPrecision(activity.cryptoBalance, decimalPrecision)
                        )
                    )
                    activity.updateAmountLabels()
                    activity.trackInteraction("crypto_wallet_send_interaction", "max", activity.cryptoBalance, null)
                }
            }
            18 -> {
                val fragment = target as GoldHomeAboutFragment
                val binding = argument as FragmentGoldHomeAboutBinding
                // Toggles on hasLoadedAbout: when it is true the description is shown with an up
                // arrow, when false it is hidden with a down arrow. The flag is then inverted, so
                // taps alternate; for example, true shows the description and stores false, so the
                // next tap hides it.
                if (fragment.hasLoadedAbout) {
                    binding.descriptionLayout.showView()
                    binding.arrowIcon.setImageResource(R.drawable.ic_black_arrow_up)
                } else {
                    binding.descriptionLayout.hideView()
                    binding.arrowIcon.setImageResource(R.drawable.icon_black_arrow_down)
                }
                fragment.hasLoadedAbout = !fragment.hasLoadedAbout
            }
            19 -> {
                val fragment = target as GoldHomeOverviewFragment
                val binding = argument as FragmentGoldHomeOverviewBinding
                // isDataRequested false is the collapsed state. A tap logs product_show_more (only
                // while added), puts pendingFilter into the title view with ellipsize removed so
                // no ellipsis is drawn, labels the body view view_less and sets the flag. The else
                // branch reverses this with pendingSource and view_more.
                if (!fragment.isDataRequested) {
                    if (fragment.isAdded) {
                        val params = HashMap<String, Any>()
                        params["type"] = "Description"
                        val bundle = Bundle()
                        bundle.putString("type", "Description")
                        fragment.eventHelper.logProductEvent("product_show_more", "Gold", "Gold", "Gold", null, params, bundle)
                    }
                    binding.aboutSection.titleText.apply {
                        ellipsize = null
                        text = fragment.pendingFilter
                    }
                    binding.aboutSection.bodyText.text = fragment.getString(R.string.view_less)
                    fragment.isDataRequested = true
                } else {
                    binding.aboutSection.titleText.apply {
                        ellipsize = null
                        text = fragment.pendingSource
                    }
                    binding.aboutSection.bodyText.text = fragment.getString(R.string.view_more)
                    fragment.isDataRequested = false
                }
            }
            20 -> {
                val fragment = target as GoldHomeOverviewFragment
                val binding = argument as GoldUserPositionLayoutBinding
                // Same alternating pattern, keyed on isSimilarAssetsShown; the position container
                // and the transaction history view appear and disappear together.
                if (fragment.isSimilarAssetsShown) {
                    binding.positionContainer.showView()
                    binding.positionIcon.setImageResource(R.drawable.ic_black_arrow_up)
                    binding.tvTransactionHistory.showView()
                } else {
                    binding.positionContainer.hideView()
                    binding.tvTransactionHistory.hideView()
                    binding.positionIcon.setImageResource(R.drawable.icon_black_arrow_down)
                }
                fragment.isSimilarAssetsShown = !fragment.isSimilarAssetsShown
            }
            21 -> {
                val fragment = target as GoldHomeOverviewFragment
                val binding = argument as LayoutGoldAssetKeyStatsBinding
                // Same alternating pattern for the key stats block, keyed on
                // isPerformanceExpanded.
                if (fragment.isPerformanceExpanded) {
                    binding.llKeyStats.showView()
                    binding.dropdownIcon.setImageResource(R.drawable.ic_black_arrow_up)
                } else {
                    binding.llKeyStats.hideView()
                    binding.dropdownIcon.setImageResource(R.drawable.icon_black_arrow_down)
                }
                fragment.isPerformanceExpanded = !fragment.isPerformanceExpanded
            }
            22 -> {
                val stats = target as KeyStats?
                val fragment = argument as GoldHomeOverviewFragment
                // The help event is logged only for a non-null key on an added fragment. The sheet
                // below still shows when stats is null, with a null title and description.
                val key = stats?.key
                if (key != null && fragment.isAdded) {
                    val params = HashMap<String, Any>()
                    params["keystats_help_type"] = key
                    val bundle = Bundle()
                    bundle.putString("keystats_help_type", key)
                    fragment.eventHelper.logProductEvent("product_keystats_help_clicked", "Gold", "Gold", "Gold", null, params, bundle)
                }
                // The sheet is built with fragment.context, but only after checking that the
                // fragment is added and has an activity.
                if (fragment.isAdded && fragment.activity != null) {
                    BaseSingleButtonBottomSheetDialog(
                        fragment.context,
                        stats?.key,
                        stats?.description,
                        ""
                    ).show()
                }
            }
            23 -> {
                val fragment = target as GoldHomeOverviewFragment
                val userPosition = argument as UserPosition?
                if (fragment.isAdded) {
                    // The click is logged whenever the fragment is added, even with a null
                    // userPosition; the sheet then shows the item and fieldDescription, either of
                    // which may be null.
                    fragment.eventHelper.logPositionInfoClicked(userPosition?.item, "Gold", "Gold", "Gold")
                }
                if (fragment.isAdded && fragment.activity != null) {
                    BaseSingleButtonBottomSheetDialog(
                        fragment.context,
                        userPosition?.item,
                        userPosition?.fieldDescription,
                        ""
                    ).show()
                }
            }
            24 -> {
                val dialog = target as BaseSingleButtonBottomSheetDialog
                val activity = argument as Activity
                // The sheet is dismissed first; then basic verification starts through newIntent,
                // with the given activity as context.
                dialog.dismiss()
                activity.startActivity(
                    KycLevelOneActivity.Companion.newIntent(activity, KycFlowType.BASIC_VERIFICATION)
                )
            }
            26 -> {
                val adapter = target as EldaVelInstallmentAdapter
                val holder = argument as EldaVelInstallmentAdapter.ItemViewHolder
                // The branch depends on the row's displayed status text, compared
                // case-insensitively with localized strings. pay_now triggers onSecondaryClick,
                // unpaid_status triggers onPrimaryClick, and any other text does nothing.
                if (holder.binding.statusText.text.toString().equals(adapter.context.getString(R.string.pay_now), ignoreCase = true)) {
                    adapter.listener.onSecondaryClick()
                } else if (holder.binding.statusText.text.toString().equals(adapter.context.getString(R.string.unpaid_status), ignoreCase = true)) {
                    adapter.listener.onPrimaryClick()
                }
            }
            27 -> {
                val fragment = target as QuataRelQuantitySelectionFragment
                val dialog = argument as BaseSingleButtonBottomSheetDialog
                // Same flow as action 24, but started from the fragment through createIntent, with
                // fragment.activity as context.
                dialog.dismiss()
                fragment.startActivity(
                    KycLevelOneActivity.Companion.createIntent(fragment.activity, KycFlowType.BASIC_VERIFICATION)
                )
            }
            28 -> {
                val activity = target as FundOrderDetailActivity
                val binding = argument as ActivityFundOrderDetailBinding
                // isPending acts as the expanded flag here: false expands the description and sets
                // the flag to true, and true collapses it and resets the flag. The flag is written
                // before the views change.
                if (!activity.isPending) {
                    activity.isPending = true
                    binding.arrowIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_black_arrow_up))
                    binding.consCommunityDescBottom.showView()
                } else {
                    activity.isPending = false
                    binding.arrowIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_black_arrow_down))
                    binding.consCommunityDescBottom.hideView()
                }
            }
            else -> {
                // Every action value without its own branch lands here, casting target to a sheet
                // and argument to FundsBuyAmountConfirmationActivity. The sheet closes before the
                // payment method dialog opens.
                val dialog = target as BaseSingleButtonBottomSheetDialog
                val activity = argument as FundsBuyAmountConfirmationActivity
                dialog.dismiss()
                activity.showPaymentMethodDialog()
            }
        }
    }
}
