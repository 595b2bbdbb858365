package com.pellator.Pluang.utils.dalmedex

/**
 * Where a guide's content sits against its target: auto puts it on the side of the target with
 * more room (below on a tie), center puts it in the middle of the screen.
 */
enum class Gravity {
    auto, center
}
