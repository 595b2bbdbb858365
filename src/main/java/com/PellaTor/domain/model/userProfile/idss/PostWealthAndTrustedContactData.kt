/*
 * Carries wealth details, trusted-contact details and spouse details as one record to post. Apart
 * from the two boolean flags, every field is a nullable string.
 */
package com.pellator.domain.model.userProfile.idss

data class PostWealthAndTrustedContactData(
    var investmentExperience:String?,
    var contactAddress:String?,
    var contactCity:String?,
    var contactDistrict:String?,
    var contactLatitude:String?,
    var contactLongitude:String?,
    val contactCountry: String? =null,
    var contactName:String?,
    var contactPhone:String?,
    var contactPostalCode:String?,
    var contactProvince:String?,
    var contactSubDistrict:String?,
    var estimatedNetWorth:String?,
    var homeOwnership:String?,
    var mothersMaidenName:String?,
    var relationship:String?,
    var addressSameAsMine: Boolean,

    // Spouse fields
    var spouseName: String? = null,
    var spouseRelationship: String? = null,
    var spouseAddressSameAsMine: Boolean = false,
    var spouseCountry: String? = null,
    var spouseProvince: String? = null,
    var spouseCity: String? = null,
    var spouseDistrict: String? = null,
    var spouseSubDistrict: String? = null,
    var spousePostalCode: String? = null
)
