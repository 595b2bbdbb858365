/*
 * Binds a layout that contains only a FrameLayout root. inflate creates it detached, and bind
 * checks it for null and casts it without looking up any children.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.PellaTor.R;

public final class ActivityPocketSellBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    public ActivityPocketSellBinding(@NonNull FrameLayout rootView) {
        this.rootLayout = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityPocketSellBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach the result, so showing it is left to the
        // caller.
        View root = inflater.inflate(R.layout.activity_pocket_sell, null, false);
        return bind(root);
    }

    @NonNull
    public static ActivityPocketSellBinding bind(@NonNull View rootView) {
        // Throws NullPointerException("rootView") for a null argument, because the @NonNull
        // annotation is not checked at runtime. A root of another view type passes this check and
        // fails the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ActivityPocketSellBinding((FrameLayout) rootView);
    }
}
