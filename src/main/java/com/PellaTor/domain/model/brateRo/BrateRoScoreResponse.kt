package com.pellator.domain.model.brateRo

import com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.brateRo.BrateRoScore
import java.io.Serializable

class BrateRoScoreResponse() : BrateRoScore(), Serializable {
    var id: Long = 0

    /**
     * Inferred as Int from the 0 initializer, unlike id, which is Long.
     */
    var investorScore = 0

    /** The investor type the saved profile gives. */
    var investorType: String? = null
}
