/*
 * Lists asset kinds; the one-time buy intent passes POCKET as an extra.
 */
package com.pellator.Pluang.ui.pocket

enum class AssetEnumType {
    POCKET, CRYPTO, GOLD
}
