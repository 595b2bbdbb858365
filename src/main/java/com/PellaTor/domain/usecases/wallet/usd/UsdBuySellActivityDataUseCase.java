/*
 * Gathers the current USD price and the account balances from the wallet repository and pairs them
 * into one UsdBuySellActivityDataResponse. Single.zip subscribes to both requests and calls the
 * combiner only after each has succeeded. Params carries no data.
 */
package com.pellator.domain.usecases.wallet.usd;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.model.accountBalance.AccountBalanceResponse;
import com.pellator.domain.model.wallet.usd.UsdBuySellActivityDataResponse;
import com.pellator.domain.model.wallet.usd.UsdCurrentPriceResponse;
import com.pellator.domain.repository.WalletRepository;

import io.reactivex.Single;
import io.reactivex.functions.BiFunction;

public class  UsdBuySellActivityDataUseCase extends SingleUseCase<UsdBuySellActivityDataResponse, UsdBuySellActivityDataUseCase.Params> {

    public final WalletRepository walletRepository;

    public UsdBuySellActivityDataUseCase(
            PostExecutionThread postExecutionThread, WalletRepository walletRepository) {
        super(postExecutionThread);
        this.walletRepository = walletRepository;
    }

    /**
     * If either request fails, the zipped Single fails with that error and the combiner never
     * runs, so a response is only built from two successful results. No order between the two
     * requests is imposed here; that depends on the schedulers each source uses.
     */
    @Override
    public final Single<UsdBuySellActivityDataResponse> buildUseCaseSingle(Params params) {
        return Single.zip(walletRepository.getUsdCurrentPrice(), walletRepository.getAccounts(),
                new BiFunction<UsdCurrentPriceResponse, AccountBalanceResponse, UsdBuySellActivityDataResponse>() {
                    @Override
                    public UsdBuySellActivityDataResponse apply(UsdCurrentPriceResponse usdCurrentPriceResponse, AccountBalanceResponse accountBalanceResponse) throws Exception {
                        return new UsdBuySellActivityDataResponse(usdCurrentPriceResponse, accountBalanceResponse);
                    }
                });
    }

    /**
     * The private constructor leaves newInstance as the only factory.
     */
    public static final class Params { private Params() {}

        public static Params newInstance() {
            return new Params();
        }
    }
}
