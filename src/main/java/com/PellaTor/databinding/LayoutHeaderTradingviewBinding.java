/*
 * Binds a header made of a back icon and two text views. bind finds three ids under the given root
 * and throws naming the first absent one. Otherwise it builds the holder with the root cast to
 * ConstraintLayout.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class LayoutHeaderTradingviewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatTextView tvBetaLabel;

    @NonNull
    public final AppCompatTextView tvHeading;

    /**
     * Unlike the other bindings here, the root comes last in the argument list, and bind passes it
     * in that position.
     */
    public LayoutHeaderTradingviewBinding(@NonNull AppCompatImageView ivBack,
            @NonNull AppCompatTextView tvBetaLabel, @NonNull AppCompatTextView tvHeading,
            @NonNull ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
        this.ivBack = ivBack;
        this.tvBetaLabel = tvBetaLabel;
        this.tvHeading = tvHeading;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutHeaderTradingviewBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id at the lookup that failed. With iv_back and tv_heading both missing,
        // the message names iv_back.
        missingId: {
            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tv_beta_label;
            AppCompatTextView tvBetaLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvBetaLabel == null) {
                break missingId;
            }

            id = R.id.tv_heading;
            AppCompatTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
            if (tvHeading == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a ConstraintLayout.
            return new LayoutHeaderTradingviewBinding(ivBack, tvBetaLabel, tvHeading, (ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
