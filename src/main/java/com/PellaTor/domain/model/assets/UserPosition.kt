/*
 * Mutable holder of nullable text fields and two flags that default to false.
 */
package com.pellator.domain.model.assets

class UserPosition {
    var item: String? = null
    var value: String? = null
    var tagValue: String? = null
    var color: String? = null
    var clickAction: String? = null
    var message: String? = null
    var fieldDescription: String? = null
    var arrowIcon: String? = null
    var showArrowIcon:Boolean = false
    var isExpanded: Boolean = false
    /**
     * Child entries of the same type, so positions can nest as a tree.
     */
    var spread: List<UserPosition>? = null
}
