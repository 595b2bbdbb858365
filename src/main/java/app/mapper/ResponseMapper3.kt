/*
 * Converts raw network results into the screen models the app uses, through one class that can act
 * as an RxJava one-, two- or three-argument mapping function. An integer selector fixed at
 * construction decides which branch each apply runs. The one-argument form either unwraps a
 * BaseResponseNw and casts its data, or flattens nested category lists into flat item lists. The
 * two- and three-argument forms build a combined object from several results. The caller must pair
 * the selector with the right apply arity and input types, because every branch casts without
 * checking and a mismatch throws ClassCastException.
 */
package app.mapper

import com.pellator.domain.model.BaseResponseNw
import com.pellator.domain.model.BooleanDataResponse
import com.pellator.domain.model.accountBalance.WalletBalance
import com.pellator.domain.model.assets.crypto.CryptoAccountBalanceResponse
import com.pellator.domain.model.assets.crypto.CryptoFireblockOrderTypesResponse
import com.pellator.domain.model.assets.crypto.CryptoOrderTypesResponse
import com.pellator.domain.model.assets.crypto.CryptoWithdrawalDataResponse
import com.pellator.domain.model.assets.mutualFunds.switchMf.FundListInfoResponse
import com.pellator.domain.model.assets.mutualFunds.switchMf.FundListResponse
import com.pellator.domain.model.assets.stock.GlobalStockDescriptionResponse
import com.pellator.domain.model.assets.stock.StockAccountBalanceResponse
import com.pellator.domain.model.assets.stock.globalStock.GlobalBuySellDataResponse
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockCurrentPriceResponse
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockLeverageResponse
import com.pellator.domain.model.assets.stock.globalStock.LeverageIneligibleOnboardingPages
import com.pellator.domain.model.assets.stock.globalStock.LeverageOnboardingPages
import com.pellator.domain.model.assets.stock.globalStock.StockSpecificGlobalBuySellDataResponse
import com.pellator.domain.model.explore.AllAssetSearchResponse
import com.pellator.domain.model.explore.AssetResponse
import com.pellator.domain.model.explore.Display
import com.pellator.domain.model.explore.ExploreAssetWiseResponse
import com.pellator.domain.model.explore.ExplorePocketResponse
import com.pellator.domain.model.explore.PocketBanner
import com.pellator.domain.model.explore.PocketItem
import com.pellator.domain.model.explore.PocketMapResponse
import com.pellator.domain.model.explore.SubAssetItem
import com.pellator.domain.model.pocket.PocketAssetResponse
import com.pellator.domain.model.pocket.PocketAssetSearchResponse
import com.pellator.domain.model.pocket.PocketSearchAssetItem
import com.pellator.domain.model.portfolio.PortfolioGraphResponse
import com.pellator.domain.model.portfolio.PortfolioHoldingsResponse
import com.pellator.domain.model.portfolio.PortfolioPNLResponse
import com.pellator.domain.model.signals.CombinedPlaceOrderResponse
import com.pellator.domain.model.signals.SignalValidateResponse
import com.pellator.domain.model.userProfile.User
import com.pellator.domain.model.wallet.crypto.CryptoBuyRequirementResponse
import com.pellator.domain.model.wallet.crypto.CryptoSpotHoldingsResponse
import com.pellator.domain.model.wallet.crypto.CryptoWalletDetailsResponse
import com.pellator.domain.model.wallet.crypto.CryptoWalletFrozenFundsResponse
import com.pellator.domain.model.wallet.topUp.shopeePayTopUp.ShopeePayAccountLinkInitiatedResponse
import com.pellator.domain.model.wallet.topUp.shopeePayTopUp.ShopeePayAccountLinkStatusResponse
import com.pellator.domain.model.wallet.topUp.virtualAccount.BcaTopUpCancelResponse
import com.pellator.domain.model.wallet.topUp.virtualAccount.BcaTopUpReviewResponse
import com.pellator.domain.model.wallet.topUp.virtualAccount.CreateBcaTopUpResponse
import com.pellator.domain.model.wallet.transactionHistory.FullScreenDetails
import com.pellator.domain.model.wallet.transactionHistory.TransactionsResponseData
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.functions.Function3

/**
 * The selector is read on every call and never changes, so one instance always performs the same
 * mapping; the same instance can be passed to map, zip with two sources or zip with three sources.
 */
class ResponseMapper3(val type: Int) : Function<Any, Any?>, BiFunction<Any, Any, Any?>,
    Function3<Any, Any, Any, Any?> {

    /**
     * Selectors 0 to 16 only unwrap the envelope; 20 and 23 to 26 take an already unwrapped model;
     * any other value falls to the last branch, including selectors meant for the other arities.
     */
    override fun apply(t: Any): Any? {
        return when (type) {
            // A t that is not a BaseResponseNw throws at once. A null data passes through as null
            // through the nullable cast, but non-null data of another class throws.
            0 -> (t as BaseResponseNw<*>).data as BcaTopUpReviewResponse?
            1 -> (t as BaseResponseNw<*>).data as CryptoWalletDetailsResponse?
            2 -> (t as BaseResponseNw<*>).data as PortfolioHoldingsResponse?
            3 -> (t as BaseResponseNw<*>).data as PortfolioPNLResponse?
            4 -> (t as BaseResponseNw<*>).data as CryptoBuyRequirementResponse?
            5 -> (t as BaseResponseNw<*>).data as LeverageOnboardingPages?
            6 -> (t as BaseResponseNw<*>).data as PortfolioHoldingsResponse?
            7 -> (t as BaseResponseNw<*>).data as ShopeePayAccountLinkInitiatedResponse?
            8 -> (t as BaseResponseNw<*>).data as CreateBcaTopUpResponse?
            9 -> (t as BaseResponseNw<*>).data as ShopeePayAccountLinkStatusResponse?
            10 -> (t as BaseResponseNw<*>).data as PortfolioGraphResponse?
            11 -> (t as BaseResponseNw<*>).data as PortfolioGraphResponse?
            12 -> (t as BaseResponseNw<*>).data as CryptoSpotHoldingsResponse?
            13 -> (t as BaseResponseNw<*>).data as BooleanDataResponse?
            14 -> (t as BaseResponseNw<*>).data as BcaTopUpCancelResponse?
            15 -> (t as BaseResponseNw<*>).data as LeverageIneligibleOnboardingPages?
            16 -> (t as BaseResponseNw<*>).data as TransactionsResponseData?
            20 -> {
                // The input is the bare fund list, not the network envelope.
                val response = t as FundListResponse

                // A null or empty assets list skips the loops and yields a FundListInfoResponse
                // holding an empty list.
                val list = ArrayList<SubAssetItem>()
                val assets = response.assets
                if (!assets.isNullOrEmpty()) {
                    for (item in assets) {
                        // Null categories and categories with no sub-assets add nothing; the other
                        // categories are still read.
                        val subAssets = item?.assets
                        if (item != null && !subAssets.isNullOrEmpty()) {
                            for (subAsset in subAssets) {
                                // A sub-asset without display is dropped entirely, not kept with
                                // an empty display.
                                val display = subAsset.display
                                if (display != null) {
                                    // Fund list entries never use the extended view
                                    val fundDisplay = Display(
                                        false,
                                        display.APYPercentChange,
                                        display.lastPriceAndPercentageChange,
                                        display.oneYearPriceAndPercentageChange,
                                        null,
                                        null,
                                        display.marketCap,
                                        display.aum
                                    )
                                    // Each item takes its subcategory and title from the enclosing
                                    // category. For example, a category with three sub-assets, one
                                    // lacking display, adds two items that share that category's
                                    // title.
                                    list.add(
                                        SubAssetItem(
                                            subAsset.info, fundDisplay, subAsset.clickAction, null,
                                            item.assetSubcategory, item.title, 0, null,
                                            false, false, null, false, null
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
                // Item order follows category order, then sub-asset order.
                FundListInfoResponse(list)
            }

            // Only the balance is present on this path, so the leverage part is null. The
            // two-argument default fills it.
            23 -> GlobalBuySellDataResponse(t as WalletBalance, null)

            24 -> {
                // If pocketCategories is null or empty, the zeroed map built next is returned
                // unchanged: zero page counts, an empty list, and null banner, disclaimer and
                // structure.
                val response = t as ExplorePocketResponse

                val list = ArrayList<PocketItem>()
                var pocketMapResponse = PocketMapResponse(0, 0, 0, 0, ArrayList(), null, null, null)
                val pocketCategories = response.pocketCategories
                if (!pocketCategories.isNullOrEmpty()) {
                    for (category in pocketCategories) {
                        // The safe call leaves assetCategoryData null for a null category, so the
                        // check below covers both cases.
                        val assetCategoryData = category?.assetCategoryData
                        // A category without pockets is skipped
                        if (category == null || assetCategoryData.isNullOrEmpty()) {
                            // Only this category is passed over. Items from the other categories
                            // are still collected.
                            continue
                        }
                        // Entries that are null are not skipped. Each one still becomes a
                        // PocketItem with null tile, action and assets, favourite false and the
                        // category title.
                        for (pocketItem in assetCategoryData) {
                            list.add(
                                PocketItem(
                                    pocketItem?.tileInfo,
                                    pocketItem?.clickAction,
                                    pocketItem?.pocketAssets,
                                    category.title,
                                    pocketItem?.favourite ?: false
                                )
                            )
                        }
                    }
                    // Paging values come from the response even when every category was skipped
                    // and the list is empty. The disclaimer is repackaged as a banner with an
                    // empty first field, and null entries in structure are removed.
                    pocketMapResponse = PocketMapResponse(
                        response.page, response.totalCount, response.pageSize, response.totalPageCount,
                        list, response.pocketBanner,
                        PocketBanner("", response.disclaimer?.description, response.disclaimer?.clickAction),
                        response.structure?.filterNotNull()
                    )
                }
                // The result is never null; it is either the zeroed default or the filled map.
                pocketMapResponse
            }

            25 -> {
                // Unlike the fund list, this branch copies the full display, including
                // extendedView, expense ratio and return text.
                val response = t as ExploreAssetWiseResponse

                val list = ArrayList<SubAssetItem>()
                val assetCategories = response.assetCategories
                if (!assetCategories.isNullOrEmpty()) {
                    for (category in assetCategories) {
                        // Categories whose data is null or empty are passed over, and the loop
                        // goes on with the next category.
                        val assetCategoryData = category.assetCategoryData
                        if (!assetCategoryData.isNullOrEmpty()) {
                            for (subCategory in assetCategoryData) {
                                for (asset in subCategory.assets!!) {
                                    // Assets without display are dropped, as in the fund list
                                    // branch.
                                    val display = asset.display
                                    if (display != null) {
                                        val assetDisplay = Display(
                                            display.extendedView,
                                            display.APYPercentChange,
                                            display.lastPriceAndPercentageChange,
                                            display.oneYearPriceAndPercentageChange,
                                            display.expenseRatio,
                                            display.returnText,
                                            display.marketCap,
                                            display.aum
                                        )
                                        // The subcategory title is used when present, otherwise
                                        // the category title. The response-level filter,
                                        // onboarding and value-title fields are copied into every
                                        // item.
                                        list.add(
                                            SubAssetItem(
                                                asset.info, assetDisplay, asset.clickAction,
                                                category.priceAlertCategory, category.assetCategory,
                                                subCategory.title ?: category.title, 0, category.logo,
                                                response.showFilter, response.showOnboarding, response.valueTitle,
                                                asset.favourite, asset.labelData
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                // Paging fields and bucket details are copied as received, whatever number of
                // items was collected.
                AssetResponse(
                    response.page, response.totalCount, response.totalCountLabel, response.pageSize,
                    response.totalPageCount, response.bucketDetails, response.showFilter,
                    response.showOnboarding, response.valueTitle, list
                )
            }

            26 -> {
                // Search results carry no display data, so each item gets a null display and a
                // null logo.
                val response = t as AllAssetSearchResponse

                val list = ArrayList<SubAssetItem>()
                val assetCategories = response.assetCategories
                if (!assetCategories.isNullOrEmpty()) {
                    for (category in assetCategories) {
                        val assetCategoryData = category.assetCategoryData
                        if (!assetCategoryData.isNullOrEmpty()) {
                            for (data in assetCategoryData) {
                                // Every data entry becomes an item; nothing is filtered here,
                                // unlike the branches that drop entries without display.
                                list.add(
                                    SubAssetItem(
                                        data.info, null, data.clickAction, category.priceAlertCategory,
                                        category.assetCategory, category.title, 0, null,
                                        valueTitle = null, favourite = data.favourite, labelData = data.labelData
                                    )
                                )
                            }
                        }
                    }
                }
                // Search results have no bucket details, have filter and onboarding off, and have
                // no value title.
                AssetResponse(
                    response.page, response.totalCount, response.totalCountLabel, response.pageSize,
                    response.totalPageCount, null, false, false, null, list
                )
            }

            else -> {
                // Reached by any selector not listed above, so a selector meant for apply with two
                // or three arguments would fail this cast if passed here.
                val response = t as PocketAssetSearchResponse

                val list = ArrayList<PocketSearchAssetItem>()
                val assetCategories = response.assetCategories
                if (!assetCategories.isNullOrEmpty()) {
                    for (category in assetCategories) {
                        val assetCategoryData = category.assetCategoryData
                        if (!assetCategoryData.isNullOrEmpty()) {
                            for (data in assetCategoryData) {
                                // The same as the search branch above, plus the category's
                                // pocketCategory.
                                list.add(
                                    PocketSearchAssetItem(
                                        data.info, null, data.clickAction, category.priceAlertCategory,
                                        category.assetCategory, category.title, category.pocketCategory, 0, null,
                                        valueTitle = null, favourite = data.favourite, labelData = data.labelData
                                    )
                                )
                            }
                        }
                    }
                }
                // chipInfoList is passed through from the response; the field that takes bucket
                // details in AssetResponse is null and the flag is false.
                PocketAssetResponse(
                    response.page, response.totalCount, response.totalCountLabel, response.pageSize,
                    response.totalPageCount, null, false, null, list, response.chipInfoList
                )
            }
        }
    }


    /**
     * Selectors 17, 18 and 19 have their own branches. Every other value builds a buy-sell model
     * from a wallet balance and a leverage response.
     */
    override fun apply(t: Any, u: Any): Any {
        return when (type) {
            17 -> {

                // Puts the crypto account balance and the Fireblock order types into one
                // withdrawal model.
                CryptoWithdrawalDataResponse(
                    t as CryptoAccountBalanceResponse,
                    u as CryptoFireblockOrderTypesResponse
                )
            }
            18 -> {
                // Both arguments are User objects from two sources; the second is read only for
                // its KYC flag.
                val userMe = t as User
                val userKyc = u as User

                // The first user is changed in place and returned, so the object emitted upstream
                // sees the change too. A missing kycDocument or flag sets false.
                userMe.showBasicAdditionalInfoPage = userKyc.kycDocument?.showBasicAdditionalInfoPage ?: false
                userMe
            }

            19 -> {

                // Pairs the transaction data with its full-screen details in one frozen-funds
                // model.
                CryptoWalletFrozenFundsResponse(t as TransactionsResponseData, u as FullScreenDetails)
            }
            else -> GlobalBuySellDataResponse(t as WalletBalance, u as GlobalStockLeverageResponse)
        }
    }


    /**
     * Selector 21 builds the stock-specific buy-sell model. Selector 28 and every other value
     * build the same CombinedPlaceOrderResponse from the same three casts.
     */
    override fun apply(t: Any, u: Any, v: Any): Any {
        return when (type) {
            21 -> StockSpecificGlobalBuySellDataResponse(
                t as StockAccountBalanceResponse,
                u as GlobalStockCurrentPriceResponse,
                v as CryptoOrderTypesResponse
            )
            28 -> CombinedPlaceOrderResponse(
                t as SignalValidateResponse,
                u as GlobalStockDescriptionResponse,
                v as CryptoOrderTypesResponse
            )
            else -> CombinedPlaceOrderResponse(
                t as SignalValidateResponse,
                u as GlobalStockDescriptionResponse,
                v as CryptoOrderTypesResponse
            )
        }
    }
}
