/*
 * Gathers the data for a fund verification screen from three separate lookups: the User from
 * getUserKyc1, the UserKyc2 record and the user's bank accounts. buildUseCaseSingle ignores its
 * input and zips the three Singles. The result arrives only after all three succeed, and an error
 * from any one of them fails the combined Single. The three values are then packed into one
 * FundVerificationResponse.
 */
package com.pellator.domain.usecases.assets.mutualFunds;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.model.assets.mutualFunds.FundVerificationResponse;
import com.pellator.domain.model.userBankAccount.UserBankAccountResponse;
import com.pellator.domain.model.userProfile.User;
import com.pellator.domain.model.userProfile.UserKyc2;
import com.pellator.domain.repository.OnBoardingRepository;
import com.pellator.domain.repository.WalletRepository;

import io.reactivex.Single;
import io.reactivex.functions.Function3;

public class GetFundVerificationScreenUseCase
    extends SingleUseCase {

    public final OnBoardingRepository onBoardingRepository;
    public final WalletRepository walletRepository;

    public GetFundVerificationScreenUseCase(PostExecutionThread postExecutionThread, WalletRepository walletRepository, OnBoardingRepository onBoardingRepository) {
        super(postExecutionThread);
        this.onBoardingRepository = onBoardingRepository;
        this.walletRepository = walletRepository;
    }

    @Override
    public final Single buildUseCaseSingle(Object input) {
        // Single.zip hands values to the function in the order the sources are listed, so
        // reordering the sources means reordering the Function3 type arguments and parameters to
        // match.
        return Single.zip(onBoardingRepository.getUserKyc1(), onBoardingRepository.getUserKyc2(),
          walletRepository.getUserBankAccounts(),
          new Function3<User, UserKyc2, UserBankAccountResponse, FundVerificationResponse>() {
              @Override
              public FundVerificationResponse apply(User user, UserKyc2 kyc2,
                  UserBankAccountResponse userBankAccountResponse) throws Exception {
                  // The constructor takes bank accounts first, then user, then KYC2, which differs
                  // from the order the values arrive in.
                  FundVerificationResponse verificationResponse = new FundVerificationResponse(userBankAccountResponse, user, kyc2);
                  return verificationResponse;
              }
          });
    }


    /**
     * Carries no fields; buildUseCaseSingle never reads its input, so any object can be passed.
     */
    public static final class Params {

        public Params() {
        }
    }
}
