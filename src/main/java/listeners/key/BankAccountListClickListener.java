/*
 * Runs one of thirteen numbered click actions of the bank account list screen, chosen by kind; any
 * kind outside 0 to 12 behaves like 4. The actions read and write fields of
 * BankAccountListActivity directly: user, identityName, cashBanks, selectedIndex, useCase, the
 * bank flags, bankFilter, overlayShown and its view binding. overlayShown links the cases: 6 and 7
 * set it when they open the currency sheet or the overlay, and 8 clears it and restores the list.
 * Several cases build further dialogs and attach other listeners to them, including
 * CurrencySelectionClickListener, BottomSheetKeyListener and DialogCancelListener, which write the
 * activity's bankFilter.
 */
package listeners.key;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.actions.DialogActionClickListener;
import draverel.BottomSheetDismissListener;
import app.crypto.adapters.DialogClickListener;

import com.PellaTor.R;
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog;
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog;
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog;
import com.pellator.Pluang.ui.bank.bankAccountList.DefaultBankConfirmClickListener;
import com.pellator.Pluang.ui.bank.addBankAccount.AddBankAccountActivity;
import com.pellator.Pluang.ui.bank.bankAccountList.BankAccountListActivity;
import com.pellator.domain.model.assets.mutualFunds.FundDefaultBankAddRequest;
import com.pellator.domain.model.userBankAccount.UserBank;
import com.pellator.domain.model.userProfile.User;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BankAccountListClickListener implements View.OnClickListener {
    /**
     * Every case works through this activity's fields and binding; the listener holds no state of
     * its own besides kind.
     */
    public final BankAccountListActivity activity;
    // Selects which click action of the bank account list screen this listener runs.
    public final int kind;

    public BankAccountListClickListener(BankAccountListActivity bankAccountListActivity, int kind) {
        this.kind = kind;
        this.activity = bankAccountListActivity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        BankAccountListActivity bankAccountListActivity = this.activity;
        switch (kind) {
            // Cases 0 and 1 do the same work. fullScreenDialog must be non-null here, or dismiss()
            // throws NullPointerException.
            case 0:
                bankAccountListActivity.fullScreenDialog.dismiss();
                bankAccountListActivity.finish();
                return;
            case 1:
                bankAccountListActivity.fullScreenDialog.dismiss();
                bankAccountListActivity.finish();
                return;
            // If the rejected dialog has been shown, the click only closes the full-screen dialog.
            // Otherwise it also opens the add-account screen, but only when a user is loaded. With
            // a null user nothing is started, and the dialog still closes.
            case 2:
                if (!bankAccountListActivity.rejectedDialogShown) {
                    User user = bankAccountListActivity.user;
                    if (user != null) {
                        // Arguments as passed: mode "add", null, the user's OJK KYC status, an
                        // empty string, the activity's identityName and the currency "IDR".
                        bankAccountListActivity.startActivity(AddBankAccountActivity.newIntent(bankAccountListActivity, "add", null, user.getOjkKycStatus(), "", bankAccountListActivity.identityName, "IDR"));
                    }
                    bankAccountListActivity.fullScreenDialog.dismiss();
                    return;
                }
                bankAccountListActivity.fullScreenDialog.dismiss();
                return;
            // Cases 3 and 5 go through onBackPressed, so the activity's own back handling applies.
            // Case 4 and the default call finish() directly.
            case 3: {
                int defaultIndex = BankAccountListActivity.DEFAULT_INDEX;
                bankAccountListActivity.onBackPressed();
                return;
            }
            case 4: {
                int defaultIndex = BankAccountListActivity.DEFAULT_INDEX;
                bankAccountListActivity.finish();
                return;
            }
            case 5: {
                int defaultIndex = BankAccountListActivity.DEFAULT_INDEX;
                bankAccountListActivity.onBackPressed();
                return;
            }
            // Needs a loaded user; with none the click does nothing. In cash-out mode it skips the
            // currency choice, clears overlayShown and opens the add-account screen for IDR at
            // once. Otherwise it shows the currency picker sheet and sets overlayShown.
            case 6:
                if (bankAccountListActivity.user != null) {
                    if (bankAccountListActivity.isCashOutMode()) {
                        bankAccountListActivity.overlayShown = false;
                        bankAccountListActivity.startActivity(AddBankAccountActivity.newIntent(bankAccountListActivity, "add", null, bankAccountListActivity.user.getOjkKycStatus(), "", bankAccountListActivity.identityName, "IDR"));
                        return;
                    }
                    BaseBottomSheetDialog currencyDialog = new BaseBottomSheetDialog(bankAccountListActivity, R.layout.bottom_dialog_for_currency_selection, true);
                    FrameLayout frameLayout = (FrameLayout) currencyDialog.findViewById(R.id.design_bottom_sheet);
                    if (frameLayout != null) {
                        // The sheet opens fully instead of peeking.
                        BottomSheetBehavior.from(frameLayout).setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                    // findViewById can return null. Each row, the close button and the continue
                    // button are null-checked before a listener is attached, so the sheet still
                    // shows when one of them is missing.
                    ConstraintLayout idrAccountLayout = (ConstraintLayout) currencyDialog.findViewById(R.id.idr_saving_account_cons);
                    ConstraintLayout usdAccountLayout = (ConstraintLayout) currencyDialog.findViewById(R.id.usd_saving_account_cons);
                    AppCompatImageView idrCheckbox = (AppCompatImageView) currencyDialog.findViewById(R.id.idr_checkbox);
                    AppCompatImageView usdCheckbox = (AppCompatImageView) currencyDialog.findViewById(R.id.usd_checkbox);
                    AppCompatImageView closeButton = (AppCompatImageView) currencyDialog.findViewById(R.id.cross_iv);
                    AppCompatButton continueButton = (AppCompatButton) currencyDialog.findViewById(R.id.continue_button);
                    if (idrAccountLayout != null) {
                        // The IDR row's listener marks idrCheckbox as chosen, clears usdCheckbox
                        // and sets bankFilter to "idr". The USD row swaps the roles and sets
                        // "usd". Example: tapping IDR and then USD leaves bankFilter as "usd".
                        idrAccountLayout.setOnClickListener(new CurrencySelectionClickListener(bankAccountListActivity, idrCheckbox, usdCheckbox, 0));
                    }
                    if (usdAccountLayout != null) {
                        usdAccountLayout.setOnClickListener(new CurrencySelectionClickListener(bankAccountListActivity, usdCheckbox, idrCheckbox, 1));
                    }
                    if (closeButton != null) {
                        closeButton.setOnClickListener(new DialogActionClickListener(8, bankAccountListActivity, currencyDialog));
                    }
                    // The back key and cancel both dismiss the sheet and reset bankFilter to the
                    // empty string, so a choice made before leaving does not carry over.
                    currencyDialog.setOnKeyListener(new BottomSheetKeyListener(bankAccountListActivity, currencyDialog));
                    currencyDialog.setOnCancelListener(new DialogCancelListener(bankAccountListActivity, currencyDialog, 0));
                    if (continueButton != null) {
                        // The continue button gets both checkboxes, USD first, along with the
                        // sheet, under DialogClickListener kind 7.
                        continueButton.setOnClickListener(new DialogClickListener(bankAccountListActivity, usdCheckbox, idrCheckbox, currencyDialog, 7));
                    }
                    currencyDialog.show();
                    // Case 8 reads this flag to decide between restoring the list and finishing
                    // the activity.
                    bankAccountListActivity.overlayShown = true;
                    return;
                }
                return;
            // The overlay is shown only when the user's Bappebti KYC status is non-null and not
            // "REJECTED", compared ignoring case. A null user, a null status or, for example,
            // "rejected" opens a two-button sheet asking for basic verification instead.
            case 7: {
                User user = bankAccountListActivity.user;
                if (user != null && user.getBappebtiKycStatus() != null && !bankAccountListActivity.user.getBappebtiKycStatus().equalsIgnoreCase("REJECTED")) {
                    // Case 8 reverses these view changes when it sees overlayShown is true.
                    bankAccountListActivity.overlayShown = true;
                    // The overlay replaces the whole list.
                    bankAccountListActivity.binding.overlayLayout.setVisibility(View.VISIBLE);
                    bankAccountListActivity.binding.header.headerText.setVisibility(View.GONE);
                    bankAccountListActivity.binding.header.protectedText.setVisibility(View.GONE);
                    bankAccountListActivity.binding.bankListView.setVisibility(View.GONE);
                    bankAccountListActivity.binding.bankListTitle.setVisibility(View.GONE);
                    bankAccountListActivity.binding.bankListHint.setVisibility(View.GONE);
                    bankAccountListActivity.binding.mutualFundDefaultBankCons.setVisibility(View.GONE);
                    bankAccountListActivity.binding.usdBankDefaultBankCons.setVisibility(View.GONE);
                    bankAccountListActivity.binding.cashOutCons.setVisibility(View.GONE);
                    bankAccountListActivity.binding.selectBtn.setVisibility(View.GONE);
                } else {
                    BaseTwoButtonBottomSheetDialog verificationDialog = new BaseTwoButtonBottomSheetDialog(bankAccountListActivity, bankAccountListActivity.getString(R.string.basic_verification_required_text), bankAccountListActivity.getString(R.string.kyc_basic_verification_already_bank_desc), bankAccountListActivity.getString(R.string.maybe_later), bankAccountListActivity.getString(R.string.verify_now_text));
                    // The first button only dismisses the sheet, through
                    // BottomSheetDismissListener kind 4. The second button hands the activity and
                    // the sheet to DialogActionClickListener kind 7.
                    verificationDialog.findViewById(R.id.first_btn).setOnClickListener(new BottomSheetDismissListener(verificationDialog, 4));
                    verificationDialog.findViewById(R.id.second_btn).setOnClickListener(new DialogActionClickListener(7, bankAccountListActivity, verificationDialog));
                    verificationDialog.show();
                }
                return;
            }
            // Works as a back step. With the overlay up it restores the list and stays on the
            // screen; with no overlay it finishes the activity.
            case 8:
                if (bankAccountListActivity.overlayShown) {
                    bankAccountListActivity.overlayShown = false;
                    bankAccountListActivity.binding.overlayLayout.setVisibility(View.GONE);
                    bankAccountListActivity.binding.header.protectedText.setVisibility(View.VISIBLE);
                    bankAccountListActivity.binding.bankListView.setVisibility(View.VISIBLE);
                    bankAccountListActivity.binding.bankListTitle.setVisibility(View.VISIBLE);
                    bankAccountListActivity.binding.bankListHint.setVisibility(View.VISIBLE);
                    bankAccountListActivity.binding.header.headerText.setVisibility(View.VISIBLE);
                    // selectBtn is hidden here and shown again only in the KYC branch below, so it
                    // ends up visible only for that use case.
                    bankAccountListActivity.binding.selectBtn.setVisibility(View.GONE);
                    // useCase is compared ignoring case. It must be non-null, or equalsIgnoreCase
                    // throws NullPointerException.
                    if (bankAccountListActivity.useCase.equalsIgnoreCase("KYC")) {
                        bankAccountListActivity.binding.mutualFundDefaultBankCons.setVisibility(View.GONE);
                        bankAccountListActivity.binding.cashOutCons.setVisibility(View.GONE);
                        bankAccountListActivity.binding.selectBtn.setVisibility(View.VISIBLE);
                    } else {
                        // Outside KYC, each default-bank section comes back only if its flag says
                        // banks of that type exist, and cash-out shows unless noCashBanks is true.
                        // Example: hasMutualFundBanks true, hasUsdBanks false and noCashBanks
                        // false shows the mutual fund and cash-out sections and keeps USD hidden.
                        if (bankAccountListActivity.hasMutualFundBanks) {
                            bankAccountListActivity.binding.mutualFundDefaultBankCons.setVisibility(View.VISIBLE);
                        }
                        if (bankAccountListActivity.hasUsdBanks) {
                            bankAccountListActivity.binding.usdBankDefaultBankCons.setVisibility(View.VISIBLE);
                        }
                        if (!bankAccountListActivity.noCashBanks) {
                            bankAccountListActivity.binding.cashOutCons.setVisibility(View.VISIBLE);
                        }
                        bankAccountListActivity.binding.selectBtn.setVisibility(View.GONE);
                    }
                    if (bankAccountListActivity.isCashOutMode()) {
                        bankAccountListActivity.binding.header.protectedText.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                bankAccountListActivity.finish();
                return;
            // Cases 9, 10 and 11 each show an information sheet built from a title and a
            // description string resource, with an empty string as the last argument. Case 9
            // covers cash-out-only accounts, case 10 mutual fund availability and case 11 USD
            // saving accounts.
            case 9: {
                int defaultIndex = BankAccountListActivity.DEFAULT_INDEX;
                bankAccountListActivity.getClass();
                new BaseSingleButtonBottomSheetDialog(bankAccountListActivity, bankAccountListActivity.getString(R.string.for_cashout_only_text), bankAccountListActivity.getString(R.string.for_cashout_only_desc), "").show();
                return;
            }
            case 10: {
                int defaultIndex = BankAccountListActivity.DEFAULT_INDEX;
                bankAccountListActivity.getClass();
                new BaseSingleButtonBottomSheetDialog(bankAccountListActivity, bankAccountListActivity.getString(R.string.available_for_mutual_funds_text), bankAccountListActivity.getString(R.string.available_for_mutual_funds_desc), "").show();
                return;
            }
            case 11: {
                int defaultIndex = BankAccountListActivity.DEFAULT_INDEX;
                bankAccountListActivity.getClass();
                new BaseSingleButtonBottomSheetDialog(bankAccountListActivity, bankAccountListActivity.getString(R.string.usd_saving_account), bankAccountListActivity.getString(R.string.usd_saving_is_an_usd_currency_deposit_account), "").show();
                return;
            }
            // Runs only when selectBtn is activated and selectedIndex points inside a non-empty
            // cashBanks list; otherwise the click is ignored. Example: with 3 cash banks,
            // selectedIndex 2 passes, while 3 or -1 is ignored.
            case 12:
                if (bankAccountListActivity.binding.selectBtn.isActivated() && bankAccountListActivity.cashBanks != null && bankAccountListActivity.cashBanks.size() > 0 && bankAccountListActivity.selectedIndex >= 0 && bankAccountListActivity.selectedIndex < bankAccountListActivity.cashBanks.size()) {
                    // The request carries only the chosen bank's id. It goes to
                    // DefaultBankConfirmClickListener on the second button, while the first button
                    // only dismisses the sheet.
                    FundDefaultBankAddRequest fundDefaultBankAddRequest = new FundDefaultBankAddRequest();
                    fundDefaultBankAddRequest.setUserBankId(((UserBank) bankAccountListActivity.cashBanks.get(bankAccountListActivity.selectedIndex)).getId());
                    BaseTwoButtonBottomSheetDialog confirmDialog = new BaseTwoButtonBottomSheetDialog(bankAccountListActivity, bankAccountListActivity.getString(R.string.bank_confirmation), bankAccountListActivity.getString(R.string.default_bank_account), bankAccountListActivity.getString(R.string.cancel_text), bankAccountListActivity.getString(R.string.continue_button));
                    confirmDialog.findViewById(R.id.first_btn).setOnClickListener(new BottomSheetDismissListener(confirmDialog, 5));
                    confirmDialog.findViewById(R.id.second_btn).setOnClickListener(new DefaultBankConfirmClickListener(bankAccountListActivity, confirmDialog, fundDefaultBankAddRequest));
                    confirmDialog.show();
                    return;
                }
                return;
            // Any kind outside 0 to 12 finishes the activity, the same as case 4.
            default: {
                int defaultIndex = BankAccountListActivity.DEFAULT_INDEX;
                bankAccountListActivity.finish();
                return;
            }
        }
    }
}
