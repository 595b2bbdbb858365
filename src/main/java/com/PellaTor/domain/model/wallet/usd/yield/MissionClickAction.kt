/*
 * Click target, type and mission id; mutable and null by default.
 */
package com.pellator.domain.model.wallet.usd.yield

data class MissionClickAction(
    var target : String?=null,
    var type : String?=null,
    var missionId : String?=null
)
