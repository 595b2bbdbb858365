/*
 * Shows the detail rows of a single transaction. onCreate builds the view, gets the injected view
 * model factory, creates the view model and registers this activity as its reference. It then
 * reads type and transactionId from the launching intent and calls loadData, which shows the
 * loading state and requests the details for that pair. The result comes back through the
 * OrderDetailNavigator methods: onDetailsLoaded fills the list and the optional status button, and
 * onError hides the loading state and may show a toast.
 */
package com.pellator.Pluang.ui.transactionHistory.orderDetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.kyc.click.OrderStatusClickDispatcher;
import app.mapper.ViewUtils;

import com.PellaTor.R;
import com.PellaTor.databinding.ActivityOrderDetailBinding;
import com.pellator.Pluang.MainApplication;
import com.pellator.Pluang.base.BaseActivity;
import com.pellator.Pluang.utils.error.ErrorModel;
import com.pellator.domain.model.wallet.transactionHistory.TransactionDetailsResponse;

import javax.inject.Inject;

public class OrderDetailActivity extends BaseActivity<OrderDetailViewModel> implements OrderDetailNavigator {

    public String type;
    public String transactionId;
    public OrderDetailViewModel viewModel;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    public ActivityOrderDetailBinding binding;

    /**
     * The extra keys "type" and "transactionId" must match the keys onCreate reads back from the
     * intent.
     */
    public static Intent createIntent(Activity context, String type, String transactionId) {
        Intent intent = ViewUtils.createIntentWithExtra(context, OrderDetailActivity.class, "type", type);
        intent.putExtra("transactionId", transactionId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOrderDetailBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());
        ((MainApplication) getApplicationContext()).component.injectOrderDetailActivity(this);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(OrderDetailViewModel.class);
        // Registering the activity as the reference is what lets onDetailsLoaded and onError reach
        // this screen.
        viewModel.setReference(this);
        binding.header.headerText.setText(getString(R.string.order_details_text));
        if (getIntent() != null) {
            type = getIntent().getStringExtra("type");
            transactionId = getIntent().getStringExtra("transactionId");
        }
        // type and transactionId are read from the intent first because loadData builds the
        // request from them.
        onViewModelCreated();
        loadData();
        binding.header.backButton.setOnClickListener(__ -> onBackPressed());
    }

    @Override
    public void onDetailsLoaded(TransactionDetailsResponse detailsResponse) {
        // Ends the loading state that loadData started, whether or not the response has anything
        // to show.
        hideLoading();
        // If the response, its data or its invoice list is null or empty, nothing is bound and the
        // list stays without an adapter.
        if (detailsResponse != null && detailsResponse.getData() != null && detailsResponse.getData().getInvoiceDetails() != null) {
            if(!detailsResponse.getData().getInvoiceDetails().isEmpty()){
                LinearLayoutManager linerLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                binding.recyclerView.setLayoutManager(linerLayoutManager);
                binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
                OrderDetailAdapter adapter = new OrderDetailAdapter(detailsResponse.getData().getInvoiceDetails());

                binding.recyclerView.setAdapter(adapter);
                binding.recyclerView.setNestedScrollingEnabled(false);

                // The button is shown only for a non-empty label; a null or empty label hides it
                // with GONE, so it takes no layout space.
                if(detailsResponse.getData().getButton()!=null && !detailsResponse.getData().getButton().isEmpty()) {
                    binding.statusBtn.setVisibility(View.VISIBLE);
                    binding.statusBtn.setText(detailsResponse.getData().getButton());
                    // The cash-out's or the gold withdrawal's timeline, by the id the response names.
                    binding.statusBtn.setOnClickListener(new OrderStatusClickDispatcher(this, detailsResponse));
                }else
                    binding.statusBtn.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onError(ErrorModel error) {
        hideLoading();
        // An error with statusCode 0 only clears the loading state, with no toast.
        if(error.statusCode!=0)
            Toast.makeText(getApplication(), error.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void loadData() {
        // showLoading runs before the request so that the loading state is visible until one of
        // the two callbacks hides it.
        super.loadData();
        showLoading();
        // Any type other than "wallet" (compared without case) gets the prefix, so "gold" becomes
        // "asset/gold" while "Wallet" is sent unchanged; the field itself is rewritten.
        if(!type.equalsIgnoreCase("wallet"))
            type = "asset/" + type;
        viewModel.getOrderDetailList(type,transactionId);
    }
}
