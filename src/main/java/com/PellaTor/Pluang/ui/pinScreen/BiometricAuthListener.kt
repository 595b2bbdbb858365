/*
 * A marker type with no members; BiometricPromptCallback casts it to PinActivity.
 */
package com.pellator.Pluang.ui.pinScreen

interface BiometricAuthListener
