/*
 * Binds activity_stock_index_completed, a small result layout with a done button, an icon, two
 * labels and a nested unit-price binding. Both inflate overloads end in bind, which checks the ids
 * in order and throws a NullPointerException naming the first one absent.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ActivityStockIndexCompletedBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnDone;

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final LayoutGlobalStockUnitPriceBinding layoutUnitPrice;

    @NonNull
    public final AppCompatTextView tvLabel1;

    @NonNull
    public final AppCompatTextView tvLabel2;

    public ActivityStockIndexCompletedBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnDone, @NonNull AppCompatImageView ivIcon,
            @NonNull LayoutGlobalStockUnitPriceBinding layoutUnitPrice,
            @NonNull AppCompatTextView tvLabel1, @NonNull AppCompatTextView tvLabel2) {
        this.rootView = rootView;
        this.btnDone = btnDone;
        this.ivIcon = ivIcon;
        this.layoutUnitPrice = layoutUnitPrice;
        this.tvLabel1 = tvLabel1;
        this.tvLabel2 = tvLabel2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStockIndexCompletedBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the result is unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStockIndexCompletedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build LayoutParams, and attachToRoot stays
        // false; attachment, if requested, happens on the next line.
        View root = inflater.inflate(R.layout.activity_stock_index_completed, parent, false);
        if (attachToParent) {
            // addView needs a non-null parent, so calling with attachToParent true and a null
            // parent throws NullPointerException here.
            parent.addView(root);
        }
        // bind runs after addView, so if an id is absent the exception is thrown while the root is
        // already attached to parent.
        return bind(root);
    }

    /**
     * Looks up each id under rootView, which must be this layout's root or a tree that holds the
     * same ids.
     */
    @NonNull
    public static ActivityStockIndexCompletedBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_done;
            AppCompatButton btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.layout_unit_price;
            View layoutUnitPrice = ViewBindings.findChildViewById(rootView, id);
            if (layoutUnitPrice == null) {
                break missingId;
            }
            // The unit-price section is exposed only through its nested binding, built right after
            // the null check.
            LayoutGlobalStockUnitPriceBinding binding_layoutUnitPrice = LayoutGlobalStockUnitPriceBinding.bind(layoutUnitPrice);

            id = R.id.tv_label1;
            AppCompatTextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel1 == null) {
                break missingId;
            }

            id = R.id.tv_label2;
            AppCompatTextView tvLabel2 = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel2 == null) {
                break missingId;
            }
            return new ActivityStockIndexCompletedBinding((ConstraintLayout) rootView, btnDone, ivIcon, binding_layoutUnitPrice, tvLabel1, tvLabel2);
        }
        // Reached only by a break, with id holding the first absent id; getResourceName expands it
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
