/*
 * Maps the add bank account layout to typed fields: inflate builds the view tree with no parent,
 * and bind looks up 48 child views by id in a fixed order, wraps the included header in its own
 * binding, and passes everything to the constructor. Six extra fields get no view of their own;
 * bind fills each with a view already found for another field, so two fields can point at one
 * object. A missing id stops the lookup and throws, so a binding is either complete or not
 * created. getRoot returns the view bind received.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Every field is final and set once in the constructor, so pointing at other views means making a
 * new binding.
 */
public final class ActivityAddBankAccountBinding implements ViewBinding {
    /**
     * Not looked up by id; it is the view given to bind, cast to ConstraintLayout, and the one
     * getRoot hands back.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * First id that bind checks, so a layout lacking every id reports account_name_layout in its
     * exception.
     */
    @NonNull
    public final ConstraintLayout accountNameLayout;
    @NonNull
    public final AppCompatTextView accountNameValueTv;
    /**
     * No lookup of its own: bind passes the view found for account_number_et, so this field and
     * accountNumberEt are the same object and text set through one shows through the other.
     */
    @NonNull
    public final TextInputEditText accountNumberInput;
    /**
     * Holds the text field with id account_number_et, the only account-number field bind looks up.
     */
    @NonNull
    public final TextInputEditText accountNumberEt;
    @NonNull
    public final AppCompatTextView accountNumberValueTv;
    /**
     * A ConstraintLayout Group: setting its visibility changes the visibility of every view it
     * references, which can override visibility set on those views directly.
     */
    @NonNull
    public final Group addBankAccountGroup;
    /**
     * A second, separate Group; its member list comes from the layout, so overlap with
     * addBankAccountGroup cannot be judged from this class.
     */
    @NonNull
    public final Group addBankGroup;
    /**
     * Also stored as verifyButton, since bind passes this same button for that parameter; a click
     * listener set through either field replaces one set through the other.
     */
    @NonNull
    public final AppCompatButton addBtn;
    /**
     * Typed as a ConstraintLayout although named for an icon; only layout and View methods are
     * available on it.
     */
    @NonNull
    public final ConstraintLayout arrowIconDown;
    @NonNull
    public final AppCompatImageView arrowIcon;
    /**
     * Same object as bankNameInput, which bind fills with this view.
     */
    @NonNull
    public final AppCompatTextView bankCode;
    /**
     * bankIv, bankLogo and bankLogoIv come from three different ids and are three separate image
     * views; an image set on one does not appear on the others.
     */
    @NonNull
    public final AppCompatImageView bankIv;
    @NonNull
    public final AppCompatImageView bankLogo;
    @NonNull
    public final AppCompatImageView bankLogoIv;
    /**
     * Same object as selectedBankAccountText; bind passes this view for both parameters.
     */
    @NonNull
    public final AppCompatTextView bankName;
    @NonNull
    public final AppCompatTextView bankNameValueTv;
    @NonNull
    public final ConstraintLayout clUserName;
    /**
     * Typed as a text view, not a button, so no button styling is implied; it still takes click
     * listeners like any View.
     */
    @NonNull
    public final AppCompatTextView deleteBtn;
    @NonNull
    public final AppCompatTextView dotTextTv;
    /**
     * Changing this Group's visibility changes that of every view it references in the layout;
     * errorTextTv is bound separately and can be set on its own.
     */
    @NonNull
    public final Group errorGroup;
    @NonNull
    public final AppCompatTextView errorTextTv;
    /**
     * Checked just before the header; if it is missing, the header lookup and its nested bind
     * never run.
     */
    @NonNull
    public final AppCompatTextView forCashoutOrMutualTextTv;
    /**
     * header is a nested binding for an included header. Its views are reached through it,
     * not through fields of this class.
     */
    @NonNull
    public final HeaderLayoutWithBackButtonBinding header;
    @NonNull
    public final AppCompatImageView icStatus;
    /**
     * A LinearLayout with id ll; it is checked after header and ic_status, so an absent header
     * stops bind before ll is looked up.
     */
    @NonNull
    public final LinearLayout ll;
    /**
     * Same object as accountNameText; bind passes this view for both.
     */
    @NonNull
    public final AppCompatTextView nameTv;
    @NonNull
    public final AppCompatButton registerForMutualBtn;
    @NonNull
    public final AppCompatTextView selectBankName;
    @NonNull
    public final ConstraintLayout statusContent;
    @NonNull
    public final AppCompatTextView statusContentTv;
    /**
     * statusContentTv and statusContentTvv come from different ids and are distinct views.
     */
    @NonNull
    public final AppCompatTextView statusContentTvv;
    /**
     * statusContent and statusUsdContent are separate layouts from separate ids.
     */
    @NonNull
    public final ConstraintLayout statusUsdContent;
    @NonNull
    public final AppCompatTextView statusValueTv;
    /**
     * A different view from accountNameValueTv and nameTv; each has its own id.
     */
    @NonNull
    public final AppCompatTextView tvBankAccountNameFound;
    @NonNull
    public final AppCompatTextView tvHeaderPage;
    /**
     * Same object as editButton, which bind fills with this button.
     */
    @NonNull
    public final AppCompatButton updateBtn;
    /**
     * userNameEt and accountNumberInput are separate text fields. Reading one never reflects text
     * typed into the other.
     */
    @NonNull
    public final TextInputEditText userNameEt;
    /**
     * A text view with id verify_tv; it is not the same object as verifyButton, which holds
     * addBtn.
     */
    @NonNull
    public final AppCompatTextView verifyTv;
    @NonNull
    public final AppCompatTextView youCanOnlyRegisterBankAccount;

    /**
     * Holds no view of its own: bind passes nameTv here, and no account_name_text id is looked up.
     */
    @NonNull
    public final AppCompatTextView accountNameText;

    /**
     * Lookups resume here with fields of their own; this one comes from account_number_layout.
     */
    @NonNull
    public final ConstraintLayout accountNumberLayout;

    /**
     * Looked up by its own id, so it is a different view from accountNumberEt and
     * accountNumberValueTv.
     */
    @NonNull
    public final AppCompatTextView accountNumberText;

    @NonNull
    public final ConstraintLayout accountStatusLayout;

    /**
     * accountStatusLayout, accountSummaryLayout and bankFormLayout are each found by their own id;
     * none of them is the root.
     */
    @NonNull
    public final ConstraintLayout accountSummaryLayout;

    /**
     * A LinearLayout despite its name, found by id add_del_button.
     */
    @NonNull
    public final LinearLayout addDelButton;

    @NonNull
    public final ConstraintLayout bankFormLayout;

    /**
     * Holds bankCode, a text view rather than an editable field; bind has no bank_name_input
     * lookup.
     */
    @NonNull
    public final AppCompatTextView bankNameInput;

    /**
     * A ConstraintLayout found by bank_name_layout; unlike bankNameInput it is not an alias.
     */
    @NonNull
    public final ConstraintLayout bankNameLayout;

    /**
     * Another Group with its own id, independent of addBankGroup.
     */
    @NonNull
    public final Group editBankGroup;

    /**
     * Holds updateBtn; listeners or state set through either field act on the same button.
     */
    @NonNull
    public final AppCompatButton editButton;

    /**
     * Holds bankName, so text written here replaces the text shown through bankName.
     */
    @NonNull
    public final AppCompatTextView selectedBankAccountText;

    /**
     * Distinct from statusContent and statusUsdContent; each is found by its own id.
     */
    @NonNull
    public final ConstraintLayout statusInfoLayout;

    /**
     * Last view bind looks up; when it is the only one missing, the exception names
     * usd_saving_info_layout.
     */
    @NonNull
    public final ConstraintLayout usdSavingInfoLayout;

    /**
     * Holds addBtn; enabling or disabling through this field acts on that button.
     */
    @NonNull
    public final AppCompatButton verifyButton;

    public ActivityAddBankAccountBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull ConstraintLayout accountNameLayout,
                                          @NonNull AppCompatTextView accountNameValueTv,
                                          @NonNull TextInputEditText accountNumberInput,
                                          @NonNull TextInputEditText accountNumberEt,
                                          @NonNull AppCompatTextView accountNumberValueTv,
                                          @NonNull Group addBankAccountGroup,
                                          @NonNull Group addBankGroup,
                                          @NonNull AppCompatButton addBtn,
                                          @NonNull ConstraintLayout arrowIconDown,
                                          @NonNull AppCompatImageView arrowIcon,
                                          @NonNull AppCompatTextView bankCode,
                                          @NonNull AppCompatImageView bankIv,
                                          @NonNull AppCompatImageView bankLogo,
                                          @NonNull AppCompatImageView bankLogoIv,
                                          @NonNull AppCompatTextView bankName,
                                          @NonNull AppCompatTextView bankNameValueTv,
                                          @NonNull ConstraintLayout clUserName,
                                          @NonNull AppCompatTextView deleteBtn,
                                          @NonNull AppCompatTextView dotTextTv,
                                          @NonNull Group errorGroup,
                                          @NonNull AppCompatTextView errorTextTv,
                                          @NonNull AppCompatTextView forCashoutOrMutualTextTv,
                                          @NonNull HeaderLayoutWithBackButtonBinding header,
                                          @NonNull AppCompatImageView icStatus,
                                          @NonNull LinearLayout ll,
                                          @NonNull AppCompatTextView nameTv,
                                          @NonNull AppCompatButton registerForMutualBtn,
                                          @NonNull AppCompatTextView selectBankName,
                                          @NonNull ConstraintLayout statusContent,
                                          @NonNull AppCompatTextView statusContentTv,
                                          @NonNull AppCompatTextView statusContentTvv,
                                          @NonNull ConstraintLayout statusUsdContent,
                                          @NonNull AppCompatTextView statusValueTv,
                                          @NonNull AppCompatTextView tvBankAccountNameFound,
                                          @NonNull AppCompatTextView tvHeaderPage,
                                          @NonNull AppCompatButton updateBtn,
                                          @NonNull TextInputEditText userNameEt,
                                          @NonNull AppCompatTextView verifyTv,
                                          @NonNull AppCompatTextView youCanOnlyRegisterBankAccount,
                                          @NonNull AppCompatTextView accountNameText,
                                          @NonNull ConstraintLayout accountNumberLayout,
                                          @NonNull AppCompatTextView accountNumberText,
                                          @NonNull ConstraintLayout accountStatusLayout,
                                          @NonNull ConstraintLayout accountSummaryLayout,
                                          @NonNull LinearLayout addDelButton,
                                          @NonNull ConstraintLayout bankFormLayout,
                                          @NonNull AppCompatTextView bankNameInput,
                                          @NonNull ConstraintLayout bankNameLayout,
                                          @NonNull Group editBankGroup,
                                          @NonNull AppCompatButton editButton,
                                          @NonNull AppCompatTextView selectedBankAccountText,
                                          @NonNull ConstraintLayout statusInfoLayout,
                                          @NonNull ConstraintLayout usdSavingInfoLayout,
                                          @NonNull AppCompatButton verifyButton) {
        // rootView lands in rootLayout; the other 54 arguments follow, six of which repeat views
        // passed earlier when built by bind.
        this.rootLayout = rootView;
        this.accountNameLayout = accountNameLayout;
        this.accountNameValueTv = accountNameValueTv;
        // When built by bind this receives the same view as accountNumberEt on the next line.
        this.accountNumberInput = accountNumberInput;
        this.accountNumberEt = accountNumberEt;
        this.accountNumberValueTv = accountNumberValueTv;
        this.addBankAccountGroup = addBankAccountGroup;
        this.addBankGroup = addBankGroup;
        this.addBtn = addBtn;
        this.arrowIconDown = arrowIconDown;
        this.arrowIcon = arrowIcon;
        this.bankCode = bankCode;
        this.bankIv = bankIv;
        this.bankLogo = bankLogo;
        this.bankLogoIv = bankLogoIv;
        this.bankName = bankName;
        this.bankNameValueTv = bankNameValueTv;
        this.clUserName = clUserName;
        this.deleteBtn = deleteBtn;
        this.dotTextTv = dotTextTv;
        this.errorGroup = errorGroup;
        this.errorTextTv = errorTextTv;
        this.forCashoutOrMutualTextTv = forCashoutOrMutualTextTv;
        this.header = header;
        this.icStatus = icStatus;
        this.ll = ll;
        this.nameTv = nameTv;
        this.registerForMutualBtn = registerForMutualBtn;
        this.selectBankName = selectBankName;
        this.statusContent = statusContent;
        this.statusContentTv = statusContentTv;
        this.statusContentTvv = statusContentTvv;
        this.statusUsdContent = statusUsdContent;
        this.statusValueTv = statusValueTv;
        this.tvBankAccountNameFound = tvBankAccountNameFound;
        this.tvHeaderPage = tvHeaderPage;
        this.updateBtn = updateBtn;
        this.userNameEt = userNameEt;
        this.verifyTv = verifyTv;
        this.youCanOnlyRegisterBankAccount = youCanOnlyRegisterBankAccount;
        this.accountNameText = accountNameText;
        this.accountNumberLayout = accountNumberLayout;
        this.accountNumberText = accountNumberText;
        this.accountStatusLayout = accountStatusLayout;
        this.accountSummaryLayout = accountSummaryLayout;
        this.addDelButton = addDelButton;
        this.bankFormLayout = bankFormLayout;
        this.bankNameInput = bankNameInput;
        this.bankNameLayout = bankNameLayout;
        this.editBankGroup = editBankGroup;
        this.editButton = editButton;
        this.selectedBankAccountText = selectedBankAccountText;
        this.statusInfoLayout = statusInfoLayout;
        this.usdSavingInfoLayout = usdSavingInfoLayout;
        this.verifyButton = verifyButton;
    }

    /**
     * Returns the root ConstraintLayout, the view callers attach, for example through
     * setContentView.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent and without attaching, so layout_ attributes on the root tag have no
     * parent to build LayoutParams from; the caller must attach getRoot itself.
     */
    @NonNull
    public static ActivityAddBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_add_bank_account, null, false);
        return bind(root);
    }

    /**
     * Checks ids one by one in a fixed order and stops at the first missing one: if both header
     * and ll are absent, header is checked first, so the exception names header. A root that is a
     * ViewGroup but not a ConstraintLayout passes every lookup and then fails at the cast with
     * ClassCastException.
     */
    @NonNull
    public static ActivityAddBankAccountBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a break it holds exactly the id that came back
        // null.
        int id;
        // Labeled block: break missingId skips the return and falls through to the throw; the only
        // normal exit is the return at the block's end.
        missingId: {
            id = R.id.account_name_layout;
            // findChildViewById searches the root's children and their descendants, not the root
            // itself, and returns null when the id is absent.
            ConstraintLayout accountNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (accountNameLayout == null) {
                break missingId;
            }

            id = R.id.account_name_value_tv;
            AppCompatTextView accountNameValueTv = ViewBindings.findChildViewById(rootView, id);
            if (accountNameValueTv == null) {
                break missingId;
            }

            // The only lookup for the account-number text field; its result feeds two constructor
            // parameters.
            id = R.id.account_number_et;
            TextInputEditText accountNumberEt = ViewBindings.findChildViewById(rootView, id);
            if (accountNumberEt == null) {
                break missingId;
            }

            id = R.id.account_number_value_tv;
            AppCompatTextView accountNumberValueTv = ViewBindings.findChildViewById(rootView, id);
            if (accountNumberValueTv == null) {
                break missingId;
            }

            id = R.id.add_bank_account_group;
            Group addBankAccountGroup = ViewBindings.findChildViewById(rootView, id);
            if (addBankAccountGroup == null) {
                break missingId;
            }

            id = R.id.add_bank_group;
            Group addBankGroup = ViewBindings.findChildViewById(rootView, id);
            if (addBankGroup == null) {
                break missingId;
            }

            id = R.id.add_btn;
            AppCompatButton addBtn = ViewBindings.findChildViewById(rootView, id);
            if (addBtn == null) {
                break missingId;
            }

            id = R.id.arrow_icon_down;
            ConstraintLayout arrowIconDown = ViewBindings.findChildViewById(rootView, id);
            if (arrowIconDown == null) {
                break missingId;
            }

            id = R.id.arrow_icon;
            AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon == null) {
                break missingId;
            }

            id = R.id.bank_code;
            AppCompatTextView bankCode = ViewBindings.findChildViewById(rootView, id);
            if (bankCode == null) {
                break missingId;
            }

            id = R.id.bank_iv;
            AppCompatImageView bankIv = ViewBindings.findChildViewById(rootView, id);
            if (bankIv == null) {
                break missingId;
            }

            id = R.id.bank_logo;
            AppCompatImageView bankLogo = ViewBindings.findChildViewById(rootView, id);
            if (bankLogo == null) {
                break missingId;
            }

            id = R.id.bank_logo_iv;
            AppCompatImageView bankLogoIv = ViewBindings.findChildViewById(rootView, id);
            if (bankLogoIv == null) {
                break missingId;
            }

            id = R.id.bank_name;
            AppCompatTextView bankName = ViewBindings.findChildViewById(rootView, id);
            if (bankName == null) {
                break missingId;
            }

            id = R.id.bank_name_value_tv;
            AppCompatTextView bankNameValueTv = ViewBindings.findChildViewById(rootView, id);
            if (bankNameValueTv == null) {
                break missingId;
            }

            id = R.id.cl_user_name;
            ConstraintLayout clUserName = ViewBindings.findChildViewById(rootView, id);
            if (clUserName == null) {
                break missingId;
            }

            id = R.id.delete_btn;
            AppCompatTextView deleteBtn = ViewBindings.findChildViewById(rootView, id);
            if (deleteBtn == null) {
                break missingId;
            }

            id = R.id.dot_text_tv;
            AppCompatTextView dotTextTv = ViewBindings.findChildViewById(rootView, id);
            if (dotTextTv == null) {
                break missingId;
            }

            id = R.id.error_group;
            Group errorGroup = ViewBindings.findChildViewById(rootView, id);
            if (errorGroup == null) {
                break missingId;
            }

            id = R.id.error_text_tv;
            AppCompatTextView errorTextTv = ViewBindings.findChildViewById(rootView, id);
            if (errorTextTv == null) {
                break missingId;
            }

            id = R.id.for_cashout_or_mutual_text_tv;
            AppCompatTextView forCashoutOrMutualTextTv = ViewBindings.findChildViewById(rootView, id);
            if (forCashoutOrMutualTextTv == null) {
                break missingId;
            }

            // Found as a plain View, since it is the root of an included layout, then handed to
            // that layout's binding.
            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // The nested binding is created here, before ic_status is checked, so it is built even
            // when a later lookup fails and the method throws.
            HeaderLayoutWithBackButtonBinding binding_header = HeaderLayoutWithBackButtonBinding.bind(header);

            id = R.id.ic_status;
            AppCompatImageView icStatus = ViewBindings.findChildViewById(rootView, id);
            if (icStatus == null) {
                break missingId;
            }

            id = R.id.ll;
            LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
            if (ll == null) {
                break missingId;
            }

            id = R.id.name_tv;
            AppCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.register_for_mutual_btn;
            AppCompatButton registerForMutualBtn = ViewBindings.findChildViewById(rootView, id);
            if (registerForMutualBtn == null) {
                break missingId;
            }

            id = R.id.select_bank_name;
            AppCompatTextView selectBankName = ViewBindings.findChildViewById(rootView, id);
            if (selectBankName == null) {
                break missingId;
            }

            id = R.id.status_content;
            ConstraintLayout statusContent = ViewBindings.findChildViewById(rootView, id);
            if (statusContent == null) {
                break missingId;
            }

            id = R.id.status_content_tv;
            AppCompatTextView statusContentTv = ViewBindings.findChildViewById(rootView, id);
            if (statusContentTv == null) {
                break missingId;
            }

            id = R.id.status_content_tvv;
            AppCompatTextView statusContentTvv = ViewBindings.findChildViewById(rootView, id);
            if (statusContentTvv == null) {
                break missingId;
            }

            id = R.id.status_usd_content;
            ConstraintLayout statusUsdContent = ViewBindings.findChildViewById(rootView, id);
            if (statusUsdContent == null) {
                break missingId;
            }

            id = R.id.status_value_tv;
            AppCompatTextView statusValueTv = ViewBindings.findChildViewById(rootView, id);
            if (statusValueTv == null) {
                break missingId;
            }

            id = R.id.tv_bank_account_name_found;
            AppCompatTextView tvBankAccountNameFound = ViewBindings.findChildViewById(rootView, id);
            if (tvBankAccountNameFound == null) {
                break missingId;
            }

            id = R.id.tv_header_page;
            AppCompatTextView tvHeaderPage = ViewBindings.findChildViewById(rootView, id);
            if (tvHeaderPage == null) {
                break missingId;
            }

            id = R.id.update_btn;
            AppCompatButton updateBtn = ViewBindings.findChildViewById(rootView, id);
            if (updateBtn == null) {
                break missingId;
            }

            id = R.id.user_name_et;
            TextInputEditText userNameEt = ViewBindings.findChildViewById(rootView, id);
            if (userNameEt == null) {
                break missingId;
            }

            id = R.id.verify_tv;
            AppCompatTextView verifyTv = ViewBindings.findChildViewById(rootView, id);
            if (verifyTv == null) {
                break missingId;
            }

            id = R.id.you_can_only_register_bank_account;
            AppCompatTextView youCanOnlyRegisterBankAccount = ViewBindings.findChildViewById(rootView, id);
            if (youCanOnlyRegisterBankAccount == null) {
                break missingId;
            }

            // Lookups from here fill the later layout fields; the six alias fields, such as
            // verifyButton, get no lookup and reuse views found above.
            id = R.id.account_number_layout;
            ConstraintLayout accountNumberLayout = ViewBindings.findChildViewById(rootView, id);
            if (accountNumberLayout == null) {
                break missingId;
            }

            id = R.id.account_number_text;
            AppCompatTextView accountNumberText = ViewBindings.findChildViewById(rootView, id);
            if (accountNumberText == null) {
                break missingId;
            }

            id = R.id.account_status_layout;
            ConstraintLayout accountStatusLayout = ViewBindings.findChildViewById(rootView, id);
            if (accountStatusLayout == null) {
                break missingId;
            }

            id = R.id.account_summary_layout;
            ConstraintLayout accountSummaryLayout = ViewBindings.findChildViewById(rootView, id);
            if (accountSummaryLayout == null) {
                break missingId;
            }

            id = R.id.add_del_button;
            LinearLayout addDelButton = ViewBindings.findChildViewById(rootView, id);
            if (addDelButton == null) {
                break missingId;
            }

            id = R.id.bank_form_layout;
            ConstraintLayout bankFormLayout = ViewBindings.findChildViewById(rootView, id);
            if (bankFormLayout == null) {
                break missingId;
            }

            id = R.id.bank_name_layout;
            ConstraintLayout bankNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (bankNameLayout == null) {
                break missingId;
            }

            id = R.id.edit_bank_group;
            Group editBankGroup = ViewBindings.findChildViewById(rootView, id);
            if (editBankGroup == null) {
                break missingId;
            }

            id = R.id.status_info_layout;
            ConstraintLayout statusInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (statusInfoLayout == null) {
                break missingId;
            }

            id = R.id.usd_saving_info_layout;
            ConstraintLayout usdSavingInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (usdSavingInfoLayout == null) {
                break missingId;
            }
            // The click listeners read some views under other names: the typed number (accountNumberInput),
            // the picked bank's code (bankNameInput) and name (selectedBankAccountText), the account
            // name found (accountNameText), the add button (verifyButton) and the update button
            // (editButton).
            return new ActivityAddBankAccountBinding((ConstraintLayout) rootView, accountNameLayout, accountNameValueTv, accountNumberEt, accountNumberEt, accountNumberValueTv, addBankAccountGroup, addBankGroup, addBtn, arrowIconDown, arrowIcon, bankCode, bankIv, bankLogo, bankLogoIv, bankName, bankNameValueTv, clUserName, deleteBtn, dotTextTv, errorGroup, errorTextTv, forCashoutOrMutualTextTv, binding_header, icStatus, ll, nameTv, registerForMutualBtn, selectBankName, statusContent, statusContentTv, statusContentTvv, statusUsdContent, statusValueTv, tvBankAccountNameFound, tvHeaderPage, updateBtn, userNameEt, verifyTv, youCanOnlyRegisterBankAccount, nameTv, accountNumberLayout, accountNumberText, accountStatusLayout, accountSummaryLayout, addDelButton, bankFormLayout, bankCode, bankNameLayout, editBankGroup, updateBtn, bankName, statusInfoLayout, usdSavingInfoLayout, addBtn);
        }
        // Turns the failing id into its full resource name, in the form package:type/entry, so the
        // message names the layout id that was absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure is signalled by an unchecked NullPointerException rather than a null return, so
        // callers never receive a half-filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
