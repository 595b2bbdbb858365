package com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.brateRo

/** A saved investor profile's score: the risk profile the server gave it. */
open class BrateRoScore {
    var riskProfile: String = ""
}
