/*
 * Names the two states a snackbar can take: positive or negative.
 */
package com.pellator.Pluang.utils.uiUtils.UiComponents

enum class SnackbarState {
    POSITIVE,
    NEGATIVE
}
