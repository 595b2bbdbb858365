/*
 * Gives four estimated dates as java.sql.Timestamp values; any of them may be null.
 */
package com.pellator.domain.model.userProfile

import java.sql.Timestamp

data class VerificationTimeResponse(
    val bappebtiEstimationDate: Timestamp?,
    val ojkEstimationDate: Timestamp?,
    val idssEstimationDate: Timestamp?,
    val gssEstimationDate: Timestamp?
)
