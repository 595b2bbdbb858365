/*
 * Four image kinds, each carrying a fixed integer code from 1 to 4.
 */
package com.pellator.domain.utils;

public enum KycImageType {
    KTP(1),
    SELFIE_WITH_KTP(2),
    PASSPORT(3),
    SELFIE_WITH_PASSPORT(4);

    KycImageType(int code) {
        this.code = code;
    }

    public final int code;
}
