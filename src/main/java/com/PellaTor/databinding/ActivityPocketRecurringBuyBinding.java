package com.PellaTor.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds only the root frame. Content inside it is reached through getRoot(), not through fields.
 */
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

}
