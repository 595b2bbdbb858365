/*
 * Carries an occupational module submission made of position and business details, NPWP data with
 * File attachments, and company address fields.
 */
package com.pellator.domain.model.userProfile.idss

import java.io.File

/**
 * npwpNumber, npwpPicture, consentLetterNoNpwp and nikAsNpwp have no defaults, so every caller
 * must pass them; the coordinates default to the string 0.0.
 */
data class PostOccupationalModuleRequest(
    val position: String? = null,
    val businessNature: String? = null,
    val occupation: String? = null,
    val npwpNumber: String?,
    val nationality: String? = null,
    val npwpPicture: File?,
    val consentLetterNoNpwp: File?,
    val companyAdded: Boolean = true,
    val companyAddress: String? = null,
    val companyName: String? = null,
    val companyProvince: String? = null,
    val companyCity: String? = null,
    val companyDistrict: String? = null,
    val companyCountry: String? = null,
    val companySubDistrict: String? = null,
    val companyPostalCode: String? = null,
    val companyLatitude: String = "0.0",
    val companyLongitude: String = "0.0",
    val nikAsNpwp: Boolean
)
