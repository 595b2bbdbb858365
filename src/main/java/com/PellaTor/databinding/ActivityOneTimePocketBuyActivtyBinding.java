/*
 * Wraps a layout whose only bound view is its FrameLayout root. bind performs no child lookups: it
 * checks for null and casts. inflate builds the layout detached before calling bind.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.PellaTor.R;

public final class ActivityOneTimePocketBuyActivtyBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    public ActivityOneTimePocketBuyActivtyBinding(@NonNull FrameLayout rootView) {
        this.rootLayout = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityOneTimePocketBuyActivtyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller must attach getRoot()
        // itself.
        View root = inflater.inflate(R.layout.activity_one_time_pocket_buy_activty, null, false);
        return bind(root);
    }

    @NonNull
    public static ActivityOneTimePocketBuyActivtyBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at runtime, so this explicit check turns a null argument into a
        // NullPointerException with the message "rootView". A root that is not a FrameLayout
        // passes the check and then fails the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ActivityOneTimePocketBuyActivtyBinding((FrameLayout) rootView);
    }
}
