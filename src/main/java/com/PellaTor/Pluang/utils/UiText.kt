/*
 * Text for the UI, either a string resource id with its format arguments, or a DynamicString whose
 * value is always null and whose instances all compare equal.
 */
package com.pellator.Pluang.utils

import androidx.annotation.StringRes

sealed class UiText {
    class DynamicString protected constructor() : UiText() {
        val value: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is DynamicString
        }

        // All instances are equal, so they share one hash code
        override fun hashCode(): Int = value?.hashCode() ?: 0

        override fun toString(): String = "DynamicString(value=null)"
    }

    /**
     * StringResource does not override equals, so two instances compare by identity even when
     * resId and args match.
     */
    class StringResource(
        @StringRes val resId: Int,
        vararg val args: Any
    ) : UiText()
}
