/*
 * Binds the item_syno_rio_watchlist layout to a single text view under a ConstraintLayout root.
 * inflate creates the view, may attach it, and calls bind, which requires asset_title_tv to exist
 * or throws with its resource name.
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

public final class ItemSynoRioWatchlistBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView assetTitleTv;

    /**
     * The text view comes first and the root second, in the reverse of field order.
     */
    public ItemSynoRioWatchlistBinding(@NonNull AppCompatTextView assetTitleTv,
            @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.assetTitleTv = assetTitleTv;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSynoRioWatchlistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the view; parent only supplies layout params.
        View root = inflater.inflate(R.layout.item_syno_rio_watchlist, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSynoRioWatchlistBinding bind(@NonNull View rootView) {
        int id;
        // With one lookup, a break always reports asset_title_tv.
        missingId: {
            id = R.id.asset_title_tv;
            AppCompatTextView assetTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (assetTitleTv == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or the cast throws ClassCastException.
            return new ItemSynoRioWatchlistBinding(assetTitleTv, (ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
