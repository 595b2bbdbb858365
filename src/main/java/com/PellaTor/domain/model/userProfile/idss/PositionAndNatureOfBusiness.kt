/*
 * Wraps the PositionData list, and each entry carries its own business natures.
 */
package com.pellator.domain.model.userProfile.idss

data class PositionAndNatureOfBusiness(
    val positionList: List<PositionData>
)
