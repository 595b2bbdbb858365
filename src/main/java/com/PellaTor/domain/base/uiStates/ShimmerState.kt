/*
 * Three display states for a shimmer placeholder: show, stop or hide.
 */
package com.pellator.domain.base.uiStates

enum class ShimmerState {
    SHOW,
    STOP,
    HIDE
}
