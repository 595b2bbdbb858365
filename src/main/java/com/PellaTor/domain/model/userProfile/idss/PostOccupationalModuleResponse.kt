/*
 * Holds the single text message returned by posting the occupational module.
 */
package com.pellator.domain.model.userProfile.idss

data class PostOccupationalModuleResponse(
    val message : String
)
