/*
 * Reads one property of a network response through a Kotlin property reference. The value is then
 * type-checked against a class chosen by an integer kind.
 */
package app.mapper

import com.pellator.domain.model.BaseResponseNw
import com.pellator.domain.model.BooleanDataResponse
import com.pellator.domain.model.report.TaxReportSummaryResponse

import io.reactivex.functions.Function

import kotlin.reflect.KMutableProperty1

/**
 * Function map which receives [any] class and map to specific type based on fields [KMutableProperty1]
 */
class ResponseFieldMapper<T> constructor(
    private val property: KMutableProperty1<BaseResponseNw<T>, T?>,
    private val kind: Int
) :
    Function<Any, Any?> {

    /**
     * The property reference is invoked on the cast response to read its value. Because of
     * erasure, the cast only checks that the input is a BaseResponseNw.
     */
    override fun apply(any: Any): Any? {
        // Kinds 0 and 1 both expect BooleanDataResponse. Every other kind expects
        // TaxReportSummaryResponse, and a null value passes through.
        return when (kind) {
            0 -> property(any as BaseResponseNw<T>) as BooleanDataResponse?

            1 -> property(any as BaseResponseNw<T>) as BooleanDataResponse?

            else -> property(any as BaseResponseNw<T>) as TaxReportSummaryResponse?

        }

    }
}
