/*
 * Holds typed references to the views of the fragment_usd_yield_banner layout so callers avoid
 * repeated id lookups. inflate builds the view tree and hands it to bind, or a caller passes an
 * existing tree to bind directly. bind finds the five child views by id and throws if any is
 * absent. Otherwise it passes them with the root to the constructor, which only stores them in
 * final fields.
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

public final class FragmentUsdYieldBannerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout clCard;
    @NonNull
    public final AppCompatImageView ivIcon;
    @NonNull
    public final AppCompatImageView ivTitle;
    @NonNull
    public final AppCompatTextView tvDesc;
    @NonNull
    public final AppCompatTextView tvTitle;

    public FragmentUsdYieldBannerBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout clCard, @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivTitle, @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvTitle) {
        this.rootLayout = rootLayout;
        this.clCard = clCard;
        this.ivIcon = ivIcon;
        this.ivTitle = ivTitle;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the outer rootLayout, not clCard. Attaching getRoot attaches the whole
     * banner.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentUsdYieldBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while keeping attach false lets the inflater build layout params from
        // parent without adding the view. The add happens below only when asked, so attachToParent
        // true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_usd_yield_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUsdYieldBannerBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets every failed lookup jump to the single error path below, with id
        // still holding the id that was not found, and lookups stop at the first miss. Example: if
        // both tv_desc and tv_title are absent, the exception names tv_desc because it is checked
        // first.
        missingId: {
            id = R.id.cl_card;
            ConstraintLayout clCard = ViewBindings.findChildViewById(rootView, id);
            if (clCard == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.iv_title;
            AppCompatImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivTitle == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            // The cast runs only after all five children are found, so a layout whose root is not
            // a ConstraintLayout fails here with ClassCastException.
            return new FragmentUsdYieldBannerBinding((ConstraintLayout) rootView, clCard, ivIcon, ivTitle, tvDesc, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
