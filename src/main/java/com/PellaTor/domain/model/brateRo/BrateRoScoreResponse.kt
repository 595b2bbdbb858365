package com.pellator.domain.model.brateRo

class BrateRoScoreResponse() {
    var id: Long = 0

    /**
     * Inferred as Int from the 0 initializer, unlike id, which is Long.
     */
    var investorScore = 0
}
