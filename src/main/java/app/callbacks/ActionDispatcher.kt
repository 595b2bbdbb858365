package app.callbacks

import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter

import com.pellator.Pluang.ui.assets.crypto.cryptoWallet.CryptoChooseWalletActivity
import com.pellator.Pluang.ui.assets.crypto.cryptoWallet.CryptoWalletPagingSource
import com.pellator.domain.model.assets.crypto.weldaFen.CryptoChooseWalletResponse
import io.reactivex.functions.Consumer

/**
 * (Its T&C approval mapping stands in TncApprovalMapper.) Each kind selects which branch runs, and target must be of the type that branch casts to, or the
 * callback throws ClassCastException when invoked.
 */
class ActionDispatcher(val target: Any, val kind: Int) :
    Consumer<Any> {

    /**
     * Kind 0 feeds the search list and kind 1 the main wallet list, both bound to the activity
     * lifecycle; any other kind stores the response on the paging source.
     */
    override fun accept(res: Any) {
        if (kind == 0) {
            val act = target as CryptoChooseWalletActivity
            val data = res as PagingData<Any>
            (act.searchAdapter as PagingDataAdapter<Any, *>).submitData(act.lifecycle, data)
        } else if (kind == 1) {
            val act = target as CryptoChooseWalletActivity
            val data = res as PagingData<Any>
            (act.cryptoChooseWalletAdapter as PagingDataAdapter<Any, *>).submitData(act.lifecycle, data)
        } else {
            val source = target as CryptoWalletPagingSource
            source.popularCoinsLiveData.value = res as CryptoChooseWalletResponse
        }
    }
}
