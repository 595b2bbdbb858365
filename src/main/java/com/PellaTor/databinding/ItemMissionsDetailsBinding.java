/*
 * Binds the item_missions_details layout to an icon, a progress indicator and four text views
 * under a ConstraintLayout root. inflate creates the view unattached, optionally adds it to the
 * parent, and delegates to bind. bind checks the six ids in a fixed order and either returns the
 * binding or throws naming the first absent id.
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

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Holds the views of a mission detail row.
 */
public final class ItemMissionsDetailsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView iconIv;

    @NonNull
    public final LinearProgressIndicator progressBar;

    @NonNull
    public final AppCompatTextView quaternaryTv;

    @NonNull
    public final AppCompatTextView secondaryTv;

    @NonNull
    public final AppCompatTextView tertiaryTv;

    @NonNull
    public final AppCompatTextView titleTv;

    /**
     * Argument order matches the alphabetical order of the ids used in bind; the four text views
     * share a type, so a mix-up still compiles.
     */
    public ItemMissionsDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView iconIv, @NonNull LinearProgressIndicator progressBar,
            @NonNull AppCompatTextView quaternaryTv, @NonNull AppCompatTextView secondaryTv,
            @NonNull AppCompatTextView tertiaryTv, @NonNull AppCompatTextView titleTv) {
        this.rootView = rootView;
        this.iconIv = iconIv;
        this.progressBar = progressBar;
        this.quaternaryTv = quaternaryTv;
        this.secondaryTv = secondaryTv;
        this.tertiaryTv = tertiaryTv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMissionsDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, parent only supplies layout params; attaching happens in the next step.
        View root = inflater.inflate(R.layout.item_missions_details, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it; the
        // view is attached before bind can throw.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMissionsDetailsBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a break reports the lookup that failed. For example, if
        // only tertiary_tv is absent, icon_iv through secondary_tv are found and the message names
        // tertiary_tv.
        missingId: {
            id = R.id.icon_iv;
            AppCompatImageView iconIv = ViewBindings.findChildViewById(rootView, id);
            if (iconIv == null) {
                break missingId;
            }

            // The progress_bar id constant may be shared with other layouts, but the search is
            // limited to rootView's tree, so only this row's indicator is returned.
            id = R.id.progress_bar;
            LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.quaternary_tv;
            AppCompatTextView quaternaryTv = ViewBindings.findChildViewById(rootView, id);
            if (quaternaryTv == null) {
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

            id = R.id.title_tv;
            AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // Requires the root to be a ConstraintLayout, or the cast throws ClassCastException.
            return new ItemMissionsDetailsBinding((ConstraintLayout) rootView, iconIv, progressBar, quaternaryTv, secondaryTv, tertiaryTv, titleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
