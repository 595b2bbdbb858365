/*
 * Handles two kinds of clicks on the corporate action fragment, chosen by mode. Mode 0 opens the
 * terms page in a web view. Any other mode opens the wallet transaction history, or the login
 * screen when there is no user session.
 */
package app.stock.home

import com.pellator.Pluang.ui.transactionHistory.NewTransactionActivity
import android.view.View
import com.PellaTor.R
import android.content.Intent
import com.pellator.Pluang.ui.onBoardingProcess.login.LoginActivity
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome.GlobalStockCorporateActionFragment
import com.pellator.Pluang.ui.profile.WebViewActivity

class FragmentClickListener(val fragment: GlobalStockCorporateActionFragment, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                // The URL is the second element of the view model's pair LiveData; the click does
                // nothing while it is null or empty.
                val url = fragment.globalStockHomeViewModel.pairLiveData.value?.second
                if (!url.isNullOrEmpty()) {
                    fragment.startActivity(
                        WebViewActivity.createIntent(
                            fragment.activity,
                            url,
                            fragment.getString(R.string.term_and_condition_text)
                        )
                    )
                }
            }
            
            else -> {
                // Nothing happens if the fragment is not attached to an activity.
                fragment.activity?.let { fragmentAct ->
                    if(fragment.hasUserSession()){
                        fragment.startActivity(
                            NewTransactionActivity.createIntent(fragmentAct, "Wallet")
                        )
                    } else {
                        fragmentAct.startActivity(Intent(fragmentAct, LoginActivity::class.java))
                    }
                }
            }
        }
    }
}
