/*
 * Visual states that a chip can be put into.
 */
package com.pellator.Pluang.utils.uiUtils.UiComponents

enum class ChipState {
    INACTIVE,
    ACTIVE_PRIMARY,
    ACTIVE_SECONDARY,
    DISABLED,
    DANGER,
    WITHOUT_BACKGROUND
}
