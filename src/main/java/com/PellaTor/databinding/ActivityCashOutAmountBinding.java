/*
 * Maps the cash-out amount layout to typed fields. bind looks up twelve ids in a fixed order,
 * wraps the included header in its own binding and throws naming the first missing id; otherwise
 * it hands the views to a constructor whose argument order differs from the field order, with the
 * root in the sixth slot. inflate builds the tree with no parent and then calls bind.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Fields are final and set once; reordering constructor parameters needs matching changes in
 * bind's call.
 */
public final class ActivityCashOutAmountBinding implements ViewBinding {
    /**
     * Set from the view bind received, cast to ConstraintLayout, and not from any lookup; getRoot
     * returns this field.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * First id checked, so a wholly different layout reports amount_layout.
     */
    @NonNull
    public final ConstraintLayout amountLayout;
    @NonNull
    public final AppCompatButton btnContinue;
    @NonNull
    public final ShimmerFrameLayout cashOutShimmerLayout;
    /**
     * The editable amount field; amountText is a separate text view from another id.
     */
    @NonNull
    public final AppCompatEditText amountInput;
    /**
     * A nested binding for the included header found at header_layout; the header's own views are
     * reached through it.
     */
    @NonNull
    public final HeaderLayoutBackButtonTextStartBinding headerLayout;
    /**
     * A LinearLayout found by main_layout, a descendant of the root rather than the root itself,
     * since the lookup skips the root.
     */
    @NonNull
    public final LinearLayout mainLayout;
    @NonNull
    public final ConstraintLayout feeLayout;
    /**
     * tvBalanceValue and tvCurrency are separate text views; setting one leaves the other
     * unchanged.
     */
    @NonNull
    public final AppCompatTextView tvBalanceValue;
    @NonNull
    public final AppCompatTextView tvCurrency;
    @NonNull
    public final AppCompatTextView amountText;
    /**
     * A second LinearLayout, distinct from mainLayout; each has its own id.
     */
    @NonNull
    public final LinearLayout contentLayout;
    /**
     * Last id bind checks; if only it is missing, the message names bottom_layout.
     */
    @NonNull
    public final ConstraintLayout bottomLayout;

    /**
     * Argument order differs from field order. mainLayout comes first but is not the root;
     * rootLayout is the sixth argument, and getRoot returns it.
     */
    public ActivityCashOutAmountBinding(@NonNull LinearLayout mainLayout,
                                         @NonNull AppCompatButton btnContinue,
                                         @NonNull AppCompatEditText amountInput,
                                         @NonNull AppCompatTextView tvBalanceValue,
                                         @NonNull AppCompatTextView tvCurrency,
                                         @NonNull ConstraintLayout rootLayout,
                                         @NonNull ConstraintLayout amountLayout,
                                         @NonNull ConstraintLayout feeLayout,
                                         @NonNull HeaderLayoutBackButtonTextStartBinding headerLayout,
                                         @NonNull ShimmerFrameLayout cashOutShimmerLayout,
                                         @NonNull AppCompatTextView amountText,
                                         @NonNull LinearLayout contentLayout,
                                         @NonNull ConstraintLayout bottomLayout) {
        // Fields are filled by name, not by argument position, so the out-of-order parameter list
        // still lands each view in its own field.
        this.rootLayout = rootLayout;
        this.amountLayout = amountLayout;
        this.btnContinue = btnContinue;
        this.cashOutShimmerLayout = cashOutShimmerLayout;
        this.amountInput = amountInput;
        this.headerLayout = headerLayout;
        this.mainLayout = mainLayout;
        this.feeLayout = feeLayout;
        this.tvBalanceValue = tvBalanceValue;
        this.tvCurrency = tvCurrency;
        this.amountText = amountText;
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
    }

    /**
     * Returns the ConstraintLayout root that callers attach.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * No parent and no attach, so the caller must add getRoot to a window or parent.
     */
    @NonNull
    public static ActivityCashOutAmountBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_cash_out_amount, null, false);
        return bind(root);
    }

    /**
     * The first null lookup jumps to the throw: if header_layout and main_layout are both absent,
     * header_layout comes first and is named.
     */
    @NonNull
    public static ActivityCashOutAmountBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.amount_layout;
            ConstraintLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
            if (amountLayout == null) {
                break missingId;
            }

            id = R.id.btn_continue;
            AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.cash_out_shimmer_layout;
            ShimmerFrameLayout cashOutShimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (cashOutShimmerLayout == null) {
                break missingId;
            }

            id = R.id.amount_input;
            AppCompatEditText amountInput = ViewBindings.findChildViewById(rootView, id);
            if (amountInput == null) {
                break missingId;
            }

            id = R.id.header_layout;
            View headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }
            // The header binding is built before main_layout is checked, and is dropped if a later
            // lookup fails.
            HeaderLayoutBackButtonTextStartBinding binding_headerLayout = HeaderLayoutBackButtonTextStartBinding.bind(headerLayout);

            id = R.id.main_layout;
            LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.fee_layout;
            ConstraintLayout feeLayout = ViewBindings.findChildViewById(rootView, id);
            if (feeLayout == null) {
                break missingId;
            }

            id = R.id.tv_balance_value;
            AppCompatTextView tvBalanceValue = ViewBindings.findChildViewById(rootView, id);
            if (tvBalanceValue == null) {
                break missingId;
            }

            id = R.id.tv_currency;
            AppCompatTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrency == null) {
                break missingId;
            }

            id = R.id.amount_text;
            AppCompatTextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.bottom_layout;
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }
            // rootView is cast here, after every lookup; a ViewGroup root that is not a
            // ConstraintLayout fails with ClassCastException at this point.
            return new ActivityCashOutAmountBinding(mainLayout, btnContinue, amountInput, tvBalanceValue, tvCurrency, (ConstraintLayout) rootView, amountLayout, feeLayout, binding_headerLayout, cashOutShimmerLayout, amountText, contentLayout, bottomLayout);
        }
        // Resolves the failing id to its resource name; the throw means no binding is returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
