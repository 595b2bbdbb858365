/*
 * Mutable holder for a score that starts at zero and an optional profile string.
 */
package com.pellator.domain.model.brateRo

class BrateRo() {
    var score: Int = 0

    var profile: String? = null
}
