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
    public final AppCompatImageView iconIv;

    @NonNull
    public final AppCompatTextView primaryTv;

    @NonNull
    public final AppCompatTextView secondaryTv;

    @NonNull
    public final AppCompatTextView tertiaryTv;

    /**
     * The root is the last argument. The three text views share a type, so their order must match
     * primary, secondary, tertiary.
     */
    public ItemMissionsRewardHistoryBinding(@NonNull AppCompatImageView iconIv,
            @NonNull AppCompatTextView primaryTv, @NonNull AppCompatTextView secondaryTv,
            @NonNull AppCompatTextView tertiaryTv, @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.iconIv = iconIv;
        this.primaryTv = primaryTv;
        this.secondaryTv = secondaryTv;
        this.tertiaryTv = tertiaryTv;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMissionsRewardHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_missions_reward_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMissionsRewardHistoryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.icon_iv;
            AppCompatImageView iconIv = ViewBindings.findChildViewById(rootView, id);
            if (iconIv == null) {
                break missingId;
            }

            id = R.id.primary_tv;
            AppCompatTextView primaryTv = ViewBindings.findChildViewById(rootView, id);
            if (primaryTv == null) {
                break missingId;
            }

            id = R.id.secondary_tv;
            AppCompatTextView secondaryTv = ViewBindings.findChildViewById(rootView, id);
            if (secondaryTv == null) {
                break missingId;
            }

            id = R.id.tertiary_tv;
            AppCompatTextView tertiaryTv = ViewBindings.findChildViewById(rootView, id);
            if (tertiaryTv == null) {
                break missingId;
            }

            return new ItemMissionsRewardHistoryBinding(iconIv, primaryTv, secondaryTv, tertiaryTv, (ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
