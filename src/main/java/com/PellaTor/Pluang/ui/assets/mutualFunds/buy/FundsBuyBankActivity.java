/*
 * Shows the payment screen for a mutual fund buy order: the destination account, the amount, the
 * order number to quote and the time left to pay. The activity starts either from a
 * FundBuySellResponse carried in the intent or from a transaction id. With only an id, it first
 * fetches the transaction detail and then fills the same views from it. Both paths then ask the
 * view model for the fund detail and the order processing info, which fill the screen through the
 * navigator methods. The vendor channel stored earlier picks a virtual account flow with transfer
 * instructions or a bank transfer flow with payment proof upload, and a countdown from the order's
 * creation time expires the order when it runs out.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.buy;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.click.DispatchingClickListener;
import app.click.FundsBuyBankObserver;
import app.click.FundsReceiptOptionClickListener;
import app.crypto.overview.CheckedChangeDispatcher;
import app.crypto.buysell.BottomSheetDismissClickListener;
import app.mapper.ViewUtils;

import com.PellaTor.R;
import com.PellaTor.databinding.ActivityFundsBuyBankBinding;
import com.pellator.Pluang.MainApplication;
import com.pellator.Pluang.base.BaseActivity;
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog;
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog;
import com.pellator.Pluang.ui.assets.mutualFunds.adapter.InstructionsAdapter;
import com.pellator.Pluang.ui.assets.mutualFunds.adapter.OrderInfoAdapter;
import com.pellator.Pluang.ui.assets.mutualFunds.home.FundsHomeActivity;
import com.pellator.Pluang.utils.ErrorLogger;
import com.pellator.Pluang.utils.UtilityKt;
import com.pellator.Pluang.utils.error.ErrorModel;
import com.pellator.Pluang.utils.helpers.NumberFormatHelper;
import com.pellator.Pluang.utils.image.ImageHelper;
import com.pellator.domain.model.assets.mutualFunds.Content;
import com.pellator.domain.model.assets.mutualFunds.FundBuySellResponse;
import com.pellator.domain.model.assets.mutualFunds.FundDetailResponse;
import com.pellator.domain.model.assets.mutualFunds.FundOrderProcessingInfoDetails;
import com.pellator.domain.model.assets.mutualFunds.FundTransactionDetailResponse;
import com.pellator.domain.model.assets.mutualFunds.VATransferInstructions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Implements FundsBuyBankNavigator and hands itself to the view model in onCreate. Its public
 * fields hold the order state shared by intent parsing, the navigator callbacks and back handling.
 */
public class FundsBuyBankActivity extends BaseActivity<FundsBuyBankViewModel>
        implements FundsBuyBankNavigator {
    /**
     * Index given to the back button's click listener; the other tappable views get 1 to 7.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Receipt image picked in onActivityResult; replaced on every successful pick, left unchanged
     * when a pick fails.
     */
    public File receiptFile;
    public ActivityFundsBuyBankBinding binding;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    public FundsBuyBankViewModel viewModel;
    public CountDownTimer countDownTimer;
    public boolean paymentConfirmed = false;
    public boolean isProcessing = false;
    /**
     * Starting fund code; onCreate overwrites it with the intent extra, so it becomes null if that
     * extra is missing.
     */
    public String fundCode = "DNI";
    /**
     * Stays empty when the screen was opened from a buy response; handleBack uses this to choose
     * between opening the fund home and a plain back.
     */
    public String fundTransactionId = "";
    /**
     * Order number shown to the user, taken from the response id or from the invoice table id.
     */
    public long transactionId;
    /**
     * Chooses the flow in showFundDetail: BANK swaps in the fund's own account, one other channel
     * value gives the virtual account flow, and anything else gives bank transfer with proof
     * upload.
     */
    public String vendorChannel = "";
    /**
     * Set only in the response path; otherwise it keeps its empty default, which makes handleBack
     * simply finish.
     */
    public String fromActivity = "";
    /**
     * Bank code of the virtual account, later sent with the transfer instruction request.
     */
    public String bankCode = "";
    /**
     * Currency mode read by isIdr; stays IDR in the response path when the extra is absent, but
     * becomes null in the transaction path.
     */
    public String mode = "IDR";

    /**
     * Fund name from the fund detail, passed to the fund home screen when going back.
     */
    public String fundName = "";

    /**
     * In this class it is only ever set to true, once the window first gains focus;
     * copyToClipboard does nothing before that.
     */
    public boolean hasWindowFocus;

    /** Whether the order's processing info (details) and the transfer instructions are open. */
    public boolean isDetailsExpanded = false;
    public boolean isTransactionExpanded = false;

    /**
     * Order passed in through the intent; stays null in the transaction id path.
     */
    public FundBuySellResponse buySellResponse = null;

    /**
     * The keys used here must match those onCreate reads: "fundCode", "fromActivity", "mode" and
     * "data". The order is stored as a Serializable. No "fundTransactionId" is set, so a screen
     * started this way always takes the response path.
     */
    public static Intent createIntent(Activity context, FundBuySellResponse data, String fundCode, String fromActivity, String mode) {
        Intent intent = new Intent(context, FundsBuyBankActivity.class);
        Bundle bundle = ViewUtils.createBundleWithStrings("fundCode", fundCode, "fromActivity", fromActivity);
        bundle.putString("mode", mode);
        bundle.putSerializable("data", data);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFundsBuyBankBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ((MainApplication) getApplicationContext()).component.inject(this);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(FundsBuyBankViewModel.class);
        // Lets the view model reach this screen through the navigator interface.
        viewModel.setNavigator(this);
        // The loading state stays until one of the show methods hides it.
        showLoading();
        binding.tvHeading.setVisibility(View.GONE);
        // Each tappable view gets its own index, 0 through 7, so one listener class serves all of
        // them.
        binding.ivBack.setOnClickListener(new FundsBuyBankClickListener(this, DEFAULT_INDEX));
        binding.paymentProofLayout.setOnClickListener(new FundsBuyBankClickListener(this, 1));
        binding.continueBtn.setOnClickListener(new FundsBuyBankClickListener(
                this,
                2
        ));
        binding.communityCons.setOnClickListener(new FundsBuyBankClickListener(this, 3));
        binding.virtualAccountInstructionCons.setOnClickListener(new FundsBuyBankClickListener(this, 4));
        binding.fundBankTopUpAccountNoCopyButton.setOnClickListener(new FundsBuyBankClickListener(this, 5));
        binding.fundBankTopUpOrderNoCopyButton.setOnClickListener(new FundsBuyBankClickListener(this, 6));
        binding.fundBankTopUpTotalNoCopyButton.setOnClickListener(new FundsBuyBankClickListener(this, 7));

        // Dark mode uses separate HTML strings for the two hints; Html.fromHtml turns their markup
        // into styled text.
        if (UtilityKt.isDarkMode()) {
            binding.pleaseIncludeYourOrderNoText.setText(Html.fromHtml(getString((R.string.please_include_your_order_number_dark))));
            binding.makeSureYouAreTranferingToRightAccountText.setText(Html.fromHtml(getString(R.string.make_sure_you_are_transfering_to_right_account_dark)));
        } else {
            binding.pleaseIncludeYourOrderNoText.setText(Html.fromHtml(getString((R.string.please_include_your_order_number))));
            binding.makeSureYouAreTranferingToRightAccountText.setText(Html.fromHtml(getString(R.string.make_sure_you_are_transfering_to_right_account)));
        }

        if (getIntent() != null) {
            // No transaction id means the order itself was passed in; otherwise only the id is
            // known and the detail has to be fetched first.
            if (getIntent().getStringExtra("fundTransactionId") == null) {
                buySellResponse = (FundBuySellResponse) getIntent().getSerializableExtra("data");
                fundCode = getIntent().getStringExtra("fundCode");

                if (getIntent().getStringExtra("mode") != null) {
                    this.mode = getIntent().getStringExtra("mode");
                }

                if (getIntent().getStringExtra("fromActivity") != null) {
                    fromActivity = getIntent().getStringExtra("fromActivity");
                }

                // Everything below, including the countdown, runs only when an order was passed
                // in.
                if (buySellResponse != null) {
                    initViews();

                    // Builds the account name as bold black text and appends it after the label;
                    // append adds to the view's existing text rather than replacing it.
                    String name = buySellResponse.getUserName();
                    SpannableString spannableName = new SpannableString(name);
                    int textColor = getResources().getColor(R.color.black00);
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(textColor);
                    spannableName.setSpan(foregroundColorSpan, 0, spannableName.length(), 0);
                    StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                    spannableName.setSpan(boldSpan, 0, spannableName.length(), 0);
                    binding.paymentAccountNameTv.append(getString(R.string.payment_must_use_account_name_text));
                    binding.paymentAccountNameTv.append(" ");
                    binding.paymentAccountNameTv.append(spannableName);

                    binding.orderValueTextTv.setText(String.valueOf(buySellResponse.getId()));
                    transactionId = buySellResponse.getId();

                    // BigDecimal.valueOf with toPlainString keeps large prices out of scientific
                    // notation: 15000000.0 prints as 1.5E7 through Double.toString, but here it
                    // becomes "15000000" before grouping.
                    if (isIdr()) {
                        binding.totalValueTextTv.setText(String.format(getString(R.string.balance_display_format), NumberFormatHelper.INSTANCE.formatGroupedText(BigDecimal.valueOf(buySellResponse.getFinalPrice()).toPlainString())));
                    } else {
                        binding.totalValueTextTv.setText(String.format(getString(R.string.usd_balance_format), NumberFormatHelper.INSTANCE.formatGroupedText(BigDecimal.valueOf(buySellResponse.getFinalPrice()).toPlainString())));
                    }

                    double buyValue = buySellResponse.getFinalPrice(), unitPriceValue = buySellResponse.getUnitPrice();
                    String buyAmount = String.valueOf(buyValue);
                    String unitPrice = String.valueOf(unitPriceValue);
                    // IDR shows the rupiah hints and the order number note; any other mode shows
                    // the USD hints plus the fourth instruction step.
                    if (isIdr()) {
                        binding.makeSureYouAreTranferingToRightAccountText.setVisibility(View.VISIBLE);
                        binding.makeSureYouAreTranferingToRightAccountInUsdText.setVisibility(View.GONE);
                        binding.pleaseIncludeYourOrderNoText.setVisibility(View.VISIBLE);
                        binding.useAccountDenominationInIdr.setVisibility(View.GONE);
                        binding.fourthItemCons.setVisibility(View.GONE);
                        binding.icCircleFourth.setVisibility(View.GONE);
                    } else {
                        binding.makeSureYouAreTranferingToRightAccountText.setVisibility(View.GONE);
                        binding.makeSureYouAreTranferingToRightAccountInUsdText.setVisibility(View.VISIBLE);
                        binding.pleaseIncludeYourOrderNoText.setVisibility(View.GONE);
                        binding.useAccountDenominationInIdr.setVisibility(View.VISIBLE);
                        binding.fourthItemCons.setVisibility(View.VISIBLE);
                        binding.icCircleFourth.setVisibility(View.VISIBLE);
                    }

                    // Virtual account details come from the order when present; for the BANK
                    // channel, showFundDetail later replaces them with the fund's own account.
                    if (buySellResponse.getInfo() != null && buySellResponse.getInfo().getVirtualAccount() != null) {
                        bankCode = buySellResponse.getInfo().getVirtualAccount().getBankCode();
                        binding.accountNoValueTv.setText(buySellResponse.getInfo().getVirtualAccount().getAccountNumber());
                        binding.accountNameTv.setText(buySellResponse.getInfo().getVirtualAccount().getName());
                        String backIcon = buySellResponse.getInfo().getVirtualAccount().getBankIcon();
                        ImageHelper.loadImage(this, backIcon, binding.accountIconIv, R.color.graycc);
                    }

                    // Stored before the fund detail request so showFundDetail can pick the flow.
                    vendorChannel = buySellResponse.getVendorChannel();
                    viewModel.getFundDetail(fundCode);
                    viewModel.getFundOrderProcessingInfo(fundCode, "BUY");
                    // The expiry text is fixed at 24 hours after creation, while the countdown
                    // length comes from remote config.
                    showExpiryDate(buySellResponse.getCreatedAt());
                    startCountdown(buySellResponse.getCreatedAt());
                }

            } else {
                // Transaction id path: only the mode-dependent views are set here; the order
                // values are filled later in showFundTransactionDetail.
                initViews();
                if (getIntent().getStringExtra("fundTransactionId") != null) {
                    fundTransactionId = getIntent().getStringExtra("fundTransactionId");
                }
                fundCode = getIntent().getStringExtra("fundCode");
                // Read without a null check, so a missing extra leaves mode null and isIdr false,
                // which gives the USD layout.
                mode = getIntent().getStringExtra("mode");

                if (isIdr()) {
                    binding.makeSureYouAreTranferingToRightAccountText.setVisibility(View.VISIBLE);
                    binding.makeSureYouAreTranferingToRightAccountInUsdText.setVisibility(View.GONE);
                    binding.pleaseIncludeYourOrderNoText.setVisibility(View.VISIBLE);
                    binding.useAccountDenominationInIdr.setVisibility(View.GONE);
                    binding.fourthItemCons.setVisibility(View.GONE);
                    binding.icCircleFourth.setVisibility(View.GONE);
                } else {
                    binding.makeSureYouAreTranferingToRightAccountText.setVisibility(View.GONE);
                    binding.makeSureYouAreTranferingToRightAccountInUsdText.setVisibility(View.VISIBLE);
                    binding.pleaseIncludeYourOrderNoText.setVisibility(View.GONE);
                    binding.useAccountDenominationInIdr.setVisibility(View.VISIBLE);
                    binding.fourthItemCons.setVisibility(View.VISIBLE);
                    binding.icCircleFourth.setVisibility(View.VISIBLE);
                }
                // The rest of setup, including the fund detail request and the countdown, waits
                // for showFundTransactionDetail.
                viewModel.getFundTransactionDetail(
                        fundTransactionId);
            }
        }

    }


    /**
     * Runs when the countdown finishes or when the order is already past its deadline. It hides
     * the copy buttons, the continue button and the proof section, and fixes the timer text at
     * zero. It then shows an expiry sheet whose OK button uses DispatchingClickListener.
     */
    public void onPaymentExpired() {

        binding.fundBankTopUpTotalNoCopyButton.setVisibility(View.GONE);
        binding.fundBankTopUpOrderNoCopyButton.setVisibility(View.GONE);
        binding.completePaymentTextTv.setText(getResources().getString(R.string.your_order_has_expired));
        binding.pluangFundBankTopUpBeforeDateTv.setText("00:00:00");
        binding.completePaymentTextTv.setTextColor(getResources().getColor(R.color.redFF4));
        binding.continueBtn.setVisibility(View.GONE);
        binding.paymentProofGroup.setVisibility(View.GONE);

        BaseSingleButtonBottomSheetDialog baseBottomSheetDialog = new BaseSingleButtonBottomSheetDialog(this, getString(R.string.order_expired), getString(R.string.you_did_not_complete_in_24_hours), getString(R.string.ok_text));
        View okButton = baseBottomSheetDialog.findViewById(R.id.ok_btn);
        okButton.setOnClickListener(new DispatchingClickListener(1, this, baseBottomSheetDialog));

        baseBottomSheetDialog.show();
    }

    /**
     * Case-insensitive match, so "Idr" counts as IDR; null or any other value, such as "USD", does
     * not.
     */
    public boolean isIdr() {
        return this.mode != null && this.mode.equalsIgnoreCase("idr");
    }

    @Override
    public void showFundDetail(FundDetailResponse data) {
        hideLoading();
        if (data != null) {
            binding.tvHeading.setVisibility(View.VISIBLE);
            // For BANK, the fund's own bank account replaces any virtual account shown earlier.
            if (vendorChannel != null && vendorChannel.equalsIgnoreCase("BANK")) {
                binding.accountNoValueTv.setText(data.getBankAccountNumber());
                binding.accountNameTv.setText(data.getBankAccountName());
                String backIcon = data.getBankIcon();
                ImageHelper.loadImage(this, backIcon, binding.accountIconIv, R.color.graycc);
            }
            binding.tvHeading.setText(getString(R.string.pay_text_tv) + " " + data.getName());
            fundName = data.getName();
            data.getAssetIcon();
            // Virtual account flow: the continue button becomes a done button, and the proof
            // upload and warning are hidden. Transfer instructions are then requested with the
            // bankCode saved earlier, and showVATransferInstructions hides loading again when they
            // arrive.
            if (vendorChannel != null && vendorChannel.equalsIgnoreCase("XENDIT")) {
                binding.continueBtn.setText(getString(R.string.done_text));
                binding.continueBtn.setActivated(true);
                binding.paymentProofGroup.setVisibility(View.GONE);
                binding.fundBankTopUpTotalNoCopyButton.setVisibility(View.GONE);
                binding.fundBankTopUpTotalNoCopyButton.setVisibility(View.GONE);
                binding.warningTextTv.setVisibility(View.GONE);
                binding.accountNoTextTv.setText(getString(R.string.virtual_account_no));
                viewModel.getFundVATransferInstructions(bankCode);
            } else {
                hideLoading();
                binding.continueBtn.setActivated(false);
                binding.continueBtn.setText(getString(R.string.confirm_payment_text));
                binding.confirmPaymentLayout.setVisibility(View.VISIBLE);
                binding.paymentProofGroup.setVisibility(View.VISIBLE);
                binding.virtualAccountInstructionCons.setVisibility(View.GONE);
                binding.accountNoTextTv.setText(getString(R.string.destination_account_number_text));
                // Hint about uploading the payment proof, unless the user opted out of it.
                if (!sharedPreferenceHelper.samplePreference.sharedPreferences.getBoolean("upload_payment_proof_dialog_dont_show_checked", false)) {
                    BaseBottomSheetDialog uploadPaymentProofDialog = new BaseBottomSheetDialog(FundsBuyBankActivity.this, R.layout.bottom_dialog_for_upload_payment_proof);
                    FrameLayout bottomSheet = uploadPaymentProofDialog.findViewById(R.id.design_bottom_sheet);
                    if (bottomSheet != null) {
                        // Forces the sheet fully open instead of stopping at its peek height.
                        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                    AppCompatImageView cancelIcon = uploadPaymentProofDialog.findViewById(R.id.iv_cancel);
                    CheckBox dontShowAgainCheckbox = uploadPaymentProofDialog.findViewById(R.id.check_box);
                    AppCompatButton okButton = uploadPaymentProofDialog.findViewById(R.id.btn_understood);
                    if (dontShowAgainCheckbox != null) {
                        // The checkbox change goes to CheckedChangeDispatcher with index 3; this
                        // method only reads the "upload_payment_proof_dialog_dont_show_checked"
                        // preference.
                        dontShowAgainCheckbox.setOnCheckedChangeListener(new CheckedChangeDispatcher(this, 3));
                    }
                    if (cancelIcon != null) {
                        cancelIcon.setOnClickListener(new BottomSheetDismissClickListener(uploadPaymentProofDialog, 10));
                    }
                    if (okButton != null) {
                        okButton.setOnClickListener(new BottomSheetDismissClickListener(uploadPaymentProofDialog, 11));
                    }
                    uploadPaymentProofDialog.show();
                }
            }
            // Main content and bottom bar appear only for a non-null fund detail; a null one just
            // hides loading.
            binding.clMainLayout.setVisibility(View.VISIBLE);
            binding.bottomLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError(ErrorModel message) {
        hideLoading();
        if (message.statusCode != 0) {
            Toast.makeText(this, message.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showFundOrderProcessingInfo(FundOrderProcessingInfoDetails data) {
        if (data != null) {
            if (data.getDescription() != null) {
                if (data.getContent() != null && data.getContent().size() > 0) {
                    binding.communityDescText.setText(data.getDescription());
                    binding.purchaseOrderCompletedTextTv.setText(data.getTitle());
                    List<Content> items = data.getContent();
                    LinearLayoutManager transactionLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
                    binding.communityDescRv.setLayoutManager(transactionLayoutManager);
                    binding.communityDescRv.setItemAnimator(new DefaultItemAnimator());
                    OrderInfoAdapter orderProcessingInfoAdapter = new OrderInfoAdapter(items);
                    binding.communityDescRv.setAdapter(orderProcessingInfoAdapter);
                }
            }
        }
    }

    /**
     * Copies only after the window has had focus. content + "" turns a null content into the text
     * "null". Clipboard failures are logged and swallowed, so no toast appears.
     */
    public void copyToClipboard(String title, String content, String titleToBeShown) {
        if (hasWindowFocus) {
            try {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(
                        Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText(title, content + "");
                clipboard.setPrimaryClip(clip);
                Toast.makeText(getApplicationContext(), titleToBeShown, Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                com.pellator.Pluang.utils.CommonHelpers.logException(ErrorLogger.Companion, e);
            }
        }
    }

    /**
     * Expiry is the creation time plus 86,400,000 ms, formatted with the device's default locale
     * and time zone plus a literal " WIB" suffix. An order created at 10:30 shows 10:30 on the
     * next day, and the text starts with a space.
     */
    public void showExpiryDate(Timestamp date) {
        long createdAtMillis = date.getTime();
        long oneDayMillis = 24 * 60 * 60 * 1000;
        long expiryTimestamp = createdAtMillis + oneDayMillis;
        String formattedDateTime = new SimpleDateFormat("dd MMMM yyyy HH:mm").format(new Date(expiryTimestamp)) + " WIB";
        binding.beforeDateTextTv.setText(" " + formattedDateTime);
    }

    @Override
    public void showFundTransactionDetail(FundTransactionDetailResponse data) {
        if (data != null) {

            fundCode = data.getInvoiceDetails().getData().getFundCode();
            String name = data.getInvoiceDetails().getUserName();
            SpannableString spannableName = new SpannableString(name);
            int textColor = getResources().getColor(R.color.black00);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(textColor);
            spannableName.setSpan(foregroundColorSpan, 0, spannableName.length(), 0);
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            spannableName.setSpan(boldSpan, 0, spannableName.length(), 0);
            binding.paymentAccountNameTv.append(getString(R.string.payment_must_use_account_name_text));
            binding.paymentAccountNameTv.append(" ");
            binding.paymentAccountNameTv.append(spannableName);

            binding.orderValueTextTv.setText(String.valueOf(data.getInvoiceDetails().getTableId()));
            transactionId = data.getInvoiceDetails().getTableId();

            if (isIdr()) {
                binding.totalValueTextTv.setText(String.format(getString(R.string.balance_display_format), NumberFormatHelper.INSTANCE.formatGroupedText(BigDecimal.valueOf(data.getInvoiceDetails().getData().getFinalPrice()).toPlainString())));
            } else {
                binding.totalValueTextTv.setText(String.format(getString(R.string.usd_balance_format), NumberFormatHelper.INSTANCE.formatGroupedText(BigDecimal.valueOf(data.getInvoiceDetails().getData().getFinalPrice()).toPlainString())));
            }

            double buyValue = data.getInvoiceDetails().getData().getFinalPrice(), unitPriceValue = data.getInvoiceDetails().getData().getUnitPrice();
            String buyAmount = String.valueOf(buyValue);
            String unitPrice = String.valueOf(unitPriceValue);
            vendorChannel = data.getInvoiceDetails().getData().getVendorChannel();
            if (data.getInvoiceDetails().getData().getInfo() != null &&
                    data.getInvoiceDetails().getData().getInfo().getVirtualAccount() != null) {
                bankCode = data.getInvoiceDetails().getData().getInfo().getVirtualAccount().getBankCode();
                binding.accountNoValueTv.setText(data.getInvoiceDetails().getData().getInfo().getVirtualAccount().getAccountNumber());
                binding.accountNameTv.setText(data.getInvoiceDetails().getData().getInfo().getVirtualAccount().getName());
                String backIcon = data.getInvoiceDetails().getData().getInfo().getVirtualAccount().getBankIcon();
                ImageHelper.loadImage(this, backIcon, binding.accountIconIv, R.color.graycc);
            }
            viewModel.getFundDetail(fundCode);
            viewModel.getFundOrderProcessingInfo(fundCode, "BUY");

            showExpiryDate(data.getInvoiceDetails().getData().getCreated());
            startCountdown(data.getInvoiceDetails().getData().getCreated());

        }
    }

    @Override
    public void showFundBuySellResponse(FundBuySellResponse data) {
        hideLoading();
        if (fundCode.equalsIgnoreCase("DRH")) {
            eventTracker.trackEvent("mf_drh_buy_bank_proof_uploaded");
        } else if (fundCode.equalsIgnoreCase("DNI")) {
            eventTracker.trackEvent("mf_dni_buy_bank_proof_uploaded");
        } else {
            HashMap<String, Object> analyticsAttribute = new HashMap<>();
            analyticsAttribute.put("fund_code", fundCode);
            Bundle bundle = new Bundle();
            bundle.putString("fund_code", fundCode);
            eventTracker.trackEventWithParamsAndBundle("mf_buy_bank_proof_uploaded", analyticsAttribute, bundle);
        }
        startActivity(FundOrderDetailActivity.Companion.createIntent(this, data.getId(), "BUY", true, fundCode, data, this.mode));
        finish();

    }

    @Override
    public void showVATransferInstructions(VATransferInstructions vaTransferInstructionTextDetails) {
        hideLoading();
        if (vaTransferInstructionTextDetails != null) {
            if (vaTransferInstructionTextDetails.getDescription() != null) {
                if (vaTransferInstructionTextDetails.getDescription() != null && vaTransferInstructionTextDetails.getDescription().size() > 0) {
                    binding.vaTitleTv.setText(vaTransferInstructionTextDetails.getTitle());
                    List<String> items = vaTransferInstructionTextDetails.getDescription();

                    LinearLayoutManager transactionLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
                    binding.vaDescRv.setLayoutManager(transactionLayoutManager);
                    binding.vaDescRv.setItemAnimator(new DefaultItemAnimator());
                    InstructionsAdapter orderProcessingInfoAdapter = new InstructionsAdapter(items);
                    binding.vaDescRv.setAdapter(orderProcessingInfoAdapter);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        handleBack();
    }

    /**
     * From the confirmation screen with no transaction id, opens the fund home with NEW_TASK and
     * CLEAR_TOP, which clears activities above an existing home instance. From confirmation with
     * an id, it does the default back, and any other origin, including the empty default,
     * finishes.
     */
    public void handleBack() {
        if (fromActivity.equalsIgnoreCase("CONFIRMATION")) {
            if (fundTransactionId.equalsIgnoreCase("")) {
                startActivity(FundsHomeActivity.Companion.createIntent(this, fundCode, fundName, this.mode).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP));
            } else {
                super.onBackPressed();
            }
        } else {
            finish();
        }
    }

    /**
     * Checks the camera permission through PackageManager.checkPermission. When it is granted,
     * shows take photo, gallery and cancel options handled by FundsReceiptOptionClickListener.
     * When it is not, it only shows a toast and does not request the permission here; any
     * exception is logged and gets the same toast.
     */
    public void showImagePickerDialog() {
        try {
            PackageManager pm = getPackageManager();
            int hasPerm = pm.checkPermission(
                    Manifest.permission.CAMERA,
                    getPackageName());

            if (hasPerm == PackageManager.PERMISSION_GRANTED) {
                final CharSequence[] options = {getString(R.string.take_photo), getString(R.string.choose_from_gallery), getString(R.string.cancel_text)};
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.select_option));
                builder.setItems(options, new FundsReceiptOptionClickListener(this, options));
                builder.show();
            } else {
                Toast.makeText(this, getString(R.string.permissions_needed), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            ErrorLogger.Companion.getInstance().logException(e);
            Toast.makeText(this, getString(R.string.permissions_needed), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showImagePickerDialog();
                } else {
                    Toast.makeText(this, getString(R.string.permissions_needed), Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intentData) {
        super.onActivityResult(requestCode, resultCode, intentData);
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                try {
                    Context context1 = MainApplication.instance;
                    receiptFile = new File(context1.getExternalFilesDir(null), "receipt1.jpg");
                    ImageHelper.compressFile(receiptFile);
                    ImageHelper.loadFileWithResult(this, receiptFile, binding.paymentProofIv).observe(this, new FundsBuyBankObserver(this, 0));
                } catch (Exception e) {
                    com.pellator.Pluang.utils.CommonHelpers.logException(ErrorLogger.Companion, e);
                }
            }
        } else if (requestCode == 2) {
            if (intentData != null && intentData.getData() != null) {
                Uri selectedImage = intentData.getData();
                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), selectedImage);
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 25, bytes);

                    // Looks up the file path through the MediaStore DATA column; the cursor is
                    // closed in finally even if the lookup throws.
                    String[] filePath = {MediaStore.Images.Media.DATA};
                    Cursor c = this.getContentResolver().query(selectedImage, filePath, null, null, null);
                    String imagePath = null;
                    try {
                        if (c != null && c.moveToFirst()) {
                            int columnIndex = c.getColumnIndexOrThrow(filePath[0]);
                            imagePath = c.getString(columnIndex);
                        }
                    } finally {
                        if (c != null) {
                            c.close();
                        }
                    }
                    // When the cursor is null or empty, imagePath stays null, new File(null)
                    // throws NullPointerException, and the catch below logs it, leaving
                    // receiptFile unchanged.
                    receiptFile = new File(imagePath);
                    ImageHelper.loadFileWithResult(this, receiptFile, binding.paymentProofIv).observe(this, new FundsBuyBankObserver(this, 1));
                } catch (Exception e) {
                    com.pellator.Pluang.utils.CommonHelpers.logException(ErrorLogger.Companion, e);
                }
            }
        }
    }

    // Counts down the time left to upload the payment receipt and expires the order when it runs out.
    public void startCountdown(java.sql.Timestamp timestamp) {
        // The window is the remote config value TIME_IN_MILIS_TO_UPLOAD_FUND_PAYMENT_BANK_RECEIPT
        // parsed as an int. A non-integer value throws NumberFormatException, and nothing above
        // about 24.8 days fits. Example: created at T, a window of 86,400,000 and now at T +
        // 3,600,000 give timeDiff 82,800,000, a 23 hour timer ticking every second.
        long currentTimeMillis = System.currentTimeMillis();
        long invoiceTimeInMillis = timestamp.getTime();
        long timeInMillisToUploadFundPaymentBankReceipt = Integer.parseInt(remoteConfigHelper.getString("TIME_IN_MILIS_TO_UPLOAD_FUND_PAYMENT_BANK_RECEIPT"));
        long timeDiff = invoiceTimeInMillis + timeInMillisToUploadFundPaymentBankReceipt - currentTimeMillis;
        // Zero or negative means the deadline has passed, so the order expires at once without a
        // timer.
        if (timeDiff > 0) {
            countDownTimer = new CountDownTimer(timeDiff, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // Splits the remaining time for display. For 3,725,000 ms: 3,725 s gives 5 in
                    // the last slot, 62 minutes gives 2 in the middle and 1 hour, so the text
                    // reads "01:02:05". Hours wrap at 24, so 25 hours left shows 01.
                    int millis = (int) (millisUntilFinished / 1000) % 60;
                    int seconds = (int) ((millisUntilFinished / (1000 * 60)) % 60);
                    int hours = (int) ((millisUntilFinished / (1000 * 60 * 60)) % 24);
                    binding.pluangFundBankTopUpBeforeDateTv.setText(String.format("%02d:%02d:%02d", hours, seconds, millis));
                }

                @Override
                public void onFinish() {
                    onPaymentExpired();
                }
            }.start();
        } else {
            onPaymentExpired();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            hasWindowFocus = hasFocus;
        }
    }


}
