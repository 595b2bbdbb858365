/*
 * Pairs each character class with a REGULAR and a MEDIUM variant.
 */
package com.pellator.domain.utils

/**
 * Different ticker types
 */
enum class TickerType {
    NUMBER_REGULAR,
    NUMBER_MEDIUM,
    ALPHABET_REGULAR,
    ALPHABET_MEDIUM,
    ALPHANUMERIC_REGULAR,
    ALPHANUMERIC_MEDIUM,
}
