/*
 * @Keep preserves the names of these four nullable strings, which need explicit arguments.
 */
package com.pellator.domain.model.userProfile

import androidx.annotation.Keep

@Keep
data class BasicPersonalDataRequest (
    var occupation: String?,
    var reasonAndPurposeOfInvestment: String?,
    var sourceOfFund: String?,
    var incomeLevel:String?

)
