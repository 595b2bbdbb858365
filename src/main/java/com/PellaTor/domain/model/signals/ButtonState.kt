package com.pellator.domain.model.signals

/**
 * Three states; INITIAL is neither ascending nor descending.
 */
enum class ButtonState {
    INITIAL, ASCENDING, DESCENDING
}
