/*
 * Callbacks that change-data fragments use to report new values and request screens.
 */
package com.pellator.Pluang.ui.profile.userprofile

interface ChangeDataListener {
    fun showScreen(screen: String?)
    fun onPhoneChanged(phone: String)
    fun onEmailChanged(email: String)
}
