/*
 * Holds a top mover's title, description and icon as nullable, mutable text.
 */
package com.pellator.domain.model.synoRio.feed

data class TopMoverInfo(
    var title: String?,
    var description: String?,
    var icon: String?,
) {
    /**
     * Output follows the data-class format, e.g. TopMoverInfo(title=A, description=null,
     * icon=null).
     */
    override fun toString(): String {
        return "TopMoverInfo(" +
                "title=$title, " +
                "description=$description, " +
                "icon=$icon)"
    }
}
