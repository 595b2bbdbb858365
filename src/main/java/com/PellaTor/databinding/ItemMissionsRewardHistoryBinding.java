/*
 * Binds one row of the item_missions_reward_history layout: an icon and three positioned text
 * views under a ConstraintLayout root. inflate creates the view unattached, may attach it, and
 * then calls bind, which looks up iv_icon, tv_bottom_left, tv_top_left and tv_top_right in order.
 * A missing id stops the lookups and raises a NullPointerException that carries the resource name.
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
 * Holds one reward history row.
 */
public final class ItemMissionsRewardHistoryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final AppCompatTextView tvBottomLeft;

    @NonNull
    public final AppCompatTextView tvTopLeft;

    @NonNull
    public final AppCompatTextView tvTopRight;

    /**
     * Unlike the fields, the root comes last here, so callers must pass it as the fifth argument;
     * the three text views share a type, so misordering them still compiles.
     */
    public ItemMissionsRewardHistoryBinding(@NonNull AppCompatImageView ivIcon,
            @NonNull AppCompatTextView tvBottomLeft, @NonNull AppCompatTextView tvTopLeft,
            @NonNull AppCompatTextView tvTopRight, @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvBottomLeft = tvBottomLeft;
        this.tvTopLeft = tvTopLeft;
        this.tvTopRight = tvTopRight;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMissionsRewardHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater attaches nothing; a non-null parent only provides layout params.
        View root = inflater.inflate(R.layout.item_missions_reward_history, parent, false);
        // attachToParent true needs a non-null parent; the root is added before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMissionsRewardHistoryBinding bind(@NonNull View rootView) {
        int id;
        // id is the id most recently tried, which is what the throw below reports if a break
        // happens.
        missingId: {
            id = R.id.iv_icon;
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_bottom_left;
            AppCompatTextView tvBottomLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomLeft == null) {
                break missingId;
            }

            id = R.id.tv_top_left;
            AppCompatTextView tvTopLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvTopLeft == null) {
                break missingId;
            }

            id = R.id.tv_top_right;
            AppCompatTextView tvTopRight = ViewBindings.findChildViewById(rootView, id);
            if (tvTopRight == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
            return new ItemMissionsRewardHistoryBinding(ivIcon, tvBottomLeft, tvTopLeft, tvTopRight, (ConstraintLayout) rootView);
        }
        // Converts the numeric id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
