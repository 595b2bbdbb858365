/*
 * Records a movement as a display string, plus a flag, false by default, that tells whether it
 * rose.
 */
package com.pellator.domain.model.synoRio

class SynoRioPortfolioMovements {
    var value: String? = null
    var hasIncreased = false
}
