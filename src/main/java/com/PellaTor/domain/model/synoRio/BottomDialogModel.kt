/*
 * Represents one dialog choice by its key and title, with a mutable selection flag that starts
 * false.
 */
package com.pellator.domain.model.synoRio

data class BottomDialogModel(
    var key: String? = null, var title: String? = null, var isSelected: Boolean = false
) {
    override fun toString(): String {
        return "BottomDialogModel(key=$key, title=$title, isSelected=$isSelected)"
    }
}
