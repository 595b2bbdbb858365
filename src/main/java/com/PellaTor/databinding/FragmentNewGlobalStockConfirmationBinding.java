/*
 * Binds the layout inflated from R.layout.fragment_new_global_stock_confirmation to a
 * ConstraintLayout root and six views: a place-order button, three text views, a logo image and a
 * details RecyclerView. The constructor stores all seven references in final fields. inflate takes
 * no parent, so the root is never attached by this class. bind looks the six ids up in order and
 * throws a NullPointerException naming the first one missing.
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
 * View Binding for the new global stock confirmation fragment.
 * Only the root view is kept; the other views are accepted but not stored.
 */
public final class FragmentNewGlobalStockConfirmationBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The only AppCompatButton argument, so a misplaced button fails to compile.
     */
    @NonNull
    public final AppCompatButton btnPlaceOrder;

    /**
     * informationTv, tvBuyStockText and tvLeverageValue are all AppCompatTextView and are passed
     * second, fifth and sixth among the views. Their order in bind's call must match.
     */
    @NonNull
    public final AppCompatTextView informationTv;

    @NonNull
    public final AppCompatImageView ivLogo;

    /**
     * Only a reference is held; no adapter is set here.
     */
    @NonNull
    public final RecyclerView rvDetails;

    @NonNull
    public final AppCompatTextView tvBuyStockText;

    @NonNull
    public final AppCompatTextView tvLeverageValue;

    public FragmentNewGlobalStockConfirmationBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnPlaceOrder, @NonNull AppCompatTextView informationTv, @NonNull AppCompatImageView ivLogo, @NonNull RecyclerView rvDetails, @NonNull AppCompatTextView tvBuyStockText, @NonNull AppCompatTextView tvLeverageValue) {
        // Plain stores with no checks; a null argument is kept as given.
        this.rootView = rootView;
        this.btnPlaceOrder = btnPlaceOrder;
        this.informationTv = informationTv;
        this.ivLogo = ivLogo;
        this.rvDetails = rvDetails;
        this.tvBuyStockText = tvBuyStockText;
        this.tvLeverageValue = tvLeverageValue;

    }

    @Override
    @NonNull
    public final View getRoot() {
        // When built by bind, all six other fields lie below this view.
        return rootView;
    }

    @NonNull
    public static FragmentNewGlobalStockConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null root, the inflated view gets no LayoutParams from a parent until some caller
        // adds it to one.
        View root = inflater.inflate(R.layout.fragment_new_global_stock_confirmation, null, false);
        // A missing id throws from here; there is no attach step to undo.
        return bind(root);
    }

    @NonNull
    public static FragmentNewGlobalStockConfirmationBinding bind(@NonNull View rootView) {
        int id;
        // Each null lookup breaks to the throw below, skipping the rest.
        missingId: {
            id = R.id.btn_place_order;
            // findChildViewById searches below the root only and returns null when the id is
            // absent.
            AppCompatButton btnPlaceOrder = ViewBindings.findChildViewById(rootView, id);
            if (btnPlaceOrder == null) {
                break missingId;
            }

            id = R.id.information_tv;
            AppCompatTextView informationTv = ViewBindings.findChildViewById(rootView, id);
            if (informationTv == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.rv_details;
            RecyclerView rvDetails = ViewBindings.findChildViewById(rootView, id);
            if (rvDetails == null) {
                break missingId;
            }

            id = R.id.tv_buy_stock_text;
            AppCompatTextView tvBuyStockText = ViewBindings.findChildViewById(rootView, id);
            if (tvBuyStockText == null) {
                break missingId;
            }

            id = R.id.tv_leverage_value;
            AppCompatTextView tvLeverageValue = ViewBindings.findChildViewById(rootView, id);
            if (tvLeverageValue == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout for this cast to succeed; otherwise
            // ClassCastException is thrown here.
            return new FragmentNewGlobalStockConfirmationBinding((ConstraintLayout) rootView, btnPlaceOrder, informationTv, ivLogo, rvDetails, tvBuyStockText, tvLeverageValue);
        }
        // Example: if iv_logo is absent, id is R.id.iv_logo and the message ends with its
        // package:id/iv_logo name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
