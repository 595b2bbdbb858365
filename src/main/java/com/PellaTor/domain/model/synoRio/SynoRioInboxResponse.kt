/*
 * Wraps a list of inbox cards with a status code. The list is null until set, and the code
 * defaults to 0.
 */
package com.pellator.domain.model.synoRio

class SynoRioInboxResponse {
    var data: List<SynoRioInbox>? = null
    var statusCode: Int = 0
}
