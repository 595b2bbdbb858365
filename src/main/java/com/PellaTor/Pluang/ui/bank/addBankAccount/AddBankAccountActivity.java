/*
 * Drives a screen that either adds a new bank account or edits an existing one, depending on
 * whether the mode extra equals "add". onCreate sets the header and texts for the mode and
 * currency, then loadMasterBanks asks the view model for the bank list. onMasterBanksLoaded stores
 * that list and, in edit mode, fills the form from the "bundle" extra and shapes the screen by the
 * account's status. The bank picker turns the stored banks into a priority-first list that the
 * search watcher filters, and picking a bank writes its name and code into the form. Edits to the
 * account number and bank name set flags that updateSubmitState combines into the add button's
 * activated state. Account-name validation then either shows a dialog or passes the validated name
 * and number to submitAccount, which creates or updates the account through the view model.
 */
package com.pellator.Pluang.ui.bank.addBankAccount;

import app.crypto.overview.SortComparator;
import app.mapper.ViewUtils;
import draverel.BottomSheetDismissListener;
import draverel.DismissAndFinishClickListener;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.PellaTor.R;
import com.PellaTor.databinding.ActivityAddBankAccountBinding;
import com.pellator.Pluang.MainApplication;
import com.pellator.Pluang.base.BaseActivity;
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog;
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog;
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonRedBackgroundBottomSheetDialog;
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog;
import com.pellator.Pluang.ui.profile.WebViewActivity;
import com.pellator.Pluang.utils.ErrorLogger;
import com.pellator.Pluang.utils.UtilityKt;
import com.pellator.Pluang.utils.error.ErrorModel;
import com.pellator.Pluang.utils.image.ImageHelper;
import com.pellator.domain.model.userBankAccount.AccountName;
import com.pellator.domain.model.userBankAccount.AccountNameValidationResponse;
import com.pellator.domain.model.userBankAccount.Bank;
import com.pellator.domain.model.userBankAccount.CreateUserBankAccountRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the view model's navigator, so results come back through the overridden callbacks below,
 * and as the bank adapter's item click callback.
 */
public class AddBankAccountActivity extends BaseActivity<AddBankAccountViewModel> implements AddBankAccountNavigator, SearchBankListAdapter.onItemClick
    {
    // Constants
    public static final int DEFAULT_POSITION = 0;

    // Properties
    public String mode = "IDR";
    /**
     * Edit-mode values read from the "bundle" extra in onMasterBanksLoaded. kseiStatus decides
     * which mutual fund controls a verified or pending account shows, and accountNumber is the
     * baseline the number watcher compares against.
     */
    public String kseiStatus = "";
    public String accountName = "";
    public String accountNumber = "";
    /**
     * Bank name shown once edit mode has loaded; the bank name watcher counts the field as changed
     * only when its text differs from this, ignoring case.
     */
    public String originalBankName = "";
    /**
     * Logo of the current bank, reused for the account name card in onAccountNameFound; a pick
     * whose logo URL is null or empty keeps the previous value here.
     */
    public String bankLogoUrl = "";

    /**
     * Number of leading entries in convertedBanks marked topPriority, passed to the adapter and
     * used by the search watcher as the default highlight.
     */
    public int topPriorityCount = 0;
    /**
     * These three flags are combined by updateSubmitState: a validated account name, a changed
     * account number and a changed bank name.
     */
    public boolean accountNameFound;
    public boolean accountNumberChanged;
    public boolean bankNameChanged;
    /**
     * Id of the account being edited, sent with the update request in submitAccount.
     */
    public long userBankId;

    public ActivityAddBankAccountBinding binding;
    /**
     * Set from intent extras in onCreate, and only when the "mode" extra is present; otherwise
     * they keep their empty defaults.
     */
    public String ojkStatus = "";
    public String userName = "";
    public String currency = "";
    public String intentAccountName = "";

    public SearchBankListAdapter adapter;

    /**
     * Created anew each time the picker opens; onItemClicked dismisses it after a pick.
     */
    public BaseFullScreenDialog bankListDialog;
    /**
     * Raw list of ConvertedDataBank, rebuilt each time the picker opens, with topPriority banks
     * first; onItemClicked indexes into it by position.
     */
    public ArrayList convertedBanks;
    /**
     * Null until onMasterBanksLoaded runs, and while it is null the bank picker does not open.
     */
    public List<Bank> masterBanks;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    public AddBankAccountViewModel viewModel;

    /**
     * The bundle carries the edit-mode details that onMasterBanksLoaded reads, under keys such as
     * bankId, userBankId, accountNumber, status and kseiStatus.
     */
    public static Intent newIntent(Activity activity, String mode, Bundle bundle, String ojkStatus, String usrername, String accountName, String currency)
        {
        Intent intent = ViewUtils.createIntentWithExtra(activity, AddBankAccountActivity.class, "mode", mode);
        intent.putExtra("bundle", bundle);
        intent.putExtra("ojkStatus", ojkStatus);
        intent.putExtra("userName", usrername);
        intent.putExtra("currency", currency);
        intent.putExtra("accountName", accountName);
        return intent;
        }

    // Lets the click listeners run the default back handling
    public static void performSuperBackPress(AddBankAccountActivity activity)
        {
        activity.superOnBackPressed();
        }

    /**
     * Needed because super.onBackPressed can only be called from inside this class, so the static
     * helper routes through this method.
     */
    private void superOnBackPressed()
        {
        super.onBackPressed();
        }

    /**
     * Any mode other than "add" puts the screen in edit mode, including the "IDR" default that is
     * kept when no mode extra arrives.
     */
    public final boolean isAddMode()
        {
        return mode.equalsIgnoreCase("add");
        }

    @Override
    public final void onCreate(Bundle savedInstanceState)
        {
        super.onCreate(savedInstanceState);

        binding = ActivityAddBankAccountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ((MainApplication) getApplicationContext()).component.inject(this);

        // Runs after injection, which fills viewModelFactory; the navigator link lets the view
        // model call back into this activity.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(AddBankAccountViewModel.class);
        viewModel.setNavigator(this);

        initBaseViews();

        // Intent values are copied only when a mode extra exists. A present mode with no
        // accountName extra leaves intentAccountName null and hides the name row; an absent mode
        // leaves it empty and the row visible.
        if (getIntent().getStringExtra("mode") != null)
            {
            mode = getIntent().getStringExtra("mode");
            ojkStatus = getIntent().getStringExtra("ojkStatus");
            userName = getIntent().getStringExtra("userName");
            currency = getIntent().getStringExtra("currency");
            intentAccountName = getIntent().getStringExtra("accountName");
            }
        if (intentAccountName != null)
            {
            binding.userNameEt.setText(intentAccountName);
            binding.clUserName.setVisibility(View.VISIBLE);
            }
        else
            {
            binding.clUserName.setVisibility(View.GONE);
            }
        // Each view gets its own AddBankAccountClickListener tagged with a distinct index from 0
        // to 10; the picker's back button later uses 11.
        binding.header.backButton.setOnClickListener(new AddBankAccountClickListener(this, 0));
        binding.arrowIconDown.setOnClickListener(new AddBankAccountClickListener(this, 1));
        binding.verifyTv.setOnClickListener(new AddBankAccountClickListener(this, 2));
        binding.statusContentTvv.setOnClickListener(new AddBankAccountClickListener(this, 3));
        binding.registerForMutualBtn.setOnClickListener(new AddBankAccountClickListener(this, 4));
        binding.deleteBtn.setOnClickListener(new AddBankAccountClickListener(this, 5));
        binding.updateBtn.setOnClickListener(new AddBankAccountClickListener(this, 6));
        binding.addBtn.setOnClickListener(new AddBankAccountClickListener(this, 7));
        binding.bankName.setOnClickListener(new AddBankAccountClickListener(this, 8));
        binding.bankLogo.setOnClickListener(new AddBankAccountClickListener(this, 9));
        binding.selectBankName.setOnClickListener(new AddBankAccountClickListener(this, 10));

        // In add mode the texts depend on currency. IDR shows the notes text. Any other value,
        // null included, gets the USD layout and picks a dark or light HTML note by the current
        // theme.
        if (isAddMode())
            {
            eventTracker.trackEvent("add_bank_account_started");

            binding.addBtn.setText(R.string.add_bank_account);

            if (isIdrCurrency())
                {
                binding.youCanOnlyRegisterBankAccount.setVisibility(View.VISIBLE);
                binding.tvHeaderPage.setText(getString(R.string.add_bank_account));
                binding.youCanOnlyRegisterBankAccount.setText(getString(R.string.account_notes));
                }
            else
                {
                binding.youCanOnlyRegisterBankAccount.setVisibility(View.GONE);
                binding.statusContent.setVisibility(View.GONE);
                binding.statusContentTvv.setVisibility(View.VISIBLE);
                // The USD note is rendered as HTML in statusContentTvv, which is shown in place of
                // statusContent.
                UtilityKt.setHtmlText(binding.statusContentTvv, getString(R.string.you_can_only_register_usd_bank_under_your_name));
                binding.tvHeaderPage.setText(getString(R.string.add_usd_bank_account));

                if (UtilityKt.isDarkMode())
                    {
                    binding.youCanOnlyRegisterBankAccount.setText(Html.fromHtml(getString(R.string.you_can_only_register_usd_bank_under_your_name_dark)));
                    }
                else
                    {
                    binding.youCanOnlyRegisterBankAccount.setText(Html.fromHtml(getString(R.string.you_can_only_register_usd_bank_under_your_name)));
                    }
                }
            }
        else
            {
            // Edit mode keeps addBtn INVISIBLE, so it still takes up layout space, and shows
            // updateBtn instead.
            eventTracker.trackEvent("edit_bank_account_started");

            binding.header.headerText.setText((getString(R.string.edit_bank_account_title)));
            binding.addBtn.setText(R.string.update);
            binding.updateBtn.setVisibility(View.VISIBLE);
            binding.addBtn.setVisibility(View.INVISIBLE);
            }
        // Runs last, so the bank list request starts after the mode and currency views are set;
        // onMasterBanksLoaded finishes the setup.
        loadMasterBanks();
        }

    public final boolean isIdrCurrency()
        {
        // Null-safe and case-insensitive. currency is null when a mode extra arrives without a
        // currency extra, and then both currency checks return false.
        return null != this.currency && this.currency.equalsIgnoreCase("idr");
        }

    public final boolean isUsdCurrency()
        {
        return null != this.currency && this.currency.equalsIgnoreCase("usd");
        }

    public final void showBankSelectionDialog()
        {
        // Does nothing until the bank list has loaded.
        if (null != masterBanks)
            {
            // The picker is built from dialog_for_item_list on every open and is cancelable, so
            // the back key closes it.
            bankListDialog = new BaseFullScreenDialog(this, R.layout.dialog_for_item_list);
            bankListDialog.setCancelable(true);
            AppCompatEditText search = bankListDialog.findViewById(R.id.search_item);
            AppCompatImageView backBtn = bankListDialog.findViewById(R.id.back_iv);
            AppCompatTextView dialogTitle = bankListDialog.findViewById(R.id.header_tv);
            dialogTitle.setText(getString(R.string.select_bank_text));
            search.setHint(getString(R.string.search_bank_name_text));

            RecyclerView bankList = bankListDialog.findViewById(R.id.list_items);
            AppCompatTextView noResult = bankListDialog.findViewById(R.id.tv_no_result);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            bankList.setNestedScrollingEnabled(false);
            bankList.setLayoutManager(linearLayoutManager);
            bankList.setItemAnimator(new DefaultItemAnimator());
            // banks is the same list object as masterBanks, so the sort below reorders masterBanks
            // too.
            List<Bank> banks = masterBanks;
            // Reset before counting, so reopening the picker does not add onto the previous count.
            topPriorityCount = DEFAULT_POSITION;

            // A fresh list on each open keeps banks from being added twice.
            convertedBanks = new ArrayList<ConvertedDataBank>();
            // A failed sort is logged, tracked and shown as a toast, and the list is then built
            // from the banks in their current order.
            try
                {
                Collections.sort(banks, new SortComparator(20));
                }
            catch (Exception e)
                {
                com.pellator.Pluang.utils.CommonHelpers.logException(ErrorLogger.Companion, e);
                java.util.HashMap<String, Object> message = new java.util.HashMap<>();
                message.put("message", getLocalClassName() + e.getLocalizedMessage());
                eventTracker.trackEventWithParams("exception_collection_sort", message);
                Toast.makeText(this, getString(R.string.oops_message), Toast.LENGTH_SHORT).show();
                }

            // The first pass keeps only banks whose meta marks topPriority true, and counts them
            // so they lead the list. For example, 2 priority banks out of 30 give topPriorityCount
            // 2, with those banks at indices 0 and 1.
            for (int i = 0; i < banks.size(); i++)
                {
                ConvertedDataBank convertedDataBank = new ConvertedDataBank();
                if (banks.get(i).getMeta() != null)
                    {
                    try
                        {
                        // Backslashes are stripped before parsing. Meta that still fails to parse,
                        // or lacks a needed key, throws JSONException and the bank is skipped in
                        // that pass.
                        String correctedJson = banks.get(i).getMeta().replaceAll("\\\\", "");
                        JSONObject jsonObject = new JSONObject(correctedJson);
                        boolean topPriority = jsonObject.getBoolean("topPriority");
                        if (topPriority)
                            {
                            convertedDataBank.logoUrl = banks.get(i).getBankLogo();
                            convertedDataBank.bankName = jsonObject.getString("displayName");
                            // bankCode stores the bank's name and bankId stores its code;
                            // onItemClicked writes them into the bankName and bankCode views.
                            convertedDataBank.bankCode = banks.get(i).getName();
                            convertedDataBank.bankId = banks.get(i).getCode();
                            long id = banks.get(i).getId();
                            convertedBanks.add(convertedDataBank);
                            topPriorityCount++;
                            }
                        }
                    catch (JSONException e)
                        {
                        e.printStackTrace();
                        }
                    }
                }

            // The second pass appends the remaining parsed banks in sorted order; banks with null
            // meta appear in neither pass.
            for (int i = 0; i < banks.size(); i++)
                {
                if (banks.get(i).getMeta() != null)
                    {
                    try
                        {
                        ConvertedDataBank convertedDataBank = new ConvertedDataBank();
                        String correctedJson = banks.get(i).getMeta().replaceAll("\\\\", "");
                        JSONObject jsonObject = new JSONObject(correctedJson);
                        boolean topPriority = jsonObject.getBoolean("topPriority");
                        if (!topPriority)
                            {
                            convertedDataBank.logoUrl = banks.get(i).getBankLogo();
                            convertedDataBank.bankName = jsonObject.getString("displayName");
                            convertedDataBank.bankCode = banks.get(i).getName();
                            convertedDataBank.bankId = banks.get(i).getCode();
                            long id = banks.get(i).getId();
                            convertedBanks.add(convertedDataBank);
                            }
                        }
                    catch (JSONException e)
                        {
                        e.printStackTrace();
                        }
                    }
                }
            // The adapter gets the full list and the priority count; the search watcher replaces
            // its banks list on each text change.
            adapter = new SearchBankListAdapter(this, convertedBanks, topPriorityCount, this);
            bankList.setAdapter(adapter);
            backBtn.setOnClickListener(new AddBankAccountClickListener(this, 11));
            // The watcher keeps the list and the no-result view so it can toggle between them.
            search.addTextChangedListener(new AddBankAccountActivity$3(this, bankList, noResult));
            bankListDialog.show();
            }
        }

    @Override
    public final void onItemClicked(int position)
        {
        binding.bankLogo.setVisibility(View.VISIBLE);
        binding.selectBankName.setVisibility(View.VISIBLE);
        if (((ConvertedDataBank) convertedBanks.get(position)).logoUrl != null && !((ConvertedDataBank) convertedBanks.get(position)).logoUrl.isEmpty())
            {
            bankLogoUrl = ((ConvertedDataBank) convertedBanks.get(position)).logoUrl;
            }
        // The image loads from the picked entry's URL even when that URL is empty, with
        // ic_bank_default as the placeholder; bankLogoUrl above keeps its old value in that case.
        ImageHelper.loadImage(this, ((ConvertedDataBank) convertedBanks.get(position)).logoUrl, binding.bankLogo, R.drawable.ic_bank_default);
        // Setting bankName's text fires the bank name watcher, if one is installed, which marks
        // the bank as changed and re-evaluates addBtn.
        binding.bankName.setText(((ConvertedDataBank) convertedBanks.get(position)).bankCode);
        binding.bankCode.setText(((ConvertedDataBank) convertedBanks.get(position)).bankId);
        bankListDialog.dismiss();
        }

    @Override
    public final void loadMasterBanks()
        {
        // Shows the loading state; hideLoading runs again in onMasterBanksLoaded or onError.
        super.loadMasterBanks();
        showLoading();
        viewModel.getMasterBanks();
        }

    public final void openWebPage(String url)
        {
        WebUrls.getBaseUrl();
        // The page opens inside WebViewActivity with the base URL and the given url.
        Intent i = WebViewActivity.createIntent(this, WebUrls.getBaseUrl(), url);
        startActivity(i);
        }

    public final void showPendingDialog()
        {
        // Skips the dialog when the activity is already finishing, since showing a window for a
        // finishing activity can fail.
        if (!isFinishing())
            {
            BaseBottomSheetDialog mDialog = new BaseBottomSheetDialog(this, R.layout.layout_account_pending);
            // Clears the bottom sheet container's background so the layout's own background shows
            // through.
            mDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);

            AppCompatImageView crossImage = mDialog.findViewById(com.PellaTor.R.id.cross_iv);
            AppCompatButton done = mDialog.findViewById(com.PellaTor.R.id.done_btn);

            // Both buttons use DismissAndFinishClickListener, with indexes 0 and 1; a view that is
            // not found is skipped.
            if (crossImage != null)
                {
                crossImage.setOnClickListener(new DismissAndFinishClickListener(this, mDialog, 0));
                }

            if (done != null)
                {
                done.setOnClickListener(new DismissAndFinishClickListener(this, mDialog, 1));
                }
            mDialog.show();
            }
        }

    @Override
    public final void onMasterBanksLoaded(List<Bank> banks)
        {
        hideLoading();
        masterBanks = banks;
        // Edit mode reads the account details from the "bundle" extra; requireNonNull throws if
        // the intent has no extras at all.
        if (!isAddMode())
            {
            Bundle extras = getIntent().getExtras();
            Objects.requireNonNull(extras);
            Bundle bundle = extras.getBundle("bundle");
            // bankId finds the master bank; userBankId identifies the account for
            // updateUserBankAccount.
            long bankId = bundle.getLong("bankId");
            userBankId = bundle.getLong("userBankId");
            accountName = bundle.getString("accountName");
            accountNumber = bundle.getString("accountNumber");
            boolean isDefaultBank = bundle.getBoolean("isDefaultBank");
            String status = bundle.getString("status");
            String rejectionReason = bundle.getString("rejectionReason");
            kseiStatus = bundle.getString("kseiStatus");

            binding.accountNumberEt.setText(accountNumber);
            binding.accountNumberValueTv.setText(accountNumber);
            binding.accountNameValueTv.setText(userName);
            binding.nameTv.setText(accountName);
            // Matches the saved bankId against each master bank's id. On a match, the logo loads
            // into three views only if its URL is non-empty, and bankName, originalBankName and
            // bankCode take that bank's name and code.
            for (int i = 0; i < masterBanks.size(); i++)
                {
                if (masterBanks.get(i).getId() == bankId)
                    {
                    binding.bankLogo.setVisibility(View.VISIBLE);
                    if (masterBanks.get(i).getBankLogo() != null && !masterBanks.get(i).getBankLogo().isEmpty())
                        {
                        ImageHelper.loadImage(this, masterBanks.get(i).getBankLogo(), binding.bankLogo, R.drawable.ic_bank_default);
                        ImageHelper.loadImage(this, masterBanks.get(i).getBankLogo(), binding.bankIv, R.drawable.ic_bank_default);
                        ImageHelper.loadImage(this, masterBanks.get(i).getBankLogo(), binding.bankLogoIv, R.drawable.ic_bank_default);
                        }
                    bankLogoUrl = masterBanks.get(i).getBankLogo();
                    binding.bankName.setText((masterBanks.get(i).getName()));
                    binding.bankNameValueTv.setText(masterBanks.get(i).getName());
                    // Read back from the view after setText, so it is the same text the bank name
                    // watcher later compares against.
                    originalBankName = binding.bankName.getText().toString();
                    binding.bankCode.setText(masterBanks.get(i).getCode());
                    }
                }
            binding.statusContent.setVisibility(View.VISIBLE);
            binding.addDelButton.setVisibility(View.VISIBLE);

            // Status picks the layout. VERIFIED locks every field and adds no watchers;
            // PENDING_VERIFICATION locks the fields but still adds watchers; REJECTED does not
            // disable them. Any other status only gets the common edit views set at the end.
            if (status != null && status.equalsIgnoreCase("VERIFIED"))
                {
                binding.statusValueTv.setText((getString(R.string.verified_text)));
                binding.statusValueTv.setTextColor(getResources().getColor(R.color.green1FC));
                binding.addBankAccountGroup.setVisibility(View.GONE);
                binding.header.headerText.setText(getString(R.string.bank_acc_text));
                binding.addBtn.setVisibility(View.GONE);
                binding.deleteBtn.setVisibility(View.GONE);
                binding.verifyTv.setVisibility(View.GONE);
                binding.accountNumberEt.setEnabled(false);
                binding.bankName.setEnabled(false);
                binding.selectBankName.setEnabled(false);
                binding.updateBtn.setVisibility(View.GONE);
                binding.bankName.setClickable(false);
                binding.bankLogo.setClickable(false);
                binding.arrowIconDown.setVisibility(View.GONE);
                binding.header.headerText.setText(getString(R.string.bank_acc_text));
                binding.statusContent.setBackground(getDrawable(R.drawable.round_green1400c_corner_solid_body));
                binding.icStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_green_tick));
                binding.statusContentTv.setText(getString(R.string.bank_account_verified));
                binding.statusContentTv.setTextColor(getResources().getColor(R.color.green1FC));
                binding.dotTextTv.setVisibility(View.VISIBLE);
                binding.forCashoutOrMutualTextTv.setVisibility(View.VISIBLE);

                // A non-empty kseiStatus takes precedence over ojkStatus. REGISTER_TO_KSEI shows a
                // disabled registering button, REGISTERED_IN_KSEI changes only the texts, and
                // other values change nothing here.
                if (kseiStatus != null && !kseiStatus.equalsIgnoreCase(""))
                    {
                    if (kseiStatus.equalsIgnoreCase("REGISTER_TO_KSEI"))
                        {
                        binding.addBtn.setVisibility(View.GONE);
                        binding.deleteBtn.setVisibility(View.GONE);
                        binding.registerForMutualBtn.setVisibility(View.VISIBLE);
                        binding.registerForMutualBtn.setText((getString(R.string.registering_for_mutual_funds)));
                        binding.registerForMutualBtn.setActivated(false);
                        binding.registerForMutualBtn.setClickable(false);
                        binding.forCashoutOrMutualTextTv.setText(getString(R.string.for_cashout_only_text));
                        }
                    else if (kseiStatus.equalsIgnoreCase("REGISTERED_IN_KSEI"))
                        {
                        binding.forCashoutOrMutualTextTv.setText(getString(R.string.available_for_mutual_funds_text));
                        binding.statusContentTv.setText(getString(R.string.you_can_use_bank_account_for_mutual_funds_and_cashout));
                        }
                    }
                else
                    {
                    // With no kseiStatus, a VERIFIED ojkStatus shows an active register button; in
                    // every case the text ends as the cashout-only string.
                    if (ojkStatus != null && ojkStatus.equalsIgnoreCase("VERIFIED"))
                        {
                        binding.addBtn.setVisibility(View.GONE);
                        binding.deleteBtn.setVisibility(View.GONE);
                        binding.registerForMutualBtn.setVisibility(View.VISIBLE);
                        binding.registerForMutualBtn.setActivated(true);
                        binding.registerForMutualBtn.setClickable(true);
                        binding.forCashoutOrMutualTextTv.setText(getString(R.string.for_cashout_only_text));
                        }
                    binding.forCashoutOrMutualTextTv.setText(getString(R.string.for_cashout_only_text));
                    }
                }

            else if (status != null && status.equalsIgnoreCase("PENDING_VERIFICATION"))
                {
                binding.addBankAccountGroup.setVisibility(View.GONE);
                binding.statusValueTv.setText(getString(R.string.pending_text));
                binding.updateBtn.setVisibility(View.GONE);
                binding.statusValueTv.setTextColor(getResources().getColor(R.color.greenCEF));

                // A pending account offers delete only when it has no kseiStatus.
                if (kseiStatus != null && !kseiStatus.equalsIgnoreCase(""))
                    {
                    binding.deleteBtn.setVisibility(View.GONE);
                    }
                else
                    {
                    binding.deleteBtn.setVisibility(View.VISIBLE);
                    }
                binding.addBtn.setVisibility(View.GONE);
                binding.verifyTv.setVisibility(View.GONE);
                binding.accountNumberEt.setEnabled(false);
                binding.bankName.setEnabled(false);
                binding.selectBankName.setEnabled(false);
                binding.bankName.setClickable(false);
                binding.bankLogo.setClickable(false);
                binding.arrowIconDown.setVisibility(View.GONE);
                binding.statusContent.setBackground(getDrawable(R.drawable.round_orange14ffe_corner_solid_body));
                binding.icStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_pending_icon));
                binding.statusContentTv.setText(getString(R.string.bank_account_pending));
                binding.statusContentTv.setTextColor(getResources().getColor(R.color.OrangeFFA));
                binding.dotTextTv.setVisibility(View.GONE);
                binding.forCashoutOrMutualTextTv.setVisibility(View.GONE);
                // Watchers are added after the fields are filled above, so the loaded text does
                // not count as a change.
                addInputWatchers();
                }
            else if (status != null && status.equalsIgnoreCase("REJECTED"))
                {
                binding.addBankAccountGroup.setVisibility(View.GONE);
                binding.statusValueTv.setText(getString(R.string.rejected_text));
                binding.statusValueTv.setTextColor(getResources().getColor(R.color.redFF4));
                binding.deleteBtn.setVisibility(View.VISIBLE);

                binding.statusContent.setBackground(getDrawable(R.drawable.round_red14ff2_corner_solid_body));
                binding.icStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_red_cross));
                binding.statusContentTv.setText(rejectionReason);
                binding.statusContentTv.setTextColor(getResources().getColor(R.color.redF5));
                // The rejection reason appears both inline and in a bottom sheet that is shown at
                // once.
                BaseSingleButtonRedBackgroundBottomSheetDialog dialog = new BaseSingleButtonRedBackgroundBottomSheetDialog(this, getString(R.string.bank_account_rejected), rejectionReason, "");
                dialog.show();
                binding.dotTextTv.setVisibility(View.GONE);
                binding.forCashoutOrMutualTextTv.setVisibility(View.GONE);
                addInputWatchers();
                }
            binding.editBankGroup.setVisibility(View.VISIBLE);
            // Common to every edit status: shows the edit group and hides the add group.
            binding.addBankGroup.setVisibility(View.GONE);
            }
        else
            {
            // Add mode hides the account name card until onAccountNameFound runs, and shows the
            // USD status only for USD currency.
            binding.addDelButton.setVisibility(View.VISIBLE);
            binding.editBankGroup.setVisibility(View.GONE);
            binding.addBankGroup.setVisibility(View.VISIBLE);
            binding.ll.setVisibility(View.VISIBLE);
            binding.accountNameLayout.setVisibility(View.GONE);

            if (isUsdCurrency())
                {
                binding.statusUsdContent.setVisibility(View.VISIBLE);
                }
            else
                {
                binding.statusUsdContent.setVisibility(View.GONE);
                }
            binding.statusContent.setVisibility(View.GONE);
            addInputWatchers();
            }
        }

    @Override
    public final void onEditAccountSuccess()
        {
        // addBtn clickability is restored here, in onAddAccountSuccess and in onError.
        hideLoading();
        binding.addBtn.setClickable(true);
        showPendingDialog();

        eventTracker.trackEvent("edit_bank_account_success");
        }

    @Override
    public final void onAddAccountSuccess()
        {
        hideLoading();
        binding.addBtn.setClickable(true);
        showPendingDialog();

        eventTracker.trackEvent("add_bank_account_success");
        }

    @Override
    public final void onRegisteringMutualFunds()
        {
        // Produces the same disabled registering state as a loaded account whose kseiStatus is
        // REGISTER_TO_KSEI.
        hideLoading();
        binding.registerForMutualBtn.setText((getString(R.string.registering_for_mutual_funds)));
        binding.registerForMutualBtn.setActivated(false);
        binding.registerForMutualBtn.setClickable(false);
        }

    @Override
    public final void onAccountNameValidated(AccountNameValidationResponse accountNameValidationResponse)
        {
        // A null response only hides loading; nothing is submitted and no dialog opens.
        hideLoading();

        // Checked first. A response flagged as a virtual account, with an iris result and a
        // virtual account name, gets a dialog that formats that name into its message, and nothing
        // is submitted.
        if (accountNameValidationResponse != null && accountNameValidationResponse.getVirtualAccountStatus() && accountNameValidationResponse.getIrisResult() != null && accountNameValidationResponse.getVirtualAccountName() != null)
            {
            BaseTwoButtonBottomSheetDialog dialog = new BaseTwoButtonBottomSheetDialog(
                    this,
                    getString(R.string.unable_to_accept_e_wallet),
                    String.format(getString(R.string.we_dectected_that_this_is_gopay_account), accountNameValidationResponse.getVirtualAccountName()),
                    getString(R.string.read_faq),
                    getString(R.string.change_data_text));

            // The first button runs AddBankAccountDialogClickListener with index 0; the second
            // only dismisses the sheet.
            dialog.findViewById(R.id.first_btn).setOnClickListener(new AddBankAccountDialogClickListener(this, dialog, 0));
            dialog.findViewById(R.id.second_btn).setOnClickListener(new BottomSheetDismissListener(dialog, 0));

            dialog.show();
            }
        else if (accountNameValidationResponse != null && accountNameValidationResponse.getRejectionCode() != null && accountNameValidationResponse.getIrisResult() != null)
            {
            // Rejection codes are compared as text, ignoring case. "1163" and "1164" get dialogs;
            // any other code submits the iris result as a response without a code would.
            if (accountNameValidationResponse.getRejectionCode().equalsIgnoreCase("1163"))
                {
                BaseTwoButtonBottomSheetDialog localBaseTwoButtonBottomSheetDialog = new BaseTwoButtonBottomSheetDialog(
                        this,
                        getString(R.string.bank_account_name_mismatch_text),
                        getString(R.string.account_name_is_different),
                        getString(R.string.read_faq),
                        getString(R.string.change_data_text));

                localBaseTwoButtonBottomSheetDialog.findViewById(R.id.first_btn).setOnClickListener(new AddBankAccountDialogClickListener(this, localBaseTwoButtonBottomSheetDialog, 1));
                localBaseTwoButtonBottomSheetDialog.findViewById(R.id.second_btn).setOnClickListener(new BottomSheetDismissListener(localBaseTwoButtonBottomSheetDialog, 1));

                localBaseTwoButtonBottomSheetDialog.show();
                }
            else if (accountNameValidationResponse.getRejectionCode().equalsIgnoreCase("1164"))
                {
                BaseTwoButtonBottomSheetDialog dialog = new BaseTwoButtonBottomSheetDialog(
                        this,
                        getString(R.string.different_names_detected),
                        getString(R.string.your_bank_name_is_slightly_different),
                        getString(R.string.read_faq),
                        getString(R.string.proceed_text));

                dialog.findViewById(R.id.first_btn).setOnClickListener(new AddBankAccountDialogClickListener(this, dialog, 2));

                // For "1164" the second button runs the proceed listener, which receives the whole
                // response; for "1163" the second button only dismisses.
                dialog.findViewById(R.id.second_btn).setOnClickListener(new AccountNameProceedClickListener(this, dialog, accountNameValidationResponse, 3));
                dialog.show();
                }
            else
                {
                String iris_account_name = accountNameValidationResponse.getIrisResult().getAccountName();
                String iris_account_number = accountNameValidationResponse.getIrisResult().getAccountNo();
                submitAccount(iris_account_name, iris_account_number);
                }
            }
        else if (accountNameValidationResponse != null && accountNameValidationResponse.getIrisResult() != null)
            {
            // With no rejection code, the holder name and number submitted come from the iris
            // result, not from the text typed in the form.
            String iris_account_name = accountNameValidationResponse.getIrisResult().getAccountName();
            String iris_account_number = accountNameValidationResponse.getIrisResult().getAccountNo();
            submitAccount(iris_account_name, iris_account_number);
            }
        }

    public final void submitAccount(String iris_account_name, String iris_account_number)
        {
        CreateUserBankAccountRequest createUserBankAccountRequest = new CreateUserBankAccountRequest();

        createUserBankAccountRequest.setAccountHolderName(iris_account_name);
        createUserBankAccountRequest.setAccountNumber(iris_account_number);
        // forexBank stays unset when currency is neither IDR nor USD, for example when it is null.
        if(isIdrCurrency())
            {
            createUserBankAccountRequest.setForexBank(false);
            }
        else if(isUsdCurrency())
            {
            createUserBankAccountRequest.setForexBank(true);
            }
        // The bank code comes from the bankCode view, which is filled by onItemClicked or by the
        // bank match in onMasterBanksLoaded.
        AppCompatTextView bankNameTV = binding.bankCode;

        if (bankNameTV != null)
            {
            createUserBankAccountRequest.setBankCode(bankNameTV.getText().toString());
            }
        showLoading();

        // Add mode creates the account; edit mode updates the one identified by userBankId from
        // the bundle.
        if (isAddMode())
            {
            viewModel.createUserBankAccount(createUserBankAccountRequest);
            }
        else
            {
            viewModel.updateUserBankAccount(this.userBankId, createUserBankAccountRequest);
            }
        }

    @Override
    public final void onError(ErrorModel errorModel)
        {
        // Restores addBtn clickability on every error, so the user can try again.
        hideLoading();
        binding.addBtn.setClickable(true);

        String errorCode = errorModel.errorCode;

        // Codes are matched as exact strings. "10011" and "500" show inline error text, and "500"
        // also hides addBtn. Any other error shows a toast, but only when statusCode is non-zero.
        if (errorCode.equals("10011"))
            {
            binding.errorTextTv.setVisibility(View.VISIBLE);
            binding.errorTextTv.setText(getString(R.string.invalid_bank_account_number));
            binding.errorTextTv.setTextColor(getResources().getColor(R.color.redf55));
            }
        else if (errorCode.equals("500"))
            {
            binding.addBtn.setVisibility(View.GONE);
            binding.errorTextTv.setVisibility(View.VISIBLE);
            binding.errorTextTv.setText(getString(R.string.an_error_occured));
            binding.errorTextTv.setTextColor(getResources().getColor(R.color.redf55));
            }
        else
            {
            if (errorModel.statusCode != 0)
                {
                Toast.makeText(this, errorModel.getMessage(), Toast.LENGTH_LONG).show();
                }
            binding.addBtn.setClickable(true);
            }
        }

    @Override
    public final void onClosed()
        {
        hideLoading();
        // Ends the screen after hiding the loading state.
        finish();
        }

    @Override
    public final void onAccountNameFound(AccountName accountName)
        {
        // Shows the account name card, filled from the lookup result below.
        hideLoading();
        binding.ll.setVisibility(View.VISIBLE);
        binding.accountNameLayout.setVisibility(View.VISIBLE);
        binding.tvBankAccountNameFound.setVisibility(View.VISIBLE);

        // Here the USD status block shows for any currency other than IDR, null included.
        if(isIdrCurrency())
            {
            binding.statusUsdContent.setVisibility(View.GONE);
            }
        else
            {
            binding.statusUsdContent.setVisibility(View.VISIBLE);
            }
        // Uses the logo stored by the last pick or by the bank loaded in edit mode.
        ImageHelper.loadImage(this, bankLogoUrl, binding.bankIv, R.drawable.ic_bank_default);
        binding.nameTv.setText(accountName.getAccountName());

        // The error text turns red when the beneficiary name mismatches and green otherwise.
        // Without name info, the color and text keep their earlier values, yet the view is still
        // shown.
        if (accountName.getBeneficiaryNameInfo() != null)
            {
            if (accountName.getBeneficiaryNameInfo().getNameMisMatching())
                {
                binding.errorTextTv.setTextColor(ContextCompat.getColor(this, R.color.redFF5));
                }
            else
                {
                binding.errorTextTv.setTextColor(ContextCompat.getColor(this, R.color.green1FC));
                }
            }
        binding.errorTextTv.setVisibility(View.VISIBLE);

        if (accountName.getBeneficiaryNameInfo() != null && accountName.getBeneficiaryNameInfo().getMsg() != null)
            {
            binding.errorTextTv.setText(accountName.getBeneficiaryNameInfo().getMsg());
            }

        // Marks the name as validated and re-evaluates addBtn, which in add mode still needs both
        // fields changed.
        accountNameFound = true;
        updateSubmitState();
        }

    /**
     * Adds one watcher to the account number and one to the bank name; each call adds new
     * watchers, and any edit clears the shown account name and error.
     */
    public final void addInputWatchers()
        {
        binding.accountNumberEt.addTextChangedListener(new TextWatcher()
            {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
                {
                // nothing to do
                }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
                {
                // An edit discards the name from the last lookup, so the card is hidden and the
                // error text cleared.
                binding.errorTextTv.setVisibility(View.GONE);
                binding.nameTv.setText("");
                binding.ll.setVisibility(View.VISIBLE);
                binding.accountNameLayout.setVisibility(View.GONE);

                if(isUsdCurrency())
                    {
                    binding.statusUsdContent.setVisibility(View.VISIBLE);
                    }
                else
                    {
                    binding.statusUsdContent.setVisibility(View.GONE);
                    }
                if (!isAddMode())
                    {
                    if (charSequence.length() >= 0)
                        {
                        // Edit mode compares against the loaded number, ignoring case. A match, or
                        // a null or blank original, counts as unchanged and hides verify. A
                        // difference also clears accountNameFound, forcing another lookup before
                        // the button activates.
                        if (accountNumber == null || accountNumber.trim().isEmpty() || accountNumber.equalsIgnoreCase(String.valueOf(charSequence)))
                            {
                            accountNumberChanged = false;
                            binding.verifyTv.setVisibility(View.GONE);
                            }
                        else
                            {
                            accountNumberChanged = true;
                            accountNameFound = false;
                            binding.verifyTv.setVisibility(View.VISIBLE);
                            }
                        binding.accountNumberText.setVisibility(View.VISIBLE);
                        }
                    }
                else
                    {
                    // Add mode counts only non-blank text as a change but shows verify for any
                    // length; for example, three spaces show verify while accountNumberChanged
                    // stays false.
                    if (String.valueOf(charSequence).trim().length() > 0)
                        {
                        accountNumberChanged = true;
                        }
                    else
                        {
                        accountNumberChanged = false;
                        }

                    if (charSequence.length() > 0)
                        {
                        binding.verifyTv.setVisibility(View.VISIBLE);
                        binding.accountNumberText.setVisibility(View.VISIBLE);
                        }
                    else
                        {
                        binding.verifyTv.setVisibility(View.GONE);
                        binding.accountNumberText.setVisibility(View.INVISIBLE);
                        }
                    }
                // Re-evaluated after every keystroke, so an edit can deactivate addBtn
                // immediately.
                updateSubmitState();
                }

            @Override
            public void afterTextChanged(Editable editable)
                {
                }
            });

        binding.bankName.addTextChangedListener(new TextWatcher()
            {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count)
                {

                }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count)
                {
                binding.nameTv.setText("");
                binding.ll.setVisibility(View.VISIBLE);
                binding.accountNameLayout.setVisibility(View.GONE);

                if(isUsdCurrency())
                    {
                    binding.statusUsdContent.setVisibility(View.VISIBLE);
                    }
                else
                    {
                    binding.statusUsdContent.setVisibility(View.GONE);
                    }

                binding.errorTextTv.setVisibility(View.GONE);
                if (!isAddMode())
                    {
                    if (charSequence.length() >= 0)
                        {
                        // Same rule as the number watcher, using originalBankName as the baseline.
                        if (originalBankName == null || originalBankName.trim().isEmpty() || originalBankName.equalsIgnoreCase(String.valueOf(charSequence)))
                            {
                            bankNameChanged = false;
                            binding.verifyTv.setVisibility(View.GONE);
                            }
                        else
                            {
                            bankNameChanged = true;
                            accountNameFound = false;
                            binding.verifyTv.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                else
                    {
                    // In add mode, any non-blank bank name, such as one set by onItemClicked,
                    // counts as changed.
                    if (String.valueOf(charSequence).trim().length() > 0)
                        {
                        bankNameChanged = true;
                        }
                    else
                        {
                        bankNameChanged = false;
                        }
                    }
                updateSubmitState();
                }

            @Override
            public void afterTextChanged(Editable editable)
                {

                }
            });
        }

    /**
     * Only the activated state of addBtn changes; its click listener stays attached either way.
     */
    public final void updateSubmitState()
        {
        if (isAddMode())
            {
            // Add mode needs all three flags set.
            if (accountNameFound && accountNumberChanged && bankNameChanged)
                {
                binding.addBtn.setActivated(true);
                }
            else
                {
                binding.addBtn.setActivated(false);
                }
            }
        else
            {
            // Edit mode needs a found name plus at least one changed field. For example, a
            // verified new number activates the button while the bank stays the same.
            if ((accountNameFound && accountNumberChanged) || (accountNameFound && bankNameChanged))
                {
                binding.addBtn.setActivated(true);
                }
            else
                {
                binding.addBtn.setActivated(false);
                }
            }
        }
    }
