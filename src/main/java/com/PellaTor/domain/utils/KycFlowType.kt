/*
 * Lists KYC flow kinds, both single flows and combinations such as MUTUAL_FUND_AND_GSS.
 */
package com.pellator.domain.utils

enum class KycFlowType{
    BASIC_VERIFICATION,
    MUTUAL_FUND,
    IDSS,
    GSS,
    MUTUAL_FUND_AND_GSS,
    MUTUAL_FUND_AND_IDSS_AND_GSS,
    IDSS_AND_GSS,
    RETAIL_DEBT,
    RDS,
    MUTUAL_FUND_AND_RD,
}
