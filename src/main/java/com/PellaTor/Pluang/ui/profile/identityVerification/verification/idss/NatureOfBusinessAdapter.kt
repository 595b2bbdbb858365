/*
 * Spinner adapter for nature-of-business items that adds nothing to PersonalDataSpinnerAdapter; it
 * passes the context and ArrayList straight through.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.idss

import android.content.Context
import com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.personalData.adapter.PersonalDataSpinnerAdapter
import com.pellator.domain.model.userProfile.SpinnerModel

class NatureOfBusinessAdapter(context: Context?, natureOfBusinessList: ArrayList<SpinnerModel>) :
    PersonalDataSpinnerAdapter(context, natureOfBusinessList)
