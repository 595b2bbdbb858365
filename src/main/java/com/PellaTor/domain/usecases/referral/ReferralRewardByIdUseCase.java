/*
 * Loads or claims one referral reward by id and joins it with the current user profile.
 * buildUseCaseSingle starts a profile request first, then picks the reward request by the claim
 * flag: putRewardClaimed when claim is true, getRewardById otherwise. Both branches zip the
 * profile and reward Singles into a new ReferralRewardResponse that copies the server response's
 * reward fields but carries the fetched User.
 */
package com.pellator.domain.usecases.referral;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.model.referral.ReferralRewardResponse;
import com.pellator.domain.model.userProfile.User;
import com.pellator.domain.repository.MissionReferralRepository;
import com.pellator.domain.repository.OnBoardingRepository;

import io.reactivex.Single;
import io.reactivex.functions.BiFunction;

public class ReferralRewardByIdUseCase extends SingleUseCase {

    public final OnBoardingRepository onBoardingRepository;

    public final MissionReferralRepository missionReferralRepository;

    public ReferralRewardByIdUseCase(
            PostExecutionThread postExecutionThread,
            OnBoardingRepository onBoardingRepository,
            MissionReferralRepository missionReferralRepository) {
        super(postExecutionThread);
        this.onBoardingRepository = onBoardingRepository;
        this.missionReferralRepository = missionReferralRepository;
    }

    @Override
    public final Single buildUseCaseSingle(Object params) {
        Params _params = (Params) params;

        // Created before the branch so that both paths zip this same profile Single with their
        // reward request.
        Single<User> userProfileRequest = onBoardingRepository.userProfile(false);

        if (_params.claim) {
            final Single<ReferralRewardResponse> rewardRequest =
                    missionReferralRepository.putRewardClaimed(_params.rewardId);

            // zip emits only after both the profile and the claim response succeed. If either
            // fails, the combined Single fails with that error and no response is built.
            return Single.zip(userProfileRequest, rewardRequest, new BiFunction<User, ReferralRewardResponse, ReferralRewardResponse>() {
                @Override
                public ReferralRewardResponse apply(User user, ReferralRewardResponse response) throws Exception {
                    // Rebuilds the response so that it carries the fetched user, copying the other
                    // eleven fields in constructor order.
                    return new ReferralRewardResponse(user, response.getRewardString(), response.getRewardContent(), response.getStatus(), response.getRewardProgram(),
                            response.getRewardType(), response.getRewardAmount(), response.getDescription(), response.getAssetImage(), response.getReferralCode(),
                            response.getColor(), response.getUserReferralStatus());
                }
            });

        } else {

            final Single<ReferralRewardResponse> rewardRequest =
                    missionReferralRepository.getRewardById(_params.rewardId);

            // Same join and field copy as the claim branch; only the source of the reward differs.
            return Single.zip(userProfileRequest, rewardRequest, new BiFunction<User, ReferralRewardResponse, ReferralRewardResponse>() {
                @Override
                public ReferralRewardResponse apply(User user, ReferralRewardResponse response) throws Exception {
                    return new ReferralRewardResponse(user, response.getRewardString(), response.getRewardContent(), response.getStatus(), response.getRewardProgram(),
                            response.getRewardType(), response.getRewardAmount(), response.getDescription(), response.getAssetImage(), response.getReferralCode(),
                            response.getColor(), response.getUserReferralStatus());
                }
            });
        }
    }

    public static final class Params {
        public final long rewardId;

        public final boolean claim;

        /**
         * The arguments are claim then rewardId, the reverse of the field order. So new
         * Params(true, 42L) claims reward 42, while new Params(false, 42L) fetches it by id.
         */
        public Params(
                boolean claim,
                long rewardId) {
            this.rewardId = rewardId;
            this.claim = claim;
        }
    }
}
