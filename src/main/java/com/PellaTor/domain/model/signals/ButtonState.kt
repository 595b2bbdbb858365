package com.pellator.domain.model.signals

/**
 * Three states; INITIAL is neither ascending nor descending.
 */
enum class ButtonState {
    INITIAL, ASCENDING, DESCENDING;

    /**
     * The next state of a sort button on a tap: none, ascending, descending, then none again.
     */
    fun toggleWithNone(): ButtonState = when (this) {
        INITIAL -> ASCENDING
        ASCENDING -> DESCENDING
        DESCENDING -> INITIAL
    }
}
