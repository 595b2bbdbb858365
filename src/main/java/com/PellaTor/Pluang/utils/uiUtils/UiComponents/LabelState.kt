package com.pellator.Pluang.utils.uiUtils.UiComponents

/**
 * Colour schemes of a label: PRIMARY ones are solid and strong, SECONDARY ones are light.
 */
enum class LabelState {
    PRIMARY_DEFAULT,
    PRIMARY_ADVANCE,
    PRIMARY_ERROR,
    PRIMARY_INFO,
    PRIMARY_INTERMEDIATE,
    PRIMARY_NEUTRAL,
    PRIMARY_SUCCESS,
    PRIMARY_WARNING,
    SECONDARY_DEFAULT,
    SECONDARY_ADVANCE,
    SECONDARY_ERROR,
    SECONDARY_INFO,
    SECONDARY_INTERMEDIATE,
    SECONDARY_NEUTRAL,
    SECONDARY_SUCCESS,
    SECONDARY_WARNING
}
