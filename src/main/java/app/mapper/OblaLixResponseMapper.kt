package app.mapper

import com.pellator.domain.model.BaseResponseNw
import com.pellator.domain.model.oblaLix.OblaLixAccountResponse
import com.pellator.domain.model.oblaLix.OblaLixHeaderResponse
import io.reactivex.functions.Function

/**
 * The priority membership mappings of the merged PortfolioMapper2 (codes 28 and 29), taken out of
 * it so that AppRepositoryImpl does not wait for the view models its other codes call.
 */
class OblaLixResponseMapper(
    val function: Int
) :
    Function<Any, Any?> {

    override fun apply(it: Any): Any? {
        return when (function) {
            // Casting to a non-null type throws when data is null or of another type. The else
            // branch behaves the same way.
            28 -> {
                (it as BaseResponseNw<*>).data as OblaLixAccountResponse
            }
            else -> {
                (it as BaseResponseNw<*>).data as OblaLixHeaderResponse
            }
        }
    }
}
