/*
 * Wraps a layout whose only bound view is its FrameLayout root. inflate builds it detached, and
 * bind performs a null check and a cast with no child lookups, so getRoot() is the only view this
 * binding offers.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.PellaTor.R;

public final class ActivityPocketRecurringBuyBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    public ActivityPocketRecurringBuyBinding(@NonNull FrameLayout rootView) {
        this.rootLayout = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityPocketRecurringBuyBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is left unattached because the parent is null and attachToRoot is false.
        View root = inflater.inflate(R.layout.activity_pocket_recurring_buy, null, false);
        return bind(root);
    }

    @NonNull
    public static ActivityPocketRecurringBuyBinding bind(@NonNull View rootView) {
        // The explicit check gives a NullPointerException with the message "rootView", since
        // @NonNull does nothing at runtime. A root that is not a FrameLayout passes here and fails
        // in the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ActivityPocketRecurringBuyBinding((FrameLayout) rootView);
    }
}
