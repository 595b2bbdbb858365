/*
 * Spinner adapter the occupation screen sets on the nature-of-business dropdown after a position
 * is chosen; it passes any List straight to PersonalDataSpinnerAdapter.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.idss

import android.content.Context
import com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.personalData.adapter.PersonalDataSpinnerAdapter
import com.pellator.domain.model.userProfile.SpinnerModel

class NatureOfBusinessByPositionAdapter(
    context: Context?,
    natureOfBusinessList: List<SpinnerModel>
) : PersonalDataSpinnerAdapter(context, natureOfBusinessList)
