/*
 * Lists three conversion choices: IDR alone, MARGIN alone, or both together.
 */
package com.pellator.domain.model.assets.stock.globalStock

enum class PalnInstantConversionType{
    IDR,
    MARGIN,
    IDR_AND_MARGIN
}
