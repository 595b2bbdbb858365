/*
 * Shows the result of a finished gold order, built from the request and "mode" extras that the
 * confirmation screen sends. Leaving it by back returns to the gold home screen, closing the
 * screens stacked above that home screen.
 */
package com.pellator.Pluang.ui.assets.gold.welbeVex;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.PellaTor.R;
import com.PellaTor.databinding.ActivityWelbeVexOrderCompleteBinding;
import com.pellator.Pluang.base.BaseAppCompatActivity;
import com.pellator.Pluang.ui.assets.gold.goldHome.GoldHomeActivity;
import com.pellator.Pluang.utils.helpers.NumberFormatHelper;
import com.pellator.domain.model.assets.gold.goldTransaction.WelbeVexRequest;

import java.math.BigDecimal;

import app.dialogs.ClickDispatcher;

public class WelbeVexOrderCompleteActivity extends BaseAppCompatActivity {
    public static final int defaultFlag = 0;
    public ActivityWelbeVexOrderCompleteBinding binding;
    public WelbeVexRequest request;
    public String mode ="";
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Called before super.onCreate so the slide-in animation applies to this screen's
        // entrance.
        overridePendingTransition(R.anim.enter_from_down, R.anim.exit_to_up);
        super.onCreate(savedInstanceState);
        binding = ActivityWelbeVexOrderCompleteBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
        // May be null when the extra is missing. Null or any value other than "buy", ignoring
        // case, is treated as a sale below.
        mode = getIntent().getStringExtra("mode");
        if (getIntent().getSerializableExtra("serializable") != null) {
            request = (WelbeVexRequest) getIntent().getSerializableExtra("serializable");
            // Puts the request's unit price beside the "1 g ≈" label, so this row reads as the
            // price per gram.
            binding.tvBuySellPrice.setText(String.format(getString(R.string.balance_display_format), NumberFormatHelper.formatLongForLocale(request.getUnitPrice())));
            binding.tvOneGold.setText("1 g ≈");
            if (mode != null && mode.equalsIgnoreCase("buy")) {
                // The gram amount is formatted first and then placed, with the gold name, into the
                // bought or sold template.
                binding.tvQuantity.setText(String.format(getString(R.string.bought_quantity_symbol), String.format(getString(R.string.gram_balance_format),NumberFormatHelper.formatBigDecimalAmount(BigDecimal.valueOf(request.getAmount()))), getString(R.string.gold)));
            } else {
                binding.tvQuantity.setText(String.format(getString(R.string.sold_quantity_symbol), String.format(getString(R.string.gram_balance_format),NumberFormatHelper.formatBigDecimalAmount(BigDecimal.valueOf(request.getAmount()))), getString(R.string.gold)));
            }
        }
        binding.btnDone.setOnClickListener(new ClickDispatcher(this, 13));
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this screen first. CLEAR_TOP then closes any screens above
        // an existing gold home in the task instead of stacking a new one.
        super.onBackPressed();
        Intent intent = new Intent(this, GoldHomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
