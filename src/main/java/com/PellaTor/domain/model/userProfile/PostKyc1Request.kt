/*
 * Mutable request for the first verification step, with every field nullable and null by default,
 * so callers set only the values they have.
 */
package com.pellator.domain.model.userProfile

import java.io.File

class PostKyc1Request {
    var identityCardNumber: String? = null
    var nameOnIdentityCard: String? = null
    var dateOfBirth: String? = null
    var placeOfBirth: String? = null
    var nationality: String? = null

    var residentialCountry: String? = null
    var nationalIdNumber: String? = null
    var nameOnKtp: String? = null
    var residentialAddress: String? = null
    var residentialPostalCode: String? = null
    /**
     * The two ID images are held as File objects, while the picture and liveliness fields below
     * are Strings.
     */
    var nationalIdImage: File? = null
    var holdingIdImage: File? = null
    var selfPortraitPicture: String? = null
    var idCardPicture: String? = null
    var livelinessCheck: String? = null
    var isSelfieRejection: Boolean? = null

    /**
     * Because the name starts in uppercase, Kotlin's generated accessors are getOCRData and
     * setOCRData.
     */
    var OCRData: OCRDataUpdated? = null
}
