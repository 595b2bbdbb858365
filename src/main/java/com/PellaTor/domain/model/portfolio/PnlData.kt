/*
 * Holds start and end snapshots, each with a nullable timestamp, a PNL value and a cash PNL value;
 * the differences are stored as fields, not computed.
 */
package com.pellator.domain.model.portfolio

import java.sql.Timestamp

data class PnlData(
    val endTime: Timestamp?,
    val endTimePNL: Float,
    val endTimePNLCash: Float,
    val pnlDiff: Float,
    val pnlDiffCash: Float,
    val startTime: Timestamp?,
    val startTimePNL: Float,
    val startTimePNLCash: Float
)
