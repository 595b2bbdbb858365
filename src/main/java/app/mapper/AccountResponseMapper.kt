/*
 * Turns a network envelope into the payload a caller asked for, choosing the expected payload
 * class by the integer fixed at construction. apply casts the incoming object to BaseResponseNw,
 * then either returns its data cast to one class or wraps a string message in a response object
 * that also carries the envelope's status code. As an RxJava Function it runs inside map, so a
 * failed cast or null check reaches subscribers as the stream's error.
 */
package app.mapper

import com.pellator.domain.model.BaseResponseNw
import com.pellator.domain.model.StringDataResponse
import com.pellator.domain.model.missions.MissionGeneralSettingResponse
import com.pellator.domain.model.onBoarding.register.RegisterReferralResponse
import com.pellator.domain.model.onBoarding.register.RegisterResponse
import com.pellator.domain.model.onBoarding.register.RegisterResponseData
import com.pellator.domain.model.pocket.PocketOneTimeResponse
import com.pellator.domain.model.pocket.PocketReviewResponse
import com.pellator.domain.model.pocket.PocketSellValidateResponse
import com.pellator.domain.model.recurring.RecurringAssetResponse
import com.pellator.domain.model.recurring.RecurringOrderDetailResponse
import com.pellator.domain.model.userProfile.GssUser
import com.pellator.domain.model.userProfile.PostBappebtiKycAccpetTncResponse
import com.pellator.domain.model.userProfile.PostKycResponse
import com.pellator.domain.model.userProfile.PostKycResponseData
import com.pellator.domain.model.userProfile.SuccessResponse
import com.pellator.domain.model.userProfile.UserProfileImage
import com.pellator.domain.model.userProfile.UserSocialProfile
import com.pellator.domain.model.userProfile.ValidatePinResponse
import com.pellator.domain.model.userProfile.VerificationTimeResponse
import com.pellator.domain.model.userProfile.idss.CitySubDistrictDataList
import com.pellator.domain.model.userProfile.idss.SubDistrictData
import com.pellator.domain.model.userProfile.idss.PositionAndNatureOfBusiness
import com.pellator.domain.model.userProfile.idss.PositionData
import com.pellator.domain.model.userProfile.idss.PostOccupationalModuleResponse

import io.reactivex.functions.Function

/** Unwraps the payload of a [BaseResponseNw]; [type] selects the expected payload. */
class AccountResponseMapper(@JvmField val type: Int) : Function<Any, Any> {

    /**
     * Since type never changes, each instance always reads one payload class; data of any other
     * class throws ClassCastException.
     */
    override fun apply(response: Any): Any = when (type) {
        // Types 0 and 1 differ only in the wrapper built: the message comes from a
        // StringDataResponse payload, and statusCode comes from the outer envelope, which the
        // earlier cast lets response be read as.
        0 -> {
            val stringResponse = (response as BaseResponseNw<*>).data as StringDataResponse
            RegisterResponse().apply {
                this.data = RegisterResponseData(stringResponse.message)
                this.statusCode = response.statusCode
            }
        }
        1 -> {
            val baseNwResponse = (response as BaseResponseNw<*>).data as StringDataResponse
            PostKycResponse().apply {
                this.data = PostKycResponseData(baseNwResponse.message)
                this.statusCode = response.statusCode
            }
        }
        // Most branches from here return the payload unchanged; a null payload fails the cast,
        // because every target class is non-null.
        2 -> (response as BaseResponseNw<*>).data as VerificationTimeResponse
        3 -> (response as BaseResponseNw<*>).data as UserProfileImage
        4 -> (response as BaseResponseNw<*>).data as MissionGeneralSettingResponse
        5 -> (response as BaseResponseNw<*>).data as GssUser
        6 -> (response as BaseResponseNw<*>).data as SuccessResponse
        7 -> {
            val pinResponse = (response as BaseResponseNw<*>).data as ValidatePinResponse
            // Unlike type 12, which passes the payload through, this builds a fresh
            // ValidatePinResponse that carries only the success value.
            ValidatePinResponse(pinResponse.success)
        }
        8 -> (response as BaseResponseNw<*>).data as UserSocialProfile
        9 -> (response as BaseResponseNw<*>).data as SuccessResponse
        10 -> (response as BaseResponseNw<*>).data as SuccessResponse
        11 -> (response as BaseResponseNw<*>).data as UserSocialProfile
        12 -> (response as BaseResponseNw<*>).data as ValidatePinResponse
        13 -> (response as BaseResponseNw<*>).data as String
        14 -> (response as BaseResponseNw<*>).data as SuccessResponse
        15 -> (response as BaseResponseNw<*>).data as PostOccupationalModuleResponse
        16 -> (response as BaseResponseNw<*>).data as RegisterReferralResponse
        17 -> (response as BaseResponseNw<*>).data as Boolean
        // Returns the bare message string; the !! throws NullPointerException when the message is
        // null.
        18 -> ((response as BaseResponseNw<*>).data as StringDataResponse).message!!
        // The list cast is unchecked: only that data is a List is verified, so an element of
        // another class fails only when it is later read.
        19 -> PositionAndNatureOfBusiness((response as BaseResponseNw<*>).data as List<PositionData>)
        20 -> (response as BaseResponseNw<*>).data as PostBappebtiKycAccpetTncResponse
        // As in branch 19, a null payload throws.
        21 -> CitySubDistrictDataList((response as BaseResponseNw<*>).data as List<SubDistrictData>)
        22 -> CitySubDistrictDataList((response as BaseResponseNw<*>).data as List<SubDistrictData>)
        23 -> (response as BaseResponseNw<*>).data as RecurringAssetResponse
        24 -> (response as BaseResponseNw<*>).data as PocketOneTimeResponse
        25 -> (response as BaseResponseNw<*>).data as PocketReviewResponse
        26 -> (response as BaseResponseNw<*>).data as PocketReviewResponse
        27 -> (response as BaseResponseNw<*>).data as PocketReviewResponse
        // Type 28 is the last explicit branch; any other number, negatives included, falls to else
        // and expects a PocketSellValidateResponse.
        28 -> (response as BaseResponseNw<*>).data as RecurringOrderDetailResponse
        else -> (response as BaseResponseNw<*>).data as PocketSellValidateResponse
    }
}
