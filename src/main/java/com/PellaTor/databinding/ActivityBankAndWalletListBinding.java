/*
 * Maps the bank and wallet list layout to typed fields: bind looks up seven ids, including an
 * included header that becomes its own binding, throws naming the first missing one, and otherwise
 * builds the binding with the root cast to ConstraintLayout. inflate creates the tree with no
 * parent and passes its root to bind.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds final references to the bank and wallet list screen. mainLayout and noLayout are
 * separate sections.
 */
public final class ActivityBankAndWalletListBinding implements ViewBinding {
    /**
     * The view given to bind, not looked up by id; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * bankShimmerLayout, rvBankList and tvAddBank are separate views. Their visibility is not linked by
     * this class.
     */
    @NonNull
    public final ShimmerFrameLayout bankShimmerLayout;
    /**
     * Found by btn_continue, the second id checked, right after the shimmer layout.
     */
    @NonNull
    public final AppCompatButton btnContinue;
    /**
     * A nested binding for the included header found at cl_header; the header's own views are
     * reached through it.
     */
    @NonNull
    public final HeaderLayoutBackButtonTextCenterBinding clHeader;
    /**
     * Looked up by main_layout and distinct from the root, although both are ConstraintLayouts.
     */
    @NonNull
    public final ConstraintLayout mainLayout;
    @NonNull
    public final ConstraintLayout noLayout;
    @NonNull
    public final RecyclerView rvBankList;
    /**
     * Last id bind checks; if only it is absent, the message names tv_add_bank.
     */
    @NonNull
    public final AppCompatTextView tvAddBank;

    /**
     * Arguments are stored in the order given. mainLayout and noLayout share a type, so
     * swapping them compiles but binds them the wrong way round.
     */
    public ActivityBankAndWalletListBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull ShimmerFrameLayout bankShimmerLayout,
                                             @NonNull AppCompatButton btnContinue,
                                             @NonNull HeaderLayoutBackButtonTextCenterBinding clHeader,
                                             @NonNull ConstraintLayout mainLayout,
                                             @NonNull ConstraintLayout noLayout,
                                             @NonNull RecyclerView rvBankList,
                                             @NonNull AppCompatTextView tvAddBank) {
        // Each argument lands in the field of the same name, root first.
        this.rootLayout = rootView;
        this.bankShimmerLayout = bankShimmerLayout;
        this.btnContinue = btnContinue;
        this.clHeader = clHeader;
        this.mainLayout = mainLayout;
        this.noLayout = noLayout;
        this.rvBankList = rvBankList;
        this.tvAddBank = tvAddBank;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Not attached to a parent; the caller attaches getRoot.
     */
    @NonNull
    public static ActivityBankAndWalletListBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_bank_and_wallet_list, null, false);
        return bind(root);
    }

    /**
     * Stops at the first null lookup: if cl_header and main_layout are both absent, cl_header
     * comes first and is the one named.
     */
    @NonNull
    public static ActivityBankAndWalletListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bank_shimmer_layout;
            ShimmerFrameLayout bankShimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (bankShimmerLayout == null) {
                break missingId;
            }

            id = R.id.btn_continue;
            AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.cl_header;
            // The header is found as a plain View, then wrapped; the wrap happens before
            // main_layout is checked.
            View clHeader = ViewBindings.findChildViewById(rootView, id);
            if (clHeader == null) {
                break missingId;
            }
            HeaderLayoutBackButtonTextCenterBinding binding_clHeader = HeaderLayoutBackButtonTextCenterBinding.bind(clHeader);

            id = R.id.main_layout;
            ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.no_layout;
            ConstraintLayout noLayout = ViewBindings.findChildViewById(rootView, id);
            if (noLayout == null) {
                break missingId;
            }

            id = R.id.rv_bank_list;
            RecyclerView rvBankList = ViewBindings.findChildViewById(rootView, id);
            if (rvBankList == null) {
                break missingId;
            }

            id = R.id.tv_add_bank;
            AppCompatTextView tvAddBank = ViewBindings.findChildViewById(rootView, id);
            if (tvAddBank == null) {
                break missingId;
            }
            return new ActivityBankAndWalletListBinding((ConstraintLayout) rootView, bankShimmerLayout, btnContinue, binding_clHeader, mainLayout, noLayout, rvBankList, tvAddBank);
        }
        // Resolves the failing id to its full resource name, and the throw that follows means no
        // binding is returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
