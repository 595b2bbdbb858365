/*
 * Holds the reply to a KYC document upload as Gson fills it from JSON. Snake_case keys are mapped
 * through @SerializedName, while every other key must match the property name exactly, as with
 * OCRdata.
 */
package com.pellator.domain.model.userProfile

import com.google.gson.annotations.SerializedName

/**
 * facialDetection and birthDate have no default values, so the class has no no-argument
 * constructor. Gson then creates it without running one, so an absent key leaves its field null or
 * false rather than taking the defaults written here.
 */
data class PostKycDocumentResponse(
	val fullName: String? = null,
	val identityNumber: String? = null,
	val OCRdata: OCRData? = null,
	val location: String? = null,
	val isBlur: Boolean = false,
	val isUserBlockedForKyc: Boolean = false,
	val idCardDetection: Boolean = false,
	val livelinessCheck: String? = null,
	val address: String? = null,
	@SerializedName("birth_place")
	val birthPlace: String? = null,
	val city: String? = null,
	@SerializedName("rt_rw")
	val rtRw: String? = null,
	@SerializedName("kel_desa")
	val kelDesa: String? = null,
	val province: String? = null,
	val kecamatan: String? = null,
	val occupation: String? = null,
	val religion: String? = null,
	@SerializedName("blood_type")
	val bloodType: String? = null,
	val gender: String? = null,
	@SerializedName("marital_status")
	val maritalStatus: String? = null,
	@SerializedName("expired_date")
	val expiredDate: String? = null,
	val state: String? = null,
	@SerializedName("issue_date")
	val issueDate: String? = null,
	@SerializedName("user_id")
	val userId: String? = null,
	@SerializedName("facial_detection")
	val facialDetection: Boolean,
	@SerializedName("status_code")
	val statusCode: String? = null,
	@SerializedName("status_message")
	val statusMessage: String? = null,
	val citizenship: String? = null,
	val nationality: String? = null,
	@SerializedName("birth_date")
	val birthDate: String?
)
