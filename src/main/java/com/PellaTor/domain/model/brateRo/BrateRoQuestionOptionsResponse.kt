/*
 * Describes one option: its text, its value, and separate default and current selection flags,
 * both starting false.
 */
package com.pellator.domain.model.brateRo

class BrateRoQuestionOptionsResponse {

    var defaultSelected: Boolean = false

    var value: String? = null

    var option: String? = null

    var isSelected: Boolean = false
}
