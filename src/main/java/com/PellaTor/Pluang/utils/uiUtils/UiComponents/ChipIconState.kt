package com.pellator.Pluang.utils.uiUtils.UiComponents

/**
 * Where a chip places its icons, from none up to two.
 */
enum class ChipIconState {
    NO_ICON,        // Chip tanpa ikon
    LEFT_ICON,      // Chip dengan ikon di kiri
    RIGHT_ICON,     // Chip dengan ikon di kanan
    ONLY_ICON,      // Chip hanya dengan ikon
    MIDDLE_ICON,
    TWO_ICONS       // Chip dengan dua ikon
}
