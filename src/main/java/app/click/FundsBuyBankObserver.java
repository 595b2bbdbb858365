/*
 * Reacts to a Boolean LiveData value by updating the bank-selection buy screen: it hides the
 * loading indicator, then either clears the error layout and activates the continue button, or
 * only deactivates the button. The kind passed at construction picks a branch, but kind 0 and
 * every other kind run the same steps, so the screen behaves alike whichever instance fires.
 */
package app.click;

import android.view.View;
import androidx.lifecycle.Observer;

import com.pellator.Pluang.ui.assets.mutualFunds.buy.FundsBuyBankActivity;

public final class FundsBuyBankObserver implements Observer {
    public final int kind;
    public final FundsBuyBankActivity activity;

    public FundsBuyBankObserver(FundsBuyBankActivity fundsBuyBankActivity, int kind) {
        this.kind = kind;
        this.activity = fundsBuyBankActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        FundsBuyBankActivity fundsBuyBankActivity = this.activity;
        switch (i) {
            case 0:
                // The value is unboxed, so a null emission throws NullPointerException rather than
                // counting as false.
                Boolean bool = (Boolean) obj;
                int i2 = FundsBuyBankActivity.DEFAULT_INDEX;
                fundsBuyBankActivity.getClass();
                if (bool.booleanValue()) {
                    fundsBuyBankActivity.hideLoading();
                    fundsBuyBankActivity.binding.errorLayout.setVisibility(View.GONE);
                    fundsBuyBankActivity.binding.continueBtn.setActivated(true);
                    return;
                }
                // On false the error layout is left as it was; only the continue button is
                // deactivated.
                fundsBuyBankActivity.hideLoading();
                fundsBuyBankActivity.binding.continueBtn.setActivated(false);
                return;
            default:
                Boolean bool2 = (Boolean) obj;
                int i3 = FundsBuyBankActivity.DEFAULT_INDEX;
                fundsBuyBankActivity.getClass();
                if (bool2.booleanValue()) {
                    fundsBuyBankActivity.hideLoading();
                    fundsBuyBankActivity.binding.errorLayout.setVisibility(View.GONE);
                    fundsBuyBankActivity.binding.continueBtn.setActivated(true);
                    return;
                }
                fundsBuyBankActivity.hideLoading();
                fundsBuyBankActivity.binding.continueBtn.setActivated(false);
                return;
        }
    }
}
