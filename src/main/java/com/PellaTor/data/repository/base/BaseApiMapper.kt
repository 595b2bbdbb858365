/*
 * Wraps one Retrofit call in a cold Flow that reports loading, then success or error, so callers
 * only collect NetworkUIState values. safeApiCall emits Loading, runs the suspend call, and emits
 * Success only when the HTTP call succeeded and the body's own statusCode is 200. Any other
 * outcome becomes an Error carrying an error body, a URL or a throwable. Because of flowOn, the
 * request runs on the IO dispatcher.
 */
package com.pellator.data.repository.base

import com.pellator.domain.base.uiStates.NetworkUIState
import com.pellator.domain.model.BaseResponseNw
import com.pellator.domain.utils.CoroutinesErrorModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response

object BaseApiMapper {

    fun <T> safeApiCall(function: suspend () -> Response<BaseResponseNw<T>>): Flow<NetworkUIState<T>> {
        return flow {
            // Loading is emitted before the call runs, so collectors see it even when the request
            // fails at once.
            emit(NetworkUIState.Loading())
            val response = function.invoke()
            if (response.isSuccessful) {
                val body = response.body()
                // A 2xx HTTP status is not enough. For example, HTTP 200 with a body statusCode of
                // 400, or an empty body, falls to the generic error below.
                if (body != null && body.statusCode==200) {
                    emit(
                        NetworkUIState.Success(
                            body.data as T
                        )
                    )
                }  else{
                    emit(
                        NetworkUIState.Error(
                            CoroutinesErrorModel(
                                "Something Went wrong",
                                exception = null, url = null
                            )
                        )
                    )
                }
            } else {
                // For a non-2xx HTTP status, the raw error body text and the requested URL are
                // reported, with no exception.
                emit(
                    NetworkUIState.Error(
                        CoroutinesErrorModel(
                            response.errorBody()?.string(),
                            exception = null, url = response.raw().request.url.toString()
                        )
                    )
                )
            }
        }.catch {
            // catch only handles exceptions from the upstream block, such as a failed call or an
            // unreadable error body, and turns them into an Error holding the throwable.
            emit(
                NetworkUIState.Error(
                    CoroutinesErrorModel(
                        errorBody = null,
                        exception = it, url = null
                    )
                )
            )
        }.flowOn(Dispatchers.IO)
    }
}
