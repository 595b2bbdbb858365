/*
 * Gives the home-ownership dropdown its own adapter type. All display behaviour comes from
 * PersonalDataSpinnerAdapter, fed the fragment's homeOwnershipOptions list.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.idss

import android.content.Context
import com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.personalData.adapter.PersonalDataSpinnerAdapter
import com.pellator.domain.model.userProfile.SpinnerModel

class HouseOwnershipSpinnerAdapter(context: Context, items: ArrayList<SpinnerModel>) :
    PersonalDataSpinnerAdapter(context, items)
