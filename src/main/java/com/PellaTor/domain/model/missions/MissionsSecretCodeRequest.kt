/*
 * Carries a single code value, which may be null.
 */
package com.pellator.domain.model.missions

data class MissionsSecretCodeRequest(
        var code:String?
)
