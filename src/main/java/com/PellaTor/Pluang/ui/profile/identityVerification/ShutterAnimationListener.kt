/*
 * When an animator ends, sets the given view to GONE and resets its alpha to 0.8.
 */
package com.pellator.Pluang.ui.profile.identityVerification

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class ShutterAnimationListener (val view: View): AnimatorListenerAdapter(){

    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.GONE
        view.alpha = 0.8f
    }

}
