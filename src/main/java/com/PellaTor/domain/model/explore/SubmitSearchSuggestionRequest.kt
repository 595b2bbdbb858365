/*
 * Holds one required asset string, kept private so outside code cannot read it.
 */
package com.pellator.domain.model.explore

data class SubmitSearchSuggestionRequest(
    private var asset: String
)
