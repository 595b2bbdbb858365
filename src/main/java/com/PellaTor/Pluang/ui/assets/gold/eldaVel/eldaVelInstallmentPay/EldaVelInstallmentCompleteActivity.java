/*
 * Shows the result of a paid gold loan installment: it reads four string extras, shows the loan id
 * and date as they are, formats the two amounts as rupiah and closes on the cross button.
 */
package com.pellator.Pluang.ui.assets.gold.eldaVel.eldaVelInstallmentPay;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.PellaTor.databinding.ActivityEldaVelInstallmentCompleteBinding;
import com.pellator.Pluang.base.BaseAppCompatActivity;
import com.pellator.Pluang.utils.helpers.NumberFormatHelper;

/**
 * Result screen for a paid installment. It reads the string extras that
 * EldaVelInstallmentConfirmationActivity.onPaySuccess puts, so the keys "loanId", "loanValue",
 * "totalPayment" and "date" must match there.
 */
public class EldaVelInstallmentCompleteActivity extends BaseAppCompatActivity {
    public ActivityEldaVelInstallmentCompleteBinding binding;
    public String loanValue;
    public String loanId;
    public String totalPayment;
    public String date;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEldaVelInstallmentCompleteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (getIntent() != null) {
            loanValue = getIntent().getStringExtra("loanValue");
            loanId = getIntent().getStringExtra("loanId");
            totalPayment = getIntent().getStringExtra("totalPayment");
            date = getIntent().getStringExtra("date");
            binding.loanIdValueTv.setText(loanId);
            binding.dateValueTv.setText(date);
            // Both amounts arrive as String.valueOf of numeric response fields, so formatRupiah
            // gets plain number text such as "505000".
            binding.loanValueTv.setText(NumberFormatHelper.formatRupiah(loanValue));
            binding.firstPaymentValueTv.setText(NumberFormatHelper.formatRupiah(totalPayment));

        }

        // Finishing returns to the screen below, since the confirmation screen has already
        // finished itself before starting this one.
        binding.header.crossButton.setOnClickListener(v -> finish());
    }
}
