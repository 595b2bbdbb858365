package tmpx

import com.pellator.domain.base.usecase.MultipleSingleUseCase
import com.pellator.domain.repository.CryptoRepository
import com.pellator.domain.model.wallet.transactionHistory.TransactionsResponseData
import io.reactivex.Single
import io.reactivex.observers.DisposableSingleObserver

fun t1(u: MultipleSingleUseCase, r: CryptoRepository) {
    u.executeSingle(u.buildSingle(r.getYieldRates()), object : DisposableSingleObserver<TransactionsResponseData>() {
        override fun onSuccess(t: TransactionsResponseData) {}
        override fun onError(e: Throwable) {}
    })
    u.executeSingle(r.getYieldRates(), object : DisposableSingleObserver<TransactionsResponseData>() {
        override fun onSuccess(t: TransactionsResponseData) {}
        override fun onError(e: Throwable) {}
    })
}
fun t2(u: MultipleSingleUseCase, r: CryptoRepository): Single<TransactionsResponseData?> = u.buildSingle(r.getYieldRates())
fun t3(u: MultipleSingleUseCase, r: CryptoRepository): Single<TransactionsResponseData?> = r.getYieldRates()
