/*
 * safeApiCall wraps a suspend Retrofit call in a flow. states() collects every emission in order,
 * which shows Loading first and then one Success or Error.
 */
package com.pellator.data.repository

import com.pellator.data.repository.base.BaseApiMapper
import com.pellator.domain.base.uiStates.NetworkUIState
import com.pellator.domain.model.BaseResponseNw
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class BaseApiMapperTest {

    /**
     * Builds an envelope whose own statusCode, not the HTTP code, decides success.
     */
    private fun envelope(statusCode: Int, data: String?) = BaseResponseNw<String>().apply {
        this.statusCode = statusCode
        this.data = data
    }

    private fun states(call: suspend () -> Response<BaseResponseNw<String>>) =
        runBlocking { BaseApiMapper.safeApiCall(call).toList() }

    @Test
    fun onlyAnEnvelopeWithStatus200IsASuccess() {
        val ok = states { Response.success(envelope(200, "saved")) }
        assertTrue(ok[0] is NetworkUIState.Loading)
        assertEquals("saved", (ok[1] as NetworkUIState.Success).data)

        // HTTP succeeded but the envelope says 400, so the result is an Error with a fixed message
        // rather than the empty data.
        val refused = states { Response.success(envelope(400, null)) }
        assertEquals("Something Went wrong", (refused[1] as NetworkUIState.Error).error.errorBody)
    }

    @Test
    fun httpErrorsAndThrownCallsBecomeErrors() {
        // Retrofit's Response.error needs a raw response that is not successful; the raw
        // response's request url is what the mapped error reports.
        val raw = okhttp3.Response.Builder().code(404).message("Not Found").protocol(Protocol.HTTP_1_1)
            .request(Request.Builder().url("http://127.0.0.1/v4/watchlists/custom/all").build()).build()
        // The error body text is passed through unparsed.
        val notFound = states { Response.error("{\"message\":\"no watchlist\"}".toResponseBody("application/json".toMediaType()), raw) }
        val error = (notFound[1] as NetworkUIState.Error).error
        assertEquals("{\"message\":\"no watchlist\"}", error.errorBody)
        assertEquals("http://127.0.0.1/v4/watchlists/custom/all", error.url)

        val failure = IOException("offline")
        val thrown = states { throw failure }
        assertEquals(failure, (thrown[1] as NetworkUIState.Error).error.exception)
        // A thrown call still yields Loading first, then only the Error holding the same exception
        // object.
        assertEquals(2, thrown.size)
    }
}
