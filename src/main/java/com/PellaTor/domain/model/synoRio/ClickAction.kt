/*
 * Describes a click's target, type and explore category. Each field is optional and defaults to
 * null.
 */
package com.pellator.domain.model.synoRio

import java.io.Serializable

/**
 * Serializable lets instances go through Java serialization, so every field must stay
 * serializable.
 */
data class ClickAction(
    var target: String? = null, var type: String? = null, var exploreCategory: String? = null
) : Serializable {

    override fun toString(): String {
        return "ClickAction(target=$target, type=$type, exploreCategory=$exploreCategory)"
    }
}
