/*
 * Marks a function with an integer caching time whose default is 24 * 60, which is 1440.
 */
package com.pellator.data.annotation

@MustBeDocumented
@Target(AnnotationTarget.FUNCTION)
annotation class Cacheable(val time: Int = 24 * 60)
