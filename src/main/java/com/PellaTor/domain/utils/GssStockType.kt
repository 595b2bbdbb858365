package com.pellator.domain.utils

/**
 * Leverage is only paired with CFD; PALN alone has no leverage variant.
 */
enum class GssStockType{
    CFD,                        // CFD Based Stock
    PALN,                       // Paln Based Stock
    CFD_LEVERAGE,               // Leveraged and non-leveraged CFD based stock
    PALN_AND_CFD_LEVERAGE       // PALN and leveraged and non-leveraged CFD based stock
}
