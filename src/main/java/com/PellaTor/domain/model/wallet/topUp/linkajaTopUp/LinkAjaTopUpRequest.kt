/*
 * Mutable top-up request: amount starts at 0.0, callback URL null, user agent "Android".
 */
package com.pellator.domain.model.wallet.topUp.linkajaTopUp

class LinkAjaTopUpRequest{
    var amount: Double = 0.0
    var callbackURL: String? = null
    var userAgent = "Android"
}
