package com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.brateRo

/** What the risk-profile explainer is opened for. */
enum class MutualFundAction { RISK_PROFILE }
