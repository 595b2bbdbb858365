/*
 * Callback that receives a chosen address and city, either of which may be null.
 */
package com.pellator.Pluang.ui.profile.identityVerification

interface InputAddressManually {
    fun onAddressSelected(address: String?)
    fun onCitySelected(city: String?)
}
