/*
 * Names the three icons a snackbar can show: tick, info or cross.
 */
package com.pellator.Pluang.utils.uiUtils.UiComponents

enum class SnackbarIconState {
    ICON_TICK,
    ICON_INFO,
    ICON_CROSS
}
