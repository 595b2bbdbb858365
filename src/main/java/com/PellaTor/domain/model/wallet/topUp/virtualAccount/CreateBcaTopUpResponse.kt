/*
 * Response model for a newly created top-up, holding its id and status, both nullable.
 */
package com.pellator.domain.model.wallet.topUp.virtualAccount

data class CreateBcaTopUpResponse(
    val id: Long?,
    val status: String?
)
