/*
 * Six constants naming header, row-item and divider kinds, with no fields or methods.
 */
package com.pellator.Pluang.ui.wallet.topUp;

public enum TopUpType {
    BCAHEADER,
    BCAROWITEM,
    VOUCHERHEADER,
    BANKHEADER,
    WALLETHEADER,
    DIVIDER,
}
