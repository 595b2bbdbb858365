/*
 * Holds one occupation record as a plain value object. Every field except nikAsNpwp is nullable
 * and defaults to null, so an instance can be built from any subset of values.
 */
package com.pellator.domain.model.userProfile.idss

/**
 * Only status and occupationsForCompanyInfoRequired are var and can change after construction. The
 * data-class equals and hashCode include them, so changing either one changes equality. nikAsNpwp
 * is false unless set.
 */
data class OccupationData(
    val id: String? = null,
    val userId: String? = null,
    val position: String? = null,
    val companyName: String? = null,
    val companyAddress: String? = null,
    val companyProvince: String? = null,
    val companyCity: String? = null,
    val companyDistrict: String? = null,
    val companySubDistrict: String? = null,
    val companyPostalCode: String? = null,
    val companyLatitude: String? = null,
    val companyLongitude: String? = null,
    val businessNature: String? = null,
    val npwpNumber: String? = null,
    val npwpPicture: String? = null,
    val consentLetter: String? = null,
    var status: String? = null,
    val rejectionReason: OccupationDataRejectionReasonJson? = null,
    val lastUploadTime: String? = null,
    val nikAsNpwp: Boolean = false,
    var occupationsForCompanyInfoRequired: OccupationsForCompanyInfoRequired? = null
)
