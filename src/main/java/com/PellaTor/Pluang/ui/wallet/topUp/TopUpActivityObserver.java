/*
 * Turns each value emitted by one of TopUpActivity's LiveData streams into UI work on that
 * activity. The stream is fixed by observerType at construction. onChanged casts the value to
 * UIState and acts only when its exact class is Success or Error. Success paths open a web page,
 * show bottom sheets, fill the payment-method list, build a country-code picker, start a
 * tokenization step or finish a voucher redeem. Nearly every Error path goes to
 * activity.handleVoucherError. The observer reads and writes the activity's fields directly
 * (balances, flags, adapters, dialogs), so the activity and observer share that state.
 */
package com.pellator.Pluang.ui.wallet.topUp;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.topup.click.ShopeePayLinkClickListener;
import app.topup.click.TopUpClickListener;

import com.PellaTor.R;
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog;
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog;
import com.pellator.Pluang.ui.assets.gold.goldGift.adapter.CountryCodeListAdapter;
import com.pellator.Pluang.ui.portfolio.Utills.UIState;
import com.pellator.Pluang.ui.profile.WebViewActivity;
import com.pellator.Pluang.ui.wallet.topUp.bankTopUp.TopUpListItemsAdapter;
import com.pellator.Pluang.ui.wallet.topUp.topUpAmount.TopUpAmountActivity;
import com.pellator.domain.model.BooleanDataResponse;
import com.pellator.domain.model.userProfile.User;
import com.pellator.domain.model.wallet.topUp.goPayTopUp.GopayLinkResponse;
import com.pellator.domain.model.wallet.topUp.shopeePayTopUp.ShopeePayAccountLinkStatusResponse;
import com.pellator.domain.model.wallet.topUp.virtualAccount.TopUpMethodsData;
import com.pellator.domain.model.wallet.topUp.voucherTopUp.VoucherTopUpResponse;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.List;

import app.draverel.DismissDialogClickListener;

/* One observer class for several TopUpActivity LiveData streams; observerType selects the handler. */
public final class TopUpActivityObserver implements Observer {
    /**
     * Selects the switch branch in onChanged: values 0 to 6 have their own cases, and any other
     * value falls to the default branch, which handles a voucher redeem result.
     */
    public final int observerType;
    /**
     * Every branch acts on this one activity instance, both calling its methods and assigning its
     * fields.
     */
    public final TopUpActivity activity;

    public TopUpActivityObserver(TopUpActivity topUpActivity, int observerType) {
        this.observerType = observerType;
        this.activity = topUpActivity;
    }

    @Override
    public void onChanged(Object obj) {
        // Each branch tests the state with exact class equality, so a subclass of Success or Error
        // would match neither test and be skipped.
        switch (this.observerType) {
            // Case 0 expects a URL string on success. It opens the URL in WebViewActivity with the
            // header flag set to true, then finishes this activity so Back does not return to the
            // top-up screen.
            case 0:
                UIState uIState = (UIState) obj;
                int i = TopUpActivity.defaultIndex;
                TopUpActivity topUpActivity = this.activity;
                topUpActivity.getClass();
                if (UIState.Success.class.equals(uIState.getClass())) {
                    topUpActivity.hideLoading();
                    Object urlValue = uIState.getValue();
                    // The null check comes before the cast. An empty string gets the same error
                    // dialog as no value, and the dialog path returns without finishing the
                    // activity.
                    if (urlValue == null || ((String) urlValue).isEmpty()) {
                        topUpActivity.showErrorDialog(topUpActivity.getString(R.string.shopee_pay_error_202_dialog_title), topUpActivity.getString(R.string.shopee_pay_error_202_dialog_description));
                        return;
                    }
                    String url = (String) uIState.getValue();
                    topUpActivity.startActivity(WebViewActivity.createHeaderIntent(topUpActivity, url, true));
                    topUpActivity.finish();
                    return;
                } else if (UIState.Error.class.equals(uIState.getClass())) {
                    topUpActivity.hideLoading();
                    topUpActivity.handleVoucherError(uIState.getError());
                    return;
                } else {
                    return;
                }
            // Case 1 hides loading before the state is checked, so loading is hidden for any
            // emitted state. On success with a non-null link-status response, an account that does
            // not yet exist gets a link prompt sheet. Otherwise the amount screen opens. A null
            // value does nothing beyond hiding loading.
            case 1:
                UIState uIState2 = (UIState) obj;
                int i2 = TopUpActivity.defaultIndex;
                TopUpActivity topUpActivity2 = this.activity;
                topUpActivity2.hideLoading();
                if (UIState.Success.class.equals(uIState2.getClass())) {
                    Object linkStatus = uIState2.getValue();
                    if (linkStatus != null) {
                        if (!((ShopeePayAccountLinkStatusResponse) linkStatus).getDoesShopeeAccountExists()) {
                            // The voucher-success layout is reused for the link prompt; its image,
                            // texts and button label are overwritten below.
                            BaseBottomSheetDialog baseBottomSheetDialog = new BaseBottomSheetDialog(topUpActivity2, R.layout.dialog_voucher_success);
                            // Makes the sheet container's background transparent so only the
                            // inflated layout's own background is drawn.
                            baseBottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
                            FrameLayout frameLayout = (FrameLayout) baseBottomSheetDialog.findViewById(R.id.design_bottom_sheet);
                            if (frameLayout != null) {
                                // The sheet
                                // opens fully rather than at its peek height.
                                BottomSheetBehavior.from(frameLayout).setState(BottomSheetBehavior.STATE_EXPANDED);
                            }
                            // Each view is looked up and null-checked separately, so the sheet is
                            // still shown if the layout lacks any of them.
                            AppCompatButton appCompatButton = (AppCompatButton) baseBottomSheetDialog.findViewById(R.id.button);
                            AppCompatImageView appCompatImageView = (AppCompatImageView) baseBottomSheetDialog.findViewById(R.id.iv);
                            AppCompatTextView appCompatTextView = (AppCompatTextView) baseBottomSheetDialog.findViewById(R.id.tv_one);
                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) baseBottomSheetDialog.findViewById(R.id.tv_two);
                            if (appCompatImageView != null) {
                                appCompatImageView.setImageResource(R.drawable.ic_link_shopeepay);
                            }
                            if (appCompatTextView != null) {
                                appCompatTextView.setText(topUpActivity2.getString(R.string.link_your_shopeepay_account));
                            }
                            if (appCompatTextView2 != null) {
                                appCompatTextView2.setText(topUpActivity2.getString(R.string.now_you_can_shopeepay_account_with_pluang_account));
                            }
                            if (appCompatButton != null) {
                                appCompatButton.setText(topUpActivity2.getString(R.string.continue_button));
                            }
                            if (appCompatButton != null) {
                                // The continue button gets a ShopeePayLinkClickListener built with
                                // the activity, this sheet and selector 0.
                                appCompatButton.setOnClickListener(new ShopeePayLinkClickListener(topUpActivity2, baseBottomSheetDialog, 0));
                            }
                            baseBottomSheetDialog.show();
                            return;
                        }
                        // Opened for a result with request code 501, so the outcome comes back to
                        // the activity's result handling. The balance and option flag are read
                        // from the activity's fields at this moment.
                        topUpActivity2.startActivityForResult(TopUpAmountActivity.createIntentWithGopay(topUpActivity2, "ShopeePay", topUpActivity2.gopayBalance, topUpActivity2.hasGopayOption), 501);
                    }
                } else if (UIState.Error.class.equals(uIState2.getClass())) {
                    topUpActivity2.handleVoucherError(uIState2.getError());
                }
                return;
            // Case 2 also hides loading before checking the state. Success needs a non-null
            // BooleanDataResponse whose getSuccess is true; a null value or false shows the same
            // error dialog as case 0. On success, the amount screen opens with startActivity, not
            // for a result as in case 1, so no request code comes back.
            case 2:
                UIState uIState3 = (UIState) obj;
                int i3 = TopUpActivity.defaultIndex;
                TopUpActivity topUpActivity3 = this.activity;
                topUpActivity3.hideLoading();
                if (UIState.Success.class.equals(uIState3.getClass())) {
                    Object linkResult = uIState3.getValue();
                    if (linkResult == null || !((BooleanDataResponse) linkResult).getSuccess()) {
                        topUpActivity3.showErrorDialog(topUpActivity3.getString(R.string.shopee_pay_error_202_dialog_title), topUpActivity3.getString(R.string.shopee_pay_error_202_dialog_description));
                        return;
                    }
                    topUpActivity3.startActivity(TopUpAmountActivity.createIntentWithGopay(topUpActivity3, "ShopeePay", topUpActivity3.gopayBalance, topUpActivity3.hasGopayOption));
                } else if (UIState.Error.class.equals(uIState3.getClass())) {
                    topUpActivity3.handleVoucherError(uIState3.getError());
                }
                return;
            // Case 3 loads the payment-method list. Only a non-null response with at least one
            // method changes the screen. An empty list leaves the shimmer running and the list
            // hidden, and error results go to handleVoucherError.
            case 3:
                UIState uIState4 = (UIState) obj;
                int i4 = TopUpActivity.defaultIndex;
                TopUpActivity topUpActivity4 = this.activity;
                topUpActivity4.getClass();
                if (UIState.Success.class.equals(uIState4.getClass())) {
                    Object methodsData = uIState4.getValue();
                    if (methodsData != null && ((TopUpMethodsData) methodsData).getTopUpMethodsList().size() > 0) {
                        // The method list is stored on the activity first, and the same reference
                        // is then handed to the adapter below.
                        topUpActivity4.bankAndEWalletItems = ((TopUpMethodsData) uIState4.getValue()).getTopUpMethodsList();
                        topUpActivity4.activityBinding.listShimmerLayout.stopShimmer();
                        // The list replaces the loading view
                        // only once there is data to show.
                        topUpActivity4.activityBinding.listShimmerLayout.setVisibility(View.GONE);
                        topUpActivity4.activityBinding.recyclerView.setVisibility(View.VISIBLE);
                        // Each KYC field is copied only when the response carries it. A missing
                        // field keeps the activity's current value instead of resetting it.
                        if (((TopUpMethodsData) uIState4.getValue()).getEWalletsKycRequired() != null) {
                            topUpActivity4.isCountryCodeLoaded = ((TopUpMethodsData) uIState4.getValue()).getEWalletsKycRequired();
                        }
                        if (((TopUpMethodsData) uIState4.getValue()).getBankVaKycRequired() != null) {
                            topUpActivity4.isGopayLinkChecked = ((TopUpMethodsData) uIState4.getValue()).getBankVaKycRequired();
                        }
                        if (((TopUpMethodsData) uIState4.getValue()).getKycPopupInfo() != null) {
                            topUpActivity4.kycPopUpInfo = ((TopUpMethodsData) uIState4.getValue()).getKycPopupInfo();
                        }
                        // A new layout manager and adapter are built on every successful emission,
                        // replacing whatever the RecyclerView held before.
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(topUpActivity4, LinearLayoutManager.VERTICAL, false);
                        topUpActivity4.activityBinding.recyclerView.setLayoutManager(linearLayoutManager);
                        topUpActivity4.activityBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
                        // Besides the shared item list and the activity, the adapter takes the
                        // virtual-account fee, the e-wallet fee and the direct-transfer data, all
                        // from this same response.
                        TopUpListItemsAdapter topUpListItemsAdapter = new TopUpListItemsAdapter(topUpActivity4.bankAndEWalletItems, ((TopUpMethodsData) uIState4.getValue()).getBankVaFee(), ((TopUpMethodsData) uIState4.getValue()).getEWalletFee(), ((TopUpMethodsData) uIState4.getValue()).getDirectTransfer(), topUpActivity4);
                        topUpActivity4.topUpListItemsAdapter = topUpListItemsAdapter;
                        topUpActivity4.activityBinding.recyclerView.setAdapter(topUpListItemsAdapter);
                        // Called only after the list, KYC fields and adapter are in place.
                        topUpActivity4.checkGopayLinkStatus();
                    }
                } else if (UIState.Error.class.equals(uIState4.getClass())) {
                    topUpActivity4.handleVoucherError(uIState4.getError());
                }
                return;
            // Case 4 handles the country-code list. Each non-null success creates a new
            // full-screen picker and stores both the dialog and its adapter on the activity,
            // replacing any earlier ones. The search field and back icon are wired to the activity
            // before the dialog is shown.
            case 4:
                UIState uIState5 = (UIState) obj;
                int i5 = TopUpActivity.defaultIndex;
                TopUpActivity topUpActivity5 = this.activity;
                topUpActivity5.getClass();
                if (UIState.Success.class.equals(uIState5.getClass())) {
                    Object codeList = uIState5.getValue();
                    if (codeList != null) {
                        topUpActivity5.countryCodes = (List) codeList;
                        topUpActivity5.fullScreenDialog = new BaseFullScreenDialog(topUpActivity5, R.layout.dialog_for_item_list);
                        topUpActivity5.fullScreenDialog.setCancelable(true);
                        AppCompatEditText appCompatEditText = (AppCompatEditText) topUpActivity5.fullScreenDialog.findViewById(R.id.search_item);
                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) topUpActivity5.fullScreenDialog.findViewById(R.id.back_iv);
                        ((AppCompatTextView) topUpActivity5.fullScreenDialog.findViewById(R.id.header_tv)).setText(topUpActivity5.getString(R.string.select_country_code));
                        RecyclerView recyclerView = (RecyclerView) topUpActivity5.fullScreenDialog.findViewById(R.id.list_items);
                        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(topUpActivity5, LinearLayoutManager.VERTICAL, false);
                        // With nested scrolling off, the list scrolls on its own.
                        // setHasFixedSize(true) lets the RecyclerView skip re-measuring itself
                        // when items change.
                        recyclerView.setNestedScrollingEnabled(false);
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setLayoutManager(linearLayoutManager2);
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                        CountryCodeListAdapter countryCodeListAdapter = new CountryCodeListAdapter(topUpActivity5, topUpActivity5.countryCodes, topUpActivity5);
                        topUpActivity5.countryCodeListAdapter = countryCodeListAdapter;
                        recyclerView.setAdapter(countryCodeListAdapter);
                        // The back icon uses TopUpClickListener with selector 1.
                        appCompatImageView2.setOnClickListener(new TopUpClickListener(topUpActivity5, 1));
                        // Typing in the search field feeds CountryCodeFilterWatcher, which
                        // receives the activity that holds the code list and adapter.
                        appCompatEditText.addTextChangedListener(new CountryCodeFilterWatcher(topUpActivity5));
                        topUpActivity5.fullScreenDialog.show();
                    }
                } else if (UIState.Error.class.equals(uIState5.getClass())) {
                    topUpActivity5.handleVoucherError(uIState5.getError());
                }
                return;
            // Case 5 starts tokenization only when the account status equals "ENABLED", ignoring
            // case, so "enabled" also matches. A null status, any other status or a null response
            // does nothing on success.
            case 5:
                UIState uIState6 = (UIState) obj;
                int i6 = TopUpActivity.defaultIndex;
                TopUpActivity topUpActivity6 = this.activity;
                topUpActivity6.getClass();
                if (UIState.Success.class.equals(uIState6.getClass())) {
                    Object linkResponse = uIState6.getValue();
                    if (linkResponse != null) {
                        GopayLinkResponse gopayLinkResponse = (GopayLinkResponse) linkResponse;
                        if (gopayLinkResponse.getAccountStatus() != null && gopayLinkResponse.getAccountStatus().equalsIgnoreCase("ENABLED")) {
                            topUpActivity6.startGoPayTokenization();
                        }
                    }
                } else if (UIState.Error.class.equals(uIState6.getClass())) {
                    topUpActivity6.handleVoucherError(uIState6.getError());
                }
                return;
            // Case 6 hides loading only on success. Its error path calls handleVoucherError
            // without hiding loading here.
            case 6:
                UIState uIState7 = (UIState) obj;
                int i7 = TopUpActivity.defaultIndex;
                TopUpActivity topUpActivity7 = this.activity;
                topUpActivity7.getClass();
                if (UIState.Success.class.equals(uIState7.getClass())) {
                    topUpActivity7.hideLoading();
                    Object profile = uIState7.getValue();
                    if (profile != null) {
                        User user = (User) profile;
                    }
                } else if (UIState.Error.class.equals(uIState7.getClass())) {
                    topUpActivity7.handleVoucherError(uIState7.getError());
                }
                return;
            // The default branch handles a voucher redeem. On success it clears the code field,
            // makes the OK button clickable and activated again, and dismisses the voucher dialog.
            // If the response carries a formatted value, it also shows a success sheet. Each
            // activity field is null-checked, since those views or the dialog may not exist.
            default:
                UIState uIState8 = (UIState) obj;
                int i8 = TopUpActivity.defaultIndex;
                TopUpActivity topUpActivity8 = this.activity;
                topUpActivity8.getClass();
                if (UIState.Success.class.equals(uIState8.getClass())) {
                    topUpActivity8.hideLoading();
                    TextView textView = topUpActivity8.voucherCodeEditText;
                    if (textView != null) {
                        textView.setText("");
                    }
                    View view = topUpActivity8.voucherOkButton;
                    if (view != null) {
                        view.setClickable(true);
                        // setActivated sets the view's activated state, which state-list drawables
                        // can show, alongside the restored clickability.
                        topUpActivity8.voucherOkButton.setActivated(true);
                    }
                    AppCompatDialog appCompatDialog = topUpActivity8.voucherDialog;
                    if (appCompatDialog != null) {
                        appCompatDialog.dismiss();
                    }
                    // Without a formatted value, the field, button and dialog are still reset, but
                    // no success sheet appears.
                    if (uIState8.getValue() != null && ((VoucherTopUpResponse) uIState8.getValue()).getFormattedValue() != null) {
                        String formattedValue = ((VoucherTopUpResponse) uIState8.getValue()).getFormattedValue();
                        BaseBottomSheetDialog baseBottomSheetDialog2 = new BaseBottomSheetDialog(topUpActivity8, R.layout.dialog_voucher_success);
                        baseBottomSheetDialog2.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
                        AppCompatButton appCompatButton2 = (AppCompatButton) baseBottomSheetDialog2.findViewById(R.id.button);
                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) baseBottomSheetDialog2.findViewById(R.id.tv_one);
                        AppCompatTextView appCompatTextView4 = (AppCompatTextView) baseBottomSheetDialog2.findViewById(R.id.tv_two);
                        if (appCompatTextView3 != null) {
                            // String.format puts formattedValue into the voucher_redeemed string's
                            // first format specifier, using the default locale. If the string has
                            // no specifier, the value is dropped.
                            appCompatTextView3.setText(String.format(topUpActivity8.getString(R.string.voucher_redeemed), new Object[]{formattedValue}));
                        }
                        if (appCompatTextView4 != null) {
                            appCompatTextView4.setText(topUpActivity8.getString(R.string.voucher_balance_is_not_available_to_withdrawl));
                        }
                        if (appCompatButton2 != null) {
                            appCompatButton2.setText(topUpActivity8.getString(R.string.done_text));
                        }
                        if (appCompatButton2 != null) {
                            // The done button closes this sheet through DismissDialogClickListener
                            // with selector 23.
                            appCompatButton2.setOnClickListener(new DismissDialogClickListener(baseBottomSheetDialog2, 23));
                        }
                        baseBottomSheetDialog2.show();
                        return;
                    }
                    return;
                } else if (UIState.Error.class.equals(uIState8.getClass())) {
                    // On error only handleVoucherError runs. The loading indicator, code field, OK
                    // button and voucher dialog are left as they are in this branch.
                    topUpActivity8.handleVoucherError(uIState8.getError());
                    return;
                } else {
                    return;
                }
        }
    }
}
