/*
 * Carries personal and document fields as nullable strings, together with two detection flags and
 * a status code and message.
 */
package com.pellator.domain.model.userProfile

/**
 * Every property is a var, so instances can be changed after creation; facialDetection and
 * idCardDetection have no default and must be passed when constructing, while every other field
 * defaults to null.
 */
data class OCRDataUpdated(
    var fullName: String? = null,
    var identityNumber: String? = null,
    var birthDate: String? = null,
    var city: String? = null,
    var rtRw: String? = null,
    var kelDesa: String? = null,
    var province: String? = null,
    var kecamatan: String? = null,
    var occupation: String? = null,
    var religion: String? = null,
    var bloodType: String? = null,
    var gender: String? = null,
    var maritalStatus: String? = null,
    var expiredDate: String? = null,
    var state: String? = null,
    var issueDate: String? = null,
    var userId: String? = null,
    var facialDetection: Boolean,
    var idCardDetection: Boolean,
    var statusCode: String? = null,
    var birthPlace: String? = null,
    var address: String? = null,
    var statusMessage: String? = null,
)
