/*
 * Mutable upload request with two optional files; checkBlur defaults to true and checkOCR to
 * false.
 */
package com.pellator.domain.model.userProfile

import java.io.File

class KycDocumentUploadRequest {

    var nationality: String? = null
    var idCardPicture: File? = null
    var selfPortraitPicture: File? = null  //selfie
    var checkBlur: Boolean = true
    var checkOCR: Boolean = false

}
