/*
 * Binds the item_syno_rio_top_movers_info layout to an icon, two text views and a line view under
 * a ConstraintLayout root. inflate creates the view unattached, optionally attaches it, and calls
 * bind. bind looks up view_line first and then the icon and the two texts, and throws naming the
 * first id missing.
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
 * Holds one top-movers info row.
 */
public final class ItemSynoRioTopMoversInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvDescription;

    /**
     * Typed as a plain View, so any view carrying the view_line id satisfies the lookup.
     */
    @NonNull
    public final View viewLine;

    /**
     * The line view comes first and the root last, not in field order, so direct callers must
     * follow this order.
     */
    public ItemSynoRioTopMoversInfoBinding(@NonNull View viewLine,
            @NonNull AppCompatImageView ivIcon, @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvDescription, @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.tvDescription = tvDescription;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSynoRioTopMoversInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching; a non-null parent only provides layout params.
        View root = inflater.inflate(R.layout.item_syno_rio_top_movers_info, parent, false);
        // parent must be non-null when attachToParent is true; the root is added before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSynoRioTopMoversInfoBinding bind(@NonNull View rootView) {
        int id;
        // id holds the lookup in progress; since view_line is checked first, a layout lacking
        // several of these ids reports view_line.
        missingId: {
            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_description;
            AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            // The argument order mirrors the constructor: line, icon, title, description, then the
            // root cast to ConstraintLayout.
            return new ItemSynoRioTopMoversInfoBinding(viewLine, ivIcon, tvTitle, tvDescription, (ConstraintLayout) rootView);
        }
        // Reached only through a break, so id is the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
