/*
 * Shows the confirmation screen for a gold installment loan. It reads a calculated quote and a
 * unit price from the launching intent, fills the summary fields, and turns a completed swipe into
 * a loan-creation request for the view model. Results arrive through the view model's create-loan
 * live data, which an EldaVelObserver built with this activity watches. Dependency injection must
 * run before the view model is fetched, because the provider needs the injected factory.
 */
package com.pellator.Pluang.ui.assets.gold.eldaVel;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;

import androidx.lifecycle.ViewModelProvider;

import com.PellaTor.R;
import com.PellaTor.databinding.ActivityEldaVelConfirmationBinding;
import com.pellator.Pluang.MainApplication;
import com.pellator.Pluang.base.BaseActivity;
import com.pellator.Pluang.utils.UtilityKt;
import com.pellator.Pluang.utils.customviews.swipe.SwipeLayout;
import com.pellator.Pluang.utils.helpers.NumberFormatHelper;
import com.pellator.domain.model.assets.gold.eldaVel.CalculateEldaVelResponse;
import com.pellator.domain.model.assets.gold.eldaVel.CreateEldaVelRequest;

import app.eldavel.EldaVelConfirmationListener;
import app.eldavel.EldaVelObserver;

import java.math.BigDecimal;
import java.util.UUID;

import javax.inject.Inject;

public class EldaVelConfirmationActivity extends BaseActivity<EldaVelViewModel> {

    /**
     * Serves both as the fallback unit price when the intent lacks one and as the threshold for
     * showing a paid admin fee.
     */
    public static final int DEFAULT_VALUE = 0;
    public ActivityEldaVelConfirmationBinding binding;

    public EldaVelViewModel viewModel;
    /**
     * Set only when the intent carries the "serializable" extra; otherwise it stays null and the
     * summary fields keep their layout defaults.
     */
    public CalculateEldaVelResponse loanResponse;
    /**
     * Read from the intent with a fallback of 0, then copied unchanged into the loan request on
     * swipe.
     */
    public long unitPrice;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEldaVelConfirmationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ((MainApplication) getApplicationContext()).component.inject(this);
        // The factory field is filled by the inject call just above, so the view model cannot be
        // created before that call.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(EldaVelViewModel.class);

        binding.header.headerText.setText(getResources().getString(R.string.installment));

        // The same listener class serves two views, told apart by its integer argument: 0 for the
        // back button, 1 for the information text.
        binding.header.backButton.setOnClickListener(new EldaVelConfirmationListener(this, 0));

        initViews();

        // LinkMovementMethod makes links inside the information text respond to taps.
        binding.informationTv.setMovementMethod(LinkMovementMethod.getInstance());
        binding.informationTv.setOnClickListener(new EldaVelConfirmationListener(this, 1));

        UtilityKt.setLoadingLogoAnimation(binding.orderProcessing);

        if (getIntent().getSerializableExtra("serializable") != null) {

            unitPrice = getIntent().getLongExtra("unitPrice", DEFAULT_VALUE);

            loanResponse = (CalculateEldaVelResponse) getIntent().getSerializableExtra("serializable");

            String quantityText = String.format(getString(R.string.gram_balance_format),
                    NumberFormatHelper.formatBigDecimalAmount(BigDecimal.valueOf(loanResponse.getGoldAmount())));
            binding.quantityValueTv.setText(quantityText);
            binding.tv2.setText(String.format(getString(R.string.down_payment_percentage), String.valueOf(loanResponse.downPayment)));
            binding.loanValueTv.setText(NumberFormatHelper.formatRupiah(String.valueOf(loanResponse.totalGoldPrice)));
            binding.monthlyInstallmentValueTv.setText(NumberFormatHelper.formatRupiah(String.valueOf(loanResponse.getInstallmentAmount())));
            binding.downPaymentValueTv.setText(NumberFormatHelper.formatRupiah(String.valueOf(loanResponse.getDownPaymentAmount())));

            // A positive fee such as 5000 is shown as a rupiah amount; a fee of 0 or below shows
            // the free label instead.
            if (loanResponse.getAdminFee() > DEFAULT_VALUE) {
                binding.adminFeeTv.setText(NumberFormatHelper.formatRupiah(String.valueOf(loanResponse.getAdminFee())));
            } else {
                binding.adminFeeTv.setText(getString(R.string.free_text));
            }

            // The initial deposit shows the installment amount, while the first payment shows the
            // quote's total amount.
            binding.initialDepositTv.setText(NumberFormatHelper.formatRupiah(String.valueOf(loanResponse.getInstallmentAmount())));
            binding.firstPaymentTv.setText(NumberFormatHelper.formatRupiah(String.valueOf(loanResponse.getTotalAmount())));
            binding.bannerInfoTv.setText(String.format(getString(R.string.cancellation_penalty_fee), String.valueOf(loanResponse.pealtyPercentage)));
        }

        binding.swipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onSwipeStart() {
            }

            @Override
            public void onSwipeMove() {
            }

            @Override
            public void onSwipeCancel() {
            }

            @Override
            public void onSwipeComplete() {
                // The first completed swipe disables swiping below, so later completions skip this
                // block and send no second request.
                if (binding.swipeLayout.isSwipeEnabled()) {
                    CreateEldaVelRequest request = new CreateEldaVelRequest();
                    // A fresh random UUID per submission gives each request its own partner
                    // reference.
                    request.setPartnerReference(UUID.randomUUID().toString());
                    request.setGoldAmount(loanResponse.getGoldAmount());
                    request.setUnitPrice(unitPrice);
                    request.setTenure(loanResponse.getTenure());
                    // Block further swipes while the loan request is submitted
                    binding.swipeLayout.setSwipeEnabled(false);
                    viewModel.createLoan(request);
                }
            }

            @Override
            public void onClose() {
            }

            @Override
            public void onUpdate() {
            }
        });

        UtilityKt.setSwipeUpArrowAnimation(binding.swipeToComplete);

        // Observing with this activity as lifecycle owner delivers results only while the screen
        // is active.
        viewModel.getCreateLoanLiveData().observe(this, new EldaVelObserver(this, 0));
    }
}
