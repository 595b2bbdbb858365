package com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.personalData

import com.pellator.Pluang.base.BaseAndroidFragment

/**
 * The personal data step of the mutual-fund KYC (J60), as the KYC screen commits it
 * (KycLevelOneActivity.showPersonalDataScreen: step, totalSteps, isIndonesian, isErrorMode in its
 * arguments). Its form (signature pad, drop-downs, PersonalDataClickListener) comes with J60.
 */
class PersonalDataFragment : BaseAndroidFragment()
