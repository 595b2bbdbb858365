package app.stock.home

import android.view.View

// Every variant runs the learn-more action.
class LearnMoreClickListener(val learnMoreAction: () -> Unit, val variant: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Neither the clicked view nor the variant is read.
        learnMoreAction()
    }
}
