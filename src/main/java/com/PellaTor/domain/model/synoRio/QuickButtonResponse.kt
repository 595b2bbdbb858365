/*
 * Holds a nullable list of QuickButtons; as a plain class, not a data class, it compares by
 * identity.
 */
package com.pellator.domain.model.synoRio

class QuickButtonResponse(
    var data: List<QuickButtons>?,

)
