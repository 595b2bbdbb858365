/*
 * Generic response envelope with nullable data and a status code that starts at 0; toOutput
 * returns only the data.
 */
package com.pellator.domain.model

class BaseResponseNw<T> {
    var data: T? = null

    var statusCode = 0

    fun toOutput(): T? = data
}
