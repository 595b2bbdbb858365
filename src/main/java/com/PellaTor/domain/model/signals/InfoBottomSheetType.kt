package com.pellator.domain.model.signals

/**
 * Which figure of a signal an info bottom sheet explains.
 */
enum class InfoBottomSheetType {
    CURRENT_PRICE,
    TARGET_PRICE,
    UPSIDE,
    UPSIDE_SIGNALS,
    MAX_DRAW_DOWN,
    WIN_RATE
}
