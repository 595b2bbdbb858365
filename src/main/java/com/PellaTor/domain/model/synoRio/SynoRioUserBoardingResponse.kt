/*
 * Describes one onboarding step; missionId is a required Int, and imageData may be null or hold
 * null entries.
 */
package com.pellator.domain.model.synoRio

data class SynoRioUserBoardingResponse(
    val button: SynoRioUserOnBoardingButton?,
    val description: String?,
    val stepId: String?,
    val title: String?,
    var missionId:Int,
    var tncLink:String?,
    val imageData: List<ImageData?>?,
)
