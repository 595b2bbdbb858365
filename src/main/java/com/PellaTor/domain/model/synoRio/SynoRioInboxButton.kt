/*
 * Holds a button's label, its text colour and the optional action a click triggers.
 */
package com.pellator.domain.model.synoRio

class SynoRioInboxButton {
    var text: String? = null
    var textColor: String? = null
    var clickAction: ClickAction? = null
}
