package com.pellator.Pluang.ui.assets.gold.eldaVel;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.PellaTor.R;
import com.PellaTor.databinding.ActivityEldaVelCompleteBinding;
import com.pellator.Pluang.base.BaseAppCompatActivity;
import com.pellator.Pluang.utils.helpers.NumberFormatHelper;
import com.pellator.domain.model.assets.gold.eldaVel.EldaVelResponse;

import java.math.BigDecimal;

import app.eldavel.EldaVelCompleteListener;

/**
 * Shows the gold instalment plan just taken, from the EldaVelResponse in the "data" extra: its gold,
 * price and monthly instalment, with a link to its details. Going back returns to the list of plans.
 */
public class EldaVelCompleteActivity extends BaseAppCompatActivity {
    public ActivityEldaVelCompleteBinding binding;
    public EldaVelResponse eldaVelResponse;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEldaVelCompleteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        eldaVelResponse = (EldaVelResponse) getIntent().getSerializableExtra("data");
        if (eldaVelResponse != null) {
            binding.titleText.setText(String.format(getString(R.string.gram_balance_format),
                    NumberFormatHelper.formatBigDecimalAmount(BigDecimal.valueOf(eldaVelResponse.getEldaVelAmount()))));
            binding.amountText.setText(NumberFormatHelper.formatRupiah(String.valueOf(eldaVelResponse.getTotalGoldPrice())));
            binding.subtitleText.setText(NumberFormatHelper.formatRupiah(String.valueOf(eldaVelResponse.getMonthlyInstallment())));
            binding.referenceText.setText(eldaVelResponse.getInvoice());
        }

        binding.header.crossButton.setOnClickListener(new EldaVelCompleteListener(this, 0));
        binding.doneButton.setOnClickListener(new EldaVelCompleteListener(this, 0));
        binding.detailText.setOnClickListener(new EldaVelCompleteListener(this, 1));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, EldaVelListActivity.class);
        // Anything above the list (the form and the confirmation) is closed.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
