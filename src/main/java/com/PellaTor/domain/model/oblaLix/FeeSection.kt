/*
 * Holds an optional title and a nullable list of Fees entries.
 */
package com.pellator.domain.model.oblaLix

data class FeeSection (

    var title : String?,
    var fees : List<Fees>?
)
