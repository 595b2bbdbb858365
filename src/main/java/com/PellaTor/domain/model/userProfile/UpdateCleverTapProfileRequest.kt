/*
 * Carries one required, non-null clevertapId that has no default and must be passed in.
 */
package com.pellator.domain.model.userProfile

data class UpdateCleverTapProfileRequest(
    var clevertapId: String
)
