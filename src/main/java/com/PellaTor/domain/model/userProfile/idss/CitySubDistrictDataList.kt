/*
 * Holds a list of SubDistrictData entries as a single value object.
 */
package com.pellator.domain.model.userProfile.idss

data class CitySubDistrictDataList(
    val citySubDistrictDataList: List<SubDistrictData>
)
