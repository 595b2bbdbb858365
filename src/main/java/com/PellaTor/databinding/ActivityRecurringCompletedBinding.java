/*
 * Binds the recurring completion screen of a ConstraintLayout layout: a done button, an asset
 * logo, a status icon, and text views for the asset symbol, quantity and status. inflate builds
 * the tree detached and calls bind. bind finds the six children in declaration order and builds
 * the object only if all six are present. Otherwise it throws a NullPointerException that names
 * the first missing ID.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ActivityRecurringCompletedBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The single button on this screen. The view found under btn_done is the one whose clicks
     * screen code listens to.
     */
    @NonNull
    public final AppCompatButton btnDone;

    @NonNull
    public final AppCompatImageView ivAssetLogo;

    @NonNull
    public final AppCompatImageView ivStatus;

    @NonNull
    public final AppCompatTextView tvAssetSymbol;

    /**
     * tvQuantity is one of three AppCompatTextViews here. Its content is entirely up to the
     * caller, since this binding sets no text.
     */
    @NonNull
    public final AppCompatTextView tvQuantity;

    @NonNull
    public final AppCompatTextView tvStatus;

    /**
     * The two image views share a type, as do the three text views. Swapping ivAssetLogo with
     * ivStatus, or any two of the text views, compiles but binds the wrong view.
     */
    public ActivityRecurringCompletedBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnDone, @NonNull AppCompatImageView ivAssetLogo,
            @NonNull AppCompatImageView ivStatus, @NonNull AppCompatTextView tvAssetSymbol,
            @NonNull AppCompatTextView tvQuantity, @NonNull AppCompatTextView tvStatus) {
        this.rootLayout = rootView;
        this.btnDone = btnDone;
        this.ivAssetLogo = ivAssetLogo;
        this.ivStatus = ivStatus;
        this.tvAssetSymbol = tvAssetSymbol;
        this.tvQuantity = tvQuantity;
        this.tvStatus = tvStatus;
    }

    /**
     * Returns the whole ConstraintLayout, not btnDone or any other child.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityRecurringCompletedBinding inflate(@NonNull LayoutInflater inflater) {
        // The parent is null and attachToRoot is false, so the root stays detached until the
        // caller attaches it.
        View root = inflater.inflate(R.layout.activity_recurring_completed, null, false);
        return bind(root);
    }

    @NonNull
    public static ActivityRecurringCompletedBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup. A break out of this block therefore leaves the first
        // missing ID, and the later lookups are skipped.
        missingId: {
            id = R.id.btn_done;
            AppCompatButton btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.iv_asset_logo;
            AppCompatImageView ivAssetLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivAssetLogo == null) {
                break missingId;
            }

            id = R.id.iv_status;
            AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivStatus == null) {
                break missingId;
            }

            id = R.id.tv_asset_symbol;
            AppCompatTextView tvAssetSymbol = ViewBindings.findChildViewById(rootView, id);
            if (tvAssetSymbol == null) {
                break missingId;
            }

            id = R.id.tv_quantity;
            AppCompatTextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
            if (tvQuantity == null) {
                break missingId;
            }

            id = R.id.tv_status;
            AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }
            // Casts the root to ConstraintLayout, which fails with ClassCastException for another
            // root type. The arguments keep the constructor's order for the same-typed views.
            return new ActivityRecurringCompletedBinding((ConstraintLayout) rootView, btnDone, ivAssetLogo, ivStatus, tvAssetSymbol, tvQuantity, tvStatus);
        }
        // Reports the first missing view by name. A layout without iv_status, for example, gives
        // "Missing required view with ID: <package>:id/iv_status".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
