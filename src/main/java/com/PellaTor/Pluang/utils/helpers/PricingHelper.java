/*
 * Keeps the last fee rate worked out by updateRate in a mutable field. Each call overwrites the
 * rate.
 */
package com.pellator.Pluang.utils.helpers;

public class PricingHelper {
    public double rate;

    public final void updateRate(long feeIdr, long amountIdr, double goldPriceIdr) {
        // rate is feeIdr*100 divided by (goldPriceIdr+100)*amountIdr, passed through
        // formatTwoDecimalsFloat and parsed back. For example, a fee of 1000, an amount of 10 and
        // a price of 900 give 100000/10000 = 10.0. An amountIdr of 0 makes the double division
        // give infinity or NaN instead of throwing.
        rate = Double.parseDouble(NumberFormatHelper.formatTwoDecimalsFloat(feeIdr * 100.0 /
                ((goldPriceIdr + 100.0d) * ((double) amountIdr))));
        // The rounded amounts below are computed but not used.
        double total = Math.ceil((((double) amountIdr) * rate) * goldPriceIdr / 100.0d);
        double reward = Math.ceil(((double) amountIdr) * rate);
    }
}
