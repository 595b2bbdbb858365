/*
 * Chooses the x-axis label format for the PnL bar chart from a range key and, for "YTD" and "ALL",
 * a frequency string. It hands the bar's index to PortfolioGraphHelper's formatDateLabel,
 * formatRangeLabel or formatMonthYearLabel, and stores each label in the shared result holder
 * before returning it.
 */
package com.pellator.Pluang.ui.portfolio.Utills

import com.github.mikephil.charting.formatter.ValueFormatter

import java.sql.Timestamp
import java.util.ArrayList

import kotlin.jvm.internal.Ref

/**
 * rangeKey, period and both date lists are fixed at construction; only result changes between
 * calls.
 */
class XAxisValueFormatter(
    private val rangeKey: String,
    private val result: Ref.ObjectRef<String>,
    private val helper: PortfolioGraphHelper,
    private val dates: ArrayList<Timestamp>,
    private val endDates: ArrayList<Timestamp>,
    private val period: String
) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        // 1W labels each bar by its start day and month, 1M and 3M by a start-end day range, and
        // 1Y by month and year.
        when (rangeKey) {
            "1W" -> result.element =
                helper.formatDateLabel(
                    dates,
                    value,
                )

            "1M" -> result.element =
                helper.formatRangeLabel(
                    dates,
                    endDates,
                    value,
                )

            "3M" -> result.element =
                helper.formatRangeLabel(
                    dates,
                    endDates,
                    value,
                )

            "1Y" -> result.element =
                helper.formatMonthYearLabel(
                    dates,
                    value,
                )

            "YTD" -> {
                // The period is matched by substring in this order, so a string containing both
                // "daily" and "weekly" takes the daily format.
                when {
                    period.contains("daily") -> result.element =
                        helper.formatDateLabel(
                            dates,
                            value
                        )

                    period.contains("weekly") -> {
                        result.element =
                            helper.formatRangeLabel(
                                dates,
                                endDates,
                                value
                            )
                    }

                    period.contains("monthly") -> result.element =
                        helper.formatMonthYearLabel(
                            dates,
                            value
                        )
                }
            }

            "ALL" -> when {
                period.contains("daily") -> result.element =
                    helper.formatDateLabel(
                        dates,
                        value
                    )

                period.contains("weekly") -> result.element =
                    helper.formatRangeLabel(
                        dates,
                        endDates,
                        value
                    )

                period.contains("monthly") -> result.element =
                    helper.formatMonthYearLabel(
                        dates,
                        value
                    )

                // Quarterly and yearly periods, accepted only under ALL, also use month and year.
                period.contains("quarterly") -> result.element =
                    helper.formatMonthYearLabel(
                        dates,
                        value
                    )

                period.contains("yearly") -> {
                    result.element =
                        helper.formatMonthYearLabel(
                            dates,
                            value
                        )
                }
            }
        }
        // When neither the key nor the period matched, the value left by the previous call is
        // returned, which is an empty string before the first match.
        return result.element
    }
}
