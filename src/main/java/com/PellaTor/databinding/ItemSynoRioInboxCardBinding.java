/*
 * Binds the item_syno_rio_inbox_card layout to seven child views under a ConstraintLayout root.
 * inflate creates the view unattached, optionally adds it to the parent, and calls bind. bind
 * looks up the ids in order and either returns the binding or throws, naming the first absent id.
 * getRoot is narrowed to return ConstraintLayout, so callers get the layout type directly.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

/**
 * Holds the views of an inbox card row.
 */
public final class ItemSynoRioInboxCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Despite the name, it is an AppCompatTextView found by id button.
     */
    @NonNull
    public final AppCompatTextView button;

    @NonNull
    public final AppCompatTextView descTv;

    @NonNull
    public final AppCompatImageView iconRight;

    @NonNull
    public final AppCompatImageView ivArrow;

    /**
     * A LinearLayout found by id ll_inbox_dots_indicator; the lookup returns it as that type, so
     * the layout must declare a LinearLayout or a subclass.
     */
    @NonNull
    public final LinearLayout llInboxDotsIndicator;

    @NonNull
    public final AppCompatTextView titleTv;

    @NonNull
    public final AppCompatTextView tvNewLabel;

    /**
     * titleTv and tvNewLabel share a type, as do the two icons, so swapping them in a call
     * still compiles.
     */
    public ItemSynoRioInboxCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView button, @NonNull AppCompatTextView descTv,
            @NonNull AppCompatImageView iconRight, @NonNull AppCompatImageView ivArrow,
            @NonNull LinearLayout llInboxDotsIndicator, @NonNull AppCompatTextView titleTv,
            @NonNull AppCompatTextView tvNewLabel) {
        this.rootView = rootView;
        this.button = button;
        this.descTv = descTv;
        this.iconRight = iconRight;
        this.ivArrow = ivArrow;
        this.llInboxDotsIndicator = llInboxDotsIndicator;
        this.titleTv = titleTv;
        this.tvNewLabel = tvNewLabel;
    }

    /**
     * The covariant return type still satisfies ViewBinding.getRoot, and callers holding this
     * class need no cast.
     */
    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSynoRioInboxCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false stops the inflater from attaching; parent only supplies layout params here.
        View root = inflater.inflate(R.layout.item_syno_rio_inbox_card, parent, false);
        // When attachToParent is true, parent must be non-null, and it receives the root even if
        // bind then throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSynoRioInboxCardBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup so that a break reports it. For example, if only
        // tv_new_label is absent, six lookups succeed and the message names tv_new_label.
        missingId: {
            id = R.id.button;
            AppCompatTextView button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.desc_tv;
            AppCompatTextView descTv = ViewBindings.findChildViewById(rootView, id);
            if (descTv == null) {
                break missingId;
            }

            id = R.id.icon_right;
            AppCompatImageView iconRight = ViewBindings.findChildViewById(rootView, id);
            if (iconRight == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.ll_inbox_dots_indicator;
            LinearLayout llInboxDotsIndicator = ViewBindings.findChildViewById(rootView, id);
            if (llInboxDotsIndicator == null) {
                break missingId;
            }

            id = R.id.title_tv;
            AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.tv_new_label;
            AppCompatTextView tvNewLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvNewLabel == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or the cast throws ClassCastException.
            return new ItemSynoRioInboxCardBinding((ConstraintLayout) rootView, button, descTv, iconRight, ivArrow, llInboxDotsIndicator, titleTv, tvNewLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
