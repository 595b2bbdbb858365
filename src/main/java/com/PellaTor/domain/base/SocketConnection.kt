/*
 * Names the two kinds of socket pricing connection as constants.
 */
package com.pellator.domain.base

enum class SocketConnection {
    ORDER_BOOK_PRICING,
    CURRENT_PRICING
}
