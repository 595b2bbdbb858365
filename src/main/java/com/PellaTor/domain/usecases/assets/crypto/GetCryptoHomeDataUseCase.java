/*
 * Builds the user profile for the crypto home screen. It zips the profile user with the KYC user,
 * copies the KYC document's basic-additional-info page flag onto the profile, and wraps the result
 * with the parent's applySchedulers. The crypto and wallet repositories are held as fields, but
 * this method does not read them.
 */
package com.pellator.domain.usecases.assets.crypto;

import com.pellator.domain.base.usecase.MultipleSingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.model.userProfile.User;
import com.pellator.domain.repository.CryptoRepository;
import com.pellator.domain.repository.OnBoardingRepository;
import com.pellator.domain.repository.WalletRepository;

import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleObserveOn;

public class GetCryptoHomeDataUseCase extends MultipleSingleUseCase {
    public final CryptoRepository cryptoRepository;
    public final OnBoardingRepository onBoardingRepository;
    public final WalletRepository walletRepository;

    public GetCryptoHomeDataUseCase(PostExecutionThread postExecutionThread,
                                    CryptoRepository cryptoRepository,
        OnBoardingRepository onBoardingRepository, WalletRepository walletRepository) {
        super(postExecutionThread);
        this.cryptoRepository = cryptoRepository;
        this.onBoardingRepository = onBoardingRepository;
        this.walletRepository = walletRepository;
    }

    /**
     * Both onBoardingRepository methods are called each time this runs. The zip subscribes to
     * their Singles only when the returned Single is subscribed, and it fails if either source
     * fails.
     */
    public final SingleObserveOn buildHomeData() {
        // Copies the KYC page flag from the KYC user onto the profile user
        return applySchedulers(Single.zip(
            onBoardingRepository.userProfile(false),
            onBoardingRepository.getUserKyc1(),
            (User user, User kycUser) -> {
                // When the KYC user has no document, the profile user passes through unchanged.
                // Otherwise only this one flag is overwritten.
                if (kycUser != null && kycUser.getKycDocument() != null) {
                    user.setShowBasicAdditionalInfoPage(
                        kycUser.getKycDocument().getShowBasicAdditionalInfoPage());
                }
                // The profile user object itself is changed and returned, not a copy.
                return user;
            }));
    }
}
