/*
 * Holds a single name, which may be null, and nothing else.
 */
package com.pellator.domain.model.synoRio.watchlistHome

data class SectionInfo(
    var name :String?
)
