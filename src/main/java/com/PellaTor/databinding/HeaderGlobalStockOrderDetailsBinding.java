/*
 * Inflates the order-details header layout and binds its children. inflate builds the view tree
 * and, if asked, attaches it to a parent, then passes the root to bind. bind requires iv_info and
 * tv_header to be present and throws, naming the first one missing.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

/**
 * The header row of the order details list: an info icon and a title. getRoot returns the root.
 */
public final class HeaderGlobalStockOrderDetailsBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView ivInfo;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView tvHeader;

    public HeaderGlobalStockOrderDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivInfo, @NonNull AppCompatTextView tvHeader) {
        this.rootLayout = rootView;
        this.ivInfo = ivInfo;
        this.tvHeader = tvHeader;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    /**
     * Always inflates with attachToRoot false, so a non-null parent is used only to create the
     * root's LayoutParams; adding the root to the parent is a separate step that happens only when
     * attachToParent is true.
     */
    @NonNull
    public static HeaderGlobalStockOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.header_global_stock_order_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The same root is bound whether or not it was attached, so a missing child throws here
        // after any attach has already happened.
        return bind(root);
    }

    @NonNull
    public static HeaderGlobalStockOrderDetailsBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block with id naming the view just searched; only
        // when both lookups succeed does control reach the return.
        missingId: {
            id = R.id.iv_info;
            AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
            if (ivInfo == null) {
                break missingId;
            }

            id = R.id.tv_header;
            AppCompatTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvHeader == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a ConstraintLayout.
            return new HeaderGlobalStockOrderDetailsBinding((ConstraintLayout) rootView, ivInfo, tvHeader);
        }
        // Example: if iv_info is found and tv_header is not, id is tv_header and the message names
        // it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
