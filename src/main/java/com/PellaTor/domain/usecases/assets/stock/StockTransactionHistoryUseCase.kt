package com.pellator.domain.usecases.assets.stock

import com.pellator.domain.base.usecase.MultipleSingleUseCase
import com.pellator.domain.executor.PostExecutionThread
import com.pellator.domain.repository.GlobalStockRepository

/**
 * Same constructor as StockOrderDetailUseCase: nullable thread, public repository, no methods.
 */
class StockTransactionHistoryUseCase(
    thread: PostExecutionThread?,
    val globalStockRepository: GlobalStockRepository
) : MultipleSingleUseCase(thread)
