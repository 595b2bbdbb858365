package com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.brateRo

/** The risk profiles a user can hold, by the names the server and the screens use. */
enum class RISK_PROFILE { LOW_RISK, LOW_MEDIUM_RISK, MEDIUM_RISK, HIGH_RISK }
