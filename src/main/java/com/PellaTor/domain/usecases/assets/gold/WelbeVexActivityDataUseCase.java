/*
 * Loads the data for a gold buy or sell screen into one WelbeVexActivityDataResponse. It combines
 * the gold price for the given amount, the wallet account balances and the app settings. The gold
 * sell price dialog data is added only when isBuy is true. Single.zip emits once every included
 * source has succeeded, and it fails if any of them fails.
 */
package com.pellator.domain.usecases.assets.gold;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.model.accountBalance.AccountBalanceResponse;
import com.pellator.domain.model.assets.gold.goldHome.GoldPriceResponse;
import com.pellator.domain.model.assets.gold.eldaVel.DescriptionDialogResponse;
import com.pellator.domain.model.assets.gold.goldTransaction.WelbeVexActivityDataResponse;
import com.pellator.domain.model.settings.AppSettings;
import com.pellator.domain.repository.AppRepository;
import com.pellator.domain.repository.GoldRepository;
import com.pellator.domain.repository.WalletRepository;

import io.reactivex.Single;

public class WelbeVexActivityDataUseCase
        extends SingleUseCase {
    public final GoldRepository goldRepository;
    public final WalletRepository walletRepository;
    public final AppRepository appRepository;

    public WelbeVexActivityDataUseCase(PostExecutionThread postExecutionThread,
                                          WalletRepository walletRepository,
                                          AppRepository appRepository,
                                          GoldRepository goldRepository) {
        super(postExecutionThread);
        this.walletRepository = walletRepository;
        this.appRepository = appRepository;
        this.goldRepository = goldRepository;
    }

    @Override
    public final Single buildUseCaseSingle(Object o) {
        Params params = (Params) o;
        // All four repository methods are called before the branch, so getGoldSellPrices is
        // invoked even when isBuy is false. In that case its Single is never subscribed.
        Single<GoldPriceResponse> currentGoldPrice = goldRepository.getGoldPrice(params.amount);
        Single<AccountBalanceResponse> accountBalancesResponse = walletRepository.getAccounts();
        Single<AppSettings> appSettings = appRepository.getAppSettings();
        Single<DescriptionDialogResponse> sellGoldPriceResponse =
                goldRepository.getGoldSellPrices();

        // The dialog data is only combined into the result when isBuy is set
        if (params.isBuy) {
            // The constructor takes settings first, then price, balance and dialog data, which
            // differs from the zip source order. Here the lambda reorders the values to match.
            return Single.zip(
                    currentGoldPrice, accountBalancesResponse, appSettings,
                    sellGoldPriceResponse,
                    (currentPriceResponse, accountBalanceResponse,
                            appSettingsResponse, sellGoldPriceList) ->
                            new WelbeVexActivityDataResponse(appSettingsResponse,
                                    currentPriceResponse,
                                    accountBalanceResponse, sellGoldPriceList));
        } else {
            // For example, Params(100, false) yields the price for 100, the balances and the
            // settings, with null dialog data. Anything reading the response must allow for that
            // null.
            return Single.zip(currentGoldPrice, accountBalancesResponse, appSettings,
                    (currentPriceResponse, accountBalanceResponse, appSettingsResponse) ->
                            new WelbeVexActivityDataResponse(appSettingsResponse,
                                    currentPriceResponse,
                                    accountBalanceResponse, null));
        }
    }

    public final static class Params {
        /**
         * Passed unchanged to getGoldPrice.
         */
        public final int amount;
        public final boolean isBuy;

        /**
         * The isBuy flag alone decides whether the sell price dialog data is fetched into the
         * result.
         */
        public Params(int amount, boolean isBuy) {
            this.amount = amount;
            this.isBuy = isBuy;
        }
    }
}
