/*
 * Handles three clicks on the top-up detail screen, chosen by the constructor id: 0 goes back
 * through the activity's static back handler, 1 copies the shown virtual account number with a
 * confirmation message, and any other id opens the activity's additional-info link in a web view.
 */
package app.topup.listeners;

import android.view.View;

import com.PellaTor.R;
import com.pellator.Pluang.ui.profile.WebViewActivity;
import com.pellator.Pluang.ui.wallet.topUp.bankTopUp.TopUpDetailActivity;

public final class TopUpDetailClickListener implements View.OnClickListener {

    public final int id;
    public final TopUpDetailActivity activity;

    public TopUpDetailClickListener(TopUpDetailActivity topUpDetailActivity, int id) {
        this.id = id;
        this.activity = topUpDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.id;
        TopUpDetailActivity topUpDetailActivity = this.activity;
        switch (i) {
            case 0:
                TopUpDetailActivity.handleBackClick(topUpDetailActivity);
                return;
            case 1:
                // Nothing is copied when the text view returns null; empty but non-null text is
                // still copied.
                if (topUpDetailActivity.binding.virtualAccountNumberText.getText() != null) {
                    topUpDetailActivity.copyToClipboard("virtualAccountNumber", topUpDetailActivity.binding.virtualAccountNumberText.getText().toString(), topUpDetailActivity.getString(R.string.virtual_account_number_copied_text));
                    return;
                }
                return;
            default:
                // When the activity has no additional-info link, the click does nothing.
                String link = topUpDetailActivity.getAdditionalInfoLink();
                if (link != null) {
                    topUpDetailActivity.startActivity(WebViewActivity.createIntent(topUpDetailActivity, link, ""));
                    return;
                }
                return;
        }
    }
}
