/*
 * Parses a failed Retrofit response's error body into T with Moshi, returning null when the
 * response has no error body.
 */
package com.lorsaria.sdk.gopaycheckout.core.utils

import com.squareup.moshi.Moshi
import retrofit2.Response

internal class ErrorResponseUtils(
    val moshi: Moshi
) {

    inline fun <reified T : Any> parseResponse(response: Response<T>): T? {
        val errorString = response.errorBody()?.string()
        return moshi.adapter(T::class.java).fromJson(errorString ?: return null)
    }

}
