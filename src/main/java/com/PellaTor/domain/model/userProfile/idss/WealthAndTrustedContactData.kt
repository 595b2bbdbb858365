/*
 * Holds one record of a user's wealth answers, a contact person's address and coordinates, and
 * spouse details, using nullable strings, booleans and java.sql timestamps.
 */
package com.pellator.domain.model.userProfile.idss

import java.sql.Timestamp

/**
 * Every property is nullable and defaults to null, so callers can build a record from any subset
 * by named arguments. Equality and copy cover all fields. Only status and the spouse address
 * fields after spouseAddress are var and can change in place; any other change needs copy.
 */
data class WealthAndTrustedContactData(
    val id: String? = null,
    val userId: String? = null,
    val mothersMaidenName: String? = null,
    val investmentExperience: String? = null,
    val estimatedNetWorth: String? = null,
    val homeOwnership: String? = null,
    val relationship: String? = null,
    val contactName: String? = null,
    val contactPhone: String? = null,
    val contactAddress: String? = null,
    val contactProvince: String? = null,
    val contactCity: String? = null,
    val contactDistrict: String? = null,
    val contactPostalCode: String? = null,
    val contactSubDistrict: String? = null,
    val contactLatitude: String? = null,
    val contactLongitude: String? = null,
    var status: String? = null,
    val addressSameAsMine: Boolean? = null,
    val rejectionReason: String? = null,
    val createdAt: Timestamp? = null,
    val updatedAt: Timestamp? = null,
    val lastUploadTime: Timestamp? = null,
    val spouseName: String? = null,
    val spouseRelationship: String? = null,
    val spousePhoneNumber: String? = null,
    val spouseAddress: String? = null,
    var spouseAddressSameAsMine: Boolean? = null,
    var spouseCountry: String? = null,
    var spouseProvince: String? = null,
    var spouseCity: String? = null,
    var spouseDistrict: String? = null,
    var spouseSubDistrict: String? = null,
    var spousePostalCode: String? = null,
)
