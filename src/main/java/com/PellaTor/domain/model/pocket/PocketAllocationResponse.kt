/*
 * Holds a pocket allocation result: an item list and a disclaimer pop-up, both nullable, plus a
 * non-null advice flag.
 */
package com.pellator.domain.model.pocket

data class PocketAllocationResponse(
    val allocation: List<PocketAllocationItem>?,
    val advicedPocketDisclaimer: PocketInfoPopUp?,
    val isPocketAdviced: Boolean
)
