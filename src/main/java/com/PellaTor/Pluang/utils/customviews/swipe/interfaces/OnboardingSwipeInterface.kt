/*
 * Callbacks an implementer receives for swipes toward the previous or next item.
 */
package com.pellator.Pluang.utils.customviews.swipe.interfaces

interface OnboardingSwipeInterface {
    fun onSwipePrevious()
    fun onSwipeNext()
}
