/*
 * Wraps an optional list of payment methods, null until assigned.
 */
package com.pellator.domain.model.assets.mutualFunds

class FundPaymentMethodsResponse {
    var paymentMethods: List<FundPaymentMethod>? = null
}
