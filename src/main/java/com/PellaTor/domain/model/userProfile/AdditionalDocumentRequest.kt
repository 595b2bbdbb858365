/*
 * Carries two optional document files for a request; each may be null.
 */
package com.pellator.domain.model.userProfile

import java.io.File

class AdditionalDocumentRequest {
    var parentalLetter: File? = null
    var familyCertificate: File? = null
}
