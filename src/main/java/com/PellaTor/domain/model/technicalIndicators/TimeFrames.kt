/*
 * Wraps a list of TimeFrame entries, and the list itself may be null.
 */
package com.pellator.domain.model.technicalIndicators

data class TimeFrames(val timeFrames: List<TimeFrame>?)
