package com.pellator.domain.utils

/**
 * Asset allocation types for pocket investment configuration
 */
enum class PocketAssetAllocationType {
    /**
     * Reordering changes ordinal() and the order of values().
     */
    EQUAL,              // Equal weight among selected assets
    MARKET_CAP,         // Market capitalization based allocation
    CUSTOM              // Custom percentage allocations
}
