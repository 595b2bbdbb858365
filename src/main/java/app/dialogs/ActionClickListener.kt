/*
 * Runs one of many click actions, chosen by an integer selector, on three untyped arguments that
 * each branch casts to the types it expects when the click happens. Most branches serve list rows:
 * they check that the holder still has a bound adapter position and then pass the row's item to a
 * callback held by the adapter. Other branches open or dismiss bottom sheets, save a checkbox
 * choice to shared preferences before moving on, or start an order cancellation. Selectors 0 and 1
 * work as a pair: branch 0 builds a confirmation sheet and puts a new instance with selector 1 on
 * that sheet's second button.
 */
package app.dialogs

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemNewGlobalStockConfirmationBinding
import com.pellator.Pluang.DisableAccountCallback
import com.pellator.Pluang.GoPayTokenization
import com.pellator.Pluang.base.dialogs.BaseCenterScreenDialog
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.crypto.adapter.CryptoAboutResourceAdapter
import com.pellator.Pluang.ui.assets.crypto.adapter.CryptoAboutSubResourcesAdapter
import com.pellator.Pluang.ui.assets.crypto.adapter.CryptoChooseNetworkAdapter
import com.pellator.Pluang.ui.assets.crypto.adapter.CryptoChooseWalletAdapter
import com.pellator.Pluang.ui.assets.crypto.adapter.CryptoChooseWalletSearchAdapter
import com.pellator.Pluang.ui.assets.crypto.adapter.CryptoCommunityAdapter
import com.pellator.Pluang.ui.assets.crypto.adapter.CryptoKeyStatsAdapter
import com.pellator.Pluang.ui.assets.crypto.adapter.CryptoNewsAdapter
import com.pellator.Pluang.ui.assets.crypto.adapter.CryptoOrderTypesAdapter
import com.pellator.Pluang.ui.assets.crypto.adapter.CryptoPeopleAlsoReadAdapter
import com.pellator.Pluang.ui.assets.crypto.adapter.CryptoWalletPopularCoinsAdapter
import com.pellator.Pluang.ui.assets.crypto.adapter.GlobalStockKeyStatsAdapter
import com.pellator.Pluang.ui.assets.crypto.cryptoWallet.CryptoChooseWalletActivity
import com.pellator.Pluang.ui.assets.crypto.cryptoWallet.CryptoSendReceiveActivity
import com.pellator.Pluang.ui.assets.gold.goldHome.adapter.GoldPeopleAlsoReadAdapter
import com.pellator.Pluang.ui.assets.gold.goldHome.adapter.GoldSimilarAssetsAdapter
import com.pellator.Pluang.ui.assets.gold.eldaVel.adapter.EldaVelAdapter
import com.pellator.Pluang.ui.assets.mutualFunds.switchMf.adapter.MfProductsAdapter
import com.pellator.Pluang.ui.assets.stock.StockFinancialAdapter
import com.pellator.Pluang.ui.assets.stock.StockIndexOverviewFragment
import com.pellator.Pluang.ui.assets.stock.StockOrderDetailActivity
import com.pellator.Pluang.ui.assets.stock.adapter.StockOverviewNewsAdapter
import com.pellator.Pluang.ui.assets.stock.globalStock.GlobalStockFinancialFragment
import com.pellator.Pluang.ui.assets.stock.globalStock.adapter.NewGlobalStockBuySellConfirmationAdapter
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.DollarInputFragment
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.GlobalStockConfirmationFragment
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell.ShareInputFragment
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome.GlobalStockHomeActivity
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory.TransactionModel
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.domain.model.assets.AssetNewsValue
import com.pellator.domain.model.assets.crypto.AssetKeyStatsResponse
import com.pellator.domain.model.assets.crypto.CommunityItem
import com.pellator.domain.model.assets.crypto.CryptoDepositNetworks
import com.pellator.domain.model.assets.crypto.CryptoNewsData
import com.pellator.domain.model.assets.crypto.OrderTypesModel
import com.pellator.domain.model.assets.crypto.ResourcesItem
import com.pellator.domain.model.assets.crypto.weldaFen.CryptoChooseWalletData
import com.pellator.domain.model.assets.gold.goldHome.SimilarAssetItem
import com.pellator.domain.model.assets.stock.GlobalStockCancelOrderRequest
import com.pellator.domain.model.assets.stock.StockFinancialRowItemData
import com.pellator.domain.model.assets.stock.StockNews
import com.pellator.domain.model.assets.stock.TimeFrameSelectorModel
import com.pellator.domain.model.assets.stock.globalStock.ConfirmationDetails
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockPriceCalculateResponse
import com.pellator.domain.model.explore.SubAssetItem
import com.pellator.domain.model.wallet.transactionHistory.TransactionDetailsResponseData
import com.lorsaria.sdk.gopaycheckout.core.account.AccountResponse
import app.stock.buysell.ConfirmationClickListener
import dialogs.SingleButtonDialogClickListener

// Shared click listener; the selector picks which action runs on the three arguments.
/**
 * (Case 14, of the choose-wallet screen, stands in ui.assets.crypto.cryptoWallet.CompatibleWalletContinueClickListener.)
 */
class ActionClickListener (firstArg: Any?, secondArg: Any?, thirdArg: Any?, selector: Int) : View.OnClickListener {
    /**
     * These are stored as Any? and cast only inside onClick. A caller must pass the objects in the
     * exact order and types that its selector's branch expects, or the click fails at the cast.
     * The order is not the same across branches: branch 2 takes holder, adapter, item; branch 5
     * takes holder, item, adapter; branch 10 takes item, adapter, holder.
     */
    val firstArg: Any?
    val secondArg: Any?
    val thirdArg: Any?
    val selector: Int

    /**
     * The constructor parameters share their names with the properties, so the parameters hide the
     * properties inside init and the explicit this is needed to assign them.
     */
    init {
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.selector = selector
    }

    /**
     * The captured objects are read only when a click arrives. A row holder that was recycled or
     * removed in the meantime reports NO_POSITION, and most list branches then do nothing. Any
     * selector that has no branch of its own, including negative values or values above 28,
     * reaches the else branch.
     */
    override fun onClick(view: View) {
        when (selector) {
             // The context is a nullable cast, so a null context reaches the sheet constructor
             // with every text argument null.
             0 ->{
                val context = firstArg as Context?

                val accountResponse = secondArg as AccountResponse?
                val goPayTokenization = thirdArg as GoPayTokenization?

                val twoButtonBottomSheetDialog = BaseTwoButtonBottomSheetDialog(context, context?.getString(R.string.disconnect_gopay),context?.getString(R.string.unlink_gopay_desc),context?.getString(R.string.cancel_text),context?.getString(R.string.yes_text))
                // The !! asserts that the sheet layout contains first_btn. The first button only
                // dismisses the sheet, through DialogDismissClickListener with selector 0.
                twoButtonBottomSheetDialog.findViewById<View>(R.id.first_btn)!!.setOnClickListener(
                    DialogDismissClickListener(twoButtonBottomSheetDialog, 0))

                // The sheet itself becomes firstArg so that branch 1 can dismiss it. The account
                // and tokenization objects are passed along unchanged.
                twoButtonBottomSheetDialog.findViewById<View>(R.id.second_btn)!!.setOnClickListener(
                    ActionClickListener(twoButtonBottomSheetDialog, accountResponse, goPayTokenization, 1))

                twoButtonBottomSheetDialog.show()
            }
             1 ->{
                // Unlike branch 0, this cast is non-nullable, so selector 1 must be given a live
                // two-button sheet.
                val baseTwoButtonBottomSheetDialog = firstArg as BaseTwoButtonBottomSheetDialog
                val accountResponse = secondArg as AccountResponse?
                val goPayTokenization = thirdArg as GoPayTokenization?

                baseTwoButtonBottomSheetDialog.dismiss()

                // The sheet is dismissed in every case. Loading is shown and a disable request is
                // made only when both objects are present, and the request is sent only when
                // accountId is non-null.
                if (accountResponse != null && goPayTokenization != null) {
                    goPayTokenization.view.showLoading()
                    val accountId = accountResponse.accountId
                    if (accountId != null) {
                        // The result of the request goes to a DisableAccountCallback built around
                        // the same tokenization object whose view showed the loader.
                        goPayTokenization.goPayCheckoutClient.disableAccount(accountId, DisableAccountCallback(goPayTokenization))
                    }
                }
            }
             2 ->{
                val holder = firstArg as CryptoAboutResourceAdapter.ResourceViewHolder
                val adapter = secondArg as CryptoAboutResourceAdapter
                val obj = thirdArg as ResourcesItem
                // NO_POSITION means the holder is no longer tied to a row in the adapter, for
                // example after its item was removed. The click is then ignored.
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) adapter.itemClickListener.onResourceClicked(obj)
            }
             3 ->{
                val holder = firstArg as CryptoAboutSubResourcesAdapter.ResourceViewHolder
                val adapter = secondArg as CryptoAboutSubResourcesAdapter
                val obj = thirdArg as ResourcesItem
                // itemClickListener is nullable here, so when no listener is set the click is
                // dropped without effect.
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) adapter.itemClickListener?.onSubResourceClicked(obj)
            }
             4 ->{
                val holder = firstArg as CryptoChooseNetworkAdapter.MyViewHolder
                val adapter = secondArg as CryptoChooseNetworkAdapter
                // The network item is a nullable cast and is forwarded as is, even when null.
                val obj = thirdArg as CryptoDepositNetworks?
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) adapter.itemClickListener.onItemClick(obj)
            }
             5 ->{
                val holder = firstArg as CryptoChooseWalletAdapter.ChooseWalletViewHolder
                val obj = secondArg as CryptoChooseWalletData?
                val adapter = thirdArg as CryptoChooseWalletAdapter
                // Both checks must pass before onWalletClick2 runs: the holder needs a live
                // position and the wallet item must be non-null.
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION)
                    if (obj != null)
                        adapter.onClickListener.onWalletClick2(obj)
            }
             6 ->{
                val holder = firstArg as CryptoChooseWalletSearchAdapter.ChooseWalletViewHolder
                val item = secondArg as CryptoChooseWalletData?
                val adapter = thirdArg as CryptoChooseWalletSearchAdapter
                // This is the search-list counterpart of branch 5. It calls onWalletClick instead
                // of onWalletClick2, under the same two checks.
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION)
                    if (item != null)
                        adapter.onClickListener.onWalletClick(item)
            }
             7 ->{
                val holder = firstArg as CryptoCommunityAdapter.ResourceViewHolder
                val adapter = secondArg as CryptoCommunityAdapter
                val obj = thirdArg as CommunityItem
                // The listener is nullable, so a missing listener turns the click into no action.
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION)
                    adapter.itemClickListener?.onCommunityClick(obj)
            }
             8 ->{
                val holder = firstArg as CryptoKeyStatsAdapter.ItemType0ViewHolder
                val item = secondArg as AssetKeyStatsResponse?
                val adapter = thirdArg as CryptoKeyStatsAdapter
                // A null key-stats item is skipped even when the position is valid.
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION)
                    if (item != null)
                        adapter.itemClickListener.onStatsClick(item)
            }
             9 ->{
                val holder = firstArg as CryptoNewsAdapter.ItemType0ViewHolder
                val newsItem = secondArg as CryptoNewsData
                val adapter = thirdArg as CryptoNewsAdapter
                // A news item with no link does nothing. A null mediaSource is sent as an empty
                // string. The position passed to the callback is read at click time, not taken
                // from when the row was bound.
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    val link = newsItem.link
                    if (link != null) adapter.itemClickListener.onNewsClicked(
                        holder.bindingAdapterPosition, link, newsItem.mediaSource ?: ""
                    )
                }
            }
             10 ->{
                val data = firstArg as OrderTypesModel
                val adapter = secondArg as CryptoOrderTypesAdapter
                val holder = thirdArg as CryptoOrderTypesAdapter.OrderTypeItemViewHolder
                // This branch is gated on the item's isActive flag rather than on the holder's
                // position, so an inactive order type ignores taps. Position, value and
                // subOrderType are forwarded together.
                if (data.isActive) adapter.clickListener.onOrderTypeClick(
                    holder.bindingAdapterPosition,
                    data.value,
                    data.subOrderType
                )
            }
             11 ->{
                val holder = firstArg as CryptoPeopleAlsoReadAdapter.ResourceViewHolder
                val adapter = secondArg as CryptoPeopleAlsoReadAdapter
                val item = thirdArg as CommunityItem
                // This uses the adapter's nullable listener property rather than
                // itemClickListener, and passes the community item when a listener exists.
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION)
                    adapter.listener?.onCommunityItemClick(item)
            }
             12 ->{
                val holder = firstArg as CryptoWalletPopularCoinsAdapter.ResourceViewHolder
                val adapter = secondArg as CryptoWalletPopularCoinsAdapter
                val item = thirdArg as CryptoChooseWalletData
                // The coin item is a non-nullable cast, so this selector must be given a non-null
                // wallet data object.
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) adapter.itemClick.onCoinClick(item)
            }
             13 ->{
                val holder = firstArg as GlobalStockKeyStatsAdapter.ItemType0ViewHolder
                val item = secondArg as AssetKeyStatsResponse?
                val adapter = thirdArg as GlobalStockKeyStatsAdapter
                // This mirrors branch 8 for the global stock key-stats adapter, through its
                // itemClick callback.
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) if (item != null) adapter.itemClick.onStatsClick(item)
            }
             15 ->{
                val activity = firstArg as CryptoSendReceiveActivity
                // The BooleanArray is read at index 0 when the click happens, so the stored value
                // is whatever the array holds at that moment, not at construction. The array must
                // have at least one element.
                val isCheckBoxChecked = secondArg as BooleanArray
                val bottomSheetDialog = thirdArg as BaseCenterScreenDialog
                // The checkbox choice is saved under the key first. Then the withdrawal amount
                // screen opens, and the dialog is dismissed last.
                activity.getSharedPreferenceHelper().preferenceHelper.saveBoolean("is_withdrawal_tag_dialog_checked", isCheckBoxChecked[0])
                activity.openWithdrawalAmount()
                bottomSheetDialog.dismiss()
            }
             16 ->{
                val holder = firstArg as GoldPeopleAlsoReadAdapter.ItemTypeViewHolder
                val adapter = secondArg as GoldPeopleAlsoReadAdapter
                val assetItem = thirdArg as AssetNewsValue?
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION)
                    // Only the position is checked. The asset item is forwarded to onAssetSelected
                    // even when it is null.
                    adapter.onAssetSelected.invoke(assetItem)
            }
             17 ->{
                val holder = firstArg as GoldSimilarAssetsAdapter.ItemTypeViewHolder
                val data = secondArg as SimilarAssetItem
                val adapter = thirdArg as GoldSimilarAssetsAdapter
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    val id = data.assetId
                    // The whole item is passed to onAssetSelected, but only when its assetId is
                    // non-null.
                    if (id != null) {
                        adapter.onAssetSelected.invoke(data)
                    }
                }
            }
             18 ->{
                val holder = firstArg as EldaVelAdapter.TransactionItemViewHolder
                val adapter = secondArg as EldaVelAdapter
                val item = thirdArg as TransactionModel
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    val transactionsListData = item.transactionsListData
                    // Only the tableId of the row's transaction data reaches the callback. A row
                    // without transactionsListData does nothing.
                    if (transactionsListData != null) {
                        adapter.itemClick.onItemClick(transactionsListData.tableId)
                    }
                }
            }
             19 ->{
                val adapter = firstArg as MfProductsAdapter
                val itemList = secondArg as List<SubAssetItem>?
                val holder = thirdArg as MfProductsAdapter.MyViewHolder
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    // The item is looked up by the holder's current position in the list captured
                    // at construction. For example, position 2 yields itemList[2]. A null list
                    // gives a null item, which is still passed to onProductClick.
                    val subAssetItem: SubAssetItem? = itemList?.get(holder.bindingAdapterPosition)
                    adapter.onItemClick.onProductClick(subAssetItem)
                }
            }
             20 ->{
                val data = firstArg as StockFinancialRowItemData
                val adapter = secondArg as StockFinancialAdapter
                val holder = thirdArg as StockFinancialAdapter.DropDownViewHolder
                // The expanded state lives in the row's data object, not in the view. Flipping it
                // and calling notifyItemChanged rebinds that row, so the new state is shown and
                // survives later rebinds.
                data.isDropDownListVisible = !data.isDropDownListVisible
                adapter.notifyItemChanged(holder.bindingAdapterPosition)
            }
             21 ->{
                // requireActivity throws if the fragment is not attached when the tap happens.
                // Title and description may be null and are passed straight to the sheet.
                val fragment = firstArg as StockIndexOverviewFragment
                val title = secondArg as String?
                val description = thirdArg as String?
                val dialog = BaseSingleButtonBottomSheetDialog(
                    fragment.requireActivity(),
                    title, description, ""
                )
                dialog.show()
            }
             22 ->{
                val dialog = firstArg as BaseTwoButtonBottomSheetDialog
                val activity = secondArg as StockOrderDetailActivity
                val data = thirdArg as TransactionDetailsResponseData
                // The confirmation sheet is dismissed and the cancel event is logged before either
                // cancel request is made.
                dialog.dismiss()
                activity.getAnalyticsHelper().trackEvent("usss_limit_cancelled")
                val transactionDetails2 = activity.getTransactionDetails()
                // The leverage cancel runs only when the activity holds transaction details and
                // they report a leverage transaction. Null details or a non-leverage transaction
                // take the regular cancel path.
                if (transactionDetails2 != null && transactionDetails2.isLeverageTransaction()) {
                    val orderDetailViewModel = activity.getOrderDetailViewModel()
                    val transactionId = data.transactionId
                    // Both paths build the same request from the activity's stock id and the exit
                    // strategy of its current transaction details, which is null when those
                    // details are null. The paths differ only in which view-model method they
                    // call.
                    val globalStockCancelOrderRequest =
                        GlobalStockCancelOrderRequest(
                            activity.getStockId(),
                            activity.getTransactionDetails()?.exitStrategy
                        )
                    orderDetailViewModel.cancelLeverageGlobalPendingOrder(
                        transactionId,
                        globalStockCancelOrderRequest
                    )
                } else {
                    val orderDetailViewModel2 = activity.getOrderDetailViewModel()
                    val transactionId2 = data.transactionId
                    val globalStockCancelOrderRequest2 =
                        GlobalStockCancelOrderRequest(
                            activity.getStockId(),
                            activity.getTransactionDetails()?.exitStrategy
                        )
                    orderDetailViewModel2.cancelGlobalPendingOrder(
                        transactionId2,
                        globalStockCancelOrderRequest2
                    )
                }
            }
             23 ->{
                val holder = firstArg as StockOverviewNewsAdapter.ItemType0ViewHolder
                val newsItem = secondArg as StockNews
                val adapter = thirdArg as StockOverviewNewsAdapter
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    val link = newsItem.targetUrl
                    // This mirrors branch 9 for stock news: a null targetUrl skips the click, and
                    // a null source is sent as an empty string.
                    if (link != null) {
                        adapter.itemClickListener.onNewsClick(
                            holder.bindingAdapterPosition,
                            link,
                            newsItem.source ?: ""
                        )
                    }
                }
            }
             24 ->{
                val item = firstArg as TimeFrameSelectorModel
                val graphType = secondArg as GlobalStockFinancialFragment.Companion.FinancialChartType
                val fragment = thirdArg as GlobalStockFinancialFragment
                // The handler is chosen by the declaration position of the chart-type constant: 0
                // goes to icItemClickAction, 1 to bsItemClickAction, 2 to cfItemClickAction.
                // Reordering the enum's constants would send taps to a different handler. Any
                // constant at position 3 or later does nothing.
                when (graphType.ordinal) {
                    0 ->
                        fragment.icItemClickAction.invoke(item)
                    1 ->
                        fragment.bsItemClickAction.invoke(item)
                    2 ->
                        fragment.cfItemClickAction.invoke(item)
                }
            }
             25 ->{
                val binding = firstArg as ItemNewGlobalStockConfirmationBinding
                val adapter = secondArg as NewGlobalStockBuySellConfirmationAdapter
                val item = thirdArg as ConfirmationDetails
                val ivInfo = binding.ivInfo
                // The click is forwarded only while the row's info icon is visible, so rows that
                // hide the icon ignore taps. The listener is nullable, and no call is made when it
                // is absent.
                if (ivInfo.visibility == View.VISIBLE)
                    adapter.itemClickListener?.onItemClick(item)
            }
             26 ->{
                val bottomDialog = firstArg as BaseBottomSheetDialog
                val fragment = secondArg as DollarInputFragment
                val isCheckBoxChecked = thirdArg as BooleanArray
                bottomDialog.dismiss()
                // The sheet is dismissed before the choice is saved. The same preference key is
                // written by branch 28.
                fragment.getSharedPreferenceHelper().preferenceHelper.saveBoolean("is_show_action_needed_for_balance_gss", isCheckBoxChecked[0])
                // The order type string picks the next screen. MARKET opens the buy confirmation.
                // STOP, LIMIT and STOP_LIMIT all open the sell confirmation. Any other value only
                // dismisses and saves.
                if (fragment.getOrderType() == "MARKET") {
                    fragment.openBuyConfirmation()
                } else if (fragment.getOrderType() == "STOP") {
                    fragment.openSellConfirmation()
                } else if (fragment.getOrderType() == "LIMIT" || fragment.getOrderType() == "STOP_LIMIT") {
                    fragment.openSellConfirmation()
                }
            }
             27 ->{
                val fragment = firstArg as GlobalStockConfirmationFragment
                val response = secondArg as GlobalStockPriceCalculateResponse
                val tncUrl = thirdArg as String
                val viewModel = fragment.getViewModel()
                // The terms page opens unless three things hold together: a view model exists, it
                // has isAutoConvert set, and the fragment requires a disclaimer. Only then is the
                // disclaimer sheet used. For example, isAutoConvert true with no disclaimer
                // required still opens the web view.
                if (viewModel == null || !viewModel.isAutoConvert || !fragment.isDisclaimerRequired()) {
                    // getActivity can return null once the fragment is detached, and in that case
                    // no web view is started.
                    val activity = fragment.getActivity()
                    if (activity != null)
                        fragment.startActivity(
                            WebViewActivity.createIntent(
                                activity,
                                tncUrl,
                                fragment.getString(R.string.term_and_condition_text)
                            )
                        )
                } else {
                    val readMore = response.disclaimer?.readMore
                    // The sheet is built only while the fragment is added and its activity exists
                    // and is not finishing. This avoids showing a dialog on an activity that is
                    // going away.
                    if (fragment.isAdded && fragment.getActivity() != null && !fragment.requireActivity()
                            .isFinishing()
                    ) {
                        val activity2 = fragment.getActivity()
                        if (activity2 != null) {
                            val dialog = BaseSingleButtonBottomSheetDialog(
                                activity2,
                                fragment.getString(R.string.additional_information),
                                readMore,
                                fragment.getString(R.string.understood_text)
                            )
                            // desc_tv receives readMore a second time, through setHtmlText, after
                            // the constructor has set it as the description. A null readMore still
                            // reaches setHtmlText.
                            val contentTextView =
                                dialog.findViewById<AppCompatTextView>(R.id.desc_tv)
                            if (contentTextView != null) {
                                contentTextView.setHtmlText(readMore)
                            }
                            if (contentTextView != null) {
                                // Taps on the text go to ConfirmationClickListener with selector 3
                                // on the fragment. The button gets SingleButtonDialogClickListener
                                // with selector 7 on this dialog.
                                contentTextView.setOnClickListener(
                                    ConfirmationClickListener(
                                        fragment,
                                        3
                                    )
                                )
                            }
                            val okButton = dialog.findViewById<AppCompatButton>(R.id.first_btn)
                            okButton?.setOnClickListener(
                                SingleButtonDialogClickListener(
                                    dialog,
                                    7
                                )
                            )
                            dialog.show()
                        }
                    }
                }
            }
             28 ->{
                val bottomDialog = firstArg as BaseBottomSheetDialog
                val fragment = secondArg as ShareInputFragment
                val isCheckBoxChecked = thirdArg as BooleanArray
                bottomDialog.dismiss()
                // The choice is stored under the same key as in branch 26, after the sheet is
                // dismissed.
                fragment.getSharedPreferenceHelper().preferenceHelper.saveBoolean("is_show_action_needed_for_balance_gss", isCheckBoxChecked[0])
                // MARKET goes to the buy exit strategy. STOP goes to handleBuyAction. LIMIT and
                // STOP_LIMIT go to the exit strategy when the limit-amend flow is active, and to
                // handleBuyAction otherwise. Any other value only dismisses and saves.
                if (fragment.getOrderType() == "MARKET") {
                    fragment.navigateToBuyExitStrategy()
                } else if (fragment.getOrderType() == "STOP") {
                    fragment.handleBuyAction()
                } else if (fragment.getOrderType() == "LIMIT" || fragment.getOrderType() == "STOP_LIMIT") {
                    if (fragment.getLimitAmendFlow()) {
                        fragment.navigateToBuyExitStrategy()
                    } else {
                        fragment.handleBuyAction()
                    }
                }
            }
            else ->{
                // In this fallback branch the arguments are expected to be the home activity, a
                // mode string and a full-screen dialog. A selector meant for another branch that
                // lands here fails at these casts.
                val activity = firstArg as GlobalStockHomeActivity
                val mode = secondArg as String
                val dialog = thirdArg as BaseFullScreenDialog

                // contains is called with ignoreCase false, so the match on assetType is
                // case-sensitive. Matching asset types open buy/sell without the popup. Others
                // call openBuySell with false.
                if (activity.assetType.contains("PALN", false)) {
                    activity.openBuySellWithoutPopup(mode)
                } else {
                    activity.openBuySell(mode, false)
                }

                // The full-screen dialog is dismissed on both paths, after the buy/sell call has
                // been made.
                dialog.dismiss()
            }
        }

    }
}
