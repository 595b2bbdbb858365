/*
 * Holds the zero fallback for a missing cache update time.
 */
package com.pellator.Pluang.cache

object CacheConsts {
    const val defaultValue = 0
}
