/*
 * Shows the summary after a cash conversion, then sends the user back to the wallet tab. onCreate
 * reads the intent extras into fields and tracks a conversion success event with the source and
 * destination balances. It then builds the detail sentence from the title and the response
 * quantity and unit price, and wires the done button. Leaving with back clears the task and opens
 * the home screen on the wallet menu.
 */
package com.pellator.Pluang.ui.wallet.usd;

import android.content.Intent;
import android.os.Bundle;

import com.PellaTor.R;
import com.PellaTor.databinding.ActivityUsdBuySellCompletedBinding;
import com.pellator.Pluang.base.BaseAppCompatActivity;
import com.pellator.Pluang.ui.home.HomeActivity;
import com.pellator.Pluang.utils.helpers.NumberFormatHelper;
import com.pellator.domain.model.wallet.usd.UsdBuySellResponse;

import app.mapper.ViewUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;

/**
 * Summary screen shown after converting between IDR and USD cash. All content comes from the
 * intent extras "title", "tvTo", "type" and "data".
 */
public class UsdBuySellCompletedActivity extends BaseAppCompatActivity {
    public static final int DEFAULT_CODE = 0;
    public ActivityUsdBuySellCompletedBinding binding;
    /**
     * Empty defaults mean a missing extra leaves the field as an empty string, not null.
     */
    public String transactionType = "";
    public String title = "";
    public String destination = "";
    public UsdBuySellResponse response;

    @Override
    public final void onBackPressed() {
        // super runs first and finishes this screen; starting home with NEW_TASK and CLEAR_TASK
        // then removes every other activity in the task as well.
        super.onBackPressed();

        // Return to the wallet tab of the home screen
        Intent intent = HomeActivity.createIntent(this, R.id.menu_wallet);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The transition is set before super.onCreate so this screen enters from the bottom.
        overridePendingTransition(R.anim.enter_from_down, R.anim.exit_to_up);
        super.onCreate(savedInstanceState);
        binding = ActivityUsdBuySellCompletedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (getIntent() != null) {
            // Each extra is copied only when present, so an absent one keeps the empty default.
            if (getIntent().getStringExtra("title") != null) {
                title = getIntent().getStringExtra("title");
            }
            if (getIntent().getStringExtra("tvTo") != null) {
                destination = getIntent().getStringExtra("tvTo");
            }
            if (getIntent().getStringExtra("type") != null) {
                transactionType = getIntent().getStringExtra("type");
            }
            if (getIntent().getSerializableExtra("data") != null) {
                response = (UsdBuySellResponse) getIntent().getSerializableExtra("data");

                // Any type other than IDR_TO_USD reports USD Cash to IDR Cash.
                boolean isIdrToUsdTransaction = transactionType != null && transactionType.equalsIgnoreCase("IDR_TO_USD");
                String sourceBalanceType = isIdrToUsdTransaction ? "IDR Cash" : "USD Cash";
                String destinationBalanceType = isIdrToUsdTransaction ? "USD Cash" : "IDR Cash";
                // The same two values are sent both as a map and as a bundle in one tracking call,
                // under identical keys.
                final HashMap<String, Object> properties = new HashMap<>();
                properties.put("source_balance", sourceBalanceType);
                properties.put("destination_balance", destinationBalanceType);
                Bundle bundle = ViewUtils.createBundleWithStrings(
                        "source_balance", sourceBalanceType,
                        "destination_balance", destinationBalanceType);
                eventHelper.trackEventWithParamsAndBundle("balance_convert_success", properties, bundle);
                // The detail sentence is chosen by exact match against three title strings; a
                // title matching none, such as an empty one, leaves detailText unset.
                if (response != null) {
                    if (title.equals(getString(R.string.move_idr_cash))) {
                        binding.detailText.setText(getString(R.string.moved) + " " +
                                String.format(getString(R.string.usd_balance_format),
                                        NumberFormatHelper.formatBigDecimal(BigDecimal.valueOf(response.getQuantity()))) +
                                " " + getString(R.string.to) + " " + destination);
                    } else if (title.equals(getString(R.string.add_usd_cash))) {
                        binding.detailText.setText(getString(R.string.added) + " " +
                                String.format(getString(R.string.usd_balance_format),
                                        NumberFormatHelper.formatBigDecimal(BigDecimal.valueOf(response.getQuantity()))) +
                                " " + getString(R.string.to) + " " + destination);
                    } else if (title.equals(getString(R.string.move_usd_cash))) {
                        // Moving USD cash reports the rupiah value, quantity times unit price
                        // rounded to two places half-even: quantity 10 at unit price 15000.5 gives
                        // 150005.0, shown as 150005.00.
                        binding.detailText.setText(getString(R.string.moved) + " " +
                                String.format(getString(R.string.rupiah_balance_format),
                                        NumberFormatHelper.formatBigDecimal(BigDecimal.valueOf(response.getQuantity() * response.getUnitPrice()).setScale(2, RoundingMode.HALF_EVEN))) +
                                " " + getString(R.string.to) + " " + destination);
                    }

                }
                // The title shows the unit price in the rupiah format, whatever title was passed.
                binding.titleText.setText(String.format(getString(R.string.rupiah_balance_format), NumberFormatHelper.INSTANCE.formatAmountForLocale(String.valueOf(response.getUnitPrice()))));
            }

            // The done listener is attached only when the activity has an intent.
            binding.doneButton.setOnClickListener(new UsdBuySellDoneClickListener(this));
        }
    }
}
