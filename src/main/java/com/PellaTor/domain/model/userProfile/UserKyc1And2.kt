/*
 * Pairs a user with its UserKyc2 record, and both start as null.
 */
package com.pellator.domain.model.userProfile

data class UserKyc1And2(
    var userKyc2: UserKyc2? = null,
    var user: User? = null
)
