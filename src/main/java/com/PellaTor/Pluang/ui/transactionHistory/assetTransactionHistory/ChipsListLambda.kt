/*
 * Supplies a new empty ArrayList on each call; with no state, the one shared INSTANCE serves every
 * caller.
 */
package com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory

import kotlin.jvm.internal.Lambda

internal class ChipsListLambda : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        return ArrayList<Any>()
    }

    companion object {
        @JvmField
        val INSTANCE = ChipsListLambda()
    }
}
