package com.PellaTor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding whose only stored view is the root LinearLayout, which getRoot returns.
 */
public final class ActivityAnalyticsLogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityAnalyticsLogBinding(@NonNull LinearLayout rootView,
                                        @NonNull AppCompatEditText searchInput,
                                        @NonNull RecyclerView eventsList) {
        this.rootLayout = rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
