/*
 * Handles a click on the QuataRelDetailActivity screen by action code. Code 0 behaves like the
 * back button, and any other code opens ChatHomeActivity with the "COMMUNITY" argument.
 */
package app.wallet.click

import android.view.View
import com.pellator.Pluang.ui.chatScreen.ChatHomeActivity
import com.pellator.Pluang.ui.transactionHistory.orderDetail.QuataRelDetailActivity

class WithdrawalDetailClickListener(val activity: QuataRelDetailActivity, val action: Int) : View.OnClickListener {

    override fun onClick(v: View?){
        when(action){
            0-> {
                activity.onBackPressed()
            }
            else->{
                activity.startActivity(ChatHomeActivity.newIntent(activity, "COMMUNITY"))
            }
        }
    }

}
