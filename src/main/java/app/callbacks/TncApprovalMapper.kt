package app.callbacks

import com.pellator.domain.model.onBoarding.tnc.ApproveTncRequest
import com.pellator.domain.model.onBoarding.tnc.ApproveTncResponse
import io.reactivex.functions.Function

/**
 * The T&C approval mapping of the merged ActionDispatcher (kind 0 of its apply), taken out of it so
 * that OnBoardingRepositoryImpl does not wait for the crypto wallet screens its other kinds feed.
 */
class TncApprovalMapper(val target: Any, val kind: Int) :
    Function<Any, Any> {

    /**
     * The input is ignored: the request is marked approved and a new empty response is returned.
     */
    override fun apply(data: Any): Any {
        val notice = target as ApproveTncRequest
        val response = ApproveTncResponse()
        notice.approved = true
        return response
    }
}
