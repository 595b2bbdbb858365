/*
 * Spinner adapter for position items, passing the context and list unchanged to
 * PersonalDataSpinnerAdapter without adding behaviour.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.idss

import android.content.Context
import com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.personalData.adapter.PersonalDataSpinnerAdapter
import com.pellator.domain.model.userProfile.SpinnerModel

class PositionListAdapter(context: Context?, positionList: List<SpinnerModel>) :
    PersonalDataSpinnerAdapter(context, positionList)
