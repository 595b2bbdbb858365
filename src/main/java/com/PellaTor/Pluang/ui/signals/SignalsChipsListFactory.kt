/*
 * Supplies a fresh, empty mutable list of strings each time it is invoked.
 */
package com.pellator.Pluang.ui.signals

internal object SignalsChipsListFactory : (() -> ArrayList<String>) {

    override fun invoke(): ArrayList<String> = arrayListOf()
}
