/*
 * Builds one result from two repositories: the EldaVel details by id from GoldRepository and the
 * account balances from WalletRepository. Single.zip subscribes to both and passes the pair to the
 * EldaVelDetailActivityResponse constructor only once each has emitted.
 */
package com.pellator.domain.usecases.assets.gold.eldaVel;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.model.accountBalance.AccountBalanceResponse;
import com.pellator.domain.model.assets.gold.eldaVel.EldaVelDetailActivityResponse;
import com.pellator.domain.model.assets.gold.eldaVel.EldaVelDetailResponse;
import com.pellator.domain.repository.GoldRepository;
import com.pellator.domain.repository.WalletRepository;

import io.reactivex.Single;

/**
 * Loads a gold loan together with the account balances, as WelbeVexActivityDataUseCase does for
 * the buy/sell screen. Fails if either call fails.
 */
public class GetEldaVelDetailsUseCase extends SingleUseCase {
    public final GoldRepository goldRepository;
    public final WalletRepository walletRepository;

    public GetEldaVelDetailsUseCase(PostExecutionThread postExecutionThread,
                                    GoldRepository goldRepository,
                                    WalletRepository walletRepository) {
        super(postExecutionThread);
        this.goldRepository = goldRepository;
        this.walletRepository = walletRepository;
    }

    @Override
    public final Single buildUseCaseSingle(Object o) {
        Params params = (Params) o;
        // The balances call takes nothing from the details, so zip subscribes to both in turn
        // rather than chaining one after the other.
        Single<EldaVelDetailResponse> details = goldRepository.getEldaVelDetails(params.eldaVelId);
        Single<AccountBalanceResponse> balances = walletRepository.getAccounts();
        // The constructor reference is the zipper. Its first argument is the details and its
        // second the balances, in the order the sources are listed.
        return Single.zip(details, balances, EldaVelDetailActivityResponse::new);
    }

    public static final class Params {
        public final long eldaVelId;

        public Params(long eldaVelId) {
            this.eldaVelId = eldaVelId;
        }
    }
}
