/*
 * Three conversion options: IDR alone, USD alone, or both together.
 */
package com.pellator.domain.model.assets.stock.globalStock

enum class LeverageInstantConversionType {
    IDR,
    USD,
    USD_AND_IDR
}
