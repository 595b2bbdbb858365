/*
 * Exposes a GlobalStockRepository as a public property on a MultipleSingleUseCase created with a
 * nullable PostExecutionThread. It adds no methods.
 */
package com.pellator.domain.usecases.assets.stock

import com.pellator.domain.base.usecase.MultipleSingleUseCase
import com.pellator.domain.executor.PostExecutionThread
import com.pellator.domain.repository.GlobalStockRepository

class StockOrderDetailUseCase(
    thread: PostExecutionThread?,
    val globalStockRepository: GlobalStockRepository
): MultipleSingleUseCase(thread)
