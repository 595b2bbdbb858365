/*
 * Gives the currency selection sheet a single choice between IDR and USD accounts. Each row gets
 * its own instance, with its own checkbox as selectedCheckbox and the other row's as
 * otherCheckbox. A click draws the filled check on the first and the empty circle on the second.
 * It then writes the chosen currency code into the activity's bankFilter, which back or cancel
 * reset to the empty string.
 */
package listeners.key;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.PellaTor.R;
import com.pellator.Pluang.ui.bank.bankAccountList.BankAccountListActivity;

public final class CurrencySelectionClickListener implements View.OnClickListener {
    public final BankAccountListActivity activity;
    /**
     * Must be non-null, like otherCheckbox, since onClick calls setImageDrawable on both without a
     * check.
     */
    public final AppCompatImageView selectedCheckbox;
    public final AppCompatImageView otherCheckbox;
    public final int kind;

    public CurrencySelectionClickListener(BankAccountListActivity bankAccountListActivity, AppCompatImageView selectedCheckbox, AppCompatImageView otherCheckbox, int kind) {
        this.kind = kind;
        this.activity = bankAccountListActivity;
        this.selectedCheckbox = selectedCheckbox;
        this.otherCheckbox = otherCheckbox;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        AppCompatImageView otherCheckbox = this.otherCheckbox;
        AppCompatImageView selectedCheckbox = this.selectedCheckbox;
        BankAccountListActivity bankAccountListActivity = this.activity;
        switch (kind) {
            // Kind 0 writes "idr" and any other kind writes "usd". Example: the USD row is built
            // with kind 1, so tapping it sets bankFilter to "usd".
            case 0:
                int defaultIndex = BankAccountListActivity.DEFAULT_INDEX;
                selectedCheckbox.setImageDrawable(bankAccountListActivity.getDrawable(R.drawable.ic_check_blue_circle_filled));
                otherCheckbox.setImageDrawable(bankAccountListActivity.getDrawable(R.drawable.ic_unselected_circle));
                bankAccountListActivity.bankFilter = "idr";
                return;
            default:
                int listIndex = BankAccountListActivity.DEFAULT_INDEX;
                selectedCheckbox.setImageDrawable(bankAccountListActivity.getDrawable(R.drawable.ic_check_blue_circle_filled));
                otherCheckbox.setImageDrawable(bankAccountListActivity.getDrawable(R.drawable.ic_unselected_circle));
                bankAccountListActivity.bankFilter = "usd";
                return;
        }
    }
}
