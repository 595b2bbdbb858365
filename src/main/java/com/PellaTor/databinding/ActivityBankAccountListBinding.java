/*
 * Maps the bank account list layout to typed fields. bind looks up 30 ids in a fixed order, turns
 * the two included header roots into their own bindings, casts the root to ConstraintLayout and
 * passes the 31 values to the constructor; the first missing id ends the lookup with a
 * NullPointerException naming it. inflate builds the tree with no parent and hands its root to
 * bind. Every non-root field here comes from a lookup of its own, so no two fields share a view.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

/**
 * Fields are final and set once in the constructor; the class keeps no other state and does no
 * work after bind returns.
 */
public final class ActivityBankAccountListBinding implements ViewBinding {
    /**
     * Not found by id: it is the view passed to bind, cast to ConstraintLayout, and getRoot
     * returns it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * First id checked; if the whole layout is wrong, the exception names add_bank_account_btn.
     */
    @NonNull
    public final AppCompatButton addBankAccountBtn;
    @NonNull
    public final AppCompatTextView allBanksTv;
    @NonNull
    public final ConstraintLayout bankAccountLayout;
    /**
     * cashInfoIv, mutualFundInfoIv and usdBankInfoIv are three separate image views from three
     * ids, so each needs its own listener.
     */
    @NonNull
    public final AppCompatImageView cashInfoIv;
    /**
     * A ConstraintLayout distinct from cashBanksLayout; each has its own id.
     */
    @NonNull
    public final ConstraintLayout cashOutCons;
    /**
     * continueBtn, gotItBtn1, selectBtn and setDefaultButton are four different buttons, each
     * looked up by its own id.
     */
    @NonNull
    public final AppCompatButton continueBtn;
    @NonNull
    public final AppCompatButton gotItBtn1;
    /**
     * header and headerLayoutCross come from different header layouts. One has a back
     * button with centred text, the other a cross button with no text.
     */
    @NonNull
    public final HeaderLayoutBackButtonTextCenterBinding header;
    @NonNull
    public final HeaderLayoutCrossButtonWithoutTextBinding headerLayoutCross;
    /**
     * Found by icon_cross_iv after both headers are bound.
     */
    @NonNull
    public final AppCompatImageView iconCrossIv;
    /**
     * Typed as a text view, not a button, although it takes click listeners like any View.
     */
    @NonNull
    public final AppCompatTextView mayBeLaterBtn;
    /**
     * mutualFundDefaultBankCons and usdBankDefaultBankCons are separate layouts; showing one does
     * not show the other.
     */
    @NonNull
    public final ConstraintLayout mutualFundDefaultBankCons;
    @NonNull
    public final AppCompatImageView mutualFundInfoIv;
    /**
     * mutualFundRecyclerView, recyclerView and usdBankRecyclerView are independent RecyclerViews. Each needs its own
     * adapter and layout manager.
     */
    @NonNull
    public final RecyclerView mutualFundRecyclerView;
    /**
     * A separate layout from the three lists; this class does not toggle between them.
     */
    @NonNull
    public final ConstraintLayout noDataLayout;
    /**
     * The list found by the plain recycler_view id, distinct from mutualFundRecyclerView and
     * usdBankRecyclerView.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatButton selectBtn;
    @NonNull
    public final ConstraintLayout usdBankDefaultBankCons;
    @NonNull
    public final AppCompatImageView usdBankInfoIv;
    @NonNull
    public final RecyclerView usdBankRecyclerView;
    /**
     * A ConstraintLayout found by overlay_layout, checked right after the last of the three lists.
     */
    @NonNull
    public final ConstraintLayout overlayLayout;
    /**
     * viewOne is typed as a plain View, so only View methods are available on it.
     */
    @NonNull
    public final View viewOne;

    /**
     * Typed as a plain View, like bankListView, so only View methods such as setVisibility are
     * available without a cast.
     */
    @NonNull
    public final View bankListHint;

    @NonNull
    public final AppCompatTextView bankListTitle;

    @NonNull
    public final View bankListView;

    /**
     * cashBanksLayout, mutualFundBanksLayout and usdBanksLayout are three section layouts, each
     * looked up by its own id.
     */
    @NonNull
    public final ConstraintLayout cashBanksLayout;

    @NonNull
    public final ConstraintLayout mutualFundBanksLayout;

    /**
     * A separate button from selectBtn and continueBtn.
     */
    @NonNull
    public final AppCompatButton setDefaultButton;

    @NonNull
    public final ConstraintLayout usdBanksLayout;

    /**
     * Last id bind checks; if it alone is missing, every other lookup succeeds first and the
     * message names verifying_account_cons.
     */
    @NonNull
    public final ConstraintLayout verifyingAccountCons;

    /**
     * Stores 31 arguments with no checks. Many share a type, for instance five AppCompatButton
     * parameters and three RecyclerViews, so passing two of them in swapped order compiles and
     * binds them to the wrong fields.
     */
    public ActivityBankAccountListBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull AppCompatButton addBankAccountBtn,
                                           @NonNull AppCompatTextView allBanksTv,
                                           @NonNull ConstraintLayout bankAccountLayout,
                                           @NonNull AppCompatImageView cashInfoIv,
                                           @NonNull ConstraintLayout cashOutCons,
                                           @NonNull AppCompatButton continueBtn,
                                           @NonNull AppCompatButton gotItBtn1,
                                           @NonNull HeaderLayoutBackButtonTextCenterBinding header,
                                           @NonNull HeaderLayoutCrossButtonWithoutTextBinding headerLayoutCross,
                                           @NonNull AppCompatImageView iconCrossIv,
                                           @NonNull AppCompatTextView mayBeLaterBtn,
                                           @NonNull ConstraintLayout mutualFundDefaultBankCons,
                                           @NonNull AppCompatImageView mutualFundInfoIv,
                                           @NonNull RecyclerView mutualFundRecyclerView,
                                           @NonNull ConstraintLayout noDataLayout,
                                           @NonNull RecyclerView recyclerView,
                                           @NonNull AppCompatButton selectBtn,
                                           @NonNull ConstraintLayout usdBankDefaultBankCons,
                                           @NonNull AppCompatImageView usdBankInfoIv,
                                           @NonNull RecyclerView usdBankRecyclerView,
                                           @NonNull ConstraintLayout overlayLayout,
                                           @NonNull View viewOne,
                                           @NonNull View bankListHint,
                                           @NonNull AppCompatTextView bankListTitle,
                                           @NonNull View bankListView,
                                           @NonNull ConstraintLayout cashBanksLayout,
                                           @NonNull ConstraintLayout mutualFundBanksLayout,
                                           @NonNull AppCompatButton setDefaultButton,
                                           @NonNull ConstraintLayout usdBanksLayout,
                                           @NonNull ConstraintLayout verifyingAccountCons) {
        // The root argument goes to rootLayout; each later argument goes to the field of the same
        // name.
        this.rootLayout = rootView;
        this.addBankAccountBtn = addBankAccountBtn;
        this.allBanksTv = allBanksTv;
        this.bankAccountLayout = bankAccountLayout;
        this.cashInfoIv = cashInfoIv;
        this.cashOutCons = cashOutCons;
        this.continueBtn = continueBtn;
        this.gotItBtn1 = gotItBtn1;
        // Nested bindings are stored as given; their inner views are reached through them.
        this.header = header;
        this.headerLayoutCross = headerLayoutCross;
        this.iconCrossIv = iconCrossIv;
        this.mayBeLaterBtn = mayBeLaterBtn;
        this.mutualFundDefaultBankCons = mutualFundDefaultBankCons;
        this.mutualFundInfoIv = mutualFundInfoIv;
        this.mutualFundRecyclerView = mutualFundRecyclerView;
        this.noDataLayout = noDataLayout;
        this.recyclerView = recyclerView;
        this.selectBtn = selectBtn;
        this.usdBankDefaultBankCons = usdBankDefaultBankCons;
        this.usdBankInfoIv = usdBankInfoIv;
        this.usdBankRecyclerView = usdBankRecyclerView;
        this.overlayLayout = overlayLayout;
        this.viewOne = viewOne;
        this.bankListHint = bankListHint;
        this.bankListTitle = bankListTitle;
        this.bankListView = bankListView;
        this.cashBanksLayout = cashBanksLayout;
        this.mutualFundBanksLayout = mutualFundBanksLayout;
        this.setDefaultButton = setDefaultButton;
        this.usdBanksLayout = usdBanksLayout;
        this.verifyingAccountCons = verifyingAccountCons;
    }

    /**
     * Returns the ConstraintLayout that the caller attaches to the window or a parent.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Inflates without a parent or attaching, so the root's layout_ attributes have no parent to
     * resolve against until the caller adds it.
     */
    @NonNull
    public static ActivityBankAccountListBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_bank_account_list, null, false);
        return bind(root);
    }

    /**
     * Fails fast: the first null lookup jumps to the throw, so later ids are not checked. If
     * no_data_layout and recycler_view are both absent, no_data_layout is reached first and named
     * in the message.
     */
    @NonNull
    public static ActivityBankAccountListBinding bind(@NonNull View rootView) {
        // Assigned before every lookup so it names the one that failed.
        int id;
        // Falling off this labeled block cannot happen because it ends in a return; only a break
        // reaches the code after it.
        missingId: {
            id = R.id.add_bank_account_btn;
            // Each typed lookup casts the found view to its local's type at assignment, so a
            // different widget at an id throws ClassCastException here rather than the
            // missing-view error; the plain View lookups accept any widget.
            AppCompatButton addBankAccountBtn = ViewBindings.findChildViewById(rootView, id);
            if (addBankAccountBtn == null) {
                break missingId;
            }

            id = R.id.all_banks_tv;
            AppCompatTextView allBanksTv = ViewBindings.findChildViewById(rootView, id);
            if (allBanksTv == null) {
                break missingId;
            }

            id = R.id.bank_account_layout;
            ConstraintLayout bankAccountLayout = ViewBindings.findChildViewById(rootView, id);
            if (bankAccountLayout == null) {
                break missingId;
            }

            id = R.id.cash_info_iv;
            AppCompatImageView cashInfoIv = ViewBindings.findChildViewById(rootView, id);
            if (cashInfoIv == null) {
                break missingId;
            }

            id = R.id.cash_out_cons;
            ConstraintLayout cashOutCons = ViewBindings.findChildViewById(rootView, id);
            if (cashOutCons == null) {
                break missingId;
            }

            id = R.id.continue_btn;
            AppCompatButton continueBtn = ViewBindings.findChildViewById(rootView, id);
            if (continueBtn == null) {
                break missingId;
            }

            id = R.id.got_it_btn1;
            AppCompatButton gotItBtn1 = ViewBindings.findChildViewById(rootView, id);
            if (gotItBtn1 == null) {
                break missingId;
            }

            // Included layouts are found as plain Views and then wrapped in their own binding
            // classes.
            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // The back-button header binding is created before header_layout_cross is checked, so
            // it is discarded if a later lookup fails.
            HeaderLayoutBackButtonTextCenterBinding binding_header = HeaderLayoutBackButtonTextCenterBinding.bind(header);

            // A second included header, of a different layout, bound the same way.
            id = R.id.header_layout_cross;
            View headerLayoutCross = ViewBindings.findChildViewById(rootView, id);
            if (headerLayoutCross == null) {
                break missingId;
            }
            HeaderLayoutCrossButtonWithoutTextBinding binding_headerLayoutCross = HeaderLayoutCrossButtonWithoutTextBinding.bind(headerLayoutCross);

            id = R.id.icon_cross_iv;
            AppCompatImageView iconCrossIv = ViewBindings.findChildViewById(rootView, id);
            if (iconCrossIv == null) {
                break missingId;
            }

            id = R.id.may_be_later_btn;
            AppCompatTextView mayBeLaterBtn = ViewBindings.findChildViewById(rootView, id);
            if (mayBeLaterBtn == null) {
                break missingId;
            }

            id = R.id.mutual_fund_default_bank_cons;
            ConstraintLayout mutualFundDefaultBankCons = ViewBindings.findChildViewById(rootView, id);
            if (mutualFundDefaultBankCons == null) {
                break missingId;
            }

            id = R.id.mutual_fund_info_iv;
            AppCompatImageView mutualFundInfoIv = ViewBindings.findChildViewById(rootView, id);
            if (mutualFundInfoIv == null) {
                break missingId;
            }

            id = R.id.mutual_fund_recycler_view;
            RecyclerView mutualFundRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (mutualFundRecyclerView == null) {
                break missingId;
            }

            id = R.id.no_data_layout;
            ConstraintLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
            if (noDataLayout == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.select_btn;
            AppCompatButton selectBtn = ViewBindings.findChildViewById(rootView, id);
            if (selectBtn == null) {
                break missingId;
            }

            id = R.id.usd_bank_default_bank_cons;
            ConstraintLayout usdBankDefaultBankCons = ViewBindings.findChildViewById(rootView, id);
            if (usdBankDefaultBankCons == null) {
                break missingId;
            }

            id = R.id.usd_bank_info_iv;
            AppCompatImageView usdBankInfoIv = ViewBindings.findChildViewById(rootView, id);
            if (usdBankInfoIv == null) {
                break missingId;
            }

            id = R.id.usd_bank_recycler_view;
            RecyclerView usdBankRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (usdBankRecyclerView == null) {
                break missingId;
            }

            id = R.id.overlay_layout;
            ConstraintLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
            if (overlayLayout == null) {
                break missingId;
            }

            id = R.id.view_one;
            View viewOne = ViewBindings.findChildViewById(rootView, id);
            if (viewOne == null) {
                break missingId;
            }

            id = R.id.bank_list_hint;
            View bankListHint = ViewBindings.findChildViewById(rootView, id);
            if (bankListHint == null) {
                break missingId;
            }

            id = R.id.bank_list_title;
            AppCompatTextView bankListTitle = ViewBindings.findChildViewById(rootView, id);
            if (bankListTitle == null) {
                break missingId;
            }

            id = R.id.bank_list_view;
            View bankListView = ViewBindings.findChildViewById(rootView, id);
            if (bankListView == null) {
                break missingId;
            }

            id = R.id.cash_banks_layout;
            ConstraintLayout cashBanksLayout = ViewBindings.findChildViewById(rootView, id);
            if (cashBanksLayout == null) {
                break missingId;
            }

            id = R.id.mutual_fund_banks_layout;
            ConstraintLayout mutualFundBanksLayout = ViewBindings.findChildViewById(rootView, id);
            if (mutualFundBanksLayout == null) {
                break missingId;
            }

            id = R.id.set_default_button;
            AppCompatButton setDefaultButton = ViewBindings.findChildViewById(rootView, id);
            if (setDefaultButton == null) {
                break missingId;
            }

            id = R.id.usd_banks_layout;
            ConstraintLayout usdBanksLayout = ViewBindings.findChildViewById(rootView, id);
            if (usdBanksLayout == null) {
                break missingId;
            }

            id = R.id.verifying_account_cons;
            ConstraintLayout verifyingAccountCons = ViewBindings.findChildViewById(rootView, id);
            if (verifyingAccountCons == null) {
                break missingId;
            }
            // Arguments follow the constructor's order exactly; the two header bindings sit in the
            // ninth and tenth slots.
            return new ActivityBankAccountListBinding((ConstraintLayout) rootView, addBankAccountBtn, allBanksTv, bankAccountLayout, cashInfoIv, cashOutCons, continueBtn, gotItBtn1, binding_header, binding_headerLayoutCross, iconCrossIv, mayBeLaterBtn, mutualFundDefaultBankCons, mutualFundInfoIv, mutualFundRecyclerView, noDataLayout, recyclerView, selectBtn, usdBankDefaultBankCons, usdBankInfoIv, usdBankRecyclerView, overlayLayout, viewOne, bankListHint, bankListTitle, bankListView, cashBanksLayout, mutualFundBanksLayout, setDefaultButton, usdBanksLayout, verifyingAccountCons);
        }
        // Resolves the failing id to a resource name in the form package:type/entry for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws an unchecked NullPointerException, so nothing partial is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
