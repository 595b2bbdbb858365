/*
 * Unwraps network envelopes into the payload class selected by the integer given at construction.
 * apply casts the incoming object to BaseResponseNw and then either returns its data cast to that
 * class or builds a response object from a string message. Some of those built objects also copy
 * the envelope's status code, and others keep only the message. Because the class is an RxJava
 * Function, it is meant to sit inside map on a Single, and any failed cast reaches subscribers as
 * the stream's error.
 */
package app.mapper

import com.pellator.domain.model.BaseResponseNw
import com.pellator.domain.model.StringDataResponse
import com.pellator.domain.model.synoRio.nux.ClaimRewardRequest
import com.pellator.domain.model.synoRio.nux.ClaimRewardResponse
import com.pellator.domain.model.synoRio.nux.SynoRioNuxEventResponse
import com.pellator.domain.model.missions.MissionsDetailsResponse
import com.pellator.domain.model.missions.MissionsListResponse
import com.pellator.domain.model.missions.MissionsRewardHistoryListResponse
import com.pellator.domain.model.notifications.NotificationMarkAsReadResponse
import com.pellator.domain.model.referral.ReferralCodeUsedDataResponse
import com.pellator.domain.model.referral.ReferralHomeResponse
import com.pellator.domain.model.referral.ReferralListResponse
import com.pellator.domain.model.referral.ReferralRemindResponse
import com.pellator.domain.model.referral.ReferralRewardResponse
import com.pellator.domain.model.referral.RewardSummaryResponse
import com.pellator.domain.model.userProfile.AdditionalDocumentResponse
import com.pellator.domain.model.userProfile.AdditionalDocumentResponseData
import com.pellator.domain.model.userProfile.PostKycDocumentResponse
import com.pellator.domain.model.userProfile.PostKycResponse
import com.pellator.domain.model.userProfile.PostKycResponseData
import com.pellator.domain.model.userProfile.RefreshUserInfoResponse
import com.pellator.domain.model.userProfile.RegisterPinResponse
import com.pellator.domain.model.userProfile.SuccessResponse
import com.pellator.domain.model.userProfile.UpdatePinResponse
import com.pellator.domain.model.userProfile.User
import com.pellator.domain.model.userProfile.UserSettingsResponse

import io.reactivex.Single
import io.reactivex.functions.Function

/** Unwraps the payload of a [BaseResponseNw]; [type] selects the expected payload. */
class ResponseMapper2(@JvmField val type: Int) : Function<Any, Any> {

    /**
     * The unchecked cast of single to Single<Any> is what lets a Function<Any, Any> be attached;
     * the items themselves are checked only when the mapper's casts run.
     */
    companion object {
        /** The [single]'s account response mapped through AccountResponseMapper([type]): the numbers its callers give are its. */
        @JvmStatic
        fun mapResponse(type: Int, single: Single<*>): Single<Any> = (single as Single<Any>).map(AccountResponseMapper(type))
    }

    /**
     * The type is fixed for the instance, so one mapper always expects one payload class; data of
     * another class, or null data, makes apply throw, and map delivers that as onError.
     */
    override fun apply(response: Any): Any = when (type) {
        0 -> (response as BaseResponseNw<*>).data as NotificationMarkAsReadResponse
        // This cast and the ArrayList cast for type 18 check only the container, not its keys,
        // values or elements.
        1 -> (response as BaseResponseNw<*>).data as Map<String, String>
        2 -> (response as BaseResponseNw<*>).data as ClaimRewardResponse
        3 -> (response as BaseResponseNw<*>).data as SynoRioNuxEventResponse
        4 -> (response as BaseResponseNw<*>).data as RewardSummaryResponse
        5 -> (response as BaseResponseNw<*>).data as ReferralRewardResponse
        6 -> (response as BaseResponseNw<*>).data as MissionsDetailsResponse
        7 -> (response as BaseResponseNw<*>).data as ReferralListResponse
        8 -> (response as BaseResponseNw<*>).data as ReferralHomeResponse
        // Several types share a payload class: 5 and 9, 2 and 12, and 14 to 16, so the number
        // alone decides nothing about the shape.
        9 -> (response as BaseResponseNw<*>).data as ReferralRewardResponse
        10 -> (response as BaseResponseNw<*>).data as ReferralRemindResponse
        11 -> (response as BaseResponseNw<*>).data as ReferralCodeUsedDataResponse
        12 -> (response as BaseResponseNw<*>).data as ClaimRewardResponse
        13 -> (response as BaseResponseNw<*>).data as MissionsRewardHistoryListResponse
        14 -> (response as BaseResponseNw<*>).data as MissionsListResponse
        15 -> (response as BaseResponseNw<*>).data as MissionsListResponse
        16 -> (response as BaseResponseNw<*>).data as MissionsListResponse
        17 -> (response as BaseResponseNw<*>).data as ClaimRewardRequest
        18 -> (response as BaseResponseNw<*>).data as ArrayList<*>
        // Here and for type 23, only the message is kept; unlike the PostKycResponse and
        // AdditionalDocumentResponse wrappers, the envelope's status code is dropped.
        19 -> {
            val stringResponse = (response as BaseResponseNw<*>).data as StringDataResponse
            RegisterPinResponse(stringResponse.message)
        }
        20 -> {
            val baseNwResponse = (response as BaseResponseNw<*>).data as StringDataResponse
            // statusCode is read from response after the earlier cast has let it be used as
            // BaseResponseNw; types 20, 22 and 25 build identical PostKycResponse objects.
            PostKycResponse().apply {
                this.data = PostKycResponseData(baseNwResponse.message)
                this.statusCode = response.statusCode
            }
        }
        21 -> (response as BaseResponseNw<*>).data as SuccessResponse
        22 -> {
            val baseNwResponse = (response as BaseResponseNw<*>).data as StringDataResponse
            PostKycResponse().apply {
                this.data = PostKycResponseData(baseNwResponse.message)
                this.statusCode = response.statusCode
            }
        }
        23 -> {
            val baseNwResponse = (response as BaseResponseNw<*>).data as StringDataResponse
            UpdatePinResponse(baseNwResponse.message)
        }
        24 -> (response as BaseResponseNw<*>).data as UserSettingsResponse
        25 -> {
            val baseNwResponse = (response as BaseResponseNw<*>).data as StringDataResponse
            PostKycResponse().apply {
                this.data = PostKycResponseData(baseNwResponse.message)
                this.statusCode = response.statusCode
            }
        }
        26 -> {
            val baseNwResponse = (response as BaseResponseNw<*>).data as StringDataResponse
            // This is the same pattern with a different wrapper: AdditionalDocumentResponseData
            // holds the message and statusCode is copied from the envelope.
            AdditionalDocumentResponse().apply {
                this.data = AdditionalDocumentResponseData(baseNwResponse.message)
                this.statusCode = response.statusCode
            }
        }
        27 -> (response as BaseResponseNw<*>).data as User
        // Type 28 is the last explicit branch; any other value, negatives included, expects a
        // PostKycDocumentResponse.
        28 -> (response as BaseResponseNw<*>).data as RefreshUserInfoResponse
        else -> (response as BaseResponseNw<*>).data as PostKycDocumentResponse
    }
}
