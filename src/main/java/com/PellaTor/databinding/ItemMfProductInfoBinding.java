/*
 * Ties the item_mf_product_info layout to three text views held in final fields. inflate builds
 * the view tree unattached, optionally adds it to the parent, and then passes it to bind. bind
 * looks up each child id in turn and either builds the binding or throws, naming the first id it
 * could not find.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ItemMfProductInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView mfName;

    @NonNull
    public final AppCompatTextView mfReturns;

    @NonNull
    public final AppCompatTextView mfTags;

    /**
     * All views are stored exactly as passed, with no checks, so a caller building the binding
     * directly must pass them in this order: the root, then the name, returns and tags views.
     */
    public ItemMfProductInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView mfName, @NonNull AppCompatTextView mfReturns,
            @NonNull AppCompatTextView mfTags) {
        this.rootView = rootView;
        this.mfName = mfName;
        this.mfReturns = mfReturns;
        this.mfTags = mfTags;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMfProductInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching the view, while a non-null parent still
        // supplies its layout params. If attachToParent is true, parent must be non-null, since
        // addView is called on it.
        View root = inflater.inflate(R.layout.item_mf_product_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is added to the parent before bind runs, so if bind throws, the parent already
        // holds the view.
        return bind(root);
    }

    @NonNull
    public static ItemMfProductInfoBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the last id tried, so breaking out of this block reports exactly the
        // view that was missing. For example, if mf_name is found but mf_returns is not, the
        // message names mf_returns and mf_tags is never looked up.
        missingId: {
            id = R.id.mf_name;
            AppCompatTextView mfName = ViewBindings.findChildViewById(rootView, id);
            if (mfName == null) {
                break missingId;
            }

            id = R.id.mf_returns;
            AppCompatTextView mfReturns = ViewBindings.findChildViewById(rootView, id);
            if (mfReturns == null) {
                break missingId;
            }

            id = R.id.mf_tags;
            AppCompatTextView mfTags = ViewBindings.findChildViewById(rootView, id);
            if (mfTags == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new ItemMfProductInfoBinding((ConstraintLayout) rootView, mfName, mfReturns, mfTags);
        }
        // getResourceName turns the numeric id back into its full resource name, of the form
        // package:id/entry, so the exception shows a readable id rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
