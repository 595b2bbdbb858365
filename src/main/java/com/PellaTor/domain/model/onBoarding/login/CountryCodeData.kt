/*
 * Mutable record for one country entry; every string starts null and blacklisted starts false.
 */
package com.pellator.domain.model.onBoarding.login

class CountryCodeData {
    var code: String? = null
    var countryCode: String? = null
    var countryName: String? = null
    var flagUrl: String? = null
    var blacklisted: Boolean = false
}
