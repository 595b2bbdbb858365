/*
 * Lists the user's bank accounts and runs one of three flows picked by the USE_CASE extra. In
 * "CASHOUT" (the default), tapping a non-forex bank opens the cash-out amount screen. In "KYC",
 * the user picks a default bank among the non-rejected ones. In "Edit", banks are split into cash,
 * mutual fund and USD sections, and tapping one opens the edit screen. Every onStart calls
 * loadData, which shows a spinner and calls getUserBankAccount and getUser1Info; results arrive
 * through the overridden navigator methods. onBankAccountsLoaded rebuilds the lists on each load
 * and sets flags that the next load and onBackPressed read.
 */
package com.pellator.Pluang.ui.bank.bankAccountList;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.PellaTor.R;
import com.PellaTor.databinding.ActivityBankAccountListBinding;
import com.pellator.Pluang.MainApplication;
import com.pellator.Pluang.base.BaseActivity;
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog;
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog;
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog;
import com.pellator.Pluang.ui.bank.addBankAccount.AddBankAccountActivity;
import com.pellator.Pluang.ui.wallet.cashOut.CashOutAmountActivity;
import com.pellator.Pluang.utils.error.ErrorModel;
import com.pellator.domain.model.assets.mutualFunds.FundDefaultBankAddRequest;
import com.pellator.domain.model.userBankAccount.UserBank;
import com.pellator.domain.model.userBankAccount.UserBankAccountResponse;
import com.pellator.domain.model.userProfile.User;
import com.pellator.domain.model.userProfile.UserKyc1And2;
import com.pellator.domain.model.userProfile.UserKyc2;

import java.util.ArrayList;

import javax.inject.Inject;

import listeners.key.BankAccountListClickListener;
import listeners.key.DialogKeyListener;

public class BankAccountListActivity extends BaseActivity<BankAccountListViewModel> implements BankAccountListNavigator, BankAccountListAdapter.OnItemClick {

    public static final int DEFAULT_INDEX = 0;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Created in onCreate from the injected factory, so viewModelFactory must be injected before
     * that call.
     */
    public BankAccountListViewModel viewModel;
    /**
     * Adapter for the cash list only; onAccountClicked calls notifyDataSetChanged on it after
     * changing selection flags, so it must stay bound to the current cashBanks.
     */
    public BankAccountListAdapter adapter;
    public boolean inDefaultBankSelection = false;
    public boolean rejectedDialogShown = false;
    public String identityName;
    public ActivityBankAccountListBinding binding;
    /**
     * Index into cashBanks of the last tapped row, set in cash-out and KYC selection modes.
     */
    public int selectedIndex;
    /**
     * Raw lists holding UserBank objects, cast on every read. They stay null until a load returns
     * at least one bank, and onBackPressed uses that null state to tell whether any list was ever
     * built.
     */
    public ArrayList cashBanks, mutualFundBanks, usdBanks, allBanks;
    public User user;
    public UserKyc2 userKyc2;
    public BaseFullScreenDialog fullScreenDialog;
    /**
     * Recomputed near the end of each non-empty load, and read at the start of the next load
     * (before recomputation) and in onBackPressed to decide which sections to show again.
     */
    public boolean noCashBanks = false, hasMutualFundBanks = false, hasUsdBanks = false;
    /**
     * overlayShown: the add-bank overlay or the currency sheet is up (back restores the list);
     * isBankTypeSelected: a currency is chosen in the sheet.
     */
    public boolean overlayShown = false, isBankTypeSelected = false;
    /**
     * Compared case-sensitively with "Edit" and "CASHOUT" but case-insensitively with "KYC", so
     * the extra must match the first two exactly. onAccountListLoaded switches it to "Edit".
     */
    public String useCase = "CASHOUT", bankFilter = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((MainApplication) getApplicationContext()).component.inject(this);

        // setReference hands this activity, as the navigator, to the view model so the callbacks
        // below can be invoked on it.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(BankAccountListViewModel.class);
        viewModel.setReference(this);

        binding = ActivityBankAccountListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initBaseViews();

        // Without a USE_CASE extra the screen stays in cash-out mode.
        if (getIntent() != null && getIntent().getStringExtra("USE_CASE") != null) {
            useCase = getIntent().getStringExtra("USE_CASE");
        }
        // Both the list and the empty state stay hidden until onBankAccountsLoaded decides which
        // one applies.
        binding.recyclerView.setVisibility(View.GONE);
        binding.noDataLayout.setVisibility(View.GONE);
        binding.header.headerText.setText(getResources().getString(R.string.your_bank_account));
        // Each control passes this activity plus its own integer code to
        // BankAccountListClickListener. Codes 3 to 13 are used here, and codes 0 to 2 go to the
        // dialog controls in showDefaultBankDialog.
        binding.header.backButton.setOnClickListener(new BankAccountListClickListener(this, 3));
        binding.iconCrossIv.setOnClickListener(new BankAccountListClickListener(this, 5));
        binding.continueBtn.setOnClickListener(new BankAccountListClickListener(this, 6));
        binding.addBankAccountBtn.setOnClickListener(new BankAccountListClickListener(this, 7));
        binding.mayBeLaterBtn.setOnClickListener(new BankAccountListClickListener(this, 8));
        binding.cashInfoIv.setOnClickListener(new BankAccountListClickListener(this, 9));
        binding.mutualFundInfoIv.setOnClickListener(new BankAccountListClickListener(this, 10));
        binding.usdBankInfoIv.setOnClickListener(new BankAccountListClickListener(this, 11));
        binding.selectBtn.setOnClickListener(new BankAccountListClickListener(this, 12));
        binding.gotItBtn1.setOnClickListener(new BankAccountListClickListener(this, 13));
        binding.headerLayoutCross.crossButton.setOnClickListener(new BankAccountListClickListener(this, 4));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Reloading in onStart rather than onCreate refreshes the lists whenever the user returns,
        // for example from the edit or add screens.
        loadData();
    }

    @Override
    public final void loadData() {
        super.loadData();
        // The spinner is hidden again in onBankAccountsLoaded or onError.
        showLoading();
        viewModel.getUserBankAccount();
        viewModel.getUser1Info();
    }

    @Override
    public final void onBankAccountsLoaded(UserBankAccountResponse response) {
        hideLoading();
        if (response.getUserBanks() != null && response.getUserBanks().size() != 0) {
            // Fresh lists on each call keep repeated onStart loads from appending duplicates.
            cashBanks = new ArrayList();
            mutualFundBanks = new ArrayList();
            usdBanks = new ArrayList();
            allBanks = new ArrayList();
            allBanks.addAll(response.getUserBanks());
            binding.header.backButton.setVisibility(View.VISIBLE);
            binding.noDataLayout.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            // These flags still hold the values from the previous load, so sections known to exist
            // appear immediately; the blocks further down recompute the flags and set the
            // visibility again.
            if (hasMutualFundBanks)
                binding.mutualFundDefaultBankCons.setVisibility(View.VISIBLE);
            if (hasUsdBanks)
                binding.usdBankDefaultBankCons.setVisibility(View.VISIBLE);
            if (!noCashBanks)
                binding.cashOutCons.setVisibility(View.VISIBLE);
            binding.header.headerText.setVisibility(View.VISIBLE);
            binding.addBankAccountBtn.setVisibility(View.VISIBLE);
            binding.viewOne.setVisibility(View.VISIBLE);
            if (!useCase.equals("Edit") || isCashOutMode()) {
                // KYC selection only offers banks whose status is not "REJECTED". For example,
                // statuses VERIFIED, REJECTED and PENDING give a two-item list.
                if (useCase.equalsIgnoreCase("KYC")) {
                    binding.noDataLayout.setVisibility(View.GONE);
                    for (int i = 0; i <= allBanks.size() - 1; i++) {
                        if (allBanks.get(i) != null) {
                            if (!((UserBank) allBanks.get(i)).getStatus().equalsIgnoreCase("REJECTED"))
                                cashBanks.add(allBanks.get(i));
                        }
                    }
                    if (cashBanks.size() > 0) {
                        // Guards the dialog to once per activity instance across onStart reloads.
                        // The branch with no selectable (non-rejected) banks below shows it on every load.
                        if (!rejectedDialogShown) {
                            rejectedDialogShown = true;
                            showDefaultBankDialog();
                        }
                        binding.selectBtn.setVisibility(View.VISIBLE);
                        // The select button stays inactive until onAccountClicked marks a row as
                        // selected.
                        binding.selectBtn.setActivated(false);
                        binding.addBankAccountBtn.setVisibility(View.GONE);
                        binding.viewOne.setVisibility(View.GONE);
                        binding.header.headerText.setText(getString(R.string.select_default_bank));
                    } else {
                        // With only rejected banks, the list is hidden and only the dialog is
                        // offered, on every load.
                        showDefaultBankDialog();
                        binding.header.headerText.setVisibility(View.GONE);
                        binding.addBankAccountBtn.setVisibility(View.GONE);
                        binding.viewOne.setVisibility(View.GONE);
                        binding.recyclerView.setVisibility(View.GONE);
                        binding.selectBtn.setVisibility(View.GONE);

                    }
                } else {
                    //CashOut
                    for (int i = 0; i <= allBanks.size() - 1; i++) {
                        if (allBanks.get(i) != null) {
                            if (!((UserBank) allBanks.get(i)).getForexBank())
                                cashBanks.add(allBanks.get(i));
                        }
                    }
                    binding.selectBtn.setVisibility(View.GONE);
                }
            }
            if (useCase.equals("Edit")) {
                binding.header.headerText.setVisibility(View.VISIBLE);
                if (hasMutualFundBanks) {
                    binding.mutualFundDefaultBankCons.setVisibility(View.VISIBLE);
                }
                if (hasUsdBanks)
                    binding.usdBankDefaultBankCons.setVisibility(View.VISIBLE);
                if (!noCashBanks) {
                    binding.cashInfoIv.setVisibility(View.VISIBLE);
                    binding.allBanksTv.setVisibility(View.VISIBLE);
                    binding.cashOutCons.setVisibility(View.VISIBLE);
                }
                for (int i = 0; i <= allBanks.size() - 1; i++) {
                    if (allBanks.get(i) != null) {
                        // A non-forex bank goes to the cash list when its kseiStatus is null, or
                        // when it has a kseiStatus but its status is not "VERIFIED". For example,
                        // kseiStatus null with status VERIFIED is cash, and kseiStatus set with
                        // status PENDING is also cash.
                        if (((((UserBank) allBanks.get(i)).getKseiStatus() == null || (((UserBank) allBanks.get(i)).getKseiStatus() != null && !((UserBank) allBanks.get(i)).getStatus().equalsIgnoreCase("VERIFIED"))) && !((UserBank) allBanks.get(i)).getForexBank()))
                            cashBanks.add(allBanks.get(i));
                    }
                }
                for (int i = 0; i <= allBanks.size() - 1; i++) {

                    if (allBanks.get(i) != null) {
                        // A non-forex bank goes to the mutual fund list only when its status is
                        // "VERIFIED" and its kseiStatus is "REGISTERED_IN_KSEI" or
                        // "REGISTER_TO_KSEI". A verified bank with any other non-null kseiStatus
                        // lands in neither the cash nor the mutual fund list.
                        if (((((UserBank) allBanks.get(i)).getKseiStatus() != null && ((UserBank) allBanks.get(i)).getKseiStatus().equalsIgnoreCase("REGISTERED_IN_KSEI") && ((UserBank) allBanks.get(i)).getStatus().equalsIgnoreCase("VERIFIED")) || (((UserBank) allBanks.get(i)).getKseiStatus() != null && ((UserBank) allBanks.get(i)).getKseiStatus().equalsIgnoreCase("REGISTER_TO_KSEI") && ((UserBank) allBanks.get(i)).getStatus().equalsIgnoreCase("VERIFIED"))) && !((UserBank) allBanks.get(i)).getForexBank()) {
                            mutualFundBanks.add(allBanks.get(i));
                        }
                    }
                }

                for (int i = 0; i <= allBanks.size() - 1; i++) {
                    if (allBanks.get(i) != null) {
                        // Every forex bank, whatever its status, goes to the USD list, and the two
                        // loops above exclude forex banks.
                        if (((UserBank) allBanks.get(i)).getForexBank())
                            usdBanks.add(allBanks.get(i));
                    }
                }
            } else {
                // Outside Edit mode only the cash section is used, and its info icon and label are
                // hidden.
                binding.mutualFundDefaultBankCons.setVisibility(View.GONE);
                binding.usdBankDefaultBankCons.setVisibility(View.GONE);
                binding.cashOutCons.setVisibility(View.VISIBLE);
                binding.cashInfoIv.setVisibility(View.GONE);
                binding.allBanksTv.setVisibility(View.GONE);
            }

            if (cashBanks.size() != 0) {
                noCashBanks = false;
                binding.cashOutCons.setVisibility(View.VISIBLE);
                RecyclerView.LayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                binding.recyclerView.setLayoutManager(manager);
                binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
                // The "CASH" tag comes back as the type in onAccountClicked, where the
                // case-insensitive compare matches it against "Cash".
                adapter = new BankAccountListAdapter(cashBanks, this, useCase, this, "CASH");
                binding.recyclerView.setAdapter(adapter);
                boolean isBankVerified = false;
                // The check runs over the whole response, not just cashBanks, so a verified forex
                // bank also suppresses the sheet.
                for (UserBank bank : response.getUserBanks()) {
                    if (bank.getStatus().equalsIgnoreCase("VERIFIED")) {
                        isBankVerified = true;
                        break;
                    }
                }

                // Shown only in cash-out mode, when there is at least one cash bank but none at
                // all is verified.
                if (!isBankVerified && isCashOutMode()) {
                    BaseSingleButtonBottomSheetDialog bottomSheetDialog = new BaseSingleButtonBottomSheetDialog(this, getString(R.string.no_verified_bank_account_title), getString(R.string.no_verified_bank_account_desc), getString(R.string.ok_text));
                    bottomSheetDialog.show();
                }

            } else {
                // Remembered so the next load and onBackPressed keep the cash section hidden.
                noCashBanks = true;
                binding.cashOutCons.setVisibility(View.GONE);
            }
            if (useCase.equals("Edit")) {
                // The mutual fund and USD sections each get their own adapter, tagged "MF" or
                // "USD", so taps route to the matching list in onAccountClicked.
                if (mutualFundBanks.size() != 0) {
                    binding.mutualFundDefaultBankCons.setVisibility(View.VISIBLE);
                    hasMutualFundBanks = true;
                    RecyclerView.LayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                    binding.mutualFundRecyclerView.setLayoutManager(manager);
                    binding.mutualFundRecyclerView.setItemAnimator(new DefaultItemAnimator());
                    binding.mutualFundRecyclerView.setVisibility(View.VISIBLE);
                    BankAccountListAdapter accountListAdapter = new BankAccountListAdapter(mutualFundBanks, this, useCase, this, "MF");
                    binding.mutualFundRecyclerView.setAdapter(accountListAdapter);
                } else {
                    hasMutualFundBanks = false;
                    binding.mutualFundDefaultBankCons.setVisibility(View.GONE);
                }
                if (usdBanks.size() != 0) {
                    binding.usdBankDefaultBankCons.setVisibility(View.VISIBLE);
                    hasUsdBanks = true;
                    RecyclerView.LayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                    binding.usdBankRecyclerView.setLayoutManager(manager);
                    binding.usdBankRecyclerView.setItemAnimator(new DefaultItemAnimator());
                    binding.usdBankRecyclerView.setVisibility(View.VISIBLE);
                    BankAccountListAdapter usdAdapter = new BankAccountListAdapter(usdBanks, this, useCase, this, "USD");
                    binding.usdBankRecyclerView.setAdapter(usdAdapter);
                } else {
                    hasUsdBanks = false;
                    binding.usdBankDefaultBankCons.setVisibility(View.GONE);
                }
            }
        } else {
            // In KYC mode, an empty account list shows the default-bank dialog instead of the
            // empty-state layout. Other modes show the empty state and hide the back arrow.
            if (useCase.equalsIgnoreCase("KYC")) {
                binding.noDataLayout.setVisibility(View.GONE);
                showDefaultBankDialog();
            } else {
                binding.noDataLayout.setVisibility(View.VISIBLE);
                binding.header.backButton.setVisibility(View.GONE);
            }
            binding.header.headerText.setVisibility(View.VISIBLE);
            binding.addBankAccountBtn.setVisibility(View.GONE);
            binding.viewOne.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.GONE);
            binding.mutualFundDefaultBankCons.setVisibility(View.GONE);
            binding.cashOutCons.setVisibility(View.GONE);
            binding.selectBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Static helper: it shows the spinner and closes the sheet before the request, so the spinner
     * stays up until onAccountListLoaded or onError hides it.
     */
    public static void addMutualFundBankAccount(BankAccountListActivity activity, BaseTwoButtonBottomSheetDialog dialog, FundDefaultBankAddRequest request) {
        activity.showLoading();
        dialog.dismiss();
        activity.viewModel.addMutualFundBankAccount(request);
    }

    @Override
    public final void onAccountListLoaded() {
        hideLoading();
        eventTracker.trackEvent("mf_default_bank_set");
        // The verifying layout replaces the list only when both KYC objects have loaded, userKyc2
        // status is "pending" (any case), and the investor score is non-zero. Otherwise the list
        // is reloaded and the screen switches to Edit mode.
        if (user != null && userKyc2 != null && userKyc2.getStatus() != null && userKyc2.getStatus().equalsIgnoreCase("pending") && user.getInvestorScore() != 0) {
            binding.bankAccountLayout.setVisibility(View.GONE);
            binding.verifyingAccountCons.setVisibility(View.VISIBLE);
            binding.header.rootLayout.setVisibility(View.GONE);
        } else {
            showLoading();
            viewModel.getUserBankAccount();
            binding.bankAccountLayout.setVisibility(View.VISIBLE);
            binding.selectBtn.setVisibility(View.GONE);
            binding.header.headerText.setText(getResources().getString(R.string.bank_acc_text));
            // Changed after the reload request is sent, so the next onBankAccountsLoaded already
            // builds the Edit layout.
            useCase = "Edit";
        }

    }

    @Override
    public final void onAddAccount() {
        BaseSingleButtonBottomSheetDialog bottomSheetDialog = new BaseSingleButtonBottomSheetDialog(this, getString(R.string.bank_not_verified_title), getString(R.string.bank_not_verified_desc), getString(R.string.ok_text));
        bottomSheetDialog.show();
    }

    /**
     * What a tap does depends on the mode. Edit opens the tapped bank from the list named by type,
     * cash-out opens the amount screen, and KYC selection marks one cash bank as chosen.
     */
    @Override
    public final void onAccountClicked(int index, String type) {
        if (useCase.equals("Edit")) {
            if (type.equalsIgnoreCase("Cash"))
                editBankAccount(index, cashBanks);
            else if (type.equalsIgnoreCase("MF"))
                editBankAccount(index, mutualFundBanks);
            else if (type.equalsIgnoreCase("USD"))
                editBankAccount(index, usdBanks);
        } else if (isCashOutMode()) {
            selectedIndex = index;
            // In cash-out mode the index refers to cashBanks, the only list built there.
            UserBank bankAccount = (UserBank) cashBanks.get(index);
            openCashOutAmountPage(bankAccount);
        } else if (cashBanks != null && cashBanks.size() > 0) {
            // Single selection: tapping index 1 of three banks sets the flags to false, true,
            // false, and the full adapter refresh redraws every row.
            for (int i = 0; i < cashBanks.size(); i++) {
                ((UserBank) cashBanks.get(i)).setSelected(i == index);
            }
            adapter.notifyDataSetChanged();
            binding.selectBtn.setClickable(true);
            binding.selectBtn.setActivated(true);
            selectedIndex = index;
        }
    }

    public final boolean isCashOutMode() {
        return useCase.equals("CASHOUT");
    }

    /**
     * The chosen UserBank is passed as a Serializable extra, along with the "BANK_ACCOUNT" mode
     * string.
     */
    private void openCashOutAmountPage(UserBank userBank) {
        final Intent intent = new Intent(BankAccountListActivity.this, CashOutAmountActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("CASHOUT_MODE", "BANK_ACCOUNT");
        bundle.putSerializable("BANK_ACCOUNT", userBank);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Out-of-range indexes and empty lists do nothing. A valid index also does nothing until
     * onKycLoaded has set user. The currency argument is "usd" for forex banks and "idr"
     * otherwise.
     */
    public final void editBankAccount(int index, ArrayList bankList) {
        if (bankList != null && bankList.size() > 0 && index >= 0 && index < bankList.size()) {
            Bundle bundle = new Bundle();
            bundle.putLong("bankId", ((UserBank) bankList.get(index)).getBankId());
            bundle.putLong("userBankId", ((UserBank) bankList.get(index)).getId());
            bundle.putString("accountName", ((UserBank) bankList.get(index)).getAccountName());
            bundle.putString("accountNumber", ((UserBank) bankList.get(index)).getAccountNumber());
            bundle.putString("status", ((UserBank) bankList.get(index)).getStatus());
            bundle.putBoolean("isDefaultBank", ((UserBank) bankList.get(index)).getDefaultUserBank());
            bundle.putString("rejectionReason", ((UserBank) bankList.get(index)).getRejectionReason());
            bundle.putString("kseiStatus", ((UserBank) bankList.get(index)).getKseiStatus());
            if (user != null) {
                if (!((UserBank) bankList.get(index)).getForexBank()) {
                    startActivity(AddBankAccountActivity.newIntent(BankAccountListActivity.this, "edit", bundle, user.getOjkKycStatus(), ((UserBank) bankList.get(index)).getAccountName(), identityName, "idr"));
                } else
                    startActivity(AddBankAccountActivity.newIntent(BankAccountListActivity.this, "edit", bundle, user.getOjkKycStatus(), ((UserBank) bankList.get(index)).getAccountName(), identityName, "usd"));
            }
        }
    }

    @Override
    public final void onError(ErrorModel errorModel) {
        hideLoading();
        // Errors with status code 0 only dismiss the spinner, without a toast.
        if (errorModel.getStatusCode() != 0)
            Toast.makeText(BankAccountListActivity.this, errorModel.getMessage(), Toast.LENGTH_SHORT).show();
    }

    public final void showDefaultBankDialog() {
        // Any dialog this field still shows is closed first, so repeated loads do not stack
        // copies.
        if (fullScreenDialog != null && fullScreenDialog.isShowing())
            fullScreenDialog.dismiss();
        fullScreenDialog = new BaseFullScreenDialog(BankAccountListActivity.this, R.layout.dialog_mutual_fund_default_bank_add);
        fullScreenDialog.setCancelable(true);

        AppCompatImageView crossIcon = fullScreenDialog.findViewById(R.id.ic_cross_iv);
        AppCompatButton continueBtn = fullScreenDialog.findViewById(R.id.continue_btn);
        AppCompatButton mayBeLaterBtn = fullScreenDialog.findViewById(R.id.may_be_later_btn);
        crossIcon.setOnClickListener(new BankAccountListClickListener(this, 0));
        mayBeLaterBtn.setOnClickListener(new BankAccountListClickListener(this,1));
        continueBtn.setOnClickListener(new BankAccountListClickListener(this, 2));
        // The key listener, built with code 0, handles key presses while the dialog is up.
        fullScreenDialog.setOnKeyListener(new DialogKeyListener(this,0));

        fullScreenDialog.show();
    }

    @Override
    public final void onBackPressed() {
        // Leaving default-bank selection restores the normal list view instead of closing the
        // screen.
        if (inDefaultBankSelection) {
            inDefaultBankSelection = false;
            binding.noDataLayout.setVisibility(View.GONE);
            binding.header.backButton.setVisibility(View.VISIBLE);
            binding.addBankAccountBtn.setVisibility(View.VISIBLE);
            binding.viewOne.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.selectBtn.setVisibility(View.GONE);
            if (hasMutualFundBanks)
                binding.mutualFundDefaultBankCons.setVisibility(View.VISIBLE);
            if (hasUsdBanks)
                binding.usdBankDefaultBankCons.setVisibility(View.VISIBLE);
            if (!noCashBanks)
                if (cashBanks == null && mutualFundBanks == null && usdBanks == null)
                    finish();
                else
                    binding.cashOutCons.setVisibility(View.VISIBLE);
            binding.selectBtn.setVisibility(View.GONE);
            if (isCashOutMode())
                binding.header.headerText.setVisibility(View.VISIBLE);
        } else if (binding.verifyingAccountCons.getVisibility() == View.VISIBLE) {
            finish();
        } else if (useCase.equalsIgnoreCase("KYC")) {
            // In KYC mode, once a load has built the lists, back finishes directly unless the
            // mutual fund section is visible.
            if (cashBanks != null) {
                if (binding.mutualFundDefaultBankCons.getVisibility() == View.GONE)
                    finish();
                else
                    super.onBackPressed();
            } else
                super.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onKycLoaded(UserKyc1And2 userKyc) {
        user = userKyc.getUser();
        userKyc2 = userKyc.getUserKyc2();
        if (user != null && user.getKycDocument() != null)
            identityName = user.getKycDocument().getNameOnIdentityCard();
    }
}
