package com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.brateRo

/** The investor types the server's profile names, one for each risk profile (see RISK_PROFILE). */
enum class TYPE_OF_INVESTOR { RISK_AVERSE, INCOME, BALANCE, GROWTH }
