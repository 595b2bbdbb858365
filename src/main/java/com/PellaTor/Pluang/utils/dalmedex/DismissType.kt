package com.pellator.Pluang.utils.dalmedex

/**
 * What closes a guide: a tap on the highlighted target only, or a tap anywhere.
 */
enum class DismissType {
    targetView, anywhere
}
