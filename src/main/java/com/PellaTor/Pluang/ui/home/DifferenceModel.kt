package com.pellator.Pluang.ui.home

/**
 * The change from a base value (an opening or last closing price, a first chart point) to a value:
 * the amount (value - base) and the percentage of the base that it makes, 0 when the base is 0.
 * A price of 100 going to 110 gives an amount of 10 and a percentage of 10.
 */
class DifferenceModel(val amount: Double, val percentage: Double) {

    val difference: Double get() = amount
    val change: Double get() = amount
    val changePercent: Double get() = percentage

    companion object {

        @JvmStatic
        fun calculate(base: Number, value: Number): DifferenceModel {
            val from = base.toDouble()
            val amount = value.toDouble() - from
            return DifferenceModel(amount, if (from == 0.0) 0.0 else amount / from * 100)
        }

        @JvmStatic
        fun of(base: Number, value: Number) = calculate(base, value)

        @JvmStatic
        fun create(base: Number, value: Number) = calculate(base, value)

        @JvmStatic
        fun getDifference(base: Number, value: Number) = calculate(base, value)

        @JvmStatic
        fun getHighlightDifference(base: Number, value: Number) = calculate(base, value)

        /** A dividend paid since the base was taken counts as part of the change when included. */
        @JvmStatic
        fun calculateWithDividend(base: Number, value: Number, dividend: Number, includeDividend: Boolean) =
            calculate(base, if (includeDividend) value.toDouble() + dividend.toDouble() else value)

        /** Measured from the reference price when it is asked for and known, else from the base. */
        @JvmStatic
        fun getDifferenceWithReference(base: Number, value: Number, reference: Number, useReference: Boolean) =
            calculate(if (useReference && reference.toDouble() != 0.0) reference else base, value)
    }
}
