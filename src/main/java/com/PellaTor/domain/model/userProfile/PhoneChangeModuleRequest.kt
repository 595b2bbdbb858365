/*
 * Holds four optional values, each nullable and null unless given at construction.
 */
package com.pellator.domain.model.userProfile

data class PhoneChangeModuleRequest (
    val phone: String? = null,
    val passport: String? = null,
    val nik: String? = null,
    val country : String? = null
)
