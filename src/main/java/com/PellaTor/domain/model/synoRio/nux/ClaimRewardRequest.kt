/*
 * Carries the nullable mission id, the only field, of a reward-claim request.
 */
package com.pellator.domain.model.synoRio.nux

data class ClaimRewardRequest(
    var missionId: Int?
)
