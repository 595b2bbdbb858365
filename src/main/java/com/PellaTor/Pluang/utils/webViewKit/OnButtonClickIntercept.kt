/*
 * Lets a hosting activity react when the web page reports a submit.
 */
package com.pellator.Pluang.utils.webViewKit

interface OnButtonClickIntercept {
    fun onButtonClick()
}
