/*
 * Wraps one mutable, non-null promotionalTnc Boolean, so the value is never absent.
 */
package com.pellator.domain.model.synoRio

data class PromotionalTncRequest(
    var promotionalTnc: Boolean,
)
